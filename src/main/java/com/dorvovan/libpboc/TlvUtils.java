package com.dorvovan.libpboc;

import com.dorvovan.common.ByteUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TlvUtils {
    /**
     * Get the byte length of tag.
     * @param buffer   the TLV buffer
     * @param off   offset
     * @return the byte length of tag.
     */
    private static int getTagLength(byte buffer[], int off) {
        // Counts the tag bytes: one, plus one if the first byte has its low five bits all 1, plus
        // one more if the second byte then has bit 8 set. The count stops at the buffer end, so it
        // is at most 3.
        int i;
        int len = 1;

        // A first byte 9F continues, and the following 06 stops, giving length 2; two continuing
        // bytes in a row give 3.
        for (i = 0; i < 2 && off + i < buffer.length; i++) {
            byte tmp = buffer[off + i];

            if (i == 0 ? (0x01f & tmp) != 0x1f : (0x80 & tmp) != 0x80)
                break;

            len += 1;
        }

        return len;
    }

    /**
     * Decode TLV
     * @param buff TLV buffer
     * @return TLV HashMap
     */
    public static Map<String, String> decodingTLV(String buff) {
        Map<String, String> hashMap = new HashMap<>(64);

        byte[] buffer = ByteUtils.hexString2ByteArray(buff);
        int len = buffer.length;
        int index = 0;
        int offset = 0;
        int length = 0;

        while (index < len) {
            offset = index; // reset offset
            // Tag
            index += getTagLength(buffer, index);
            // A tag with no length byte after it ends parsing.
            if (index >= len) break;

            String key = ByteUtils.byteArray2HexString(Arrays.copyOfRange(buffer, offset, index));

            // Length
            if ((buffer[index] & 0x80) != 0x80) {
                length = buffer[index++] & 0xff;
            } else {
                ++index;
                byte byLen = buffer[index - 1];
                // Stops when the buffer has fewer bytes left than the long-form length needs.
                if (len - index < (byLen & 0x7f)) break;
                switch (byLen & 0x7f) {
                    case 1:
                        length = buffer[index] & 0xff;
                        byLen = 1;
                        break;
                    case 2:
                        length = ((buffer[index] & 0xff) << 8) | (buffer[index + 1] & 0xff);
                        byLen = 2;
                        break;
                    // Length forms other than 1 or 2 bytes are skipped, and length keeps its
                    // previous value.
                    default:
                        byLen = (byte) (byLen & 0x7f);
                        break;
                }
                index += byLen;
            }

            // Value
            if (length > len - index) break;
            byte[] value = new byte[length];
            System.arraycopy(buffer, index, value, 0, length);
            index += length;
            // A repeated tag overwrites the earlier one; only the last value is kept.
            hashMap.put(key, ByteUtils.byteArray2HexString(value));
        }

        return hashMap;
    }

    /**
     * Decode TLV data to find a certain TLV value.
     * @param tlv TLV data.
     * @param tag TLV tag.
     *
     * @return The TLV data value.
     */
    public static List<String> decodingTLV(String tlv, String tag) {

        // Input must be hex with an even number of characters.
        if (tlv == null || tlv.length() % 2 != 0)
            throw new RuntimeException("Invalid tlv, null or odd length");

        List<String> value = new ArrayList<String>();

        try {
            for (int i = 0; i < tlv.length();) {
                String hexTag = tlv.substring(i, i += 2);

                // 低5位全为1时下一字节也是 tag
                if ((Integer.parseInt(hexTag, 16) & 0x1F) == 0x1F) {
                    hexTag += tlv.substring(i, i += 2);
                }
                // 根据b8判断length规则
                // 如果b8 =0，本字节即为长度；
                // 否则后续的7 bits 为长度所占字节数。
                int len = Integer.parseInt(tlv.substring(i, i += 2), 16);
                // 0x80 itself is taken as a plain length of 128 bytes. Example: 81 FF means 255
                // bytes, and 82 01 00 means 256 bytes.
                if (len > 128) {// 后续字节表示长度
                    len -= 128;
                    len = Integer.parseInt(tlv.substring(i, i += 2 * len), 16);
                }
                String hexLen = tlv.substring(i, i += 2 * len);

                // Every match is collected, so a repeated tag yields several values in order.
                if (tag.equalsIgnoreCase(hexTag)) value.add(hexLen);
            }
        } catch (NumberFormatException e) {
            throw new RuntimeException("Error parsing number", e);
        } catch (IndexOutOfBoundsException e) {
            throw new RuntimeException("Error processing field", e);
        }

        return value;
    }

}
