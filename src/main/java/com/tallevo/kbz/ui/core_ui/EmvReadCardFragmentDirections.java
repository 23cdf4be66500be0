/*
 * Builds the NavDirections for the two actions that leave the card-read screen, one to main and
 * one to RRN input; neither action takes arguments.
 */
package com.tallevo.kbz.ui.core_ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class EmvReadCardFragmentDirections {
  private EmvReadCardFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEmvReadCardFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_emvReadCardFragment_to_nav_main);
  }

  @NonNull
  public static NavDirections actionEmvReadCardFragmentToInputRRNFragment() {
    return new ActionOnlyNavDirections(R.id.action_emvReadCardFragment_to_inputRRNFragment);
  }
}
