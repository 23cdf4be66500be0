/*
 * Declares the typed handle for the RRN entry layout: final references to its two buttons, the
 * etRrn field, three containers and a title, plus three bindable variables (an InputRRNViewModel,
 * a ManualEntryViewModel held as mRefundVM, and a click handler). Setters are abstract, and each
 * getter returns the last stored value or null. The static inflate and bind factories resolve
 * fragment_input_rrn_screen through ViewDataBinding, using the default component unless one is
 * passed.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_ui.InputRRNFragment;
import com.tallevo.kbz.ui.core_viewmodel.InputRRNViewModel;
import com.tallevo.kbz.ui.manual_entry.ManualEntryViewModel;

public abstract class FragmentInputRrnScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAmountCancel;

  @NonNull
  public final Button btnAmountConfirm;

  @NonNull
  public final EditText etRrn;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout lnRrnField;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final TextView titleIdAmount;

  @Bindable
  protected InputRRNViewModel mInputRRNVM;

  @Bindable
  protected ManualEntryViewModel mRefundVM;

  @Bindable
  protected InputRRNFragment.ClickEvent mClick;

  /**
   * The subclass passes views already cast from its mapped bindings array. _localFieldCount is the
   * number of observable fields it tracks.
   */
  protected FragmentInputRrnScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAmountCancel, Button btnAmountConfirm, EditText etRrn,
      LinearLayout linearLayout3, LinearLayout lnRrnField, LinearLayout relativeLayout,
      TextView titleIdAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAmountCancel = btnAmountCancel;
    this.btnAmountConfirm = btnAmountConfirm;
    this.etRrn = etRrn;
    this.linearLayout3 = linearLayout3;
    this.lnRrnField = lnRrnField;
    this.relativeLayout = relativeLayout;
    this.titleIdAmount = titleIdAmount;
  }

  /**
   * Abstract: whether setting this marks the binding dirty is decided by the implementation.
   */
  public abstract void setInputRRNVM(@Nullable InputRRNViewModel inputRRNVM);

  @Nullable
  public InputRRNViewModel getInputRRNVM() {
    return mInputRRNVM;
  }

  public abstract void setRefundVM(@Nullable ManualEntryViewModel refundVM);

  @Nullable
  public ManualEntryViewModel getRefundVM() {
    return mRefundVM;
  }

  public abstract void setClick(@Nullable InputRRNFragment.ClickEvent click);

  @Nullable
  public InputRRNFragment.ClickEvent getClick() {
    return mClick;
  }

  /**
   * root and attachToRoot have their LayoutInflater meaning, and the default component is used.
   */
  @NonNull
  public static FragmentInputRrnScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputRrnScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInputRrnScreenBinding>inflateInternal(inflater, R.layout.fragment_input_rrn_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputRrnScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputRrnScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentInputRrnScreenBinding>inflateInternal(inflater, R.layout.fragment_input_rrn_screen, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the two-argument form casts the result to this
   * type.
   */
  public static FragmentInputRrnScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputRrnScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentInputRrnScreenBinding)bind(component, view, R.layout.fragment_input_rrn_screen);
  }
}
