/*
 * Declares the reprint-receipt layout's four typed views and four bindable variables (a management
 * view model, a click handler, a transaction view model and a shared view model), together with
 * factory methods that inflate or bind the layout. Each setter is abstract, and each getter
 * returns the protected field the subclass assigns, or null before assignment. Factories without a
 * component argument pass DataBindingUtil's default component and then reach ViewDataBinding with
 * R.layout.fragment_reprint_receipt_screen.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;
import com.tallevo.kbz.ui.management.ManagementViewModel;
import com.tallevo.kbz.ui.management.ReprintReceiptFragment;

public abstract class FragmentReprintReceiptScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CardView printingCard;

  @NonNull
  public final TextView summaryTitle;

  @NonNull
  public final CardView transactionSummaryCard;

  /**
   * These fields are protected so that the concrete binding can read them during its binding pass;
   * they start null.
   */
  @Bindable
  protected ManagementViewModel mManageViewModel;

  @Bindable
  protected ReprintReceiptFragment.ClickEvent mClick;

  @Bindable
  protected TransProcessViewModel mTransViewModel;

  @Bindable
  protected SharedViewModel mSharedViewModel;

  protected FragmentReprintReceiptScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonLayout, CardView printingCard,
      TextView summaryTitle, CardView transactionSummaryCard) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.printingCard = printingCard;
    this.summaryTitle = summaryTitle;
    this.transactionSummaryCard = transactionSummaryCard;
  }

  public abstract void setManageViewModel(@Nullable ManagementViewModel manageViewModel);

  @Nullable
  public ManagementViewModel getManageViewModel() {
    return mManageViewModel;
  }

  public abstract void setClick(@Nullable ReprintReceiptFragment.ClickEvent click);

  @Nullable
  public ReprintReceiptFragment.ClickEvent getClick() {
    return mClick;
  }

  public abstract void setTransViewModel(@Nullable TransProcessViewModel transViewModel);

  @Nullable
  public TransProcessViewModel getTransViewModel() {
    return mTransViewModel;
  }

  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  @NonNull
  public static FragmentReprintReceiptScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself; with true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReprintReceiptScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentReprintReceiptScreenBinding)ViewDataBinding.<FragmentReprintReceiptScreenBinding>inflateInternal(inflater, R.layout.fragment_reprint_receipt_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReprintReceiptScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReprintReceiptScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the inflated root gets no layout parameters from a container.
    return (FragmentReprintReceiptScreenBinding)ViewDataBinding.<FragmentReprintReceiptScreenBinding>inflateInternal(inflater, R.layout.fragment_reprint_receipt_screen, null, false, component);
  }

  public static FragmentReprintReceiptScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReprintReceiptScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view hierarchy of this layout instead of inflating a new one, then casts
    // the result to this type.
    return (FragmentReprintReceiptScreenBinding)bind(component, view, R.layout.fragment_reprint_receipt_screen);
  }
}
