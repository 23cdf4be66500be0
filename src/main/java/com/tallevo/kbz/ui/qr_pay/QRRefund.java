/*
 * Carries the values of one QR refund request (reference number, refund amount, original amount
 * and reason), each as the string the caller passes. It does no checking of its own;
 * QRRefundDetailFragment validates the amounts before building one.
 */
package com.tallevo.kbz.ui.qr_pay;

public class QRRefund {

    public QRRefund(String referenceNo, String refundAmount, String originalAmount, String reason) {
        this.referenceNo = referenceNo;
        this.refundAmount = refundAmount;
        this.originalAmount = originalAmount;
        this.reason = reason;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    private String referenceNo;
    /**
     * Amounts stay as entered text, for example "12.50", so nothing here parses or rounds them.
     */
    private String refundAmount;
    private String originalAmount;
    private String reason;
    public String getRefundAmount() {
        return refundAmount;
    }
    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }
    public String getOriginalAmount() {
        return originalAmount;
    }
    public void setOriginalAmount(String originalAmount) {
        this.originalAmount = originalAmount;
    }
    public String getReason() {
        return reason;
    }
    public void setReason(String reason) {
        this.reason = reason;
    }
}
