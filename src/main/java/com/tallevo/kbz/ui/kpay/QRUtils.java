/*
 * Holds a Repository, polling settings and a CompositeDisposable for a QR status check, plus a
 * callback interface for success, failure, network error and reaching the retry count.
 */
package com.tallevo.kbz.ui.kpay;

import com.evtevik.baselib.network.model.MMQRStatusResponse;
import com.evtevik.baselib.repo.Repository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

public class QRUtils {
    private static final String TAG = QRUtils.class.getSimpleName();

    interface QRStatusCheckCallback {
        void onSuccess(MMQRStatusResponse transactionResponse);
        void onFailure(String errorMessage);
        void onNetworkError();
        void onReachRetryCount();
    }

    private final Repository repository;
    private int intervalInSec = 15; // Default value
    private int totalCount = 4; // Default value
    private int count = 0;
    private boolean isFailure = false;
    CompositeDisposable setUpTimerDisposable = new CompositeDisposable();

    @Inject
    public QRUtils(Repository repository) {
        this.repository = repository;
        isFailure = false;
    }

    /**
     * Disposing a CompositeDisposable is final: anything added afterwards is disposed at once, so
     * this instance cannot track new work.
     */
    public void disposeStatusCheck() {
        setUpTimerDisposable.dispose();
    }
}
