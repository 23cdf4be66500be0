package com.dorvovan.oaf.apiv3;

/**
 * Result of an application install or uninstall: 0 success, -1 failure.
 */
public interface OnAppOperatListener {
    /**
     * Compare result with 0 to detect success.
     */
    void onOperatResult(int result);
}
