/*
 * Holds the argument-free navigation action from the sign-on screen to the main screen; the
 * private constructor keeps the class a static holder.
 */
package com.tallevo.kbz.ui.sign_on;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class SignOnFragmentDirections {
    private SignOnFragmentDirections() {
    }

    public static NavDirections actionNavSignOnToNavMain() {
        return new ActionOnlyNavDirections(R.id.action_nav_sign_on_to_nav_main);
    }
}
