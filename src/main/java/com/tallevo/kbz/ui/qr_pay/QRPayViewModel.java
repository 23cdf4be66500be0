/*
 * Holds state for the QR pay screens: a current PayDetail that callers set and others observe
 * through the read-only payDetail, and a refundable QR history list that is fetched from the
 * Repository once, when the ViewModel is built. Hilt supplies the Repository through the
 * constructor.
 */
package com.tallevo.kbz.ui.qr_pay;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evtevik.baselib.repo.Repository;
import com.evtevik.paylibs.model.PayDetail;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class QRPayViewModel extends ViewModel {
    private final MutableLiveData<PayDetail> _payDetail = new MutableLiveData<>();
    public LiveData<PayDetail> payDetail = _payDetail;
    public Runnable onCancel, onConfirm;
    private final Repository repository;
    @Inject
    public QRPayViewModel(Repository repository) {
        this.repository = repository;
        this.refundableHistory = repository.getRefundableQRHistory();
    }
    /**
     * setValue is LiveData's main-thread update, and observers of payDetail receive the new
     * detail.
     */
    public void setPayDetail(PayDetail detail) {
        _payDetail.setValue(detail);
    }

    public LiveData<List<PayDetail>> getRefundableQrHistory() {
        return refundableHistory;
    }

    private final LiveData<List<PayDetail>> refundableHistory;
}
