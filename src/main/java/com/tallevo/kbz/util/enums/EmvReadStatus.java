/*
 * EMV read outcome, with an application-selection state besides success and failure.
 */
package com.tallevo.kbz.util.enums;

public enum EmvReadStatus {
    SELECT_APP, SUCCESS, FAIL
}
