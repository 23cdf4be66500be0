/*
 * View model built by Hilt injection; it keeps the Repository it is given and exposes nothing
 * else.
 */
package com.tallevo.kbz.ui.settings;

import androidx.lifecycle.ViewModel;

import com.evtevik.baselib.repo.Repository;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class ConfigSettingsViewModel extends ViewModel {

    private Repository repository;

    @Inject
    public ConfigSettingsViewModel(Repository repository) {
        this.repository = repository;
    }
}
