/*
 * Declares the binding for the key injection layout. It holds the views a caller reads or fills:
 * three cards, the header container, the key index input, and the terminal, merchant and serial
 * number text views. It also has one bindable click slot. The inflate and bind helpers connect the
 * layout resource to this type, and the abstract setter lets an implementation wire the click slot
 * to a view.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.settings.InjectKeyFragment;

public abstract class FragmentInjectKeyBinding extends ViewDataBinding {

  /**
   * The view fields are final and assigned once in the constructor, so callers reach these views
   * directly without a lookup.
   */
  @NonNull
  public final CardView configInfoCard;

  /**
   * Nothing in this type reads the field's contents; any use of the entered key index goes through
   * this reference.
   */
  @NonNull
  public final TextInputEditText etKeyIndex;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final CardView injectKeyCard;

  @NonNull
  public final CardView keyIndexCard;

  /**
   * This type and its implementation never set the three value texts, so whoever holds the binding
   * must fill them.
   */
  @NonNull
  public final TextView merchantIdValue;

  @NonNull
  public final TextView serialNumberValue;

  @NonNull
  public final TextView terminalIdValue;

  /**
   * Holds the last click handler set. The implementation reads it again at each tap on the key
   * card, not just at bind time.
   */
  @Bindable
  protected InjectKeyFragment.ClickEvent mClick;

  /**
   * The argument order must match the implementation's super call, which passes each view from its
   * slot in the mapped array.
   */
  protected FragmentInjectKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView configInfoCard, TextInputEditText etKeyIndex, ConstraintLayout headerContainer,
      CardView injectKeyCard, CardView keyIndexCard, TextView merchantIdValue,
      TextView serialNumberValue, TextView terminalIdValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.configInfoCard = configInfoCard;
    this.etKeyIndex = etKeyIndex;
    this.headerContainer = headerContainer;
    this.injectKeyCard = injectKeyCard;
    this.keyIndexCard = keyIndexCard;
    this.merchantIdValue = merchantIdValue;
    this.serialNumberValue = serialNumberValue;
    this.terminalIdValue = terminalIdValue;
  }

  /**
   * Null is accepted; with no handler, taps on the key card do nothing.
   */
  public abstract void setClick(@Nullable InjectKeyFragment.ClickEvent click);

  @Nullable
  public InjectKeyFragment.ClickEvent getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentInjectKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInjectKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<FragmentInjectKeyBinding>inflateInternal(inflater, R.layout.fragment_inject_key, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInjectKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInjectKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned view.
    return ViewDataBinding.<FragmentInjectKeyBinding>inflateInternal(inflater, R.layout.fragment_inject_key, null, false, component);
  }

  public static FragmentInjectKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInjectKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to build, so the view must come from this layout.
    return (FragmentInjectKeyBinding)bind(component, view, R.layout.fragment_inject_key);
  }
}
