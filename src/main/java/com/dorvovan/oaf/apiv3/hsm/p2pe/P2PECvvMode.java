package com.dorvovan.oaf.apiv3.hsm.p2pe;

/**
 * Whether the CVV leaves the terminal in clear or enciphered.
 */
public enum P2PECvvMode {
    /**
     * This has the same constants as P2PEExpiredDateMode, but the two are separate types.
     */
    PLAINTEXT_MODE,
    CIPHERTEXT_MODE
}
