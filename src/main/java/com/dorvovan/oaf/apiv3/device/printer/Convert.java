package com.dorvovan.oaf.apiv3.device.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Measures and draws one queued print item onto the 384-dot-wide line bitmap.
 */
interface Convert {
    /**
     * Measurements must match what drawToBitmap draws, or aligned lines land in the wrong place.
     */
    int getTextWidth(Paint paint, PrinterData data, String text);

    int getTextHeight(Paint paint, PrinterData data);

    int getFontWidth(Paint paint, PrinterData data, char c);

    void drawToBitmap(Bitmap bitmap, Canvas canvas, Paint paint, int top, PrinterData data);
}
