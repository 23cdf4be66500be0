/*
 * Receives a read's outcome: parsed card data, or an error code with a reason.
 */
package com.evtevik.checkxread.readcard;

import com.evtevik.checkxread.model.CardDataX;

public interface ReadCardResultX {
    void onSuccess(CardDataX cardDataX);
    void onError(int code, String reason);
}
