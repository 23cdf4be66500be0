/*
 * Callback signalling that card detection has completed.
 */
package com.evtevik.baselib.util;

public interface CardDetectCallback {
    void onComplete();
}
