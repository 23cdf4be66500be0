/*
 * Groups the chip-read and magnetic-stripe results of one card read in one Serializable object,
 * and both start null until set. Serializing it also serializes whichever of the two it holds.
 */
package com.evtevik.paylibs.model;

import java.io.Serializable;

public class CardInfo implements Serializable {
    private ICCardInfo ICCardInfo;
    private MAGCardInfo MAGCardInfo;

    public com.evtevik.paylibs.model.ICCardInfo getICCardInfo() {
        return ICCardInfo;
    }

    public void setICCardInfo(com.evtevik.paylibs.model.ICCardInfo ICCardInfo) {
        this.ICCardInfo = ICCardInfo;
    }

    public com.evtevik.paylibs.model.MAGCardInfo getMAGCardInfo() {
        return MAGCardInfo;
    }

    public void setMAGCardInfo(com.evtevik.paylibs.model.MAGCardInfo MAGCardInfo) {
        this.MAGCardInfo = MAGCardInfo;
    }
}
