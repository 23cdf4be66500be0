/*
 * Declares the TMS process screen binding, which holds the Lottie animation view and two bindable
 * view models. Its inflate and bind entry points return the concrete binding for the
 * fragment_tms_process layout. The getters return the stored fields, while the setters are
 * abstract and left to the implementation that also schedules view updates.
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
import com.tallevo.kbz.ui.core_viewmodel.TMSProcessViewModel;

public abstract class FragmentTmsProcessBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView ltDownloadLoading;

  @Bindable
  protected SharedViewModel mSharedViewModel;

  @Bindable
  protected TMSProcessViewModel mTmsProcessViewModel;

  /**
   * The local field count is passed through to the base class, which sizes the observer slots that
   * the implementation registers.
   */
  protected FragmentTmsProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView ltDownloadLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ltDownloadLoading = ltDownloadLoading;
  }

  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setSharedViewModel(SharedViewModel sharedViewModel);

  public TMSProcessViewModel getTmsProcessViewModel() {
    return mTmsProcessViewModel;
  }

  public abstract void setTmsProcessViewModel(TMSProcessViewModel tmsProcessViewModel);

  @NonNull
  public static FragmentTmsProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use the default DataBindingComponent and delegate to the
    // deprecated variant that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTmsProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTmsProcessBinding>inflateInternal(inflater, R.layout.fragment_tms_process, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTmsProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTmsProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<FragmentTmsProcessBinding>inflateInternal(inflater, R.layout.fragment_tms_process, null, false, component);
  }

  public static FragmentTmsProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTmsProcessBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, and the cast holds only for a view laid out from
    // fragment_tms_process.
    return (FragmentTmsProcessBinding)bind(component, view, R.layout.fragment_tms_process);
  }
}
