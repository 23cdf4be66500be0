/*
 * The version is kept as an enum of any type, so callers must cast it.
 */
package com.dorvovan.oaf.apiv3.emv;

/**
 * Discover (D-PAS) transaction settings.
 */
public class DPASTransDataEntity {
    private Enum<?> dpasVersion;

    public Enum<?> getDpasVersion() {
        return dpasVersion;
    }
}
