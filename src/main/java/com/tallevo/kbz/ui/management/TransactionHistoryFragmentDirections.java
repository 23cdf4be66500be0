/*
 * Builds the single argument-free navigation action from the history screen back to the main
 * navigation graph.
 */
package com.tallevo.kbz.ui.management;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class TransactionHistoryFragmentDirections {
  private TransactionHistoryFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHistoryFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_historyFragment_to_nav_main);
  }
}
