/*
 * Static factories for the navigation actions that leave the password screen, one per destination.
 * Each factory wraps a single action id in ActionOnlyNavDirections, which carries no arguments.
 * The result can therefore be passed straight to a NavController's navigate call.
 */
package com.tallevo.kbz.ui.core_ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class InputPasswordFragmentDirections {
  /**
   * The constructor is private, so the class serves only as a holder of static factories.
   */
  private InputPasswordFragmentDirections() {
  }

  /**
   * This is the same action id that checkRoute stores for SETTING and that the onResume fallback
   * uses when no route can be found.
   */
  @NonNull
  public static NavDirections actionInputPasswordFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_inputPasswordFragment_to_nav_main);
  }

  @NonNull
  public static NavDirections actionInputPasswordFragmentToSettlementTransactionFragment() {
    return new ActionOnlyNavDirections(R.id.action_inputPasswordFragment_to_settlementTransactionFragment);
  }

  @NonNull
  public static NavDirections actionInputPasswordFragmentToCardWaitingFragment() {
    return new ActionOnlyNavDirections(R.id.action_inputPasswordFragment_to_cardWaitingFragment);
  }

  @NonNull
  public static NavDirections actionInputPasswordFragmentToInputAmountFragment() {
    return new ActionOnlyNavDirections(R.id.action_inputPasswordFragment_to_inputAmountFragment);
  }

  @NonNull
  public static NavDirections actionInputPasswordFragmentToSelectHostFragment() {
    return new ActionOnlyNavDirections(R.id.action_inputPasswordFragment_to_selectHostFragment);
  }

  /**
   * This matches the id the password fragment's timeout handler navigates with.
   */
  @NonNull
  public static NavDirections actionInputPasswordFragmentToTimeoutFragment() {
    return new ActionOnlyNavDirections(R.id.action_inputPasswordFragment_to_timeoutFragment);
  }

  @NonNull
  public static NavDirections actionInputPasswordFragmentToNavSettings() {
    return new ActionOnlyNavDirections(R.id.action_inputPasswordFragment_to_nav_settings);
  }

  /**
   * This is the target of the REFUND case in the fragment's checkRoute.
   */
  @NonNull
  public static NavDirections actionInputPasswordFragmentToSelectRefundFragment() {
    return new ActionOnlyNavDirections(R.id.action_inputPasswordFragment_to_selectRefundFragment);
  }

  @NonNull
  public static NavDirections actionInputPasswordFragmentToInputTraceFragment() {
    return new ActionOnlyNavDirections(R.id.action_inputPasswordFragment_to_inputTraceFragment);
  }

  @NonNull
  public static NavDirections actionInputPasswordFragmentToQrRefundList() {
    return new ActionOnlyNavDirections(R.id.action_inputPasswordFragment_to_qrRefundList);
  }

  @NonNull
  public static NavDirections actionInputPasswordFragmentToQRRefundProcessFragment() {
    return new ActionOnlyNavDirections(R.id.action_inputPasswordFragment_to_QRRefundProcessFragment);
  }
}
