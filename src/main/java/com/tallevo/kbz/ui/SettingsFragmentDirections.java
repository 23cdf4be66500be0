/*
 * Wraps each settings navigation action id in an argument-free NavDirections, so callers can
 * navigate by method instead of by raw id. The private constructor stops instances from being
 * made, leaving only the static factories.
 */
package com.tallevo.kbz.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class SettingsFragmentDirections {
  private SettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavSettingsToConfigSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_settings_to_configSettingsFragment);
  }

  @NonNull
  public static NavDirections actionNavSettingsToDeleteKeyFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_settings_to_deleteKeyFragment);
  }

  @NonNull
  public static NavDirections actionNavSettingsToHostConfigFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_settings_to_hostConfigFragment);
  }

  @NonNull
  public static NavDirections actionNavSettingsToInjectKeyFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_settings_to_injectKeyFragment);
  }
}
