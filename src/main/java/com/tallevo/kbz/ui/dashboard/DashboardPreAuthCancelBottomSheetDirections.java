/*
 * Factory for the navigation actions that leave the pre-auth cancel sheet. There is one static
 * method per action id, each returning an argument-free ActionOnlyNavDirections, and the class
 * cannot be instantiated.
 */
package com.tallevo.kbz.ui.dashboard;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class DashboardPreAuthCancelBottomSheetDirections {
  private DashboardPreAuthCancelBottomSheetDirections() {
  }

  public static NavDirections actionDashboardPreAuthCancelBottomSheetToDashboardPreAuthBottomSheet(
      ) {
    return new ActionOnlyNavDirections(R.id.action_dashboardPreAuthCancelBottomSheet_to_dashboardPreAuthBottomSheet);
  }

  public static NavDirections actionDashboardPreAuthCancelBottomSheetToInputPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardPreAuthCancelBottomSheet_to_inputPasswordFragment);
  }
}
