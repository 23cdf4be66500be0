/*
 * Holds the argument-free navigation action from the parameter-download screen to the main screen;
 * the private constructor keeps the class a static holder.
 */
package com.tallevo.kbz.ui.tms;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class TMSProcessFragmentDirections {
    private TMSProcessFragmentDirections() {
    }

    public static NavDirections actionTMSProcessFragmentToNavMain() {
        return new ActionOnlyNavDirections(R.id.action_TMSProcessFragment_to_nav_main);
    }
}
