// Stand-in for the Sunmi pay hardware service API (vendor SDK, not available here): only the members
// the app uses.
package com.sunmi.pay.hardware.aidlv2.pinpad;

import android.os.RemoteException;

/** PIN pad of the pay service. */
public interface PinPadOptV2 {

    int setAntiExhaustiveProtectionMode(int mode) throws RemoteException;

    void cancelInputPin() throws RemoteException;
}
