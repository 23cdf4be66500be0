package com.dorvovan.oaf.apiv3.device.reader;

/**
 * Result of a card search. onCardInfo gives 0 with the card found, -3 on timeout, other codes on
 * failure.
 */
public interface OnCardInfoListener {
    /**
     * cardInfo describes a found card only when retCode is 0. Check retCode before using cardInfo.
     */
    void onCardInfo(int retCode, CardInfoEntity cardInfo);

    void onSwipeIncorrect();

    void onMultipleCards();
}
