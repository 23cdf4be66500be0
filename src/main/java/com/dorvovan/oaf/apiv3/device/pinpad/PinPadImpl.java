/*
 * Settings from initPinPad, setAlgorithmMode and the keyboard setters are kept in fields for later
 * calls. Each key write opens the inner key store, injects through Ddi and closes it again. For
 * PIN entry, inputOnlinePin or inputOfflinePin checks its arguments and passes a PinBlockSource to
 * startInput. startInput arms native input and starts a worker thread, and readKeys then follows
 * key events until it asks the source for the 8-byte block. mInputThread marks the one entry in
 * flight; a second start is refused while it is set.
 */
package com.dorvovan.oaf.apiv3.device.pinpad;

import android.content.Context;
import android.graphics.Rect;

import com.dorvovan.common.Des;
import com.dorvovan.common.LogUtils;
import com.dorvovan.libpboc.EmvCore;
import com.xinguodu.ddiinterface.Ddi;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Internal pinpad. Keys live in the secure module: master keys are written in the clear, work keys
 * encrypted under their master key, and the PIN is entered on the secure on-screen keypad, whose
 * digits never reach this class; only the finished PIN block comes back.
 */
class PinPadImpl implements PinPad {

    // key areas of the secure module
    private static final int KEY_AREA_MASTER = 0;
    /**
     * Work key areas used by writeWKey: PINKEY maps to 1, MACKEY to 2, and any other type to 3.
     */
    private static final int KEY_AREA_PIN = 1;
    private static final int KEY_AREA_MAC = 2;
    private static final int KEY_AREA_DATA = 3;

    // key events of the secure keypad
    private static final int KEY_DIGIT = 0x2A;
    /**
     * Every digit arrives as the same event code, so the listener learns a key was pressed but not
     * which one.
     */
    private static final int KEY_CLEAR = 0xFE;
    private static final int KEY_CANCEL = 0x18;
    private static final int KEY_ENTER = 0x0D;

    /**
     * Any supportPinLen entry above this, or below 0, makes startInput return -2.
     */
    private static final int MAX_PIN_LEN = 12;

    private Context mContext;
    private PinPadTypeEnum mPinPadType = PinPadTypeEnum.INTERNAL;
    private AlgorithmModeEnum mAlgorithmMode = AlgorithmModeEnum.DES;
    private PinKeyboardModeEnum mKeyboardMode = PinKeyboardModeEnum.FIXED;
    private PinKeyboardViewModeEnum mKeyboardViewMode = PinKeyboardViewModeEnum.DEFAULT;
    /**
     * Volatile because the caller's thread and the worker thread both read and write it.
     */
    private volatile Thread mInputThread;

    PinPadImpl(Context context) {
        mContext = context;
    }

    @Override
    public int initPinPad(PinPadTypeEnum pinPadType) {
        // -2 is this class's argument-error code; on null, the previous pinpad type stays.
        if (pinPadType == null) {
            return -2;
        }
        mPinPadType = pinPadType;
        return 0;
    }

    @Override
    public void setAlgorithmMode(AlgorithmModeEnum algorithmMode) {
        // A null argument leaves the current mode, which starts as DES.
        if (algorithmMode != null) {
            mAlgorithmMode = algorithmMode;
        }
    }

    @Override
    public void setPinKeyboardMode(PinKeyboardModeEnum pinKeyboardMode) {
        if (pinKeyboardMode == null) {
            return;
        }
        mKeyboardMode = pinKeyboardMode;
        // FIXED maps to 0 and any other mode to 1, so the field and the native setting always
        // change together.
        SecureKeyEntryUtil.setRandomMode(pinKeyboardMode == PinKeyboardModeEnum.FIXED ? 0 : 1);
    }

    @Override
    public void setPinKeyboardViewMode(PinKeyboardViewModeEnum pinKeyboardViewMode) {
        if (pinKeyboardViewMode != null) {
            // Takes effect at the next setPinpadLayout, which sends this mode's ordinal.
            mKeyboardViewMode = pinKeyboardViewMode;
        }
    }

