/*
 * Single-item result callback with a separate not-found case.
 */
package com.evtevik.baselib.util.rx_helper;

public interface ProcessSingleDataResult<T> {
    void onSuccess(T item);

    void onDataNotFound();
}
