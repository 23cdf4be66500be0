/*
 * Abstract binding for R.layout.emv_card_read_template with the same view names as the card
 * template, but an AppCompatImageView image and a bindable EmvReadCardViewModel slot named emv. A
 * subclass supplies setEmv. The static inflate and bind overloads either build the tree or wrap an
 * existing view, passing DataBindingUtil's default component when none is given, and all end in
 * ViewDataBinding with this layout id.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.EmvReadCardViewModel;

public abstract class EmvCardReadTemplateBinding extends ViewDataBinding {

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView txtPan;

  /**
   * Assigned only via the subclass's setEmv and returned unchanged by getEmv; null until set.
   */
  @Bindable
  protected EmvReadCardViewModel mEmv;

  /**
   * Views arrive already cast to their types; this constructor only stores them in the public
   * final fields.
   */
  protected EmvCardReadTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineHorizontal, AppCompatImageView imageView2, TextView textView8,
      TextView txtPan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineHorizontal = guidelineHorizontal;
    this.imageView2 = imageView2;
    this.textView8 = textView8;
    this.txtPan = txtPan;
  }

  public abstract void setEmv(@Nullable EmvReadCardViewModel emv);

  @Nullable
  public EmvReadCardViewModel getEmv() {
    return mEmv;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the tree comes back detached.
   */
  @NonNull
  public static EmvCardReadTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmvCardReadTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmvCardReadTemplateBinding>inflateInternal(inflater, R.layout.emv_card_read_template, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, through the deprecated overload with the default
   * component.
   */
  @NonNull
  public static EmvCardReadTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmvCardReadTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmvCardReadTemplateBinding>inflateInternal(inflater, R.layout.emv_card_read_template, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static EmvCardReadTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmvCardReadTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmvCardReadTemplateBinding)bind(component, view, R.layout.emv_card_read_template);
  }
}
