/*
 * Starts a card search on either vendor reader and turns that reader's callbacks into
 * CheckCardResultX calls. startCheckProcess hands checkCardCallBack to the Sunmi reader, and
 * startCheckProcessNex hands cardInfoListener to the DorvoVan reader. Both store the caller's
 * listener in the one shared field, and each callback reads that field only when it fires, so the
 * listener set most recently receives the result. On both paths a chip card triggers a buzz and
 * then the MPU probe in MPUXReadCard.isMPUCard, whose outcome becomes an IC result with isClassic
 * true only for an MPU card.
 */
package com.evtevik.checkxread.checkcard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.dorvovan.oaf.apiv3.device.reader.CardInfoEntity;
import com.dorvovan.oaf.apiv3.device.reader.CardSlotTypeEnum;
import com.dorvovan.oaf.apiv3.device.reader.OnCardInfoListener;
import com.sunmi.pay.hardware.aidlv2.readcard.CheckCardCallbackV2;
import com.evtevik.checkxread.CheckXRead;
import com.evtevik.checkxread.readcard.MAGXReadCard;
import com.evtevik.checkxread.readcard.MPUXReadCard;
import com.evtevik.checkxread.sdk.DorvoVanSDK;
import com.evtevik.checkxread.sdk.SunmiSDK;
import com.evtevik.checkxread.util.CardTypeX;
import com.evtevik.checkxread.util.CheckCardCallbackV2Wrapper;

import java.util.HashSet;

/**
 * Single card-check entry point for both the Sunmi and DorvoVan readers; only the latest result
 * listener is kept.
 */
public class CheckCardX {
    private static final String TAG = "CheckCardX";
    private static CheckCardX instance;
    private CheckCardX(){}
    /**
     * Bound to the main looper, so posted results run on the UI thread whichever binder or SDK
     * thread delivered the card event.
     */
    Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Lazily creates the shared instance on its first call and returns that same object
     * afterwards.
     */
    public static CheckCardX getInstance() {
        if (instance == null) {
            instance = new CheckCardX();
        }
        return instance;
    }
    /**
     * Replaced by each start call and set to null by cancelCheckProcess, so its value at callback
     * time decides who is told.
     */
    private CheckCardResultX checkCardResultX;

