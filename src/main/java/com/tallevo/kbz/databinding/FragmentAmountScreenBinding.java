/*
 * Declares the views and bindable variables of the amount-entry layout, together with the static
 * ways to obtain a binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * fragment_amount_screen, and bind wraps a view that has already been inflated. A subclass
 * implements the abstract setters, which fill the protected fields that the getters return.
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
import com.tallevo.kbz.ui.core_ui.InputAmountFragment;
import com.tallevo.kbz.ui.core_viewmodel.InputAmountViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.ui.NumberKeyboard;

public abstract class FragmentAmountScreenBinding extends ViewDataBinding {
  /**
   * Views are handed in by the subclass constructor; each is final and annotated non-null.
   */
  @NonNull
  public final CardView amountCard;

  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final Button btnAmountCancel;

  @NonNull
  public final Button btnAmountConfirm;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final NumberKeyboard numberKeyboard;

  /**
   * Bindable variables stay null until their setter runs, so each getter can return null.
   */
  @Bindable
  protected SharedViewModel mSharedViewModel;

  @Bindable
  protected InputAmountViewModel mInputAmountVM;

  @Bindable
  protected InputAmountFragment.ClickEvent mClick;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observed-field slots
   * that a subclass may register.
   */
  protected FragmentAmountScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView amountCard, TextView amountTxt, Button btnAmountCancel, Button btnAmountConfirm,
      LinearLayout linearLayout3, NumberKeyboard numberKeyboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountCard = amountCard;
    this.amountTxt = amountTxt;
    this.btnAmountCancel = btnAmountCancel;
    this.btnAmountConfirm = btnAmountConfirm;
    this.linearLayout3 = linearLayout3;
    this.numberKeyboard = numberKeyboard;
  }

  /**
   * Abstract; getSharedViewModel only returns what the subclass setter stored in mSharedViewModel.
   */
  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setInputAmountVM(@Nullable InputAmountViewModel inputAmountVM);

  @Nullable
  public InputAmountViewModel getInputAmountVM() {
    return mInputAmountVM;
  }

  public abstract void setClick(@Nullable InputAmountFragment.ClickEvent click);

  @Nullable
  public InputAmountFragment.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentAmountScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAmountScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated layout is added to it.
    return ViewDataBinding.<FragmentAmountScreenBinding>inflateInternal(inflater, R.layout.fragment_amount_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAmountScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAmountScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<FragmentAmountScreenBinding>inflateInternal(inflater, R.layout.fragment_amount_screen, null, false, component);
  }

  @NonNull
  public static FragmentAmountScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAmountScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from fragment_amount_screen; the resulting binding is cast to
    // this type.
    return (FragmentAmountScreenBinding)bind(component, view, R.layout.fragment_amount_screen);
  }
}
