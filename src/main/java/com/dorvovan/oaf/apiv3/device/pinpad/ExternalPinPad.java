/*
 * Drives an external PIN pad over a serial port, using an ExternalComm framing layer for key,
 * crypto, PIN and display commands and an ElectronicSignComm channel for signature capture. Both
 * layers do their I/O through the mCommInterface adapter, which maps onto the Ddi serial calls for
 * port mCom and settings mComCfg. Each operation checks its key index (0 to MASTER_KEY_MAX_IDX)
 * and arguments, builds a byte payload, and sends it under a command and sub-command byte pair. It
 * then strips leading status or echo bytes from the reply buffer before returning. PIN entry and
 * signature results come back through listeners, and mIsSignning tells extPinPadCancel which
 * channel to cancel.
 */
package com.dorvovan.oaf.apiv3.device.pinpad;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.Des;
import com.dorvovan.common.LogUtils;
import com.dorvovan.external.ElectronicSignComm;
import com.dorvovan.external.ExternalComm;
import com.dorvovan.external.OnFrameListener;
import com.dorvovan.external.comm.CommInterface;
import com.dorvovan.libpboc.EmvCore;
import com.dorvovan.libpboc.EmvL2;
import com.dorvovan.oaf.apiv3.Utils;
import com.dorvovan.oaf.apiv3.device.serialport.SerialCfgEntity;
import com.xinguodu.ddiinterface.Ddi;
import com.xinguodu.ddiinterface.struct.StrComAttr;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

/**
 * Class desc :   外接密码键盘相关操作
 */

class ExternalPinPad {
    /**
     * Port numbers chosen by initConCfg from the device model property; every other model uses
     * F900_COM.
     */
    private static final int N86_COM = 101;//N86地址
    private static final int F900_COM = 0;//F900地址

    /**
     * Serial port number passed to every Ddi call in mCommInterface; set by initConCfg or by the
     * first constructor.
     */
    private int mCom;
    /**
     * True from a successful signature init until the signature listener fires, so extPinPadCancel
     * cancels the signature channel rather than the frame channel.
     */
    private boolean mIsSignning = false;

    /**
     * Framing layer used by every command except signature; built in each constructor over
     * mCommInterface.
     */
    private ExternalComm mPinPadFrame;
    /**
     * Port settings applied by commOpen; filled either from a SerialCfgEntity or from the defaults
     * in initConCfg.
     */
    private StrComAttr mComCfg = new StrComAttr();
    /**
     * Created only by the no-argument constructor; signature and the signing branch of
     * extPinPadCancel depend on it.
     */
    private ElectronicSignComm mElectronicSignComm;

    /**
     * Accepted key and cipher lengths in bytes; any other length is rejected with -2.
     */
    private static final int DES_LEN = 8;//des
    private static final int TDES_LEN = 16;//tdes
    private static final int TRIPLE_DES_LEN = 24;//3des

    private static final byte[] gTran_key = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    /**
     * Highest master key index accepted, inclusive, so indices 0 to 20 are valid everywhere below.
     */
    private static final int MASTER_KEY_MAX_IDX = 20;

    /**
     * Default adapter that routes the framing layer's open, write, read, clear and close calls to
     * the Ddi serial driver for port mCom.
     */
    private CommInterface mCommInterface = new CommInterface() {
        @Override
        public int commOpen() {
            LogUtils.debug("mCon =  {}", mCom);
            //dirver open com
            return Ddi.ddi_com_open(mCom, mComCfg);
        }

        @Override
        public int commWrite(byte[] data, int timeout) {
            return Ddi.ddi_com_write(mCom, data, timeout);
        }

        @Override
        public int commRead(byte[] data, int timeout) {
            LogUtils.debug("len:{}", timeout);
            // Ddi's -1 is passed up as 0 bytes read, any other non-positive value as -1, and a
            // positive count unchanged.
            int retLen = Ddi.ddi_com_read(mCom, data, timeout);
            if (retLen == -1) {
                return 0;
            } else if (retLen <= 0) {
                return -1;
            } else {
                return retLen;
            }
        }

        @Override
        public void commClearBuffer() {
            LogUtils.debug("clear buffer");
            Ddi.ddi_com_clear(mCom);
        }

        @Override
        public void commClose() {
            Ddi.ddi_com_close(mCom);
        }
    };


    /**
     * Uses the given port number; a null serialCfg falls back to initConCfg's defaults, whose
     * model-based port choice is then replaced by com.
     */
    ExternalPinPad(int com, SerialCfgEntity serialCfg) {
        if (serialCfg == null) {
            initConCfg();
        } else {
            mComCfg.setBaud(serialCfg.getBaudRate());
            // Parity letters map as 'n' to 0, 'o' to 1, 'e' to 2, and any other letter falls back
            // to 1.
            switch (serialCfg.getParity()) {
                case 'n':
                    mComCfg.setParity(0);
                    break;
                case 'o':
                    mComCfg.setParity(1);
                    break;
                case 'e':
                    mComCfg.setParity(2);
                    break;
                default:
                    mComCfg.setParity(1);
            }
            mComCfg.setDatabits(serialCfg.getDataBits());
            mComCfg.setStopbits(serialCfg.getStopBits());
        }
        mCom = com;
        mPinPadFrame = new ExternalComm(mCommInterface);
    }

    /**
     * Sets the port and its settings from the device model, and is the only constructor that also
     * sets up the signature channel.
     */
    ExternalPinPad() {
        initConCfg();
        mPinPadFrame = new ExternalComm(mCommInterface);
        mElectronicSignComm = new ElectronicSignComm(mCommInterface);
    }

    /**
     * Replaces the Ddi adapter with the caller's transport; a null argument keeps the default
     * adapter.
     */
    ExternalPinPad(CommInterface ci) {
        if (null != ci)
            mCommInterface = ci;
        mPinPadFrame = new ExternalComm(mCommInterface);
    }

