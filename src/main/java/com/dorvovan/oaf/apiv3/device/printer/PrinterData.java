package com.dorvovan.oaf.apiv3.device.printer;

import android.graphics.Bitmap;

/**
 * One queued print item: a text line (type 0) or a picture (type 1). alignType is 0 left,
 * 1 right, 2 center. ddiPrtType is the driver print type sent after the line's image.
 */
class PrinterData implements Cloneable {
    /**
     * type picks which fields matter: the text and font fields for 0, the bitmap for 1.
     */
    private int type;
    private String text;
    private String rightText;
    private int fontSize;
    private int alignType;
    private int marginLeft;
    private int letterSpacing;
    private boolean isBoldFont;
    private boolean underline;
    private boolean zoomX;
    private boolean zoomY;
    private byte ddiPrtType;
    private Bitmap bitmap;
    private boolean dotMatrixFont;

    int getType() {
        return type;
    }

    void setType(int type) {
        this.type = type;
    }

    String getText() {
        return text;
    }

    void setText(String text) {
        this.text = text;
    }

    String getRightText() {
        return rightText;
    }

    void setRightText(String rightText) {
        this.rightText = rightText;
    }

    int getFontSize() {
        return fontSize;
    }

    void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * A dot-matrix font sets the text size to the height of its ASCII face (or of its main face
     * when it has none); the line is then drawn by the terminal's font engine.
     */
    void setDotMatrixFont(FontEntity fontEntity) {
        // A null entity, or one with neither face set, leaves fontSize and the dot-matrix flag
        // unchanged, so the line keeps its earlier size.
        if (fontEntity == null) {
            return;
        }
        // The ASCII face wins. CH_SONG_20X20 paired with ASC_SONG_8X16 gives text size 16, not 20.
        DotMatrixFontEnum face = fontEntity.getAscFont() != null ? fontEntity.getAscFont() : fontEntity.getFont();
        if (face != null) {
            this.fontSize = face.getHeight();
            // Nothing here ever clears this flag, so an item that was set dot-matrix, and any
            // clone of it, stays dot-matrix.
            this.dotMatrixFont = true;
        }
    }

    boolean isDotMatrixFont() {
        return dotMatrixFont;
    }

    int getAlignType() {
        return alignType;
    }

    /**
     * This is not AlignEnum.ordinal(). RIGHT is 1 here but 2 in the enum.
     */
    void setAlignType(int alignType) {
        this.alignType = alignType;
    }

    int getMarginLeft() {
        return marginLeft;
    }

    void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    int getLetterSpacing() {
        return letterSpacing;
    }

    void setLetterSpacing(int letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    boolean getIsBoldFont() {
        return isBoldFont;
    }

    void setIsBoldFont(boolean isBoldFont) {
        this.isBoldFont = isBoldFont;
    }

    boolean isUnderline() {
        return underline;
    }

    void setUnderline(boolean underline) {
        this.underline = underline;
    }

    boolean isZoomX() {
        return zoomX;
    }

    void setZoomX(boolean zoomX) {
        this.zoomX = zoomX;
    }

    boolean isZoomY() {
        return zoomY;
    }

    void setZoomY(boolean zoomY) {
        this.zoomY = zoomY;
    }

    byte getDdiPrtType() {
        return ddiPrtType;
    }

    void setDdiPrtType(byte ddiPrtType) {
        this.ddiPrtType = ddiPrtType;
    }

    Bitmap getBitmap() {
        return bitmap;
    }

    void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so the clone shares the same Bitmap object. Recycling it in one
            // item affects the other.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
