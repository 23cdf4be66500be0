/*
 * Abstract binding for R.layout.card_template: it exposes a guideline, an image view, two text
 * views including txtPan, and a bindable CardReadViewModel slot named vm, whose setter a subclass
 * supplies. The inflate and bind overloads either create the view tree or wrap an existing one.
 * They pass DataBindingUtil's default component when none is given, and all reach ViewDataBinding
 * with this layout id.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.CardReadViewModel;

public abstract class CardTemplateBinding extends ViewDataBinding {

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView txtPan;

  /**
   * Held here but assigned only by setVm in the subclass; getVm returns it as is, and it is null
   * until set.
   */
  @Bindable
  protected CardReadViewModel mVm;

  /**
   * The concrete subclass passes a local field count of one, for the observed card data, and the
   * mapped views in this order.
   */
  protected CardTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineHorizontal, ImageView imageView2, TextView textView8, TextView txtPan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineHorizontal = guidelineHorizontal;
    this.imageView2 = imageView2;
    this.textView8 = textView8;
    this.txtPan = txtPan;
  }

  public abstract void setVm(@Nullable CardReadViewModel vm);

  @Nullable
  public CardReadViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the tree is returned detached.
   */
  @NonNull
  public static CardTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardTemplateBinding>inflateInternal(inflater, R.layout.card_template, root, attachToRoot, component);
  }

  @NonNull
  public static CardTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardTemplateBinding>inflateInternal(inflater, R.layout.card_template, null, false, component);
  }

  /**
   * Wraps an already inflated card_template view rather than building a new one.
   */
  public static CardTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardTemplateBinding)bind(component, view, R.layout.card_template);
  }
}
