package com.evtevik.checkxread.util;

import java.nio.charset.StandardCharsets;

/**
 * Hex-string and byte conversions for APDU commands and card responses; hex output is upper
 * case.
 */
public class ByteUtil {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Upper-case hex of the bytes, two digits per byte; null gives "".
     */
    public static String bytes2HexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask drops the sign extension, so (byte) 0x9F gives '9' and then 'F'.
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(out);
    }

    /**
     * Two upper-case hex digits of one byte: (byte) 0x90 gives "90".
     */
    public static String byte2HexStr(byte b) {
        return bytes2HexStr(new byte[]{b});
    }

    /**
     * Bytes of a hex string, ignoring spaces; an odd length gets a leading '0'. Null gives an
     * empty array.
     */
    public static byte[] hexStr2Bytes(String hexStr) {
        if (hexStr == null) {
            return new byte[0];
        }
        String hex = hexStr.replace(" ", "");
        if (hex.length() % 2 != 0) {
            // "ABC" becomes "0ABC", giving the bytes 0x0A and 0xBC.
            hex = "0" + hex;
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            // Only spaces are stripped; any other non-hex character makes parseInt throw
            // NumberFormatException.
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }

    /**
     * Text whose bytes the hex string holds, read as ISO-8859-1: "3132" gives "12".
     */
    public static String hexStr2ASCII(String hexStr) {
        // ISO-8859-1 maps each byte to one char, so bytes above 0x7F keep their values instead of
        // being replaced.
        return new String(hexStr2Bytes(hexStr), StandardCharsets.ISO_8859_1);
    }
}
