/*
 * Static factories that wrap each navigation action id from the trace number screen in an
 * argument-free ActionOnlyNavDirections. They reach card waiting, transaction confirm, timeout or
 * the main graph.
 */
package com.tallevo.kbz.ui.core_ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class InputTraceNoFragmentDirections {
  /**
   * No instances are made; the class exists only for its static methods.
   */
  private InputTraceNoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionInputTraceFragmentToCardWaitingFragment() {
    return new ActionOnlyNavDirections(R.id.action_inputTraceFragment_to_cardWaitingFragment);
  }

  @NonNull
  public static NavDirections actionInputTraceFragmentToConfirmTransactionFragment() {
    return new ActionOnlyNavDirections(R.id.action_inputTraceFragment_to_confirmTransactionFragment);
  }

  @NonNull
  public static NavDirections actionInputTraceFragmentToTimeoutFragment() {
    return new ActionOnlyNavDirections(R.id.action_inputTraceFragment_to_timeoutFragment);
  }

  @NonNull
  public static NavDirections actionInputTraceFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_inputTraceFragment_to_nav_main);
  }
}
