/*
 * Mutable holder for one custom NDEF record (id, type, type name format and payload).
 * CardEmulationImpl.getNfcDataWithUserMessage copies each field unchanged into the encoder's
 * custom record, and no value is checked here.
 */
package com.dorvovan.oaf.apiv3.card.ndef;

public class NdefCustomRecord {

    private String id;
    //记录ID

    private String type;
    //记录类型

    private int tnf;
    //记录的typename format

    private byte[] payLoad;
    //payload


    public String getId() {
        return id;
    }

    public byte[] getPayLoad() {
        return payLoad;
    }

    public int getTnf() {
        return tnf;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayLoad(byte[] payLoad) {
        this.payLoad = payLoad;
    }

    public void setTnf(int tnf) {
        this.tnf = tnf;
    }

    public void setType(String type) {
        this.type = type;
    }
}
