// Stand-in for the USB serial driver library (not served by Maven Central): a small CDC-ACM
// implementation over android.hardware.usb, written from what UsbSerialImpl and DeviceHelper call.
package com.synerio.android.usbserial.util;

import com.synerio.android.usbserial.driver.UsbSerialPort;

import java.io.IOException;
import java.util.Arrays;

/** Reads a port in a loop (run it on an executor) and hands each chunk of data to the listener. */
public class SerialInputOutputManager implements Runnable {

    private static final int READ_TIMEOUT_MILLIS = 200;
    private static final int BUFFER_SIZE = 4096;

    public interface Listener {
        void onNewData(byte[] data);

        void onRunError(Exception e);
    }

    private final UsbSerialPort mPort;
    private final Listener mListener;
    private volatile boolean mRunning;

    public SerialInputOutputManager(UsbSerialPort port, Listener listener) {
        mPort = port;
        mListener = listener;
    }

    public void stop() {
        mRunning = false;
    }

    @Override
    public void run() {
        mRunning = true;
        byte[] buffer = new byte[BUFFER_SIZE];
        try {
            while (mRunning) {
                int len = mPort.read(buffer, READ_TIMEOUT_MILLIS);
                if (len > 0 && mListener != null) {
                    mListener.onNewData(Arrays.copyOf(buffer, len));
                }
            }
        } catch (IOException | RuntimeException e) {
            mRunning = false;
            if (mListener != null) {
                mListener.onRunError(e);
            }
        }
    }
}
