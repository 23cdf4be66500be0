/*
 * Declares the typed binding for navi_main_layout, exposing a header ConstraintLayout, a status
 * bar background View and two CardViews as public final fields. It also holds a bindable
 * SharedViewModel and NaviMainFragment.ClickEvent whose setters are abstract, so the subclass
 * schedules each change. All inflate and bind overloads hand the navi_main_layout id to
 * ViewDataBinding, using DataBindingUtil's default component when the caller passes none.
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
import com.tallevo.kbz.ui.navigation.NaviMainFragment;

public abstract class NaviMainLayoutBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerContainer;
    @NonNull
    public final android.view.View statusBarBg;
    /**
     * Despite the tv prefix, this field and tvVersion both hold CardViews, so TextView methods are
     * not available on them.
     */
    @NonNull
    public final androidx.cardview.widget.CardView tvFunction;
    @NonNull
    public final androidx.cardview.widget.CardView tvVersion;


    @Bindable
    protected SharedViewModel mSharedViewModel;

    @Bindable
    protected NaviMainFragment.ClickEvent mClick;

    /**
     * Views arrive already located from the layout and are stored in the declared order; the base
     * constructor receives the count of observable fields to track.
     */
    protected NaviMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout headerContainer, android.view.View statusBarBg, androidx.cardview.widget.CardView tvFunction, androidx.cardview.widget.CardView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.statusBarBg = statusBarBg;
        this.tvFunction = tvFunction;
        this.tvVersion = tvVersion;
    }
    public abstract void setSharedViewModel(@Nullable SharedViewModel SharedViewModel);

    @Nullable
    public SharedViewModel getSharedViewModel() {
        return mSharedViewModel;
    }
    public abstract void setClick(@Nullable NaviMainFragment.ClickEvent Click);

    @Nullable
    public NaviMainFragment.ClickEvent getClick() {
        return mClick;
    }

    @NonNull
    public static NaviMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NaviMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the result is added to root; with false, root only provides
        // layout parameters.
        return ViewDataBinding.<NaviMainLayoutBinding>inflateInternal(inflater, com.tallevo.kbz.R.layout.navi_main_layout, root, attachToRoot, component);
    }
    @NonNull
    public static NaviMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NaviMainLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the caller attaches the returned view.
        return ViewDataBinding.<NaviMainLayoutBinding>inflateInternal(inflater, com.tallevo.kbz.R.layout.navi_main_layout, null, false, component);
    }
    public static NaviMainLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NaviMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding tied to a view already inflated from navi_main_layout.
        return (NaviMainLayoutBinding)bind(component, view, com.tallevo.kbz.R.layout.navi_main_layout);
    }
}
