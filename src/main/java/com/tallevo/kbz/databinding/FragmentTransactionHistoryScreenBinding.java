/*
 * Declares the binding for the fragment_transaction_history_screen layout. It exposes the views
 * found by id: two buttons, the Lottie view, a LinearLayout and the RecyclerView. It holds four
 * bindable variables: a HistoryAdapter, the fragment's ClickEvent handler, a ManagementViewModel
 * and a SharedViewModel. Each variable has an abstract setter for the concrete subclass and a
 * getter that returns the stored field. Static inflate and bind factories create the binding for
 * that layout, falling back to DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.management.HistoryAdapter;
import com.tallevo.kbz.ui.management.ManagementViewModel;
import com.tallevo.kbz.ui.management.TransactionHistoryFragment;

public abstract class FragmentTransactionHistoryScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAmountCancel;

  @NonNull
  public final Button btnAmountConfirm;

  @NonNull
  public final LottieAnimationView lavNoTrans;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected HistoryAdapter mAdapter;

  @Bindable
  protected TransactionHistoryFragment.ClickEvent mClick;

  @Bindable
  protected ManagementViewModel mManageViewModel;

  @Bindable
  protected SharedViewModel mSharedViewModel;

  /**
   * The views are passed in already located; this constructor only stores them and forwards the
   * slot count to ViewDataBinding.
   */
  protected FragmentTransactionHistoryScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAmountCancel, Button btnAmountConfirm,
      LottieAnimationView lavNoTrans, LinearLayout linearLayout3, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAmountCancel = btnAmountCancel;
    this.btnAmountConfirm = btnAmountConfirm;
    this.lavNoTrans = lavNoTrans;
    this.linearLayout3 = linearLayout3;
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(@Nullable HistoryAdapter adapter);

  @Nullable
  public HistoryAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setClick(@Nullable TransactionHistoryFragment.ClickEvent click);

  @Nullable
  public TransactionHistoryFragment.ClickEvent getClick() {
    return mClick;
  }

  public abstract void setManageViewModel(@Nullable ManagementViewModel manageViewModel);

  @Nullable
  public ManagementViewModel getManageViewModel() {
    return mManageViewModel;
  }

  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  @NonNull
  public static FragmentTransactionHistoryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionHistoryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransactionHistoryScreenBinding>inflateInternal(inflater, R.layout.fragment_transaction_history_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransactionHistoryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionHistoryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the layout is not attached anywhere.
    return ViewDataBinding.<FragmentTransactionHistoryScreenBinding>inflateInternal(inflater, R.layout.fragment_transaction_history_screen, null, false, component);
  }

  @NonNull
  public static FragmentTransactionHistoryScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionHistoryScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, so view must be the root of a
    // fragment_transaction_history_screen layout.
    return (FragmentTransactionHistoryScreenBinding)bind(component, view, R.layout.fragment_transaction_history_screen);
  }
}
