/*
 * Operator and admin roles, plus FAIL as a non-role value.
 */
package com.tallevo.kbz.util.enums;

public enum UserType {
    OPERATOR, ADMIN, FAIL
}
