/*
 * Lazily created singleton front end for card work. Reads run through the passed ReadCardX against
 * DorvoVanSDK. Card checks and cancellation go to CheckCardX's singleton, either with an int card
 * type or with a set of slot types. Buzzer and SDK setup calls are passed to SunmiSDK or to a
 * caller-supplied SDKFeatures.
 */
package com.evtevik.checkxread;

import com.dorvovan.oaf.apiv3.device.reader.CardSlotTypeEnum;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;
import com.sunmi.pay.hardware.aidlv2.system.BasicOptV2;
import com.evtevik.checkxread.checkcard.CheckCardResultX;
import com.evtevik.checkxread.checkcard.CheckCardX;
import com.evtevik.checkxread.readcard.ReadCardResultX;
import com.evtevik.checkxread.readcard.ReadCardX;
import com.evtevik.checkxread.sdk.DorvoVanSDK;
import com.evtevik.checkxread.sdk.SDKFeatures;
import com.evtevik.checkxread.sdk.SunmiSDK;

import java.util.HashSet;

public class CheckXRead {

    public static ReadCardOptV2 readCardOptV2;
    public static BasicOptV2 basicOptV2;

    private static CheckXRead instance;

    private CheckXRead() {

    }

    public static CheckXRead getInstance() {
        if (instance == null) {
            instance = new CheckXRead();
        }
        return instance;
    }

    public void startReadXProcess(ReadCardX readCardX, ReadCardResultX readCardResultX) {
        // Always reads through DorvoVanSDK, whatever SDK the other methods use.
        readCardX.readCard(DorvoVanSDK.getInstance(), readCardResultX);
    }


    /**
     * cardType and cardTimeout are handed to CheckCardX unchanged, and results arrive through
     * checkCardResultX.
     */
    public void startCheckXProcess(int cardType, int cardTimeout, CheckCardResultX checkCardResultX) {
        CheckCardX.getInstance().startCheckProcess(cardType, cardTimeout, checkCardResultX);
    }

    /**
     * Variant taking a set of reader slot types instead of an int card type.
     */
    public void startCheckXProcessNex(HashSet<CardSlotTypeEnum> cardSlotTypeEnums, int cardTimeOut, CheckCardResultX checkCardResultX) {
        CheckCardX.getInstance().startCheckProcessNex(cardSlotTypeEnums, cardTimeOut, checkCardResultX);
    }

    /**
     * Cancels through the same CheckCardX singleton the start methods use.
     */
    public void cancelCheckXProcess() {
        CheckCardX.getInstance().cancelCheckProcess();
    }

    /**
     * The sound depends on which SDKFeatures implementation the caller passes.
     */
    public void makeBuzzSound(SDKFeatures sdkFeatures) {
        sdkFeatures.buzzSound();
    }

    public void makeDoubleBuzzSound() {
        SunmiSDK.getInstance().doubleBuzzSound();
    }

    /**
     * Hands the services to SunmiSDK only; the static fields above are not assigned by this
     * method.
     */
    public void initSDKService(ReadCardOptV2 readCardOptV2, BasicOptV2 basicOptV2) {
        SunmiSDK.getInstance().initSDK(readCardOptV2, basicOptV2);
    }
}
