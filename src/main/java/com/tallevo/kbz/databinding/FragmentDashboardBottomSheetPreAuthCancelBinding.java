/*
 * Declares the typed binding for the pre-auth cancel bottom sheet: the back button, two included
 * item bindings, and three bindable variables whose setters are left to the implementing subclass.
 * The static inflate and bind methods fix the layout resource and hand the work to
 * ViewDataBinding, using the default binding component unless one is passed in. The overloads
 * without a component forward to the ones that take one.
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
import com.tallevo.kbz.ui.dashboard.DashboardPreAuthCancelBottomSheet;

/**
 * Subclasses supply the setters. The getters here return the protected fields those setters write,
 * which stay null until set.
 */
public abstract class FragmentDashboardBottomSheetPreAuthCancelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton backImgBtn;

  @NonNull
  public final LayoutBottomSheetItemBinding itemPreauthVoidFull;

  @NonNull
  public final LayoutBottomSheetItemBinding itemPreauthVoidPartial;

  @Bindable
  protected MainViewModel mMainViewModel;

  @Bindable
  protected SharedViewModel mSharedViewModel;

  @Bindable
  protected DashboardPreAuthCancelBottomSheet.ClickEvent mClick;

  /**
   * Child views arrive already resolved. _localFieldCount sizes the base class's table of observed
   * fields; the implementing class passes 4.
   */
  protected FragmentDashboardBottomSheetPreAuthCancelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton backImgBtn,
      LayoutBottomSheetItemBinding itemPreauthVoidFull,
      LayoutBottomSheetItemBinding itemPreauthVoidPartial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImgBtn = backImgBtn;
    this.itemPreauthVoidFull = itemPreauthVoidFull;
    this.itemPreauthVoidPartial = itemPreauthVoidPartial;
  }

  /**
   * In the implementing class, this setter only stores the value, while the other two setters also
   * mark dirty bits and request a rebind.
   */
  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setClick(@Nullable DashboardPreAuthCancelBottomSheet.ClickEvent click);

  @Nullable
  public DashboardPreAuthCancelBottomSheet.ClickEvent getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true, the inflated view is added to root. The binding is returned either
   * way.
   */
  @NonNull
  public static FragmentDashboardBottomSheetPreAuthCancelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed on untyped to inflateInternal, together with this layout's resource
   * id.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardBottomSheetPreAuthCancelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBottomSheetPreAuthCancelBinding>inflateInternal(inflater, R.layout.fragment_dashboard_bottom_sheet_pre_auth_cancel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout params are applied and the view is left
   * unattached.
   */
  @NonNull
  public static FragmentDashboardBottomSheetPreAuthCancelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardBottomSheetPreAuthCancelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBottomSheetPreAuthCancelBinding>inflateInternal(inflater, R.layout.fragment_dashboard_bottom_sheet_pre_auth_cancel, null, false, component);
  }

  /**
   * Expects a view that was inflated from this layout; the result is cast to this type.
   */
  public static FragmentDashboardBottomSheetPreAuthCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardBottomSheetPreAuthCancelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDashboardBottomSheetPreAuthCancelBinding)bind(component, view, R.layout.fragment_dashboard_bottom_sheet_pre_auth_cancel);
  }
}
