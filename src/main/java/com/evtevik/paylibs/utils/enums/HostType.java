/*
 * Three host categories with no fields beyond the enum constant itself.
 */
package com.evtevik.paylibs.utils.enums;

public enum HostType {

    VISA_MASTER,
    MPU,
    QR
}
