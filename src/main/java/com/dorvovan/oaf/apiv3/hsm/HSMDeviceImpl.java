/*
 * Wraps native device calls for terminal identity, custom information storage, pin-pad RSA key
 * access and on-device SM2/SM3 operations, and turns their status codes and fixed-size output
 * buffers into Java return values. The pin-pad methods open device 0, make one call, and close it
 * again before they check the status. The SM2/SM3 methods surround their native calls with
 * ddi_innerkey_open and ddi_innerkey_close. Native output is written into buffers sized for the
 * largest case and then trimmed to the length the device reports. Failures come back as null,
 * false, -1 or -2.
 */
package com.dorvovan.oaf.apiv3.hsm;

import android.content.Context;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.xinguodu.ddiinterface.Ddi;

import java.util.Arrays;

class HSMDeviceImpl implements HSMDevice {

    private Context mContext;

    /**
     * Highest SM2 key slot accepted; indexes 0 to 15 pass the range checks.
     */
    private static final int SMKEY_MAX_IDX = 15;

    public HSMDeviceImpl(Context context) {
        mContext = context;
    }

    @Override
    public TusnData getTUSN(int type, byte[] indata) {
        TusnData tusnData = new TusnData();
        try {
            int ret;
            // The terminal info is laid out as read below: byte 39 holds the length of the
            // terminal type that starts at offset 40, and byte 44 holds the length of the TUSN
            // that starts at offset 45. For example, termInfo[44] = 20 yields bytes 45 to 64 as
            // the TUSN.
            byte[] termInfo = new byte[256];
            ret = Ddi.ddi_get_pci_unipay_terminfo(termInfo, type);
            LogUtils.debug("ddi_get_pci_unipay_terminfo {}", ByteUtils.byteArray2HexString(termInfo));
            if (ret == 0){
                byte[] bTerminalType;
                byte[] tusnLength;
                bTerminalType = Arrays.copyOfRange(termInfo, 40, 40 + termInfo[39]);
                tusnLength =  Arrays.copyOfRange(termInfo, 45, 45 + termInfo[44]);
                // An empty type field falls back to "04", the same value used when the terminal
                // info cannot be read.
                tusnData.terminalType = (bTerminalType.length > 0 ? new String(bTerminalType) : "04");
                tusnData.tusn = new String(tusnLength);
            }else {
                // Without terminal info, the TUSN is taken from the device serial, read into a
                // 64-byte ASCII buffer.
                tusnData.terminalType = "04";
                byte[] tusnLength = new byte[64];
                ret = Ddi.ddi_sys_read_dsn(tusnLength);
                if (ret == 0){
                    tusnData.tusn = ByteUtils.asciiByteArray2String(tusnLength);
                }
            }

            // A MAC is computed only when input is given. Type 0 needs exactly 6 input bytes and
            // gives an 8-byte MAC; type 1 needs 16 bytes and gives 16. Other types skip the length
            // check and use a 16-byte buffer. A wrong length returns null even though the identity
            // fields are already filled.
            if (indata != null){
                int macLength = type == 0 ? 8 : 16;
                byte[] bMac = new byte[macLength];
                byte[] bKeyversion = new byte[4];
                if (type == 0 ){
                    if (indata.length != 6 ){
                        return null;
                    }
                }
                if (1 == type){
                    if (indata.length != 16 ){
                        return null;
                    }
                }
                int r = Ddi.ddi_get_pci_unipay_cipher_info(indata, indata.length, bMac, bKeyversion, type);
                LogUtils.debug("{}", r);
                if (r == 0){
                    tusnData.mac = bMac;
                }
            }
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e ) {
            tusnData.terminalType = "04";
            byte[] tusnLength = new byte[64];
            int ret = Ddi.ddi_sys_read_dsn(tusnLength);
            if (ret == 0){
                tusnData.tusn = ByteUtils.asciiByteArray2String(tusnLength);
            }
        }
        return tusnData;
    }

