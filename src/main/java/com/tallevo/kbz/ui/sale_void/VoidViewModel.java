/*
 * Exposes repository queries for voidable and single transactions as LiveData and keeps one
 * long-lived observation that copies the first voidable-transaction list into lists. lists and
 * inputTrace are SingleLiveEvent holders for screens to observe; observeVoidTrans swaps the
 * observed source and onCleared detaches it.
 */
package com.tallevo.kbz.ui.sale_void;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.evtevik.baselib.repo.Repository;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.system.SingleLiveEvent;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class VoidViewModel extends ViewModel {

    private final Repository repository;
    public SingleLiveEvent<List<PayDetail>> lists = new SingleLiveEvent<>();
    public SingleLiveEvent<String> inputTrace = new SingleLiveEvent<>();
    /**
     * voidSource and voidObserver are replaced together so the old observer can be removed from
     * the old source.
     */
    private LiveData<List<PayDetail>> voidSource;
    private Observer<List<PayDetail>> voidObserver;

    @Inject
    public VoidViewModel(Repository repository) {
        this.repository = repository;
    }

    public LiveData<List<PayDetail>> getVoidTransactions(int type) {
        return repository.getVoidableTransactions(type);
    }

    public LiveData<PayDetail> getGenericVoidTransactions(int currentMode, String traceNo, boolean isConfirmCode) {
        return repository.getGenericVoidTransaction(currentMode, traceNo, isConfirmCode);
    }

    public LiveData<PayDetail> getVoidTrans(int type, String traceNo) {
        return repository.getVoidTransaction(type, traceNo);
    }

    /**
     * The observer is registered with observeForever and is removed on the next call or when the
     * view model is cleared. It forwards only the
     * first non-empty emission, because later ones are skipped once lists holds a value.
     */
    public void observeVoidTrans(int type) {
        // On the first call voidSource is null and nothing is removed.
        if (voidSource != null)
            voidSource.removeObserver(voidObserver);
        voidSource = getVoidTransactions(type);
        voidSource.observeForever(voidObserver = new Observer<List<PayDetail>>() {
            @Override
            public void onChanged(List<PayDetail> payDetails) {
                if (lists.getValue() == null)
                    lists.postValue(payDetails);
            }
        });
    }

    public LiveData<PayDetail> searchTransaction(String txValue) {
        return repository.searchTransaction(txValue);
    }

    @Override
    protected void onCleared() {
        // An observeForever registration is not tied to any lifecycle, so it must be removed here
        // or the source keeps this view model reachable.
        if (voidSource != null)
            voidSource.removeObserver(voidObserver);
        super.onCleared();
    }

}
