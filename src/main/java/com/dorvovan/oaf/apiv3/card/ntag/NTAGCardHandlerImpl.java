/*
 * Forwards NTAG card operations to the native card layer through CardsJni. Each method except
 * exchangeCmd calls RFCmdIoctl with an operation number, an int parameter array, an input byte
 * array with its length, a preallocated output buffer and a one-element array that receives the
 * output length. A return of 1 is success: the buffer is trimmed to outLen[0] bytes and logged in
 * hex, then either returned or reported as 0. Other returns give null or -1. exchangeCmd instead
 * sends raw bytes through sdkRFCmdPassThrought and takes its return value as the received length.
 */
package com.dorvovan.oaf.apiv3.card.ntag;

import android.content.Context;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.libcards.CardsJni;

public class NTAGCardHandlerImpl implements NTAGCardHandler {


    /**
     * 0x60 cmd
     */
    private static final int NTAG_GET_VERSION = 1;

    /**
     * 0x30 cmd
     */
    private static final int NTAG_READ = 2;
    /**
     * 0x3A cmd
     */
    private static final int NTAG_FAST_READ = 3;
    /**
     * 0xA2 write cmd
     */
    private static final int NTAG_WRITE = 4;
    /**
     * 0xA0 cmd
     */
    private static final int NTAG_COMPATIBILITY_WRITE = 5;
    /**
     * 0x39 cmd
     */
    private static final int NTAG_READ_CNT = 6;
    /**
     *  0x1B cmd
     */
    private static final int NTAG_PWD_AUTH = 8;
    /**
     * ntag signature cmd
     */
    private static final int NTAG_READ_SIG = 9;

    private Context mContext;

    /**
     * Package-private constructor; the context is kept in mContext for the handler's lifetime.
     */
    NTAGCardHandlerImpl(Context context) {
        mContext = context;
    }

    @Override
    public byte[] getCardVersion() {
        // The native call fills this buffer and writes the count into outLen[0]; the copy below
        // needs that count between 0 and 64, or System.arraycopy throws.
        byte[] data = new byte[64];
        int[] outLen = new int[1];

        // Empty parameter and input arrays with length 0: this operation sends no arguments.
        int ret = CardsJni.getInstance().RFCmdIoctl(NTAG_GET_VERSION, new int[]{}, new byte[]{}, 0, data, outLen);
        LogUtils.debug("getCardVersion RFCmdIoctl ret:{} outLen:{}", ret, outLen[0]);
        // Only 1 means success; every other return yields null, so callers must check for it.
        if(ret==1) {
            byte[] versionData = new byte[outLen[0]];
            System.arraycopy(data,0,versionData, 0, outLen[0]);
            LogUtils.debug("version data:{}", ByteUtils.byteArray2HexString(versionData));
            return versionData;
        } else {
            return null;
        }
    }

    @Override
    public byte[] read(byte addr) {
        LogUtils.debug("read address:{}", addr);
        byte[] data = new byte[128];
        int[] outLen = new int[1];

        // addr widens to int with sign extension, so an address of (byte)0x80 is passed as -128,
        // not 128.
        int ret = CardsJni.getInstance().RFCmdIoctl(NTAG_READ, new int[]{addr}, new byte[]{}, 0, data, outLen);
        LogUtils.debug("read RFCmdIoctl ret:{} outLen:{}", ret, outLen[0]);
        if(ret==1) {
            byte[] versionData = new byte[outLen[0]];
            System.arraycopy(data,0,versionData, 0, outLen[0]);
            LogUtils.debug("read data:{}", ByteUtils.byteArray2HexString(versionData));
            return versionData;
        } else {
            return null;
        }
    }

    @Override
    public byte[] fastRead(byte startAddr, byte endAddr) {
        LogUtils.debug("fastRead minAddress:{} maxAddress:{}", startAddr, endAddr);
        // Addresses are read unsigned to size the buffer at four bytes per page, with 128 as the
        // floor. Pages 0x00 to 0x3F give 64 * 4 = 256 bytes, while 0x04 to 0x0F give 48 and fall
        // back to 128. The int array in the call below holds the signed values instead.
        byte[] data = new byte[Math.max(128, ((endAddr & 0xFF) - (startAddr & 0xFF) + 1) * 4)];
        int[] outLen = new int[1];

        // Both bounds are passed as ints.
        int ret = CardsJni.getInstance().RFCmdIoctl(NTAG_FAST_READ, new int[]{startAddr,endAddr}, new byte[]{}, 0, data, outLen);
        LogUtils.debug("fastRead RFCmdIoctl ret:{} outLen:{}", ret, outLen[0]);
        if(ret==1) {
            byte[] versionData = new byte[outLen[0]];
            System.arraycopy(data,0,versionData, 0, outLen[0]);
            LogUtils.debug("fastRead data:{}", ByteUtils.byteArray2HexString(versionData));
            return versionData;
        } else {
            return null;
        }
    }

