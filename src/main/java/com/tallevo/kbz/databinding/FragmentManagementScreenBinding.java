/*
 * Declares the view fields and bindable variables of the management screen layout, and the static
 * methods that obtain a binding for it. The constructor receives the ScrollView and the header
 * LinearLayout already found by the subclass. The abstract setters store the SharedViewModel,
 * ManagementViewModel and ClickEvent, which the getters return. Every inflate and bind overload
 * ends at inflateInternal or bind with R.layout.fragment_management_screen, and uses the default
 * DataBindingComponent when none is given.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.management.ManagementFunctionFragment;
import com.tallevo.kbz.ui.management.ManagementViewModel;

public abstract class FragmentManagementScreenBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView functionsContainer;

  @NonNull
  public final LinearLayout headerSection;

  @Bindable
  protected SharedViewModel mSharedViewModel;

  @Bindable
  protected ManagementViewModel mManageViewModel;

  @Bindable
  protected ManagementFunctionFragment.ClickEvent mClick;

  /**
   * _localFieldCount tells the base class how many observable slots to keep for watched LiveData
   * or observable fields.
   */
  protected FragmentManagementScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView functionsContainer, LinearLayout headerSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.functionsContainer = functionsContainer;
    this.headerSection = headerSection;
  }

  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setManageViewModel(@Nullable ManagementViewModel manageViewModel);

  @Nullable
  public ManagementViewModel getManageViewModel() {
    return mManageViewModel;
  }

  public abstract void setClick(@Nullable ManagementFunctionFragment.ClickEvent click);

  @Nullable
  public ManagementFunctionFragment.ClickEvent getClick() {
    return mClick;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to its own
   * view hierarchy.
   */
  @NonNull
  public static FragmentManagementScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagementScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentManagementScreenBinding>inflateInternal(inflater, R.layout.fragment_management_screen, null, false, component);
  }

  /**
   * A non-null root supplies the layout params; when attachToRoot is true, the inflated view is
   * also added to root.
   */
  @NonNull
  public static FragmentManagementScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagementScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentManagementScreenBinding>inflateInternal(inflater, R.layout.fragment_management_screen, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated; the cast assumes the view came from
   * fragment_management_screen.
   */
  @NonNull
  public static FragmentManagementScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManagementScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentManagementScreenBinding)bind(component, view, R.layout.fragment_management_screen);
  }
}
