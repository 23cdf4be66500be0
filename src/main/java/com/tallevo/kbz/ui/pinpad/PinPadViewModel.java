/*
 * Drives PIN entry on the payment terminal's device PIN pad. Once the on-screen keypad has been
 * laid out, it measures each key's screen rectangle, hands that layout to the device, and starts
 * an online PIN capture bound to the card's PAN and a key index. Device callbacks do not touch
 * observers directly: they post coded messages to a Handler, which turns them into observable
 * events (masked digits in pinText, the outcome in pinStatus, device codes in errorCode). Callers
 * must assign customPinPadKeyboard, call setTradeData and usually set transType before
 * startPinPadProcess. The encrypted PIN block is written into the shared PayDetail.
 */
package com.tallevo.kbz.ui.pinpad;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModel;

import com.dorvovan.oaf.apiv3.device.pinpad.OnPinPadInputListener;
import com.dorvovan.oaf.apiv3.device.pinpad.PinAlgorithmModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.PinKeyboardModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.PinKeyboardViewModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.PinPad;
import com.dorvovan.oaf.apiv3.device.pinpad.PinpadLayoutEntity;
import com.sunmi.pay.hardware.aidlv2.pinpad.PinPadOptV2;
import com.tallevo.kbz.util.enums.PinPadStatus;
import com.evtevik.baselib.BaseApplication;
import com.evtevik.baselib.ui.CustomPinPadKeyboard;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.system.SingleLiveEvent;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.ByteUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import java.nio.charset.StandardCharsets;

public class PinPadViewModel extends ViewModel {

    private static final String TAG = "PinPadViewModel";


    /**
     * Message codes for the handler below. For ON_NUMBER_CLICK, arg1 carries the running key
     * count, and for ON_ERROR_PIN_PAD it carries the device return code.
     */
    private static final int ON_CONFIRM_CLICK = 2;
    private static final int ON_CANCEL_CLICK = 3;
    private static final int ON_ERROR_PIN_PAD = 4;
    private static final int ON_NUMBER_CLICK = 5;
    private static final int ON_EMPTY_PIN_BLOCK = 6;
    private static final int ON_TIMEOUT_PIN_PAD = 7;
    private static final int ON_ERROR_DUKPT = 8;
    private static final int ON_CLEAR_CLICK = 9;

    /**
     * Holds one asterisk per counted key press, so the screen shows the PIN's length but never its
     * digits.
     */
    public SingleLiveEvent<String> pinText = new SingleLiveEvent<>();
    public SingleLiveEvent<String> alertMsg = new SingleLiveEvent<>();
    /**
     * Receives the device return code whenever the handler publishes PinPadStatus.ON_ERROR.
     */
    public SingleLiveEvent<Integer> errorCode = new SingleLiveEvent<>();
    /**
     * Must be assigned before startPinPadProcess, because initKeyboard dereferences it immediately
     * to register its layout listener.
     */
    public CustomPinPadKeyboard customPinPadKeyboard;
    private PinPadOptV2 mPinPadOptV2;

    private int mPinType = 0;

    private int mWidth = 239;
    private int mHeight = 130;
    private int mInterval = 1;
    private int[] mKeyboardCoordinate = {0, 661};
    private int mCancelWidth = 112;
    private int mCancelHeight = 112;
    private int[] mCancelCoordinate = {0, 48};

    private TradeData tradeData;
    public SingleLiveEvent<TransactionsType> transType = new SingleLiveEvent<>();
    public PayDetail payDetail;
    /**
     * Counts every key event the device reports, including function keys, not only digits. It is
     * reset by clear handling and by resetPinView.
     */
    private int pinEnterCount;
    /**
     * Key index used both for the online PIN encryption and for the DUKPT KSN calls.
     */
    private int pinIndex = 0;
    /**
     * Only setTradeData assigns this. The PIN entry needs at least 13 characters of it.
     */
    private String pan;

    public SingleLiveEvent<PinPadStatus> pinStatus = new SingleLiveEvent<>();
    private PinPad pinPad;

