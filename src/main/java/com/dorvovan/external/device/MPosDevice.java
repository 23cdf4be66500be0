/*
 * Drives a USB-attached payment terminal over a framed command protocol: each public operation
 * packs its arguments into a byte payload, and initFrameData wraps it in a frame tagged with a
 * command class, a command byte and a rolling order number. Blocking calls go through execCmd,
 * which registers a one-shot observer on the MPosSubject, waits on a latch for a response frame
 * and copies its payload into the caller's buffer. Card search, scanning and PIN entry go through
 * asyncExecCmd, which waits on a background thread and reports back on the main looper. One of the
 * open methods must succeed before any command, since both paths use mSubject and mCommInterface,
 * which only open(CommInterface) sets and close clears. Responses are parked in mRespList by
 * command byte, and the isCancel flag set by cancel lets the card search listener drop an empty
 * result after a stop.
 */
package com.dorvovan.external.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.external.comm.CommInterface;
import com.dorvovan.external.comm.MPosObserver;
import com.dorvovan.external.comm.MPosSubject;
import com.dorvovan.external.protocol.MPosFrameData;
import com.dorvovan.external.protocol.OnFrameListener;
import com.dorvovan.external.utils.DeviceHelper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * @description: MPOS 设备管理
 */
public class MPosDevice implements Device {

    /**
     * Observer hub over mCommInterface; it is created anew on each successful open(CommInterface),
     * and close sets it to null, which isDeviceClosed checks.
     */
    private MPosSubject mSubject;
    /**
     * USB CDC channel found by vid/pid; open(Context) only opens a channel while this is null, so
     * it also marks the device as already opened.
     */
    private CommInterface mUsbCdc;
    private CommInterface mCommInterface;
    private Context mContext;
    /**
     * Rolling frame order number, pre-incremented in initFrameData so the first frame carries 1;
     * as a byte it goes from 127 to -128 and on round to 0.
     */
    private byte mCounter = 0;
    /**
     * Response frames parked by execCmd's observer, keyed by the binary string of the command
     * byte; getRespFrame takes each one out by overwriting it with null.
     */
    private Map<String, MPosFrameData> mRespList = new HashMap<>();
    /**
     * Defaults used by open(Context); setUsbConfig replaces both.
     */
    private int mPid = 0x3101;
    private int mVid = 0x294A;
    /**
     * Set by cancel and cleared at the start of searchCard and startScan; only searchCard's
     * wrapper listener reads it.
     */
    private boolean isCancel = false;

    /**
     * Eager shared instance built with the private constructor, so it has no Context until
     * open(Context) stores one.
     */
    private static MPosDevice instance = new MPosDevice();

    private MPosDevice() {
        mUsbCdc = null;
    }

    /**
     * Separate instance, independent of getInstance; each instance keeps its own subject, counter
     * and response map.
     */
    public MPosDevice(Context context) {
        mUsbCdc = null;
        mContext = context;
    }

    public static MPosDevice getInstance() {
        return instance;
    }

    /**
     * @param vid vid
     * @param pid pid
     * @description 更换 设备的 vid 和 pid
     */
    public void setUsbConfig(int vid, int pid) {
        // Takes effect on the next open(Context) that finds mUsbCdc null, that is before the first
        // open or after close.
        mPid = pid;
        mVid = vid;
    }

    /**
     * Opens only once: while mUsbCdc is set this returns 0 without touching the link. Returns -1
     * when DeviceHelper finds no device, else the result of open(CommInterface), clearing mUsbCdc
     * on failure so the next call looks the device up again.
     */
    public int open(Context context) {
        mContext = context;
        if (mUsbCdc == null) {
            mUsbCdc = DeviceHelper.getUsbCdc(context, mVid, mPid);
            if (mUsbCdc == null) {
                return -1;
            }
            int ret = this.open(mUsbCdc);
            if (ret != 0) {
                mUsbCdc = null;
            }
            return ret;
        }
        return 0;
    }

    /**
     * @param vendorId  vid
     * @param productId pid
     * @return 是否连接成功
     * @description MPOS 设备连接, 使用指定的 vid 和 pid
     */
    public int open(int vendorId, int productId) {
        // Drops the current channel reference and looks up a new one with the Context stored by
        // the constructor or an earlier open(Context); the default vid/pid fields are not changed.
        mUsbCdc = null;
        mUsbCdc = DeviceHelper.getUsbCdc(mContext, vendorId, productId);
        if (mUsbCdc == null) {
            return -1;
        }
        int ret = open(mUsbCdc);
        if (ret != 0) {
            mUsbCdc = null;
        }
        return ret;
    }

    @Override
    public int open(CommInterface commInterface) {
        // Returns -2 for a null interface, otherwise commOpen's own code, where 0 means success.
        if (commInterface == null) {
            LogUtils.debug("commInterface null");
            return -2;
        }
        mCommInterface = commInterface;
        // Closed first, so calling open again on an interface that is already open still goes
        // through commOpen from a closed state.
        mCommInterface.commClose();
        int ret = mCommInterface.commOpen();
        if (ret != 0) {
            LogUtils.debug("commOpen err = {}", ret);
            return ret;
        }
        // A failed commOpen returns before this point, so the response map and subject are only
        // reset after a successful open.
        mRespList.clear();
        mSubject = new MPosSubject(mCommInterface);
        mSubject.setDelayTimer(5, 10);
        return ret;
    }

