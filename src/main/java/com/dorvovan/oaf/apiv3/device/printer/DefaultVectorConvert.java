/*
 * Draws one printer line into a bitmap 384 pixels wide with Android's Canvas and Paint, measuring
 * text with the real font. Every measuring method first calls setPaintParam, so each call rewrites
 * the caller's shared Paint from the PrinterData, and drawToBitmap depends on that state being set
 * before it reads font metrics. Text is placed by moving the paint's alignment anchor, and the
 * paint is returned to left alignment afterward.
 */
package com.dorvovan.oaf.apiv3.device.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.dorvovan.common.LogUtils;

class DefaultVectorConvert implements Convert {

    /**
     * Vertical zoom alone doubles the text size and halves the horizontal scale, so only the
     * height grows. Horizontal zoom alone keeps the size and doubles the scale. Both zooms double
     * the size at normal scale.
     */
    private void setPaintParam(Paint paint, PrinterData data) {
        paint.setTextScaleX(1.0f);
        if (data.isZoomX() && data.isZoomY()) {
            paint.setTextSize(data.getFontSize() * 2);
        } else if (data.isZoomY()) {
            paint.setTextSize(data.getFontSize() * 2);
            paint.setTextScaleX(0.5f);
        } else if (data.isZoomX()) {
            paint.setTextSize(data.getFontSize());
            paint.setTextScaleX(2.0f);
        } else {
            paint.setTextSize(data.getFontSize());
        }
        paint.setFakeBoldText(data.getIsBoldFont());
        paint.setUnderlineText(data.isUnderline());
    }

    @Override
    public int getTextWidth(Paint paint, PrinterData data, String text) {
        setPaintParam(paint, data);

        int textLen = text.length();
        float[] widths = new float[textLen];
        paint.getTextWidths(text, widths);
        int textWidth = 0;
        // Each glyph is rounded up before summing, so widths of 10.2 and 10.2 total 22, not 20.4.
        for (int i = 0; i < textLen; i++) {
            textWidth += (int) Math.ceil(widths[i]);
        }
        return textWidth;
    }

    @Override
    public int getTextHeight(Paint paint, PrinterData data) {
        setPaintParam(paint, data);

        Paint.FontMetrics metrics = paint.getFontMetrics();

        // Ascent is negative, so this is the full glyph height; for example, an ascent of -22 and
        // a descent of 6 give 28.
        return (int) Math.ceil(metrics.descent - metrics.ascent);
    }

    @Override
    public int getFontWidth(Paint paint, PrinterData data, char c) {
        setPaintParam(paint, data);

        char[] text = new char[1];
        text[0] = c;
        // The cast truncates, whereas getTextWidth rounds up.
        int len = (int) paint.measureText(text, 0, 1);

        return len;
    }

    @Override
    public void drawToBitmap(Bitmap bitmap, Canvas canvas, Paint paint, int top, PrinterData data) {
        LogUtils.error("sdk_DefaultVectorConvert drawToBitmap");
        int startX = 0;

        setPaintParam(paint, data);

        // type 1 is a picture
        if(data.getType() == 1) {
            switch (data.getAlignType()) {
                case 0: // left
                    startX = data.getMarginLeft();
                    break;
                case 1: // right
                    // A picture wider than 384 is clamped to start at 0.
                    startX = Math.max(0, 384 - data.getBitmap().getWidth());
                    break;
                case 2: // center
                    startX = Math.max(0, 384 - data.getBitmap().getWidth()) / 2;
                    break;
            }
            canvas.drawBitmap(data.getBitmap(), startX, top, null);
        } else {
            String text = data.getText();

            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            getTextWidth(paint, data, text);

            // Centres the glyph box in the line. With a height of 28, a top of -25 and a bottom of
            // 7, the baseline is top + (28 - 7 + 25) / 2 = top + 23.
            float y = top + (getTextHeight(paint, data) - fontMetrics.bottom - fontMetrics.top) / 2;

            switch (data.getAlignType()) {
                case 0: // left
                    startX = data.getMarginLeft();
                    paint.setTextAlign(Paint.Align.LEFT);
                    break;
                case 1: // right
                    // With right alignment the x value is the text's right end, so 384 aligns it
                    // to the right edge.
                    startX = 384;
                    paint.setTextAlign(Paint.Align.RIGHT);
                    break;
                case 2: // center
                    // With center alignment the x value is the text's midpoint, and 192 is half of
                    // 384.
                    startX = 192;
                    paint.setTextAlign(Paint.Align.CENTER);
                    break;
            }

            canvas.drawText(text, startX, y, paint);
            String rightText = data.getRightText();
            if (!TextUtils.isEmpty(rightText)) {
                // The right text is always right-aligned at 384 on the same baseline as the main
                // text.
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(rightText, 384, y, paint);
            }

            // Resets the shared paint so that later callers do not inherit right or center
            // alignment.
            paint.setTextAlign(Paint.Align.LEFT);
        }
    }
}