    /**
     * Expects payLibsData and its PayDetail to be non-null, since the card number is read from
     * them straight away.
     */
    public void setTradeData(TradeData payLibsData) {
        this.tradeData = payLibsData;
        this.payDetail = payLibsData.getPayDetail();
        pan = payDetail.getCardNo();
    }

    public TradeData getTradeData() {
        return tradeData;
    }

    /**
     * Wraps the given PayDetail in a fresh TradeData but leaves pan unchanged, so the PAN used for
     * PIN entry still comes only from setTradeData.
     */
    public void setPayDetail(PayDetail payDetail) {
        this.payDetail = payDetail;
        tradeData = new TradeData();
        tradeData.setPayDetail(payDetail);
    }

    public PayDetail getPayDetail() {
        return payDetail;
    }

    /**
     * The key index is parsed first, so a non-numeric TMK index throws NumberFormatException
     * before any device handle is fetched or listener registered.
     */
    public void startPinPadProcess() {
        pinIndex = Integer.parseInt(SystemParamsOperation.getInstance().getTMKIndex());
        initData();
        initKeyboard();
    }

    /**
     * Both handles come from the application singleton, which must already have initialised its
     * device engine and PinPadOptV2 service.
     */
    private void initData() {
        pinPad = BaseApplication.getInstance().deviceEngine.getPinPad();
        mPinPadOptV2 = BaseApplication.getInstance().mPinPadOptV2;

    }

