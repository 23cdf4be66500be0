/*
 * Collects a reference number, either typed by the user or supplied by the ECR flow, and checks
 * its format. It then looks up the matching stored transaction and prepares the outgoing PayDetail
 * for a pre-auth void, a pre-auth completion or a refund, then navigates to processing, result,
 * timeout or main. Shared state lives in view models: SharedViewModel carries the isEmv and isEcr
 * flags, transactionsType and the reference number. The EMV or non-EMV process view model owns the
 * PayDetail being built. Every navigation first assigns routeId and then calls
 * safeNavigateToRouteId, which reads it back through routeId().
 */
package com.tallevo.kbz.ui.core_ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.databinding.FragmentInputRrnScreenBinding;
import com.tallevo.kbz.ui.core_viewmodel.EmvTransactionProcessViewModel;
import com.tallevo.kbz.ui.core_viewmodel.InputRRNViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel;
import com.tallevo.kbz.util.ecr.CoreUtils;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.CardDetectCallback;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.baselib.util.TimeoutCallback;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.POSUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.TransMenu;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Screen bound to InputRRNViewModel, with ClickEvent as the click handler. rrnNo and cardNo must
 * be filled before validateRRN runs, either by onConfirm or by onResume in ECR mode.
 */
public class InputRRNFragment extends DataBindingFragment {
    private static final String TAG = InputRRNFragment.class.getSimpleName();

    /**
     * Reference number under check. It is set by onConfirm from the text field or by onResume from
     * sharedViewModel.rrNNo, and it is copied into each PayDetail built here.
     */
    private String rrnNo = "";
    private String cardNo="";

    private FragmentInputRrnScreenBinding binding;
    private SharedViewModel sharedViewModel;
    private InputRRNViewModel rrnViewModel;
    private TransProcessViewModel transProcessViewModel;
    private EmvTransactionProcessViewModel emvTransactionProcessViewModel;

    /**
     * Destination action returned by routeId(); each navigation path writes it just before calling
     * safeNavigateToRouteId, so the latest assignment decides where the screen goes.
     */
    private int routeId;
    /**
     * Cancels a running EMV transaction whenever navigation lands on the main screen, for example
     * through onCancel or terminateProcess. It is added in onResume and removed in onPause, so it
     * only acts while this screen is resumed.
     */
    private final NavController.OnDestinationChangedListener listener= new NavController.OnDestinationChangedListener() {
        @Override
        public void onDestinationChanged(@NonNull NavController navController, @NonNull NavDestination navDestination, @Nullable Bundle bundle) {

            if (navDestination.getId()==R.id.nav_main){
                if (isEmvTrans()){
                    emvTransactionProcessViewModel.onCancelEmvTransaction();
                }

            }

        }
    };

    private EditText etRRN;

