/*
 * Declares the typed binding for navi_admin_layout, exposing five views as public final fields
 * plus two bindable variables, a SharedViewModel and a NaviAdminFragment.ClickEvent. Subclasses
 * locate the views and pass them to the constructor, which just stores them. The setters are
 * abstract, so the subclass decides how each change is scheduled. The static inflate and bind
 * overloads all route to ViewDataBinding with the navi_admin_layout id, substituting
 * DataBindingUtil's default component when none is given.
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

import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.navigation.NaviAdminFragment;

public abstract class NaviAdminLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton backImgBtn;
    @NonNull
    public final android.widget.LinearLayout linearLayout5;
    @NonNull
    public final android.widget.TextView tvFunction;
    @NonNull
    public final android.widget.TextView tvSetup;
    @NonNull
    public final android.widget.TextView tvVersion;


    @Bindable
    protected SharedViewModel mSharedViewModel;

    /**
     * Read by getClick; the subclass also reads this field at tap time to dispatch clicks.
     */
    @Bindable
    protected NaviAdminFragment.ClickEvent mClick;

    /**
     * The view arguments must come in this order; the subclass fills them from its mapped binding
     * array, for example tvSetup from slot 2 and tvFunction from slot 3.
     */
    protected NaviAdminLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageButton backImgBtn, android.widget.LinearLayout linearLayout5, android.widget.TextView tvFunction, android.widget.TextView tvSetup, android.widget.TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImgBtn = backImgBtn;
        this.linearLayout5 = linearLayout5;
        this.tvFunction = tvFunction;
        this.tvSetup = tvSetup;
        this.tvVersion = tvVersion;
    }
    public abstract void setSharedViewModel(@Nullable SharedViewModel SharedViewModel);

    @Nullable
    public SharedViewModel getSharedViewModel() {
        return mSharedViewModel;
    }
    public abstract void setClick(@Nullable NaviAdminFragment.ClickEvent Click);

    @Nullable
    public NaviAdminFragment.ClickEvent getClick() {
        return mClick;
    }

    @NonNull
    public static NaviAdminLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so custom adapters supplied through a DataBindingComponent
        // apply only if one was set as the default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NaviAdminLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NaviAdminLayoutBinding>inflateInternal(inflater, com.tallevo.kbz.R.layout.navi_admin_layout, root, attachToRoot, component);
    }
    @NonNull
    public static NaviAdminLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NaviAdminLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, leaving the caller to attach the returned root.
        return ViewDataBinding.<NaviAdminLayoutBinding>inflateInternal(inflater, com.tallevo.kbz.R.layout.navi_admin_layout, null, false, component);
    }
    public static NaviAdminLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NaviAdminLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from navi_admin_layout.
        return (NaviAdminLayoutBinding)bind(component, view, com.tallevo.kbz.R.layout.navi_admin_layout);
    }
}
