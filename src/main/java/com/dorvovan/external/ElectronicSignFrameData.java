/*
 * Models one frame as STX, a two-byte big-endian length, command id, data, ETX and LRC, where
 * length = data length + 2 (for the command and ETX). The no-argument constructor plus setters
 * build a frame for toByteArray to send. The byte-array constructor parses a received frame, and
 * getLrc recomputes the check byte from the fields so it can be compared.
 */
package com.dorvovan.external;

import java.util.Arrays;

class ElectronicSignFrameData {
    public ElectronicSignFrameData(byte[] receiveData) {
        int rxDataLen;
        // Input that is too short or inconsistent leaves every field at its default (zero bytes,
        // null data), and callers catch this through the STX check.
        if (receiveData.length < 6)
            return;

        stx = receiveData[0];
        rxDataLen = ((receiveData[1] << 8) & 0xFF00) | (receiveData[2] & 0xFF);
        // The length must cover at least the command and ETX, and the ETX index must fall inside
        // the array.
        if (rxDataLen < 2 || rxDataLen + 2 >= receiveData.length)
            return;
        commandId = receiveData[3];
        // Data is the rxDataLen - 2 bytes after the command; with rxDataLen 2 it is an empty
        // array, not null. The trailing LRC byte is not stored.
        data = Arrays.copyOfRange(receiveData, 4, rxDataLen + 2);
        etx = receiveData[rxDataLen + 2];
    }

    public ElectronicSignFrameData() {

    }

    public byte getEtx() {
        return etx;
    }

    public void setEtx(byte etx) {
        this.etx = etx;
    }

    public byte getStx() {
        return stx;
    }

    public void setStx(byte stx) {
        this.stx = stx;
    }

    public byte getCommandId() {
        return commandId;
    }

    public void setCommandId(byte commandId) {
        this.commandId = commandId;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte getLrc() {
        // XOR of both length bytes, the command, each data byte and ETX, leaving STX out. For
        // example, length 3, command 0xA0, data {0x11} and ETX 0x03 give 0x03^0x00^0xA0^0x11^0x03
        // = 0xB1.
        short dataLen = 0x02;
        if (data != null) {
            dataLen = (short) (data.length + 2);
        }
        byte lrc = (byte) (dataLen & 0xff);
        lrc ^= (byte) ((dataLen >> 8) & 0xff);

        lrc ^= commandId;
        if (data != null) {
            for (byte c : data) {
                lrc ^= c;
            }
        }

        lrc ^= etx;

        return lrc;
    }

    public byte[] toByteArray() {
        short dataLen = 0x02;
        int index = 0;

        if (data != null) {
            dataLen = (short) (data.length + 2);
        }
        // The extra 4 bytes hold STX, the two length bytes and the LRC, so a frame with null data
        // is 6 bytes long.
        byte[] retValue = new byte[dataLen + 4];
        retValue[index++] = stx;
        retValue[index++] = (byte) ((dataLen >> 8) & 0xff);
        retValue[index++] = (byte) ((dataLen >> 0) & 0xff);
        retValue[index++] = commandId;
        if (data != null) {
            System.arraycopy(data, 0, retValue, index, data.length);
            index += data.length;
        }
        retValue[index++] = etx;
        // Computed from the fields already set, so every setter must run before toByteArray.
        retValue[index++] = getLrc();
        return retValue;
    }

    private byte stx;
    private byte commandId;
    private byte[] data;
    private byte etx;
}