    @Override
    protected void initViewModel() {
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        rrnViewModel = getFragmentScopeViewModel(InputRRNViewModel.class);
        transProcessViewModel = getFragmentScopeViewModel(TransProcessViewModel.class);
        emvTransactionProcessViewModel = getFragmentScopeViewModel(EmvTransactionProcessViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // binding variable ids: 13 for the view model, 6 for the click handler
        return new DataBindingConfig(R.layout.fragment_input_rrn_screen,BR.inputRRNVM,rrnViewModel)
                .addBindingParam(BR.click,new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.inputRRNFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    protected int routeId() {
        return routeId;
    }


    /**
     * Starts the inactivity timer as soon as the view exists, and looks up the RRN field that the
     * keyboard helpers and the key listener use.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpTimer();
        etRRN =mBinding.getRoot().findViewById(R.id.et_rrn);
        // Each key press restarts the timeout, so the timeout only fires after a full period with
        // no typing.
        etRRN.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN counts, so one key press resets the timer once rather than
                // twice (down and up).
                if(event.getAction()== KeyEvent.ACTION_DOWN){
                    cancelTimeout();
                    setUpTimer();
                }
                // Returning false leaves the key unconsumed, so the EditText still receives and
                // handles it.
                return false;
            }
        });
    }

    /**
     * Arms a timeout of 30 through the base class's setupTimeout; when it finishes, the screen
     * routes to the timeout destination.
     */
    private void setUpTimer(){
        setupTimeout(30, new TimeoutCallback() {
            @Override
            public void onFinish() {
                routeId = R.id.action_inputRRNFragment_to_timeoutFragment;
                safeNavigateToRouteId();
            }

            @Override
            public void onTrick(long millisUntilFinished) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon(getResourceString(R.string.title_reference_number));
        getNavController(Constants.NAV_HOST_ID).addOnDestinationChangedListener(listener);
        //show the keyboard
        showKeyboard();

        // In ECR mode the reference number comes from the shared view model instead of the
        // keyboard, and validation starts on its own through delayFunctionCall with isEcr set to
        // true.
        if (sharedViewModel.isEcr.getValue() != null && sharedViewModel.isEcr.getValue()){
            rrnNo = sharedViewModel.rrNNo.getValue();
            delayFunctionCall(()->{
                validateRRN(true);
            });

        }
    }

    public void showKeyboard() {
        etRRN.requestFocus();
        final InputMethodManager mgr = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the input method to open the keyboard even though the focus change came
        // from code rather than a user tap.
        mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etRRN.getWindowToken(), 0);
        etRRN.clearFocus();
    }

    /**
     * Undoes the onResume work: it hides the keyboard, empties the typed RRN so the field starts
     * blank on return, clears the EMV status and drops the navigation listener.
     */
    @Override
    public void onPause() {
        super.onPause();
        closeKeyboard();
        rrnViewModel.txtRRN.setValue("");
        resetEmvResult();
        getNavController(Constants.NAV_HOST_ID).removeOnDestinationChangedListener(listener);
    }

    private void resetEmvResult() {
        //reset the emv result
        emvTransactionProcessViewModel.resetTransactionStatus();
    }

    private void callNextScreen() {
        routeId = R.id.action_inputRRNFragment_to_processingFragment;
        safeNavigateToRouteId();
    }

    private void callResultScreen(){
        routeId = R.id.action_inputRRNFragment_to_transactionResultFragment;
        safeNavigateToRouteId();
    }

    /**
     * Looks up the original transaction by card number and RRN. A void is accepted only when the
     * record exists and is a PRE_AUTH_SALE; any other case declines through terminateProcess. The
     * result arrives through LiveData tied to the view lifecycle.
     */
    private void checkRRNPreAuthVoid(boolean isEcr) {
        rrnViewModel.searchPayDetail(cardNo, rrnNo).
                observe(getViewLifecycleOwner(), new Observer<PayDetail>() {
                    @Override
                    public void onChanged(PayDetail payDetail) {
                        PayDetail payDetail1;
                        if (payDetail != null) {
                            Date transDate = POSUtil.getInstance().getDateByString(payDetail.getTransDate());
                            //check transaction type is not pre auth sale
                            if (payDetail.getTransactionType() != TransactionsType.PRE_AUTH_SALE.value){
                                //error transaction
                                terminateProcess(isEcr);
                                return;
                            }
                            // The PayDetail being built belongs to the EMV view model for chip
                            // flows and to TransProcessViewModel otherwise, and it is written back
                            // to the same owner.
                            if (isEmvTrans()){
                                payDetail1=emvTransactionProcessViewModel.getPayDetail();
                            } else {
                                payDetail1=transProcessViewModel.getPayDetail();
                            }
                            payDetail1.setReferNo(rrnNo);

                            // For a full void the amount is taken from the original, so the whole
                            // pre-authorised sum is released. For other menus the amount already
                            // in the PayDetail is kept.
                            if (sharedViewModel.getTransMenu().getValue() == TransMenu.PRE_AUTH_FULL_VOID){
                                //full void
                                payDetail1.setAmount(payDetail.getAmount());
                            }

                            // The displayed amount always shows the original pre-auth amount,
                            // formatted as a decimal, even for a partial void.
                            sharedViewModel.setAmount(POSUtil.getInstance().getDecimalAmountFormat(payDetail.getAmount()));

                            //set tradedatetime with original data , for retrieve original transaction info
                            payDetail1.setTradeDateTime(payDetail.getTradeDateTime());
                            // The original record is stored as the old transaction for the
                            // processing screen. The EMV path also copies the original card info
                            // into the new PayDetail.
                            if (isEmvTrans()){
                                emvTransactionProcessViewModel.setOldTransPayDetail(payDetail);
                                payDetail1.setCardInfo(payDetail.getCardInfo());
                                emvTransactionProcessViewModel.setPayDetail(payDetail1);
                            } else {
                                transProcessViewModel.setOldTransPayDetail(payDetail);
                                transProcessViewModel.setPayDetail(payDetail1);
                            }
                            // The processing screen reads the reference number from the shared
                            // view model, so it is published before navigating.
                            sharedViewModel.rrNNo.setValue(rrnNo);

                            callNextScreen();
                        } else {
                            //fail case
                            terminateProcess(isEcr);

                        }
                    }
                });
    }

    /**
     * Shows the not-found decline. In ECR mode it then replies to the ECR and pops back through
     * navigationECR; otherwise it routes to the main screen.
     */
    private void terminateProcess(boolean isEcr) {
        //showing to user
        showDeclineDialog(getResourceString(R.string.txt_ref_no_not_found));
        if (isEcr) {
           navigationECR();
        } else {
            //navigate back to the main screen
            routeId = R.id.action_inputRRNFragment_to_nav_main;
            safeNavigateToRouteId();
        }
    }


    /**
     * Number of days a pre-auth stays usable, read from the system parameters. Null or blank gives
     * 10, "7" gives 7, and a non-numeric value such as "abc" fails parsing, so day keeps its
     * default of 10.
     */
    private int getConfigDay() {
        String configDay = SystemParamsOperation.getInstance().getClearBatchDay();
        if (configDay == null || configDay.trim().isEmpty()) return 10;
        int day = 10;
        try {
            day = Integer.parseInt(configDay);
        } catch (Exception e) {
            //log error
            e.printStackTrace();
        }
        return day;
    }

    /**
     * Treats a null isEmv value as false, so a flag that was never set falls back to the non-EMV
     * path.
     */
    private boolean isEmvTrans(){
        return sharedViewModel.isEmv.getValue() != null && sharedViewModel.isEmv.getValue();
    }

    /**
     * Completion path. It accepts only a PRE_AUTH_SALE dated strictly after the cutoff day from
     * getLastInputDay(getConfigDay()). The approval code and trade date/time are carried from the
     * original into the new PayDetail.
     */
    private void preAuthCompProcess(boolean isEcr) {

        // The cutoff is computed once per call, before the lookup starts, so every result
        // delivered to this observer is compared with the same date.
        Date lastMonthDay = POSUtil.getInstance().getLastInputDay(getConfigDay());

        rrnViewModel.searchPayDetail(cardNo, rrnNo).
                observe(getViewLifecycleOwner(), new Observer<PayDetail>() {
                    @Override
                    public void onChanged(PayDetail payDetail) {
                        if (payDetail != null) {
                            LogUtil.d(TAG, "Transaction Type : " + payDetail.getTransType());
                            LogUtil.d(TAG, "Transaction Amount : " + payDetail.getAmount());
                            LogUtil.d(TAG, "Transaction Date/Time : " + payDetail.getTransDate() + "/"
                                    + payDetail.getTransTime());
                            LogUtil.d(TAG, "RRN/Trace : " + payDetail.getReferNo() + "/"
                                    + payDetail.getVoucherNo());
                            LogUtil.d(TAG, "Transaction is canceled : "
                                    + payDetail.isCanceled());

                            LogUtil.d(TAG, "----------------------------------------------------------");

                            Date transDate = POSUtil.getInstance().getDateByString(payDetail.getTransDate());

                            // original must be a pre-auth sale within the configured number of days
                            if (payDetail.getTransactionType()==TransactionsType.PRE_AUTH_SALE.value &&
                                    lastMonthDay.compareTo(transDate) < 0) {
                                //checking transation amount and the inputting amount
                                PayDetail payDetail1= new PayDetail();
                                if (isEmvTrans()){
                                    payDetail1=emvTransactionProcessViewModel.getPayDetail();
                                } else {
                                    payDetail1=transProcessViewModel.getPayDetail();
                                }
                                // The new PayDetail keeps its own amount; only the reference,
                                // approval code and trade date/time come from the original.
                                payDetail1.setReferNo(rrnNo);
                                payDetail1.setApprovalCode(payDetail.getApprovalCode());
                                payDetail1.setTradeTime(payDetail.getTradeTime());
                                payDetail1.setTradeDate(payDetail.getTradeDate());
                                // A completion larger than the original pre-auth goes straight to
                                // the result screen with answer code "C1" and the current
                                // transaction type name, without reaching processing. For example,
                                // 150.00 against an original of 100.00 takes this branch, while
                                // 100.00 or less continues.
                                if (payDetail1.getAmount()>payDetail.getAmount()){
                                    //incorrect amount
                                    payDetail1.setTradeAnswerCode("C1");
                                    payDetail1.setTransType(sharedViewModel.transactionsType.getValue().name);
                                    if (isEmvTrans()){
                                        emvTransactionProcessViewModel.setPayDetail(payDetail1);
                                    } else {
                                        transProcessViewModel.setPayDetail(payDetail1);
                                    }
                                    sharedViewModel.payDetail.setValue(payDetail1);
                                    sharedViewModel.rrNNo.setValue(rrnNo);
                                    callResultScreen();
                                    return;

                                }
                                // Within the allowed amount, the original is stored as the old
                                // transaction and the new PayDetail is stored with the view model
                                // that owns it, before moving to processing.
                                if (isEmvTrans()){
                                    emvTransactionProcessViewModel.setOldTransPayDetail(payDetail);
                                    emvTransactionProcessViewModel.setPayDetail(payDetail1);
                                } else {
                                    transProcessViewModel.setOldTransPayDetail(payDetail);
                                    transProcessViewModel.setPayDetail(payDetail1);
                                }
                                sharedViewModel.rrNNo.setValue(rrnNo);
                                //for check the reference number in process screen
                                sharedViewModel.rrNNo.setValue(rrnNo);

                                callNextScreen();

                            } else {
                                // When the record is the wrong type or too old, the decline and
                                // routing happen only once isCardInserted calls back onComplete.
                                isCardInserted(new CardDetectCallback() {
                                    @Override
                                    public void onComplete() {
                                        //showing to user
                                        showDeclineDialog(getResourceString(R.string.txt_ref_no_not_found));
                                        if (isEcr) {
                                            navigationECR();
                                        } else {
                                            //navigate back to the main screen
                                            routeId = R.id.action_inputRRNFragment_to_nav_main;
                                            safeNavigateToRouteId();
                                        }
                                    }
                                });


                            }
                        } else {
                            // A missing record is declined the same way, after the isCardInserted
                            // callback.
                            isCardInserted(new CardDetectCallback() {
                                @Override
                                public void onComplete() {
                                    //showing to user
                                    showDeclineDialog(getResourceString(R.string.txt_ref_no_not_found));
                                    if (isEcr) {
                                        navigationECR();
                                    } else {
                                        //navigate back to the main screen
                                        routeId = R.id.action_inputRRNFragment_to_nav_main;
                                        safeNavigateToRouteId();
                                    }
                                }
                            });
                        }
                    }
                });


    }

    /**
     * Non-EMV completion check that reads and writes only TransProcessViewModel. It applies the
     * same PRE_AUTH_SALE type and cutoff-date test as preAuthCompProcess, without the
     * isCardInserted step before declining.
     */
    private void checkRRNPreAuthComp(boolean isECR) {

        Date lastMonthDay = POSUtil.getInstance().getLastInputDay(getConfigDay());

        rrnViewModel.searchPayDetail(cardNo,rrnNo).
        observe(getViewLifecycleOwner(), new Observer<PayDetail>() {
            @Override
            public void onChanged(PayDetail payDetail) {
                if (payDetail != null) {
                    LogUtil.d(TAG, "Transaction Type : " + payDetail.getTransType());
                    LogUtil.d(TAG, "Transaction Amount : " + payDetail.getAmount());
                    LogUtil.d(TAG, "Transaction Date/Time : " + payDetail.getTransDate() + "/"
                            + payDetail.getTransTime());
                    LogUtil.d(TAG, "RRN/Trace : " + payDetail.getReferNo() + "/"
                            + payDetail.getVoucherNo());
                    LogUtil.d(TAG, "Transaction is canceled : "
                            + payDetail.isCanceled());

                    LogUtil.d(TAG, "----------------------------------------------------------");

                    Date transDate = POSUtil.getInstance().getDateByString(payDetail.getTransDate());

                    // original must be a pre-auth sale within the configured number of days
                    if (payDetail.getTransactionType()==TransactionsType.PRE_AUTH_SALE.value &&
                            lastMonthDay.compareTo(transDate) < 0) {
                        //checking transation amount and the inputting amount
                        PayDetail payDetail1 = transProcessViewModel.getPayDetail();
                        payDetail1.setReferNo(rrnNo);
                        // As in preAuthCompProcess, an amount above the original is marked "C1"
                        // and sent to the result screen.
                        if (payDetail1.getAmount()>payDetail.getAmount()){
                            //incorrect amount
                            payDetail1.setTradeAnswerCode("C1");
                            payDetail1.setTransType(sharedViewModel.transactionsType.getValue().name);
                            transProcessViewModel.setPayDetail(payDetail1);
                            sharedViewModel.payDetail.setValue(payDetail1);
                            sharedViewModel.rrNNo.setValue(rrnNo);
                            callResultScreen();
                        } else {

                            transProcessViewModel.setOldTransPayDetail(payDetail);
                            transProcessViewModel.setPayDetail(payDetail1);

                            //for check the reference number in process screen
                            sharedViewModel.rrNNo.setValue(rrnNo);

                            callNextScreen();
                        }
                        transProcessViewModel.setPayDetail(payDetail1);
                        //for check the reference number in process screen
                        sharedViewModel.rrNNo.setValue(rrnNo);
                        callNextScreen();

                    } else {
                        //showing to user
                        showDeclineDialog(getResourceString(R.string.txt_ref_no_not_found));
                        if (isECR) {
                            navigationECR();
                        } else {
                            //navigate back to the main screen
                            routeId = R.id.action_inputRRNFragment_to_nav_main;
                            safeNavigateToRouteId();
                        }
                    }
                } else {
                    //showing to user
                    showDeclineDialog(getResourceString(R.string.txt_ref_no_not_found));
                    if (isECR) {
                        navigationECR();
                    } else {
                        //navigate back to the main screen
                        routeId = R.id.action_inputRRNFragment_to_nav_main;
                        safeNavigateToRouteId();
                    }
                }
            }
        });


    }

    private void refundProcessEmv(boolean isECR){
        PayDetail payDetail1 = emvTransactionProcessViewModel.getPayDetail();
        payDetail1.setReferNo(rrnNo);
        emvTransactionProcessViewModel.setPayDetail(payDetail1);

        sharedViewModel.rrNNo.setValue(rrnNo);
        callNextScreen();
    }

    /**
     * Non-EMV refund. An original found for the RRN must be a SALE that passes the checkRefund
     * time window. If no original is found, the refund still goes ahead with just the reference
     * number set.
     */
    private void checkRRNRefund(boolean isECR) {
        //rrn refund

        String configTime = SystemParamsOperation.getInstance().getClearBatchTime();
        // A null, blank or invalid configured clear-batch time falls back to "23:00"; a valid
        // value is used trimmed.
        if (configTime == null || configTime.trim().isEmpty() || !checkValidTime(configTime.trim()))
            configTime = "23:00";
        else
            configTime = configTime.trim();
        // Copied into an effectively final local so the anonymous observer below can capture it.
        String finalConfigTime = configTime;
        rrnViewModel.searchPayDetail(cardNo,rrnNo).
        observe(getViewLifecycleOwner(), new Observer<PayDetail>() {
            @Override
            public void onChanged(PayDetail payDetail) {
                //refund can direct process without checking eliminating and etc..
                if (payDetail != null) {
                    LogUtil.d(TAG, "Trans Type:" + payDetail.getTransactionType());
                    // Only a plain SALE can be refunded here; any other original type declines
                    // with the refund-not-allowed message.
                    if (payDetail.getTransactionType() != TransactionsType.SALE.value){
                        //trying to do refund for purchase or pre-auth
                        terminatedTransRefund(isECR);
                        return;
                    }

                    String transDate = payDetail.getTransDate();
                    String transTime = payDetail.getTransTime();
                    if (checkRefund(finalConfigTime, transDate, transTime)) {
                        //case can do refund
                        PayDetail payDetail1 = transProcessViewModel.getPayDetail();
                        payDetail1.setReferNo(rrnNo);
                        transProcessViewModel.setOldTransPayDetail(payDetail);
                        transProcessViewModel.setPayDetail(payDetail1);

                        //for check the reference number in process screen
                        sharedViewModel.rrNNo.setValue(rrnNo);
                        callNextScreen();
                    } else {
                        terminatedTransRefund(isECR);
                    }


                } else {
                    // No stored original, so there is nothing to check against; the reference is
                    // attached and processing continues.
                    PayDetail payDetail1 = transProcessViewModel.getPayDetail();
                    payDetail1.setReferNo(rrnNo);
                    transProcessViewModel.setPayDetail(payDetail1);


                    sharedViewModel.rrNNo.setValue(rrnNo);
                    callNextScreen();
                }
            }
        });

    }

    /**
     * Same routing as terminateProcess, but with the refund-not-allowed message instead of
     * reference-not-found.
     */
    private void terminatedTransRefund(boolean isECR) {
        //showing to user
        showDeclineDialog(getResourceString(R.string.txt_refund_not_allow));
        if (isECR) {
           navigationECR();
        } else {
            //navigate back to the main screen
            routeId = R.id.action_inputRRNFragment_to_nav_main;
            safeNavigateToRouteId();
        }

    }

    /**
     * Decides whether a transaction falls before the clear-batch cutoff. For a transaction dated
     * today it returns true only when the current time is past today's config time and the
     * transaction came before it. For an earlier date, the transaction time is compared with the
     * yesterday-based config time, or with today's config time when configTime is "00:00".
     */
    private boolean checkRefund(String configTime, String transDate, String transTime) {
        Date yesterday = POSUtil.getInstance().getYesterdayConfigDateTime(configTime);
        Date transDateTime = POSUtil.getInstance().getDateByTransDateTime(transDate, transTime);
        Date config = POSUtil.getInstance().getDateTime(configTime);

        Date dateByString = POSUtil.getInstance().getDateByString(transDate);
        Date currentDate = POSUtil.getInstance().getCurrentDate();
        Date currentDateTime = new Date(System.currentTimeMillis());

        System.out.println("Yesterday : " + yesterday.toString());
        System.out.println("transDateTime : " + transDateTime.toString());
        System.out.println("Compare : " + transDateTime.compareTo(yesterday));

        // checking transaction date is same as current date or yesterday
        if (dateByString.compareTo(currentDate) == 0) {
            //transaction day is same as today day
            if (currentDateTime.compareTo(config) > 0) {
                System.out.println("Trans is today ! config time is passed yet! can do refund!");
                // Example with 23:00: a sale made today at 10:00 and checked at 23:30 returns
                // true, since the cutoff has passed and 10:00 is before it; a sale at 23:15
                // returns false.
                return transDateTime.compareTo(config) < 0;
            } else {
                // Checked at 15:00 with a 23:00 cutoff, a sale made today is refused whatever its
                // own time.
                System.out.println("Trans is today ! config time is not passed yet! can't do refund");
                return false;
            }

        } else {
            //transaction date is before one day
            Date refConfig = (configTime.equals("00:00")) ? config : yesterday;
            System.out.println("Trans is Yesterday ! trans is before config time ! can do refund!");
            // Example with 23:00: a sale from yesterday at 22:00 is before yesterday's 23:00
            // cutoff and returns true; one at 23:30 returns false.
            return transDateTime.compareTo(refConfig) < 0;
        }

    }

    /**
     * Ends an ECR-driven attempt: it marks the ECR exchange finished, sends the reject message and
     * leaves this screen by popping the back stack instead of using routeId.
     */
    private void navigationECR(){
        sharedViewModel.isEcrFinished.postValue(true);
        // Clearing isEcr stops the next onResume from validating the shared reference number again
        // on its own.
        sharedViewModel.isEcr.postValue(false);
        CoreUtils.getInstance(sharedViewModel).responseRejectMsg(getResourceString(R.string.txt_rrn_not_match));
        getNavController(Constants.NAV_HOST_ID).popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After a pre-auth void, the shared trace number and reference number are cleared so the
        // next transaction does not start from them.
        if (sharedViewModel.transactionsType.getValue() == TransactionsType.PRE_AUTH_VOID) {
            sharedViewModel.traceNo.postValue(null);
            sharedViewModel.rrNNo.postValue(null);
        }
        rrnViewModel.inputRRNView.removeObservers(getViewLifecycleOwner());
    }



    /**
     * Click handler passed to the layout through the binding parameter; onCancel returns to the
     * main screen, which also fires the EMV-cancel listener.
     */
    public class ClickEvent{
        public void onCancel(){
            routeId = R.id.action_inputRRNFragment_to_nav_main;
            safeNavigateToRouteId();
        }

        /**
         * Reads the card number from the EMV view model or from the non-EMV PayDetail, takes the
         * typed RRN, and validates with isEcr set to false so a failure only shows the dialog.
         */
        public void onConfirm(){
            if (isEmvTrans()){
                cardNo=emvTransactionProcessViewModel.cardNum.getValue();
            } else {
                cardNo=  transProcessViewModel.getPayDetail().getCardNo();
            }
            rrnNo= rrnViewModel.txtRRN.getValue();
            validateRRN(false);
        }
    }

    /**
     * Accepts only strings of exactly twelve characters drawn from the bracketed class, which
     * includes letters and digits. For example, "123456789012" passes, while an eleven-character
     * value or one containing "-" fails.
     */
    private static boolean isValidReferenceNo(String reference){
        String regex = "^[a-zA-Z0-9 \\\\t]{12}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(reference);
        return matcher.matches();
    }

    /**
     * Routes on the shared transaction type: PRE_AUTH_VOID goes to the void check,
     * PRE_AUTH_COMPLETE to the completion check, and any other type is handled as a refund, split
     * by EMV.
     */
    private void validateRRN(boolean isEcr){
        if (isValidReferenceNo(rrnNo)){

            if (sharedViewModel.transactionsType.getValue() == TransactionsType.PRE_AUTH_VOID){
                //pre auth void
                checkRRNPreAuthVoid(isEcr);
            } else if (sharedViewModel.transactionsType.getValue() == TransactionsType.PRE_AUTH_COMPLETE) {
                //pre auth complete
                preAuthCompProcess(isEcr);
            } else {
                //refund
                if (isEmvTrans()){
                    // EMV refunds skip the lookup and time-window checks; only the reference
                    // number is attached before processing.
                    refundProcessEmv(isEcr);
                }else {
                    checkRRNRefund(isEcr);
                }

            }
        } else {
            // A badly formatted RRN from the ECR also ends the ECR exchange before the dialog is
            // shown; a typed one only shows the dialog, so the user can retry.
            if (isEcr) {
                navigationECR();
            }
            showDeclineDialog(getResourceString(R.string.txt_please_enter_correct_rrn));
        }

    }


}