    /**
     * Defaults are 38400 baud, no parity, 8 data bits and 1 stop bit. The model string prefers one
     * system property and falls back to the product model, then to an empty string, which selects
     * the default port.
     */
    private void initConCfg() {
        mComCfg.setBaud(38400);
        mComCfg.setParity(0);
        mComCfg.setDatabits(8);
        mComCfg.setStopbits(1);
        String model = Utils.getProperty("ro.xgd.type", Utils.getProperty("ro.product.model", ""));
        LogUtils.debug("current model:{}", model);
        //select com port by model
        if ("N86".equals(model)) {
            mCom = N86_COM;
        } else if ("N82".equals(model)) {
            mCom = 1;
        } else {
            mCom = F900_COM;
        }
    }

    /**
     * Loads a plaintext master key with two frames: a mode frame, then the key itself. It returns
     * -2 on a bad index, a null key or a bad length, the mode frame's nonzero result if that frame
     * fails, and otherwise the key frame's result.
     */
    int writeMasterKey(int masterKeyIndex, byte[] masterKey) {
        byte[] mUpMkbuff = new byte[128];
        byte[] mData = null;
        int mRet = 0;

        if (masterKeyIndex > MASTER_KEY_MAX_IDX || masterKeyIndex < 0) {
            LogUtils.debug("mKeyIdx err {}", masterKeyIndex);
            return -2;
        }
        if (null == masterKey) {
            LogUtils.debug("mk null");
            return -2;

        }
        if (DES_LEN != masterKey.length && TDES_LEN != masterKey.length && TRIPLE_DES_LEN != masterKey.length) {
            LogUtils.debug("mk len err {}", masterKey.length);
            return -2;
        }

        //update master key mode
        Arrays.fill(mUpMkbuff, 0, 9, (byte) 0xff);
        // The mode payload is nine bytes, all 0xff.
        mData = Arrays.copyOf(mUpMkbuff, 9);
        mRet = mPinPadFrame.sendFrameData((byte) 0x12, (byte) 0xEE, mData, null, 10);
        LogUtils.debug("UPDATE_MK_MODE {}", mRet);
        // Stops before sending the key if the device refused the mode change.
        if (0 != mRet) {
            return mRet;
        }

        //update master key
        mUpMkbuff[0] = (byte) (DES_LEN == masterKey.length ? masterKeyIndex : masterKeyIndex + 103);
        // Index 0 now holds the device slot: the master index itself for an 8-byte key, or the
        // index plus 103 for 16- or 24-byte keys. For example, index 5 with a 16-byte key is sent
        // as slot 108. The key follows from index 1, and the payload is length + 1 bytes.
        System.arraycopy(masterKey, 0, mUpMkbuff, 1, masterKey.length);
        mData = Arrays.copyOf(mUpMkbuff, masterKey.length + 1);
        mRet = mPinPadFrame.sendFrameData((byte) 0x12, (byte) 0xFB, mData, null, 10);
        LogUtils.debug("UPDATE_MK {}", mRet);

        return mRet;
    }

    /**
     * Same two-frame sequence and checks as writeMasterKey, except that the mode payload starts
     * with 3 followed by eight 0xff bytes.
     */
    int writeEncMasterKey(int masterKeyIndex, byte[] masterKey) {
        byte[] mUpMkbuff = new byte[128];
        byte[] mData = null;
        int mRet = 0;

        if (masterKeyIndex > MASTER_KEY_MAX_IDX || masterKeyIndex < 0) {
            LogUtils.debug("mKeyIdx err {}", masterKeyIndex);
            return -2;
        }
        if (null == masterKey) {
            LogUtils.debug("mk null");
            return -2;

        }
        if (DES_LEN != masterKey.length && TDES_LEN != masterKey.length && TRIPLE_DES_LEN != masterKey.length) {
            LogUtils.debug("mk len err {}", masterKey.length);
            return -2;
        }

        //update master key mode
        mUpMkbuff[0] = 3;
        Arrays.fill(mUpMkbuff, 1, 9, (byte) 0xff);
        mData = Arrays.copyOf(mUpMkbuff, 9);
        // Returns the mode frame's result without sending the key if it is nonzero.
        mRet = mPinPadFrame.sendFrameData((byte) 0x12, (byte) 0xEE, mData, null, 10);
        LogUtils.debug("UPDATE_MK_MODE {}", mRet);
        if (0 != mRet) {
            return mRet;
        }

        //update master key
        mUpMkbuff[0] = (byte) (DES_LEN == masterKey.length ? masterKeyIndex : masterKeyIndex + 103);
        System.arraycopy(masterKey, 0, mUpMkbuff, 1, masterKey.length);
        mData = Arrays.copyOf(mUpMkbuff, masterKey.length + 1);
        mRet = mPinPadFrame.sendFrameData((byte) 0x12, (byte) 0xFB, mData, null, 10);
        LogUtils.debug("UPDATE_MK {}", mRet);

        return mRet;
    }

    /**
     * Decrypts encryptMasterKey under master key decryptIndex through calcByMasterKey and stores
     * the result at masterKeyIndex through the plaintext overload. That call checks the decrypted
     * length, so only the indices and null are checked here. A failed decryption returns -1.
     */
    int writeMasterKey(int masterKeyIndex, byte[] encryptMasterKey, int decryptIndex, AlgorithmModeEnum algMode) {
        byte[] tmpKey = null;
        if (masterKeyIndex < 0 || masterKeyIndex > MASTER_KEY_MAX_IDX || decryptIndex < 0 || decryptIndex > MASTER_KEY_MAX_IDX) {
            LogUtils.error("mk idx err");
            return -2;
        }
        if (null == encryptMasterKey) {
            LogUtils.debug("mk cipher null");
            return -2;
        }

        //decrypt master key
        tmpKey = calcByMasterKey(decryptIndex, encryptMasterKey, encryptMasterKey.length, algMode, CalcModeEnum.DECRYPT);
        if (null == tmpKey) {
            return -1;
        }
        LogUtils.debug("tmp mk len {}", tmpKey.length);

        //update master key
        return writeMasterKey(masterKeyIndex, tmpKey);
    }

