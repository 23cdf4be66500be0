/*
 * Provides a single factory that wraps the action from the reprint screen to the main graph as
 * argument-free NavDirections; the private constructor blocks instances.
 */
package com.tallevo.kbz.ui.management;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class ReprintReceiptFragmentDirections {
  private ReprintReceiptFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionReprintReceiptFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_reprintReceiptFragment_to_nav_main);
  }
}
