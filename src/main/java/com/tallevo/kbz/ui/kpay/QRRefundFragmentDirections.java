/*
 * Static factories for the two navigation actions that leave the QR refund screen, to the
 * transaction result screen and to the main graph; each carries only an action id.
 */
package com.tallevo.kbz.ui.kpay;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class QRRefundFragmentDirections {
  private QRRefundFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionQRRefundFragmentToTransactionResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_QRRefundFragment_to_transactionResultFragment);
  }

  @NonNull
  public static NavDirections actionQRRefundFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_QRRefundFragment_to_nav_main);
  }
}
