/*
 * Runs one card transaction through an EMV kernel and turns each kernel callback into either a
 * Handler message or a LiveData event for the screen. startProcess gets a kernel handler and PIN
 * pad from the device engine, builds the transaction configuration from mPayDetail and transType,
 * and starts the kernel with emvProcessListener. The listener answers simple kernel prompts at
 * once, records card data, and posts EMV_* codes to mHandler, whose handleMsg a subclass supplies.
 * The subclass answers through setEmvAppSelect, startPinProcess or importOnlineProcess, and those
 * methods pass the choice, the PIN or the host reply back to the kernel. setTradeData must run
 * before startProcess, and transType and customPinPadKeyboard must hold values before the start
 * and PIN steps that read them.
 */
package com.evtevik.baselib.viewModel;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.ViewTreeObserver;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.dorvovan.common.ByteUtils;
import com.dorvovan.oaf.apiv3.device.pinpad.AlgorithmModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.OnPinPadInputListener;
import com.dorvovan.oaf.apiv3.device.pinpad.PinAlgorithmModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.PinKeyboardViewModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.PinPad;
import com.dorvovan.oaf.apiv3.device.pinpad.PinpadLayoutEntity;
import com.dorvovan.oaf.apiv3.device.reader.CardInfoEntity;
import com.dorvovan.oaf.apiv3.emv.CandidateAppInfoEntity;
import com.dorvovan.oaf.apiv3.emv.EmvCardBrandEnum;
import com.dorvovan.oaf.apiv3.emv.EmvCvmResultEnum;
import com.dorvovan.oaf.apiv3.emv.EmvDataSourceEnum;
import com.dorvovan.oaf.apiv3.emv.EmvEntryModeEnum;
import com.dorvovan.oaf.apiv3.emv.EmvHandler2;
import com.dorvovan.oaf.apiv3.emv.EmvOnlineResultEntity;
import com.dorvovan.oaf.apiv3.emv.EmvProcessFlowEnum;
import com.dorvovan.oaf.apiv3.emv.EmvProcessResultEntity;
import com.dorvovan.oaf.apiv3.emv.EmvTransConfigurationEntity;
import com.dorvovan.oaf.apiv3.emv.OnEmvProcessListener2;
import com.dorvovan.oaf.apiv3.emv.PromptEnum;
import com.dorvovan.oaf.apiv3.emv.UnionPayTransDataEntity;
import com.sunmi.pay.hardware.aidlv2.bean.EMVCandidateV2;
import com.sunmi.pay.hardware.aidlv2.pinpad.PinPadOptV2;
import com.evtevik.baselib.BaseApplication;
import com.evtevik.baselib.db.model.PayPassEntity;
import com.evtevik.baselib.emv.EmvParamOperation;
import com.evtevik.baselib.emv.ParamHelper;
import com.evtevik.baselib.repo.Repository;
import com.evtevik.baselib.ui.CustomPinPadKeyboard;
import com.evtevik.baselib.util.enums.EmvResultStatus;
import com.evtevik.baselib.util.enums.PinUtil;
import com.evtevik.baselib.util.rx_helper.ProcessSingleDataResult;
import com.evtevik.checkxread.util.CardTypeX;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.model.enums.TransCVM;
import com.evtevik.paylibs.system.SingleLiveEvent;
import com.evtevik.paylibs.system.SystemDateTime;
import com.evtevik.paylibs.utils.CardType;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.ByteUtil;
import com.evtevik.paylibs.utils.core_utils.KernelDataProcessUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.CardScheme;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Subclasses implement handleMsg to act on the message codes declared below. The EMV_* codes come
 * from emvProcessListener and the offline result helpers, and the PIN_* codes come from the PIN
 * pad listener built in initKeyboard.
 */
public abstract class EmvBaseViewModel extends BaseViewModel {

    private static final String TAG = "EmvBaseViewModel";
    private final Repository repository;

    private final EmvParamOperation emvParamOperation;
    public SingleLiveEvent<PinUtil> pinUtil = new SingleLiveEvent<>();
    /**
     * Carries coded failures as "code:text". initData, setEmvAppSelect and importOnlineProcess
     * post them, using codes -1001 to -1007.
     */
    public SingleLiveEvent<String> errorCodeMsg = new SingleLiveEvent<>();

    // Processing Result event
    public SingleLiveEvent<EmvResultStatus> emvResultStatus = new SingleLiveEvent<>();

    //Card Number display LiveData
    public SingleLiveEvent<String> cardNum = new SingleLiveEvent<>();
    public SingleLiveEvent<String> expDate = new SingleLiveEvent<>();

    // For emv card selection
    public SingleLiveEvent<List<EMVCandidateV2>> emvList = new SingleLiveEvent<>();
    public SingleLiveEvent<String[]> candiList = new SingleLiveEvent<>();

    public SingleLiveEvent<PayDetail> payDetailResult = new SingleLiveEvent<>();

    public SingleLiveEvent<String> emvCardType = new SingleLiveEvent<>();
    public SingleLiveEvent<String> emvPinMode = new SingleLiveEvent<>();
    public SingleLiveEvent<String> pinRemainingCount = new SingleLiveEvent<>();

    // Transaction Type
    public SingleLiveEvent<TransactionsType>  transType = new SingleLiveEvent<>();

    // For pinpad UI Changes.
    public SingleLiveEvent<String> pinText = new SingleLiveEvent<>();

    /**
     * Starts as Gone. initKeyboard sets it to Visible so the keyboard view is laid out and its
     * keys can be measured, and resetUI sets it back to Gone.
     */
    public MutableLiveData<Integer> pinPadVisibility = new MutableLiveData<>(8);// 0: Visible, 8: Gone, 4: Invisible
    private int mWidth = 239, mHeight = 130, mInterval = 1;
    private int[] mKeyboardCoordinate = new int[]{0, 661};
    private int mCancelWidth = 112, mCancelHeight = 112;
    private int[] mCancelCoordinate = new int[]{0, 48};
    private int mPinType = 0;
    /**
     * Card number used for the online PIN block. onConfirmCardNo sets it, each startProcess clears
     * it, and initKeyboard reads it back from the kernel card data if it is still empty.
     */
    private String cardNo = "";
    private int mRemainTime = 0;

    // Constant for EMV Process messages
    protected static final int EMV_APP_SELECT = 5;
    /**
     * These codes share one handler with the PIN_* codes below, so handleMsg can only tell them
     * apart if no two values collide; as declared, all of them are distinct.
     */
    protected static final int EMV_FINAL_APP_SELECT = 6;
    protected static final int EMV_CONFIRM_CARD_NO = 7;
    protected static final int EMV_CERT_VERIFY = 8;
    protected static final int EMV_SIGNATURE = 9;
    protected static final int EMV_SHOW_PIN_PAD = 10;
    protected static final int EMV_ONLINE_PROCESS = 11;
    protected static final int EMV_ERROR = 12;
    protected static final int EMV_TRY_AGAIN = 13;

    protected static final int EMV_CONFIRM_CODE_VERIFY = 14;
    protected static final int EMV_SUCCESS_ONLINE = 15;
    protected static final int EMV_FAILURE_ONLINE = 16;

    protected static final int EMV_SUCCESS_OFFLINE = 17;
    protected static final int EMV_FAILURE_OFFLINE = 18;
    protected static final int REMOVE_CARD = 1000;


    protected static final int EMV_TRANS_FAIL = 999;

