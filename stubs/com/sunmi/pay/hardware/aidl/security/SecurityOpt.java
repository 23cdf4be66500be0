// Stand-in for the Sunmi pay hardware service API (vendor SDK, not available here): only the members
// the app uses.
package com.sunmi.pay.hardware.aidl.security;

import android.os.RemoteException;

/** Key storage and encryption of the pay service (legacy interface). */
public interface SecurityOpt {

    int saveKey(int keyType, byte[] keyValue, byte[] checkValue, int encryptIndex, int keyAlgType, int keyIndex,
            boolean isEncrypt) throws RemoteException;

    int dataEncrypt(int keyIndex, byte[] dataIn, byte[] dataOut) throws RemoteException;
}
