/*
 * Converts between hex or byte data and tag-length-value records. decodingTLV(String) decodes a
 * whole buffer into a map from hex tag to hex value, and the getTLVData overloads encode one
 * record. decodingTLV(String, String) scans a hex string and collects every value of one tag. Hex
 * conversion is delegated to ByteUtils.
 */
package com.dorvovan.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TlvUtils {

    /**
     * Returns 1 to 3: one plus the count of leading bytes, at most two, that announce another tag
     * byte (low five bits all set in the first, high bit set in the second), stopping at the first
     * that does not. Bytes past the end are never read. Example: 9F 02 gives
     * 2.
     */
    private static int tagLength(byte[] tlvData, int offset) {
        int count = 1;
        for (int i = 0; i < 2 && i + offset < tlvData.length; i++) {
            if ((tlvData[i + offset] & (i == 0 ? 0x1f : 0x80)) == (i == 0 ? 0x1f : 0x80)) {
                count++;
            } else {
                break;
            }
        }
        return count;
    }

    /**
     * Decoding stops quietly at the first record whose tag, length bytes or value would run past
     * the end, returning the records read so far. A repeated tag keeps only its last value.
     */
    public static Map<String, String> decodingTLV(String tlvDataHex) {
        byte[] tlvData = ByteUtils.hexString2ByteArray(tlvDataHex);
        Map<String, String> tlvMap = new HashMap<String, String>(64);
        int bytesParsed = 0;
        int length = 0;
        while (bytesParsed < tlvData.length) {
            int tagLength = tagLength(tlvData, bytesParsed);
            // A tag that reaches the last byte leaves no room for a length byte.
            if (bytesParsed + tagLength >= tlvData.length) {
                break;
            }
            String tag = ByteUtils.byteArray2HexString(Arrays.copyOfRange(tlvData, bytesParsed, bytesParsed + tagLength));
            bytesParsed += tagLength;
            // High bit set means the low seven bits count the length bytes that follow: 81 C8
            // gives 200 and 82 01 2C gives 300. Otherwise the byte itself is the length.
            if ((tlvData[bytesParsed] & 0x80) == 0x80) {
                int lengthLength = tlvData[bytesParsed] & 0x7f;
                if (bytesParsed + lengthLength >= tlvData.length) {
                    break;
                }
                if(lengthLength == 1){
                    length = tlvData[bytesParsed + 1] & 0xff;
                }else if(lengthLength == 2){
                    length = ((tlvData[bytesParsed + 1] << 8) & 0xff00) + (tlvData[bytesParsed + 2] & 0xff);
                }
                // Skips the count byte plus the length bytes.
                bytesParsed += lengthLength+1;
            } else {
                length = tlvData[bytesParsed] & 0xff;
                bytesParsed += 1;
            }
            if (length < 0 || length > tlvData.length - bytesParsed) {
                break;
            }
            byte[] value = new byte[length];
            System.arraycopy(tlvData, bytesParsed, value, 0, length);
            bytesParsed += length;
            tlvMap.put(tag, ByteUtils.byteArray2HexString(value));
        }
        return tlvMap;
    }

    public static byte[] getTLVData(String tag, String data) {
        return getTLVData(tag, ByteUtils.hexString2ByteArray(data));
    }

    public static byte[] getTLVData(String tag, byte[] data) {
        if (data == null) {
            return new byte[0];
        }
        AutoIncreaseBuffer buffer = new AutoIncreaseBuffer(32);
        getTLVData(buffer, tag, data);

        return buffer.toByteArray();
    }

    /**
     * Writes nothing, not even the tag, for null or empty data. Lengths up to 127 take one byte,
     * up to 255 take 81 plus one byte, and larger ones take 82 plus two bytes, so 300 bytes of
     * data get 82 01 2C.
     */
    public static void getTLVData(AutoIncreaseBuffer buffer, String tag, byte[] data) {
        if (data == null) {
            return;
        }
        int dataLen = data.length;
        if (dataLen <= 0) {
            return;
        } else {
            buffer.write(ByteUtils.hexString2ByteArray(tag));
            if (dataLen > 0xFF) {
                buffer.write((byte) 0x82);
                buffer.write((byte) ((dataLen >> 8) & 0xff));

            } else if (dataLen > 0x7F) {
                buffer.write((byte) 0x81);
            }
            buffer.write((byte) (dataLen & 0xFF));
            buffer.write(data);
        }
    }

    /**
     * Works on hex characters, two per byte, and returns matching values in the order they occur,
     * comparing tags without regard to case. Malformed hex or a truncated record aborts with a
     * RuntimeException instead of returning partial results.
     */
    public static List<String> decodingTLV(String tlv, String tagToFind) {
        if (tlv == null || tlv.length() % 2 != 0) {
            throw new RuntimeException("Invalid tlv, null or odd length");
        }

        List<String> listValue = new ArrayList<String>();

        int index = 0;

        while (index < tlv.length()) {
            String tag;
            int length;
            String value;

            try {
                tag = tlv.substring(index, index + 2);
                index += 2;

                // Low five bits all set means a second tag byte follows; tags longer than two
                // bytes are not read here.
                if ((Integer.parseInt(tag, 16) & 0x1F) == 0x1F) {
                    tag += tlv.substring(index, index + 2);
                    index += 2;
                }

                length = Integer.parseInt(tlv.substring(index, index + 2), 16);
                index += 2;

                // In the long form, 0x81 announces one length byte, 0x82 two, and so on.
                if (length > 128) {
                    int nbrLengthBytes = length - 128;
                    int lengthHexChars = nbrLengthBytes * 2;
                    int hexLength = Integer.parseInt(tlv.substring(index, index + lengthHexChars), 16);
                    index += lengthHexChars;
                    length = hexLength;
                }

                int numberOfCharsInValue = length * 2;
                value = tlv.substring(index, index + numberOfCharsInValue);
                index += numberOfCharsInValue;

                if (tagToFind.equalsIgnoreCase(tag)) {
                    listValue.add(value);
                }
            } catch (NumberFormatException pe) {
                // We reached bad tag and length or have a bad tlv
                throw new RuntimeException("Error parsing number", pe);
            } catch (IndexOutOfBoundsException iobe) {
                throw new RuntimeException("Error processing field", iobe);
            }
        }

        return listValue;
    }

}
