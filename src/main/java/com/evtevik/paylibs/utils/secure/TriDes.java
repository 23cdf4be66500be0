package com.evtevik.paylibs.utils.secure;

import java.security.GeneralSecurityException;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Hex;

/**
 * Static DES and 3DES helpers on raw bytes. All of them use NoPadding, so input must be a multiple
 * of 8 bytes, or doFinal throws IllegalBlockSizeException.
 */
public class TriDes {

    public static String getKcv(byte[] key) throws GeneralSecurityException {
        // addProvider does nothing when BC is already installed, so repeated calls do not stack
        // providers.
        Security.addProvider(new BouncyCastleProvider());
        // The key must be 16 or 24 bytes for DESede.
        SecretKeySpec keySpec = new SecretKeySpec(key, "DESede");
        Cipher ecipher = Cipher.getInstance("DESede/ECB/NoPadding", "BC");
        ecipher.init(Cipher.ENCRYPT_MODE, keySpec);
        // Key check value: encrypts one block of eight zero bytes. One 8-byte block is exactly 16
        // hex characters, returned in upper case.
        return Hex.toHexString(ecipher.doFinal(new byte[8])).substring(0, 16).toUpperCase();
    }



    /**
     * 3des ECB decryption, returns the result as upper-case hex
     */
    public String decryptDES(byte[] desKey, byte[] source) throws GeneralSecurityException {
        Security.addProvider(new BouncyCastleProvider());
        SecretKeySpec keySpec = new SecretKeySpec(desKey, "DESede");
        Cipher ecipher = Cipher.getInstance("DESede/ECB/NoPadding", "BC");
        ecipher.init(Cipher.DECRYPT_MODE, keySpec);
        return Hex.toHexString(ecipher.doFinal(source)).toUpperCase();
    }

    /**
     * 3des ECB，encrypt data
     *
     * @param key use 16bytes
     * @throws Exception
     */
    public static byte[] Des3EncodeECB2(byte[] key, byte[] src)
            throws Exception {
        // Turns a 16-byte double-length key K1K2 into K1K2K1. For example, key24 is bytes 0..15
        // followed by bytes 0..7 again. A key shorter than 16 bytes throws, and bytes past 16 are
        // ignored.
        byte[] key24 = new byte[24];
        System.arraycopy(key, 0, key24, 0, 16);
        System.arraycopy(key, 0, key24, 16, 8);
        return Des3EncodeECB(key24, src);
    }

    /**
     * 3des ECB，Encrypt data，Need 24 byte key，if input data not 8 multiple data，
     * Need to fill round
     *
     * @param key input Key，need 24 byte length
     * @param src input data，Need to fill to 8 multiples
     * @return output data
     * @throws Exception
     */
    private static byte[] Des3EncodeECB(byte[] key, byte[] src) throws Exception {
        // DESedeKeySpec needs at least 24 key bytes and uses only the first 24.
        DESedeKeySpec dks = new DESedeKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        SecretKey securekey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, securekey);
        return cipher.doFinal(src);
    }



    /**
     * 3des ECB，Decrypt data
     *
     * @param key use 16byte key
     * @param src data
     * @throws Exception
     */
    public static byte[] Des3DecodeECB2(byte[] key, byte[] src)
            throws Exception {
        // Same K1K2K1 expansion as Des3EncodeECB2, so a key encrypted with that method decrypts
        // here.
        byte[] key24 = new byte[24];
        System.arraycopy(key, 0, key24, 0, 16);
        System.arraycopy(key, 0, key24, 16, 8);
        return Des3DecodeECB(key24, src);
    }

    /**
     * 3des ECB，Decrypt data
     *
     * @param key Key，need 24 byte length
     * @param src input data，8 byte length
     * @return output data
     * @throws Exception
     */
    private static byte[] Des3DecodeECB(byte[] key, byte[] src) throws Exception {
        DESedeKeySpec dks = new DESedeKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        SecretKey securekey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, securekey);
        return cipher.doFinal(src);
    }

    /**
     * DES ECB，encryption, Use 8 byte key
     *
     * @param key input key，need 8 byte
     * @param src input data，8 byte length
     * @return output data
     * @throws Exception
     */
    public static byte[] DesEncodeECB(byte[] key, byte[] src) throws Exception {
        // DESKeySpec uses the first 8 bytes of key and throws if there are fewer.
        DESKeySpec dks = new DESKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, securekey);
        return cipher.doFinal(src);
    }

    /**
     * DES ECB，decryption 8 byte data
     *
     * @param key input key， need 8 byte
     * @param src input data，8 byte length
     * @return output data
     * @throws Exception
     */
    public static byte[] DesDecodeECB(byte[] key, byte[] src) throws Exception {
        DESKeySpec dks = new DESKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, securekey);
        return cipher.doFinal(src);
    }

    /**
     * 3DES CBC，Encryption 8 byte data
     *
     * @param key   input key，need 24 byte
     * @param keyIv input key IV vector，8 byte length
     * @param src   input data，8 byte length
     * @return output data
     * @throws Exception
     */
    public static byte[] Des3EncodeCBC(byte[] key, byte[] keyIv, byte[] src)
            throws Exception {
        // keyIv must be exactly 8 bytes. Each call starts a new chain from that IV.
        DESedeKeySpec dks = new DESedeKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        SecretKey securekey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
        IvParameterSpec iv = new IvParameterSpec(keyIv);
        cipher.init(Cipher.ENCRYPT_MODE, securekey,iv);
        return cipher.doFinal(src);
    }

    /**
     * 3DES CBC，decryption 8 byte data
     *
     * @param key   input key，need 24 byte
     * @param keyIv input key IV vector，8byte
     * @param src   input data，8 byte length，
     * @return output data
     * @throws Exception
     */
    public static byte[] Des3DecodeCBC(byte[] key, byte[] keyIv, byte[] src)
            throws Exception {
        // Use the same key and IV as the encrypt call, or the first block comes out wrong.
        DESedeKeySpec dks = new DESedeKeySpec(key);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
        SecretKey securekey = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
        IvParameterSpec iv = new IvParameterSpec(keyIv);
        cipher.init(Cipher.DECRYPT_MODE, securekey,iv);
        return cipher.doFinal(src);
    }


    /**
     * Returns null, never throws, when either input is null, value1 is empty, or the lengths
     * differ. For example, 0x0F XOR 0xFF gives 0xF0.
     */
    public static byte[] XOR(byte[] value1, byte[] value2) {
        if (value1 == null || value2 == null) {
            return null;
        } else if (value1.length == 0) {
            return null;
        } else if (value1.length != value2.length) {
            return null;
        } else {
            int len = value1.length;
            byte[] resultByte = new byte[len];
            for (int i = 0; i < len; i++) {
                resultByte[i] = (byte) ((value1[i]) ^ (value2[i]));
            }
            return resultByte;
        }
    }
}
