/*
 * Supplies the argument-free navigation action from the disabled-terminal screen to the main
 * graph; the private constructor stops instantiation.
 */
package com.tallevo.kbz.ui.disabled;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class DisabledTerminalFragmentDirections {
  private DisabledTerminalFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDisabledTerminalFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_disabledTerminalFragment_to_nav_main);
  }
}
