package com.evtevik.paylibs.utils.core_utils;

/**
 * Hex-string and byte conversions used across the payment library; output hex is upper case.
 */
public class ByteUtil {

    /**
     * Upper-case hex of the bytes, two digits per byte; null gives "".
     */
    public static String bytes2HexStr(byte[] bytes) {
        // Leading zeros are kept: bytes 0x00 0x9F give "009F".
        return Utils.byte2HexStr(bytes);
    }

    /**
     * Two upper-case hex digits of one byte: (byte) 0x9F gives "9F".
     */
    public static String byte2HexStr(byte b) {
        return Utils.byte2HexStr(new byte[]{b});
    }

    /**
     * Bytes of a hex string; an odd length gets a leading '0'.
     */
    public static byte[] hexStr2Bytes(String hexStr) {
        // "ABC" is read as "0ABC" and gives the bytes 0x0A 0xBC.
        return Utils.hexStr2Bytes(hexStr);
    }

    /**
     * The single byte a hex string stands for, from its last two digits: "01" gives 1 and "1F"
     * gives 31. Null or "" gives 0.
     */
    public static byte hexStr2Byte(String hexStr) {
        byte[] bytes = Utils.hexStr2Bytes(hexStr);
        // Longer strings keep only their last byte, so "1234" gives 0x34, i.e. 52. The length
        // check returns 0 rather than indexing -1 on empty input.
        return bytes.length == 0 ? 0 : bytes[bytes.length - 1];
    }

    /**
     * Text whose bytes the hex string holds: "5649534120" gives "VISA ".
     */
    public static String hexStr2AsciiStr(String hexStr) {
        return Utils.hexStr2AsciiStr(hexStr);
    }
}
