// Stand-in for the USB serial driver library (not served by Maven Central): a small CDC-ACM
// implementation over android.hardware.usb, written from what UsbSerialImpl and DeviceHelper call.
package com.synerio.android.usbserial.driver;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;
import java.util.List;

/** Finds the attached USB devices that a driver can serve. */
public class UsbSerialProber {

    private final ProbeTable mProbeTable;

    public UsbSerialProber(ProbeTable probeTable) {
        mProbeTable = probeTable;
    }

    /** A prober that serves every device with a CDC-ACM data interface. */
    public static UsbSerialProber getDefaultProber() {
        return new UsbSerialProber(null);
    }

    public List<UsbSerialDriver> findAllDrivers(UsbManager usbManager) {
        List<UsbSerialDriver> result = new ArrayList<>();
        if (usbManager == null || usbManager.getDeviceList() == null) {
            return result;
        }
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            UsbSerialDriver driver = probeDevice(device);
            if (driver != null) {
                result.add(driver);
            }
        }
        return result;
    }

    private UsbSerialDriver probeDevice(UsbDevice device) {
        if (mProbeTable == null) {
            return CdcAcmSerialDriver.isCdcAcm(device) ? new CdcAcmSerialDriver(device) : null;
        }
        Class<? extends UsbSerialDriver> cls = mProbeTable.findDriver(device.getVendorId(), device.getProductId());
        if (cls == null) {
            return null;
        }
        try {
            return cls.getConstructor(UsbDevice.class).newInstance(device);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
