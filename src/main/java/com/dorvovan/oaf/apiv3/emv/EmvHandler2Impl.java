/*
 * Adapts the native EmvCore kernel to the OnEmvProcessListener2 callback contract, running each
 * card transaction on a private HandlerThread. emvProcess posts a job that resets per-transaction
 * state, powers the card slot, pushes point-to-point encryption settings when needed, then calls
 * emvProcessFlow1. The kernel's interactive callbacks arrive in mEmvCoreListener, are packed into
 * Bean objects and routed by emvListenerDeal, which either answers the kernel itself or forwards
 * to the client. The client replies through the onSet*Response methods, and an online result goes
 * through onSetOnlineProcResponse, which posts emvProcessFlow2 onto the same thread. Kernel codes
 * are translated by emvResultMapper, and the other methods convert AID, CAPK, reader-limit and
 * scheme settings between SDK entities and kernel TLV or struct forms.
 */
package com.dorvovan.oaf.apiv3.emv;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.common.TlvUtils;
import com.dorvovan.libpboc.DynamicReaderLimit;
import com.dorvovan.libpboc.DynamicReaderLimitForExpressPay;
import com.dorvovan.libpboc.EmvCore;
import com.dorvovan.libpboc.EmvP2PEConfiguration;
import com.dorvovan.libpboc.EmvP2PECustomConfiguration;
import com.dorvovan.libpboc.EmvTransData;
import com.dorvovan.libpboc.InnerRupayPRMACQKEY_L;
import com.dorvovan.libpboc.InnerRupayPRMACQKEY_NL;
import com.dorvovan.libpboc.InnerRupayServiceCommParam;
import com.dorvovan.libpboc.callback.AppInfo;
import com.dorvovan.libpboc.callback.CandidateAppInfo;
import com.dorvovan.libpboc.callback.CerInfo;
import com.dorvovan.libpboc.callback.ConfirmCardNoInfo;
import com.dorvovan.libpboc.callback.InputPwdInfo;
import com.dorvovan.libpboc.callback.ReadCardAgainInfo;
import com.dorvovan.oaf.apiv3.APIProxy;
import com.dorvovan.oaf.apiv3.card.cpu.PowerOnStatusKeeper;
import com.dorvovan.oaf.apiv3.device.extpinpad.ExtPinPad;
import com.dorvovan.oaf.apiv3.device.pinpad.P2PEUtils;
import com.dorvovan.oaf.apiv3.device.pinpad.db.DBUtils;
import com.dorvovan.oaf.apiv3.device.pinpad.db.bean.KeyBean;
import com.dorvovan.oaf.apiv3.device.reader.CardInfoEntity;
import com.dorvovan.oaf.apiv3.device.reader.CardSlotTypeEnum;
import com.dorvovan.oaf.apiv3.device.reader.ExternalReader;
import com.dorvovan.oaf.apiv3.device.reader.ReaderTypeEnum;
import com.dorvovan.oaf.apiv3.device.reader.TrackUtils;
import com.dorvovan.oaf.apiv3.hsm.p2pe.P2PEAlgTypeEnum;
import com.dorvovan.oaf.apiv3.hsm.p2pe.P2PEConfiguration;
import com.dorvovan.oaf.apiv3.hsm.p2pe.P2PECustomizedEncryptionEntity;
import com.dorvovan.oaf.apiv3.hsm.p2pe.P2PEDukptModeEnum;
import com.dorvovan.oaf.apiv3.hsm.p2pe.P2PEKeySchemeModeEnum;
import com.dorvovan.oaf.apiv3.hsm.p2pe.P2PEPaddingConfiguration;
import com.xinguodu.ddiinterface.Ddi;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

class EmvHandler2Impl implements EmvHandler2 {
    private final String TAG = "EmvService";
    private static final String EMV_FOLDER = "";
    /**
     * Tri-state cache read through getPanWhiteListStatus: UNKNOWN means the kernel has not been
     * asked yet in this run, IN_CARDBIN and OUT_CARDBIN hold its answer. The status decides
     * whether card number, expiry and service code are taken from clear track data or from the
     * P2PE getters, so every reader in one transaction must see the same value.
     */
    private static final int P2PE_PAN_WHITELIST_UNKNOWN = 0;
    private static final int P2PE_PAN_WHITELIST_IN_CARDBIN = 1;
    private static final int P2PE_PAN_WHITELIST_OUT_CARDBIN = 2;
    /**
     * Handler on the private EmvThread2 looper. Kernel init, each emvProcess job and each
     * emvProcessFlow2 job are posted here, so they run one at a time in the order they were posted
     * and never overlap on this object.
     */
    private final Handler mHandler;
    private EmvCore mEmvCore;
    /**
     * Client listener of the current transaction. It is set on the handler thread when a posted
     * emvProcess job starts and cleared by emvProcessAbort; while it is null, emvListenerDeal
     * drops every event, including the final result.
     */
    private OnEmvProcessListener2 mEmvProcessListener;
    /**
     * Amount left-padded to 12 digits by innerEmvTransDataMapper. It is returned to the kernel on
     * REQUEST_AMOUNT and compared as a string with mUnionPayConactlessQpsLimit; it is only
     * overwritten when a transaction supplies a non-empty amount, so otherwise it keeps the value
     * of an earlier run.
     */
    private String mTransAmount;
    /**
     * True when the current entry mode is contactless. It selects the RF slot rather than ICC1 in
     * powerOn and powerOff, and every contactless-only check in this class returns early when it
     * is false.
     */
    private boolean mIsRf;
    /**
     * Set by emvProcessCancel and emvProcessAbort from the caller's thread and cleared when the
     * next posted emvProcess job starts. While it is set, each kernel callback answers negatively
     * on its own and emvListenerDeal turns any event into onFinish(-8020).
     */
    private boolean mIsCancel;
    private boolean mIsSupportUnionPayConactlessQps = false;     //是否支持银联非接快速流程
    private String mUnionPayConactlessQpsLimit = "000000000000";  //银联非接快速流程限额
    /**
     * Configuration fetched from P2PEUtils in emvProcess when P2PE is enabled for a
     * non-whitelisted app, then handed to setEmvP2PEConfiguration before the kernel flow starts.
     */
    private P2PEConfiguration securityConfiguration = null;

    /**
     * isP2PE is true only when P2PE mode is on and the app is not in the whitelist;
     * isAppSredWhiteList marks the whitelisted case instead. Both are recomputed, and
     * panWhiteListStatus reset to UNKNOWN, at the start of every emvProcess job.
     */
    private boolean isP2PE = false;
    /**
     * Copied from the transaction's transit flag at the start of each emvProcess job;
     * SetPayWaveTransitKernel only changes kernel data when this and mIsRf are both true.
     */
    private boolean isContactlessTransitKernel = false;
    private boolean isAppSredWhiteList = false;
    private int panWhiteListStatus = 0;

    /**
     * INNER or OUTER reader chosen by initReader. Only OUTER creates mExternalReader and fetches
     * extPinPad; with OUTER, contactless power-off goes through the external reader and the beep
     * and LED helpers become active.
     */
    private ReaderTypeEnum mReaderTypeEnum;
    private ExternalReader mExternalReader;
    private ExtPinPad extPinPad;

    /**
     * Receives the kernel's interactive callbacks during emvProcessFlow1. Each callback first
     * checks mIsCancel: when cancelled it answers the kernel at once with a negative, empty or -1
     * response so the flow can unwind without the client; otherwise it packs the callback data
     * into a Bean and hands it to emvListenerDeal.
     */
    private EmvCore.OnEmvCoreListener mEmvCoreListener = new EmvCore.OnEmvCoreListener() {
        @Override
        public void onRequestAmount() {
            LogUtils.info("call onRequestAmount");
            // A null amount is the cancel answer. The normal answer does not come from the client:
            // emvListenerDeal sends the stored mTransAmount.
            if (mIsCancel) {
                mEmvCore.onSetRequestAmountResponse(null);
            } else {
                final Bean b = new Bean();
                b.event = LocalEvent.REQUEST_AMOUNT;
                emvListenerDeal(b, mEmvProcessListener);
            }
        }

        @Override
        public void onSelApp(AppInfo info) {
            LogUtils.info("");
            if (mIsCancel) {
                mEmvCore.onSetSelAppResponse(-1);
            } else {
                // Each kernel candidate is copied into an SDK entity, with its rfu bytes logged as
                // hex. The client picks one and replies by index through onSetSelAppResponse;
                // isFirstSelect is passed through so the client can tell the first prompt from a
                // repeated one.
                List<CandidateAppInfoEntity> appInfoList = new ArrayList<>();
                for (CandidateAppInfo candidate : info.getAppInfoList()) {
                    CandidateAppInfoEntity candidateAppInfoEntity = new CandidateAppInfoEntity();
                    candidateAppInfoEntity.aid = candidate.getAid();
                    candidateAppInfoEntity.icti = candidate.getIcti();
                    candidateAppInfoEntity.langPrefer = candidate.getLangPrefer();
                    candidateAppInfoEntity.priority = candidate.getPriority();
                    candidateAppInfoEntity.preferName = candidate.getPreferName();
                    candidateAppInfoEntity.appLabel = candidate.getAppLabel();
                    candidateAppInfoEntity.rfu = candidate.getRfu();
                    LogUtils.debug("candidateAppInfoEntity rfu{}", ByteUtils.byteArray2HexString(candidateAppInfoEntity.rfu));
                    appInfoList.add(candidateAppInfoEntity);
                }
                final Bean b = new Bean();
                b.event = LocalEvent.SELECT_APP;
                b.appNameList = info.getAppNameList();
                b.appInfoList = appInfoList;
                b.isFirstSelect = info.isFirstSelect();
                emvListenerDeal(b, mEmvProcessListener);
            }
        }

        // emvListenerDeal answers this one itself with true, so the client is never asked; false
        // is only sent here when the run is cancelled.
        @Override
        public void onConfirmEcSwitch() {
            LogUtils.info("call onConfirmEcSwitch");
            if (mIsCancel) {
                mEmvCore.onSetConfirmEcSwitchResponse(false);
            } else {
                final Bean b = new Bean();
                b.event = LocalEvent.CONFIRM_EC_SWITCH;
                emvListenerDeal(b, mEmvProcessListener);
            }
        }

        @Override
        public void onConfirmCardNo(ConfirmCardNoInfo info) {
            LogUtils.info("call onConfirmCardNo");
            if (mIsCancel) {
                mEmvCore.onSetConfirmCardNoResponse(false);
            } else {
                // CardInfoEntity fields are written by reflection, one getDeclaredField lookup per
                // field, each made accessible only for the write. Any missing field or access
                // failure is printed and the CONFIRM_CARD_NO event is not raised.
                try {
                    CardInfoEntity cardInfoEntity = new CardInfoEntity();
                    // With P2PE active and the PAN outside the card-BIN whitelist, the card number
                    // is the hex of kernel tag 5A from getP2PECardNo and a masked number from the
                    // kernel is also set; in every other case the plain card number delivered with
                    // the callback is used.
                    if (isP2PE && (getPanWhiteListStatus() != P2PE_PAN_WHITELIST_IN_CARDBIN)) {
                        Field declaredField = CardInfoEntity.class.getDeclaredField("cardNo");
                        declaredField.setAccessible(true);
                        declaredField.set(cardInfoEntity, getP2PECardNo());
                        declaredField.setAccessible(false);
                        Field maskCardNoField = CardInfoEntity.class.getDeclaredField("maskCardNo");
                        maskCardNoField.setAccessible(true);
                        maskCardNoField.set(cardInfoEntity, getP2PEMaskCardNo());
                        maskCardNoField.setAccessible(false);
                    } else {
                        Field declaredField = CardInfoEntity.class.getDeclaredField("cardNo");
                        declaredField.setAccessible(true);
                        declaredField.set(cardInfoEntity, info.getCardNo());
                        declaredField.setAccessible(false);
                    }
                    // Track data is read once and reused: it feeds the service code and, in the
                    // clear case, the expiry date below.
                    String tk2Ex = getTk2Ex();
                    Field tk2ExField = CardInfoEntity.class.getDeclaredField("");
                    tk2ExField.setAccessible(true);
                    tk2ExField.set(cardInfoEntity, tk2Ex);
                    tk2ExField.setAccessible(false);
                    Field cardSn = CardInfoEntity.class.getDeclaredField("");
                    cardSn.setAccessible(true);
                    cardSn.set(cardInfoEntity, getCardSn());
                    cardSn.setAccessible(false);
                    // The service code is only derived from the track when card data is in the
                    // clear, that is P2PE off or the PAN inside the card-BIN whitelist; in the
                    // P2PE out-of-BIN case the field keeps its default.
                    if (!isP2PE || (getPanWhiteListStatus() == P2PE_PAN_WHITELIST_IN_CARDBIN)) {
                        Field serviceCodeField = CardInfoEntity.class.getDeclaredField("serviceCode");
                        serviceCodeField.setAccessible(true);
                        serviceCodeField.set(cardInfoEntity, TrackUtils.getServiceCode(tk2Ex));
                        serviceCodeField.setAccessible(false);
                    }
                    // Same split as the card number: P2PE out-of-BIN takes the expiry from
                    // getP2PECardExpiredDate, everything else parses it from the track data.
                    if (isP2PE && (getPanWhiteListStatus() != P2PE_PAN_WHITELIST_IN_CARDBIN)) {
                        Field expiredDateField = CardInfoEntity.class.getDeclaredField("expiredDate");
                        expiredDateField.setAccessible(true);
                        expiredDateField.set(cardInfoEntity, getP2PECardExpiredDate());
                        expiredDateField.setAccessible(false);
                    } else {
                        Field expiredDateField = CardInfoEntity.class.getDeclaredField("expiredDate");
                        expiredDateField.setAccessible(true);
                        expiredDateField.set(cardInfoEntity, TrackUtils.getExpiredDate(tk2Ex));
                        expiredDateField.setAccessible(false);
                    }

                    // The two P2PE flags are only ever set to true here and only in a P2PE run;
                    // otherwise they keep the entity's defaults. Since isP2PE is forced off for
                    // whitelisted apps, this block is reached only with isP2PE still true.
                    if (isP2PE) {
                        if (isAppSredWhiteList) {
                            Field declaredField1 = CardInfoEntity.class.getDeclaredField("isAppInSredWhiteList");
                            declaredField1.setAccessible(true);
                            declaredField1.set(cardInfoEntity, true);
                            declaredField1.setAccessible(false);
                        }
                        if (getPanWhiteListStatus() == P2PE_PAN_WHITELIST_IN_CARDBIN) {
                            Field declaredField2 = CardInfoEntity.class.getDeclaredField("isInCardBin");
                            declaredField2.setAccessible(true);
                            declaredField2.set(cardInfoEntity, true);
                            declaredField2.setAccessible(false);
                        }
                    }

                    Field confirmField = CardInfoEntity.class.getDeclaredField("");
                    confirmField.setAccessible(true);
                    confirmField.set(cardInfoEntity, true);
                    confirmField.setAccessible(false);

                    final Bean b = new Bean();
                    b.event = LocalEvent.CONFIRM_CARD_NO;
                    b.cardInfo = cardInfoEntity;
                    emvListenerDeal(b, mEmvProcessListener);
                } catch (IllegalAccessException | NoSuchFieldException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onCardHolderInputPin(InputPwdInfo info) {
            LogUtils.info("call onCardHolderInputPin");
            if (mIsCancel) {
                mEmvCore.onSetPinInputResponse(false, false);
            } else {
                // When judgeUnionPayContactlessQpsFreePwd allows a PIN-free contactless payment,
                // the kernel gets (true, true) straight away and the client is never asked for a
                // PIN.
                if (judgeUnionPayContactlessQpsFreePwd()) {
                    mEmvCore.onSetPinInputResponse(true, true);
                    return;
                }
                final Bean b = new Bean();
                b.event = LocalEvent.REQUEST_INPUT_PIN;
                // An ICC encrypt way of 0 is reported as online PIN; any other value is reported
                // as offline, with getPinTryCount passed on as the remaining tries.
                b.isOnlinePin = info.getIccEncryptWay() == 0;
                b.leftTimes = info.getPinTryCount();
                emvListenerDeal(b, mEmvProcessListener);
            }
        }

        // The certificate name and number are packed into the Bean, but emvListenerDeal answers
        // the kernel with true itself rather than asking the client.
        @Override
        public void onCertVerify(CerInfo info) {
            LogUtils.info("call onCertVerify");
            if (mIsCancel) {
                mEmvCore.onSetCertVerifyResponse(false);
            } else {
                final Bean b = new Bean();
                b.event = LocalEvent.CONFIRM_CERT;
                b.certName = info.getCerName();
                b.certInfo = info.getCerNo();
                emvListenerDeal(b, mEmvProcessListener);
            }
        }

        // The client is told to present the card again after the field is powered off; it must
        // answer through onSetContactlessTapCardResponse.
        @Override
        public void onReadCardAgain(ReadCardAgainInfo info) {
            LogUtils.info("call onReadCardAgain");
            if (mIsCancel) {
                mEmvCore.onSetReadCardAgainResponse(false);
            } else {
                final Bean b = new Bean();
                b.event = LocalEvent.READ_CARD_AGAIN;
                b.readCardAgainMode = info.getMode();
                emvListenerDeal(b, mEmvProcessListener);
            }
        }

        // Raised after final application selection. The client's answer must come back through
        // onSetTransInitBeforeGPOResponse, which is where the kernel finally receives its
        // response.
        @Override
        public void onAfterFinalSelectedApp() {
            LogUtils.info("call onAfterFinalSelectedApp");
            if (mIsCancel) {
                mEmvCore.onSetAfterFinalSelectedAppResponse(false);
            } else {
                final Bean b = new Bean();
                b.event = LocalEvent.AFTER_FINAL_SELECTED_APP;
                emvListenerDeal(b, mEmvProcessListener);
            }
        }

        // prompt is a kernel code; emvListenerDeal maps codes 0 to 3 to PromptEnum values before
        // the client sees them.
        @Override
        public void onPrompt(int prompt) {
            LogUtils.info("call onPrompt");
            if (mIsCancel) {
                mEmvCore.onSetPromptResponse(false);
            } else {
                final Bean b = new Bean();
                b.event = LocalEvent.PROMPT;
                b.prompt = prompt;
                emvListenerDeal(b, mEmvProcessListener);
            }
        }

        // The client must answer through onSetRemoveCardResponse; on an external reader
        // emvListenerDeal beeps and runs the FINISH LED sequence first.
        @Override
        public void onRemoveCard() {
            LogUtils.info("call onRemoveCard");
            if (mIsCancel) {
                mEmvCore.onSetRemoveCardResponse();
            } else {
                final Bean b = new Bean();
                b.event = LocalEvent.REMOVE_CARD;
                emvListenerDeal(b, mEmvProcessListener);
            }
        }
    };

    /**
     * Gets the kernel singleton and starts a dedicated looper thread at priority -10. Kernel init
     * is posted rather than called, so it runs on the same thread as later transaction work and,
     * since one looper runs its messages in order, before any emvProcess job posted afterwards.
     */
    private EmvHandler2Impl() {
        mEmvCore = EmvCore.getInstance();
        HandlerThread handlerThread = new HandlerThread("EmvThread2", -10);
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.debug("====EmvHandler2Impl start====");
                mEmvCore.init();
                LogUtils.debug("====EmvHandler2Impl end ====");
            }
        });
    }

