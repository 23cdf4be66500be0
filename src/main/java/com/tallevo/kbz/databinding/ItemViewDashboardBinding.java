/*
 * Abstract base for the dashboard tile binding, holding the icon and title views and the Features
 * value that the subclass binds.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_view_dashboard, one feature tile of the home screen.
 */
public abstract class ItemViewDashboardBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView itemIcon;

  @NonNull
  public final android.widget.TextView itemTitle;

  @Bindable
  protected com.tallevo.kbz.config.data.model.Features mItem;

  /**
   * The icon and title arrive already found by the subclass's mapBindings call, at indices 1 and
   * 2.
   */
  protected ItemViewDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView itemIcon, android.widget.TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
  }

  public abstract void setItem(@Nullable com.tallevo.kbz.config.data.model.Features item);
}
