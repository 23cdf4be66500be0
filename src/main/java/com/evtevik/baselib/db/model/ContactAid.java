/*
 * Read-only view of one contact application's terminal settings. Every limit and code is a string
 * except the partial-selection flag and the numeric CVM limit, and the interface offers no
 * setters.
 */
package com.evtevik.baselib.db.model;

public interface ContactAid {
    String getAid();

    String getTransLimit();

    String getRiskManageData();

    String getCateCode();

    String getCurrencyCode();

    boolean getPartialAidSelection();

    String getTacDefault();

    String getTacOnline();

    String getTacDenial();

    String getApplicationVersion();

    String getEmvDDOL();

    String getEmvTDOL();

    String getTargetPercent();

    String getMaxTargetPercent();

    String getThreshold();

    String getFloorLimit();

    /**
     * The only numeric limit here; floor and transaction limits are strings.
     */
    long getCvmLimit();

    String getTerminalCapabilities();
}
