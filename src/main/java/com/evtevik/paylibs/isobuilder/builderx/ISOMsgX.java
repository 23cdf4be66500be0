package com.evtevik.paylibs.isobuilder.builderx;

import com.evtevik.paylibs.isobuilder.DataType;
import com.evtevik.paylibs.isobuilder.EncodePackage;
import com.evtevik.paylibs.isobuilder.ISOMode;
import com.evtevik.paylibs.model.MsgField;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.MessageType;
import com.evtevik.paylibs.utils.core_utils.Utils;
import com.evtevik.paylibs.utils.enums.HostName;
import com.evtevik.paylibs.utils.iso_utils.FieldConfig;
import com.evtevik.paylibs.utils.iso_utils.FieldUtils;
import com.evtevik.paylibs.utils.secure.TerminalSecure;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * ISO 8583 packer for one host. A frame is laid out as: 2-byte binary length (big-endian, not
 * counting itself), 5-byte TPDU and 6-byte header as the ISOMode asks, the message type, the
 * bitmap (8 bytes, or 16 when a field above 64 is present) and the fields in ascending order.
 * Field layouts come from FieldConfig: FieldTypeConfig128 for BPC, FieldTypeConfigV1 otherwise.
 * For BPC every length prefix is ASCII digits; for other hosts it is packed BCD. Requests and
 * replies share the layout, so any frame built here parses back to the same fields.
 */
public class ISOMsgX {

    private static final String TAG = "ISOMsgX";
    private static final int LENGTH_PREFIX = 2;
    private static final int TPDU_LENGTH = 5;
    private static final int HEADER_LENGTH = 6;
    /**
     * Header digit for the processing requirement; 0 asks for nothing beyond the message itself.
     */
    private static final int PROCESS_REQ = 0;

    private final ISOVersion isoVersion;
    private final ISOMode isoMode;
    private final HostName hostName;
    private final boolean printDebugLog;
    private final int[][] fieldConfig;

    private ISOMsgX(ISOMsgXBuilder builder) {
        this.isoVersion = builder.isoVersion;
        this.isoMode = builder.isoMode;
        this.hostName = builder.hostName;
        this.printDebugLog = builder.printDebugLog;
        // Rows are indexed by field number, with row 0 for the message type. Columns are length
        // type, length encoding, data length, data type, alignment and fill character, as newField
        // reads them.
        this.fieldConfig = hostName == HostName.BPC ? FieldConfig.FieldTypeConfig128 : FieldConfig.FieldTypeConfigV1;
    }

    /**
     * Builds the request for the fields the bitmap names, filled from tradeData by FieldUtils.
     * Fields FieldUtils leaves without data are dropped, and the bitmap written is the one of the
     * fields actually sent. Throws RuntimeException when a value does not fit its field.
     */
    public byte[] buildISOPackets(TradeData tradeData, String bitmapHex, MessageType messageType) {
        Map<String, MsgField> fields = EncodePackage.preAssemblyBase(bitmapHex, hostName);
        // Bit 1 only flags a secondary bitmap; it is set below from the fields present.
        fields.remove("F001");
        FieldUtils.fillEachFieldValue(fields, tradeData);

        TreeMap<Integer, MsgField> present = new TreeMap<>();
        for (MsgField field : fields.values()) {
            // Only a null value drops a field. An empty string is still packed.
            if (field.getDataStr() != null) {
                present.put(field.getFieldPos(), field);
            }
        }

        // For example, version digit 0 with AUTHORIZATION gives "0100".
        String messageTypeStr = isoVersion.digit + messageCode(messageType);
        // Without field 24 the NII is empty, and the TPDU destination becomes all zeros.
        String nii = present.containsKey(24) ? present.get(24).getDataStr() : "";

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // These two bytes hold the place of the length, which is written once the packet is
        // complete.
        out.write(0);
        out.write(0);
        if (hasTpdu()) {
            // The ten hex digits give the five TPDU bytes.
            out.write(Utils.hexStr2Bytes(buildTpdu(nii)), 0, TPDU_LENGTH);
        }
        if (hasHeader()) {
            // Twelve hex digits give the six header bytes. PROCESS_REQ must stay one digit or
            // every later byte shifts.
            out.write(Utils.hexStr2Bytes("60" + "310" + PROCESS_REQ + "100000"), 0, HEADER_LENGTH);
        }
        byte[] typeBytes = encodeMessageType(messageTypeStr);
        out.write(typeBytes, 0, typeBytes.length);

        // present is sorted, so lastKey is the highest field. Only a field above 64 brings the
        // 16-byte bitmap, and no fields give 8 bytes.
        boolean secondary = !present.isEmpty() && present.lastKey() > 64;
        boolean[] bitmap = new boolean[secondary ? 129 : 65];
        bitmap[1] = secondary;
        for (Integer pos : present.keySet()) {
            bitmap[pos] = true;
        }
        byte[] bitmapBytes = Utils.getByteFromBinary(bitmap);
        out.write(bitmapBytes, 0, bitmapBytes.length);

        if (printDebugLog) {
            LogUtil.d(TAG, "Message type: " + messageTypeStr);
            LogUtil.d(TAG, "Bitmap: " + Utils.byte2HexStr(bitmapBytes));
        }
        // TreeMap order is ascending field number, the order the bitmap announces.
        for (MsgField field : present.values()) {
            byte[] fieldBytes = encodeField(field);
            out.write(fieldBytes, 0, fieldBytes.length);
            if (printDebugLog) {
                LogUtil.d(TAG, "Pack Field[" + field.getFieldPos() + "]: " + logValue(field.getFieldPos(), field.getDataStr()));
            }
        }

        byte[] packet = out.toByteArray();
        // The MAC is generated only when field 64 is present. generateMAC sees the packet while
        // its first two bytes are still zero, because the length is written after it.
        if (present.containsKey(64)) {
            TerminalSecure.generateMAC(packet);
        }
        // The length excludes its own two bytes. For example, a 100-byte packet gets 98, written
        // 0x00 0x62.
        int bodyLength = packet.length - LENGTH_PREFIX;
        packet[0] = (byte) ((bodyLength >> 8) & 0xFF);
        packet[1] = (byte) (bodyLength & 0xFF);
        return packet;
    }

