/*
 * Adapts the EmvL2 kernel to the EmvHandler interface. It loads AID, CAPK and dynamic reader-limit
 * parameters, runs card transactions, reads card logs and the electronic-cash balance, and reads
 * or writes kernel TLV data. Flow work is posted to a single HandlerThread. The kernel reports
 * each interaction through mEmvL2ProcessListener, which packs it into a Bean and hands it to
 * emvListenerDeal, and emvListenerDeal passes it on to the caller's OnEmvProcessListener. The
 * caller answers through the onSet*Response methods, which share per-run state with the posted
 * work: mIsRf, mIsCancel, the listener and the amount and limit used for the small-amount PIN
 * check. Card power is switched on before each flow and off when emvListenerDeal delivers a finish
 * or a cancel.
 */
package com.dorvovan.oaf.apiv3.emv;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.FileUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.common.TlvUtils;
import com.dorvovan.libpboc.DynamicReaderLimit;
import com.dorvovan.libpboc.EmvL2;
import com.dorvovan.libpboc.EmvTransData;
import com.dorvovan.libpboc.callback.AppInfo;
import com.dorvovan.libpboc.callback.CandidateAppInfo;
import com.dorvovan.libpboc.callback.CerInfo;
import com.dorvovan.libpboc.callback.ConfirmCardNoInfo;
import com.dorvovan.libpboc.callback.InputPwdInfo;
import com.dorvovan.libpboc.callback.ReadCardAgainInfo;
import com.dorvovan.oaf.apiv3.card.cpu.PowerOnStatusKeeper;
import com.dorvovan.oaf.apiv3.device.reader.CardInfoEntity;
import com.dorvovan.oaf.apiv3.device.reader.CardSlotTypeEnum;
import com.dorvovan.oaf.apiv3.device.reader.ExternalReader;
import com.dorvovan.oaf.apiv3.device.reader.ReaderTypeEnum;
import com.dorvovan.oaf.apiv3.device.reader.TrackUtils;
import com.dorvovan.oaf.apiv3.hsm.p2pe.P2PEConfiguration;
import com.xinguodu.ddiinterface.Ddi;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

class EmvHandlerImpl implements EmvHandler {

    private final String TAG = "EmvService";
    private static final String EMV_FOLDER = "";
    /**
     * Listener for the current run. Each posted run replaces it. emvProcessForceCancel sets it to
     * null, and emvListenerDeal then drops every later event.
     */
    private OnEmvProcessListener mEmvProcessListener;
    private EmvL2 mEmvL2;
    private Context mContext;
    /**
     * Bound to the "EmvThread" looper, so posted runs execute one at a time in the order they were
     * posted.
     */
    private final Handler mHandler;
    /**
     * True when the current run uses the contactless channel. powerOn, powerOff, the PIN-free
     * check and getEmvCardDataInfo choose their path by it, so it describes whichever run last set
     * it.
     */
    private boolean mIsRf;
    /**
     * Electronic-cash flag of the current transaction. emvResultMapper uses it to pick between the
     * two decline codes.
     */
    private boolean mIsEc;
    /**
     * Set by either cancel method from any thread. Every kernel callback checks it, and so does
     * emvListenerDeal, so a cancelled run turns each pending request into a refusal.
     */
    private boolean mIsCancel;
    /**
     * Set only by initReader. Until then it is null, and powerOff takes the built-in reader path.
     */
    private ReaderTypeEnum mReaderTypeEnum;
    private ExternalReader mExternalReader;
    /**
     * Reset to false at the start of emvProcess, then set from the transaction entity in
     * innerEmvTransDataMapper.
     */
    private boolean mIsSupportUnionPayConactlessQps = false;
    /**
     * Amount as a 12-digit zero-padded string, for example "000000001500". It is written by
     * innerEmvTransDataMapper and by onSetRequestAmountResponse, and compared with the limit in
     * judgeUnionPayContactlessQpsFreePwd.
     */
    private String mTransAmount;
    /**
     * Twelve zeros is the reset value. With it, only a zero amount passes the string comparison in
     * judgeUnionPayContactlessQpsFreePwd.
     */
    private String mUnionPayConactlessQpsLimit = "000000000000";
    private P2PEConfiguration securityConfiguration = null;
    private boolean isP2PE = false;


