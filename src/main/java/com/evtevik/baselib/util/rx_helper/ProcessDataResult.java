/*
 * Callback receiving a processed list of items on success.
 */
package com.evtevik.baselib.util.rx_helper;

import java.util.List;

public interface ProcessDataResult<T> {
    void onSuccess(List<T> items);
}
