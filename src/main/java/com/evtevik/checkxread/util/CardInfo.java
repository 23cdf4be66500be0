/*
 * Serializable wrapper holding a single MAGCardInfo reference through a plain getter and setter.
 */
package com.evtevik.checkxread.util;

import java.io.Serializable;

public class CardInfo implements Serializable {
    private MAGCardInfo MAGCardInfo;

    public void setMAGCardInfo(com.evtevik.checkxread.util.MAGCardInfo MAGCardInfo) {
        this.MAGCardInfo = MAGCardInfo;
    }

    public com.evtevik.checkxread.util.MAGCardInfo getMAGCardInfo() {
        return MAGCardInfo;
    }
}
