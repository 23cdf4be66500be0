/*
 * Builds the navigation directions for leaving the management function screen, with one static
 * factory per destination. Each factory wraps a fixed action id from the generated resource class
 * in an ActionOnlyNavDirections, so no arguments travel with the navigation. A caller hands the
 * returned object to a NavController, and the action id has to exist for the current destination
 * in the navigation graph, or the NavController rejects it at runtime.
 */
package com.tallevo.kbz.ui.management;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class ManagementFunctionFragmentDirections {
  /**
   * The private constructor stops instantiation, since the class only serves as a holder for its
   * static factories.
   */
  private ManagementFunctionFragmentDirections() {
  }

  /**
   * Every factory returns a new object on each call, and the only thing that differs between them
   * is the action id.
   */
  @NonNull
  public static NavDirections actionManagementFunctionFragmentToSelectHostFragment() {
    return new ActionOnlyNavDirections(R.id.action_managementFunctionFragment_to_selectHostFragment);
  }

  @NonNull
  public static NavDirections actionManagementFunctionFragmentToSettlementTransactionFragment() {
    return new ActionOnlyNavDirections(R.id.action_managementFunctionFragment_to_settlementTransactionFragment);
  }

  @NonNull
  public static NavDirections actionManagementFunctionFragmentToInputTraceFragment() {
    return new ActionOnlyNavDirections(R.id.action_managementFunctionFragment_to_inputTraceFragment);
  }

  @NonNull
  public static NavDirections actionManagementFunctionFragmentToConfirmTransactionFragment() {
    return new ActionOnlyNavDirections(R.id.action_managementFunctionFragment_to_confirmTransactionFragment);
  }

  @NonNull
  public static NavDirections actionManagementFunctionFragmentToTransactionNotFoundFragment() {
    return new ActionOnlyNavDirections(R.id.action_managementFunctionFragment_to_transactionNotFoundFragment);
  }

  @NonNull
  public static NavDirections actionManagementFunctionFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_managementFunctionFragment_to_nav_main);
  }

  @NonNull
  public static NavDirections actionManagementFunctionFragmentToReprintAnyTransactionFragment() {
    return new ActionOnlyNavDirections(R.id.action_managementFunctionFragment_to_reprintAnyTransactionFragment);
  }

  @NonNull
  public static NavDirections actionManagementFunctionFragmentToDetailReportFragment() {
    return new ActionOnlyNavDirections(R.id.action_managementFunctionFragment_to_detailReportFragment);
  }

  @NonNull
  public static NavDirections actionManagementFunctionFragmentToTransactionSummaryFragment() {
    return new ActionOnlyNavDirections(R.id.action_managementFunctionFragment_to_transactionSummaryFragment);
  }
}
