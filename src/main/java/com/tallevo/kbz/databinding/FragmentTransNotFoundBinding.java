/*
 * Declares the binding for the not-found layout. It keeps the animation view and a SharedViewModel
 * variable, and every static inflate and bind helper passes R.layout.fragment_trans_not_found to
 * the data binding library, which returns the concrete binding.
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
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;

public abstract class FragmentTransNotFoundBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lavNoTrans;

  /**
   * Written by the subclass setter and returned by the getter; it may be null.
   */
  @Bindable
  protected SharedViewModel mSharedViewModel;

  protected FragmentTransNotFoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lavNoTrans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lavNoTrans = lavNoTrans;
  }

  /**
   * The subclass decides whether storing the view model schedules a rebind.
   */
  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  @NonNull
  public static FragmentTransNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransNotFoundBinding>inflateInternal(inflater, R.layout.fragment_trans_not_found, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentTransNotFoundBinding>inflateInternal(inflater, R.layout.fragment_trans_not_found, null, false, component);
  }

  public static FragmentTransNotFoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransNotFoundBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes that view was inflated from this layout.
    return (FragmentTransNotFoundBinding)bind(component, view, R.layout.fragment_trans_not_found);
  }
}
