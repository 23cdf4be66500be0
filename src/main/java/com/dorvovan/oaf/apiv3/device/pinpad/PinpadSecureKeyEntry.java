package com.dorvovan.oaf.apiv3.device.pinpad;

/**
 * Secure key entry on the pinpad: keys typed in as components by key managers who first prove
 * themselves with their passwords.
 */
public interface PinpadSecureKeyEntry {

    /**
     * Key algorithm of the key being entered.
     */
    enum SecureEntryKeyTypeEnum {
        SECURE_ENTRY_KEY_TYPE_ENUM_DES,
        SECURE_ENTRY_KEY_TYPE_ENUM_AES
    }

    /**
     * What the keypad takes next.
     */
    enum SecureKeyEntryModeEnum {
        /**
         * Password entry is the only mode declared, so the keypad can only be put into the manager
         * password step.
         */
        ENTRY_MODE_ENUM_PASSWORD
    }

    /**
     * Manager password step; the ordinal is the pinpad's step number (verify, first entry and
     * second entry of a new password, for managers A, B and C).
     */
    enum ManagerPwdInputMode {
        /**
         * Order matters, because the ordinal is sent as the step number. Inserting or reordering
         * values changes what the pinpad is told. Manager A uses steps 0 to 2, B uses 3 to 5 and C
         * uses 6 to 8.
         */
        MODE_INPUT_VERIFY_PWD_A,
        MODE_INPUT_PWD_A_FIRST,
        MODE_INPUT_PWD_A_SECOND,
        MODE_INPUT_VERIFY_PWD_B,
        MODE_INPUT_PWD_B_FIRST,
        MODE_INPUT_PWD_B_SECOND,
        MODE_INPUT_VERIFY_PWD_C,
        MODE_INPUT_PWD_C_FIRST,
        MODE_INPUT_PWD_C_SECOND
    }
}
