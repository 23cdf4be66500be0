/*
 * Declares the binding type for the fragment_version_screen layout, holding a SharedViewModel and
 * a VersionViewModel that subclass setters assign and the getters return. The static inflate
 * methods create the views from that layout and the binding in one step, and bind attaches a
 * binding to a view already made from it. Overloads without a component use DataBindingUtil's
 * default component.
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

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.navigation.VersionViewModel;

public abstract class FragmentVersionScreenBinding extends ViewDataBinding {
  /**
   * Filled only by the subclass setters; the getters below return them, and they are null until
   * set.
   */
  @Bindable
  protected SharedViewModel mSharedViewModel;

  @Bindable
  protected VersionViewModel mVersionViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register, passed
   * unchanged to ViewDataBinding.
   */
  protected FragmentVersionScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setVersionViewModel(@Nullable VersionViewModel versionViewModel);

  @Nullable
  public VersionViewModel getVersionViewModel() {
    return mVersionViewModel;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static FragmentVersionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVersionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVersionScreenBinding>inflateInternal(inflater, R.layout.fragment_version_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVersionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVersionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVersionScreenBinding>inflateInternal(inflater, R.layout.fragment_version_screen, null, false, component);
  }

  @NonNull
  public static FragmentVersionScreenBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_version_screen, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVersionScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, hence the cast.
    return (FragmentVersionScreenBinding)bind(component, view, R.layout.fragment_version_screen);
  }
}
