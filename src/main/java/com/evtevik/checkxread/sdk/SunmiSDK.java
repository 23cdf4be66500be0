/*
 * Adapts Sunmi's ReadCardOptV2 and BasicOptV2 remote services to SDKFeatures. initSDK must store
 * both services on the shared instance before any other call. sendAPDU converts the request, runs
 * it on the IC card type and copies the output data, status bytes and length into the response; a
 * RemoteException gives -1. The buzzer and cancel calls rethrow remote failures as
 * RuntimeException, while the card presence checks print them and return 0.
 */
package com.evtevik.checkxread.sdk;

import android.os.RemoteException;

import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.pay.hardware.aidlv2.bean.ApduRecvV2;
import com.sunmi.pay.hardware.aidlv2.bean.ApduSendV2;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;
import com.sunmi.pay.hardware.aidlv2.system.BasicOptV2;
import com.evtevik.checkxread.model.APDUXRequest;
import com.evtevik.checkxread.model.APDUXResponse;
import com.evtevik.checkxread.util.CardTypeX;

public class SunmiSDK implements SDKFeatures{
    public ReadCardOptV2 readCardOptV2;
    public BasicOptV2 basicOptV2;
    private static SunmiSDK instance;
    public static SunmiSDK getInstance(){
        if(instance == null){
            instance = new SunmiSDK();
        }
        return instance;
    }
    public void initSDK(ReadCardOptV2 readCardOptV2, BasicOptV2 basicOptV2){
        this.readCardOptV2 = readCardOptV2;
        this.basicOptV2 = basicOptV2;
    }

    @Override
    public int sendAPDU(APDUXRequest request, APDUXResponse response) {
        ApduRecvV2 apduRecvSUNMI = new ApduRecvV2();
        ApduSendV2 apduSendSUNMI = request.convertForSUNMI();
        try {
            // CardTypeX.IC.value is 2. The response fields are copied whatever code comes back, so
            // callers must check the returned result before trusting them.
            int result = readCardOptV2.apduCommand(CardTypeX.IC.value, apduSendSUNMI, apduRecvSUNMI);
            response.setData(apduRecvSUNMI.outData);
            response.setSwa(apduRecvSUNMI.swa);
            response.setSwb(apduRecvSUNMI.swb);
            response.setDataLen(apduRecvSUNMI.outlen);
            return result;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void buzzSound() {
        try {
            // Differs from doubleBuzzSound only in its first argument, 1 instead of 2.
            basicOptV2.buzzerOnDevice(1, 2750, 200, 0);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void doubleBuzzSound() {
        try {
            basicOptV2.buzzerOnDevice(2, 2750, 200, 0);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void cancelCheckCard() {
        try {
            readCardOptV2.cancelCheckCard();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int checkCardExist() {
        int result = 0;
        try {
            // The argument 2 is the same card type code as CardTypeX.IC.value, which sendAPDU
            // uses.
            result = readCardOptV2.getCardExistStatus(2);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int checkCardTap() {
        int result = 0;
        try {
            // A RemoteException leaves result at its initial 0.
            result = readCardOptV2.getCardExistStatus(AidlConstants.CardType.NFC.getValue());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void closeReader() {

    }
}
