/*
 * Hilt view model that looks up one voidable pre-auth through the repository by transaction number
 * and returns it as LiveData.
 */
package com.tallevo.kbz.ui.pre_auth;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.evtevik.baselib.repo.Repository;
import com.evtevik.paylibs.model.PayDetail;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class PreAuthVoidViewModel extends ViewModel {
    private Repository repository;

    @Inject
    public PreAuthVoidViewModel(Repository repository) {
        this.repository = repository;
    }

    /**
     * The transaction number is passed through unchanged, so any lookup or filtering happens in
     * the repository.
     */
    public LiveData<PayDetail> getVoidablePreAuth(String transNo) {
        return repository.getVoidablePreAuth(transNo);
    }

}
