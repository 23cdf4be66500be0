/*
 * Declares the binding for the fragment_emv_card_read layout. It exposes two buttons and a
 * guideline as final fields, an EmvReadCardViewModel variable named emv and an
 * EmvReadCardFragment.ClickEvent variable, with abstract setters and getters that return the
 * stored value. The static inflate and bind factories all pass R.layout.fragment_emv_card_read.
 * The overloads that are not deprecated supply DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated ones, which take a component.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_ui.EmvReadCardFragment;
import com.tallevo.kbz.ui.core_viewmodel.EmvReadCardViewModel;

public abstract class FragmentEmvCardReadBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Guideline guidelineMiddle;

  /**
   * Written only through the abstract setEmv of the subclass; getEmv returns null until it is set.
   */
  @Bindable
  protected EmvReadCardViewModel mEmv;

  @Bindable
  protected EmvReadCardFragment.ClickEvent mClick;

  /**
   * _localFieldCount is the number of observed fields the subclass declares; the three views come
   * from its slot array.
   */
  protected FragmentEmvCardReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnConfirm, Guideline guidelineMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.guidelineMiddle = guidelineMiddle;
  }

  public abstract void setEmv(@Nullable EmvReadCardViewModel emv);

  @Nullable
  public EmvReadCardViewModel getEmv() {
    return mEmv;
  }

  public abstract void setClick(@Nullable EmvReadCardFragment.ClickEvent click);

  @Nullable
  public EmvReadCardFragment.ClickEvent getClick() {
    return mClick;
  }

  /**
   * Passing a root with attachToRoot false uses the root only for layout parameters.
   */
  @NonNull
  public static FragmentEmvCardReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmvCardReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmvCardReadBinding>inflateInternal(inflater, R.layout.fragment_emv_card_read, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static FragmentEmvCardReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmvCardReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEmvCardReadBinding>inflateInternal(inflater, R.layout.fragment_emv_card_read, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout; the result is cast to this type.
   */
  public static FragmentEmvCardReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmvCardReadBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEmvCardReadBinding)bind(component, view, R.layout.fragment_emv_card_read);
  }
}
