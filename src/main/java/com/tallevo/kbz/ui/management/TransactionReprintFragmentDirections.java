/*
 * Builds the argument-free navigation actions that lead from the reprint list, one static method
 * per destination. Each wraps a fixed action id in an ActionOnlyNavDirections, and the private
 * constructor keeps the class from being instantiated.
 */
package com.tallevo.kbz.ui.management;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class TransactionReprintFragmentDirections {
  private TransactionReprintFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionTransactionHistoryFragmentToPrintReceiptFragment() {
    return new ActionOnlyNavDirections(R.id.action_transactionHistoryFragment_to_printReceiptFragment);
  }

  @NonNull
  public static NavDirections actionTransactionHistoryFragmentToConfirmTransactionFragment() {
    return new ActionOnlyNavDirections(R.id.action_transactionHistoryFragment_to_confirmTransactionFragment);
  }
}
