/*
 * Runs RxJava sources on the IO scheduler and forwards their signals to the callback interfaces.
 * The query and stream subscriptions are kept in one CompositeDisposable, so dispose() cancels
 * them together. Maybe queries also deliver callbacks on an IO thread, while Observable streams
 * deliver on the Android main thread. After dispose(), the instance should not be reused.
 */
package com.evtevik.baselib.util.rx_helper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class RxUtil<T> implements RxHelper<T> {

    private final CompositeDisposable compositeDisposable;

    public RxUtil() {
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void queryData(Maybe<List<T>> maybe, RxCallbackX<List<T>> callbackX) {
        // Callbacks run on an IO thread, so callbacks here must not touch views directly. For a
        // Maybe, onComplete fires only when there is no value; after onSuccess it is not called.
        compositeDisposable.add(maybe.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(callbackX::onSuccess
                        , callbackX::onError
                        , callbackX::onComplete));
    }

    @Override
    public void updateData(Completable completable, RxCallbackUpdateX callbackX) {
        // The callback gets onComplete or onError on an IO thread.
        completable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        callbackX.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callbackX.onError(e);
                    }
                });
    }

    @Override
    public void querySingleData(Maybe<T> maybe, RxCallbackX<T> callbackX) {
        // Same threading as queryData. An empty Maybe calls onComplete instead of onSuccess, so
        // callers treat onComplete as not found.
        compositeDisposable.add(maybe.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(callbackX::onSuccess
                        , callbackX::onError
                        , callbackX::onComplete));
    }

    @Override
    public void observableData(Observable<T> observable, RxCallbackX<T> callbackX) {
        // Each emitted item calls onSuccess on the main thread. onComplete follows after the last
        // item unless onError ends the stream first.
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbackX::onSuccess
                        , callbackX::onError
                        , callbackX::onComplete));
    }

    @Override
    public void dispose() {
        // A disposed CompositeDisposable disposes anything added later at once, so later queries
        // on this instance never deliver results.
        compositeDisposable.dispose();
    }
}
