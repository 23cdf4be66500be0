/*
 * Drives one card read through the EMVOptV2 kernel service and turns its callbacks into LiveData
 * updates for the screen. setTradeData must come first, because startProcess fetches the service
 * handles from MyApplication, loads fixed TLV settings and then starts the kernel with a card type
 * taken from that trade data. Kernel callbacks either answer the kernel at once or send a message
 * to mHandler, which runs on the main looper. On the success paths the handler copies card and
 * kernel tag data into mTradeData, aborts the kernel transaction, and posts SUCCESS. On failure it
 * posts FAIL; when several applications are offered, it posts them for the user to choose.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import androidx.lifecycle.ViewModel;

import com.sunmi.pay.hardware.aidlv2.bean.EMVCandidateV2;
import com.sunmi.pay.hardware.aidlv2.bean.EMVTransDataV2;
import com.sunmi.pay.hardware.aidlv2.emv.EMVListenerV2;
import com.sunmi.pay.hardware.aidlv2.emv.EMVOptV2;
import com.sunmi.pay.hardware.aidlv2.pinpad.PinPadOptV2;
import com.tallevo.kbz.MyApplication;
import com.tallevo.kbz.util.enums.EmvReadStatus;
import com.evtevik.baselib.repo.Repository;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.system.SingleLiveEvent;
import com.evtevik.paylibs.utils.core_utils.KernelDataProcessUtil;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

/**
 * Hilt builds this class through its generated factory, which supplies the Repository.
 */
@HiltViewModel
public class EmvReadCardViewModel extends ViewModel {
    private static final String TAG = "EmvReadCardViewModel";

    public SingleLiveEvent<String> cardNum = new SingleLiveEvent<>();
    public SingleLiveEvent<String> expDate = new SingleLiveEvent<>();
    /**
     * Observers switch on this value: SELECT_APP means emvList holds the choices, SUCCESS means
     * cardNum, expDate and mTradeData are filled, and FAIL means the read ended without data.
     */
    public SingleLiveEvent<EmvReadStatus> resultStatus = new SingleLiveEvent<>();
    public SingleLiveEvent<List<EMVCandidateV2>> emvList = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> isButtonVisible = new SingleLiveEvent<>();
    public SingleLiveEvent<String> emvCardType = new SingleLiveEvent<>();
    public SingleLiveEvent<String> errorCode = new SingleLiveEvent<>();

    /**
     * Values for msg.what on mHandler; the listener sends them and handleMessage switches on them.
     */
    private static final int CHECK_CARD_FAIL = 1;
    private static final int CHECK_CARD_SUCCESS = 2;
    private static final int CHECK_CARD_MAG = 3;
    private static final int CHECK_CARD_NFC = 4;
    private static final int CHECK_CARD_IC = 5;
    private static final int EMV_APP_SELECT = 6;
    private static final int EMV_CONFIRM_CARD_NO = 7;

    private final Repository repository;

    @Inject
    public EmvReadCardViewModel(Repository repository) {
        this.repository = repository;
    }

