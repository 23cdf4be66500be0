/*
 * Static factories that wrap each action id leaving the pin pad screen in an
 * ActionOnlyNavDirections, so callers get navigation directions that carry no arguments.
 */
package com.tallevo.kbz.ui.pinpad;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class PinPadFragmentDirections {
  /**
   * Private so the class is only used through its static methods.
   */
  private PinPadFragmentDirections() {
  }

  public static NavDirections actionPinPadFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_pinPadFragment_to_nav_main);
  }

  public static NavDirections actionPinPadFragmentToProcessingFragment() {
    return new ActionOnlyNavDirections(R.id.action_pinPadFragment_to_processingFragment);
  }

  public static NavDirections actionPinPadFragmentToTimeoutFragment() {
    return new ActionOnlyNavDirections(R.id.action_pinPadFragment_to_timeoutFragment);
  }

  public static NavDirections actionPinPadFragmentToInputRRNFragment() {
    return new ActionOnlyNavDirections(R.id.action_pinPadFragment_to_inputRRNFragment);
  }
}
