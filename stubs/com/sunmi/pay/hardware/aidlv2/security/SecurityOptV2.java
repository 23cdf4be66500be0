// Stand-in for the Sunmi pay hardware service API (vendor SDK, not available here): only the members
// the app uses.
package com.sunmi.pay.hardware.aidlv2.security;

import android.os.RemoteException;

/** Key storage of the pay service. */
public interface SecurityOptV2 {

    int deleteKey(int keySystem, int keyIndex) throws RemoteException;

    int dukptCurrentKSN(int keyIndex, byte[] ksnOut) throws RemoteException;

    int saveKeyDukpt(int keyType, byte[] keyValue, byte[] checkValue, byte[] ksn, int encryptType, int keyIndex)
            throws RemoteException;

    int calcMac(int keyIndex, int macType, byte[] dataIn, byte[] dataOut) throws RemoteException;
}
