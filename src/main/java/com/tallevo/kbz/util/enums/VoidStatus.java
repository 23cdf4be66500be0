/*
 * Void outcomes: OK, already voided, or not found.
 */
package com.tallevo.kbz.util.enums;

public enum VoidStatus {
    OK, ALREADY_VOIDED, NOT_FOUND
}