    @Override
    public String readCustomInfo(int infoId) {
        if (infoId < 0){
            return null;
        }
        try {
            byte[] outData = new byte[128];
            int[] length = new int[1];
            int ret = Ddi.ddi_read_custom_info(infoId, outData, length);
            if (ret == 0) {
                // A reported length larger than the 128-byte buffer counts as a failure and is not
                // copied.
                if (length[0] > 128) {
                    return null;
                }
                byte[] ouptBuffer = Arrays.copyOfRange(outData, 0, length[0]);
                // Decoded with the platform default charset.
                return new String(ouptBuffer);
            }
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e ) {
        }
        return null;
    }

    @Override
    public int writeCustomInfo(int infoId, String message) {
        if (infoId < 0){
            return -1;
        }
        try {
            // A null message throws here and is caught below, which gives -1. The text is encoded
            // with the platform default charset.
            byte[] inData = message.getBytes();
            int ret = Ddi.ddi_write_custom_info(infoId, inData, inData.length);
            return ret == 0 ? 0 : -1;
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e ) {
         }
        return -1;
    }

    @Override
    public byte[] readPublicKey(int keyId, int index, int type) {
        int[] mDevicefd = new int[1];

        int[] outLen = new int[1];
        byte[] publicKey = new byte[2048];
        byte[] outKey = null;

        int ret;

        // Opens pin-pad device 0; the device handle comes back through the one-element array.
        ret = Ddi.ddi_pinpad_opendevice(0, mDevicefd);
        if (ret != 0)
            return null;
        ret = Ddi.ddi_pinpad_getrsadata(mDevicefd[0], keyId, index, type, outLen, publicKey);
        // The device is closed before the status is checked, so it is released on success and on
        // failure.
        Ddi.ddi_pinpad_closedevice(0, mDevicefd);
        if (ret != 0)
            return null;
        // Only the outLen bytes that the device wrote are returned from the 2048-byte buffer.
        outKey = Arrays.copyOfRange(publicKey, 0, outLen[0]);
        return outKey;
    }

    @Override
    public byte[] readSecretInfo(int keyId, int index,int type) {
        int[] device = new int[1];
        int[] length = new int[1];
        byte[] sign = new byte[2048];
        byte[] sign2 = null;
        int ret;
        ret = Ddi.ddi_pinpad_opendevice(0, device);
        if (ret != 0)
            return null;
        // type is narrowed to a byte, so only its low 8 bits reach the device.
        ret = Ddi.ddi_pinpad_readsigninfo(device[0], keyId, (byte) type, length, sign);
        Ddi.ddi_pinpad_closedevice(0, device);
        if (ret != 0)
            return null;
        sign2 = Arrays.copyOfRange(sign, 0, length[0]);
        return sign2;
    }

    @Override
    public byte[] cipher(int keyid, int index, int type, byte[] data, int length) {
        int[] mDevicefd = new int[1];
        int[] outLen = new int[1];
        byte[] outdata = new byte[2048];
        byte[] outdata2 = null;

        int ret = Ddi.ddi_pinpad_opendevice(0, mDevicefd);
        if (ret != 0)
            return null;
        // Runs the RSA operation on the first length bytes of data, using the key chosen by keyid
        // and index. The output is trimmed to outLen below.
        ret = Ddi.ddi_pinpad_rsacaldata(mDevicefd[0], keyid, index, (byte) type, length,
                data, outLen, outdata);
        Ddi.ddi_pinpad_closedevice(0, mDevicefd);
        if (ret != 0)
            return null;
        outdata2 = Arrays.copyOfRange(outdata, 0, outLen[0]);

        return outdata2;
    }