    public String getDeviceInfo() {
        byte[] resp = new byte[256];
        LogUtils.debug("Enter getDeviceInfo");
        // Serial number read: response bytes 2 to 12 (11 bytes) become a String in the platform
        // default charset; a negative execCmd result gives null.
        int ret = execCmd((byte) 0xF1, (byte) 0xD1, null, resp, 500);
        if (ret < 0) {
            return null;
        }
        byte[] sn = Arrays.copyOfRange(resp, 2, 13);
        String s = new String(sn);
        LogUtils.debug("sn = {}", s);
        return s;
    }


    public int searchCard(final boolean mag, final boolean ic, final boolean rf, final int outTime, final OnFrameListener frameListener) {
        byte[] reqBuf = new byte[7];
        LogUtils.debug("Enter searchCard");
        // Reset so that a cancel from an earlier search does not suppress this search's results.
        isCancel = false;

        if (frameListener == null) {
            return -2;
        }

        OnFrameListener onFrameListener = new OnFrameListener() {
            @Override
            public void onCommResult(int result, byte[] data) {
                // After cancel(), a successful result whose first data byte is 0 is swallowed, so
                // the caller does not see the stop as an ordinary result; every other result is
                // passed on.
                if (isCancel && result == 0 && data[0] == 0) {
                    return;
                }
                frameListener.onCommResult(result, data);
            }
        };


        Map<Integer, String> map = new HashMap<>();
        map.put(3, "请使用您的银行卡");
        lcdDisplay(map, outTime);


        // Reader bitmask: magnetic 0x01, contact 0x02, contactless 0x04; for example mag and rf
        // with ic off give 0x05.
        reqBuf[0] = (byte) (mag ? (reqBuf[0] | 0x01) : reqBuf[0]);
        reqBuf[0] = (byte) (ic ? (reqBuf[0] | 0x02) : reqBuf[0]);
        reqBuf[0] = (byte) (rf ? (reqBuf[0] | 0x04) : reqBuf[0]);

        // Timeout in seconds, big-endian in bytes 1 and 2: 60 gives 0x00 0x3C. asyncExecCmd then
        // waits outTime * 1000 ms for the result.
        reqBuf[1] = (byte) ((outTime >> 8) & 0x00FF);
        reqBuf[2] = (byte) (outTime & 0x00FF);
        // Byte 4 is 0xFF; bytes 3, 5 and 6 stay zero, the same layout startScan sends.
        reqBuf[4] = (byte) 0xFF;

        MPosFrameData sendMsg = initFrameData((byte) 0xD1, (byte) 0xD1, reqBuf);
        // Returns 0 once the wait thread starts; the card result arrives later through
        // onFrameListener.
        int ret = asyncExecCmd(sendMsg, outTime * 1000, onFrameListener);
        if (ret < 0) {
            LogUtils.debug("ret = {}", ret);
        }
        return ret;
    }

    /**
     * @param waitTime      超时时间
     * @param frameListener 监听
     * @return 本次扫码是否成功
     * @description 扫码
     */
    public int startScan(final int waitTime, final OnFrameListener frameListener) {
        byte[] reqBuf = new byte[7];
        LogUtils.debug("Enter startScan");
        isCancel = false;

        if (frameListener == null) {
            return -2;
        }

        OnFrameListener onFrameListener = new OnFrameListener() {
            @Override
            public void onCommResult(int result, byte[] data) {
                // Maps the device status byte to the caller's codes: a failed or empty frame gives
                // -1, 0x00 gives -6, 0x10 gives -3, any unknown byte gives -1, and 0x08 is
                // success.
                if (result != 0 || data == null) {
                    frameListener.onCommResult(-1, null);
                    return;
                }
                switch (data[0]) {
                    case 0x00:
                        frameListener.onCommResult(-6, null);
                        break;
                    case 0x08:
                        // Scan text starts at byte 29; a shorter payload yields success with null
                        // data, and a payload of exactly 29 bytes gives an empty array.
                        if (data.length < 29) {
                            frameListener.onCommResult(0, null);
                        } else {
                            frameListener.onCommResult(0, Arrays.copyOfRange(data, 29, data.length));
                        }
                        break;
                    case 0x10:
                        frameListener.onCommResult(-3, null);
                        break;
                    default:
                        frameListener.onCommResult(-1, null);
                        break;
                }
            }
        };

        // Same search command as searchCard, with mode 0x08 (the same value as the success status
        // above); waitTime is big-endian seconds in bytes 1 and 2.
        reqBuf[0] = 0x08;
        reqBuf[1] = (byte) ((waitTime >> 8) & 0xFF);
        reqBuf[2] = (byte) (waitTime & 0xFF);
        reqBuf[4] = (byte) 0xFF;

        MPosFrameData sendMsg = initFrameData((byte) 0xD1, (byte) 0xD1, reqBuf);
        int ret = asyncExecCmd(sendMsg, waitTime * 1000, onFrameListener);
        if (ret < 0) {
            LogUtils.debug("ret = {}", ret);
        }
        return ret;
    }

    public int stopSearchCard(byte searchMode) {
        byte[] reqData = new byte[1];
        byte[] respData = new byte[128];
        LogUtils.debug("Enter stopSearchCard");
        reqData[0] = searchMode;
        // Sends searchMode as the single payload byte with a 300 ms wait; any failure collapses to
        // -1 and the reply contents are ignored.
        int ret = execCmd((byte) 0xD1, (byte) 0xD2, reqData, respData, 300);
        if (ret < 0) {
            LogUtils.debug("ret = {}", ret);
            return -1;
        }
        return 0;
    }

