/*
 * Settlement kinds: a normal settlement or a cut-over one.
 */
package com.tallevo.kbz.util.enums;

public enum SettlementType {
    NORMAL, CUT_OVER
}
