/*
 * Declares the binding for the processing layout. Three views from that layout are exposed as
 * public final fields, four view models are held in bindable fields, and static factories inflate
 * or bind the layout. The factories without a component pass DataBindingUtil.getDefaultComponent()
 * to their deprecated overloads. Those hand R.layout.fragment_processing_screen to the
 * ViewDataBinding base so it builds the concrete binding. Each view model has an abstract setter,
 * left to the subclass, and a getter that returns the stored field, which is null until set.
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

import com.airbnb.lottie.LottieAnimationView;
import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.CardReadViewModel;
import com.tallevo.kbz.ui.core_viewmodel.EmvTransactionProcessViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;

public abstract class FragmentProcessingScreenBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lavThumbUp;

  @NonNull
  public final TextView loadingMessage;

  @NonNull
  public final CardView transactionTypeCard;

  @Bindable
  protected SharedViewModel mSharedViewModel;

  @Bindable
  protected CardReadViewModel mReadViewModel;

  @Bindable
  protected EmvTransactionProcessViewModel mEmvTransViewModel;

  @Bindable
  protected TransProcessViewModel mTransViewModel;

  /**
   * The view arguments arrive from the subclass, already located in the inflated layout.
   * _localFieldCount sizes the base's table of observed fields.
   */
  protected FragmentProcessingScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView lavThumbUp, TextView loadingMessage,
      CardView transactionTypeCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lavThumbUp = lavThumbUp;
    this.loadingMessage = loadingMessage;
    this.transactionTypeCard = transactionTypeCard;
  }

  /**
   * Whether setting this triggers a rebind depends on the subclass's implementation.
   */
  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  /**
   * Here a CardReadViewModel is held under the name readViewModel, while the card-screen binding
   * holds the same type as cardReadViewModel.
   */
  public abstract void setReadViewModel(@Nullable CardReadViewModel readViewModel);

  @Nullable
  public CardReadViewModel getReadViewModel() {
    return mReadViewModel;
  }

  public abstract void setEmvTransViewModel(@Nullable EmvTransactionProcessViewModel emvTransViewModel);

  @Nullable
  public EmvTransactionProcessViewModel getEmvTransViewModel() {
    return mEmvTransViewModel;
  }

  public abstract void setTransViewModel(@Nullable TransProcessViewModel transViewModel);

  @Nullable
  public TransProcessViewModel getTransViewModel() {
    return mTransViewModel;
  }

  @NonNull
  public static FragmentProcessingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProcessingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProcessingScreenBinding>inflateInternal(inflater, R.layout.fragment_processing_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProcessingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProcessingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<FragmentProcessingScreenBinding>inflateInternal(inflater, R.layout.fragment_processing_screen, null, false, component);
  }

  @NonNull
  public static FragmentProcessingScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProcessingScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base looks up the binding by this layout id. The cast assumes the view came from
    // fragment_processing_screen.
    return (FragmentProcessingScreenBinding)bind(component, view, R.layout.fragment_processing_screen);
  }
}