    /**
     * Installs a work key in two frames. The first has the device decrypt cipherText under the
     * master key slot, and the second stores the result in the work key slot that
     * getWorkIdxByMasterIdx derives. SM4 needs a 16-byte cipher and uses the 0x15/0xDC commands;
     * other modes accept 8, 16 or 24 bytes and use 0x12 with 0xF9 and then 0xF8.
     */
    int writeWorkKey(int masterKeyIndex, WorkKeyTypeEnum type, byte[] cipherText, AlgorithmModeEnum algMode) {
        byte[] mUpMkbuff = new byte[128];
        byte[] mData = null;
        int mRet = 0;
        int i = 0;

        if (masterKeyIndex > MASTER_KEY_MAX_IDX || masterKeyIndex < 0) {
            LogUtils.debug("mKeyIdx err {}", masterKeyIndex);
            return -2;
        }
        if (null == cipherText) {
            LogUtils.debug("wk null");
            return -2;

        }
        int len = cipherText.length;

        if (DES_LEN != len && TDES_LEN != len && TRIPLE_DES_LEN != len) {
            LogUtils.debug("wk len err {}", len);
            return -2;
        }

        //decrypt data
        if (AlgorithmModeEnum.SM4 == algMode) {
            if (len != TDES_LEN) {
                LogUtils.debug("wk len err {}", len);
                return -2;
            }
            mUpMkbuff[i++] = 1;
            mUpMkbuff[i++] = 0x11;
            mUpMkbuff[i++] = 0x10;
            mUpMkbuff[i++] = 0x20;
        }
        int desWorkKeyIdx = getWorkIdxByMasterIdx(masterKeyIndex, type, true);
        // Master slot byte, using the same 8-byte versus plus-103 rule as writeMasterKey.
        mUpMkbuff[i++] = (byte) (cipherText.length == DES_LEN ? masterKeyIndex : masterKeyIndex + 103);
        mUpMkbuff[i++] = (byte) len;
        System.arraycopy(cipherText, 0, mUpMkbuff, i, len);
        i += len;

        // A length marker (16 for SM4, otherwise 8) followed by that many bytes left as zero from
        // the fresh buffer. The worst case is 76 bytes, which fits in the 128-byte buffer.
        if (AlgorithmModeEnum.SM4 == algMode) {
            mUpMkbuff[i++] = 0x10;
            i += 16;
        } else {
            mUpMkbuff[i++] = 0x08;  // 8 byte
            i += 8;  // jump 8 byte
        }
        mUpMkbuff[i++] = 0x2a;
        mUpMkbuff[i++] = (byte) (cipherText.length == DES_LEN ? masterKeyIndex : masterKeyIndex + 103);  // mk
        mUpMkbuff[i++] = (byte) len;  // 16 byte or 8 byte
        System.arraycopy(cipherText, 0, mUpMkbuff, i, len);
        i += len;

        if (AlgorithmModeEnum.SM4 == algMode) {
            mUpMkbuff[i++] = 0x10;
            i += 16;
        } else {
            mUpMkbuff[i++] = 0x08;  // 8 byte
            i += 8;  // jump 8 byte
        }
        mUpMkbuff[i++] = 0x2b;  // wk , 0x2b
        mData = Arrays.copyOf(mUpMkbuff, i);
        if (AlgorithmModeEnum.SM4 == algMode) {
            mRet = mPinPadFrame.sendFrameData((byte) 0x15, (byte) 0xDC, mData, null, 10);

        } else {
            mRet = mPinPadFrame.sendFrameData((byte) 0x12, (byte) 0xF9, mData, null, 10);
        }
        LogUtils.debug("DECRYPT_WK {}", mRet);
        // A failed decrypt frame ends the call before the store frame is sent.
        if (0 != mRet) {
            return mRet;
        }

        //update data
        Arrays.fill(mUpMkbuff, (byte) 0);
        i = 0;
        if (AlgorithmModeEnum.SM4 == algMode) {
            mUpMkbuff[i++] = 1;
            mUpMkbuff[i++] = 0x11;
            mUpMkbuff[i++] = 0x10;
            mUpMkbuff[i++] = 0x21;
        }
        mUpMkbuff[i++] = 0x2a;  // ska
        mUpMkbuff[i++] = (byte) desWorkKeyIdx;
        mUpMkbuff[i++] = 0x2a;  // skb
        mUpMkbuff[i++] = (byte) desWorkKeyIdx;
        // SM4 sends the store through sectionFrameData with a 1000 timeout; the other modes use a
        // plain frame with a 30 timeout.
        if (AlgorithmModeEnum.SM4 == algMode) {
            mData = Arrays.copyOf(mUpMkbuff, i);
            mRet = mPinPadFrame.sectionFrameData((byte) 0x15, (byte) 0xDC, mData, null, 1000);
        } else {
            mData = Arrays.copyOf(mUpMkbuff, i);
            mRet = mPinPadFrame.sendFrameData((byte) 0x12, (byte) 0xF8, mData, null, 30);
        }
        LogUtils.debug("UPDATE_WK {}", mRet);

        return mRet;
    }

