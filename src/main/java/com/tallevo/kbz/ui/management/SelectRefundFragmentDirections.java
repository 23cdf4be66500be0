/*
 * Builds the navigation actions that lead out of the refund-selection screen, one static method
 * per destination. Each wraps a fixed action id in an ActionOnlyNavDirections, which carries no
 * arguments, and the private constructor keeps the class from being instantiated.
 */
package com.tallevo.kbz.ui.management;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class SelectRefundFragmentDirections {
  private SelectRefundFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSelectRefundFragmentToQRRefundFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectRefundFragment_to_QRRefundFragment);
  }

  @NonNull
  public static NavDirections actionSelectRefundFragmentToInputAmountFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectRefundFragment_to_inputAmountFragment);
  }
}
