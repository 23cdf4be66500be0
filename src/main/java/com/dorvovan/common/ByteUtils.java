package com.dorvovan.common;

import java.util.Locale;

/**
 * Byte, hex and BCD conversions shared by the SDK. Multi-byte numbers are big-endian (high byte
 * first).
 */
public class ByteUtils {

    private ByteUtils() {
    }

    /**
     * Upper-case hex with no separator; null gives an empty string.
     */
    public static String byteArray2HexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking keeps negative bytes as two digits, e.g. -1 prints FF.
            sb.append(String.format(Locale.ENGLISH, "%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Upper-case hex with a space after every byte, for logs.
     */
    public static String byteArray2HexStringWithSpace(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (byte b : data) {
            sb.append(String.format(Locale.ENGLISH, "%02X ", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Hex string to bytes; spaces are skipped and an odd final digit is taken as the high nibble
     * of a last byte. Null gives an empty array.
     */
    public static byte[] hexString2ByteArray(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        String s = hex.replace(" ", "");
        // Rounding up keeps an odd last digit, e.g. "ABC" gives AB C0.
        byte[] out = new byte[(s.length() + 1) / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(s.charAt(i * 2), 16);
            int lo = i * 2 + 1 < s.length() ? Character.digit(s.charAt(i * 2 + 1), 16) : 0;
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /**
     * ASCII bytes to a string, up to the first NUL byte.
     */
    public static String asciiByteArray2String(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // NUL ends the text, so fixed-width fields padded with zeros lose their padding.
            if (b == 0) {
                break;
            }
            sb.append((char) (b & 0xff));
        }
        return sb.toString();
    }

    /**
     * The characters of a string as ASCII bytes.
     */
    public static byte[] string2ASCIIByteArray(String str) {
        if (str == null) {
            return new byte[0];
        }
        // Characters outside ASCII become '?' bytes.
        return str.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    /**
     * The low 16 bits of value as two bytes, high byte first.
     */
    public static byte[] intToBytes2(int value) {
        // Higher bits are dropped, e.g. 0x12345 gives 23 45.
        return new byte[]{(byte) ((value >> 8) & 0xff), (byte) (value & 0xff)};
    }

    /**
     * A short as two bytes, high byte first.
     */
    public static byte[] short2ByteArrayHigh(short value) {
        return new byte[]{(byte) ((value >> 8) & 0xff), (byte) (value & 0xff)};
    }

    /**
     * Two bytes, high byte first, to an unsigned int.
     */
    public static int byte2int(byte high, byte low) {
        // Masking stops sign extension, e.g. FF FF gives 65535, not -1.
        return ((high & 0xff) << 8) | (low & 0xff);
    }

    /**
     * value (0..9999) as two BCD bytes; 261 gives 02 61.
     */
    public static byte[] int2BCDByteArray(int value) {
        byte[] out = new byte[2];
        // Fills from the last byte, two decimal digits per byte; digits above 9999 are dropped,
        // e.g. 12345 gives 23 45.
        for (int i = out.length - 1; i >= 0; i--) {
            int lo = value % 10;
            value /= 10;
            int hi = value % 10;
            value /= 10;
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /**
     * BCD bytes to an int; 02 61 gives 261.
     */
    public static int bcdByteArray2Int(byte[] bcd) {
        int value = 0;
        if (bcd == null) {
            return value;
        }
        for (byte b : bcd) {
            // Each byte adds two decimal digits, e.g. 12 34 gives 1234.
            value = value * 100 + ((b >> 4) & 0x0f) * 10 + (b & 0x0f);
        }
        return value;
    }

    /**
     * The eight bits of a byte, most significant first, e.g. 0x05 gives "00000101".
     */
    public static String byte2BinaryString(byte b) {
        StringBuilder sb = new StringBuilder(8);
        for (int i = 7; i >= 0; i--) {
            sb.append((b >> i) & 1);
        }
        return sb.toString();
    }

    /**
     * XOR of two 8-byte blocks; null if either is missing or shorter than 8 bytes.
     */
    public static byte[] xor8(byte[] a, byte[] b) {
        // Only the first 8 bytes of each input are used.
        if (a == null || b == null || a.length < 8 || b.length < 8) {
            return null;
        }
        byte[] out = new byte[8];
        for (int i = 0; i < 8; i++) {
            out[i] = (byte) (a[i] ^ b[i]);
        }
        return out;
    }
}