    /**
     * Parses the first len bytes of a frame. The map holds "header" (TPDU and header bytes),
     * "type" (the message type) and one "F%03d" entry per field, such as "F039". Returns null when
     * the bytes do not hold a whole frame.
     */
    public Map<String, MsgField> parseISOPackets(byte[] data, int len) {
        try {
            return unpack(data, len);
        } catch (RuntimeException e) {
            LogUtil.e(TAG, "Parse failed: " + e);
            return null;
        }
    }

    private Map<String, MsgField> unpack(byte[] data, int len) {
        // Reading stops at the smallest of len, the array end and the declared length. Bytes after
        // it are ignored.
        int end = Math.min(len, data.length);
        if (end < LENGTH_PREFIX) {
            throw new IllegalArgumentException("frame too short: " + end);
        }
        int declared = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
        end = Math.min(end, LENGTH_PREFIX + declared);
        // The cursor is held in a one-element array so that take can advance it.
        int[] pos = {LENGTH_PREFIX};
        LinkedHashMap<String, MsgField> result = new LinkedHashMap<>();

        int frontLength = (hasTpdu() ? TPDU_LENGTH : 0) + (hasHeader() ? HEADER_LENGTH : 0);
        // The TPDU and header are kept whole, as raw bytes and hex, not split up.
        byte[] front = take(data, pos, frontLength, end);
        MsgField header = new MsgField();
        header.setFieldPos(-1);
        header.setDataLength(frontLength);
        header.setDataBytes(front);
        header.setDataStr(Utils.byte2HexStr(front));
        result.put("header", header);

        int[] typeRow = fieldConfig[0];
        // A BCD type of N digits takes (N + 1) / 2 bytes; for example, 4 digits take 2 bytes.
        byte[] typeBytes = take(data, pos, typeRow[3] == DataType.BCD ? (typeRow[2] + 1) / 2 : typeRow[2], end);
        MsgField type = newField(0);
        type.setDataBytes(typeBytes);
        type.setDataStr(typeRow[3] == DataType.ALPHABET
                ? new String(typeBytes, StandardCharsets.ISO_8859_1) : Utils.byte2HexStr(typeBytes));
        result.put("type", type);
        if (printDebugLog) {
            LogUtil.d(TAG, "header: " + header.getDataStr());
            LogUtil.d(TAG, "Message type: " + type.getDataStr());
        }

        byte[] bitmapBytes = take(data, pos, 8, end);
        // The top bit of the first bitmap byte is bit 1, which says a second 8-byte bitmap
        // follows.
        if ((bitmapBytes[0] & 0x80) != 0) {
            byte[] secondary = take(data, pos, 8, end);
            byte[] both = new byte[16];
            System.arraycopy(bitmapBytes, 0, both, 0, 8);
            System.arraycopy(secondary, 0, both, 8, 8);
            bitmapBytes = both;
        }
        boolean[] bitmap = Utils.getBinaryFromByte(bitmapBytes);

        for (int i = 2; i < bitmap.length; i++) {
            if (!bitmap[i]) {
                continue;
            }
            MsgField field = newField(i);
            int lengthType = field.getLengthType();
            int dataType = field.getDataType();
            int byteCount;
            int digits = -1;
            if (lengthType > 0) {
                int value;
                if (hostName == HostName.BPC) {
                    // For BPC the prefix is lengthType ASCII digits. For other hosts it is
                    // (lengthType + 1) / 2 BCD bytes, so a 2-digit prefix is 1 byte and a 3-digit
                    // prefix is 2 bytes.
                    value = Integer.parseInt(new String(take(data, pos, lengthType, end), StandardCharsets.ISO_8859_1));
                } else {
                    value = Utils.bcdToint(take(data, pos, (lengthType + 1) / 2, end));
                }
                // Outside BPC a BCD prefix counts digits, and in BPC it counts bytes, matching
                // encodeField. For example, a 19-digit value reads as prefix 19 and 10 bytes, or
                // as prefix 10 in BPC.
                if (dataType == DataType.BCD && hostName != HostName.BPC) {
                    digits = value;
                    byteCount = (value + 1) / 2;
                } else {
                    byteCount = value;
                }
            } else if (dataType == DataType.BCD) {
                digits = field.getDataLength();
                byteCount = (digits + 1) / 2;
            } else {
                byteCount = field.getDataLength();
            }
            byte[] body = take(data, pos, byteCount, end);
            String value;
            if (dataType == DataType.BCD) {
                value = Utils.Bcd2String(body);
                // With an odd digit count one pad nibble is dropped: from the left when
                // right-aligned, otherwise from the right.
                if (digits >= 0 && digits < value.length()) {
                    value = field.getAlignType() == FieldConfig.SDK_8583_ALIGN_R
                            ? value.substring(value.length() - digits) : value.substring(0, digits);
                }
            } else if (dataType == DataType.BINARY) {
                value = Utils.byte2HexStr(body);
            } else {
                value = new String(body, StandardCharsets.ISO_8859_1);
            }
            field.setDataBytes(body);
            field.setDataStr(value);
            // For example, field 2 is stored as "F002".
            result.put("F" + String.format(Locale.US, "%03d", i), field);
            if (printDebugLog) {
                LogUtil.d(TAG, "field pos:" + i + " = " + logValue(i, value));
            }
        }
        return result;
    }

