/*
 * Serializable holder for the terminal key settings, which TerminalKeyDataOperations stores as one
 * object. The setters are protected, so code outside this package and its subclasses can only
 * change values through that class. Defaults are index "0", 3DES mode, a null KEK, import method 0
 * and TMK not downloaded.
 */
package com.evtevik.paylibs.utils.secure;

import java.io.Serializable;

public class TerminalKeyManagementBean implements Serializable {
    public static final String TERMINAL_KEY = "terminalKeySettings";
    public static final String SINGLE_DES = "DES";
    public static final String THREE_DES = "3DES";
    public static final int IC_IMPORT_KEY1 = 1;
    public static final int IC_IMPORT_KEY2 = 2;
    /**
     * A fixed serialVersionUID keeps beans stored earlier readable after compatible class changes;
     * changing it makes stored beans fail Java deserialization.
     */
    private static final long serialVersionUID = 983318039413888606L;
    private String terminalKeyIndex = "0";
    private String KEK;
    private String des = THREE_DES; // 3DES or des
    /**
     * The default of 0 matches neither IC_IMPORT_KEY1 nor IC_IMPORT_KEY2.
     */
    private int icImportKey;// key import method
    private boolean hasDownloadTMK = false;

    public String getTerminalKeyIndex() {
        return terminalKeyIndex;
    }

    public String getKEK() {
        return KEK;
    }

    public String getDes() {
        return des;
    }

    public int getIcImportKey() {
        return icImportKey;
    }

    protected void setTerminalKeyIndex(String terminalKeyIndex) {
        this.terminalKeyIndex = terminalKeyIndex;
    }

    protected void setKEK(String KEK) {
        this.KEK = KEK;
    }

    protected void setDes(String des) {
        this.des = des;
    }

    protected void setIcImportKey(int icImportKey) {
        this.icImportKey = icImportKey;
    }

    public boolean isHasDownloadTMK() {
        return hasDownloadTMK;
    }

    protected void setHasDownloadTMK(boolean hasDownloadTMK) {
        this.hasDownloadTMK = hasDownloadTMK;
    }
}
