/*
 * Read-only Visa settings: the contact no-CVM limit string, the contact QPS switch and two payWave
 * restriction switches for cash and cashback; the booleans default to false.
 */
package com.dorvovan.oaf.apiv3.emv;

/**
 * Visa-specific transaction settings.
 */
public class VisaTransDataEntity {
    private String contactNoCvmLimit;
    private boolean supportContactQPS;
    private boolean paywaveCashPassProcessRestrict;
    private boolean paywaveCashBackPassProcessRestrict;

    public String getContactNoCvmLimit() {
        return contactNoCvmLimit;
    }

    public boolean isSupportContactQPS() {
        return supportContactQPS;
    }

    public boolean isPaywaveCashPassProcessRestrict() {
        return paywaveCashPassProcessRestrict;
    }

    public boolean isPaywaveCashBackPassProcessRestrict() {
        return paywaveCashBackPassProcessRestrict;
    }
}
