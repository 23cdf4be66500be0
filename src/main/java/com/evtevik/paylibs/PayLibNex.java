/*
 * Lazily created singleton that holds a DeviceEngine, which stays null until initDeviceEngine
 * stores one.
 */
package com.evtevik.paylibs;

import com.dorvovan.oaf.apiv3.DeviceEngine;

public class PayLibNex {

    private static PayLibNex instance;

    public DeviceEngine deviceEngine;

    public static PayLibNex getInstance() {
        if (instance == null) {
            instance = new PayLibNex();
        }
        return instance;
    }


    public void initDeviceEngine(DeviceEngine de) {
        this.deviceEngine = de;
    }
}
