package com.evtevik.checkxread.checkcard;

import com.evtevik.checkxread.util.CardTypeX;

/**
 * Callback for a card check; CheckCardX calls it once a card is found or the search fails.
 */
public interface CheckCardResultX {
    /**
     * isClassic is true only when the inserted IC card answered the MPU auth command with a
     * success status.
     */
    void onSuccess(CardTypeX CardTypeX, boolean isClassic);
    /**
     * result = -1 when inner process has failed
     * */
    void onError(int result, String reason);
    /**
     * error due to communication
     * */
    void onCommError();
}
