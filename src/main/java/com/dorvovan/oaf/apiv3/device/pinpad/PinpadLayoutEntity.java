/*
 * Plain holder for the on-screen PIN keypad layout: thirteen separate Rect slots, one per key,
 * each read and written on its own with no checks and no link between slots, so a slot that was
 * never set reads as null.
 */
package com.dorvovan.oaf.apiv3.device.pinpad;

import android.graphics.Rect;

/**
 * Screen rectangles of the on-screen PIN keypad's keys (key10 is the digit below 7-8-9).
 */
public class PinpadLayoutEntity {
    private Rect key1;
    private Rect key2;
    private Rect key3;
    private Rect key4;
    private Rect key5;
    private Rect key6;
    private Rect key7;
    private Rect key8;
    private Rect key9;
    private Rect key10;
    private Rect keyCancel;
    private Rect keyClear;
    private Rect keyConfirm;

    /**
     * Each getter returns the stored Rect object itself rather than a copy; because Rect is
     * mutable, changing its edges changes this layout as well.
     */
    public Rect getKey1() {
        return key1;
    }

    /**
     * Each setter keeps the caller's reference, accepts null, and does not compare the rectangle
     * with the other keys for overlap or screen bounds.
     */
    public void setKey1(Rect key1) {
        this.key1 = key1;
    }

    public Rect getKey2() {
        return key2;
    }

    public void setKey2(Rect key2) {
        this.key2 = key2;
    }

    public Rect getKey3() {
        return key3;
    }

    public void setKey3(Rect key3) {
        this.key3 = key3;
    }

    public Rect getKey4() {
        return key4;
    }

    public void setKey4(Rect key4) {
        this.key4 = key4;
    }

    public Rect getKey5() {
        return key5;
    }

    public void setKey5(Rect key5) {
        this.key5 = key5;
    }

    public Rect getKey6() {
        return key6;
    }

    public void setKey6(Rect key6) {
        this.key6 = key6;
    }

    public Rect getKey7() {
        return key7;
    }

    public void setKey7(Rect key7) {
        this.key7 = key7;
    }

    public Rect getKey8() {
        return key8;
    }

    public void setKey8(Rect key8) {
        this.key8 = key8;
    }

    public Rect getKey9() {
        return key9;
    }

    public void setKey9(Rect key9) {
        this.key9 = key9;
    }

    public Rect getKey10() {
        return key10;
    }

    public void setKey10(Rect key10) {
        this.key10 = key10;
    }

    public Rect getKeyCancel() {
        return keyCancel;
    }

    /**
     * The three function keys follow the same rules as the digit slots: unset means null, and a
     * returned Rect is the stored one.
     */
    public void setKeyCancel(Rect keyCancel) {
        this.keyCancel = keyCancel;
    }

    public Rect getKeyClear() {
        return keyClear;
    }

    public void setKeyClear(Rect keyClear) {
        this.keyClear = keyClear;
    }

    public Rect getKeyConfirm() {
        return keyConfirm;
    }

    public void setKeyConfirm(Rect keyConfirm) {
        this.keyConfirm = keyConfirm;
    }
}
