// Stand-in for the Sunmi printer service API (vendor SDK, not available here): only the members
// the app uses.
package com.sunmi.peripheral.printer;

import android.os.RemoteException;

/** Results of printer service calls. */
public abstract class InnerResultCallback {

    public abstract void onRunResult(boolean isSuccess) throws RemoteException;

    public abstract void onReturnString(String result) throws RemoteException;

    public abstract void onRaiseException(int code, String msg) throws RemoteException;

    public abstract void onPrintResult(int code, String msg) throws RemoteException;
}