    public int inputPin(final int keyIndex, final int algMode, final String pinField, final int waitTime, final OnFrameListener frameListener) {
        byte[] reqBuf = new byte[26];
        LogUtils.debug("Enter inputPin");

        // Both checks come before the wait thread starts, so a null pinField or listener gives -2
        // and no callback.
        if (pinField == null || frameListener == null) {
            return -2;
        }

        OnFrameListener onFrameListener = new OnFrameListener() {
            @Override
            public void onCommResult(int result, byte[] data) {
                // A transport error or timeout from asyncExecCmd is passed on unchanged with no
                // data.
                if (result != 0) {
                    LogUtils.debug("retCode = {}", result);
                    frameListener.onCommResult(result, null);
                    return;
                }

                int errorCode = 0;
                byte[] pinBlock = null;
                // Status byte mapping: 0x00 gives 0 with the PIN block from byte 3 on; 0xFF also
                // gives 0 but with null data; 0x01 gives -6, 0x02 gives -3, 0x04 gives -2 and
                // anything else -1.
                switch (data[0]) {
                    case (byte) 0xFF:
                        break;
                    case 0x00:
                        pinBlock = Arrays.copyOfRange(data, 3, data.length);
                        break;
                    case 0x01:
                        errorCode = -6;
                        break;
                    case 0x02:
                        errorCode = -3;
                        break;
                    case 0x04:
                        errorCode = -2;
                        break;
                    default:
                        errorCode = -1;
                        break;
                }
                frameListener.onCommResult(errorCode, pinBlock);
            }
        };

        // Request layout: wait seconds as high and low byte (90 gives 0x00 0x5A), then 0x03, the
        // key index, 0x01, the PIN field in bytes 5 to 24 and algMode in byte 25.
        reqBuf[0] = (byte) (waitTime / 256);
        reqBuf[1] = (byte) (waitTime % 256);
        reqBuf[2] = 0x03;
        reqBuf[3] = (byte) (keyIndex);
        reqBuf[4] = 0x01;
        // Copies pinField.length() bytes of its default-charset encoding, so a field longer than
        // 20 characters makes arraycopy throw an IndexOutOfBoundsException.
        System.arraycopy(pinField.getBytes(), 0, reqBuf, 5, pinField.length());
        reqBuf[25] = (byte) algMode;

        MPosFrameData sendMsg = initFrameData((byte) 0xB1, (byte) 0xD2, reqBuf);
        int ret = asyncExecCmd(sendMsg, waitTime * 1000, onFrameListener);
        if (ret < 0) {
            LogUtils.debug("ret = {}", ret);
        }
        return ret;
    }

    public int powerOn(int slot, byte[] atr) {
        byte[] reqData = new byte[6];
        byte[] respData = new byte[256];
        LogUtils.error("Enter powerOn");
        // Slots 0 to 4 are accepted; byte 5 of the request is set to 0x01 and the card gets 5 s to
        // answer.
        if (slot < 0 || slot > 4) {
            return -2;
        }
        reqData[0] = (byte) slot;
        reqData[5] = 0x01;
        int ret = execCmd((byte) 0xE1, (byte) 0x03, reqData, respData, 5000);
        if (ret < 0) {
            LogUtils.debug("ret = {}", ret);
            return -1;
        }
        // The ATR buffer is filled only when it is strictly longer than the reply, which starts
        // with the status byte; otherwise it is left untouched and only the status decides the
        // result.
        if (atr != null && ret < atr.length) {
            System.arraycopy(Arrays.copyOf(respData, ret), 0, atr, 0, ret);
        }
        LogUtils.debug("card = {}", ByteUtils.byteArray2HexString(Arrays.copyOf(respData, ret)));
        // Returns 0 only if the reply's first byte is 0x00.
        return respData[0] == (byte) 0x00 ? 0 : -1;
    }


    public int powerOff(int slot) {
        byte[] reqData = new byte[1];
        byte[] respData = new byte[16];
        LogUtils.debug("Enter powerOff");
        if (slot < 0 || slot > 4) {
            return -2;
        }
        reqData[0] = (byte) slot;
        int ret = execCmd((byte) 0xE1, (byte) 0x04, reqData, respData, 1000);
        // execCmd's value is returned as is: 0 or a positive reply length on success, -1 or -3 on
        // failure.
        if (ret != 0) {
            LogUtils.debug("ret = {}", ret);
        }
        return ret;
    }

    public int transmitApdu(int slot, byte[] sApdu, byte[] rApdu, int[] rApduLen, int timeout) {
        byte[] respBuf = new byte[512];
        LogUtils.debug("Enter transmitApdu");
        // Slots 0 to 5 are accepted; every array argument must be non-null.
        if (slot < 0 || slot > 5 || sApdu == null || rApdu == null || rApduLen == null) {
            return -2;
        }
        // Request: the slot byte, then the APDU length as the first two bytes of
        // ByteUtils.int2BCDByteArray, then the APDU itself.
        byte[] reqData = new byte[sApdu.length + 3];
        reqData[0] = (byte) slot;
        System.arraycopy(ByteUtils.int2BCDByteArray(sApdu.length), 0, reqData, 1, 2);
        System.arraycopy(sApdu, 0, reqData, 3, sApdu.length);
        int ret = execCmd((byte) 0xE1, (byte) 0x05, reqData, respBuf, timeout);
        if (ret < 0) {
            LogUtils.debug("ret = {}", ret);
            return -1;
        }
        // Reply layout: a status byte, two bytes that are skipped, then the card's response up to
        // the reply length.
        if (respBuf[0] != 0x00) {
            LogUtils.debug("status = {}", respBuf[0]);
            return -1;
        }
        byte[] cardRsp = Arrays.copyOfRange(respBuf, 3, ret);
        // rApdu gets at most its own length, but rApduLen reports the full response length, so a
        // value above rApdu.length tells the caller the answer was cut.
        int limitLen = cardRsp.length > rApdu.length ? rApdu.length : cardRsp.length;
        System.arraycopy(cardRsp, 0, rApdu, 0, limitLen);
        LogUtils.debug("RAPDU = {}", ByteUtils.byteArray2HexString(cardRsp));
        rApduLen[0] = cardRsp.length;
        return 0;
    }

