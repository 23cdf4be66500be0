/*
 * Declares the binding for the transaction result layout. It holds three card views found by id
 * plus two bindable variables, a SharedViewModel and a TransProcessViewModel, each with an
 * abstract setter and a nullable getter. The static inflate and bind helpers pass
 * R.layout.fragment_trans_result_screen to the data binding library, and the overloads without a
 * component use the default one.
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

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;

public abstract class FragmentTransResultScreenBinding extends ViewDataBinding {
  @NonNull
  public final CardView bottomStatusCard;

  @NonNull
  public final CardView statusHeaderCard;

  @NonNull
  public final CardView transactionDetailsCard;

  @Bindable
  protected SharedViewModel mSharedViewModel;

  @Bindable
  protected TransProcessViewModel mTransViewModel;

  /**
   * The local field count comes from the subclass; the three cards are stored as given in final
   * fields.
   */
  protected FragmentTransResultScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView bottomStatusCard, CardView statusHeaderCard,
      CardView transactionDetailsCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomStatusCard = bottomStatusCard;
    this.statusHeaderCard = statusHeaderCard;
    this.transactionDetailsCard = transactionDetailsCard;
  }

  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  /**
   * Both setters are abstract. Whether setting either view model schedules a rebind depends on the
   * subclass, because this class only holds the fields.
   */
  public abstract void setTransViewModel(@Nullable TransProcessViewModel transViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  @Nullable
  public TransProcessViewModel getTransViewModel() {
    return mTransViewModel;
  }

  @NonNull
  public static FragmentTransResultScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransResultScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding created for it.
    return ViewDataBinding.<FragmentTransResultScreenBinding>inflateInternal(inflater, R.layout.fragment_trans_result_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransResultScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransResultScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentTransResultScreenBinding>inflateInternal(inflater, R.layout.fragment_trans_result_screen, null, false, component);
  }

  public static FragmentTransResultScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransResultScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from this layout.
    return (FragmentTransResultScreenBinding)bind(component, view, R.layout.fragment_trans_result_screen);
  }
}
