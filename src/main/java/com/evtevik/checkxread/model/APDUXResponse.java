/*
 * Receives an APDU reply: the data bytes, the two status-word bytes swa and swb, and a data
 * length. Callers pass an empty instance to sendAPDU, which fills it, and MPUXReadCard then reads
 * swa to tell success.
 */
package com.evtevik.checkxread.model;

public class APDUXResponse {
    private byte[] data;
    private byte swa;
    private byte swb;
    private short dataLen;

    public APDUXResponse() {
    }

    public APDUXResponse(byte[] data, byte swa, byte swb, short dataLen) {
        this.data = data;
        this.swa = swa;
        this.swb = swb;
        this.dataLen = dataLen;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setSwa(byte swa) {
        this.swa = swa;
    }

    public void setSwb(byte swb) {
        this.swb = swb;
    }

    public void setDataLen(short dataLen) {
        this.dataLen = dataLen;
    }

    public byte[] getData() {
        return data;
    }

    public byte getSwa() {
        return swa;
    }

    public byte getSwb() {
        return swb;
    }

    public short getDataLen() {
        return dataLen;
    }
}
