/*
 * Two plain constants, UPDATE and CHECK, with no fields or behavior.
 */
package com.tallevo.kbz.config.data.model;

public enum TMSUpdate {
    UPDATE,
    CHECK
}
