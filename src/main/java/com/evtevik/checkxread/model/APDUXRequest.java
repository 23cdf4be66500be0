/*
 * Holds one APDU command in vendor-neutral form and builds the Sunmi ApduSendV2 or the DorvoVan
 * APDUEntity from it. MPUXReadCard gets instances from APDUHelper and passes them to
 * SDKFeatures.sendAPDU.
 */
package com.evtevik.checkxread.model;

import com.dorvovan.oaf.apiv3.card.cpu.APDUEntity;
import com.sunmi.pay.hardware.aidlv2.bean.ApduSendV2;

/**
 * Vendor-neutral APDU command that converts into the Sunmi or DorvoVan request type.
 */
public class APDUXRequest {
    private byte[] command;
    private short lc;
    private byte[] data;
    private short le;

    public APDUXRequest() {
    }

    public APDUXRequest(byte[] command, short lc, byte[] data, short le) {
        this.command = command;
        this.lc = lc;
        this.data = data;
        this.le = le;
    }

    public ApduSendV2 convertForSUNMI(){
        ApduSendV2 apduSend = new ApduSendV2();
        // The arrays are assigned rather than copied, so later changes to command or data also
        // show in the built ApduSendV2.
        apduSend.command = command;
        apduSend.lc = lc;
        apduSend.dataIn = data;
        apduSend.le = le;
        return apduSend;
    }

    /**
     * command must hold at least four bytes (CLA, INS, P1, P2), or indexing throws. Lc and data
     * are set only when data is non-null, so a command with no data body carries only Le.
     */
    public APDUEntity convertForDorvoVan(){
        APDUEntity apdu = new APDUEntity();
        apdu.setCla(command[0]);
        apdu.setIns(command[1]);
        apdu.setP1(command[2]);
        apdu.setP2(command[3]);
        if (data != null) {
            apdu.setLc(lc);
            apdu.setDataIn(data);
        }
        apdu.setLe(le);
        return apdu;
    }

    public void setCommand(byte[] command) {
        this.command = command;
    }

    public void setLc(short lc) {
        this.lc = lc;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setLe(short le) {
        this.le = le;
    }

    public byte[] getCommand() {
        return command;
    }

    public short getLc() {
        return lc;
    }

    public byte[] getData() {
        return data;
    }

    public short getLe() {
        return le;
    }
}
