/*
 * Holds the reply to a return request: a reference label, a status and an optional description,
 * with plain accessors and no checks on any value.
 */
package com.evtevik.baselib.network.model;

public class MMQRReturnResponse {

    private String refLabel;
    /**
     * status is raw text; nothing here interprets or compares it.
     */
    private String status;
    private String description;

    public MMQRReturnResponse(String refLabel, String status, String description) {
        this.refLabel = refLabel;
        this.status = status;
        this.description = description;
    }

    /**
     * Leaves description null, so getDescription returns null until setDescription is called.
     */
    public MMQRReturnResponse(String refLabel, String status) {
        this.refLabel = refLabel;
        this.status = status;
    }

    public void setRefLabel(String refLabel) {
        this.refLabel = refLabel;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRefLabel() {
        return refLabel;
    }

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }
}
