/*
 * Declares the typed view fields and bindable variables for the QR refund entry screen, plus the
 * static entry points that inflate or bind that layout. Every inflate and bind overload funnels
 * into the library's inflateInternal or bind with the fixed fragment_qr_refund_screen layout, and
 * uses the default binding component when none is given. A concrete subclass receives the mapped
 * views through the protected constructor and implements the three abstract setters, which decide
 * how each variable triggers a rebind. The getters return the stored fields directly, so they
 * reflect whatever the last setter stored, null included.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.kpay.KPayViewModel;
import com.tallevo.kbz.ui.kpay.QRRefundFragment;

public abstract class FragmentQrRefundScreenBinding extends ViewDataBinding {

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final EditText etOriginalAmount;

  @NonNull
  public final EditText etReferenceNo;

  @NonNull
  public final EditText etRefundAmount;

  @NonNull
  public final EditText etRefundReason;

  @NonNull
  public final LinearLayout originalAmountLayout;

  @NonNull
  public final RadioGroup radioGroupRefundType;

  @NonNull
  public final RadioButton radioOriginal;

  @NonNull
  public final RadioButton radioPartial;

  @NonNull
  public final LinearLayout referenceLayout;

  @NonNull
  public final LinearLayout refundAmountLayout;

  @NonNull
  public final LinearLayout refundReasonLayout;

  @NonNull
  public final LinearLayout refundTypeLayout;

  /**
   * Holds the layout's sharedViewModel variable and stays null until setSharedViewModel or
   * setVariable assigns it.
   */
  @Bindable
  protected SharedViewModel mSharedViewModel;

  @Bindable
  protected KPayViewModel mKPayViewModel;

  /**
   * Target of the cancel and confirm button clicks; while it is null, the subclass's click
   * dispatch does nothing.
   */
  @Bindable
  protected QRRefundFragment.ClickEvent mClick;

  /**
   * The views arrive already cast from the subclass's bindings array, in the same order as these
   * parameters; _localFieldCount sizes the base class's table of observed fields.
   */
  protected FragmentQrRefundScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, LinearLayout buttonLayout, TextView errorMessage,
      EditText etOriginalAmount, EditText etReferenceNo, EditText etRefundAmount,
      EditText etRefundReason, LinearLayout originalAmountLayout,
      RadioGroup radioGroupRefundType, RadioButton radioOriginal, RadioButton radioPartial,
      LinearLayout referenceLayout, LinearLayout refundAmountLayout,
      LinearLayout refundReasonLayout, LinearLayout refundTypeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.buttonLayout = buttonLayout;
    this.errorMessage = errorMessage;
    this.etOriginalAmount = etOriginalAmount;
    this.etReferenceNo = etReferenceNo;
    this.etRefundAmount = etRefundAmount;
    this.etRefundReason = etRefundReason;
    this.originalAmountLayout = originalAmountLayout;
    this.radioGroupRefundType = radioGroupRefundType;
    this.radioOriginal = radioOriginal;
    this.radioPartial = radioPartial;
    this.referenceLayout = referenceLayout;
    this.refundAmountLayout = refundAmountLayout;
    this.refundReasonLayout = refundReasonLayout;
    this.refundTypeLayout = refundTypeLayout;
  }

  /**
   * Each implementation decides whether storing the view model also marks bindings dirty and
   * requests a rebind.
   */
  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setKPayViewModel(@Nullable KPayViewModel kPayViewModel);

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
  public static FragmentQrRefundScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQrRefundScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_qr_refund_screen into root, attaching it only when attachToRoot is true,
    // and returns the binding for the new hierarchy.
    return ViewDataBinding.<FragmentQrRefundScreenBinding>inflateInternal(inflater, R.layout.fragment_qr_refund_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrRefundScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQrRefundScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false creates the root detached, so layout params from a container
    // are not applied.
    return ViewDataBinding.<FragmentQrRefundScreenBinding>inflateInternal(inflater, R.layout.fragment_qr_refund_screen, null, false, component);
  }

  public static FragmentQrRefundScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrRefundScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of a fragment_qr_refund_screen hierarchy, since bind
    // looks up the binding by that layout id.
    return (FragmentQrRefundScreenBinding)bind(component, view, R.layout.fragment_qr_refund_screen);
  }
}
