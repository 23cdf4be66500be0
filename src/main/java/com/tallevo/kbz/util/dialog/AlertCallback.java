/*
 * Callback that AlertXDialog invokes when its Continue button is pressed.
 */
package com.tallevo.kbz.util.dialog;

public interface AlertCallback {
    void onClickOk();
}