    @Override
    public int write(byte addr, byte[] writeData, boolean isCompatibility) {

        LogUtils.debug("write address:{} writeData:{} isCompatibility:{}", addr, ByteUtils.byteArray2HexString(writeData), isCompatibility);
        byte[] data = new byte[128];
        int[] outLen = new int[1];

        int ret;
        // isCompatibility picks operation 5 over operation 4; either way the full writeData array
        // and its length are sent, with the address as the single int parameter.
        if(isCompatibility) {
            ret = CardsJni.getInstance().RFCmdIoctl(NTAG_COMPATIBILITY_WRITE, new int[]{addr}, writeData, writeData.length, data, outLen);
        } else {
            ret = CardsJni.getInstance().RFCmdIoctl(NTAG_WRITE, new int[]{addr}, writeData, writeData.length, data, outLen);
        }
        LogUtils.debug("write RFCmdIoctl ret:{} outLen:{}", ret, outLen[0]);
        // The response is only logged; callers see 0 for success and -1 for any other return.
        if(ret==1) {
            byte[] versionData = new byte[outLen[0]];
            System.arraycopy(data,0,versionData, 0, outLen[0]);
            LogUtils.debug("write data:{}", ByteUtils.byteArray2HexString(versionData));
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public byte[] readCNT(byte addr) {
        LogUtils.debug("readCNT address:{}", addr);
        byte[] data = new byte[64];
        int[] outLen = new int[1];

        // Same pattern as read, with operation 6 and a 64-byte buffer.
        int ret = CardsJni.getInstance().RFCmdIoctl(NTAG_READ_CNT, new int[]{addr}, new byte[]{}, 0, data, outLen);
        LogUtils.debug("readCNT RFCmdIoctl ret:{} outLen:{}", ret, outLen[0]);
        if(ret==1) {
            byte[] versionData = new byte[outLen[0]];
            System.arraycopy(data,0,versionData, 0, outLen[0]);
            LogUtils.debug("readCNT:{}", ByteUtils.byteArray2HexString(versionData));
            return versionData;
        } else {
            return null;
        }

    }

    @Override
    public int authority(byte[] password) {
        byte[] data = new byte[128];
        int[] outLen = new int[1];

        // The password is the input buffer and no int parameters are sent; a null password throws
        // NullPointerException when password.length is evaluated.
        int ret = CardsJni.getInstance().RFCmdIoctl(NTAG_PWD_AUTH, new int[]{}, password, password.length, data, outLen);
        LogUtils.debug("authority RFCmdIoctl ret:{} outLen:{}", ret, outLen[0]);
        if(ret==1) {
            byte[] versionData = new byte[outLen[0]];
            System.arraycopy(data,0,versionData, 0, outLen[0]);
            LogUtils.debug("authority data:{}", ByteUtils.byteArray2HexString(versionData));
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public byte[] readSIG() {

        LogUtils.debug("readSIG");
        byte[] data = new byte[64];
        int[] outLen = new int[1];

        // new int[1] sends one zero parameter, unlike the empty array in getCardVersion.
        int ret = CardsJni.getInstance().RFCmdIoctl(NTAG_READ_SIG, new int[1], new byte[]{}, 0, data, outLen);
        LogUtils.debug("readSIG RFCmdIoctl ret:{} outLen:{}", ret, outLen[0]);
        if(ret==1) {
            byte[] versionData = new byte[outLen[0]];
            System.arraycopy(data,0,versionData, 0, outLen[0]);
            LogUtils.debug("readSIG:{}", ByteUtils.byteArray2HexString(versionData));
            return versionData;
        } else {
            return null;
        }
    }

    @Override
    public byte[] exchangeCmd(byte[] cmdData) {

        LogUtils.debug("exchangeCmd send:{}", ByteUtils.byteArray2HexString(cmdData));
        byte[] data = new byte[256];

        // The pass-through call gets 0x01 as its first argument and 256 as the buffer capacity;
        // its return value is taken as the number of bytes received into data.
        int length = CardsJni.getInstance().sdkRFCmdPassThrought(0x01, cmdData, cmdData.length, data, 256);
        LogUtils.debug("exchangeCmd sdkRFCmdPassThrought ret:{} outLen:{}", length);

        // Zero or a negative return means nothing usable came back, so null is returned.
        if(length>0) {
            byte[] versionData = new byte[length];
            System.arraycopy(data,0,versionData, 0, length);
            LogUtils.debug("exchangeCmd receive:{}", ByteUtils.byteArray2HexString(versionData));
            return versionData;
        } else {
            return null;
        }
    }
}