    @Override
    public boolean isKeyExist(int keyId, int index, int type) {
        boolean isExist = true;
        int[] mDevicefd = new int[1];
        int ret;
        ret = Ddi.ddi_pinpad_opendevice(0, mDevicefd);
        if (ret != 0)
            return false;
        ret = Ddi.ddi_pinpad_querykey(mDevicefd[0], keyId, index, (byte) type);
        Ddi.ddi_pinpad_closedevice(0, mDevicefd);
        // A key counts as present only when the query returns 0. A failed device open also reports
        // false.
        isExist = ret != 0 ? false : true;
        return isExist;
    }

    @Override
    public int sm2UpdatePublicKey(int index, byte[] pubKey) {
        Ddi.ddi_innerkey_open();
        // Public-key update uses mode 0 with the supplied key and a one-byte placeholder in the
        // private-key slot.
        int ret = Ddi.ddi_innerkey_nes_sm2_gen_keypair(0, index, pubKey, new byte[1]);
        Ddi.ddi_innerkey_close();
        return ret == 0 ? 0 : -1;
    }

    @Override
    public int sm2UpdatePrivateKey(int index, byte[] PriKey) {
        if (index < 0 || index > SMKEY_MAX_IDX) {
            return -1;
        }
        Ddi.ddi_innerkey_open();
        // Same native call with mode 1, the private key and a placeholder in the public-key slot.
        int ret = Ddi.ddi_innerkey_nes_sm2_gen_keypair(1, index, new byte[1], PriKey);
        Ddi.ddi_innerkey_close();
        return ret == 0 ? 0 : -1;
    }

    @Override
    public int sm2UpdateKeypair(int index, byte[] pubKey, byte[] PriKey) {
        if (index < 0 || index > SMKEY_MAX_IDX) {
            return -1;
        }
        Ddi.ddi_innerkey_open();
        // Mode 3 passes both keys to the same native call.
        int ret = Ddi.ddi_innerkey_nes_sm2_gen_keypair(3, index, pubKey, PriKey);
        Ddi.ddi_innerkey_close();
        return ret == 0 ? 0 : -1;
    }

    @Override
    public int sm2GenKeypair(int index) {
        // Argument errors return -2 here, as in sm2Verify and sm2DeleteKey, while device failures
        // return -1. The update methods return -1 in both cases.
        if (index < 0 || index > SMKEY_MAX_IDX) {
            return -2;
        }
        Ddi.ddi_innerkey_open();
        // Mode 4 passes placeholders for both keys, because the caller supplies no key material.
        int ret = Ddi.ddi_innerkey_nes_sm2_gen_keypair(4, index, new byte[1], new byte[1]);
        Ddi.ddi_innerkey_close();
        return ret == 0 ? 0 : -1;
    }

    @Override
    public byte[] sm2Encrypt(int index, byte[] pData) {

        if (index < 0 || index > SMKEY_MAX_IDX || pData == null || pData.length == 0) {
            return null;
        }
        // The output buffer is the plaintext length plus 96 bytes, and the result is trimmed to
        // the length the device reports. For example, 32 input bytes get a 128-byte buffer.
        byte[] tmp = new byte[pData.length + 96];
        int[] len = new int[1];

        Ddi.ddi_innerkey_open();
        int ret = Ddi.ddi_innerkey_nes_sm2_encrypt(index, pData, pData.length, tmp, len);
        Ddi.ddi_innerkey_close();
        if (ret == 0) {
            return Arrays.copyOfRange(tmp, 0, len[0]);
        } else {
            return null;
        }
    }

    @Override
    public byte[] sm2Decrypt(int index, byte[] pData) {

        if (index < 0 || index > SMKEY_MAX_IDX || pData == null || pData.length == 0 || pData.length < 96) {
            return null;
        }
        // Input shorter than 96 bytes is rejected above, so the size is never negative.
        byte[] tmp = new byte[pData.length - 96];
        int[] len = new int[1];

        Ddi.ddi_innerkey_open();
        // Example: 128 bytes of ciphertext get a 32-byte output buffer, the reverse of the sizing
        // in sm2Encrypt, and the result is trimmed to len.
        int ret = Ddi.ddi_innerkey_nes_sm2_decrypt(index, pData, pData.length, tmp, len);
        Ddi.ddi_innerkey_close();
        if (ret == 0) {
            return Arrays.copyOfRange(tmp, 0, len[0]);
        } else {
            return null;
        }
    }