    private MsgField newField(int pos) {
        int[] row = fieldConfig[pos];
        MsgField field = new MsgField();
        field.setFieldPos(pos);
        field.setLengthType(row[0]);
        field.setLengthTypeEncode(row[1]);
        field.setDataLength(row[2]);
        field.setDataType(row[3]);
        field.setAlignType(row[4]);
        field.setFillChar(row[5]);
        return field;
    }

    private static byte[] take(byte[] data, int[] pos, int count, int end) {
        // A read past the frame end throws. parseISOPackets turns that into null.
        if (count < 0 || pos[0] + count > end) {
            throw new IndexOutOfBoundsException("frame ends at " + end + ", needs " + (pos[0] + count));
        }
        byte[] out = new byte[count];
        System.arraycopy(data, pos[0], out, 0, count);
        pos[0] += count;
        return out;
    }

    private byte[] encodeMessageType(String messageTypeStr) {
        int[] row = fieldConfig[0];
        switch (row[3]) {
            case DataType.BCD: {
                byte[] out = new byte[(row[2] + 1) / 2];
                Utils.BCDEncode(messageTypeStr, out, row[4], row[5]);
                return out;
            }
            case DataType.BINARY:
                return Utils.hexStr2Bytes(messageTypeStr);
            default:
                return messageTypeStr.getBytes(StandardCharsets.ISO_8859_1);
        }
    }

