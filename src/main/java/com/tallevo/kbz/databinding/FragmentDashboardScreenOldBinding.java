/*
 * Exposes the views and bindable variables of the fragment_dashboard_screen_old layout as one
 * typed object, shaped like the dashboard binding. Static inflate and bind methods produce an
 * instance for that layout id, and the constructor receives each view once. Abstract setters are
 * left to a subclass. The views are six CardViews, including the banner card, plus the image
 * slider; the five @Bindable fields hold whatever the setters last stored and are null until then.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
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
 * Abstract so that update logic lives in the subclass, while callers work with this type and its
 * final view fields.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentDashboardScreenOldBinding extends ViewDataBinding {
  @NonNull
  public final CardView bannerCard;

  @NonNull
  public final CardView cardMenuCard;

  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final CardView otherFeaturesCard;

  @NonNull
  public final CardView qrPayMenuCard;

  @NonNull
  public final CardView settlementMenuCard;

  @NonNull
  public final CardView signOnMenuCard;

  /**
   * Written only through the matching abstract setter and returned unchanged by getShareViewModel.
   */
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
   * The views arrive resolved from the inflated layout, and each is assigned once to its final
   * field.
   */
  protected FragmentDashboardScreenOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView bannerCard, CardView cardMenuCard, ImageSlider imageSlider,
      CardView otherFeaturesCard, CardView qrPayMenuCard, CardView settlementMenuCard,
      CardView signOnMenuCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCard = bannerCard;
    this.cardMenuCard = cardMenuCard;
    this.imageSlider = imageSlider;
    this.otherFeaturesCard = otherFeaturesCard;
    this.qrPayMenuCard = qrPayMenuCard;
    this.settlementMenuCard = settlementMenuCard;
    this.signOnMenuCard = signOnMenuCard;
  }

  /**
   * The annotation allows null, so callers may clear a view model by passing null.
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
   * Inflates with the default binding component. attachToRoot decides whether the root is added to
   * root at once.
   */
  @NonNull
  public static FragmentDashboardScreenOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardScreenOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout id fragment_dashboard_screen_old is what selects this binding type at inflation time.
    return ViewDataBinding.<FragmentDashboardScreenOldBinding>inflateInternal(inflater, R.layout.fragment_dashboard_screen_old, root, attachToRoot, component);
  }

  /**
   * With no parent the root is left unattached, so the caller must add getRoot() itself.
   */
  @NonNull
  public static FragmentDashboardScreenOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDashboardScreenOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardScreenOldBinding>inflateInternal(inflater, R.layout.fragment_dashboard_screen_old, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentDashboardScreenOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardScreenOldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from fragment_dashboard_screen_old, the layout id
    // passed to the base bind.
    return (FragmentDashboardScreenOldBinding)bind(component, view, R.layout.fragment_dashboard_screen_old);
  }
}
