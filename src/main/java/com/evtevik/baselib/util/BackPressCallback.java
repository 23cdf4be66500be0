/*
 * Callback run when a back press is handled.
 */
package com.evtevik.baselib.util;

public interface BackPressCallback {
    void onBackPress();
}
