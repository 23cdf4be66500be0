/*
 * Holds the fields of an SOH-framed message (start byte, frame id, command, extended command,
 * data, ETX and EOT). It computes the message's 8-bit additive checksum in three variants, which
 * differ only in when extCmd and an extra 1 are added. The byte casts make each sum wrap modulo
 * 256, and EOT is never included.
 */
package com.dorvovan.external;

class ExternalFrameData {
    private byte soh, frameId, cmd, extCmd;
    private byte[] data;
    private byte etx, eot;

    public byte getEtx() {
        return etx;
    }

    public void setEtx(byte etx) {
        this.etx = etx;
    }

    public byte getEot() {
        return eot;
    }

    public void setEot(byte eot) {
        this.eot = eot;
    }

    public byte getSoh() {
        return soh;
    }

    public void setSoh(byte soh) {
        this.soh = soh;
    }

    public byte getFrameId() {
        return frameId;
    }

    public void setFrameId(byte frameId) {
        this.frameId = frameId;
    }

    public byte getCmd() {
        return cmd;
    }

    public void setCmd(byte cmd) {
        this.cmd = cmd;
    }

    public byte getExtCmd() {
        return extCmd;
    }

    public void setExtCmd(byte extCmd) {
        this.extCmd = extCmd;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte getSum() {
        // Adds soh, frameId, cmd, the two data-length bytes, every data byte and etx, wrapping at
        // 256. For example, soh 0x01, frameId 0x10, cmd 0x20, data {0x05} and etx 0x03 give 0x3A.
        byte sum;
        sum = soh;
        sum = (byte) (sum + frameId);
        sum = (byte) (sum + cmd);
        // extCmd is counted only for command 0xdd.
        if (cmd == (byte) 0xdd) {
            sum = (byte) (sum + extCmd);
        }
        if (data != null) {
            // The length goes in as its high byte (length / 256) and then its low byte; null data
            // adds nothing, which gives the same result as empty data.
            sum = (byte) (sum + (data.length / 256));
            sum = (byte) (sum + (data.length & 0xFF));
            for (byte element : data) {
                sum = (byte) (sum + element);
            }
        }
        // Frames whose id is FRAMEID_KEY_ORDER leave etx out of the sum.
        if (frameId != ExternalConstant.FRAMEID_KEY_ORDER) {
            sum = (byte) (sum + etx);
        }
        return sum;
    }

    public byte getSum2() {
        byte sum;
        sum = soh;
        sum = (byte) (sum + frameId);
        sum = (byte) (sum + cmd);
        if (cmd == (byte) 0xdd) {
            sum = (byte) (sum + extCmd);
            // For command 0xdd this adds 1 more than getSum, so the two results differ by exactly
            // 1 in that case and match in all others.
            sum = (byte) (sum + 1);
        }
        if (data != null) {
            sum = (byte) (sum + (data.length / 256));
            sum = (byte) (sum + (data.length & 0xFF));
            for (byte element : data) {
                sum = (byte) (sum + element);
            }
        }
        if (frameId != ExternalConstant.FRAMEID_KEY_ORDER) {
            sum = (byte) (sum + etx);
        }
        return sum;
    }

    public byte getSumForDBCommand() {
        byte sum;
        sum = soh;
        sum = (byte) (sum + frameId);
        sum = (byte) (sum + cmd);

        // Works like getSum2, except that command 0xdb also adds extCmd and 1.
        if (cmd == (byte) 0xdd || cmd == (byte) 0xdb) {
            sum = (byte) (sum + extCmd);
            sum = (byte) (sum + 1);
        }
        if (data != null) {
            sum = (byte) (sum + (data.length / 256));
            sum = (byte) (sum + (data.length & 0xFF));
            for (byte element : data) {
                sum = (byte) (sum + element);
            }
        }
        if (frameId != ExternalConstant.FRAMEID_KEY_ORDER) {
            sum = (byte) (sum + etx);
        }
        return sum;
    }
}
