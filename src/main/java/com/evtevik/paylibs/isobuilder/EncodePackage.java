package com.evtevik.paylibs.isobuilder;

import com.evtevik.paylibs.model.MsgField;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.ByteUtil;
import com.evtevik.paylibs.utils.core_utils.Utils;
import com.evtevik.paylibs.utils.enums.HostName;
import com.evtevik.paylibs.utils.iso_utils.FieldConfig;
import com.evtevik.paylibs.utils.secure.TerminalSecure;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds ISO 8583 style request frames from per-field MsgField maps, choosing the field layout
 * table by host: BPC uses FieldTypeConfig128, every other host uses FieldTypeConfigV1.
 */
public class EncodePackage {

    /**
     * Picks the layout table for the host and delegates to preAssembly; the returned map still
     * needs each field's data string set before assembly.
     */
    public static Map<String, MsgField> preAssemblyBase(String bitmap, HostName hostName) {
        int[][] fieldTypeConfig;
        if (hostName == HostName.BPC) {
            fieldTypeConfig = FieldConfig.FieldTypeConfig128;
        } else {
            fieldTypeConfig = FieldConfig.FieldTypeConfigV1;
        }
        return preAssembly(bitmap, fieldTypeConfig);
    }

    /**
     * Marks one MsgField per set bitmap bit, keyed "F" plus the zero-padded position, so position
     * 3 becomes "F003". Position 0 is never added here; the LinkedHashMap keeps ascending position
     * order, which assembly relies on when writing fields back to back.
     */
    public static synchronized Map<String, MsgField> preAssembly(String bitmapStr, int[][] fieldTypeConfig) {
        boolean[] bitmap = getBinaryFromHexString(bitmapStr);
        LinkedHashMap<String, MsgField> packageMap = new LinkedHashMap<>();
        // The loop bound follows the decoded bitmap size, so fieldTypeConfig must have a row for
        // every bit, including a secondary-bitmap range when the hex string is longer than 8
        // bytes.
        for (int i = 1; i < bitmap.length; ++i) { // Position 0 is skipped
            if (bitmap[i]) {
                MsgField msgField = new MsgField();
                msgField.setFieldPos(i);
                msgField.setLengthType(fieldTypeConfig[i][0]);
                msgField.setLengthTypeEncode(fieldTypeConfig[i][1]);
                msgField.setDataLength(fieldTypeConfig[i][2]);
                msgField.setDataType(fieldTypeConfig[i][3]);
                msgField.setAlignType(fieldTypeConfig[i][4]);
                msgField.setFillChar(fieldTypeConfig[i][5]);
                // The key is built with the root locale so its digits stay ASCII and match lookups
                // such as "F064".
                packageMap.put("F" + String.format(Locale.ROOT, "%03d", i), msgField);
            }
        }
        return packageMap;
    }

