/*
 * Contract of the terminal's printer: settings such as letter spacing, gray level and typeface,
 * many append overloads that queue text, images, barcodes and QR codes, and startPrint, which
 * hands the job result to an OnPrintListener.
 */
package com.dorvovan.oaf.apiv3.device.printer;

import android.graphics.Bitmap;
import android.graphics.Typeface;

/**
 * The terminal's thermal printer: lines, images and codes are queued with the append calls and
 * printed together by startPrint.
 */
public interface Printer {
    int initPrinter();

    void setLetterSpacing(int spacingPix);

    void setGray(GrayLevelEnum level);

    /**
     * The typeface decides the drawing path per line: with none set, every line uses the
     * terminal's font engine; with one set, only lines not in a dot-matrix font are drawn with it
     * through Paint.
     */
    void setTypeface(Typeface typeface);

    int startPrint(boolean isCutPaper, OnPrintListener listener);

    int getStatus();

    int appendPrnStr(String text, int fontSize, AlignEnum align, boolean isBold);

    int appendPrnStr(String text, int fontSize, AlignEnum align, LineOptionEntity lineOptionEntity);

    int appendPrnStr(String printContent, FontEntity mFontEntity, AlignEnum mAlign);

    int appendPrnStr(String printContent, FontEntity mFontEntity, AlignEnum mAlign, LineOptionEntity lineOptionEntity);

    int appendPrnStr(String contentLeft, String contentRight, int fontSize, boolean isBold);

    int appendPrnStr(String contentLeft, String contentRight, int fontSize, LineOptionEntity lineOptionEntity);

    int appendPrnStr(String contentLeft, String contentRight, FontEntity mFont);

    int appendPrnStr(String contentLeft, String contentRight, FontEntity mFont, LineOptionEntity lineOptionEntity);

    int appendImage(Bitmap bitmap, AlignEnum align);

    int appendBarcode(String content, int barcodeHeight, int margin, int lineWidth, BarcodeFormatEnum format, AlignEnum align);

    int appendBarcode(String content, int barcodeHeight, int margin, int lineWidth, BarcodeFormatEnum format, AlignEnum align, boolean isPrintValue);

    int appendQRcode(String qrcode, int width, AlignEnum align);

    int appendQRcode(String qrcode, int width, int margin, int ecLevel, AlignEnum align);

    void feedPaper(int pix);

    void cutPaper();
}
