/*
 * Probes chip cards for MPU and reads MPU track data through SDKFeatures.sendAPDU, using commands
 * built by APDUHelper. isMPUCard sends one auth command and judges the card by the first status
 * byte of the reply. readCard sends three track commands that fill one CardDataX, checks the
 * result, and reports exactly once. Every outcome of readCard calls cancelCheckCard before the
 * callback runs.
 */
package com.evtevik.checkxread.readcard;

import android.text.TextUtils;
import android.util.Log;

import com.evtevik.checkxread.checkcard.CheckMPUX;
import com.evtevik.checkxread.model.APDUXRequest;
import com.evtevik.checkxread.model.APDUXResponse;
import com.evtevik.checkxread.model.CardDataX;
import com.evtevik.checkxread.sdk.SDKFeatures;
import com.evtevik.checkxread.util.APDUHelper;
import com.evtevik.checkxread.util.ByteUtil;
import com.evtevik.checkxread.util.DataHelper;

public class MPUXReadCard implements ReadCardX {
    private static final String TAG = "MPUXReadCard";

    /**
     * Compared only with the hex of swa, so any reply starting 90 passes whatever swb is.
     */
    private static final String SUCCESS_SW = "90";
    private static MPUXReadCard instance;

    public static MPUXReadCard getInstance() {
        if (instance == null) {
            instance = new MPUXReadCard();
        }
        return instance;
    }

    public void isMPUCard(SDKFeatures sdkFeatures, CheckMPUX mpux){
        APDUXRequest apduXRequest = APDUHelper.getInstance().buildMPUAuthCommand();
        APDUXResponse apduXResponse = new APDUXResponse();
        int retCode = sdkFeatures.sendAPDU(apduXRequest, apduXResponse);
        // A negative send result is reported as a non-MPU card, not through onDetectError.
        if (retCode < 0) {
            mpux.onDetectOther();
        } else {
            Log.d(TAG, "auth command :" + ByteUtil.bytes2HexStr(apduXResponse.getData()));
            String sw = ByteUtil.byte2HexStr(apduXResponse.getSwa());
            if (TextUtils.equals(sw, SUCCESS_SW)) {
                mpux.onDetectMPU();
            } else{
                mpux.onDetectOther();
            }
        }
    }

    @Override
    public void readCard(SDKFeatures sdkFeatures, ReadCardResultX callback) {
        try {
            CardDataX card = new CardDataX();
            // Tracks 1 to 3 go in order, and only a return code of exactly 0 counts as success.
            // The first failure stops the loop, so a failure on track 2 reports "FAILURE AT
            // TRACKS!2" with that return code.
            for (int i=1; i<=3; i++) {
                APDUXRequest apduXRequest = APDUHelper.getInstance().buildMPUTracksCommand(i);
                APDUXResponse apduXResponse = new APDUXResponse();
                int retCode = sdkFeatures.sendAPDU(apduXRequest, apduXResponse);
                if (retCode == 0) {
                    Log.d(TAG, "track "+i + " received");
                    DataHelper.getInstance().fillCardData(i, apduXResponse, card);
                } else {
                    Log.d(TAG, "failure at :" + i + "result: " + retCode);
                    sdkFeatures.cancelCheckCard();
                    callback.onError(retCode, "FAILURE AT TRACKS!" + i);
                    return;
                }
            }
            Log.d(TAG, "Done sending 3 commands!");
            // DataHelper decides validity once all three replies have been merged into card.
            if (DataHelper.getInstance().isDataValid(card)) {
                Log.d(TAG, "Read card success!");
                sdkFeatures.cancelCheckCard();
                callback.onSuccess(card);
            } else {
                Log.d(TAG, "Read card on error!");
                sdkFeatures.cancelCheckCard();
                callback.onError(-1, "FAILURE AT TRACKS!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            sdkFeatures.cancelCheckCard();
            callback.onError(-1, "FAILURE AT TRACKS!");
        }
    }
}
