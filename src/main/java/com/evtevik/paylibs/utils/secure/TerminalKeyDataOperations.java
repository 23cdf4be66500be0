/*
 * Keeps the terminal's key settings (key index, KEK, DES mode, IC import method and the
 * TMK-downloaded flag) in one TerminalKeyManagementBean. The bean is cached in a lazily created
 * singleton and stored through SharedPreferencesUtil under TERMINAL_KEY. Each save method gets the
 * bean through getTerminalKeyManagementBean, changes one field, and writes the whole bean back
 * through saveData. The getters replace empty values with defaults. clearTerminalKeyManagementBean
 * drops both the stored copy and the cache, so the next access creates and stores a default bean.
 */
package com.evtevik.paylibs.utils.secure;

import android.text.TextUtils;

import com.evtevik.paylibs.utils.core_utils.SharedPreferencesUtil;

import java.io.Serializable;

public class TerminalKeyDataOperations {
    private static TerminalKeyDataOperations instance = null;
    private TerminalKeyManagementBean terminalKeyManagementBean = null;

    private TerminalKeyDataOperations() {
        terminalKeyManagementBean = getTerminalKeyManagementBean();
        if (terminalKeyManagementBean == null) {
            terminalKeyManagementBean = new TerminalKeyManagementBean();
            saveData(terminalKeyManagementBean);
        }
    }

    /**
     * The instance is created on first call, and creating it loads the stored bean or stores a
     * default one.
     */
    public static TerminalKeyDataOperations getInstance() {
        if (instance == null) {
            instance = new TerminalKeyDataOperations();
        }
        return instance;
    }

    /**
     * Storage is read only while the cache is null, which means first use or after a clear. If
     * nothing is stored, or the stored object is not a TerminalKeyManagementBean, a new default
     * bean is created and saved at once.
     */
    public TerminalKeyManagementBean getTerminalKeyManagementBean() {
        if (terminalKeyManagementBean == null) {
            Serializable obj = SharedPreferencesUtil.readObj(TerminalKeyManagementBean.TERMINAL_KEY);
            if (obj instanceof TerminalKeyManagementBean) {
                terminalKeyManagementBean = (TerminalKeyManagementBean) obj;
            } else {
                terminalKeyManagementBean = new TerminalKeyManagementBean();
                saveData(terminalKeyManagementBean);
            }
        }
        return terminalKeyManagementBean;
    }

    /**
     * Sets four fields and then saves once, so storage is written a single time instead of once
     * per field.
     */
    public void init(String terminalKeyIndex, String KEK, String des, int icImportKey) {
        TerminalKeyManagementBean terminalKeyManagementBean = getTerminalKeyManagementBean();
        terminalKeyManagementBean.setTerminalKeyIndex(terminalKeyIndex);
        terminalKeyManagementBean.setKEK(KEK);
        terminalKeyManagementBean.setDes(des);
        terminalKeyManagementBean.setIcImportKey(icImportKey);
        saveData(terminalKeyManagementBean);
    }

    /**
     * The next getter or save call finds nothing stored and writes a fresh default bean.
     */
    public void clearTerminalKeyManagementBean() {
        SharedPreferencesUtil.clearByKey(TerminalKeyManagementBean.TERMINAL_KEY);
        terminalKeyManagementBean = null;
    }

    public String getTerminalKeyIndex() {
        TerminalKeyManagementBean terminalKeyManagementBean = getTerminalKeyManagementBean();
        // A null or empty index is reported as "0", the same as the bean's default.
        if (TextUtils.isEmpty(terminalKeyManagementBean.getTerminalKeyIndex())) {
            return "0";
        }
        return terminalKeyManagementBean.getTerminalKeyIndex();
    }

    public void saveTerminalKeyIndex(String terminalKeyIndex) {
        TerminalKeyManagementBean terminalKeyManagementBean = getTerminalKeyManagementBean();
        terminalKeyManagementBean.setTerminalKeyIndex(terminalKeyIndex);
        saveData(terminalKeyManagementBean);
    }

    public String getKEK() {
        TerminalKeyManagementBean terminalKeyManagementBean = getTerminalKeyManagementBean();
        // A missing KEK is returned as an empty string, so callers always get a non-null value.
        if (TextUtils.isEmpty(terminalKeyManagementBean.getKEK())) {
            return "";
        }
        return terminalKeyManagementBean.getKEK();
    }

    public void saveKEK(String masterKey) {
        TerminalKeyManagementBean terminalKeyManagementBean = getTerminalKeyManagementBean();
        terminalKeyManagementBean.setKEK(masterKey);
        saveData(terminalKeyManagementBean);
    }

    public String getDes() {
        TerminalKeyManagementBean terminalKeyManagementBean = getTerminalKeyManagementBean();
        // An empty mode falls back to THREE_DES, so is3Des stays true until another mode is saved.
        if (TextUtils.isEmpty(terminalKeyManagementBean.getDes())) {
            return TerminalKeyManagementBean.THREE_DES;
        }
        return terminalKeyManagementBean.getDes();
    }

    public boolean is3Des() {
        // Exact, case-sensitive match: SINGLE_DES ("DES") or "3des" gives false.
        return getDes().equals(TerminalKeyManagementBean.THREE_DES);
    }

    public void saveDes(String des) {
        TerminalKeyManagementBean terminalKeyManagementBean = getTerminalKeyManagementBean();
        terminalKeyManagementBean.setDes(des);
        saveData(terminalKeyManagementBean);
    }

    public void saveIcImportKey(int icImportKey) {
        TerminalKeyManagementBean terminalKeyManagementBean = getTerminalKeyManagementBean();
        terminalKeyManagementBean.setIcImportKey(icImportKey);
        saveData(terminalKeyManagementBean);
    }

    /**
     * Also replaces the cached instance, so a bean passed in here becomes the one that later
     * getters and setters work on.
     */
    public void saveData(TerminalKeyManagementBean terminalKeyManagementBean) {
        this.terminalKeyManagementBean = terminalKeyManagementBean;
        SharedPreferencesUtil.saveObj(terminalKeyManagementBean, TerminalKeyManagementBean.TERMINAL_KEY);
    }

    public boolean isHasDownloadTMK() {
        return getTerminalKeyManagementBean().isHasDownloadTMK();
    }

    public void saveHasDownloadTMK(boolean hasDownloadTMK) {
        final TerminalKeyManagementBean terminalKeyManagementBean = getTerminalKeyManagementBean();
        terminalKeyManagementBean.setHasDownloadTMK(hasDownloadTMK);
        saveData(terminalKeyManagementBean);
    }
}