    @Override
    public byte[] sm2Sign(int index, byte[] pData, byte[] pID) {

        if (index < 0 || index > SMKEY_MAX_IDX || pID == null || pID.length == 0 || pData == null || pData.length == 0) {
            return null;
        }
        // The signature goes into a fixed 64-byte buffer, which is returned whole on success.
        byte[] tmp = new byte[64];

        Ddi.ddi_innerkey_open();
        int ret = Ddi.ddi_innerkey_nes_sm2_sign(index, pData, pData.length, pID, pID.length, tmp);
        Ddi.ddi_innerkey_close();

        if (ret == 0) {
            return tmp;
        } else {
            return null;
        }
    }

    @Override
    public int sm2Verify(int index, byte[] pData, byte[] pID, byte[] pukey) {
        if (index < 0 || index > SMKEY_MAX_IDX || pID == null || pID.length == 0 || pData == null || pData.length == 0 || pukey == null || pukey.length == 0) {
            return -2;
        }


        Ddi.ddi_innerkey_open();
        int ret = Ddi.ddi_innerkey_nes_sm2_verify(index, pData, pData.length, pID, pID.length, pukey);
        Ddi.ddi_innerkey_close();

        // Any nonzero native status becomes -1, which is kept apart from the -2 argument error
        // above.
        return ret == 0 ? 0 : -1;
    }

    @Override
    public int sm2DeleteKey(int index) {
        if (index < 0 || index > SMKEY_MAX_IDX) {
            return -2;
        }
        Ddi.ddi_innerkey_open();
        int ret = Ddi.ddi_innerkey_nes_sm2_delete_key(index);
        Ddi.ddi_innerkey_close();
        return ret == 0 ? 0 : -1;
    }

