package com.dorvovan.oaf.apiv3;

/**
 * Version of this SDK, and the record of which application runs which SDK version, kept in a
 * persistent system property per package.
 */
class DorvovanSdkVersion {

    private static final String SDK_VERSION = "3.08.006";
    /**
     * The key is this prefix plus the package name. Android keeps properties whose names start
     * with "persist." across reboots.
     */
    private static final String SDK_INFO_PROPERTY = "persist.sys.dvsdk.";

    String getSdkVersion() {
        return SDK_VERSION;
    }

    PackageUtil getDorvovanPackageUtil() {
        return new PackageUtil();
    }

    static class SmartSDKInfo {
        private String pName;
        private String sVersion;

        void setpName(String pName) {
            this.pName = pName;
        }

        void setsVersion(String sVersion) {
            this.sVersion = sVersion;
        }
    }

    static class PackageUtil {
        boolean writeSdkInfo(SmartSDKInfo info) {
            // Rejects missing values rather than writing the text "null" as a property.
            if (info == null || info.pName == null || info.sVersion == null) {
                return false;
            }
            return Utils.setProperty(SDK_INFO_PROPERTY + info.pName, info.sVersion);
        }
    }
}
