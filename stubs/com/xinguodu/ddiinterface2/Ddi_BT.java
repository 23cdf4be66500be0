// Stand-in for the driver's vector font engine (native, not available here): draws text into the
// print strip with the platform font and tells the simulated printer (SimTerminal) which text it
// drew, so what is printed can be read back.
package com.xinguodu.ddiinterface2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.xinguodu.ddiinterface.SimTerminal;

import java.nio.charset.StandardCharsets;

public class Ddi_BT {

    /**
     * Draws the UTF-8 text at (x, baseline y) in a font of fontSize dots, scaled by zoomX and zoomY,
     * bold when bold is 1.
     */
    public int drawIntoBitmapDouble(Bitmap bitmap, byte[] text, int fontSize, int x, int y, int zoomX, int zoomY, int bold) {
        if (bitmap == null || text == null) {
            return -1;
        }
        String s = new String(text, StandardCharsets.UTF_8);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(false);
        paint.setTextSize(fontSize * Math.max(1, zoomY));
        paint.setTextScaleX((float) Math.max(1, zoomX) / Math.max(1, zoomY));
        paint.setFakeBoldText(bold == 1);
        new Canvas(bitmap).drawText(s, x, y - paint.descent(), paint);
        SimTerminal.getInstance().textRendered(s);
        return 0;
    }
}