    /**
     * @param workKeyID 密钥区 索引
     * @param algMode   单长度密钥DES=00 , 双长度密钥3DES=01,
     *                  AES 128密钥长度=03,  AES 192密钥长度=04, AES 256密钥长度=05
     * @param keyValue  key value
     * @return 是否成功
     * @description 写入主密钥, 就是 MK/SK密钥
     */
    public int writeMasterKey(int workKeyID, int algMode, byte[] keyValue) {
        byte[] reqBuf = new byte[32];
        byte[] respBuf = new byte[16];
        LogUtils.debug("Enter writeMasterKey");
        // Only 8- or 16-byte keys are sent; a null keyValue throws here.
        if (keyValue.length != 8 && keyValue.length != 16) {
            return -2;
        }
        // Request: key index, algMode, two BCD length bytes, then the key; the copy trims the
        // 32-byte buffer to 4 + key length, e.g. 20 bytes for a 16-byte key.
        reqBuf[0] = (byte) workKeyID;
        LogUtils.error("algType = {}", algMode);
        reqBuf[1] = (byte) algMode;
        System.arraycopy(ByteUtils.int2BCDByteArray(keyValue.length), 0, reqBuf, 2, 2);
        System.arraycopy(keyValue, 0, reqBuf, 4, keyValue.length);
        int ret = execCmd((byte) 0xF1, (byte) 0xD6, Arrays.copyOf(reqBuf, 4 + keyValue.length), respBuf, 1000);
        if (ret < 0) {
            LogUtils.debug("ret = {}", ret);
            return -1;
        }
        // A reply whose status byte is not 0x00 counts as failure even though the exchange itself
        // worked.
        if (respBuf[0] != 0x00) {
            LogUtils.debug("status = {}", respBuf[0]);
            return -1;
        }
        LogUtils.debug("result = {}", ByteUtils.byteArray2HexString(Arrays.copyOf(respBuf, ret)));
        return 0;
    }

    /**
     * @param keyIndex         密钥索引
     * @param dataMode         单长度密钥DES=00 , 双长度密钥3DES=01,
     *                         AES 128密钥长度=03,  AES 192密钥长度=04, AES 256密钥长度=05
     * @param encryptPointerID 未使用
     * @param keyValue         密钥本身
     * @return 是否成功
     * @description 写入主密钥 密文
     */
    public int writeEncMasterKey(int keyIndex, int dataMode, int encryptPointerID, byte[] keyValue) {
        byte[] reqBuf = new byte[32];
        byte[] respBuf = new byte[16];
        LogUtils.debug("Enter writeMasterKey");
        if (keyValue.length != 8 && keyValue.length != 16) {
            return -2;
        }
        // Request: index, 0x00, dataMode, 0x00, one length byte, then the key; it is sent as 5 +
        // key length bytes, so 13 or 21.
        reqBuf[0] = (byte) keyIndex;
        reqBuf[1] = (byte) 0x00;
        reqBuf[2] = (byte) dataMode;
        reqBuf[3] = (byte) 0x00;
        // key length in BCD
        reqBuf[4] = (byte) (keyValue.length != 8 ? 0x16 : 0x08);
        System.arraycopy(keyValue, 0, reqBuf, 5, keyValue.length);
        int ret = execCmd((byte) 0xF1, (byte) 0xDA, Arrays.copyOf(reqBuf, 5 + keyValue.length), respBuf, 1000);
        if (ret < 0) {
            LogUtils.debug("ret = {}", ret);
            return -1;
        }
        if (respBuf[0] != 0x00) {
            LogUtils.debug("status = {}", respBuf[0]);
            return -1;
        }
        LogUtils.debug("result = {}", ByteUtils.byteArray2HexString(Arrays.copyOf(respBuf, ret)));
        return 0;
    }

