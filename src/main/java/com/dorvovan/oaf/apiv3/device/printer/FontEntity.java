/*
 * Font choice for a printed line: the short constructor means no zoom, bold starts false and
 * changes only through its setter, and font and the zoom flags cannot change after construction.
 */
package com.dorvovan.oaf.apiv3.device.printer;

/**
 * A print font: a dot-matrix face for wide (CJK) characters paired with one for ASCII, with
 * optional double width/height.
 */
public class FontEntity {
    private DotMatrixFontEnum font;
    private DotMatrixFontEnum ascFont;
    private boolean zoomX;
    private boolean zoomY;
    private boolean bold;

    public FontEntity(DotMatrixFontEnum font, DotMatrixFontEnum ascFont) {
        this(font, ascFont, false, false);
    }

    public FontEntity(DotMatrixFontEnum font, DotMatrixFontEnum ascFont, boolean zoomX, boolean zoomY) {
        this.font = font;
        this.ascFont = ascFont;
        this.zoomX = zoomX;
        this.zoomY = zoomY;
    }

    public DotMatrixFontEnum getFont() {
        return font;
    }

    public DotMatrixFontEnum getAscFont() {
        return ascFont;
    }

    /**
     * Queued text takes its size from ascFont's cell height ahead of font's, so swapping it
     * changes the line height, e.g. ASC_SONG_12X24 gives 24.
     */
    public void setAscFont(DotMatrixFontEnum ascFont) {
        this.ascFont = ascFont;
    }

    public boolean isZoomX() {
        return zoomX;
    }

    public boolean isZoomY() {
        return zoomY;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }
}
