/*
 * Carries camera scanner options read through getters; this class defines no setters, so as
 * declared here each field starts at its Java default of false, 0 or null.
 */
package com.dorvovan.oaf.apiv3.device.scanner;

import android.os.Bundle;
import java.util.List;

/**
 * Settings of the camera scanner.
 */
public class ScannerCfgEntity {
    private Bundle customBundle;
    private boolean usedFrontCcd;
    private boolean bulkMode;
    private int interval;
    private boolean autoFocus;
    private boolean needPreview;
    /**
     * Defaults to null when never assigned, so readers of the symbology list must handle a missing
     * list.
     */
    private List<SymbolEnum> symbolEnumList;

    public Bundle getCustomBundle() {
        return customBundle;
    }

    public boolean isUsedFrontCcd() {
        return usedFrontCcd;
    }

    public boolean isBulkMode() {
        return bulkMode;
    }

    public int getInterval() {
        return interval;
    }

    public boolean isAutoFocus() {
        return autoFocus;
    }

    public boolean isNeedPreview() {
        return needPreview;
    }

    public List<SymbolEnum> getSymbolEnumList() {
        return symbolEnumList;
    }
}
