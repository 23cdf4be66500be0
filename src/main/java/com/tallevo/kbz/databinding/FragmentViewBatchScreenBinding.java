/*
 * Declares the binding for the batch-view layout. It holds two buttons and a linear layout from
 * the layout as final fields, plus three bindable variables: a settlement view model, the shared
 * view model and a click handler. Setters are abstract and left to the implementing class, while
 * getters just return the stored fields. The static inflate and bind overloads create or attach
 * the binding, using the default binding component unless one is passed.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.settlement.SettlementTransactionFragment;
import com.tallevo.kbz.ui.settlement.SettlementViewModel;

public abstract class FragmentViewBatchScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAmountCancel;

  @NonNull
  public final Button btnAmountConfirm;

  @NonNull
  public final LinearLayout linearLayout3;

  @Bindable
  protected SettlementViewModel mSettleViewModel;

  @Bindable
  protected SharedViewModel mSharedViewModel;

  @Bindable
  protected SettlementTransactionFragment.ClickEvent mClick;

  /**
   * _localFieldCount is handed to the base class as the number of observable slots the
   * implementing class will use.
   */
  protected FragmentViewBatchScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAmountCancel, Button btnAmountConfirm,
      LinearLayout linearLayout3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAmountCancel = btnAmountCancel;
    this.btnAmountConfirm = btnAmountConfirm;
    this.linearLayout3 = linearLayout3;
  }

  public abstract void setSettleViewModel(@Nullable SettlementViewModel settleViewModel);

  @Nullable
  public SettlementViewModel getSettleViewModel() {
    return mSettleViewModel;
  }

  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setClick(@Nullable SettlementTransactionFragment.ClickEvent click);

  @Nullable
  public SettlementTransactionFragment.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentViewBatchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewBatchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewBatchScreenBinding>inflateInternal(inflater, R.layout.fragment_view_batch_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewBatchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewBatchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned binding's root view is not attached to
    // any view group.
    return ViewDataBinding.<FragmentViewBatchScreenBinding>inflateInternal(inflater, R.layout.fragment_view_batch_screen, null, false, component);
  }

  public static FragmentViewBatchScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewBatchScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class; the cast assumes the view was inflated from
    // fragment_view_batch_screen.
    return (FragmentViewBatchScreenBinding)bind(component, view, R.layout.fragment_view_batch_screen);
  }
}