    /**
     * Frame layout: 2-byte binary length, 5-byte TPDU, 6-byte header, message type, 8-byte bitmap
     * (16 with a field above 64), then fields in map order. Total size is computed first and the
     * buffer is filled afterwards, so both passes must size every field the same way.
     */
    public static synchronized byte[] assembly(Map<String, MsgField> packageHashMap, String MessageType, int processReq, String strTpdu, HostName hostName) {

        LogUtil.d("PayLib", "Message type：" + MessageType);

        String tPdu;
        // Only a 10-hex-digit TPDU (5 bytes) is used; anything else becomes empty, and the 5-byte
        // copy below then reads from an empty array.
        if (strTpdu == null || strTpdu.length() != 10) {
            tPdu = "";
        } else {
            tPdu = strTpdu;
        }
        LogUtil.d("PayLib", "tPdu：" + tPdu);

        int[][] fieldTypeConfig;
        if (hostName == HostName.BPC) {
            fieldTypeConfig = FieldConfig.FieldTypeConfig128;
        } else {
            fieldTypeConfig = FieldConfig.FieldTypeConfigV1;
        }

        // processReq is inserted as decimal text; only a single digit keeps this at the 12 hex
        // digits that fill the 6 header bytes.
        String strHeader = "60" + "310" + String.valueOf(processReq) + "100000"; // message header
        int packHeaderLen = fieldTypeConfig[0][2 + 0];
        int packHeaderLenEncode = fieldTypeConfig[0][2 + 1];
        int arrayOutPos = 13; // 2 + 5 + 6 = 13: length prefix + TPDU + header

        switch (packHeaderLenEncode) {
            case 0: // 0 means packHeader is compressed BCD encoded
                if (MessageType.length() != packHeaderLen) {
                    throw new RuntimeException("Message type data length error");
                }
                // BCD packs two digits per byte, rounding up: a 4-digit type takes 2 bytes, a
                // 3-digit one also takes 2.
                arrayOutPos += (packHeaderLen + 1) / 2;
                break;
            case 1: // 1 means packHeader is unpacked number type
                if (MessageType.length() != packHeaderLen * 2) {
                    throw new RuntimeException("Message type data length error");
                }
                arrayOutPos += packHeaderLen;
                break;
            case 2:
                if (MessageType.length() != packHeaderLen) {
                    throw new RuntimeException("Message type data length error");
                }
                // This case falls through into default, which only breaks, so the length is not
                // counted twice.
                arrayOutPos += packHeaderLen;
            default:
                break;
        }

        // Row 1 holds the bitmap size; it is added once here, so the bitmap bytes are never
        // counted among the fields. A field above 64 needs the secondary bitmap, 8 bytes more.
        boolean secondary = false;
        for (MsgField msgField : packageHashMap.values()) {
            secondary |= msgField.getFieldPos() > 64;
        }
        int stdMsgLen = fieldTypeConfig[1][2 + 0] * (secondary ? 2 : 1);
        int totalLen = arrayOutPos + stdMsgLen;

        for (Map.Entry<String, MsgField> entry : packageHashMap.entrySet()) {
            int msgLen = 0;
            MsgField msgField = entry.getValue();
            // Fixed-length hex fields must supply exactly two hex characters per configured byte,
            // or the computed total would not match the bytes written.
            if (msgField.getLengthType() == 0 && msgField.getDataType() == 1 && msgField.getDataLength() * 2 != msgField.getDataStr().length()) { // Data field is unpacked number type
                // because msgField.getDataStr() is a hex string, so twice the getDataLength
                throw new RuntimeException("Field" + msgField.getFieldPos() + "Data length error");
            }
            switch (msgField.getDataType()) {
                case 0:   // DataType is compact BCD encoding
                    if (msgField.getLengthType() > 0) {   // Length of the field itself + length of the length
                        if (hostName == HostName.BPC) {
                            // BPC writes ASCII digit length prefixes, one byte per digit, while
                            // other hosts pack the prefix digits into BCD, half a byte each.
                            msgLen = msgField.getLengthType() + msgField.getDataLength() / 2 + msgField.getDataLength() % 2;
                        } else {
                            msgLen = (msgField.getLengthType() + 1) / 2 + msgField.getDataLength() / 2 + msgField.getDataLength() % 2;
                        }

                    } else {                        // The field length itself
                        msgLen = msgField.getDataLength() / 2 + msgField.getDataLength() % 2; // Compact BCD encoding field
                    }
                    break;
                case 1:   // DataType is unpacked number type
                    if (msgField.getLengthType() <= 0) {
                        msgLen = msgField.getDataLength();
                    } else {
                        if (hostName == HostName.BPC) {
                            msgLen = msgField.getLengthType() + msgField.getDataLength() / 2;
                        } else {
                            msgLen = (msgField.getLengthType() + 1) / 2 + msgField.getDataLength() / 2;
                        }
                    }
                    break;
                case 2:   // DataType is ASCII
                default:
                    if (msgField.getLengthType() <= 0) {
                        msgLen = msgField.getDataLength();
                    } else {
                        if (hostName == HostName.BPC) {
                            msgLen = msgField.getLengthType() + msgField.getDataLength();
                        } else if (msgField.getLengthType() == 2) {
                            // The 4 length digits are packed into 2 BCD bytes ahead of the body.
                            msgLen = msgField.getDataLength() - 2;
                        } else {
                            msgLen = msgField.getDataLength();
                        }
                    }
            }
            totalLen += msgLen;
        }

        // Bytes 0-1 are left zero until the end, when the final length is known.
        byte[] PAYLIBRet = new byte[totalLen];
        System.arraycopy(Utils.hexStr2Bytes(tPdu), 0, PAYLIBRet, 2, 5);
        System.arraycopy(Utils.hexStr2Bytes(strHeader), 0, PAYLIBRet, 2 + 5, 6);

        byte[] packHeader;
        byte[] tempData;
        switch (fieldTypeConfig[0][3]) {
            case 0: { // Represents the currently packed message header data that is compressed BCD encoded
                packHeader = new byte[(packHeaderLen + 1) / 2];
                int alignType = fieldTypeConfig[0][4];
                Utils.BCDEncode(MessageType, packHeader, alignType, alignType);
                tempData = packHeader;
                break;
            }
            case 1: // Represents the currently packed message header data that is a plain number
                tempData = Utils.hexStr2Bytes(MessageType);
                break;
            case 2: // Represents the currently packed message header data that is plain text
            {
                try {
                    tempData = MessageType.getBytes("ISO-8859-1");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    tempData = null;
                }
                break;
            }
            default:
                tempData = null;
                break;
        }

        // Message type ends right before the bitmap
        System.arraycopy(tempData, 0, PAYLIBRet, arrayOutPos - tempData.length, tempData.length);

        /** Assemble the packet data */
        int bitMapArrayPos = arrayOutPos;
        // Bits 1..64, or 1..128 with bit 1 set when the secondary bitmap is needed.
        boolean[] bitmap = new boolean[secondary ? 129 : 65];
        bitmap[1] = secondary;
        int lastBodyPost = bitMapArrayPos + stdMsgLen; // The body starts after the bitmap

        for (Map.Entry<String, MsgField> entry : packageHashMap.entrySet()) {
            MsgField msgField = entry.getValue();
            bitmap[msgField.getFieldPos()] = true; // bitmap  get field position

            if (msgField.getLengthType() > 0) {  // Variable length field: write the length prefix
                switch (msgField.getDataType()) { // Check the field data type specified by the user

                    case 0:  // DataType is compact BCD encoding
                    {
                        byte[] fieldLength;
                        if (hostName == HostName.BPC) {
                            // For BPC the prefix states dataLength/2, for example 16 configured
                            // digits give the prefix "08" when the length type is 2.
                            fieldLength = String.format("%0" + msgField.getLengthType() + "d", msgField.getDataLength() / 2).getBytes();
                        } else {
                            fieldLength = Utils.StrToBCDBytes(String.format("%0" + msgField.getLengthType() + "d", msgField.getDataLength()));
                        }
                        System.arraycopy(fieldLength, 0, PAYLIBRet, lastBodyPost, fieldLength.length);
                        lastBodyPost += fieldLength.length;
                        break;
                    }
                    case 1: // DataType is unpacked number type
                    {
                        byte[] fieldLength = String.format("%0" + msgField.getLengthType() + "d", msgField.getDataLength() / 2).getBytes();// msgField.getDataLength() Represents a string length
                        if (hostName != HostName.BPC) {
                            fieldLength = Utils.StrToBCDBytes(String.format("%0" + msgField.getLengthType() + "d", msgField.getDataLength() / 2));
                        }
                        System.arraycopy(fieldLength, 0, PAYLIBRet, lastBodyPost, fieldLength.length);
                        lastBodyPost += fieldLength.length;
                        break;
                    }
                    case 2: // Represents asc data type
                    default:
                    {
                        if (hostName == HostName.BPC) {
                            byte[] fieldLength = String.format("%0" + msgField.getLengthType() + "d", msgField.getDataLength()).getBytes();
                            System.arraycopy(fieldLength, 0, PAYLIBRet, lastBodyPost, fieldLength.length);
                            lastBodyPost += fieldLength.length;
                        }
                        break;
                    }
                }
            }

            LogUtil.d("PayLib", "Pack Field[" + msgField.getFieldPos() + "]: " + msgField.getDataStr()); // get asc character
            byte[] dataStrArray;
            int fieldLen = 0;

            switch (msgField.getDataType()) {
                case 0:   // Indicates that DataType is a compressed BCD code
                    fieldLen = msgField.getDataLength() / 2 + msgField.getDataLength() % 2; // Compressed BCD encoding shortens the length of the field by half
                    dataStrArray = new byte[fieldLen];
                    Utils.BCDEncode(msgField.getDataStr(), dataStrArray, msgField.getAlignType(), msgField.getFillChar()); // Compression Encoding Process
                    System.arraycopy(dataStrArray, 0, PAYLIBRet, lastBodyPost, fieldLen);
                    lastBodyPost += fieldLen;
                    break;
                case 1:                 // Indicates DataType is a non-compact BCD code
                    dataStrArray = Utils.hexStr2Bytes(msgField.getDataStr());
                    System.arraycopy(dataStrArray, 0, PAYLIBRet, lastBodyPost, dataStrArray.length);
                    lastBodyPost += dataStrArray.length;
                    break;

                case 2:
                    if (msgField.getLengthType() == 2) {   // Two-digit length type

                        if (hostName == HostName.BPC) {
                            String fieldBody = msgField.getDataStr();
                            byte[] fieldBodbBytes = fieldBody.getBytes(StandardCharsets.ISO_8859_1);
                            // This copies fieldBody.length() bytes, so the string must not hold
                            // characters that encode to a different byte count.
                            System.arraycopy(fieldBodbBytes, 0, PAYLIBRet, lastBodyPost, fieldBody.length());
                            lastBodyPost += fieldBody.length();
                        } else {
                            // For non-BPC hosts, the first 4 characters of the data are digits
                            // packed as a 2-byte BCD length, and characters 4..dataLength are
                            // copied as the body.
                            String fieldLenStr = msgField.getDataStr().substring(0, 4);
                            int fieldLen2 = fieldLenStr.length() / 2 + fieldLenStr.length() % 2;
                            byte[] dataStrArray3 = new byte[fieldLen2];
                            Utils.BCDEncode(fieldLenStr, dataStrArray3, msgField.getAlignType(), msgField.getFillChar()); // Compression Encoding Process

                            System.arraycopy(dataStrArray3, 0, PAYLIBRet, lastBodyPost, fieldLen2);
                            lastBodyPost += fieldLen2;

                            String fieldBody = msgField.getDataStr().substring(4, msgField.getDataLength());
                            byte[] fieldBodbBytes = fieldBody.getBytes(StandardCharsets.ISO_8859_1);
                            System.arraycopy(fieldBodbBytes, 0, PAYLIBRet, lastBodyPost, fieldBody.length());
                            LogUtil.d("PayLib", "fieldBody : " + fieldBody);
                            lastBodyPost += fieldBody.length();
                        }
                    } else {
                        LogUtil.d("PayLib", " msgField ------ " + entry.getKey());
                        if (hostName == HostName.BPC) {
                            try {
                                byte[] fieldStrArray;
                                fieldStrArray = msgField.getDataStr().getBytes(StandardCharsets.ISO_8859_1);
                                System.arraycopy(fieldStrArray, 0, PAYLIBRet, lastBodyPost, Math.min(fieldStrArray.length, msgField.getDataLength()));
                                lastBodyPost += msgField.getDataLength();

                            } catch (ArrayIndexOutOfBoundsException e) {
                                e.printStackTrace();
                                // For BPC an overlong length is logged and skipped without
                                // advancing, leaving the remaining space in that field zero.
                                break;
                            }
                        } else {
                            byte[] fieldStrArray;
                            fieldStrArray = msgField.getDataStr().getBytes(StandardCharsets.ISO_8859_1);
                            System.arraycopy(fieldStrArray, 0, PAYLIBRet, lastBodyPost, msgField.getDataLength());
                            lastBodyPost += msgField.getDataLength();
                        }
                    }
                    break;
            }
        }

        byte[] dataStrArray = Utils.getByteFromBinary(bitmap); // Pack the bitmap flags into bytes
        System.arraycopy(dataStrArray, 0, PAYLIBRet, bitMapArrayPos, dataStrArray.length);
        LogUtil.d("PayLib", "Bitmap : " + ByteUtil.bytes2HexStr(dataStrArray));

        // The MAC is computed only after the bitmap is written, because it covers the finished
        // buffer; the length bytes are set afterwards.
        if (packageHashMap.get("F064") != null)
            TerminalSecure.generateMAC(PAYLIBRet); // Generate MAC

        // The prefix excludes itself: a 120-byte buffer gets 118, stored big-endian as 0x00 0x76.
        // Values above 65535 do not fit in two bytes.
        int finalLenLandIndex = totalLen - 2; // Message length without the 2-byte length prefix
        PAYLIBRet[0] = (byte) (finalLenLandIndex / 256);  // High byte
        PAYLIBRet[1] = (byte) (finalLenLandIndex % 256); // Low byte

        return PAYLIBRet;
    }

