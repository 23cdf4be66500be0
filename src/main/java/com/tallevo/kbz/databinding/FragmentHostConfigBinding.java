/*
 * Declares the binding for the host settings layout. It exposes the action button row and the host
 * card, and it carries two bindable slots: the settings view model and a click handler. The
 * inflate and bind helpers tie the layout resource to this type. Both slots are filled through
 * abstract setters, and a concrete subclass decides how the values reach the views.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.settings.HostConfigFragment;
import com.tallevo.kbz.ui.settings.HostConfigViewModel;

public abstract class FragmentHostConfigBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout actionButtons;

  @NonNull
  public final CardView hostCard;

  /**
   * Holds the last view model stored by the setter; it is null until one is set, and getViewModel
   * returns it as is.
   */
  @Bindable
  protected HostConfigViewModel mViewModel;

  /**
   * Holds the click handler slot; it is null until setClick stores one.
   */
  @Bindable
  protected HostConfigFragment.ClickHandler mClick;

  protected FragmentHostConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionButtons, CardView hostCard) {
    // The base constructor receives the number of observable fields that the concrete subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtons = actionButtons;
    this.hostCard = hostCard;
  }

  public abstract void setViewModel(@Nullable HostConfigViewModel viewModel);

  @Nullable
  public HostConfigViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable HostConfigFragment.ClickHandler click);

  @Nullable
  public HostConfigFragment.ClickHandler getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentHostConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHostConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // provides layout params.
    return ViewDataBinding.<FragmentHostConfigBinding>inflateInternal(inflater, R.layout.fragment_host_config, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHostConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHostConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<FragmentHostConfigBinding>inflateInternal(inflater, R.layout.fragment_host_config, null, false, component);
  }

  public static FragmentHostConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHostConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to build, so the view must have been inflated
    // from this layout.
    return (FragmentHostConfigBinding)bind(component, view, R.layout.fragment_host_config);
  }
}
