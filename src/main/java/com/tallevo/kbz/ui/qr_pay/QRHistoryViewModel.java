/*
 * Hilt view model that gets the full QR history and the refundable subset from the repository
 * once, in its constructor. Every getter call returns those same two LiveData objects, so all
 * observers share one source across configuration changes.
 */
package com.tallevo.kbz.ui.qr_pay;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.evtevik.baselib.repo.Repository;
import com.evtevik.paylibs.model.PayDetail;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class QRHistoryViewModel extends ViewModel {

    private final Repository repository;
    private final LiveData<List<PayDetail>> history;
    private final LiveData<List<PayDetail>> refundList;

    @Inject
    public QRHistoryViewModel(Repository repository) {
        this.repository = repository;
        // Both streams are fetched up front, so they exist before any screen subscribes.
        history = repository.getAllQRHistory();
        refundList = repository.getRefundableQRHistory();
    }

    public LiveData<List<PayDetail>> getAllQrHistory() {
        return history;
    }

    public LiveData<List<PayDetail>> getRefundableQrHistory() {
        return refundList;
    }
}
