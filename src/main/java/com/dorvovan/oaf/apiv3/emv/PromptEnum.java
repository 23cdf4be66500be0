package com.dorvovan.oaf.apiv3.emv;

/**
 * Messages the kernel asks the application to show.
 */
public enum PromptEnum {
    APP_SELECTION_IS_NOT_ACCEPTED,
    OFFLINE_PIN_CORRECT,
    OFFLINE_PIN_INCORRECT,
    /**
     * Unlike OFFLINE_PIN_INCORRECT, this one means the cardholder may try again.
     */
    OFFLINE_PIN_INCORRECT_TRY_AGAIN
}
