/*
 * Holds UI state for the management screens and passes transaction queries through to the injected
 * Repository. The public event fields carry values such as messages, flags and the trace or RRN
 * search text, and data binding and fragments read and set them directly. The visibility fields
 * start at View.GONE, so the bound layouts stay hidden until a fragment shows them. Each query
 * method returns the repository's LiveData unchanged, so any filtering is done by the observing
 * fragment.
 */
package com.tallevo.kbz.ui.management;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evtevik.baselib.repo.Repository;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.system.SingleLiveEvent;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class ManagementViewModel extends ViewModel {
    private final static String TAG = ManagementViewModel.class.getSimpleName();
    private final Repository repository;
    /**
     * These fields are public and mutable so layouts and fragments can change them in place. For
     * example, ReprintAnyTransactionFragment resets txtRRNTrace to "" on each resume and reads it
     * when the user searches.
     */
    public SingleLiveEvent<String> amount = new SingleLiveEvent<>();
    public SingleLiveEvent<String> cardNo = new SingleLiveEvent<>();
    public SingleLiveEvent<String> processCodeText = new SingleLiveEvent<>();
    public SingleLiveEvent<PayDetail> payDetail = new SingleLiveEvent<>();
    public SingleLiveEvent<String> panErrorMsg = new SingleLiveEvent<>();
    public SingleLiveEvent<String> invalidAmountMsg = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> invalidPan = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> invalidAmount = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> isValidCard = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> callMainActivity = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> isPreAuth = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> isVoid = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> isRefund = new SingleLiveEvent<>();
    public SingleLiveEvent<String> toastMsg = new SingleLiveEvent<>();
    public SingleLiveEvent<String> txtRRNTrace = new SingleLiveEvent<>();
    /**
     * Each value is a View visibility constant, and GONE is the starting state.
     */
    public MutableLiveData<Integer> detailReportLayoutVisibility = new MutableLiveData<>(View.GONE);
    public MutableLiveData<Integer> detailReportLayoutLoadingVisibility = new MutableLiveData<>(View.GONE);
    /**
     * ReprintAnyTransactionFragment toggles this pair together: the top layout shows when the
     * filtered list has entries, and the bottom layout shows when it is empty.
     */
    public MutableLiveData<Integer> reprintLayoutTopVisibility = new MutableLiveData<>(View.GONE);
    public MutableLiveData<Integer> reprintLayoutBtmVisibility = new MutableLiveData<>(View.GONE);
    public MutableLiveData<Integer> detailReportBottomLayoutVisibility = new MutableLiveData<>(View.GONE);
    public MutableLiveData<Integer> detailReportLayoutViewVisibility = new MutableLiveData<>(View.GONE);
    public SingleLiveEvent<String> hostTypeDR = new SingleLiveEvent<>();
    public SingleLiveEvent<String> cardTypeDR = new SingleLiveEvent<>();
    public SingleLiveEvent<String> trnxCountDR = new SingleLiveEvent<>();
    public SingleLiveEvent<Long> totalAmountDR = new SingleLiveEvent<>();

    @Inject
    public ManagementViewModel(@NonNull Repository repository) {
        this.repository = repository;
    }


    /**
     * ReprintAnyTransactionFragment observes this full history and filters it by date, type and
     * host.
     */
    public LiveData<List<PayDetail>> getTransactionHistory() {
        return repository.getTransactionHistory();
    }

    /**
     * The host type is passed to the repository as a plain string, and this method does no
     * checking of it.
     */
    public LiveData<List<PayDetail>> getLastSettlement(String hostType) {
        return repository.getLastSettlement(hostType);
    }


    public LiveData<List<PayDetail>> getLastTransaction(String hostType) {
        return repository.getLastTransaction(hostType);
    }

    public LiveData<List<PayDetail>> getReviewBatchTransaction(String hostType) {
        return repository.getReviewBatchTransaction(hostType);
    }

    public LiveData<List<PayDetail>> getSmileSummaryTrans(String date) {
        return repository.getSmileSummaryTrans(date);
    }

    public LiveData<List<PayDetail>> getSettlement() {
        return repository.getSettlement();
    }
}
