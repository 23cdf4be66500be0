/*
 * Receives the user's retry or cancel choice from a dialog.
 */
package com.evtevik.baselib.util;

public interface DialogCallback {
    void onClickRetry();

    void onClickCancel();
}
