/*
 * Provides NavDirections for the two actions that leave the refund detail screen: one to the main
 * graph and one to the password step. Neither action carries arguments.
 */
package com.tallevo.kbz.ui.qr_pay;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class QRRefundDetailFragmentDirections {
  private QRRefundDetailFragmentDirections() {
  }

  public static NavDirections actionQrRefundDetailToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_qrRefundDetail_to_nav_main);
  }

  public static NavDirections actionQrRefundDetailInputPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_qrRefundDetail_inputPasswordFragment);
  }
}
