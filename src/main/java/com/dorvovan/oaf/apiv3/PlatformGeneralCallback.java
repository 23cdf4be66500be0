package com.dorvovan.oaf.apiv3;

/**
 * Data the system service sends back during a general platform call.
 */
public interface PlatformGeneralCallback {
    /**
     * data is the service's raw bytes, passed through without interpretation.
     */
    void onCallbackMethod(byte[] data);
}
