/*
 * Holds the command header bytes, the lengths lc and le, the outgoing dataIn, and the response
 * fields dataOut, dataOutLen, swa and swb. Every setter stores exactly the value or array
 * reference it is given, with no checks. Each getter returns that stored value or reference, so
 * byte arrays are shared with the caller rather than copied.
 */
package com.dorvovan.oaf.apiv3.card.cpu;

/**
 * One command APDU and, after exchangeAPDUCmd, its response data and status words.
 */
public class APDUEntity {
    private byte cla;
    private byte ins;
    private byte p1;
    private byte p2;
    /**
     * Stored as a short, so lengths up to 32767 fit; nothing here checks it against dataIn.length.
     */
    private short lc;
    private byte[] dataIn;
    private short le;
    private byte[] dataOut;
    /**
     * Kept apart from dataOut, so it can be smaller than the array; no setter keeps the two in
     * step.
     */
    private int dataOutLen;
    /**
     * swa and swb hold the two status bytes as signed Java bytes.
     */
    private byte swa;
    private byte swb;

    public byte getCla() {
        return cla;
    }

    public void setCla(byte cla) {
        this.cla = cla;
    }

    public byte getIns() {
        return ins;
    }

    public void setIns(byte ins) {
        this.ins = ins;
    }

    public byte getP1() {
        return p1;
    }

    public void setP1(byte p1) {
        this.p1 = p1;
    }

    public byte getP2() {
        return p2;
    }

    public void setP2(byte p2) {
        this.p2 = p2;
    }

    public short getLc() {
        return lc;
    }

    public void setLc(short lc) {
        this.lc = lc;
    }

    public byte[] getDataIn() {
        return dataIn;
    }

    public void setDataIn(byte[] dataIn) {
        this.dataIn = dataIn;
    }

    public short getLe() {
        return le;
    }

    public void setLe(short le) {
        this.le = le;
    }

    public byte[] getDataOut() {
        return dataOut;
    }

    public void setDataOut(byte[] dataOut) {
        this.dataOut = dataOut;
    }

    public int getDataOutLen() {
        return dataOutLen;
    }

    public void setDataOutLen(int dataOutLen) {
        this.dataOutLen = dataOutLen;
    }

    public byte getSwa() {
        return swa;
    }

    public void setSwa(byte swa) {
        this.swa = swa;
    }

    public byte getSwb() {
        return swb;
    }

    public void setSwb(byte swb) {
        this.swb = swb;
    }
}
