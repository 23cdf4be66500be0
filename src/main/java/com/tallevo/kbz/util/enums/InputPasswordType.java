/*
 * Distinguishes password input for settlement, system and setting use.
 */
package com.tallevo.kbz.util.enums;

public enum InputPasswordType {
    SETTLEMENT, SYSTEM, SETTING
}
