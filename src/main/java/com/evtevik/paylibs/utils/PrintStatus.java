package com.evtevik.paylibs.utils;

/**
 * This is print status enum.
 * it's for POS print status
 */
public enum  PrintStatus {
        /**
         * Stages of printing a receipt, including states for the paper running out during the
         * first or second copy.
         */
        FIRST_PRINT,
        FIRST_PRINT_DONE,
        SECOND_PRINT,
        SECOND_PRINT_DONE,
        DONE_PRINT,
        NOT_PRINT,
        ALERT_CANCEL,
        EMPTY_PAPER_ROLL,
        EMPTY_PAPER_ROLL_FIRST,
        EMPTY_PAPER_ROLL_SECOND,
}