    /**
     * Encrypts or decrypts len bytes of data with a work key derived from mKeyIdx. The payload is
     * a mode byte, the work key slot, the bytes 1 and 0, then the data. The reply buffer holds one
     * leading byte plus len bytes, and only the len bytes are returned. Any validation or send
     * failure returns null.
     */
    byte[] desByWorkKey(int mKeyIdx, WorkKeyTypeEnum workKeyIdx, byte[] data, int len, DesKeyModeEnum oprKey, CalcModeEnum oprMode) {
        byte[] mDesBuff = null;
        byte[] mData = null;
        byte[] mMsg = null;
        int mRet = 0;
        byte mode = 0;

        if (mKeyIdx > MASTER_KEY_MAX_IDX || mKeyIdx < 0) {
            LogUtils.debug("mKeyIdx err {}", mKeyIdx);
            return null;
        }
        if (null == data) {
            LogUtils.debug("data null");
            return null;
        }
        if (data.length < len) {
            LogUtils.debug("data.length < dataLen");
            return null;
        }

        mDesBuff = new byte[len + 16];
        int desWorkKeyIdx = getWorkIdxByMasterIdx(mKeyIdx, workKeyIdx, true);

        // Mode bits are 0x80 for encrypt (clear means decrypt), plus 0x1 for KEY_FIRST or 0x2 for
        // KEY_LAST; any other key mode adds neither bit.
        if (oprMode == CalcModeEnum.ENCRYPT) {
            mode |= 0x80;
        }
        if (oprKey == DesKeyModeEnum.KEY_FIRST) {
            mode |= 0x1;
        } else if (oprKey == DesKeyModeEnum.KEY_LAST) {
            mode |= 0x2;
        }

        mMsg = new byte[len + 1];
        mDesBuff[0] = mode;
        mDesBuff[1] = (byte) desWorkKeyIdx;
        mDesBuff[2] = 1;
        mDesBuff[3] = 0;
        System.arraycopy(data, 0, mDesBuff, 4, len);
        mData = Arrays.copyOf(mDesBuff, 4 + len);
        mRet = mPinPadFrame.sendExtendFrameData((byte) 0x12, (byte) 0xDD
                , (byte) 0x21, mData, 30, mMsg);
        if (0 != mRet) {
            LogUtils.debug("desByWorkKey {}", mRet);
            return null;
        }

        // For example, len 8 gives a 9-byte reply buffer and an 8-byte result.
        return Arrays.copyOfRange(mMsg, 1, mMsg.length);
    }

    /**
     * Computes an 8-byte MAC over the first len bytes of content with the MAC work key derived
     * from keyIndex. The payload is the key slot byte followed by the data, sent as extended
     * sub-command 0x22. The 9-byte reply's leading byte is dropped.
     */
    byte[] calcMacE99(int keyIndex, WorkKeyTypeEnum workKeyType, byte[] content, int len) {
        byte[] sendBuff = null;
        byte[] mData = null;
        byte[] mMsg = null;
        int ret = 0;

        LogUtils.debug("External Pinpad calcMacE99 keyIndex:{}", keyIndex);
        if (keyIndex > MASTER_KEY_MAX_IDX || keyIndex < 0) {
            LogUtils.debug("mKeyIdx err {}", keyIndex);
            return null;
        }
        if (null == content) {
            LogUtils.debug("data null");
            return null;
        }
        if (content.length < len) {
            LogUtils.debug("data.length < dataLen");
            return null;
        }

        // The 16 spare bytes are unused here; only len + 1 bytes are copied out.
        sendBuff = new byte[len + 16];
        int mackeyIdx = getWorkIdxByMasterIdx(keyIndex, workKeyType, true);

        mMsg = new byte[9];
        sendBuff[0] = (byte)(mackeyIdx);
        System.arraycopy(content, 0, sendBuff, 1, len);
        mData = Arrays.copyOf(sendBuff, len + 1);
        ret = mPinPadFrame.sendExtendFrameData((byte) 0x15, (byte) 0xDD,
                (byte) 0x22, mData, 30, mMsg);
        LogUtils.debug("calcMacE99 ret:{} outData:{}", ret, ByteUtils.byteArray2HexString(mMsg));
        if (0 != ret) {
            return null;
        }

        return Arrays.copyOfRange(mMsg, 1, 9);
    }

    /**
     * Identical to calcMacE99 except for the extended sub-command byte 0x26.
     */
    byte[] calcMacE919(int keyIndex, WorkKeyTypeEnum workKeyType, byte[] content, int len) {
        byte[] sendBuff = null;
        byte[] mData = null;
        byte[] mMsg = null;
        int ret = 0;

        LogUtils.debug("External Pinpad calcMacE919 keyIndex:{}", keyIndex);
        if (keyIndex > MASTER_KEY_MAX_IDX || keyIndex < 0) {
            LogUtils.debug("mKeyIdx err {}", keyIndex);
            return null;
        }
        if (null == content) {
            LogUtils.debug("data null");
            return null;
        }
        if (content.length < len) {
            LogUtils.debug("data.length < dataLen");
            return null;
        }

        sendBuff = new byte[len + 16];
        int mackeyIdx = getWorkIdxByMasterIdx(keyIndex, workKeyType, true);

        mMsg = new byte[9];
        sendBuff[0] = (byte)(mackeyIdx);
        System.arraycopy(content, 0, sendBuff, 1, len);
        mData = Arrays.copyOf(sendBuff, len + 1);
        ret = mPinPadFrame.sendExtendFrameData((byte) 0x15, (byte) 0xDD,
                (byte) 0x26, mData, 30, mMsg);
        LogUtils.debug("calcMacE919 ret:{}", ret);
        if (0 != ret) {
            return null;
        }

        return Arrays.copyOfRange(mMsg, 1, 9);
    }

