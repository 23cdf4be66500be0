/*
 * Draws one printer line into a bitmap 384 pixels wide, using Ddi_BT for text and the Canvas for
 * pictures and underlines. Text widths are estimated from the font size rather than measured: half
 * the size for characters 0–127 and the full size for all others, with each doubled by horizontal
 * zoom. drawToBitmap uses these estimates to place the main text by alignment and to place the
 * optional right text flush against the right edge.
 */
package com.dorvovan.oaf.apiv3.device.printer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.dorvovan.common.LogUtils;
import com.xinguodu.ddiinterface2.Ddi_BT;

import java.io.UnsupportedEncodingException;

class DdiVectorConvert implements Convert {

    /**
     * One instance is reused for every draw call.
     */
    private Ddi_BT ddiVector = new Ddi_BT();

    @Override
    public int getTextWidth(Paint paint, PrinterData data, String text) {
        // Sums per-character estimates; with font size 24 and no zoom, "A" followed by a CJK
        // character gives 12 + 24 = 36.
        int width = 0;
        for (char c : text.toCharArray()) {
            width += getFontWidth(paint, data, c);
        }
        return width;
    }

    @Override
    public int getTextHeight(Paint paint, PrinterData data) {
        // Font size 24 with vertical zoom gives 48.
        return data.getFontSize() * (data.isZoomY() ? 2 : 1);
    }

    @Override
    public int getFontWidth(Paint paint, PrinterData data, char c) {
        int size = data.getFontSize() * (data.isZoomX() ? 2 : 1);
        // single-byte characters take half the width
        return ((char) (byte) c == c ?
                size / 2 : size);
    }

    @Override
    public void drawToBitmap(Bitmap bitmap, Canvas canvas, Paint paint, int top, PrinterData data) {
        LogUtils.error("sdk_DdiVectorConvert drawToBitmap");
        // Stays 0 for any alignment value other than 0, 1 or 2.
        int startX = 0;
        // type 1 is a picture
        if(data.getType() == 1) {
            switch (data.getAlignType()) {
                case 0: // left
                    startX = data.getMarginLeft();
                    break;
                case 1: // right
                    // A picture 100 wide gives 284 for right alignment and 142 for center; a
                    // picture wider than 384 is clamped to 0.
                    startX = Math.max(0, 384 - data.getBitmap().getWidth());
                    break;
                case 2: // center
                    startX = Math.max(0, 384 - data.getBitmap().getWidth()) / 2;
                    break;
            }
            canvas.drawBitmap(data.getBitmap(), startX, top, null);
        } else {
            int zoomx = data.isZoomX() ? 2 : 1;
            int zoomy = data.isZoomY() ? 2 : 1;
            int bold = data.getIsBoldFont() ? 1 : 0;
            String text = data.getText();
            int textwidth = getTextWidth(paint, data, text);
            int textheight = getTextHeight(paint, data);
            switch (data.getAlignType()) {
                case 0: // left
                    startX = data.getMarginLeft();
                    break;
                case 1: // right
                    // Uses the estimated width, so text 200 wide starts at 184 when right-aligned
                    // and at 92 when centered.
                    startX = 384 - textwidth;
                    break;
                case 2: // center
                    startX = (384 - textwidth) / 2;
                    break;
            }
            try {
                // The y position given is the bottom of the line, top plus the estimated height,
                // and the same y is used for the underline.
                ddiVector.drawIntoBitmapDouble(bitmap, text.getBytes("utf-8"), data.getFontSize(), startX, top + textheight, zoomx, zoomy, bold);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if(data.isUnderline()) {
                canvas.drawLine(startX, top + textheight, startX + textwidth, top + textheight, paint);
            }
            String rightText = data.getRightText();
            if (!TextUtils.isEmpty(rightText)) {
                int restwidth = getTextWidth(paint, data, rightText);
                // Always drawn flush right on the same line, whatever the main text's alignment.
                int startX1 = 384 - restwidth;
                try {
                    ddiVector.drawIntoBitmapDouble(bitmap, rightText.getBytes("utf-8"), data.getFontSize(), startX1, top + textheight, zoomx, zoomy, bold);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if(data.isUnderline()) {
                    canvas.drawLine(startX1, top + textheight, startX1 + restwidth, top + textheight, paint);
                }
            }
        }
    }
}
