package com.evtevik.paylibs.utils.core_utils;

import com.evtevik.paylibs.utils.TLV;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Reads flat BER-TLV lists, such as the tag data the EMV kernel returns, into maps keyed by tag
 * hex. Templates are not opened: a constructed tag keeps its whole content as its value.
 */
public class TLVUtil {

    public static Map<String, TLV> buildTLVMap(String hexStr) {
        return buildTLVMap(Utils.hexStr2Bytes(hexStr));
    }

    /**
     * Tags in the order they appear; a repeated tag keeps its last value. Zero bytes between
     * elements are padding and are skipped, and a truncated last element ends the list.
     */
    public static Map<String, TLV> buildTLVMap(byte[] data) {
        Map<String, TLV> map = new LinkedHashMap<>();
        if (data == null) {
            return map;
        }
        int pos = 0;
        while (pos < data.length) {
            if (data[pos] == 0x00) {
                pos++;
                continue;
            }
            int tagStart = pos;
            if ((data[pos++] & 0x1F) == 0x1F) {
                while (pos < data.length && (data[pos] & 0x80) != 0) {
                    pos++;
                }
                pos++;
            }
            if (pos >= data.length) {
                break;
            }
            byte[] tagBytes = new byte[pos - tagStart];
            System.arraycopy(data, tagStart, tagBytes, 0, tagBytes.length);

            int length = data[pos++] & 0xFF;
            if ((length & 0x80) != 0) {
                int count = length & 0x7F;
                if (pos + count > data.length) {
                    break;
                }
                length = 0;
                for (int i = 0; i < count; i++) {
                    length = (length << 8) | (data[pos++] & 0xFF);
                }
            }
            if (length < 0 || pos + length > data.length) {
                break;
            }
            byte[] value = new byte[length];
            System.arraycopy(data, pos, value, 0, length);
            pos += length;
            String tag = Utils.byte2HexStr(tagBytes);
            map.put(tag, new TLV(length, Utils.byte2HexStr(value)));
        }
        return map;
    }

    /**
     * BER length field for a value of the given byte count, as hex: 8 gives "08", 200 gives
     * "81C8" and 300 gives "82012C".
     */
    public static String TLVValueLengthToHexString(int length) {
        if (length < 0x80) {
            return String.format(Locale.US, "%02X", length);
        } else if (length <= 0xFF) {
            return String.format(Locale.US, "81%02X", length);
        }
        return String.format(Locale.US, "82%04X", length & 0xFFFF);
    }
}
