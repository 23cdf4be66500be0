/*
 * Mutable holder for the inputs of a key download: TMK, TPK and TAK slot indexes, terminal,
 * merchant and serial identifiers as bytes, a port and a timeout. Setters store the given arrays
 * by reference.
 */
package com.dorvovan.downloadkey.downloadflow;

public class DownloadFEntity {
    /**
     * DownloadFlow.startLoadKey rejects values outside 0 to 99.
     */
    private int tmkIndex;
    private byte[] terminalId;
    private byte[] merchantId;
    private byte[] serialNo;
    private int tpkIndex;
    private int takIndex;
    private int port;
    private int timeOut;

    public void setTmkIndex(int anInt) {
        tmkIndex = anInt;
    }

    public void setTid(byte[] bytes) {
        terminalId = bytes;
    }

    public void setMid(byte[] bytes) {
        merchantId = bytes;
    }

    public void setSn(byte[] bytes) {
        serialNo = bytes;
    }

    public void setTpkIndex(int anInt) {
        tpkIndex = anInt;
    }

    public void setTakIndex(int anInt) {
        takIndex = anInt;
    }

    public int getTmkIndex() {
        return tmkIndex;
    }

    public byte[] getsn() {
        return serialNo;
    }

    public byte[] getTid() {
        return terminalId;
    }

    public byte[] getMid() {
        return merchantId;
    }

    public int getTpkIndex() {
        return tpkIndex;
    }

    public int getTakIndex() {
        return takIndex;
    }

    public void setPort(int port){
        this.port = port;
    }

    public int getPort(){
        return port;
    }

    public void setTimeOut(int seconds){
        this.timeOut = seconds;
    }

    public int getTimeOut(){
        return timeOut;
    }

    /**
     * Restores defaults: zero indexes and port, no identifiers, and a timeout of 60, which
     * setTimeOut takes in seconds.
     */
    public void initParameter(){
        tmkIndex = 0;
        terminalId = null;
        merchantId = null;
        serialNo = null;
        tpkIndex = 0;
        takIndex = 0;
        port = 0;
        timeOut = 60;
    }
}
