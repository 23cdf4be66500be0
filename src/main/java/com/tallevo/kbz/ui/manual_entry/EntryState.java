/*
 * Marks a manual-entry field as taking keypad input, idle, or invalid.
 */
package com.tallevo.kbz.ui.manual_entry;

public enum EntryState {
    SELECTED,
    UNSELECTED,
    ERROR,
}
