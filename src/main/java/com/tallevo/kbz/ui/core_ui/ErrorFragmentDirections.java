/*
 * Wraps the error screen's single action back to the main graph as an argument-free NavDirections
 * object.
 */
package com.tallevo.kbz.ui.core_ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class ErrorFragmentDirections {
  private ErrorFragmentDirections() {
  }

  public static NavDirections actionErrorFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_errorFragment_to_nav_main);
  }
}
