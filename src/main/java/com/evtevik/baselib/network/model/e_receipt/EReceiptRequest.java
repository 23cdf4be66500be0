/*
 * Repeats the sixteen string fields of EReceiptCardRequest and adds batchNumber, cardLabel and
 * eight DE63 sub-fields numbered 01 to 08, for twenty-six string fields in all. The two classes
 * share no code, so a change to a common field must be made in both. There is only the implicit
 * no-argument constructor. Each field stays null until its setter runs, and nothing makes related
 * fields be set together.
 */
package com.evtevik.baselib.network.model.e_receipt;

/**
 * Suppresses warnings for accessors that no shown code calls.
 */
@SuppressWarnings("unused")
public class EReceiptRequest {

    /**
     * All values are strings, so numeric-looking fields keep any leading zeros or padding exactly
     * as set. No length or format is checked.
     */
    private String DE3;
    private String DE39;
    private String DE41;
    private String DE42;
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
    /**
     * batchNumber and cardLabel exist only in this class, not in EReceiptCardRequest.
     */
    private String batchNumber;
    private String cardLabel;

    /**
     * The eight DE63 fields are separate flat strings, not a list or map. Adding a ninth means a
     * new field with its own getter and setter. An unset entry stays null, not empty.
     */
    private String DE63_01;
    private String DE63_02;
    private String DE63_03;
    private String DE63_04;
    private String DE63_05;
    private String DE63_06;
    private String DE63_07;
    private String DE63_08;

    /**
     * The getters are listed in a different order from the fields, so look up accessors by name
     * rather than by position.
     */
    public String getDE2() {
        return DE2;
    }

    public String getDE38() {
        return DE38;
    }

    public String getDE22() {
        return DE22;
    }

    public String getDE63_01() {
        return DE63_01;
    }

    public String getDE63_02() {
        return DE63_02;
    }

    public String getDE63_03() {
        return DE63_03;
    }

    public String getDE63_04() {
        return DE63_04;
    }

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

    public String getCardLabel() {
        return cardLabel;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public String getDE63_05() {
        return DE63_05;
    }

    public String getDE63_06() {
        return DE63_06;
    }

    public String getDE63_07() {
        return DE63_07;
    }

    public String getDE63_08() {
        return DE63_08;
    }

    /**
     * The setters for DE63_05 to DE63_08 are kept apart from those for DE63_01 to DE63_04, which
     * come near the end of the class.
     */
    public void setDE63_05(String DE63_05) {
        this.DE63_05 = DE63_05;
    }

    public void setDE63_06(String DE63_06) {
        this.DE63_06 = DE63_06;
    }

    public void setDE63_07(String DE63_07) {
        this.DE63_07 = DE63_07;
    }

    public void setDE63_08(String DE63_08) {
        this.DE63_08 = DE63_08;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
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

    public void setDE63_01(String DE63_01) {
        this.DE63_01 = DE63_01;
    }

    public void setDE63_02(String DE63_02) {
        this.DE63_02 = DE63_02;
    }

    public void setDE63_03(String DE63_03) {
        this.DE63_03 = DE63_03;
    }

    public void setDE63_04(String DE63_04) {
        this.DE63_04 = DE63_04;
    }

    /**
     * None of the setters return this, so calls cannot be chained.
     */
    public void setCardLabel(String cardLabel) {
        this.cardLabel = cardLabel;
    }
}
