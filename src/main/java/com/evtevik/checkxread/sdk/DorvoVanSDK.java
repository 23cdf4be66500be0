/*
 * Adapts a DorvoVan card reader, beeper and CPU-card handler to the SDKFeatures contract. One
 * shared instance holds the three handlers that initSDK supplies. sendAPDU powers the contact card
 * on once, tracked by the powerOn flag, and then exchanges each command. cancelCheckCard clears
 * that flag and powers the card off, so the next sendAPDU powers it on again. The card presence
 * checks turn the reader's boolean answer into 2 when a card is found and 1 otherwise.
 */
package com.evtevik.checkxread.sdk;

import android.util.Log;

import com.dorvovan.oaf.apiv3.card.cpu.APDUEntity;
import com.dorvovan.oaf.apiv3.card.cpu.CPUCardHandler;
import com.dorvovan.oaf.apiv3.device.beeper.Beeper;
import com.dorvovan.oaf.apiv3.device.reader.CardReader;
import com.dorvovan.oaf.apiv3.device.reader.CardSlotTypeEnum;
import com.evtevik.checkxread.model.APDUXRequest;
import com.evtevik.checkxread.model.APDUXResponse;
import com.evtevik.checkxread.util.ByteUtil;

/**
 * Card-reader backend over the DorvoVan API; every hardware method assumes initSDK has already
 * supplied non-null handlers.
 */
public class DorvoVanSDK implements SDKFeatures{
    private static final String TAG = DorvoVanSDK.class.getSimpleName();
    public static DorvoVanSDK instance;
    public CPUCardHandler cpuCardHandler;
    public CardReader cardReader;
    public Beeper beeper;
    /**
     * Creates the shared instance on the first call, and later calls return that same object. Its
     * handlers stay as initSDK last set them, so initSDK must run before any hardware method.
     */
    public static DorvoVanSDK getInstance() {
        if(instance == null){
            instance = new DorvoVanSDK();
        }
        return instance;
    }

    public void initSDK(CardReader cardReader, Beeper beeper, CPUCardHandler cpuCardHandler){
        this.cardReader = cardReader;
        this.beeper = beeper;
        this.cpuCardHandler = cpuCardHandler;
    }
    /**
     * Takes the value that powerOn returns, so a failed power-on leaves it false and the next
     * sendAPDU tries again.
     */
    boolean powerOn = false;

    @Override
    public int sendAPDU(APDUXRequest request, APDUXResponse response) {
        APDUEntity apduSend = request.convertForDorvoVan();
        int result = -1;
        // Buffer that powerOn fills with the card's answer to reset; only the boolean result is
        // kept afterwards.
        byte[] ATR = new byte[128];
        if (!powerOn) {
            powerOn = this.cpuCardHandler.powerOn(ATR);
            Log.d("dorvovan", "powerOn result:" + powerOn);
        }

        Log.d(TAG, "dorvovan send apdu:" + apduSend.getCla());
        Log.d(TAG, "dorvovan send apdu:" + apduSend.getIns());
        Log.d(TAG, "dorvovan send apdu:" + apduSend.getP1());
        Log.d(TAG, "dorvovan send apdu:" + apduSend.getP2());
        Log.d(TAG, "dorvovan send apdu lc:" + apduSend.getLe());
        Log.d(TAG, "dorvovan send apdu data:" + apduSend.getDataIn());
        Log.d(TAG, "dorvovan send apdu le:" + apduSend.getLe());

        // The handler writes the status bytes and output data back into apduSend itself, which is
        // why the logs and the response copy read them from the same object.
        result = this.cpuCardHandler.exchangeAPDUCmd(apduSend);
        Log.d(TAG, "dorvovan read result:" + result);
        Log.d(TAG, "dorvovan read result swa:" + ByteUtil.byte2HexStr(apduSend.getSwa()));
        Log.d(TAG, "dorvovan read result swb:" + ByteUtil.byte2HexStr(apduSend.getSwb()));

        // The response is filled only on result 0. For any other result it keeps its previous
        // contents, so callers must check the return value first.
        if (result == 0){
            response.setData(apduSend.getDataOut());
            response.setSwa(apduSend.getSwa());
            response.setSwb(apduSend.getSwb());
            response.setDataLen((short)apduSend.getDataOutLen());
        }

        return result;
    }

    @Override
    public void buzzSound() {
        beeper.beep(3);
    }

    @Override
    public void doubleBuzzSound() {
    }

    @Override
    public void cancelCheckCard() {
                powerOn = false;
        cpuCardHandler.powerOff();
        cardReader.stopSearch();
    }

    @Override
    public int checkCardExist() {
        // Checks the ICC1 contact slot: returns 2 when isCardExist reports a card and 1 otherwise.
        return (cardReader.isCardExist(CardSlotTypeEnum.ICC1) ? 2 : 1);
    }

    @Override
    public int checkCardTap() {
        // Same 2 or 1 mapping as checkCardExist, but for the RF contactless slot.
        return (cardReader.isCardExist(CardSlotTypeEnum.RF) ? 2 : 1);
    }

    @Override
    public void closeReader() {
        cardReader.close(CardSlotTypeEnum.ICC1);
        cardReader.close(CardSlotTypeEnum.RF);
    }
}
