/*
 * Read-only bytes of one legacy RuPay acquirer PRM key, with two check values, permanent and
 * temporary; each array is returned by reference, not copied.
 */
package com.dorvovan.oaf.apiv3.emv;

/**
 * RuPay legacy acquirer PRM key.
 */
public class RupayPRMAcqKeyLegacyEntity {
    private byte[] PRMacqKey;
    private byte[] PRMacqKCVPermanent;
    private byte[] PRMacqKCVTemporary;

    public byte[] getPRMacqKey() {
        return PRMacqKey;
    }

    public byte[] getPRMacqKCVPermanent() {
        return PRMacqKCVPermanent;
    }

    public byte[] getPRMacqKCVTemporary() {
        return PRMacqKCVTemporary;
    }
}
