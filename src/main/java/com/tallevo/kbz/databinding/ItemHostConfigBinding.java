package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.settings.HostConfigItem;

/**
 * Base binding for a host configuration list item, exposing one bindable HostConfigItem.
 */
public abstract class ItemHostConfigBinding extends ViewDataBinding {

    @Bindable
    protected HostConfigItem mItem;

    protected ItemHostConfigBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    public abstract void setItem(HostConfigItem Item);

    public HostConfigItem getItem() { return mItem; }

    /**
     * Inflates the layout with the default DataBindingComponent.
     */
    public static ItemHostConfigBinding inflate(
        LayoutInflater inflater
    ) {
        // Inflates item_host_config without a parent, so layout params from a parent are not
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given DataBindingComponent, passed as Object.
     */
    @Deprecated
    public static ItemHostConfigBinding inflate(
        LayoutInflater inflater,
        Object component
    ) {
        // The cast holds only while item_host_config is a data-binding layout that produces this
        // class.
        return ((ItemHostConfigBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_host_config, null, false, component));
    }

    /**
     * Inflates the layout into the parent with the default DataBindingComponent.
     */
    public static ItemHostConfigBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // With attachToParent true, the root is added to parent as part of inflation.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into the parent with the given DataBindingComponent, passed as Object.
     */
    @Deprecated
    public static ItemHostConfigBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent,
        Object component
    ) {
        return ((ItemHostConfigBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_host_config, parent, attachToParent, component));
    }

    /*
     * bind methods
     */

    /**
     * bind an already inflated view and attaches the binding to the view
     */
    public static ItemHostConfigBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind an already inflated view and attaches the binding to the view
     */
    @Deprecated
    public static ItemHostConfigBinding bind(View view, Object component) {
        // Fails with a cast error if the view was not inflated from item_host_config.
        return ((ItemHostConfigBinding)bind(component, view, R.layout.item_host_config));
    }
}
