/*
 * Static factories that each wrap one navigation action id from the RRN input screen in an
 * ActionOnlyNavDirections, which carries no arguments. A NavController can take the result to
 * reach processing, timeout, transaction result or the main graph.
 */
package com.tallevo.kbz.ui.core_ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class InputRRNFragmentDirections {
  /**
   * The private constructor blocks instances, so only the static methods are used.
   */
  private InputRRNFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionInputRRNFragmentToProcessingFragment() {
    return new ActionOnlyNavDirections(R.id.action_inputRRNFragment_to_processingFragment);
  }

  @NonNull
  public static NavDirections actionInputRRNFragmentToTimeoutFragment() {
    return new ActionOnlyNavDirections(R.id.action_inputRRNFragment_to_timeoutFragment);
  }

  @NonNull
  public static NavDirections actionInputRRNFragmentToTransactionResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_inputRRNFragment_to_transactionResultFragment);
  }

  @NonNull
  public static NavDirections actionInputRRNFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_inputRRNFragment_to_nav_main);
  }
}