    /**
     * SM4 encryption or decryption with a work key. The payload is an 8-byte header (a four-byte
     * sub-header, the mode, the key slot, then the bytes 1 and 0x10) followed by the data. The
     * reply buffer holds five leading bytes plus len bytes, and the five are stripped, so len
     * bytes come back, or null on any failure.
     */
    byte[] sm4ByWorkKey(int mKeyIdx, WorkKeyTypeEnum workKeyIdx, byte[] data, int len, CalcModeEnum calcMode) {
        byte[] mDesBuff = null;
        byte[] mData = null;
        byte[] mMsg = null;
        int mRet = 0;
        byte mode = 0;
        int i = 0;

        if (mKeyIdx > MASTER_KEY_MAX_IDX || mKeyIdx < 0) {
            LogUtils.debug("mKeyIdx err {}", mKeyIdx);
            return null;
        }
        if (null == data) {
            LogUtils.debug("data null");
            return null;
        }
        if (data.length < len) {
            LogUtils.debug("data.length < dataLen");
            return null;
        }

        mDesBuff = new byte[len + 16];
        int desWorkKeyIdx = getWorkIdxByMasterIdx(mKeyIdx, workKeyIdx, true);

        // Mode byte 1 means decrypt and 0 means encrypt.
        if (calcMode == CalcModeEnum.DECRYPT) {
            mode |= 0x1;
        }

        mMsg = new byte[len + 5];
        mDesBuff[i++] = 1;
        mDesBuff[i++] = 0x11;
        mDesBuff[i++] = 0x10;
        mDesBuff[i++] = 0x26;
        mDesBuff[i++] = mode;
        mDesBuff[i++] = (byte) desWorkKeyIdx;
        mDesBuff[i++] = 1;
        mDesBuff[i++] = 0x10;
        System.arraycopy(data, 0, mDesBuff, i, len);
        i += len;

        mData = Arrays.copyOf(mDesBuff, i);
        mRet = mPinPadFrame.sendFrameData((byte) 0x15, (byte) 0xDC
                , mData, mMsg, 30);
        LogUtils.debug("sm4ByWorkKey ret {}", mRet);
        if (0 != mRet) {
            return null;
        }
        return Arrays.copyOfRange(mMsg, 5, mMsg.length);
    }

    /**
     * Encrypts or decrypts with a master key slot (index + 103). Data is zero-padded up to whole
     * blocks: 16 bytes for SM4, sent as a 0x15/0xDC frame, or 8 bytes otherwise, sent as extended
     * 0x12/0xDD with 0x42 to decrypt or 0x41 to encrypt. The result excludes the reply's leading
     * bytes, and a failed send or a nonzero status byte returns null.
     */
    byte[] calcByMasterKey(int mKeyIdx, byte[] data, int len, AlgorithmModeEnum algMode, CalcModeEnum calcMode) {
        byte[] mDesBuff = null;
        byte[] mData = null;
        byte[] mMsg = null;
        int mRet = 0;
        int i = 0;

        if (mKeyIdx > MASTER_KEY_MAX_IDX || mKeyIdx < 0) {
            LogUtils.debug("mKeyIdx err {}", mKeyIdx);
            return null;
        }
        if (null == data) {
            LogUtils.debug("data null");
            return null;
        }
        if (data.length < len) {
            LogUtils.debug("data.length < dataLen");
            return null;
        }

        mDesBuff = new byte[len + 24];
        int offset = 5;
        int desWorkKeyIdx = mKeyIdx + 103;
        byte[] content = null;
        if (AlgorithmModeEnum.SM4 == algMode) {
            // pad data to 16 byte blocks
            int tmpLen = len / 16 + (len % 16 == 0 ? 0 : 1);
            tmpLen *= 16;
            content = new byte[tmpLen];
            System.arraycopy(data, 0, content, 0, len);

            mDesBuff[i++] = 1;
            mDesBuff[i++] = 0x11;
            mDesBuff[i++] = 0x10;
            mDesBuff[i++] = 0x25;
            mDesBuff[i++] = calcMode == CalcModeEnum.DECRYPT ? (byte) 1 : (byte) 0;
            mDesBuff[i++] = (byte) desWorkKeyIdx;
            mDesBuff[i++] = 1;
            mDesBuff[i++] = 0;
        } else {
            // pad data to 8 byte blocks
            int tmpLen = len / 8 + (len % 8 == 0 ? 0 : 1);
            tmpLen *= 8;
            content = new byte[tmpLen];
            System.arraycopy(data, 0, content, 0, len);

            mDesBuff[i++] = 0;
            mDesBuff[i++] = 1;
            mDesBuff[i++] = (byte) desWorkKeyIdx;
        }
        System.arraycopy(content, 0, mDesBuff, i, content.length);
        i += content.length;

        // Reply layouts differ by mode: SM4 puts its status in byte 4 and data from byte 5, while
        // the other modes put the status in byte 0 and data from byte 1. offset holds the data
        // start for each.
        mData = Arrays.copyOf(mDesBuff, i);
        if (AlgorithmModeEnum.SM4 == algMode) {
            mMsg = new byte[len + 5];
            mRet = mPinPadFrame.sendFrameData((byte) 0x15, (byte) 0xDC, mData, mMsg, 30);
        } else {
            mMsg = new byte[len + 1];
            mRet = mPinPadFrame.sendExtendFrameData((byte) 0x12, (byte) 0xDD, (byte) (calcMode == CalcModeEnum.DECRYPT ? 0x42 : 0x41), mData, 30, mMsg);
        }
        if (algMode != AlgorithmModeEnum.SM4) {
            offset = 1;
        }
        if (0 != mRet || mMsg[offset - 1] != 0) {
            LogUtils.debug("desByWorkKey {}", mRet);
            return null;
        }
        // The result length equals len, the unpadded input length, because the reply buffers are
        // sized from len.
        return Arrays.copyOfRange(mMsg, offset, mMsg.length);
    }

