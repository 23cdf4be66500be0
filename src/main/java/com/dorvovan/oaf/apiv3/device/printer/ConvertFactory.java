package com.dorvovan.oaf.apiv3.device.printer;

import android.graphics.Typeface;

/**
 * Picks how a print item is drawn: with the application's typeface through Android's Paint when
 * one was set, otherwise with the terminal's own vector font.
 */
class ConvertFactory {

    private ConvertFactory() {
    }

    static Convert createConvert(PrinterData data, Typeface typeface) {
        if (typeface != null) {
            return new DefaultVectorConvert();
        }
        return new DdiVectorConvert();
    }
}
