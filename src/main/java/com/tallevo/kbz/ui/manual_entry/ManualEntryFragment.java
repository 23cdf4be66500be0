/*
 * Lets the user key in a card number, expiry and CVV, then turns them into a trade for the next
 * payment screen. Field input and validation live in ManualEntryViewModel, which is bound to the
 * layout with the PIN-pad, transaction and shared view models and a ClickEvent handler. On
 * confirm, ClickEvent validates the fields, checks the transaction type in SharedViewModel, and
 * then picks a path by the detected scheme. MPU goes through TransProcessViewModel to the PIN pad,
 * and any other scheme goes through EmvTransactionProcessViewModel. Each path stores its
 * navigation action in routeId before calling safeNavigateToRouteId.
 */
package com.tallevo.kbz.ui.manual_entry;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.EmvTransactionProcessViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;
import com.tallevo.kbz.ui.pinpad.PinPadViewModel;
import com.tallevo.kbz.util.TransactionUtil;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.checkxread.model.CardDataX;
import com.evtevik.checkxread.util.CardTypeX;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.POSUtil;
import com.evtevik.paylibs.utils.enums.CardScheme;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;
import com.evtevik.paylibs.utils.params.Params;

public class ManualEntryFragment extends DataBindingFragment {
    private static final String TAG = ManualEntryFragment.class.getSimpleName();
    private ManualEntryViewModel manualEntryViewModel;
    private TransProcessViewModel transProcessViewModel;
    private PinPadViewModel pinPadViewModel;
    private SharedViewModel sharedViewModel;
    private EmvTransactionProcessViewModel emvTransactionProcessViewModel;
    /**
     * Navigation action chosen by processEmvCard or processMPUCard and returned by routeId(); it
     * stays 0 until one of them runs.
     */
    private int routeId;


    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon(getString(R.string.title_manual_entry));
        // Clears every field, buffer and state whenever the screen comes back into view, so
        // returning from a later screen starts a fresh entry.
        manualEntryViewModel.resetUI();
    }

    @Override
    protected void initViewModel() {
        // getDataBindingConfig reads these fields, so they must be assigned before the binding
        // config is built; emvTransactionProcessViewModel is used only from code and is not bound
        // to the layout.
        manualEntryViewModel = getFragmentScopeViewModel(ManualEntryViewModel.class);
        transProcessViewModel = getFragmentScopeViewModel(TransProcessViewModel.class);
        pinPadViewModel = getFragmentScopeViewModel(PinPadViewModel.class);

        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        emvTransactionProcessViewModel = getFragmentScopeViewModel(EmvTransactionProcessViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Binds the entry view model as mViewModel, plus the PIN-pad, transaction and shared view
        // models, and a new ClickEvent for the button handlers.
        return new DataBindingConfig(R.layout.fragment_manual_entry_screen, BR.mViewModel, manualEntryViewModel)
                .addBindingParam(BR.pinpadViewModel, pinPadViewModel)
                .addBindingParam(BR.transViewModel, transProcessViewModel)
                .addBindingParam(BR.sharedViewModel, sharedViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.manualEntryFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    protected int routeId() {
        return routeId;
    }

    public class ClickEvent {
        /**
         * A failed validateData shows the invalid-data dialog; for an MPU scheme that validation
         * ignores the CVV.
         */
        public void onConfirm() {
            if (manualEntryViewModel.validateData()) {
                // Only refund, sale and the three pre-auth types continue; any other type, or a
                // null type, gets the not-supported dialog.
                if (sharedViewModel.transactionsType.getValue() == TransactionsType.REFUND
                        || sharedViewModel.transactionsType.getValue() == TransactionsType.PRE_AUTH_SALE
                        || sharedViewModel.transactionsType.getValue() == TransactionsType.SALE
                        || sharedViewModel.transactionsType.getValue() == TransactionsType.PRE_AUTH_VOID
                        || sharedViewModel.transactionsType.getValue() == TransactionsType.PRE_AUTH_COMPLETE) {
                    // A null scheme means no prefix has been detected yet, and it takes the EMV
                    // path like any non-MPU scheme.
                    if (manualEntryViewModel.get_cardScheme().getValue() != null) {
                        if (manualEntryViewModel.get_cardScheme().getValue() == CardScheme.MPU) {
                            processMPUCard();
                            LogUtil.d(TAG, "Proceed MPU Card!");
                        } else {
                            //EMV card
                            processEmvCard();
                            LogUtil.d(TAG, "Proceed EMV Card!");
                        }
                    } else {
                        processEmvCard();
                        LogUtil.d(TAG, "Proceed EMV Card!");
                    }
                } else {
                    showDeclineDialog("Transaction Not Supported.");
                }
            } else {
                showDeclineDialog("Invalid data!");
            }
        }

        public void onCancel() {
            popBackStack();
        }
    }

    private boolean validateDataMPU() {
        return manualEntryViewModel.cardFieldState.getValue() == EntryState.UNSELECTED
                && manualEntryViewModel.expFieldState.getValue() == EntryState.UNSELECTED
                && manualEntryViewModel.getExpDate().getValue() != null
                && !manualEntryViewModel.getExpDate().getValue().isEmpty();
    }

    private void processEmvCard() {
        // Refund and pre-auth void first ask for the reference number of the earlier transaction;
        // the other three accepted types go straight to the EMV transaction screen.
        if (sharedViewModel.transactionsType.getValue() == TransactionsType.REFUND || sharedViewModel.transactionsType.getValue() == TransactionsType.PRE_AUTH_VOID)
            routeId = R.id.action_manualEntryFragment_to_inputRRNFragment;
        else
            routeId = R.id.action_manualEntryFragment_to_emvTransactionFragment;

        TradeData tradeData = Params.newTrade(false);
        PayDetail payDetail = tradeData.getPayDetail();
        // Flags the flow as EMV in the shared view model and copies the transaction type into both
        // view models that read it later.
        sharedViewModel.setEmvTrans(true);
        emvTransactionProcessViewModel.transType.setValue(sharedViewModel.transactionsType.getValue());
        pinPadViewModel.transType.setValue(sharedViewModel.transactionsType.getValue());

        // Drops the display spaces, e.g. " 1234 5678 9012 3456" becomes "1234567890123456".
        String cardNo = manualEntryViewModel.getCardNo().getValue().replaceAll("\\s", ""); //remove white space
        String exp = POSUtil.getInstance().getISOFormatExpDate(manualEntryViewModel.getExpDate().getValue());
        // The RRN screen looks the original up by this card number.
        emvTransactionProcessViewModel.cardNum.setValue(cardNo);

        String amount = sharedViewModel.amount.getValue();
        payDetail.setAmount(POSUtil.getInstance().convertAmount(amount));
        payDetail.setCardType(CardTypeX.MANUAL.value);
        payDetail.setCardNo(cardNo);
        payDetail.setEXPDate(exp);

        // The scheme's name fills the app name, label and account type; with a null scheme these
        // three keep whatever newTrade gave them.
        if (manualEntryViewModel.get_cardScheme().getValue() != null) {
            payDetail.setAppName(manualEntryViewModel.get_cardScheme().getValue().name);
            payDetail.setAppLabel(manualEntryViewModel.get_cardScheme().getValue().name);
            payDetail.setAccountType(manualEntryViewModel.get_cardScheme().getValue().name);
        }

        payDetail.setICC55("");
        // The typed CVV travels in the pay detail's AuthNo field; it can be empty when the CVV
        // bypass parameter let validation pass without one.
        payDetail.setAuthNo(manualEntryViewModel.cvv.getValue());

        emvTransactionProcessViewModel.setTradeData(tradeData);

        safeNavigateToRouteId();
    }

    private void processMPUCard() {
        // MPU always goes to the PIN pad whatever the transaction type, and setEmvTrans(false)
        // marks the flow as non-EMV.
        routeId = R.id.action_manualEntryFragment_to_pinPadFragment;
        sharedViewModel.setEmvTrans(false);
        transProcessViewModel.transType.setValue(sharedViewModel.transactionsType.getValue());
        pinPadViewModel.transType.setValue(sharedViewModel.transactionsType.getValue());
        String cardNo = manualEntryViewModel.getCardNo().getValue().replaceAll("\\s", ""); //remove white space
        String exp = POSUtil.getInstance().getISOFormatExpDate(manualEntryViewModel.getExpDate().getValue());

        // Card data gets a fixed holder name because the screen has no field for one;
        // TransactionUtil then turns it into an MPU trade.
        CardDataX cardData = new CardDataX();
        cardData.setPan(cardNo);
        cardData.setExp(exp);
        cardData.setCardHolderName("MANUAL ENTRY");

        TradeData tradeData = TransactionUtil.getInstance().initMPUTransaction(cardData, CardTypeX.MANUAL);

        // The same TradeData instance goes to both view models, so changes made through one are
        // seen by the other.
        transProcessViewModel.setTradeData(tradeData);
        pinPadViewModel.setTradeData(tradeData);
        safeNavigateToRouteId();
    }
}
