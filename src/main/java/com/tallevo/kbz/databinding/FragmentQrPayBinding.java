/*
 * Declares the typed binding for the fragment_qr_pay layout. It exposes the layout's RecyclerView
 * and two bindable variables, an adapter and a SharedViewModel, whose setters are abstract so a
 * concrete subclass can pair each assignment with change tracking. Callers obtain instances
 * through the static inflate and bind factories, which pass R.layout.fragment_qr_pay to
 * ViewDataBinding so the layout and binding class are matched.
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
import androidx.recyclerview.widget.RecyclerView;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;

public abstract class FragmentQrPayBinding extends ViewDataBinding {
  /**
   * Feature list view, assigned once by the constructor from the mapped views of the inflated
   * layout.
   */
  @NonNull
  public final RecyclerView recyclerViewFeatures;

  /**
   * Backing store for the adapter variable; the getter only reads it, and only the subclass setter
   * writes it.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected SharedViewModel mSharedViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will watch; the
   * pay implementation passes 0.
   */
  protected FragmentQrPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewFeatures) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewFeatures = recyclerViewFeatures;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  @NonNull
  public static FragmentQrPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default binding component from DataBindingUtil, then defers to the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<FragmentQrPayBinding>inflateInternal(inflater, R.layout.fragment_qr_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentQrPayBinding>inflateInternal(inflater, R.layout.fragment_qr_pay, null, false, component);
  }

  public static FragmentQrPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated fragment_qr_pay layout; the base result
    // is cast to this type.
    return (FragmentQrPayBinding)bind(component, view, R.layout.fragment_qr_pay);
  }
}
