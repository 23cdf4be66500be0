/*
 * Wraps the approval screen's two outgoing actions, confirmation and timeout, as argument-free
 * NavDirections. The approval fragment navigates with the same ids through routeId.
 */
package com.tallevo.kbz.ui.core_ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class InputApprovalFragmentDirections {
  private InputApprovalFragmentDirections() {
  }

  public static NavDirections actionInputApprovalFragmentToConfirmTransactionFragment() {
    return new ActionOnlyNavDirections(R.id.action_inputApprovalFragment_to_confirmTransactionFragment);
  }

  public static NavDirections actionInputApprovalFragmentToTimeoutFragment() {
    return new ActionOnlyNavDirections(R.id.action_inputApprovalFragment_to_timeoutFragment);
  }
}
