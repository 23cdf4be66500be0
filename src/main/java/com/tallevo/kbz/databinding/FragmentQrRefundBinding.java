/*
 * Declares the typed binding for the fragment_qr_refund layout. It exposes six views (btnSearch,
 * emptyStateSectionRefund, lavNoTrans, qrRefundHistory, refundSearchSection and rnnTraceId) and
 * four bindable variables: a SharedViewModel, an adapter, a ManagementViewModel and a click
 * handler. Setters are abstract so the concrete subclass can pair each assignment with dirty
 * tracking and rebinding, while the getters only return the protected fields. The static inflate
 * and bind factories tie the class to R.layout.fragment_qr_refund through ViewDataBinding.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.management.ManagementViewModel;
import com.tallevo.kbz.ui.qr_pay.QRRefundFragment;

public abstract class FragmentQrRefundBinding extends ViewDataBinding {
  /**
   * Clickable card; the subclass attaches a listener to it that calls onSearch on the click
   * variable.
   */
  @NonNull
  public final CardView btnSearch;

  @NonNull
  public final LinearLayout emptyStateSectionRefund;

  @NonNull
  public final LottieAnimationView lavNoTrans;

  /**
   * List whose adapter the subclass replaces whenever the adapter variable changes.
   */
  @NonNull
  public final RecyclerView qrRefundHistory;

  @NonNull
  public final LinearLayout refundSearchSection;

  /**
   * Text input that the subclass binds two-way to the management view model's txtRRNTrace.
   */
  @NonNull
  public final EditText rnnTraceId;

  @Bindable
  protected SharedViewModel mSharedViewModel;

  /**
   * Read by the subclass only when its adapter bit or the invalidate-all bit is set.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  /**
   * Source of the LiveData that the subclass observes for the input text and for the visibility of
   * refundSearchSection and emptyStateSectionRefund.
   */
  @Bindable
  protected ManagementViewModel mManageViewModel;

  /**
   * Receiver of search clicks; the subclass reads it at click time, so it may be set after the
   * first binding pass.
   */
  @Bindable
  protected QRRefundFragment.ClickEvent mClick;

  /**
   * Views are passed in and assigned one to one; _localFieldCount goes to the base class and is 3
   * in the refund implementation.
   */
  protected FragmentQrRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnSearch, LinearLayout emptyStateSectionRefund, LottieAnimationView lavNoTrans,
      RecyclerView qrRefundHistory, LinearLayout refundSearchSection, EditText rnnTraceId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.emptyStateSectionRefund = emptyStateSectionRefund;
    this.lavNoTrans = lavNoTrans;
    this.qrRefundHistory = qrRefundHistory;
    this.refundSearchSection = refundSearchSection;
    this.rnnTraceId = rnnTraceId;
  }

  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setManageViewModel(@Nullable ManagementViewModel manageViewModel);

  @Nullable
  public ManagementViewModel getManageViewModel() {
    return mManageViewModel;
  }

  public abstract void setClick(@Nullable QRRefundFragment.ClickEvent click);

  @Nullable
  public QRRefundFragment.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentQrRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, then defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_qr_refund into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentQrRefundBinding>inflateInternal(inflater, R.layout.fragment_qr_refund, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must place the returned root view itself.
    return ViewDataBinding.<FragmentQrRefundBinding>inflateInternal(inflater, R.layout.fragment_qr_refund, null, false, component);
  }

  public static FragmentQrRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated fragment_qr_refund layout.
    return (FragmentQrRefundBinding)bind(component, view, R.layout.fragment_qr_refund);
  }
}
