// Stand-in for the USB serial driver library (not served by Maven Central): a small CDC-ACM
// implementation over android.hardware.usb, written from what UsbSerialImpl and DeviceHelper call.
package com.synerio.android.usbserial.util;

public class HexDump {

    /** Four upper-case hex digits. */
    public static String toHexString(short value) {
        return String.format("%04X", value & 0xffff);
    }
}
