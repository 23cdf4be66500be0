/*
 * Enum declared with no constants, so no value of this type can exist.
 */
package com.evtevik.paylibs.emv;

public enum TDOL {
    ;
}
