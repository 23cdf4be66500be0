/*
 * Plain holder the kernel fills when it offers applications: display names, the full candidate
 * records, and whether this is the first selection round. Setters store the given lists as they
 * are, so later changes to a list show through the getter.
 */
package com.dorvovan.libpboc.callback;

import java.util.List;

/**
 * Candidate applications the kernel offers for selection.
 */
public class AppInfo {
    private List<String> appNameList;
    private List<CandidateAppInfo> appInfoList;
    private boolean isFirstSelect;

    public List<String> getAppNameList() {
        return appNameList;
    }

    public void setAppNameList(List<String> appNameList) {
        this.appNameList = appNameList;
    }

    public List<CandidateAppInfo> getAppInfoList() {
        return appInfoList;
    }

    public void setAppInfoList(List<CandidateAppInfo> appInfoList) {
        this.appInfoList = appInfoList;
    }

    public boolean isFirstSelect() {
        return isFirstSelect;
    }

    public void setIsFirstSelect(boolean isFirstSelect) {
        this.isFirstSelect = isFirstSelect;
    }
}
