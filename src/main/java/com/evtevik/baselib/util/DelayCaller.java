/*
 * Callback invoked when a delayed call comes due.
 */
package com.evtevik.baselib.util;

public interface DelayCaller {
    void onCall();
}