    /**
     * @param masterKeyID 需要是 MK/SK密钥的Index
     * @param algType     current support AES, DEA
     * @param keyType     current support 01=mac key ,02 = ENC
     * @param keyValue    key value , DEA= 8 bytes, AES = 16 bytes
     * @param chkValue    check value
     * @return 0 if success , otherwise negative
     * @description 使用主密钥写入 工作密钥, 就是 PIN , MAC , DATA 加密密钥
     */
    public int writeWorkKey(int masterKeyID, int algType, int keyType, byte[] keyValue, byte[] chkValue) {
        byte[] reqBuf = new byte[64];
        byte[] respBuf = new byte[16];
        LogUtils.debug("Enter writeWorkKey");
        if (keyValue.length != 8 && keyValue.length != 16) {
            return -2;
        }
        // Request: master key index, 0x01, key type, algorithm, one length byte, the key, a
        // check-value length byte and the check value.
        reqBuf[0] = (byte) masterKeyID;
        reqBuf[1] = 0x01;
        reqBuf[2] = (byte) keyType;
        LogUtils.debug("algType = {}", algType);
        // DEA
        reqBuf[3] = (byte) (keyValue.length == 8 ? 0x01 : algType);
        // Only the second byte of the BCD array is taken, as the single length byte.
        System.arraycopy(ByteUtils.int2BCDByteArray(keyValue.length), 1, reqBuf, 4, 1);
        System.arraycopy(keyValue, 0, reqBuf, 5, keyValue.length);
        // A null chkValue sends a zero length byte and is replaced by an empty array, so the
        // trimmed request length below stays 6 + key length.
        if (chkValue == null) {
            reqBuf[5 + keyValue.length] = 0x00;
            chkValue = new byte[]{};
        } else {
            System.arraycopy(ByteUtils.int2BCDByteArray(chkValue.length), 1, reqBuf, 5 + keyValue.length, 1);
            System.arraycopy(chkValue, 0, reqBuf, 6 + keyValue.length, chkValue.length);
        }
        // The request is cut to 6 + key length + check length bytes, e.g. 6 + 16 + 4 gives 26, and
        // the device gets 5 s.
        int ret = execCmd((byte) 0xF1, (byte) 0xD9, Arrays.copyOf(reqBuf, 6 + keyValue.length + chkValue.length), respBuf, 5000);
        if (ret < 0) {
            LogUtils.debug("ret = {}", ret);
            return -1;
        }
        if (respBuf[0] != 0x00) {
            LogUtils.debug("status = {}", respBuf[0]);
            return -1;
        }
        LogUtils.debug("result = {}", ByteUtils.byteArray2HexString(Arrays.copyOf(respBuf, ret)));
        return 0;
    }

    /**
     * @param calcPointerKey 加解密 使用的 密钥ID
     * @param encryptMode    current support 01=mac key ,02 = ENC
     * @param padMode        current support AES, DEA
     * @param initialVector  "IV", add this field when used CBC mode
     * @param inputData      input data, must be a multiple of 8 bytes
     * @param isEncrypt      0 - encrypt 1 - decrypt
     * @return outputData
     * @description 使用 工作密钥 加解密
     */
    public byte[] calcByWorkKey(int calcPointerKey, int encryptMode, int padMode, byte[] initialVector, byte[] inputData, boolean isEncrypt) {
        byte[] reqBuf = new byte[2048];
        byte[] respBuf = new byte[2048];
        LogUtils.debug("Enter calcByWorkKey");
        // Request: direction (0x00 when isEncrypt is true), mode, padding, key index, a 16-byte IV
        // field in bytes 4 to 19, the two-byte BCD data length in bytes 20 and 21, then the data
        // from byte 22.
        reqBuf[0] = (byte) (isEncrypt ? 0x00 : 0x01);
        reqBuf[1] = (byte) encryptMode;
        reqBuf[2] = (byte) padMode;
        reqBuf[3] = (byte) calcPointerKey;
        if (initialVector != null) {
            // Up to 16 IV bytes fill bytes 4 to 19. The rest stay zero, as all of them do when
            // the IV is null.
            System.arraycopy(initialVector, 0, reqBuf, 4, Math.min(initialVector.length, 16));
        }
        System.arraycopy(ByteUtils.int2BCDByteArray(inputData.length), 0, reqBuf, 20, 2);
        // The 2048-byte buffer leaves room for at most 2026 data bytes; more makes arraycopy
        // throw, and a null inputData throws above.
        System.arraycopy(inputData, 0, reqBuf, 22, inputData.length);
        int ret = execCmd((byte) 0xF1, (byte) 0xD4, Arrays.copyOf(reqBuf, 22 + inputData.length), respBuf, 5000);
        // A reply shorter than 3 bytes cannot hold the status and length, so it gives null, as
        // errors and timeouts do.
        if (ret < 3) {
            LogUtils.debug("ret = {}", ret);
            return null;
        }
        if (respBuf[0] != 0x00) {
            LogUtils.debug("result = {}", respBuf[0]);
            return null;
        }
        // The output length is the BCD value in reply bytes 1 and 2; the result is that many bytes
        // starting at byte 3.
        int calcOutLen = ByteUtils.bcdByteArray2Int(Arrays.copyOfRange(respBuf, 1, 3));
        LogUtils.debug("result = {}", ByteUtils.byteArray2HexString(Arrays.copyOf(respBuf, calcOutLen)));
        return Arrays.copyOfRange(respBuf, 3, calcOutLen + 3);
    }

