/*
 * Forwards record reads and an update to the injected Repository and keeps no state of its own.
 * Each call returns whatever LiveData the Repository gives, so observers see the database through
 * it.
 */
package com.tallevo.kbz.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.evtevik.baselib.repo.Repository;
import com.evtevik.paylibs.model.PayDetail;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class SettingViewModel extends ViewModel {

    private Repository repository;
    @Inject
    public SettingViewModel(Repository repository) {
        this.repository = repository;
    }

    public LiveData<PayDetail> getReversalTransaction(String refNum){
        return repository.getReversalTransaction(refNum);
    }

    public LiveData<List<PayDetail>> getSettlement(){
        return repository.getSettlement();
    }

    public void updatePayDetail(PayDetail payDetail) {
        repository.updatePayDetail(payDetail);
    }
}
