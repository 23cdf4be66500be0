// Stand-in for the Sunmi pay hardware service API (vendor SDK, not available here): only the members
// the app uses.
package com.sunmi.pay.hardware.aidlv2.system;

import android.os.RemoteException;

/** System functions of the pay service. */
public interface BasicOptV2 {

    int buzzerOnDevice(int times, int frequency, int onTime, int offTime) throws RemoteException;

    String getSysParam(String key) throws RemoteException;

    /** Screen mode of the device (e.g. 1 to lock navigation, -1 to restore). */
    int setScreenMode(int mode) throws RemoteException;
}
