/*
 * Declares the view fields and bindable variables of the PIN-entry layout fragment_emv_input_pin,
 * plus the static factories that inflate or bind it. The constructor only stores the views handed
 * in by a subclass, which also implements the two abstract setters that mark bindings dirty. The
 * getters return whatever was last set, possibly null. Each factory variant ends in
 * inflateInternal or bind with the same layout id, using the default binding component when none
 * is given.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.EmvTransactionProcessViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.ui.CustomPinPadKeyboard;
import com.evtevik.baselib.ui.PinEditText;

public abstract class FragmentEmvInputPinBinding extends ViewDataBinding {
  @NonNull
  public final CustomPinPadKeyboard customPinPad;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final PinEditText passwordEditText;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtEmvPinMode;

  @NonNull
  public final TextView txtEmvRemainingCount;

  /**
   * Last value passed to setSharedViewModel; the subclass reads its amount and currency LiveData
   * to build the amount text.
   */
  @Bindable
  protected SharedViewModel mSharedViewModel;

  /**
   * Last value passed to setEmv; the source of the card, PIN and pin-pad LiveData shown in the
   * layout.
   */
  @Bindable
  protected EmvTransactionProcessViewModel mEmv;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view arguments
   * come from its slot array in a fixed order.
   */
  protected FragmentEmvInputPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomPinPadKeyboard customPinPad, Guideline guideline, Guideline guideline9,
      PinEditText passwordEditText, RelativeLayout relativeLayout2, TextView textView10,
      TextView textView2, TextView textView20, TextView textView3, TextView txtEmvPinMode,
      TextView txtEmvRemainingCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customPinPad = customPinPad;
    this.guideline = guideline;
    this.guideline9 = guideline9;
    this.passwordEditText = passwordEditText;
    this.relativeLayout2 = relativeLayout2;
    this.textView10 = textView10;
    this.textView2 = textView2;
    this.textView20 = textView20;
    this.textView3 = textView3;
    this.txtEmvPinMode = txtEmvPinMode;
    this.txtEmvRemainingCount = txtEmvRemainingCount;
  }

  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setEmv(@Nullable EmvTransactionProcessViewModel emv);

  @Nullable
  public EmvTransactionProcessViewModel getEmv() {
    return mEmv;
  }

  /**
   * With attachToRoot false the root only supplies layout parameters, and the inflated view is not
   * added to it.
   */
  @NonNull
  public static FragmentEmvInputPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmvInputPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmvInputPinBinding>inflateInternal(inflater, R.layout.fragment_emv_input_pin, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the root view itself.
   */
  @NonNull
  public static FragmentEmvInputPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmvInputPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEmvInputPinBinding>inflateInternal(inflater, R.layout.fragment_emv_input_pin, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_emv_input_pin, as the layout id passed below
   * assumes.
   */
  @NonNull
  public static FragmentEmvInputPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmvInputPinBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEmvInputPinBinding)bind(component, view, R.layout.fragment_emv_input_pin);
  }
}
