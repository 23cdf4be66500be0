/*
 * Builds navigation directions for the four actions that leave the transaction result screen; each
 * factory wraps one action id and passes no arguments.
 */
package com.tallevo.kbz.ui.core_ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class TransactionResultFragmentDirections {
  /**
   * The private constructor leaves only the static factories.
   */
  private TransactionResultFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionTransactionResultFragmentToNavMain() {
    // Returns the same action the fragment stores in routeId to return to the main screen.
    return new ActionOnlyNavDirections(R.id.action_transactionResultFragment_to_nav_main);
  }

  @NonNull
  public static NavDirections actionTransactionResultFragmentToTransactionDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_transactionResultFragment_to_transactionDetailFragment);
  }

  @NonNull
  public static NavDirections actionTransactionResultFragmentToPrintReceiptFragment() {
    return new ActionOnlyNavDirections(R.id.action_transactionResultFragment_to_printReceiptFragment);
  }

  @NonNull
  public static NavDirections actionTransactionResultFragmentToReceiptFragment() {
    return new ActionOnlyNavDirections(R.id.action_transactionResultFragment_to_receiptFragment);
  }
}
