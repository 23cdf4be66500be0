/*
 * Static factory for the single action from the success screen to nav_main; the class cannot be
 * instantiated.
 */
package com.tallevo.kbz.ui.core_ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class SuccessFragmentDirections {
  private SuccessFragmentDirections() {
  }

  public static NavDirections actionSuccessFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_successFragment_to_nav_main);
  }
}
