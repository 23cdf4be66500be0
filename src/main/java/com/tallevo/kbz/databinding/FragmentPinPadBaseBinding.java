/*
 * Abstract binding for the PIN pad layout. It holds the views the layout names by id and the three
 * bindable view model references, and leaves the setters to the subclass that knows which bindings
 * each change affects. The static inflate and bind methods build or attach to the
 * fragment_pin_pad_base layout and return it as this type. Each getter returns whatever the last
 * setter call stored, or null.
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
import com.tallevo.kbz.ui.core_viewmodel.CardReadViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.pinpad.PinPadViewModel;
import com.evtevik.baselib.ui.CustomPinPadKeyboard;
import com.evtevik.baselib.ui.PinEditText;

@SuppressWarnings("unchecked")
public abstract class FragmentPinPadBaseBinding extends ViewDataBinding {

    /**
     * Bindable fields, written only by the subclass setters and read by the getters here and by
     * the subclass's executeBindings.
     */
    @Bindable
    protected com.tallevo.kbz.ui.core_viewmodel.CardReadViewModel mReadViewModel;
    @Bindable
    protected com.tallevo.kbz.ui.core_viewmodel.SharedViewModel mSharedViewModel;
    @Bindable
    protected com.tallevo.kbz.ui.pinpad.PinPadViewModel mPinPadViewModel;

    public final com.evtevik.baselib.ui.CustomPinPadKeyboard fixPasswordKeyboard;
    public final androidx.cardview.widget.CardView headerCard;
    public final androidx.cardview.widget.CardView keyboardCard;
    public final com.evtevik.baselib.ui.PinEditText passwordEditText;
    public final android.widget.LinearLayout pinIndicator;
    public final androidx.cardview.widget.CardView pinInputCard;

  /**
   * The subclass passes the views it found in its bindings array; _localFieldCount tells the base
   * class how many observable slots to allocate.
   */
  protected FragmentPinPadBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomPinPadKeyboard fixPasswordKeyboard, CardView headerCard, CardView keyboardCard,
      PinEditText passwordEditText, LinearLayout pinIndicator, CardView pinInputCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fixPasswordKeyboard = fixPasswordKeyboard;
    this.headerCard = headerCard;
    this.keyboardCard = keyboardCard;
    this.passwordEditText = passwordEditText;
    this.pinIndicator = pinIndicator;
    this.pinInputCard = pinInputCard;
  }

  /**
   * The subclass decides whether setting this schedules a rebind.
   */
  public abstract void setReadViewModel(@Nullable CardReadViewModel readViewModel);

  @Nullable
  public CardReadViewModel getReadViewModel() {
    return mReadViewModel;
  }

  public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

  @Nullable
  public SharedViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  public abstract void setPinPadViewModel(@Nullable PinPadViewModel pinPadViewModel);

  @Nullable
  public PinPadViewModel getPinPadViewModel() {
    return mPinPadViewModel;
  }

  @NonNull
  public static FragmentPinPadBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPinPadBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root as attachToRoot directs and returns the binding created for
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pin_pad_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPinPadBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPinPadBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no parent layout params and is not attached to anything.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pin_pad_base, null, false, component);
  }

  @NonNull
  public static FragmentPinPadBaseBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPinPadBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPinPadBaseBinding)bind(component, view, R.layout.fragment_pin_pad_base);
  }
}
