/*
 * Provides static factories, one for each navigation action that leaves the host selection screen.
 * Each factory wraps the action's resource id in an ActionOnlyNavDirections, which carries no
 * arguments, so the destination receives an empty bundle. The private constructor keeps the class
 * from being instantiated. The action ids used here are the same ones SelectHostFragment writes
 * into its routeId field, so a change to an action in the navigation graph affects both.
 */
package com.tallevo.kbz.ui.management;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class SelectHostFragmentDirections {
  private SelectHostFragmentDirections() {
  }

  /**
   * Like every factory here, it carries no arguments; the destination must get any data it needs
   * through shared view models.
   */
  @NonNull
  public static NavDirections actionSelectHostFragmentToTransactionHistoryFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectHostFragment_to_transactionHistoryFragment);
  }

  @NonNull
  public static NavDirections actionSelectHostFragmentToTransactionResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectHostFragment_to_transactionResultFragment);
  }

  @NonNull
  public static NavDirections actionSelectHostFragmentToInputTraceFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectHostFragment_to_inputTraceFragment);
  }

  /**
   * This is the same action that the fragment's timeout callback uses.
   */
  @NonNull
  public static NavDirections actionSelectHostFragmentToTimeoutFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectHostFragment_to_timeoutFragment);
  }

  @NonNull
  public static NavDirections actionSelectHostFragmentToTransactionSummaryFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectHostFragment_to_transactionSummaryFragment);
  }

  @NonNull
  public static NavDirections actionSelectHostFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_selectHostFragment_to_nav_main);
  }

  @NonNull
  public static NavDirections actionSelectHostFragmentToHistoryFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectHostFragment_to_historyFragment);
  }

  @NonNull
  public static NavDirections actionSelectHostFragmentToReprintAnyTransactionFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectHostFragment_to_reprintAnyTransactionFragment);
  }

  @NonNull
  public static NavDirections actionSelectHostFragmentToSettlementTransactionFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectHostFragment_to_settlementTransactionFragment);
  }

  /**
   * This action carries no message; the fragment writes the error text into the shared view model
   * before it navigates.
   */
  @NonNull
  public static NavDirections actionSelectHostFragmentToErrorFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectHostFragment_to_errorFragment);
  }

  @NonNull
  public static NavDirections actionSelectHostFragmentToDetailReportFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectHostFragment_to_detailReportFragment);
  }

  @NonNull
  public static NavDirections actionSelectHostFragmentToCardWaitingFragment() {
    return new ActionOnlyNavDirections(R.id.action_selectHostFragment_to_cardWaitingFragment);
  }
}
