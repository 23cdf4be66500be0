/*
 * Static factories for the navigation actions that leave the card-waiting screen. Each returns an
 * ActionOnlyNavDirections that wraps one action id and carries no arguments, so the destination
 * receives no bundle from these directions.
 */
package com.tallevo.kbz.ui.core_ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class CardWaitingFragmentDirections {
  /**
   * The private constructor allows only static access.
   */
  private CardWaitingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCardWaitingFragmentToManualEntryFragment() {
    return new ActionOnlyNavDirections(R.id.action_cardWaitingFragment_to_manualEntryFragment);
  }

  @NonNull
  public static NavDirections actionCardWaitingFragmentToTimeoutFragment() {
    return new ActionOnlyNavDirections(R.id.action_cardWaitingFragment_to_timeoutFragment);
  }

  @NonNull
  public static NavDirections actionCardWaitingFragmentToProcessingCardFragment() {
    return new ActionOnlyNavDirections(R.id.action_cardWaitingFragment_to_processingCardFragment);
  }

  @NonNull
  public static NavDirections actionCardWaitingFragmentToNavMain() {
    return new ActionOnlyNavDirections(R.id.action_cardWaitingFragment_to_nav_main);
  }

  @NonNull
  public static NavDirections actionCardWaitingFragmentToPinPadFragment() {
    return new ActionOnlyNavDirections(R.id.action_cardWaitingFragment_to_pinPadFragment);
  }
}
