/*
 * Reads the presented card and picks the next screen. The card type held by CardReadViewModel
 * selects a reader: MPU and magnetic-stripe reads (plain or fallback) build TradeData and pass it
 * to the transaction and PIN pad view models, EMV hands over to the EMV screen, and mock builds a
 * test MPU card. Each path stores its destination in routeId, which routeId() returns, before it
 * calls safeNavigateToRouteId, so a later assignment on the same path overrides an earlier one.
 * Read errors show a decline dialog and pop back to the previous screen.
 */
package com.tallevo.kbz.ui.core_ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.CardReadViewModel;
import com.tallevo.kbz.ui.core_viewmodel.EmvTransactionProcessViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;
import com.tallevo.kbz.ui.pinpad.PinPadViewModel;
import com.tallevo.kbz.util.MockData;
import com.tallevo.kbz.util.TransactionUtil;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.checkxread.model.CardDataX;
import com.evtevik.checkxread.readcard.MAGXReadCard;
import com.evtevik.checkxread.readcard.MPUXReadCard;
import com.evtevik.checkxread.readcard.ReadCardResultX;
import com.evtevik.checkxread.util.CardTypeX;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.model.enums.TransCVM;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.POSUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.TransMenu;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;
import com.evtevik.paylibs.utils.params.Params;

public class ProcessingCardFragment extends DataBindingFragment {

    private static final String TAG = "ProcessingCardFragment";
    private CardReadViewModel cardReadViewModel;
    private SharedViewModel sharedViewModel;
    private TransProcessViewModel transProcessViewModel;
    private PinPadViewModel pinPadViewModel;
    private EmvTransactionProcessViewModel emvTransactionViewModel;
    /**
     * Destination action chosen by the read path; it starts as 0 and is assigned before every
     * safeNavigateToRouteId call in this class.
     */
    private int routeId;

    @Override
    protected void initViewModel() {
        cardReadViewModel = getFragmentScopeViewModel(CardReadViewModel.class);
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        transProcessViewModel = getFragmentScopeViewModel(TransProcessViewModel.class);
        pinPadViewModel = getFragmentScopeViewModel(PinPadViewModel.class);
        emvTransactionViewModel = getFragmentScopeViewModel(EmvTransactionProcessViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_processing_card_screen, BR.cardReadViewModel, cardReadViewModel)
                .addBindingParam(BR.sharedViewModel, sharedViewModel);
    }

