/*
 * Names verification-method events; END is declared last, taking the highest ordinal.
 */
package com.evtevik.baselib.emv;

public enum CvmEvent {
    CONFIRMATION_CODE,
    CONSUMER_DEVICE,
    CERTIFICATE,
    ECASH_PIN,
    NO_CVM,
    OFFLINE_PIN,
    ONLINE_PIN_AND_SIGN,
    ONLINE_PIN,
    SIGNATURE,
    VERIFY_OFFLINE_PIN,
    END
}
