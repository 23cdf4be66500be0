/*
 * Read-only view of one contactless application's settings. It has the same getters as ContactAid
 * but names the capability getter getTerminalCapability and adds getTtq and getKernelType, and the
 * two interfaces share no common parent.
 */
package com.evtevik.baselib.db.model;

public interface ContactlessAid {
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

    long getCvmLimit();

    /**
     * Singular name, unlike ContactAid's getTerminalCapabilities.
     */
    String getTerminalCapability();

    /**
     * Returned as a string with no format enforced here.
     */
    String getTtq();

    String getKernelType();
}
