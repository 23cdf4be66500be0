/*
 * Navigation directions for the QR connecting screen: each method wraps one action id, to the QR
 * transaction screen or to the main graph, in an argument-less ActionOnlyNavDirections.
 */
package com.tallevo.kbz.ui.kpay;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class QRConnectingFragmentDirections {
  private QRConnectingFragmentDirections() {
  }

  public static NavDirections actionQRConnectingFragmentToQRTransactionFragment() {
    return new ActionOnlyNavDirections(R.id.action_QRConnectingFragment_to_QRTransactionFragment);
  }

  public static NavDirections actionQRConnectingFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_QRConnectingFragment_to_nav_main);
  }
}
