/*
 * Static factories for the argument-free navigation actions out of the card-processing screen;
 * each returns an ActionOnlyNavDirections wrapping the matching action id, and five of these ids
 * are the ones ProcessingCardFragment assigns to routeId before navigating.
 */
package com.tallevo.kbz.ui.core_ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class ProcessingCardFragmentDirections {
  /**
   * A private constructor keeps this class a holder of static factories only.
   */
  private ProcessingCardFragmentDirections() {
  }

  public static NavDirections actionProcessingCardFragmentToPinPadFragment() {
    return new ActionOnlyNavDirections(R.id.action_processingCardFragment_to_pinPadFragment);
  }

  public static NavDirections actionProcessingCardFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_processingCardFragment_to_nav_main);
  }

  public static NavDirections actionProcessingCardFragmentToEmvTransactionFragment() {
    return new ActionOnlyNavDirections(R.id.action_processingCardFragment_to_emvTransactionFragment);
  }

  public static NavDirections actionProcessingCardFragmentToErrorFragment() {
    return new ActionOnlyNavDirections(R.id.action_processingCardFragment_to_errorFragment);
  }

  public static NavDirections actionProcessingCardFragmentToProcessingFragment() {
    return new ActionOnlyNavDirections(R.id.action_processingCardFragment_to_processingFragment);
  }

  /**
   * Matches the route taken when the amount flag is false, so amount entry follows the card read.
   */
  public static NavDirections actionProcessingCardFragmentToInputAmountFragment() {
    return new ActionOnlyNavDirections(R.id.action_processingCardFragment_to_inputAmountFragment);
  }
}
