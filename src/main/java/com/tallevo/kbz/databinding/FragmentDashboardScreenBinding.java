/*
 * Exposes the views and bindable variables of the fragment_dashboard_screen layout as one typed
 * object. The static inflate and bind methods create or attach an instance for that layout id, and
 * the protected constructor receives each captured view once. A subclass implements the abstract
 * setters, which store a variable and schedule the views to refresh. Each getter returns whatever
 * the matching setter last stored, so it stays null until set.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.denzcoskun.imageslider.ImageSlider;
import com.tallevo.kbz.MainFragment;
import com.tallevo.kbz.MainViewModel;
import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.adapters.MainAdapter;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;

/**
 * Abstract so that dirty tracking, listeners and view updates live in the subclass, while callers
 * hold this type and reach views through the final fields.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentDashboardScreenBinding extends ViewDataBinding {
  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final FrameLayout bt4;

  @NonNull
  public final FrameLayout bt5;

  @NonNull
  public final FrameLayout bt6;

  @NonNull
  public final FrameLayout bt7;

  @NonNull
  public final FrameLayout btn1;

  @NonNull
  public final FrameLayout btn2;

  @NonNull
  public final FrameLayout btn3;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final ConstraintLayout menuGrid;

  @NonNull
  public final TextView serialNumber;

  @Bindable
  protected SharedViewModel mShareViewModel;

  @Bindable
  protected MainViewModel mMainViewModel;

  @Bindable
  protected MainFragment.ClickEvent mClick;

  @Bindable
  protected RecyclerView.Adapter mCarouselAdapter;

  @Bindable
  protected MainAdapter mMyAdapter;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve. The view arguments
   * arrive already resolved from the inflated layout and are stored unchanged.
   */
  protected FragmentDashboardScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bannerCard, FrameLayout bt4, FrameLayout bt5, FrameLayout bt6, FrameLayout bt7,
      FrameLayout btn1, FrameLayout btn2, FrameLayout btn3, ImageSlider imageSlider,
      ConstraintLayout menuGrid, TextView serialNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCard = bannerCard;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.bt7 = bt7;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.imageSlider = imageSlider;
    this.menuGrid = menuGrid;
    this.serialNumber = serialNumber;
  }

  /**
   * Declared nullable, so a null view model is allowed. The subclass then binds the views from
   * empty data rather than failing.
   */
  public abstract void setShareViewModel(@Nullable SharedViewModel shareViewModel);

  @Nullable
  public SharedViewModel getShareViewModel() {
    return mShareViewModel;
  }

  public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

  @Nullable
  public MainViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setClick(@Nullable MainFragment.ClickEvent click);

  @Nullable
  public MainFragment.ClickEvent getClick() {
    return mClick;
  }

  public abstract void setCarouselAdapter(@Nullable RecyclerView.Adapter carouselAdapter);

  @Nullable
  public RecyclerView.Adapter getCarouselAdapter() {
    return mCarouselAdapter;
  }

  public abstract void setMyAdapter(@Nullable MainAdapter myAdapter);

  @Nullable
  public MainAdapter getMyAdapter() {
    return mMyAdapter;
  }

  /**
   * Uses the app-wide default binding component. With attachToRoot true, the layout root is added
   * to root straight away.
   */
  @NonNull
  public static FragmentDashboardScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what ties the result to fragment_dashboard_screen. The type argument only
    // fixes the static return type.
    return ViewDataBinding.<FragmentDashboardScreenBinding>inflateInternal(inflater, R.layout.fragment_dashboard_screen, root, attachToRoot, component);
  }

  /**
   * With no parent, the root is not attached, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentDashboardScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardScreenBinding>inflateInternal(inflater, R.layout.fragment_dashboard_screen, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentDashboardScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_dashboard_screen, because the base bind looks
    // the binding up by that layout id.
    return (FragmentDashboardScreenBinding)bind(component, view, R.layout.fragment_dashboard_screen);
  }
}
