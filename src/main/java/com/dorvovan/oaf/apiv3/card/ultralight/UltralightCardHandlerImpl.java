/*
 * Implements the card operations by calling one dedicated CardsJni native function per method and
 * translating its status, where a native result of 1 means success. Methods returning arrays give
 * the output buffer, or a trimmed copy of it, on success and null otherwise. Methods returning int
 * give 0 on success, -1 on native failure or a caught error, and -2 when argument checks reject
 * the input. Every method except exchangeCmd catches UnsatisfiedLinkError and other exceptions,
 * logs them and falls back to the failure value, so a missing native library surfaces as null or
 * -1 rather than a throw. The methods share no state.
 */
package com.dorvovan.oaf.apiv3.card.ultralight;

import android.content.Context;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.libcards.CardsJni;

public class UltralightCardHandlerImpl implements UltralightCardHandler {
    /**
     * The context is accepted but not kept; no field holds state between calls.
     */
    UltralightCardHandlerImpl(Context context) {
    }

    @Override
    @SuppressWarnings("all")
    public byte[] getCardVersion() {
        LogUtils.debug("getCardVersion--");
        try {
            // The native call fills up to 256 bytes and reports the real length in outLen[0]; only
            // that prefix is returned. If the reported length exceeds 256 or is negative, the copy
            // or allocation throws and the catch below turns it into null.
            byte[] tmp = new byte[256];
            int[] outLen = new int[2];
            int result = CardsJni.getInstance().sdkRFMFUltralightGetVesion(tmp, outLen);
            LogUtils.debug("sdkRFMFUltralightGetVesion ret:{} outLen:{}", result, outLen[0]);
            if (result != 1) {
                return null;
            }
            byte[] data = new byte[outLen[0]];
            System.arraycopy(tmp, 0, data, 0, outLen[0]);
            return data;
        } catch (UnsatisfiedLinkError | Exception e) {
            LogUtils.error("getCardVersion error", e);
        }
        return null;
    }

    @Override
    public int authorityForUltralightC(byte[] pwd) {
        LogUtils.debug("authorityForUltralightC--");
        try {
            // Any native result other than 1 maps to -1, so callers cannot tell native error codes
            // apart.
            int result = CardsJni.getInstance().sdkRFMFUltralightCPWDAuth(pwd);
            LogUtils.debug("sdkRFMFUltralightCPWDAuth ret:{}", result);
            if (result != 1) {
                return -1;
            }
            return 0;
        } catch (UnsatisfiedLinkError | Exception e) {
            LogUtils.error("authorityForUltralightC error", e);
        }
        return -1;
    }

    @Override
    public byte[] authorityForUltralightEV1(byte[] pwd) {
        LogUtils.debug("authorityForUltralightEV1--");
        try {
            // On success the two-byte buffer handed to the native call is returned as it is.
            byte[] data = new byte[2];
            int result = CardsJni.getInstance().sdkRFMFUltralightEV1PWDAuth(pwd, data);
            LogUtils.debug("sdkRFMFUltralightEV1PWDAuth ret:{} outData:{}", result, ByteUtils.byteArray2HexString(data));
            if (result != 1) {
                return null;
            }
            return data;
        } catch (UnsatisfiedLinkError | Exception e) {
            LogUtils.error("authorityForUltralightEV1 error", e);
        }
        return null;
    }

    @Override
    public byte[] read(byte addr) {
        LogUtils.debug("read--address:{}", addr);
        try {
            // A fixed 16-byte buffer is returned whole on success, with no length from the native
            // side; addr is not range-checked here, unlike in write.
            byte[] data = new byte[16];
            int result = CardsJni.getInstance().sdkRFMFUltralightRead((char) addr, data);
            LogUtils.debug("sdkRFMFUltralightRead ret:{} outData:{}", result, ByteUtils.byteArray2HexString(data));
            if (result != 1) {
                return null;
            }
            return data;
        } catch (UnsatisfiedLinkError | Exception e) {
            LogUtils.error("read error", e);
        }
        return null;
    }

