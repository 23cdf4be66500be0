package com.dorvovan.oaf.apiv3.emv;

import com.dorvovan.oaf.apiv3.device.reader.CardInfoEntity;

import java.util.List;

/**
 * Steps of an EmvHandler emvProcess. Each request is answered with the matching onSet* call of
 * the handler; onFinish ends the transaction.
 */
public interface OnEmvProcessListener {
    void onRequestAmount();

    /**
     * isFirstSelect is false when the list is offered again for a repeated selection.
     */
    void onSelApp(List<String> appNameList, List<CandidateAppInfoEntity> appInfoList, boolean isFirstSelect);

    void onConfirmEcSwitch();

    void onConfirmCardNo(CardInfoEntity cardInfo);

    /**
     * isOnlinePin tells online from offline PIN entry. leftTimes is the number of PIN tries
     * remaining.
     */
    void onCardHolderInputPin(boolean isOnlinePin, int leftTimes);

    void onCertVerify(String certName, String certNo);

    void onOnlineProc();

    void onReadCardAgain();

    void onAfterFinalSelectedApp();

    void onPrompt(PromptEnum prompt);

    void onRemoveCard();

    void onFinish(int retCode, EmvProcessResultEntity entity);
}
