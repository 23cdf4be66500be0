/*
 * Declares the typed binding for the pre-auth dashboard bottom sheet. It holds a back button, four
 * nested bindings for the sheet's menu items and three bindable variables: a MainViewModel, a
 * SharedViewModel and a ClickEvent handler. Subclasses supply the located views and implement the
 * setters, which decide how a new value reaches the views, while the getters just return the
 * stored fields. Instances come from the static inflate or bind methods, which resolve the layout
 * by resource id.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.MainViewModel;
import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.dashboard.DashboardPreAuthBottomSheet;

public abstract class FragmentDashboardBottomSheetPreAuthBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton backImgBtn;
    /**
     * The four item fields are bindings of separately included layouts, not plain views, so their
     * own variables and views are reached through them.
     */
    @NonNull
    public final LayoutBottomSheetItemBinding itemPreauthCancel;
    @NonNull
    public final LayoutBottomSheetItemBinding itemPreauthComp;
    @NonNull
    public final LayoutBottomSheetItemBinding itemPreauthCompCancel;
    @NonNull
    public final LayoutBottomSheetItemBinding itemPreauthSale;
    /**
     * The three bindable fields are null until the matching setter runs, and only subclasses
     * assign them.
     */
    @Bindable
    protected MainViewModel mMainViewModel;
    @Bindable
    protected SharedViewModel mShareViewModel;
    @Bindable
    protected DashboardPreAuthBottomSheet.ClickEvent mClick;

    /**
     * Arguments are stored by position, so a subclass must pass each item binding in the slot
     * whose parameter name matches it.
     */
    protected FragmentDashboardBottomSheetPreAuthBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatImageButton backImgBtn,
        LayoutBottomSheetItemBinding itemPreauthCancel,
        LayoutBottomSheetItemBinding itemPreauthComp,
        LayoutBottomSheetItemBinding itemPreauthCompCancel,
        LayoutBottomSheetItemBinding itemPreauthSale) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImgBtn = backImgBtn;
        this.itemPreauthCancel = itemPreauthCancel;
        this.itemPreauthComp = itemPreauthComp;
        this.itemPreauthCompCancel = itemPreauthCompCancel;
        this.itemPreauthSale = itemPreauthSale;
    }

    /**
     * Abstract so each subclass decides whether a new value also notifies observers and schedules
     * a rebind.
     */
    public abstract void setMainViewModel(@Nullable MainViewModel MainViewModel);

    public abstract void setShareViewModel(@Nullable SharedViewModel ShareViewModel);

    public abstract void setClick(@Nullable DashboardPreAuthBottomSheet.ClickEvent Click);

    @Nullable
    public MainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    @Nullable
    public SharedViewModel getShareViewModel() {
        return mShareViewModel;
    }

    @Nullable
    public DashboardPreAuthBottomSheet.ClickEvent getClick() {
        return mClick;
    }

    /**
     * With attachToRoot true the inflated view is added to root; otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentDashboardBottomSheetPreAuthBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDashboardBottomSheetPreAuthBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentDashboardBottomSheetPreAuthBinding>inflateInternal(inflater, R.layout.fragment_dashboard_bottom_sheet_pre_auth, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach the view.
     */
    @NonNull
    public static FragmentDashboardBottomSheetPreAuthBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDashboardBottomSheetPreAuthBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDashboardBottomSheetPreAuthBinding>inflateInternal(inflater, R.layout.fragment_dashboard_bottom_sheet_pre_auth, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static FragmentDashboardBottomSheetPreAuthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDashboardBottomSheetPreAuthBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the base bind which binding class to create for the view.
        return (FragmentDashboardBottomSheetPreAuthBinding)bind(component, view, R.layout.fragment_dashboard_bottom_sheet_pre_auth);
    }
}
