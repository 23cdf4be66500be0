/*
 * Plain holder of the terminal's identity and version strings, its KSN, GM support and EMV kernel
 * versions. Its fields are package-private, so code in this package sets them directly, and
 * outside callers read a subset through the getters.
 */
package com.dorvovan.oaf.apiv3;

/**
 * What the terminal reports about itself; filled in by DeviceEngineImpl.getDeviceInfo().
 */
public class DeviceInfo {
    String sn;
    String ksn;
    String osVer;
    String model;
    String firmWareVer;
    String kernelVer;
    String sdkVer;
    String vendor;
    String spCoreVersion;
    String spBootVersion;
    boolean isSupportGM;
    EmvKernelVersionInfo emvKernelVersionInfo;
    String firmWareFullVersion;

    /**
     * Like every getter here, this returns null until the field has been set.
     */
    public String getSn() {
        return sn;
    }

    public String getOsVer() {
        return osVer;
    }

    public String getModel() {
        return model;
    }

    public String getFirmWareVer() {
        return firmWareVer;
    }

    public String getKernelVer() {
        return kernelVer;
    }

    public String getSpCoreVersion() {
        return spCoreVersion;
    }

    public String getFirmWareFullVersion() {
        return firmWareFullVersion;
    }
}
