/*
 * Declares the views and bindable variables for the password entry screen layout, and provides the
 * static factories that create a binding for it. The constructor stores the eight view references
 * that a concrete subclass supplies from the mapped layout. The shared view model, password view
 * model and click handler are held in protected @Bindable fields with public getters, but their
 * setters are abstract, so marking the binding dirty is left to the subclass. Every inflate and
 * bind overload ends in a library call for R.layout.fragment_password_screen.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_ui.InputPasswordFragment;
import com.tallevo.kbz.ui.core_viewmodel.InputPasswordViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.ui.NumberKeyboard;

public abstract class FragmentPasswordScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionButtonsContainer;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout headerSection;

  @NonNull
  public final CardView passwordCard;

  @NonNull
  public final TextView passwordDisplay;

  @NonNull
  public final NumberKeyboard passwordKeyboard;

  @NonNull
  public final ScrollView scrollContent;

  /**
   * These fields may be null until the matching setter runs. The getters return them as stored.
   */
  @Bindable
  protected SharedViewModel mSharedViewModel;

  @Bindable
  protected InputPasswordViewModel mPasswordViewModel;

  @Bindable
  protected InputPasswordFragment.ClickEvent mClick;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass chooses
   * it.
   */
  protected FragmentPasswordScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionButtonsContainer, Button btnCancel, Button btnConfirm,
      LinearLayout headerSection, CardView passwordCard, TextView passwordDisplay,
      NumberKeyboard passwordKeyboard, ScrollView scrollContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonsContainer = actionButtonsContainer;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.headerSection = headerSection;
    this.passwordCard = passwordCard;
    this.passwordDisplay = passwordDisplay;
    this.passwordKeyboard = passwordKeyboard;
    this.scrollContent = scrollContent;
  }

  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setPasswordViewModel(@Nullable InputPasswordViewModel passwordViewModel);

  @Nullable
  public InputPasswordViewModel getPasswordViewModel() {
    return mPasswordViewModel;
  }

  public abstract void setClick(@Nullable InputPasswordFragment.ClickEvent click);

  @Nullable
  public InputPasswordFragment.ClickEvent getClick() {
    return mClick;
  }

  /**
   * Uses the default DataBindingComponent.
   */
  @NonNull
  public static FragmentPasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding that belongs to it. The result
    // is cast to this type.
    return ViewDataBinding.<FragmentPasswordScreenBinding>inflateInternal(inflater, R.layout.fragment_password_screen, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static FragmentPasswordScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPasswordScreenBinding>inflateInternal(inflater, R.layout.fragment_password_screen, null, false, component);
  }

  /**
   * Creates a binding for an already-inflated view that uses this layout. The cast in the overload
   * below fails if the view belongs to another layout.
   */
  public static FragmentPasswordScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPasswordScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPasswordScreenBinding)bind(component, view, R.layout.fragment_password_screen);
  }
}
