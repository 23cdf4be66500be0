/*
 * Declares what a QR pay menu entry exposes: the icon view and the card view, plus the bindable
 * text and icon values that the subclass turns into view content.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_qr_pay_button, one button of the QR pay menu; btnItem is the tappable card.
 */
public abstract class ItemQrPayButtonBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.ImageView btnIcon;

  @NonNull
  public final androidx.cardview.widget.CardView btnItem;

  @Bindable
  protected String mText;

  /**
   * Because this is an int, it is 0 until setIcon is called.
   */
  @Bindable
  protected int mIcon;

  protected ItemQrPayButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnIcon, androidx.cardview.widget.CardView btnItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIcon = btnIcon;
    this.btnItem = btnItem;
  }

  public abstract void setText(@Nullable String text);

  public abstract void setIcon(int icon);
}
