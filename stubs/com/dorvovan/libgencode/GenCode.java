// Stand-in for the native barcode/QR code generator (libgencode, not available here): encodes
// with ZXing and writes the image as a PNG file.
package com.dorvovan.libgencode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.util.EnumMap;
import java.util.Map;

public class GenCode {

    /** The generator's one-dimensional format numbers. */
    private static final BarcodeFormat[] FORMATS = {
            BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.ITF,
            BarcodeFormat.CODABAR};

    /**
     * Writes a QR code of text to path: margin in modules, ecLevel 0..3 (L, M, Q, H), each module
     * scale dots wide. Returns 0, or -1 on failure.
     */
    public static int genQrcode(String text, int margin, int ecLevel, int scale, String path) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.MARGIN, margin);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.values()[ecLevelIndex(ecLevel)]);
            BitMatrix m = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, hints);
            write(m, Math.max(1, scale), Math.max(1, scale), path);
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Writes a barcode of content to path (bars lineWidth dots wide, height dots high, margin dots
     * quiet zone) and returns the text to print under it, or null on failure.
     */
    public static String genBarcode(String content, int height, int margin, int lineWidth, int format, String path) {
        if (format < 0 || format >= FORMATS.length) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.MARGIN, margin);
            BitMatrix m = new MultiFormatWriter().encode(content, FORMATS[format], 0, 1, hints);
            write(m, Math.max(1, lineWidth), Math.max(1, height), path);
            return content;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static int ecLevelIndex(int ecLevel) {
        // ErrorCorrectionLevel declares L, M, Q, H in that order
        return Math.max(0, Math.min(3, ecLevel));
    }

    private static void write(BitMatrix m, int scaleX, int scaleY, String path) throws Exception {
        int w = m.getWidth() * scaleX;
        int h = m.getHeight() == 1 ? scaleY : m.getHeight() * scaleY;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int my = m.getHeight() == 1 ? 0 : y / scaleY;
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = m.get(x / scaleX, my) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
