// Stand-in for the USB serial driver library (not served by Maven Central): a small CDC-ACM
// implementation over android.hardware.usb, written from what UsbSerialImpl and DeviceHelper call.
package com.synerio.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/** USB CDC-ACM (communications device class, abstract control model) serial driver. */
public class CdcAcmSerialDriver implements UsbSerialDriver {

    private static final int USB_RT_ACM = UsbConstants.USB_TYPE_CLASS | 0x01; // host to device, interface
    private static final int SET_LINE_CODING = 0x20;

    private final UsbDevice mDevice;
    private final UsbSerialPort mPort;

    public CdcAcmSerialDriver(UsbDevice device) {
        mDevice = device;
        mPort = new CdcAcmSerialPort();
    }

    @Override
    public UsbDevice getDevice() {
        return mDevice;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return Collections.singletonList(mPort);
    }

    /** True when the device has a CDC data interface (class 0x0A). */
    static boolean isCdcAcm(UsbDevice device) {
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
                return true;
            }
        }
        return false;
    }

    private class CdcAcmSerialPort implements UsbSerialPort {
        private UsbDeviceConnection mConnection;
        private UsbInterface mControlInterface;
        private UsbInterface mDataInterface;
        private UsbEndpoint mReadEndpoint;
        private UsbEndpoint mWriteEndpoint;

        @Override
        public UsbSerialDriver getDriver() {
            return CdcAcmSerialDriver.this;
        }

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            if (mConnection != null) {
                throw new IOException("Already open");
            }
            if (connection == null) {
                throw new IOException("No connection");
            }
            for (int i = 0; i < mDevice.getInterfaceCount(); i++) {
                UsbInterface intf = mDevice.getInterface(i);
                if (intf.getInterfaceClass() == UsbConstants.USB_CLASS_COMM && mControlInterface == null) {
                    mControlInterface = intf;
                } else if (intf.getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA && mDataInterface == null) {
                    mDataInterface = intf;
                }
            }
            if (mDataInterface == null) {
                throw new IOException("No CDC data interface");
            }
            if (mControlInterface != null && !connection.claimInterface(mControlInterface, true)) {
                throw new IOException("Could not claim control interface");
            }
            if (!connection.claimInterface(mDataInterface, true)) {
                throw new IOException("Could not claim data interface");
            }
            for (int i = 0; i < mDataInterface.getEndpointCount(); i++) {
                UsbEndpoint ep = mDataInterface.getEndpoint(i);
                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                        mReadEndpoint = ep;
                    } else {
                        mWriteEndpoint = ep;
                    }
                }
            }
            if (mReadEndpoint == null || mWriteEndpoint == null) {
                throw new IOException("No bulk endpoints");
            }
            mConnection = connection;
        }

        @Override
        public void close() throws IOException {
            if (mConnection == null) {
                throw new IOException("Already closed");
            }
            if (mControlInterface != null) {
                mConnection.releaseInterface(mControlInterface);
            }
            mConnection.releaseInterface(mDataInterface);
            mConnection.close();
            mConnection = null;
            mControlInterface = null;
            mDataInterface = null;
        }

        @Override
        public int read(byte[] dest, int timeoutMillis) throws IOException {
            checkOpen();
            int n = mConnection.bulkTransfer(mReadEndpoint, dest, dest.length, timeoutMillis);
            return Math.max(n, 0);
        }

        @Override
        public int write(byte[] src, int timeoutMillis) throws IOException {
            checkOpen();
            int offset = 0;
            while (offset < src.length) {
                int n = mConnection.bulkTransfer(mWriteEndpoint, src, offset, src.length - offset, timeoutMillis);
                if (n <= 0) {
                    throw new IOException("Write failed after " + offset + " of " + src.length + " bytes");
                }
                offset += n;
            }
            return offset;
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            checkOpen();
            byte stop;
            switch (stopBits) {
                case 1:
                    stop = 0;
                    break;
                case 3:
                    stop = 1;
                    break;
                case 2:
                    stop = 2;
                    break;
                default:
                    throw new IllegalArgumentException("Bad stop bits: " + stopBits);
            }
            if (parity < 0 || parity > 4) {
                throw new IllegalArgumentException("Bad parity: " + parity);
            }
            if (dataBits < 5 || dataBits > 8) {
                throw new IllegalArgumentException("Bad data bits: " + dataBits);
            }
            byte[] lineCoding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16),
                    (byte) (baudRate >> 24), stop, (byte) parity, (byte) dataBits};
            int index = mControlInterface != null ? mControlInterface.getId() : 0;
            int n = mConnection.controlTransfer(USB_RT_ACM, SET_LINE_CODING, 0, index, lineCoding, lineCoding.length, 5000);
            if (n < 0) {
                throw new IOException("SET_LINE_CODING failed");
            }
        }

        @Override
        public boolean purgeHwBuffers(boolean flushReadBuffers, boolean flushWriteBuffers) throws IOException {
            checkOpen();
            return false;
        }

        private void checkOpen() throws IOException {
            if (mConnection == null) {
                throw new IOException("Port not open");
            }
        }
    }
}
