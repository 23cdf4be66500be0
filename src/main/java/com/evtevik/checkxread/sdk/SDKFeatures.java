/*
 * Shared contract that lets callers send APDUs, sound the buzzer and check for cards the same way
 * whichever backend sits behind it.
 */
package com.evtevik.checkxread.sdk;

import com.evtevik.checkxread.model.APDUXRequest;
import com.evtevik.checkxread.model.APDUXResponse;

public interface SDKFeatures {
    int sendAPDU(APDUXRequest request, APDUXResponse response);
    void buzzSound();
    void doubleBuzzSound();
    void cancelCheckCard();
    int checkCardExist();
    int checkCardTap();
    void closeReader();
}
