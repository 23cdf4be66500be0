/*
 * Supplies the navigation action from the detail report screen to the main navigation graph, as
 * NavDirections with no arguments.
 */
package com.tallevo.kbz.ui.management;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class DetailReportFragmentDirections {
  private DetailReportFragmentDirections() {
  }

  public static NavDirections actionDetailReportFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_detailReportFragment_to_nav_main);
  }
}