    private static boolean[] getBinaryFromHexString(String bitmapStr) {
        byte[] bitmapBytes = Utils.hexStr2Bytes(bitmapStr);
        return Utils.getBinaryFromByte(bitmapBytes);
    }

    /**
     * Same as preAssemblyBase, but it also forces positions 0 (message type) and 1 (bitmap) into
     * the map, as the list-based assembly requires.
     */
    public static Map<String, MsgField> preAssembly(String bitmapStr, HostName hostName) {

        int[][] fieldTypeConfig;
        if (hostName == HostName.BPC) {
            fieldTypeConfig = FieldConfig.FieldTypeConfig128;
        } else {
            fieldTypeConfig = FieldConfig.FieldTypeConfigV1;
        }
        boolean[] bitmap = getBinaryFromHexString(bitmapStr);

        LinkedHashMap<String, MsgField> packageMap = new LinkedHashMap<>();
        // Message type and bitmap are always present
        bitmap[0] = bitmap[1] = true;
        for (int i = 0; i < bitmap.length; ++i) {
            if (bitmap[i]) {
                MsgField msgField = new MsgField();
                msgField.setFieldPos(i);
                msgField.setLengthType(fieldTypeConfig[i][0]);
                msgField.setLengthTypeEncode(fieldTypeConfig[i][1]);
                msgField.setDataLength(fieldTypeConfig[i][2]);
                msgField.setDataType(fieldTypeConfig[i][3]);
                msgField.setAlignType(fieldTypeConfig[i][4]);
                msgField.setFillChar(fieldTypeConfig[i][5]);
                packageMap.put("F" + String.format(Locale.ROOT, "%03d", i), msgField);
            }
        }
        return packageMap;
    }

