/*
 * Implements the deprecated contract by routing every card operation except exchangeCmd through
 * the single native RFCmdIoctl entry point, selected by an integer command code. Each call passes
 * the code, an int array of parameters such as an address or counter number, input bytes with
 * their length, an output buffer and a one-element length holder. When RFCmdIoctl returns 1,
 * array-returning methods copy the first outLen[0] bytes into a new array, while int-returning
 * methods log that copy and return 0; any other result gives null or -1. No method catches
 * exceptions, so native link errors and null arguments reach the caller.
 */
package com.dorvovan.oaf.apiv3.card.ultralight;

import android.content.Context;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.libcards.CardsJni;

public class UltralightEV1CardHandlerImpl implements UltralightEV1CardHandler {
    private Context mContext;

    /**
     * Command codes passed as the first argument of RFCmdIoctl; each method picks the one for its
     * operation.
     */
    private static final int MIFARE_UL_EV1_GET_VERSION = 1;
    private static final int MIFARE_UL_EV1_READ = 2;
    private static final int MIFARE_UL_EV1_FAST_READ = 3;
    private static final int MIFARE_UL_EV1_WRITE = 4;
    private static final int MIFARE_UL_EV1_COMPATIBILITY_WRITE = 5;
    private static final int MIFARE_UL_EV1_READ_CNT = 6;
    private static final int MIFARE_UL_EV1_INCR_CNT = 7;
    private static final int MIFARE_UL_EV1_PWD_AUTH = 8;
    private static final int MIFARE_UL_EV1_READ_SIG = 9;
    private static final int MIFARE_UL_EV1_CHECK_TEARING_EVENT = 0xA;
    private static final int MIFARE_UL_EV1_VCSL = 0xB;

    UltralightEV1CardHandlerImpl(Context context) {
        mContext = context;
    }

    @Override
    public byte[] getCardVersion() {
        // A 64-byte buffer with no parameters or input; the result is cut to outLen[0], so a
        // reported length over 64 makes arraycopy throw.
        byte[] data = new byte[64];
        int[] outLen = new int[1];
        int ret = CardsJni.getInstance().RFCmdIoctl(MIFARE_UL_EV1_GET_VERSION, new int[]{}, new byte[]{}, 0, data, outLen);
        LogUtils.debug("getCardVersion RFCmdIoctl ret:{} outLen:{}", ret, outLen[0]);
        if (ret != 1) {
            return null;
        }
        byte[] tmp = new byte[outLen[0]];
        System.arraycopy(data, 0, tmp, 0, outLen[0]);
        LogUtils.debug("version data:{}",ByteUtils.byteArray2HexString(tmp));
        return tmp;
    }

    @Override
    public int authority(byte[] pwd) {
        byte[] data = new byte[128];
        int[] outLen = new int[1];
        // The password bytes and their length are the input, so a null pwd throws on pwd.length.
        // The card's reply is copied and logged but not returned, so callers only see 0 or -1.
        int ret = CardsJni.getInstance().RFCmdIoctl(MIFARE_UL_EV1_PWD_AUTH, new int[]{}, pwd, pwd.length, data, outLen);
        LogUtils.debug("authority RFCmdIoctl ret:{} outLen:{}", ret, outLen[0]);
        if (ret != 1) {
            return -1;
        }
        byte[] tmp = new byte[outLen[0]];
        System.arraycopy(data, 0, tmp, 0, outLen[0]);
        LogUtils.debug("authority data:{}", ByteUtils.byteArray2HexString(tmp));
        return 0;
    }

    @Override
    public byte[] read(byte addr) {
        LogUtils.debug("read address:{}", addr);
        byte[] data = new byte[128];
        int[] outLen = new int[1];
        // The byte address widens to int with its sign, so an address given as a negative byte
        // stays negative in the parameters.
        int ret = CardsJni.getInstance().RFCmdIoctl(MIFARE_UL_EV1_READ, new int[]{addr}, new byte[]{}, 0, data, outLen);
        LogUtils.debug("read RFCmdIoctl ret:{} outLen:{}", ret, outLen[0]);
        if (ret != 1) {
            return null;
        }
        byte[] tmp = new byte[outLen[0]];
        System.arraycopy(data, 0, tmp, 0, outLen[0]);
        LogUtils.debug("read data:{}",ByteUtils.byteArray2HexString(tmp));
        return tmp;
    }

    @Override
    public byte[] fastRead(byte minAddr, byte maxAddr) {
        LogUtils.debug("fastRead minAddress:{} maxAddress:{}", minAddr, maxAddr);
        // The buffer size uses the unsigned page range at 4 bytes per page, never below 128: pages
        // 4 to 8 need 20 so 128 is used, pages 0 to 255 (maxAddr -1) need 1024, and a reversed
        // range such as 10 to 5 gives -16 and falls back to 128.
        byte[] data = new byte[Math.max(128, ((maxAddr & 0xFF) - (minAddr & 0xFF) + 1) * 4)];
        int[] outLen = new int[1];
        int ret = CardsJni.getInstance().RFCmdIoctl(MIFARE_UL_EV1_FAST_READ, new int[]{minAddr,maxAddr}, new byte[]{}, 0, data, outLen);
        LogUtils.debug("fastRead RFCmdIoctl ret:{} outLen:{}", ret, outLen[0]);
        if (ret != 1) {
            return null;
        }
        byte[] tmp = new byte[outLen[0]];
        System.arraycopy(data, 0, tmp, 0, outLen[0]);
        LogUtils.debug("fastRead data:{}",ByteUtils.byteArray2HexString(tmp));
        return tmp;
    }

