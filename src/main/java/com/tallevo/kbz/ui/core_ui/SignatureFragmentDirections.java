/*
 * Static factories for the two navigation actions that leave the signature screen, each wrapping
 * an action id with no arguments; the private constructor keeps the class from being instantiated.
 */
package com.tallevo.kbz.ui.core_ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class SignatureFragmentDirections {
  private SignatureFragmentDirections() {
  }

  public static NavDirections actionSignatureFragmentToTransactionResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_signatureFragment_to_transactionResultFragment);
  }

  public static NavDirections actionSignatureFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_signatureFragment_to_nav_main);
  }
}
