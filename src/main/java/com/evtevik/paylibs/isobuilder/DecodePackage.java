/*
 * Parses a raw ISO 8583-style message buffer into a map of MsgField objects keyed "header", "type"
 * and "F" plus a three-digit field number. Each decoder reads a fixed header, then the message
 * type, then a primary or extended bitmap. It then walks the bitmap, using one row of an int[][]
 * field table per set bit to learn that field's length prefix, encoding and size, and moves a
 * single read offset forward through the buffer. The HostName overloads use
 * FieldConfig.FieldTypeConfig128 for BPC and FieldConfig.FieldTypeConfigV1 otherwise, and the BPC
 * path reads ASCII length prefixes and unpacked digits. A further overload first skips a
 * caller-described prefix and decodes the type and bitmap as fields 0 and 1.
 */
package com.evtevik.paylibs.isobuilder;

import android.text.TextUtils;

import com.evtevik.paylibs.model.MsgField;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.Utils;
import com.evtevik.paylibs.utils.enums.HostName;
import com.evtevik.paylibs.utils.iso_utils.FieldConfig;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;

/**
 * Holds only static decoders; the synchronized ones lock on the class, so concurrent calls to any
 * of them run one at a time.
 */
public class DecodePackage {
    public static final String TAG = "DecodePackage";