    @Override
    public byte[] sm3Hash(byte[] pData) {

        if (pData == null || pData.length == 0) {
            return null;
        }
        Ddi.ddi_innerkey_open();
        byte[] hash = new byte[32];
        int ret = 0;
        // The input is fed to the device in 64-byte blocks through its grouped hash modes, and
        // every call writes into the same 32-byte buffer. Up to 64 bytes go in one SM3_TOTAL call.
        // From 65 to 128 bytes, the first 64 go as SM3_FIRST and the rest as SM3_LAST.
        if (pData.length <= 64) {
            ret = Ddi.ddi_innerkey_nes_sm3_hash((byte) Sm3GroupModeEnum.SM3_TOTAL.ordinal(), pData, pData.length, hash);
            if (ret != 0) {
                LogUtils.error("Sm3GroupModeEnum.SM3_TOTAL  ret = {}", ret);
                return null;
            }
        } else if (pData.length <= 128) {
            ret = Ddi.ddi_innerkey_nes_sm3_hash((byte) Sm3GroupModeEnum.SM3_FIRST.ordinal(), pData, 64, hash);
            if (ret != 0) {
                LogUtils.error("Sm3GroupModeEnum.SM3_FIRST  ret = {}", ret);
                return null;
            }
            byte[] data = Arrays.copyOfRange(pData, 64, pData.length);
            ret = Ddi.ddi_innerkey_nes_sm3_hash((byte) Sm3GroupModeEnum.SM3_LAST.ordinal(), data, data.length, hash);
            if (ret != 0) {
                LogUtils.error("Sm3GroupModeEnum.SM3_LAST  ret = {}", ret);
                return null;
            }
        } else {
            // Longer input sends one SM3_FIRST block, then SM3_MID blocks until the bytes after
            // the next 64-byte block number from 1 to 64. That block goes as SM3_MID and the rest
            // as SM3_LAST. Example with 200 bytes: FIRST 0–63, then MID 64–127, then at offset 128
            // the check holds (192 < 200 and 256 >= 200), so MID 128–191 and LAST 192–199.
            int offset = 0;
            while (true) {
                if (offset == 0) {
                    ret = Ddi.ddi_innerkey_nes_sm3_hash((byte) Sm3GroupModeEnum.SM3_FIRST.ordinal(), pData, 64, hash);
                    if (ret != 0) {
                        LogUtils.error("Sm3GroupModeEnum.SM3_FIRST  ret = {}", ret);
                        return null;
                    }
                    offset += 64;
                } else if ((offset + 64 < pData.length) && (offset + 128 >= pData.length)) {
                    byte[] data = Arrays.copyOfRange(pData, offset, (offset + 64));
                    LogUtils.error("offset {}, data = {}", offset, new String(data));
                    ret = Ddi.ddi_innerkey_nes_sm3_hash((byte) Sm3GroupModeEnum.SM3_MID.ordinal(), data, 64, hash);
                    if (ret != 0) {
                        LogUtils.error("Sm3GroupModeEnum.SM3_MID  ret = {}", ret);
                        return null;
                    }
                    // offset moves forward inside the copy call, so the last block starts right
                    // after the MID block just hashed.
                    data = Arrays.copyOfRange(pData, (offset += 64), pData.length);
                    LogUtils.error("offset {}, data = {} data len = {}", offset, new String(data), data.length);

                    ret = Ddi.ddi_innerkey_nes_sm3_hash((byte) Sm3GroupModeEnum.SM3_LAST.ordinal(), data, data.length, hash);
                    if (ret != 0) {
                        LogUtils.error("Sm3GroupModeEnum.SM3_FIRST  ret = {}", ret);
                        return null;
                    }
                    break;
                } else {
                    byte[] data = Arrays.copyOfRange(pData, offset, (offset + 64));
                    LogUtils.error("offset {}, data = {}", offset, new String(data));
                    ret = Ddi.ddi_innerkey_nes_sm3_hash((byte) Sm3GroupModeEnum.SM3_MID.ordinal(), data, 64, hash);
                    if (ret != 0) {
                        LogUtils.error("Sm3GroupModeEnum.SM3_MID  ret = {}", ret);
                        return null;
                    }
                    offset += 64;
                }
            }
        }
        Ddi.ddi_innerkey_close();
        return hash;
    }

    @Override
    public byte[] sm3Hash(Sm3GroupModeEnum groupmode, byte[] pData) {
        if (groupmode == null || pData == null || pData.length == 0) {
            return null;
        }

        Ddi.ddi_innerkey_open();
        byte[] encDatatmp = new byte[32];
        // Makes a single call with the mode the caller picks, so splitting the data and ordering
        // the FIRST, MID and LAST calls is left to the caller. The mode is sent as the enum's
        // ordinal, so reordering the Sm3GroupModeEnum constants changes what the device receives,
        // here and in the other sm3Hash.
        int ret = Ddi.ddi_innerkey_nes_sm3_hash((byte) groupmode.ordinal(), pData, pData.length, encDatatmp);
        Ddi.ddi_innerkey_close();
        if (ret == 0) {
            return encDatatmp;
        }
        return null;
    }

    @Override
    public byte[] sm3IdHash(int index, byte[] pData, byte[] pID) {
        if (index < 0 || index > SMKEY_MAX_IDX || pData == null || pData.length == 0 || pID == null || pID.length == 0) {
            return null;
        }

        Ddi.ddi_innerkey_open();
        byte[] encDatatmp = new byte[32];
        // Hashes the data together with the ID using key slot index, and returns a 32-byte result
        // only when the native status is 0.
        int ret = Ddi.ddi_innerkey_nes_sm3_id_hash(index, pData, pData.length, pID, pID.length, encDatatmp);
        Ddi.ddi_innerkey_close();
        if (ret == 0) {
            return encDatatmp;
        }
        return null;
    }


}
