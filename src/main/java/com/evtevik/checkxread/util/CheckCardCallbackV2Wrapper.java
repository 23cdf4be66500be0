/*
 * Implements every callback of Sunmi's CheckCardCallbackV2 binder stub with an empty body. A
 * subclass can then override only the card-found or error events it needs and inherit no-ops for
 * the rest.
 */
package com.evtevik.checkxread.util;

import android.os.Bundle;
import android.os.RemoteException;

import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;

public class CheckCardCallbackV2Wrapper extends CheckCardCallbackV2.Stub {
    @Override
    public void findMagCard(Bundle bundle) throws RemoteException {

    }

    @Override
    public void findICCard(String s) throws RemoteException {

    }

    @Override
    public void findRFCard(String s) throws RemoteException {

    }

    @Override
    public void onError(int code, String message) throws RemoteException {

    }

    @Override
    public void findICCardEx(Bundle bundle) throws RemoteException {

    }

    @Override
    public void findRFCardEx(Bundle bundle) throws RemoteException {

    }

    @Override
    public void onErrorEx(Bundle bundle) throws RemoteException {

    }
}