    /**
     * @param calcPointerKey calcPointerKey
     * @param padMode        current support 1=PKCS5_PAD, 2=ZERO_PAD, 4=NO_PAD
     * @param initialVector  "IV", add this field when used CBC mode
     * @param inputData      input data, must be a multiple of 8 bytes
     * @return outputData
     * @description Calculation with master key, 计算主密钥
     */
    public byte[] calcByMasterKey(int calcPointerKey, int padMode, byte[] initialVector, byte[] inputData) {
        byte[] reqBuf = new byte[2048];
        byte[] respBuf = new byte[2048];
        LogUtils.debug("Enter calcByMasterKey");
        // Same command (0xF1 0xD4) and layout as calcByWorkKey, but byte 0 is fixed at 0x00,
        // padMode goes in byte 1 and byte 2 is fixed at 0x04.
        reqBuf[0] = (byte) 0x00;
        reqBuf[1] = (byte) padMode;
        reqBuf[2] = (byte) 0x04;
        reqBuf[3] = (byte) calcPointerKey;
        if (initialVector != null) {
            System.arraycopy(initialVector, 0, reqBuf, 4, Math.min(initialVector.length, 16));
        }
        System.arraycopy(ByteUtils.int2BCDByteArray(inputData.length), 0, reqBuf, 20, 2);
        System.arraycopy(inputData, 0, reqBuf, 22, inputData.length);
        int ret = execCmd((byte) 0xF1, (byte) 0xD4, Arrays.copyOf(reqBuf, 22 + inputData.length), respBuf, 5000);
        if (ret < 3) {
            LogUtils.debug("ret = {}", ret);
            return null;
        }
        if (respBuf[0] != 0x00) {
            LogUtils.debug("result = {}", respBuf[0]);
            return null;
        }
        // The reply is parsed as in calcByWorkKey: status, BCD output length, output.
        int calcOutLen = ByteUtils.bcdByteArray2Int(Arrays.copyOfRange(respBuf, 1, 3));
        LogUtils.debug("result = {}", ByteUtils.byteArray2HexString(Arrays.copyOf(respBuf, calcOutLen)));
        return Arrays.copyOfRange(respBuf, 3, calcOutLen + 3);
    }

    /**
     * @param encryptPointerID encryptPointerID
     * @param encryptMode      encryptMode
     * @param inputData        inputData
     * @return mac result
     * @description 计算mac
     */
    public byte[] calcMac(int encryptPointerID, byte encryptMode, byte[] inputData) {
        // Request: key index, mode, 0x00, two BCD length bytes, then the data; the 10 KiB buffer
        // caps input at 10235 bytes.
        byte[] reqBuf = new byte[10 * 1024];
        byte[] respBuf = new byte[512];
        LogUtils.debug("Enter calcMac");
        reqBuf[0] = (byte) encryptPointerID;
        reqBuf[1] = encryptMode;
        reqBuf[2] = 0x00;
        System.arraycopy(ByteUtils.int2BCDByteArray(inputData.length), 0, reqBuf, 3, 2);
        System.arraycopy(inputData, 0, reqBuf, 5, inputData.length);
        // Waits up to 50 s, the longest of any command here.
        int ret = execCmd((byte) 0xF1, (byte) 0xD3, Arrays.copyOf(reqBuf, 5 + inputData.length), respBuf, 50000);
        if (ret < 3) {
            LogUtils.debug("ret = {}", ret);
            return null;
        }
        if (respBuf[0] != 0x00) {
            LogUtils.debug("result = {}", respBuf[0]);
            return null;
        }
        LogUtils.debug("result = {}", ByteUtils.byteArray2HexString(Arrays.copyOf(respBuf, ret)));
        // Returns reply bytes 2 to 9 as an 8-byte result whatever the reply length, as long as the
        // reply had at least 3 bytes and status 0x00.
        return Arrays.copyOfRange(respBuf, 2, 10);
    }

    /**
     * @param lineData key:value line0 = 1 ; line1 = 2; line2 = 3;
     * @param mode     0 return , 1 stay display
     * @return 是否写入成功
     * @description 通过屏幕显示图标 或者 文本
     */

