/*
 * Holds four version strings of the pinpad: boot, core, application and hardware. Only setters are
 * shown, so each field stays null until its setter runs.
 */
package com.dorvovan.oaf.apiv3.device.extpinpad;

/**
 * Version information of the external pinpad.
 */
public class ExtPinPadInfoEntity {
    private String bootVersion;
    private String coreVersion;
    private String appVersion;
    private String hardwareVersion;

    public void setBootVersion(String bootVersion) {
        this.bootVersion = bootVersion;
    }

    public void setCoreVersion(String coreVersion) {
        this.coreVersion = coreVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }
}
