/*
 * Runs the terminal's main dashboard. On create and on resume it resets the shared transaction
 * state, checks activation, parameter download and printer paper, and fills the image carousel
 * from stored URLs. When ECR is enabled, it binds ECRHelper once and installs a receive callback.
 * That callback turns each parsed ECR request into view-model setup through CoreUtils, followed by
 * navigation away from this screen. Button clicks arrive through the inner ClickEvent class bound
 * into the layout; most handlers first reverse a pending payDetailSingle, then check parameters
 * and connectivity before routing. Before a sale or QR sale, processBatch watches the last
 * transaction and may delete old stored records, based on a configured clear-batch time and day
 * count.
 */
package com.tallevo.kbz;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.config.data.model.ValidityStatus;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TMSProcessViewModel;
import com.tallevo.kbz.util.Connectivity;
import com.tallevo.kbz.util.dialog.AlertXDialog;
import com.tallevo.kbz.util.ecr.CoreUtils;
import com.tallevo.kbz.util.ecr.ECRConnectionStatus;
import com.tallevo.kbz.util.enums.SettlementType;
import com.tallevo.kbz.util.tms.TMSUtil;
import com.evtevik.baselib.emv.EmvParamOperation;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.baselib.util.DialogCallback;
import com.evtevik.baselib.util.TerminalUtil;
import com.evtevik.checkxread.sdk.DorvoVanSDK;
import com.evtevik.ecr.ECRHelper;
import com.evtevik.ecr.ECRProcess;
import com.evtevik.ecr.data.ResultOf;
import com.evtevik.ecr.data.model.Transactions;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.print.PrintHelper;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.POSUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.CurrencyType;
import com.evtevik.paylibs.utils.enums.TransMenu;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class MainFragment extends Hilt_MainFragment {

    /**
     * Action id for the next navigation. It is assigned just before each safeNavigateToRouteId
     * call or routeId-based safeRouteTo call and is returned by routeId(), so it keeps the last
     * route between navigations.
     */
    private int routeId;
    @Inject
    EmvParamOperation emvParamOperation;
    private MainViewModel mainViewModel;
    private ImageSlider imgSlider;
    private static final String TAG = "MainFragment";

    private TMSProcessViewModel tmsProcessViewModel;
    /**
     * A single list is reused for the carousel. setUpCarouselImages clears it before refilling, so
     * recreating the view does not add duplicate slides.
     */
    private final ArrayList<SlideModel> imgList = new ArrayList<>();
    private SharedViewModel sharedViewModel;
    /**
     * Observer built by each processBatch call and attached to mainViewModel.lastTrans with the
     * view lifecycle owner.
     */
    private Observer<PayDetail> observeLastTrans;
    /**
     * Latest-dated entry of allTrans, set by calculateLastTransaction. It stays null until
     * allTrans emits a non-empty list, and the processBatch observer compares it against each
     * lastTrans emission.
     */
    private PayDetail lastPay;

    @Override
    protected int currentId() {
        return R.id.nav_main;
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
    protected void initViewModel() {
        // onCreate calls mainViewModel.observeSettlementPOS right after super.onCreate, so these
        // assignments have to be in place by then.
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        mainViewModel = getFragmentScopeViewModel(MainViewModel.class);
        tmsProcessViewModel = getFragmentScopeViewModel(TMSProcessViewModel.class);
    }

    @Override
    public void onResume() {
        // Each return to the dashboard clears the previous transaction context (no amount, no card
        // data, no TransMenu) and marks ECR idle. Setting isEcrFinished to true is what lets the
        // receive callback installed by onReceivedEcrCommand act on new requests.
        super.onResume();
        setNavBarIconWithTitle(getResourceString(R.string.menu_dashboard));
        // ECR setup is attempted on every resume while ECR is enabled. setUpECR binds and connects
        // only while the isSetupEcr flag is unset, and otherwise only reinstalls the receive
        // callback.
        if (SystemParamsOperation.getInstance().getECRStatus())
            setUpECR();
        sharedViewModel.isEcrFinished.postValue(true);
        sharedViewModel.isEcr.postValue(false);
        // Restores the primary currency text, because onClickQRPay replaces it with the secondary
        // host currency before leaving this screen.
        CurrencyType currencyType = SystemParamsOperation.getInstance().getCurrencyType();
        sharedViewModel.set_currencyText(currencyType.name);
        sharedViewModel.setAmountExist(false);
        sharedViewModel.setCardDataExist(false);
        sharedViewModel.setTransMenu(null);

        // Button flags are re-read from stored parameters on every resume, so settings changed on
        // other screens show up here.
        updateButtonStatus();
        delayFunctionCall(this::checkTerminalStatus);

        // After the delay, any pending card check is cancelled and the reader is closed, so a card
        // wait started on another screen does not stay open on the dashboard.
        delayFunctionCall(() -> {
            DorvoVanSDK.getInstance().cancelCheckCard();
            DorvoVanSDK.getInstance().closeReader();
        });
    }

    private void checkTerminalStatus() {
        // An inactive terminal is sent to the disabled-terminal screen. An active one stays on the
        // dashboard.
        if (!SystemParamsOperation.getInstance().isActive()) {
            routeId = R.id.action_nav_main_to_disabledTerminalFragment;
            safeNavigateToRouteId();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The paper check runs only when alert sound is enabled. Like the download check, it is
        // deferred with delayFunctionCall instead of running during creation.
        if (SystemParamsOperation.getInstance().isAlertSound())
            delayFunctionCall(this::checkPrinter);

        delayFunctionCall(this::checkDownload);

        mainViewModel.observeSettlementPOS();
    }

    private void checkDownload() {
        Log.d(TAG, "Calling from Check download: ");
        // Routes to the TMS download screen only when parameters are missing, the terminal is
        // active and getIsCalled() has never been set. Setting it to true before navigating stops
        // later checks in the same view-model scope from navigating again.
        if (!SystemParamsOperation.getInstance().isDownloadedParams()) {
            if (SystemParamsOperation.getInstance().isActive() && tmsProcessViewModel.getIsCalled().getValue() == null) {
                tmsProcessViewModel.setIsCalled(true);
                routeId = R.id.action_nav_main_to_TMSProcessFragment;
                safeNavigateToRouteId();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The slider is looked up from the binding root, so mBinding has to be set up by the time
        // super.onViewCreated returns.
        imgSlider = mBinding.getRoot().findViewById(R.id.image_slider);
        setUpCarouselImages();

        // The counters are restored from the last saved transaction only when the stored serial
        // number equals the literal "000001".
        if (TextUtils.equals(SystemParamsOperation.getInstance().getCurrentSerialNum(), "000001")) {
            setPreviousTraceNum();
        }

        sharedViewModel.setManualEntryStatus(SystemParamsOperation.getInstance().getManualEntryStatus());
    }

    /**
     * Type 0 is logged as AID and any other type as CAPK. Entries are logged only when the query
     * returns 0, and a RemoteException is rethrown unchecked.
     */
    private void queryAidCAPKList(int type) {
        List<String> list = new ArrayList<>();
        try {
            int result = MyApplication.getInstance().mEMVOptV2.queryAidCapkList(type, list);
            LogUtil.d(TAG, "Query " + (type == 0 ? "AID" : "CAPK") + " List result:" + result);
            if (result == 0) {
                for (String aidORpkStr : list) {
                    LogUtil.d(TAG, (type == 0 ? "AID:" : "CAPK:") + aidORpkStr);
                }
            }
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    private void setPreviousTraceNum() {
        // On each non-null lastTrans emission, its voucher, invoice and batch numbers are written
        // back to SystemParamsOperation. The observer is bound to the view lifecycle, so it stops
        // when the view is destroyed.
        mainViewModel.lastTrans.observe(getViewLifecycleOwner(), new Observer<PayDetail>() {
            @Override
            public void onChanged(PayDetail payDetail) {
                if (payDetail == null) {
                    return;
                }
                SystemParamsOperation.getInstance().saveSerialNumber(payDetail.getVoucherNo());
                SystemParamsOperation.getInstance().saveInvoiceNumber(payDetail.getInvoiceNo());
                SystemParamsOperation.getInstance().saveBatchNumber(payDetail.getBatchNo());
            }
        });
    }

    private void setUpECR() {
        // Everything here requires the com.pos.ecr.service package to be installed. Without it,
        // only a toast is shown and no receive callback is set.
        if (checkECRServiceAppExistOrNot()) {
            if (!SystemParamsOperation.getInstance().isSetupEcr()) {
                initECR();
                // The connect is deferred so that it runs after bindECRService has been called
                // inside initECR.
                delayFunctionCall(this::createECRInstance);
                
                // Marking setup done right away means later resumes skip initECR and the connect,
                // and only reinstall the receive callback.
                SystemParamsOperation.getInstance().setSetupEcr(true);
                onReceivedEcrCommand();
            } else {
                onReceivedEcrCommand();
            }
        } else {
            Toast.makeText(getContext(), "ECR Service Not Found!", Toast.LENGTH_SHORT).show();
        }
    }

    private void createECRInstance() {
        // Both branches connect as Master. The Bluetooth branch adds a bluetoothMacAddress option,
        // and the other branch uses VSP mode.
        if (SystemParamsOperation.getInstance().isBluetoothMode()) {

            Bundle options = new Bundle();
            options.putString("mode", "Bluetooth");
            options.putString("type", "Master");
            options.putString("bluetoothMacAddress", "");

            ECRHelper.INSTANCE.connect(options);
            // The toast appears as soon as connect returns, before any onECRConnected callback
            // reports an actual connection.
            showShortToast("ECR service is created!");
        } else {
            Bundle options = new Bundle();
            options.putString("mode", "VSP");
            options.putString("type", "Master");

            ECRHelper.INSTANCE.connect(options);
            showShortToast("ECR service is created!");
        }
    }

    private void updateButtonStatus() {
        // setValue is used here, so this must run on the main thread, as it does from onResume.
        mainViewModel.settlementStatus.setValue(SystemParamsOperation.getInstance().getSettlementStatus());
        mainViewModel.kPayStatus.setValue(SystemParamsOperation.getInstance().getQRPayStatus());
    }

    private void setUpCarouselImages() {
        // A non-empty stored string is split by TMSUtil.convertToArray into trimmed,
        // center-cropped slides. A null or empty string falls back to a single default URL from
        // resources.
        String carouselUrlString = SystemParamsOperation.getInstance().getCarouselUrls();
        imgList.clear();
        if (carouselUrlString != null && !carouselUrlString.isEmpty()) {

            for (String url : TMSUtil.getInstance().convertToArray(carouselUrlString)) {
                imgList.add(new SlideModel(url.trim(), "", ScaleTypes.CENTER_CROP));
            }
            imgSlider.setImageList(imgList);
        } else {
            String defaultUrl = getResourceString(R.string.txt_default_carousel_img_url);
            imgList.add(new SlideModel(defaultUrl, "", ScaleTypes.CENTER_CROP));
            imgSlider.setImageList(imgList);
        }
    }

    private boolean checkECRServiceAppExistOrNot() {
        boolean appIn20D = false;
        try {
            // Only the package lookup decides the result. A NameNotFoundException means the
            // package is absent and yields false.
            PackageInfo packageInfo = requireActivity().getPackageManager().getPackageInfo("com.pos.ecr.service", 0);
            if (packageInfo != null) {
                appIn20D = true;
            }


        } catch (PackageManager.NameNotFoundException e) {
            appIn20D = false;
            e.printStackTrace();
        }
        return appIn20D;
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // A new ClickEvent is created for each binding, and its methods serve as the dashboard's
        // button handlers. sharedViewModel and mainViewModel must already be set by initViewModel.
        return new DataBindingConfig(R.layout.fragment_dashboard_screen, BR.shareViewModel, sharedViewModel)
                .addBindingParam(BR.mainViewModel, mainViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    private void checkPrinter() {
        // paper roll status codes: 2 = good, 4 = not ready, 1 = low, 0 = printer not found
        if (PrintHelper.getInstance().paperRollStatus() != 2) {
            // paperRollStatus is queried again for each comparison, so the branch taken reflects
            // the status at that moment. For status 4, playAtOnce is reset to false and Retry
            // reruns this whole method.
            if (PrintHelper.getInstance().paperRollStatus() == 4) {
                mainViewModel.playAtOnce.setValue(false);
                showPrinterAlertDialog(getResourceString(R.string.txt_paper_roll_not_ready), new DialogCallback() {
                    @Override
                    public void onClickCancel() {
                        dismissPrinterAlertDialog();
                    }

                    @Override
                    public void onClickRetry() {
                        dismissPrinterAlertDialog();
                        checkPrinter();
                    }
                });
            } else if (PrintHelper.getInstance().paperRollStatus() == 1) {
                // The low-paper sound plays only when playAtOnce is false, not null, and then sets
                // it true. So after one status-4 episode the alert plays once until another status
                // 4 resets the flag.
                if (mainViewModel.playAtOnce.getValue() != null && !mainViewModel.playAtOnce.getValue()) {
                    startSound(getResourceString(R.string.txt_audio_paper_ready_alert));
                    mainViewModel.playAtOnce.setValue(true);
                }
            } else if (PrintHelper.getInstance().paperRollStatus() == 0) {
                LogUtil.d(TAG, "Printer not found!");
            }
        }
    }

    /**
     * @param navigateRoute refers to the resource id of the navigation map.
     */
    private void isRouteValidAndNavigateToRoute(int navigateRoute) {
        // When navigation has already left the dashboard, the ECR request is refused: the ECR
        // flags return to idle, the finish-current-process text is sent back over ECR, and a
        // decline dialog is shown. Only from the dashboard itself does the route run.
        // requireNonNull throws if the controller has no current destination.
        if (Objects.requireNonNull(getNavController(Constants.NAV_HOST_ID).getCurrentDestination()).getId() != R.id.nav_main) {
            sharedViewModel.isEcr.postValue(false);
            sharedViewModel.isEcrFinished.postValue(true);
            ECRHelper.INSTANCE.send(getResourceString(R.string.txt_finish_current_process).getBytes());
            showDeclineDialog(getResourceString(R.string.txt_finish_current_process));
        } else {
            getNavController(Constants.NAV_HOST_ID).navigate(navigateRoute);
        }
    }

    /*ECR Function*/
    private void initECR() {
        // bind service
        ECRHelper.INSTANCE.registerECRListener();
        // registerECRListener is called once before binding and again on every bind success, so
        // listeners are in place after the service actually binds.
        ECRHelper.INSTANCE.setOnBindSuccess(() -> {
            ECRHelper.INSTANCE.registerECRListener();
            LogUtil.d(TAG, "on bind success!");
            return null;
        });

        ECRHelper.INSTANCE.setOnBindFailure(() -> {
            LogUtil.d(TAG, "on bind failure!");
            return null;
        });

        ECRHelper.INSTANCE.setOnECRConnected(() -> {
            // The connection status is posted after the delay, so the dashboard indicator follows
            // the callback a little later rather than at once.
            delayFunctionCall(() -> mainViewModel.ecrConnectionStatus.postValue(ECRConnectionStatus.CONNECTED));
            LogUtil.d(TAG, "On ECR Connected!");
            return null;
        });

        // The lambdas return null to satisfy the Kotlin Unit return type of ECRHelper's callbacks.
        ECRHelper.INSTANCE.setOnECRDisconnected((integer, s) -> {
            delayFunctionCall(() -> mainViewModel.ecrConnectionStatus.postValue(ECRConnectionStatus.DISCONNECTED));
            LogUtil.d(TAG, "On ECR Disconnected! Code:" + integer + ":Msg:" + s);
            return null;
        });

        // The service is bound only after every callback is set, so a bind or connect that
        // completes quickly still finds its handlers.
        ECRHelper.INSTANCE.bindECRService();
        LogUtil.d(TAG, "Bind ECR Service successfully!");
    }

    private void onReceivedEcrCommand() {
        // Installing a callback replaces the previous one, which is why setUpECR can call this on
        // every resume.
        ECRHelper.INSTANCE.setOnECRReceive(bytes -> {
            String reqData = new String(bytes, StandardCharsets.UTF_8);

            LogUtil.d(TAG, "Received : " + reqData);

            // A request is handled when isEcrFinished is true or has never been set. When it is
            // false, the bytes are only logged and dropped.
            if (sharedViewModel.isEcrFinished.getValue() != null) {
                if (sharedViewModel.isEcrFinished.getValue()) {
                    ECRAction(reqData);
                }
            } else {
                ECRAction(reqData);
            }
            return null;
        });
    }

    private void ECRAction(String reqData) {
        // The uppercased ECR key, the fixed caller package name and the device serial are passed
        // with the raw text to parseECRRequest. A Success carries a Transactions object, and a
        // Failure carries a message shown in a decline dialog.
        String pass = SystemParamsOperation.getInstance().getEcrKey().toUpperCase();
        String callerPackageName = "com.tallevo.kbz.sit";
        String serialNo = TerminalUtil.getInstance().getSerialNo();

        ResultOf parse = ECRProcess.INSTANCE.parseECRRequest(pass, callerPackageName, serialNo, reqData);
        if (parse instanceof ResultOf.Success) {
            Transactions tx = (Transactions) ((ResultOf.Success) parse).getValue();
            CoreUtils.getInstance(sharedViewModel).logTrans(tx);
            // The command and the transaction are posted to sharedViewModel before dispatch, so
            // the screens reached by navigation find them already set.
            sharedViewModel.ecrCMD.postValue(tx.getCMD());
            sharedViewModel.ecrTrans.postValue(tx);

            // requireNonNull throws on a null command, ending this callback before any reply is
            // sent.
            switch (Objects.requireNonNull(tx.getCMD())) {
                case ECHO:
                    CoreUtils.getInstance(sharedViewModel).setUpECREchoTest();
                    break;
                case SALE:
                    // Sale and cash advance go to card waiting and QR sale goes to QR connecting.
                    // Each navigates only when its CoreUtils setup method returns true.
                    if (CoreUtils.getInstance(sharedViewModel).setUpECRSale(tx)) {
                        delayFunctionCall(() -> isRouteValidAndNavigateToRoute(R.id.action_nav_main_to_cardWaitingFragment));
                    }
                    break;
                case VOID:
                    // Void and settlement check the terminal's enabled flags first. When a flag is
                    // disabled, a reject message goes back over ECR and nothing navigates.
                    if (!SystemParamsOperation.getInstance().getVoidStatus()) {
                        CoreUtils.getInstance(sharedViewModel).responseRejectMsg(tx, "Void is disabled!");
                        return;
                    }
                    if (CoreUtils.getInstance(sharedViewModel).setUpECRVoid(tx)) {
                        delayFunctionCall(() -> {
                            // The void title is set only while still on the dashboard.
                            // isRouteValidAndNavigateToRoute then decides whether to navigate or
                            // decline.
                            if (Objects.requireNonNull(getNavController(Constants.NAV_HOST_ID).getCurrentDestination()).getId() == R.id.nav_main) {
                                setToolBarTitle(getResourceString(R.string.menu_sale_void));
                            }
                            isRouteValidAndNavigateToRoute(R.id.action_nav_main_to_inputPasswordFragment);
                        });
                    }
                    break;
                case CASH_ADVANCE:
                    if (CoreUtils.getInstance(sharedViewModel).setUpECRCashAdvance(tx)) {
                        delayFunctionCall(() -> isRouteValidAndNavigateToRoute(R.id.action_nav_main_to_cardWaitingFragment));
                    }
                    break;
                case QR_SALE:
                    if (CoreUtils.getInstance(sharedViewModel).setUpECRQR(tx)) {
                        delayFunctionCall(() -> isRouteValidAndNavigateToRoute(R.id.action_nav_main_to_QRConnectingFragment));
                    }
                    break;
                case SETTLEMENT:
                    if (!SystemParamsOperation.getInstance().getSettlementStatus()) {
                        CoreUtils.getInstance(sharedViewModel).responseRejectMsg(tx, "Settlement is disabled!");
                        return;
                    }
                    // Settlement setup returns no result, so once settlement is enabled it always
                    // proceeds to password entry.
                    CoreUtils.getInstance(sharedViewModel).setUpECRSettlement();
                    delayFunctionCall(() -> isRouteValidAndNavigateToRoute(R.id.action_nav_main_to_inputPasswordFragment));
                    break;
                default:
                    showDeclineDialog("No Action found on \n" + tx.getCMD());
                    break;
            }

        } else {
            // The cast holds because a parse result that is not Success is handled here as a
            // Failure.
            showDeclineDialog("No Action found on \n" + ((ResultOf.Failure) parse).getMessage());
        }
    }

    private void navigateToAmount() {
        routeId = R.id.action_nav_main_to_inputAmountFragment;
        safeNavigateToRouteId();
    }

    private void processBatch() {
        // Registers the allTrans observer that fills lastPay and refreshes settlementPOS, then
        // attaches the lastTrans observer. That observer decides whether a clear-batch purge is
        // due.
        calculateLastTransaction();
        mainViewModel.observeSettlementPOS();

        observeLastTrans = payDetail -> {
            if (payDetail == null)
                return;

            // When lastPay's date is before the emitted transaction's date, lastPay replaces it.
            // For example, lastPay on the 3rd and payDetail on the 5th gives compareTo below zero,
            // so the check uses the transaction from the 3rd.
            if (lastPay != null) {
                if (POSUtil.getInstance().getDateByString(lastPay.getTransDate()).compareTo(POSUtil.getInstance().getDateByString(payDetail.getTransDate())) < 0) {
                    payDetail = lastPay;
                }
            }

            // A settlement as the reference transaction ends the check, so no purge is considered
            // right after a settlement.
            if (payDetail.getTransactionType() == TransactionsType.SETTLEMENT.value) {
                return;
            }

            SystemParamsOperation.getInstance().setLastTransTime(String.valueOf(payDetail.getTransNum()));
            SystemParamsOperation.getInstance().setLastTransName(payDetail.getTransType());
            String transDate = payDetail.getTransDate();
            String transTime = payDetail.getTransTime();
            Date currentDate = POSUtil.getInstance().getCurrentDate();
            Date currentTime = new Date(System.currentTimeMillis());
            String clearBatchTime = SystemParamsOperation.getInstance().getClearBatchTime();
            String savedDay = SystemParamsOperation.getInstance().getClearBatchDay();
            int day;
            // The retention day count defaults to 10 when the stored value is null, blank or not
            // an integer. For example, "7" gives 7, and "x" is caught and gives 10.
            if (savedDay == null || savedDay.trim().isEmpty()) {
                day = 10;
            } else {
                try {
                    day = Integer.parseInt(savedDay);
                } catch (Exception e) {
                    e.printStackTrace();
                    day = 10;
                }
            }

            String savedTime;
            // The clear-batch time falls back to "23:00" unless the trimmed stored value passes
            // checkValidTime. An example stored value of " 06:30 " is used as "06:30".
            if (clearBatchTime != null && !clearBatchTime.trim().isEmpty()
                    && checkValidTime(clearBatchTime.trim())) {
                savedTime = clearBatchTime.trim();
            } else {
                savedTime = "23:00";
            }
            Date config_date = POSUtil.getInstance().getDateTime(savedTime);
            Date month_config_date = POSUtil.getInstance().getYesterdayConfigDateTime(savedTime);
            Date last_transDate = POSUtil.getInstance().getDateByString(transDate);
            POSUtil.getInstance().getYesterdayDate();

            // Same-day case: once the current time passes today's configured time, a purge runs if
            // settlement status is off and either checkSyncTrans is true or no clear has been
            // recorded. For example, with 23:00, at 23:30 the purge may run, but at 22:00 the
            // clear flag is reset to false so a later pass can act.
            if (currentDate.compareTo(last_transDate) == 0) {
                if (currentTime.compareTo(config_date) > 0) {
                    if (checkSyncTrans() || !SystemParamsOperation.getInstance().isClearBatch()) {
                        if (!SystemParamsOperation.getInstance().getSettlementStatus())
                            clearBatchAndDownload(day, payDetail);
                    }
                } else {
                    SystemParamsOperation.getInstance().setClearBatch(false);
                }
            } else {
                Date checkDate;
                // Different-day case: the last transaction's date-time is compared with today's
                // configured time when that time is "00:00", and otherwise with the value from
                // getYesterdayConfigDateTime. A transaction at or before that reference triggers
                // the purge when settlement status is off.
                if (savedTime.equals("00:00")) {
                    checkDate = config_date;
                } else {
                    checkDate = month_config_date;
                }

                Date dateByTransDateTime = POSUtil.getInstance().getDateByTransDateTime(transDate, transTime);
                if (checkDate.compareTo(dateByTransDateTime) >= 0) {
                    if (!SystemParamsOperation.getInstance().getSettlementStatus())
                        clearBatchAndDownload(day, payDetail);
                }
            }
        };
        if (mainViewModel.lastTrans.hasActiveObservers()) {
            mainViewModel.lastTrans.removeObserver(observeLastTrans);
        }
        // The observer is bound to the view lifecycle owner, so it detaches when the view is
        // destroyed. Each processBatch call attaches a new one.
        mainViewModel.lastTrans.observe(getViewLifecycleOwner(), observeLastTrans);
    }

    private void calculateLastTransaction() {
        // Null or empty emissions leave lastPay unchanged. Every non-empty list replaces lastPay
        // with its latest-dated entry.
        mainViewModel.allTrans.observe(getViewLifecycleOwner(), new Observer<List<PayDetail>>() {
            @Override
            public void onChanged(List<PayDetail> payDetails) {
                if (payDetails == null || payDetails.isEmpty())
                    return;

                PayDetail tempObj = payDetails.get(0);
                for (int i = 0; i < payDetails.size(); i++) {
                    // Keeps the element with the latest date, because tempObj is replaced whenever
                    // its date is before the current one. On a tie the first one in list order
                    // stays.
                    if (POSUtil.getInstance().getDateByString(tempObj.getTransDate()).compareTo(POSUtil.getInstance().getDateByString(payDetails.get(i).getTransDate())) < 0) {
                        tempObj = payDetails.get(i);
                    }
                }
                lastPay = tempObj;
            }
        });
    }

    private boolean checkSyncTrans() {
        String syncTransDate = SystemParamsOperation.getInstance().getSyncTransDate();
        Date current_date = POSUtil.getInstance().getCurrentDate();
        // True when no sync date is stored (null or empty) or when the stored date equals today's
        // date. For example, a sync stored today gives true and one stored yesterday gives false.
        return syncTransDate == null || syncTransDate.isEmpty() || current_date.compareTo(POSUtil.getInstance().getDateByString(syncTransDate)) == 0;
    }

    private void clearBatchAndDownload(int day, PayDetail lastTrans) {
        // Both cutoffs are computed once per call, so observers that fire again later still use
        // the dates from the moment the purge was triggered.
        Date yesterday = POSUtil.getInstance().getYesterdayDate();
        Date last_x_day = POSUtil.getInstance().getLastInputDay(day);

        mainViewModel.settlementPOS.observe(getViewLifecycleOwner(), new Observer<List<PayDetail>>() {
            @Override
            public void onChanged(List<PayDetail> payDetails) {
                if (payDetails == null || payDetails.size() == 0)
                    return;

                // From settlementPOS, sales are deleted when strictly older than the
                // getLastInputDay(day) cutoff, and every other type when strictly older than
                // yesterday. A record dated exactly on a cutoff is kept.
                for (PayDetail p : payDetails) {
                    Date p_date = POSUtil.getInstance().getDateByString(p.getTransDate());
                    if (p.getTransactionType() == TransactionsType.SALE.value) {
                        if (last_x_day.compareTo(p_date) > 0) {
                            mainViewModel.deletePayDetail(p);
                        }
                    } else {
                        if (yesterday.compareTo(p_date) > 0) {
                            mainViewModel.deletePayDetail(p);
                        }
                    }
                }
            }
        });
        mainViewModel.deleteTrans.observe(getViewLifecycleOwner(), new Observer<List<PayDetail>>() {
            @Override
            public void onChanged(List<PayDetail> payDetails) {
                if (payDetails == null || payDetails.size() == 0)
                    return;

                // Entries of deleteTrans are deleted when dated strictly before yesterday.
                for (PayDetail p : payDetails) {
                    Date p_date = POSUtil.getInstance().getDateByString(p.getTransDate());
                    if (yesterday.compareTo(p_date) > 0) {
                        mainViewModel.deletePayDetail(p);
                    }
                }
            }
        });
        mainViewModel.preAuthTrans.observe(getViewLifecycleOwner(), new Observer<List<PayDetail>>() {
            @Override
            public void onChanged(List<PayDetail> payDetails) {
                if (payDetails == null || payDetails.size() == 0)
                    return;

                // Pre-auth entries use the longer day-count cutoff, the same one as sales, rather
                // than yesterday.
                for (PayDetail p : payDetails) {
                    Date p_date = POSUtil.getInstance().getDateByString(p.getTransDate());
                    if (last_x_day.compareTo(p_date) > 0) {
                        mainViewModel.deletePayDetail(p);
                    }
                }
            }
        });
        SystemParamsOperation.getInstance().isClearBatch();
    }

    /**
     * An inner class, so its handlers reach the fragment's view models, routeId and navigation
     * helpers directly.
     */
    public class ClickEvent {
        public void onClickTrans() {
            // Requires Wi-Fi or mobile data and valid parameters. checkParams() is called a second
            // time to build the failure message. When settlement is pending, the route runs only
            // after the user confirms.
            if (!Connectivity.isConnectedWifi(getContext()) && !Connectivity.isConnectedMobile(getContext())) {
                showSingleInfoDialog(getResourceString(R.string.txt_please_enable_internet));
            } else if (TMSUtil.getInstance().checkParams().isStatus() == ValidityStatus.FAILURE) {
                showDeclineDialog(getResourceString(R.string.txt_please_download_config) + "\n" + TMSUtil.getInstance().checkParams().getMessage());
            } else {
                if (SystemParamsOperation.getInstance().isNeedSettlement()) {
                    AlertXDialog.getInstance()
                            .showDialog(requireContext(), getResourceString(R.string.title_need_settle), getResourceString(R.string.txt_do_you_want_to_continue), () ->
                                    safeRouteTo(R.id.nav_main, R.id.action_nav_main_to_dashboardTransFragment, Constants.NAV_HOST_ID));
                } else {
                    safeRouteTo(R.id.nav_main, R.id.action_nav_main_to_dashboardTransFragment, Constants.NAV_HOST_ID);
                }
            }
        }

        public void onClickCard() {
            // A pending payDetailSingle takes priority: it is reversed instead of starting a sale,
            // and the button must be pressed again afterwards. Here the parameter check runs
            // before the connectivity check, the reverse of onClickTrans.
            if (mainViewModel.payDetailSingle.getValue() != null) {
                mainViewModel.startReversal(mainViewModel.payDetailSingle.getValue());
            } else if (TMSUtil.getInstance().checkParams().isStatus() == ValidityStatus.FAILURE) {
                showDeclineDialog(getResourceString(R.string.txt_please_download_config) + "\n" + TMSUtil.getInstance().checkParams().getMessage());
            } else if (!Connectivity.isConnectedWifi(getContext()) && !Connectivity.isConnectedMobile(getContext())) {
                showSingleInfoDialog(getResourceString(R.string.txt_please_enable_internet));
            } else {
                if (SystemParamsOperation.getInstance().isNeedSettlement()) {
                    AlertXDialog.getInstance()
                            .showDialog(requireContext(), getResourceString(R.string.title_need_settle), getResourceString(R.string.txt_do_you_want_to_continue), () -> {
                                // Like the direct path, the confirm path sets TransMenu.SALE.
                                processBatch();
                                sharedViewModel.transactionsType.setValue(TransactionsType.SALE);
                                sharedViewModel.setTransMenu(TransMenu.SALE);
                                sharedViewModel.processCode.postValue("000000");
                                navigateToAmount();
                            });
                } else {
                    // processBatch runs before the sale context is set and the amount screen
                    // opens, so a due purge is registered before any new transaction.
                    processBatch();
                    sharedViewModel.transactionsType.setValue(TransactionsType.SALE);
                    sharedViewModel.setTransMenu(TransMenu.SALE);
                    sharedViewModel.processCode.postValue("000000");
                    navigateToAmount();
                }
            }
        }

        public void onClickQR() {
            routeId = R.id.action_nav_main_to_qrFragment;
            safeNavigateToRouteId();
        }

        public void onClickQRPay() {
            // Unlike onClickCard, this skips the parameter check and the settlement prompt.
            SystemParamsOperation.getInstance().getSecHostIpAddress();

            if (mainViewModel.payDetailSingle.getValue() != null) {
                mainViewModel.startReversal(mainViewModel.payDetailSingle.getValue());
            } else if (!Connectivity.isConnectedWifi(getContext()) && !Connectivity.isConnectedMobile(getContext())) {
                showSingleInfoDialog(getResourceString(R.string.txt_please_enable_internet));
            } else {
                // The currency text switches to the secondary host currency for MMQR. onResume
                // restores the primary currency when the user returns to the dashboard.
                CurrencyType type = TMSUtil.getInstance().currencyTextToCurrencyType(SystemParamsOperation.getInstance().getSecHostCurrency());
                sharedViewModel.set_currencyText(type.name);
                processBatch();
                sharedViewModel.transactionsType.setValue(TransactionsType.MMQR);
                navigateToAmount();
            }
        }

        public void onClickSettlement() {
            if (mainViewModel.payDetailSingle.getValue() != null) {
                mainViewModel.startReversal(mainViewModel.payDetailSingle.getValue());
            } else if (TMSUtil.getInstance().checkParams().isStatus() == ValidityStatus.FAILURE) {
                showDeclineDialog(getResourceString(R.string.txt_please_download_config) + "\n" + TMSUtil.getInstance().checkParams().getMessage());
            } else if (!Connectivity.isConnectedWifi(getContext()) && !Connectivity.isConnectedMobile(getContext())) {
                showSingleInfoDialog(getResourceString(R.string.txt_please_enable_internet));
            } else {
                // The settlement type, transaction type, menu and toolbar title are all set in
                // sharedViewModel before routing, so password entry opens with a settlement
                // context.
                sharedViewModel.settlementType.setValue(SettlementType.NORMAL);
                sharedViewModel.transactionsType.setValue(TransactionsType.SETTLEMENT);
                sharedViewModel.setTransMenu(TransMenu.SETTLEMENT);
                setToolBarTitle(getResourceString(R.string.menu_settlement));
                routeId = R.id.action_nav_main_to_inputPasswordFragment;
                safeNavigateToRouteId();
            }
        }

        public void onClickManagementFeatures() {
            if (mainViewModel.payDetailSingle.getValue() != null) {
                mainViewModel.startReversal(mainViewModel.payDetailSingle.getValue());
            } else if (checkTid()) {
                showDeclineDialog(getResourceString(R.string.txt_please_download_config));
            } else {
                routeId = R.id.action_nav_main_to_managementFunctionFragment;
                safeNavigateToRouteId();
            }
        }

        public void onClickSignOn() {
            if (mainViewModel.payDetailSingle.getValue() != null) {
                mainViewModel.startReversal(mainViewModel.payDetailSingle.getValue());
            } else if (checkTid()) {
                showDeclineDialog(getResourceString(R.string.txt_please_download_config));
            } else if (!Connectivity.isConnectedWifi(getContext()) && !Connectivity.isConnectedMobile(getContext())) {
                showSingleInfoDialog(getResourceString(R.string.txt_please_enable_internet));
            } else {
                // As with transactions, a pending settlement only asks for confirmation and still
                // allows sign-on afterwards.
                if (SystemParamsOperation.getInstance().isNeedSettlement()) {
                    AlertXDialog.getInstance()
                            .showDialog(requireContext(), getResourceString(R.string.title_need_settle), getResourceString(R.string.txt_do_you_want_to_continue), () -> {
                                routeId = R.id.action_nav_main_to_nav_sign_on;
                                safeNavigateToRouteId();
                            });
                } else {
                    routeId = R.id.action_nav_main_to_nav_sign_on;
                    safeNavigateToRouteId();
                }
            }
        }

        public void onClickVoid() {
            if (mainViewModel.payDetailSingle.getValue() != null) {
                mainViewModel.startReversal(mainViewModel.payDetailSingle.getValue());
            } else if (checkTid()) {
                showDeclineDialog("Please Download Config!");
            } else {
                // Void uses TransMenu.TRANSACTIONS, and it routes through safeRouteTo with this
                // screen's own ids instead of safeNavigateToRouteId.
                sharedViewModel.setTransactionsType(TransactionsType.VOID);
                sharedViewModel.setTransMenu(TransMenu.TRANSACTIONS);

                routeId = R.id.action_nav_main_to_inputPasswordFragment;
                safeRouteTo(currentId(), routeId, hostId());
            }
        }

        public void onClickReport() {
            // The report button skips the reversal, parameter and connectivity checks that the
            // other buttons apply.
            routeId = R.id.action_nav_main_to_manageFunctionFragment;
            safeRouteTo(currentId(), routeId, hostId());
        }
    }
}