    @Override
    public byte[] fastRead(byte startAddr, byte endAddr) {
        LogUtils.debug("fastRead--startAddress:{} endAddress:{}", startAddr, endAddr);
        try {
            // Rejecting a negative start and an end below start also keeps end within 0 to 127, so
            // the buffer below holds at most 4 * 128 = 512 bytes and its size is never zero or
            // negative.
            if (startAddr < 0 || endAddr < startAddr) {
                LogUtils.error("parameters invalid");
                return null;
            }
            // The buffer holds 4 bytes per address from start to end, so the end page is
            // included. For example, start 4 and end 8 gives 20 bytes, and start equal to end
            // gives 4 bytes.
            byte[] data = new byte[4 * (endAddr - startAddr + 1)];
            int result = CardsJni.getInstance().sdkRFMFUltralightFastRead((char) startAddr, (char) endAddr, data);
            LogUtils.debug("sdkRFMFUltralightFastRead ret:{} outData:{}", result, ByteUtils.byteArray2HexString(data));
            if (result != 1) {
                return null;
            }
            return data;
        } catch (UnsatisfiedLinkError | Exception e) {
            LogUtils.error("fastRead error", e);
        }
        return null;
    }

    @Override
    public int write(byte addr, byte[] data) {
        LogUtils.debug("write--address:{}", addr);
        try {
            // Bad arguments return -2 without touching the card, distinct from -1 for a native
            // failure; because negative addresses stop here, the char cast below yields 0 to 127.
            if (addr < 0 || data == null || data.length == 0) {
                LogUtils.error("parameters invalid");
                return -2;
            }
            int result = CardsJni.getInstance().sdkRFMFUltralightWrite((char) addr, data);
            LogUtils.debug("sdkRFMFUltralightWrite ret:{}", result);
            if (result != 1) {
                return -1;
            }
            return 0;
        } catch (UnsatisfiedLinkError | Exception e) {
            LogUtils.error("write error", e);
        }
        return -1;
    }

    @Override
    public int writeWithCompatibility(byte addr, byte[] data) {
        LogUtils.debug("writeWithCompatibility--address:{}", addr);
        try {
            // Same checks and return codes as write; only the native function differs.
            if (addr < 0 || data == null || data.length == 0) {
                LogUtils.error("parameters invalid");
                return -2;
            }
            int result = CardsJni.getInstance().sdkRFMFUltralightCompatibilityWrite((char) addr, data);
            LogUtils.debug("sdkRFMFUltralightCompatibilityWrite ret:{}", result);
            if (result != 1) {
                return -1;
            }
            return 0;
        } catch (UnsatisfiedLinkError | Exception e) {
            LogUtils.error("writeWithCompatibility error", e);
        }
        return -1;
    }

    @Override
    public byte[] readCNT(byte cntNo) {
        LogUtils.debug("readCNT--address:{}", cntNo);
        try {
            // A fixed 3-byte buffer is passed to the native call and returned whole on success.
            byte[] data = new byte[3];
            int result = CardsJni.getInstance().sdkRFMFUltralightReadCNT((char) cntNo, data);
            LogUtils.debug("sdkRFMFUltralightReadCNT ret:{} outData:{}", result, ByteUtils.byteArray2HexString(data));
            if (result != 1) {
                return null;
            }
            return data;
        } catch (UnsatisfiedLinkError | Exception e) {
            LogUtils.error("readCNT error", e);
        }
        return null;
    }

