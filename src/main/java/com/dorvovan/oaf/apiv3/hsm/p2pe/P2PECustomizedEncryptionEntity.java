/*
 * One customised P2PE encryption request: data encryption rule bytes plus the padding mode and the
 * single padding character to apply.
 */
package com.dorvovan.oaf.apiv3.hsm.p2pe;

/**
 * A customised P2PE encryption request.
 */
public class P2PECustomizedEncryptionEntity {
    private byte[] dataEncryptionRules;
    /**
     * Typed as Enum<?>, so any enum constant fits and the compiler does not restrict which padding
     * mode enum is supplied.
     */
    private Enum<?> encryptPaddingModeEnum;
    private byte encryptPaddingCharacter;

    public byte[] getDataEncryptionRules() {
        return dataEncryptionRules;
    }

    public Enum<?> getEncryptPaddingModeEnum() {
        return encryptPaddingModeEnum;
    }

    public byte getEncryptPaddingCharacter() {
        return encryptPaddingCharacter;
    }
}
