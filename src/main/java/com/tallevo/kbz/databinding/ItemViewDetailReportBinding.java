package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_view_detail_report. Row of the detail report and history lists.
 * The implementation shows the bound PayDetail.
 */
public abstract class ItemViewDetailReportBinding extends ViewDataBinding {

  /**
   * Set it only through setPayDetail, which also marks the row for rebinding. Assigning the field
   * directly leaves the views unchanged.
   */
  @Bindable
  protected com.evtevik.paylibs.model.PayDetail mPayDetail;

  /**
   * The implementation passes 0 for the local field count because the layout observes no fields.
   */
  protected ItemViewDetailReportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPayDetail(@Nullable com.evtevik.paylibs.model.PayDetail payDetail);
}