    public int lcdDisplay(Map<Integer, String> lineData, int mode) {
        byte[] reqBuf = new byte[256];
        byte[] respBuf = new byte[128];
        LogUtils.debug("Enter lcdDisplay");
        // Request: line count, mode, then for each line its index, 0x31, a one-byte length from
        // the BCD array and the GB2312 text. Lines go in the HashMap's key order.
        reqBuf[0] = (byte) lineData.size();
        reqBuf[1] = (byte) mode;
        int busIndex = 2;
        for (Integer lineIndex : lineData.keySet()) {
            String lineValue = lineData.get(lineIndex);
            reqBuf[busIndex++] = lineIndex.byteValue();
            reqBuf[busIndex++] = 0x31;
            byte[] gb2312 = new byte[0];
            try {
                // GB2312 takes two bytes per Chinese character, so searchCard's eight-character
                // prompt becomes 16 bytes.
                gb2312 = lineValue.getBytes("GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                break;
            }

            System.arraycopy(ByteUtils.int2BCDByteArray(gb2312.length), 1, reqBuf, busIndex, 1);
            busIndex++;
            System.arraycopy(gb2312, 0, reqBuf, busIndex, gb2312.length);
            busIndex += gb2312.length;
        }
        // Only the filled part of the 256-byte buffer is sent; the reply is logged but not
        // checked.
        int ret = execCmd((byte) 0xA1, (byte) 0xD8, Arrays.copyOf(reqBuf, busIndex), respBuf, 1000);
        if (ret < 0) {
            LogUtils.debug("ret = {}", ret);
            return -1;
        }
        LogUtils.debug("result = {}", ByteUtils.byteArray2HexString(Arrays.copyOf(respBuf, ret)));
        return 0;
    }

    /**
     * Control the beep
     *
     * @param freq    蜂鸣器频率
     * @param onTime  鸣叫时间
     * @param offTime 停止鸣叫时间
     * @param repeat  重复次数
     * @return int
     */
    public int beep(short freq, short onTime, short offTime, short repeat) {
        byte[] reqData = new byte[8];
        byte[] respData = new byte[128];
        // Each short goes out big-endian: freq 2000 becomes 0x07 0xD0.
        reqData[0] = (byte) ((freq >> 8) & 0xFF);
        reqData[1] = (byte) (freq & 0xFF);
        reqData[2] = (byte) ((onTime >> 8) & 0xFF);
        reqData[3] = (byte) (onTime & 0xFF);
        reqData[4] = (byte) ((offTime >> 8) & 0xFF);
        reqData[5] = (byte) (offTime & 0xFF);
        reqData[6] = (byte) ((repeat >> 8) & 0xFF);
        reqData[7] = (byte) (repeat & 0xFF);
        int ret = execCmd((byte) 0x1D, (byte) 0x01, reqData, respData, 1000);
        if (ret < 0) {
            LogUtils.debug("ret = {}", ret);
            return -1;
        }
        LogUtils.debug("result = {}", ByteUtils.byteArray2HexString(Arrays.copyOf(respData, ret)));
        return 0;
    }

    /**
     * Close beep
     */
    public int closeBeep() {
        byte[] respData = new byte[128];
        // No payload; any reply within 1 s counts as success.
        int ret = execCmd((byte) 0x1D, (byte) 0x11, null, respData, 1000);
        if (ret < 0) {
            LogUtils.debug("ret = {}", ret);
            return -1;
        }
        LogUtils.debug("result = {}", ByteUtils.byteArray2HexString(Arrays.copyOf(respData, ret)));
        return 0;
    }

    /**
     * Control the state
     *
     * @param led1  灯状态
     * @param led2  灯状态
     * @param led3  灯状态
     * @param led4  灯状态
     * @return int
     */
    public int led(boolean led1, boolean led2, boolean led3, boolean led4) {
        byte[] reqData = new byte[4];
        byte[] respData = new byte[128];
        // One byte per LED, 1 for on and 0 for off.
        reqData[0] = (byte) (led1 ? 1 : 0);
        reqData[1] = (byte) (led4 ? 1 : 0);
        reqData[2] = (byte) (led3 ? 1 : 0);
        reqData[3] = (byte) (led2 ? 1 : 0);
        int ret = execCmd((byte) 0x1D, (byte) 0x02, reqData, respData, 1000);
        if (ret < 0) {
            LogUtils.debug("ret = {}", ret);
            return -1;
        }
        LogUtils.debug("result = {}", ByteUtils.byteArray2HexString(Arrays.copyOf(respData, ret)));
        return 0;
    }


    /**
     * @description 寻卡停止
     */
    public void cancel() {
        // The flag is set before the stop command goes out, so searchCard's listener drops any
        // empty result that arrives from then on.
        isCancel = true;
        byte[] respData = new byte[8];
        // execCmd lets any ACK end the wait for this command; an ACK alone leaves no stored
        // response, so execCmd then reports -3, which is only logged here.
        int ret = execCmd((byte) 0x1D, (byte) 0x08, null, respData, 100);
        if (ret < 0) {
            LogUtils.debug("ret = {}", ret);
        }
    }

    /**
     * execute command process
     *
     * @param cmdClass   cmdClass
     * @param cmd        cmd
     * @param data       data
     * @param rspBuf     rspBuf
     * @param timeOutSec timeout in milliseconds
     * @return int
     */
    private int execCmd(byte cmdClass, byte cmd, byte[] data, byte[] rspBuf, int timeOutSec) {
        // Responses are stored under the command byte's binary string, so every command with the
        // same cmd byte shares one slot, whatever its class.
        final String strCmd = ByteUtils.byte2BinaryString(cmd);
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        MPosObserver mPosObserver = new MPosObserver(mCommInterface) {
            @Override
            public void notifyMessage(MPosFrameData recvMsg) {
                // This observer itself checks neither order number nor command. An ACK whose code
                // is 0x30 0x30 (logged as "00") keeps the wait going; any other ACK ends it
                // without storing a response, which execCmd then reports as -3.
                if (recvMsg.packageMode == 0x01) {  //recv ack pack
                    LogUtils.debug("ACK 响应码 = {}", new String(new byte[]{recvMsg.cmdClass, recvMsg.cmd}));
                    if (recvMsg.cmdClass != 0x30 || recvMsg.cmd != 0x30)     //recv interrupt pack
                    {
                        countDownLatch.countDown();
                    }
                    // For the cancel command 0x1D 0x08, even the 0x30 0x30 ACK ends the wait.
                    if (cmdClass == 0x1D && cmd == 0x08)    //recv interrupt pack
                    {
                        countDownLatch.countDown();
                    }
                } else if (recvMsg.packageMode == 0x00) {    //recv response pack
                    // Stored before the latch is released, so the waiting thread finds it in
                    // mRespList.
                    setRespFrame(strCmd, recvMsg);
                    countDownLatch.countDown();
                }
            }
        };
        MPosFrameData sendMsg = initFrameData(cmdClass, cmd, data);
        // The observer is registered before the frame is sent, so an early reply is still seen.
        mSubject.registerObserver(mPosObserver);
        int ret = mPosObserver.sendData(sendMsg);
        if (ret < 0) {
            LogUtils.debug("sendData err = {}", ret);
            mSubject.removeObserver(mPosObserver);
            return -1;
        }

        boolean isSuccess;
        try {
            // Waits the given number of milliseconds; the observer is then removed whatever the
            // outcome, so it does not catch later frames.
            isSuccess = countDownLatch.await(timeOutSec, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            isSuccess = false;
        }
        mSubject.removeObserver(mPosObserver);
        MPosFrameData receiveData = getRespFrame(strCmd);
        // Returns -3 for a timeout, an interrupt, or a wait ended by an ACK with no stored
        // response.
        if (!isSuccess || receiveData == null) {
            LogUtils.debug("time out");
            return -3;  //超时错误
        }
        // rspBuf must be at least as long as the payload or arraycopy throws; with no payload or
        // no buffer the result is 0, else the payload length.
        if (receiveData.data != null && rspBuf != null) {
            System.arraycopy(receiveData.data, 0, rspBuf, 0, receiveData.data.length);
        } else {
            return 0;
        }
        return receiveData.data.length;
    }

    /**
     * async exec mpos cmd
     *
     * @param sendMsg     sendMsg
     * @param timeOut     timeOut
     * @param frameListener frameListener
     * @return int
     */
    private int asyncExecCmd(final MPosFrameData sendMsg, final int timeOut, final OnFrameListener frameListener) {
        // Returns 0 as soon as the receive thread starts. The result arrives later on the main
        // looper: what=0 with the response data, -1 if the send failed or an error ACK came, or
        // -3 on timeout.
        if (frameListener == null) {
            return -2;
        }
        // Bound to the main looper, so the caller's listener runs on the main thread whichever
        // thread called.
        final Handler mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                LogUtils.error("msg.what {}", msg.what);
                frameListener.onCommResult(msg.what, (byte[]) msg.obj);
            }
        };

        Thread thread = new Thread("mpos receive thread") {
            @Override
            public void run() {
                super.run();
                // This Message is used only for the send-failure and timeout reports; the observer
                // builds its own.
                Message msg = new Message();
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                MPosObserver mPosObserver = new MPosObserver(mCommInterface) {
                    @Override
                    public void notifyMessage(MPosFrameData recvMsg) {
                        if (recvMsg.packageMode == 0x01) {  //recv ack pack
                            LogUtils.debug("ACK 响应码 = {}", new String(new byte[]{recvMsg.cmdClass, recvMsg.cmd}));
                            if (recvMsg.cmdClass != 0x30 || recvMsg.cmd != 0x30)     //recv interrupt pack
                            {
                                countDownLatch.countDown();
                                Message message = new Message();
                                message.what = -1;
                                message.obj = null;
                                mHandler.sendMessage(message);
                            }
                        } else if (recvMsg.packageMode == 0x00) {    //recv response pack
                            // Only a response frame is forwarded with what=0. An early-releasing
                            // ACK ends the wait and reports -1 instead.
                            countDownLatch.countDown();
                            Message message = new Message();
                            message.what = 0;
                            message.obj = recvMsg.data;
                            mHandler.sendMessage(message);
                        }
                    }
                };

                // If the send fails, the listener gets -1 and the thread ends without waiting.
                int ret = mPosObserver.sendData(sendMsg);
                if (ret < 0) {
                    LogUtils.debug("sendData err = {}", ret);
                    mSubject.removeObserver(mPosObserver);
                    msg.what = -1;
                    msg.obj = null;
                    mHandler.sendMessage(msg);
                    return;
                }
                mSubject.registerObserver(mPosObserver);

                boolean isSuccess;
                try {
                    // timeOut is in milliseconds; the callers pass their seconds value times 1000.
                    isSuccess = countDownLatch.await(timeOut, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    isSuccess = false;
                }
                mSubject.removeObserver(mPosObserver);

                // Posts only on timeout or interrupt; when the observer released the latch, it has
                // already posted 0 or -1.
                if (!isSuccess) {
                    LogUtils.debug("time out");
                    msg.what = -3;
                    msg.obj = null;
                    mHandler.sendMessage(msg);
                }
            }
        };
        thread.start();
        return 0;
    }


    private MPosFrameData initFrameData(byte cmdClass, byte cmd, byte[] data) {
        MPosFrameData sendMsg = new MPosFrameData();
        // Every outgoing frame is a request (packageMode 0x00) with the same start and end bytes
        // and a fresh order number; data may be null for commands without a payload.
        sendMsg.stx = 0x04;
        sendMsg.etx = 0x03;
        sendMsg.cmdClass = cmdClass;
        sendMsg.cmd = cmd;
        sendMsg.packageMode = 0x00;
        sendMsg.orderNo = ++mCounter;
        sendMsg.data = data;
        return sendMsg;
    }


    @Override
    public void close() {
        // Clears everything open set up, so the next open(Context) looks up the USB device again
        // and isDeviceClosed reports true.
        if (mCommInterface != null) {
            mCommInterface.commClose();
        }
        mUsbCdc = null;
        mCommInterface = null;
        if (mSubject != null) {
            mSubject.removeAllObserver();
        }
        mSubject = null;
        mRespList.clear();
    }

    /**
     * isDeviceClosed
     *
     * @return isDeviceClosed
     */
    @Override
    public boolean isDeviceClosed() {
        // Either missing reference counts as closed.
        if (mCommInterface == null || mSubject == null) {
            LogUtils.debug("Device is closed!");
            return true;
        }
        return false;
    }


    /**
     * A read takes the frame once: a found frame is replaced by null, so a second read for the
     * same command byte gets null until a new response is stored.
     */
    private MPosFrameData getRespFrame(String key) {
        MPosFrameData data = mRespList.get(key);
        if (data != null) {
            mRespList.put(key, null);
        }
        return data;
    }

    /**
     * Overwrites any unread frame stored for the same command byte.
     */
    private void setRespFrame(String key, MPosFrameData data) {
        mRespList.put(key, data);
    }
}
