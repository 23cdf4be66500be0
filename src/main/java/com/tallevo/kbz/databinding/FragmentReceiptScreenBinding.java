/*
 * Declares the typed view handles and bindable variables for the receipt layout, along with the
 * factory methods that produce them. The overloads without a component argument pass
 * DataBindingUtil's default component. Every factory path reaches ViewDataBinding with
 * R.layout.fragment_receipt_screen, and the data binding library uses that layout id to choose the
 * concrete subclass that fills the fields. The setters are abstract so that a subclass can flag
 * its changes and schedule a rebind.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_ui.ReceiptFragment;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.ui.POSReceiptView;

public abstract class FragmentReceiptScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CardView receiptCardView;

  @NonNull
  public final POSReceiptView receiptView;

  /**
   * Assigned by the subclass setter; the getter returns whatever was last set, or null before any
   * set.
   */
  @Bindable
  protected SharedViewModel mSharedViewModel;

  @Bindable
  protected ReceiptFragment.ClickEvent mClick;

  protected FragmentReceiptScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonPanel, Button confirmButton,
      CardView receiptCardView, POSReceiptView receiptView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPanel = buttonPanel;
    this.confirmButton = confirmButton;
    this.receiptCardView = receiptCardView;
    this.receiptView = receiptView;
  }

  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setClick(@Nullable ReceiptFragment.ClickEvent click);

  @Nullable
  public ReceiptFragment.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentReceiptScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding; this cast holds only while that layout's binding
    // is this class.
    return (FragmentReceiptScreenBinding)ViewDataBinding.<FragmentReceiptScreenBinding>inflateInternal(inflater, R.layout.fragment_receipt_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiptScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiptScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentReceiptScreenBinding)ViewDataBinding.<FragmentReceiptScreenBinding>inflateInternal(inflater, R.layout.fragment_receipt_screen, null, false, component);
  }

  public static FragmentReceiptScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiptScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view tree that is already inflated instead of inflating one; the view must be
    // the root of fragment_receipt_screen.
    return (FragmentReceiptScreenBinding)bind(component, view, R.layout.fragment_receipt_screen);
  }
}
