/*
 * Holds the result of a QR request: a code, a message, a reference label, the QR content as a
 * string, and a flag that Gson maps to the JSON key "mmqr". Both constructors fill the four string
 * fields, but only the five-argument one sets the flag.
 */
package com.evtevik.baselib.network.model;

import com.google.gson.annotations.SerializedName;

public class WaveQRResponse {

    private String code;
    private String message;
    private String refLabel;
    private String qrString;
    /**
     * The annotation makes Gson read and write this field under the lowercase key "mmqr" instead
     * of the field name.
     */
    @SerializedName("mmqr")
    private boolean mmQR;

    /**
     * This constructor leaves mmQR at its default of false.
     */
    public WaveQRResponse(String code, String message, String refLabel, String qrString) {
        this.code = code;
        this.message = message;
        this.refLabel = refLabel;
        this.qrString = qrString;
    }

    public WaveQRResponse(String code, String message, String refLabel, String qrString, boolean mmQR) {
        this.code = code;
        this.message = message;
        this.refLabel = refLabel;
        this.qrString = qrString;
        this.mmQR = mmQR;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMmQR(boolean mmQR) {
        this.mmQR = mmQR;
    }

    public boolean getMmQr() {
        return mmQR;
    }

    public void setRefLabel(String refLabel) {
        this.refLabel = refLabel;
    }

    public void setQrString(String qrString) {
        this.qrString = qrString;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getRefLabel() {
        return refLabel;
    }

    public String getQrString() {
        return qrString;
    }
}
