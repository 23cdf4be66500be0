/*
 * Static factories for the navigation actions that leave the processing screen; each wraps one
 * action id in an ActionOnlyNavDirections, which carries no arguments.
 */
package com.tallevo.kbz.ui.core_ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class ProcessingFragmentDirections {
  /**
   * A private constructor, so the class is used only through its static methods;
   * ProcessingFragment itself navigates by raw action ids through routeId instead.
   */
  private ProcessingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProcessingFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_processingFragment_to_nav_main);
  }

  @NonNull
  public static NavDirections actionProcessingFragmentToTransactionResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_processingFragment_to_transactionResultFragment);
  }

  @NonNull
  public static NavDirections actionProcessingFragmentToSuccessFragment() {
    return new ActionOnlyNavDirections(R.id.action_processingFragment_to_successFragment);
  }

  @NonNull
  public static NavDirections actionProcessingFragmentToErrorFragment() {
    return new ActionOnlyNavDirections(R.id.action_processingFragment_to_errorFragment);
  }

  @NonNull
  public static NavDirections actionProcessingFragmentToSignatureFragment() {
    return new ActionOnlyNavDirections(R.id.action_processingFragment_to_signatureFragment);
  }
}
