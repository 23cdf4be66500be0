/*
 * Declares the view fields and bindable variables of the manual entry screen layout, and the
 * static methods that obtain a binding for it. The subclass finds the two buttons, three
 * EditTexts, the NumberKeyboard and the LinearLayout sections and passes them to the constructor,
 * which keeps them in final fields. The abstract setters store five bindable variables, namely the
 * ManualEntryViewModel, PinPadViewModel, SharedViewModel, TransProcessViewModel and ClickEvent
 * handler, and the getters read them back. Every inflate and bind overload resolves to
 * R.layout.fragment_manual_entry_screen, with the default DataBindingComponent when none is given.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;
import com.tallevo.kbz.ui.manual_entry.ManualEntryFragment;
import com.tallevo.kbz.ui.manual_entry.ManualEntryViewModel;
import com.tallevo.kbz.ui.pinpad.PinPadViewModel;
import com.evtevik.baselib.ui.NumberKeyboard;

public abstract class FragmentManualEntryScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAmountCancel;

  @NonNull
  public final Button btnAmountConfirm;

  @NonNull
  public final LinearLayout buttonSection;

  @NonNull
  public final LinearLayout cardDetailsSection;

  @NonNull
  public final NumberKeyboard cardNumKeyboard;

  @NonNull
  public final EditText etCardNum;

  @NonNull
  public final EditText etCvv;

  @NonNull
  public final EditText expMonthRefund;

  @NonNull
  public final LinearLayout headerSection;

  @Bindable
  protected ManualEntryViewModel mMViewModel;

  @Bindable
  protected PinPadViewModel mPinpadViewModel;

  @Bindable
  protected SharedViewModel mSharedViewModel;

  @Bindable
  protected TransProcessViewModel mTransViewModel;

  @Bindable
  protected ManualEntryFragment.ClickEvent mClick;

  /**
   * The views arrive in the order the subclass takes them from its bindings array;
   * _localFieldCount sets how many observable slots the base class keeps.
   */
  protected FragmentManualEntryScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAmountCancel, Button btnAmountConfirm,
      LinearLayout buttonSection, LinearLayout cardDetailsSection,
      NumberKeyboard cardNumKeyboard, EditText etCardNum, EditText etCvv, EditText expMonthRefund,
      LinearLayout headerSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAmountCancel = btnAmountCancel;
    this.btnAmountConfirm = btnAmountConfirm;
    this.buttonSection = buttonSection;
    this.cardDetailsSection = cardDetailsSection;
    this.cardNumKeyboard = cardNumKeyboard;
    this.etCardNum = etCardNum;
    this.etCvv = etCvv;
    this.expMonthRefund = expMonthRefund;
    this.headerSection = headerSection;
  }

  /**
   * The subclass decides whether setting a value marks bindings dirty and requests a rebind; the
   * getter returns the stored value either way.
   */
  public abstract void setMViewModel(@Nullable ManualEntryViewModel mViewModel);

  @Nullable
  public ManualEntryViewModel getMViewModel() {
    return mMViewModel;
  }

  public abstract void setPinpadViewModel(@Nullable PinPadViewModel pinpadViewModel);

  @Nullable
  public PinPadViewModel getPinpadViewModel() {
    return mPinpadViewModel;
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

  public abstract void setClick(@Nullable ManualEntryFragment.ClickEvent click);

  @Nullable
  public ManualEntryFragment.ClickEvent getClick() {
    return mClick;
  }

  /**
   * Uses the default component and inflates with no parent and without attaching, so the caller
   * must add getRoot() to a view hierarchy.
   */
  @NonNull
  public static FragmentManualEntryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualEntryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentManualEntryScreenBinding>inflateInternal(inflater, R.layout.fragment_manual_entry_screen, null, false, component);
  }

  /**
   * root supplies the layout params; when attachToRoot is true, it also becomes the parent of the
   * inflated view.
   */
  @NonNull
  public static FragmentManualEntryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManualEntryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentManualEntryScreenBinding>inflateInternal(inflater, R.layout.fragment_manual_entry_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManualEntryScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from fragment_manual_entry_screen.
   */
  @NonNull
  @Deprecated
  public static FragmentManualEntryScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentManualEntryScreenBinding)bind(component, view, R.layout.fragment_manual_entry_screen);
  }
}
