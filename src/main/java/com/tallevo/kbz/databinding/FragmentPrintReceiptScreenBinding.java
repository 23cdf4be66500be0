/*
 * Abstract binding for the receipt printing screen. It keeps the shared view model, the
 * transaction-processing view model and a click handler as bindable fields, plus three card views
 * found by id. Setters are left to the subclass, and the getters return the stored values. The
 * static inflate and bind methods use the fragment_print_receipt_screen layout, with the default
 * component unless one is given.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_ui.PrintReceiptFragment;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentPrintReceiptScreenBinding extends ViewDataBinding {

    /**
     * Written by the subclass setters and read back by the getters below.
     */
    @Bindable
    protected com.tallevo.kbz.ui.core_viewmodel.SharedViewModel mSharedViewModel;
    @Bindable
    protected com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel mTransViewModel;
    @Bindable
    protected com.tallevo.kbz.ui.core_ui.PrintReceiptFragment.ClickEvent mClick;

    public final androidx.cardview.widget.CardView headerCard;
    public final androidx.cardview.widget.CardView statusCard;
    public final androidx.cardview.widget.CardView transactionInfoCard;

  /**
   * The subclass supplies the card views from its bindings array and the number of observed slots.
   */
  protected FragmentPrintReceiptScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView headerCard, CardView statusCard, CardView transactionInfoCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCard = headerCard;
    this.statusCard = statusCard;
    this.transactionInfoCard = transactionInfoCard;
  }

  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setTransViewModel(@Nullable TransProcessViewModel transViewModel);

  @Nullable
  public TransProcessViewModel getTransViewModel() {
    return mTransViewModel;
  }

  /**
   * The subclass decides whether setting a new handler triggers a rebind.
   */
  public abstract void setClick(@Nullable PrintReceiptFragment.ClickEvent click);

  @Nullable
  public PrintReceiptFragment.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentPrintReceiptScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrintReceiptScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_print_receipt_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrintReceiptScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrintReceiptScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller adds the root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_print_receipt_screen, null, false, component);
  }

  @NonNull
  public static FragmentPrintReceiptScreenBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrintReceiptScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from this layout and casts the result to this type.
    return (FragmentPrintReceiptScreenBinding)bind(component, view, R.layout.fragment_print_receipt_screen);
  }
}
