package com.dorvovan.external.utils;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * Builds an ESC/POS command stream for an external receipt printer.
 */
public class EscPosUtil {

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final byte LF = 0x0A;

    public enum JUSTIFICATION {
        CENTER(1);

        private final int value;

        JUSTIFICATION(int value) {
            this.value = value;
        }
    }

    public enum HRI_POSITION {
        ;

        private final int value;

        HRI_POSITION(int value) {
            this.value = value;
        }
    }

    public enum FONT {
        ;

        private final int value;

        FONT(int value) {
            this.value = value;
        }
    }

    public enum ENABLE {
        ;

        private final int value;

        ENABLE(int value) {
            this.value = value;
        }
    }

    /**
     * The value is the barcode system m of GS k (function B).
     */
    public enum BARCODE_TYPE {
        BARCODE_UPC_A(65),
        BARCODE_UPC_E(66),
        BARCODE_JAN13(67),
        BARCODE_JAN8(68),
        BARCODE_CODE39(69),
        BARCODE_ITF(70),
        BARCODE_CODABAR(71),
        BARCODE_CODE93(72);

        private final int value;

        BARCODE_TYPE(int value) {
            this.value = value;
        }
    }

    /**
     * Kept apart from BARCODE_TYPE; its data must start with a code set selector such as the one
     * genCodeB adds.
     */
    private static final int CODE128 = 73;

    /**
     * Starts with room for 4096 bytes and grows in 1024-byte steps.
     */
    private final Vector<Byte> command = new Vector<>(4096, 1024);

    public Vector<Byte> getCommand() {
        // Returns the live vector, so later add calls still change what the caller holds.
        return command;
    }

    public void addArrayToCommand(byte[] array) {
        for (byte b : array) {
            command.add(b);
        }
    }

    /**
     * ESC @
     */
    public void addInitializePrinter() {
        addArrayToCommand(new byte[]{ESC, '@'});
    }

    /**
     * ESC d n: prints the buffer and feeds n lines.
     */
    public void addPrintAndFeedLines(byte lines) {
        addArrayToCommand(new byte[]{ESC, 'd', lines});
    }

    /**
     * ESC a n
     */
    public void addSelectJustification(JUSTIFICATION justification) {
        addArrayToCommand(new byte[]{ESC, 'a', (byte) justification.value});
    }

    /**
     * ESC ! n: font, emphasized, double height, double width and underline bits.
     */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE underline, ENABLE doubleHeight, ENABLE doubleWidth) {
        // Bits: font 0, emphasized 3, double height 4, double width 5, underline 7; emphasized
        // with double width gives 0x08 | 0x20 = 0x28.
        int n = font.value | (emphasized.value << 3) | (doubleHeight.value << 4) | (doubleWidth.value << 5)
                | (underline.value << 7);
        addArrayToCommand(new byte[]{ESC, '!', (byte) n});
    }

    /**
     * ESC 3 n
     */
    public void addSetLineSpacing(byte spacing) {
        addArrayToCommand(new byte[]{ESC, '3', spacing});
    }

    /**
     * The text in the given charset, followed by a line feed.
     */
    public void addText(String text, String charsetName) {
        if (text == null) {
            return;
        }
        // An unknown charsetName makes Charset.forName throw before anything is added.
        addArrayToCommand(text.getBytes(Charset.forName(charsetName)));
        command.add(LF);
    }

    /**
     * GS h n
     */
    public void addSetBarcodeHeight(byte height) {
        addArrayToCommand(new byte[]{GS, 'h', height});
    }

    /**
     * GS w n
     */
    public void addSetBarcodeWidth(byte width) {
        addArrayToCommand(new byte[]{GS, 'w', width});
    }

    /**
     * GS H n
     */
    public void addSelectPrintingPositionForHRICharacters(HRI_POSITION position) {
        addArrayToCommand(new byte[]{GS, 'H', (byte) position.value});
    }

    /**
     * CODE128 data with the code set B prefix ({B).
     */
    public String genCodeB(String content) {
        // Code set B is needed because CODE128 data must start with a code set selector.
        return "{B" + content;
    }

    public void addUPCA(String content) {
        addBarcode(BARCODE_TYPE.BARCODE_UPC_A.value, content);
    }

    public void addUPCE(String content) {
        addBarcode(BARCODE_TYPE.BARCODE_UPC_E.value, content);
    }

    public void addEAN13(String content) {
        addBarcode(BARCODE_TYPE.BARCODE_JAN13.value, content);
    }

    public void addEAN8(String content) {
        addBarcode(BARCODE_TYPE.BARCODE_JAN8.value, content);
    }

    public void addCODE39(String content) {
        addBarcode(BARCODE_TYPE.BARCODE_CODE39.value, content);
    }

    public void addITF(String content) {
        addBarcode(BARCODE_TYPE.BARCODE_ITF.value, content);
    }

    public void addCODABAR(String content) {
        addBarcode(BARCODE_TYPE.BARCODE_CODABAR.value, content);
    }

    public void addCODE93(String content) {
        addBarcode(BARCODE_TYPE.BARCODE_CODE93.value, content);
    }

    public void addCODE128(String content) {
        addBarcode(CODE128, content);
    }

    /**
     * GS k m n d1..dn
     */
    private void addBarcode(int system, String content) {
        byte[] data = content.getBytes(Charset.forName("US-ASCII"));
        // n is one byte, so the content has to fit in 255 ASCII bytes.
        addArrayToCommand(new byte[]{GS, 'k', (byte) system, (byte) data.length});
        addArrayToCommand(data);
    }

    /**
     * GS ( k, function 169: error correction level (0x30 L .. 0x33 H).
     */
    public void addSelectErrorCorrectionLevelForQRCode(byte level) {
        // pL pH = 3 0, counting the three bytes cn, fn and n.
        addArrayToCommand(new byte[]{GS, '(', 'k', 3, 0, '1', 'E', level});
    }

    /**
     * GS ( k, function 167: module size in dots.
     */
    public void addSelectSizeOfModuleForQRCode(byte size) {
        addArrayToCommand(new byte[]{GS, '(', 'k', 3, 0, '1', 'C', size});
    }

    /**
     * GS ( k, function 180: stores the QR code data.
     */
    public void addStoreQRCodeData(String content) {
        byte[] data = content.getBytes(Charset.forName("UTF-8"));
        // pL pH count the bytes after pH: cn, fn and m plus the data, e.g. 10 data bytes give 13,
        // sent 0D 00.
        int len = data.length + 3;
        // This length is little-endian, unlike the big-endian numbers in ByteUtils.
        addArrayToCommand(new byte[]{GS, '(', 'k', (byte) (len & 0xff), (byte) ((len >> 8) & 0xff), '1', 'P', '0'});
        addArrayToCommand(data);
    }

    /**
     * GS ( k, function 181: prints the stored QR code.
     */
    public void addPrintQRCode() {
        addArrayToCommand(new byte[]{GS, '(', 'k', 3, 0, '1', 'Q', '0'});
    }
}