    @Override
    public byte[] setPinpadLayout(PinpadLayoutEntity entity) {
        if (entity == null) {
            return null;
        }
        // The order fixes the layout's position in the native array: 13 rectangles become 52 ints,
        // so the clear key, at index 11, occupies layout[44..47].
        Rect[] keys = {entity.getKey1(), entity.getKey2(), entity.getKey3(), entity.getKey4(),
                entity.getKey5(), entity.getKey6(), entity.getKey7(), entity.getKey8(),
                entity.getKey9(), entity.getKey10(), entity.getKeyCancel(), entity.getKeyClear(),
                entity.getKeyConfirm()};
        // left, top, right, bottom of each key, in the order above
        int[] layout = new int[keys.length * 4];
        for (int i = 0; i < keys.length; i++) {
            // A single missing rectangle aborts before any native call, so a partial layout is
            // never sent.
            if (keys[i] == null) {
                LogUtils.error("pinpad layout key {} missing", i);
                return null;
            }
            layout[i * 4] = keys[i].left;
            layout[i * 4 + 1] = keys[i].top;
            layout[i * 4 + 2] = keys[i].right;
            layout[i * 4 + 3] = keys[i].bottom;
        }
        try {
            // Sends the view mode's ordinal, so reordering PinKeyboardViewModeEnum changes the
            // value the module receives.
            int ret = SecureKeyEntryUtil.setPinpadLayout(mKeyboardViewMode.ordinal(), layout);
            if (ret != 0) {
                return null;
            }
            // Ten entries, covering only the digit keys.
            byte[] keyMap = new byte[10];
            ret = SecureKeyEntryUtil.getPinpadLayoutRandom(keyMap);
            if (ret != 0) {
                return null;
            }
            return keyMap;
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int writeMKey(int mKeyIdx, byte[] keyData, int keyLen) {
        // keyLen may not exceed the array, and a negative index returns -2 before the key store is
        // opened.
        if (keyData == null || keyLen > keyData.length || mKeyIdx < 0) {
            return -2;
        }
        try {
            Ddi.ddi_innerkey_open();
            int ret = Ddi.ddi_innerkey_inject(KEY_AREA_MASTER, mKeyIdx, keyData, keyLen);
            Ddi.ddi_innerkey_close();
            LogUtils.debug("writeMKey index:{} alg:{} ret:{}", mKeyIdx, mAlgorithmMode, ret);
            return ret;
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int writeWKey(int mKeyIdx, WorkKeyTypeEnum workKeyType, byte[] keyData, int keyLen) {
        if (workKeyType == null || keyData == null || keyLen > keyData.length || mKeyIdx < 0) {
            return -2;
        }
        int area;
        switch (workKeyType) {
            case PINKEY:
                area = KEY_AREA_PIN;
                break;
            case MACKEY:
                area = KEY_AREA_MAC;
                break;
            default:
                area = KEY_AREA_DATA;
                break;
        }
        try {
            Ddi.ddi_innerkey_open();
            // Takes the index first and the area second, the reverse of ddi_innerkey_inject; the
            // native return code is passed back unchanged.
            int ret = Ddi.ddi_innerkey_inject_wkey(mKeyIdx, area, keyData, keyLen);
            Ddi.ddi_innerkey_close();
            LogUtils.debug("writeWKey index:{} type:{} ret:{}", mKeyIdx, workKeyType, ret);
            return ret;
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int dukptKeyInject(int keyIdx, DukptKeyTypeEnum keyType, byte[] keyData, int keyLen, byte[] ksn) {
        if (keyType == null || keyData == null || ksn == null || keyIdx < 0) {
            return -2;
        }
        // same group/index split as the KSN calls of DukptUtils
        int group = keyIdx < 10 ? 0 : 1;
        // For example, keyIdx 3 becomes group 0, index 3, and keyIdx 12 becomes group 1, index 2.
        int index = keyIdx < 10 ? keyIdx : keyIdx - 10;
        try {
            // Always injects with the 2TDEA generated key type, whatever key was loaded.
            return DukptUtils.dukptKeyInject(group, index, keyType, keyData, keyLen, ksn,
                    DukptAESGenerateKeyTypeEnum.DUKPT_MODE_KEY_TYPE_2TDEA);
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public byte[] dukptCurrentKsn(int keyIdx) {
        try {
            return DukptUtils.dukptCurrentKsn(keyIdx, DukptAESGenerateKeyTypeEnum.DUKPT_MODE_KEY_TYPE_2TDEA);
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void dukptKsnIncrease(int keyIdx) {
        // No try/catch here, unlike the other DUKPT calls, so anything DukptUtils throws reaches
        // the caller.
        DukptUtils.dukptKsnIncrease(keyIdx, DukptAESGenerateKeyTypeEnum.DUKPT_MODE_KEY_TYPE_2TDEA);
    }

    @Override
    public int inputOnlinePin(int[] supportPinLen, int timeout, String cardNo, int mKeyIdx,
                              PinAlgorithmModeEnum pinAlgorithmMode, OnPinPadInputListener listener) {
        // The PAN becomes US-ASCII bytes; null stays null, so the byte overload rejects it with
        // -2.
        return inputOnlinePin(supportPinLen, timeout,
                cardNo == null ? null : cardNo.getBytes(StandardCharsets.US_ASCII), mKeyIdx, pinAlgorithmMode, listener);
    }

    @Override
    public int inputOnlinePin(int[] supportPinLen, int timeout, final byte[] cardNo, final int mKeyIdx,
                              PinAlgorithmModeEnum pinAlgorithmMode, final OnPinPadInputListener listener) {
        // The PAN must be at least 12 bytes and the timeout, in seconds, positive; supportPinLen
        // is checked later in startInput.
        if (listener == null || cardNo == null || cardNo.length < 12 || timeout <= 0) {
            return -2;
        }
        // only format 0 is built by the secure module
        if (pinAlgorithmMode != PinAlgorithmModeEnum.ISO9564FMT0) {
            return -2;
        }
        return startInput(supportPinLen, timeout, listener, new PinBlockSource() {
            @Override
            public int getPinBlock(byte[] pinBlock) {
                // The secure module builds and encrypts the block from the key index and the PAN,
                // so no PIN digit passes through this code.
                return Ddi.ddi_pin_get_online_pinblock(mKeyIdx, cardNo, cardNo.length, pinBlock);
            }
        });
    }

    @Override
    public int inputOfflinePin(int[] supportPinLen, int timeout, final OnPinPadInputListener listener) {
        if (listener == null || timeout <= 0) {
            return -2;
        }
        return startInput(supportPinLen, timeout, listener, new PinBlockSource() {
            @Override
            public int getPinBlock(byte[] pinBlock) {
                byte[] plain = new byte[8];
                // Any non-zero native result is returned as is, which readKeys turns into a
                // negative error.
                int ret = Ddi.ddi_pin_get_offline_pinblock(plain);
                if (ret != 0) {
                    return ret;
                }
                // The clear block goes to the kernel only enciphered under a one-time random key,
                // as the external pinpad hands it over.
                byte[] random = new byte[8];
                new SecureRandom().nextBytes(random);
                byte[] cipher = Des.des_crypt(random, plain);
                // The clear block is wiped before the null check, so it is cleared on both paths.
                Arrays.fill(plain, (byte) 0);
                if (cipher == null) {
                    return -1;
                }
                // The kernel receives both the random key and the cipher; the listener gets only
                // the cipher, never the clear block.
                EmvCore.getInstance().setEmvOfflineCipher(random, cipher);
                System.arraycopy(cipher, 0, pinBlock, 0, 8);
                return 0;
            }
        });
    }

    /**
     * Lets both entry kinds share one key loop: an implementation fills the 8-byte pinBlock and
     * returns 0, or returns an error code.
     */
    private interface PinBlockSource {
        int getPinBlock(byte[] pinBlock);
    }

    /**
     * Arms the secure keypad and follows its key events on a worker thread until the PIN is
     * confirmed, cancelled or the time runs out.
     */
    private int startInput(int[] supportPinLen, final int timeout, final OnPinPadInputListener listener,
                           final PinBlockSource source) {
        // A second entry is refused with -1 before the keypad is touched.
        if (mInputThread != null) {
            LogUtils.error("pin input busy");
            return -1;
        }
        // A null or empty list defaults to lengths 4 to 12, which excludes 0, so the default never
        // allows bypass. Cloning keeps later changes to the caller's array out of the running
        // entry.
        final int[] lengths = (supportPinLen == null || supportPinLen.length == 0)
                ? new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12} : supportPinLen.clone();
        int maxLen = 0;
        for (int len : lengths) {
            if (len < 0 || len > MAX_PIN_LEN) {
                return -2;
            }
            // For example, {0, 4, 6} arms the keypad for at most 6 digits and allows bypass.
            maxLen = Math.max(maxLen, len);
        }
        // Native input is armed before the worker exists; if that fails, the method returns -1 and
        // no thread is started.
        if (Ddi.ddi_pin_input_start(maxLen) != 0) {
            return -1;
        }
        mInputThread = new Thread(new Runnable() {
            @Override
            public void run() {
                int result;
                try {
                    // The product is computed as a long so large timeouts do not overflow; for
                    // example, 60 seconds becomes 60000 ms.
                    result = readKeys(lengths, timeout * 1000L, listener, source);
                } finally {
                    // The marker is cleared only if it still points to this thread, because a
                    // listener may already have started the next entry from its success callback.
                    if (mInputThread == Thread.currentThread()) {
                        mInputThread = null;
                    }
                }
                // Integer.MIN_VALUE means readKeys has already reported success with the PIN
                // block. Every other outcome is reported here, after the marker is cleared, so the
                // listener may start a new entry.
                if (result != Integer.MIN_VALUE) {
                    listener.onInputResult(result, null);
                }
            }
        }, "PinPadInput");
        mInputThread.start();
        // Returns 0 at once; every listener callback runs on the worker thread, not the caller's.
        return 0;
    }

    /**
     * Returns the error code to report, or Integer.MIN_VALUE when the result was already given
     * with its PIN block.
     */
    private int readKeys(int[] lengths, long timeoutMs, OnPinPadInputListener listener, PinBlockSource source) {
        // Fixed deadline, so each wait below lasts only for the time remaining.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                Ddi.ddi_pin_input_cancel();
                return -7009;
            }
            // The remaining time is capped at Integer.MAX_VALUE before the narrowing cast.
            int key = Ddi.ddi_pin_input_getkey((int) Math.min(left, Integer.MAX_VALUE));
            // A negative result counts as no key, and the loop goes back to checking the deadline.
            if (key < 0) {
                continue;
            }
            switch (key) {
                case KEY_DIGIT:
                case KEY_CLEAR:
                    // The listener receives the event code, not the digit's value.
                    listener.onSendKey((byte) key);
                    break;
                case KEY_CANCEL:
                    Ddi.ddi_pin_input_cancel();
                    return -7004;
                case KEY_ENTER:
                    int len = Ddi.ddi_pin_input_length();
                    // For example, with lengths {4, 6}, pressing enter after 5 digits is ignored.
                    if (!isSupported(lengths, len)) {
                        // keep waiting for an accepted length
                        break;
                    }
                    // Reached only when 0 is among the accepted lengths, and reported as bypass.
                    if (len == 0) {
                        Ddi.ddi_pin_input_cancel();
                        return -7003;
                    }
                    byte[] pinBlock = new byte[8];
                    int ret;
                    try {
                        ret = source.getPinBlock(pinBlock);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        ret = -1;
                    }
                    if (ret != 0) {
                        LogUtils.error("pin block ret:{}", ret);
                        // Positive codes become -1, so the listener always sees a negative error.
                        return ret < 0 ? ret : -1;
                    }
                    // Cleared before the callback so the listener can start the next entry from
                    // inside onInputResult.
                    mInputThread = null;
                    listener.onInputResult(0, pinBlock);
                    return Integer.MIN_VALUE;
                // Any other event code is ignored and the loop keeps waiting.
                default:
                    break;
            }
        }
    }

    private static boolean isSupported(int[] lengths, int len) {
        for (int l : lengths) {
            if (l == len) {
                return true;
            }
        }
        return false;
    }
}
