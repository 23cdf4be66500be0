/*
 * Holds a flat record of six values (android, application, firmware, model, info and timeStamp),
 * set through the constructor and changeable through setters. Nothing here reads, formats or
 * validates them.
 */
package com.evtevik.baselib.network.model;

public class SiriusBody {

    private String android;
    private String application;
    private String firmware;
    private String model;
    private String info;
    /**
     * timeStamp is a boxed Long, so it can be null, and unboxing a null value into a long throws
     * NullPointerException. This class does not fix its unit.
     */
    private Long timeStamp;

    /**
     * The five Strings come first and the Long last, so the Strings can be swapped without a
     * compile error; the order is android, application, firmware, model, info.
     */
    public SiriusBody(String android, String application, String firmware, String model, String info, Long timeStamp) {
        this.android = android;
        this.application = application;
        this.firmware = firmware;
        this.model = model;
        this.info = info;
        this.timeStamp = timeStamp;
    }

    public String getAndroid() {
        return android;
    }

    public String getApplication() {
        return application;
    }

    public String getFirmware() {
        return firmware;
    }

    public String getModel() {
        return model;
    }

    public String getInfo() {
        return info;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
