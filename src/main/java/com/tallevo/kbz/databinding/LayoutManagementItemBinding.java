/*
 * Declares the typed binding for layout_management_item: it holds a bindable name and click
 * listener and offers static inflate and bind factories. Every factory funnels into
 * ViewDataBinding.inflateInternal or bind with that layout id, passing DataBindingUtil's default
 * component when the caller gives none. Subclasses supply the setters that store each value and
 * schedule its rebind.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutManagementItemBinding extends ViewDataBinding {

    @Bindable
    protected String mName;

    @Bindable
    protected View.OnClickListener mClick;

    protected LayoutManagementItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setName(@Nullable String Name);

    @Nullable
    public String getName() {
        return mName;
    }
    public abstract void setClick(@Nullable View.OnClickListener Click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static LayoutManagementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutManagementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutManagementItemBinding>inflateInternal(inflater, com.tallevo.kbz.R.layout.layout_management_item, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutManagementItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutManagementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so root layout parameters are not resolved
        // against a container.
        return ViewDataBinding.<LayoutManagementItemBinding>inflateInternal(inflater, com.tallevo.kbz.R.layout.layout_management_item, null, false, component);
    }
    public static LayoutManagementItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutManagementItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from layout_management_item.
        return (LayoutManagementItemBinding)bind(component, view, com.tallevo.kbz.R.layout.layout_management_item);
    }
}
