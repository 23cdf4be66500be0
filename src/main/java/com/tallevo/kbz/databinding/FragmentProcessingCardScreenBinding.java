/*
 * Declares the binding for the processing-card layout. It holds the Lottie animation view found in
 * that layout and two bindable view-model slots, and offers static factories that inflate or bind
 * that layout. Each factory without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated overload. That overload
 * passes R.layout.fragment_processing_card_screen to the ViewDataBinding base, which creates the
 * matching concrete binding. The setters are abstract, so the subclass decides whether setting a
 * view model triggers a rebind.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.CardReadViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;

public abstract class FragmentProcessingCardScreenBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lavThumbUp;

  @Bindable
  protected SharedViewModel mSharedViewModel;

  @Bindable
  protected CardReadViewModel mCardReadViewModel;

  /**
   * _localFieldCount is handed to the base, which sizes its table of observed fields from it.
   */
  protected FragmentProcessingCardScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView lavThumbUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lavThumbUp = lavThumbUp;
  }

  /**
   * The getter below only returns the field that the subclass's implementation assigns.
   */
  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setCardReadViewModel(@Nullable CardReadViewModel cardReadViewModel);

  @Nullable
  public CardReadViewModel getCardReadViewModel() {
    return mCardReadViewModel;
  }

  @NonNull
  public static FragmentProcessingCardScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent only supplies layout parameters and the
    // view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProcessingCardScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProcessingCardScreenBinding>inflateInternal(inflater, R.layout.fragment_processing_card_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProcessingCardScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProcessingCardScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<FragmentProcessingCardScreenBinding>inflateInternal(inflater, R.layout.fragment_processing_card_screen, null, false, component);
  }

  @NonNull
  public static FragmentProcessingCardScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProcessingCardScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding is looked up by this layout id, which the view must have
    // been inflated from.
    return (FragmentProcessingCardScreenBinding)bind(component, view, R.layout.fragment_processing_card_screen);
  }
}
