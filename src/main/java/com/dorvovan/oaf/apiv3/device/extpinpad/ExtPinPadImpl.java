/*
 * Drives an external PIN pad over a serial port: nearly every public method builds a command
 * payload byte by byte, sends it through the shared ExternalComm frame layer under a two-byte
 * header pair, optionally waits for an ack frame, then reads one response frame and usually clears
 * and closes the port. Port settings live in the static mComCfg and mCom, which every instance
 * shares with the static mCommInterface handed to ExternalComm. Keys are addressed by a master
 * index from 0 to 112, work keys by mKeyIdx*4 plus a per-type offset from getWorkIdxByMasterIdx,
 * and DUKPT keys by a group byte and an index within it. Results generally read 0 for a 0x00
 * status byte, -1 for another status or a send failure, -2 for bad arguments, or the receive
 * call's own non-positive code. PIN entry, some amount entry and key echo report through
 * listeners, either from a frame callback or from an executor task.
 */
package com.dorvovan.oaf.apiv3.device.extpinpad;

import android.content.Context;
import android.text.TextUtils;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.external.ExternalComm;
import com.dorvovan.external.OnFrameListener;
import com.dorvovan.external.comm.CommInterface;
import com.dorvovan.libpboc.EmvCore;
import com.dorvovan.libpboc.EmvL2;
import com.dorvovan.oaf.apiv3.Utils;
import com.dorvovan.oaf.apiv3.device.pinpad.CalcModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.DukptAESGenerateKeyTypeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.DukptAlgorithmModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.DukptKeyTypeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.MacAlgorithmModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.OnPinPadInputListener;
import com.dorvovan.oaf.apiv3.device.pinpad.PinAlgorithmModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.WorkKeyTypeEnum;
import com.dorvovan.oaf.apiv3.device.serialport.SerialCfgEntity;
import com.dorvovan.oaf.apiv3.executor.ExecutorFactory;
import com.xinguodu.ddiinterface.Ddi;
import com.xinguodu.ddiinterface.struct.StrComAttr;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ExtPinPadImpl implements ExtPinPad {

    /**
     * Inclusive upper bound for mKeyIdx in the key, cipher and PIN methods: 0 to 112 pass, while
     * 113 or a negative index gives -2, false or null depending on the return type.
     */
    private static final int MASTER_KEY_MAX_IDX = 112;

    /**
     * Key length that getAlgType maps to algorithm code 1 for DES-family keys.
     */
    private static final int TDES_LEN = 16;

    /**
     * 8-byte DES keys map to code 0 and 24-byte keys (TRIPLE_DES_LEN) to code 2; any other DES key
     * length is rejected with -2.
     */
    private static final int DES_LEN = 8;
    private static final int TRIPLE_DES_LEN = 24;

    /** 转换密钥 */
    private static final byte[] gTran_key = {0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Static, so every instance and the static mCommInterface share one configuration; initConCfg
     * and initExtPinPad overwrite it in place, and the next open reads whatever was written last.
     */
    private static StrComAttr mComCfg = new StrComAttr();
    /**
     * Port number passed to every Ddi com call; because it is static and public, a change by any
     * instance or any other class redirects the traffic of all instances.
     */
    public static int mCom;

    /**
     * Frame layer used by every command, built around mCommInterface; the constructor and
     * initExtPinPad both replace it.
     */
    private ExternalComm mPinPadFrame;

    /**
     * Restores default line settings and picks the port from the device model; also called by
     * initExtPinPad when no serial parameters are given, where the port argument then overrides
     * the choice made here.
     */
    private void initConCfg() {
        // Default line: 38400 baud, 8 data bits, 1 stop bit and parity code 0, the same code
        // initExtPinPad uses for parity 'n'.
        mComCfg.setBaud(38400);
        mComCfg.setParity(0);
        mComCfg.setDatabits(8);
        mComCfg.setStopbits(1);

        // The ro.product.model lookup, with an empty string as its second argument, is itself the
        // second argument of the ro.xgd.type lookup, so a device that sets ro.xgd.type is matched
        // by that value.
        String model = Utils.getProperty("ro.xgd.type", Utils.getProperty("ro.product.model", ""));
        LogUtils.debug("current model:{}", model);

        // One model string selects port 101, two others select port 1, and every other value,
        // including an empty one, selects port 0; matching is exact and case-sensitive.
        if("N86".equals(model)){
            mCom = 101;
        } else if("N82".equals(model) || "CT20".equals(model)){
            mCom = 1;
        } else {
            mCom = 0;
        }

    }

    /**
     * Each construction resets the shared static port settings, so a new instance discards
     * settings that an earlier initExtPinPad call applied.
     */
    public ExtPinPadImpl(Context context) {
        initConCfg();
        mPinPadFrame = new ExternalComm(mCommInterface);
    }

    /**
     * Adapter used by ExternalComm for the port; its callbacks read mCom, and commOpen also reads
     * mComCfg, at call time, so later changes to either take effect on the next call.
     */
    public static final CommInterface mCommInterface = new CommInterface() {
        @Override
        public int commOpen() {
            LogUtils.debug("mCon =  {}", mCom);
            return Ddi.ddi_com_open(mCom, mComCfg);
        }

        @Override
        public int commWrite(byte[] data, int dataLen) {
            return Ddi.ddi_com_write(mCom, data, dataLen);
        }

        @Override
        public int commRead(byte[] readBuff, int needLen) {
            // The raw read result is remapped: -1 becomes 0, any other non-positive value,
            // including 0, becomes -1, and a positive count passes unchanged; a raw 0 therefore
            // yields -1 while a raw -1 yields 0.
            int rxLen = Ddi.ddi_com_read(mCom, readBuff, needLen);
            if (rxLen == -1) {
                return 0;
            }
            if (rxLen <= 0) {
                return -1;
            }
            return rxLen;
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
     * Re-targets the pad: with serialParams null it reapplies the model-based defaults, otherwise
     * it copies baud, parity, data bits and stop bits from serialParams; either way port then
     * replaces mCom and a fresh ExternalComm is built.
     */
    @Override
    public void initExtPinPad(int port, SerialCfgEntity serialParams){
        if (null == serialParams) {
            initConCfg();
        } else {
            mComCfg.setBaud(serialParams.getBaudRate());
            // Parity comes from a lower-case character: 'e' gives code 2, 'n' gives 0, and any
            // other character, such as 'o' or an upper-case letter, gives 1.
            switch (serialParams.getParity()) {
                case 'e':
                    mComCfg.setParity(2);
                    break;
                case 'n':
                    mComCfg.setParity(0);
                    break;
                default:
                    mComCfg.setParity(1);
                    break;
            }
            mComCfg.setDatabits(serialParams.getDataBits());
            mComCfg.setStopbits(serialParams.getStopBits());
        }

        // Assigned after the configuration, so even the null-parameter path, where initConCfg
        // chose a port from the model, ends up on the caller's port.
        mCom = port;
        mPinPadFrame = new ExternalComm(mCommInterface);
    }

    /**
     * Writes a master key in clear form with the payload [0x90, algorithm code, mKeyIdx, key
     * length, key bytes]. A 16-byte DES key at index 5 gets algorithm code 1 and the payload 90 01
     * 05 10 plus the 16 key bytes, 20 bytes in all. Returns 0 for a 0x00 status, -1 for a send
     * failure or any other status, -2 for bad arguments or key length, and a non-positive receive
     * result as is.
     */
    @Override
    public int writeMasterKey(int mKeyIdx, ExtPinPadKeyAlgTypeEnum keyAlgType, byte mk[]) {
        byte[] data = new byte[128];
        byte[] rxData = new byte[32];

        if (mKeyIdx > MASTER_KEY_MAX_IDX || mKeyIdx < 0 || keyAlgType == null) {
            LogUtils.debug("mKeyIdx err {}", mKeyIdx);
            return -2;
        }
        if (mk == null) {
            LogUtils.debug("mk null");
            return -2;
        }

        int tmkLen = mk.length;
        // getAlgType also checks the length against the algorithm, so a 20-byte key or a 24-byte
        // SM4 key is rejected here with -2 before anything is sent.
        int algType = getAlgType(keyAlgType, tmkLen);
        if (algType < 0) {
            return algType;
        }
        data[0] = (byte)0x90;
        data[1] = (byte) algType;
        data[2] = (byte) mKeyIdx;
        data[3] = (byte) tmkLen;
        System.arraycopy(mk, 0, data, 4, tmkLen);
        // 0x12/0xDD is the header pair of the key and cipher commands; only the first 4+length
        // bytes of the 128-byte buffer go out.
        int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDD, Arrays.copyOf(data, 4+tmkLen));
        if (ret != 0) {
            LogUtils.debug("writeMasterKey err {}", ret);
            return -1;
        }
        // Waits up to 1000 ms for a response frame; a positive result is the number of bytes
        // received into rxData.
        ret = mPinPadFrame.receiveFrameData(rxData, 1000);
        LogUtils.debug("receiveFrameData ret:{}", ret);
        // The port is cleared and closed after the exchange and before the response is judged, so
        // the next command starts with an empty buffer; most commands below repeat this step.
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();
        if(ret > 0) {
            LogUtils.debug("writeMasterKey返回数据:{}", ByteUtils.byteArray2HexString(Arrays.copyOf(rxData, ret)));
            // Key commands carry their status in the first response byte, and only 0x00 counts as
            // success.
            if (rxData[0] == 0x00) {
                return 0;
            } else {
                return -1;
            }
        } else {
            return ret;
        }
    }

    /**
     * Repeats the index and null checks, then delegates to writeMasterKeyByTEK and reduces every
     * non-zero result, including the helper's -2 for a bad key length, to -1.
     */
    @Override
    public int writeMasterKey(int mKeyIdx, ExtPinPadKeyAlgTypeEnum keyAlgType, ExtPinPadCipherModeEnum cipherModeEnum, int tekIdx, byte[] iv, byte[] mk) {
        if (mKeyIdx > MASTER_KEY_MAX_IDX || mKeyIdx < 0 || tekIdx < 0 || keyAlgType == null) {
            LogUtils.debug("mKeyIdx err {}", mKeyIdx);
            return -2;
        }

        if (mk == null) {
            LogUtils.debug("mk is null");
            return -2;
        }

        int tmk = writeMasterKeyByTEK(mKeyIdx, keyAlgType, cipherModeEnum, tekIdx, mk);
        if (tmk == 0) {
            return 0;
        }

        return -1;
    }

    /**
     * Writes a master key with the payload [0xA0, algorithm code, tekIdx, mKeyIdx, mode, key
     * length, 0, 0, key bytes]; unlike the 0x90 command, the TEK index comes before the master
     * index. Response handling matches the clear-key writeMasterKey.
     */
    private int writeMasterKeyByTEK(int mKeyIdx, ExtPinPadKeyAlgTypeEnum keyAlgType, ExtPinPadCipherModeEnum cipherModeEnum, int tekIdx, byte[] mk){
        byte[] data = new byte[128];
        byte[] rxData = new byte[32];

        if (mKeyIdx > MASTER_KEY_MAX_IDX || mKeyIdx < 0 || tekIdx < 0 || keyAlgType == null) {
            LogUtils.debug("mKeyIdx err {}", mKeyIdx);
            return -2;
        }
        if (mk == null) {
            LogUtils.debug("mk null");
            return -2;
        }

        int tmkLen = mk.length;
        int algType = getAlgType(keyAlgType, tmkLen);
        if (algType < 0) {
            return algType;
        }
        data[0] = (byte)0xA0;
        data[1] = (byte) algType;
        data[2] = (byte) tekIdx;
        data[3] = (byte) mKeyIdx;
        // CBC gives mode 1; ECB and a null mode both give 0.
        data[4] = (byte) (cipherModeEnum == ExtPinPadCipherModeEnum.CBC ? 1 : 0);
        data[5] = (byte) tmkLen;
        // Byte 7 is the IV length and is always 0 here, so no IV is sent and the key starts at
        // byte 8; a 16-byte key makes a 24-byte payload.
        data[6] = 0;
        data[7] = 0; //ivLen
        System.arraycopy(mk, 0, data, 8, tmkLen);
        int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDD, Arrays.copyOf(data, 8+tmkLen));
        if (ret != 0) {
            LogUtils.debug("writeMasterKey err {}", ret);
            return -1;
        }
        ret = mPinPadFrame.receiveFrameData(rxData, 1000);
        LogUtils.debug("receiveFrameData ret:{}", ret);
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();
        if(ret > 0) {
            LogUtils.debug("writeMasterKey返回数据:{}", ByteUtils.byteArray2HexString(Arrays.copyOf(rxData, ret)));
            if (rxData[0] == 0x00) {
                return 0;
            } else {
                return -1;
            }
        } else {
            return ret;
        }
    }

    /**
     * Writes a work key under a master key with [0x91, algorithm code, mKeyIdx, work slot, mode,
     * key length, 0, IV length, IV, key]; the result codes follow writeMasterKey.
     */
    @Override
    public int writeWorkKey(int mKeyIdx, WorkKeyTypeEnum workKeyType, ExtPinPadKeyAlgTypeEnum keyAlgType, ExtPinPadCipherModeEnum cipherModeEnum, byte[] iv, byte[] wk) {
        byte[] data = new byte[128];
        byte[] rxData = new byte[32];

        if (mKeyIdx > MASTER_KEY_MAX_IDX || mKeyIdx < 0 || keyAlgType == null) {
            LogUtils.debug("mKeyIdx err {}", mKeyIdx);
            return -2;
        }
        if (wk == null) {
            LogUtils.debug("wk is null");
            return -2;
        }

        int wKeyLen = wk.length;
        int algType = getAlgType(keyAlgType, wKeyLen);
        if (algType < 0) {
            return algType;
        }

        // The work slot is mKeyIdx*4 plus an offset for the key type, so master index 3 with
        // PINKEY writes slot 13.
        int realIdx = getWorkIdxByMasterIdx(mKeyIdx, workKeyType, true);
        LogUtils.debug("WKey realIndex:{}", realIdx);
        data[0] = (byte)0x91;
        data[1] = (byte) algType;
        data[2] = (byte) mKeyIdx;
        data[3] = (byte) realIdx;
        data[4] = (byte) (cipherModeEnum == ExtPinPadCipherModeEnum.CBC ? 1 : 0);
        data[5] = (byte) wKeyLen;
        data[6] = 0;
        int offset = 7;
        // The IV is left out when it is null, empty or the mode is ECB: its length byte is 0 and
        // the key starts at byte 8, replacing the initial offset of 7.
        if (iv == null || iv.length == 0 || cipherModeEnum == ExtPinPadCipherModeEnum.ECB) {
            data[7] = 0;
            offset = 8;
        } else {
            // Otherwise the IV follows its length byte; a 16-byte key with an 8-byte IV lands at
            // byte 16, making a 32-byte payload.
            data[7] = (byte) iv.length;
            System.arraycopy(iv, 0, data, 8, iv.length);
            offset =  8 + iv.length;
        }
        System.arraycopy(wk, 0, data, offset, wKeyLen);
        int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDD, Arrays.copyOf(data, offset+wKeyLen));
        if (ret != 0) {
            LogUtils.debug("writeWorkKey err {}", ret);
            return -1;
        }
        ret = mPinPadFrame.receiveFrameData(rxData, 1000);
        LogUtils.debug("receiveFrameData ret:{}", ret);
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();
        if(ret > 0) {
            LogUtils.debug("writeWorkKey返回数据:{}", ByteUtils.byteArray2HexString(Arrays.copyOf(rxData, ret)));
            if (rxData[0] == 0x00) {
                return 0;
            } else {
                return -1;
            }
        } else {
            return ret;
        }
    }

    /**
     * Asks the pad whether a slot holds a key; the answer is true only when a response arrives
     * with 0x00 first, and every failure, whether a bad index, a send error or a timeout, reads as
     * false.
     */
    @Override
    public boolean isKeyExist(final int mKeyIdx, WorkKeyTypeEnum workKeyType) {
        byte[] data = new byte[128];
        byte[] rxData = new byte[32];

        if (mKeyIdx > MASTER_KEY_MAX_IDX || mKeyIdx < 0) {
            LogUtils.debug("mKeyIdx err {}", mKeyIdx);
            return false;
        }
        // With a work key type the query targets the derived work slot; with null it targets the
        // master slot itself.
        int finalIdx;
        if (workKeyType != null) {
            finalIdx = getWorkIdxByMasterIdx(mKeyIdx, workKeyType, true);
            LogUtils.debug("{} realIdx:{}", workKeyType, finalIdx);
        } else {
            finalIdx = mKeyIdx;
        }
        // Four bytes of the intToBytes2 result follow the ten fixed bytes, so the payload is 14
        // bytes long.
        byte [] bytIdx = ByteUtils.intToBytes2(finalIdx);

        int index = 0;
        // Apart from the 0x9F command byte, only the key selector in byte 9 and the four index
        // bytes vary between queries; the bytes in between are fixed.
        data[index++] = (byte)0x9F;
        data[index++] = 0X00;
        data[index++] = 0X00;
        data[index++] = 0X00;
        data[index++] = 0X01;
        data[index++] = 0X08;
        data[index++] = 0X00;
        data[index++] = 0X00;
        data[index++] = 0X00;
        data[index++] = (byte) (workKeyType == null ? 0 : 1); // 0 --- MTK , 1 --- WK
        System.arraycopy(bytIdx, 0, data, index, 4);
        index += 4;
        int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDD,
                Arrays.copyOf(data, index));
        if (ret != 0) {
            LogUtils.debug("send data err: {}", ret);
            return false;
        }

        ret = mPinPadFrame.receiveFrameData(rxData, 1000);
        LogUtils.debug("receiveFrameData ret:{}", ret);
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();
        if (ret > 0) {
            LogUtils.debug("writeMasterKey返回数据:{}", ByteUtils.byteArray2HexString(Arrays.copyOf(rxData, ret)));
            if (rxData[0] == 0X00) {
                return true;
            }
        }

        return false;
    }

    /**
     * Always encrypts with the master key itself: with no work key type, encryptByKey sends
     * selector 0 and the raw master index.
     */
    @Override
    public byte[] calcByMasterKey(int mKeyIdx, ExtPinPadKeyAlgTypeEnum keyAlgType, ExtPinPadCipherModeEnum cipherModeEnum, byte[] iv, byte[] srcData) {
        return encryptByKey(mKeyIdx, null, keyAlgType, cipherModeEnum, iv, srcData);
    }

    @Override
    public byte[] calcByWorkKey(int mKeyIdx, WorkKeyTypeEnum workKeyType, ExtPinPadKeyAlgTypeEnum keyAlgType, ExtPinPadCipherModeEnum cipherModeEnum, byte[] iv, byte[] srcData, CalcModeEnum calcModeEnum) {
        // calcModeEnum has no null check; ENCRYPT goes to encryptByKey, and every other value,
        // including null, decrypts with TEK index 0.
        if (srcData == null || workKeyType == null || cipherModeEnum == null) {
            LogUtils.debug("parameter is null");
            return null;
        }

        if (calcModeEnum == CalcModeEnum.ENCRYPT) {
            return encryptByKey(mKeyIdx, workKeyType, keyAlgType, cipherModeEnum, iv, srcData);
        } else {
            return decryptByKey(mKeyIdx, 0, keyAlgType, workKeyType, cipherModeEnum, iv, srcData);
        }
    }

    /**
     * Encrypts with a master key (workKeyType null) or one of its work keys and returns ciphertext
     * of the padded input length, or null on any failure.
     */
    private byte[] encryptByKey(int mKeyIdx, WorkKeyTypeEnum workKeyType, ExtPinPadKeyAlgTypeEnum keyAlgType, ExtPinPadCipherModeEnum cipherModeEnum, byte[] iv, byte[] srcData) {
        byte[] data;
        byte[] rxData;

        if (mKeyIdx > MASTER_KEY_MAX_IDX || mKeyIdx < 0) {
            LogUtils.debug("mKeyIdx err {}", mKeyIdx);
            return null;
        }

        if (srcData == null || cipherModeEnum == null) {
            LogUtils.debug("parameter is null");
            return null;
        }

        // Input is zero-padded to the block size, 16 bytes for AES and 8 for any other algorithm
        // including null: 20 bytes become 32 under AES and 24 otherwise, and an empty input stays
        // empty.
        int targetLen;
        if (keyAlgType == ExtPinPadKeyAlgTypeEnum.AES) {
            targetLen = (srcData.length + 15)/16*16;
        } else {
            targetLen = (srcData.length + 7)/8*8;
        }

        byte[] tmpData = new byte[targetLen];
        System.arraycopy(srcData, 0, tmpData, 0, srcData.length);
        srcData = tmpData;

        LogUtils.debug("desEncryptByKey srcData:{}", ByteUtils.byteArray2HexString(srcData));

        // The 32 spare bytes hold a header of at most seven bytes plus a 16-byte IV; the response
        // buffer gets the same size, room for a status byte and the full ciphertext.
        int offLen = 32 + srcData.length;

        data = new byte[offLen];
        rxData = new byte[offLen];

        int realIdx = 0;
        if (workKeyType != null) {
            realIdx = getWorkIdxByMasterIdx(mKeyIdx, workKeyType, true);
            LogUtils.debug("{} realIdx:{}", workKeyType, realIdx);
        }

        // AES uses command 0x94 and accepts only a 16-byte IV or none; the other algorithms use
        // 0x92 and their IV length is not checked.
        if(keyAlgType == ExtPinPadKeyAlgTypeEnum.AES) {
            data[0] = (byte)0x94;
            if (iv != null && iv.length != 16) {
                LogUtils.error("iv length error");
                return null;
            }
        } else {
            data[0] = (byte)0x92;
        }
        // Byte 1 selects master (0) or work (1) key, and byte 2 carries the matching slot number.
        data[1] = (byte) (workKeyType == null ? 0 : 1);
        data[2] = (byte) (workKeyType == null ? mKeyIdx : realIdx);
        int offset = 4;
        // ECB writes mode 0 and drops any IV so its length byte becomes 0; CBC writes mode 1; any
        // other mode omits the mode byte and moves the length field up to byte 3.
        switch(cipherModeEnum) {
            case ECB:
                data[3] = 0;
                iv = null;
                break;
            case CBC:
                data[3] = 1;
                break;
            default:
                offset = 3;
                break;
        }

        // The padded length goes out as two bytes from short2ByteArrayHigh; the short cast keeps
        // only its low 16 bits.
        byte[] bytesLen = ByteUtils.short2ByteArrayHigh((short)srcData.length);
        data[offset++] = bytesLen[0];
        data[offset++] = bytesLen[1];
        if(iv == null) {
            data[offset++] = 0;
        } else {
            data[offset++] = (byte) iv.length;
            System.arraycopy(iv, 0, data, offset, iv.length);
            offset += iv.length;
        }

        System.arraycopy(srcData, 0, data, offset, srcData.length);
        offset += srcData.length;

        int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDD, Arrays.copyOf(data, offset));
        if (ret != 0) {
            LogUtils.debug("desEncryptByKey err {}", ret);
            return null;
        }
        // Cipher commands wait up to 3000 ms, longer than the key writes.
        ret = mPinPadFrame.receiveFrameData(rxData, 3000);
        LogUtils.debug("receiveFrameData ret:{}", ret);
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();
        if(ret > 0) {
            String txt = ByteUtils.byteArray2HexString(Arrays.copyOf(rxData, ret));
            LogUtils.debug("加密返回数据:{}", txt);
            // On status 0 the ciphertext is the padded-length run right after the status byte; for
            // 24 padded bytes that is rxData[1..24].
            if (rxData[0] == 0x00) {
                byte[] encryData = new byte[srcData.length];
                System.arraycopy(rxData, 1, encryData, 0, encryData.length);
                return encryData;
            }
        }

        return null;
    }

    /**
     * Decryption counterpart of encryptByKey, with commands 0x95 for AES and 0x93 otherwise.
     * tekIdx is inserted at byte 3, so the mode byte moves to 4 and the length field to 5, or to 4
     * when the mode byte is omitted. Padding, IV rules and result extraction are the same.
     */
    private byte[] decryptByKey(int mKeyIdx, int tekIdx, ExtPinPadKeyAlgTypeEnum keyAlgType, WorkKeyTypeEnum workKeyType, ExtPinPadCipherModeEnum cipherModeEnum, byte[] iv, byte[] srcData) {
        byte[] data;
        byte[] rxData;

        if (mKeyIdx > MASTER_KEY_MAX_IDX || mKeyIdx < 0) {
            LogUtils.debug("mKeyIdx err {}", mKeyIdx);
            return null;
        }

        if (srcData == null || cipherModeEnum == null) {
            LogUtils.debug("parameter is null");
            return null;
        }

        // Data that is not a block multiple is zero-extended before it is sent, as in
        // encryptByKey.
        int targetLen;
        if (keyAlgType == ExtPinPadKeyAlgTypeEnum.AES) {
            targetLen = (srcData.length + 15)/16*16;
        } else {
            targetLen = (srcData.length + 7)/8*8;
        }

        byte[] tmpData = new byte[targetLen];
        System.arraycopy(srcData, 0, tmpData, 0, srcData.length);
        srcData = tmpData;

        LogUtils.debug("desEncryptByKey srcData:{}", ByteUtils.byteArray2HexString(srcData));

        int offLen = 32 + srcData.length;

        data = new byte[offLen];
        rxData = new byte[offLen];

        int realIdx = 0;
        if (workKeyType != null) {
            realIdx = getWorkIdxByMasterIdx(mKeyIdx, workKeyType, true);
            LogUtils.debug("{} realIdx:{}", workKeyType, realIdx);
        }

        if(keyAlgType == ExtPinPadKeyAlgTypeEnum.AES) {
            data[0] = (byte)0x95;
            if (iv != null && iv.length != 16) {
                LogUtils.error("iv length error");
                return null;
            }
        } else {
            data[0] = (byte)0x93;
        }
        data[1] = (byte) (workKeyType == null ? 0 : 1);
        data[2] = (byte) (workKeyType == null ? mKeyIdx : realIdx);
        // tekIdx sits between the slot and the mode byte; calcByWorkKey always passes 0.
        data[3] = (byte) tekIdx;
        int offset = 5;
        // Same mode handling as encryptByKey, one byte further along.
        switch(cipherModeEnum) {
            case ECB:
                data[4] = 0;
                iv = null;
                break;
            case CBC:
                data[4] = 1;
                break;
            default:
                offset = 4;
                break;
        }

        byte[] bytesLen = ByteUtils.short2ByteArrayHigh((short)srcData.length);
        data[offset++] = bytesLen[0];
        data[offset++] = bytesLen[1];
        if(iv == null) {
            data[offset++] = 0;
        } else {
            data[offset++] = (byte) iv.length;
            System.arraycopy(iv, 0, data, offset, iv.length);
            offset += iv.length;
        }

        System.arraycopy(srcData, 0, data, offset, srcData.length);
        offset += srcData.length;

        int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDD, Arrays.copyOf(data, offset));
        if (ret != 0) {
            LogUtils.debug("desEncryptByKey err {}", ret);
            return null;
        }
        ret = mPinPadFrame.receiveFrameData(rxData, 3000);
        LogUtils.debug("receiveFrameData ret:{}", ret);
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();
        if(ret > 0) {
            String txt = ByteUtils.byteArray2HexString(Arrays.copyOf(rxData, ret));
            LogUtils.debug("加密返回数据:{}", txt);
            if (rxData[0] == 0x00) {
                byte[] encryData = new byte[srcData.length];
                System.arraycopy(rxData, 1, encryData, 0, encryData.length);
                return encryData;
            }
        }

        return null;
    }

    @Override
    public byte[] calcMac(int mKeyIdx, MacAlgorithmModeEnum macAlgMode, ExtPinPadCipherModeEnum cipherMode, byte[] iv, byte[] srcData) {
        LogUtils.debug("calcMac mKeyIdx:{} macAlgMode:{}", mKeyIdx, macAlgMode);

        if (macAlgMode == null || srcData == null) {
            LogUtils.error("parameter is null");
            return null;
        }

        // Only the cipherMode argument is refused for CBC; the MAC algorithm itself comes from
        // macAlgMode.
        if (cipherMode == ExtPinPadCipherModeEnum.CBC) {
            LogUtils.error("So far don't support CBC");
            return null;
        }

        // Data is zero-padded to 8 bytes and the padded length is what gets sent, so 13 bytes
        // become 16.
        int targetLen  = (srcData.length + 7)/8*8;

        byte[] tmpData = new byte[targetLen];
        System.arraycopy(srcData, 0, tmpData, 0, srcData.length);
        srcData = tmpData;

        LogUtils.debug("calcMac srcData:{}", ByteUtils.byteArray2HexString(srcData));

        int offset = 32;
        byte[] data = new byte[targetLen + offset];

        // The MAC key sits at slot mKeyIdx*4, the first of the four work slots of that master
        // index.
        int realIdx = getWorkIdxByMasterIdx(mKeyIdx, WorkKeyTypeEnum.MACKEY, true);
        LogUtils.debug("MACKEY realIdx:{}", realIdx);

        // Layout: [four fixed bytes, slot, algorithm, 0, two length bytes, 0, data], so the data
        // begins at byte 10.
        data[0] = (byte)0X01;
        data[1] = (byte)0X11;
        data[2] = (byte)0X10;
        data[3] = (byte)0X32;
        data[4] = (byte)realIdx;
        // X9.19 sends 1 and CBC sends 0; every other algorithm mode returns null before anything
        // is sent.
        switch(macAlgMode) {
            case X919://X9.19
                data[5] = 1;
                break;
            case CBC:
                data[5] = 0;
                break;
            default:
                LogUtils.error("{} don't support", macAlgMode);
                return null;
        }
        data[6] = 0;

        byte[] bytesLen = ByteUtils.short2ByteArrayHigh((short)targetLen);
        data[7] = bytesLen[0];
        data[8] = bytesLen[1];
        data[9] = 0;
        System.arraycopy(srcData, 0, data, 10, srcData.length);
        offset = 10 + srcData.length;

        byte[] rxData = new byte[64];

        int ret = mPinPadFrame.sendFrameData((byte)0x15, (byte)0xDC, Arrays.copyOf(data, offset));
        if (ret != 0) {
            LogUtils.debug("dukptGetKsn err {}", ret);
            return null;
        }
        // The ack must arrive within 1000 ms and return 0 before the response is read.
        ret = mPinPadFrame.receiveAckFrame(1000);
        if (ret != 0) {
            LogUtils.error("receive ack error:{}", ret);
            return null;
        }

        ret = mPinPadFrame.receiveFrameData(rxData, 3000);
        LogUtils.debug("receiveFrameData ret:{}", ret);
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();
        if(ret > 0) {
            String txt = ByteUtils.byteArray2HexString(Arrays.copyOf(rxData, ret));
            LogUtils.debug("计算MAC返回数据:{}", txt);
            byte[] rx = Arrays.copyOf(rxData, ret);
            // The MAC is everything after the first five response bytes, taken only when more than
            // eight bytes arrive; a 13-byte response gives eight MAC bytes.
            if (rx.length > 8) {
                return Arrays.copyOfRange(rx, 5, rx.length);
            }
        }

        return null;
    }

    /**
     * Alternative MAC command [0xA6, slot, algorithm, 0, two length bytes, 0, data] sent under
     * 0x12/0xDD with no ack wait; on status 0 it returns the eight bytes after the status byte.
     */
    private byte[] calcMacLenLess240(int mKeyIdx, MacAlgorithmModeEnum macAlgMode, ExtPinPadCipherModeEnum cipherMode, byte[] iv, byte[] srcData) {
        LogUtils.debug("calcMac mKeyIdx:{} macAlgMode:{}", mKeyIdx, macAlgMode);
        byte[] data;
        byte[] rxData;

        if (macAlgMode == null || srcData == null) {
            LogUtils.error("parameter is null");
            return null;
        }

        if (cipherMode == ExtPinPadCipherModeEnum.CBC) {
            LogUtils.error("So far don't support CBC");
            return null;
        }

        int targetLen;

        targetLen = (srcData.length + 7)/8*8;

        byte[] tmpData = new byte[targetLen];
        System.arraycopy(srcData, 0, tmpData, 0, srcData.length);
        srcData = tmpData;

        LogUtils.debug("calcMac srcData:{}", ByteUtils.byteArray2HexString(srcData));

        int offLen = 32 + srcData.length;

        data = new byte[offLen];

        int realIdx = getWorkIdxByMasterIdx(mKeyIdx, WorkKeyTypeEnum.MACKEY, true);
        LogUtils.debug("MACKEY realIdx:{}", realIdx);

        data[0] = (byte)0xA6;
        data[1] = (byte) realIdx;
        switch(macAlgMode) {
            case X919://X9.19
                data[2] = 1;
                break;
            case CBC:
                data[2] = 0;
                break;
            default:
                LogUtils.error("{} don't support", macAlgMode);
                return null;
        }
        data[3] = 0;

        byte[] bytesLen = ByteUtils.short2ByteArrayHigh((short)targetLen);
        data[4] = bytesLen[0];
        data[5] = bytesLen[1];
        data[6] = 0;
        System.arraycopy(srcData, 0, data, 7, srcData.length);
        int offset = 7 + srcData.length;

        int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDD, Arrays.copyOf(data, offset));
        if (ret != 0) {
            LogUtils.debug("dukptGetKsn err {}", ret);
            return null;
        }

        rxData = new byte[32];

        ret = mPinPadFrame.receiveFrameData(rxData, 3000);
        LogUtils.debug("receiveFrameData ret:{}", ret);
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();
        if(ret > 0) {
            String txt = ByteUtils.byteArray2HexString(Arrays.copyOf(rxData, ret));
            LogUtils.debug("计算MAC返回数据:{}", txt);
            byte[] rx = Arrays.copyOf(rxData, ret);
            if (rx[0] == 0x00) {
                byte[] retMac = new byte[8];
                System.arraycopy(rxData, 1, retMac, 0, retMac.length);
                return retMac;
            }
        }

        return null;
    }

    @Override
    public int inputPin(final int mKeyIdx, ExtPinPadKeyAlgTypeEnum keyAlgType, PinAlgorithmModeEnum pinAlgMode, int minLen, final int maxLen, String cardNo, int timeout, OnExtPinPadInputPinListener listener) {
        LogUtils.debug("inputPin-- mKeyIdx:{} cardNumber:{}", mKeyIdx, cardNo);
        byte[] data = new byte[128];

        if(listener == null) {
            LogUtils.error("listener is null");
            return -2;
        }

        // Callback mapping: a non-zero resultCode is passed on as is; status 0 with nothing after
        // it gives -7003; status 0 with more data yields the bytes from index 2 on, skipping byte
        // 1; any other status gives -7011; null data produces no callback.
        OnFrameListener onFrameListener = new OnFrameListener() {
            @Override
            public void onCommResult(int resultCode, byte[] resultData) {
                LogUtils.debug("onCommResult retCode:{} data:{}", resultCode, ByteUtils.byteArray2HexString(resultData));
                if(resultCode != 0) {
                    listener.onInputPinResult(resultCode, null);
                    return;
                }
                if(resultData != null) {
                    switch (resultData[0]) {
                        case 0X00://PinInputOK
                            LogUtils.debug("PinPad_Input OK");
                            if(resultData.length == 1) {
                                LogUtils.debug("PinPad_No_Pin_Input");
                                listener.onInputPinResult(-7003, null);
                            } else {
                                listener.onInputPinResult(0, Arrays.copyOfRange(resultData, 2, resultData.length));
                            }
                            break;
                        default:
                            LogUtils.debug("PinPad_ Other");
                            listener.onInputPinResult(-7011, null);
                            break;
                    }
                }
            }
        };

        // Argument errors reach the caller twice, as a -2 through the listener and as the -2
        // return value.
        if (mKeyIdx > MASTER_KEY_MAX_IDX || mKeyIdx < 0) {
            LogUtils.debug("mKeyIdx err {}", mKeyIdx);
            listener.onInputPinResult(-2, null);
            return -2;
        }

        // Accepted ranges: 4 <= minLen <= maxLen <= 12, timeout >= 0 and a non-empty card number,
        // so minLen 3 or maxLen 13 fail here.
        if (minLen > maxLen || minLen < 4 || maxLen > 12 || timeout < 0 || TextUtils.isEmpty(cardNo)) {
            LogUtils.error("param error");
            listener.onInputPinResult(-2, null);
            return -2;
        }

        int realIdx = getWorkIdxByMasterIdx(mKeyIdx, WorkKeyTypeEnum.PINKEY, true);

        LogUtils.debug("CMD_PIN_MODE TMK {}, TPK realIdx {}", mKeyIdx, realIdx);

        Arrays.fill(data, (byte)0x00);
        data[0] = (byte)0xA5;
        // keyAlgType must not be null, because switching on a null enum throws
        // NullPointerException; DES sends 0, SM4 3 and every other type 4.
        switch(keyAlgType) {
            case DES:
                data[1] = (byte)0;//DES
                break;
            case SM4:
                data[1] = (byte)3;//SM4
                break;
            default:
                data[1] = (byte)4;//AES
                break;
        }
        // The PIN format byte is the enum ordinal, so reordering PinAlgorithmModeEnum changes what
        // goes on the wire; pinAlgMode must not be null.
        data[2] = (byte) pinAlgMode.ordinal();//AlgorithMode
        data[3] = (byte) realIdx;
        data[4] = (byte)minLen;
        data[5] = (byte)maxLen;
        // The timeout travels as one byte and only its low eight bits survive, so 300 is sent as
        // 44.
        data[6] = (byte)timeout;
        data[7] = 0x01;
        data[8] = 0x01;

        // The card number follows as UTF-8 behind a one-byte length; with ten header bytes in a
        // 128-byte buffer it may be at most 118 bytes.
        byte[] bytesCardNo = cardNo.getBytes(StandardCharsets.UTF_8);
        data[9] = (byte)bytesCardNo.length;
        System.arraycopy(bytesCardNo, 0, data, 10, bytesCardNo.length);
        int offset = 10 + bytesCardNo.length;

        // This overload takes the timeout and listener, so the reply goes to onFrameListener
        // instead of being read here.
        int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDD, Arrays.copyOf(data, offset), timeout, onFrameListener);
        LogUtils.debug("sendFrameData {}", ret);
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();

        return ret;
    }

    @Override
    public void backToMainScreen() {
        // A frame with no payload under 0x13/0x8C; its result is only logged, and the port is not
        // closed here.
        int ret = mPinPadFrame.sendFrameData((byte)0x13, (byte)0x8C, null, null, 1);
        LogUtils.debug("CMD_CANCEL {}", ret);

        /** 结束send data 的等待回包 */
        mPinPadFrame.cancel();
    }

    @Override
    public String extPinPadGetSn() {
        byte[] data = new byte[16];
        byte[] rxData = new byte[64];

        data[0] = 0x04;
        int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDB, Arrays.copyOf(data, 1));
        if (ret != 0) {
            LogUtils.debug("extPinPadChangeMode err {}", ret);
            return "";
        }

        ret = mPinPadFrame.receiveAckFrame(200);
        if (ret != 0) {
            LogUtils.debug("Ack err ");
            return"";
        }
        ret = mPinPadFrame.receiveFrameData(rxData, 1000);
        LogUtils.debug("ret：{}", ret);
        String sn = null;
        if(ret > 0) {
            byte[] temp = new byte[ret];
            System.arraycopy(rxData, 0, temp, 0, ret);
            LogUtils.debug("extPinPadChangeMode response data:{}", ByteUtils.byteArray2HexString(temp));
            sn = new String(Arrays.copyOfRange(rxData, 2, 13));
        } else {
            sn = null;
        }
        return sn;
    }

    @Override
    public int lcdShowText(int line, int column, boolean isInverse, LcdDisplayModeEnum lcdModeEnum, LcdAlignEnum alignEnum, byte[] data) {
        byte[] cmdData = new byte[128];

        if (line < 1 || data == null) {
            return -2;
        }

        cmdData[0] = (byte)0xA0;
        cmdData[1] = (byte)(line - 1);
        cmdData[2] = (byte) column;
        int align;
        // Alignment codes: normal or null display mode gives LEFT 4, RIGHT 16 and 8 for anything
        // else, and any other mode adds one (5, 17, 9); alignEnum must not be null.
        if (lcdModeEnum == null || lcdModeEnum == LcdDisplayModeEnum.POSITIVE) {
            switch(alignEnum) {
                case LEFT:
                    align = 4;
                    break;
                case RIGHT:
                    align = 16;
                    break;
                default:
                    align = 8;
                    break;
            }
        } else {
            switch(alignEnum) {
                case LEFT:
                    align = 5;
                    break;
                case RIGHT:
                    align = 17;
                    break;
                default:
                    align = 9;
                    break;
            }
        }
        cmdData[3] = (byte) align;
        if(isInverse) {
            cmdData[4] = 0X01;
        } else {
            cmdData[4] = 0X00;
        }
        // The text and its terminating zero must fit the 128-byte buffer after five header bytes,
        // so at most 122 text bytes; the frame is text length + 6 bytes.
        System.arraycopy(data, 0, cmdData, 5, data.length);
        cmdData[5+data.length] = 0x00;

        int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDB, Arrays.copyOf(cmdData, data.length+6));
        if (ret != 0) {
            LogUtils.debug("pinPadDisp err {}", ret);
            return -1;
        }
        // The ack comes first, within 500 ms, and then the response, for up to 10000 ms.
        ret = mPinPadFrame.receiveAckFrame(500);
        if (ret != 0) {
            LogUtils.debug("Ack err ");
            return -1;
        }
        byte[] rxData = new byte[16];
        ret = mPinPadFrame.receiveFrameData(rxData, 10000);
        LogUtils.debug("接收数据：{}", ret);
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();
        if(ret > 0) {
            byte[] temp = new byte[ret];
            System.arraycopy(rxData, 0, temp, 0, ret);
            LogUtils.debug("showText return data:{}", ByteUtils.byteArray2HexString(temp));
            // Display replies carry their status in the second byte, not the first as key replies
            // do: 0x00 gives 0, anything else -1.
            if (rxData[1] == 0x00) {
                return 0;
            } else {
                return -1;
            }
        } else {
            LogUtils.error("receive data error");
        }
        return ret;
    }

    @Override
    public int loadDotMatrixImage(int type, int left, int top, int width, int height, DotMatrixImgNameEnum imgNameEnum, byte[] imgData) {
        LogUtils.debug("loadDotMatrixImage showMode:{} imgNameEnum:{}", type, imgNameEnum);

        int pkgSize = 1024;

        // 1324 bytes leaves room for the header, the 20-byte name and a full 1024-byte chunk in
        // one frame.
        byte[] data = new byte[1324];
        byte[] rxData;

        if (left < 0 || top < 0 || width < 0 || height < 0 || imgNameEnum == null || imgData == null) {
            return -2;
        }

        int offset;
        byte[] bytesLeft = ByteUtils.intToBytes2(left);
        byte[] bytesTop = ByteUtils.intToBytes2(top);
        byte[] bytesWidth = ByteUtils.intToBytes2(width);
        byte[] bytesHeight = ByteUtils.intToBytes2(height);

        // Only type 1 is sent as 1; every other value is sent as 0.
        data[0] = (byte)(type == 1 ? 1 : 0);
        offset = 1;
        System.arraycopy(bytesLeft, 0, data, offset, bytesLeft.length);
        offset += bytesLeft.length;
        System.arraycopy(bytesTop, 0, data, offset, bytesTop.length);
        offset += bytesTop.length;
        System.arraycopy(bytesWidth, 0, data, offset, bytesWidth.length);
        offset += bytesWidth.length;
        System.arraycopy(bytesHeight, 0, data, offset, bytesHeight.length);
        offset += bytesHeight.length;

        // Packet count is the ceiling of length/1024: 2500 bytes give 3, exactly 1024 give 1, and
        // an empty image still gives 1 packet, which carries only the name. The count is a single
        // byte, so more than 255 packets wrap around.
        int packetLen = (imgData.length - 1)/pkgSize + 1;
        data[offset++] = (byte)packetLen;

        rxData = new byte[16];

        LogUtils.debug("总包数：{} offset:{}", packetLen, offset);

        // Marks where the packet number goes; each pass rewinds to it, so the header bytes before
        // it are written once and reused by every frame.
        int pkgDataOff = offset;
        int imgOff = 0;
        int packagId = 0x01;

        while (packagId <= packetLen) {
            offset = pkgDataOff;
            data[offset++] = (byte)packagId;
            if (packagId == 1) {
                byte[] bytesImgName = new byte[20];
                // The name is copied into a zero-filled 20-byte field, so its UTF-8 form must not
                // exceed 20 bytes.
                byte[] imgName = imgNameEnum.getImgName().getBytes(StandardCharsets.UTF_8);
                System.arraycopy(imgName, 0, bytesImgName, 0, imgName.length);
                // An image over 1024 bytes has its first chunk cut at 1024 and imgOff advanced; a
                // smaller one goes out whole in this first packet.
                if (imgData.length > 1024) {
                    byte[] packetUnit = new byte[bytesImgName.length + 1024];
                    System.arraycopy(bytesImgName, 0, packetUnit, 0, bytesImgName.length);
                    imgOff += 1024;
                    System.arraycopy(imgData, 0, packetUnit, bytesImgName.length, 1024);
                    System.arraycopy(packetUnit, 0, data, offset, packetUnit.length);
                    offset += packetUnit.length;
                } else {
                    byte[] packetUnit = new byte[bytesImgName.length + imgData.length];
                    System.arraycopy(bytesImgName, 0, packetUnit, 0, bytesImgName.length);
                    System.arraycopy(imgData, 0, packetUnit, bytesImgName.length, imgData.length);
                    System.arraycopy(packetUnit, 0, data, offset, packetUnit.length);
                    offset += packetUnit.length;
                }
            } else {
                // Later packets carry the remaining bytes, at most 1024: for 2500 bytes, packet 2
                // sends bytes 1024 to 2047 and packet 3 the last 452. imgOff only moves after a
                // full chunk, since a partial chunk is always the last.
                int imgDataLen = imgData.length - imgOff;
                if (imgDataLen > 1024) {
                    System.arraycopy(imgData, imgOff, data, offset, 1024);
                    imgOff += 1024;
                    offset += 1024;
                } else {
                    System.arraycopy(imgData, imgOff, data, offset, imgDataLen);
                    offset += imgDataLen;
                }
            }
            int ret = mPinPadFrame.sendExtendFrameData((byte)0x15, (byte)0xDB, (byte)0xB5, Arrays.copyOf(data, offset));
            if (ret != 0) {
                LogUtils.debug("loadDotMatrixImage send err {}", ret);
                return -1;
            }
            ret = mPinPadFrame.receiveFrameData(rxData, 3000);
            LogUtils.debug("接收数据：{}", ret);
            if (ret <= 0) {
                LogUtils.error("receive data error");
                return ret;
            } else {
                byte[] temp = new byte[ret];
                System.arraycopy(rxData, 0, temp, 0, ret);
                LogUtils.debug("showImage return data:{}", ByteUtils.byteArray2HexString(temp));
                // A second response byte of 0x00 or 0xAA lets the next packet go; any other value
                // returns -1.
                if (rxData[1] == 0x00 || rxData[1] == (byte)0xAA) {//接收下一包
                    ;
                } else {
                    return -1;
                }
            }

            // A 20 ms pause between packets; an interrupt is only logged and the upload goes on,
            // and catching InterruptedException clears the thread's interrupt flag.
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                LogUtils.error("sleep 20ms", e);
            }

            packagId++;
        }

        // Reached only once every packet has been accepted; the early returns above skip the clear
        // and close.
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();

        return 0;
    }

    @Override
    public int showDotMatrixImage(int left, int top, int width, int height, DotMatrixImgNameEnum imgNameEnum) {
        byte[] data = new byte[256];
        byte[] rxData;

        if (left < 0 || top < 0 || width < 0 || height < 0 || imgNameEnum == null) {
            return -2;
        }

        int offset;
        byte[] bytesLeft = ByteUtils.intToBytes2(left);
        byte[] bytesTop = ByteUtils.intToBytes2(top);
        byte[] bytesWidth = ByteUtils.intToBytes2(width);
        byte[] bytesHeight = ByteUtils.intToBytes2(height);

        data[0] = (byte)0xB7;
        offset = 1;
        System.arraycopy(bytesLeft, 0, data, offset, bytesLeft.length);
        offset += bytesLeft.length;
        System.arraycopy(bytesTop, 0, data, offset, bytesTop.length);
        offset += bytesTop.length;
        System.arraycopy(bytesWidth, 0, data, offset, bytesWidth.length);
        offset += bytesWidth.length;
        System.arraycopy(bytesHeight, 0, data, offset, bytesHeight.length);
        offset += bytesHeight.length;

        byte[] bytesImgName = new byte[20];
        byte[] imgName = imgNameEnum.getImgName().getBytes(StandardCharsets.UTF_8);
        System.arraycopy(imgName, 0, bytesImgName, 0, imgName.length);

        System.arraycopy(bytesImgName, 0, data, offset, bytesImgName.length);
        offset += bytesImgName.length;

        rxData = new byte[16];

        int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDB, Arrays.copyOf(data, offset));
        if (ret != 0) {
            LogUtils.debug("pinPadDisp err {}", ret);
            return -1;
        }
        ret = mPinPadFrame.receiveFrameData(rxData, 10000);
        LogUtils.debug("接收数据：{}", ret);
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();
        if(ret > 0) {
            byte[] temp = new byte[ret];
            System.arraycopy(rxData, 0, temp, 0, ret);
            LogUtils.debug("showImage return data:{}", ByteUtils.byteArray2HexString(temp));
            if (rxData[1] == 0x00) {
                return 0;
            } else {
                return -1;
            }
        } else {
            LogUtils.error("receive data error");
        }
        return ret;
    }

    @Override
    public int lcdShowImage(int left, int top, int width, int height, String filePath) {
        byte[] data = new byte[256];
        byte[] rxData;

        if (left < 0 || top < 0 || width < 0 || height < 0 || TextUtils.isEmpty(filePath)) {
            return -2;
        }

        int offset;
        byte[] bytesLeft = ByteUtils.intToBytes2(left);
        byte[] bytesTop = ByteUtils.intToBytes2(top);
        byte[] bytesWidth = ByteUtils.intToBytes2(width);
        byte[] bytesHeight = ByteUtils.intToBytes2(height);

        data[0] = (byte)0xA1;
        offset = 1;
        System.arraycopy(bytesLeft, 0, data, offset, bytesLeft.length);
        offset += bytesLeft.length;
        System.arraycopy(bytesTop, 0, data, offset, bytesTop.length);
        offset += bytesTop.length;
        System.arraycopy(bytesWidth, 0, data, offset, bytesWidth.length);
        offset += bytesWidth.length;
        System.arraycopy(bytesHeight, 0, data, offset, bytesHeight.length);
        offset += bytesHeight.length;

        byte[] bytesImgPath = filePath.getBytes();
        System.arraycopy(bytesImgPath, 0, data, offset, bytesImgPath.length);
        offset += bytesImgPath.length;

        data[offset++] = 0x0;

        rxData = new byte[16];

        int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDB, Arrays.copyOf(data, offset));
        if (ret != 0) {
            LogUtils.debug("pinPadDisp err {}", ret);
            return -1;
        }
        ret = mPinPadFrame.receiveAckFrame(3000);//3s
        if (ret != 0) {
            LogUtils.debug("Ack err ");
            return -1;
        }

        ret = mPinPadFrame.receiveFrameData(rxData, 10000);
        LogUtils.debug("接收数据：{}", ret);
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();
        if(ret > 0) {
            byte[] temp = new byte[ret];
            System.arraycopy(rxData, 0, temp, 0, ret);
            LogUtils.debug("showImage return data:{}", ByteUtils.byteArray2HexString(temp));
            if (rxData[1] == 0x00) {
                return 0;
            } else {
                return -1;
            }
        } else {
            LogUtils.error("receive data error");
        }
        return ret;
    }

    @Override
    public void lcdClean() {
        byte[] data = new byte[128];
        byte[] rxData = new byte[16];

        data[0] = (byte)0xB0;//clear screen
        data[1] = (byte)0xFF;
        int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDB, Arrays.copyOf(data, 2));
        if (ret != 0) {
            LogUtils.debug("lcdClean err {}", ret);
        }

        ret = mPinPadFrame.receiveAckFrame(500);
        LogUtils.debug("receive ack ret:{}", ret);
        if (ret != 0) {
            LogUtils.debug("Ack err ");
        }

        ret = mPinPadFrame.receiveFrameData(rxData, 1000);
        LogUtils.debug("接收数据：{}", ret);
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();
        if(ret > 0) {
            byte[] temp = new byte[ret];
            System.arraycopy(rxData, 0, temp, 0, ret);
            LogUtils.debug("lcdClean return data:{}", ByteUtils.byteArray2HexString(temp));
        } else {
            LogUtils.error("lcdClean receive data error");
        }
    }

    @Override
    public synchronized int setLedLight(boolean isBlue, boolean isYellow, boolean isGreen, boolean isRed) {
        LogUtils.debug("blue:{} yellow:{} green:{} red:{}", isBlue,isYellow, isGreen, isRed);

        byte[] data = new byte[128];
        byte[] rxData = new byte[16];

        data[0] = (byte)0x69;
        data[1] = (byte)(isBlue ? 1 : 0);
        data[2] = (byte)(isYellow ? 1 : 0);
        data[3] = (byte)(isGreen ? 1 : 0);
        data[4] = (byte)(isRed ? 1 : 0);

        int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDB, Arrays.copyOf(data, 5));
        if (ret != 0) {
            LogUtils.debug("setLed err {}", ret);
            return -1;
        }

        ret = mPinPadFrame.receiveFrameData(rxData, 500);
        LogUtils.debug("ret：{}", ret);
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();
        if(ret > 0) {
            byte[] temp = new byte[ret];
            System.arraycopy(rxData, 0, temp, 0, ret);
            LogUtils.debug("setLed response data:{}", ByteUtils.byteArray2HexString(temp));
            return 0;
        }
        return ret;
    }

    @Override
    public synchronized void beep(boolean success) {
        byte[] data = new byte[128];
        byte[] rxData = new byte[16];

        data[0] = (byte)0x01;
        data[1] = (byte)0x10;
        data[2] = (byte)0x10;
        data[3] = (byte)0x12;
        data[4] = (byte)0x01;
        data[5] = (byte)0x01;

        if (success) {
            data[6] = (byte) 0x21;
        } else {
            data[6] = (byte) 0x22;
        }

        int ret = mPinPadFrame.sendFrameData((byte)0x15, (byte)0xDC, Arrays.copyOf(data, 7));
        if (ret != 0) {
            LogUtils.debug("pinPadDisp err {}", ret);
        }

        ret = mPinPadFrame.receiveAckFrame(500);
        LogUtils.debug("receive ack ret:{}", ret);
        if (ret != 0) {
            LogUtils.debug("Ack err ");
        }

        ret = mPinPadFrame.receiveFrameData(rxData, 500);
        LogUtils.debug("ret：{}", ret);
        if(ret > 0) {
            byte[] temp = new byte[ret];
            System.arraycopy(rxData, 0, temp, 0, ret);
            LogUtils.debug("setLed response data:{}", ByteUtils.byteArray2HexString(temp));
        }
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();
    }

    @Override
    public ExtPinPadInfoEntity getExtPinPadInfo() {
        byte[] data = new byte[128];
        byte[] rxData = new byte[128];

        data[0] = (byte)0x01;
        data[1] = (byte)0x10;
        data[2] = (byte)0x10;
        data[3] = (byte)0x18;
        data[4] = (byte)0x0;

        int ret = mPinPadFrame.sendFrameData((byte)0x15, (byte)0xDC, Arrays.copyOf(data, 5));
        if (ret != 0) {
            LogUtils.debug("pinPadDisp err {}", ret);
        }

        ret = mPinPadFrame.receiveAckFrame(500);
        LogUtils.debug("receive ack ret:{}", ret);
        if (ret != 0) {
            LogUtils.debug("Ack err ");
        }

        ret = mPinPadFrame.receiveFrameData(rxData, 10000);
        LogUtils.debug("ret：{}", ret);
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();
        if(ret > 0) {
            byte[] temp = new byte[ret];
            System.arraycopy(rxData, 0, temp, 0, ret);
            LogUtils.debug("DeviceInfo response data:{}", ByteUtils.byteArray2HexString(temp));
            if (ret > 4) {
                Map<Byte, String> map = parseTlvData(Arrays.copyOfRange(rxData, 4, ret));
                for (Byte tag:map.keySet()) {
                    String value = map.get(tag);
                    LogUtils.debug("key:{} value:{}", ByteUtils.byteArray2HexString(new byte[]{tag}), value);
                }

                ExtPinPadInfoEntity extPinPadInfoEntity = new ExtPinPadInfoEntity();
                extPinPadInfoEntity.setBootVersion(map.get((byte)0X00));
                extPinPadInfoEntity.setCoreVersion(map.get((byte)0X01));
                extPinPadInfoEntity.setAppVersion(map.get((byte)0X03));
                extPinPadInfoEntity.setHardwareVersion(map.get((byte)0X06));
                return extPinPadInfoEntity;
            }
        }

        return null;
    }

    @Override
    public String inputAmount(int lineNo, int decimalPosition, LcdDisplayModeEnum lcdModeEnum, LcdAlignEnum alignEnum, int timeout) {
        byte[] data = new byte[128];
        byte[] rxData;

        if (lineNo < 1 || decimalPosition < 0) {
            LogUtils.error("Parameter invalid");
            return "";
        }

        data[0] = (byte)0xB2;

        int offset = 1;

        data[offset++] =(byte) (lineNo - 1);
        data[offset++] = (byte)decimalPosition;

        // Each bound is a twelve-digit hex string, so it yields six bytes and the payload grows to
        // 16 bytes.
        byte[] bytesMinAmount = ByteUtils.hexString2ByteArray("000000000000");
        System.arraycopy(bytesMinAmount, 0, data, offset, bytesMinAmount.length);
        offset += bytesMinAmount.length;

        byte[] bytesMaxAmount = ByteUtils.hexString2ByteArray("999999999999");
        System.arraycopy(bytesMaxAmount, 0, data, offset, bytesMaxAmount.length);
        offset += bytesMaxAmount.length;

        int align;
        // Same alignment codes as lcdShowText.
        if (lcdModeEnum == null || lcdModeEnum == LcdDisplayModeEnum.POSITIVE) {
            switch(alignEnum) {
                case LEFT:
                    align = 4;
                    break;
                case RIGHT:
                    align = 16;
                    break;
                default:
                    align = 8;
                    break;
            }
        } else {
            switch(alignEnum) {
                case LEFT:
                    align = 5;
                    break;
                case RIGHT:
                    align = 17;
                    break;
                default:
                    align = 9;
                    break;
            }
        }
        data[offset++] = (byte) align;

        rxData = new byte[16];

        int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDB, Arrays.copyOf(data, offset));
        if (ret != 0) {
            LogUtils.debug("inputAmount err {}", ret);
            return "";
        }
        // timeout is in seconds and is scaled to the millisecond wait; it is not range-checked in
        // this overload.
        ret = mPinPadFrame.receiveFrameData(rxData, timeout*1000);
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();
        if(ret > 0) {
            byte[] temp = new byte[ret];
            System.arraycopy(rxData, 0, temp, 0, ret);
            LogUtils.debug("amount:{}", ByteUtils.byteArray2HexString(temp));
            return ByteUtils.byteArray2HexString(temp);
        } else {
            LogUtils.error("receive data error");
        }
        return "";
    }

    @Override
    public void inputAmount(int line, int decimalDigit, LcdAlignEnum alignEnum, int timeout, OnExtPinPadInputAmountListener listener) {
        LogUtils.debug("inputAmount line:{} decimalDigit:{} timeout:{}", line, decimalDigit, timeout);
        if(listener == null) {
            LogUtils.error("OnExtPinPadInputAmountListener is null");
            return;
        }
        ExecutorFactory.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                byte[] data = new byte[128];
                byte[] rxData;

                if (line < 1 || decimalDigit < 0 || timeout < 0) {
                    LogUtils.error("Parameter invalid");
                    listener.onInputAmountResult(-2, "");
                    return;
                }

                data[0] = (byte)0xB2;

                int offset = 1;

                data[offset++] =(byte) (line - 1);
                data[offset++] = (byte)decimalDigit;

                byte[] bytesMinAmount = ByteUtils.hexString2ByteArray("000000000000");
                System.arraycopy(bytesMinAmount, 0, data, offset, bytesMinAmount.length);
                offset += bytesMinAmount.length;

                byte[] bytesMaxAmount = ByteUtils.hexString2ByteArray("999999999999");
                System.arraycopy(bytesMaxAmount, 0, data, offset, bytesMaxAmount.length);
                offset += bytesMaxAmount.length;

                int align;
                // Only the normal-display codes are used (LEFT 4, RIGHT 16, else 8); a null
                // alignEnum throws inside the task.
                switch(alignEnum) {
                    case LEFT:
                        align = 4;
                        break;
                    case RIGHT:
                        align = 16;
                        break;
                    default:
                        align = 8;
                        break;
                }
                data[offset++] = (byte) align;

                rxData = new byte[16];

                int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDB, Arrays.copyOf(data, offset));
                if (ret != 0) {
                    LogUtils.error("inputAmount sendData error:{}", ret);
                    listener.onInputAmountResult(-4002, "");
                    return;
                }
                ret = mPinPadFrame.receiveFrameData(rxData, timeout*1000);
                CommInterface commInterface = mCommInterface;
                commInterface.commClearBuffer();
                commInterface.commClose();
                if(ret > 0) {
                    byte[] temp = new byte[ret];
                    System.arraycopy(rxData, 0, temp, 0, ret);
                    LogUtils.debug("amount:{}", ByteUtils.byteArray2HexString(temp));
                    listener.onInputAmountResult(0, ByteUtils.byteArray2HexString(temp));
                } else {
                    LogUtils.error("receive data error:{}", ret);
                    if (ret == -3) {
                        listener.onInputAmountResult(-3, "");
                    } else {
                        listener.onInputAmountResult(-1, "");
                    }
                }
            }
        });
    }

    @Override
    public int extPinPadKeyEcho(byte[] keyCodes, int timeout) {
        byte[] data = new byte[128];
        byte[] rxData;

        data[0] = (byte)0xB3;

        data[1] =(byte) keyCodes.length;

        int offset = 2;

        System.arraycopy(keyCodes, 0, data, offset, keyCodes.length);
        offset += keyCodes.length;

        rxData = new byte[16];

        int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDB, Arrays.copyOf(data, offset));
        if (ret != 0) {
            LogUtils.debug("pinPadKeyCallBack err {}", ret);
            return -1;
        }
        ret = mPinPadFrame.receiveFrameData(rxData, timeout*1000);
        LogUtils.debug("receive data ret:{}", ret);
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();
        if(ret > 0) {
            byte[] temp = new byte[ret];
            System.arraycopy(rxData, 0, temp, 0, ret);
            LogUtils.debug("key echo receive data:{}", ByteUtils.byteArray2HexString(temp));
            return rxData[0];
        }

        return ret;
    }

    @Override
    public void extPinPadKeyEcho(byte[] keyCodes, int timeout, OnExtPinPadKeyEchoListener listener) {
        LogUtils.debug("extPinPadKeyEcho keyCodes:{} timeout:{}", ByteUtils.byteArray2HexString(keyCodes), timeout);
        if(listener == null) {
            LogUtils.error("OnExtPinPadKeyEchoListener is null");
            return;
        }
        ExecutorFactory.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                byte[] data = new byte[128];
                byte[] rxData;

                if (keyCodes == null || keyCodes.length == 0 || timeout < 0) {
                    listener.onKeyEchoResult(-2, (byte)-1);
                    return;
                }

                data[0] = (byte)0xB3;

                data[1] =(byte) keyCodes.length;

                int offset = 2;

                System.arraycopy(keyCodes, 0, data, offset, keyCodes.length);
                offset += keyCodes.length;

                rxData = new byte[16];

                int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDB, Arrays.copyOf(data, offset));
                if (ret != 0) {
                    LogUtils.debug("pinPadKeyCallBack err {}", ret);
                    listener.onKeyEchoResult(-4002, (byte)-1);
                    return;
                }
                ret = mPinPadFrame.receiveFrameData(rxData, timeout*1000);
                LogUtils.debug("receive data ret:{}", ret);
                CommInterface commInterface = mCommInterface;
                commInterface.commClearBuffer();
                commInterface.commClose();
                if(ret > 0) {
                    byte[] temp = new byte[ret];
                    System.arraycopy(rxData, 0, temp, 0, ret);
                    LogUtils.debug("key echo receive data:{}", ByteUtils.byteArray2HexString(temp));
                    listener.onKeyEchoResult(0, rxData[0]);
                } else {
                    if (ret == -3) {
                        listener.onKeyEchoResult(-3, (byte)-1);
                    } else {
                        listener.onKeyEchoResult(-1, (byte)-1);
                    }
                }
            }
        });
    }

    @Override
    public int extPinPadChangeMode(boolean isRequest) {
        byte[] data = new byte[128];
        byte[] rxData;
        data[0] = (byte)0xB1;
        data[1] = (byte)(isRequest ? 0x03 : 0X00);

        int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDB, Arrays.copyOf(data, 2));
        if (ret != 0) {
            LogUtils.debug("extPinPadChangeMode err {}", ret);
            return -1;
        }

        ret = mPinPadFrame.receiveAckFrame(500);
        if (ret != 0) {
            LogUtils.debug("Ack err ");
            return -1;
        }

        rxData = new byte[16];
        ret = mPinPadFrame.receiveFrameData(rxData, 3000);
        LogUtils.debug("ret：{}", ret);
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();
        if(ret > 0) {
            byte[] temp = new byte[ret];
            System.arraycopy(rxData, 0, temp, 0, ret);
            LogUtils.debug("extPinPadChangeMode response data:{}", ByteUtils.byteArray2HexString(temp));
            if (rxData[1] == 0x00) {
                return 0;
            } else {
                return -1;
            }
        }

        return ret;
    }

    @Override
    public int inputOfflinePin(final int minLen, final int maxLen, int timeout, final OnPinPadInputListener listener) {
        LogUtils.debug("External PinPad inputOfflinePin minLen:{} maxLen:{}", minLen, maxLen);
        if (maxLen > 12 || timeout < 0) {
            LogUtils.error("param error");
            return -2;
        }

        if(listener == null) {
            LogUtils.error("param error");
            return -2;
        }

        // Final so the callback can hand the very bytes sent to the pad to both EMV kernels,
        // together with the returned cipher.
        final byte[] random = new byte[8];
        SecureRandom rand = new SecureRandom();
        for (int i = 0; i < random.length; i++) {
            random[i] = (byte) rand.nextInt(0xFF);
        }
        //随机数数组
        LogUtils.debug("random:{}", ByteUtils.byteArray2HexString(random));

        OnFrameListener onFrameListener = new OnFrameListener() {
            @Override
            public void onCommResult(int resultCode, byte[] resultData) {
                // On a frame error the pad is first sent back to its main screen, then the
                // listener gets the error code.
                if (resultCode != 0) {
                    backToMainScreen();
                    listener.onInputResult(resultCode, null);
                    return;
                }
                if (resultData != null) {
                    // Status 0x00 means no PIN was entered (-7003), 0x01 means success, and any
                    // other status gives -7011.
                    switch (resultData[0]) {
                        case 0X00://NoPinInput
                            LogUtils.debug("PinPad_No_Pin_Input");
                            listener.onInputResult(-7003, null);
                            break;
                        case 0X01://PinInputOK
                            LogUtils.debug("PinPad_Input OK");
                            LogUtils.debug("rand:{}, data:{}", ByteUtils.byteArray2HexString(random),
                                    ByteUtils.byteArray2HexString(resultData));
                            // A response longer than 16 bytes yields a 16-byte cipher from bytes 1
                            // to 16, a shorter one 8 bytes from bytes 1 to 8; the same block is
                            // stored in EmvCore and EmvL2 before the listener is called.
                            if (resultData.length > 16) {
                                EmvCore.getInstance().setEmvOfflineCipher(random,
                                        Arrays.copyOfRange(resultData, 1, 17));
                                EmvL2.getInstance().setEmvOfflineCipher(random,
                                        Arrays.copyOfRange(resultData, 1, 17));
                                listener.onInputResult(0, Arrays.copyOfRange(resultData, 1, 17));
                            } else {
                                EmvCore.getInstance().setEmvOfflineCipher(random,
                                        Arrays.copyOfRange(resultData, 1, 9));
                                EmvL2.getInstance().setEmvOfflineCipher(random,
                                        Arrays.copyOfRange(resultData, 1, 9));
                                listener.onInputResult(0, Arrays.copyOfRange(resultData, 1, 9));
                            }
                            break;
                        default:
                            LogUtils.debug("PinPad_ Other");
                            listener.onInputResult(-7011, null);
                            break;
                    }
                }
            }
        };

        // The random bytes go out with a null listener and the wait value 1000; a non-zero result
        // returns before the PIN request is sent.
        int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0x8B, random, null, 1000);
        LogUtils.debug("send data ret:{}", ret);

        if (ret != 0) {
            return ret;
        }

        byte[] pinbuff = {(byte) maxLen, (byte) 0x55};
        ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xE9, pinbuff, timeout, onFrameListener);
        LogUtils.debug("inputOfflinePin ret:{}", ret);

        return ret;
    }

    @Override
    public int dukptInjectKey(int keyIndex, DukptAlgorithmModeEnum algorithmMode, DukptAESGenerateKeyTypeEnum aesKeyType, DukptKeyTypeEnum keyType, byte[] key, byte[] kcv) {
        LogUtils.debug("dukptInjectKey keyIndex:{} algType:{} keyType:{} dukptType:{}", keyIndex, algorithmMode, aesKeyType, keyType);
        byte[] data = new byte[128];
        byte[] rxData;

        int offset = 0;
        if (algorithmMode == null || aesKeyType == null || keyType == null) {
            return -2;
        }

        data[offset++] = (byte)0xA7;
        data[offset++] = 0X00;
        // The algorithm byte is the enum ordinal, so the declaration order of
        // DukptAlgorithmModeEnum is part of the wire format here and in the other DUKPT commands.
        data[offset++] = (byte)algorithmMode.ordinal();
        data[offset++] = (byte)aesKeyType.getValue();
        data[offset++] = (byte)(keyType == DukptKeyTypeEnum.IPEK ? 0X01 : 0X02);
        // Indexes are split into groups of ten: 0 to 9 go out as group 0 with the index, 10 and
        // above as group 1 with index-10, so 13 becomes 01 03. The other DUKPT commands use the
        // same split.
        if (keyIndex < 10) {
            data[offset++] = 0X00;
            data[offset++] = (byte)keyIndex;
        } else {
            data[offset++] = 0X01;
            data[offset++] = (byte)(keyIndex - 10);
        }

        // key and kcv must be non-null, each length must fit one byte, and together they must fit
        // the 128-byte buffer after the nine leading bytes.
        data[offset++] = (byte)key.length;
        System.arraycopy(key, 0, data, offset, key.length);
        offset += key.length;

        data[offset++] = (byte)kcv.length;
        System.arraycopy(kcv, 0, data, offset, kcv.length);
        offset += kcv.length;

        rxData = new byte[16];

        int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDD, Arrays.copyOf(data, offset));
        if (ret != 0) {
            LogUtils.debug("dukptInjectKey err: {}", ret);
            return -1;
        }
        ret = mPinPadFrame.receiveFrameData(rxData, 10000);
        LogUtils.debug("receiveFrameData ret:{}", ret);
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();
        if(ret > 0) {
            String txt = ByteUtils.byteArray2HexString(Arrays.copyOf(rxData, ret));
            LogUtils.debug("注入DUKPT返回:{}", txt);
            if (rxData[0] == 0x00) {
                return 0;
            } else {
                return -1;
            }
        } else {
            return ret;
        }
    }

    @Override
    public byte[] dukptGetKsn(int keyIndex, DukptAlgorithmModeEnum algorithmMode) {
        LogUtils.debug("dukptGetKsn keyIndex:{} algType:{} ", keyIndex, algorithmMode);
        byte[] data = new byte[128];
        byte[] rxData;

        int offset = 0;
        if (algorithmMode == null || keyIndex < 0) {
            LogUtils.error("Parameters invalid");
            return null;
        }

        data[offset++] = (byte)0xA8;
        data[offset++] = 0X00;
        data[offset++] = (byte)algorithmMode.ordinal();

        if (keyIndex < 10) {
            data[offset++] = 0X00;
            data[offset++] = (byte)keyIndex;
        } else {
            data[offset++] = 0X01;
            data[offset++] = (byte)(keyIndex -10);
        }

        int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDD, Arrays.copyOf(data, offset));
        if (ret != 0) {
            LogUtils.debug("dukptGetKsn err {}", ret);
            return null;
        }

        rxData = new byte[32];

        ret = mPinPadFrame.receiveFrameData(rxData, 10000);
        LogUtils.debug("receiveFrameData ret:{}", ret);
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();
        if(ret > 0) {
            String txt = ByteUtils.byteArray2HexString(Arrays.copyOf(rxData, ret));
            LogUtils.debug("dukptGetKsn返回数据:{}", txt);
            byte[] rx = Arrays.copyOf(rxData, ret);
            if (rx[0] == 0x00) {
                byte[] retKsn = new byte[rx[1]];
                System.arraycopy(rxData, 2, retKsn, 0, retKsn.length);
                return retKsn;
            }
        }

        return null;
    }

    @Override
    public int dukptIncreaseKsn(int keyIndex, DukptAlgorithmModeEnum algorithmMode) {
        LogUtils.debug("dukptIncreaseKsn keyIndex:{} algType:{}", keyIndex, algorithmMode);
        byte[] data = new byte[128];
        byte[] rxData;

        int offset = 0;
        if (algorithmMode == null || keyIndex < 0 || keyIndex > 19) {
            return -2;
        }

        data[offset++] = (byte)0xA9;
        data[offset++] = 0X00;
        data[offset++] = (byte)algorithmMode.ordinal();

        if (keyIndex < 10) {
            data[offset++] = 0X00;
            data[offset++] = (byte)keyIndex;
        } else {
            data[offset++] = 0X01;
            data[offset++] = (byte)(keyIndex - 10);
        }

        data[offset++] = 0x01;
        rxData = new byte[16];

        int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDD, Arrays.copyOf(data, offset));
        if (ret != 0) {
            LogUtils.debug("dukptIncreaseKsn err {}", ret);
            return -1;
        }
        ret = mPinPadFrame.receiveFrameData(rxData, 10000);
        LogUtils.debug("receiveFrameData ret:{}", ret);
        CommInterface commInterface = mCommInterface;
        commInterface.commClearBuffer();
        commInterface.commClose();
        if(ret > 0) {
            String txt = ByteUtils.byteArray2HexString(Arrays.copyOf(rxData, ret));
            LogUtils.debug("dukptIncreaseKsn结果:{}", txt);
            if (rxData[0] == 0x00) {
                return 0;
            } else {
                return -1;
            }
        } else {
            return ret;
        }
    }

    @Override
    public int dukptInputPin(final int keyIndex, final DukptAlgorithmModeEnum algType, final DukptAESGenerateKeyTypeEnum keyType,
                             final PinAlgorithmModeEnum pinFormat,  final String cardNumber, final int minLen, final int maxLen,
                             final int timeout, final OnExtPinPadInputPinListener listener) {
        LogUtils.debug("dukptInputPin keyIndex:{} algType:{} keyType:{} pinFormat:{} cardNumber:{}", keyIndex, algType, keyType, pinFormat, cardNumber);
        if (algType == null || keyType == null || pinFormat == null || TextUtils.isEmpty(cardNumber) || minLen > maxLen) {
            return -2;
        }
        ExecutorFactory.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                byte[] data = new byte[128];
                byte[] rxData;

                int offset = 0;

                // Payload: [0xAA, 0, algorithm ordinal, key type value, PIN format ordinal, 1,
                // group, slot, 0, card length, card number, minLen, maxLen, timeout], with the
                // timeout cut to one byte.
                data[offset++] = (byte)0xAA;
                data[offset++] = 0X00;
                data[offset++] = (byte)algType.ordinal();
                data[offset++] = (byte)keyType.getValue();
                data[offset++] = (byte)pinFormat.ordinal();
                data[offset++] = 0X01;
                if (keyIndex < 10) {
                    data[offset++] = 0X00;
                    data[offset++] = (byte)keyIndex;
                } else {
                    data[offset++] = 0X01;
                    data[offset++] = (byte)(keyIndex - 10);
                }

                data[offset++] = 0X00;
                // The length byte counts characters while the bytes come from getBytes(), so the
                // two only match for single-byte characters such as digits.
                data[offset++] = (byte)cardNumber.length();
                System.arraycopy(cardNumber.getBytes(), 0, data, offset, cardNumber.length());
                offset += cardNumber.length();

                data[offset++] = (byte) minLen;
                data[offset++] = (byte) maxLen;

                data[offset++] = (byte) timeout;

                rxData = new byte[32];

                // Stale bytes are dropped before the send, so the ack and response read below
                // belong to this request.
                mCommInterface.commClearBuffer();

                int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDD, Arrays.copyOf(data, offset));
                if (ret != 0) {
                    LogUtils.debug("dukptInputPin err: {}", ret);
                    listener.onInputPinResult(-1, null);
                    return;
                }

                // The ack must come within 3000 ms; the PIN response is then awaited for timeout
                // seconds.
                ret = mPinPadFrame.receiveAckFrame(3000);
                if (ret != 0) {
                    listener.onInputPinResult(-1, null);
                    return;
                }

                ret = mPinPadFrame.receiveFrameData(rxData, timeout*1000);
                LogUtils.debug("receiveFrameData ret:{}", ret);
                if(ret > 0) {
                    String txt = ByteUtils.byteArray2HexString(Arrays.copyOf(rxData, ret));
                    LogUtils.debug("dukptInputPin 返回数据:{}", txt);
                    byte[] resultData = Arrays.copyOf(rxData, ret);
                    // Status 0 with nothing else means no PIN (-7003); otherwise byte 1 gives the
                    // block length and the block starts at byte 2. Another status gives -1, and a
                    // failed receive gives -3 when the call returned -3, else -1.
                    if (resultData[0] == 0x00) {
                        if (resultData.length == 1) {
                            listener.onInputPinResult(-7003, null);
                        } else {
                            byte[] encrypedResult = new byte[resultData[1]];
                            System.arraycopy(resultData, 2, encrypedResult, 0, encrypedResult.length);
                            listener.onInputPinResult(0, encrypedResult);
                        }
                    } else {
                        listener.onInputPinResult(-1, null);
                    }
                } else {
                    listener.onInputPinResult(ret == -3 ? -3 : -1, null);
                }
                mCommInterface.commClearBuffer();
                mCommInterface.commClose();
            }
        });

        return 0;
    }

    @Override
    public int dukptInputPin(final int keyIndex, final int algType, final int keyType, final int pinFormat,  final String cardNumber, int minLen,
                             int maxLen, final int timeout, LcdAlignEnum lcdAlignEnum, int line, byte[] content, final OnExtPinPadInputPinListener listener) {
        LogUtils.debug("dukptInputPin keyIndex:{} algType:{} keyType:{} pinFormat:{} cardNumber:{}", keyIndex, algType, keyType, pinFormat, cardNumber);
        if (algType < 0 || algType > 2 || keyType < 0 || keyType > 4|| pinFormat < 0 || TextUtils.isEmpty(cardNumber) || minLen > maxLen || content == null) {
            return -2;
        }

        LogUtils.debug("dukptInputPin LcdAlignEnum:{} line:{} content:{}", lcdAlignEnum,line, new String(content));

        ExecutorFactory.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                byte[] data = new byte[256];
                byte[] rxData;

                int offset = 0;

                data[offset++] = (byte)0xAD;
                data[offset++] = 0X00;
                data[offset++] = (byte)algType;
                data[offset++] = (byte)keyType;
                data[offset++] = (byte)pinFormat;
                data[offset++] = 0X01;
                if (keyIndex < 10) {
                    data[offset++] = 0X00;
                    data[offset++] = (byte)keyIndex;
                } else {
                    data[offset++] = 0X01;
                    data[offset++] = (byte)(keyIndex - 10);
                }

                data[offset++] = 0X00;
                data[offset++] = (byte)cardNumber.length();
                System.arraycopy(cardNumber.getBytes(), 0, data, offset, cardNumber.length());
                offset += cardNumber.length();

                data[offset++] = (byte) minLen;
                data[offset++] = (byte) maxLen;

                data[offset++] = (byte) timeout;

                // LEFT sends 0, CENTER 1, and anything else, RIGHT or null included, sends 2.
                data[offset++] = (byte) (lcdAlignEnum == LcdAlignEnum.LEFT ? 0 : (lcdAlignEnum == LcdAlignEnum.CENTER ? 1 : 2));
                data[offset++] = (byte) (line - 1);
                // content is limited by its one-byte length and by the 256-byte buffer.
                data[offset++] = (byte) content.length;
                System.arraycopy(content, 0, data, offset, content.length);
                offset += content.length;

                mCommInterface.commClearBuffer();

                int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDD, Arrays.copyOf(data, offset));
                if (ret != 0) {
                    LogUtils.debug("dukptInputPin err: {}", ret);
                    listener.onInputPinResult(-1, null);
                    return;
                }

                ret = mPinPadFrame.receiveAckFrame(3000);
                if (ret != 0) {
                    listener.onInputPinResult(-1, null);
                    return;
                }

                rxData = new byte[32];

                ret = mPinPadFrame.receiveFrameData(rxData, timeout*1000);
                LogUtils.debug("receiveFrameData ret:{}", ret);
                if(ret > 0) {
                    String txt = ByteUtils.byteArray2HexString(Arrays.copyOf(rxData, ret));
                    LogUtils.debug("InputPin return data:{}", txt);
                    byte[] resultData = Arrays.copyOf(rxData, ret);
                    if (resultData[0] == 0x00) {
                        if (resultData.length == 1) {
                            listener.onInputPinResult(-7003, null);
                        } else {
                            byte[] encrypedResult = new byte[resultData[1]];
                            System.arraycopy(resultData, 2, encrypedResult, 0, encrypedResult.length);
                            listener.onInputPinResult(0, encrypedResult);
                        }
                    } else {
                        listener.onInputPinResult(-1, null);
                    }
                } else {
                    listener.onInputPinResult(ret == -3 ? -3 : -1, null);
                }
                mCommInterface.commClearBuffer();
                mCommInterface.commClose();
            }
        });

        return 0;
    }

    @Override
    public byte[] dukptCalcMac(int keyIndex, DukptAlgorithmModeEnum algorithmModeEnum, DukptAESGenerateKeyTypeEnum aesKeyType,
                               MacAlgorithmModeEnum macAlgorithmModeEnum, byte[]  data) {
        LogUtils.debug("dukptCalcMac keyIndex:{} algType:{} keyType:{} macMode:{} ", keyIndex, algorithmModeEnum, aesKeyType, macAlgorithmModeEnum);
        if (algorithmModeEnum == null || aesKeyType == null || macAlgorithmModeEnum == null || macAlgorithmModeEnum == MacAlgorithmModeEnum.MAC9606
                || data == null) {
            LogUtils.error("parameters invalid");
            return null;
        }

        byte[] packetUnit = new byte[data.length + 64];

        int targetLen;

        // DES pads with zeros to 8 bytes, every other algorithm to 16.
        if (algorithmModeEnum == DukptAlgorithmModeEnum.DES) {
            targetLen = (data.length + 7)/8*8;
        } else {
            targetLen = (data.length + 15)/16*16;
        }

        byte[] tmpData = new byte[targetLen];
        System.arraycopy(data, 0, tmpData, 0, data.length);
        data = tmpData;

        // Layout: [four fixed bytes, 0, 0 for DES or 1, AES key type value, group, slot, MAC mode,
        // 3 for AES or 0, two length bytes, data], so the data starts at byte 13.
        packetUnit[0] = 0X01;
        packetUnit[1] = 0X11;
        packetUnit[2] = 0X10;
        packetUnit[3] = 0X31;

        packetUnit[4] = 0X00;
        if (algorithmModeEnum == DukptAlgorithmModeEnum.DES) {
            packetUnit[5] = 0X00;//DESTDES
        } else {
            packetUnit[5] = 0X01;
        }

        packetUnit[6] = (byte)aesKeyType.getValue();

        if (keyIndex < 10) {
            packetUnit[7] = 0X00;
            packetUnit[8] = (byte)keyIndex;
        } else {
            packetUnit[7] = 0X01;
            packetUnit[8] = (byte)(keyIndex -10);
        }

        // ECB sends 3 and CBC 4; every remaining mode, MAC9606 being excluded above, sends 5.
        switch (macAlgorithmModeEnum) {
            case ECB:
                packetUnit[9] = 0X03;//ecb
                break;
            case CBC:
                packetUnit[9] = 0X04;//cbc
                break;
            default:
                packetUnit[9] = 0X05;//x9.19
                break;
        }

        if (algorithmModeEnum == DukptAlgorithmModeEnum.AES) {
            packetUnit[10] = 0X03;
        } else {
            packetUnit[10] = 0X00;
        }

        byte[] bytesSrcLen = ByteUtils.short2ByteArrayHigh((short) data.length);
        packetUnit[11] = bytesSrcLen[0];
        packetUnit[12] = bytesSrcLen[1];
        System.arraycopy(data, 0, packetUnit, 13, data.length);
        int offset = 13 + data.length;

        // Stale bytes are dropped so the ack read after the send belongs to this request.
        mCommInterface.commClearBuffer();

        int ret = mPinPadFrame.sendFrameData((byte)0x15, (byte)0xDC, Arrays.copyOf(packetUnit, offset));
        if (ret != 0) {
            LogUtils.debug("dukptCalcMac send error: {}", ret);
            return null;
        }

        // The ack must arrive within 1000 ms; the response is then awaited for up to 5000 ms.
        ret = mPinPadFrame.receiveAckFrame(1000);
        if (ret != 0) {
            LogUtils.error("receive ack error:{}", ret);
            return null;
        }

        byte[] rxData = new byte[64];

        ret = mPinPadFrame.receiveFrameData(rxData, 5000);
        LogUtils.debug("dukptCalcMac receiveFrameData ret:{}", ret);
        mCommInterface.commClearBuffer();
        mCommInterface.commClose();
        if(ret > 0) {
            String txt = ByteUtils.byteArray2HexString(Arrays.copyOf(rxData, ret));
            LogUtils.debug("dukptCalcMac return data:{}", txt);
            byte[] rx = Arrays.copyOf(rxData, ret);
            // The MAC is everything after the first six response bytes, taken only when more than
            // eight bytes arrive; a 14-byte response gives eight bytes.
            if (rx.length > 8) {
                return Arrays.copyOfRange(rx, 6, rx.length);
            }
        }

        return null;
    }

    @Override
    public byte[] dukptEncrypt(int keyIndex, DukptAlgorithmModeEnum algorithmModeEnum, ExtPinPadCipherModeEnum cipherModeEnum, byte[] iv, byte[] data) {
        LogUtils.debug("dukptEncrypt keyIndex:{} algType:{} cipherModeEnum:{} iv:{} ", keyIndex, algorithmModeEnum, cipherModeEnum, ByteUtils.byteArray2HexString(iv));
        if (algorithmModeEnum == null || cipherModeEnum == null || data == null) {
            LogUtils.error("parameters invalid");
            return null;
        }

        byte[] packetUnit = new byte[data.length + 64];

        int targetLen;

        if (algorithmModeEnum == DukptAlgorithmModeEnum.DES) {
            targetLen = (data.length + 7)/8*8;
        } else {
            targetLen = (data.length + 15)/16*16;
        }

        byte[] tmpData = new byte[targetLen];
        System.arraycopy(data, 0, tmpData, 0, data.length);
        data = tmpData;

        packetUnit[0] = (byte)0xAC;
        packetUnit[1] = 0X00;

        if (algorithmModeEnum == DukptAlgorithmModeEnum.DES) {
            packetUnit[2] = 0X00;//DESTDES
        } else {
            packetUnit[2] = 0X01;
        }

        if (keyIndex < 10) {
            packetUnit[3] = 0X00;
            packetUnit[4] = (byte)keyIndex;
        } else {
            packetUnit[3] = 0X01;
            packetUnit[4] = (byte)(keyIndex - 10);
        }

        // ECB always sends an eight-byte zero IV, whatever the algorithm or the iv argument; CBC
        // with no IV sends zeros of the block size, 8 for DES and 16 otherwise, and a caller IV
        // goes out as given.
        if (cipherModeEnum == ExtPinPadCipherModeEnum.ECB) {
            packetUnit[5] = 0x00;
            iv = new byte[8];//无向量时使用全零的向量
        } else {
            packetUnit[5] = (byte) 0x01; //cbc
            if(iv == null || iv.length == 0) {
                if (algorithmModeEnum == DukptAlgorithmModeEnum.DES) {
                    iv = new byte[8];//无向量时使用全零的向量
                } else {
                    iv = new byte[16];//无向量时使用全零的向量
                }
            }
        }
        if (algorithmModeEnum == DukptAlgorithmModeEnum.AES) {
            packetUnit[6] = (byte)0X05;
        } else {
            packetUnit[6] = (byte)0X00;
        }

        packetUnit[7] = (byte) iv.length;//加密向量长度
        System.arraycopy(iv, 0, packetUnit, 8, iv.length);

        int offset = 8 + iv.length;

        byte[] bytesSrcLen = ByteUtils.short2ByteArrayHigh((short) data.length);
        packetUnit[offset++] = bytesSrcLen[0];
        packetUnit[offset++] = bytesSrcLen[1];
        System.arraycopy(data, 0, packetUnit, offset, data.length);
        offset += data.length;

        mCommInterface.commClearBuffer();

        int ret = mPinPadFrame.sendFrameData((byte)0x12, (byte)0xDD, Arrays.copyOf(packetUnit, offset));
        if (ret != 0) {
            LogUtils.debug("dukptEncrypt send error: {}", ret);
            return null;
        }

        // 64 spare bytes leave room for the status and length ahead of a ciphertext of the padded
        // size.
        byte[] rxData = new byte[data.length + 64];

        ret = mPinPadFrame.receiveFrameData(rxData, 3000);
        LogUtils.debug("dukptEncrypt receiveFrameData ret:{}", ret);
        mCommInterface.commClearBuffer();
        mCommInterface.commClose();
        if(ret > 0) {
            String txt = ByteUtils.byteArray2HexString(Arrays.copyOf(rxData, ret));
            LogUtils.debug("dukptEncrypt return data:{}", txt);
            byte[] rx = Arrays.copyOf(rxData, ret);
            if (rx[0] == 0x00) {
                // byte2int joins bytes 1 and 2 into the ciphertext length, which sizes the
                // returned array.
                int cipherLen = ByteUtils.byte2int(rx[1], rx[2]);
                byte[] retCipher = new byte[cipherLen];
                System.arraycopy(rx, 3, retCipher, 0, retCipher.length);
                return retCipher;
            }
        }

        return null;
    }

    /**
     * Parses tag-length-value bytes into a map of tag to string: one tag byte, one length byte,
     * then that many value bytes decoded with the default charset. A repeated tag overwrites the
     * earlier value, and a value cut short by the end of the data is dropped. For example 01 03 61
     * 62 63 maps tag 0x01 to "abc".
     */
    public static Map<Byte, String> parseTlvData(byte[] data) {
        // Input over 2048 bytes makes put throw BufferOverflowException.
        ByteBuffer buffRx = ByteBuffer.allocate(2048); //接受缓冲区
        buffRx.put(data);
        Map<Byte, String> map = new HashMap<>();
        String context;
        int status = 0;  //状态(0：等待key  1：等待长度  2：接收内容)
        int rxLen = 0;  //需要接受的数据长度
        int rxIndex = 0;  //已接受到的数据下标
        ((Buffer) buffRx).flip();
        byte[] rxData = null;   //已接受的数据
        byte key = 0;   //tlv 的key
        while (buffRx.hasRemaining()) {
            byte b = buffRx.get();

            switch (status) {
                case 0:
                    status++;
                    rxIndex = 0; //从新开始接受一条指令
                    key = b;
                    break;
                case 1:
                    // rxLen is always 0 on entry to this state, so the shift has no effect and
                    // each length is a single byte, 0 to 255.
                    rxLen = (rxLen << 8) | ((int) b & 0x000000FF);
                    LogUtils.debug("rxLen = {}", rxLen);
                    status++;
                    rxData = new byte[rxLen];
                    rxIndex = 0;
                    break;
                case 2:
                    if (rxData == null) {
                        LogUtils.debug("value is null");
                        return map;
                    }
                    rxData[rxIndex] = b;
                    rxIndex++;
                    // Once rxLen bytes are collected the entry is stored and the state goes back
                    // to 0 for the next tag.
                    if (rxIndex >= rxLen) {
                        context = new String(rxData);
                        //note, data is received.
                        map.put(key, context);
                        status = 0;
                        rxLen = 0;
                        rxIndex = 0;
                    }
                    break;
            }
        }
        return map;
    }

    /** 根据算法模式和密钥长度获取加密类型 */
    private int getAlgType(ExtPinPadKeyAlgTypeEnum keyAlgType, int keyLen) {
        // Algorithm codes: SM4 needs 16 bytes and gives 3; AES gives 4 for 16 bytes and 5 for 24;
        // DES gives 0 for 8, 1 for 16 and 2 for 24. Any other length or type returns -2, which the
        // key-writing callers pass back unchanged. keyAlgType must not be null.
        int algType = 0;
        switch (keyAlgType) {
            case SM4:
                algType = 3;//SM4
                if (keyLen != 16) {
                    LogUtils.debug("SM4 key len must be 16 bytes, err len：{}", keyLen);
                    return -2;
                }
                break;
            case AES:
                algType = 4;//AES128
                // 16 bytes keeps the AES128 code 4 set above.
                if (keyLen == 16) {

                } else if (keyLen == 24) {
                    algType = 5;//AES192
                } else {
                    LogUtils.debug("AES key len must be 16/24 bytes, err len：{}", keyLen);
                    return -2;
                }
                break;
            case DES:
                algType = 1;//TDES
                // 8 bytes selects plain DES, while 16 bytes falls into the empty branch below and
                // keeps code 1.
                if (keyLen == DES_LEN) {
                    algType = 0;//DES
                } else if (keyLen == TDES_LEN) {

                } else if (keyLen == TRIPLE_DES_LEN) {
                    algType = 2;//TDES24
                } else {
                    LogUtils.debug("DES key len must be 8/16/24 bytes, err len：{}", keyLen);
                    return -2;
                }
                break;
            default:
                LogUtils.debug("Key type error");
                return -2;
        }

        return algType;
    }

    /** 根据主密钥序号获取硬件密钥序号，index = mKeyIdx * 4 + 子密钥序号 */
    private int getWorkIdxByMasterIdx(int mKeyIdx, WorkKeyTypeEnum workKeyType, boolean isExternal) {
        // Offsets within the four slots of a master index: MAC key 0, PIN key 1, TD key 2,
        // encryption key 3, so master index 2 with PINKEY gives slot 9. Any other type, null
        // included, returns -2, and isExternal has no effect on the result.
        int finalIdx = 0;

        if(workKeyType == WorkKeyTypeEnum.PINKEY) {
            finalIdx = mKeyIdx*4+1;
            LogUtils.debug("Tmk {}, wKey is tpk,idx {}", mKeyIdx, finalIdx);
        } else if (workKeyType == WorkKeyTypeEnum.MACKEY) {
            finalIdx = mKeyIdx*4;
            LogUtils.debug("Tmk {}, wKey is tak,idx {}", mKeyIdx, finalIdx);
        } else if (workKeyType == WorkKeyTypeEnum.TDKEY) {
            finalIdx = mKeyIdx*4+2;
            LogUtils.debug("Tmk {}, wKey is tdk,idx {}", mKeyIdx, finalIdx);
        } else if (workKeyType == WorkKeyTypeEnum.ENCRYPTIONKEY) {
            finalIdx = mKeyIdx*4+3;
            LogUtils.debug("Tmk {}, wKey is enk,idx {}", mKeyIdx, finalIdx);
        } else {
            LogUtils.debug("Not support update {}", workKeyType);
            return -2;
        }

        return finalIdx;
    }
}
