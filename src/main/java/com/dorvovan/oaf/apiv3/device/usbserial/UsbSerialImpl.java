/*
 * Opens a USB serial port chosen by vendor and product id, sets its line parameters and runs a
 * background reader on a single-thread executor. Both open overloads probe with the library's
 * default prober. If no driver matches the ids, they probe again with a custom table that maps the
 * pair to the CDC ACM driver. They then pool the ports of every driver, take the first matching
 * port, open a connection, configure it and restart the reader. Incoming bytes go to the listener
 * when one is set, otherwise into a 4096-byte buffer that the read methods drain; write and read
 * only work after a successful open.
 */
package com.dorvovan.oaf.apiv3.device.usbserial;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.synerio.android.usbserial.driver.CdcAcmSerialDriver;
import com.synerio.android.usbserial.driver.ProbeTable;
import com.synerio.android.usbserial.driver.UsbSerialDriver;
import com.synerio.android.usbserial.driver.UsbSerialPort;
import com.synerio.android.usbserial.driver.UsbSerialProber;
import com.synerio.android.usbserial.util.HexDump;
import com.synerio.android.usbserial.util.SerialInputOutputManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UsbSerialImpl implements UsbSerial {
    private static final String TAG = "usbcdc";
    private UsbManager mUsbManager;
    private UsbSerialPort mUsbPort = null;
    private SerialInputOutputManager mSerialIoManager;
    /**
     * Being single-threaded, a newly submitted reader cannot run until the previous reader's run
     * has returned.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Received bytes always sit at the front of this array, from index 0 up to rcvLen.
     */
    private volatile byte[] rcvData = new byte[ 4096];
    private volatile int rcvLen = 0;
    /**
     * When non-null, incoming data is handed here and never buffered, so the read methods find
     * nothing.
     */
    private OnUsbSerialReadListener readListener;
    private Context mContext;

    public UsbSerialImpl(Context context) {
        mContext = context;
    }

    @Override
    public int open( UsbSerialCfgEntity param, final OnUsbSerialReadListener l) {
        // A null config returns -2, kept apart from the -1 used for every device or connection
        // failure.
        if( param == null)
            return -2;
        readListener = l;
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        int inputVid = param.getVid();
        int inputPid = param.getPid();
        Log.e(TAG, "open input :vid = " + param.getVid() + "  pid = " + param.getPid());
        List<UsbSerialDriver> usbSerialDrivers = UsbSerialProber.getDefaultProber().findAllDrivers(mUsbManager);
        LogUtils.debug("usbSerialDrivers.size:{}", usbSerialDrivers.size());

        //如果默认的查找不到USB设备或者添加不上USB设备，就启用自定义模式将USB设备添加进去
        boolean IsFound = false;
        if (!usbSerialDrivers.isEmpty())
        {
            LogUtils.debug("遍历找到的USB设备，对比是否有需要的VID和PID");
            // Only an exact vid and pid match counts here; unlike hasDriver, a 0/0 request gets no
            // wildcard treatment in this scan.
            Iterator iterator = usbSerialDrivers.iterator();

            while(iterator.hasNext())
            {
                UsbSerialDriver usbSerialDriver = (UsbSerialDriver)iterator.next();
                if (usbSerialDriver.getDevice().getVendorId() == param.getVid() && usbSerialDriver.getDevice().getProductId() == param.getPid())
                {
                    IsFound = true;
                    LogUtils.debug("找到匹配USB设备, 不需要增加USB设备");
                    break;
                }
            }
        }
        else
        {
            LogUtils.debug("未找到任何USB设备，需要增加USB设备");
        }

        if (!IsFound) {
            LogUtils.debug("没有匹配的USB设备，添加USB设备");
            ProbeTable customTable = new ProbeTable();
            // The custom prober's result replaces the default list entirely, so afterwards only
            // devices matching this one table entry remain.
            customTable.addProduct(inputVid, inputPid, CdcAcmSerialDriver.class);
            UsbSerialProber prober = new UsbSerialProber(customTable);
            usbSerialDrivers = prober.findAllDrivers(mUsbManager);
            LogUtils.error("add usb cdc device ");
        }
        LogUtils.debug("再次 usbSerialDrivers.size:{}", usbSerialDrivers.size());


        if (usbSerialDrivers.isEmpty()) {
            Log.e(TAG, "find device failed");
            return -1;
        }

        List<UsbSerialPort> ports = new ArrayList<>();
        // Ports from all drivers are pooled in driver order, so the later scan picks the first
        // match across every device.
        for (final Iterator driverIterator = usbSerialDrivers.iterator(); driverIterator.hasNext(); ) {
            final UsbSerialDriver driver = (UsbSerialDriver) driverIterator.next();
            LogUtils.debug("driver vid:{} pid:{}", driver.getDevice().getVendorId(), driver.getDevice().getProductId());

            List<UsbSerialPort> driverPorts = driver.getPorts();
            Log.d(TAG, String.format("**** %s: %s port%s",
                    driver, Integer.valueOf(driverPorts.size()), driverPorts.size() == 1 ? "" : "s"));
            ports.addAll(driverPorts);
        }

        for (final Iterator portIterator = ports.iterator(); portIterator.hasNext(); ) {
            final UsbSerialPort port = (UsbSerialPort) portIterator.next();
            UsbDevice device = port.getDriver().getDevice();
            Log.e(TAG, "usb debice:vid = " + device.getVendorId() + "  pid = " + device.getProductId());
            // A request of vid 0 and pid 0 acts as a wildcard: the first pooled port is taken
            // whatever its ids.
            if (inputVid == 0 && inputPid == 0) {
                Log.e(TAG, "vid = " + HexDump.toHexString((short) device.getVendorId()) + "  pid = " + HexDump.toHexString((short) device.getProductId()));
                mUsbPort = port;
                break;
            } else if (device.getVendorId() == inputVid && device.getProductId() == inputPid) {
                mUsbPort = port;
                break;
            }
        }


        if (mUsbPort != null) {
            Log.e(TAG, "mUsbPort :" + mUsbPort.getDriver().getDevice());
            // openDevice yields null when the device cannot be opened, for example when the app
            // lacks USB permission for it.
            final UsbDeviceConnection usbConnection = mUsbManager.openDevice(mUsbPort.getDriver().getDevice());
            if (usbConnection == null) {
                mUsbPort = null;
                Log.e(TAG, "connect device failed");
                return -1;
            }
            try {
                mUsbPort.open(usbConnection);
                mUsbPort.setParameters(param.getBaudRate(), param.getDataBits(), param.getStopBits(), param.getParity());
            } catch (IOException e) {
                Log.e(TAG, "Error setting up device: " + e.getMessage(), e);
                // Closing releases a half-opened port after open or setParameters fails; a close
                // error is ignored because the call already reports failure.
                try {
                    mUsbPort.close();
                } catch (IOException e2) {
                }
                mUsbPort = null;
                Log.e(TAG, "Opening device failed");
                return -1;
            }
            // Restarting the reader here makes it read from the port just opened.
            onDeviceStateChange();
            return 0;
        }
        Log.e(TAG, "no device: ");
        return -1;
    }

    @Override
    public int close() {
        // The reader is stopped before the port closes, so no callback runs against a closed port.
        stopIoManager();
        Log.d(TAG, "usb close");
        if (mUsbPort != null) {
            try {
                mUsbPort.close();
            } catch (IOException e) {
                ;
            }

            mUsbPort = null;
        }

        return 0;
    }

    @Override
    public int write(byte[] data, int timeout) {
        // Returns 0 when the port write finishes without IOException, and -1 when no port is open,
        // data is null or the write throws.
        int ret = -1;
        if (mUsbPort != null && data != null) {
            try {
                mUsbPort.write(data, 1000);
                ret = 0;
            } catch (IOException e) {
                Log.e(TAG, "send error " + e.getMessage(), e);
            }
        }

        return ret;
    }

    @Override
    public synchronized int read(byte[] data, int timeout) {
        int len = -1;
        // An empty buffer returns -1 and copies nothing.
        if (rcvLen != 0) {
            len = Math.min(rcvLen, timeout);
            // The second argument caps the copy length, not a wait time; bytes beyond the cap
            // stay buffered for the next call. Example: rcvLen 300 and timeout 100
            // copies and returns 100, leaving 200 buffered.
            System.arraycopy(rcvData, 0, data, 0, len);
            // Shifting the leftover bytes to index 0 keeps the buffer's front-aligned layout,
            // which onNewData relies on when it appends at rcvLen.
            System.arraycopy(rcvData, len, rcvData, 0, rcvLen - len);
            rcvLen -= len;
        }
        return len;
    }

    @Override
    public void clrBuffer() {
        // Resetting the length and swapping in a fresh array discards everything buffered;
        // onNewData reads rcvData on each call, so later data lands in the new array.
        rcvLen = 0;
        rcvData = new byte[ 4096];
    }

    /**
     * Works like the config-based open, but checks ids through hasDriver, treating 0/0 as any
     * device, and leaves readListener as an earlier open set it.
     */
    public int open(int inputVid, int inputPid, int baudrate, int databits, int stopbits, int parity) {
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        Log.e(TAG, "open input :vid = " + inputVid + "  pid = " + inputPid);
        List<UsbSerialDriver> usbSerialDrivers = UsbSerialProber.getDefaultProber().findAllDrivers(mUsbManager);

        //如果默认的查找不到USB设备的话，就启用自定义模式将USB设备
        if (!hasDriver(usbSerialDrivers, inputVid, inputPid)) {
            ProbeTable customTable = new ProbeTable();
            customTable.addProduct(inputVid, inputPid, CdcAcmSerialDriver.class);
            UsbSerialProber prober = new UsbSerialProber(customTable);
            usbSerialDrivers = prober.findAllDrivers(mUsbManager);
            Log.e(TAG, "add usb cdc device");
        }
        if (usbSerialDrivers.isEmpty()) {
            Log.e(TAG, "find device failed");
            return -1;
        }

        List<UsbSerialPort> ports = new ArrayList<>();
        for (final Iterator driverIterator = usbSerialDrivers.iterator(); driverIterator.hasNext(); ) {
            final UsbSerialDriver driver = (UsbSerialDriver) driverIterator.next();
            List<UsbSerialPort> driverPorts = driver.getPorts();
            Log.d(TAG, String.format("**** %s: %s port%s",
                    driver, Integer.valueOf(driverPorts.size()), driverPorts.size() == 1 ? "" : "s"));
            ports.addAll(driverPorts);
        }

        for (final Iterator portIterator = ports.iterator(); portIterator.hasNext(); ) {
            final UsbSerialPort port = (UsbSerialPort) portIterator.next();
            UsbDevice device = port.getDriver().getDevice();

            Log.e(TAG, "usb debice:vid = " + device.getVendorId() + "  pid = " + device.getProductId());
            if (inputVid == 0 && inputPid == 0) {
                Log.e(TAG, "vid = " + HexDump.toHexString((short) device.getVendorId()) + "  pid = " + HexDump.toHexString((short) device.getProductId()));
                mUsbPort = port;
                break;
            } else if (device.getVendorId() == inputVid && device.getProductId() == inputPid) {
                mUsbPort = port;
                break;
            }
        }

        if (mUsbPort != null) {
            Log.e(TAG, "mUsbPort :" + mUsbPort.getDriver().getDevice());
            final UsbDeviceConnection usbConnection = mUsbManager.openDevice(mUsbPort.getDriver().getDevice());
            if (usbConnection == null) {
                mUsbPort = null;
                Log.e(TAG, "connect device failed");
                return -1;
            }
            try {
                mUsbPort.open(usbConnection);
                mUsbPort.setParameters(baudrate, databits, stopbits, parity);
            } catch (IOException e) {
                Log.e(TAG, "Error setting up device: " + e.getMessage(), e);
                try {
                    mUsbPort.close();
                } catch (IOException e2) {
                }
                mUsbPort = null;
                Log.e(TAG, "Opening device failed");
                return -1;
            }
            onDeviceStateChange();
            return 0;
        }
        Log.e(TAG, "no device: ");
        return -1;
    }


    public int write(byte[] buffer) {
        int ret = -1;
        if (mUsbPort != null && buffer != null) {
            try {
                mUsbPort.write(buffer, 1000);
                ret = 0;
            } catch (IOException e) {
                Log.e(TAG, "send error " + e.getMessage(), e);
            }
        }

        return ret;
    }

    /**
     * Drains the whole buffer at once and returns 0 rather than -1 when it is empty; the caller's
     * array must hold rcvLen bytes, at most 4096.
     */
    public int read(byte[] buffer) {
        int len = 0;
        if (rcvLen != 0) {
            len = rcvLen;
            System.arraycopy(rcvData, 0, buffer, 0, rcvLen);
            rcvLen = 0;
        }
        return len;
    }

    /**
     * Stopping before starting keeps a single reader feeding the buffer; the stopped one is
     * dropped and a new one is queued on the executor.
     */
    private void onDeviceStateChange() {
        stopIoManager();
        startIoManager();
    }

    /**
     * Example: for drivers whose devices are 1/2 and 3/4, a request for 3/4 or 0/0 returns true
     * and 5/6 returns false. An empty list returns false even for 0/0, which triggers the custom
     * probe.
     */
    private static boolean hasDriver(List<UsbSerialDriver> drivers, int vid, int pid) {
        for (UsbSerialDriver driver : drivers) {
            UsbDevice device = driver.getDevice();
            if ((vid == 0 && pid == 0) || (device.getVendorId() == vid && device.getProductId() == pid))
                return true;
        }
        return false;
    }

    private void startIoManager() {
        if (mUsbPort != null) {
            Log.i(TAG, "Starting io manager ..");
            // A new manager is built on each start, since stopIoManager discards the old one after
            // stopping it.
            mSerialIoManager = new SerialInputOutputManager(mUsbPort, mListener);
            mExecutor.submit(mSerialIoManager);
        }

    }

    private void stopIoManager() {
        if (mSerialIoManager != null) {
            Log.i(TAG, "Stopping io manager ..");
            mSerialIoManager.stop();
            mSerialIoManager = null;
        }
    }

    /**
     * onRunError only logs, so after a reader failure no more data arrives until open is called
     * again.
     */
    private final SerialInputOutputManager.Listener mListener =
            new SerialInputOutputManager.Listener() {
                @Override
                public void onRunError(Exception e) {
                    Log.d(TAG, "Runner stopped.");
                }

                @Override
                public void onNewData(final byte[] data) {
                    Log.d(TAG, "new data = " + ByteUtils.byteArray2HexString(data));
                    if (readListener != null) {
                        readListener.onReadResult(data);
                    } else {
                        // Locking on the outer instance serialises appends with the synchronized
                        // read(byte[], int), so the two never change rcvLen at the same time.
                        synchronized (UsbSerialImpl.this) {
                            byte[] buf = rcvData;
                            int offset = rcvLen;
                            // Bytes beyond the buffer's free space are dropped. Example: with
                            // rcvLen 4000, a 200-byte chunk copies 96 and discards 104; with a
                            // full buffer, copyLen is 0 and nothing is stored.
                            int copyLen = Math.min(data.length, buf.length - offset);
                            if (copyLen > 0) {
                                System.arraycopy(data, 0, buf, offset, copyLen);
                                rcvLen = offset + copyLen;
                            }
                        }
                    }
                }
            };
}
