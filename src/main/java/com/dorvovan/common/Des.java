package com.dorvovan.common;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Single and triple DES in ECB mode without padding; data must be a multiple of 8 bytes. A
 * failure gives null.
 */
public class Des {

    private Des() {
    }

    /**
     * Single DES encryption under an 8-byte key.
     */
    public static byte[] des_crypt(byte[] key, byte[] data) {
        return run(Cipher.ENCRYPT_MODE, "DES", key, data);
    }

    /**
     * Single DES decryption under an 8-byte key.
     */
    public static byte[] des_decrypt(byte[] key, byte[] data) {
        return run(Cipher.DECRYPT_MODE, "DES", key, data);
    }

    /**
     * Triple DES encryption under a 16-byte (K1 K2 K1) or 24-byte key.
     */
    public static byte[] trides_crypt(byte[] key, byte[] data) {
        // Both single and triple DES use ECB with no padding, so data must be a whole number of
        // 8-byte blocks.
        return run(Cipher.ENCRYPT_MODE, "DESede", tripleKey(key), data);
    }

    private static byte[] tripleKey(byte[] key) {
        if (key == null || key.length != 16) {
            // Keys of other lengths are passed on unchanged; a wrong length fails in init and
            // yields null.
            return key;
        }
        byte[] k = new byte[24];
        System.arraycopy(key, 0, k, 0, 16);
        // The first 8 bytes are repeated as K3, so the 24-byte key gives the same result as K1 K2
        // K1.
        System.arraycopy(key, 0, k, 16, 8);
        return k;
    }

    private static byte[] run(int mode, String alg, byte[] key, byte[] data) {
        if (key == null || data == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(alg + "/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, alg));
            // A partial block makes doFinal throw, and that also yields null.
            return cipher.doFinal(data);
        } catch (Exception e) {
            LogUtils.error("des error:{}", e.getMessage());
            return null;
        }
    }
}
