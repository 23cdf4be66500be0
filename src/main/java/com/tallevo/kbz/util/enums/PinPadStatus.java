/*
 * Outcomes a PIN pad entry can report, from confirm and cancel to DUKPT errors.
 */
package com.tallevo.kbz.util.enums;

public enum PinPadStatus {
    ON_CONFIRM,
    ON_CANCEL,
    ON_EMPTY,
    ON_ERROR,
    ON_TIMEOUT,
    ON_NEXT_SCREEN,
    ON_CARD_REMOVED,
    ON_ERROR_DUKPT
}
