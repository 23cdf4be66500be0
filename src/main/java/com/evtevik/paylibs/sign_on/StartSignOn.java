/*
 * Single-method callback that starts a sign-on and reports its outcome to a SignOnListener.
 */
package com.evtevik.paylibs.sign_on;

@FunctionalInterface
public interface StartSignOn {

    void startSignOn(SignOnListener listener);
}
