/*
 * Basic device calls that each payment backend provides: beeping, serial number and firmware
 * version.
 */
package com.dorvidex.xpay.basic

interface XBasic {
    fun buzz()

    fun getSerial(): String

    fun getFirmwareVersion(): String
}
