/*
 * Holds a single flag with a getter and no setter, so a new instance reads false.
 */
package com.dorvovan.oaf.apiv3.emv;

/**
 * Amex-specific transaction settings.
 */
public class AmexTransDataEntity {
    private boolean expressPaySeePhoneTapCardAgain;

    public boolean isExpressPaySeePhoneTapCardAgain() {
        return expressPaySeePhoneTapCardAgain;
    }
}