    /**
     * Starts online PIN entry with the PIN work key of masterKeyIdx and returns the send result.
     * The PIN block or error arrives later through pinPadInputListener via the frame listener.
     * cardNo must hold at least 8 bytes, which are copied into the request.
     */
    int inputPinExt(int masterKeyIdx, AlgorithmModeEnum type, int minLen, int maxLen, byte[] cardNo, int timeout, OnPinPadInputListener pinPadInputListener) {
        byte[] mData = null;
        byte[] random = new byte[8];
        byte[] data = new byte[128];
        int ret = 0;
        int i = 0;

        Random random2 = new Random(System.currentTimeMillis());

        OnFrameListener listener = new OnFrameListener() {
            @Override
            public void onCommResult(int ret, byte[] data) {
                // A transport error is passed through as-is. A first data byte of 0 becomes -7003,
                // 1 passes on a 16-byte block when more than 16 bytes arrived and an 8-byte block
                // otherwise, and any other value reports 0 with null. Null data triggers no
                // callback.
                if (0 != ret) {
                    pinPadInputListener.onInputResult(ret, null);
                    return;
                }

                if (null != data) {
                    switch (data[0]) {
                        case 0:
                            LogUtils.debug("PinPad_No_Pin_Input");
                            pinPadInputListener.onInputResult(-7003, null);
                            break;
                        case 1:
                            LogUtils.debug("PinPad_Input OK");
                            if (data.length > 16) {
                                pinPadInputListener.onInputResult(0, Arrays.copyOfRange(data, 1, 17));
                            } else {
                                pinPadInputListener.onInputResult(0, Arrays.copyOfRange(data, 1, 9));
                            }
                            break;
                        default:
                            LogUtils.debug("PinPad_ Other");
                            pinPadInputListener.onInputResult(0, null);
                            break;
                    }
                }
            }
        };

        //check args
        if (masterKeyIdx > MASTER_KEY_MAX_IDX || masterKeyIdx < 0) {
            LogUtils.debug("mKeyIdx err {}", masterKeyIdx);
            return -2;
        }
        // PIN length bounds must satisfy 4 <= minLen <= maxLen <= 12, and the timeout must not be
        // negative.
        if ((minLen > maxLen) || minLen < 4 || maxLen > 12 || timeout < 0 || pinPadInputListener == null) {
            LogUtils.error("param error");
            return -2;
        }

        //make random
        while (i < 8) {
            random[i] = (byte) random2.nextInt(0xff);
            i++;
        }

        i = 0;
        mData = null;
        int desWorkKeyIdx = getWorkIdxByMasterIdx(masterKeyIdx, WorkKeyTypeEnum.PINKEY, true);
        LogUtils.debug("CMD_PIN_MODE TMK {}, TPK realIdx {}", masterKeyIdx, desWorkKeyIdx);

        Arrays.fill(data, (byte) 0);
        data[i++] = (byte) desWorkKeyIdx;
        // The SM4 request is the key slot, block type 4, eight zero bytes, the card bytes, then
        // the bytes 1, 4 and 18. Other modes send the key slot, block type 0 and the card bytes.
        if (AlgorithmModeEnum.SM4 == type) {
            LogUtils.debug("Alg SM4 pin");
            data[i++] = 4; // m_pin_block_type
            i += 8;
            System.arraycopy(cardNo, 0, data, i, 8);
            i += 8;

            data[i++] = 1;
            data[i++] = 4;
            data[i++] = 18;
        } else {
            data[i++] = 0; // m_pin_block_type
            System.arraycopy(cardNo, 0, data, i, 8);
            i += 8;
        }
        // ----------------------transfer data to ped-------------------------

        mCommInterface.commClearBuffer();
        mData = Arrays.copyOf(data, i);
        ret = mPinPadFrame.sendFrameData((byte) 0x12, (byte) 0xE9, mData, timeout, listener);
        LogUtils.debug("CMD_PIN_MODE {}", ret);

        return ret;
    }

    /**
     * Cancels whichever operation is active. During a signature it goes through the signature
     * channel. Otherwise it sends the 0x13/0x8C cancel frame and waits 500 for an acknowledgement;
     * if none comes, it reads one frame for up to 300 to drain the reply. Both paths then cancel
     * the framing layer.
     */
    void extPinPadCancel() {
        if (mIsSignning) {
            mElectronicSignComm.cancel();
        } else {
            int mRet = 0;
            byte[] mData = new byte[64];

            //cancel
            mRet = mPinPadFrame.sendFrameData((byte) 0x13, (byte) 0x8C, null, null, 1);
            LogUtils.debug("CMD_CANCEL {}", mRet);
            mRet = mPinPadFrame.receiveAckFrame(500);
            if (0 != mRet) {
                LogUtils.debug("Ack err ");
                mRet = mPinPadFrame.receiveFrameData(mData, 300);
            }

            //release
            mPinPadFrame.cancel();
        }
    }

    /**
     * Sends the device-info request frame and returns only its send result; no reply is read here.
     */
    int extPinPadGetDeviceInfo() {
        int mRet = 0;

        mRet = mPinPadFrame.sendFrameData((byte) 0x13, (byte) 0xBE, null, null, 1);
        LogUtils.debug("CMD_GET_DEVICE_INFO {}", mRet);

        return mRet;
    }

    /**
     * Requests the serial number with sub-command 0x04. The reply must echo 0x04 with a zero
     * status byte, and bytes 2 to 12 (eleven bytes) are decoded as a String with the platform
     * charset. Any mismatch or failure returns null.
     */
    String extPinPadGetSn() {
        int mRet = 0;
        byte[] mSnBuff = new byte[16]; // send, 0x04 ; receive, 0x04 + 64 byte
        byte[] mData = null;
        byte[] mMsg = new byte[64];

        mSnBuff[0] = (byte) 0x04;
        mData = Arrays.copyOf(mSnBuff, 1);
        mRet = mPinPadFrame.sectionFrameData((byte) 0x12, (byte) 0xDB, mData, mMsg, 1000);
        LogUtils.debug("extPinPadGetSn {}", mRet);
        if (0 != mRet || mMsg[0] != 0x04 || mMsg[1] != 0) {
            return null;
        }
        return new String(Arrays.copyOfRange(mMsg, 2, 13));
    }