    /**
     * Needs mEMVOptV2, which startProcess sets, so calling this earlier throws a
     * NullPointerException. A RemoteException is printed and otherwise ignored.
     */
    public void terminateTrans() {
        try {
            mEMVOptV2.abortTransactProcess();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * position indexes the list posted to emvList with SELECT_APP; the kernel stays waiting in
     * onWaitAppSelect until this call answers it.
     */
    public void setEmvAppSelect(int position) {
        try {
            mEMVOptV2.importAppSelect(position);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until initView runs inside startProcess; every kernel call in this class goes through
     * mEMVOptV2.
     */
    private EMVOptV2 mEMVOptV2;
    private PinPadOptV2 mPinPadOptV2;
    /**
     * Replaced by the KernelDataProcessUtil results in getCardInfo and getF055Data, so read it
     * through getTradeData after SUCCESS.
     */
    public TradeData mTradeData;
    public PayDetail mPayDetail;
    private String mTag9F06Value;

    /**
     * tradeData must be non-null; mPayDetail keeps this object's PayDetail, which transactProcess
     * and getCardInfo read later.
     */
    public void setTradeData(TradeData tradeData) {
        mTradeData = tradeData;
        mPayDetail = mTradeData.getPayDetail();
    }

    public TradeData getTradeData() {
        return mTradeData;
    }

    /**
     * The order matters: the handles must exist before the TLV setup uses them, and the setup must
     * be in place before the kernel starts.
     */
    public void startProcess() {
        initView();
        initEmvTlvData();
        transactProcess();
    }

    private void initView() {
        mEMVOptV2 = MyApplication.getInstance().mEMVOptV2;
        mPinPadOptV2 = MyApplication.getInstance().mPinPadOptV2;
    }

    /**
     * Each setTlvList call takes parallel key and value arrays that must keep the same length.
     * Since all four calls share one try, a RemoteException in one skips the groups after it.
     */
    private void initEmvTlvData() {
        try {
            String[] key2 = new String[]{"DF8124", "DF8125", "DF8126"};
            String[] value2 = new String[]{"999999999999", "999999999999", "000000000000"};
            mEMVOptV2.setTlvList(2, key2, value2);

            String[] key5 = new String[]{"9F53", "DF8161"};
            String[] value5 = new String[]{"708000", "7F00"};
            mEMVOptV2.setTlvList(5, key5, value5);

            String[] key1 = new String[]{"DF8117", "DF8118", "DF8119", "DF811F", "DF811E", "DF812C", "DF8123", "DF8124", "DF8125", "DF8126", "DF811B", "DF811D", "DF8122", "DF8120", "DF8121"};
            String[] value1 = new String[]{"E0", "F8", "F8", "E8", "00", "00", "000000000000", "000000100000", "999999999999", "000000100000", "30", "02", "0000000000", "000000000000", "000000000000"};
            mEMVOptV2.setTlvList(1, key1, value1);

            String[] key7 = new String[]{"9F6D", "9F6E", "9F33", "9F35", "DF8168", "DF8167", "DF8169", "DF8170"};
            String[] value7 = new String[]{"C0", "D8E00000", "E0E888", "22", "00", "00", "00", "60"};
            mEMVOptV2.setTlvList(7, key7, value7);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception here, including a NullPointerException when setTradeData was never called,
     * posts FAIL instead of starting the kernel; the amount and flowType are fixed values.
     */
    private void transactProcess() {
        try {
            mEMVOptV2.initEmvProcess();
            EMVTransDataV2 emvTransData = new EMVTransDataV2();
            emvTransData.amount = "1000";
            emvTransData.flowType = 2;
            emvTransData.cardType = mPayDetail.cardType;
            mEMVOptV2.transactProcess(emvTransData, mEMVListener);
        } catch (Exception e) {
            resultStatus.postValue(EmvReadStatus.FAIL);
            e.printStackTrace();
        }
    }

    /**
     * Not the kernel's initEmvProcess; onAppFinalSelect calls it to set these two tags before it
     * tells the kernel to continue.
     */
    private void initEmvProcess() {
        try {
            String[] tags = {"5F2A", "5F36"};
            String[] vals = {"0104", "00"};
            mEMVOptV2.setTlvList(0, tags, vals);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private Looper mLooper = Looper.getMainLooper();
    /**
     * Bound to the main looper, so kernel callbacks that reach this handler are processed one at a
     * time on the main thread.
     */
    private final Handler mHandler = new Handler(mLooper) {
        @Override
        public void handleMessage(Message msg) {
            String content;
            switch (msg.what) {
                case CHECK_CARD_FAIL:
                    content = (String) msg.obj;
                    // The kernel's description arrives in msg.obj and the code in arg1 and arg2,
                    // but only FAIL is posted.
                    resultStatus.postValue(EmvReadStatus.FAIL);
                    break;
                case CHECK_CARD_MAG:
                    Bundle mag = (Bundle) msg.obj;
                    break;
                // After posting the list, the flow waits for the user's choice, which is passed
                // back through setEmvAppSelect.
                case EMV_APP_SELECT:
                    List<EMVCandidateV2> appList = (List<EMVCandidateV2>) msg.obj;
                    emvList.postValue(appList);
                    resultStatus.postValue(EmvReadStatus.SELECT_APP);
                    break;
                case CHECK_CARD_SUCCESS:
                    // Both reads query the kernel, so they run before terminateTrans aborts it,
                    // and SUCCESS is posted only after the data has been stored.
                    getCardInfo();
                    getF055Data();
                    terminateTrans();
                    resultStatus.postValue(EmvReadStatus.SUCCESS);
                    break;
                case EMV_CONFIRM_CARD_NO:
                    getCardInfo();
                    getF055Data();
                    terminateTrans();
                    resultStatus.postValue(EmvReadStatus.SUCCESS);
                    try {
                        // Answers the kernel's card-number confirmation after the data has been
                        // read and the transaction aborted.
                        mEMVOptV2.importCardNoStatus(0);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };


    /**
     * Callbacks that need the data reads or LiveData updates go through mHandler; signature and
     * certificate requests are answered at once with status 0 so the kernel keeps going.
     */
    private EMVListenerV2 mEMVListener = new EMVListenerV2.Stub() {
        @Override
        public void onWaitAppSelect(List<EMVCandidateV2> list, boolean isFirstSelect) throws RemoteException {
            mHandler.obtainMessage(EMV_APP_SELECT, list).sendToTarget();
        }

        @Override
        public void onAppFinalSelect(String tag9F06Value) throws RemoteException {
            // initEmvProcess must run before importAppFinalSelectStatus, so its tags are set
            // before the kernel resumes.
            mTag9F06Value = tag9F06Value;
            initEmvProcess();
            mEMVOptV2.importAppFinalSelectStatus(0);
        }

        @Override
        public void onConfirmCardNo(String cardNo) {
            mHandler.sendEmptyMessage(EMV_CONFIRM_CARD_NO);
        }

        @Override
        public void onRequestShowPinPad(int pinType, int remainTime) throws RemoteException {
            // A PIN pad request is treated as the end of the read; the handler reads the data and
            // aborts, so no PIN pad is shown from here.
            mHandler.sendEmptyMessage(CHECK_CARD_SUCCESS);
        }

        @Override
        public void onRequestSignature() throws RemoteException {
            mEMVOptV2.importSignatureStatus(0);
        }

        @Override
        public void onCertVerify(int cerType, String cerNo) throws RemoteException {
            mEMVOptV2.importCertStatus(0);
        }

        @Override
        public void onOnlineProc() throws RemoteException {
            // The online-processing step also ends the read through the same success path.
            mHandler.sendEmptyMessage(CHECK_CARD_SUCCESS);
        }

        @Override
        public void onCardDataExchangeComplete() {
        }

        @Override
        public void onTransResult(int code, String desc) throws RemoteException {
            // errorCode is posted for every result, including code 0.
            errorCode.postValue(code + ":Card read failed!" );
            // Codes 0 and -50011 both take the success path; any other code is sent to
            // CHECK_CARD_FAIL with desc attached.
            if (code == 0) {
                mHandler.sendEmptyMessage(CHECK_CARD_SUCCESS);
            } else if (code == -50011) {
                mHandler.sendEmptyMessage(CHECK_CARD_SUCCESS);
            } else {
                mHandler.obtainMessage(CHECK_CARD_FAIL, code, code, desc).sendToTarget();
            }
        }

        @Override
        public void onConfirmationCodeVerified() throws RemoteException {
        }

        @Override
        public void onRequestDataExchange(String cardNo) throws RemoteException {
        }

        @Override
        public void onTermRiskManagement() throws RemoteException {
        }

        @Override
        public void onPreFirstGenAC() throws RemoteException {
        }
    };


    /**
     * getTlvList fills outData and returns the number of bytes written; only those bytes are
     * copied out and parsed for the card type in mPayDetail. When len is 0 or less, nothing is
     * parsed or posted.
     */
    private void getCardInfo() {
        String[] tag = {"5A", "5F24", "57", "5F34", "9F6B"};
        byte[] outData = new byte[1024];
        try {
            int len = mEMVOptV2.getTlvList(0, tag, outData);
            if (len > 0) {
                byte[] realData = new byte[len];
                System.arraycopy(outData, 0, realData, 0, len);
                mTradeData = KernelDataProcessUtil.fillTradeDataInfo(KernelDataProcessUtil.getCardInfo(mPayDetail.cardType, realData), mTradeData);
                // Card number and expiry are read from mPayDetail, the object taken in
                // setTradeData, not from the TradeData returned above.
                cardNum.postValue(mPayDetail.getCardNo());
                expDate.postValue(mPayDetail.getEXPDate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getF055Data() {
        String[] tag = {"9F2A", "9F26", "9F27", "9F10", "9F37", "9F36", "95", "9A", "9C", "9F02", "5F2A", "5F34", "82",
                "9F1A", "9F03", "9F33", "4F", "9F08", "9F34", "9F35", "9F1E", "9F53", "84", "9F09", "9F41", "9F5B",
                "8A", "9B", "9F6E", "9F7C", "9F4C", "50", "9F12", "DF01", "9F63", "5F20", "9F0B", "9F42"};
        // Same read-trim-parse pattern as getCardInfo, with a 2048-byte buffer for the longer tag
        // list; the result goes through readKernelData into mTradeData.
        byte[] outData = new byte[2048];
        try {
            int len = mEMVOptV2.getTlvList(0, tag, outData);
            if (len > 0) {
                byte[] real = new byte[len];
                System.arraycopy(outData, 0, real, 0, len);
                mTradeData = KernelDataProcessUtil.readKernelData(real, mTradeData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
