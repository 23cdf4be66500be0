package com.dorvovan.oaf.apiv3.emv;

import com.dorvovan.oaf.apiv3.device.reader.CardInfoEntity;

import java.util.List;

/**
 * Steps of an EmvHandler2 emvProcess. Each request is answered with the matching onSet* call of
 * the handler; onFinish ends the transaction.
 */
public interface OnEmvProcessListener2 {
    void onSelApp(List<String> appNameList, List<CandidateAppInfoEntity> appInfoList, boolean isFirstSelect);

    /**
     * Raised before GET PROCESSING OPTIONS is sent to the card.
     */
    void onTransInitBeforeGPO();

    void onConfirmCardNo(CardInfoEntity cardInfo);

    void onCardHolderInputPin(boolean isOnlinePin, int leftTimes);

    /**
     * Contactless only: the card must be presented again before the flow goes on.
     */
    void onContactlessTapCardAgain();

    void onOnlineProc();

    void onPrompt(PromptEnum prompt);

    void onRemoveCard();

    void onFinish(int retCode, EmvProcessResultEntity entity);
}
