/*
 * Supplies the two argument-free navigation actions that leave the QR refund process screen, one
 * to the transaction result and one to the main graph.
 */
package com.tallevo.kbz.ui.qr_pay;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class QRRefundProcessFragmentDirections {
  private QRRefundProcessFragmentDirections() {
  }

  public static NavDirections actionQRRefundProcessFragmentToTransactionResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_QRRefundProcessFragment_to_transactionResultFragment);
  }

  public static NavDirections actionQRRefundProcessFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_QRRefundProcessFragment_to_nav_main);
  }
}
