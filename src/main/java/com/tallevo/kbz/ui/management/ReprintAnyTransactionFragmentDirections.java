/*
 * Static factories for the navigation actions out of the reprint screen, each returning
 * argument-less ActionOnlyNavDirections for one action id. ReprintAnyTransactionFragment uses two
 * of these same ids, for the transaction result and confirm transaction screens, through routeId
 * and safeNavigateToRouteId instead of calling these methods.
 */
package com.tallevo.kbz.ui.management;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class ReprintAnyTransactionFragmentDirections {
  /**
   * The private constructor blocks instantiation because the class only holds static factories.
   */
  private ReprintAnyTransactionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionReprintAnyTransactionFragmentToPrintReceiptFragment() {
    return new ActionOnlyNavDirections(R.id.action_reprintAnyTransactionFragment_to_printReceiptFragment);
  }

  @NonNull
  public static NavDirections actionReprintAnyTransactionFragmentToConfirmTransactionFragment() {
    return new ActionOnlyNavDirections(R.id.action_reprintAnyTransactionFragment_to_confirmTransactionFragment);
  }

  @NonNull
  public static NavDirections actionReprintAnyTransactionFragmentToQRInquiryResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_reprintAnyTransactionFragment_to_QRInquiryResultFragment);
  }

  @NonNull
  public static NavDirections actionReprintAnyTransactionFragmentToTransactionResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_reprintAnyTransactionFragment_to_transactionResultFragment);
  }
}
