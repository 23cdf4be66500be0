/*
 * Declares a transaction row's two bindable variables: the PayDetail to show and the
 * ItemClickListener to call on a tap. The implementation below provides the abstract setters,
 * which store each value and mark it for the next rebind.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_view_trans, a transaction row that reports taps to an ItemClickListener.
 */
public abstract class ItemViewTransBinding extends ViewDataBinding {

  @Bindable
  protected com.evtevik.paylibs.model.PayDetail mPayDetail;

  @Bindable
  protected com.tallevo.kbz.ui.management.ItemClickListener mOnItemClick;

  protected ItemViewTransBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPayDetail(@Nullable com.evtevik.paylibs.model.PayDetail payDetail);

  public abstract void setOnItemClick(@Nullable com.tallevo.kbz.ui.management.ItemClickListener onItemClick);
}
