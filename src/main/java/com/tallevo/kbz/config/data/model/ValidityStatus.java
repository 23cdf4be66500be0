/*
 * Two-outcome result, SUCCESS or FAILURE, carried by TMSValidity.
 */
package com.tallevo.kbz.config.data.model;

public enum ValidityStatus {
    SUCCESS,
    FAILURE
}