    protected static final int PIN_CLICK_CANCEL = 1; // Cancel PIN Entry
    protected static final int PIN_CLICK_NUMBER = 2; // Press Numeric keys on pin pad keyboard
    protected static final int PIN_CLICK_CONFIRM = 3; // Press OK key on pin pad keyboard
    protected static final int PIN_ERROR = 4; // PIN Entry Error

    protected static final int PIN_CLICK_CLEAR = 20;//Clear PIN
    protected static final int PIN_TIME_OUT = 21;//PIN Time out
    protected boolean isOfflinePinEntered = false;


    /**
     * Shared record of the current transaction, taken from the trade data in setTradeData. Almost
     * every callback and helper here reads or fills it.
     */
    public PayDetail mPayDetail;

    private boolean isForceInputPWD = true;

    // Transaction flag
    protected boolean isReversal = false;


    private String mTag9F06Value;


    private String oldPin = "";
    private String newPin = "";
    public PayDetail oldTransPayDetail;

    /**
     * Key index for the DUKPT KSN calls and for online PIN entry. It stays 0 until startPinProcess
     * parses the TMK index from the system parameters.
     */
    private int pinIndex = 0;

    // Network error description
    protected SingleLiveEvent<String> _networkErrorDesc = new SingleLiveEvent<>();

    protected boolean isSecondCall = false;
    /**
     * The screen must assign this before startPinProcess. initKeyboard measures its key views and
     * sets the key arrangement on it.
     */
    public CustomPinPadKeyboard customPinPadKeyboard;

    /**
     * checkCardScheme sets this to 0, 1 or 2 for the first three schemes only; any other scheme
     * leaves the previous value in place.
     */
    protected int mAppSelect = 0;

    /**
     * initData replaces this on every transaction. It is null before the first initData, which the
     * guards in setEmvAppSelect and importOnlineProcess check for.
     */
    protected EmvHandler2 emvHandler;
    private PinPad pinPad;

    /**
     * Java runs instance field initializers from top to bottom. This field must therefore stay
     * above mHandler, or the Handler would be built with a null looper.
     */
    private Looper mLooper = Looper.getMainLooper();

    protected EmvBaseViewModel(Repository repository, EmvParamOperation emvParamOperation) {
        this.repository = repository;
        this.emvParamOperation = emvParamOperation;
    }

