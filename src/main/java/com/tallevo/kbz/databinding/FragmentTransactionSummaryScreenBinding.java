/*
 * Binds the transaction summary screen layout to code: it keeps typed references to three
 * container views and three bindable variables (summary view model, management view model, click
 * handler). The static inflate and bind methods create the layout's views or attach to an existing
 * root, then cast the result to this type. Setting the variables is left to a concrete subclass,
 * so callers use the factories here and then set the variables on the returned object.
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
import com.tallevo.kbz.ui.management.ManagementViewModel;
import com.tallevo.kbz.ui.management.SummaryViewModel;
import com.tallevo.kbz.ui.management.TransactionSummaryFragment;

public abstract class FragmentTransactionSummaryScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionButtonsContainer;

  @NonNull
  public final ScrollView dateTimeContainer;

  @NonNull
  public final LinearLayout headerSection;

  /**
   * The getters below return whatever the subclass setter last stored, or null before any set.
   */
  @Bindable
  protected SummaryViewModel mSummaryViewModel;

  @Bindable
  protected ManagementViewModel mManageViewModel;

  @Bindable
  protected TransactionSummaryFragment.ClickEvent mClick;

  /**
   * The local field count passed up sizes the observer slots the subclass can use to watch
   * observable data.
   */
  protected FragmentTransactionSummaryScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionButtonsContainer, ScrollView dateTimeContainer,
      LinearLayout headerSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonsContainer = actionButtonsContainer;
    this.dateTimeContainer = dateTimeContainer;
    this.headerSection = headerSection;
  }

  public abstract void setSummaryViewModel(@Nullable SummaryViewModel summaryViewModel);

  @Nullable
  public SummaryViewModel getSummaryViewModel() {
    return mSummaryViewModel;
  }

  public abstract void setManageViewModel(@Nullable ManagementViewModel manageViewModel);

  @Nullable
  public ManagementViewModel getManageViewModel() {
    return mManageViewModel;
  }

  public abstract void setClick(@Nullable TransactionSummaryFragment.ClickEvent click);

  @Nullable
  public TransactionSummaryFragment.ClickEvent getClick() {
    return mClick;
  }

  /**
   * Uses DataBindingUtil's default component, so any app-wide component also applies to this
   * screen.
   */
  @NonNull
  public static FragmentTransactionSummaryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionSummaryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the returned root view still has to be added to a parent by the
    // caller.
    return ViewDataBinding.<FragmentTransactionSummaryScreenBinding>inflateInternal(inflater, R.layout.fragment_transaction_summary_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransactionSummaryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionSummaryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root view gets no parent layout parameters and comes back
    // unattached.
    return ViewDataBinding.<FragmentTransactionSummaryScreenBinding>inflateInternal(inflater, R.layout.fragment_transaction_summary_screen, null, false, component);
  }

  @NonNull
  public static FragmentTransactionSummaryScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionSummaryScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of this summary layout, because the lookup uses this layout id
    // and the result is cast to this type.
    return (FragmentTransactionSummaryScreenBinding)bind(component, view, R.layout.fragment_transaction_summary_screen);
  }
}
