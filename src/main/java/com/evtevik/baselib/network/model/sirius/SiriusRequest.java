/*
 * Collects device and app details: serial, package name, Android, firmware and application
 * versions, current network, last transaction and its time, plus a free value string. It can be
 * built empty and filled through setters, or filled at once by the nine-argument constructor. Both
 * paths set the same fields.
 */
package com.evtevik.baselib.network.model.sirius;

public class SiriusRequest {

    private String serial;
    private String appPackage;
    private String androidVersion;
    private String firmwareVersion;
    private String applicationVersion;
    private String currentNetwork;
    private String lastTransaction;
    /**
     * lastTranTime is a boxed Long and may be null. Unboxing the result of getLastTranTime into a
     * long throws NullPointerException when it is unset.
     */
    private Long lastTranTime;
    /**
     * value is a plain string, and nothing here ties its contents to the other fields.
     */
    private String value;

    /**
     * Leaves every field null, including lastTranTime.
     */
    public SiriusRequest() {
    }

    /**
     * The arguments are positional and mostly Strings, so swapping two of them, such as
     * firmwareVersion and applicationVersion, still compiles without error.
     */
    public SiriusRequest(String serial, String appPackage, String androidVersion, String firmwareVersion, String applicationVersion, String currentNetwork, String lastTransaction, Long lastTranTime, String value) {
        this.serial = serial;
        this.appPackage = appPackage;
        this.androidVersion = androidVersion;
        this.firmwareVersion = firmwareVersion;
        this.applicationVersion = applicationVersion;
        this.currentNetwork = currentNetwork;
        this.lastTransaction = lastTransaction;
        this.lastTranTime = lastTranTime;
        this.value = value;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public void setCurrentNetwork(String currentNetwork) {
        this.currentNetwork = currentNetwork;
    }

    public void setLastTransaction(String lastTransaction) {
        this.lastTransaction = lastTransaction;
    }

    public void setLastTranTime(Long lastTranTime) {
        this.lastTranTime = lastTranTime;
    }

    public String getSerial() {
        return serial;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public String getCurrentNetwork() {
        return currentNetwork;
    }

    public String getLastTransaction() {
        return lastTransaction;
    }

    public Long getLastTranTime() {
        return lastTranTime;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