    // This main handler is use for all processing.
    private final Handler mHandler = new Handler(mLooper) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The handler is bound to the main looper, so handleMsg runs on the main thread
            // whichever thread sent the message from a kernel or PIN pad callback.
            handleMsg(msg);
        }
    };

    /**
     * This function is override and use in child class.
     * */
    protected abstract void handleMsg(Message msg);

    /**
     * Uses setValue, so it must be called on the main thread. getErrorMsg reads this value back.
     */
    protected void setNetWorkErrorDesc(String errorRespMSg) {
        _networkErrorDesc.setValue(errorRespMSg);
    }

    protected SingleLiveEvent<String> getNetworkErrorDesc() {
        return _networkErrorDesc;
    }

    /**
     * Callbacks the kernel invokes once emvProcess starts. A callback that needs the user or the
     * network records the step in mProcessStep and hands off to mHandler; the others answer the
     * kernel directly.
     */
    private OnEmvProcessListener2 emvProcessListener = new OnEmvProcessListener2() {
        // The names are copied into an array and sent as the message object. The chosen position
        // comes back through setEmvAppSelect. isFirstSelect and candiAppInfoList are not used.
        @Override
        public void onSelApp(List<String> appNameList,
                             List<CandidateAppInfoEntity> candiAppInfoList, boolean isFirstSelect) {
            mProcessStep = EMV_APP_SELECT;
            LogUtil.d(TAG, "onWaitAppSelect :");

            String[] candidateNames = getCandidateNames(appNameList);
            Message message = mHandler.obtainMessage(EMV_APP_SELECT, candidateNames);
            message.sendToTarget();
        }

        @Override
        public void onTransInitBeforeGPO() {
            // Tag 4F is the Application Identifier. Reading it before GPO lets the brand-specific
            // contactless settings below match the selected application.
            byte[] tlv4F = emvHandler.getTlv(new byte[]{0x4F}, EmvDataSourceEnum.FROM_KERNEL);
            LogUtil.d(TAG, "onTransInitBeforeGPO :");

            // Terminal capability from the parameter file
            String mTerminalCapablilityFromParamFile = SystemParamsOperation.getInstance()
                    .getTerminalCapability();
            // The terminal capability from the parameter file is written on every path, before any
            // brand branch runs.
            emvHandler
                    .setTlv(new byte[]{}, ByteUtil.hexStr2Bytes(mTerminalCapablilityFromParamFile));
            if (mPayDetail.getCardType() == CardTypeX.NFC.value) {
                if (tlv4F != null) {
                    // For NFC cards, the uppercase hex of the AID is tested against fixed
                    // fragments in order, and only the first match configures the kernel. One
                    // branch adds nothing, and a null AID skips the whole chain.
                    if (ByteUtils.byteArray2HexString(tlv4F).toUpperCase().contains("")) {
                        configPaypassParameter(tlv4F);
                    } else if (ByteUtils.byteArray2HexString(tlv4F).toUpperCase()
                            .contains("")) {
                        configPaywaveParameters();
                    } else if (ByteUtils.byteArray2HexString(tlv4F).toUpperCase()
                            .contains("")) {
                        // no additional parameters
                    } else if (ByteUtils.byteArray2HexString(tlv4F).toUpperCase()
                            .contains("")) {
                        configPureContactlessParameter();
                    } else if (ByteUtils.byteArray2HexString(tlv4F).toUpperCase()
                            .contains("")) {
                        configJcbContactlessParameter();
                    }
                }
            } else {
                // Contact cards take a separate test. When the AID matches, two more tags are set,
                // and none of the contactless brand helpers is called.
                if (ByteUtils.byteArray2HexString(tlv4F).toUpperCase()
                        .contains("")) {
                    emvHandler.setTlv(new byte[]{}, new byte[]{});
                    emvHandler.setTlv(new byte[]{},
                            ByteUtils.hexString2ByteArray(""));
                }
            }

            // Every branch above reaches this response, so the kernel is answered once for each
            // call of this callback.
            emvHandler.onSetTransInitBeforeGPOResponse(true);
        }

        @Override
        public void onConfirmCardNo(final CardInfoEntity cardInfoEntity) {
            LogUtil.d(TAG, "onConfirmCardNo");
            // The number is stored for every card type because initKeyboard needs it for online
            // PIN entry. Only NFC cards also push it to the screen and to PayDetail here.
            cardNo = cardInfoEntity.getCardNo();
            if (mPayDetail.getCardType() == CardTypeX.NFC.value) {
                cardNum.postValue(cardInfoEntity.getCardNo());
                mPayDetail.setCardNo(cardInfoEntity.getCardNo());
            }
            emvHandler.onSetConfirmCardNoResponse(true);
        }

        @Override
        public void onCardHolderInputPin(boolean offlinePinVerifyResult, int number) {
            LogUtil.d(TAG, "onCardHolderInputPin isOnlinePin = " + offlinePinVerifyResult);
            LogUtil.d(TAG, "onCardHolderInputPin leftTimes = " + number);
            mProcessStep = EMV_SHOW_PIN_PAD;
            Message message = mHandler.obtainMessage(EMV_SHOW_PIN_PAD);
            // arg1 carries the flag as 1 or 0, the same encoding startPinProcess tests, where 1
            // selects online PIN entry.
            message.arg1 = offlinePinVerifyResult ? 1 : 0;
            message.sendToTarget();
        }

        // Only logs; no message is posted for a repeated tap.
        @Override
        public void onContactlessTapCardAgain() {
            LogUtil.d(TAG, "onReadCardAgain");
        }

        @Override
        public void onOnlineProc() {
            LogUtil.d(TAG, "onOnlineProc :");
            // Kernel data is copied into mTradeData and the scheme is detected before the message
            // is sent, so handleMsg finds those fields filled when it handles EMV_ONLINE_PROCESS.
            getF055Data();//Set Pay Detail value
            mProcessStep = EMV_ONLINE_PROCESS;
            mHandler.sendEmptyMessage(EMV_ONLINE_PROCESS);
        }

        @Override
        public void onPrompt(PromptEnum promptEnum) {
            LogUtil.d(TAG, "onPrompt->" + promptEnum);
            // Every prompt is acknowledged at once, and nothing is shown to the user.
            emvHandler.onSetPromptResponse(true);
        }

        @Override
        public void onRemoveCard() {
            LogUtil.d(TAG, "onRemoveCard");
            emvHandler.onSetRemoveCardResponse();
        }

        // Logs a few result tags, then maps retCode to the next UI step. Codes not listed fall
        // into the default error branch. The two codes in the no-handling case post nothing, so
        // neither the handler nor emvResultStatus hears of them.
        @Override
        public void onFinish(int retCode, EmvProcessResultEntity emvProcessResultEntity) {
            LogUtil.d(TAG, "onFinishretCode :" + retCode);
            byte[] tlv4F = emvHandler.getTlv(new byte[]{0x4F}, EmvDataSourceEnum.FROM_KERNEL);

            if (tlv4F != null) {
                if (mPayDetail.getCardType() == CardTypeX.NFC.value) {
                    if (ByteUtils.byteArray2HexString(tlv4F).toUpperCase()
                            .contains("")) {
                    }
                }
            }

            EmvCvmResultEnum enumEmvCVMResult = null;
            enumEmvCVMResult = emvHandler.getEmvCvmResult();
            LogUtil.d(TAG, "getEmvCvmResult:" + enumEmvCVMResult);

            LogUtil.d(TAG, "emvHandler2.getSignNeed()--" + emvHandler.getSignNeed());

            byte[] tlv95 = emvHandler.getTlv(new byte[]{(byte)0x95}, EmvDataSourceEnum.FROM_KERNEL);
            LogUtil.d(TAG, "" + ByteUtils.byteArray2HexString(tlv95));

            byte[] tlv84 = emvHandler.getTlv(new byte[]{(byte)0x84}, EmvDataSourceEnum.FROM_KERNEL);
            LogUtil.d(TAG, "" + ByteUtils.byteArray2HexString(tlv84));

            byte[] tlv50 = emvHandler.getTlv(new byte[]{(byte)0x50}, EmvDataSourceEnum.FROM_KERNEL);
            LogUtil.d(TAG, "" + ByteUtils.byteArray2HexString(tlv50));

            switch (retCode) {
                // These five codes are all treated as an online success.
                case 0:
                case -8021:
                case -8023:
                case -8025:
                case -8026:
                    /*
                     * Process the client's transaction success here
                     */
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // isReversal is read when the delayed task runs, one second after
                            // onFinish, not when it is scheduled. Setting it within that second
                            // suppresses EMV_SUCCESS_ONLINE.
                            if (!isReversal)
                                mHandler.sendEmptyMessage(EMV_SUCCESS_ONLINE);
                        }
                    }, 1000);
                    break;

                // offlineApproval both posts OFFLINE_APPROVE to emvResultStatus and sends
                // EMV_SUCCESS_OFFLINE, so observers and handleMsg each see the result.
                case -8002:
                case -8007:
                    offlineApproval();
                    break;

                // Reported only through emvResultStatus. No handler message is sent, so handleMsg
                // does not see a retry.
                case -8012:
                case -8014:

                    /*
                     * Cannot perform read card retry process here
                     */
                    EmvBaseViewModel.this.emvResultStatus.postValue(EmvResultStatus.READ_CARD_RETRY);
                    break;

                // arg1 and arg2 both carry the raw code and obj carries the text, the same shape
                // the default branch uses with "Unknown Error".
                case -8028:
                    mHandler.obtainMessage(EMV_ERROR, retCode,
                            retCode, "Transaction terminated").sendToTarget();
                    break;

                case -8001:

                    /*
                     * Cannot perform read card no application process here
                     */
                    EmvBaseViewModel.this.emvResultStatus.postValue(EmvResultStatus.READ_CARD_NO_APP);
                    break;

                case -8003:
                case -8027:
                    // no further handling
                    break;

                default:

                    /*
                     * Process other error here
                     */
                    mHandler.obtainMessage(EMV_ERROR, retCode,
                            retCode, "Unknown Error").sendToTarget();
                    break;
            }

            String[] tagStrings = {"", "", "", "", "", "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", ""};
            String tlvByTags = emvHandler.getTlvByTags(tagStrings);
            LogUtil.d(TAG, "onFinish" + "\n" + "retCode: " + retCode);
            LogUtil.d(TAG, "onTransResult code:" + retCode + " desc:");

            LogUtil.d(TAG, "***************************************************************");
            LogUtil.d(TAG, "****************************End Process************************");
            LogUtil.d(TAG, "***************************************************************");

            showSpendTime();

        }
    };

    /**
     * Must be called before startProcess, because the kernel configuration and every callback read
     * mPayDetail, which is taken from the trade data here.
     */
    public void setTradeData(TradeData tradeData) {
        mTradeData = tradeData;
        mPayDetail = tradeData.getPayDetail();
    }

    public TradeData getTradeData() {
        return mTradeData;
    }

    /**
     * Target that KernelDataProcessUtil fills in getCardInfo and getF055Data.
     */
    public TradeData mTradeData;

    public void setOldTransPayDetail(PayDetail oldTransPayDetail) {
        this.oldTransPayDetail = oldTransPayDetail;
    }

    /**************************************************
     * Start Transaction
     *******************************************/
    public void startProcess() {

        // the view model outlives a transaction: no card number is carried over from the last one
        cardNo = "";
        // When initData fails it posts its own error status and message, so the guard below only
        // has to stop. No kernel call is then made with a missing handler or PIN pad.
        initData();

        if (emvHandler == null || pinPad == null) {
            LogUtil.e(TAG, "Cannot start EMV process - emvHandler or pinPad initialization failed");
            return;
        }

        // The first mark clears earlier timings, and the named start and end marks bracket the
        // kernel start call.
        addStartTimeWithClear("start");
        // start emv process

        addStartTime("initEmvProcess");

        startEmvNex();

        addEndTime("initEmvProcess");
        addStartTime("");
        addEndTime("");

    }

    /**
     * *********** Start EMV Process **********
     */

    private void startEmvNex() {

        // Put the EMV data
        String transAmount = String.valueOf(mPayDetail.getAmount());
        // The amount passes to the kernel as String.valueOf of PayDetail's amount, with no extra
        // formatting, so its form follows that value's type.
        EmvTransConfigurationEntity transData = new EmvTransConfigurationEntity();


        transData.setTransAmount(transAmount);
        // getTransactionType switches on transType.getValue(). A switch on a null enum throws
        // NullPointerException, so a transaction type must be set before startProcess.
        transData.setEmvTransType(ByteUtil.hexStr2Byte(getTransactionType()));
        transData.setCountryCode("");
        transData.setCurrencyCode("");
        transData.setTermId(mPayDetail.getTerminalNo());
        transData.setMerId(mPayDetail.getMerchantNo());

        // Date and time use the device's default locale and are taken when the kernel is
        // configured, not when the card is presented.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("", Locale.getDefault());
        transData.setTransDate(simpleDateFormat.format(new Date()));
        SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("", Locale.getDefault());
        transData.setTransTime(simpleTimeFormat.format(new Date()));

        // The voucher number from PayDetail becomes the trace number.
        transData.setTraceNo(mPayDetail.getVoucherNo());
        transData.setEmvProcessFlowEnum(EmvProcessFlowEnum.EMV_PROCESS_FLOW_STANDARD);
        // Entry mode follows the card type alone: NFC means contactless, and every other value is
        // treated as contact.
        if (mPayDetail.getCardType() == CardTypeX.NFC.value) {
            transData.setEmvEntryModeEnum(EmvEntryModeEnum.EMV_ENTRY_MODE_CONTACTLESS);
        } else {
            transData.setEmvEntryModeEnum(EmvEntryModeEnum.EMV_ENTRY_MODE_CONTACT);
        }

        // These options are attached to every transaction, whatever the entry mode or card brand.
        UnionPayTransDataEntity unionPayTransDataEntity = new UnionPayTransDataEntity();
        unionPayTransDataEntity.setQpbocForGlobal(true);

        unionPayTransDataEntity.setSupportCDCVM(true);
        unionPayTransDataEntity.setSupportContactlessQps(true);
        unionPayTransDataEntity.setContactlessQpsLimit("");
        transData.setUnionPayTransDataEntity(unionPayTransDataEntity);

        // One extra contactless AID entry for EMV_CARD_BRAND_MASTER is added to the kernel on
        // every start, before emvProcess.
        emvHandler.contactlessAppendAidIntoKernel(EmvCardBrandEnum.EMV_CARD_BRAND_MASTER,
                (byte) 0x08,
                ByteUtils.hexString2ByteArray(""));


        LogUtil.d(TAG, "TransData :" + transData.getTransAmount());
        LogUtil.d(TAG, "start emv ");
        // From here on the kernel reports progress through emvProcessListener, starting with
        // application selection or the pre-GPO hook.
        emvHandler.emvProcess(transData, emvProcessListener);

    }

    /**
     * Gets a fresh kernel handler and PIN pad from the device engine for each transaction. Each
     * failure posts ERROR plus a message of the form code:text; for example, a missing PIN pad
     * gives "-1002:PinPad initialization failed".
     */
    private void initData() {

        try {
            // 1.Get EMVHandler2 instance
            emvHandler = BaseApplication.getInstance().deviceEngine.getEmvHandler2("app2");
            // Returning here skips the PIN pad lookup, so pinPad keeps whatever it held before.
            // startProcess still stops, because it tests emvHandler first.
            if (emvHandler == null) {
                LogUtil.e(TAG, "Failed to initialize EMV handler - emvHandler is null");
                emvResultStatus.postValue(EmvResultStatus.ERROR);
                errorCodeMsg.postValue("-1001:EMV Handler initialization failed");
                return;
            }

            // 2.Get PinPad instance
            pinPad = BaseApplication.getInstance().deviceEngine.getPinPad();
            if (pinPad == null) {
                LogUtil.e(TAG, "Failed to initialize PinPad - pinPad is null");
                emvResultStatus.postValue(EmvResultStatus.ERROR);
                errorCodeMsg.postValue("-1002:PinPad initialization failed");
                return;
            }
            
            LogUtil.d(TAG, "EMV Handler and PinPad initialized successfully");
        } catch (Exception e) {
            // An exception thrown by either lookup is caught here and posted as -1003 with the
            // exception text.
            LogUtil.e(TAG, "Exception during EMV initialization: " + e.getMessage());
            e.printStackTrace();
            emvResultStatus.postValue(EmvResultStatus.ERROR);
            errorCodeMsg.postValue("-1003:EMV initialization exception: " + e.getMessage());
        }
    }


    /**
     * ************EMV Set Operation ************
     */

    public void setEmvAppSelect(int index) {
        // Guards against a call before initData. The problem is posted as -1006 rather than
        // thrown, so the screen can show it.
        if (emvHandler == null) {
            LogUtil.e(TAG, "Cannot set EMV app selection - emvHandler is null");
            emvResultStatus.postValue(EmvResultStatus.ERROR);
            errorCodeMsg.postValue("-1006:EMV Handler not available for app selection");
            return;
        }
        
        try {
            LogUtil.d(TAG, "Selected :" + index);
            // index is a position in the names array sent with EMV_APP_SELECT and goes to the
            // kernel unchecked. A kernel exception is posted as -1007.
            emvHandler.onSetSelAppResponse(index);
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception during app selection: " + e.getMessage());
            e.printStackTrace();
            emvResultStatus.postValue(EmvResultStatus.ERROR);
            errorCodeMsg.postValue("-1007:App selection exception: " + e.getMessage());
        }
    }

    /**
     * Loads the stored PayPass settings through emvParamOperation. The result arrives in the
     * callback, not as a return value.
     */
    private void initPayPassTlv() {

        emvParamOperation.retrievePayPassData(new ProcessSingleDataResult<PayPassEntity>() {
            @Override
            public void onSuccess(PayPassEntity entity) {
                String capabilityPart1 = "";
                String capabilityPart2 = "";
                String capabilityPart3 = "";

                // A non-empty terminal capability is split into three two-character pieces:
                // characters 0-1, 2-3 and 4-5. A non-empty value shorter than six characters makes
                // substring throw StringIndexOutOfBoundsException.
                if (!entity.getTerminalCapability().isEmpty()) {
                    capabilityPart1 = entity.getTerminalCapability().substring(0, 2);
                    capabilityPart2 = entity.getTerminalCapability().substring(2, 4);
                    capabilityPart3 = entity.getTerminalCapability().substring(4, 6);
                }

                String[] tagList = {capabilityPart1, capabilityPart2, capabilityPart3, "",
                        "", "", entity.getFloorLimit(), entity.getTransLimitCDV(),
                        entity.getTransLimit(),
                        ParamHelper.getInstance().convertPaddedString(entity.getCvmLimit()),
                        "", "", entity.getTacDefault(),
                        entity.getTacDenial(), entity.getTacOnline()};


                String[] defaultValues = new String[]{"", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", ""};

            }
            // Missing data is only logged, and no status is posted.
            @Override
            public void onDataNotFound() {
                LogUtil.d(TAG, "PayPass Data not found!");
            }
        });
    }

    /**
     * Joins the bytes of each hex entry in order, skipping null and empty entries; for example,
     * {"9F02", null, "5A"} yields the three bytes 9F 02 5A. Null or empty input yields an empty
     * array.
     */
    public static byte[] convertHexTagListToByteArray(String[] hexTags) {
        if (hexTags == null || hexTags.length == 0) {
            return new byte[0];
        }

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        try {
            for (String tagHex : hexTags) {
                if (tagHex != null && !tagHex.isEmpty()) {
                    byte[] tagBytes = hexStringToByteArray(tagHex);

                    outputStream.write(tagBytes);
                }
            }
        } catch (IOException e) {
            // write(byte[]) is declared to throw IOException. On that path the partial output is
            // dropped and an empty array is returned. An odd-length entry throws
            // IllegalArgumentException from hexStringToByteArray, which this catch does not
            // handle.
            System.err.println("Error concatenating hex tag bytes: " + e.getMessage());
            return new byte[0];
        }

        return outputStream.toByteArray();
    }

    /**
     * Each pair of characters becomes one byte, high nibble first, so "1A2b" gives {0x1A, 0x2B};
     * letter case does not matter. Null or empty input gives an empty array, and an odd length
     * throws.
     */
    public static byte[] hexStringToByteArray(String hexString) {
        if (hexString == null || hexString.isEmpty()) {
            return new byte[0];
        }

        if (hexString.length() % 2 != 0) {
            throw new IllegalArgumentException("Hex string must have an even number of characters.");
        }

        int len = hexString.length();
        byte[] data = new byte[len / 2];

        for (int i = 0; i < len; i += 2) {
            // Non-hex characters are not rejected. Character.digit returns -1 for them, so "G0"
            // becomes (-1 << 4) + 0 = -16, stored as byte 0xF0.
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }

        return data;
    }

    /**
     * Advances the DUKPT key serial number for pinIndex on the PIN pad. pinIndex comes from the
     * parameters only after startPinProcess has run.
     */
    protected void increasedKSN() {
        pinPad.dukptKsnIncrease(pinIndex);
        LogUtil.d(TAG,"");
    }

    private void getKSN() {
        try {
            // The KSN hex is stored both as the PayDetail reference and in tempKSN. A null KSN
            // only logs and leaves both fields unchanged, and any exception is printed and
            // swallowed.
            byte[] keySerialNumber = pinPad.dukptCurrentKsn(pinIndex);
            if (keySerialNumber != null) {
                String ksnStr = ByteUtil.bytes2HexStr(keySerialNumber);
                LogUtil.d(TAG, "" + ksnStr);

                mPayDetail.setReference(ksnStr);
                mPayDetail.tempKSN = ksnStr;
                LogUtil.d(TAG, "final ksnStr: " + ksnStr);
            } else {
                LogUtil.e(TAG, "Result code for current KSN:" + keySerialNumber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Grouped cases share one processing code. SALE and any type not listed keep the initial
     * value.
     */
    private String getTransactionType() {
        String emvTransType = "";

        switch (transType.getValue()) {
            case PRE_AUTH_SALE:
            case PRE_AUTH_COMPLETE:
                emvTransType = "";
                break;
            case VOID:
            case PRE_AUTH_VOID:
            case PRE_AUTH_COMPLETE_VOID:
                emvTransType = "";
                break;
            case REFUND:
                emvTransType = "";
                break;
            case CASH_OUT:
                emvTransType = "";
                break;
            case SALE:
            default:
                break;
        }
        return emvTransType;
    }
    /**************************************************
     * Start Pin Process
     *******************************************/
    public void startPinProcess(int isOnlinePinEntered) {
        // parseInt throws NumberFormatException if the stored TMK index is not a decimal integer,
        // and it does so before any keyboard is shown.
        pinIndex = Integer.parseInt(SystemParamsOperation.getInstance()
                .getTMKIndex());
        // Only 1 selects online PIN. Any other value, including other non-zero numbers, starts
        // offline PIN entry.
        if (isOnlinePinEntered == 1) {
            initKeyboard(true);
        } else {
            initKeyboard(false);
        }
    }




    private PinPadOptV2 mPinPadOptV2;

    /**
     * Sets the anti-exhaustive protection mode on the application's PinPadOptV2 instance. A
     * negative result is only logged as a failure, and a RemoteException from the service call is
     * printed; neither is reported to the screen.
     */
    private void setAntiExhaustiveProtection() {

        mPinPadOptV2 = BaseApplication.getInstance().mPinPadOptV2;
        try {
            int result = mPinPadOptV2.setAntiExhaustiveProtectionMode(3);
            if (result < 0) {
                LogUtil.d(TAG, "Pin Anti Exhaustive failed");
            } else {
                LogUtil.d(TAG, "Pin anti exhaustive result:" + result);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the keyboard view and waits for its next layout pass. It then measures the screen
     * rectangle of every key and hands that layout to the PIN pad to get a key arrangement.
     * Finally it starts online or offline PIN entry, with a listener that turns results and key
     * presses into PIN_* messages.
     */
    private void initKeyboard(final boolean isOnlinePin) {
        LogUtil.d(TAG, "init keyboard!");

        // Uses setValue, so this must run on the main thread. A Gone view takes no layout space,
        // so the view is made visible first to give the keys real positions to measure.
        pinPadVisibility.setValue(0);
        LogUtil.d(TAG, "pin pad is visible now!");

        // The listener removes itself first, so it runs only once. Each call to initKeyboard
        // registers a new listener.
        customPinPadKeyboard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                customPinPadKeyboard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LogUtil.d(TAG, "inside the global layout!");
                PinpadLayoutEntity pinpadLayoutEntity = new PinpadLayoutEntity();

                // put the position and size of each key
                int[] location = new int[2];
                // location is reused for every key, and each Rect copies its values before the
                // next getLocationOnScreen call overwrites them. Right and bottom are left plus
                // width and top plus height; a key at (10, 700) that is 200 wide and 120 high
                // gives (10, 700, 210, 820).
                customPinPadKeyboard.getKey_1().getLocationOnScreen(location);
                Rect key1 = new Rect();
                key1.left = location[0];
                key1.top = location[1];
                key1.right = key1.left + customPinPadKeyboard.getKey_1().getWidth();
                key1.bottom = key1.top + customPinPadKeyboard.getKey_1().getHeight();
                pinpadLayoutEntity.setKey1(key1);

                customPinPadKeyboard.getKey_2().getLocationOnScreen(location);
                Rect key2 = new Rect();
                key2.left = location[0];
                key2.top = location[1];
                key2.right = key2.left + customPinPadKeyboard.getKey_2().getWidth();
                key2.bottom = key2.top + customPinPadKeyboard.getKey_2().getHeight();
                pinpadLayoutEntity.setKey2(key2);

                customPinPadKeyboard.getKey_3().getLocationOnScreen(location);
                Rect key3 = new Rect();
                key3.left = location[0];
                key3.top = location[1];
                key3.right = key3.left + customPinPadKeyboard.getKey_3().getWidth();
                key3.bottom = key3.top + customPinPadKeyboard.getKey_3().getHeight();
                pinpadLayoutEntity.setKey3(key3);

                customPinPadKeyboard.getKey_4().getLocationOnScreen(location);
                Rect key4 = new Rect();
                key4.left = location[0];
                key4.top = location[1];
                key4.right = key4.left + customPinPadKeyboard.getKey_4().getWidth();
                key4.bottom = key4.top + customPinPadKeyboard.getKey_4().getHeight();
                pinpadLayoutEntity.setKey4(key4);

                customPinPadKeyboard.getKey_5().getLocationOnScreen(location);
                Rect key5 = new Rect();
                key5.left = location[0];
                key5.top = location[1];
                key5.right = key5.left + customPinPadKeyboard.getKey_5().getWidth();
                key5.bottom = key5.top + customPinPadKeyboard.getKey_5().getHeight();
                pinpadLayoutEntity.setKey5(key5);

                customPinPadKeyboard.getKey_6().getLocationOnScreen(location);
                Rect key6 = new Rect();
                key6.left = location[0];
                key6.top = location[1];
                key6.right = key6.left + customPinPadKeyboard.getKey_6().getWidth();
                key6.bottom = key6.top + customPinPadKeyboard.getKey_6().getHeight();
                pinpadLayoutEntity.setKey6(key6);

                customPinPadKeyboard.getKey_7().getLocationOnScreen(location);
                Rect key7 = new Rect();
                key7.left = location[0];
                key7.top = location[1];
                key7.right = key7.left + customPinPadKeyboard.getKey_7().getWidth();
                key7.bottom = key7.top + customPinPadKeyboard.getKey_7().getHeight();
                pinpadLayoutEntity.setKey7(key7);

                customPinPadKeyboard.getKey_8().getLocationOnScreen(location);
                Rect key8 = new Rect();
                key8.left = location[0];
                key8.top = location[1];
                key8.right = key8.left + customPinPadKeyboard.getKey_8().getWidth();
                key8.bottom = key8.top + customPinPadKeyboard.getKey_8().getHeight();
                pinpadLayoutEntity.setKey8(key8);

                customPinPadKeyboard.getKey_9().getLocationOnScreen(location);
                Rect key9 = new Rect();
                key9.left = location[0];
                key9.top = location[1];
                key9.right = key9.left + customPinPadKeyboard.getKey_9().getWidth();
                key9.bottom = key9.top + customPinPadKeyboard.getKey_9().getHeight();
                pinpadLayoutEntity.setKey9(key9);

                customPinPadKeyboard.getKey_0().getLocationOnScreen(location);
                Rect key0 = new Rect();
                key0.left = location[0];
                key0.top = location[1];
                key0.right = key0.left + customPinPadKeyboard.getKey_0().getWidth();
                key0.bottom = key0.top + customPinPadKeyboard.getKey_0().getHeight();
                // The 0 key is passed as key 10 of the layout.
                pinpadLayoutEntity.setKey10(key0);

                customPinPadKeyboard.getKey_cancel().getLocationOnScreen(location);
                Rect keyCancel = new Rect();
                keyCancel.left = location[0];
                keyCancel.top = location[1];
                keyCancel.right = keyCancel.left + customPinPadKeyboard.getKey_cancel().getWidth();
                keyCancel.bottom = keyCancel.top + customPinPadKeyboard.getKey_cancel().getHeight();
                pinpadLayoutEntity.setKeyCancel(keyCancel);

                customPinPadKeyboard.getKey_clear().getLocationOnScreen(location);
                Rect keyClear = new Rect();
                keyClear.left = location[0];
                keyClear.top = location[1];
                keyClear.right = keyClear.left + customPinPadKeyboard.getKey_clear().getWidth();
                keyClear.bottom = keyClear.top + customPinPadKeyboard.getKey_clear().getHeight();
                pinpadLayoutEntity.setKeyClear(keyClear);

                customPinPadKeyboard.getKey_ok().getLocationOnScreen(location);
                Rect keyConfirm = new Rect();
                keyConfirm.left = location[0];
                keyConfirm.top = location[1];
                keyConfirm.right = keyConfirm.left + customPinPadKeyboard.getKey_ok().getWidth();
                keyConfirm.bottom = keyConfirm.top + customPinPadKeyboard.getKey_ok().getHeight();
                pinpadLayoutEntity.setKeyConfirm(keyConfirm);


                // Returns the key arrangement the PIN pad will use. When it is null nothing below
                // runs: no PIN entry starts and no message is sent.
                byte[] keyBoardVale = pinPad.setPinpadLayout(pinpadLayoutEntity);

                OnPinPadInputListener onPinPadInputListener = new OnPinPadInputListener() {
                    @Override
                    public void onInputResult(final int retCode, byte[] data) {
                        // Only retCode 0 stores the encrypted PIN block, as hex, in PayDetail
                        // before PIN_CLICK_CONFIRM is sent.
                        if (retCode == 0) { // Success
                            LogUtil.d(TAG, "Success");
                            mPayDetail.setPINCipher(ByteUtil.bytes2HexStr(data));
                            Message message = mHandler.obtainMessage(PIN_CLICK_CONFIRM);
                            message.sendToTarget();

                        } else if (retCode == -1) { // Failure
                            LogUtil.d(TAG, "Failure");
                            Message message = mHandler.obtainMessage(PIN_ERROR);
                            message.sendToTarget();
                        } else if (retCode == -7004) { // Cancel
                            LogUtil.d(TAG, "Cancel");
                            Message message = mHandler.obtainMessage(PIN_CLICK_CANCEL);
                            message.sendToTarget();
                        } else if (retCode == -7009) { // Time out
                            // The timeout code is sent as the message object, boxed as an Integer,
                            // not in arg1.
                            Message message = mHandler.obtainMessage(PIN_TIME_OUT, -7009);
                            message.sendToTarget();
                        } else if (retCode == -7003) {
                            Message message = mHandler.obtainMessage(PIN_CLICK_CONFIRM);
                            message.sendToTarget();
                        } else {
                            Message message = mHandler.obtainMessage(PIN_ERROR);
                            message.sendToTarget();
                        }
                        LogUtil.d(TAG, "" + retCode);
                    }

                    // pinEnterCount goes up on every key, including clear, cancel and confirm, so
                    // it counts key presses, not digits. After typing 1, 2, clear and 3, the
                    // message for 3 carries arg1 = 4.
                    @Override
                    public void onSendKey(byte value) {

                        increaseCount();
                        if (value == (byte) 0xFE) { // Clear
                            LogUtil.d(TAG, "on clear");
                            Message message = mHandler.obtainMessage(PIN_CLICK_CLEAR);
                            message.sendToTarget();
                        } else if (value == (byte) 0x18) { // Cancel: onInputResult posts the cancel (-7004)
                            LogUtil.d(TAG, "on click cancel");
                        } else if (value == (byte) 0x0D) { // Confirm: onInputResult posts the confirm with the PIN block
                            LogUtil.d(TAG, "on click confirm");
                        } else { // Number
                            LogUtil.d(TAG, "on click number");
                            Message message = mHandler.obtainMessage(PIN_CLICK_NUMBER,pinEnterCount, 0);
                            message.sendToTarget();
                        }
                        LogUtil.d(TAG, "SendKey: " + ByteUtil.byte2HexStr(value));
                    }
                };


                if (keyBoardVale != null) {
                    customPinPadKeyboard.setKeyBoard(keyBoardVale);
                    LogUtil.d(TAG, "" + ByteUtil.bytes2HexStr(keyBoardVale));

                    // The same length array and 60-second timeout are passed to both online and
                    // offline entry.
                    int[] pinLen = new int[]{0, 4, 6};

                    pinPad.setPinKeyboardViewMode(PinKeyboardViewModeEnum.DEFAULT);
                    int timeoutSeconds = 60;
                    pinPad.setAlgorithmMode(AlgorithmModeEnum.DES);

                    // Falls back to the kernel's card data when onConfirmCardNo has not supplied a
                    // number for this transaction.
                    if (cardNo == null || cardNo.isEmpty()) {
                        cardNo = emvHandler.getEmvCardDataInfo().getCardNo();
                    }
                    LogUtil.d(TAG, "Is Online Pin:" + isOnlinePin);
                    // Online entry builds an ISO 9564 format 0 PIN block from the PIN and cardNo
                    // under key index pinIndex. Offline entry first marks the CVM on PayDetail as
                    // offline PIN.
                    if (isOnlinePin) {
                        pinPad.inputOnlinePin(pinLen, timeoutSeconds, cardNo, pinIndex, PinAlgorithmModeEnum.ISO9564FMT0, onPinPadInputListener);
                    } else {
                        mPayDetail.transCVM = TransCVM.OFFLINE_PIN;
                        pinPad.inputOfflinePin(pinLen, timeoutSeconds, onPinPadInputListener);
                    }

                }
            }
        });
    }

    protected int pinEnterCount;

    private void increaseCount() {
        pinEnterCount++;
    }

    /**
     * Marks the transaction as approved offline.
     * */
    private void offlineApproval()
    {
        // Clears the reversal flag and sets the same answer code, transaction type and platform
        // values as offlineDenial; only the posted status and message code differ.
        mPayDetail.tradeAnswerCode = "";
        mPayDetail.isNeedReversal = false;
        mPayDetail.transactionType = 1;
        mPayDetail.transPlatform = 0;

        EmvBaseViewModel.this.emvResultStatus.postValue(EmvResultStatus.OFFLINE_APPROVE);
        mHandler.sendEmptyMessage(EMV_SUCCESS_OFFLINE);
    }

    /**
     * Marks the transaction as declined offline.
     * */
    private void offlineDenial(){

        // Posts OFFLINE_DECLINE to emvResultStatus and sends EMV_FAILURE_OFFLINE to the handler,
        // so both observers and handleMsg learn of the decline.
        mPayDetail.tradeAnswerCode = "";
        mPayDetail.isNeedReversal = false;
        mPayDetail.transactionType = 1;
        mPayDetail.transPlatform = 0;

        EmvBaseViewModel.this.emvResultStatus.postValue(EmvResultStatus.OFFLINE_DECLINE);
        mHandler.sendEmptyMessage(EMV_FAILURE_OFFLINE);
    }

    /*
     * Update the value to database
     * */
    protected void updatePayDetail(PayDetail payDetail) {

        repository.updatePayDetail(payDetail);
    }

    /**
     * Align the data here to not transmit some sensitive data - PCI Rule
     * */
    private PayDetail alignPCIRules(PayDetail payDetail) {

        // Changes and returns the same object, so every holder of this PayDetail loses the PIN
        // cipher and track 2 data. getCardInfo() and getMAGCardInfo() must not be null.
        payDetail.setPINCipher("");
        payDetail.getCardInfo().getMAGCardInfo().setTrack2Cipher("");
        payDetail.getCardInfo().getMAGCardInfo().setTrack2("");
        return payDetail;
    }

    /**
     * Last step reported by the kernel callbacks: EMV_APP_SELECT, EMV_SHOW_PIN_PAD or
     * EMV_ONLINE_PROCESS. This class never resets it between transactions.
     */
    protected int mProcessStep;

    /**
     * Overwrites trade date and time with the current MMDD and HHmmss and returns the same object;
     * 5 minutes and 9 seconds past 2 pm gives time "140509".
     */
    protected PayDetail updateCurrentDateAndTime(PayDetail payDetail) {
        String mmdd = SystemDateTime.getMMDD();
        String hhmmss = SystemDateTime.getHHmmss();

        payDetail.setTradeDate(mmdd);
        payDetail.setTradeTime(hhmmss);
        return payDetail;
    }

    /**
     * Appends one mask unit startIndex times and publishes the result with setValue, so it must
     * run on the main thread. A count of zero or less gives an empty text.
     */
    protected void showPasswordView(final int startIndex) {
        StringBuilder passShow = new StringBuilder();
        for (int i = 0; i < startIndex; i++) {
            passShow.append("");
        }

        pinText.setValue(passShow.toString());
    }

    /**
     * Mixes setValue and postValue. The setValue calls need the main thread, and the posted values
     * arrive later on the main thread, after the set ones.
     */
    public void resetUI(){
        emvPinMode.setValue("");
        pinRemainingCount.setValue("");
        pinPadVisibility.setValue(8);
        cardNum.postValue("");
        expDate.postValue("");
        emvCardType.postValue("");
        pinText.setValue("");
        // Zeroed only here in this class, so the count in PIN_CLICK_NUMBER messages keeps running
        // across PIN entries until resetUI is called.
        pinEnterCount =0;

    }

    // Reads card data from the kernel and posts the card number and expiry date
    protected void getCardInfo() {
        // Reads a short tag list from the kernel, parses it according to mPayDetail.cardType and
        // fills mTradeData. The card number and expiry are then read back from mPayDetail and
        // posted. Any exception is printed and swallowed, and the display is left unchanged.
        LogUtil.d(TAG, "getCardNo");
        String[] tagList = {"", "", "", "", ""};

        try {
            addStartTime("getCardInfo()");
            String tlvByTags = emvHandler.getTlvByTags(tagList);
            KernelDataProcessUtil.fillTradeDataInfo(KernelDataProcessUtil.getCardInfo(mPayDetail.cardType,
                    ByteUtil.hexStr2Bytes(tlvByTags)), mTradeData);

            // Update card no and exp date for display on Pin Entry Screen.
            cardNum.postValue(mPayDetail.getCardNo());
            expDate.postValue(mPayDetail.getEXPDate());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads a fixed list of kernel tags as one TLV hex string, lets readKernelData fill
     * mTradeData, then detects the scheme from the AID on mPayDetail. An exception at any step is
     * printed and skips the remaining steps, including scheme detection.
     */
    protected void getF055Data() {
        String[] tags = new String[]{
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                ""
        };

        try {
            String tlvByTags = emvHandler.getTlvByTags(tags);
            LogUtil.d(TAG, "" + tlvByTags);
            KernelDataProcessUtil.readKernelData(ByteUtil.hexStr2Bytes(tlvByTags), mTradeData);
            checkCardScheme(mPayDetail.getAID());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    protected void getPayWaveData(){
        final String[] pod = new String[]{
                ""
        };
    }

    /**
     * Tests AID prefixes in the order of the if chain below, and the first match wins; isPure is
     * tested before isMPU even though it is declared after it. A match posts the scheme name to
     * emvCardType and stores it as the account type. A null or empty AID does nothing.
     */
    private void checkCardScheme(String aid) {
        if (aid != null && aid.length() > 0) {
            String schemeName = "";
            boolean isUPI = aid.startsWith("");
            boolean isVisa = aid.startsWith("");
            boolean isMastercard = aid.startsWith("")
                    || aid.startsWith("");
            boolean isAmex = aid.startsWith("");
            boolean isJCB = aid.startsWith("");
            boolean isRuPay = aid.startsWith("");
            boolean isMPU = aid.startsWith("");
            boolean isPure = aid.startsWith("")
                    || aid.startsWith(
                    "") || aid.startsWith("")
                    || aid.startsWith("")
                    || aid.startsWith("");

            if (isUPI) {
                schemeName = CardScheme.UPI.name;
                // mAppSelect is assigned only in the first three branches, as 0, 1 and 2.
                mAppSelect = 0;
                emvCardType.postValue(CardScheme.UPI.name);
                mPayDetail.setAccountType(CardScheme.UPI.name);
            } else if (isVisa) {
                schemeName = CardScheme.VISA.name;
                mAppSelect = 1;
                emvCardType.postValue(CardScheme.VISA.name);
                mPayDetail.setAccountType(CardScheme.VISA.name);

            } else if (isMastercard) {
                schemeName = CardScheme.MASTERCARD.name;
                mAppSelect = 2;
                emvCardType.postValue(CardScheme.MASTERCARD.name);
                mPayDetail.setAccountType(CardScheme.MASTERCARD.name);
            } else if (isAmex) {
                schemeName = CardScheme.AE.name;
                emvCardType.postValue(CardScheme.AE.name);
                mPayDetail.setAccountType(CardScheme.AE.name);
            } else if (isJCB) {
                schemeName = CardScheme.JCB.name;
                emvCardType.postValue(CardScheme.JCB.name);
                mPayDetail.setAccountType(CardScheme.JCB.name);
            } else if (isRuPay) {
                schemeName = CardScheme.RUPAY.name;
                emvCardType.postValue(CardScheme.RUPAY.name);
                mPayDetail.setAccountType(CardScheme.RUPAY.name);
            } else if (isPure) {
                schemeName = CardScheme.PURE.name;
                emvCardType.postValue(CardScheme.PURE.name);
                mPayDetail.setAccountType(CardScheme.PURE.name);
            } else if (isMPU) {
                schemeName = CardScheme.MPU_CTLS.name;
                emvCardType.postValue(CardScheme.MPU_CTLS.name);
                mPayDetail.setAccountType(CardScheme.MPU_CTLS.name);
            } else {

                // An unrecognised AID only logs "unknown" and leaves emvCardType and the account
                // type unchanged.
                schemeName = "unknown";
            }


            LogUtil.d(TAG, "detect " + schemeName + " card");
            if (CardType.IC.getValue() == mPayDetail.getCardType()) {
                String[] tagList1 = {"", ""};
                String[] tagList2 = {"", ""};
            }
        }
    }
    /**
     * Returns a new array, empty for a null or empty list, so the handler never receives null as
     * the names object.
     */
    private String[] getCandidateNames(List<String> candiList) {
        if (candiList == null || candiList.size() == 0) {
            return new String[0];
        }
        String[] result = new String[candiList.size()];
        for (int i = 0; i < candiList.size(); i++) {
            result[i] = candiList.get(i);
            LogUtil.e("PayLib", "EMVCandidateV2: " + result[i]);
        }
        return result;
    }

    private String getErrorMsg() {
        // A network error description must be set first, or getValue() returns null and contains
        // throws. split treats the separator as a regular expression and returns the second piece;
        // text without the separator is returned whole.
        if (getNetworkErrorDesc().getValue().contains("")) {
            return getNetworkErrorDesc().getValue().split("")[1];
        } else {
            return getNetworkErrorDesc().getValue();
        }
    }

    /**
     * *********** Record Start Time while Processing the transaction **********
     */
    private void addTransactionStartTimes() {
        // Records a start mark for each named stage; no end marks are recorded here.
        addStartTime("transactProcess");
        addStartTime("onTransactionStart");
        addStartTime("onWaitAppSelect()");
        addStartTime("onAppFinalSelect()");
        addStartTime("onConfirmCardNo()");
        addStartTime("onRequestShowPinPad()");
        addStartTime("onRequestSignature()");
        addStartTime("onCertVerify()");
        addStartTime("onOnlineProc()");
        addStartTime("onCardDataExchangeComplete()");
        addStartTime("onTransResult()");
        addStartTime("onConfirmationCodeVerified()");
        addStartTime("onRequestDataExchange()");
        addStartTime("onTermRiskManagement()");
    }

    /**
     * Mastercard (PayPass) contactless parameters
     */
    private void configPaypassParameter(byte[] buffer) {
        // buffer is the raw tag 4F value from onTransInitBeforeGPO. A fixed set of tags is written
        // first, then a second test on the AID hex chooses between two sets of additional values.
        LogUtil.d(TAG, "PayPass Parameter configurations....");

        emvHandler.setTlv(new byte[]{}, new byte[]{});
        emvHandler.setTlv(new byte[]{}, new byte[]{});
        emvHandler.setTlv(new byte[]{}, new byte[]{});
        emvHandler.setTlv(new byte[]{},
                ByteUtils.hexString2ByteArray(""));

        if (ByteUtils.byteArray2HexString(buffer).toUpperCase()
                .contains("")) {
            Log.d("", "======maestro===== ");
            emvHandler.setTlv(new byte[]{}, new byte[]{});
            emvHandler.setTlv(new byte[]{}, new byte[]{});
            emvHandler.setTlv(new byte[]{}, new byte[]{});
            emvHandler.setTlv(new byte[]{},
                    ByteUtils.hexString2ByteArray(""));
        } else {
            emvHandler.setTlv(new byte[]{},
                    ByteUtils.hexString2ByteArray(""));
        }
    }

    /**
     * VISA (payWave)
     */
    private void configPaywaveParameters() {
        // Reads the current value from the kernel and overwrites bytes 0, 2 and 3 from a fixed
        // pattern, keeping byte 1 as the kernel had it. Both arrays need at least four bytes or
        // ArrayIndexOutOfBoundsException is thrown, and a null kernel value throws
        // NullPointerException.
        byte[] ttqValue = emvHandler.getTlv(ByteUtils.hexString2ByteArray(""), EmvDataSourceEnum.FROM_KERNEL);
        LogUtil.d(TAG, "configPaywaveParameters, TTQ" + ByteUtils.byteArray2HexString(ttqValue));

        byte[] toCover = ByteUtils.hexString2ByteArray("");
        ttqValue[0] = toCover[0];
        ttqValue[2] = toCover[2];
        ttqValue[3] = toCover[3];
        emvHandler.setTlv(ByteUtils.hexString2ByteArray(""), ttqValue);

    }

    /**
     * EXPRESSPAY
     */
    private void configExpressPayParameter() {
        // Same read, patch and write-back steps as configPaywaveParameters, but only byte 1 is
        // replaced. Three further tags are then set to fixed values.
        byte[] tlvValue = emvHandler.getTlv(ByteUtils.hexString2ByteArray(""), EmvDataSourceEnum.FROM_KERNEL);
        tlvValue[1] = ByteUtils.hexString2ByteArray("")[1];
        emvHandler.setTlv(ByteUtils.hexString2ByteArray(""), tlvValue);

        emvHandler.setTlv(ByteUtils.hexString2ByteArray(""),
                ByteUtils.hexString2ByteArray(""));

        emvHandler.setTlv(ByteUtils.hexString2ByteArray(""),
                ByteUtils.hexString2ByteArray(""));

        emvHandler.setTlv(ByteUtils.hexString2ByteArray(""),
                ByteUtils.hexString2ByteArray(""));
    }

    /**
     * PURE contactless
     */
    private void configPureContactlessParameter() {
        LogUtil.d(TAG, "configPureContactlessParameter");
        // Sets the kernel capability for this brand through its own call rather than setTlv.
        emvHandler.setPureKernelCapab(ByteUtils.hexString2ByteArray(""));
    }

    /**
     * JCB Non-contact
     */
    private void configJcbContactlessParameter() {
        LogUtil.d(TAG, "configJcbContactlessParameter");
        // Sets one value through setJcbContactlessTIP, then two more tags through setTlv.
        emvHandler.setJcbContactlessTIP(ByteUtils.hexString2ByteArray(""));
        emvHandler.setTlv(ByteUtils.hexString2ByteArray(""),
                ByteUtils.hexString2ByteArray(""));
        emvHandler.setTlv(ByteUtils.hexString2ByteArray(""),
                ByteUtils.hexString2ByteArray(""));

    }

    /**
     * Passes the online authorization result back to the EMV kernel.
     */
    protected void importOnlineProcess(int result, EmvOnlineResultEntity emvOnlineResultEntity) {
        // result and the entity go to the kernel unchanged. A missing handler posts ERROR with
        // -1004 instead of throwing, and an exception from the kernel call posts -1005.
        if (emvHandler == null) {
            LogUtil.e(TAG, "Cannot import online process - emvHandler is null");
            emvResultStatus.postValue(EmvResultStatus.ERROR);
            errorCodeMsg.postValue("-1004:EMV Handler not available for online process");
            return;
        }

        try {
            emvHandler.onSetOnlineProcResponse(result, emvOnlineResultEntity);
            LogUtil.d(TAG, "Online process imported successfully with result: " + result);
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception during online process import: " + e.getMessage());
            e.printStackTrace();
            emvResultStatus.postValue(EmvResultStatus.ERROR);
            errorCodeMsg.postValue("-1005:Online process exception: " + e.getMessage());
        }
    }
}