    /**
     * Receives the kernel's interactive requests during emvProcessFlow1. When the run is
     * cancelled, each callback answers the kernel at once with a refusal value, so the kernel is
     * not left waiting. Otherwise the callback wraps the request in a Bean for emvListenerDeal.
     * The caller must later answer through the matching onSet*Response method.
     */
    private EmvL2.OnEmvL2Listener mEmvL2ProcessListener = new EmvL2.OnEmvL2Listener() {

        @Override
        public void onRequestAmount() {

            LogUtils.info("call onRequestAmount");
            // On cancel a null amount is returned to the kernel, and the listener is never asked.
            if (mIsCancel) {
                mEmvL2.onSetRequestAmountResponse(null);
                return;
            }
            Bean bean = new Bean();
            bean.event = LocalEvent.REQUEST_AMOUNT;
            emvListenerDeal(bean, mEmvProcessListener);
        }

        @Override
        public void onSelApp(AppInfo appInfo) {
            LogUtils.info("");
            // The value -1 is the reply for no selection. The kernel gets it directly when the run
            // is cancelled.
            if (mIsCancel) {
                mEmvL2.onSetSelAppResponse(-1);
                return;
            }
            List<CandidateAppInfo> originalAppInfo = appInfo.getAppInfoList();
            List<CandidateAppInfoEntity> newAppInfo = new ArrayList<>();
            // Each kernel CandidateAppInfo is copied field by field into a CandidateAppInfoEntity.
            // The caller sees the same order as the kernel list, so an index in that list can be
            // given back through onSetSelAppResponse.
            for (CandidateAppInfo originalInfo : originalAppInfo) {
                CandidateAppInfoEntity newInfo = new CandidateAppInfoEntity();
                newInfo.aid = originalInfo.getAid();
                newInfo.icti = originalInfo.getIcti();
                newInfo.langPrefer = originalInfo.getLangPrefer();
                newInfo.priority = originalInfo.getPriority();
                newInfo.preferName = originalInfo.getPreferName();
                newAppInfo.add(newInfo);
            }

            Bean bean = new Bean();
            bean.event = LocalEvent.SELECT_APP;
            bean.appNameList = appInfo.getAppNameList();
            bean.appInfoList = newAppInfo;
            bean.isFirstSelect = appInfo.isFirstSelect();
            emvListenerDeal(bean, mEmvProcessListener);
        }

        @Override
        public void onConfirmEcSwitch() {

            LogUtils.info("call onConfirmEcSwitch");
            if (mIsCancel) {
                mEmvL2.onSetConfirmEcSwitchResponse(false);
                return;
            }
            Bean bean = new Bean();
            bean.event = LocalEvent.CONFIRM_EC_SWITCH;
            emvListenerDeal(bean, mEmvProcessListener);
        }

        @Override
        public void onConfirmCardNo(ConfirmCardNoInfo confirmCardNoInfo) {
            LogUtils.info("call onConfirmCardNo");
            if (mIsCancel) {
                mEmvL2.onSetConfirmCardNoResponse(false);
                return;
            }
            // The card data entity is filled by reflection, and each field's accessibility is
            // switched back off after it is set. Service code and expiry are taken from the same
            // track 2 string. If a field lookup or write fails, the exception is only printed, no
            // CONFIRM_CARD_NO event is raised, and the kernel gets no answer from this method.
            Field setAccessibleField;
            try {
                CardInfoEntity cardInfo = new CardInfoEntity();

                // 主账号
                Field mainAccountField = CardInfoEntity.class.getDeclaredField("cardNo");
                mainAccountField.setAccessible(true);
                mainAccountField.set(cardInfo, confirmCardNoInfo.getCardNo());
                mainAccountField.setAccessible(false);
                String Asn = getTk2();
                setAccessibleField = CardInfoEntity.class.getDeclaredField("");
                setAccessibleField.setAccessible(true);
                setAccessibleField.set(cardInfo, Asn);
                setAccessibleField.setAccessible(false);
                setAccessibleField = CardInfoEntity.class.getDeclaredField("");
                setAccessibleField.setAccessible(true);
                setAccessibleField.set(cardInfo, getCardSn());
                setAccessibleField.setAccessible(false);
                // 服务码
                setAccessibleField = CardInfoEntity.class.getDeclaredField("serviceCode");
                setAccessibleField.setAccessible(true);
                setAccessibleField.set(cardInfo, TrackUtils.getServiceCode(Asn));
                setAccessibleField.setAccessible(false);
                // 失效期
                setAccessibleField = CardInfoEntity.class.getDeclaredField("expiredDate");
                setAccessibleField.setAccessible(true);
                setAccessibleField.set(cardInfo, TrackUtils.getExpiredDate(Asn));
                setAccessibleField.setAccessible(false);
                setAccessibleField = CardInfoEntity.class.getDeclaredField("");
                setAccessibleField.setAccessible(true);
                setAccessibleField.set(cardInfo, true);
                setAccessibleField.setAccessible(false);

                Bean bean = new Bean();
                bean.event = LocalEvent.CONFIRM_CARD_NO;
                bean.cardInfo = cardInfo;
                emvListenerDeal(bean, mEmvProcessListener);
            } catch (IllegalAccessException | NoSuchFieldException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCardHolderInputPin(InputPwdInfo inputPwdInfo) {

            LogUtils.info("call onCardHolderInputPin");
            if (mIsCancel) {
                mEmvL2.onSetPinInputResponse(false, false);
                return;
            }
            // When the contactless small-amount rules allow it, the kernel is told the PIN step
            // succeeded (true, true), and the listener never sees a PIN request.
            if (judgeUnionPayContactlessQpsFreePwd()) {
                mEmvL2.onSetPinInputResponse(true, true);
                return;
            }

            Bean bean = new Bean();
            bean.event = LocalEvent.REQUEST_INPUT_PIN;
            // An ICC encryption way of 0 is reported as an online PIN. Any other value is reported
            // as an offline PIN, with the card's remaining try count.
            bean.isOnlinePin = inputPwdInfo.getIccEncryptWay() == 0;
            bean.leftTimes = inputPwdInfo.getPinTryCount();
            emvListenerDeal(bean, mEmvProcessListener);
        }

        @Override
        public void onCertVerify(CerInfo cerInfo) {

            LogUtils.info("call onCertVerify");
            if (mIsCancel) {
                mEmvL2.onSetCertVerifyResponse(false);
                return;
            }
            Bean bean = new Bean();
            bean.event = LocalEvent.CONFIRM_CERT;
            bean.certName = cerInfo.getCerName();
            bean.certInfo = cerInfo.getCerNo();
            emvListenerDeal(bean, mEmvProcessListener);
        }

        @Override
        public void onReadCardAgain(ReadCardAgainInfo readCardAgainInfo) {

            LogUtils.info("call onReadCardAgain");
            if (mIsCancel) {
                mEmvL2.onSetReadCardAgainResponse(false);
                return;
            }
            Bean bean = new Bean();
            bean.event = LocalEvent.READ_CARD_AGAIN;
            // The kernel's read-again mode is carried in the Bean, but emvListenerDeal only calls
            // onReadCardAgain without it.
            bean.readCardAgainMode = readCardAgainInfo.getMode();
            emvListenerDeal(bean, mEmvProcessListener);
        }

        @Override
        public void onAfterFinalSelectedApp() {

            LogUtils.info("call onAfterFinalSelectedApp");
            if (mIsCancel) {
                mEmvL2.onSetAfterFinalSelectedAppResponse(false);
                return;
            }
            Bean bean = new Bean();
            bean.event = LocalEvent.AFTER_FINAL_SELECTED_APP;
            emvListenerDeal(bean, mEmvProcessListener);
        }

        @Override
        public void onPrompt(int promptId) {

            // The numeric prompt id travels unchanged to emvListenerDeal, which turns ids 0 to 3
            // into PromptEnum values.
            LogUtils.info("call onPrompt");
            if (mIsCancel) {
                mEmvL2.onSetPromptResponse(false);
                return;
            }
            Bean bean = new Bean();
            bean.event = LocalEvent.PROMPT;
            bean.prompt = promptId;
            emvListenerDeal(bean, mEmvProcessListener);
        }

        @Override
        public void onRemoveCard() {

            LogUtils.info("call onRemoveCard");
            if (mIsCancel) {
                // Cancel answers the removal request directly. This response carries no value.
                mEmvL2.onSetRemoveCardResponse();
                return;
            }
            Bean bean = new Bean();
            bean.event = LocalEvent.REMOVE_CARD;
            emvListenerDeal(bean, mEmvProcessListener);
        }
    };

    /**
     * Runs first from the public constructor. The kernel's init is posted before anything else, so
     * it executes ahead of setAppId and every later flow on the same looper.
     */
    private EmvHandlerImpl() {

        mEmvL2 = EmvL2.getInstance();
        // Priority -10 is passed as the thread's Android process priority.
        HandlerThread handlerThread = new HandlerThread("EmvThread", -10);
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mEmvL2.init();
            }
        });
    }

    /**
     * Rejects an empty appId at once. The parameter folder is chosen later, on the handler thread,
     * after the kernel init.
     */
    EmvHandlerImpl(final Context context, final String appId) {

        this();
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId can not be empty");
        }
        mContext = context;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appId)) {
                    String emvFolder = context.getFilesDir().getAbsolutePath() + File.separator + EMV_FOLDER + File.separator + "common" + File.separator;
                    mEmvL2.setAppId(emvFolder);
                    LogUtils.debug("emv param path {}", emvFolder);
                } else if (appId.contains(File.separator)) {
                    mEmvL2.setAppId(appId);
                    LogUtils.debug("emv param path {}", appId);
                } else {
                    // A bare appId names a folder under the app's files directory. If a folder of
                    // that name exists on external storage, it is first moved into the files
                    // directory, and the kernel is then pointed at the files-directory path.
                    String oldEmvFolder = context.getFilesDir().getAbsolutePath() + File.separator + EMV_FOLDER + File.separator + appId + File.separator;
                    String newEmvFolder = Environment.getExternalStorageDirectory().getPath() + File.separator + EMV_FOLDER + File.separator + appId + File.separator;
                    if (FileUtils.isFileExists(newEmvFolder)) {
                        FileUtils.moveDir(newEmvFolder, oldEmvFolder);
                    }
                    mEmvL2.setAppId(oldEmvFolder);
                    LogUtils.debug("emv param path {}", oldEmvFolder);
                }
            }
        });
    }

    /**
     * Central dispatch from kernel events to the caller's listener. With no listener it does
     * nothing, which means no card power-off either. A cancelled run turns any event into
     * onFinish(-8020), the same code emvResultMapper gives kernel results -311 and -210, after
     * clearing user-set tags and before powering off.
     */
    private void emvListenerDeal(Bean bean, OnEmvProcessListener listener) {

        if (listener == null) {
            return;
        }

        if (mIsCancel) {
            mEmvL2.initUserSetTag();
            listener.onFinish(-8020, null);
            powerOff();
            return;
        }

        switch (bean.event) {
            case REQUEST_AMOUNT:
                listener.onRequestAmount();
                break;
            case SELECT_APP:
                listener.onSelApp(bean.appNameList, bean.appInfoList, bean.isFirstSelect);
                break;
            case CONFIRM_EC_SWITCH:
                listener.onConfirmEcSwitch();
                break;
            case CONFIRM_CARD_NO:
                listener.onConfirmCardNo(bean.cardInfo);
                break;
            case REQUEST_INPUT_PIN:
                listener.onCardHolderInputPin(bean.isOnlinePin, bean.leftTimes);
                break;
            case CONFIRM_CERT:
                listener.onCertVerify(bean.certName, bean.certInfo);
                break;
            case REQUEST_ONLINE:
                listener.onOnlineProc();
                break;
            // The card is powered off before the listener is told to present it again.
            // onSetReadCardAgainResponse powers it back on before answering the kernel.
            case READ_CARD_AGAIN:
                powerOff();
                listener.onReadCardAgain();
                break;
            case AFTER_FINAL_SELECTED_APP:
                listener.onAfterFinalSelectedApp();
                break;
            // onFinish runs while the card is still powered. powerOff follows it, so the listener
            // can still read the card inside the callback.
            case PROCESS_FINISH:
                //在结束交易前，清除用户临时设置的TLV项
                mEmvL2.initUserSetTag();
                listener.onFinish(bean.retCode, bean.entity);
                powerOff();
                break;
            case PROMPT:
                // Ids 0 to 3 map to the four PromptEnum values. Any other id reaches the listener
                // as a null PromptEnum.
                PromptEnum promptEnum = null;
                switch (bean.prompt) {
                    case 0:
                        promptEnum = PromptEnum.APP_SELECTION_IS_NOT_ACCEPTED;
                        break;
                    case 1:
                        promptEnum = PromptEnum.OFFLINE_PIN_INCORRECT;
                        break;
                    case 2:
                        promptEnum = PromptEnum.OFFLINE_PIN_CORRECT;
                        break;
                    case 3:
                        promptEnum = PromptEnum.OFFLINE_PIN_INCORRECT_TRY_AGAIN;
                        break;
                    default:
                        break;
                }
                listener.onPrompt(promptEnum);
                break;
            case REMOVE_CARD:
                listener.onRemoveCard();
                break;
        }
    }

    /**
     * Reads tag 57, the track 2 data, from the kernel and returns it as uppercase hex, or null
     * when the kernel has none.
     */
    private String getTk2() {
        byte[] tk2 = getTlv(new byte[]{(byte) 0x57}, EmvDataSourceEnum.FROM_KERNEL);
        String result = null;
        if (tk2 != null) {  //第二磁道数据
            result = ByteUtils.byteArray2HexString(tk2).toUpperCase();
            if (result.endsWith("")) {
                result = result.substring(0, result.length() - 1);
            }
        }
        return result;
    }

    /**
     * Returns the kernel value as uppercase hex, or null when getTlv returns nothing.
     */
    private String getCardSn() {

        byte[] csn = getTlv(new byte[]{}, EmvDataSourceEnum.FROM_KERNEL);
        return csn == null ? null : ByteUtils.byteArray2HexString(csn).toUpperCase();
    }

    /**
     * Powers the card on only if PowerOnStatusKeeper says the slot is off, and records success
     * there, so repeated calls skip the hardware. Contactless uses RF activation. Contact powers
     * on slot 0, with a 64-byte buffer for the reset answer. A driver result of 0 means success.
     */
    private boolean powerOn() {

        boolean isSuccess;
        if (mIsRf) {
            // An already active contactless card counts as success without touching the driver.
            if (!PowerOnStatusKeeper.getInstance().isPowerOn(CardSlotTypeEnum.RF)) {
                LogUtils.debug("卡片未激活，自动激活");
                int result = Ddi.ddi_rf_activate();
                LogUtils.debug("", result != 0 ? "" : "");
                LogUtils.debug("ddi_rf_activate{}", result);
                if (result == 0) {
                    PowerOnStatusKeeper.getInstance().setStatus(CardSlotTypeEnum.RF, true);
                }
                isSuccess = result == 0;
            } else {
                isSuccess = true;
                LogUtils.debug("");
            }
        } else {
            if (!PowerOnStatusKeeper.getInstance().isPowerOn(CardSlotTypeEnum.ICC1)) {
                LogUtils.debug("卡片未上电，自动上电");
                // The reset data is only logged. The buffer size bounds what the driver may write.
                byte[] resetData = new byte[64];
                int result = Ddi.ddi_iccpsam_poweron(0, resetData);
                LogUtils.debug("", result != 0 ? "" : "");
                LogUtils.debug("", result);
                LogUtils.debug("", ByteUtils.byteArray2HexString(resetData));
                isSuccess = result == 0;
                if (result == 0) {
                    PowerOnStatusKeeper.getInstance().setStatus(CardSlotTypeEnum.ICC1, true);
                }
            } else {
                isSuccess = true;
            }
        }
        return isSuccess;
    }

    /**
     * Mirrors powerOn. With an external reader the contactless card is switched off through
     * ExternalReader. Otherwise the built-in RF field goes through remove, power-off and close in
     * that order. The keeper is marked off in every branch, so the next powerOn re-activates the
     * card.
     */
    private void powerOff() {

        if (mIsRf) {
            LogUtils.debug("");
            // mExternalReader is used only on the OUTER path, so initReader must have run with
            // OUTER before a contactless flow ends on an external reader.
            if (mReaderTypeEnum == ReaderTypeEnum.OUTER) {
                mExternalReader.powerOff();
            } else {
                Ddi.ddi_rf_remove();
                Ddi.ddi_rf_poweroff();
                Ddi.ddi_rf_close();
            }
            PowerOnStatusKeeper.getInstance().setStatus(CardSlotTypeEnum.RF, false);
        } else {
            Ddi.ddi_iccpsam_poweroff(0);
            Ddi.ddi_iccpsam_close(0);
            PowerOnStatusKeeper.getInstance().setStatus(CardSlotTypeEnum.ICC1, false);
        }
    }

    /**
     * Returns -2 for a null listener or null data. Otherwise it posts the whole transaction and
     * returns 0 at once. The outcome arrives later through the listener, as onOnlineProc or
     * onFinish.
     */
    @Override
    public int emvProcess(final EmvTransDataEntity emvTransData, final OnEmvProcessListener listener) {

        LogUtils.info("call emvProcess");
        if (listener == null || emvTransData == null) {
            return -2;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Per-run state is reset before innerEmvTransDataMapper runs, so the entity's QPS
                // support and limit override these defaults and no value carries over from an
                // earlier run.
                mEmvProcessListener = listener;
                mIsCancel = false;
                mIsSupportUnionPayConactlessQps = false;
                mUnionPayConactlessQpsLimit = "000000000000";
                mIsRf = emvTransData.getChannelType() == EmvChannelTypeEnum.FROM_PICC;
                mIsEc = emvTransData.isSupportEC();
                // The QPASS flow type changes how emvResultMapper reports declines and online
                // requests.
                boolean isFastFlow = emvTransData.getProcType() == EmvTransFlowEnum.QPASS;
                securityConfiguration = emvTransData.getSecurityConfiguration();

                // 设置境外Paywave小额免密限额
                setPaywavePassProcessRestrict(emvTransData);

                // A power-on failure ends the run with -8014, the same code emvResultMapper gives
                // kernel results -314 and -213, without starting the kernel.
                if (!powerOn()) {
                    Bean bean = new Bean();
                    bean.event = LocalEvent.PROCESS_FINISH;
                    bean.retCode = -8014;
                    bean.entity = null;
                    emvListenerDeal(bean, mEmvProcessListener);
                    return;
                }

                // The contact flow runs with the driver timeout raised to 120000. It is set to
                // 30000 afterwards, whatever the flow returned.
                if (EmvChannelTypeEnum.FROM_ICC.equals(emvTransData.getChannelType())) {
                    Ddi.ddi_sys_set_timeout(120000);
                }
                // The first flow call hands the mapped transaction data and the callback adapter
                // to the kernel. Its int result is then mapped to this API's codes.
                int result = mEmvL2.emvProcessFlow1(innerEmvTransDataMapper(emvTransData), mEmvL2ProcessListener);
                if (EmvChannelTypeEnum.FROM_ICC.equals(emvTransData.getChannelType())) {
                    Ddi.ddi_sys_set_timeout(30000);
                }

                result = emvResultMapper(result, mIsEc, isFastFlow);

                // A mapped -8019 comes from kernel results 203 or 303 when the QPASS-and-UnionPay
                // exception does not apply, and it asks the caller to go online. Every other code
                // ends the run with onFinish.
                if (result == -8019) {
                    Bean bean = new Bean();
                    bean.event = LocalEvent.REQUEST_ONLINE;
                    emvListenerDeal(bean, mEmvProcessListener);
                } else {
                    Bean bean = new Bean();
                    bean.event = LocalEvent.PROCESS_FINISH;
                    bean.retCode = result;
                    bean.entity = null;
                    emvListenerDeal(bean, mEmvProcessListener);
                }
            }
        });
        // The returned 0 means only that the run was queued.
        return 0;

    }

    /**
     * Flags the run and asks the kernel to stop. The listener stays set, so it still receives
     * onFinish(-8020) through emvListenerDeal.
     */
    @Override
    public void emvProcessCancel() {
        LogUtils.info("call emvProcessCancel");
        mIsCancel = true;
        mEmvL2.cancelTransaction();
    }

    /**
     * Also drops the listener, so the caller receives no further events, including no final
     * onFinish.
     */
    @Override
    public void emvProcessForceCancel() {

        LogUtils.info("call emvProcessCancel");
        mIsCancel = true;
        mEmvProcessListener = null;
        mEmvL2.cancelTransaction();
    }

    /**
     * Passes the whole array with its length to the kernel. Returns -2 for null and otherwise 0,
     * whatever the kernel does.
     */
    @Override
    public int initTermConfig(byte[] appData) {
        LogUtils.info("call initTermConfig");
        if (appData == null) {
            return -2;
        }
        mEmvL2.setTerminalAttribute(appData, appData.length);
        return 0;
    }

    /**
     * Accepts raw TLV bytes, AidEntity objects or hex strings, mixed in one list. Entries are
     * loaded one by one. An unsupported type returns -2, and a kernel result other than 1 returns
     * -1. Entries loaded before the failing one stay in the kernel. The method is synchronized
     * with the other AID and CAPK methods.
     */
    @Override
    public synchronized <T> int setAidParaList(List<T> aidParaList) {

        LogUtils.info("call setAidParaList");
        if (aidParaList == null || aidParaList.size() == 0) {
            return -2;
        }
        for (T aidPara : aidParaList) {
            int result;
            byte[] buf;
            if (aidPara instanceof byte[]) {
                buf = (byte[]) aidPara;
            } else if (aidPara instanceof AidEntity) {
                buf = ByteUtils.hexString2ByteArray(aidEntityToTlv((AidEntity) aidPara));
            } else if (aidPara instanceof String) {
                buf = ByteUtils.hexString2ByteArray((String) aidPara);
            } else {
                return -2;
            }
            result = mEmvL2.setAid(buf, buf.length);

            if (result != 1) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * Builds the AID parameter record the kernel expects. Each field is wrapped by
     * TlvUtils.getTLVData, converted to hex and appended, and the result is uppercased so it can
     * be turned back into bytes.
     */
    private String aidEntityToTlv(AidEntity aidEntity) {

        StringBuilder strAid = new StringBuilder();
        strAid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(aidEntity.getAid()))));
        // One-byte fields are cast to byte, so only the low 8 bits of the int reach the record.
        // For example, 0x1FF becomes FF.
        strAid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte) aidEntity.getAsi()})));
        strAid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(aidEntity.getAppVerNum()))));
        strAid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(aidEntity.getTacDefault()))));
        strAid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(aidEntity.getTacOnline()))));
        strAid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(aidEntity.getTacDenial()))));
        // Floor limit and threshold become four bytes. For example, 5000 gives hex "1388", padded
        // to "00001388", which is bytes 00 00 13 88. The cast to int drops any fractional or wider
        // part.
        strAid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(leftPad(Integer.toHexString((int) aidEntity.getFloorLimit()), 8, '0')))));
        strAid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(leftPad(Integer.toHexString((int) aidEntity.getThreshold()), 8, '0')))));
        strAid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte) aidEntity.getMaxTargetPercent()})));
        strAid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte) aidEntity.getTargetPercent()})));
        strAid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(aidEntity.getDDOL()))));

        strAid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte) aidEntity.getOnlinePinCap()})));
        strAid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(String.format(Locale.ENGLISH, "", aidEntity.getTransLimit())))));
        strAid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(String.format(Locale.ENGLISH, "", aidEntity.getContactlessCvmLimit())))));
        strAid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(String.format(Locale.ENGLISH, "", aidEntity.getContactlessTransLimit())))));
        strAid.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(String.format(Locale.ENGLISH, "", aidEntity.getContactlessFloorLimit())))));


        return strAid.toString().toUpperCase();

    }

    /**
     * Pads on the left with c up to length. A string that is already long enough is returned
     * unchanged, not cut. For example, ("15", 6, '0') gives "000015", and a null source gives six
     * '0' characters.
     */
    private String leftPad(String source, int length, char c) {
        if (source != null && source.length() >= length) {
            return source;
        }

        StringBuilder sb = new StringBuilder(source == null ? "" : source);
        while (sb.length() < length) {
            sb.insert(0, c);
        }

        return sb.toString();
    }

    /**
     * Converts each entity into a kernel DynamicReaderLimit and installs the whole array with mode
     * 1. A kernel result of 1 becomes 0, anything else -1, and an empty or null list gives -2.
     */
    @Override
    public int setDynamicReaderLimitList(List<DynamicReaderLimitEntity> readerLimitList) {

        if (readerLimitList == null || readerLimitList.size() == 0) {
            return -2;
        }

        DynamicReaderLimit[] dynamicReaderLimitArray = new DynamicReaderLimit[readerLimitList.size()];
        for (int i = 0; i < readerLimitList.size(); i++) {
            DynamicReaderLimitEntity dynamicReaderLimitEntity = readerLimitList.get(i);
            DynamicReaderLimit dynamicReaderLimit = (dynamicReaderLimitArray[i] = new DynamicReaderLimit());
            // The program ID is copied only up to the size of the destination array.
            dynamicReaderLimit.appProgIDlen = (byte) dynamicReaderLimitEntity.getAppProgID().length;
            System.arraycopy(dynamicReaderLimitEntity.getAppProgID(), 0, dynamicReaderLimit.appProgID, 0, Math.min(dynamicReaderLimitEntity.getAppProgID().length, dynamicReaderLimit.appProgID.length));

            // Each enabled check sets one bit of the first RCP byte. For example, status check
            // plus CVM-limit check gives 0x80 | 0x08, and the fixed 0x03 then makes 0x8B.
            if (dynamicReaderLimitEntity.isStatusCheck()) {
                dynamicReaderLimit.paywaveRCP[0] |= 0x80;
            }
            if (dynamicReaderLimitEntity.isAuthOfZeroCheck()) {
                dynamicReaderLimit.paywaveRCP[0] |= 0x40;
            }
            if (dynamicReaderLimitEntity.getAuthOfZeroCheckOption() > 0) {
                dynamicReaderLimit.paywaveRCP[0] |= 0x20;
            }
            if (dynamicReaderLimitEntity.isReaderContactlessTransLimitCheck()) {
                dynamicReaderLimit.paywaveRCP[0] |= 0x10;
            }
            if (dynamicReaderLimitEntity.isReaderCVMReqLimitCheck()) {
                dynamicReaderLimit.paywaveRCP[0] |= 0x08;
            }
            if (dynamicReaderLimitEntity.isReaderContactlessFloorLimitCheck()) {
                dynamicReaderLimit.paywaveRCP[0] |= 0x04;
            }

            // The two low bits are set for every entry, whatever the entity's flags.
            dynamicReaderLimit.paywaveRCP[0] |= 0x03;

            System.arraycopy(dynamicReaderLimitEntity.getReaderContactlessTransLimit(), 0, dynamicReaderLimit.paywaveTransLimit, 0, Math.min(dynamicReaderLimitEntity.getReaderContactlessTransLimit().length, dynamicReaderLimit.paywaveTransLimit.length));
            System.arraycopy(dynamicReaderLimitEntity.getReaderCVMReqLimit(), 0, dynamicReaderLimit.paywaveCVMLimit, 0, Math.min(dynamicReaderLimitEntity.getReaderCVMReqLimit().length, dynamicReaderLimit.paywaveCVMLimit.length));
            System.arraycopy(dynamicReaderLimitEntity.getReaderContactlessFloorLimit(), 0, dynamicReaderLimit.paywaveFloorLimit, 0, Math.min(dynamicReaderLimitEntity.getReaderContactlessFloorLimit().length, dynamicReaderLimit.paywaveFloorLimit.length));
        }

        // The second argument, 1, keeps this table apart from
        // setDynamicReaderLimitListForExpressPay, which passes 2.
        return mEmvL2.setDrl(dynamicReaderLimitArray, 1) == 1 ? 0 : -1;
    }

    /**
     * Same conversion as setDynamicReaderLimitList, including the bit layout and the fixed 0x03.
     * Only the kernel mode differs, so changes to one method should be made to both.
     */
    @Override
    public int setDynamicReaderLimitListForExpressPay(List<DynamicReaderLimitEntity> readerLimitList) {

        if (readerLimitList == null || readerLimitList.size() == 0) {
            return -2;
        }

        DynamicReaderLimit[] dynamicReaderLimitArray = new DynamicReaderLimit[readerLimitList.size()];
        for (int i = 0; i < readerLimitList.size(); i++) {
            DynamicReaderLimitEntity dynamicReaderLimitEntity = readerLimitList.get(i);
            DynamicReaderLimit dynamicReaderLimit = (dynamicReaderLimitArray[i] = new DynamicReaderLimit());
            dynamicReaderLimit.appProgIDlen = (byte) dynamicReaderLimitEntity.getAppProgID().length;
            System.arraycopy(dynamicReaderLimitEntity.getAppProgID(), 0, dynamicReaderLimit.appProgID, 0, Math.min(dynamicReaderLimitEntity.getAppProgID().length, dynamicReaderLimit.appProgID.length));

            if (dynamicReaderLimitEntity.isStatusCheck()) {
                dynamicReaderLimit.paywaveRCP[0] |= 0x80;
            }
            if (dynamicReaderLimitEntity.isAuthOfZeroCheck()) {
                dynamicReaderLimit.paywaveRCP[0] |= 0x40;
            }
            if (dynamicReaderLimitEntity.getAuthOfZeroCheckOption() > 0) {
                dynamicReaderLimit.paywaveRCP[0] |= 0x20;
            }
            if (dynamicReaderLimitEntity.isReaderContactlessTransLimitCheck()) {
                dynamicReaderLimit.paywaveRCP[0] |= 0x10;
            }
            if (dynamicReaderLimitEntity.isReaderCVMReqLimitCheck()) {
                dynamicReaderLimit.paywaveRCP[0] |= 0x08;
            }
            if (dynamicReaderLimitEntity.isReaderContactlessFloorLimitCheck()) {
                dynamicReaderLimit.paywaveRCP[0] |= 0x04;
            }

            dynamicReaderLimit.paywaveRCP[0] |= 0x03;

            System.arraycopy(dynamicReaderLimitEntity.getReaderContactlessTransLimit(), 0, dynamicReaderLimit.paywaveTransLimit, 0, Math.min(dynamicReaderLimitEntity.getReaderContactlessTransLimit().length, dynamicReaderLimit.paywaveTransLimit.length));
            System.arraycopy(dynamicReaderLimitEntity.getReaderCVMReqLimit(), 0, dynamicReaderLimit.paywaveCVMLimit, 0, Math.min(dynamicReaderLimitEntity.getReaderCVMReqLimit().length, dynamicReaderLimit.paywaveCVMLimit.length));
            System.arraycopy(dynamicReaderLimitEntity.getReaderContactlessFloorLimit(), 0, dynamicReaderLimit.paywaveFloorLimit, 0, Math.min(dynamicReaderLimitEntity.getReaderContactlessFloorLimit().length, dynamicReaderLimit.paywaveFloorLimit.length));

        }

        return mEmvL2.setDrl(dynamicReaderLimitArray, 2) == 1 ? 0 : -1;
    }

    /**
     * Same loading rules as setAidParaList: byte[], CapkEntity or hex String entries. -2 for an
     * unsupported type, -1 at the first kernel result other than 1, and earlier keys stay loaded.
     */
    @Override
    public synchronized <T> int setCAPKList(List<T> capkParaList) {
        LogUtils.info("call setCAPKList");
        if (capkParaList == null || capkParaList.size() == 0) {
            return -2;
        }
        for (T capkPara : capkParaList) {
            int result;
            byte[] buf;
            if (capkPara instanceof byte[]) {
                buf = (byte[]) capkPara;
            } else if (capkPara instanceof CapkEntity) {
                buf = ByteUtils.hexString2ByteArray(capkEntityToTlv((CapkEntity) capkPara));
            } else if (capkPara instanceof String) {
                buf = ByteUtils.hexString2ByteArray((String) capkPara);
            } else {
                return -2;
            }
            result = mEmvL2.setCapk(buf, buf.length);
            if (result != 1) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * Serialises a CapkEntity as concatenated hex TLVs in a fixed order. Index, hash indicator and
     * algorithm indicator are cast to one byte each.
     */
    private String capkEntityToTlv(CapkEntity capkEntity) {

        StringBuilder strCapk = new StringBuilder();
        //具体子项可参考相关EMV文档
        strCapk.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(capkEntity.getRid()))));
        strCapk.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte) capkEntity.getCapkIdx()})));
        strCapk.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(capkEntity.getExpireDate()))));
        strCapk.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte) capkEntity.getHashInd()})));
        strCapk.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", new byte[]{(byte) capkEntity.getArithInd()})));
        strCapk.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(capkEntity.getModulus()))));
        strCapk.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(capkEntity.getExponent()))));
        strCapk.append(ByteUtils.byteArray2HexString(TlvUtils.getTLVData("", ByteUtils.hexString2ByteArray(capkEntity.getCheckSum()))));

        return strCapk.toString().toUpperCase();
    }

    /**
     * Returns null for a null or empty tag, and when the kernel has no value. Hex-string tags from
     * getTlvByTags pass through here as bytes.
     */
    @Override
    public byte[] getTlv(byte[] tag,  EmvDataSourceEnum emvDataSourceEnum) {

        LogUtils.info("call getTlv");
        if (tag == null || tag.length == 0) {
            return null;
        }
        LogUtils.debug("tag {} form {}", ByteUtils.byteArray2HexString(tag), emvDataSourceEnum == EmvDataSourceEnum.FROM_CARD ? "card" : "kernel");
        // The boolean picks the source: true reads the card's data, false reads the kernel's.
        byte[] data = mEmvL2.getIccReadTLV(tag, emvDataSourceEnum == EmvDataSourceEnum.FROM_CARD);
        if (data != null) {
            LogUtils.debug("tag {},data {}", ByteUtils.byteArray2HexString(tag), ByteUtils.byteArray2HexString(data));
        } else {
            LogUtils.debug("data null");
            return null;
        }
        return data;
    }

    /**
     * The tag must be non-empty and data non-null, otherwise -2. An empty data array is allowed. A
     * kernel result of 1 maps to 0, anything else to -1.
     */
    @Override
    public int setTlv(byte[] tag, byte[] data) {
        LogUtils.info("call setTlv");

        if (tag == null || tag.length == 0 || data == null) {
            return -2;
        }
        return (mEmvL2.setIccConfigTLV(tag, data, data.length) == 1) ? 0 : -1;
    }

    /**
     * Posts a log read. The kernel runs process type 4, and if that succeeds it reads the card's
     * transaction log. Each record is decoded with getEcLogByFormat and delivered in one onFinish
     * with code 0.
     */
    @Override
    public int getEmvCardLog(final EmvChannelTypeEnum channelTypeEnum, final OnEmvProcessListener listener) {

        LogUtils.info("call getEmvCardLog");
        if (listener == null || channelTypeEnum == null) {
            return -2;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                // This run reuses the shared transaction state, so mIsRf also steers powerOn and
                // powerOff here.
                mIsCancel = false;
                mIsRf = channelTypeEnum == EmvChannelTypeEnum.FROM_PICC;
                mEmvProcessListener = listener;

                if (!powerOn()) {
                    Bean bean = new Bean();
                    bean.event = LocalEvent.PROCESS_FINISH;
                    bean.retCode = -8014;
                    bean.entity = null;
                    emvListenerDeal(bean, mEmvProcessListener);
                    return;
                }

                EmvTransData emvTransData = new EmvTransData();
                emvTransData.procType = 4;  //读取交易日志需流程4
                // The channel byte is 0 for contact and 1 for every other value.
                emvTransData.channelType = (byte) (EmvChannelTypeEnum.FROM_ICC.equals(channelTypeEnum) ? 0 : 1);
                int result = mEmvL2.emvProcessFlow1(emvTransData, mEmvL2ProcessListener);    //读取交易日志需流程4
                result = emvResultMapper(result, false, false);
                if (result == 0) {
                    // The kernel fills this buffer with the log format, tag and length pairs.
                    // getEcLogByFormat walks it until it meets a zero byte.
                    final byte[] logFormat = new byte[100];
                    List<byte[]> log = mEmvL2.readEcLog(mIsRf, logFormat);  //读取交易日志
                    if (log != null) {
                        LogUtils.debug("logFormat {}", ByteUtils.byteArray2HexString(logFormat));
                        List<EmvCardLogEntity> emvCardLog = new ArrayList<>();
                        for (byte[] bytesLog : log) {
                            LogUtils.debug("log {}", ByteUtils.byteArray2HexString(bytesLog));
                            emvCardLog.add(getEcLogByFormat(logFormat, bytesLog));
                        }
                        EmvProcessResultEntity emvProcessResult = new EmvProcessResultEntity();
                        emvProcessResult.emvLog = emvCardLog;

                        Bean bean = new Bean();
                        bean.event = LocalEvent.PROCESS_FINISH;
                        bean.retCode = 0;
                        bean.entity = emvProcessResult;
                        emvListenerDeal(bean, mEmvProcessListener);
                    } else {
                        Bean bean = new Bean();
                        bean.event = LocalEvent.PROCESS_FINISH;
                        // A successful flow but no log data gives -1, not a mapped kernel code.
                        bean.retCode = -1;
                        bean.entity = null;
                        emvListenerDeal(bean, mEmvProcessListener);
                    }
                } else {
                    Bean bean = new Bean();
                    bean.event = LocalEvent.PROCESS_FINISH;
                    bean.retCode = result;
                    bean.entity = null;
                    emvListenerDeal(bean, mEmvProcessListener);
                }
            }
        });
        return 0;
    }

    /**
     * Same sequence as getEmvCardLog, but it reads the load log and decodes the records with
     * getEcLoadLogByFormat. The result goes in emvLoadLog.
     */
    @Override
    public int getEmvCardLoadLog(final EmvChannelTypeEnum channelTypeEnum, final OnEmvProcessListener listener) {

        LogUtils.info("call getEmvCardLoadLog");
        if (listener == null || channelTypeEnum == null) {
            return -2;
        }

        mHandler.post(new Runnable() {
            @Override
            public void run() {

                mIsCancel = false;
                mIsRf = channelTypeEnum == EmvChannelTypeEnum.FROM_PICC;
                mEmvProcessListener = listener;

                if (!powerOn()) {
                    Bean bean = new Bean();
                    bean.event = LocalEvent.PROCESS_FINISH;
                    bean.retCode = -8014;
                    bean.entity = null;
                    emvListenerDeal(bean, mEmvProcessListener);
                    return;
                }

                EmvTransData emvTransData = new EmvTransData();
                emvTransData.procType = 4;  //读取圈存日志需流程4
                emvTransData.channelType = (byte) (EmvChannelTypeEnum.FROM_ICC.equals(channelTypeEnum) ? 0 : 1);
                int result = mEmvL2.emvProcessFlow1(emvTransData, mEmvL2ProcessListener);    //读取交易日志需流程4
                result = emvResultMapper(result, false, false);

                if (result == 0) {
                    final byte[] logFormat = new byte[100];
                    List<byte[]> log = mEmvL2.readEcLoadLog(mIsRf, logFormat);  //读取圈存交易日志
                    if (log != null) {
                        LogUtils.debug("logFormat {}", ByteUtils.byteArray2HexString(logFormat));
                        List<EmvCardLoadLogEntity> emvCardLoadLog = new ArrayList<>();
                        for (byte[] bytesLog : log) {
                            LogUtils.debug("log {}", ByteUtils.byteArray2HexString(bytesLog));
                            EmvCardLoadLogEntity cardLoadLog = getEcLoadLogByFormat(logFormat, bytesLog);
                            emvCardLoadLog.add(cardLoadLog);
                            LogUtils.debug("TransDate {}", cardLoadLog.getTransDate());
                            LogUtils.debug("TransTime {}", cardLoadLog.getTransTime());
                            LogUtils.debug("CntCode {}", cardLoadLog.getCntCode());
                            LogUtils.debug("", cardLoadLog.getMerName());
                            LogUtils.debug("", cardLoadLog.getP1());
                            LogUtils.debug("", cardLoadLog.getP2());
                            LogUtils.debug("before {}", cardLoadLog.getBefore());
                            LogUtils.debug("after {}", cardLoadLog.getAfter());
                        }
                        EmvProcessResultEntity emvProcessResult = new EmvProcessResultEntity();
                        emvProcessResult.emvLoadLog = emvCardLoadLog;
                        Bean bean = new Bean();
                        bean.event = LocalEvent.PROCESS_FINISH;
                        bean.retCode = 0;
                        bean.entity = emvProcessResult;
                        emvListenerDeal(bean, mEmvProcessListener);
                    } else {
                        Bean bean = new Bean();
                        bean.event = LocalEvent.PROCESS_FINISH;
                        bean.retCode = -1;
                        bean.entity = null;
                        emvListenerDeal(bean, mEmvProcessListener);
                    }
                } else {
                    Bean bean = new Bean();
                    bean.event = LocalEvent.PROCESS_FINISH;
                    bean.retCode = result;
                    bean.entity = null;
                    emvListenerDeal(bean, mEmvProcessListener);
                }
            }
        });
        return 0;
    }

    /**
     * Decodes one log record by walking the format list alongside the record bytes. Each format
     * entry is a tag of one or two bytes followed by a length byte. That many record bytes become
     * the tag's value. Tags it does not handle are skipped, but their bytes still advance the
     * position. Returns null if either array is null.
     */
    private EmvCardLogEntity getEcLogByFormat(byte[] logFormat, byte[] log) {

        if (logFormat == null || log == null) {
            return null;
        }
        EmvCardLogEntity bcLog = new EmvCardLogEntity();
        int iPosFormat = 0;
        int iPosLog = 0;
        // The walk stops when the record is used up or the format reaches a zero byte, whichever
        // comes first.
        while (iPosLog < log.length) {
            if (logFormat[iPosFormat] == 0) {
                break;
            }
            int iTagLen;
            // A first tag byte whose low five bits are all set means a two-byte tag. 0x9F & 0x1F =
            // 0x1F gives 9F21, while 0x9A & 0x1F = 0x1A gives the one-byte tag 9A.
            if ((logFormat[iPosFormat] & (byte) 0x1F) == (byte) 0x1F) {
                iTagLen = 2;
            } else {
                iTagLen = 1;
            }
            byte[] tag = Arrays.copyOfRange(logFormat, iPosFormat, iPosFormat + iTagLen);
            iPosFormat += iTagLen;
            // Example: format 9A 03 9F 21 03 00 and a six-byte record give the date from record
            // bytes 0–2 and the time from bytes 3–5. The zero byte then ends the walk.
            int len = logFormat[iPosFormat];
            iPosFormat++;
            byte[] value = Arrays.copyOfRange(log, iPosLog, iPosLog + len);
            iPosLog += len;

            // The date value gets the prefix "20". Value bytes 12 34 56 give "20123456".
            if ((Arrays.equals(tag, new byte[]{(byte) 0x9A}))) {
                bcLog.transDate = "20" + ByteUtils.byteArray2HexString(value);
            } else if ((Arrays.equals(tag, new byte[]{(byte) 0x9F, 0x21}))) {
                bcLog.transTime = ByteUtils.byteArray2HexString(value);
            } else if ((Arrays.equals(tag, new byte[]{(byte) 0x9F, 0x02}))) {
                bcLog.amt = ByteUtils.byteArray2HexString(value);
            } else if ((Arrays.equals(tag, new byte[]{(byte) 0x9F, 0x03}))) {
                bcLog.otherAmt = ByteUtils.byteArray2HexString(value);
            } else if ((Arrays.equals(tag, new byte[]{(byte) 0x9F, 0x1A}))) {
                bcLog.cntCode = ByteUtils.byteArray2HexString(value);
            } else if ((Arrays.equals(tag, new byte[]{}))) {
                bcLog.curCode = ByteUtils.byteArray2HexString(value);
            } else if ((Arrays.equals(tag, new byte[]{(byte) 0x9F, 0x4E}))) {
                bcLog.merName = value;
            } else if ((Arrays.equals(tag, new byte[]{(byte) 0x9C}))) {
                bcLog.serveType = ByteUtils.byteArray2HexString(value);
            } else if ((Arrays.equals(tag, new byte[]{(byte) 0x9F, 0x36}))) {
                bcLog.atc = ByteUtils.byteArray2HexString(value);
            }
        }
        return bcLog;
    }

    /**
     * Decodes a load-log record. The first 14 bytes are a fixed header, and the format-driven
     * values start at offset 14. Returns null if either array is null.
     */
    private EmvCardLoadLogEntity getEcLoadLogByFormat(byte[] logFormat, byte[] log) {
        if (logFormat == null || log == null) {
            return null;
        }
        EmvCardLoadLogEntity bcLog = new EmvCardLoadLogEntity();

        int iPosFormat = 0;
        int iPosLog = 14; //圈存交易日志格式化的数据，偏移14字节后才是圈存交易标签值
        //首先解析圈存交易特含的数据
        {
            // In the header, byte 0 is P1 and byte 1 is P2, written as unpadded hex, so 0x05 gives
            // "5". Bytes 2–7 hold the before value and bytes 8–13 the after value, each six bytes
            // in hex.
            byte[] field = Arrays.copyOfRange(log, 0, 14);
            bcLog.p1 = Integer.toHexString(field[0] & 0xFF);
            bcLog.p2 = Integer.toHexString(field[1] & 0xFF);
            bcLog.before = ByteUtils.byteArray2HexString(Arrays.copyOfRange(field, 2, 8));
            bcLog.after = ByteUtils.byteArray2HexString(Arrays.copyOfRange(field, 8, 14));
        }
        //从下面的逻辑开始，需要从log偏移14个字节。
        while (iPosLog < log.length) {
            if (logFormat[iPosFormat] == 0) {
                break;
            }
            int iTagLen;
            if ((logFormat[iPosFormat] & (byte) 0x1F) == (byte) 0x1F) {
                iTagLen = 2;
            } else {
                iTagLen = 1;
            }
            byte[] tag = Arrays.copyOfRange(logFormat, iPosFormat, iPosFormat + iTagLen);
            iPosFormat += iTagLen;
            int len = logFormat[iPosFormat];
            iPosFormat++;
            byte[] value = Arrays.copyOfRange(log, iPosLog, iPosLog + len);
            iPosLog += len;

            if ((Arrays.equals(tag, new byte[]{(byte) 0x9A}))) {
                bcLog.transDate = "20" + ByteUtils.byteArray2HexString(value);
            } else if ((Arrays.equals(tag, new byte[]{(byte) 0x9F, 0x21}))) {
                bcLog.transTime = ByteUtils.byteArray2HexString(value);
            } else if ((Arrays.equals(tag, new byte[]{(byte) 0x9F, 0x1A}))) {
                bcLog.cntCode = ByteUtils.byteArray2HexString(value);
            } else if ((Arrays.equals(tag, new byte[]{(byte) 0x9F, 0x4E}))) {
                bcLog.merName = value;
            } else if ((Arrays.equals(tag, new byte[]{(byte) 0x9F, 0x36}))) {
                bcLog.atc = ByteUtils.byteArray2HexString(value);
            }
        }
        return bcLog;
    }

    /**
     * Returns 0 whatever the kernel does.
     */
    @Override
    public int clearLog() {

        mEmvL2.clearLog();
        return 0;
    }

    /**
     * Posts a balance read with process type 3. On success the currency code and balance come from
     * kernel tags 9F51 and 9F79, and the second currency code and balance from DF71 and DF79. A
     * field whose tag is absent stays unset. Flow errors are mapped and delivered with no entity.
     */
    @Override
    public int emvGetEcBalance(final EmvChannelTypeEnum channelTypeEnum, final OnEmvProcessListener listener) {

        LogUtils.info("call emvGetEcBalance");
        if (listener == null) {
            return -2;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                mIsCancel = false;
                mIsRf = channelTypeEnum == EmvChannelTypeEnum.FROM_PICC;
                mEmvProcessListener = listener;

                if (!powerOn()) {
                    Bean bean = new Bean();
                    bean.event = LocalEvent.PROCESS_FINISH;
                    bean.retCode = -8014;
                    bean.entity = null;
                    emvListenerDeal(bean, mEmvProcessListener);
                    return;
                }

                EmvTransData emvTransData = new EmvTransData();
                emvTransData.procType = 3;  //读取电子现金余额需流程3
                emvTransData.channelType = (byte) (EmvChannelTypeEnum.FROM_ICC.equals(channelTypeEnum) ? 0 : 1);
                int result = mEmvL2.emvProcessFlow1(emvTransData, mEmvL2ProcessListener);    //读取电子现金余额需流程3
                result = emvResultMapper(result, false, false);

                if (result == 0) {
                    EmvProcessResultEntity emvProcessResultEntity = new EmvProcessResultEntity();
                    // The values are read from the kernel after the flow, not from the card.
                    byte[] data = mEmvL2.getIccReadTLV(new byte[]{(byte) 0x9F, 0x51}, false);
                    byte[] balance = mEmvL2.getIccReadTLV(new byte[]{(byte) 0x9F, 0x79}, false);
                    LogUtils.debug("balance {}", ByteUtils.byteArray2HexString(balance));
                    if (data != null) {
                        emvProcessResultEntity.currencyCode = data;
                    }
                    if (balance != null) {
                        emvProcessResultEntity.ecBalance = balance;
                    }
                    data = mEmvL2.getIccReadTLV(new byte[]{(byte) 0xDF, 0x71}, false);
                    if (data != null) {
                        emvProcessResultEntity.secondCurrencyCode = data;
                    }
                    data = mEmvL2.getIccReadTLV(new byte[]{(byte) 0xDF, 0x79}, false);
                    if (data != null) {
                        emvProcessResultEntity.secondEcBalance = data;
                    }
                    Bean bean = new Bean();
                    bean.event = LocalEvent.PROCESS_FINISH;
                    bean.retCode = 0;
                    bean.entity = emvProcessResultEntity;
                    emvListenerDeal(bean, mEmvProcessListener);
                } else {
                    Bean bean = new Bean();
                    bean.event = LocalEvent.PROCESS_FINISH;
                    bean.retCode = result;
                    bean.entity = null;
                    emvListenerDeal(bean, mEmvProcessListener);
                }
            }
        });
        return 0;
    }

    /**
     * Keeps a zero-padded copy of the amount for the small-amount PIN check, and passes the amount
     * unpadded to the kernel. "1500" is stored as "000000001500".
     */
    @Override
    public void onSetRequestAmountResponse(String amount) {

        LogUtils.info("call onSetRequestAmountResponse");
        mTransAmount = leftPad(amount, 12, '0');
        mEmvL2.onSetRequestAmountResponse(amount);
    }

    @Override
    public void onSetSelAppResponse(int selApp) {

        LogUtils.info("call onSetSelAppResponse");
        mEmvL2.onSetSelAppResponse(selApp);
    }

    @Override
    public void onSetConfirmEcSwitchResponse(boolean confirm) {

        LogUtils.info("call onSetConfirmEcSwitchResponse");
        mEmvL2.onSetConfirmEcSwitchResponse(confirm);
    }

    @Override
    public void onSetConfirmCardNoResponse(boolean confirm) {

        LogUtils.info("call onSetConfirmCardNoResponse");
        mEmvL2.onSetConfirmCardNoResponse(confirm);
    }

    @Override
    public void onSetCertVerifyResponse(boolean confirm) {

        LogUtils.info("call onSetCertVerifyResponse");
        mEmvL2.onSetCertVerifyResponse(confirm);
    }

    @Override
    public void onSetRemoveCardResponse() {

        LogUtils.info("call onSetRemoveCardResponse");
        mEmvL2.onSetRemoveCardResponse();
    }

    /**
     * Starts the second kernel flow on the handler thread with the host's answer, then reports the
     * result through emvListenerDeal, which also powers the card off.
     */
    @Override
    public void onSetOnlineProcResponse(final int cmdRet, final EmvOnlineResultEntity result) {

        LogUtils.info("call onSetOnlineProcResponse");
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                int emvResult;
                byte[] scriptResult;
                byte[] pCRspCode = null;
                byte[] pAuthData = null;
                byte[] bitData55 = null;

                if (result != null) {
                    LogUtils.debug("", result.getRejCode());
                    LogUtils.debug("authCode {}", result.getAuthCode());
                    LogUtils.debug("recvF55 {}", ByteUtils.byteArray2HexString(result.getRecvField55()));

                    // The response and authorisation codes are passed as bytes of the strings. An
                    // empty or null code is sent as null, and field 55 is passed as received.
                    if (!TextUtils.isEmpty(result.getRejCode())) {
                        pCRspCode = result.getRejCode().getBytes();
                    }
                    if (!TextUtils.isEmpty(result.getAuthCode())) {
                        pAuthData = result.getAuthCode().getBytes();
                    }
                    bitData55 = result.getRecvField55();
                }

                // A cmdRet of 0 tells the kernel the online step succeeded (1). Any other cmdRet
                // is sent as 0.
                emvResult = mEmvL2.emvProcessFlow2((byte) (cmdRet == 0 ? 1 : 0), pCRspCode, pAuthData, bitData55);
                LogUtils.debug("", emvResult);
                emvResult = emvResultMapper(emvResult, false, false);
                scriptResult = mEmvL2.getIccReadTLV(new byte[]{(byte) 0xDF, 0x31}, false); //获取脚本执行结果
                LogUtils.debug("scriptResult {}", ByteUtils.byteArray2HexString(scriptResult));
                EmvProcessResultEntity emvProcessResultEntity = new EmvProcessResultEntity();
                // The script result is attached only when tag DF31 is present and non-empty.
                if (scriptResult != null && scriptResult.length > 0) {
                    emvProcessResultEntity.scriptResult = scriptResult;
                }

                // Four outcomes: success with an issuer authentication error gives -8026; success
                // without one gives 0; failure with the error gives -8022; any other failure gives
                // the mapped code. Only the two success paths carry the entity with the script
                // result.
                if (emvResult == 0) {
                    if (judgeIssuerAuthErr()) {
                        Bean bean = new Bean();
                        bean.event = LocalEvent.PROCESS_FINISH;
                        bean.retCode = -8026;
                        bean.entity = emvProcessResultEntity;
                        emvListenerDeal(bean, mEmvProcessListener);
                    } else {
                        Bean bean = new Bean();
                        bean.event = LocalEvent.PROCESS_FINISH;
                        bean.retCode = 0;
                        bean.entity = emvProcessResultEntity;
                        emvListenerDeal(bean, mEmvProcessListener);
                    }
                } else {
                    if (judgeIssuerAuthErr()) {
                        Bean bean = new Bean();
                        bean.event = LocalEvent.PROCESS_FINISH;
                        bean.retCode = -8022;
                        bean.entity = null;
                        emvListenerDeal(bean, mEmvProcessListener);
                    } else {
                        Bean bean = new Bean();
                        bean.event = LocalEvent.PROCESS_FINISH;
                        bean.retCode = emvResult;
                        bean.entity = null;
                        emvListenerDeal(bean, mEmvProcessListener);
                    }
                }
            }
        });
    }

    @Override
    public void onSetPinInputResponse(boolean status, boolean isPinInByPsd) {

        LogUtils.info("call onSetPinInputResponse");
        mEmvL2.onSetPinInputResponse(status, isPinInByPsd);
    }

    /**
     * Powers the card back on before the kernel resumes, because emvListenerDeal powered it off
     * when it raised READ_CARD_AGAIN. The power-on result is not checked.
     */
    @Override
    public void onSetReadCardAgainResponse(boolean confirm) {
        LogUtils.info("call onSetReadCardAgainResponse");
        powerOn();
        mEmvL2.onSetReadCardAgainResponse(confirm);
    }

    @Override
    public void onSetAfterFinalSelectedAppResponse(boolean confirm) {

        LogUtils.info("call onSetAfterFinalSelectedAppResponse");
        // The caller's confirm value is ignored.
        mEmvL2.onSetAfterFinalSelectedAppResponse(true);//始终继续后续流程
    }

    @Override
    public void onSetPromptResponse(boolean confirm) {

        LogUtils.info("call onSetPromptResponse");
        mEmvL2.onSetPromptResponse(confirm);
    }

    /**
     * The AID and CAPK store methods are synchronized on this instance, so loads, deletes and
     * listings do not interleave.
     */
    @Override
    public synchronized void delAllAid() {

        LogUtils.info("call delAllAid");
        mEmvL2.delAllAid();
    }

    @Override
    public synchronized void delAllCapk() {

        LogUtils.info("call delAllCapk");
        mEmvL2.delAllCapk();
    }

    @Override
    public synchronized boolean delOneAid(byte[] aid) {

        LogUtils.info("call delOneAid");
        if (aid == null) {
            return false;
        }
        // A kernel result of 1 counts as success. The same rule applies to delOneCapk and the new*
        // delete methods.
        return mEmvL2.delOneAid(aid, aid.length) == 1;

    }

    @Override
    public synchronized boolean delOneCapk(byte[] rid, int index) {

        LogUtils.info("call delOneCapk");
        if (rid == null) {
            return false;
        }
        return mEmvL2.delOneCapk(rid, index) == 1;
    }

    /**
     * Looks up each hex tag in the kernel, re-encodes the ones found as TLV and returns them
     * joined as one hex string. Tags with no value are left out. Together the results must fit the
     * 512-byte buffer, or ByteBuffer.put throws BufferOverflowException.
     */
    @Override
    public String getTlvByTags(String[] tags) {

        ByteBuffer bb = ByteBuffer.allocate(512);
        for (String strTag : tags) {
            byte[] data = getTlv(ByteUtils.hexString2ByteArray(strTag), EmvDataSourceEnum.FROM_KERNEL);
            if (data != null && data.length > 0) {
                bb.put(TlvUtils.getTLVData(strTag, data));
            }
        }
        // Only the bytes written so far, up to the buffer position, are converted, not the whole
        // 512.
        return ByteUtils.byteArray2HexString(Arrays.copyOfRange(bb.array(), 0, bb.position()));
    }

    /**
     * The kernel's code is used directly as an index into QpbocErrCodeEnum.values(), so it must
     * lie within the enum's range.
     */
    @Override
    public QpbocErrCodeEnum getQPBOCErrCode() {

        int qPBOCErrCode = mEmvL2.getQPBOCErrCode();
        return QpbocErrCodeEnum.values()[qPBOCErrCode];
    }

    @Override
    public void emvDebugLog(boolean openLog) {
        mEmvL2.emvDebugLog(openLog);
    }

    /**
     * A kernel mode of 0 is reported as EMV. Any other value is reported as MSD.
     */
    @Override
    public EmvModeEnum getEmvContactlessMode() {

        return mEmvL2.getEmvContectLessMode() == 0 ? EmvModeEnum.EMV : EmvModeEnum.MSD;
    }

    @Override
    public boolean getSignNeed() {

        return mEmvL2.getSignNeed();
    }

    @Override
    public synchronized int getAidListNum() {

        return mEmvL2.getAidNum();
    }

    @Override
    public synchronized int getCapkListNum() {

        return mEmvL2.getCapkNum();
    }

    /**
     * Returns null when the kernel list is null, and an empty list when the kernel has no entries.
     * getCapkList returns null in both cases.
     */
    @Override
    public synchronized List<AidEntity> getAidList() {
        List<AidEntity> ret = new ArrayList<>();
        List<byte[]> list = mEmvL2.getAidList();
        if (list == null) {
            return null;
        }
        for (byte[] aid : list) {
            ret.add(tlvToAidEntity(ByteUtils.byteArray2HexString(aid)));
        }
        return ret;
    }

    /**
     * Rebuilds an AidEntity from one stored TLV hex record. Each field is found by its own tag
     * search, and the first match is used. A missing tag leaves the entity's default.
     */
    private AidEntity tlvToAidEntity(String tlv) {

        AidEntity entity = new AidEntity();
        List<String> data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            entity.setAid(data.get(0));
        }

        data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            // ASI and the four limit fields are parsed as decimal. Floor limit, threshold,
            // percentages and online PIN capability are parsed as hex.
            entity.setAsi(Integer.valueOf(data.get(0)));
        }

        data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            entity.setAppVerNum(data.get(0));
        }

        data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            entity.setTacDefault(data.get(0));
        }

        data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            entity.setTacOnline(data.get(0));
        }

        data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            entity.setTacDenial(data.get(0));
        }

        data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            // The four-byte hex value reverses aidEntityToTlv. "00001388" gives 5000.
            entity.setFloorLimit(Integer.parseInt(data.get(0), 16));
        }

        data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            entity.setThreshold(Integer.parseInt(data.get(0), 16));
        }

        data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            entity.setMaxTargetPercent(Integer.parseInt(data.get(0), 16));
        }

        data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            entity.setTargetPercent(Integer.parseInt(data.get(0), 16));
        }

        data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            entity.setDDOL(data.get(0));
        }

        data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            entity.setOnlinePinCap(Integer.parseInt(data.get(0), 16));
        }

        data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            entity.setTransLimit(Long.valueOf(data.get(0)));
        }

        data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            entity.setContactlessCvmLimit(Long.valueOf(data.get(0)));
        }

        data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            entity.setContactlessTransLimit(Long.valueOf(data.get(0)));
        }

        data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            entity.setContactlessFloorLimit(Long.valueOf(data.get(0)));
        }

        return entity;

    }

    /**
     * Returns null for an empty kernel list as well as a null one. Each record is decoded with
     * tlvToCapkEntity.
     */
    @Override
    public synchronized List<CapkEntity> getCapkList() {
        List<CapkEntity> ret = new ArrayList<>();
        List<byte[]> list = mEmvL2.getCapkList();
        if (list == null || list.size() == 0) {
            return null;
        }
        for (byte[] capk : list) {
            ret.add(tlvToCapkEntity(ByteUtils.byteArray2HexString(capk)));
        }
        return ret;
    }

    /**
     * Inverse of capkEntityToTlv. String fields are kept as hex, and index, hash and algorithm
     * indicators are parsed as hex integers. A missing tag leaves the default.
     */
    private CapkEntity tlvToCapkEntity(String tlv) {

        CapkEntity entity = new CapkEntity();
        List<String> data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            entity.setRid(data.get(0));
        }

        data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            entity.setCapkIdx(Integer.parseInt(data.get(0), 16));
        }

        data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            entity.setExpireDate(data.get(0));
        }

        data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            entity.setHashInd(Integer.parseInt(data.get(0), 16));
        }

        data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            entity.setArithInd(Integer.parseInt(data.get(0), 16));
        }

        data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            entity.setModulus(data.get(0));
        }

        data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            entity.setExponent(data.get(0));
        }

        data = TlvUtils.decodingTLV(tlv, "");
        if (!data.isEmpty()) {
            entity.setCheckSum(data.get(0));
        }

        return entity;
    }

    /**
     * Same entry rules and error codes as setAidParaList, but entries are stored through the
     * kernel's newSetAid.
     */
    @Override
    public synchronized <T> int newSetAidParaList(List<T> aidParaList) {
        LogUtils.info("call newSetAidParaList");
        if (aidParaList == null || aidParaList.size() == 0) {
            return -2;
        }
        for (T aidPara : aidParaList) {
            int result;
            byte[] buf;
            if (aidPara instanceof byte[]) {
                buf = (byte[]) aidPara;
            } else if (aidPara instanceof AidEntity) {
                buf = ByteUtils.hexString2ByteArray(aidEntityToTlv((AidEntity) aidPara));
            } else if (aidPara instanceof String) {
                buf = ByteUtils.hexString2ByteArray((String) aidPara);
            } else {
                return -2;
            }

            result = mEmvL2.newSetAid(buf, buf.length);

            if (result != 1) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * Same entry rules as setCAPKList, stored through the kernel's newSetCapk.
     */
    @Override
    public synchronized <T> int newSetCAPKList(List<T> capkParaList) {
        LogUtils.info("call newSetCAPKList");

        if (capkParaList == null || capkParaList.size() == 0) {
            return -2;
        }
        for (T capkPara : capkParaList) {
            int result;
            byte[] buf;
            if (capkPara instanceof byte[]) {
                buf = (byte[]) capkPara;
            } else if (capkPara instanceof CapkEntity) {
                buf = ByteUtils.hexString2ByteArray(capkEntityToTlv((CapkEntity) capkPara));
            } else if (capkPara instanceof String) {
                buf = ByteUtils.hexString2ByteArray((String) capkPara);
            } else {
                return -2;
            }
            result = mEmvL2.newSetCapk(buf, buf.length);
            if (result != 1) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * The new* family forwards to the kernel's separate new* calls. It does not touch the store
     * used by setAidParaList and setCAPKList.
     */
    @Override
    public synchronized void newDelAllAid() {

        LogUtils.info("call newDelAllAid");
        mEmvL2.newDelAllAid();
    }

    @Override
    public synchronized void newDelAllCapk() {

        LogUtils.info("call newDelAllCapk");
        mEmvL2.newDelAllCapk();
    }

    @Override
    public synchronized boolean newDelOneAid(byte[] aid) {

        LogUtils.info("call newDelOneAid");
        if (aid == null) {
            return false;
        }
        return mEmvL2.newDelOneAid(aid, aid.length) == 1;
    }

    @Override
    public synchronized boolean newDelOneCapk(byte[] rid, int index) {

        LogUtils.info("call newDelOneCapk");
        if (rid == null) {
            return false;
        }
        return mEmvL2.newDelOneCapk(rid, index) == 1;
    }

    @Override
    public synchronized int newGetAidListNum() {

        return mEmvL2.newGetAidNum();
    }

    @Override
    public synchronized int newGetCapkListNum() {

        return mEmvL2.newGetCapkNum();
    }

    /**
     * Same null and empty rules as getAidList, and getCapkList's rules hold for newGetCapkList.
     */
    @Override
    public synchronized List<AidEntity> newGetAidList() {
        List<AidEntity> ret = new ArrayList<>();
        List<byte[]> list = mEmvL2.newGetAidList();
        if (list == null) {
            return null;
        }
        for (byte[] aid : list) {
            ret.add(tlvToAidEntity(ByteUtils.byteArray2HexString(aid)));
        }
        return ret;
    }

    @Override
    public synchronized List<CapkEntity> newGetCapkList() {
        List<CapkEntity> ret = new ArrayList<>();
        List<byte[]> list = mEmvL2.newGetCapkList();
        if (list == null || list.size() == 0) {
            return null;
        }
        for (byte[] capk : list) {
            ret.add(tlvToCapkEntity(ByteUtils.byteArray2HexString(capk)));
        }
        return ret;
    }

    /**
     * Tests the selected AID from tag 84, falling back to 9F06 when 84 is absent. emvResultMapper
     * uses it only for QPASS online results.
     */
    private boolean isUnionPayAid() {

        byte[] dfName = getTlv(new byte[]{(byte) 0x84}, EmvDataSourceEnum.FROM_KERNEL);
        if (dfName == null) {
            dfName = getTlv(new byte[]{(byte) 0x9F, 0x06}, EmvDataSourceEnum.FROM_KERNEL);
        }
        return ByteUtils.byteArray2HexString(dfName).toUpperCase().contains("");
    }

    /**
     * Maps kernel flow results to this API's codes. Several kernel values share one output, and
     * any unlisted value gives -1. isEC and isFastProcess matter only for the decline and online
     * groups. Example: 201 with isEC true gives -8006, but -8002 when isFastProcess is also true.
     */
    private int emvResultMapper(int result, boolean isEC, boolean isFastProcess) {

        int ret;
        switch (result) {
            case 1:
            case 202:
            case 208:
            case 209:
            case 210:
            case 212:
            case 213:
            case 214:
            case 302:
            case 305:
                ret = 0;
                break;
            // The QPASS override wins over the EC choice.
            case 201:
            case 211:
            case 301:
                ret = isEC ? -8006 : -8007;
                if (isFastProcess) {
                    ret = -8002;
                }
                break;
            // Online requests become -8019, except in a QPASS flow with a UnionPay AID, where they
            // give -8003. emvProcess starts the online step only for -8019.
            case 203:
            case 303:
                ret = -8019;
                if (isFastProcess && isUnionPayAid()) {
                    ret = -8003;
                }
                break;
            case -321:
            case -301:
            case -229:
            case -220:
            case -202:
                ret = -8025;
                break;
            case -319:
            case -223:
                ret = -8001;
                break;
            case -242:
            case -109:
            case 306:
                ret = -8027;
                break;
            case -231:
                ret = -8015;
                break;
            case -316:
            case -215:
                ret = -8024;
                break;
            case -315:
            case -214:
                ret = -8013;
                break;
            case -314:
            case -213:
                ret = -8014;
                break;
            case -313:
            case -212:
                ret = -8029;
                break;
            case -312:
            case -211:
                ret = -8010;
                break;
            case -311:
            case -210:
                ret = -8020;
                break;
            case -310:
            case -304:
            case -302:
            case -222:
            case -219:
            case -209:
            case -203:
                ret = -8021;
                break;
            case -308:
            case -207:
                ret = -8012;
                break;
            case -307:
            case -306:
            case -305:
            case -206:
            case -205:
            case -204:
                ret = -8009;
                break;
            case -303:
            case -221:
                ret = -8028;
                break;
            case -225:
                ret = -8017;
                break;
            case -224:
                ret = -8016;
                break;
            default:
                ret = -1;
                break;
        }
        LogUtils.debug("resultFliter in {} out {}", result, ret);
        return ret;
    }

    /**
     * Reads TVR (95) from the kernel. Only when bit 0x40 of its fifth byte is set does it read tag
     * 9B. It reports true when bit 0x10 of that tag's first byte is also set. If either tag is
     * missing it returns false.
     */
    private boolean judgeIssuerAuthErr() {

        boolean isIssuerAuthTagExist;
        boolean isIssuerAuthFail = false;
        // 读取TVR(95)
        byte[] tag95 = mEmvL2.getIccReadTLV(new byte[]{(byte) 0x95}, false);
        isIssuerAuthTagExist = (tag95 != null && (tag95[4] & 0x40) == 0x40);
        if (isIssuerAuthTagExist) {
            byte[] tag9B = mEmvL2.getIccReadTLV(new byte[]{(byte) 0x9B}, false);
            isIssuerAuthFail = (tag9B != null && (tag9B[0] & (byte) 0x10) == 0x10);
        }
        return isIssuerAuthFail;
    }

    private boolean judgeScriptResultOK(byte[] scriptResult) {

        boolean isIssuerAuthTagExist;
        boolean isScriptExecuceOK = false;
        final int SCRIPT_RESULT_LEN = 5;
        LogUtils.debug("scriptResult {}", ByteUtils.byteArray2HexString(scriptResult));
        byte[] EmvTag95 = mEmvL2.getIccReadTLV(new byte[]{(byte) 0x95}, false);
        LogUtils.debug("95 {}", ByteUtils.byteArray2HexString(EmvTag95));
        isIssuerAuthTagExist = (EmvTag95 != null && (EmvTag95[4] & 0x10) != 0x10);
        if (isIssuerAuthTagExist) {
            byte[] EmvTag9B = mEmvL2.getIccReadTLV(new byte[]{(byte) 0x9B}, false);
            LogUtils.debug("", ByteUtils.byteArray2HexString(EmvTag9B));
            isScriptExecuceOK = (EmvTag9B != null && (EmvTag9B[0] & (byte) 0x04) == 0x04);
        }
        if (isScriptExecuceOK) {
            isScriptExecuceOK = false;
            for (int i = 0; i < scriptResult.length / SCRIPT_RESULT_LEN; i++) {
                if ((scriptResult[i * SCRIPT_RESULT_LEN] & (byte) 0xF0) != (byte) 0x20) {
                    return false;
                }
                isScriptExecuceOK = true;
            }
        }
        return isScriptExecuceOK;
    }

    /**
     * Converts the caller's transaction entity into the kernel's EmvTransData. Optional fields
     * that are null or empty are left at the kernel defaults. As a side effect it stores the
     * amount, QPS support and QPS limit that judgeUnionPayContactlessQpsFreePwd reads later.
     */
    private EmvTransData innerEmvTransDataMapper(EmvTransDataEntity entity) {
        EmvTransData emvTransData = new EmvTransData();

        // RSA maps to 0, and any other algorithm type to 1.
        if (entity.getAlgType() != null) {
            emvTransData.algType = (byte) (EmvAlgorithmTypeEnum.RSA.equals(entity.getAlgType()) ? 0 : 1);
        }

        // FULL, SIMPLE and QPASS map to 0, 1 and 2. The values 3 and 4 are used directly by the
        // balance and log reads.
        if (entity.getProcType() != null) {
            switch (entity.getProcType()) {
                case FULL:
                    emvTransData.procType = (byte) 0;
                    break;
                case SIMPLE:
                    emvTransData.procType = (byte) 1;
                    break;
                case QPASS:
                    emvTransData.procType = (byte) 2;
                    break;
                default:
                    emvTransData.procType = (byte) 0;
                    break;
            }
        }

        // The trace number is padded to 8 hex digits and packed into 4 bytes: "123" gives 00 00 01
        // 23.
        if (!TextUtils.isEmpty(entity.getTraceNo())) {
            emvTransData.traceNo = ByteUtils.hexString2ByteArray(leftPad(entity.getTraceNo(), 8, '0'));
        }

        // Amounts are sent as 12 ASCII digits, not packed bytes. "1500" becomes the bytes of
        // "000000001500".
        if (!TextUtils.isEmpty(entity.getTransAmt())) {
            emvTransData.transAmt = leftPad(entity.getTransAmt(), 12, '0').getBytes();
            mTransAmount = leftPad(entity.getTransAmt(), 12, '0');
        }

        if (!TextUtils.isEmpty(entity.getCashbackAmt())) {
            emvTransData.cashbackAmt = leftPad(entity.getCashbackAmt(), 12, '0').getBytes();
        }

        // Date and time are each padded to 6 digits and packed into 3 bytes.
        if (!TextUtils.isEmpty(entity.getTransDate())) {
            emvTransData.transDate = ByteUtils.hexString2ByteArray(leftPad(entity.getTransDate(), 6, '0'));
        }

        if (!TextUtils.isEmpty(entity.getTransTime())) {
            emvTransData.transTime = ByteUtils.hexString2ByteArray(leftPad(entity.getTransTime(), 6, '0'));
        }

        // The merchant name is cut to at most 40 bytes.
        if (entity.getMerName() != null) {
            int copyLen = Math.min(entity.getMerName().length, 40);
            emvTransData.merName = Arrays.copyOfRange(entity.getMerName(), 0, copyLen);
        }

        if (!TextUtils.isEmpty(entity.getMerId())) {
            emvTransData.merId = leftPad(entity.getMerId(), 15, '0').getBytes();
        }

        if (!TextUtils.isEmpty(entity.getTermId())) {
            emvTransData.termId = leftPad(entity.getTermId(), 8, '0').getBytes();
        }

        emvTransData.b9C = entity.getB9C();

        emvTransData.isSupportEC = (byte) (entity.isSupportEC() ? 1 : 0);
        // The channel byte is the enum's ordinal, so reordering EmvChannelTypeEnum changes what
        // the kernel receives.
        emvTransData.channelType = (byte) entity.getChannelType().ordinal();
        emvTransData.isForceOnline = (byte) (entity.isForceOnline() ? 1 : 0);
        emvTransData.isDefaultEC = (byte) (entity.isDefaultEC() ? 1 : 0);
        emvTransData.isSupportCDCVM = (byte) (entity.isSupportCDCVM() ? 1 : 0);
        emvTransData.isSupportQpassFreePwd = (byte) (entity.isSupportQpassFreePwd() ? 1 : 0);

        // The value -1 is sent when the entity gives no scheme list.
        emvTransData.supportQpassTypes = -1;
        emvTransData.isQpbocForGlobal = (byte) (entity.isQpbocForGlobal ? 1 : 0);
        QpassEnum qpassEnums[] = entity.getQpassSupport();
        if (qpassEnums != null) {
            // Otherwise each listed scheme ORs in its bit, starting from 0. QPBOC plus PAYPASS
            // gives 0x05, and an empty array gives 0.
            emvTransData.supportQpassTypes = 0;
            for (QpassEnum qpass : qpassEnums) {
                switch (qpass) {
                    case QPBOC:
                        emvTransData.supportQpassTypes |= 0x01;
                        break;
                    case PAYWAVE:
                        emvTransData.supportQpassTypes |= 0x02;
                        break;
                    case PAYPASS:
                        emvTransData.supportQpassTypes |= 0x04;
                        break;
                    case AMEX:
                        emvTransData.supportQpassTypes |= 0x08;
                        break;
                    case DISCOVER:
                        emvTransData.supportQpassTypes |= 0x10;
                        break;
                    case JCB:
                        emvTransData.supportQpassTypes |= 0x20;
                        break;
                    default:
                        break;
                }
            }
        }
        emvTransData.isSupportMasterContactQPS = (byte)(entity.isSupportMasterContactQPS ? 1 : 0);
        emvTransData.isSupportVisaContactQPS =(byte) (entity.isSupportVisaContactQPS ? 1 : 0);
        if (!TextUtils.isEmpty(entity.getMasterContactNoCvmLimit())) {
            emvTransData.masterContactNoCvmLimit = leftPad(entity.getMasterContactNoCvmLimit(), 12, '0').getBytes();
        }
        if (!TextUtils.isEmpty(entity.getVisaContactNoCvmLimit())) {
            emvTransData.visaContactNoCvmLimit = leftPad(entity.getVisaContactNoCvmLimit(), 12, '0').getBytes();
        }
        // These two fields are stored on the handler, not sent to the kernel. The limit keeps its
        // reset value when the entity's limit is empty.
        mIsSupportUnionPayConactlessQps = entity.isSupportUnionPayConactlessQps();
        if (!TextUtils.isEmpty(entity.getUnionPayConactlessQpsLimit())) {
            mUnionPayConactlessQpsLimit = leftPad(entity.getUnionPayConactlessQpsLimit(), 12, '0');
        }
        return emvTransData;
    }

    /**
     * 第一应用选择
     */
    @Override
    public int selectAidFirst(boolean isContactless, byte aidLen, byte[] aid) {

        // The AID must be at least 5 bytes both by the stated length and by the array. Since
        // aidLen is a signed byte, values above 127 are negative and rejected too.
        if (aidLen < 5 || aid == null || aid.length < 5) {
            return -2;
        }
        return mEmvL2.selectAidFirst(isContactless, aidLen, aid);
    }

    /**
     * 设置纯内核是否输出EMV日志
     */
    @Override
    public void setPureImplOptions(byte implOptions) {

        mEmvL2.setPureImplOptions(implOptions);
    }

    /**
     * 设置纯内核的终端能力
     */
    @Override
    public int setPureKernelCapab(byte[] capab) {
        // The capability array needs at least 5 bytes, otherwise -2. The kernel result is returned
        // raw, not passed through emvResultMapper.
        if (capab == null || capab.length < 5) {
            return -2;
        }
        int ret = mEmvL2.setPureKernelCapab(capab);
        LogUtils.info("EmvService setPureKernelCapab {}", ret);
        return ret;
    }

    /**
     * 设置接触内核执行AAC返回。
     */
    @Override
    public int setContactAAC() {
        // Unlike setPureKernelCapab, this result goes through emvResultMapper, so a kernel 1 comes
        // back as 0.
        int ret = mEmvL2.setContactAAC();
        LogUtils.info("EmvService setContactAAC {}", ret);
        return emvResultMapper(ret, false, false);
    }

    /**
     * 初始化读卡器
     *
     * @param readerTypeEnum 读卡器类型
     */
    @Override
    public void initReader(ReaderTypeEnum readerTypeEnum) {

        // A fresh ExternalReader is created for every reader type. powerOff uses it only for
        // OUTER.
        mReaderTypeEnum = readerTypeEnum;
        mExternalReader = new ExternalReader();

        if (mReaderTypeEnum == ReaderTypeEnum.OUTER) {
            // The APDU bridge is registered through a static EmvL2 method, so it applies
            // kernel-wide, not just to this handler.
            EmvL2.setEmvExternalDevice(new EmvL2.EmvSmartPosExternal() {   //如果使用外部读卡器，必须实现此回调
                @Override
                public int smartPosApdu(byte[] data, int len, byte[] dataOut, int[] outLen) {
                    // Only the first len bytes of the kernel's buffer are sent, and each exchange
                    // is given a 10 * 1000 timeout.
                    byte[] apduCmd = Arrays.copyOf(data, len);
                    return mExternalReader.exchangeApdu(apduCmd, dataOut, outLen, 10 * 1000);
                }

                @Override
                public int offlinePin(byte[] cmd, int len) {
                    // Returns 0 without sending anything to the reader.
                    return 0;
                }
            });
        }
    }

    /**
     * 把AID添加到非接内核中
     *
     * @param aidLen AID长度.
     * @param aid    AID内容,不带长度
     */
    @Override
    public int contactlessAppendPureAidIntoKernel(byte aidLen, byte[] aid) {
        // Same length checks as selectAidFirst.
        if (aidLen < 5 || aid == null || aid.length < 5) {
            return -2;
        }
        return mEmvL2.contactlessAppendPureAidIntoKernel(aidLen, aid);
    }

    /**
     * 设置是否支持MB卡认证
     *
     * @param isSupported true表示支持
     */
    @Override
    public void setMbContactlessCheckPpseResponse(boolean isSupported) {
        EmvL2.setMbcardCertSupport(isSupported);
    }

    @Override
    public PayWaveResultEntity getPayWaveResult() {
        PayWaveResultEntity entity = null;
        byte[] resultData = mEmvL2.getPayWaveResult();
        byte[] tvr = new byte[5];
        byte[] tsi = new byte[2];
        // Only a 7-byte result is accepted. The first 5 bytes become tvr and the last 2 tsi. Any
        // other length or null gives null.
        if (resultData != null && resultData.length == 7) {
            LogUtils.debug("getPayWaveResult result {}", ByteUtils.byteArray2HexString(resultData));
            entity = new PayWaveResultEntity();
            System.arraycopy(resultData, 0, tvr, 0, 5);
            System.arraycopy(resultData, 5, tsi, 0, 2);
            entity.tvr = tvr;
            entity.tsi = tsi;
            LogUtils.debug("getPayWaveResult tvr {}", ByteUtils.byteArray2HexString(entity.tvr));
            LogUtils.debug("getPayWaveResult tsi {}", ByteUtils.byteArray2HexString(entity.tsi));
        }
        return entity;
    }

    @Override
    public void setRupayParameter(RupayParameterEntity entity) {
        // A null entity is ignored.
        if (entity != null) {
            mEmvL2.setRupayParameter(entity.getCardUnlockFlag(), entity.getForCertification());
        }
    }

    @Override
    public void setRupayTransType(RupayTransType type) {
        // type must be non-null, because its code is read before the call.
        mEmvL2.setRupayTransType(type.getTranType());
    }

    /**
     * 银联闪付交易中判断是否需要输入密码
     * @return 银联闪付小额免密返回true，否则返回false
     */
    private boolean judgeUnionPayContactlessQpsFreePwd() {
        // Applies only to contactless runs. It reads the card AID from tag 4F and returns false
        // when the tag is absent or the AID does not match.
        if (!mIsRf) {
            return false;
        }
        //判断卡片时候支持银联的小额免密qps
        byte[] tc74 = mEmvL2.getIccReadTLV(new byte[]{(byte) 0x4F}, false);
        if (tc74 == null) {
            return false;
        }
        LogUtils.debug("", ByteUtils.byteArray2HexString(tc74));
        LogUtils.debug("mTransAmount {}", mTransAmount);
        LogUtils.debug("mUnionPayConactlessQpsLimit {}", mUnionPayConactlessQpsLimit);
        LogUtils.debug("mIsSupportUnionPayConactlessQps {}", mIsSupportUnionPayConactlessQps);
        if (!ByteUtils.byteArray2HexString(tc74).toUpperCase().contains("")) {
            return false;
        }

        // 9F27 为 0x40 时为脱机批准，无需CVM
        byte[] t9F27 = mEmvL2.getIccReadTLV(new byte[]{(byte) 0x9F, 0x27}, false);
        boolean isT7DExist = false;
        // A cryptogram information byte of 0x40 skips the amount check entirely.
        isT7DExist = t9F27 != null && (t9F27[0] == 0x40);
        if (isT7DExist) {
            LogUtils.debug("offline approve, do not need cvm ");
            return true;
        }
        if (ByteUtils.byteArray2HexString(tc74).toUpperCase().contains("")
                || ByteUtils.byteArray2HexString(tc74).toUpperCase().contains("")
        ) {

            // The comparison is a string comparison. It works like a numeric one only because both
            // values are padded to 12 digits: "000000010000" against "000000030000" gives a
            // negative result, so no PIN is asked.
            if (mIsSupportUnionPayConactlessQps && (mTransAmount.compareToIgnoreCase(mUnionPayConactlessQpsLimit) <= 0)) {
                LogUtils.debug("");
                return true;
            }
        }
        return false;
    }

    /**
     * Returns track 2 for card data. In contactless MSD mode it first tries a scheme-specific tag
     * chosen by the AID in 4F. When none is found, it falls back to tag 57 in the same way as
     * getTk2.
     */
    private String getTk2Ex() {

        LogUtils.info("");
        if (mIsRf && getEmvContactlessMode() == EmvModeEnum.MSD) {
            String strResult;
            byte[] mag = getTlv(new byte[]{(byte) 0x4F}, EmvDataSourceEnum.FROM_KERNEL);
            if (mag != null) {
                if (ByteUtils.byteArray2HexString(mag).toUpperCase().contains("")) {
                    mag = getTlv(ByteUtils.hexString2ByteArray(""), EmvDataSourceEnum.FROM_KERNEL);
                    if (mag != null) {
                        LogUtils.info("");
                        strResult = ByteUtils.byteArray2HexString(mag).toUpperCase();
                        return strResult.endsWith("") ? strResult.substring(0, strResult.length() - 1) : strResult;
                    }
                } else if (ByteUtils.byteArray2HexString(mag).toUpperCase().contains("")) {
                    mag = getTlv(ByteUtils.hexString2ByteArray(""), EmvDataSourceEnum.FROM_KERNEL);
                    if (mag != null) {
                        LogUtils.info("");
                        strResult = new String(mag).toUpperCase();
                        // This branch treats the tag bytes as text and strips the ';', '?' and '='
                        // characters before use.
                        strResult = strResult.replace(";", "").replace("?", "").replace("=", "");
                        return strResult.endsWith("") ? strResult.substring(0, strResult.length() - 1) : strResult;
                    }
                }
            }
        }
        // Fallback used for contact cards, for EMV-mode contactless cards, and when the MSD
        // lookups find nothing.
        String tk2 = null;
        byte[] tk2Bytes = getTlv(new byte[]{(byte) 0x57}, EmvDataSourceEnum.FROM_KERNEL);
        if (tk2Bytes != null) {  //第二磁道数据
            tk2 = ByteUtils.byteArray2HexString(tk2Bytes).toUpperCase();
            if (tk2.endsWith("")) {
                tk2 = tk2.substring(0, tk2.length() - 1);
            }
        }
        return tk2;
    }

    /**
     * Builds card details from kernel data after a flow. The slot comes from the last run's mIsRf,
     * and the card number, service code and expiry are all taken from one track 2 string.
     */
    @Override
    public CardInfoEntity getEmvCardDataInfo() {

        CardInfoEntity cardInfo = new CardInfoEntity();
        if (mIsRf) {
            cardInfo.setCardExistslot(CardSlotTypeEnum.RF);
        } else {
            cardInfo.setCardExistslot(CardSlotTypeEnum.ICC1);
        }
        cardInfo.setCsn(getCardSn());
        String tk2Data = getTk2Ex();
        cardInfo.setTk2(tk2Data);
        // Service code and expiry are filled only when isP2PE is false.
        if (!isP2PE){
            cardInfo.setServiceCode(TrackUtils.getServiceCode(tk2Data));
            cardInfo.setExpiredDate(TrackUtils.getExpiredDate(tk2Data));
        }
        cardInfo.setICC(true);
        cardInfo.setCardNo(TrackUtils.getCardNo(tk2Data));
        return cardInfo;
    }

    /**
     * 设置海外PAYWAVE卡片小额免密限额
     */
    private void setPaywavePassProcessRestrict(EmvTransDataEntity param){
        // Called before power-on in emvProcess, so the flags reach the kernel as TLVs before the
        // first flow starts. Each enabled flag stores value 01 under its own tag, and the setTlv
        // result is not checked.
        if(param!= null){
            //判断是否设置海外cash小额免密
            if(param.isPaywaveCashPassProcessRestrict()){
                LogUtils.info("setPaywavePassProcessRestrict Cash");
                setTlv(ByteUtils.hexString2ByteArray(""), ByteUtils.hexString2ByteArray("01"));
            }
            //判断是否设置海外cashback小额免密
            if(param.isPaywaveCashBackPassProcessRestrict()){
                LogUtils.info("setPaywavePassProcessRestrict CashBack");
                setTlv(ByteUtils.hexString2ByteArray(""), ByteUtils.hexString2ByteArray("01"));
            }
        }
    }

    /**
     * Carries one event from a kernel callback or a posted run to emvListenerDeal. Only the fields
     * the event's switch branch reads are filled, and the rest keep their defaults.
     */
    private class Bean {

        LocalEvent event;
        List<String> appNameList;
        List<CandidateAppInfoEntity> appInfoList;
        boolean isFirstSelect;
        CardInfoEntity cardInfo;
        boolean isOnlinePin;
        int leftTimes;
        String certName;
        String certInfo;
        int retCode;
        EmvProcessResultEntity entity;
        byte readCardAgainMode;
        int prompt;
    }

    /**
     * REQUEST_ONLINE and PROCESS_FINISH come from posted runs. Every other value comes from a
     * kernel callback.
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

}
