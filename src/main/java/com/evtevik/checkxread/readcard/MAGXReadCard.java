/*
 * Reads a magnetic card from the swipe Bundle that CheckCardX stores here through setBundle.
 * readCard parses that Bundle into a new CardDataX using DataHelper and accepts the read only if a
 * PAN came out.
 */
package com.evtevik.checkxread.readcard;

import android.os.Bundle;

import com.evtevik.checkxread.model.CardDataX;
import com.evtevik.checkxread.sdk.SDKFeatures;
import com.evtevik.checkxread.util.DataHelper;

public class MAGXReadCard implements ReadCardX {
    private static final String TAG = "MAGXReadCard";
    private static MAGXReadCard instance;
    /**
     * Holds the Bundle from the most recent swipe; it is still null if readCard runs before any
     * setBundle call.
     */
    private Bundle bundle;

    public static MAGXReadCard getInstance() {
        if (instance == null) {
            instance = new MAGXReadCard();
        }
        return instance;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void readCard(SDKFeatures sdkFeatures, ReadCardResultX callback) {
        CardDataX card = new CardDataX();
        DataHelper.getInstance().fillCardData(bundle, card);
        // The PAN must be 13 to 19 characters: a 16-digit PAN succeeds, while 12 characters or
        // null gives onError(-1).
        if (card.pan!=null && (card.pan.length() >= 13 && card.pan.length() <= 19)) {
            callback.onSuccess(card);
        } else {
            callback.onError(-1, "MAG STRIPE FAILURE!");
        }
    }
}
