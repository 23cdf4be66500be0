/*
 * Opens a USB serial device through the usb-serial prober and exposes it as a CommInterface whose
 * methods return -1 or log on failure instead of throwing. getUsbCdc returns an object that holds
 * the connection and the port. commOpen must succeed before reads, writes and buffer clears can do
 * anything. commClose releases both, so commOpen can run again. Line settings come from static
 * fields that every interface built here shares and that setParameters changes.
 */
package com.dorvovan.external.utils;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.external.comm.CommInterface;
import com.synerio.android.usbserial.driver.UsbSerialDriver;
import com.synerio.android.usbserial.driver.UsbSerialPort;
import com.synerio.android.usbserial.driver.UsbSerialProber;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Opens USB serial devices and wraps them as a {@link CommInterface}.
 */
public class DeviceHelper
{
    /**
     * These fields are read only when commOpen configures the port, so setParameters must be
     * called before commOpen to affect a connection.
     */
    private static int mBaudRate = 115200;
    private static int mDataBits = 8;
    private static int mStopBits = 1;
    /**
     * Left unset, so parity is 0 until setParameters changes it.
     */
    private static int mParity;

    /**
     * vid and pid pick a device only when more than one driver is found; a null context returns
     * null and opens nothing.
     */
    public  static CommInterface getUsbCdc(final Context context, final int vid, final int pid) {
        if(context == null) {
            return null;
        }

        return new CommInterface() {

            // Both fields stay null until commOpen assigns them and are reset to null by
            // commClose. The other methods treat null as closed, either by checking for it or by
            // catching NullPointerException.
            UsbDeviceConnection connection = null;
            UsbSerialPort port;

            @Override
            public int commOpen() {

                // Find all available drivers from attached devices.
                UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
                if (manager != null) {
                    // List all devices connected to the Android device
                    manager.getDeviceList();
                }


                // Drivers are matched against the attached devices, and an empty list returns -1.
                List<UsbSerialDriver> availableDrivers = UsbSerialProber.getDefaultProber().findAllDrivers(manager);
                LogUtils.error("availableDrivers size = {}", availableDrivers.size());
                if (availableDrivers.isEmpty()) {
                    return -1;
                }

                // Default to the first driver; with several, pick the one matching vid/pid.
                UsbSerialDriver driver = availableDrivers.get(0);
                UsbDevice device = driver.getDevice();
                int unitId = 0;
                // With exactly one driver its IDs are not checked, and with several drivers and no
                // match the first one is kept.
                if (availableDrivers.size() > 1) {
                    for (int i = 0; i < availableDrivers.size(); i++) {
                        LogUtils.error(String.format(Locale.US, "PID = %04X， VID = %04X",
                                availableDrivers.get(i).getDevice().getProductId(),
                                availableDrivers.get(i).getDevice().getVendorId()));
                        if (availableDrivers.get(i).getDevice().getProductId() == pid
                                && availableDrivers.get(i).getDevice().getVendorId() == vid) {
                            unitId = i;
                            driver = availableDrivers.get(unitId);
                            device = driver.getDevice();
                            break;
                        }
                    }
                }

                // Returns -1 when the system gives no connection, leaving port unset.
                connection = manager.openDevice(device);
                if (connection == null) {
                    LogUtils.error("connection null");
                    return -1;
                }

                LogUtils.error("port size = {}", driver.getPorts().size());
                // Use the first port of the driver.
                port = driver.getPorts().get(0);
                try {
                    port.open(connection);
                    port.setParameters(mBaudRate, mDataBits, mStopBits, mParity);
                } catch (IOException |NullPointerException e) {
                    LogUtils.error("a null object reference");
                    return -1;
                }

                return 0;
            }

            @Override
            public int commWrite(byte[] data, int timeOut) {
                int writed = -1;
                try {
                    port.write(data, timeOut);
                    // On success the result is the timeout passed in, not a byte count; -1 means
                    // the write threw or the port is not open.
                    writed = timeOut;
                } catch (IOException |NullPointerException e) {
                    LogUtils.error("commWrite(byte[], int)' on a null object reference");
                }
                return writed;
            }

            @Override
            public int commRead(byte[] buffer, int timeOut) {
                int readed = -1;

                try {
                    // Returns the count from port.read, or -1 when the port is not open or the
                    // read throws.
                    readed = port.read(buffer, timeOut);
                    if (readed > 0) {
                        LogUtils.error("usb read ret = {} data = {}", readed,
                                ByteUtils.byteArray2HexString(Arrays.copyOf(buffer, readed)));
                    }
                } catch (IOException |NullPointerException e) {
                    LogUtils.error("commRead(byte[], int)' on a null object reference");
                }
                return readed;
            }

            @Override
            public void commClearBuffer() {

                if (port == null) {
                    return;
                }
                try {
                    // Purges both the read and write hardware buffers; a driver without purge
                    // support throws UnsupportedOperationException, which is only logged.
                    port.purgeHwBuffers(true, true);
                } catch (IOException |NullPointerException |UnsupportedOperationException e) {
                    LogUtils.error("commClearBuffer()' on a null object reference");
                }

            }

            @Override
            public void commClose() {
                if (connection == null) {
                    return;
                }
                if (port == null) {
                    return;
                }
                try {
                    // The port is closed before its connection. If port.close throws,
                    // connection.close is skipped, but both fields are still cleared.
                    port.close();
                    connection.close();
                } catch (IOException | NullPointerException e) {
                    LogUtils.error("commClose()' on a null object reference");
                }
                port = null;
                connection = null;
            }
        };

    }

    /**
     * 波特率、数据位、停止位、校验位的设置
     * @param baudRate 波特率，默认115200
     * @param dataBits 数据位，默认8
     * @param stopBits 停止位，默认1
     * @param parity 校验位，默认0
     */
    public static void setParameters(int baudRate, int dataBits, int stopBits, int parity)
    {
        mBaudRate = baudRate;
        mDataBits = dataBits;
        mStopBits = stopBits;
        mParity = parity;
    }
}
