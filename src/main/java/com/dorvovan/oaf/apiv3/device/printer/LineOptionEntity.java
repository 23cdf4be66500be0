/*
 * Mutable options for one line; a new instance has every flag false and marginLeft 0, meaning a
 * plain, unzoomed, unindented line.
 */
package com.dorvovan.oaf.apiv3.device.printer;

/**
 * Options of one printed line.
 */
public class LineOptionEntity {
    private boolean bold;
    private boolean underline;
    private int marginLeft;
    private boolean zoomX;
    private boolean zoomY;

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isUnderline() {
        return underline;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    /**
     * marginLeft is stored as given, with no range check, so negative values or values past the
     * paper width are not rejected here.
     */
    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public boolean isZoomX() {
        return zoomX;
    }

    public void setZoomX(boolean zoomX) {
        this.zoomX = zoomX;
    }

    public boolean isZoomY() {
        return zoomY;
    }

    public void setZoomY(boolean zoomY) {
        this.zoomY = zoomY;
    }
}
