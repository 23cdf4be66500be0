// Stand-in for the SDK's JNI bridge loader (native library not available here): the simulated
// terminal needs no native library, so the shared instance only stands for the loaded bridge.
package com.dorvovan.oaf.apiv3.jni;

public class SmartPOSJni {

    private static SmartPOSJni sInstance;

    private SmartPOSJni() {
    }

    public static synchronized SmartPOSJni getInstance() {
        if (sInstance == null) {
            sInstance = new SmartPOSJni();
        }
        return sInstance;
    }
}
