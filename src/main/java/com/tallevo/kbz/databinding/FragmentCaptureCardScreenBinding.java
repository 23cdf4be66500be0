/*
 * Declares the views and bindable variables of the capture-card layout, together with static
 * inflate and bind entry points that all use fragment_capture_card_screen. It has four variables:
 * a CardReadViewModel, a SharedViewModel, a TransProcessViewModel and CardWaitingFragment's
 * ClickEvent. Each has an abstract setter for a subclass and a getter that returns the protected
 * field the setter fills.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_ui.CardWaitingFragment;
import com.tallevo.kbz.ui.core_viewmodel.CardReadViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;

public abstract class FragmentCaptureCardScreenBinding extends ViewDataBinding {
  /**
   * Views handed in by the subclass constructor, final and annotated non-null.
   */
  @NonNull
  public final CardView headerCard;

  @NonNull
  public final CardView manualEntryCard;

  @NonNull
  public final TextView paymentMethodsTitle;

  /**
   * Each bindable variable is null until its setter runs, so every getter can return null.
   */
  @Bindable
  protected CardReadViewModel mReadCardVM;

  @Bindable
  protected SharedViewModel mSharedVM;

  @Bindable
  protected TransProcessViewModel mTransVM;

  @Bindable
  protected CardWaitingFragment.ClickEvent mClick;

  protected FragmentCaptureCardScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView headerCard, CardView manualEntryCard,
      TextView paymentMethodsTitle) {
    // _localFieldCount goes straight to ViewDataBinding as the number of observed-field slots a
    // subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCard = headerCard;
    this.manualEntryCard = manualEntryCard;
    this.paymentMethodsTitle = paymentMethodsTitle;
  }

  public abstract void setReadCardVM(@Nullable CardReadViewModel readCardVM);

  @Nullable
  public CardReadViewModel getReadCardVM() {
    return mReadCardVM;
  }

  public abstract void setSharedVM(@Nullable SharedViewModel sharedVM);

  @Nullable
  public SharedViewModel getSharedVM() {
    return mSharedVM;
  }

  public abstract void setTransVM(@Nullable TransProcessViewModel transVM);

  @Nullable
  public TransProcessViewModel getTransVM() {
    return mTransVM;
  }

  public abstract void setClick(@Nullable CardWaitingFragment.ClickEvent click);

  @Nullable
  public CardWaitingFragment.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentCaptureCardScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCaptureCardScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_capture_card_screen and adds it to root only when attachToRoot is true;
    // root may be null.
    return ViewDataBinding.<FragmentCaptureCardScreenBinding>inflateInternal(inflater, R.layout.fragment_capture_card_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCaptureCardScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCaptureCardScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller places the root view itself.
    return ViewDataBinding.<FragmentCaptureCardScreenBinding>inflateInternal(inflater, R.layout.fragment_capture_card_screen, null, false, component);
  }

  @NonNull
  public static FragmentCaptureCardScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCaptureCardScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from fragment_capture_card_screen; the returned binding is cast
    // to this type.
    return (FragmentCaptureCardScreenBinding)bind(component, view, R.layout.fragment_capture_card_screen);
  }
}
