/*
 * Read-only Mastercard settings: the contact no-CVM limit as a string and the contact QPS switch,
 * which defaults to false.
 */
package com.dorvovan.oaf.apiv3.emv;

/**
 * Mastercard-specific transaction settings.
 */
public class MasterCardTransDataEntity {
    private String contactNoCvmLimit;
    private boolean supportContactQPS;

    public String getContactNoCvmLimit() {
        return contactNoCvmLimit;
    }

    public boolean isSupportContactQPS() {
        return supportContactQPS;
    }
}
