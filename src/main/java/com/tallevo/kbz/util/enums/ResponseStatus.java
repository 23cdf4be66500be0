/*
 * Request states: connecting, then success, error or network failure.
 */
package com.tallevo.kbz.util.enums;

public enum ResponseStatus {
    CONNECTING, ON_SUCCESS, ON_ERROR, ON_NETWORK_FAILURE
}