    @Override
    public int write(byte addr, byte[] writeData, boolean isCompatibility) {
        LogUtils.debug("write address:{} writeData:{} isCompatibility:{}", addr, ByteUtils.byteArray2HexString(writeData), isCompatibility);
        byte[] data = new byte[128];
        int[] outLen = new int[1];
        int ret;
        // isCompatibility picks between the compatibility-write and plain write command codes; the
        // data bytes and their length go in unchanged, and a null writeData throws.
        if (isCompatibility) {
            ret = CardsJni.getInstance().RFCmdIoctl(MIFARE_UL_EV1_COMPATIBILITY_WRITE, new int[]{addr}, writeData, writeData.length, data, outLen);
        } else {
            ret = CardsJni.getInstance().RFCmdIoctl(MIFARE_UL_EV1_WRITE, new int[]{addr}, writeData, writeData.length, data, outLen);
        }
        LogUtils.debug("write RFCmdIoctl ret:{} outLen:{}", ret, outLen[0]);
        if (ret != 1) {
            return -1;
        }
        byte[] tmp = new byte[outLen[0]];
        System.arraycopy(data, 0, tmp, 0, outLen[0]);
        LogUtils.debug("write data:{}",ByteUtils.byteArray2HexString(tmp));
        return 0;
    }

    @Override
    public byte[] readCNT(byte cntNo) {
        LogUtils.debug("readCNT address:{}", cntNo);
        byte[] data = new byte[64];
        int[] outLen = new int[1];
        // The counter number is the only parameter; the reply trimmed to outLen[0] is returned.
        int ret = CardsJni.getInstance().RFCmdIoctl(MIFARE_UL_EV1_READ_CNT, new int[]{cntNo}, new byte[]{}, 0, data, outLen);
        LogUtils.debug("readCNT RFCmdIoctl ret:{} outLen:{}", ret, outLen[0]);
        if (ret != 1) {
            return null;
        }
        byte[] tmp = new byte[outLen[0]];
        System.arraycopy(data, 0, tmp, 0, outLen[0]);
        LogUtils.debug("readCNT:{}",ByteUtils.byteArray2HexString(tmp));
        return tmp;
    }

    @Override
    public int increaseCNT(byte cntNo, byte[] data) {
        LogUtils.debug("increaseCNT address:{} data:{}", cntNo, ByteUtils.byteArray2HexString(data));
        byte[] outData = new byte[128];
        int[] outLen = new int[1];
        // The caller's data array supplies the input bytes and their length as they are, unlike
        // the int value taken by UltralightCardHandlerImpl.
        int ret = CardsJni.getInstance().RFCmdIoctl(MIFARE_UL_EV1_INCR_CNT, new int[]{cntNo}, data, data.length, outData, outLen);
        LogUtils.debug("increaseCNT RFCmdIoctl ret:{} outLen:{}", ret, outLen[0]);
        if (ret != 1) {
            return -1;
        }
        byte[] tmp = new byte[outLen[0]];
        System.arraycopy(outData, 0, tmp, 0, outLen[0]);
        LogUtils.debug("increaseCNT data:{}",ByteUtils.byteArray2HexString(tmp));
        return 0;
    }

    @Override
    public byte[] readSIG() {
        LogUtils.debug("readSIG");
        byte[] data = new byte[64];
        int[] outLen = new int[1];
        // Unlike the other calls without arguments, the parameters here are one zero int rather
        // than an empty array.
        int ret = CardsJni.getInstance().RFCmdIoctl(MIFARE_UL_EV1_READ_SIG, new int[1], new byte[]{}, 0, data, outLen);
        LogUtils.debug("readSIG RFCmdIoctl ret:{} outLen:{}", ret, outLen[0]);
        if (ret != 1) {
            return null;
        }
        byte[] tmp = new byte[outLen[0]];
        System.arraycopy(data, 0, tmp, 0, outLen[0]);
        LogUtils.debug("readSIG:{}",ByteUtils.byteArray2HexString(tmp));
        return tmp;
    }

    @Override
    public int checkTearingEvent(byte checkingTimeout) {
        LogUtils.debug("checkTearingEvent address:{}", checkingTimeout);
        byte[] data = new byte[128];
        int[] outLen = new int[1];
        // The timeout byte is the only parameter; the reply bytes are only logged and just 0 or -1
        // is returned.
        int ret = CardsJni.getInstance().RFCmdIoctl(MIFARE_UL_EV1_CHECK_TEARING_EVENT, new int[]{checkingTimeout}, new byte[]{}, 0, data, outLen);
        LogUtils.debug("checkTearingEvent RFCmdIoctl ret:{} outLen:{}", ret, outLen[0]);
        if (ret != 1) {
            return -1;
        }
        byte[] tmp = new byte[outLen[0]];
        System.arraycopy(data, 0, tmp, 0, outLen[0]);
        LogUtils.debug("checkTearingEvent data:{}",ByteUtils.byteArray2HexString(tmp));
        return 0;
    }

    @Override
    public byte[] exchangeCmd(byte[] cmd) {
        // Same pass-through as in UltralightCardHandlerImpl: 0x100 is the capacity of tmp, the
        // return value is the reply length, and 0 or less yields null.
        LogUtils.debug("exchangeCmd send:{}", ByteUtils.byteArray2HexString(cmd));
        byte[] tmp = new byte[256];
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
