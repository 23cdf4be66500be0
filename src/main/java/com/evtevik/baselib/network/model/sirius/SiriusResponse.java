/*
 * Bundles a serial with an ecrKey, two address strings, one SiriusMerchant, and lists of
 * SiriusHost and SiriusProperty entries. All seven fields are set by the constructor and can be
 * replaced by setters.
 */
package com.evtevik.baselib.network.model.sirius;

import java.util.List;

public class SiriusResponse {
    private String serial;
    private String ecrKey;
    private String address;
    private String address2;
    private SiriusMerchant merchant;
    /**
     * The constructor and setters store the given lists themselves, not copies, and the getters
     * return them directly. A change made through any reference therefore shows up everywhere, and
     * a null list stays null.
     */
    private List<SiriusHost> hosts;
    private List<SiriusProperty> properties;

    public SiriusResponse(String serial, String ecrKey, String address, String address2, SiriusMerchant merchant, List<SiriusHost> hosts, List<SiriusProperty> properties) {
        this.serial = serial;
        this.ecrKey = ecrKey;
        this.address = address;
        this.address2 = address2;
        this.merchant = merchant;
        this.hosts = hosts;
        this.properties = properties;
    }

    /**
     * address and address2 are independent strings; nothing here combines or orders them.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }


    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }


    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setEcrKey(String ecrKey) {
        this.ecrKey = ecrKey;
    }

    public void setMerchant(SiriusMerchant merchant) {
        this.merchant = merchant;
    }

    public void setHosts(List<SiriusHost> hosts) {
        this.hosts = hosts;
    }

    public void setProperties(List<SiriusProperty> properties) {
        this.properties = properties;
    }

    public String getSerial() {
        return serial;
    }

    public String getEcrKey() {
        return ecrKey;
    }

    public SiriusMerchant getMerchant() {
        return merchant;
    }

    public List<SiriusHost> getHosts() {
        return hosts;
    }

    public List<SiriusProperty> getProperties() {
        return properties;
    }
}
