/*
 * Declares the binding for the fragment_dashboard_trans_screen layout. It holds the layout's
 * recyclerViewFeatures view and four bindable variables: a MainViewModel, a SharedViewModel, a
 * RecyclerView adapter and a DashboardTransFragment.ClickEvent. The static inflate and bind
 * methods resolve the layout id and return this type, and its abstract setters are implemented by
 * FragmentDashboardTransScreenBindingImpl. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.tallevo.kbz.MainViewModel;
import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.dashboard.DashboardTransFragment;

public abstract class FragmentDashboardTransScreenBinding extends ViewDataBinding {

    /**
     * View reference assigned once, in the constructor.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewFeatures;

    /**
     * Each bindable field holds the last value given to its setter. The getter returns it, or null
     * if it was never set.
     */
    @Bindable
    protected MainViewModel mVm;
    @Bindable
    protected SharedViewModel mShareViewModel;
    @Bindable
    protected RecyclerView.Adapter mAdapter;
    @Bindable
    protected DashboardTransFragment.ClickEvent mClick;

    /**
     * _localFieldCount is the number of observable slots the subclass watches, and it is passed
     * unchanged to ViewDataBinding.
     */
    protected FragmentDashboardTransScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerViewFeatures) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewFeatures = recyclerViewFeatures;
    }
    public abstract void setVm(@Nullable MainViewModel vm);
    @Nullable
    public MainViewModel getVm() {
        return mVm;
    }
    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter);
    @Nullable
    public SharedViewModel getShareViewModel() {
        return mShareViewModel;
    }
    @Nullable
    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }
    public abstract void setShareViewModel(@Nullable SharedViewModel shareViewModel);
    /**
     * The parameter is named vm but carries the click handler.
     */
    public abstract void setClick(@Nullable DashboardTransFragment.ClickEvent vm);
    @Nullable
    public DashboardTransFragment.ClickEvent getClick() {
        return mClick;
    }
    @NonNull
    public static FragmentDashboardTransScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDashboardTransScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Explicit-component variant; the non-deprecated overloads call it with the default
        // component.
        return ViewDataBinding.<FragmentDashboardTransScreenBinding>inflateInternal(inflater, R.layout.fragment_dashboard_trans_screen, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDashboardTransScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDashboardTransScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDashboardTransScreenBinding>inflateInternal(inflater, R.layout.fragment_dashboard_trans_screen, null, false, component);
    }
    /**
     * Wraps a view that has already been inflated from fragment_dashboard_trans_screen instead of
     * inflating a new one.
     */
    public static FragmentDashboardTransScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDashboardTransScreenBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDashboardTransScreenBinding)bind(component, view, R.layout.fragment_dashboard_trans_screen);
    }
}
