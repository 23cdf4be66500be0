/*
 * Declares the transaction info screen binding, which exposes the header, card, scroll hint and
 * action button views of fragment_trans_info_screen. It also holds four bindable variables: the
 * confirm-screen click handler and three view models. The getters return the stored fields, while
 * the setters are abstract so the implementing binding can both store a value and schedule view
 * updates. The static inflate and bind methods are the ways to obtain an instance.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_ui.ConfirmTransactionFragment;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;
import com.tallevo.kbz.ui.sale_void.VoidViewModel;

public abstract class FragmentTransInfoScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionButtonsContainer;

  @NonNull
  public final LinearLayout headerSection;

  @NonNull
  public final ImageView scrollHint;

  @NonNull
  public final CardView transactionCard;

  /**
   * The bindable variables are protected so the implementing binding can assign them in its
   * setters and read them while binding.
   */
  @Bindable
  protected ConfirmTransactionFragment.ClickEvent mClick;

  @Bindable
  protected SharedViewModel mSharedViewModel;

  @Bindable
  protected TransProcessViewModel mTransProcessViewModel;

  @Bindable
  protected VoidViewModel mVoidViewModel;

  /**
   * The view references are taken once here and stay fixed for the life of the binding, since the
   * fields are final.
   */
  protected FragmentTransInfoScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionButtonsContainer, LinearLayout headerSection,
      ImageView scrollHint, CardView transactionCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonsContainer = actionButtonsContainer;
    this.headerSection = headerSection;
    this.scrollHint = scrollHint;
    this.transactionCard = transactionCard;
  }

  public VoidViewModel getVoidViewModel() {
    return mVoidViewModel;
  }

  public abstract void setVoidViewModel(VoidViewModel voidViewModel);

  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setSharedViewModel(SharedViewModel sharedViewModel);

  public TransProcessViewModel getTransProcessViewModel() {
    return mTransProcessViewModel;
  }

  public abstract void setTransProcessViewModel(TransProcessViewModel transProcessViewModel);

  public ConfirmTransactionFragment.ClickEvent getClick() {
    return mClick;
  }

  public abstract void setClick(ConfirmTransactionFragment.ClickEvent click);

  @NonNull
  public static FragmentTransInfoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent to the deprecated overload, which does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransInfoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransInfoScreenBinding>inflateInternal(inflater, R.layout.fragment_trans_info_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransInfoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransInfoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return ViewDataBinding.<FragmentTransInfoScreenBinding>inflateInternal(inflater, R.layout.fragment_trans_info_screen, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_trans_info_screen, using the default component.
   */
  public static FragmentTransInfoScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransInfoScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_trans_info_screen.
    return (FragmentTransInfoScreenBinding)bind(component, view, R.layout.fragment_trans_info_screen);
  }
}
