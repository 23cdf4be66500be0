/*
 * Static factory for the argument-free navigation action from the receipt screen to the main
 * graph, the id PrintReceiptFragment.routeId() returns.
 */
package com.tallevo.kbz.ui.core_ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class PrintReceiptFragmentDirections {
  private PrintReceiptFragmentDirections() {
  }

  public static NavDirections actionPrintReceiptFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_printReceiptFragment_to_nav_main);
  }
}
