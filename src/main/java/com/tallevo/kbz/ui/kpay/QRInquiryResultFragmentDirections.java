/*
 * Navigation directions for the QR inquiry result screen, each method wrapping one action id, to
 * the main graph or the print receipt screen, in an argument-less ActionOnlyNavDirections.
 */
package com.tallevo.kbz.ui.kpay;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class QRInquiryResultFragmentDirections {
  private QRInquiryResultFragmentDirections() {
  }

  public static NavDirections actionQRInquiryResultFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_QRInquiryResultFragment_to_nav_main);
  }

  public static NavDirections actionQRInquiryResultFragmentToPrintReceiptFragment() {
    return new ActionOnlyNavDirections(R.id.action_QRInquiryResultFragment_to_printReceiptFragment);
  }
}
