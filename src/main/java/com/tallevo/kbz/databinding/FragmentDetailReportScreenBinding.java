/*
 * Declares the binding for the detail report screen layout: it holds six of its views as final
 * fields and four bindable variables (shared view model, management view model, adapter, click
 * handler) with getters. The setters are abstract, so a concrete binding class fills them in and
 * decides how each value reaches the views. The static inflate and bind methods all lead into
 * ViewDataBinding with R.layout.fragment_detail_report_screen; the overloads without a component
 * pass DataBindingUtil's default component.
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

import com.airbnb.lottie.LottieAnimationView;
import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.management.DetailReportAdapter;
import com.tallevo.kbz.ui.management.DetailReportFragment;
import com.tallevo.kbz.ui.management.ManagementViewModel;

/**
 * Instances come from the static inflate and bind methods, not from direct construction, since the
 * constructor is protected.
 */
public abstract class FragmentDetailReportScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionButtonsContainer;

  @NonNull
  public final LinearLayout emptyStateSection;

  @NonNull
  public final LinearLayout headerSection;

  @NonNull
  public final LottieAnimationView lavNoTrans;

  @NonNull
  public final LinearLayout loadingSection;

  @NonNull
  public final CardView reportCard;

  /**
   * These fields are protected so that the concrete binding's setters can write them, while
   * outside callers read them through the getters below.
   */
  @Bindable
  protected SharedViewModel mSharedViewModel;

  @Bindable
  protected ManagementViewModel mManageViewModel;

  @Bindable
  protected DetailReportAdapter mMyAdapter;

  @Bindable
  protected DetailReportFragment.ClickEvent mClick;

  protected FragmentDetailReportScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionButtonsContainer, LinearLayout emptyStateSection,
      LinearLayout headerSection, LottieAnimationView lavNoTrans, LinearLayout loadingSection,
      CardView reportCard) {
    // _localFieldCount tells the base class how many observable slots the concrete binding will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonsContainer = actionButtonsContainer;
    this.emptyStateSection = emptyStateSection;
    this.headerSection = headerSection;
    this.lavNoTrans = lavNoTrans;
    this.loadingSection = loadingSection;
    this.reportCard = reportCard;
  }

  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setManageViewModel(@Nullable ManagementViewModel manageViewModel);

  @Nullable
  public ManagementViewModel getManageViewModel() {
    return mManageViewModel;
  }

  public abstract void setMyAdapter(@Nullable DetailReportAdapter myAdapter);

  @Nullable
  public DetailReportAdapter getMyAdapter() {
    return mMyAdapter;
  }

  public abstract void setClick(@Nullable DetailReportFragment.ClickEvent click);

  @Nullable
  public DetailReportFragment.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentDetailReportScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is not attached to anything and its layout params come
    // from no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailReportScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot set to false returns a detached root view.
    return ViewDataBinding.<FragmentDetailReportScreenBinding>inflateInternal(inflater, R.layout.fragment_detail_report_screen, null, false, component);
  }

  @NonNull
  public static FragmentDetailReportScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailReportScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailReportScreenBinding>inflateInternal(inflater, R.layout.fragment_detail_report_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailReportScreenBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailReportScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type because it is looked up by the layout id.
    return (FragmentDetailReportScreenBinding) bind(component, view, R.layout.fragment_detail_report_screen);
  }
}
