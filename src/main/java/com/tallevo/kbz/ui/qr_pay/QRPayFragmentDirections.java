/*
 * Builds argument-free navigation directions for the three actions that leave the QR payment
 * screen; these are the same ids QRPayFragment stores in routeId.
 */
package com.tallevo.kbz.ui.qr_pay;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class QRPayFragmentDirections {
  private QRPayFragmentDirections() {
  }

  public static NavDirections actionQrFragmentToQrHistory() {
    return new ActionOnlyNavDirections(R.id.action_qrFragment_to_qrHistory);
  }

  public static NavDirections actionQrFragmentToQrRefundList() {
    return new ActionOnlyNavDirections(R.id.action_qrFragment_to_qr_refund_list);
  }

  public static NavDirections actionQrFragmentToInputAmountFragment() {
    return new ActionOnlyNavDirections(R.id.action_qrFragment_to_inputAmountFragment);
  }
}
