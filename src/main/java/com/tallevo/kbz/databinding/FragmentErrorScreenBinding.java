/*
 * Declares the binding for the error screen layout. Static inflate and bind helpers turn the
 * layout resource or an existing view into this type. The binding exposes the image view and one
 * bindable shared view model slot, and a subclass implements the abstract setter that pushes the
 * model into the views.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;

public abstract class FragmentErrorScreenBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * Holds the value last passed to the setter; getSharedViewModel returns it, and the subclass
   * reads it while binding.
   */
  @Bindable
  protected SharedViewModel mSharedViewModel;

  protected FragmentErrorScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
  }

  /**
   * Null is accepted and leaves the views with no model to read from.
   */
  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  @NonNull
  public static FragmentErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so this gives the same result as passing that
    // component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentErrorScreenBinding>inflateInternal(inflater, R.layout.fragment_error_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout params in the layout's root element are not resolved
    // against any container.
    return ViewDataBinding.<FragmentErrorScreenBinding>inflateInternal(inflater, R.layout.fragment_error_screen, null, false, component);
  }

  public static FragmentErrorScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentErrorScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view, so the view must come from this
    // layout.
    return (FragmentErrorScreenBinding)bind(component, view, R.layout.fragment_error_screen);
  }
}
