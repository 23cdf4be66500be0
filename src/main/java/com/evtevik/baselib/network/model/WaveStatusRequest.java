/*
 * Holds the reference label and merchant id for a status lookup. Both come from the constructor
 * and can be replaced through the setters.
 */
package com.evtevik.baselib.network.model;

public class WaveStatusRequest {
    private String refLabel;
    private String merchantId;

    public WaveStatusRequest(String refLabel, String merchantId) {
        this.refLabel = refLabel;
        this.merchantId = merchantId;
    }

    public void setRefLabel(String refLabel) {
        this.refLabel = refLabel;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getRefLabel() {
        return refLabel;
    }

    public String getMerchantId() {
        return merchantId;
    }
}
