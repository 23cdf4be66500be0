/*
 * Static factory for the single action from the timeout screen to nav_main; the private
 * constructor blocks instances.
 */
package com.tallevo.kbz.ui.core_ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class TimeoutFragmentDirections {
  private TimeoutFragmentDirections() {
  }

  public static NavDirections actionTimeoutFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_timeoutFragment_to_nav_main);
  }
}
