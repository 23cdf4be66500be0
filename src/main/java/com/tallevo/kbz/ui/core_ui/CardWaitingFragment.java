/*
 * Waits for a card on the chip slot and the contactless field, classifies what the reader reports,
 * and routes to processing, manual entry, timeout or back to main. Each resume resets the UI and
 * starts a read together with a timeout. A successful read records a CardTransactionType in
 * CardReadViewModel before a deferred navigation. Reader communication errors use up a retry
 * budget loaded once per created view from SystemParamsOperation, then switch to a fallback swipe
 * read when fallback is enabled. When SharedViewModel.isEcr is true, a cancel, error or back press
 * also sends a reject message through CoreUtils.
 */
package com.tallevo.kbz.ui.core_ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvovan.oaf.apiv3.device.reader.CardSlotTypeEnum;
import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.config.data.model.CardTransactionType;
import com.tallevo.kbz.ui.core_viewmodel.CardReadViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;
import com.tallevo.kbz.util.ecr.CoreUtils;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.baselib.util.TimeoutCallback;
import com.evtevik.checkxread.checkcard.CheckCardResultX;
import com.evtevik.checkxread.util.CardTypeX;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import java.util.HashSet;

public class CardWaitingFragment extends DataBindingFragment implements DataBindingFragment.BackPressCallback {
    private static final String TAG = CardWaitingFragment.class.getSimpleName();
    /**
     * Action id for the next navigation; every handler assigns it just before
     * safeNavigateToRouteId, and routeId() returns it.
     */
    private int routeId;
    private SharedViewModel sharedViewModel;
    private CardReadViewModel cardReadViewModel;
    private TransProcessViewModel transProcessViewModel;
    /**
     * Halved before use: setUpTimer passes 60 / 2 = 30 to setupTimeout.
     */
    private static final int cardWaitingTimeOut = 60;
    /**
     * Number of comm-error retries allowed before the fallback swipe; loaded in initData.
     */
    private int fallbackCounter = 0;
    private boolean fallbackEnabled = false;
    /**
     * Retries used so far; reset only in initData, so the count survives a pause and resume of the
     * same view.
     */
    private int retryCounter = 0;

    public class ClickEvent {
        public void onClickManualEntry() {
            routeId = R.id.action_cardWaitingFragment_to_manualEntryFragment;
            safeNavigateToRouteId();
        }

        public void onClickTap() {
            // Tap skips the reader: it sets the MOCK type and goes straight to the processing
            // screen.
            cardReadViewModel.setCardTransactionType(CardTransactionType.MOCK);
            routeId = R.id.action_cardWaitingFragment_to_processingCardFragment;
            safeNavigateToRouteId();
        }
    }

