/*
 * Two-valued outcome of a card read: success or failure.
 */
package com.tallevo.kbz.util.enums;

public enum CardReadStatus {
    SUCCESS, FAIL
}
