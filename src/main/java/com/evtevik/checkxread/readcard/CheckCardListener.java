/*
 * Reports a card read: the track 3 length, the card data and the scheme, or a failure code and
 * reason.
 */
package com.evtevik.checkxread.readcard;

import com.evtevik.checkxread.model.CardDataX;
import com.evtevik.checkxread.util.CardScheme;

public interface CheckCardListener {
    void onCheckCardSuccess(int track3Length, CardDataX cardData, CardScheme cardScheme);
    void onCheckCardFail(int code, String reason);
}
