/*
 * Static wrappers around the hardware security services held by PayLibsUtils: SecurityOpt stores
 * the TMK and encrypts data, and SecurityOptV2 calculates MACs. Slot numbers are kept in public
 * static fields, which callers set before SaveTMK reads TMKIndex and KEKIndex. A result of 0 from
 * TMK storage is recorded through TerminalKeyDataOperations.saveHasDownloadTMK. In the
 * int-returning methods, service exceptions are printed and the method returns -1.
 */
package com.evtevik.paylibs.utils.secure;

import com.sunmi.pay.hardware.aidl.security.SecurityOpt;
import com.sunmi.pay.hardware.aidlv2.security.SecurityOptV2;
import com.evtevik.paylibs.PayLibsUtils;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.ByteUtil;

import java.util.Arrays;

public class TerminalSecure {
    public static int TMKIndex = 0;
    public static int TDKIndex = 0;
    public static int KEKIndex = 0;
    public static int PIKIndex = 0;
    public static int MAKIndex = 0;
    public static String encryptionAlgorithm = null;
    public static byte[] TMK = new byte[16];//clear TMK plaintext
    private static byte[] PIK = new byte[16];//clear PIK plaintext
    private static byte[] MAK = new byte[16];//clear MAK plaintext
    private static byte[] TDK = new byte[16];//clear TDK plaintext

    /**
     * Sends the TMK ciphertext to the secure area at slot TMKIndex, to be decrypted there with the
     * key at KEKIndex. The parameter TMK hides the static TMK field, so the static buffer is not
     * touched.
     */
    public static synchronized int SaveTMK(byte[] TMK) {
        //保存TMK主密钥密文到安全区;Save TMK master key ciphertext to secure area
        int ret = -1;
        LogUtil.e("PayLib", "saveTMK：\n KeyIndex：" + TMKIndex + "\n key type：1 \n decryption key index：" + KEKIndex + "\n encryption type：3 \n " + "\nTMK cipher text：" + Arrays.toString(TMK) + "\n length：" + TMK.length);

        final SecurityOpt securityOpt = PayLibsUtils.getInstance().securityOpt;
        try {
            ret = securityOpt.saveKey(2, TMK, null, KEKIndex, 1, TMKIndex, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a 0 result sets the downloaded flag; a failure or an exception leaves the stored
        // flag as it was.
        if (ret == 0) {
            TerminalKeyDataOperations.getInstance().saveHasDownloadTMK(true);
        }
        return ret;
    }


    /**
     * Same as the one-argument form, except the check value CV is passed to saveKey in place of
     * null.
     */
    public static synchronized int SaveTMK(byte[] TMK, byte[] CV) {
        int ret = -1;
        LogUtil.e("PayLib", "saveTMK：\n KeyIndex：" + TMKIndex + "\n key type：1 \n decryption key index：" + KEKIndex + "\n encryption type：3 \n " + "\nTMK cipher text：" + Arrays.toString(TMK) + "\n length：" + TMK.length);

        final SecurityOpt securityOpt = PayLibsUtils.getInstance().securityOpt;

        try {
            ret = securityOpt.saveKey(2, TMK, CV, KEKIndex, 1, TMKIndex, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ret == 0) {
            TerminalKeyDataOperations.getInstance().saveHasDownloadTMK(true);
        }
        return ret;
    }

    /**
     * keyType and algType are only logged; the service receives just keyIndex, data and output.
     * The caller supplies output, which is filled in place.
     */
    public static synchronized int dataEncrypt(int keyIndex, int keyType, int algType, byte[] data, byte[] output) {
        final SecurityOpt securityOpt = PayLibsUtils.getInstance().securityOpt;

        LogUtil.e("PayLib", "dataEncrypt Key index：" + keyIndex + "\n Key type：" + keyType + "\n Encryption type：" + algType);
        int ret = -1;
        try {
            ret = securityOpt.dataEncrypt(keyIndex, data, output);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("PayLib", "dataEncrypt result：" + ret + " Encryption result：" + ByteUtil.bytes2HexStr(output));
        return ret;
    }

    /**
     * Calculates the MAC over data[13 .. length - 8) and writes it into the last 8 bytes of data.
     */
    public static void generateMAC(byte[] data) {
        int ret = -1;
        final SecurityOptV2 securityOptV2 = PayLibsUtils.getInstance().securityOptV2;
        // Skips 13 leading bytes and leaves out the last 8, which will hold the MAC. For a
        // 100-byte message, bytes 13..91 (79 bytes) are MACed and the MAC is written to bytes
        // 92..99. Input shorter than 21 bytes gives a negative size and throws
        // NegativeArraySizeException.
        final byte[] macData = new byte[data.length - 21];
        System.arraycopy(data, 13, macData, 0, macData.length);
        byte[] mac = new byte[8];
        try {
            ret = securityOptV2.calcMac(4, 3001, macData, mac);
            LogUtil.e("PayLib", "MAC result：" + ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("PayLib", "MAC：" + ByteUtil.bytes2HexStr(mac));
        // If calcMac throws, mac is still all zero bytes, and those bytes are written into data.
        System.arraycopy(mac, 0, data, data.length - 8, 8);
    }

    public static int savePIKKey(byte[] pik, boolean is3des) {
        // A pik shorter than 16 bytes returns -1 right away.
        if (pik.length < 16) {
            return -1;
        }
        try {
            //copy routine
            //Copy 64bit key twice into 128bit buffer
            byte[] pikBuf = new byte[is3des ? 16 : 0];
            byte[] checkValue = new byte[8];
            // The 8 bytes at offsets 2..9 of pik are written into both halves of pikBuf.
            System.arraycopy(pik, 2, pikBuf, 0, 8);
            System.arraycopy(pik, 2, pikBuf, 8, 8);
            Arrays.fill(checkValue, (byte) 0);

            TriDes.Des3DecodeECB2(TMK, pikBuf);

            LogUtil.e("PayLib", "PIK CHECK VALUE：" + ByteUtil.bytes2HexStr(checkValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
