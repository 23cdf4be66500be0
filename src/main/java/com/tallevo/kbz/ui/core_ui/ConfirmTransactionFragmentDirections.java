/*
 * Static factories for the navigation actions that leave the confirm-transaction screen. Each
 * returns an ActionOnlyNavDirections that wraps one action id with no arguments, and the private
 * constructor allows only static access.
 */
package com.tallevo.kbz.ui.core_ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class ConfirmTransactionFragmentDirections {
  private ConfirmTransactionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionConfirmTransactionFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_confirmTransactionFragment_to_nav_main);
  }

  @NonNull
  public static NavDirections actionConfirmTransactionFragmentToInputTipAmountFragment() {
    return new ActionOnlyNavDirections(R.id.action_confirmTransactionFragment_to_inputTipAmountFragment);
  }

  @NonNull
  public static NavDirections actionConfirmTransactionFragmentToProcessingFragment() {
    return new ActionOnlyNavDirections(R.id.action_confirmTransactionFragment_to_processingFragment);
  }

  @NonNull
  public static NavDirections actionConfirmTransactionFragmentToTimeoutFragment() {
    return new ActionOnlyNavDirections(R.id.action_confirmTransactionFragment_to_timeoutFragment);
  }
}