    /**
     * Maps a master key index and work key type to a device slot: base = masterKeyIdx * 4 + (54
     * for 3DES or 160 for DES) + 1, then masterKeyIdx * 4 is added again plus an offset per type.
     * For example, masterKeyIdx 2 with 3DES gives a base of 63, so MACKEY is 71, PINKEY 72, TDKEY
     * 73 and ENCRYPTIONKEY 74. An unsupported type returns -2. Every caller passes true.
     */
    private int getWorkIdxByMasterIdx(int masterKeyIdx, WorkKeyTypeEnum workKeyIdx, boolean is3DesMk) {
        int realWorkKeyIdx = 0;
        int idx = masterKeyIdx * 4;
        if (is3DesMk) {
            idx += 54;   // 3des
        } else {
            idx += 160;  // des
        }
        idx += 1;
        if (workKeyIdx == WorkKeyTypeEnum.PINKEY) {
            // tpk
            realWorkKeyIdx = idx + masterKeyIdx * 4 + 1;
            LogUtils.debug("Tmk {}, wKey is tpk,idx {}", masterKeyIdx, realWorkKeyIdx);
        } else if (workKeyIdx == WorkKeyTypeEnum.MACKEY) {
            // tak
            realWorkKeyIdx = idx + masterKeyIdx * 4;
            LogUtils.debug("Tmk {}, wKey is tak,idx {}", masterKeyIdx, realWorkKeyIdx);
        } else if (workKeyIdx == WorkKeyTypeEnum.TDKEY) {
            // tdk
            realWorkKeyIdx = idx + masterKeyIdx * 4 + 2;
            LogUtils.debug("Tmk {}, wKey is tdk,idx {}", masterKeyIdx, realWorkKeyIdx);
        } else if (workKeyIdx == WorkKeyTypeEnum.ENCRYPTIONKEY) {
            // enk
            realWorkKeyIdx = idx + masterKeyIdx * 4 + 3;
            LogUtils.debug("Tmk {}, wKey is enk,idx {}", masterKeyIdx, realWorkKeyIdx);
        } else {
            LogUtils.debug("Not support update {}", workKeyIdx);
            return -2;
        }

        return realWorkKeyIdx;
    }

    /**
     * Shows text on the pad's screen. row is 1-based and is sent 0-based, and the string is sent
     * as UTF-8 and zero-terminated. The string may be at most 122 bytes so that the payload fits
     * in the 128-byte buffer. It returns -1 on a send or acknowledgement failure, and after a good
     * acknowledgement it clears and closes the port, so the next command reopens it.
     */
    int pinPadDisp(int row, int col, boolean font, byte[] string) {
        int mRet = 0;
        byte[] mData = null;
        byte[] data = new byte[128];

        if (row < 1 || null == string) {
            return -2;
        }
        int i = 0;
        data[i++] = (byte) (0xa0);
        data[i++] = (byte) (row - 1);
        data[i++] = (byte) (col);
        data[i++] = 0x04; // utf-8
        data[i++] = font ? (byte) 0x01 : 0x00; // eng
        System.arraycopy(string, 0, data, i, string.length);
        i += string.length;
        data[i++] = 0x00;

        mData = Arrays.copyOf(data, i);
        mRet = mPinPadFrame.sendFrameData((byte) 0x12, (byte) 0xDB, mData);
        if (0 != mRet) {
            LogUtils.debug("pinPadDisp err {}", mRet);
            return -1;
        }

        mRet = mPinPadFrame.receiveAckFrame(100);
        if (0 != mRet) {
            LogUtils.debug("Ack err ");
            return -1;
        }

        mCommInterface.commClearBuffer();
        mCommInterface.commClose();
        return mRet;
    }

    /**
     * Captures a signature in two stages. An init frame is answered into sector, and on success
     * the start frame carries date's platform-charset bytes with the listener. The listener clears
     * mIsSignning, passes the reply minus its first three bytes (or null on error) to ls, and then
     * always sends the end-signature frame.
     */
    int signature(String date, int timeout, final OnSignatureListener ls) {
        final byte[] sector = new byte[8];
        int ret = 0;

        LogUtils.debug("Enter signature");
        //1.初始化
        ret = mElectronicSignComm.dealFrameData((byte) 0xD0, new byte[]{1}
                , (byte) 0xE0, sector, 1);
        if (ret != 0) {
            LogUtils.error("Init err{}", ret);
            return ret;
        }

        // Set only after a successful init, so extPinPadCancel routes to the signature channel
        // only while a signature is actually pending.
        mIsSignning = true;

        //2.发送开始签名
        OnFrameListener listener = new OnFrameListener() {
            @Override
            public void onCommResult(int ret, byte[] data) {
                byte[] result = null;
                mIsSignning = false;

                if (ret == 0) {
                    result = Arrays.copyOfRange(data, 3, data.length);
                }
                ls.onSignatureResult(ret, result);

                //end signature
                mElectronicSignComm.dealFrameData((byte) 0xA3, null, (byte) 0xB3, (byte[]) null, 1000);
            }
        };
        ret = mElectronicSignComm.dealFrameData((byte) 0xA2, date.getBytes(), (byte) 0xB2, listener, timeout);
        // A failed start clears the flag, because the listener that would clear it will not run.
        if (ret != 0) {
            LogUtils.error("call sign err{}", ret);
            mIsSignning = false;
        }

        return ret;
    }

