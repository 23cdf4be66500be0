/*
 * Loads EMV application parameters into the payment kernel and keeps the stored per-scheme
 * settings up to date. loadAidRids first clears the kernel's AIDs and RIDs through EmvParamHelper,
 * then starts one load per scheme. Each load hands a raw config resource, an entity class and a
 * repository to the inherited processData, and its success callback passes the resulting list to
 * the matching EmvParamHelper initializer. Terminal-level parameters go to EMVOptV2 separately,
 * built either from system params or from a caller's map. The update and retrieve methods reach
 * the repositories through other inherited helpers, pairing each repository with the RxUtil field
 * of the same entity type and only logging the outcome.
 */
package com.evtevik.baselib.emv;

import android.content.Context;

import com.sunmi.pay.hardware.aidlv2.bean.EmvTermParamV2;
import com.sunmi.pay.hardware.aidlv2.emv.EMVOptV2;
import com.evtevik.baselib.BaseApplication;
import com.evtevik.baselib.R;
import com.evtevik.baselib.db.model.BinEntity;
import com.evtevik.baselib.db.model.ChipAidEntity;
import com.evtevik.baselib.db.model.JSpeedyEntity;
import com.evtevik.baselib.db.model.MPUCtlsEntity;
import com.evtevik.baselib.db.model.PayPassEntity;
import com.evtevik.baselib.db.model.PayWaveEntity;
import com.evtevik.baselib.db.model.QuickPassEntity;
import com.evtevik.baselib.db.model.RidEntity;
import com.evtevik.baselib.repo.local.BinRepository;
import com.evtevik.baselib.repo.local.ChipAidRepository;
import com.evtevik.baselib.repo.local.JSpeedyRepository;
import com.evtevik.baselib.repo.local.MPUCtlsRepository;
import com.evtevik.baselib.repo.local.PayPassRepository;
import com.evtevik.baselib.repo.local.PayWaveRepository;
import com.evtevik.baselib.repo.local.QuickPassRepository;
import com.evtevik.baselib.repo.local.RidRepository;
import com.evtevik.baselib.util.rx_helper.ProcessDataResult;
import com.evtevik.baselib.util.rx_helper.ProcessSingleDataResult;
import com.evtevik.baselib.util.rx_helper.RxCallbackUpdateX;
import com.evtevik.baselib.util.rx_helper.RxUtil;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EmvParamOperation extends ParamOperation {

    private static final String TAG = "EmvParamOperation";

    /**
     * Local stores, one per parameter table; each is passed to the inherited helpers together with
     * the RxUtil field of the same entity type declared below.
     */
    private final PayWaveRepository payWaveRepository;
    private final PayPassRepository payPassRepository;
    private final QuickPassRepository quickPassRepository;
    private final JSpeedyRepository jSpeedyRepository;
    private final RidRepository ridRepository;
    private final ChipAidRepository chipAidRepository;
    private final BinRepository binRepository;
    private final MPUCtlsRepository mpuCtlsRepository;
    /**
     * One RxUtil per entity type, always handed to the helpers alongside the matching repository;
     * dispose() releases only the PayWave and PayPass instances.
     */
    private final RxUtil<PayWaveEntity> payWaveEntityRxUtil = new RxUtil<>();
    private final RxUtil<PayPassEntity> payPassEntityRxUtil = new RxUtil<>();
    private final RxUtil<QuickPassEntity> quickPassEntityRxUtil = new RxUtil<>();
    private final RxUtil<JSpeedyEntity> jSpeedyEntityRxUtil = new RxUtil<>();
    private final RxUtil<MPUCtlsEntity> mpuCtlsEntityRxUtil = new RxUtil<>();
    private final RxUtil<RidEntity> ridEntityRxUtil = new RxUtil<>();
    private final RxUtil<ChipAidEntity> chipAidEntityRxUtil = new RxUtil<>();
    private final RxUtil<BinEntity> binEntityRxUtil = new RxUtil<>();

    private final Context context;

    /**
     * Dagger builds this through EmvParamOperation_Factory, which passes arguments by position in
     * exactly this order (MPU before JSpeedy), so any reordering here must be mirrored in the
     * factory's newInstance.
     */
    @Inject
    public EmvParamOperation(Context context, PayWaveRepository payWaveRepository,
                             PayPassRepository payPassRepository,
                             MPUCtlsRepository mpuCtlsRepository,
                             JSpeedyRepository jSpeedyRepository,
                             QuickPassRepository quickPassRepository,
                             RidRepository ridRepository,
                             ChipAidRepository chipAidRepository,
                             BinRepository binRepository) {

        super(context);
        this.context = context;
        this.payWaveRepository = payWaveRepository;
        this.payPassRepository = payPassRepository;
        this.quickPassRepository = quickPassRepository;
        this.jSpeedyRepository = jSpeedyRepository;
        this.mpuCtlsRepository = mpuCtlsRepository;
        this.ridRepository = ridRepository;
        this.chipAidRepository = chipAidRepository;
        this.binRepository = binRepository;
    }

    /**
     * Clears every AID held through EmvParamHelper's kernel side; the repositories are not
     * touched.
     */
    private void deleteAids() {
        EmvParamHelper.getInstance().deleteAllAidsNex();
    }

    /**
     * Clears the kernel's RIDs only; stored RID rows are deleted separately inside processRids.
     */
    private void deleteRids() {
        EmvParamHelper.getInstance().deleteAllRidsNex();
    }

    /**
     * Only the PayWave and PayPass RxUtil fields are disposed here; the other six are not touched
     * by this method.
     */
    public void dispose() {
        payWaveEntityRxUtil.dispose();
        payPassEntityRxUtil.dispose();
    }

    /**
     * Kernel AIDs and RIDs are wiped before any load starts, so the kernel ends up holding only
     * what the following loads add.
     */
    public void loadAidRids() {
        deleteAids();
        deleteRids();
        // Contact less Aid On Load
        processPayWave();
        processPayPass();
        processQuickPass();
        processJSpeedy();
        processMPUCtls();
        // Contact chip AIDs are loaded after the five contactless schemes and go through
        // initializeContactAidNex rather than the contactless initializer.
        processChips();
        // RIDs come last; processRids deletes the stored RID rows before inserting new ones.
        processRids();
    }

    public void loadEmvTerminalParam() {
        initEmvTerminalParam();
    }

    /**
     * Combines the currency and capability read from system params with fixed values and pushes
     * them to the kernel. Any exception, such as a missing EMVOptV2 handle, is caught and only
     * logged, so callers get no signal of failure.
     */
    private void initEmvTerminalParam() {
        try {
            EMVOptV2 mEMVOptV2 = BaseApplication.getInstance().mEMVOptV2;
            // The kernel's currency code is the code of the configured currency type, not a value
            // from the raw config files.
            String currency = SystemParamsOperation.getInstance().getCurrencyType().code;
            String terminalCapability = SystemParamsOperation.getInstance().getTerminalCapability();
            EmvTermParamV2 param = new EmvTermParamV2();

            /*
            * Country Code - 0104(Myanmar)
            * Capability - from system params
            * Additional Capability - E000F0F001
            * Currency Code - from system params currency type
            * Currency Exponent - 00
            * bypassPin - true
            * scriptMode - true
            * */
            param.countryCode = "0104";
            param.capability = terminalCapability;
            param.addCapability = "E000F0F001";
            param.currencyCode = currency;
            param.currencyExp = "00";
            param.bypassPin = true;
            param.scriptMode = true;
            // The kernel's result code is logged but not checked; a non-success value lets the
            // method finish normally.
            int resultAtr = mEMVOptV2.setTerminalParam(param);
            LogUtil.d(TAG, "setTerminalParam result:" + resultAtr);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(TAG, "setTerminalParam fail");
        }
    }

    /**
     * Updates the stored CVM limit for one chip scheme, running and observing the Completable on
     * the io scheduler; success and error are only logged. The Disposable from onSubscribe is not
     * kept, so this class cannot cancel the update.
     */
    public void updateChipCVM(String scheme, long cvmLimit) {
        chipAidRepository.updateChipCVM(scheme, cvmLimit)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "Update successful");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d(TAG, "Error : " + e.getMessage());
                    }
                });
    }

    /**
     * Writes the new terminal capability to the stored PayPass rows only; the kernel parameters
     * set by initEmvTerminalParam are not changed here.
     */
    public void updatePayPassTerminalCapability(String terminalCapability) {
        processUpdateCtlsTerminalCapability(payPassEntityRxUtil, payPassRepository, terminalCapability, new RxCallbackUpdateX() {
            @Override
            public void onError(Throwable throwable) {
                LogUtil.d(TAG, "Error occur updating PayWave PayPass terminalCapability");
            }

            @Override
            public void onComplete() {
                LogUtil.d(TAG, "Updated PayPass Ctls terminalCapability to " + terminalCapability);
            }
        });
    }

    /**
     * Sets the enabled status of the stored chip AID matching aid; the result reaches the caller
     * only as a log line.
     */
    public void updateChipAidStatus(boolean status, String aid) {
        processUpdateChipAidStatus(chipAidEntityRxUtil, chipAidRepository, status, aid, new RxCallbackUpdateX() {
            @Override
            public void onError(Throwable throwable) {
                LogUtil.d(TAG, "Error occur updating Chip Aid Status");
            }

            @Override
            public void onComplete() {
                LogUtil.d(TAG, "Updated " + aid + " status :" + status);
            }
        });
    }

    /**
     * UPI settings live in the QuickPass repository, so this, updateUpiCurrencyCode and
     * updateQuickPassTTQ all write the same table through the same RxUtil.
     */
    public void updateUpiCVM(long cvmLimit) {
        processUpdateCtlsCVM(quickPassEntityRxUtil, quickPassRepository, cvmLimit, new RxCallbackUpdateX() {
            @Override
            public void onError(Throwable throwable) {
                LogUtil.d(TAG, "Error occur updating UPI Ctls CVM");
            }

            @Override
            public void onComplete() {
                LogUtil.d(TAG, "Updated UPI Ctls CVM to " + cvmLimit);
            }
        });
    }

    public void updateUpiCurrencyCode(String currencyCode) {
        processUpdateCtlsCurrencyCode(quickPassEntityRxUtil, quickPassRepository, currencyCode, new RxCallbackUpdateX() {
            @Override
            public void onError(Throwable throwable) {
                LogUtil.d(TAG, "Error occur updating UPI Ctls CurrencyCode");
            }

            @Override
            public void onComplete() {
                LogUtil.d(TAG, "Updated UPI Ctls Currency Code to " + currencyCode);
            }
        });
    }

    /**
     * JCB settings live in the JSpeedy repository; updateJCBCurrencyCode writes to the same table.
     */
    public void updateJSpeedyCVM(long cvmLimit) {
        processUpdateCtlsCVM(jSpeedyEntityRxUtil, jSpeedyRepository, cvmLimit, new RxCallbackUpdateX() {
            @Override
            public void onError(Throwable throwable) {
                LogUtil.d(TAG, "Error occur updating JSpeedy Ctls CVM");
            }

            @Override
            public void onComplete() {
                LogUtil.d(TAG, "Updated JSpeedy Ctls CVM to " + cvmLimit);
            }
        });
    }

    /**
     * Stores a new TTQ string on the QuickPass rows through the inherited
     * processUpdateQuickPassTTQ.
     */
    public void updateQuickPassTTQ(String ttq) {
        processUpdateQuickPassTTQ(quickPassEntityRxUtil, quickPassRepository, ttq, new RxCallbackUpdateX() {
            @Override
            public void onError(Throwable throwable) {
                LogUtil.d(TAG, "Error occur updating JCB Ctls CurrencyCode");
            }

            @Override
            public void onComplete() {
                LogUtil.d(TAG, "Updated UPI TTQ  to " + ttq);
            }
        });
    }

    public void updateJCBCurrencyCode(String currencyCode) {
        processUpdateCtlsCurrencyCode(jSpeedyEntityRxUtil, jSpeedyRepository, currencyCode, new RxCallbackUpdateX() {
            @Override
            public void onError(Throwable throwable) {
                LogUtil.d(TAG, "Error occur updating JCB Ctls CurrencyCode");
            }

            @Override
            public void onComplete() {
                LogUtil.d(TAG, "Updated JCB Ctls Currency Code to " + currencyCode);
            }
        });
    }

    /**
     * Same pattern as the UPI and JSpeedy CVM updates, applied to the PayWave repository.
     */
    public void updatePayWaveCVM(long cvmLimit) {
        processUpdateCtlsCVM(payWaveEntityRxUtil, payWaveRepository, cvmLimit, new RxCallbackUpdateX() {
            @Override
            public void onError(Throwable throwable) {
                LogUtil.d(TAG, "Error occur updating PayWave Ctls CVM");
            }

            @Override
            public void onComplete() {
                LogUtil.d(TAG, "Updated PayWave Ctls CVM to " + cvmLimit);
            }
        });
    }

    public void updatePayWaveCurrencyCode(String currencyCode) {
        processUpdateCtlsCurrencyCode(payWaveEntityRxUtil, payWaveRepository, currencyCode, new RxCallbackUpdateX() {
            @Override
            public void onError(Throwable throwable) {
                LogUtil.d(TAG, "Error occur updating PayWave Ctls CurrencyCode");
            }

            @Override
            public void onComplete() {
                LogUtil.d(TAG, "Updated PayWave Ctls Currency Code to " + currencyCode);
            }
        });
    }

    /**
     * Same pattern applied to the PayPass repository; updatePayPassCurrencyCode and
     * updatePayPassTerminalCapability share its RxUtil.
     */
    public void updatePayPassCVM(long cvmLimit) {
        processUpdateCtlsCVM(payPassEntityRxUtil, payPassRepository, cvmLimit, new RxCallbackUpdateX() {
            @Override
            public void onError(Throwable throwable) {
                LogUtil.d(TAG, "Error occur updating PayPass Ctls CVM");
            }

            @Override
            public void onComplete() {
                LogUtil.d(TAG, "Updated PayPass Ctls CVM to " + cvmLimit);
            }
        });
    }

    public void updatePayPassCurrencyCode(String currencyCode) {
        processUpdateCtlsCurrencyCode(payPassEntityRxUtil, payPassRepository, currencyCode, new RxCallbackUpdateX() {
            @Override
            public void onError(Throwable throwable) {
                LogUtil.d(TAG, "Error occur updating PayWave PayPass CurrencyCode");
            }

            @Override
            public void onComplete() {
                LogUtil.d(TAG, "Updated PayPass Ctls Currency Code to " + currencyCode);
            }
        });
    }

    /**
     * Delivers one stored PayPass entity to the caller's callback through the inherited
     * processSingleData.
     */
    public void retrievePayPassData(ProcessSingleDataResult<PayPassEntity> dataResult) {
        processSingleData(payPassEntityRxUtil, payPassRepository, dataResult);

    }

    /**
     * Delivers one stored JSpeedy entity the same way as retrievePayPassData.
     */
    public void retrieveJSpeedyData(ProcessSingleDataResult<JSpeedyEntity> dataResult) {
        processSingleData(jSpeedyEntityRxUtil, jSpeedyRepository, dataResult);

    }

    /**
     * The raw quickpass_config resource, entity class and repository go to processData; whatever
     * list it reports is added to the kernel as contactless AIDs.
     */
    private void processQuickPass() {
        processData(quickPassEntityRxUtil, R.raw.quickpass_config, QuickPassEntity.class, quickPassRepository, new ProcessDataResult<QuickPassEntity>() {
            @Override
            public void onSuccess(List<QuickPassEntity> lists) {
                EmvParamHelper.getInstance().initializeContactlessAidNex(lists);
            }
        });
    }

    /**
     * Same flow as processQuickPass, using the paypass_config resource and PayPass entities.
     */
    private void processPayPass() {
        processData(payPassEntityRxUtil, R.raw.paypass_config, PayPassEntity.class, payPassRepository, new ProcessDataResult<PayPassEntity>() {
            @Override
            public void onSuccess(List<PayPassEntity> lists) {
                EmvParamHelper.getInstance().initializeContactlessAidNex(lists);
            }
        });
    }

    /**
     * Same flow using the paywave_config resource and PayWave entities.
     */
    private void processPayWave() {
        processData(payWaveEntityRxUtil, R.raw.paywave_config, PayWaveEntity.class, payWaveRepository, new ProcessDataResult<PayWaveEntity>() {
            @Override
            public void onSuccess(List<PayWaveEntity> lists) {
                EmvParamHelper.getInstance().initializeContactlessAidNex(lists);
            }
        });
    }

    /**
     * Same flow using the jspeedy_config resource and JSpeedy entities.
     */
    private void processJSpeedy() {
        processData(jSpeedyEntityRxUtil, R.raw.jspeedy_config, JSpeedyEntity.class, jSpeedyRepository, new ProcessDataResult<JSpeedyEntity>() {
            @Override
            public void onSuccess(List<JSpeedyEntity> lists) {
                EmvParamHelper.getInstance().initializeContactlessAidNex(lists);
            }
        });
    }

    /**
     * Same flow using the mpu_ctls_config resource and MPU contactless entities.
     */
    private void processMPUCtls() {
        processData(mpuCtlsEntityRxUtil, R.raw.mpu_ctls_config, MPUCtlsEntity.class, mpuCtlsRepository, new ProcessDataResult<MPUCtlsEntity>() {
            @Override
            public void onSuccess(List<MPUCtlsEntity> lists) {
                EmvParamHelper.getInstance().initializeContactlessAidNex(lists);
            }
        });
    }

    /**
     * Contact AIDs come from the contacts_config resource; the list size is logged before it
     * reaches the kernel.
     */
    private void processChips() {
        processData(chipAidEntityRxUtil, R.raw.contacts_config, ChipAidEntity.class, chipAidRepository, new ProcessDataResult<ChipAidEntity>() {
            /*
             * Initialize Chip AID Parameter
             * */
            @Override
            public void onSuccess(List<ChipAidEntity> lists) {
                LogUtil.d(TAG, "Found Chip AID length: " + lists.size());
                EmvParamHelper.getInstance().initializeContactAidNex(lists);
            }
        });
    }

    /**
     * Stored RIDs are deleted first, and the insert from rid_config starts only in the delete's
     * onComplete. If the delete fails, no RIDs are loaded at all, and because loadAidRids has
     * already cleared the kernel's RIDs, the kernel is left with none.
     */
    private void processRids() {
        processDeleteAll(ridEntityRxUtil, ridRepository, new RxCallbackUpdateX() {
            @Override
            public void onError(Throwable throwable) {
                LogUtil.e(TAG, "DELETING RIDs Failure!");
                throwable.printStackTrace();
            }

            @Override
            public void onComplete() {
                LogUtil.d(TAG, "DELETING RIDs Success!");
                LogUtil.d(TAG, "Processing to insert RIDs!");
                // The nested load reuses the same ridEntityRxUtil that ran the delete.
                processData(ridEntityRxUtil, R.raw.rid_config, RidEntity.class, ridRepository, new ProcessDataResult<RidEntity>() {
                    @Override
                    public void onSuccess(List<RidEntity> lists) {
                        LogUtil.d(TAG, "RID size:" + lists.size());
                        EmvParamHelper.getInstance().initializeRidsNex(lists);
                    }
                });
            }
        });
    }

    /**
     * Builds the kernel terminal parameters entirely from the caller's map; a key that is absent
     * leaves its field null. Unlike initEmvTerminalParam, PIN bypass is disabled. A null map or
     * missing EMVOptV2 handle throws inside the try and is only logged.
     */
    public static void setTerminalParam(Map<String, String> config) {
        try {
            EMVOptV2 mEMVOptV2 = BaseApplication.getInstance().mEMVOptV2;
            EmvTermParamV2 param = new EmvTermParamV2();

            /*
            * bypassPin - false
            * scriptMode - true
            */
            param.countryCode = config.get("countryCode");
            param.capability = config.get("capability");
            param.addCapability = config.get("addCapability");
            // Currency code and exponent are read under the keys "5F2A" and "5F36", not under
            // named keys like the first three fields.
            param.currencyCode = config.get("5F2A");
            param.currencyExp = config.get("5F36");
            param.bypassPin = false;
            param.scriptMode = true;
            int resultAtr = mEMVOptV2.setTerminalParam(param);
            LogUtil.d(TAG, "setTerminalParam result:" + resultAtr);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(TAG, "setTerminalParam fail");
        }
    }
}
