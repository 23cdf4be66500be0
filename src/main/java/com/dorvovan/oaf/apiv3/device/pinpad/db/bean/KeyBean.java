/*
 * Value holder that the key index table fills and stores; mKeyIndex, mKeyRealIndex and
 * tekRealIndex are fixed by the constructor with no setters, while the tpk, tak and tdk slots are
 * set afterwards.
 */
package com.dorvovan.oaf.apiv3.device.pinpad.db.bean;

/**
 * Where a logical master key index and its work keys really sit in the secure module.
 */
public class KeyBean {
    private int mKeyIndex;
    private int mKeyRealIndex;
    private int tekRealIndex;
    private int tpkRealIndex;
    private int takRealIndex;
    private int tdkRealIndex;

    public int getTekRealIndex() {
        return tekRealIndex;
    }

    public int getTpkRealIndex() {
        return tpkRealIndex;
    }

    public void setTpkRealIndex(int tpkRealIndex) {
        this.tpkRealIndex = tpkRealIndex;
    }

    public int getTakRealIndex() {
        return takRealIndex;
    }

    public void setTakRealIndex(int takRealIndex) {
        this.takRealIndex = takRealIndex;
    }

    public int getTdkRealIndex() {
        return tdkRealIndex;
    }

    public void setTdkRealIndex(int tdkRealIndex) {
        this.tdkRealIndex = tdkRealIndex;
    }

    /**
     * A bean built here but never given its other three slots stores 0 for tpk, tak and tdk when
     * passed to addKey.
     */
    public KeyBean(int mKeyIndex, int mKeyRealIndex, int tekRealIndex) {
        this.mKeyIndex = mKeyIndex;
        this.mKeyRealIndex = mKeyRealIndex;
        this.tekRealIndex = tekRealIndex;
    }

    public int getmKeyIndex() {
        return mKeyIndex;
    }

    public int getmKeyRealIndex() {
        return mKeyRealIndex;
    }
}
