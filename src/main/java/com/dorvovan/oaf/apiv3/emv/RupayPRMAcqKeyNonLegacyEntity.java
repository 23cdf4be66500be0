/*
 * Read-only non-legacy acquirer PRM key with its own one-byte index and single check value, so
 * several can sit in a service configuration's list.
 */
package com.dorvovan.oaf.apiv3.emv;

/**
 * RuPay non-legacy acquirer PRM key.
 */
public class RupayPRMAcqKeyNonLegacyEntity {
    private byte keyIndex;
    private byte[] PRMacqKey;
    private byte[] PRMacqKCV;

    public byte getKeyIndex() {
        return keyIndex;
    }

    public byte[] getPRMacqKey() {
        return PRMacqKey;
    }

    public byte[] getPRMacqKCV() {
        return PRMacqKCV;
    }
}
