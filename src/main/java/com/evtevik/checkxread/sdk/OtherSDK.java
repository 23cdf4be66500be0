/*
 * Implements SDKFeatures with no device behind it. Every void method does nothing, and sendAPDU
 * and both card checks return 0 without touching the response.
 */
package com.evtevik.checkxread.sdk;

import com.evtevik.checkxread.model.APDUXRequest;
import com.evtevik.checkxread.model.APDUXResponse;

public class OtherSDK implements SDKFeatures{
    private static OtherSDK instance;

    /**
     * Returns the private instance field, which nothing in this class assigns, so callers receive
     * null.
     */
    public static OtherSDK getInstance(){
        return instance;
    }

    @Override
    public int sendAPDU(APDUXRequest request, APDUXResponse response) {
        return 0;
    }

    @Override
    public void buzzSound() {

    }

    @Override
    public void doubleBuzzSound() {

    }

    @Override
    public void cancelCheckCard() {

    }

    @Override
    public int checkCardExist() {
        return 0;
    }

    @Override
    public int checkCardTap() {
        return 0;
    }

    @Override
    public void closeReader() {

    }
}
