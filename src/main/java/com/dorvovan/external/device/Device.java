package com.dorvovan.external.device;

import com.dorvovan.external.comm.CommInterface;

/**
 * An external device driven over a CommInterface.
 */
public interface Device {
    /**
     * Opens the device over the given link and returns a status code.
     */
    int open(CommInterface commInterface);

    void close();

    boolean isDeviceClosed();
}