    /**
     * Offline PIN entry. Eight random bytes are sent first (0x12/0x8B), then the entry request
     * carrying maxLen and the byte 0x55. On success, the random bytes and the returned cipher
     * block are handed to both EmvCore and EmvL2 before the listener is told. Only maxLen, the
     * timeout and the listener are checked, and maxLen must not exceed 12.
     */
    int inputOfflinePin(int minLen, int maxLen, int timeout, OnPinPadInputListener pinPadInputListener) {
        LogUtils.debug("External PinPad inputOfflinePin minLen:{} maxLen:{}", minLen, maxLen);
        int ret;
        int i;

        //check args
        if ((maxLen > 12) || timeout < 0 || pinPadInputListener == null) {
            LogUtils.error("param error");
            return -2;
        }

        byte[] random = new byte[8];
        Random random2 = new SecureRandom();
        for (i = 0; i < 8; i++) {
            random[i] = (byte) random2.nextInt(0xff);
        }

        OnFrameListener listener = new OnFrameListener() {
            @Override
            public void onCommResult(int ret, byte[] data) {
                // A transport error also cancels the pad before the error is reported.
                if (0 != ret) {
                    extPinPadCancel();
                    pinPadInputListener.onInputResult(ret, null);
                    return;
                }

                if (null != data) {
                    switch (data[0]) {
                        case 0:
                            LogUtils.debug("PinPad_No_Pin_Input");
                            pinPadInputListener.onInputResult(-7003, null);
                            break;
                        case 1:
                            LogUtils.debug("PinPad_Input OK");
                            if (data.length > 16) {
                                // Both EMV kernels receive the same random value and cipher block
                                // so that either one can verify the offline PIN.
                                EmvCore.getInstance().setEmvOfflineCipher(random, Arrays.copyOfRange(data, 1, 17));
                                EmvL2.getInstance().setEmvOfflineCipher(random, Arrays.copyOfRange(data, 1, 17));
                                pinPadInputListener.onInputResult(0, Arrays.copyOfRange(data, 1, 17));
                            } else {
                                EmvCore.getInstance().setEmvOfflineCipher(random, Arrays.copyOfRange(data, 1, 9));
                                EmvL2.getInstance().setEmvOfflineCipher(random, Arrays.copyOfRange(data, 1, 9));
                                pinPadInputListener.onInputResult(0, Arrays.copyOfRange(data, 1, 9));
                            }
                            break;
                        default:
                            LogUtils.debug("PinPad_ Other");
                            pinPadInputListener.onInputResult(0, null);
                            break;
                    }
                }
            }
        };


        //1.send rand data
        ret = mPinPadFrame.sendFrameData((byte) 0x12, (byte) 0x8B, random, null, 10);
        LogUtils.debug("send data ret:{}", ret);
        if (ret != 0) {
            return ret;
        }

        //2.call input
        ret = mPinPadFrame.sendFrameData((byte) 0x12, (byte) 0xE9
                , new byte[]{(byte) maxLen, 0x55}, timeout, listener);
        LogUtils.debug("inputOfflinePin ret:{}", ret);

        return ret;
    }

    /**
     * Online PIN entry that decrypts the pad's 8-byte cipher locally. DES is used with the session
     * random bytes as the key, and the PIN is rebuilt as hex bytes of "1234" followed by six PIN
     * digits and the ASCII serial number sn. The same random-then-input frame sequence and error
     * handling as inputOfflinePin apply.
     */
    int inputOnlinePinEps(int minLen, int maxLen, int timeout, byte[] sn, OnPinPadInputListener ls) {
        LogUtils.debug("External PinPad inputOfflinePin minLen:{} maxLen:{}", minLen, maxLen);
        int ret;
        int i;
        byte[] random = new byte[8];

        //check args
        if ((maxLen > 12) || timeout < 0 || ls == null) {
            LogUtils.error("param error");
            return -2;
        }

        Random random2 = new SecureRandom();
        for (i = 0; i < 8; i++) {
            random[i] = (byte) random2.nextInt(0xff);
        }

        OnFrameListener listener = new OnFrameListener() {
            @Override
            public void onCommResult(int ret, byte[] data) {
                if (0 != ret) {
                    extPinPadCancel();
                    ls.onInputResult(ret, null);
                    return;
                }

                if (null != data) {
                    switch (data[0]) {
                        case 0:
                            LogUtils.debug("PinPad_No_Pin_Input");
                            ls.onInputResult(-7003, null);
                            break;
                        case 1:
                            LogUtils.debug("PinPad_Input OK");
                            //decrypt pin
                            byte[] cipher = Arrays.copyOfRange(data, 1, 9);
                            byte[] plain = Des.des_decrypt(random, cipher);
                            // The first plain byte is the PIN length, and the remaining bytes are
                            // read as hex digits.
                            int pinLen = plain[0];
                            String pin = ByteUtils.byteArray2HexString(Arrays.copyOfRange(plain, 1, plain.length));
                            StringBuilder sb = new StringBuilder();
                            sb.append("1234");
                            // Longer PINs are cut to their first six digits, and shorter ones are
                            // left-padded with zeros. For example, length 4 with digits
                            // "1234FF..." gives "1234" + "001234".
                            if (pinLen >= 6) {
                                sb.append(pin.substring(0, 6));
                            } else {
                                for (int idx = 0; idx < 6 - pinLen; idx++) {
                                    sb.append("0");
                                }
                                sb.append(pin.substring(0, pinLen));
                            }
                            // sn must decode to an even number of hex characters, since "1234"
                            // plus six digits is ten characters and the whole string is
                            // hex-decoded.
                            String sn2 = ByteUtils.asciiByteArray2String(sn);
                            sb.append(sn2);
                            ls.onInputResult(0, ByteUtils.hexString2ByteArray(sb.toString()));
                            break;
                        default:
                            LogUtils.debug("PinPad_ Other");
                            ls.onInputResult(0, null);
                            break;
                    }
                }
            }
        };


        //1.send rand data
        ret = mPinPadFrame.sendFrameData((byte) 0x12, (byte) 0x8B, random, null, 10);
        LogUtils.debug("send data ret:{}", ret);
        if (ret != 0) {
            return ret;
        }

        //2.call input
        ret = mPinPadFrame.sendFrameData((byte) 0x12, (byte) 0xE9
                , new byte[]{(byte) maxLen, 0x55}, timeout, listener);
        LogUtils.debug("inputOfflinePin ret:{}", ret);

        return ret;
    }
}