    /**
     * Length prefix (for variable fields) followed by the field body. A fixed text field is
     * padded with its fill character on the side its alignment leaves free, or cut to length.
     */
    private byte[] encodeField(MsgField field) {
        String value = field.getDataStr();
        int lengthType = field.getLengthType();
        int length = field.getDataLength();
        byte[] body;
        int prefixValue;
        switch (field.getDataType()) {
            case DataType.BCD: {
                // A variable BCD field takes its digit count from the value, and a fixed one from
                // the config.
                int digits = lengthType > 0 ? value.length() : length;
                body = new byte[(digits + 1) / 2];
                Utils.BCDEncode(value, body, field.getAlignType(), field.getFillChar());
                prefixValue = hostName == HostName.BPC ? body.length : digits;
                break;
            }
            case DataType.BINARY: {
                body = Utils.hexStr2Bytes(value);
                // A fixed binary field is cut, or zero-filled on the right, to its configured byte
                // length.
                if (lengthType == 0 && body.length != length) {
                    byte[] fixed = new byte[length];
                    System.arraycopy(body, 0, fixed, 0, Math.min(body.length, length));
                    body = fixed;
                }
                prefixValue = body.length;
                break;
            }
            default: {
                if (lengthType == 0 && value.length() != length) {
                    value = fitText(value, length, field.getAlignType(), (char) field.getFillChar());
                }
                body = value.getBytes(StandardCharsets.ISO_8859_1);
                prefixValue = body.length;
                break;
            }
        }
        if (lengthType == 0) {
            return body;
        }
        // The prefix is zero-padded to lengthType digits. More digits than that throw; for
        // example, 123 bytes under a 2-digit prefix.
        String prefixDigits = String.format(Locale.US, "%0" + lengthType + "d", prefixValue);
        if (prefixDigits.length() > lengthType) {
            throw new RuntimeException("Field" + field.getFieldPos() + "Data length error");
        }
        byte[] prefix = hostName == HostName.BPC
                ? prefixDigits.getBytes(StandardCharsets.ISO_8859_1) : Utils.StrToBCDBytes(prefixDigits);
        byte[] out = new byte[prefix.length + body.length];
        System.arraycopy(prefix, 0, out, 0, prefix.length);
        System.arraycopy(body, 0, out, prefix.length, body.length);
        return out;
    }

    private static String fitText(String value, int length, int alignType, char fill) {
        if (value.length() > length) {
            return value.substring(0, length);
        }
        StringBuilder padding = new StringBuilder();
        for (int i = value.length(); i < length; i++) {
            padding.append(fill);
        }
        // Right alignment pads on the left; for example, "12" with length 4 and fill '0' gives
        // "0012".
        return alignType == FieldConfig.SDK_8583_ALIGN_R ? padding + value : value + padding;
    }

    /**
     * TPDU: id 0x60, then the field 24 NII as destination address and a zero source address, so
     * NII "200" gives 6002000000.
     */
    private static String buildTpdu(String nii) {
        // Non-digits are stripped, only the last four digits are kept, and short values are
        // zero-padded; for example, NII "24" gives 6000240000.
        String digits = nii == null ? "" : nii.replaceAll("[^0-9]", "");
        if (digits.length() > 4) {
            digits = digits.substring(digits.length() - 4);
        }
        return "60" + String.format(Locale.US, "%4s", digits).replace(' ', '0') + "0000";
    }

    private boolean hasTpdu() {
        return isoMode == ISOMode.BOTH_HEADER_TPDU || isoMode == ISOMode.ONLY_TPDU;
    }

    private boolean hasHeader() {
        return isoMode == ISOMode.BOTH_HEADER_TPDU || isoMode == ISOMode.ONLY_HEADER;
    }

    /**
     * Class, function and origin digits of the message type for each kind of request; the
     * version digit goes in front.
     */
    private static String messageCode(MessageType messageType) {
        switch (messageType) {
            case AUTHORIZATION:
                return "100";
            case AUTHORIZATION_COMPLETE:
            case TC_ADVICE:
                return "220";
            case REVERSAL:
                return "420";
            case NETWORK_MANAGEMENT:
                return "804";
            case BATCH_UPLOAD:
                return "320";
            case SETTLEMENT:
            case SETTLEMENT_BPC:
                return "500";
            case FINANCIAL:
            default:
                return "200";
        }
    }

    /**
     * Card number, track 1, track 2, PIN block and chip data are logged masked.
     */
    private static String logValue(int pos, String value) {
        // Only fields 2, 35, 45, 52 and 55 are masked, showing their last four characters. Values
        // of four characters or fewer are masked entirely.
        if (value == null || (pos != 2 && pos != 35 && pos != 45 && pos != 52 && pos != 55)) {
            return value;
        }
        return value.length() <= 4 ? "****" : "****" + value.substring(value.length() - 4);
    }

    public static class ISOMsgXBuilder {
        private final ISOVersion isoVersion;
        private final ISOMode isoMode;
        private final HostName hostName;
        private boolean printDebugLog = true;

        public ISOMsgXBuilder(ISOVersion isoVersion, ISOMode isoMode, HostName hostName) {
            this.isoVersion = isoVersion;
            this.isoMode = isoMode;
            this.hostName = hostName;
        }

        /**
         * Whether packing and parsing log each field; on by default.
         */
        public ISOMsgXBuilder printDebugLog(boolean printDebugLog) {
            this.printDebugLog = printDebugLog;
            return this;
        }

        public ISOMsgX build() {
            return new ISOMsgX(this);
        }
    }
}
