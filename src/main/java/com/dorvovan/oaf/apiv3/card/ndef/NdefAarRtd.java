package com.dorvovan.oaf.apiv3.card.ndef;

/**
 * An Android application record: the package that should handle the tag.
 */
public class NdefAarRtd {
    /**
     * An Android package name as text, for example com.example.app.
     */
    private String packageName;

    public String getPackageName() {
        return packageName;
    }
}
