package com.dorvovan.external.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Bitmap steps for ESC/POS raster printing: grayscale, scale, one byte per dot (1 black, 0 white)
 * and packing into raster bytes.
 */
public class ImageUtils {

    private ImageUtils() {
    }

    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        Bitmap bmpGrayscale = Bitmap.createBitmap(bmpOriginal.getWidth(), bmpOriginal.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 removes color and keeps brightness, so the later threshold compares
        // luminance.
        cm.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }

    public static Bitmap resizeImage(Bitmap bitmap, int width, int height) {
        // Height is raised to at least 1 because createScaledBitmap rejects zero.
        return Bitmap.createScaledBitmap(bitmap, width, Math.max(height, 1), true);
    }

    /**
     * One byte per dot, row by row: 1 where the pixel is darker than mid-gray, else 0.
     */
    public static byte[] bitmapToBWPix(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] pix = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // The weights add up to 100, so the result stays in 0..255: white gives 255, black 0.
            int gray = (((p >> 16) & 0xff) * 30 + ((p >> 8) & 0xff) * 59 + (p & 0xff) * 11) / 100;
            pix[i] = (byte) (gray < 128 ? 1 : 0);
        }
        return pix;
    }

    /**
     * Packs dots eight to a byte, most significant bit first.
     */
    public static byte[] pixToEscRastBitImageCmd(byte[] pix) {
        // Dots beyond the last full byte are dropped, so width times height should be a multiple
        // of 8 for nothing to be lost.
        byte[] data = new byte[pix.length / 8];
        for (int i = 0; i < data.length; i++) {
            int b = 0;
            for (int k = 0; k < 8; k++) {
                // Only bit 0 of each dot is used, so the first dot lands in the most significant
                // bit.
                b = (b << 1) | (pix[i * 8 + k] & 0x01);
            }
            data[i] = (byte) b;
        }
        return data;
    }
}
