/*
 * Contract for running Rx queries, updates and streams, routing results to callbacks, and
 * disposing held subscriptions.
 */
package com.evtevik.baselib.util.rx_helper;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public interface RxHelper<T> {
    void queryData(Maybe<List<T>> maybe, RxCallbackX<List<T>> callbackX);

    void updateData(Completable completable, RxCallbackUpdateX callbackX);

    void observableData(Observable<T> observable, RxCallbackX<T> callbackX);

    void querySingleData(Maybe<T> maybe, RxCallbackX<T> callbackX);

    void dispose();
}
