/*
 * Hilt view model that passes the repository's pre-auth completion data to the screen as LiveData,
 * with no filtering or caching of its own.
 */
package com.tallevo.kbz.ui.pre_auth;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.evtevik.baselib.repo.Repository;
import com.evtevik.paylibs.model.PayDetail;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class PreAuthCompViewModel extends ViewModel {
    private Repository repository;

    @Inject
    public PreAuthCompViewModel(Repository repository) {
        this.repository = repository;
    }

    /**
     * Each call returns whatever LiveData the repository builds, and nothing is kept in this
     * class.
     */
    public LiveData<List<PayDetail>> getPreAuthComData() {
        return repository.getPreAuthCompData();
    }

}