    @Override
    protected int currentId() {
        return R.id.processingCardFragment;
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
    public void onResume() {
        super.onResume();
        // Reset the EMV Transaction Result
        resetEmvTransResult();
        setToolBarTitleWithoutBackIcon(getResourceString(R.string.title_processing_card));
    }

    private void resetEmvTransResult() {
        // Clears status left by an earlier EMV run each time the screen resumes, so a stale result
        // is not carried into this read.
        emvTransactionViewModel.resetTransactionStatus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The read starts as soon as the view exists, so each view creation triggers one read.
        checkCardTransactionType();
    }

    private void checkCardTransactionType() {
        switch (cardReadViewModel.getCardTransactionType()) {
            case MPU:
                readMPUCard();
                break;
            case EMV:
                handlePreEmvProcess();
                break;
            // Fallback and plain magnetic stripe both ask for PIN entry and differ only in the
            // fallback flag handed to initMagStripeTransaction.
            case FALLBACK:
                readMAGStripe(true, true);
                break;
            case MAG:
                readMAGStripe(false, true);
                break;
            case MOCK:
                mockMPUCard();
                break;
        }
    }

    /**
     * Builds a test MPU card and always routes to the PIN pad, skipping the pre-auth void and
     * amount checks that the real MPU read makes.
     */
    private void mockMPUCard() {
        LogUtil.d(TAG, "initialize mock card data...");
        routeId = R.id.action_processingCardFragment_to_pinPadFragment;
        transProcessViewModel.transType.setValue(sharedViewModel.transactionsType.getValue());
        pinPadViewModel.transType.setValue(sharedViewModel.transactionsType.getValue());

        // Get MPU Card Data for testing / demo
        CardDataX cardData = MockData.getInstance().generateMPUCard();
        // Init Transaction
        TradeData tradeData = TransactionUtil.getInstance().initMPUTransaction(cardData, CardTypeX.IC);
        // Passing trade data
        transProcessViewModel.setTradeData(tradeData);
        pinPadViewModel.setTradeData(tradeData);
        sharedViewModel.setCardDataExist(true);
        safeNavigateToRouteId();
    }


    private void readMPUCard() {
        cardReadViewModel.startReadXProcess(MPUXReadCard.getInstance(), new ReadCardResultX() {
            @Override
            public void onSuccess(CardDataX cardData) {
                // PIN pad is the default route; the checks below may replace it.
                routeId = R.id.action_processingCardFragment_to_pinPadFragment;
                transProcessViewModel.transType.setValue(sharedViewModel.transactionsType.getValue());
                pinPadViewModel.transType.setValue(sharedViewModel.transactionsType.getValue());
                // Init Transaction
                TradeData tradeData = TransactionUtil.getInstance().initMPUTransaction(cardData, CardTypeX.IC);
                // Passing trade data
                transProcessViewModel.setTradeData(tradeData);
                pinPadViewModel.setTradeData(tradeData);
                // A pre-auth void on an MPU card goes to the error screen with the cancel message
                // and never marks card data as present.
                if (sharedViewModel.getTransactionsType().getValue() == TransactionsType.PRE_AUTH_VOID) {
                    sharedViewModel.set_errorFragmentMsg(getResourceString(R.string.txt_alert_pre_auth_cancel));
                    routeId = R.id.action_processingCardFragment_to_errorFragment;
                    safeNavigateToRouteId();
                } else {
                    sharedViewModel.setCardDataExist(true);
                    // Only an explicit false sends the flow to amount entry; null keeps the PIN
                    // pad route. Example: a card-first sale with no amount yet goes to the input
                    // amount screen.
                    if (sharedViewModel.getAmountExist().getValue() != null && !sharedViewModel.getAmountExist().getValue()) {
                        routeId = R.id.action_processingCardFragment_to_inputAmountFragment;
                    }
                    safeNavigateToRouteId();
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.d(TAG, "Failure at " + i + " message: " + s);
                showDeclineDialogAutoHide("FAILURE :" + s);
                sharedViewModel.setCardDataExist(false);
                safePopBackStack();
            }
        });
    }

    /**
     * isFallback is passed through to initMagStripeTransaction; isNeedPin picks between the PIN
     * pad route and the signature route straight to processing, and both calls in this class ask
     * for PIN.
     */
    private void readMAGStripe(boolean isFallback, boolean isNeedPin) {
        cardReadViewModel.startReadXProcess(MAGXReadCard.getInstance(), new ReadCardResultX() {
            @Override
            public void onSuccess(CardDataX cardData) {

                // Stripe reads are flagged as non-EMV in the shared model.
                sharedViewModel.isEmv.setValue(false);

                if (isNeedPin) {
                    routeId = R.id.action_processingCardFragment_to_pinPadFragment;
                    transProcessViewModel.transType.setValue(sharedViewModel.transactionsType.getValue());
                    // Posted rather than set, so the PIN pad view model receives the type on a
                    // later main-thread pass, unlike the transaction view model above.
                    pinPadViewModel.transType.postValue(sharedViewModel.transactionsType.getValue());
                    // Init Transaction
                    TradeData tradeData = TransactionUtil.getInstance().initMagStripeTransaction(cardData, isFallback);
                    // Passing trade data
                    transProcessViewModel.setTradeData(tradeData);
                    pinPadViewModel.setTradeData(tradeData);
                } else {
                    // No PIN entry, signature is used instead
                    routeId = R.id.action_processingCardFragment_to_processingFragment;
                    transProcessViewModel.transType.setValue(sharedViewModel.transactionsType.getValue());
                    // The amount comes from the shared amount string through convertAmount and the
                    // CVM is forced to signature; the trade goes only to the transaction view
                    // model, since no PIN pad follows.
                    TradeData tradeData = TransactionUtil.getInstance().initMagStripeTransaction(cardData, isFallback);
                    String qrProcessCode = sharedViewModel.processCode.getValue();
                    String qrAmountString = sharedViewModel.amount.getValue();
                    // Set process code only when one was provided
                    PayDetail payDetail = tradeData.getPayDetail();
                    payDetail.setAmount(POSUtil.getInstance().convertAmount(qrAmountString));
                    if (!TextUtils.equals(qrProcessCode, "")) {
                        payDetail.setProcessCode(qrProcessCode);
                    }
                    payDetail.setTransCVM(TransCVM.SIGNATURE);
                    // Passing trade data
                    transProcessViewModel.setTradeData(tradeData);
                }

                // Unlike the MPU path, a pre-auth void still marks the card as present, and the
                // amount check below leaves the error route in place.
                if (sharedViewModel.getTransactionsType().getValue() == TransactionsType.PRE_AUTH_VOID) {
                    sharedViewModel.set_errorFragmentMsg(getResourceString(R.string.txt_alert_pre_auth_cancel));
                    routeId = R.id.action_processingCardFragment_to_errorFragment;
                }
                sharedViewModel.setCardDataExist(true);
                // Amount entry is skipped for a pre-auth void and for the full-void menu;
                // otherwise an explicit false amount flag overrides the PIN pad or processing
                // route. Example: a stripe sale with the flag false goes to amount entry, while
                // the PRE_AUTH_FULL_VOID menu with the same flag keeps the PIN pad route.
                if (sharedViewModel.getTransactionsType().getValue() != TransactionsType.PRE_AUTH_VOID
                        && (sharedViewModel.getTransMenu().getValue() != TransMenu.PRE_AUTH_FULL_VOID) && sharedViewModel.getAmountExist().getValue() != null && !sharedViewModel.getAmountExist().getValue()) {
                    routeId = R.id.action_processingCardFragment_to_inputAmountFragment;
                }
                safeNavigateToRouteId();
            }

            @Override
            public void onError(int i, String s) {
                // Shows the reader's message and returns to the previous screen.
                LogUtil.d(TAG, "Failure at " + i + " message: " + s);
                showDeclineDialogAutoHide("FAILURE :" + s);
                safePopBackStack();
            }
        });
    }

    /**
     * Card reading itself happens on the EMV screen; here only the type is passed on and, when EMV
     * is enabled in system params, trade setup is tied to the card type. With EMV disabled, the
     * flow stops at the error screen with the enable-EMV message.
     */
    private void handlePreEmvProcess() {
        emvTransactionViewModel.transType.setValue(sharedViewModel.transactionsType.getValue());
        if (SystemParamsOperation.getInstance().isEmvEnabled()) {
            prepareEmvTransaction();
            routeId = R.id.action_processingCardFragment_to_emvTransactionFragment;
        } else {
            routeId = R.id.action_processingCardFragment_to_errorFragment;
            sharedViewModel.set_errorFragmentMsg(getResourceString(R.string.txt_please_enable_emv));
        }
        safeNavigateToRouteId();
    }

    /**
     * True only for sale, cash-out and pre-auth sale.
     */
    private boolean isNormalTransactionType() {
        return sharedViewModel.transactionsType.getValue() == TransactionsType.SALE ||
                sharedViewModel.transactionsType.getValue() == TransactionsType.CASH_OUT ||
                sharedViewModel.transactionsType.getValue() == TransactionsType.PRE_AUTH_SALE;
    }

    private void prepareEmvTransaction() {
        sharedViewModel.isEmv.postValue(true);
        // Each card type emitted while this view lives creates a fresh trade via newTrade(false)
        // with that type and replaces the EMV view model's trade; the observer ends with the
        // view's lifecycle.
        cardReadViewModel.cardTypeData.observe(getViewLifecycleOwner(), integer -> {
            TradeData tradeData = Params.newTrade(false);
            tradeData.getPayDetail().setCardType(integer);
            emvTransactionViewModel.setTradeData(tradeData);
        });
    }
}
