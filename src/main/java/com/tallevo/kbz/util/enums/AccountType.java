/*
 * Names three account types: smart, saving and current.
 */
package com.tallevo.kbz.util.enums;

public enum AccountType {
    SMART, SAVING, CURRENT
}
