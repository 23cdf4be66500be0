/*
 * Turns the entered amount into a KPay QR code and hands the payment to the QR transaction screen.
 * onViewCreated builds a wallet pay detail from the shared amount, and each onResume schedules
 * requestAuth, which loads the QR merchant settings and sends one generate request on an IO
 * thread. A non-empty QR code is written into the pay detail and both view models, optionally
 * reported over the ECR link, and followed by navigation onward. Any failure shows a decline
 * dialog, rejects an active ECR session and returns to the main screen.
 */
package com.tallevo.kbz.ui.kpay;

import android.os.Bundle;
import android.view.View;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.util.TransactionUtil;
import com.tallevo.kbz.util.ecr.CoreUtils;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.network.model.KPayQRRequest;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.ecr.ECRHelper;
import com.evtevik.ecr.ECRProcess;
import com.evtevik.ecr.data.model.TransactionsResp;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.POSUtil;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DecimalFormat;

public class QRConnectingFragment extends DataBindingFragment implements DataBindingFragment.BackPressCallback {
    private SharedViewModel sharedViewModel;

    /**
     * routeId() returns this field, so each navigation assigns it just before calling
     * safeNavigateToRouteId.
     */
    private int routeId;

    CompositeDisposable authDisposable = new CompositeDisposable();

    /**
     * Holds the QR request; requestAuth refuses to run while it is non-empty, and only clear() in
     * onDestroyView empties it, so one request is sent per view.
     */
    CompositeDisposable generateQRDisposable = new CompositeDisposable();
    private KPayViewModel KPayViewModel;

    private TradeData tradeData;
    /**
     * Filled by initSetup from TransactionUtil; of the two, only merchantId is passed into the QR
     * request.
     */
    private String terminalId = "";
    private String merchantId = "";
    /**
     * Merchant order id from the QR response, reused as both the QR reference and the refer number
     * of the pay detail.
     */
    private String refLabel;
    private static final String TAG = "QRConnectingFragment";
    private PayDetail payDetail;

    @Override
    protected void initViewModel() {
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        KPayViewModel = getFragmentScopeViewModel(KPayViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_qr_connecting, BR.sharedViewModel, sharedViewModel)
                .addBindingParam(BR.kPayViewModel, KPayViewModel);
    }

    @Override
    protected int currentId() {
        return R.id.QRConnectingFragment;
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
     * Runs on every resume, including a return from another screen; the guard in requestAuth keeps
     * these repeats from sending a second request.
     */
    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithoutBackIcon(getResourceString(R.string.txt_title_empty));
        delayFunctionCall(this::requestAuth);
    }

    /**
     * Clearing disposes a request still in flight, so its callbacks no longer reach this view, and
     * empties the composite so a recreated view can request again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        authDisposable.clear();
        generateQRDisposable.clear();
    }

    private void initSetup() {
        terminalId = (TransactionUtil.getInstance().getQRTerminalId());
        merchantId = (TransactionUtil.getInstance().getQRMerchantId());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * onViewCreated runs before the resume that schedules the request, so generateQR finds
     * payDetail already set; POSUtil converts the shared amount string into the stored amount.
     */
    private void initData() {
        payDetail = TransactionUtil.getInstance().initWalletTransaction(TransactionsType.MMQR);
        String amount = sharedViewModel.amount.getValue();
        payDetail.setAmount(POSUtil.getInstance().convertAmount(amount));
    }
    /**
     * Sets the two shared flags to opposite values of 0 and 8: isMMPay gets 0 and isWavePay 8 for
     * an MMQR merchant, the reverse otherwise.
     */
    private void checkMMQR(boolean isMmqr){
        int mmPay = 0;
        int wavePay = 8;
        if(isMmqr){
            LogUtil.d(TAG,"<<<< MMQR Merchant >>>>");
            sharedViewModel.isMMPay.setValue(mmPay);
            sharedViewModel.isWavePay.setValue(wavePay);
        }else {
            LogUtil.d(TAG,"<<<< NON-MMQR Merchant >>>>");
            sharedViewModel.isMMPay.setValue(wavePay);
            sharedViewModel.isWavePay.setValue(mmPay);
        }

    }
    private void requestAuth() {
        if (generateQRDisposable.size() > 0) {
            return;
        }
        initSetup();
        generateQR();
    }

