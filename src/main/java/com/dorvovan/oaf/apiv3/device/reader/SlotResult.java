package com.dorvovan.oaf.apiv3.device.reader;

/**
 * One slot's search result, with the listener of the search that asked for it.
 */
class SlotResult {
    /**
     * All fields are final, so a result never changes after it is built.
     */
    private final int retCode;
    private final CardInfoEntity cardInfoEntity;
    /**
     * The listener travels with the result, so each result goes back to the search that asked for
     * it.
     */
    private final OnCardInfoListener listener;

    SlotResult(int retCode, CardInfoEntity cardInfoEntity, OnCardInfoListener listener) {
        this.retCode = retCode;
        this.cardInfoEntity = cardInfoEntity;
        this.listener = listener;
    }

    int getRetCode() {
        return retCode;
    }

    CardInfoEntity getCardInfoEntity() {
        return cardInfoEntity;
    }

    OnCardInfoListener getListener() {
        return listener;
    }
}
