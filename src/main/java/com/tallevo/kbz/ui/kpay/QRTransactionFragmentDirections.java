/*
 * Static factories for the three navigation actions that leave the QR transaction screen: to the
 * processing screen, the transaction result screen and the main graph. Each wraps only an action
 * id, so no arguments travel with it, and the private constructor blocks instantiation.
 */
package com.tallevo.kbz.ui.kpay;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class QRTransactionFragmentDirections {
  private QRTransactionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionQRTransactionFragmentToProcessingFragment() {
    return new ActionOnlyNavDirections(R.id.action_QRTransactionFragment_to_processingFragment);
  }

  @NonNull
  public static NavDirections actionQRTransactionFragmentToTransactionResultFragment() {
    return new ActionOnlyNavDirections(R.id.action_QRTransactionFragment_to_transactionResultFragment);
  }

  @NonNull
  public static NavDirections actionQRTransactionFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_QRTransactionFragment_to_nav_main);
  }
}