    private void generateQR() {
        payDetail.getAmount();
        // The stored amount is divided by 100 and printed with two decimals, e.g. 12345 becomes
        // 123.45 and is sent as "123.45".
        double amount = (double)payDetail.getAmount() / 100;
        String amountStr = new DecimalFormat("0.00").format(amount);
        KPayQRRequest.QrRequest qrRequest = KPayViewModel.createQR(amountStr,merchantId);
        Disposable disposable = KPayViewModel.generateQR(qrRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        responseData -> {

                            // Only a non-null, non-empty QR code continues; either missing case
                            // dismisses the loading dialog and ends through endAction.
                            if(responseData.getResponse().getQrCode()!=null){
                                if(!responseData.getResponse().getQrCode().isEmpty()){
                                    LogUtil.d(TAG, responseData.getResponse().getQrCode());
                                    String qrVal = responseData.getResponse().getQrCode();

                                    if (qrVal == null || qrVal.isEmpty()) {
                                        endAction();
                                    }
                                    refLabel = responseData.getResponse().getMerchOrderId();
                                    sharedViewModel.qrData.setValue(responseData.getResponse().getQrCode());
                                    sharedViewModel.qrRefNum.setValue(refLabel);
                                    LogUtil.d(TAG, "Ref Label :" + refLabel);
                                    // The pay detail is filled before the ECR and navigation steps
                                    // because ecrAction builds its message from it and
                                    // KPayViewModel.setPayDetail passes this same object on.
                                    payDetail.setPayQRCode(responseData.getResponse().getQrCode());
                                    payDetail.setQrReferNo(refLabel);
                                    payDetail.setQrTransStatus(2);
                                    payDetail.setReferNo(refLabel);

                                    // The QR result is reported over the ECR link only when the
                                    // shared ECR flag is true; a null flag counts as false.
                                    if(sharedViewModel.isEcr.getValue()!=null && sharedViewModel.isEcr.getValue())
                                        delayFunctionCall(this::ecrAction);
                                    KPayViewModel.setPayDetail(payDetail);

                                    // Navigation is deferred too, and routeId is set inside the
                                    // deferred call so it holds the transaction route when
                                    // safeNavigateToRouteId reads it.
                                    delayFunctionCall(() -> {
                                        routeId = R.id.action_QRConnectingFragment_to_QRTransactionFragment;
                                        safeNavigateToRouteId();
                                    });


                                }else{
                                    dismissLoadingDialog();
                                    endAction();
                                }
                            } else {
                                dismissLoadingDialog();
                                endAction();
                            }

                        },
                        error -> {
                            error.printStackTrace();
                            dismissLoadingDialog();
                            endAction();
                        },
                        () -> {
                            LogUtil.d(TAG, "On Complete!");
                        }
                );
        generateQRDisposable.add(disposable);

    }

    /**
     * Shared failure exit: shows the decline message, sends the failure text to the ECR host only
     * if an ECR session is active, then returns to the main screen.
     */
    private void endAction(){
        showDeclineDialog("Failed to generate QR!"  + "\n Communication Error! ");
        ecrActionCancel(getResourceString(R.string.txt_qr_generate_failed));
        navigateToMain();
    }

    /**
     * Writes the bytes of the response message through ECRHelper; the bind-success callback
     * registered afterwards only logs.
     */
    private void ecrAction(){
        String response = getECRResponseMessage();
        LogUtil.d(TAG,"ECR Response :"+response);
        ECRHelper.INSTANCE.send(getECRResponseMessage().getBytes());
        ECRHelper.INSTANCE.setOnBindSuccess(() -> {
            LogUtil.d(TAG,"Send Success!");
            return null;
        });
    }
    private void navigateToMain(){
        routeId  = R.id.action_QRConnectingFragment_to_nav_main;
        safeNavigateToRouteId();
    }
    /**
     * Unlike ecrActionCancel this does not check isEcr itself, so its caller does; it rejects the
     * ECR request with the cancel text and marks the session finished.
     */
    private void finishECR(){
        sharedViewModel.isEcr.postValue(false);

        CoreUtils.getInstance(sharedViewModel).responseRejectMsg(getResourceString(R.string.txt_cancel_trans));

        sharedViewModel.isEcrFinished.postValue(true);
    }

    /**
     * Does nothing when no ECR session is active; otherwise turns the flag off, sends msg as a
     * reject response and posts the finished flag.
     */
    private void ecrActionCancel(String msg){
        if(sharedViewModel.isEcr.getValue()!=null && sharedViewModel.isEcr.getValue()){
            sharedViewModel.isEcr.postValue(false);
            CoreUtils.getInstance(sharedViewModel).responseRejectMsg(msg);
            sharedViewModel.isEcrFinished.postValue(true);
        }

    }
    /**
     * Stores the pay detail in the shared view model first because CoreUtils is built from that
     * view model when it generates the response, which ECRProcess then turns into the message
     * string.
     */
    private String getECRResponseMessage(){
        sharedViewModel.payDetail.setValue(payDetail);
        TransactionsResp transactionsResp = CoreUtils.getInstance(sharedViewModel).generateResponseMsg();

        return ECRProcess.INSTANCE.generateECRResponse(transactionsResp);
    }


    /**
     * An active ECR transaction is cancelled before leaving, so the ECR host receives a cancel
     * reject.
     */
    @Override
    public void onBackPress() {
        if(sharedViewModel.isEcr.getValue()!=null && sharedViewModel.isEcr.getValue())
            finishECR();
        popBackStack();
    }
}
