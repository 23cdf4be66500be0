/*
 * Exposes one static factory per action leaving the amount screen, each an argument-free
 * ActionOnlyNavDirections around a fixed action id. The amount fragment navigates with the raw ids
 * through routeId instead.
 */
package com.tallevo.kbz.ui.core_ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class InputAmountFragmentDirections {
  /**
   * Private, so the class serves only as a holder of static factories.
   */
  private InputAmountFragmentDirections() {
  }

  public static NavDirections actionInputAmountFragmentToCardWaitingFragment() {
    return new ActionOnlyNavDirections(R.id.action_inputAmountFragment_to_cardWaitingFragment);
  }

  /**
   * This is separate from the QR connecting action that the MMQR route uses.
   */
  public static NavDirections actionInputAmountFragmentToQRTransactionFragment() {
    return new ActionOnlyNavDirections(R.id.action_inputAmountFragment_to_QRTransactionFragment);
  }

  public static NavDirections actionInputAmountFragmentToTimeoutFragment() {
    return new ActionOnlyNavDirections(R.id.action_inputAmountFragment_to_timeoutFragment);
  }

  public static NavDirections actionInputAmountFragmentToQRConnectingFragment() {
    return new ActionOnlyNavDirections(R.id.action_inputAmountFragment_to_QRConnectingFragment);
  }

  public static NavDirections actionInputAmountFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_inputAmountFragment_to_nav_main);
  }

  public static NavDirections actionInputAmountFragmentToPinPadFragment() {
    return new ActionOnlyNavDirections(R.id.action_inputAmountFragment_to_pinPadFragment);
  }
}
