/*
 * Binds the transaction reprint screen layout to code: it holds typed references to six of the
 * layout's views and four bindable variables (shared view model, management view model, click
 * handler, card adapter). The static inflate and bind methods create the layout's views or attach
 * to existing ones, and the result is cast to this type. The setters are abstract, and
 * FragmentTransactionReprintScreenBindingImpl implements them. Callers inflate first, then set the
 * variables, and the views update on the next binding pass.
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
import com.tallevo.kbz.ui.management.CardViewAdapter;
import com.tallevo.kbz.ui.management.ManagementViewModel;
import com.tallevo.kbz.ui.management.TransactionReprintFragment;

public abstract class FragmentTransactionReprintScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAmountConfirm;

  @NonNull
  public final Button btnEndDate;

  @NonNull
  public final Button btnStartDate;

  @NonNull
  public final LottieAnimationView lavNoTrans;

  /**
   * Exposed only as a view handle; the implementation drives its visibility from the management
   * view model's top-layout LiveData.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stored for callers to read back through getSharedViewModel, but the implementation's setter
   * neither marks anything dirty nor requests a rebind, so changing it never updates views.
   */
  @Bindable
  protected SharedViewModel mSharedViewModel;

  @Bindable
  protected ManagementViewModel mManageViewModel;

  /**
   * Read at tap time rather than at bind time, so replacing it takes effect on the next click
   * without rebinding.
   */
  @Bindable
  protected TransactionReprintFragment.ClickEvent mClick;

  @Bindable
  protected CardViewAdapter mMyAdapter;

  /**
   * The local field count reserves observer slots for LiveData; the implementation passes 2, one
   * for each visibility LiveData it watches.
   */
  protected FragmentTransactionReprintScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAmountConfirm, Button btnEndDate, Button btnStartDate,
      LottieAnimationView lavNoTrans, LinearLayout linearLayout4, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAmountConfirm = btnAmountConfirm;
    this.btnEndDate = btnEndDate;
    this.btnStartDate = btnStartDate;
    this.lavNoTrans = lavNoTrans;
    this.linearLayout4 = linearLayout4;
    this.recyclerView = recyclerView;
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

  public abstract void setClick(@Nullable TransactionReprintFragment.ClickEvent click);

  @Nullable
  public TransactionReprintFragment.ClickEvent getClick() {
    return mClick;
  }

  public abstract void setMyAdapter(@Nullable CardViewAdapter myAdapter);

  @Nullable
  public CardViewAdapter getMyAdapter() {
    return mMyAdapter;
  }

  /**
   * Uses the app-wide default binding component, so a component set through DataBindingUtil
   * applies here too.
   */
  @NonNull
  public static FragmentTransactionReprintScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionReprintScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentTransactionReprintScreenBinding>inflateInternal(inflater, R.layout.fragment_transaction_reprint_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransactionReprintScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionReprintScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a parent and is returned
    // unattached.
    return ViewDataBinding.<FragmentTransactionReprintScreenBinding>inflateInternal(inflater, R.layout.fragment_transaction_reprint_screen, null, false, component);
  }

  @NonNull
  public static FragmentTransactionReprintScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransactionReprintScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this exact layout, since the lookup is keyed by the layout id
    // and the result is cast to this type.
    return (FragmentTransactionReprintScreenBinding)bind(component, view, R.layout.fragment_transaction_reprint_screen);
  }
}
