/*
 * Loads the dlkeyjni native library when the class is first initialized and exposes three static
 * native entry points.
 */
package com.dorvovan.downloadkey.jniinterface;

public class CallNative {

    static {
        System.loadLibrary("dlkeyjni");
    }

    public static native int DlKeyReceiveData(byte[] data, int dataLen);

    public static native int DlKeySetParam(int type, byte[] data, byte[] data1, byte[] data2);

    public static native int DlKeyStartProcess();

}