    /**
     * Older layout driven by FieldConfig.MessageFront. Row 0 gives the length-prefix size and
     * encoding; rows 1.. describe the header parts. F000 and F001 must be present in the map.
     */
    public static synchronized byte[] assembly(List<String> MessageFront, LinkedHashMap<String, MsgField> packageHashMap) {
        int msgLen = 0;

        //Message Front
        for (int i = 1; i < FieldConfig.MessageFront.length; ++i) {
            switch (FieldConfig.MessageFront[i][1]) {
                case 0: // 0 means packHeader is compressed BCD encoded
                    if (MessageFront.get(i).length() != FieldConfig.MessageFront[i][0]) {
                        throw new RuntimeException("FieldConfig.MessageFront" + i + "Data length error");
                    }
                    msgLen += FieldConfig.MessageFront[i][0] / 2;
                    break;
                case 1: // 1 means packHeader is unpacked number type
                    if (MessageFront.get(i).length() != FieldConfig.MessageFront[i][0] * 2) {
                        throw new RuntimeException("FieldConfig.MessageFront" + i + "Data length error");
                    }
                    msgLen += FieldConfig.MessageFront[i][0];
                    break;
                case 2:
                    if (MessageFront.get(i).length() != FieldConfig.MessageFront[i][0]) {
                        throw new RuntimeException("FieldConfig.MessageFront" + i + "Data length error");
                    }
                    msgLen += FieldConfig.MessageFront[i][0];
                default:
                    break;
            }
        }
        msgLen += FieldConfig.MessageFront[0][0];

        //Body
        MsgField msgField;
        {
            msgField = packageHashMap.get("F001");
            if (msgField == null) {
                throw new RuntimeException("Bitmap element is empty error");
            }
            // The bitmap field is zero-filled to its byte length in hex so the size pass counts
            // its bytes the same way as any other field.
            msgField.setDataStr(String.format("%0" + msgField.getDataLength() * 2 + "d", 0));
        }
        for (Map.Entry<String, MsgField> entry : packageHashMap.entrySet()) {

            msgField = entry.getValue();
            if (msgField.getLengthType() == 0) {
                if (msgField.getDataType() == 1) { // Data field is unpacked number type
                    //because msgField.getDataStr() is a hex string, so twice the getDataLength
                    if (msgField.getDataLength() * 2 != msgField.getDataStr().length()) {
                        throw new RuntimeException("Field" + msgField.getFieldPos() + "Data length error");
                    }
                } else if (msgField.getDataLength() != msgField.getDataStr().length()) {
                    throw new RuntimeException("Field" + msgField.getFieldPos() + "Data length error");
                }
            }
            switch (msgField.getDataType()) {
                case 0:   // The DataType is compressed BCD
                    if (msgField.getLengthType() > 0) {   // Length of the field itself + length of the length
                        msgLen += (msgField.getLengthType() + 1) / 2 + msgField.getDataLength() / 2 + msgField.getDataLength() % 2;
                    } else {                        // The field length itself
                        msgLen += msgField.getDataLength() / 2 + msgField.getDataLength() % 2;       // Compressed BCD encoded fields shorten the field length in half
                    }
                    break;
                case 1:   // The DataType is an unpacked number
                    if (msgField.getLengthType() <= 0) {
                        msgLen += msgField.getDataLength();
                    } else {
                        msgLen += (msgField.getLengthType() + 1) / 2 + msgField.getDataLength() / 2;
                    }
                    break;
                case 2:
                default:
                    if (msgField.getLengthType() <= 0) {
                        msgLen += msgField.getDataLength();
                    } else {
                        msgLen += (msgField.getLengthType() + 1) / 2 + msgField.getDataLength();
                    }
                    break;
            }
        }

        byte[] retArray = new byte[msgLen];
        //Fill in the message header
        int arrayPost = FieldConfig.MessageFront[0][0];

        for (int i = 1; i < FieldConfig.MessageFront.length; ++i) {
            byte[] dataStrArray = new byte[]{};

            switch (FieldConfig.MessageFront[i][1]) {
                case 0: // The currently packed header is compressed BCD
                case 1: // The currently packed header is a plain number
                    dataStrArray = Utils.hexStr2Bytes(MessageFront.get(i));
                    break;
                case 2: // The currently packed header is a plain text
                {
                    try {
                        dataStrArray = MessageFront.get(i).getBytes("ISO-8859-1");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                default:
                    break;
            }
            System.arraycopy(dataStrArray, 0, retArray, arrayPost, dataStrArray.length);
            arrayPost += dataStrArray.length;
        }

        //Message Type filling
        msgField = packageHashMap.get("F000");
        if (msgField == null) {      // Missing the message type field
            throw new RuntimeException("Error message type element is empty");
        }

        // The array has one slot per bitmap bit plus one so field positions can be used as indexes directly.
        boolean[] bitmap = new boolean[packageHashMap.get("F001").getDataLength() * 8 + 1]; // Bitmap length
        int bitmapArrayPos = arrayPost;

        //The message body is filled behind
        for (Map.Entry<String, MsgField> entry : packageHashMap.entrySet()) {
            msgField = entry.getValue();

            //bitmap
            bitmap[msgField.getFieldPos()] = true; // bitmap  get field position
            if (msgField.getFieldPos() == 1) {
                bitmapArrayPos = arrayPost; // The bitmap is written where the F001 entry starts
            }

            byte[] dataStrArray;

            if (msgField.getLengthType() > 0) {   // Variable length field: write the length prefix
                switch (msgField.getDataType()) {
                    case 0:   // Represents the compressed BCD encoding
                    {
                        dataStrArray = Utils.StrToBCDBytes(String.format("%0" + msgField.getLengthType() + "d", msgField.getDataLength())); // Represents a string length
                        System.arraycopy(dataStrArray, 0, retArray, arrayPost, dataStrArray.length);
                        arrayPost += dataStrArray.length;
                        break;
                    }
                    case 1:             // Represents an unpacked number
                    {
                        dataStrArray = Utils.StrToBCDBytes(String.format("%0" + msgField.getLengthType() + "d", msgField.getDataLength() / 2)); // Represents a string length
                        System.arraycopy(dataStrArray, 0, retArray, arrayPost, dataStrArray.length);
                        arrayPost += dataStrArray.length;
                        break;
                    }
                    case 2:            // Represents asc Type
                    default: {
                        dataStrArray = Utils.StrToBCDBytes(String.format("%0" + msgField.getLengthType() + "d", msgField.getDataLength())); // Represent a string length
                        System.arraycopy(dataStrArray, 0, retArray, arrayPost, dataStrArray.length);
                        arrayPost += dataStrArray.length;
                        break;
                    }
                }
            }

            LogUtil.d("PayLib", "Pack Field[" + msgField.getFieldPos() + "]: " + msgField.getDataStr());

            switch (msgField.getDataType()) {
                case 0:   // The DataType is compressed BCD
                    int filedlen = msgField.getDataLength() / 2 + msgField.getDataLength() % 2; // Compressed BCD encoded fields prefix halves the length of the field
                    dataStrArray = new byte[filedlen];
                    Utils.BCDEncode(msgField.getDataStr(), dataStrArray, msgField.getAlignType(), msgField.getFillChar());
                    System.arraycopy(dataStrArray, 0, retArray, arrayPost, filedlen);
                    arrayPost += filedlen;
                    break;
                case 1:   // Indicates DataType is a non-compact BCD code
                    dataStrArray = Utils.hexStr2Bytes(msgField.getDataStr());
                    System.arraycopy(dataStrArray, 0, retArray, arrayPost, dataStrArray.length);
                    arrayPost += dataStrArray.length;
                    break;
                case 2:
                    try {
                        dataStrArray = msgField.getDataStr().getBytes("ISO-8859-1");
                        System.arraycopy(dataStrArray, 0, retArray, arrayPost, msgField.getDataLength());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    arrayPost += msgField.getDataLength();
                    break;
                default:
                    break;
            }
        }

        //Fill the bitmap
        bitmap[0] = false;  // force false to bitmap[0]
        // Positions 0 and 1 are set by the F000/F001 entries themselves and are cleared so they
        // are not reported as data fields in the bitmap.
        bitmap[1] = false;  // force false to bitmap[1]
        byte[] dataStrArray = Utils.getByteFromBinary(bitmap); // Pack the bitmap flags into bytes
        System.arraycopy(dataStrArray, 0, retArray, bitmapArrayPos, dataStrArray.length);

        if (packageHashMap.get("F064") != null)
            TerminalSecure.generateMAC(retArray);


        //Fill in the message length
        int finalLenLandIndex = msgLen - FieldConfig.MessageFront[0][0];
        int indexLen = FieldConfig.MessageFront[0][0]; // Size of the length prefix
        switch (FieldConfig.MessageFront[0][1]) {
            case 0: // Represents the currently packed header is compressed BCD
            {
                // The prefix is written in BCD: with a prefix size of 2, a body of 118 becomes
                // "0118" as 0x01 0x18.
                byte[] head = Utils.hexStr2Bytes(String.format("%0" + indexLen * 2 + "d", finalLenLandIndex));
                System.arraycopy(head, 0, retArray, 0, head.length);
                break;
            }
            case 1: // Represents the currently packed header is a plain number
                for (int i = 0; i < indexLen; ++i) {
                    // A big-endian binary prefix across indexLen bytes.
                    retArray[i] = (byte) ((finalLenLandIndex >> ((indexLen - 1 - i) * 8)) & 0xFF);
                }
                break;
            default:
                break;
        }

        return retArray;
    }
}
