/*
 * Declares a card-entry option row's three bindable values, an Integer image, an Integer status
 * and a String name. The setters are abstract, leaving to a subclass how each value is stored and
 * shown.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_item_capture_card, a card-entry option with an icon, a name and a status.
 */
public abstract class LayoutItemCaptureCardBinding extends ViewDataBinding {

  @Bindable
  protected Integer mImage;

  @Bindable
  protected Integer mStatus;

  @Bindable
  protected String mName;

  protected LayoutItemCaptureCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImage(@Nullable Integer image);

  public abstract void setStatus(@Nullable Integer status);

  public abstract void setName(@Nullable String name);
}
