/*
 * Declares the typed views and the two bindable view model variables for the QR transaction
 * layout, plus the static inflate and bind entry points. Every overload ends in the library's
 * inflateInternal or bind with the fixed fragment_qr_transaction layout id, and supplies the
 * default binding component when the caller gives none. A subclass passes the mapped views to the
 * protected constructor and implements both abstract setters. The getters return what those
 * setters stored, which may be null.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.kpay.KPayViewModel;

public abstract class FragmentQrTransactionBinding extends ViewDataBinding {

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final AppCompatImageView imgMmpayQr;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout8;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  /**
   * Null until it is set through setKPayViewModel or the data binding variable mechanism.
   */
  @Bindable
  protected KPayViewModel mKPayViewModel;

  @Bindable
  protected SharedViewModel mSharedViewModel;

  /**
   * Each view arrives already cast by the subclass; the base constructor only needs
   * _localFieldCount to size the observed field table.
   */
  protected FragmentQrTransactionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline11, Guideline guideline5, Guideline guideline6,
      ImageView imageView3, AppCompatImageView imgMmpayQr, ProgressBar progressBar,
      RelativeLayout relativeLayout8, TextView textView11, TextView textView16, TextView textView17,
      TextView textView18) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline11 = guideline11;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.imageView3 = imageView3;
    this.imgMmpayQr = imgMmpayQr;
    this.progressBar = progressBar;
    this.relativeLayout8 = relativeLayout8;
    this.textView11 = textView11;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
  }

  /**
   * The implementing subclass decides whether storing the view model marks bindings dirty and
   * requests a rebind.
   */
  public abstract void setKPayViewModel(@Nullable KPayViewModel kPayViewModel);

  @Nullable
  public KPayViewModel getKPayViewModel() {
    return mKPayViewModel;
  }

  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  @NonNull
  public static FragmentQrTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app registered
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQrTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQrTransactionBinding>inflateInternal(inflater, R.layout.fragment_qr_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQrTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root is created detached and parent layout params are not
    // applied.
    return ViewDataBinding.<FragmentQrTransactionBinding>inflateInternal(inflater, R.layout.fragment_qr_transaction, null, false, component);
  }

  public static FragmentQrTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrTransactionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated fragment_qr_transaction layout.
    return (FragmentQrTransactionBinding)bind(component, view, R.layout.fragment_qr_transaction);
  }
}
