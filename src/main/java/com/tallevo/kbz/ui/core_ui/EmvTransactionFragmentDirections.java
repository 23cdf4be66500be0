/*
 * Gives the EMV transaction screen one factory method per outgoing navigation action. Each method
 * wraps a fixed action resource id in an ActionOnlyNavDirections that carries no arguments. A
 * NavController accepts the result only if the current destination defines that action.
 */
package com.tallevo.kbz.ui.core_ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class EmvTransactionFragmentDirections {
  /**
   * The private constructor keeps this holder of static factories from being instantiated.
   */
  private EmvTransactionFragmentDirections() {
  }

  /**
   * Leaves the transaction flow and returns to the main navigation graph.
   */
  public static NavDirections actionEmvTransactionFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_emvTransactionFragment_to_nav_main);
  }

  public static NavDirections actionEmvTransactionFragmentToTransactionResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_emvTransactionFragment_to_transactionResultFragment);
  }

  public static NavDirections actionEmvTransactionFragmentToCardWaitingFragment() {
    return new ActionOnlyNavDirections(R.id.action_emvTransactionFragment_to_cardWaitingFragment);
  }

  public static NavDirections actionEmvTransactionFragmentToErrorFragment() {
    return new ActionOnlyNavDirections(R.id.action_emvTransactionFragment_to_errorFragment);
  }

  public static NavDirections actionEmvTransactionFragmentToProcessingFragment() {
    return new ActionOnlyNavDirections(R.id.action_emvTransactionFragment_to_processingFragment);
  }

  public static NavDirections actionEmvTransactionFragmentToInputRRNFragment() {
    return new ActionOnlyNavDirections(R.id.action_emvTransactionFragment_to_inputRRNFragment);
  }

  public static NavDirections actionEmvTransactionFragmentToPinPadFragment() {
    return new ActionOnlyNavDirections(R.id.action_emvTransactionFragment_to_pinPadFragment);
  }
}
