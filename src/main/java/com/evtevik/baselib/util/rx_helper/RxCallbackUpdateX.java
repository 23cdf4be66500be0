/*
 * Completion-or-error callback for update operations with no result value.
 */
package com.evtevik.baselib.util.rx_helper;

public interface RxCallbackUpdateX {
    void onComplete();

    void onError(Throwable throwable);
}
