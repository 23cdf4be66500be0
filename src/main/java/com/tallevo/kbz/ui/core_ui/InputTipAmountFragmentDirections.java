/*
 * Static factory giving the single argument-free navigation action from the tip amount screen to
 * processing; the private constructor blocks instances.
 */
package com.tallevo.kbz.ui.core_ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class InputTipAmountFragmentDirections {
  private InputTipAmountFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionInputTipAmountFragmentToProcessingFragment() {
    return new ActionOnlyNavDirections(R.id.action_inputTipAmountFragment_to_processingFragment);
  }
}
