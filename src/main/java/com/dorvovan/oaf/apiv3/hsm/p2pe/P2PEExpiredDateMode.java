package com.dorvovan.oaf.apiv3.hsm.p2pe;

/**
 * Whether the expiry date leaves the terminal in clear or enciphered.
 */
public enum P2PEExpiredDateMode {
    /**
     * This mirrors P2PECvvMode, but the types are not interchangeable.
     */
    PLAINTEXT_MODE,
    CIPHERTEXT_MODE
}
