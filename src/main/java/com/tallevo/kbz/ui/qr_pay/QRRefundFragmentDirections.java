/*
 * Provides the argument-free NavDirections that move from the refund list to the refund detail
 * screen.
 */
package com.tallevo.kbz.ui.qr_pay;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class QRRefundFragmentDirections {
  private QRRefundFragmentDirections() {
  }

  public static NavDirections actionQrRefundListToQrRefundDetail() {
    return new ActionOnlyNavDirections(R.id.action_qrRefundList_to_qrRefundDetail);
  }
}