    /**
     * Convenience entry that decodes with logging of header, type and every field turned on.
     */
    public static HashMap<String, MsgField> unAssembly(byte[] oisMsg, HostName hostName) {
        return unAssembly(oisMsg, hostName, true);
    }
    /**
     * Picks the field table from the host and passes it on as fieldConfig; the four-argument
     * decoder repeats the same host check to size the message type, so on this path both tables
     * are the same one.
     */
    public static HashMap<String, MsgField> unAssembly(byte[] oisMsg, HostName hostName,boolean log) {
        int[][] fieldConfig;
        if(hostName == HostName.BPC) {
            fieldConfig = FieldConfig.FieldTypeConfig128;
        }else{
            fieldConfig = FieldConfig.FieldTypeConfigV1;
        }
        return unAssembly(oisMsg, fieldConfig, hostName,log);}
    /**
     * Decodes a frame whose 5-byte header starts at offset 7 and whose message type starts at
     * offset 12; the first 7 bytes are never read. The message type size always comes from
     * FieldTypeConfig128 row 0, while the attributes stored on header, type and fields come from
     * the supplied fieldConfig. Logging here is unconditional.
     */
    public static synchronized HashMap<String, MsgField> unAssembly(byte[] oisMsg, int[][] fieldConfig) {
        HashMap<String, MsgField> fieldInfoList = new HashMap<>();

        //读取消息头
        int headByteLength = FieldConfig.FieldTypeConfig128[0][2];
        byte[] msgType;
        switch (FieldConfig.FieldTypeConfig128[0][3]) {
            case DataType.ALPHABET:
            case DataType.BINARY:
                msgType = new byte[headByteLength];
                break;
            // Packed BCD holds two digits per byte, so a 4-digit type takes (4+1)/2 = 2 bytes and
            // a 3-digit type also takes 2.
            case DataType.BCD:
                headByteLength++;
                headByteLength /= 2;
                msgType = new byte[headByteLength];
                break;
            default:
                msgType = null;
                break;
        }

        //消息头
        byte[] msgHeader = new byte[5];
        // The header is kept as raw bytes and rendered as hex; its MsgField gets position -1 but
        // reuses the attributes of row 0.
        System.arraycopy(oisMsg, 7, msgHeader, 0, 5);
        MsgField field = new MsgField();
        field.setFieldPos(-1);
        field.setLengthType(fieldConfig[0][0]);
        field.setLengthTypeEncode(fieldConfig[0][1]);
        field.setDataType(fieldConfig[0][3]);
        field.setAlignType(fieldConfig[0][4]);
        field.setFillChar(fieldConfig[0][5]);
        field.setDataLength(fieldConfig[0][2]);
        field.setDataBytes(msgHeader);
        field.setDataStr(Utils.byte2HexStr(msgHeader));
        fieldInfoList.put("header", field);
        LogUtil.d(TAG, "header：" + Utils.byte2HexStr(msgHeader));

        //消息
        int readIndex = 12;
        System.arraycopy(oisMsg, readIndex, msgType, 0, msgType.length);
        readIndex += msgType.length;
        String messageTypeStr = "";
        // BCD and binary types are rendered as hex, so bytes 0x02 0x00 become "0200"; alphabetic
        // types are read one byte per character as ISO-8859-1.
        switch (FieldConfig.FieldTypeConfig128[0][3]) {
            case DataType.BCD:
            case DataType.BINARY:
                messageTypeStr = Utils.byte2HexStr(msgType);
                break;
            case DataType.ALPHABET: {
                try {
                    messageTypeStr = new String(msgType, "ISO-8859-1");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        field = new MsgField();
        field.setFieldPos(0);
        field.setLengthType(fieldConfig[0][0]);
        field.setLengthTypeEncode(fieldConfig[0][1]);
        field.setDataType(fieldConfig[0][3]);
        field.setAlignType(fieldConfig[0][4]);
        field.setFillChar(fieldConfig[0][5]);
        field.setDataLength(fieldConfig[0][2]);
        field.setDataBytes(msgType);
        field.setDataStr(messageTypeStr);
        fieldInfoList.put("type", field);
        LogUtil.d(TAG, "Message type：" + messageTypeStr);

        //bitmap
        byte[] byteBtimap = new byte[8];
        // An 8-byte primary bitmap is read first. If index 1 of the decoded bits is set, the
        // bitmap is read again from the same start as 16 bytes so both halves sit in one array,
        // and the offset then skips whichever size applied.
        int bmLength = 8;
        System.arraycopy(oisMsg, readIndex, byteBtimap, 0, bmLength);
        boolean[] bitmap = Utils.getBinaryFromByte(byteBtimap);
        if (bitmap[1]) {
            bmLength = 16;
            byteBtimap = new byte[bmLength];
            System.arraycopy(oisMsg, readIndex, byteBtimap, 0, bmLength);
            bitmap = Utils.getBinaryFromByte(byteBtimap);
        }
        readIndex += bmLength;

        //读取每个字段的数据
        MsgField field2;
        // Scanning starts at index 2. Each index i is both the fieldConfig row and the field
        // number in the key, so fieldConfig needs a row for every index the bitmap can set.
        for (int i = 2; i < bitmap.length; i++) {
            if (bitmap[i])//如果该字段存在，则读取数据
            {
                field2 = new MsgField();
                field2.setFieldPos(i);
                // Row columns map as [0] length-prefix digits (0 means fixed length), [1] prefix
                // encoding, [2] default data length, [3] data type, [4] alignment, [5] fill
                // character.
                field2.setLengthType(fieldConfig[i][0]);
                field2.setLengthTypeEncode(fieldConfig[i][1]);
                field2.setDataType(fieldConfig[i][3]);
                field2.setAlignType(fieldConfig[i][4]);
                field2.setFillChar(fieldConfig[i][5]);
                field2.setDataLength(fieldConfig[i][2]);
                byte[] fieldData;

                //读取字段长度
                int fieldLength;
                if (field2.getLengthType()> 0) {
                    // The length prefix is packed BCD, so a 2-digit prefix takes 1 byte and a
                    // 3-digit prefix takes 2.
                    int lengthLength = (field2.getLengthType() + 1) / 2;
                    byte[] requestData = new byte[lengthLength];
                    // Field 62 has one extra byte before its length prefix; that byte is skipped
                    // and never stored.
                    if (i == 62) {
                        readIndex++;
                    }
                    System.arraycopy(oisMsg, readIndex, requestData, 0, lengthLength);
                    readIndex += requestData.length;
                    fieldLength = Utils.bcdToint(requestData);

                    // For BCD data the prefix counts digits, so 19 digits need 19/2 + 19%2 = 10
                    // bytes. For binary data it counts bytes, and dataLength is stored as a
                    // hex-character count (8 bytes gives 16). For other types the byte count and
                    // the length are the same.
                    if (field2.getDataType() == DataType.BCD) {
                        lengthLength = fieldLength / 2 + fieldLength % 2;
                        field2.setDataLength(fieldLength);
                    } else if (field2.getDataType() == DataType.BINARY){
                        lengthLength = fieldLength;
                        field2.setDataLength(fieldLength*2);
                    } else {
                        lengthLength = fieldLength;
                        field2.setDataLength(fieldLength);
                    }
                    fieldData = new byte[lengthLength];
                } else {
                    // Fixed fields take their size from column [2]. BCD digit counts are halved,
                    // rounding up (6 gives 3 bytes, 7 gives 4); every other type uses the value
                    // directly as a byte count.
                    if (field2.getDataType() == DataType.BCD) {
                        fieldLength = field2.getDataLength() / 2 + field2.getDataLength() % 2;
                    }
                    else if(field2.getDataType()==DataType.ALPHABET)
                    {
                        fieldLength = field2.getDataLength();
                    }
                    else{
                        fieldLength = field2.getDataLength();
                    }
                    fieldData = new byte[fieldLength];
                }

                //读取字段数据
                System.arraycopy(oisMsg, readIndex, fieldData, 0, fieldData.length);
                readIndex += fieldData.length;

                // The GBK decoding is used only for the log line, which falls back to hex when
                // Utils.isMessyCode flags the text; the stored dataStr is decoded with the
                // platform default charset.
                if (field2.getDataType() == DataType.ALPHABET) {

                    String stringMsg = null;
                    try {
                        stringMsg = new String(fieldData, "gbk");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(stringMsg) && Utils.isMessyCode(stringMsg)) {
                        LogUtil.d(TAG, "field pos:" + field2.getFieldPos() + " = " + Utils.byte2HexStr(fieldData));
                    } else {
                        LogUtil.d(TAG, "field pos:" + field2.getFieldPos() + " = " + stringMsg);
                    }
                    field2.setDataStr(new String(fieldData));
                } else if (field2.getDataType() == DataType.BINARY) {
                    LogUtil.d(TAG, "field pos:" + field2.getFieldPos() + " = " + Utils.byte2HexStr(fieldData));
                    field2.setDataStr(Utils.byte2HexStr(fieldData));
                } else if (field2.getDataType() == DataType.BCD) {
                    LogUtil.d(TAG, "field pos:" + field2.getFieldPos() + " = " + Utils.Bcd2String(fieldData));
                    field2.setDataStr(Utils.Bcd2String(fieldData));
                }
                field2.setDataBytes(fieldData);
                // Keys are zero-padded to three digits, so field 2 becomes "F002" and field 128
                // becomes "F128"; Locale.US keeps the digits ASCII.
                String key = "F" + String.format(Locale.US, "%03d", i);
                fieldInfoList.put(key, field2);
            }
        }
        return fieldInfoList;
    }

    /**
     * Main decoder behind the HostName overloads: the header is at offset 2 and the type at offset
     * 7, and the first 2 bytes are not read. The host decides the message-type size and how length
     * prefixes and BCD bodies are read, while fieldConfig supplies every per-field attribute. With
     * log false, only printed stack traces reach the output.
     */
    public static synchronized HashMap<String, MsgField> unAssembly(byte[] oisMsg, int[][] fieldConfig, HostName hostName,boolean log) {
        int[][] BPCFieldConfig;
        if(hostName == HostName.BPC) {
            BPCFieldConfig = FieldConfig.FieldTypeConfig128;
        }else{
            BPCFieldConfig = FieldConfig.FieldTypeConfigV1;
        }
        HashMap<String, MsgField> fieldInfoList = new HashMap<>();

        //读取消息头
        int headByteLength = BPCFieldConfig[0][2];
        byte[] msgType;
        switch (BPCFieldConfig[0][3]) {
            case DataType.ALPHABET:
            case DataType.BINARY:
                msgType = new byte[headByteLength];
                break;
            case DataType.BCD:
                headByteLength++;
                headByteLength /= 2;
                msgType = new byte[headByteLength];
                break;
            default:
                msgType = null;
                break;
        }

        //消息头
        byte[] msgHeader = new byte[5];
        // The header occupies bytes 2 to 6, so the type starts at 2 + 5 = 7.
        System.arraycopy(oisMsg, 2, msgHeader, 0, 5);
        MsgField field = new MsgField();
        field.setFieldPos(-1);
        field.setLengthType(fieldConfig[0][0]);
        field.setLengthTypeEncode(fieldConfig[0][1]);
        field.setDataType(fieldConfig[0][3]);
        field.setAlignType(fieldConfig[0][4]);
        field.setFillChar(fieldConfig[0][5]);
        field.setDataLength(fieldConfig[0][2]);
        field.setDataBytes(msgHeader);
        field.setDataStr(Utils.byte2HexStr(msgHeader));
        fieldInfoList.put("header", field);

        String headerHex = Utils.byte2HexStr(msgHeader);
        if(log==true) {
            LogUtil.d(TAG, "header：" + headerHex);
        }

        //消息
        int readIndex = 7;
        System.arraycopy(oisMsg, readIndex, msgType, 0, msgType.length);

        readIndex += msgType.length;
        String messageTypeStr = "";
        switch (BPCFieldConfig[0][3]) {
            case DataType.BCD:
            case DataType.BINARY:
                messageTypeStr = Utils.byte2HexStr(msgType);
                break;
            case DataType.ALPHABET:
                messageTypeStr = new String(msgType, StandardCharsets.ISO_8859_1);
                break;
            default:
        }
        field = new MsgField();
        field.setFieldPos(0);
        field.setLengthType(fieldConfig[0][0]);
        field.setLengthTypeEncode(fieldConfig[0][1]);
        field.setDataType(fieldConfig[0][3]);
        field.setAlignType(fieldConfig[0][4]);
        field.setFillChar(fieldConfig[0][5]);
        field.setDataLength(fieldConfig[0][2]);
        field.setDataBytes(msgType);
        field.setDataStr(messageTypeStr);
        fieldInfoList.put("type", field);
        if(log==true) {
            LogUtil.d(TAG, "Message type：" + messageTypeStr);
        }
        //bitmap
        byte[] byteBtimap = new byte[8];
        int bmLength = 8;
        System.arraycopy(oisMsg, readIndex, byteBtimap, 0, bmLength);
        boolean[] bitmap = Utils.getBinaryFromByte(byteBtimap);
        // The bitmap is 8 bytes, or 16 when index 1 of the first decoded bits is set; it is read
        // again from the same start in that case.
        if (bitmap[1]) {
            bmLength = 16;
            byteBtimap = new byte[bmLength];
            System.arraycopy(oisMsg, readIndex, byteBtimap, 0, bmLength);
            bitmap = Utils.getBinaryFromByte(byteBtimap);
        }
        readIndex += bmLength;

        //读取每个字段的数据
        MsgField field2;
        for (int i = 2; i < bitmap.length; i++) {
            if (bitmap[i])//如果该字段存在，则读取数据
            {

                field2 = new MsgField();
                field2.setFieldPos(i);
                field2.setLengthType(fieldConfig[i][0]);
                field2.setLengthTypeEncode(fieldConfig[i][1]);
                field2.setDataType(fieldConfig[i][3]);
                field2.setAlignType(fieldConfig[i][4]);
                field2.setFillChar(fieldConfig[i][5]);
                field2.setDataLength(fieldConfig[i][2]);
                byte[] fieldData;

                //读取字段长度
                int fieldLength;
                if (field2.getLengthType() > 0) {
                    int lengthLength;
                    // BPC length prefixes are ASCII digits, one byte per digit, so a 2-digit
                    // prefix "19" takes 2 bytes and parses to 19. Other hosts use packed BCD, and
                    // Integer.parseInt throws NumberFormatException if the bytes are not digits.
                    if (hostName == HostName.BPC) {
                        lengthLength = field2.getLengthType();
                    } else {
                        lengthLength = (field2.getLengthType() + 1) / 2;
                    }
                    byte[] requestData = new byte[lengthLength];
                    // Fields 62 and 63 each skip one byte before their length prefix.
                    if (i == 62||i== 63) {
                        readIndex++;
                    }
                    System.arraycopy(oisMsg, readIndex, requestData, 0, lengthLength);

                    readIndex += requestData.length;
                    if (hostName == HostName.BPC) {
                        fieldLength = Integer.parseInt(new String(requestData));
                    } else {
                        fieldLength = Utils.bcdToint(requestData);
                    }

                    if (field2.getDataType() == DataType.BCD) {
                        // BPC sends BCD bodies one digit per byte, so 19 digits read 19 bytes;
                        // other hosts pack them, so 19 digits read 10.
                        if (hostName == HostName.BPC) {
                            lengthLength = fieldLength;
                        } else {
                            lengthLength = fieldLength / 2 + fieldLength % 2;
                        }
                        field2.setDataLength(fieldLength);
                    } else {
                        if (field2.getDataType() == DataType.BINARY){
                            field2.setDataLength(fieldLength * 2);
                        }
                        else
                        {
                            field2.setDataLength(fieldLength);
                        }
                        lengthLength = fieldLength;
                    }

                    fieldData = new byte[lengthLength];

                    // For BPC exactly the field's bytes are copied. For other hosts the first copy
                    // takes everything left in oisMsg. It succeeds when exactly lengthLength bytes
                    // remain, and fills only the front of fieldData (the rest stays zero) when
                    // fewer remain. When more remain it throws, and the catch then copies exactly
                    // lengthLength bytes: with 30 bytes left and a 10-byte field, the first copy
                    // throws and then 10 bytes are copied.
                    try {
                        if (hostName == HostName.BPC) {
                            System.arraycopy(oisMsg, readIndex, fieldData, 0, lengthLength);
                        } else {
                            System.arraycopy(oisMsg, readIndex, fieldData, 0, oisMsg.length - readIndex);
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                        System.arraycopy(oisMsg, readIndex, fieldData, 0, lengthLength);
                    }
                } else {
                    if (field2.getDataType() == DataType.BCD) {
                        fieldLength = field2.getDataLength() / 2 + field2.getDataLength() % 2;
                    }
                    else if(field2.getDataType()==DataType.ALPHABET)
                    {
                        fieldLength =field2.getDataLength();
                    }
                    else
                    {
                        fieldLength =field2.getDataLength();
                    }
                    fieldData = new byte[fieldLength];
                    // If the buffer is too short for a fixed field but still holds at least half
                    // of it, only the first half is copied. For example, an 8-byte field with 5
                    // bytes left copies 4 and leaves 4 zero bytes; with fewer than half left
                    // nothing is copied.
                    try {
                        //读取字段数据
                        System.arraycopy(oisMsg, readIndex, fieldData, 0, fieldData.length);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (oisMsg.length < readIndex + fieldData.length && oisMsg.length >= readIndex + fieldData.length / 2) {
                            System.arraycopy(oisMsg, readIndex, fieldData, 0, fieldData.length / 2);
                        }
                    }
                }

                // The offset advances by the allocated size rather than the bytes actually copied,
                // so after a short copy it points past the end of oisMsg.
                readIndex += fieldData.length;

                if (field2.getDataType() == DataType.ALPHABET) {

                    String stringMsg=null;
                    try {
                        stringMsg = new String(fieldData, "gbk");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(stringMsg) && Utils.isMessyCode(stringMsg)) {
                        if(log==true) {
                            LogUtil.d(TAG, "field pos:" + field2.getFieldPos() + " = " + Utils.byte2HexStr(fieldData));
                        }

                    } else {
                        if(log==true) {
                            LogUtil.d(TAG, "field pos:" + field2.getFieldPos() + " = " + stringMsg);
                        }
                    }

                    // As in the offset-7 decoder, GBK is used only to choose the log form; dataStr
                    // uses the platform default charset.
                    field2.setDataStr(new String(fieldData));
                } else if (field2.getDataType() == DataType.BINARY) {

                    if(log==true) {
                        LogUtil.d(TAG, "field pos:" + field2.getFieldPos() + " = " + Utils.byte2HexStr(fieldData));
                    }
                    field2.setDataStr(Utils.byte2HexStr(fieldData));

                } else if (field2.getDataType() == DataType.BCD) {
                    if(log==true) {
                        LogUtil.d(TAG, "field pos:" + field2.getFieldPos() + " = " + Utils.Bcd2String(fieldData));
                    }
                    field2.setDataStr(Utils.Bcd2String(fieldData));

                }


                field2.setDataBytes(fieldData);
                // The key format matches the other decoders, so callers can look up fields the
                // same way whichever decoder produced the map.
                String key = "F" + String.format(Locale.US, "%03d", i);
                fieldInfoList.put(key, field2);
            }
        }
        return fieldInfoList;
    }

    /**
     * Decodes a message that follows a caller-described prefix. Each BytesFront row gives [0] a
     * length and [1] a data type, and the rows are consumed in order only to be logged. This
     * decoder adds no "header" or "type" entries; the message type and bitmap come back as F000
     * and F001.
     */
    public static synchronized HashMap<String, MsgField> unAssembly(byte[] oisMsg, int[][] BytesFront, int[][] fieldConfig) {
        int readIndex = 0;
        for (int i = 0; i < BytesFront.length; i++) {
            byte[] headBytes = new byte[0];
            int[] tmp = BytesFront[i];
            // A BCD prefix part takes (digits+1)/2 bytes, so 4 digits take 2. Alphabetic and
            // binary parts take tmp[0] bytes, and any other type code consumes nothing, leaving
            // readIndex unchanged.
            switch (tmp[1]) {
                case DataType.BCD:
                    int length = (tmp[0] + 1) / 2;
                    headBytes = new byte[length];
                    System.arraycopy(oisMsg, readIndex, headBytes, 0, headBytes.length);
                    LogUtil.d(TAG, "msgFront:" + i + ":" + Utils.byte2HexStr(headBytes));
                    break;
                case DataType.ALPHABET:
                    headBytes = new byte[tmp[0]];
                    System.arraycopy(oisMsg, readIndex, headBytes, 0, headBytes.length);
                    try {
                        LogUtil.d(TAG, "msgFront:" + i + ":" + new String(headBytes, "ISO-8859-1"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                case DataType.BINARY:
                    headBytes = new byte[tmp[0]];
                    System.arraycopy(oisMsg, readIndex, headBytes, 0, headBytes.length);
                    String message = Utils.byte2HexStr(headBytes);
                    // Binary prefix parts shorter than 5 bytes are also logged as an integer
                    // through Utils.bytes2Int.
                    if (headBytes.length < 5) {
                        message += "：10 hex:" + Utils.bytes2Int(headBytes);
                    }
                    LogUtil.d(TAG, "msgFront:" + i + ":" + message);
                    break;
                default:
                    break;
            }
            readIndex += headBytes.length;
        }

        HashMap<String, MsgField> fieldList = new HashMap<>();
        //消息头
        int headByteLength = fieldConfig[0][2];
        // headByteLength is the packed size of the message type and is used only to find where the
        // bitmap starts; an unknown type code treats the type as zero bytes.
        switch (fieldConfig[0][3]) {
            case DataType.ALPHABET:
            case DataType.BINARY:
                break;
            case DataType.BCD:
                headByteLength++;
                headByteLength /= 2;
                break;
            default:
                headByteLength = 0;
                break;
        }

        // the bitmap follows the message type; field parsing starts at the message type itself
        int length = 0;
        // The bitmap size comes from column [2] of row 1 rather than from its extension bit, so a
        // value of 16 there always reads a 16-byte bitmap.
        int tempIndex = fieldConfig[1][2];
        byte[] requestData = new byte[tempIndex];
        System.arraycopy(oisMsg, readIndex + headByteLength, requestData, 0, tempIndex);
        boolean[] bitmap = Utils.getBinaryFromByte(requestData);
        // Setting indices 0 and 1 makes the loop decode the type and bitmap with rows 0 and 1, and
        // those reads also advance length past their bytes.
        bitmap[0] = true;
        bitmap[1] = true;

        MsgField field = null;
        // length counts bytes from the end of the prefix, so every read is at readIndex + length.
        for (int i = 0; i < bitmap.length; i++) {
            if (!bitmap[i])
                continue;
            field = new MsgField();
            field.setFieldPos(i);
            field.setLengthType(fieldConfig[i][0]);
            field.setLengthTypeEncode(fieldConfig[i][1]);
            field.setDataType(fieldConfig[i][3]);
            field.setAlignType(fieldConfig[i][4]);
            field.setFillChar(fieldConfig[i][5]);
            field.setDataLength(fieldConfig[i][2]);

            //解析每个域数据
            byte[] btTemp = null;
            int fieldByteLength;
            if (field.getLengthType() > 0) {
                // Variable fields use a packed BCD prefix as in the offset-7 decoder, but with no
                // skipped byte before field 62 or 63.
                int mobileLength = (field.getLengthType() + 1) / 2;
                byte[] phoneLength = new byte[mobileLength];
                System.arraycopy(oisMsg, readIndex + length, phoneLength, 0, phoneLength.length);
                length += phoneLength.length;
                fieldByteLength = Utils.bcdToint(phoneLength);
                if (field.getDataType() == DataType.BCD) {
                    tempIndex = fieldByteLength / 2 + fieldByteLength % 2;
                    field.setDataLength(fieldByteLength);
                } else {
                    if (field.getDataType() == DataType.BINARY)
                        field.setDataLength(fieldByteLength * 2);
                    else
                        field.setDataLength(fieldByteLength);
                    tempIndex = fieldByteLength;
                }
                btTemp = new byte[tempIndex];
                System.arraycopy(oisMsg, readIndex + length, btTemp, 0, btTemp.length);
            } else {
                if (field.getDataType() == DataType.BCD)
                    tempIndex = field.getDataLength() / 2 + field.getDataLength() % 2;
                else if (field.getDataType() == DataType.ALPHABET)
                    tempIndex = field.getDataLength();
                else
                    tempIndex = field.getDataLength();
                btTemp = new byte[tempIndex];
                System.arraycopy(oisMsg, readIndex + length, btTemp, 0, btTemp.length);
            }
            length += btTemp.length;

            // Here isMessyCode is checked even on an empty string. If the GBK decoding throws,
            // only the log line is skipped, and dataStr is still set from the platform default
            // charset.
            if (field.getDataType() == DataType.ALPHABET) {
                try {
                    String stringMsg = new String(btTemp, "gbk");
                    if (Utils.isMessyCode(stringMsg)) {
                        LogUtil.d(TAG, "field pos:" + field.getFieldPos() + " = " + Utils.byte2HexStr(btTemp));
                    } else {
                        LogUtil.d(TAG, "field pos:" + field.getFieldPos() + " = " + stringMsg);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                field.setDataStr(new String(btTemp));
            } else if (field.getDataType() == DataType.BINARY) {
                LogUtil.d(TAG, "field pos:" + field.getFieldPos() + " = " + Utils.byte2HexStr(btTemp));
                field.setDataStr(Utils.byte2HexStr(btTemp));
            } else if (field.getDataType() == DataType.BCD) {
                LogUtil.d(TAG, "field pos:" + field.getFieldPos() + " = " + Utils.Bcd2String(btTemp));
                field.setDataStr(Utils.Bcd2String(btTemp));
            }
            field.setDataBytes(btTemp);
            // Index 0 gives "F000" for the type and index 1 gives "F001" for the bitmap, alongside
            // the data fields.
            String key = "F" + String.format(Locale.US, "%03d", i);
            fieldList.put(key, field);
        }
        return fieldList;
    }
}
