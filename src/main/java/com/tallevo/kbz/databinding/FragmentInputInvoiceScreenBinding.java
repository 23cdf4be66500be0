/*
 * Declares the typed handle for the invoice-entry layout: final references to its buttons,
 * containers, number keyboard, trace card and trace display, plus five bindable variables whose
 * setters are left to the implementing class. The static inflate and bind methods all resolve the
 * layout fragment_input_invoice_screen through ViewDataBinding and return the binding the data
 * binding runtime creates for it. Each getter returns the last value stored by the matching
 * setter, or null if none was set.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_ui.InputTraceNoFragment;
import com.tallevo.kbz.ui.core_viewmodel.InputTraceViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;
import com.tallevo.kbz.ui.sale_void.VoidViewModel;
import com.evtevik.baselib.ui.NumberKeyboard;

public abstract class FragmentInputInvoiceScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionButtonsContainer;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout headerSection;

  @NonNull
  public final NumberKeyboard passwordKeyboard;

  @NonNull
  public final CardView traceCard;

  @NonNull
  public final TextView traceDisplay;

  @Bindable
  protected VoidViewModel mVoidViewModel;

  @Bindable
  protected SharedViewModel mSharedViewModel;

  @Bindable
  protected TransProcessViewModel mTransProcessViewModel;

  @Bindable
  protected InputTraceViewModel mInputTraceViewModel;

  @Bindable
  protected InputTraceNoFragment.ClickEvent mClick;

  /**
   * The subclass passes views already cast from its mapped bindings array. _localFieldCount is the
   * number of observable fields that subclass tracks.
   */
  protected FragmentInputInvoiceScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionButtonsContainer, Button btnCancel, Button btnConfirm,
      LinearLayout headerSection, NumberKeyboard passwordKeyboard, CardView traceCard,
      TextView traceDisplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonsContainer = actionButtonsContainer;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.headerSection = headerSection;
    this.passwordKeyboard = passwordKeyboard;
    this.traceCard = traceCard;
    this.traceDisplay = traceDisplay;
  }

  /**
   * Abstract: whether setting a variable marks the binding dirty and rebinds is decided by the
   * implementation.
   */
  public abstract void setVoidViewModel(@Nullable VoidViewModel voidViewModel);

  @Nullable
  public VoidViewModel getVoidViewModel() {
    return mVoidViewModel;
  }

  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setTransProcessViewModel(@Nullable TransProcessViewModel transProcessViewModel);

  @Nullable
  public TransProcessViewModel getTransProcessViewModel() {
    return mTransProcessViewModel;
  }

  public abstract void setInputTraceViewModel(@Nullable InputTraceViewModel inputTraceViewModel);

  @Nullable
  public InputTraceViewModel getInputTraceViewModel() {
    return mInputTraceViewModel;
  }

  public abstract void setClick(@Nullable InputTraceNoFragment.ClickEvent click);

  @Nullable
  public InputTraceNoFragment.ClickEvent getClick() {
    return mClick;
  }

  /**
   * Uses the default DataBindingComponent. root and attachToRoot have their LayoutInflater
   * meaning.
   */
  @NonNull
  public static FragmentInputInvoiceScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputInvoiceScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to the binding so binding adapters can be supplied per inflation
    // instead of from the default.
    return ViewDataBinding.<FragmentInputInvoiceScreenBinding>inflateInternal(inflater, R.layout.fragment_input_invoice_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputInvoiceScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputInvoiceScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInputInvoiceScreenBinding>inflateInternal(inflater, R.layout.fragment_input_invoice_screen, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the two-argument form casts the result to this
   * type.
   */
  public static FragmentInputInvoiceScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputInvoiceScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentInputInvoiceScreenBinding)bind(component, view, R.layout.fragment_input_invoice_screen);
  }
}
