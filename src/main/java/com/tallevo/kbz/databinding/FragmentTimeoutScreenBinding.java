/*
 * Exposes the timeout screen's LottieAnimationView and message TextView as public fields, plus a
 * bindable SharedViewModel that a subclass sets through setSharedViewModel.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_timeout_screen: the timeout animation and message.
 */
public abstract class FragmentTimeoutScreenBinding extends ViewDataBinding {

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavThumbUp;

  @NonNull
  public final android.widget.TextView tvTimeout;

  @Bindable
  protected com.tallevo.kbz.ui.core_viewmodel.SharedViewModel mSharedViewModel;

  /**
   * The subclass passes in both views after locating them. The local field count tells the base
   * class how many observables it watches.
   */
  protected FragmentTimeoutScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView lavThumbUp, android.widget.TextView tvTimeout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lavThumbUp = lavThumbUp;
    this.tvTimeout = tvTimeout;
  }

  public abstract void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sharedViewModel);
}
