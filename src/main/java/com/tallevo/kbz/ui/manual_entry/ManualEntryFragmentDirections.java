/*
 * Builds argument-free navigation directions from the manual entry screen to the timeout, PIN pad,
 * reference-number input and EMV transaction screens; each method wraps the matching action id in
 * ActionOnlyNavDirections.
 */
package com.tallevo.kbz.ui.manual_entry;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class ManualEntryFragmentDirections {
  /**
   * Private, so the class only serves its static methods.
   */
  private ManualEntryFragmentDirections() {
  }

  public static NavDirections actionManualEntryFragmentToTimeoutFragment() {
    return new ActionOnlyNavDirections(R.id.action_manualEntryFragment_to_timeoutFragment);
  }

  public static NavDirections actionManualEntryFragmentToPinPadFragment() {
    return new ActionOnlyNavDirections(R.id.action_manualEntryFragment_to_pinPadFragment);
  }

  public static NavDirections actionManualEntryFragmentToInputRRNFragment() {
    return new ActionOnlyNavDirections(R.id.action_manualEntryFragment_to_inputRRNFragment);
  }

  public static NavDirections actionManualEntryFragmentToEmvTransactionFragment() {
    return new ActionOnlyNavDirections(R.id.action_manualEntryFragment_to_emvTransactionFragment);
  }
}
