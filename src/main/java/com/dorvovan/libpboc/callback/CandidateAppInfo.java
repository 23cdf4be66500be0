/*
 * Holds one candidate application's fields as raw bytes, with priority and icti as single bytes;
 * nothing is decoded here.
 */
package com.dorvovan.libpboc.callback;

/**
 * A candidate application from the kernel's list (raw tag values: 9F06, 50, 9F12, 87, 5F2D, 9F11, DF21).
 */
public class CandidateAppInfo {
    private byte[] aid;
    private byte[] appLabel;
    private byte[] preferName;
    /**
     * A Java byte is signed, so a stored value of 0x80 or above reads back negative; mask it with
     * 0xFF to compare it as a number.
     */
    private byte priority;
    private byte[] langPrefer;
    private byte icti;
    private byte[] rfu;

    /**
     * Getters return the stored array itself, and setters keep the array they are given, so
     * writing into either array changes this object.
     */
    public byte[] getAid() {
        return aid;
    }

    public void setAid(byte[] aid) {
        this.aid = aid;
    }

    public byte[] getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(byte[] appLabel) {
        this.appLabel = appLabel;
    }

    public byte[] getPreferName() {
        return preferName;
    }

    public void setPreferName(byte[] preferName) {
        this.preferName = preferName;
    }

    public byte getPriority() {
        return priority;
    }

    public void setPriority(byte priority) {
        this.priority = priority;
    }

    public byte[] getLangPrefer() {
        return langPrefer;
    }

    public void setLangPrefer(byte[] langPrefer) {
        this.langPrefer = langPrefer;
    }

    public byte getIcti() {
        return icti;
    }

    public void setIcti(byte icti) {
        this.icti = icti;
    }

    public byte[] getRfu() {
        return rfu;
    }

    public void setRfu(byte[] rfu) {
        this.rfu = rfu;
    }
}
