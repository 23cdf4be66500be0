package com.evtevik.baselib.util;

import android.util.SparseArray;

import androidx.lifecycle.ViewModel;

/**
 * What a data-bound screen needs to build itself: its layout, the binding variable id that takes
 * the screen's view model, and any further variables (by BR id) to set on the binding.
 */
public class DataBindingConfig {

    private final int layout;

    private final int vmVariableId;

    private final ViewModel stateViewModel;

    /**
     * Keyed by BR variable id, so a second put with the same id replaces the first.
     * getBindingParams hands out this same array, so changes made through it reach the config.
     */
    private final SparseArray<Object> bindingParams = new SparseArray<>();

    /**
     * layout, vmVariableId and stateViewModel are fixed once built; only the binding variables can
     * grow afterwards.
     */
    public DataBindingConfig(int layout, int vmVariableId, ViewModel stateViewModel) {
        this.layout = layout;
        this.vmVariableId = vmVariableId;
        this.stateViewModel = stateViewModel;
    }

    public int getLayout() {
        return layout;
    }

    public int getVmVariableId() {
        return vmVariableId;
    }

    public ViewModel getStateViewModel() {
        return stateViewModel;
    }

    public SparseArray<Object> getBindingParams() {
        return bindingParams;
    }

    /**
     * Adds (or replaces) a variable; returns this config so calls can be chained.
     */
    public DataBindingConfig addBindingParam(int variableId, Object object) {
        bindingParams.put(variableId, object);
        return this;
    }
}