    @Override
    protected void initViewModel() {
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        cardReadViewModel = getFragmentScopeViewModel(CardReadViewModel.class);
        transProcessViewModel = getFragmentScopeViewModel(TransProcessViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_capture_card_screen, BR.readCardVM, cardReadViewModel)
                .addBindingParam(BR.sharedVM, sharedViewModel)
                .addBindingParam(BR.transVM, transProcessViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.cardWaitingFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    protected int routeId() {
        return routeId;
    }


    @Override
    public void onBackPress() {
        // A null isEcr is treated as a non-ECR session; only true sends the reject before the pop.
        if (sharedViewModel.isEcr.getValue() == null) {
            //do nothing
        } else {
            if (sharedViewModel.isEcr.getValue()) {
                finishECR();
            }
        }
        popBackStack();
    }


    /**
     * Clears the ECR flag, sends a reject with the cancel text through CoreUtils, and marks the
     * ECR session finished.
     */
    private void finishECR() {
        sharedViewModel.isEcr.postValue(false);
        CoreUtils.getInstance(sharedViewModel).responseRejectMsg(getResourceString(R.string.txt_cancel_trans));
        sharedViewModel.isEcrFinished.postValue(true);
    }


    @Override
    public void onResume() {
        super.onResume();

        resetUI();
        setToolBarTitleWithBackIcon(getResourceString(R.string.txt_title_card_capture));
        // The icon choice runs through delayFunctionCall; refunds turn all four icons off, and
        // other types enable the first three.
        delayFunctionCall(() -> {
            if (sharedViewModel.transactionsType.getValue() == TransactionsType.REFUND) {
                sharedViewModel.enableCardStatusIcon(false, false, false, false);
            } else {
                sharedViewModel.enableCardStatusIcon(true, true, true, false);
            }
        });

        // A fallback flag already set in SharedViewModel starts the fallback read directly with
        // the swipe prompt; onPause clears it, so the next resume reads normally.
        if (sharedViewModel.getIsFallback().getValue() != null && sharedViewModel.getIsFallback().getValue()) {
            cardReadViewModel.setCheckCardAlertMsg("Fallback!\nPlease stripe!", false);
            setupCardReadProcess(true);
        } else {
            setupCardReadProcess(false);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing fallback and cancelling the reader here means each resume starts a fresh read
        // from onResume.
        sharedViewModel.setIsFallback(false);
        cardReadViewModel.resetOneTimeFlag();
        cardReadViewModel.cancelCheckXProcess();
    }

    private void resetUI() {
        cardReadViewModel.resetUI();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        setupBackButtonPressDetection(this);
    }

    private void initData() {
        retryCounter = 0;
        // Both settings are read once per created view, not on each resume.
        fallbackCounter = SystemParamsOperation.getInstance().getFallbackCounter();
        fallbackEnabled = SystemParamsOperation.getInstance().getFallbackEnabled();
    }

    /**
     * Each start or restart of the read also starts a new timeout, so callers that restart the
     * read cancel the old timer first.
     */
    private void setupCardReadProcess(boolean isFallback) {
        initCheckCard(isFallback);
        setUpTimer();
    }

    private void setUpTimer() {
        // If no card result arrives first, the timeout routes to the timeout screen.
        setupTimeout(cardWaitingTimeOut / 2, new TimeoutCallback() {
            @Override
            public void onTrick(long l) {

            }

            @Override
            public void onFinish() {
                routeId = R.id.action_cardWaitingFragment_to_timeoutFragment;
                safeNavigateToRouteId();
            }
        });
    }

    private void initCheckCard(boolean isFallback) {
        // Only the chip slot and the contactless field are watched.
        HashSet<CardSlotTypeEnum> cardSlotTypes = new HashSet<>();
        cardSlotTypes.add(CardSlotTypeEnum.ICC1);
        cardSlotTypes.add(CardSlotTypeEnum.RF);

        cardReadViewModel.startCheckXProcessNex(cardSlotTypes, 65, new CheckCardResultX() {

            @Override
            public void onSuccess(@NonNull CardTypeX cardType, boolean isMPU) {
                LogUtil.d(TAG, "**** on success *****");
                LogUtil.d(TAG, "card type:" + cardType);
                LogUtil.d(TAG, "is MPU:" + isMPU);
                LogUtil.d(TAG, "is fallback:" + isFallback);
                // A magnetic read outside fallback depends on the mag-stripe setting: when it is
                // off, the alert shows and a new non-fallback read and timer begin, with no
                // navigation.
                if (!isFallback && cardType == CardTypeX.MAG) {
                    if (!SystemParamsOperation.getInstance().isMagStripeEnabled()) {
                        cardReadViewModel.setCheckCardAlertMsg(getResourceString(R.string.txt_mag_stripe_alert), true);
                        cancelTimeout();
                        setupCardReadProcess(false);
                        return;
                    }
                    cardReadViewModel.setCardTransactionType(CardTransactionType.MAG);
                } else if (isFallback && cardType == CardTypeX.MAG) {
                    sharedViewModel.isEmv.setValue(false);
                    cardReadViewModel.setCardTransactionType(CardTransactionType.FALLBACK);
                } else if (cardType == CardTypeX.IC || cardType == CardTypeX.NFC) {
                    // MPU chip or contactless cards are marked non-EMV with type MPU; other chip
                    // or contactless cards post the card type value and become EMV. A card type
                    // outside every branch sets no transaction type but still navigates.
                    if (isMPU) {
                        sharedViewModel.isEmv.setValue(false);
                        cardReadViewModel.setCardTransactionType(CardTransactionType.MPU);
                    } else {
                        cardReadViewModel.cardTypeData.postValue(cardType.value);
                        cardReadViewModel.setCardTransactionType(CardTransactionType.EMV);
                    }
                }

                // Navigation is deferred until after the transaction type has been set.
                delayFunctionCall(()->{
                    routeId = R.id.action_cardWaitingFragment_to_processingCardFragment;
                    safeNavigateToRouteId();
                });
            }

            @Override
            public void onError(int i, @NonNull String s) {
                LogUtil.d(TAG, "on error:" + i + " - message :" + s);
                // The ECR reject goes out before the decline dialog and the return to main.
                ecrActionCancel(getResourceString(R.string.txt_cancel_trans));
                showDeclineDialog(s);

                routeId = R.id.action_cardWaitingFragment_to_nav_main;
                safeNavigateToRouteId();
            }

            @Override
            public void onCommError() {
                LogUtil.d(TAG, "on Comm Error...");
                // Example with fallbackCounter 3 and fallback enabled: errors one to three show
                // "Remain Attempt - 3", "2" and "1" and raise retryCounter to 3. The fourth error
                // falls to the equality branch and starts a fallback swipe read. With
                // fallbackCounter 0, the first error goes straight to fallback.
                if (fallbackEnabled && retryCounter < fallbackCounter) {
                    cardReadViewModel.setCheckCardAlertMsg("Card not detected!\n Remain Attempt - " + (fallbackCounter - retryCounter), false);
                    cancelTimeout();
                    retryCounter = retryCounter + 1;
                    // The old timer is cancelled, and the read restarts from the callback given to
                    // isCardInserted.
                    isCardInserted(() -> {
                        setupCardReadProcess(false);
                    });
                } else {
                    // Reached when retries are used up or fallback is disabled; switches the
                    // reader to fallback swipe only when fallback is enabled.
                    if (fallbackEnabled && retryCounter == fallbackCounter) {
                        cardReadViewModel.setCheckCardAlertMsg("Fallback!\nPlease stripe!", false);
                        cancelTimeout();
                        isCardInserted(() -> {
                            setupCardReadProcess(true);
                        });
                    } else {
                        // With fallback disabled, the first comm error ends the transaction with
                        // the ECR reject, the decline dialog and a return to main.
                        ecrActionCancel(getResourceString(R.string.txt_cancel_trans));
                        showDeclineDialog("Chip not detected!");
                        routeId = R.id.action_cardWaitingFragment_to_nav_main;
                        safeNavigateToRouteId();
                    }

                }
            }
        });
    }

    /**
     * Gives the same reply as finishECR but with the caller's message; a null or false isEcr sends
     * nothing.
     */
    private void ecrActionCancel(String msg) {
        if (sharedViewModel.isEcr.getValue() == null) {
            //do nothing
        } else {
            if (sharedViewModel.isEcr.getValue()) {
                sharedViewModel.isEcr.postValue(false);
                CoreUtils.getInstance(sharedViewModel).responseRejectMsg(msg);
                sharedViewModel.isEcrFinished.postValue(true);
            }
        }
    }

}
