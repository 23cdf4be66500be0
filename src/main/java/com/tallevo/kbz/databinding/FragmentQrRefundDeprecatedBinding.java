/*
 * Declares the typed binding for the fragment_qr_refund_deprecated layout. It holds eleven views
 * in final fields, each set once by the constructor: three buttons, two text inputs, three
 * ConstraintLayout guidelines, a LinearLayout and two text views. Three bindable variables, a
 * SharedViewModel, a KPayViewModel and a ClickEvent from the kpay package's QRRefundFragment, sit
 * in protected fields whose setters are abstract for a concrete subclass. The static inflate and
 * bind factories delegate to ViewDataBinding with R.layout.fragment_qr_refund_deprecated.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.kpay.KPayViewModel;
import com.tallevo.kbz.ui.kpay.QRRefundFragment;

public abstract class FragmentQrRefundDeprecatedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelCancel;

  @NonNull
  public final Button btnRefundConfirm;

  @NonNull
  public final Button btnRefundScan;

  /**
   * One of the two text inputs; the other is etRrnQr.
   */
  @NonNull
  public final EditText etAmountQr;

  @NonNull
  public final EditText etRrnQr;

  /**
   * Guidelines only position other views inside a ConstraintLayout and draw nothing, but they are
   * still held as bound views.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @Bindable
  protected SharedViewModel mSharedViewModel;

  /**
   * Held for getKPayViewModel; only the subclass setter assigns it.
   */
  @Bindable
  protected KPayViewModel mKPayViewModel;

  /**
   * ClickEvent here is the nested type of com.tallevo.kbz.ui.kpay.QRRefundFragment, not the
   * ui.qr_pay type used by FragmentQrRefundBinding.
   */
  @Bindable
  protected QRRefundFragment.ClickEvent mClick;

  /**
   * Views are passed in and assigned one to one; _localFieldCount goes to the base class as the
   * number of observable fields watched.
   */
  protected FragmentQrRefundDeprecatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancelCancel, Button btnRefundConfirm, Button btnRefundScan,
      EditText etAmountQr, EditText etRrnQr, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, LinearLayout linearLayout3, TextView textView14, TextView textView15) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelCancel = btnCancelCancel;
    this.btnRefundConfirm = btnRefundConfirm;
    this.btnRefundScan = btnRefundScan;
    this.etAmountQr = etAmountQr;
    this.etRrnQr = etRrnQr;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.linearLayout3 = linearLayout3;
    this.textView14 = textView14;
    this.textView15 = textView15;
  }

  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setKPayViewModel(@Nullable KPayViewModel KPayViewModel);

  @Nullable
  public KPayViewModel getKPayViewModel() {
    return mKPayViewModel;
  }

  public abstract void setClick(@Nullable QRRefundFragment.ClickEvent click);

  @Nullable
  public QRRefundFragment.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentQrRefundDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, then defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrRefundDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentQrRefundDeprecatedBinding>inflateInternal(inflater, R.layout.fragment_qr_refund_deprecated, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrRefundDeprecatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrRefundDeprecatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentQrRefundDeprecatedBinding>inflateInternal(inflater, R.layout.fragment_qr_refund_deprecated, null, false, component);
  }

  public static FragmentQrRefundDeprecatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrRefundDeprecatedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an inflated fragment_qr_refund_deprecated layout; the
    // base result is cast to this type.
    return (FragmentQrRefundDeprecatedBinding)bind(component, view, R.layout.fragment_qr_refund_deprecated);
  }
}
