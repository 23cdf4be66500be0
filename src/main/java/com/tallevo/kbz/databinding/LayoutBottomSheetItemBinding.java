/*
 * Declares a bottom-sheet entry's three bindable values, a String name, a View.OnClickListener and
 * a Boolean status, with abstract setters. In the implementation a null status unboxes to false
 * and disables the entry.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_bottom_sheet_item, one menu entry of the dashboard bottom sheets.
 */
public abstract class LayoutBottomSheetItemBinding extends ViewDataBinding {

  @Bindable
  protected String mName;

  @Bindable
  protected View.OnClickListener mClick;

  @Bindable
  protected Boolean mStatus;

  protected LayoutBottomSheetItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setName(@Nullable String name);

  public abstract void setClick(@Nullable View.OnClickListener click);

  public abstract void setStatus(@Nullable Boolean status);
}
