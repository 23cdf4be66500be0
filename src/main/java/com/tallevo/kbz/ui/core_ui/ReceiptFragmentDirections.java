/*
 * Single argument-free navigation action from the receipt screen back to the main screen, built as
 * an ActionOnlyNavDirections.
 */
package com.tallevo.kbz.ui.core_ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class ReceiptFragmentDirections {
  private ReceiptFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionReceiptFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_receiptFragment_to_nav_main);
  }
}
