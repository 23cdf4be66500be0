/*
 * Declares the binding for the fragment_edit_stan_screen layout. It holds the laid-out views as
 * final fields, four bindable variables (a void view model, a shared view model, an input-trace
 * view model and a click handler), and static factories that inflate or bind that layout. The
 * variable setters are abstract, so the concrete subclass decides which of them lead to a view
 * update. The getters simply return the last value stored. Every inflate and bind path passes
 * R.layout.fragment_edit_stan_screen to ViewDataBinding and casts the result to this type.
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
import com.tallevo.kbz.ui.core_ui.EditStanFragment;
import com.tallevo.kbz.ui.core_viewmodel.InputTraceViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.sale_void.VoidViewModel;
import com.evtevik.baselib.ui.NumberKeyboard;

public abstract class FragmentEditStanScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final Button btnAmountCancel;

  @NonNull
  public final Button btnAmountConfirm;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final CardView lnAmountField;

  @NonNull
  public final NumberKeyboard passwordKeyboard;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final TextView titleIdAmount;

  /**
   * The bindable fields are written by the subclass setters and stay null until a setter is
   * called.
   */
  @Bindable
  protected VoidViewModel mVoidViewModel;

  @Bindable
  protected SharedViewModel mSharedViewModel;

  @Bindable
  protected InputTraceViewModel mInputTraceViewModel;

  @Bindable
  protected EditStanFragment.ClickEvent mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view arguments
   * come from the subclass's slot array.
   */
  protected FragmentEditStanScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountTxt, Button btnAmountCancel, Button btnAmountConfirm,
      LinearLayout linearLayout3, CardView lnAmountField, NumberKeyboard passwordKeyboard,
      LinearLayout relativeLayout, TextView titleIdAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTxt = amountTxt;
    this.btnAmountCancel = btnAmountCancel;
    this.btnAmountConfirm = btnAmountConfirm;
    this.linearLayout3 = linearLayout3;
    this.lnAmountField = lnAmountField;
    this.passwordKeyboard = passwordKeyboard;
    this.relativeLayout = relativeLayout;
    this.titleIdAmount = titleIdAmount;
  }

  /**
   * A subclass may only store the value or may also flag a rebind; callers should not assume
   * either.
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

  public abstract void setInputTraceViewModel(@Nullable InputTraceViewModel inputTraceViewModel);

  @Nullable
  public InputTraceViewModel getInputTraceViewModel() {
    return mInputTraceViewModel;
  }

  public abstract void setClick(@Nullable EditStanFragment.ClickEvent click);

  @Nullable
  public EditStanFragment.ClickEvent getClick() {
    return mClick;
  }

  /**
   * Uses the default DataBindingComponent; passing a root with attachToRoot false uses the root
   * only for layout parameters.
   */
  @NonNull
  public static FragmentEditStanScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit-component overload; the other inflate(inflater, root, attachToRoot) form
   * delegates here.
   */
  @NonNull
  @Deprecated
  public static FragmentEditStanScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditStanScreenBinding>inflateInternal(inflater, R.layout.fragment_edit_stan_screen, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static FragmentEditStanScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditStanScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditStanScreenBinding>inflateInternal(inflater, R.layout.fragment_edit_stan_screen, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentEditStanScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is passed with the view, and the result is cast to this type, so the view must
   * come from fragment_edit_stan_screen.
   */
  @Deprecated
  public static FragmentEditStanScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditStanScreenBinding)bind(component, view, R.layout.fragment_edit_stan_screen);
  }
}
