/*
 * Factory for the navigation actions that leave the transactions dashboard, including the ones to
 * the pre-auth sheet and the sign-on graph. Each static method wraps a single action id in an
 * argument-free ActionOnlyNavDirections. The fragment's handlers pass raw action ids to
 * safeRouteTo instead of calling these methods.
 */
package com.tallevo.kbz.ui.dashboard;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class DashboardTransFragmentDirections {
  private DashboardTransFragmentDirections() {
  }

  public static NavDirections actionDashboardTransFragmentToDashboardPreAuthBottomSheet() {
    return new ActionOnlyNavDirections(R.id.action_dashboardTransFragment_to_dashboardPreAuthBottomSheet);
  }

  public static NavDirections actionDashboardTransFragmentToInputPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardTransFragment_to_inputPasswordFragment);
  }

  public static NavDirections actionDashboardTransFragmentToNavSignOn() {
    return new ActionOnlyNavDirections(R.id.action_dashboardTransFragment_to_nav_sign_on);
  }

  public static NavDirections actionDashboardTransFragmentToInputAmountFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardTransFragment_to_inputAmountFragment);
  }

  public static NavDirections actionDashboardTransFragmentToManageFunctionFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardTransFragment_to_manageFunctionFragment);
  }
}
