package com.tallevo.kbz.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws QR codes onto Android bitmaps using ZXing, with an optional image in the centre.
 */
public class QRCodeGenerator {
    private static final String TAG = "QRCodeGenerator";

    /**
     * Generates a QR code with an optional overlay image in the center.
     *
     * @param content the content to encode into the QR code
     * @param width the width of the QR code
     * @param height the height of the QR code
     * @param overlayImage the image to overlay on the center of the QR code (can be null)
     * @return a Bitmap representing the QR code with the overlay image
     */
    public static Bitmap generateQRCode(String content, int width, int height, Bitmap overlayImage) {
        QRCodeWriter writer = new QRCodeWriter();
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");

            // Passing 0 for width and height asks ZXing for its minimal module matrix; scaling to
            // the requested size happens below.
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, 0, 0, hints);
            int bitMatrixWidth = bitMatrix.getWidth();
            int bitMatrixHeight = bitMatrix.getHeight();

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Ratios can be fractional, so modules are drawn as float rectangles; a 200 px width
            // over a 29-module matrix gives about 6.9 px per module.
            float widthRatio = (float) width / bitMatrixWidth;
            float heightRatio = (float) height / bitMatrixHeight;

            // The bitmap starts fully transparent, and only dark modules are painted, so light
            // modules stay transparent instead of white.
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);

            for (int x = 0; x < bitMatrixWidth; x++) {
                for (int y = 0; y < bitMatrixHeight; y++) {
                    if (bitMatrix.get(x, y)) {
                        float left = x * widthRatio;
                        float top = y * heightRatio;
                        canvas.drawRect(left, top, left + widthRatio, top + heightRatio, paint);
                    }
                }
            }

            // If an overlay image is provided, add it to the center of the QR code
            if (overlayImage != null && !overlayImage.isRecycled()) {
                bitmap = addOverlayToQRCode(bitmap, overlayImage);
            }

            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when encoding fails, so callers must handle a null return.
        return null;
    }

    /**
     * Adds an overlay image to the center of the QR code bitmap.
     *
     * @param qrCodeBitmap the original QR code bitmap
     * @param overlayImage the overlay image to place in the center of the QR code
     * @return a Bitmap that combines the QR code and the overlay image
     */
    private static Bitmap addOverlayToQRCode(Bitmap qrCodeBitmap, Bitmap overlayImage) {
        // Resize the overlay image to fit in the center of the QR code, e.g., 1/5th the size of the QR code bitmap
        int overlayWidth = qrCodeBitmap.getWidth() / 5;
        int overlayHeight = qrCodeBitmap.getHeight() / 5;
        // Stretches the overlay to exactly one fifth of each side and ignores its aspect ratio; a
        // 500x500 code gets a 100x100 overlay.
        overlayImage = Bitmap.createScaledBitmap(overlayImage, overlayWidth, overlayHeight, true);

        Bitmap combinedBitmap = Bitmap.createBitmap(qrCodeBitmap.getWidth(), qrCodeBitmap.getHeight(), qrCodeBitmap.getConfig());
        Canvas canvas = new Canvas(combinedBitmap);

        // Draw the original QR code bitmap
        canvas.drawBitmap(qrCodeBitmap, 0f, 0f, null);

        // Calculate the position to draw the overlay image in the center
        int startX = (qrCodeBitmap.getWidth() - overlayWidth) / 2;
        // Integer division centres the overlay; (500 - 100) / 2 puts it at 200.
        int startY = (qrCodeBitmap.getHeight() - overlayHeight) / 2;

        // Draw the overlay image in the center of the QR code
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(overlayImage, startX, startY, paint);

        return combinedBitmap;
    }

    /**
     * Converts a vector drawable to a Bitmap.
     *
     * @param context the context to use for fetching the drawable
     * @param drawableId the ID of the vector drawable resource
     * @return a Bitmap representation of the drawable
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableId);

        if (drawable == null) {
            throw new IllegalArgumentException("Drawable not found with id: " + drawableId);
        }

        Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());

        canvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, Paint.FILTER_BITMAP_FLAG));
        drawable.draw(canvas);
        return bitmap;
    }
}
