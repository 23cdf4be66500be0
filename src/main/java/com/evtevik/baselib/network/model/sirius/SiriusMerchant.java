/*
 * Keeps the merchant details from the terminal configuration reply as plain strings. They are set
 * only by the constructor and read back through getters; nothing is validated, so a field the
 * caller leaves out stays null.
 */
package com.evtevik.baselib.network.model.sirius;

/**
 * Merchant block of SiriusResponse: the name, address lines and phone printed on receipts.
 */
public class SiriusMerchant {
    private String name;
    private String address;
    /**
     * A second address line kept apart from address.
     */
    private String address2;
    private String mobile;

    public SiriusMerchant(String name, String address, String address2, String mobile) {
        this.name = name;
        this.address = address;
        this.address2 = address2;
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getMobile() {
        return mobile;
    }
}
