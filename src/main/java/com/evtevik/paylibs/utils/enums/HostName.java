/*
 * Host identifiers whose name field repeats each constant's own name.
 */
package com.evtevik.paylibs.utils.enums;

public enum HostName {

    BPC("BPC"),
    FINEXUS("FINEXUS");

    public final String name;

    HostName(String name) {
        this.name = name;
    }
}