    public void startCheckProcess(int cardType, int time, CheckCardResultX checkCardResultX) {
        this.checkCardResultX = checkCardResultX;
        try {
            // cardType and time go straight to the Sunmi checkCard call, and a RemoteException is
            // rethrown unchecked to the caller.
            SunmiSDK.getInstance().readCardOptV2.checkCard(cardType, checkCardCallBack, time);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * DorvoVan path; results arrive through cardInfoListener.
     */
    public void startCheckProcessNex(HashSet<CardSlotTypeEnum> cardSlotTypes,int timeout, CheckCardResultX checkCardResultX) {
        this.checkCardResultX = checkCardResultX;
        DorvoVanSDK.getInstance().cardReader.searchCard(cardSlotTypes, timeout, cardInfoListener);
    }
    /**
     * Clears the listener before stopping the DorvoVan search; a Sunmi or DorvoVan result that still
     * arrives would then dereference null.
     */
    public void cancelCheckProcess() {
        checkCardResultX = null;
        DorvoVanSDK.getInstance().cardReader.stopSearch();
    }
    private final OnCardInfoListener cardInfoListener = new OnCardInfoListener() {
        @Override
        public void onCardInfo(int retCode, CardInfoEntity cardInfoEntity) {
            Log.d(TAG, "Card Info Listener result:" + retCode);
            // Code 0 means a card was found, -1 becomes onError with "Failure", and any other code
            // becomes onCommError (for example -3).
            if(retCode == 0) {
                Log.d(TAG, "card slot:" + cardInfoEntity.getCardExistslot());
                // The MPU probe sends its APDU synchronously inside this callback, before the IC
                // result is posted.
                if (cardInfoEntity.getCardExistslot() == CardSlotTypeEnum.ICC1) {
                    CheckXRead.getInstance().makeBuzzSound(DorvoVanSDK.getInstance());
                    MPUXReadCard.getInstance().isMPUCard(DorvoVanSDK.getInstance(), new CheckMPUX() {
                        @Override
                        public void onDetectMPU() {
                            mainThreadHandler.post(() -> checkCardResultX.onSuccess(CardTypeX.IC, true));
                        }

                        @Override
                        public void onDetectOther() {
                            mainThreadHandler.post(() -> checkCardResultX.onSuccess(CardTypeX.IC, false));
                        }

                        @Override
                        public void onDetectError(int retCode, String retMsg) {
                            mainThreadHandler.post(() -> checkCardResultX.onError(retCode, retMsg));
                        }
                    });
                    Log.d(TAG, "Find IC");
                } else if (cardInfoEntity.getCardExistslot() == CardSlotTypeEnum.RF) { // RF Card
                    checkCardResultX.onSuccess(CardTypeX.NFC, false);
                }
            } else if (retCode == -1) {
                // The -1 and communication-error branches are also delivered directly, not through
                // mainThreadHandler.
                checkCardResultX.onError(retCode, "Failure");
            } else {
                checkCardResultX.onCommError();
            }
        }

        // A bad swipe or several cards produce no callback, so the listener hears nothing for
        // these events.
        @Override
        public void onSwipeIncorrect() {}

        @Override
        public void onMultipleCards() {}
    };
    /**
     * Sunmi path; each override calls the wrapper's method first and then posts its result to the
     * main thread.
     */
    private final CheckCardCallbackV2 checkCardCallBack = new CheckCardCallbackV2Wrapper() {
        @Override
        public void findMagCard(Bundle info) throws RemoteException {
            super.findMagCard(info);
            // The Bundle is stored before success is posted, so MAGXReadCard.readCard has swipe
            // data once the caller reacts to MAG.
            MAGXReadCard.getInstance().setBundle(info);
            CheckXRead.getInstance().makeBuzzSound(SunmiSDK.getInstance());
            mainThreadHandler.post(() -> checkCardResultX.onSuccess(CardTypeX.MAG, false));
            Log.d(TAG, "Find MAG");
        }

        @Override
        public void findICCard(String atr) throws RemoteException {
            super.findICCard(atr);
            CheckXRead.getInstance().makeBuzzSound(SunmiSDK.getInstance());
            // The chip answers the MPU auth APDU here, on the callback thread, before any IC
            // result is posted.
            MPUXReadCard.getInstance().isMPUCard(SunmiSDK.getInstance(), new CheckMPUX() {
                @Override
                public void onDetectMPU() {
                    mainThreadHandler.post(() -> checkCardResultX.onSuccess(CardTypeX.IC, true));
                }

                @Override
                public void onDetectOther() {
                    mainThreadHandler.post(() -> checkCardResultX.onSuccess(CardTypeX.IC, false));
                }

                @Override
                public void onDetectError(int retCode, String retMsg) {
                    mainThreadHandler.post(() -> checkCardResultX.onError(retCode, retMsg));
                }
            });
            Log.d(TAG, "Find IC");
        }

        @Override
        public void findRFCard(String uuid) throws RemoteException {
            super.findRFCard(uuid);
            CheckXRead.getInstance().makeBuzzSound(SunmiSDK.getInstance());
            // A contactless card is always reported with isClassic false and without any probe.
            mainThreadHandler.post(() -> checkCardResultX.onSuccess(CardTypeX.NFC, false));
        }

        @Override
        public void onError(int code, String message) throws RemoteException {
            super.onError(code, message);
            // Only -2801 becomes onCommError; every other code and message go through onError
            // unchanged.
            if(code == -2801) {
                mainThreadHandler.post(() -> checkCardResultX.onCommError());
            } else {
                mainThreadHandler.post(() -> checkCardResultX.onError(code, message));
            }
            Log.e(TAG, "On Error " + code + ":" + message);
        }
    };
}
