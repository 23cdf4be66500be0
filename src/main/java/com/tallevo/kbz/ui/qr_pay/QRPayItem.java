/*
 * Tile for the QR payment menu: a title, which QRPayFragment matches to pick the handler, and a
 * drawable resource id.
 */
package com.tallevo.kbz.ui.qr_pay;

public class QRPayItem {
    public String title;
    public int icon;

    public QRPayItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
