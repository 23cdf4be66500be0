/*
 * Declares the binding for the amount and approval input layout. It exposes the amount field, the
 * cancel and confirm buttons, three layout containers and the amount title. It carries four
 * bindable slots: the shared, transaction process and approval view models, plus a click handler.
 * The inflate and bind helpers link the layout resource to this type. Abstract setters let an
 * implementation push each slot into the views, and each getter returns whatever was last stored,
 * which may be null.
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
import com.tallevo.kbz.ui.core_ui.InputApprovalFragment;
import com.tallevo.kbz.ui.core_viewmodel.InputApprovalViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;

public abstract class FragmentInputApprovalScreenBinding extends ViewDataBinding {

  /**
   * Amount entry; nothing in this type reads its text, so any use of the entered amount goes
   * through this reference.
   */
  @NonNull
  public final EditText amountTxt;

  @NonNull
  public final Button btnAmountCancel;

  @NonNull
  public final Button btnAmountConfirm;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout lnRrnField;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final TextView titleIdAmount;

  /**
   * Holds the shared view model last stored by its setter; it is null until set.
   */
  @Bindable
  protected SharedViewModel mSharedViewModel;

  /**
   * Holds the transaction process view model; it is separate from the shared one, and each has its
   * own setter and getter.
   */
  @Bindable
  protected TransProcessViewModel mTransProcessViewModel;

  /**
   * Holds the approval view model; it is null until setApprovalViewModel stores one.
   */
  @Bindable
  protected InputApprovalViewModel mApprovalViewModel;

  /**
   * Holds the click handler, kept apart from the three view model slots and null until setClick
   * runs.
   */
  @Bindable
  protected InputApprovalFragment.ClickEvent mClick;

  /**
   * Views are assigned in the same order as the declared fields, so an implementation must pass
   * them in this order from its mapped slots.
   */
  protected FragmentInputApprovalScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText amountTxt, Button btnAmountCancel, Button btnAmountConfirm,
      LinearLayout linearLayout3, LinearLayout lnRrnField, LinearLayout relativeLayout,
      TextView titleIdAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTxt = amountTxt;
    this.btnAmountCancel = btnAmountCancel;
    this.btnAmountConfirm = btnAmountConfirm;
    this.linearLayout3 = linearLayout3;
    this.lnRrnField = lnRrnField;
    this.relativeLayout = relativeLayout;
    this.titleIdAmount = titleIdAmount;
  }

  /**
   * Null is accepted by the annotation; implementations decide how the views react to it.
   */
  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  /**
   * Sets the transaction process slot independently of the other three; setting one does not touch
   * the others.
   */
  public abstract void setTransProcessViewModel(
      @Nullable TransProcessViewModel transProcessViewModel);

  @Nullable
  public TransProcessViewModel getTransProcessViewModel() {
    return mTransProcessViewModel;
  }

  /**
   * Stores the approval model; getApprovalViewModel returns the value last passed here.
   */
  public abstract void setApprovalViewModel(@Nullable InputApprovalViewModel approvalViewModel);

  @Nullable
  public InputApprovalViewModel getApprovalViewModel() {
    return mApprovalViewModel;
  }

  /**
   * Stores the click handler; null is allowed.
   */
  public abstract void setClick(@Nullable InputApprovalFragment.ClickEvent click);

  @Nullable
  public InputApprovalFragment.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentInputApprovalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputApprovalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view is not added to
    // it.
    return ViewDataBinding.<FragmentInputApprovalScreenBinding>inflateInternal(inflater, R.layout.fragment_input_approval_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputApprovalScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputApprovalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentInputApprovalScreenBinding>inflateInternal(inflater, R.layout.fragment_input_approval_screen, null, false, component);
  }

  public static FragmentInputApprovalScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputApprovalScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding to build, so the view must come from this layout.
    return (FragmentInputApprovalScreenBinding)bind(component, view, R.layout.fragment_input_approval_screen);
  }
}