    /**
     * An empty appId throws IllegalArgumentException. An appId containing a path separator is
     * handed to the kernel as a full parameter path; otherwise a path is built under the app's
     * private files directory from the folder constant and appId, ending with a separator, and
     * passed through setAppId.
     */
    EmvHandler2Impl(Context context, String appId) {
        this();
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId can not be empty");
        }
        if (TextUtils.isEmpty(appId)) {
            String param_path = context.getFilesDir().getAbsolutePath() + File.separator + EMV_FOLDER + File.separator + "common" + File.separator;
            mEmvCore.setAppId(param_path);
            LogUtils.debug("emv param path {}", param_path);
        } else {

            if (appId.contains(File.separator)) {
                mEmvCore.setAppId(appId);
                LogUtils.debug("emv param path {}", appId);
            } else {
                String param_path = context.getFilesDir().getAbsolutePath() + File.separator + EMV_FOLDER + File.separator + appId + File.separator;
                param_path += EMV_FOLDER + File.separator;
                LogUtils.debug("emv param path start {}", param_path);
                mEmvCore.setAppId(param_path);
                LogUtils.debug("emv param path end {}", param_path);
            }
        }
    }

    /**
     * Returns UNKNOWN whenever P2PE is off. With P2PE on, the kernel's isPanInCardBinWhiteList is
     * called only the first time after the reset in emvProcess, and the answer is cached as
     * IN_CARDBIN or OUT_CARDBIN, so the card-number confirm, the track reads and
     * getEmvCardDataInfo all agree within one transaction.
     */
    int getPanWhiteListStatus () {
        if (!isP2PE) {
            return P2PE_PAN_WHITELIST_UNKNOWN;
        }
        LogUtils.debug("getPanWhiteListStatus panWhiteListStatus:{}", panWhiteListStatus);

        if (panWhiteListStatus == P2PE_PAN_WHITELIST_UNKNOWN) {
            boolean inCard =mEmvCore.isPanInCardBinWhiteList();
            LogUtils.debug("getPanWhiteListStatus isPanInCardBinWhiteList:{}", inCard);
            if (inCard) {
                panWhiteListStatus = P2PE_PAN_WHITELIST_IN_CARDBIN;
            } else {
                panWhiteListStatus = P2PE_PAN_WHITELIST_OUT_CARDBIN;
            }
        }

        return panWhiteListStatus;
    }

    /**
     * Central router for kernel events. With no listener it returns at once, which is how
     * emvProcessAbort silences a run. When cancelled, any event becomes onFinish(-8020) after
     * initUserSetTag, followed by power-off. Otherwise REQUEST_AMOUNT, CONFIRM_EC_SWITCH and
     * CONFIRM_CERT are answered to the kernel directly with the stored amount or true, and every
     * other event is forwarded to the client, which must reply through the matching onSet*Response
     * method.
     */
    private void emvListenerDeal(Bean bean, OnEmvProcessListener2 emvListener) {
        if (null == emvListener) {
            return;
        }
        if (mIsCancel) {
            mEmvCore.initUserSetTag();
            emvListener.onFinish(-8020, null);
            powerOff();
            return;
        }
        switch (bean.event) {
            case REQUEST_AMOUNT:
                LogUtils.info("call onSetRequestAmountResponse");
                mEmvCore.onSetRequestAmountResponse(mTransAmount);
                break;
            case CONFIRM_EC_SWITCH:
                LogUtils.info("call onSetConfirmEcSwitchResponse");
                mEmvCore.onSetConfirmEcSwitchResponse(true);
                break;
            case SELECT_APP:
                emvListener.onSelApp(bean.appNameList, bean.appInfoList, bean.isFirstSelect);
                break;
            case CONFIRM_CARD_NO:
                emvListener.onConfirmCardNo(bean.cardInfo);
                break;
            case REQUEST_INPUT_PIN:
                emvListener.onCardHolderInputPin(bean.isOnlinePin, bean.leftTimes);
                break;
            case CONFIRM_CERT:
                LogUtils.info("call onSetCertVerifyResponse");
                mEmvCore.onSetCertVerifyResponse(true);
                break;
            case REQUEST_ONLINE:
                emvListener.onOnlineProc();
                break;
            // The field is powered off before the client is asked to re-present the card;
            // onSetContactlessTapCardResponse powers it back on before the kernel is answered.
            case READ_CARD_AGAIN:
                powerOff();
                emvListener.onContactlessTapCardAgain();
                break;
            // On an external reader the LEDs step through READ_APPLICATION then PROCESSING before
            // the client's pre-GPO hook runs.
            case AFTER_FINAL_SELECTED_APP:
                if(mReaderTypeEnum == ReaderTypeEnum.OUTER) {
                    onUpdateExternalReaderLed(CONTACTLESS_TRANSACTION_STATE.READ_APPLICATION);
                    onUpdateExternalReaderLed(CONTACTLESS_TRANSACTION_STATE.PROCESSING);
                }
                emvListener.onTransInitBeforeGPO();
                break;
            // initUserSetTag runs before the result is delivered, and the slot is powered off only
            // after onFinish returns, the same order as the cancel path above.
            case PROCESS_FINISH:
                mEmvCore.initUserSetTag();
                emvListener.onFinish(bean.retCode, bean.entity);
                powerOff();
                break;
            // Kernel prompt codes 0 to 3 map to PromptEnum values and any other code reaches the
            // client as null. Example: code 3 becomes OFFLINE_PIN_INCORRECT_TRY_AGAIN, code 7
            // becomes null.
            case PROMPT:
                PromptEnum prompt = null;
                switch (bean.prompt) {
                    case 0:
                        prompt = PromptEnum.APP_SELECTION_IS_NOT_ACCEPTED;
                        break;
                    case 1:
                        prompt = PromptEnum.OFFLINE_PIN_INCORRECT;
                        break;
                    case 2:
                        prompt = PromptEnum.OFFLINE_PIN_CORRECT;
                        break;
                    case 3:
                        prompt = PromptEnum.OFFLINE_PIN_INCORRECT_TRY_AGAIN;
                        break;
                    default:
                        break;
                }
                emvListener.onPrompt(prompt);
                break;
            // On an external reader a long beep and the FINISH LED sequence run on this thread
            // before onRemoveCard; FINISH lights all four LEDs, sleeps 350 ms and switches them
            // off, so the client hears about removal about 350 ms later.
            case REMOVE_CARD:
                if(mReaderTypeEnum == ReaderTypeEnum.OUTER) {
                    externalReaderBeep(true);
                    onUpdateExternalReaderLed(CONTACTLESS_TRANSACTION_STATE.FINISH);
                }
                emvListener.onRemoveCard();
                break;
            default:
                break;
        }
    }

    /**
     * Payload carried from a kernel callback or a flow result to emvListenerDeal. Only the fields
     * that belong to the event are filled; the rest keep Java defaults (null, false or 0) and are
     * not read for other events.
     */
    private class Bean {
        LocalEvent event;
        boolean isOnlinePin;
        String certName;
        String certInfo;
        List<String> appNameList;
        List<CandidateAppInfoEntity> appInfoList;
        boolean isFirstSelect;
        CardInfoEntity cardInfo;
        int leftTimes;
        int retCode;
        EmvProcessResultEntity entity;
        int prompt;
        byte readCardAgainMode;
    }

    /**
     * Event kinds routed by emvListenerDeal. REQUEST_ONLINE and PROCESS_FINISH come from the
     * results of emvProcess and onSetOnlineProcResponse, not from mEmvCoreListener.
     */
    enum LocalEvent {
        REQUEST_AMOUNT,
        SELECT_APP,
        CONFIRM_EC_SWITCH,
        CONFIRM_CARD_NO,
        REQUEST_INPUT_PIN,
        CONFIRM_CERT,
        REQUEST_ONLINE,
        READ_CARD_AGAIN,
        AFTER_FINAL_SELECTED_APP,
        PROCESS_FINISH,
        PROMPT,
        REMOVE_CARD
    }

    /**
     * Reads track 2 equivalent data (tag 57) from the kernel as uppercase hex, and falls back to a
     * second kernel tag when 57 has no value; returns null when neither tag has one.
     */
    private String getTk2() {
        String tk2 = null;
        byte[] result = getTlv(new byte[]{0x57}, EmvDataSourceEnum.FROM_KERNEL);
        if (result != null) {
            tk2 = ByteUtils.byteArray2HexString(result).toUpperCase();
            if (tk2.endsWith("")) {
                tk2 = tk2.substring(0, tk2.length() - 1);
            }
        } else {
            result = getTlv(ByteUtils.hexString2ByteArray(""), EmvDataSourceEnum.FROM_KERNEL);
            if (result != null) {
                LogUtils.info("");
                tk2 = ByteUtils.byteArray2HexString(result).toUpperCase();
                if (tk2.endsWith("")) {
                    tk2 = tk2.substring(0, tk2.length() - 1);
                }
            }
        }
        return tk2;
    }

    /**
     * 非接MSD接触流程的磁条等效磁条数据
     */
    private String getTk2Ex() {
        LogUtils.info("");

        byte[] result;
        // Only contactless MSD runs take this branch: the AID in tag 4F decides which alternative
        // kernel tag holds the track. If the AID is absent, matches neither value or the chosen
        // tag is empty, the code falls through to tag 57 below.
        if (mIsRf && getEmvContactlessMode() == EmvModeEnum.MSD) {

            result = getTlv(new byte[]{0x4F}, EmvDataSourceEnum.FROM_KERNEL);
            if (result != null) {
                if (ByteUtils.byteArray2HexString(result).toUpperCase().contains("")) {
                    result = getTlv(ByteUtils.hexString2ByteArray(""), EmvDataSourceEnum.FROM_KERNEL);
                    if (result != null) {
                        LogUtils.info("");
                        String tk = ByteUtils.byteArray2HexString(result).toUpperCase();
                        // In a P2PE out-of-BIN run the tag value is returned as hex without any
                        // trimming; every other run gets the trimmed form.
                        if (isP2PE && (getPanWhiteListStatus() == P2PE_PAN_WHITELIST_OUT_CARDBIN)) {
                            LogUtils.info("");
                            return tk;
                        } else {
                            if (tk.endsWith("")) {
                                tk = tk.substring(0, tk.length() - 1);
                            }
                        }
                        return tk;
                    }
                } else if (ByteUtils.byteArray2HexString(result).toUpperCase().contains("")) {
                    result = getTlv(ByteUtils.hexString2ByteArray(""), EmvDataSourceEnum.FROM_KERNEL);
                    if (result != null) {
                        LogUtils.info("");
                        if (isP2PE && (getPanWhiteListStatus() == P2PE_PAN_WHITELIST_OUT_CARDBIN)) {
                            LogUtils.info("");
                            return ByteUtils.byteArray2HexString(result).toUpperCase();
                        }
                        // This tag is read as characters rather than packed digits, so the bytes
                        // become a string and the ';', '?' and '=' characters are removed.
                        // Example: the bytes of ";123=456?" become "123456".
                        String tk = new String(result).toUpperCase();
                        tk = tk.replace(";", "");
                        tk = tk.replace("?", "");
                        tk = tk.replace("=", "");
                        if (tk.endsWith("")) {
                            tk = tk.substring(0, tk.length() - 1);
                        }
                        return tk;
                    }
                }
            }
        }

        // Path for contact cards, non-MSD contactless cards and MSD cards whose alternative tag
        // was missing: tag 57 as uppercase hex, returned untouched in the P2PE out-of-BIN case and
        // trimmed otherwise. Null when the kernel has no tag 57.
        result = getTlv(new byte[]{0x57}, EmvDataSourceEnum.FROM_KERNEL);
        String tk2 = null;
        LogUtils.debug("0x57 value {}", ByteUtils.byteArray2HexString(result));
        if (result != null) {
            tk2 = ByteUtils.byteArray2HexString(result).toUpperCase();
            if (isP2PE && (getPanWhiteListStatus() == P2PE_PAN_WHITELIST_OUT_CARDBIN)) {
                LogUtils.info("");
                return tk2;
            }
            if (tk2.endsWith("")) {
                tk2 = tk2.substring(0, tk2.length() - 1);
            }
        }
        return tk2;
    }

    /**
     * Card sequence number from the kernel as uppercase hex, or null when the kernel returns no
     * value.
     */
    private String getCardSn() {
        byte[] result = getTlv(new byte[]{}, EmvDataSourceEnum.FROM_KERNEL);
        if (result != null) {
            return ByteUtils.byteArray2HexString(result).toUpperCase();
        }
        return null;
    }

    /**
     * Returns null whenever P2PE is off, so callers only use it in the P2PE branch; otherwise the
     * kernel value is returned as hex without case conversion, or null if the kernel has none.
     */
    private String getP2PECardExpiredDate() {
        if (!isP2PE) {
            return null;
        }
        byte[] result = getTlv(new byte[]{}, EmvDataSourceEnum.FROM_KERNEL);
        LogUtils.debug("getP2PECardExpiredDate {}", ByteUtils.byteArray2HexString(result));
        if (result != null) {
            return ByteUtils.byteArray2HexString(result);
        }
        return null;
    }

    /**
     * With P2PE active, the hex of kernel tag 5A is what gets reported to the client as the card
     * number; null when P2PE is off or the tag is absent.
     */
    private String getP2PECardNo() {
        if (!isP2PE) {
            return null;
        }
        byte[] result = getTlv(new byte[]{0x5A}, EmvDataSourceEnum.FROM_KERNEL);
        LogUtils.debug("", ByteUtils.byteArray2HexString(result));
        if (result != null) {
            return ByteUtils.byteArray2HexString(result);
        }
        return null;
    }

    /**
     * Masked card number built by the kernel; null when P2PE is off, when the kernel returns null,
     * or when the core throws, in which case the exception is printed.
     */
    private String getP2PEMaskCardNo() {
        if (!isP2PE) {
            return null;
        }
        try {
            String maskCardNO = mEmvCore.getSredMaskCardNo();
            if (maskCardNO != null) {
                LogUtils.debug("", maskCardNO);
                return maskCardNO;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Powers the slot chosen by mIsRf unless PowerOnStatusKeeper already marks it on. RF uses
     * ddi_rf_activate; contact uses ddi_iccpsam_poweron on slot 0 with a 64-byte ATR buffer.
     * Traced: already on gives status 0 and true; a driver result of 0 records the slot in the
     * shared keeper and gives true; any non-zero driver result leaves ret false and returns false.
     */
    private boolean powerOn() {
        boolean ret = false;
        LogUtils.debug("");
        int status = 0;
        if (mIsRf) {
            if (PowerOnStatusKeeper.getInstance().isPowerOn(CardSlotTypeEnum.RF)) {
                LogUtils.debug("");
                ret = true;
            } else {
                LogUtils.debug("RF卡片未激活，自动激活");
                status = Ddi.ddi_rf_activate();
                LogUtils.debug("", status != 0 ? "" : "");
                if (status == 0) {
                    PowerOnStatusKeeper.getInstance().setStatus(CardSlotTypeEnum.RF, true);
                }
            }
        } else {
            if (PowerOnStatusKeeper.getInstance().isPowerOn(CardSlotTypeEnum.ICC1)) {
                LogUtils.debug("");
                ret = true;
            } else {
                LogUtils.debug("ICC卡片未上电，自动上电");
                byte[] atr = new byte[64];
                status = Ddi.ddi_iccpsam_poweron(0, atr);
                LogUtils.debug("", status != 0 ? "" : "");
                LogUtils.debug("", status);
                LogUtils.debug("", ByteUtils.byteArray2HexString(atr));
                if (status == 0) {
                    PowerOnStatusKeeper.getInstance().setStatus(CardSlotTypeEnum.ICC1, true);
                }
            }
        }
        if (status != 0) {
            return ret;
        }
        return true;
    }

    /**
     * Clears the keeper flag for the slot in every case, so the next powerOn activates it again.
     * Contactless on an OUTER reader is powered off through mExternalReader; on the built-in
     * reader the RF field is removed, powered off and closed in that order. Contact cards always
     * use Ddi slot 0, whatever the reader type.
     */
    private void powerOff() {
        LogUtils.debug("");
        if (mIsRf) {
            LogUtils.debug("");
            if(mReaderTypeEnum == ReaderTypeEnum.OUTER) {
                mExternalReader.powerOff();
            } else {
                Ddi.ddi_rf_remove();
                Ddi.ddi_rf_poweroff();
                Ddi.ddi_rf_close();
            }
            PowerOnStatusKeeper.getInstance().setStatus(CardSlotTypeEnum.RF, false);
        } else {
            LogUtils.debug("");
            Ddi.ddi_iccpsam_poweroff(0);
            Ddi.ddi_iccpsam_close(0);
            PowerOnStatusKeeper.getInstance().setStatus(CardSlotTypeEnum.ICC1, false);
        }
    }

    /**
     * Returns -2 without posting when transData or listener is null, otherwise 0 at once. The
     * transaction itself runs later on the handler thread, and its outcome only reaches the caller
     * through the listener.
     */
    @Override
    public int emvProcess(final EmvTransConfigurationEntity transData, final OnEmvProcessListener2 listener) {
        LogUtils.info("call emvProcess");
        if (null == listener || null == transData) {
            return -2;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.info("emvProcess thread ：{}", Thread.currentThread());
                // Per-transaction state is reset here on the handler thread, so a cancel flag or a
                // QPS limit from an earlier run does not carry into this one.
                mEmvProcessListener = listener;
                mIsCancel = false;
                mIsSupportUnionPayConactlessQps = false;
                mUnionPayConactlessQpsLimit = "000000000000";
                isContactlessTransitKernel = transData.isContactlessTransitFlag();
                LogUtils.info("before initEmvConfiguration");
                if (mEmvCore != null) {
                    mEmvCore.initEmvConfiguration();
                }
                LogUtils.info("after initEmvConfiguration");
                EmvEntryModeEnum mode = transData.getEmvEntryModeEnum();
                mIsRf = mode == EmvEntryModeEnum.EMV_ENTRY_MODE_CONTACTLESS;
                final boolean isRf = mIsRf;
                LogUtils.info("before powerOn");
                // A power-on failure ends the run as PROCESS_FINISH with -8014, the same SDK code
                // emvResultMapper gives kernel codes -314 and -213.
                if (!powerOn()) {
                    final Bean bean = new Bean();
                    bean.event = LocalEvent.PROCESS_FINISH;
                    bean.retCode = -8014;
                    bean.entity = null;
                    emvListenerDeal(bean, mEmvProcessListener);
                    return;
                }
                LogUtils.info("after powerOn");
                // For contact entry the Ddi timeout is set to 2 * 60 * 1000 = 120000 while
                // emvProcessFlow1 runs and to 30 * 1000 = 30000 once it returns.
                if (EmvEntryModeEnum.EMV_ENTRY_MODE_CONTACT.equals(transData.getEmvEntryModeEnum())) {
                    Ddi.ddi_sys_set_timeout(2 * 60 * 1000);
                }
                isAppSredWhiteList = false;
                panWhiteListStatus = P2PE_PAN_WHITELIST_UNKNOWN;
                // The assignment inside the condition records whether P2PE mode is on. A
                // whitelisted app runs in the clear: isP2PE is switched back off and only
                // isAppSredWhiteList is set. Otherwise the P2PE settings are pushed to the kernel,
                // and a non-zero result ends the run with -8999 before any card processing starts.
                if(isP2PE = P2PEUtils.isP2PEMode()) {
                    if (!P2PEUtils.isAppInWhitelist()) {
                        LogUtils.info("===========emvProcess enable P2PE============");
                        securityConfiguration = P2PEUtils.getP2peConfiguration();
                        if (setEmvP2PEConfiguration(securityConfiguration) != 0) {
                            final Bean bean = new Bean();
                            bean.event = LocalEvent.PROCESS_FINISH;
                            bean.retCode = -8999;
                            bean.entity = null;
                            emvListenerDeal(bean, mEmvProcessListener);
                            LogUtils.info("===========emvProcess P2PEConfiguration failed============");
                            return;
                        }
                    } else {
                        isP2PE = false;
                        LogUtils.info("===========app in whitelist============");
                        isAppSredWhiteList = true;
                    }
                }

                LogUtils.info("emvProcessFlow1 start");
                // Runs the first kernel stage; during this call the kernel reaches the client
                // through mEmvCoreListener, and the return value is a kernel code that still needs
                // mapping.
                int resultCode = mEmvCore.emvProcessFlow1(innerEmvTransDataMapper(transData), mEmvCoreListener);
                if (EmvEntryModeEnum.EMV_ENTRY_MODE_CONTACT.equals(transData.getEmvEntryModeEnum())) {
                    Ddi.ddi_sys_set_timeout(30 * 1000);
                }

                // -8019 (kernel 203 or 303) means the transaction goes online: the client gets
                // onOnlineProc and processing continues in onSetOnlineProcResponse. Every other
                // mapped code ends the transaction here as PROCESS_FINISH with no result entity.
                resultCode = emvResultMapper(resultCode, false, isRf);
                if (resultCode == -8019) {
                    final Bean bean = new Bean();
                    bean.event = LocalEvent.REQUEST_ONLINE;
                    emvListenerDeal(bean, mEmvProcessListener);
                } else {
                    // On an external reader the listed codes get no error signal; any other code
                    // triggers a short beep and the ERROR state, which switches all four LEDs off
                    // because that state sets no colour.
                    if(mReaderTypeEnum == ReaderTypeEnum.OUTER) {
                        switch (resultCode) {
                            case -8002:
                            case -8003:
                            case -8004:
                            case -8005:
                            case -8006:
                            case -8007:
                            case -8026:
                            case -8019:
                                break;
                            default:
                                externalReaderBeep(false);
                                onUpdateExternalReaderLed(CONTACTLESS_TRANSACTION_STATE.ERROR);
                                break;
                        }
                    }
                    final Bean bean = new Bean();
                    bean.event = LocalEvent.PROCESS_FINISH;
                    bean.retCode = resultCode;
                    bean.entity = null;
                    emvListenerDeal(bean, mEmvProcessListener);
                }
            }
        });
        return 0;
    }

    /**
     * Marks the run cancelled and asks the kernel to stop. The listener is kept, so the next
     * callback or the flow result reaches the client as onFinish(-8020) and the slot is powered
     * off.
     */
    @Override
    public void emvProcessCancel() {
        LogUtils.info("call emvProcessCancel");
        mIsCancel = true;
        mEmvCore.initUserSetTag();
        mEmvCore.cancelTransaction();
    }

    /**
     * Same as emvProcessCancel but the listener is dropped too, so emvListenerDeal returns at its
     * first check: the client receives no further callback, not even onFinish, and that path does
     * not power the slot off.
     */
    @Override
    public void emvProcessAbort() {
        LogUtils.info("call emvProcessAbort");
        mIsCancel = true;
        mEmvProcessListener = null;
        mEmvCore.initUserSetTag();
        mEmvCore.cancelTransaction();
    }

    /**
     * Passes the terminal attribute bytes and their full length to the kernel; only null is
     * rejected with -2, and the kernel's own result is not returned.
     */
    @Override
    public int initTermConfig(byte[] termConfig) {
        LogUtils.info("call initTermConfig");
        if (null == termConfig) return -2;
        mEmvCore.setTerminalAttribute(termConfig, termConfig.length);
        return 0;
    }

    /**
     * Each item may be raw TLV bytes, an AidEntity or a hex string. Items are loaded in list
     * order; an unsupported type returns -2 and a kernel result other than 1 returns -1, leaving
     * the earlier items already stored. A null or empty list returns -2.
     */
    @Override
    public synchronized <T> int setAidParaList(List<T> aidParaList) {
        LogUtils.info("call setAidParaList");
        if (null == aidParaList || 0 == aidParaList.size()) return -2;
        for (T t : aidParaList) {
            byte[] data = null;
            if (t instanceof byte[]) {
                data = (byte[]) t;
            } else if (t instanceof AidEntity) {
                data = ByteUtils.hexString2ByteArray(aidEntityToTlv((AidEntity) t));
            } else if (t instanceof String) {
                data = ByteUtils.hexString2ByteArray((String) t);
            } else {
                return -2;
            }
            if (mEmvCore.setAid(data, data.length) != 1) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * Serialises an AidEntity into concatenated TLV records in uppercase hex. Four-byte numbers go
     * through Integer.toHexString and leftPad: a floor limit of 5000 becomes "1388", then
     * "00001388", then bytes 00 00 13 88. Single-byte fields keep only the low 8 bits of their
     * int. Transaction type and entry mode are appended only when set, and the entry mode is
     * written as its enum ordinal.
     */
    private String aidEntityToTlv(AidEntity aidEntity) {
        StringBuilder aidStringBuilder = new StringBuilder();
        aidStringBuilder.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(aidEntity.getAid()))));
        aidStringBuilder.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte)aidEntity.getAsi()})));
        aidStringBuilder.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(aidEntity.getAppVerNum()))));
        aidStringBuilder.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(aidEntity.getTacDefault()))));
        aidStringBuilder.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(aidEntity.getTacOnline()))));
        aidStringBuilder.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(aidEntity.getTacDenial()))));
        aidStringBuilder.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(leftPad(Integer.toHexString((int) aidEntity.getFloorLimit()), 8, '0')))));
        aidStringBuilder.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(leftPad(Integer.toHexString((int) aidEntity.getThreshold()), 8, '0')))));
        aidStringBuilder.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte)aidEntity.getMaxTargetPercent()})));
        aidStringBuilder.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte)aidEntity.getTargetPercent()})));
        aidStringBuilder.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(aidEntity.getDDOL()))));
        aidStringBuilder.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte)aidEntity.getOnlinePinCap()})));
        aidStringBuilder.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(String.format(Locale.ENGLISH, "", aidEntity.getTransLimit())))));
        aidStringBuilder.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(String.format(Locale.ENGLISH, "", aidEntity.getContactlessCvmLimit())))));
        aidStringBuilder.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(String.format(Locale.ENGLISH, "", aidEntity.getContactlessTransLimit())))));
        aidStringBuilder.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(String.format(Locale.ENGLISH, "", aidEntity.getContactlessFloorLimit())))));
        if (aidEntity.getTransType() != null) {
            aidStringBuilder.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(aidEntity.getTransType()))));
        }
        if (aidEntity.getAidEntryModeEnum() != null) {
            aidStringBuilder.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte)aidEntity.getAidEntryModeEnum().ordinal()})));
        }
        aidStringBuilder.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte)aidEntity.getExtendedSelection()})));

        return aidStringBuilder.toString().toUpperCase();
    }

    /**
     * Prepends pad until the string reaches len. A null origin yields len pad characters, and a
     * string already len or longer comes back unchanged, never cut. Example: ("123", 6, '0') gives
     * "000123", while ("1234567", 6, '0') gives "1234567".
     */
    private String leftPad(String origin, int len, char pad) {
        if (null == origin || origin.length() < len) {
            StringBuilder st;
            if (null == origin) {
                st = new StringBuilder();
            } else {
                st = new StringBuilder(origin);
            }
            while (st.length() < len) {
                st.insert(0, pad);
            }
            return st.toString();
        }
        return origin;
    }

    /**
     * Builds one native DynamicReaderLimit per entity and hands the array to the kernel in one
     * call. Byte arrays are copied up to the smaller of source and target size. Returns -2 for a
     * null or empty list, 0 when the kernel returns 1 and -1 otherwise.
     */
    @Override
    public int setDynamicReaderLimitListForPaywave(final List<DynamicReaderLimitEntity> drlList) {
        if (null == drlList || 0 == drlList.size()) {
            return -2;
        }
        int ret = 0;

        int size = drlList.size();
        DynamicReaderLimit[] arr = new DynamicReaderLimit[size];
        for (int i = 0; i < size; i++) {
            DynamicReaderLimitEntity m = drlList.get(i);
            DynamicReaderLimit p = new DynamicReaderLimit();
            arr[i] = p;

            // appProgIDlen takes the source length cast to a byte, while the copy below stops at
            // the size of appProgID.
            p.appProgIDlen = (byte) m.getAppProgID().length;
            System.arraycopy(m.getAppProgID(), 0, p.appProgID, 0, Math.min(m.getAppProgID().length, p.appProgID.length));

            // The first paywaveRCP byte collects the option flags from bit 7 down to bit 2, and
            // bits 1 and 0 are set for every entry. Example: with only the status check enabled
            // the flags contribute 0x80 | 0x02 | 0x01 = 0x83.
            p.paywaveRCP[0] |= m.isStatusCheck() ? (1<<7) : 0;
            p.paywaveRCP[0] |= m.isAuthOfZeroCheck() ? (1<<6) : 0;
            p.paywaveRCP[0] |= (m.getAuthOfZeroCheckOption() > 0) ? (1<<5) : 0;
            p.paywaveRCP[0] |= m.isReaderContactlessTransLimitCheck() ? (1<<4) : 0;
            p.paywaveRCP[0] |= m.isReaderCVMReqLimitCheck() ? (1<<3) : 0;
            p.paywaveRCP[0] |= m.isReaderContactlessFloorLimitCheck() ? (1<<2) : 0;
            p.paywaveRCP[0] |= (1<<1) | (1<<0);

            System.arraycopy(m.getReaderContactlessTransLimit(), 0, p.paywaveTransLimit, 0,
                    Math.min(m.getReaderContactlessTransLimit().length, p.paywaveTransLimit.length));
            System.arraycopy(m.getReaderCVMReqLimit(), 0, p.paywaveCVMLimit, 0,
                    Math.min(m.getReaderCVMReqLimit().length, p.paywaveCVMLimit.length));
            System.arraycopy(m.getReaderContactlessFloorLimit(), 0, p.paywaveFloorLimit, 0,
                    Math.min(m.getReaderContactlessFloorLimit().length, p.paywaveFloorLimit.length));
        }

        ret = mEmvCore.setPaywaveDrl(arr) == 1 ? 0 : -1;

        return ret;
    }

    /**
     * Same conversion for the native struct with separate 0/1 flag bytes instead of a bitfield. No
     * second list is given to the kernel here: drlVisaWave stays null.
     */
    @Override
    public int setDynamicReaderLimitListForExpressPay(final List<DynamicReaderLimitEntity> drlList) {
        if (null == drlList || 0 == drlList.size()) {
            return -2;
        }
        int ret = 0;

        int size = drlList.size();
        DynamicReaderLimitForExpressPay[] drl = new DynamicReaderLimitForExpressPay[size];
        DynamicReaderLimitForExpressPay[] drlVisaWave = null;
        for (int i = 0; i < size; i++) {

            DynamicReaderLimitEntity m = drlList.get(i);

            DynamicReaderLimitForExpressPay p = new DynamicReaderLimitForExpressPay();
            drl[i] = p;

            if (m.isDrlSupport()) {
                p.enable = 0x01;
            } else {
                p.enable = 0x00;
            }

            if (m.isReaderContactlessTransLimitCheck()) {
                p.supportRCTLCheck = 0x01;
            } else {
                p.supportRCTLCheck = 0x00;
            }

            if (m.isReaderCVMReqLimitCheck()) {
                p.supportCVMLimitCheck = 0x01;
            } else {
                p.supportCVMLimitCheck = 0x00;
            }

            if (m.isReaderContactlessFloorLimitCheck()) {
                p.supportFloorLimitCheck = 0x01;
            } else {
                p.supportFloorLimitCheck = 0x00;
            }

            System.arraycopy(m.getAppProgID(), 0, p.appProgID, 0, Math.min(m.getAppProgID().length, p.appProgID.length));
            // Each length byte holds the count actually copied, so a source longer than the native
            // field is cut to the field size and the length matches the copied bytes.
            p.transLimitlen = (byte) Math.min(m.getReaderContactlessTransLimit().length, p.transLimit.length);
            System.arraycopy(m.getReaderContactlessTransLimit(), 0, p.transLimit, 0, p.transLimitlen);
            p.CVMLimitlen= (byte) Math.min(m.getReaderCVMReqLimit().length, p.CVMLimit.length);
            System.arraycopy(m.getReaderCVMReqLimit(), 0, p.CVMLimit, 0, p.CVMLimitlen);
            p.FloorLimitlen = (byte) Math.min(m.getReaderContactlessFloorLimit().length, p.FloorLimit.length);
            System.arraycopy(m.getReaderContactlessFloorLimit(), 0, p.FloorLimit, 0, p.FloorLimitlen);

        }

        ret = mEmvCore.setExpresspayDrl(drl, drlVisaWave) == 1 ? 0 : -1;

        return ret;
    }

    /**
     * Overload that also converts vise into a one-entry second list passed next to drl. A null
     * vise, or a null or empty list, returns -2 before anything is built.
     */
    @Override
    public int setDynamicReaderLimitListForExpressPay(DynamicReaderLimitEntity vise, List<DynamicReaderLimitEntity> drlList) {
        if (null == drlList || 0 == drlList.size() || null == vise) {
            return -2;
        }
        int ret = 0;

        int size = drlList.size();
        DynamicReaderLimitForExpressPay[] drl = new DynamicReaderLimitForExpressPay[size];
        DynamicReaderLimitForExpressPay[] drlVisaWave = new DynamicReaderLimitForExpressPay[1];
        for (int i = 0; i < size; i++) {

            DynamicReaderLimitEntity m = drlList.get(i);

            DynamicReaderLimitForExpressPay p = new DynamicReaderLimitForExpressPay();
            drl[i] = p;

            if (m.isDrlSupport()) {
                p.enable = 0x01;
            } else {
                p.enable = 0x00;
            }

            if (m.isReaderContactlessTransLimitCheck()) {
                p.supportRCTLCheck = 0x01;
            } else {
                p.supportRCTLCheck = 0x00;
            }

            if (m.isReaderCVMReqLimitCheck()) {
                p.supportCVMLimitCheck = 0x01;
            } else {
                p.supportCVMLimitCheck = 0x00;
            }

            if (m.isReaderContactlessFloorLimitCheck()) {
                p.supportFloorLimitCheck = 0x01;
            } else {
                p.supportFloorLimitCheck = 0x00;
            }

            System.arraycopy(m.getAppProgID(), 0, p.appProgID, 0, Math.min(m.getAppProgID().length, p.appProgID.length));
            p.transLimitlen = (byte) Math.min(m.getReaderContactlessTransLimit().length, p.transLimit.length);
            System.arraycopy(m.getReaderContactlessTransLimit(), 0, p.transLimit, 0, p.transLimitlen);
            p.CVMLimitlen= (byte) Math.min(m.getReaderCVMReqLimit().length, p.CVMLimit.length);
            System.arraycopy(m.getReaderCVMReqLimit(), 0, p.CVMLimit, 0, p.CVMLimitlen);
            p.FloorLimitlen = (byte) Math.min(m.getReaderContactlessFloorLimit().length, p.FloorLimit.length);
            System.arraycopy(m.getReaderContactlessFloorLimit(), 0, p.FloorLimit, 0, p.FloorLimitlen);

        }

        DynamicReaderLimitEntity v = vise;

        // The extra entry uses the same flag and length rules as each list entry above.
        DynamicReaderLimitForExpressPay p = new DynamicReaderLimitForExpressPay();

        drlVisaWave[0] = p;

        if (v.isDrlSupport()) {
            p.enable = 0x01;
        } else {
            p.enable = 0x00;
        }

        if (v.isReaderContactlessTransLimitCheck()) {
            p.supportRCTLCheck = 0x01;
        } else {
            p.supportRCTLCheck = 0x00;
        }

        if (v.isReaderCVMReqLimitCheck()) {
            p.supportCVMLimitCheck = 0x01;
        } else {
            p.supportCVMLimitCheck = 0x00;
        }

        if (v.isReaderContactlessFloorLimitCheck()) {
            p.supportFloorLimitCheck = 0x01;
        } else {
            p.supportFloorLimitCheck = 0x00;
        }

        System.arraycopy(v.getAppProgID(), 0, p.appProgID, 0, Math.min(v.getAppProgID().length, p.appProgID.length));
        p.transLimitlen = (byte) Math.min(v.getReaderContactlessTransLimit().length, p.transLimit.length);
        System.arraycopy(v.getReaderContactlessTransLimit(), 0, p.transLimit, 0, p.transLimitlen);
        p.CVMLimitlen= (byte) Math.min(v.getReaderCVMReqLimit().length, p.CVMLimit.length);
        System.arraycopy(v.getReaderCVMReqLimit(), 0, p.CVMLimit, 0, p.CVMLimitlen);
        p.FloorLimitlen = (byte) Math.min(v.getReaderContactlessFloorLimit().length, p.FloorLimit.length);
        System.arraycopy(v.getReaderContactlessFloorLimit(), 0, p.FloorLimit, 0, p.FloorLimitlen);

        ret = mEmvCore.setExpresspayDrl(drl, drlVisaWave) == 1 ? 0 : -1;

        return ret;
    }

    /**
     * Same rules as setAidParaList: each item is raw bytes, a CapkEntity or a hex string; another
     * type or an empty list gives -2, and the first kernel rejection gives -1 with earlier keys
     * already stored.
     */
    @Override
    public synchronized <T> int setCAPKList(List<T> capkList) {
        LogUtils.info("call setCAPKList");
        if (null == capkList || 0 == capkList.size()) return -2;
        for (T t : capkList) {
            byte[] data = null;
            if (t instanceof byte[]) {
                data = (byte[]) t;
            } else if (t instanceof CapkEntity) {
                data = ByteUtils.hexString2ByteArray(capkEntityToTlv((CapkEntity) t));
            } else if (t instanceof String) {
                data = ByteUtils.hexString2ByteArray((String) t);
            } else {
                return -2;
            }
            if (mEmvCore.setCapk(data, data.length) != 1) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * Serialises a CapkEntity into TLV hex. The index, hash and algorithm indicators are each
     * stored as one byte, so only their low 8 bits survive; the other fields are hex strings
     * converted to bytes.
     */
    private String capkEntityToTlv(CapkEntity capkEntity) {
        StringBuilder capkString = new StringBuilder();

        capkString.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("",  ByteUtils.hexString2ByteArray(capkEntity.getRid()))));
        capkString.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte)capkEntity.getCapkIdx()})));
        capkString.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("",  ByteUtils.hexString2ByteArray(capkEntity.getExpireDate()))));
        capkString.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte)capkEntity.getHashInd()})));
        capkString.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte)capkEntity.getArithInd()})));
        capkString.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(capkEntity.getModulus()))));
        capkString.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("",  ByteUtils.hexString2ByteArray(capkEntity.getExponent()))));
        capkString.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("",  ByteUtils.hexString2ByteArray(capkEntity.getCheckSum()))));
        return capkString.toString().toUpperCase();
    }

    /**
     * Reads one tag's value from the kernel, or from card data when FROM_CARD is given. A null or
     * empty tag returns null without a kernel call; a null result means the kernel has no value.
     */
    @Override
    public byte[] getTlv(byte[] tagId, EmvDataSourceEnum emvDataSourceEnum) {
        LogUtils.info("call getTlv");
        if (null == tagId || 0 == tagId.length) {
            return null;
        }
        LogUtils.debug("tag {} form {}", ByteUtils.byteArray2HexString(tagId), emvDataSourceEnum == EmvDataSourceEnum.FROM_CARD ? "card" : "kernel");
        byte[] ret = mEmvCore.getIccReadTLV(tagId, emvDataSourceEnum == EmvDataSourceEnum.FROM_CARD);
        if (null != ret) {
            LogUtils.debug("tag {},data {}", ByteUtils.byteArray2HexString(tagId), ByteUtils.byteArray2HexString(ret));
        } else {
            LogUtils.debug("data null");
        }
        return ret;
    }

    /**
     * Writes a tag value into the kernel configuration. Returns -2 for a null or empty tag or a
     * null value, 0 when the kernel returns 1 and -1 otherwise; an empty value is passed through
     * with length 0.
     */
    @Override
    public int setTlv(byte[] tagId, byte[] value) {
        LogUtils.info("call setTlv");
        if (null == tagId || 0 == tagId.length || null == value) {
            return -2;
        }
        return mEmvCore.setIccConfigTLV(tagId, value, value.length) == 1 ? 0 : -1;
    }

    @Override
    public int clearLog() {
        mEmvCore.clearLog();
        return 0;
    }

    /**
     * Index chosen by the client from the list given in onSelApp, forwarded to the kernel
     * unchanged.
     */
    @Override
    public void onSetSelAppResponse(int index) {
        LogUtils.info("call onSetSelAppResponse");
        mEmvCore.onSetSelAppResponse(index);
    }

    /**
     * Acts only in contactless runs flagged as transit. When the AID in tag 4F matches one of the
     * listed values, the value read into ttq gets one bit of its first byte set and is written
     * back through setTlv. Example: a first byte of 0x36 becomes 0x37; a byte that already has
     * that bit is unchanged.
     */
    private void SetPayWaveTransitKernel() {
        Log.d("TransitKernel", "isContactlessTransitKernel:" + isContactlessTransitKernel);
        if (mIsRf && isContactlessTransitKernel) {
            byte[] aid = getTlv(new byte[]{0x4F}, EmvDataSourceEnum.FROM_KERNEL);
            if (aid != null && (ByteUtils.byteArray2HexString(aid).toUpperCase().contains("")
                    || ByteUtils.byteArray2HexString(aid).toUpperCase().contains("")
                    || ByteUtils.byteArray2HexString(aid).toUpperCase().contains("")
                    || ByteUtils.byteArray2HexString(aid).toUpperCase().contains(""))) {
                byte[] ttq = getTlv(ByteUtils.hexString2ByteArray(""), EmvDataSourceEnum.FROM_KERNEL);
                if (ttq != null) {
                    Log.d("TransitKernel", "SetPayWaveTransitKernel, TTQ" + ByteUtils.byteArray2HexString(ttq));
                    // set the lowest bit of the first TTQ byte
                    ttq[0] = (byte) (ttq[0] | (0x01 << 0));
                    Log.d("TransitKernel", "SetPayWaveTransitKernel, TTQ" + ByteUtils.byteArray2HexString(ttq));
                    setTlv(ByteUtils.hexString2ByteArray(""), ttq);
                }
            }
        }
    }

    /**
     * Answer to onTransInitBeforeGPO: the transit adjustment is written first, then the kernel's
     * after-final-select callback is answered with true.
     */
    @Override
    public void onSetTransInitBeforeGPOResponse(boolean bContinue) {
        LogUtils.info("call onSetTransInitBeforeGPOResponse");
        SetPayWaveTransitKernel();
        mEmvCore.onSetAfterFinalSelectedAppResponse(true);
    }

    @Override
    public void onSetConfirmCardNoResponse(boolean confirmed) {
        LogUtils.info("call onSetConfirmCardNoResponse");
        mEmvCore.onSetConfirmCardNoResponse(confirmed);
    }

    @Override
    public void onSetRemoveCardResponse() {
        LogUtils.info("call onSetRemoveCardResponse");
        mEmvCore.onSetRemoveCardResponse();
    }

    /**
     * Runs the second kernel stage on the handler thread, after emvProcess has reported -8019 and
     * returned. The outcome reaches the client as PROCESS_FINISH through emvListenerDeal, so a
     * cancel or abort in between still wins.
     */
    @Override
    public void onSetOnlineProcResponse(final int authRet, final EmvOnlineResultEntity onlineResult) {
        LogUtils.info("call onSetOnlineProcResponse");
        LogUtils.debug("mHandler:{}", mHandler);
        boolean result = mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.debug("call onSetOnlineProcResponse handler");
                // authRet 0 means approved and is sent as 1; any other value is sent as 0.
                byte approve = authRet == 0 ? (byte)1 : 0;
                byte[] rejCode = null, authCode = null, recvF55 = null;
                EmvTerminalDecisionForSecondGAC kernelDecision = EmvTerminalDecisionForSecondGAC.DECISION_KERNEL;
                if (null != onlineResult) {
                    LogUtils.debug("", onlineResult.getRejCode());
                    LogUtils.debug("authCode {}", onlineResult.getAuthCode());
                    LogUtils.debug("recvF55 {}", ByteUtils.byteArray2HexString(onlineResult.getRecvField55()));
                    // Empty reject and authorisation codes are sent as null; non-empty ones are
                    // converted with the platform default charset.
                    if (!TextUtils.isEmpty(onlineResult.getRejCode())) {
                        rejCode = onlineResult.getRejCode().getBytes();
                    }
                    if (!TextUtils.isEmpty(onlineResult.getAuthCode())) {
                        authCode = onlineResult.getAuthCode().getBytes();
                    }
                    recvF55 = onlineResult.getRecvField55();
                    if (onlineResult.getTerminalDecisionSecondGAC() != null) {
                        kernelDecision = onlineResult.getTerminalDecisionSecondGAC();
                    }
                }
                // The terminal decision defaults to DECISION_KERNEL and is sent as its enum
                // ordinal, so reordering EmvTerminalDecisionForSecondGAC changes what the kernel
                // receives.
                int result = mEmvCore.emvProcessFlow2(approve, rejCode, authCode, recvF55, (byte) kernelDecision.ordinal());

                LogUtils.debug("", result);
                // isRf is passed as false here, so kernel codes 201, 211 and 301 map to -8007 even
                // in a contactless run.
                int resultCode = emvResultMapper(result, false, false);

                byte[] scriptResult = mEmvCore.getIccReadTLV(new byte[]{(byte) 0xdf, 0x31}, false);
                LogUtils.debug("scriptResult {}", ByteUtils.byteArray2HexString(scriptResult));
                final EmvProcessResultEntity entity = new EmvProcessResultEntity();
                // The script result read from kernel tag DF31 is attached only when it is
                // non-empty.
                if (scriptResult != null && scriptResult.length > 0) {
                    entity.scriptResult = scriptResult;
                }
                // Success becomes -8026 if judgeIssuerAuthErr reports the issuer authentication
                // bits, otherwise 0; both carry the entity with any script result. A failure
                // becomes -8022 with the same check, otherwise the mapped code; both carry no
                // entity.
                if (resultCode == 0) {
                    if (judgeIssuerAuthErr()) {
                        final Bean bean = new Bean();
                        bean.event = LocalEvent.PROCESS_FINISH;
                        bean.retCode = -8026;
                        bean.entity = entity;
                        emvListenerDeal(bean, mEmvProcessListener);
                    } else {
                        final Bean bean = new Bean();
                        bean.event = LocalEvent.PROCESS_FINISH;
                        bean.retCode = 0;
                        bean.entity = entity;
                        emvListenerDeal(bean, mEmvProcessListener);
                    }
                } else {
                    if (judgeIssuerAuthErr()) {
                        final Bean bean = new Bean();
                        bean.event = LocalEvent.PROCESS_FINISH;
                        bean.retCode = -8022;
                        bean.entity = null;
                        emvListenerDeal(bean, mEmvProcessListener);
                    } else {
                        final Bean bean = new Bean();
                        bean.event = LocalEvent.PROCESS_FINISH;
                        bean.retCode = resultCode;
                        bean.entity = null;
                        emvListenerDeal(bean, mEmvProcessListener);
                    }
                }
            }
        });
        // post returns false when the job could not be queued, which Handler does when its looper
        // is exiting; in that case no second stage runs.
        LogUtils.debug("onSetOnlineProcResponse mHandler return:{}", result);
    }

    /**
     * Both flags are forwarded as given; the PIN-free path in onCardHolderInputPin sends (true,
     * true) without involving the client.
     */
    @Override
    public void onSetPinInputResponse(boolean success, boolean isCancel) {
        LogUtils.info("call onSetPinInputResponse");
        mEmvCore.onSetPinInputResponse(success, isCancel);
    }

    /**
     * Powers the slot back on, since READ_CARD_AGAIN powered it off, before telling the kernel
     * whether to read again.
     */
    @Override
    public void onSetContactlessTapCardResponse(boolean again) {
        LogUtils.info("call onSetContactlessTapCardResponse");
        powerOn();
        mEmvCore.onSetReadCardAgainResponse(again);
    }

    @Override
    public void onSetPromptResponse(boolean again) {
        LogUtils.info("call onSetPromptResponse");
        mEmvCore.onSetPromptResponse(again);
    }

    /**
     * The AID and CAPK methods share this object's monitor, so list edits, counts and reads from
     * different threads do not interleave.
     */
    @Override
    public synchronized void delAllAid() {
        LogUtils.info("call delAllAid");
        mEmvCore.delAllAid();
    }

    @Override
    public synchronized void delAllCapk() {
        LogUtils.info("call delAllCapk");
        mEmvCore.delAllCapk();
    }

    /**
     * A null AID returns false without touching the kernel; otherwise true only when the kernel
     * returns 1. delOneCapk follows the same rule for a null RID.
     */
    @Override
    public synchronized boolean delOneAid(byte[] aid) {
        LogUtils.info("call delOneAid");
        return null != aid && mEmvCore.delOneAid(aid, aid.length) == 1;
    }

    @Override
    public synchronized boolean delOneCapk(byte[] rid, int capkIndex) {
        LogUtils.info("call delOneCapk");
        return null != rid && mEmvCore.delOneCapk(rid, capkIndex) == 1;
    }

    /**
     * Collects kernel values of the given hex tags into one TLV string, skipping tags with no or
     * empty value. All records must fit in the 512-byte buffer; more data makes put throw
     * BufferOverflowException. The result is the hex of only the written part.
     */
    @Override
    public String getTlvByTags(String[] tagIds) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(512);
        for (String t : tagIds) {
            byte[] data = getTlv(ByteUtils.hexString2ByteArray(t), EmvDataSourceEnum.FROM_KERNEL);
            if(null != data && data.length > 0){
                byteBuffer.put(TlvUtils.getTLVData(t, data));
            }
        }
        return ByteUtils.byteArray2HexString(Arrays.copyOfRange(byteBuffer.array(), 0, byteBuffer.position()));
    }

    @Override
    public void emvDebugLog(boolean on) {
        mEmvCore.emvDebugLog(on);
    }

    /**
     * Kernel mode codes 0 to 3 map to UNDEF, EMV, MSD and LEGACY; any other code is reported as
     * EMV.
     */
    @Override
    public EmvModeEnum getEmvContactlessMode() {
        EmvModeEnum ret = EmvModeEnum.EMV;
        switch (mEmvCore.getEmvContectLessMode()) {
            case 0:
                ret = EmvModeEnum.UNDEF;
                break;
            case 1:
                ret = EmvModeEnum.EMV;
                break;
            case 2:
                ret = EmvModeEnum.MSD;
                break;
            case 3:
                ret = EmvModeEnum.LEGACY;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * ONLINEPIN and SIGNATURE are reported as NA when the PIN-free contactless rule applies; every
     * other case returns the kernel's CVM result as read again from the kernel.
     */
    @Override
    public EmvCvmResultEnum getEmvCvmResult() {
        EmvCvmResultEnum result = getSdkEmvCvmResultEnum();
        if (result == EmvCvmResultEnum.EMV_CVMR_ONLINEPIN || result == EmvCvmResultEnum.EMV_CVMR_SIGNATURE) {
            if (judgeUnionPayContactlessQpsFreePwd()) {
                return EmvCvmResultEnum.EMV_CVMR_NA;
            }
        }
        result = getSdkEmvCvmResultEnum();
        return result;
    }

    /**
     * A signature requirement from the kernel is cleared when the PIN-free contactless rule
     * applies; a false from the kernel always stays false.
     */
    @Override
    public boolean getSignNeed() {
        boolean result = mEmvCore.getSignNeed();
        if (result) {
            result = judgeUnionPayContactlessQpsFreePwd() ? false : true;
        }
        return result;
    }

    @Override
    public synchronized int getAidListNum() {
        return mEmvCore.getAidNum();
    }

    @Override
    public synchronized int getCapkListNum() {
        return mEmvCore.getCapkNum();
    }

    /**
     * Returns null when the kernel gives no list; an empty kernel list gives an empty result,
     * unlike getCapkList.
     */
    @Override
    public synchronized List<AidEntity> getAidList() {
        List<AidEntity> ret = new ArrayList<>();
        List<byte[]> aidList = mEmvCore.getAidList();
        if (null == aidList) return null;
        for (byte[] m : aidList) {
            ret.add(tlvToAidEntity(ByteUtils.byteArray2HexString(m)));
        }
        return ret;
    }

    /**
     * Rebuilds an AidEntity from one kernel TLV record by looking up each tag in turn; an absent
     * tag leaves that property at the entity's default. Most numeric tags are parsed as hex, so a
     * floor limit of "00001388" gives 5000.
     */
    private AidEntity tlvToAidEntity(String aidString) {
        AidEntity aidEntity = new AidEntity();
        List<String> str = TlvUtils.decodingTLV(aidString, "");
        if (!str.isEmpty()) {
            aidEntity.setAid(str.get(0));
        }
        str = TlvUtils.decodingTLV(aidString, "");
        if (!str.isEmpty()) {
            aidEntity.setAsi(Integer.valueOf(str.get(0)));
        }
        str = TlvUtils.decodingTLV(aidString, "");
        if (!str.isEmpty()) {
            aidEntity.setAppVerNum(str.get(0));
        }
        str = TlvUtils.decodingTLV(aidString, "");
        if (!str.isEmpty()) {
            aidEntity.setTacDefault(str.get(0));
        }
        str = TlvUtils.decodingTLV(aidString, "");
        if (!str.isEmpty()) {
            aidEntity.setTacOnline(str.get(0));
        }
        str = TlvUtils.decodingTLV(aidString, "");
        if (!str.isEmpty()) {
            aidEntity.setTacDenial(str.get(0));
        }
        str = TlvUtils.decodingTLV(aidString, "");
        if (!str.isEmpty()) {
            aidEntity.setFloorLimit(Integer.parseInt(str.get(0), 16));
        }
        str = TlvUtils.decodingTLV(aidString, "");
        if (!str.isEmpty()) {
            aidEntity.setThreshold(Integer.parseInt(str.get(0), 16));
        }
        str = TlvUtils.decodingTLV(aidString, "");
        if (!str.isEmpty()) {
            aidEntity.setMaxTargetPercent(Integer.parseInt(str.get(0), 16));
        }
        str = TlvUtils.decodingTLV(aidString, "");
        if (!str.isEmpty()) {
            aidEntity.setTargetPercent(Integer.parseInt(str.get(0), 16));
        }
        str = TlvUtils.decodingTLV(aidString, "");
        if (!str.isEmpty()) {
            aidEntity.setDDOL(str.get(0));
        }
        str = TlvUtils.decodingTLV(aidString, "");
        if (!str.isEmpty()) {
            aidEntity.setOnlinePinCap(Integer.parseInt(str.get(0), 16));
        }
        str = TlvUtils.decodingTLV(aidString, "");
        if (!str.isEmpty()) {
            aidEntity.setTransLimit(Long.valueOf(str.get(0)));
        }
        str = TlvUtils.decodingTLV(aidString, "");
        if (!str.isEmpty()) {
            aidEntity.setContactlessCvmLimit(Long.valueOf(str.get(0)));
        }
        str = TlvUtils.decodingTLV(aidString, "");
        if (!str.isEmpty()) {
            aidEntity.setContactlessTransLimit(Long.valueOf(str.get(0)));
        }
        str = TlvUtils.decodingTLV(aidString, "");
        if (!str.isEmpty()) {
            aidEntity.setContactlessFloorLimit(Long.valueOf(str.get(0)));
        }
        str = TlvUtils.decodingTLV(aidString, "");
        if (!str.isEmpty()) {
            aidEntity.setTransType(str.get(0));
        }
        str = TlvUtils.decodingTLV(aidString, "");
        if (!str.isEmpty()) {
            int status = Integer.parseInt(str.get(0), 16);
            // Entry mode byte 1 maps to contact, 2 to contactless, and any other value, for
            // example 0 or 3, to both.
            aidEntity.setAidEntryModeEnum(status == 1 ? AidEntryModeEnum.AID_ENTRY_CONTACT : (status == 2 ? AidEntryModeEnum.AID_ENTRY_CONTACTLESS : AidEntryModeEnum.AID_ENTRY_CONTACT_CONTACTLESS));
        }
        return aidEntity;
    }

    /**
     * Returns null both when the kernel has no list and when the list is empty.
     */
    @Override
    public synchronized List<CapkEntity> getCapkList() {
        List<CapkEntity> ret = new ArrayList<>();
        List<byte[]> capkList = mEmvCore.getCapkList();
        if (null == capkList || 0 == capkList.size()) return null;
        for (byte[] m : capkList) {
            ret.add(tlvToCapkEntity(ByteUtils.byteArray2HexString(m)));
        }
        return ret;
    }

    /**
     * Reverse of capkEntityToTlv: index and indicators are parsed as hex, the other fields kept as
     * hex strings, and missing tags leave defaults.
     */
    private CapkEntity tlvToCapkEntity(String capkString) {
        CapkEntity capkEntity = new CapkEntity();
        List<String> str = TlvUtils.decodingTLV(capkString, "");
        if (!str.isEmpty()) {
            capkEntity.setRid(str.get(0));
        }
        str = TlvUtils.decodingTLV(capkString, "");
        if (!str.isEmpty()) {
            capkEntity.setCapkIdx(Integer.parseInt(str.get(0), 16));
        }
        str = TlvUtils.decodingTLV(capkString, "");
        if (!str.isEmpty()) {
            capkEntity.setExpireDate(str.get(0));
        }
        str = TlvUtils.decodingTLV(capkString, "");
        if (!str.isEmpty()) {
            capkEntity.setHashInd(Integer.parseInt(str.get(0), 16));
        }
        str = TlvUtils.decodingTLV(capkString, "");
        if (!str.isEmpty()) {
            capkEntity.setArithInd(Integer.parseInt(str.get(0), 16));
        }
        str = TlvUtils.decodingTLV(capkString, "");
        if (!str.isEmpty()) {
            capkEntity.setModulus(str.get(0));
        }
        str = TlvUtils.decodingTLV(capkString, "");
        if (!str.isEmpty()) {
            capkEntity.setExponent(str.get(0));
        }
        str = TlvUtils.decodingTLV(capkString, "");
        if (!str.isEmpty()) {
            capkEntity.setCheckSum(str.get(0));
        }
        return capkEntity;
    }

    // maps kernel return codes to SDK result codes
    private int emvResultMapper(int ret, boolean useAlternateCode, boolean isRf) {
        // Many kernel codes fold into one SDK code. 1, 202, 208 to 214 except 211, 302, 304 and
        // -326 give 0; 203 and 303 give -8019, the online request. 201, 211 and 301 give -8002
        // when isRf, else -8006 or -8007 by useAlternateCode. Unlisted codes give -1. Example: 211
        // with both flags false gives -8007; with isRf true, -8002.
        int result;
        switch (ret) {
            case -401:
                result = -8031;
                break;
            case -331:
            case -309:
                result = -8030;
                break;
            case -330:
                result = -8032;
                break;
            case -329:
                result = -8033;
                break;
            case -328:
            case -318:
            case -317:
                result = -8034;
                break;
            case -326:
                result = 0;
                break;
            case -325:
            case -242:
            case -109:
                result = -8027;
                break;
            case -324:
                result = -8035;
                break;
            case -321:
            case -301:
            case -229:
            case -220:
            case -202:
                result = -8025;
                break;
            case -319:
            case -223:
                result = -8001;
                break;
            case -316:
            case -215:
                result = -8024;
                break;
            case -315:
            case -214:
                result = -8013;
                break;
            case -314:
            case -213:
                result = -8014;
                break;
            case -313:
            case -212:
                result = -8029;
                break;
            case -312:
            case -211:
                result = -8010;
                break;
            case -311:
            case -210:
                result = -8020;
                break;
            case -310:
            case -304:
            case -302:
            case -222:
            case -219:
            case -209:
            case -203:
                result = -8021;
                break;
            case -308:
            case -207:
                result = -8012;
                break;
            case -307:
            case -306:
            case -305:
            case -206:
            case -205:
            case -204:
                result = -8009;
                break;
            case -303:
            case -221:
                result = -8028;
                break;
            case -231:
                result = -8015;
                break;
            case -225:
                result = -8017;
                break;
            case -224:
                result = -8016;
                break;
            case 1:
            case 202:
            case 208:
            case 209:
            case 210:
            case 212:
            case 213:
            case 214:
            case 302:
            case 304:
                result = 0;
                break;
            case 203:
            case 303:
                result = -8019;
                break;
            case 201:
            case 211:
            case 301:
                result = useAlternateCode ? -8006 : -8007;
                if (isRf) {
                    result = -8002;
                }
                break;
            default:
                result = -1;
                break;
        }
        LogUtils.debug("resultFliter in {} out {}", ret, result);
        return result;
    }

    // issuer authentication failed in TVR and issuer authentication performed in TSI
    private boolean judgeIssuerAuthErr() {
        // tvr[4] is the fifth TVR byte and tsi[0] the first TSI byte. Both bits must be set; a
        // missing TVR or TSI counts as no error.
        byte[] tvr = mEmvCore.getIccReadTLV(new byte[]{(byte) 0x95}, false);
        if (tvr != null && (tvr[4] & 0x40) == 0x40) {
            byte[] tsi = mEmvCore.getIccReadTLV(new byte[]{(byte) 0x9B}, false);
            return tsi != null && (tsi[0] & 0x10) == 0x10;
        }
        return false;
    }

    /**
     * Builds the kernel's EmvTransData from the SDK configuration. As a side effect it sets
     * mTransAmount and the QPS flag and limit read later by judgeUnionPayContactlessQpsFreePwd, so
     * it must run before emvProcessFlow1, as emvProcess does.
     */
    private EmvTransData innerEmvTransDataMapper(EmvTransConfigurationEntity emvTransConfigurationEntity) {
        EmvTransData emvTransData = new EmvTransData();
        //proc_type
        if (emvTransConfigurationEntity.getEmvProcessFlowEnum() != null) {
            switch (emvTransConfigurationEntity.getEmvProcessFlowEnum()) {
                case EMV_PROCESS_FLOW_STANDARD:
                    emvTransData.procType = 0;
                    break;
                //读应用数据流程
                case EMV_PROCESS_FLOW_READ_APPDATA:
                    emvTransData.procType = 1;
                    break;
                default:
                    emvTransData.procType = 0;
                    break;
            }
        }

        //traceNo
        if (!TextUtils.isEmpty(emvTransConfigurationEntity.getTraceNo())) {
            // The trace number is padded to 8 digits and packed two digits per byte: "123" becomes
            // "00000123", then bytes 00 00 01 23.
            emvTransData.traceNo = ByteUtils.hexString2ByteArray(
                    leftPad(emvTransConfigurationEntity.getTraceNo(), 8, '0'));
        }
        //交易金额
        if (!TextUtils.isEmpty(emvTransConfigurationEntity.getTransAmount())) {
            // The amount is kept as 12 ASCII digits, so "100" becomes "000000000100"; the same
            // padded string is stored for the REQUEST_AMOUNT answer and the QPS comparison. Longer
            // input is not trimmed.
            emvTransData.transAmt = leftPad(emvTransConfigurationEntity.getTransAmount(), 12, '0').getBytes();
            mTransAmount = leftPad(emvTransConfigurationEntity.getTransAmount(), 12, '0');
        }
        //金额
        if (!TextUtils.isEmpty(emvTransConfigurationEntity.getCashbackAmount())) {
            emvTransData.cashbackAmt = leftPad(emvTransConfigurationEntity.getCashbackAmount(), 12, '0').getBytes();
        }
        //交易日期 yyMMdd
        if (!TextUtils.isEmpty(emvTransConfigurationEntity.getTransDate())) {
            // Date and time are each padded to 6 digits and packed into 3 bytes, for example
            // "90101" becomes "090101", then 09 01 01.
            emvTransData.transDate = ByteUtils.hexString2ByteArray(
                    leftPad(emvTransConfigurationEntity.getTransDate(), 6, '0'));
        }
        //交易时间 hhmmss
        if (!TextUtils.isEmpty(emvTransConfigurationEntity.getTransTime())) {
            emvTransData.transTime = ByteUtils.hexString2ByteArray(
                    leftPad(emvTransConfigurationEntity.getTransTime(), 6, '0'));
        }
        // Merchant name bytes are copied and cut to at most 40.
        if (emvTransConfigurationEntity.getMerName() != null) {
            int size = Math.min(emvTransConfigurationEntity.getMerName().length, 40);
            emvTransData.merName = Arrays.copyOfRange(emvTransConfigurationEntity.getMerName(), 0, size);
        }
        //商户编号 惯例：ASCII;15 位
        if (!TextUtils.isEmpty(emvTransConfigurationEntity.getMerId())) {
            // Merchant and terminal IDs are left-padded with '0' to 15 and 8 ASCII characters;
            // longer values pass through unchanged.
            emvTransData.merId = leftPad(emvTransConfigurationEntity.getMerId(), 15, '0').getBytes();
        }
        //终端编号 TERMINAL_ID 惯例：ASCII;8 位
        if (!TextUtils.isEmpty(emvTransConfigurationEntity.getTermId())) {
            emvTransData.termId = leftPad(emvTransConfigurationEntity.getTermId(), 8, '0').getBytes();
        }

        //交易类型
        emvTransData.b9C = emvTransConfigurationEntity.getEmvTransType();
        // isSupportEC and isDefaultEC are always 0 here, and supportQpassTypes is 0 unless the
        // block below sets it.
        emvTransData.isSupportEC = (byte) 0;
        //输入渠道
        emvTransData.channelType = (byte) emvTransConfigurationEntity.getEmvEntryModeEnum().ordinal();
        //是否强制联机
        emvTransData.isForceOnline = (byte) (emvTransConfigurationEntity.isContactForceOnline() ? 1 : 0);
        emvTransData.isDefaultEC = (byte) 0;
        emvTransData.supportQpassTypes = (byte) 0;
        if (!TextUtils.isEmpty(emvTransConfigurationEntity.getCountryCode())) {
            emvTransData.countryCode = leftPad(emvTransConfigurationEntity.getCountryCode(), 3, '0').getBytes();
            LogUtils.debug("emvTransData.countryCode {}", ByteUtils.byteArray2HexString(emvTransData.countryCode));
        }

        if (!TextUtils.isEmpty(emvTransConfigurationEntity.getCurrencyCode())) {
            emvTransData.currencyCode = leftPad(emvTransConfigurationEntity.getCurrencyCode(), 3, '0').getBytes();
            LogUtils.debug("emvTransData.currencyCode {}", ByteUtils.byteArray2HexString(emvTransData.currencyCode));
        }

        //union pay
        UnionPayTransDataEntity unionPayTransDataEntity = emvTransConfigurationEntity.getUnionPayTransDataEntity();
        if (unionPayTransDataEntity != null) {
            emvTransData.isQpbocForceOnline = (byte) (unionPayTransDataEntity.isForceOnline() ? 1 : 0);
            emvTransData.isSupportCDCVM = (byte) (unionPayTransDataEntity.isSupportCDCVM() ? 1 : 0);
            emvTransData.isSupportQpassFreePwd = (byte)0;
            // -1 fills the byte with all bits set, 0xFF.
            emvTransData.supportQpassTypes = -1;
            //设置银联非接是否支持国际
            emvTransData.isQpbocForGlobal = (byte) (unionPayTransDataEntity.isQpbocForGlobal() ? 1 : 0);
            //设置是否支持用qps
            mIsSupportUnionPayConactlessQps = unionPayTransDataEntity.isSupportContactlessQps() ? true : false;
            // The limit is padded to 12 digits like the amount, so the string comparison in
            // judgeUnionPayContactlessQpsFreePwd orders them numerically.
            if (!TextUtils.isEmpty(unionPayTransDataEntity.getContactlessQpsLimit())) { //若额度不为空,需要补位
                mUnionPayConactlessQpsLimit = leftPad(unionPayTransDataEntity.getContactlessQpsLimit(), 12, '0');
            }
        }

        //master
        MasterCardTransDataEntity masterCardTransDataEntity = emvTransConfigurationEntity.getMasterCardTransDataEntity();
        if (masterCardTransDataEntity != null) {
            emvTransData.isSupportMasterContactQPS = (byte) (masterCardTransDataEntity.isSupportContactQPS() ? 1 : 0);
            if (!TextUtils.isEmpty(masterCardTransDataEntity.getContactNoCvmLimit())){
                emvTransData.masterContactNoCvmLimit = leftPad(masterCardTransDataEntity.getContactNoCvmLimit(), 12, '0').getBytes();
            }
        }

        //visa
        VisaTransDataEntity visaTransDataEntity = emvTransConfigurationEntity.getVisaTransDataEntity();
        if (visaTransDataEntity != null) {
            emvTransData.isSupportVisaContactQPS = (byte) (visaTransDataEntity.isSupportContactQPS() ? 1 : 0);
            if (!TextUtils.isEmpty(visaTransDataEntity.getContactNoCvmLimit())){
                emvTransData.visaContactNoCvmLimit = leftPad(visaTransDataEntity.getContactNoCvmLimit(), 12, '0').getBytes();
            }
            emvTransData.isPaywaveCashPassProcessRestrict = (byte) (visaTransDataEntity.isPaywaveCashPassProcessRestrict() ? 1 : 0);
            emvTransData.isPaywaveCashBackPassProcessRestrict = (byte) (visaTransDataEntity.isPaywaveCashBackPassProcessRestrict() ? 1 : 0);
        }

        //amex
        AmexTransDataEntity amexTransDataEntity = emvTransConfigurationEntity.getAmexTransDataEntity();
        if (amexTransDataEntity != null) {
            //能电话收卡是否再次读卡
            emvTransData.isExpressPaySeePhoneTapCardAgain = (byte) (amexTransDataEntity.isExpressPaySeePhoneTapCardAgain() ? 1 : 0);
        }

        //dpas
        try {
            // The version from getDpasVersion is sent as ordinal + 1, so the first enum value
            // becomes 1; a failure here, such as a null version, is printed and the field stays
            // unset.
            DPASTransDataEntity dpasTransDataEntity = emvTransConfigurationEntity.getDpasTransDataEntity();
            if (dpasTransDataEntity != null) {
                emvTransData.ucDpasVersion = (byte) (dpasTransDataEntity.getDpasVersion().ordinal() + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        emvTransData.isContactlessSupportSelectApp = (byte) (emvTransConfigurationEntity.isContactlessSupportSelectApp() ? 1 : 0);

        //是否是交通流程
        emvTransData.isTransitFlag = (byte) (emvTransConfigurationEntity.isContactlessTransitFlag() ? 1 : 0);

        //ucSupportCtDataStorage
        emvTransData.ucSupportCtDataStorage = (byte) (emvTransConfigurationEntity.isContactSupportDataStorage() ? 1 : 0);

        return emvTransData;
    }

    /**
     * Both aidLength and the array must be at least 5 bytes, otherwise -2; the kernel's result is
     * returned as is.
     */
    @Override
    public int contactlessSetAidFirstSelect(byte aidLength, byte[] aid) {
        if (aidLength < 5 || null == aid || aid.length < 5) {
            return -2;
        }
        return mEmvCore.selectAidFirst(aidLength, aid);
    }

    @Override
    public void setPureImplOptions(byte implOption) {
        mEmvCore.setPureImplOptions(implOption);
    }

    @Override
    public int setPureKernelCapab(byte[] capabData) {
        // The capability data must be at least 5 bytes; the kernel result is logged and returned
        // unchanged.
        if (null == capabData || capabData.length < 5) {
            return -2;
        }
        int ret = mEmvCore.setPureKernelCapab(capabData);
        LogUtils.info("EmvService setPureKernelCapab {}", ret);
        return ret;
    }

    @Override
    public int setPureMTOL(byte[] mtolData) {
        // MTOL data may be up to 128 bytes; null or longer returns -2, while an empty array is
        // passed through.
        if (null == mtolData || mtolData.length > 128) {
            return -2;
        }
        return mEmvCore.setPureMTOL(mtolData, mtolData.length);
    }

    @Override
    public int setPureTransTypeValueForAAT(byte mTransType) {
        mEmvCore.setPureTransTypeValueForAAT(mTransType);
        return 0;
    }

    /**
     * The kernel result is translated like a flow result, with isRf false.
     */
    @Override
    public int setContactAAC() {
        int ret = mEmvCore.setContactAAC();
        LogUtils.info("EmvService setContactAAC {}", ret);
        return emvResultMapper(ret, false, false);
    }

    /**
     * Chooses the card transport. For OUTER, the kernel gets a hook that sends the first lclen
     * bytes of each command through mExternalReader with a timeout value of 10000, offline PIN is
     * answered 0, and extPinPad is fetched for beeps and LEDs. Any other type removes the hook and
     * drops the external reader, while extPinPad keeps what it held.
     */
    @Override
    public void initReader(ReaderTypeEnum readerTypeEnum, int comNo) {
        mReaderTypeEnum = readerTypeEnum;
        if(mReaderTypeEnum == ReaderTypeEnum.OUTER) {
            extPinPad = APIProxy.getDeviceEngine(null).getExtPinPad();
            mExternalReader = new ExternalReader();
            EmvCore.setEmvExternalDevice(new EmvCore.EmvSmartPosExternal() {
                @Override
                public int smartPosApdu(byte[] command, int lclen, byte[] resp, int[] respLen) {
                    return mExternalReader.exchangeApdu(
                            Arrays.copyOf(command, lclen),resp,respLen,10000);
                }

                @Override
                public int offlinePin(byte[] baseDataTlv, int datalen) {
                    return 0;
                }
            });
            LogUtils.info("EmvService initReader  readerTypeEnum{}, comNo{}",readerTypeEnum, comNo);
        } else {
            mExternalReader = null;
            EmvCore.setEmvExternalDevice(null);
        }
    }

    @Override
    public void setMbContactlessCheckPpseResponse(boolean isSupport) {
        EmvCore.setMbcardCertSupport(isSupport);
    }

    /**
     * The kernel result must be exactly 7 bytes: bytes 0 to 4 become tvr and bytes 5 and 6 tsi.
     * Null or any other length gives null.
     */
    @Override
    public PayWaveResultEntity getPayWaveResult() {
        PayWaveResultEntity ret = null;
        byte[] result = mEmvCore.getPayWaveResult();
        byte[] tvr = new byte[5];
        byte[] tsi = new byte[2];
        if (result != null && result.length == 7) {
            LogUtils.debug("getPayWaveResult result {}", ByteUtils.byteArray2HexString(result));
            ret = new PayWaveResultEntity();
            System.arraycopy(result, 0, tvr, 0, 5);
            System.arraycopy(result, 5, tsi, 0, 2);
            ret.tvr = tvr;
            ret.tsi = tsi;
            LogUtils.debug("getPayWaveResult tvr {}", ByteUtils.byteArray2HexString(ret.tvr));
            LogUtils.debug("getPayWaveResult tsi {}", ByteUtils.byteArray2HexString(ret.tsi));
        }
        return ret;
    }

    @Override
    public boolean isPagoBancomatBTS() {
        return mEmvCore.isPagoBancomatBTS();
    }

    @Override
    public int setDigitBANCOMATKernelId(byte[] id, byte[] config) {
        // The kernel id must be at least 5 bytes and config non-empty; otherwise -2 and the kernel
        // is not called.
        if (id == null || id.length < 5 || config == null || config.length <= 0) {
            return -2;
        }

        return mEmvCore.setDigitBANCOMATKernelId(id, id.length, config, config.length);
    }

    @Override
    public byte[] getEmvContactlessKernelId() {
        return mEmvCore.getEmvContactlessKernelId();
    }

    //银联闪付需要CVM from gpo, cdcvm, 或者qpsfreepwd
    private boolean judgeUnionPayContactlessQpsFreePwd() {
        // Applies only to contactless runs whose AID (tag 4F) contains the required value. A first
        // byte of 0x40 in tag 9F27 returns true at once. Otherwise the AID must match one of two
        // values, QPS must be on and the amount at most the limit; both are 12-digit strings, so
        // "000000000500" against "000000001000" compares below zero and returns true.
        if (!mIsRf) {
            return false;
        }
        byte[] aid = mEmvCore.getIccReadTLV(new byte[]{0x4F}, false);
        if (null == aid) {
            return false;
        }
        LogUtils.debug("", ByteUtils.byteArray2HexString(aid));
        LogUtils.debug("mTransAmount {}", mTransAmount);
        LogUtils.debug("mUnionPayConactlessQpsLimit {}", mUnionPayConactlessQpsLimit);
        LogUtils.debug("mIsSupportUnionPayConactlessQps {}", mIsSupportUnionPayConactlessQps);

        if (!ByteUtils.byteArray2HexString(aid).toUpperCase().contains("")) {
            return false;
        }
        byte[] cvmResult = mEmvCore.getIccReadTLV(new byte[]{(byte) 0x9F, 0x27}, false);
        //脱机批准
        if (null != cvmResult && cvmResult[0] == 0x40) {
            LogUtils.debug("offline approve, do not need cvm ");
            return true;
        }
        if ((ByteUtils.byteArray2HexString(aid).toUpperCase().contains("")
                || ByteUtils.byteArray2HexString(aid).toUpperCase().contains(""))
                && (mIsSupportUnionPayConactlessQps && mTransAmount.compareToIgnoreCase(mUnionPayConactlessQpsLimit) <= 0)) {
            LogUtils.debug("");
            return true;
        }
        return false;
    }

    /**
     * Builds card data for the client after processing. In the clear case the service code, expiry
     * and card number all come from getTk2Ex; in the P2PE out-of-BIN case the P2PE getters supply
     * expiry, card number and mask and no service code is set. Track data and card serial are set
     * in both cases.
     */
    @Override
    public CardInfoEntity getEmvCardDataInfo() {
        CardInfoEntity cardInfoEntity = new CardInfoEntity();
        if (mIsRf) {
            cardInfoEntity.setCardExistslot(CardSlotTypeEnum.RF);
        } else {
            cardInfoEntity.setCardExistslot(CardSlotTypeEnum.ICC1);
        }
        cardInfoEntity.setCsn(getCardSn());

        String tk2Ex = getTk2Ex();
        cardInfoEntity.setTk2(tk2Ex);
        cardInfoEntity.setICC(true);
        if (isP2PE && (getPanWhiteListStatus() != P2PE_PAN_WHITELIST_IN_CARDBIN)) {
            cardInfoEntity.setExpiredDate(getP2PECardExpiredDate());
            cardInfoEntity.setCardNo(getP2PECardNo());
            cardInfoEntity.setMaskCardNo(getP2PEMaskCardNo());
            cardInfoEntity.setAppInSredWhiteList(isAppSredWhiteList);
        } else {
            cardInfoEntity.setServiceCode(TrackUtils.getServiceCode(tk2Ex));
            cardInfoEntity.setExpiredDate(TrackUtils.getExpiredDate(tk2Ex));
            cardInfoEntity.setCardNo(TrackUtils.getCardNo(tk2Ex));
            if (getPanWhiteListStatus() == P2PE_PAN_WHITELIST_IN_CARDBIN) {
                cardInfoEntity.setInCardBin(true);
            }
        }


        return cardInfoEntity;
    }

    @Override
    public void setJcbContactlessTIP(byte[] tip) {
        mEmvCore.setJcbTIP(tip);
    }

    @Override
    public byte[] getJcbContactlessTIP() {
        return mEmvCore.getJcbTIP();
    }

    @Override
    public void setRupayTransType(RupayTransType rupayTransType) {
        mEmvCore.setRupayTransType(rupayTransType.getTranType());
    }

    @Override
    public int contactlessAppendAidIntoKernel(EmvCardBrandEnum emvCardBrandEnum, byte aidlen, byte[] aid) {
        // The brand must be non-null and both aidlen and the array at least 5 bytes; the brand is
        // passed to the kernel as its ordinal.
        if (null == emvCardBrandEnum || aidlen < 5 || null == aid || aid.length < 5) {
            return -2;
        }
        return mEmvCore.contactlessAppendAidIntoKernel(emvCardBrandEnum.ordinal(), aidlen, aid);
    }

    @Override
    public int contactlessConfigKernelId(EmvCardBrandEnum emvCardBrandEnum, byte payPassVersionIndex, byte[] kernelId) {
        // payPassVersionIndex must be 0 to 8 and kernelId at most 8 bytes; the brand is passed as
        // its ordinal.
        if (payPassVersionIndex < 0 || payPassVersionIndex > 8 || null == kernelId || kernelId.length > 8 || null == emvCardBrandEnum) {
            return -2;
        }
        return mEmvCore.userConfigKernelId(emvCardBrandEnum.ordinal(), payPassVersionIndex, kernelId);
    }

    @Override
    public BancomatSwitchInterfaceEnum getBancomatSwitchInterface() {
        // Kernel codes 1 and 2 map to GPO and TERMINAL; 0 and any other code stay ENUM_UNKNOW.
        BancomatSwitchInterfaceEnum ret = BancomatSwitchInterfaceEnum.ENUM_UNKNOW;
        int ty = mEmvCore.getBancomatSwitchInterface();
        LogUtils.debug("getBancomatSwitchInterface type{}", ty);
        switch (ty) {
            case 0:
                ret = BancomatSwitchInterfaceEnum.ENUM_UNKNOW;
                break;
            case 1:
                ret = BancomatSwitchInterfaceEnum.ENUM_GPO;
                break;
            case 2:
                ret = BancomatSwitchInterfaceEnum.ENUM_TERMINAL;
                break;
        }
        LogUtils.debug("getBancomatSwitchInterface bancomatSwitchInterfaceEnum{}", ret);

        return ret;
    }

    @Override
    public int setOfflineEncipherPinPkData(byte[] PKData, int dataLen) {
        // Null data or a length of zero or less returns -2; otherwise the kernel result is
        // returned unchanged.
        if (PKData == null || dataLen <= 0) {
            return -2;
        }
        return mEmvCore.setOfflineEncipherPinPkData(PKData, dataLen);
    }

    @Override
    public int setContactlessSupportSPI(boolean support) {
        // Uses the same static kernel switch as setMbContactlessCheckPpseResponse and always
        // returns 0.
        EmvCore.setMbcardCertSupport(support);
        return 0;
    }

    @Override
    public int contactlessSupportAppSelectCallback(boolean support) {
        EmvCore.ctlsSupportAppSelectCallback(support);
        return 0;
    }

    @Override
    public int contactlessConfigFilterAidForAppSelection(byte aidLength, byte[] aid) {
        if (aidLength < 5 || null == aid || aid.length < 5) {
            return -2;
        }
        return EmvCore.ctlsConfigFilterAidForAppSelection(aidLength, aid);
    }

    /**
     * Arrays are copied up to the size of each native field, and serviceDataLen records the copied
     * length. The legacy acquirer key is optional, and at most 10 non-legacy keys are passed,
     * later ones dropped. Returns -2 for null, 0 when the kernel returns 1 and -1 otherwise.
     */
    @Override
    public int setRupayServiceConfiguration(RupayServiceConfigurationEntity srsc) {
        if (srsc == null) {
            return -2;
        }

        int ret = 0;
        InnerRupayServiceCommParam commParam = new InnerRupayServiceCommParam();
        System.arraycopy(srsc.getServiceId(), 0, commParam.serviceId, 0, Math.min(srsc.getServiceId().length, commParam.serviceId.length));
        System.arraycopy(srsc.getServiceQualifier(), 0, commParam.serviceQualifier, 0, Math.min(srsc.getServiceQualifier().length, commParam.serviceQualifier.length));
        System.arraycopy(srsc.getServiceData(), 0, commParam.serviceData, 0, Math.min(srsc.getServiceData().length, commParam.serviceData.length));
        commParam.serviceDataLen = (byte) Math.min(srsc.getServiceData().length, commParam.serviceData.length);
        System.arraycopy(srsc.getPRMissKey(), 0, commParam.PRMissKey, 0, Math.min(srsc.getPRMissKey().length, commParam.PRMissKey.length));

        InnerRupayPRMACQKEY_L prmacqkey_l = null;
        InnerRupayPRMACQKEY_NL[] prmacqkey_nls = null;
        if (srsc.getPrmAcqKeyLegacyEntity() != null) {
            prmacqkey_l = new InnerRupayPRMACQKEY_L();
            prmacqkey_l.PRMacqKey = srsc.getPrmAcqKeyLegacyEntity().getPRMacqKey().clone();
            prmacqkey_l.PRMacqKCVPermanent = srsc.getPrmAcqKeyLegacyEntity().getPRMacqKCVPermanent().clone();
            prmacqkey_l.PRMacqKCVTemporary = srsc.getPrmAcqKeyLegacyEntity().getPRMacqKCVTemporary().clone();
            System.arraycopy(srsc.getPrmAcqKeyLegacyEntity().getPRMacqKey(), 0, prmacqkey_l.PRMacqKey, 0, Math.min(srsc.getPrmAcqKeyLegacyEntity().getPRMacqKey().length, prmacqkey_l.PRMacqKey.length));
            System.arraycopy(srsc.getPrmAcqKeyLegacyEntity().getPRMacqKCVPermanent(), 0, prmacqkey_l.PRMacqKCVPermanent, 0, Math.min(srsc.getPrmAcqKeyLegacyEntity().getPRMacqKCVPermanent().length, prmacqkey_l.PRMacqKCVPermanent.length));
            System.arraycopy(srsc.getPrmAcqKeyLegacyEntity().getPRMacqKCVTemporary(), 0, prmacqkey_l.PRMacqKCVTemporary, 0, Math.min(srsc.getPrmAcqKeyLegacyEntity().getPRMacqKCVTemporary().length, prmacqkey_l.PRMacqKCVTemporary.length));
        }

        int nl_size = 0;
        if (srsc.getPrmAcqKeyNonLegacyEntities() != null && srsc.getPrmAcqKeyNonLegacyEntities().size() > 0) {
            nl_size = srsc.getPrmAcqKeyNonLegacyEntities().size();
            LogUtils.debug("nl_size: {}", nl_size);
        }

        // A list of 12 keys is cut to 10, so entries 0 to 9 are converted and the last two never
        // reach the kernel.
        if (nl_size > 0) {
            if (nl_size > 10) {
                nl_size = 10;
            }
            prmacqkey_nls = new InnerRupayPRMACQKEY_NL[nl_size];
            for (int i = 0; i < nl_size; i++) {
                RupayPRMAcqKeyNonLegacyEntity nl_entity = srsc.getPrmAcqKeyNonLegacyEntities().get(i);

                InnerRupayPRMACQKEY_NL entity = new InnerRupayPRMACQKEY_NL();
                prmacqkey_nls[i] = entity;

                entity.keyIndex = nl_entity.getKeyIndex();
                System.arraycopy(nl_entity.getPRMacqKey(), 0, entity.PRMacqKey, 0, Math.min(nl_entity.getPRMacqKey().length, entity.PRMacqKey.length));
                System.arraycopy(nl_entity.getPRMacqKCV(), 0, entity.PRMacqKCV, 0, Math.min(nl_entity.getPRMacqKCV().length, entity.PRMacqKCV.length));

                LogUtils.debug("prmacqkey_nls keyIndex: {}", entity.keyIndex);
                LogUtils.debug("prmacqkey_nls PRMacqKey: {}", ByteUtils.byteArray2HexString(entity.PRMacqKey));
                LogUtils.debug("prmacqkey_nls PRMacqKCV: {}", ByteUtils.byteArray2HexString(entity.PRMacqKCV));
            }
        }

        LogUtils.debug("commParam serviceId: {}", ByteUtils.byteArray2HexString(commParam.serviceId));
        LogUtils.debug("commParam serviceQualifier: {}", ByteUtils.byteArray2HexString(commParam.serviceQualifier));
        LogUtils.debug("commParam serviceDataLen: {}", commParam.serviceDataLen);
        LogUtils.debug("commParam serviceData: {}", ByteUtils.byteArray2HexString(commParam.serviceData));
        LogUtils.debug("commParam PRMissKey: {}", ByteUtils.byteArray2HexString(commParam.PRMissKey));

        if (prmacqkey_l != null) {
            LogUtils.debug("prmacqkey_l PRMacqKey: {}", ByteUtils.byteArray2HexString(prmacqkey_l.PRMacqKey));
            LogUtils.debug("prmacqkey_l PRMacqKCVPermanent: {}", ByteUtils.byteArray2HexString(prmacqkey_l.PRMacqKCVPermanent));
            LogUtils.debug("prmacqkey_l PRMacqKCVTemporary: {}", ByteUtils.byteArray2HexString(prmacqkey_l.PRMacqKCVTemporary));
        }

        ret = mEmvCore.setRupayServiceParam(commParam, prmacqkey_l, prmacqkey_nls) == 1 ? 0 : -1;
        return ret;
    }

    @Override
    public void setRupayParameter(RupayParameterEntity para) {
        if (para != null) {
            mEmvCore.setRupayParameter(para.getCardUnlockFlag(), para.getForCertification());
        }
    }

    @Override
    public void setRupayForceOnline(boolean force) {
        EmvCore.setRupayForceOnline(force);
    }

    @Override
    public void contactlessAppendAidIntoKernelFirst(boolean appendIntoKernelFirst) {
        mEmvCore.setUserAppendContactlessAidFirst(appendIntoKernelFirst);
    }

    /**
     * Steps of a contactless transaction shown on an external reader's LEDs by
     * onUpdateExternalReaderLed.
     */
    enum CONTACTLESS_TRANSACTION_STATE {
        SEARCH_CARD, // 搜寻卡片状态
        READ_APPLICATION, // 读取应用状态
        PROCESSING, // 处理状态
        FINISH, // 完成状态
        ERROR // 错误状态
    }

    @Override
    public EmvContactlessCardTypeEnum getEmvContactlessCardType() {
        // Kernel card type 1 maps to a physical card and 2 to a mobile device; any other value
        // stays CARD_TYPE_NA.
        EmvContactlessCardTypeEnum result = EmvContactlessCardTypeEnum.CARD_TYPE_NA;
        int cardType = EmvCore.ctlsGetCardType();
        LogUtils.debug("getEmvContactlessCardType cardType: {}", cardType);
        switch (cardType) {
            case 1:
                result = EmvContactlessCardTypeEnum.CARD_TYPE_PHYSICALCARD;
                break;
            case 2:
                result = EmvContactlessCardTypeEnum.CARD_TYPE_MOBILE;
                break;
        }
        return result;
    }

    /**
     * Turns the SDK P2PE configuration into one native EmvP2PEConfiguration and pushes it with
     * setSredCfg. Returns 0 when the kernel returns 1, and -1 for a null configuration, a stored
     * key that is not found, a kernel failure or any exception, which is printed.
     */
    public int setEmvP2PEConfiguration(P2PEConfiguration pinP2PEConfiguration) {
        if (pinP2PEConfiguration == null) {
            return -1;
        }
        byte bAesDukptMode = (byte) pinP2PEConfiguration.getAlgTypeEnum().ordinal();
        int keyType = pinP2PEConfiguration.getKeySchemeModeEnum().ordinal();
        try {
            int keyArea = 1;
            int keyIndex = 0;
            // DUKPT indices below 10 use key area 0 as given; 10 and above use area 1 at index
            // minus 10, so 12 becomes area 1, index 2. Other key schemes look the key up by index
            // in the database and use its real index in area 1.
            if (pinP2PEConfiguration.getKeySchemeModeEnum() == P2PEKeySchemeModeEnum.DUKPT) {
                if (pinP2PEConfiguration.getKeyIndex() < 10) {
                    keyIndex = pinP2PEConfiguration.getKeyIndex();
                    keyArea = 0;
                } else {
                    keyIndex = (pinP2PEConfiguration.getKeyIndex()) - 10;
                    keyArea = 1;
                }
            } else {
                DBUtils dbUtils = new DBUtils();
                KeyBean keyBean = dbUtils.queryBymKeyIndex(pinP2PEConfiguration.getKeyIndex());
                dbUtils.close();
                if (keyBean == null) {
                    LogUtils.error("", "key not exist");
                    return -1;
                }
                keyIndex = keyBean.getTekRealIndex();
                keyArea = 1;

            }
            int algType = 0;
            // DES maps to algorithm 0 and all three AES sizes to 1.
            if (pinP2PEConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_DES) {
                algType = 0;
            } else if (pinP2PEConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES128) {
                algType = 1;
            } else if (pinP2PEConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES192) {
                algType = 1;
            } else if (pinP2PEConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES256) {
                algType = 1;
            }

            byte reqMode = 0;
            // For DUKPT with AES, the data-encryption mode gives request mode 5 and the both-usage
            // mode gives 7, any other mode leaves 0; DUKPT with DES sends the DUKPT mode ordinal;
            // non-DUKPT schemes always send 0.
            if (pinP2PEConfiguration.getKeySchemeModeEnum() == P2PEKeySchemeModeEnum.DUKPT) {
                if ((pinP2PEConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES128)
                        || (pinP2PEConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES192)
                        || (pinP2PEConfiguration.getAlgTypeEnum() == P2PEAlgTypeEnum.TYPE_AES256)) {
                    if (pinP2PEConfiguration.getDukptKeyModeEnum() == P2PEDukptModeEnum.AES_USAGE_DATA_ENC_MODE) {
                        reqMode = 5;
                    } else if (pinP2PEConfiguration.getDukptKeyModeEnum() == P2PEDukptModeEnum.AES_USAGE_DATA_BOTH_MODE) {
                        reqMode = 7;
                    }
                } else {
                    reqMode = (byte) pinP2PEConfiguration.getDukptKeyModeEnum().ordinal();
                }
            }
            int calcMode = pinP2PEConfiguration.getCalcModeEnum().ordinal();

            EmvP2PEConfiguration[] p2pecfg = new EmvP2PEConfiguration[1];
            p2pecfg[0] = new EmvP2PEConfiguration();

            p2pecfg[0].aesDukptMode = bAesDukptMode;
            p2pecfg[0].keyType = (byte) keyType;
            p2pecfg[0].keyArea = (byte) keyArea;
            p2pecfg[0].keyIndex = (byte) keyIndex;
            p2pecfg[0].algType = (byte) algType;
            p2pecfg[0].reqMode = reqMode;
            p2pecfg[0].cipherMode = (byte) calcMode;
            // Request modes 5 and 7 take a 16-byte IV, all others 8 bytes; an IV shorter than that
            // throws, which is caught and returns -1.
            if ((reqMode == 5) || (reqMode == 7)) {
                System.arraycopy(pinP2PEConfiguration.getIv(), 0, p2pecfg[0].piv, 0, 16);
            } else {
                System.arraycopy(pinP2PEConfiguration.getIv(), 0, p2pecfg[0].piv, 0, 8);
            }

            // Each padding block is filled only when its configuration is present; otherwise those
            // native fields keep their defaults. Padding modes are sent as enum ordinals.
            if (pinP2PEConfiguration.getEMVTrack2PaddingConfiguration() != null) {
                P2PEPaddingConfiguration emvTrack2PaddingConfiguration = pinP2PEConfiguration.getEMVTrack2PaddingConfiguration();
                p2pecfg[0].track2LeftAppendDataLen = (byte) emvTrack2PaddingConfiguration.getLeftAppendDataLen();
                p2pecfg[0].track2LeftAppendData = emvTrack2PaddingConfiguration.getLeftAppendData();

                p2pecfg[0].track2RightAppendDataLen = (byte) emvTrack2PaddingConfiguration.getRightAppendDataLen();
                p2pecfg[0].track2RightAppendData = emvTrack2PaddingConfiguration.getRightAppendData();

                p2pecfg[0].track2PaddingMode = (byte) emvTrack2PaddingConfiguration.getEncryptPaddingModeEnum().ordinal();
                p2pecfg[0].track2PaddingData = emvTrack2PaddingConfiguration.getEncryptPaddingCharacter();
            }

            if (pinP2PEConfiguration.getEMVTrack1PaddingConfiguration() != null) {
                P2PEPaddingConfiguration emvTrack1PaddingConfiguration = pinP2PEConfiguration.getEMVTrack1PaddingConfiguration();
                p2pecfg[0].track1LeftAppendDataLen = (byte) emvTrack1PaddingConfiguration.getLeftAppendDataLen();
                p2pecfg[0].track1LeftAppendData = emvTrack1PaddingConfiguration.getLeftAppendData();

                p2pecfg[0].track1RightAppendDataLen = (byte) emvTrack1PaddingConfiguration.getRightAppendDataLen();
                p2pecfg[0].track1RightAppendData = emvTrack1PaddingConfiguration.getRightAppendData();

                p2pecfg[0].track1PaddingMode = (byte) emvTrack1PaddingConfiguration.getEncryptPaddingModeEnum().ordinal();
                p2pecfg[0].track1PaddingData = emvTrack1PaddingConfiguration.getEncryptPaddingCharacter();
            }

            if (pinP2PEConfiguration.getEMVPanPaddingConfiguration() != null) {
                P2PEPaddingConfiguration emvPanPaddingConfiguration = pinP2PEConfiguration.getEMVPanPaddingConfiguration();
                p2pecfg[0].panLeftAppendDataLen = (byte) emvPanPaddingConfiguration.getLeftAppendDataLen();
                p2pecfg[0].panLeftAppendData = emvPanPaddingConfiguration.getLeftAppendData();

                p2pecfg[0].panRightAppendDataLen = (byte) emvPanPaddingConfiguration.getRightAppendDataLen();
                p2pecfg[0].panRightAppendData = emvPanPaddingConfiguration.getRightAppendData();

                p2pecfg[0].panPaddingMode = (byte) emvPanPaddingConfiguration.getEncryptPaddingModeEnum().ordinal();
                p2pecfg[0].panPaddingData = emvPanPaddingConfiguration.getEncryptPaddingCharacter();
            }

            // Expiry handling is sent as an ordinal, the PAN mask lengths as bytes, and sredMode
            // is fixed at 1.
            p2pecfg[0].bExpirationEnc = (byte) pinP2PEConfiguration.getExpiredDateMode().ordinal();
            p2pecfg[0].cardNoTopLen = (byte) pinP2PEConfiguration.getPreLenPanMask();
            p2pecfg[0].cardNoLastLen = (byte) pinP2PEConfiguration.getSufLenPanMask();
            p2pecfg[0].sredMode = (byte) 1;

            LogUtils.debug("", p2pecfg[0].aesDukptMode);
            LogUtils.debug("setEmvP2PEConfiguration keyType: {}", p2pecfg[0].keyType);
            LogUtils.debug("setEmvP2PEConfiguration keyArea: {}", p2pecfg[0].keyArea);
            LogUtils.debug("setEmvP2PEConfiguration keyIndex: {}", p2pecfg[0].keyIndex);
            LogUtils.debug("", p2pecfg[0].algType);
            LogUtils.debug("setEmvP2PEConfiguration reqMode: {}", p2pecfg[0].reqMode);
            LogUtils.debug("setEmvP2PEConfiguration calcMode: {}", p2pecfg[0].cipherMode);
            LogUtils.debug("", ByteUtils.byteArray2HexString(p2pecfg[0].piv));
            LogUtils.debug("setEmvP2PEConfiguration track2LeftAppendDataLen: {}", p2pecfg[0].track2LeftAppendDataLen);
            LogUtils.debug("setEmvP2PEConfiguration track2LeftAppendData: {}", ByteUtils.byteArray2HexString(p2pecfg[0].track2LeftAppendData));
            LogUtils.debug("setEmvP2PEConfiguration track2RightAppendDataLen: {}", p2pecfg[0].track2RightAppendDataLen);
            LogUtils.debug("setEmvP2PEConfiguration track2RightAppendData: {}", ByteUtils.byteArray2HexString(p2pecfg[0].track2RightAppendData));
            LogUtils.debug("setEmvP2PEConfiguration track2PaddingMode: {}", p2pecfg[0].track2PaddingMode);
            LogUtils.debug("setEmvP2PEConfiguration track2PaddingData: {}", p2pecfg[0].track2PaddingData);

            LogUtils.debug("setEmvP2PEConfiguration track1LeftAppendDataLen: {}", p2pecfg[0].track1LeftAppendDataLen);
            LogUtils.debug("setEmvP2PEConfiguration track1LeftAppendData: {}", ByteUtils.byteArray2HexString(p2pecfg[0].track1LeftAppendData));
            LogUtils.debug("setEmvP2PEConfiguration track1RightAppendDataLen: {}", p2pecfg[0].track1RightAppendDataLen);
            LogUtils.debug("setEmvP2PEConfiguration track1RightAppendData: {}", ByteUtils.byteArray2HexString(p2pecfg[0].track1RightAppendData));
            LogUtils.debug("setEmvP2PEConfiguration track1PaddingMode: {}", p2pecfg[0].track1PaddingMode);
            LogUtils.debug("setEmvP2PEConfiguration track1PaddingData: {}", p2pecfg[0].track1PaddingData);

            LogUtils.debug("setEmvP2PEConfiguration panLeftAppendDataLen: {}", p2pecfg[0].panLeftAppendDataLen);
            LogUtils.debug("setEmvP2PEConfiguration panLeftAppendData: {}", ByteUtils.byteArray2HexString(p2pecfg[0].panLeftAppendData));
            LogUtils.debug("setEmvP2PEConfiguration panRightAppendDataLen: {}", p2pecfg[0].panRightAppendDataLen);
            LogUtils.debug("setEmvP2PEConfiguration panRightAppendData: {}", ByteUtils.byteArray2HexString(p2pecfg[0].panRightAppendData));
            LogUtils.debug("setEmvP2PEConfiguration panPaddingMode: {}", p2pecfg[0].panPaddingMode);
            LogUtils.debug("setEmvP2PEConfiguration panPaddingData: {}", p2pecfg[0].panPaddingData);

            LogUtils.debug("setEmvP2PEConfiguration cardNoTopLen: {}", p2pecfg[0].cardNoTopLen);
            LogUtils.debug("setEmvP2PEConfiguration cardNoLastLen: {}", p2pecfg[0].cardNoLastLen);
            LogUtils.debug("setEmvP2PEConfiguration bExpirationEnc: {}", p2pecfg[0].bExpirationEnc);

            return mEmvCore.setSredCfg(p2pecfg) == 1 ? 0 : -1;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns null when the entity or its rules are missing, when P2PE mode is off, or when
     * building or the kernel call throws; otherwise the kernel's cipher text is returned
     * unchanged.
     */
    @Override
    public byte[] P2PEGetCustomizedCipherText(P2PECustomizedEncryptionEntity pinP2PECustomizedEncryptionEntity) {
        if (pinP2PECustomizedEncryptionEntity == null || pinP2PECustomizedEncryptionEntity.getDataEncryptionRules() == null) {
            return null;
        }

        if (!P2PEUtils.isP2PEMode()) {
            LogUtils.debug("=========P2PEGetCustomizedCipherText Do not support P2PE==========");
            return null;
        }
        try {
            EmvP2PECustomConfiguration[] customP2pecfg = new EmvP2PECustomConfiguration[1];
            customP2pecfg[0] = new EmvP2PECustomConfiguration();
            customP2pecfg[0].setEncryptPaddingMode((byte) pinP2PECustomizedEncryptionEntity.getEncryptPaddingModeEnum().ordinal());
            customP2pecfg[0].setEncryptPaddingCharacter(pinP2PECustomizedEncryptionEntity.getEncryptPaddingCharacter());
            customP2pecfg[0].setDataEncryptionRules(pinP2PECustomizedEncryptionEntity.getDataEncryptionRules());
            LogUtils.debug("P2PEGetCustomizedCipherText getDataEncryptionRules: {}", ByteUtils.byteArray2HexString(customP2pecfg[0].getDataEncryptionRules()));
            LogUtils.debug("P2PEGetCustomizedCipherText getEncryptPaddingModeEnum: {}", customP2pecfg[0].getEncryptPaddingMode());
            LogUtils.debug("P2PEGetCustomizedCipherText getEncryptPaddingCharacter: {}", customP2pecfg[0].getEncryptPaddingCharacter());
            return mEmvCore.getSredCustomizedCipherText(customP2pecfg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Kernel CVM codes 0 to 10 map to the listed values; any other code stays EMV_CVMR_NA.
     */
    private EmvCvmResultEnum getSdkEmvCvmResultEnum() {
        EmvCvmResultEnum result = EmvCvmResultEnum.EMV_CVMR_NA;
        switch (mEmvCore.getEmvContactlessCvmResult()) {
            case 0:
                result = EmvCvmResultEnum.EMV_CVMR_NA;
                break;
            case 1:
                result = EmvCvmResultEnum.EMV_CVMR_NOCVM;
                break;
            case 2:
                result = EmvCvmResultEnum.EMV_CVMR_SIGNATURE;
                break;
            case 3:
                result = EmvCvmResultEnum.EMV_CVMR_ONLINEPIN;
                break;
            case 4:
                result = EmvCvmResultEnum.EMV_CVMR_CONFVERIFIED;
                break;
            case 5:
                result = EmvCvmResultEnum.EMV_CVMR_CDCVM;
                break;
            case 6:
                result = EmvCvmResultEnum.EMV_CVMR_OFFLINEPIN_PLAINTEXT;
                break;
            case 7:
                result = EmvCvmResultEnum.EMV_CVMR_OFFLINEPIN_ENCIPHER;
                break;
            case 8:
                result = EmvCvmResultEnum.EMV_CVMR_OFFLINEPIN_PLAINTEXT_SIGNATURE;
                break;
            case 9:
                result = EmvCvmResultEnum.EMV_CVMR_OFFLINEPIN_ENCIPHER_SIGNATURE;
                break;
            case 10:
                result = EmvCvmResultEnum.EMV_CVMR_SKIP_CVM;
                break;
        }
        LogUtils.debug("getEmvContactlessCvmResultEnum {}", result);
        return result;
    }

    /**
     * Returns at once for the built-in reader. Each state lights more LEDs: SEARCH_CARD blue,
     * READ_APPLICATION adds green, PROCESSING adds yellow, FINISH adds red. ERROR has no case, so
     * all four are switched off. After FINISH the calling thread waits 350 ms and then switches
     * every LED off.
     */
    private void onUpdateExternalReaderLed(CONTACTLESS_TRANSACTION_STATE status) {
        LogUtils.debug("onUpdateLed state{}", status);
        if (mReaderTypeEnum == ReaderTypeEnum.INNER) return;
        boolean red = false;
        boolean green = false;
        boolean yellow = false;
        boolean blue = false;
        switch (status) {
            case SEARCH_CARD:
                blue = true;
                break;
            case READ_APPLICATION:
                blue = green = true;
                break;
            case PROCESSING:
                blue = green = yellow = true;
                break;
            case FINISH:
                blue = green = yellow = red = true;
                break;
        }

        extPinPad.setLedLight(blue, green, yellow, red);
        if (status == CONTACTLESS_TRANSACTION_STATE.FINISH) {
            turnOffLedAfterTransactionSuccess();
        }
    }

    /**
     * Sleeps on the calling thread, the EMV handler thread when reached from emvListenerDeal, so
     * the next event waits 350 ms; an interrupt is printed and the LEDs are switched off anyway.
     */
    private void turnOffLedAfterTransactionSuccess() {
        try {
            Thread.sleep(350);
        } catch (Exception e) {
            e.printStackTrace();
        }
        extPinPad.setLedLight(false, false, false, false);
    }

    /**
     * Only an OUTER reader beeps: a long beep marks card removal and a short one an error result
     * from emvProcess.
     */
    private void externalReaderBeep(boolean longBeep) {
        if (mReaderTypeEnum == ReaderTypeEnum.OUTER)
            extPinPad.beep(longBeep);
    }
}
