package com.dorvovan.oaf.apiv3.device.printer;

import android.graphics.Typeface;

/**
 * Picks how a print item is drawn: lines in a dot-matrix font, and any line when the application
 * set no typeface, go through the terminal's own font engine; other lines are drawn with the
 * application's typeface through Android's Paint.
 */
class ConvertFactory {

    /**
     * Static factory only, never instantiated.
     */
    private ConvertFactory() {
    }

    static Convert createConvert(PrinterData data, Typeface typeface) {
        // A dot-matrix line always goes to the terminal's font engine, even when the application
        // set a typeface.
        if (typeface != null && !data.isDotMatrixFont()) {
            return new DefaultVectorConvert();
        }
        return new DdiVectorConvert();
    }
}