    /**
     * Cancels through the PinPadOptV2 service handle. The checked RemoteException is rethrown
     * unchecked, so callers see a RuntimeException if the service call fails.
     */
    public void cancelPinPad() {
        try {
            mPinPadOptV2.cancelInputPin();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Advances the DUKPT key serial number held by the device for pinIndex.
     */
    private void increasedKSN() {
        pinPad.dukptKsnIncrease(pinIndex);
        LogUtil.d(TAG, "DUKPT KSN Increased!");
    }

    /**
     * Reads the current KSN for pinIndex, hex-encodes it and stores it as both the PayDetail
     * reference and tempKSN. A null result is only logged, and any exception is printed and
     * swallowed, so payDetail keeps its previous values in those cases.
     */
    private void getKSN() {
        try {
            byte[] ksnByte = pinPad.dukptCurrentKsn(pinIndex);
            if (ksnByte != null) {
                String ksnStr = ByteUtil.bytes2HexStr(ksnByte);
                LogUtil.d(TAG, "ksnStr: " + ksnStr);
                payDetail.setReference(ksnStr);
                payDetail.tempKSN = ksnStr;
                LogUtil.d(TAG, "final ksnStr: " + ksnStr);
            } else {
                LogUtil.e(TAG, "Result code for current KSN:" + ksnByte);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initKeyboard() {
        // Key positions and sizes are only valid after layout, so measuring and starting input are
        // deferred to the first global layout pass.
        customPinPadKeyboard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so that later re-layouts do not measure again
                // or start a second PIN input.
                customPinPadKeyboard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                PinpadLayoutEntity entity = new PinpadLayoutEntity();
                int[] xy = new int[2];
                //Set keyboard layout

                customPinPadKeyboard.getKey_1().getLocationOnScreen(xy);

                // Each key becomes an absolute screen rectangle built from its location plus its
                // size. For example, a key at (10, 700) that is 239 by 130 pixels gives left 10,
                // top 700, right 249 and bottom 830.
                Rect rect1 = new Rect();
                rect1.left = xy[0];
                rect1.top = xy[1];
                rect1.right = (rect1.left + customPinPadKeyboard.getKey_1().getWidth());
                rect1.bottom = (rect1.top + customPinPadKeyboard.getKey_1().getHeight());
                entity.setKey1(rect1);

                customPinPadKeyboard.getKey_2().getLocationOnScreen(xy);

                Rect rect2 = new Rect();
                rect2.left = xy[0];
                rect2.top = xy[1];
                rect2.right = (rect2.left + customPinPadKeyboard.getKey_2().getWidth());
                rect2.bottom = (rect2.top + customPinPadKeyboard.getKey_2().getHeight());
                entity.setKey2(rect2);

                customPinPadKeyboard.getKey_3().getLocationOnScreen(xy);

                Rect rect3 = new Rect();
                rect3.left = xy[0];
                rect3.top = xy[1];
                rect3.right = (rect3.left + customPinPadKeyboard.getKey_3().getWidth());
                rect3.bottom = (rect3.top + customPinPadKeyboard.getKey_3().getHeight());
                entity.setKey3(rect3);

                customPinPadKeyboard.getKey_4().getLocationOnScreen(xy);

                Rect rect4 = new Rect();
                rect4.left = xy[0];
                rect4.top = xy[1];
                rect4.right = (rect4.left + customPinPadKeyboard.getKey_4().getWidth());
                rect4.bottom = (rect4.top + customPinPadKeyboard.getKey_4().getHeight());
                entity.setKey4(rect4);

                customPinPadKeyboard.getKey_5().getLocationOnScreen(xy);

                Rect rect5 = new Rect();
                rect5.left = xy[0];
                rect5.top = xy[1];
                rect5.right = (rect5.left + customPinPadKeyboard.getKey_5().getWidth());
                rect5.bottom = (rect5.top + customPinPadKeyboard.getKey_5().getHeight());
                entity.setKey5(rect5);

                customPinPadKeyboard.getKey_6().getLocationOnScreen(xy);

                Rect rect6 = new Rect();
                rect6.left = xy[0];
                rect6.top = xy[1];
                rect6.right = (rect6.left + customPinPadKeyboard.getKey_6().getWidth());
                rect6.bottom = (rect6.top + customPinPadKeyboard.getKey_6().getHeight());
                entity.setKey6(rect6);

                customPinPadKeyboard.getKey_7().getLocationOnScreen(xy);

                Rect rect7 = new Rect();
                rect7.left = xy[0];
                rect7.top = xy[1];
                rect7.right = (rect7.left + customPinPadKeyboard.getKey_7().getWidth());
                rect7.bottom = (rect7.top + customPinPadKeyboard.getKey_7().getHeight());
                entity.setKey7(rect7);

                customPinPadKeyboard.getKey_8().getLocationOnScreen(xy);

                Rect rect8 = new Rect();
                rect8.left = xy[0];
                rect8.top = xy[1];
                rect8.right = (rect8.left + customPinPadKeyboard.getKey_8().getWidth());
                rect8.bottom = (rect8.top + customPinPadKeyboard.getKey_8().getHeight());
                entity.setKey8(rect8);

                customPinPadKeyboard.getKey_9().getLocationOnScreen(xy);

                Rect rect9 = new Rect();
                rect9.left = xy[0];
                rect9.top = xy[1];
                rect9.right = (rect9.left + customPinPadKeyboard.getKey_9().getWidth());
                rect9.bottom = (rect9.top + customPinPadKeyboard.getKey_9().getHeight());
                entity.setKey9(rect9);

                // The zero key fills the entity's tenth digit slot.
                customPinPadKeyboard.getKey_0().getLocationOnScreen(xy);

                Rect rect10 = new Rect();
                rect10.left = xy[0];
                rect10.top = xy[1];
                rect10.right = (rect10.left + customPinPadKeyboard.getKey_0().getWidth());
                rect10.bottom = (rect10.top + customPinPadKeyboard.getKey_0().getHeight());
                entity.setKey10(rect10);

                // The cancel, clear and confirm keys are measured the same way so the device also
                // knows where its function keys are.
                customPinPadKeyboard.getKey_cancel().getLocationOnScreen(xy);

                Rect rectCancel = new Rect();
                rectCancel.left = xy[0];
                rectCancel.top = xy[1];
                rectCancel.right = (rectCancel.left + customPinPadKeyboard.getKey_cancel().getWidth());
                rectCancel.bottom = (rectCancel.top + customPinPadKeyboard.getKey_cancel().getHeight());
                entity.setKeyCancel(rectCancel);

                customPinPadKeyboard.getKey_clear().getLocationOnScreen(xy);

                Rect rectClear = new Rect();
                rectClear.left = xy[0];
                rectClear.top = xy[1];
                rectClear.right = (rectClear.left + customPinPadKeyboard.getKey_clear().getWidth());
                rectClear.bottom = (rectClear.top + customPinPadKeyboard.getKey_clear().getHeight());
                entity.setKeyClear(rectClear);

                customPinPadKeyboard.getKey_ok().getLocationOnScreen(xy);

                Rect rectConf = new Rect();
                rectConf.left = xy[0];
                rectConf.top = xy[1];
                rectConf.right = (rectConf.left + customPinPadKeyboard.getKey_ok().getWidth());
                rectConf.bottom = (rectConf.top + customPinPadKeyboard.getKey_ok().getHeight());
                entity.setKeyConfirm(rectConf);

                // The fixed keyboard mode is set before the measured layout is submitted.
                pinPad.setPinKeyboardMode(PinKeyboardModeEnum.FIXED);

                //Setting the keyboard layout
                byte[] keyboardLayout = pinPad.setPinpadLayout(entity);
                // If the device returns no layout, nothing further happens: no input starts and no
                // status is posted.
                if (keyboardLayout != null) {
                    // The layout bytes returned by the device are given to the on-screen keyboard
                    // before input begins.
                    customPinPadKeyboard.setKeyBoard(keyboardLayout);

                    LogUtil.d(TAG, "PinPad: " + ByteUtil.bytes2HexStr(keyboardLayout));
                    LogUtil.d(TAG, "Pan length: " + pan.length());
                    LogUtil.d(TAG, "key index: " + pinIndex);
                    int[] pinLenSupported = new int[]{0, 4, 6};//支持4/6位密码长度
                    int panSize = pan.length();
                    // Takes the PAN's last 13 characters, so a 16-digit PAN yields substring(3). A
                    // PAN shorter than 13 characters throws StringIndexOutOfBoundsException here.
                    String cardNoStr = pan.substring(panSize - 13);
                    byte[] cardNoBytes = cardNoStr.getBytes(StandardCharsets.US_ASCII);
                    pinPad.setPinKeyboardViewMode(PinKeyboardViewModeEnum.DEFAULT);
                    pinPad.setPinKeyboardMode(PinKeyboardModeEnum.FIXED);
                    // Starts the online PIN capture with the allowed lengths, the PAN digits as
                    // ASCII, the key index and the ISO 9564 format 0 algorithm. Results arrive in
                    // the listener below.
                    pinPad.inputOnlinePin(pinLenSupported, 60, cardNoBytes, pinIndex, PinAlgorithmModeEnum.ISO9564FMT0, new OnPinPadInputListener() {
                        @Override
                        public void onInputResult(int retCode, byte[] pinPadResultEntity) {
                            // The cipher is stored for every return code, including cancel,
                            // timeout and error, before the result is posted, so observers of
                            // the confirm status read this entry's PIN block.
                            payDetail.setPINCipher(ByteUtil.bytes2HexStr(pinPadResultEntity));
                            // Return codes 0 and -7003 are both routed as a confirm. A return of
                            // -1 and any other code not listed both become ON_ERROR_PIN_PAD, with
                            // the code carried in arg1.
                            if (retCode == 0) {
                                handler.obtainMessage(ON_CONFIRM_CLICK).sendToTarget();
                            } else if (retCode == -1) {
                                handler.obtainMessage(ON_ERROR_PIN_PAD, -1, 0).sendToTarget();
                            } else if (retCode == -7004) {
                                handler.obtainMessage(ON_CANCEL_CLICK).sendToTarget();
                            } else if (retCode == -7009) {
                                handler.obtainMessage(ON_TIMEOUT_PIN_PAD).sendToTarget();
                            } else if (retCode == -7003) {
                                handler.obtainMessage(ON_CONFIRM_CLICK).sendToTarget();
                            } else {
                                handler.obtainMessage(ON_ERROR_PIN_PAD, retCode, 0).sendToTarget();
                            }
                            LogUtil.d(TAG, "RetCode:" + retCode);
                        }

                        @Override
                        public void onSendKey(byte b) {
                            // The count is incremented before the key is classified, so clear,
                            // cancel and confirm presses also bump it. A clear then sets it back
                            // to zero in the handler.
                            increaseCount();

                            // Any byte other than the three listed is treated as a digit, and the
                            // count at that moment travels as arg1. For example, the third digit
                            // posts 3 and the handler shows "***".
                            if (b == -2) {//Clear button
                                handler.obtainMessage(ON_CLEAR_CLICK).sendToTarget();
                            } else if (b == 24) {//Cancel button: onInputResult posts the cancel (-7004)
                            } else if (b == 13) {// Confirm button: onInputResult posts the confirm with the PIN block
                            } else {
                                //0-9
                                handler.obtainMessage(ON_NUMBER_CLICK, pinEnterCount, 0).sendToTarget();
                            }
                            LogUtil.d(TAG, "SendKey: " + ByteUtil.byte2HexStr(b));
                        }
                    });
                }

            }
        });
    }

    private void increaseCount() {
        pinEnterCount++;
    }


    /**
     * Builds exactly count asterisks, so a count of 0 yields an empty string. It uses setValue, so
     * it runs on the handler's thread.
     */
    private void showPasswordView(int count) {
        StringBuilder passwordValue = new StringBuilder();
        for (int i = 0; i < count; i++) {
            passwordValue.append("*");
        }
        pinText.setValue(passwordValue.toString());
    }


    /**
     * Clears the alert and the masked PIN and restarts the key count, so the next digit shows a
     * single asterisk.
     */
    public void resetPinView() {
        alertMsg.setValue("");
        pinText.setValue("");
        pinEnterCount = 0;
    }

    /**
     * Handles the pin pad events posted from the input listener.
     */
    Looper looper = Looper.myLooper();
    /**
     * The looper field is declared above the handler so that it is initialised first. The handler
     * binds to the looper of the thread that constructs this view model, and handleMessage runs on
     * that thread whichever thread invokes the listener.
     */
    Handler handler = new Handler(looper) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case ON_CONFIRM_CLICK:
                    LogUtil.d(TAG, "ON CLICK CONFIRM");
                    // If transType has no value, none of the comparisons match and the plain
                    // ON_CONFIRM status is posted.
                    if (transType.getValue() == TransactionsType.PRE_AUTH_COMPLETE ||
                            transType.getValue() == TransactionsType.PRE_AUTH_VOID ||
                            transType.getValue() == TransactionsType.REFUND) {
                        // Completing or voiding a pre-authorisation and refunds advance with
                        // ON_NEXT_SCREEN rather than ON_CONFIRM.
                        pinStatus.postValue(PinPadStatus.ON_NEXT_SCREEN);
                    } else {
                        pinStatus.postValue(PinPadStatus.ON_CONFIRM);
                    }
                    break;
                case ON_CANCEL_CLICK:
                    LogUtil.d(TAG, "ON CLICK CANCEL");
                    pinStatus.postValue(PinPadStatus.ON_CANCEL);
                    break;
                case ON_ERROR_PIN_PAD:
                    LogUtil.e(TAG, "ON ERROR CODE: " + msg.arg1);
                    // The error code is published alongside ON_ERROR so observers can show which
                    // device code failed.
                    errorCode.postValue(msg.arg1);
                    pinStatus.postValue(PinPadStatus.ON_ERROR);
                    break;
                case ON_NUMBER_CLICK:
                    showPasswordView(msg.arg1);
                    break;
                case ON_EMPTY_PIN_BLOCK:
                    pinStatus.postValue(PinPadStatus.ON_EMPTY);
                    break;
                case ON_TIMEOUT_PIN_PAD:
                    pinStatus.postValue(PinPadStatus.ON_TIMEOUT);
                    break;
                // Sets a retry alert text together with the ON_ERROR_DUKPT status.
                case ON_ERROR_DUKPT:
                    alertMsg.postValue("Try Again!");
                    pinStatus.postValue(PinPadStatus.ON_ERROR_DUKPT);
                    break;
                case ON_CLEAR_CLICK:
                    // Clear drops the whole count and masked text rather than one digit, so
                    // masking restarts from zero.
                    pinEnterCount = 0;
                    pinText.postValue("");
                    break;

                default:
                    break;
            }
        }
    };

}
