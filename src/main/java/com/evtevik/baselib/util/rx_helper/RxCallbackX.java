/*
 * Result callback for queries: value, error or empty-completion signals.
 */
package com.evtevik.baselib.util.rx_helper;

import android.os.RemoteException;

public interface RxCallbackX<T> {
    void onSuccess(T response) throws RemoteException;

    void onError(Throwable throwable);

    void onComplete();
}
