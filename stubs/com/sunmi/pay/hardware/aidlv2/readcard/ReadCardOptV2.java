// Stand-in for the Sunmi pay hardware service API (vendor SDK, not available here): only the members
// the app uses.
package com.sunmi.pay.hardware.aidlv2.readcard;

import android.os.RemoteException;

import com.sunmi.pay.hardware.aidlv2.bean.ApduRecvV2;
import com.sunmi.pay.hardware.aidlv2.bean.ApduSendV2;

/** Card reader of the pay service. */
public interface ReadCardOptV2 {

    void checkCard(int cardType, CheckCardCallbackV2 callback, int timeout) throws RemoteException;

    void cancelCheckCard() throws RemoteException;

    int apduCommand(int cardType, ApduSendV2 send, ApduRecvV2 recv) throws RemoteException;

    int getCardExistStatus(int cardType) throws RemoteException;
}
