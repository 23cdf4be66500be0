/*
 * UnionPay transaction settings: force-online, CDCVM support, qPBOC for global cards, and the
 * contactless QPS switch with its limit. Every field except forceOnline has a setter, so
 * forceOnline keeps false in this class.
 */
package com.dorvovan.oaf.apiv3.emv;

/**
 * UnionPay-specific transaction settings.
 */
public class UnionPayTransDataEntity {
    private boolean forceOnline;
    private boolean supportCDCVM;
    private boolean qpbocForGlobal;
    private boolean supportContactlessQps;
    /**
     * Limit string stored as given, with no parsing or validation here, so a malformed value only
     * fails where a reader parses it.
     */
    private String contactlessQpsLimit;

    public boolean isForceOnline() {
        return forceOnline;
    }

    public boolean isSupportCDCVM() {
        return supportCDCVM;
    }

    public void setSupportCDCVM(boolean supportCDCVM) {
        this.supportCDCVM = supportCDCVM;
    }

    public boolean isQpbocForGlobal() {
        return qpbocForGlobal;
    }

    public void setQpbocForGlobal(boolean qpbocForGlobal) {
        this.qpbocForGlobal = qpbocForGlobal;
    }

    public boolean isSupportContactlessQps() {
        return supportContactlessQps;
    }

    public void setSupportContactlessQps(boolean supportContactlessQps) {
        this.supportContactlessQps = supportContactlessQps;
    }

    public String getContactlessQpsLimit() {
        return contactlessQpsLimit;
    }

    public void setContactlessQpsLimit(String contactlessQpsLimit) {
        this.contactlessQpsLimit = contactlessQpsLimit;
    }
}