    @Override
    public int increaseCNT(byte cntNo, int value) {
        LogUtils.debug("increaseCNT--address:{} value:{}", cntNo, value);
        try {
            // A negative counter number or increment returns -2 before any native call; value is
            // passed through unchanged, with no upper bound checked here.
            if (cntNo < 0 || value < 0) {
                LogUtils.error("parameters invalid");
                return -2;
            }
            int result = CardsJni.getInstance().sdkRFMFUltralightIncrCNT((char) cntNo, value);
            LogUtils.debug("sdkRFMFUltralightIncrCNT ret:{}", result);
            if (result != 1) {
                return -1;
            }
            return 0;
        } catch (UnsatisfiedLinkError | Exception e) {
            LogUtils.error("increaseCNT error", e);
        }
        return -1;
    }

    @Override
    public byte[] readSIG() {
        LogUtils.debug("readSIG--");
        try {
            // The length reported in length[0] is only logged; the full 32-byte buffer is returned
            // whatever that length is.
            byte[] data = new byte[32];
            byte[] length = new byte[1];
            int result = CardsJni.getInstance().sdkRFMFUltralightReadSig(data, length);
            LogUtils.debug("sdkRFMFUltralightReadSig ret:{} outLen:{}", result, length[0]);
            if (result != 1) {
                return null;
            }
            return data;
        } catch (UnsatisfiedLinkError | Exception e) {
            LogUtils.error("readSIG error", e);
        }
        return null;
    }

    @Override
    public byte[] checkTearingEvent(byte checkingTimeout) {
        LogUtils.debug("checkTearingEvent--");
        try {
            byte[] data = new byte[1];
            // The timeout byte is cast to char with its sign, so -1 arrives as 0xFFFF while 0 to
            // 127 stay unchanged; the single output byte is returned on success.
            int result = CardsJni.getInstance().sdkRFMFUltralightCheckTearingEvent((char) checkingTimeout, data);
            LogUtils.debug("sdkRFMFUltralightCheckTearingEvent ret:{} outData:{}", result, ByteUtils.byteArray2HexString(data));
            if (result != 1) {
                return null;
            }
            return data;
        } catch (UnsatisfiedLinkError | Exception e) {
            LogUtils.error("checkTearingEvent error", e);
        }
        return null;
    }

    @Override
    public byte[] commandVCSL(byte[] para, byte[] data) {
        LogUtils.debug("commandVCSL--");
        try {
            // Both arrays must be non-null and non-empty, otherwise null is returned with no
            // native call; success yields a single output byte.
            if (para == null || data == null || para.length == 0 || data.length == 0) {
                LogUtils.error("Parameters invalid");
                return null;
            }
            byte[] outData = new byte[1];
            int result = CardsJni.getInstance().sdkRFMFUltralightVCSL(para, data, outData);
            LogUtils.debug("sdkRFMFUltralightVCSL ret:{} outData:{}", result, ByteUtils.byteArray2HexString(outData));
            if (result != 1) {
                return null;
            }
            return outData;
        } catch (UnsatisfiedLinkError | Exception e) {
            LogUtils.error("commandVCSL error", e);
        }
        return null;
    }

    @Override
    @SuppressWarnings("all")
    public byte[] exchangeCmd(byte[] cmd) {
        // Unlike the other methods this one has no try/catch, so an UnsatisfiedLinkError or
        // exception from the native call, or a null cmd, reaches the caller.
        LogUtils.debug("exchangeCmd send:{}", ByteUtils.byteArray2HexString(cmd));
        byte[] tmp = new byte[256];
        // The native call returns the reply length directly; 0x100 passes the 256-byte capacity of
        // tmp, and a result of 0 or less yields null.
        int len = CardsJni.getInstance().sdkRFCmdPassThrought(1, cmd, cmd.length, tmp, 0x100);
        LogUtils.debug("exchangeCmd sdkRFCmdPassThrought ret:{} outLen:{}", len);
        if (len > 0) {
            byte[] data = new byte[len];
            System.arraycopy(tmp, 0, data, 0, len);
            LogUtils.debug("exchangeCmd receive:{}", ByteUtils.byteArray2HexString(data));
            return data;
        }
        return null;
    }

}
