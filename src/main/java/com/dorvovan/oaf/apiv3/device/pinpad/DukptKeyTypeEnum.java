package com.dorvovan.oaf.apiv3.device.pinpad;

/**
 * Kind of initial DUKPT key injected.
 */
public enum DukptKeyTypeEnum {
    /**
     * A BDK has the IPEK derived from it. An IPEK is used as given.
     */
    BDK,
    IPEK
}
