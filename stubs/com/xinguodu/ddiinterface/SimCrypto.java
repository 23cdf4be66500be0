// Stand-in for the terminal's secure processor crypto (no hardware here): plain DES/3DES helpers
// used by the simulated terminal (SimTerminal), its simulated cards (SimCard) and the key store.
package com.xinguodu.ddiinterface;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class SimCrypto {

    private SimCrypto() {
    }

    /** ECB encryption (DES for 8-byte keys, 3DES for 16/24-byte keys) of a multiple of 8 bytes. */
    public static byte[] encrypt(byte[] key, byte[] data) {
        return ecb(Cipher.ENCRYPT_MODE, key, data);
    }

    public static byte[] decrypt(byte[] key, byte[] data) {
        return ecb(Cipher.DECRYPT_MODE, key, data);
    }

    /** CBC encryption with the given 8-byte IV (all zero when null). */
    public static byte[] encryptCbc(byte[] key, byte[] iv, byte[] data) {
        return cbc(Cipher.ENCRYPT_MODE, key, iv, data);
    }

    public static byte[] decryptCbc(byte[] key, byte[] iv, byte[] data) {
        return cbc(Cipher.DECRYPT_MODE, key, iv, data);
    }

    private static byte[] ecb(int mode, byte[] key, byte[] data) {
        try {
            Cipher cipher;
            if (key.length == 8) {
                cipher = Cipher.getInstance("DES/ECB/NoPadding");
                cipher.init(mode, new SecretKeySpec(key, "DES"));
            } else {
                cipher = Cipher.getInstance("DESede/ECB/NoPadding");
                cipher.init(mode, new SecretKeySpec(tripleKey(key), "DESede"));
            }
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalArgumentException("DES failed: " + e.getMessage(), e);
        }
    }

    private static byte[] cbc(int mode, byte[] key, byte[] iv, byte[] data) {
        try {
            IvParameterSpec ivSpec = new IvParameterSpec(iv == null ? new byte[8] : Arrays.copyOf(iv, 8));
            Cipher cipher;
            if (key.length == 8) {
                cipher = Cipher.getInstance("DES/CBC/NoPadding");
                cipher.init(mode, new SecretKeySpec(key, "DES"), ivSpec);
            } else {
                cipher = Cipher.getInstance("DESede/CBC/NoPadding");
                cipher.init(mode, new SecretKeySpec(tripleKey(key), "DESede"), ivSpec);
            }
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalArgumentException("DES failed: " + e.getMessage(), e);
        }
    }

    private static byte[] tripleKey(byte[] key) {
        if (key.length == 24) {
            return key;
        }
        if (key.length != 16) {
            throw new IllegalArgumentException("key length " + key.length);
        }
        byte[] k = new byte[24];
        System.arraycopy(key, 0, k, 0, 16);
        System.arraycopy(key, 0, k, 16, 8);
        return k;
    }

    /** ISO 9797-1 MAC algorithm 3 (retail MAC) with padding method 2, under a 16-byte key. */
    public static byte[] retailMac(byte[] key, byte[] data) {
        int len = (data.length / 8 + 1) * 8;
        byte[] padded = Arrays.copyOf(data, len);
        padded[data.length] = (byte) 0x80;
        byte[] left = Arrays.copyOf(key, 8);
        byte[] right = Arrays.copyOfRange(key, 8, 16);
        byte[] block = new byte[8];
        for (int i = 0; i < len; i += 8) {
            for (int j = 0; j < 8; j++) {
                block[j] ^= padded[i + j];
            }
            block = encrypt(left, block);
        }
        return encrypt(left, decrypt(right, block));
    }

    public static byte[] xor(byte[] a, byte[] b) {
        byte[] out = new byte[Math.min(a.length, b.length)];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }

    /**
     * ISO 9564 format 0 PIN block in the clear: (0, length, PIN digits, F padding) XOR
     * (0000 + the 12 rightmost PAN digits without the check digit).
     */
    public static byte[] iso0PinBlock(String pin, String pan) {
        StringBuilder p = new StringBuilder();
        p.append('0').append(Integer.toHexString(pin.length()).toUpperCase()).append(pin);
        while (p.length() < 16) {
            p.append('F');
        }
        String digits = pan.replaceAll("[^0-9]", "");
        String pan12 = digits.length() >= 13
                ? digits.substring(digits.length() - 13, digits.length() - 1)
                : String.format("%12s", digits).replace(' ', '0');
        return xor(hex(p.toString()), hex("0000" + pan12));
    }

    /** ISO 9564 format 2 plaintext PIN block, as sent to a card in VERIFY. */
    public static byte[] iso2PinBlock(String pin) {
        StringBuilder p = new StringBuilder();
        p.append('2').append(Integer.toHexString(pin.length()).toUpperCase()).append(pin);
        while (p.length() < 16) {
            p.append('F');
        }
        return hex(p.toString());
    }

    public static byte[] hex(String s) {
        if (s == null) {
            return new byte[0];
        }
        s = s.replace(" ", "");
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }

    public static String hex(byte[] b) {
        if (b == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x & 0xff));
        }
        return sb.toString();
    }
}
