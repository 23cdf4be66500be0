/*
 * Maps each SerialPortDriver call to one Ddi serial call on a fixed port, catching thrown driver
 * errors and missing native methods around each call; connect, send and recv then return -1.
 * connect records success in mIsOpen, which send and recv check first, so they return -1 until a
 * connect returns 0. recv turns single reads into a timed wait by polling.
 */
package com.dorvovan.oaf.apiv3.device.serialport;

import android.content.Context;

import com.dorvovan.common.LogUtils;
import com.xinguodu.ddiinterface.Ddi;
import com.xinguodu.ddiinterface.struct.StrComAttr;

/**
 * One serial port of the terminal, driven through the Ddi serial calls. Parity 'n' none, 'e'
 * even, anything else odd, as for the external pinpad.
 */
class SerialPortDriverImpl implements SerialPortDriver {

    private Context mContext;
    private final int mPort;
    private boolean mIsOpen = false;

    SerialPortDriverImpl(Context context, int port) {
        mContext = context;
        mPort = port;
    }

    @Override
    public int connect(SerialCfgEntity cfg) {
        if (cfg == null) {
            // -2 is this class's code for bad arguments, kept apart from -1.
            return -2;
        }
        StrComAttr attr = new StrComAttr();
        attr.setBaud(cfg.getBaudRate());
        switch (cfg.getParity()) {
            case 'n':
                attr.setParity(0);
                break;
            case 'e':
                attr.setParity(2);
                break;
            default:
                attr.setParity(1);
                break;
        }
        attr.setDatabits(cfg.getDataBits());
        attr.setStopbits(cfg.getStopBits());
        try {
            int ret = Ddi.ddi_com_open(mPort, attr);
            LogUtils.debug("ddi_com_open port:{} ret:{}", mPort, ret);
            // A non-zero driver code leaves the port marked closed and is passed back unchanged.
            mIsOpen = ret == 0;
            return ret;
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void disconnect() {
        try {
            Ddi.ddi_com_close(mPort);
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        // Cleared even when closing throws, so later sends fail fast.
        mIsOpen = false;
    }

    @Override
    public int send(byte[] data, int len) {
        if (data == null || len < 0 || len > data.length) {
            return -2;
        }
        if (!mIsOpen) {
            return -1;
        }
        try {
            int ret = Ddi.ddi_com_write(mPort, data, len);
            // A partial write is a failure: len 8 with 5 bytes written returns -1.
            return ret == len ? 0 : -1;
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public int recv(byte[] buffer, int len, int timeout) {
        if (buffer == null || len <= 0) {
            return -2;
        }
        if (!mIsOpen) {
            return -1;
        }
        // Caps the read at the buffer size: len 64 into a 32-byte buffer asks for 32.
        int want = Math.min(len, buffer.length);
        // A negative timeout counts as 0, which still makes one read attempt.
        long end = System.currentTimeMillis() + Math.max(timeout, 0);
        try {
            while (true) {
                int ret = Ddi.ddi_com_read(mPort, buffer, want);
                // Any non-zero result, bytes read or a driver error, ends the wait.
                if (ret != 0) {
                    return ret;
                }
                if (System.currentTimeMillis() >= end) {
                    return 0;
                }
                // 10 ms between polls, so a 100 ms timeout makes roughly ten reads.
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set and reports no data, not an error.
            Thread.currentThread().interrupt();
            return 0;
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void clrBuffer() {
        try {
            Ddi.ddi_com_clear(mPort);
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }
}
