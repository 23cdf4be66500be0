/*
 * Gathers the fields of a card e-receipt as sixteen strings: a set of DE-numbered values plus
 * serial, appId, invoiceNumber and description. There is only the implicit no-argument
 * constructor, so every field starts null and is filled one setter at a time. Nothing checks that
 * a field was set before the object is used.
 */
package com.evtevik.baselib.network.model.e_receipt;

/**
 * Silences warnings about members that no shown code calls.
 */
@SuppressWarnings("unused")
public class EReceiptCardRequest {

    /**
     * Every value is a String, including ones that look numeric, so leading zeros and padding are
     * kept exactly as the caller sets them.
     */
    private String DE3;
    private String DE39;
    private String DE41;
    private String DE42;
    /**
     * serial, appId, invoiceNumber and description sit among the DE fields without any grouping.
     * The same sixteen names reappear in EReceiptRequest, which adds more fields.
     */
    private String serial;
    private String DE49;
    private String DE37;
    private String DE7;
    private String DE4;
    private String appId;
    private String invoiceNumber;
    private String DE11;
    private String description;
    private String DE2;
    private String DE38;
    private String DE22;

    public String getDE3() {
        return DE3;
    }

    public String getDE39() {
        return DE39;
    }

    public String getDE41() {
        return DE41;
    }

    public String getDE42() {
        return DE42;
    }

    public String getSerial() {
        return serial;
    }

    public String getDE49() {
        return DE49;
    }

    public String getDE37() {
        return DE37;
    }

    public String getDE7() {
        return DE7;
    }

    public String getDE4() {
        return DE4;
    }

    public String getAppId() {
        return appId;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public String getDE11() {
        return DE11;
    }

    public String getDescription() {
        return description;
    }

    public String getDE2() {
        return DE2;
    }

    public String getDE38() {
        return DE38;
    }

    public String getDE22() {
        return DE22;
    }

    public void setDE3(String DE3) {
        this.DE3 = DE3;
    }

    public void setDE39(String DE39) {
        this.DE39 = DE39;
    }

    public void setDE41(String DE41) {
        this.DE41 = DE41;
    }

    public void setDE42(String DE42) {
        this.DE42 = DE42;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setDE49(String DE49) {
        this.DE49 = DE49;
    }

    public void setDE37(String DE37) {
        this.DE37 = DE37;
    }

    public void setDE7(String DE7) {
        this.DE7 = DE7;
    }

    public void setDE4(String DE4) {
        this.DE4 = DE4;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setDE11(String DE11) {
        this.DE11 = DE11;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDE2(String DE2) {
        this.DE2 = DE2;
    }

    public void setDE38(String DE38) {
        this.DE38 = DE38;
    }

    public void setDE22(String DE22) {
        this.DE22 = DE22;
    }
}
