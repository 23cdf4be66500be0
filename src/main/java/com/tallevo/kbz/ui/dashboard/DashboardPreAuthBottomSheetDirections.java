/*
 * Factory for the navigation actions that leave the pre-auth sheet. Each method wraps one action
 * id in an argument-free ActionOnlyNavDirections that a NavController can follow, and the private
 * constructor stops instances from being created. The sheet's own handlers navigate with raw
 * action ids through safeRouteTo, not through these methods.
 */
package com.tallevo.kbz.ui.dashboard;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class DashboardPreAuthBottomSheetDirections {
  private DashboardPreAuthBottomSheetDirections() {
  }

  public static NavDirections actionDashboardPreAuthBottomSheetToDashboardPreAuthCancelBottomSheet(
      ) {
    return new ActionOnlyNavDirections(R.id.action_dashboardPreAuthBottomSheet_to_dashboardPreAuthCancelBottomSheet);
  }

  public static NavDirections actionDashboardPreAuthBottomSheetToDashboardTransFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardPreAuthBottomSheet_to_dashboardTransFragment);
  }

  public static NavDirections actionDashboardPreAuthBottomSheetToInputAmountFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardPreAuthBottomSheet_to_inputAmountFragment);
  }

  public static NavDirections actionDashboardPreAuthBottomSheetToInputPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardPreAuthBottomSheet_to_inputPasswordFragment);
  }
}
