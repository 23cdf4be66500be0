// Stand-in for the Sunmi pay hardware service API (vendor SDK, not available here): only the members
// the app uses.
package com.sunmi.pay.hardware.aidlv2.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.sunmi.pay.hardware.aidlv2.bean.EMVCandidateV2;

import java.util.List;

/** Callbacks of the EMV process. */
public interface EMVListenerV2 extends IInterface {

    void onWaitAppSelect(List<EMVCandidateV2> list, boolean isFirstSelect) throws RemoteException;

    void onAppFinalSelect(String tag9F06Value) throws RemoteException;

    void onConfirmCardNo(String cardNo) throws RemoteException;

    void onRequestShowPinPad(int pinType, int remainTime) throws RemoteException;

    void onRequestSignature() throws RemoteException;

    void onCertVerify(int certType, String certInfo) throws RemoteException;

    void onOnlineProc() throws RemoteException;

    void onCardDataExchangeComplete() throws RemoteException;

    void onTransResult(int code, String desc) throws RemoteException;

    void onConfirmationCodeVerified() throws RemoteException;

    void onRequestDataExchange(String cardNo) throws RemoteException;

    void onTermRiskManagement() throws RemoteException;

    void onPreFirstGenAC() throws RemoteException;

    /** Local implementation base of the callback. */
    abstract class Stub extends Binder implements EMVListenerV2 {
        /**
         * Unlike a generated AIDL Stub, this has no onTransact, so only direct Java calls reach
         * it.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
