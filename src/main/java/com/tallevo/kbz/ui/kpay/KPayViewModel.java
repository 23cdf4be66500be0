/*
 * Builds signed gateway requests for creating a payment QR, querying an order and refunding, and
 * passes them, along with local payment records, straight through to the Repository. Each builder
 * fills a biz_content map and an outer map with timestamp, random nonce, method and version. It
 * signs the outer map with the app key through Sign.generateSign, then copies the same values and
 * the signature into typed request bodies. It also holds trade data, pay detail and refund objects
 * set by callers, plus LiveData for the partial-refund setting, amount errors and scan state.
 */
package com.tallevo.kbz.ui.kpay;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorvidex.xpay.util.Sign;
import com.tallevo.kbz.ui.qr_pay.QRRefund;
import com.evtevik.baselib.network.model.DemoQRRequest;
import com.evtevik.baselib.network.model.DemoQRResponse;
import com.evtevik.baselib.network.model.DemoQRStatusRequest;
import com.evtevik.baselib.network.model.DemoQRStatusResponse;
import com.evtevik.baselib.network.model.KPayQRQueryRequest;
import com.evtevik.baselib.network.model.KPayQRRequest;
import com.evtevik.baselib.network.model.KPayQRResponse;
import com.evtevik.baselib.network.model.KPayRefund;
import com.evtevik.baselib.repo.Repository;
import com.evtevik.baselib.util.TerminalUtil;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.system.SingleLiveEvent;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class KPayViewModel extends ViewModel {

    private final static String TAG = KPayViewModel.class.getSimpleName();
    private final Repository repository;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Plain holders without LiveData; until a caller sets them, the getters return null.
     */
    private TradeData tradeData;
    private PayDetail payDetail;
    private QRRefund qrRefund;
    /**
     * A 36-symbol alphabet; nextInt(36) picks each position uniformly, so a 32-character nonce has
     * 36^32 possible values.
     */
    private static final String NONCE_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final int NONCE_LENGTH = 32;
    private final SecureRandom secureRandom = new SecureRandom();
    /**
     * Set once in the constructor from system params and not refreshed if that setting changes
     * later.
     */
    public MutableLiveData<Boolean> partialRefundEnabled = new MutableLiveData<>();

    public SingleLiveEvent<String> invalidAmountMsg = new SingleLiveEvent<>();
    /**
     * Starts at 0 rather than null, so the first observer already receives a number.
     */
    public MutableLiveData<Integer> isScanned = new MutableLiveData<>(0);

    @Inject
    public KPayViewModel(Repository repository) {
        this.repository = repository;
        // LiveData.setValue must run on the main thread, so this view model has to be constructed
        // there.
        boolean isEnabled = SystemParamsOperation.getInstance().isQrPartialRefundEnable();
        partialRefundEnabled.setValue(isEnabled);
    }

    // Returns a random three-character suffix for order ids
    private String generateRandomTwoChars() {
        // Three picks from 36 symbols give 46,656 possible suffixes.
        StringBuilder sb = new StringBuilder(3);
        for (int i = 0; i < 3; i++) {
            sb.append(NONCE_CHARS.charAt(secureRandom.nextInt(NONCE_CHARS.length())));
        }
        return sb.toString();
    }

    private String generateNonceStr() {
        StringBuilder sb = new StringBuilder(NONCE_LENGTH);
        for (int i = 0; i < NONCE_LENGTH; i++) {
            sb.append(NONCE_CHARS.charAt(secureRandom.nextInt(NONCE_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * Builds a signed refund request. The amount is left out only when totalAmount is exactly the
     * string "0", so "0.00" is still sent as an amount, and a null totalAmount throws at the
     * equals call.
     */
    public KPayRefund.RefundRequest createRefundRequest(String refundRequestNo, String merchantOrderId, String merchantCode, String totalAmount, String reason) {

        String posSN = TerminalUtil.getInstance().getSerialNo();
        String nonceStr = generateNonceStr();
        String timestamp = String.valueOf(System.currentTimeMillis());

        KPayRefund.RefundRequest.RequestBody.BizContent bizContent = null;

        // These values are signed and then copied into BizContent below; the two must carry the
        // same values, or the body sent differs from what was signed.
        Map<String, Object> sign = new HashMap<>();
        sign.put("refund_request_no", refundRequestNo);
        sign.put("merch_order_id", merchantOrderId);
        sign.put("merch_code", merchantCode);
        sign.put("appid", appId);
        // The amount key is signed only when an amount is given, matching the BizContent
        // constructor chosen in the branch below.
        if (!totalAmount.equals("0")) {
            sign.put("refund_amount", totalAmount);
        }
        sign.put("refund_reason", reason);

        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("timestamp", timestamp);
        requestMap.put("nonce_str", nonceStr);
        requestMap.put("method", "kbz.payment.refund");
        requestMap.put("sign_type", "SHA256");
        requestMap.put("version", "1.0");
        requestMap.put("biz_content", sign);

        LogUtil.d(TAG, "request map :" + requestMap.toString());

        // The signature is a finished string covering the outer map and its nested biz_content, so
        // later changes to either map do not alter it.
        String signature = Sign.INSTANCE.generateSign(requestMap, appKey);

        // Both branches build the same envelope and differ only in whether BizContent carries the
        // amount.
        if (!totalAmount.equals("0")) {
            sign.put("refund_amount", totalAmount);

            bizContent = new KPayRefund.RefundRequest.RequestBody.BizContent(
                    appId,
                    merchantCode,
                    merchantOrderId,
                    totalAmount,
                    refundRequestNo,
                    reason
            );

            KPayRefund.RefundRequest.RequestBody requestBody = new KPayRefund.RefundRequest.RequestBody(
                    timestamp,
                    nonceStr,
                    "kbz.payment.refund",
                    "SHA256",
                    signature,
                    "1.0",
                    bizContent
            );
            return new KPayRefund.RefundRequest(requestBody);

        } else {
            bizContent = new KPayRefund.RefundRequest.RequestBody.BizContent(
                    appId,
                    merchantCode,
                    merchantOrderId,
                    refundRequestNo,
                    reason
            );
            KPayRefund.RefundRequest.RequestBody requestBody = new KPayRefund.RefundRequest.RequestBody(
                    timestamp,
                    nonceStr,
                    "kbz.payment.refund",
                    "SHA256",
                    signature,
                    "1.0",
                    bizContent
            );
            return new KPayRefund.RefundRequest(requestBody);
        }


    }

    public KPayQRRequest.QrRequest createQR(String totalAmount, String merchantCode) {
        // Uses the current millisecond time as the timestamp that is both signed and sent.
        return createQR(totalAmount, String.valueOf(System.currentTimeMillis()), merchantCode);
    }


    public KPayQRRequest.QrRequest createQR(String totalAmount, String timeStamp, String merchantCode) {
        // The order id joins a fixed prefix, the current serial number and three random symbols;
        // with serial 42 and suffix K7Q it becomes NEX42K7Q, so repeats of a serial still differ
        // in their suffix.
        String orderId = "NEX" + SystemParamsOperation.getInstance().getCurrentSerialNum() + generateRandomTwoChars();

        String posSN = TerminalUtil.getInstance().getSerialNo();
        String nonceStr = generateNonceStr();
        String tradeType = "PAY_BY_QRCODE";
        String title = "testing";
        String notifyUrl = "http://test.com/payment/notify";
        String transCurrency = "MMK";
        String timeoutExpress = "100m";
        String callbackInfo = "callback";

        // Each value here is signed and then reused unchanged in BizContent below; edit both
        // together.
        Map<String, Object> sign = new HashMap<>();
        sign.put("merch_order_id", orderId);
        sign.put("merch_code", merchantCode);
        sign.put("appid", appId);
        sign.put("trade_type", tradeType);
        sign.put("total_amount", totalAmount);
        sign.put("title", title);
        sign.put("timeout_express", timeoutExpress);
        sign.put("trans_currency", transCurrency);
        sign.put("callback_info", callbackInfo);

        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("timestamp", timeStamp);
        requestMap.put("notify_url", notifyUrl);
        requestMap.put("nonce_str", nonceStr);
        requestMap.put("sign_type", "SHA256");
        requestMap.put("method", "kbz.payment.precreate");
        requestMap.put("version", "1.0");
        requestMap.put("biz_content", sign);

        String signature = Sign.INSTANCE.generateSign(requestMap, appKey);

        KPayQRRequest.QrRequest.RequestBody.BizContent bizContent = new KPayQRRequest.QrRequest.RequestBody.BizContent(
                appId,
                merchantCode,
                orderId,
                tradeType,
                title,
                totalAmount,
                transCurrency,
                timeoutExpress,
                callbackInfo
        );

        KPayQRRequest.QrRequest.RequestBody requestBody = new KPayQRRequest.QrRequest.RequestBody(
                timeStamp,
                notifyUrl,
                nonceStr,
                "kbz.payment.precreate",
                "SHA256",
                signature,
                "1.0",
                bizContent
        );
        return new KPayQRRequest.QrRequest(requestBody);

    }


    /**
     * Builds a signed query for one order id, with its own clock timestamp and nonce and version
     * 3.0.
     */
    public KPayQRQueryRequest.QRQueryRequest getQrStatus(String orderId, String merchCode) {

        String timeStamp = String.valueOf(System.currentTimeMillis());
        String nonceStr = generateNonceStr();
        String method = "kbz.payment.queryorder";
        String version = "3.0";
        String signType = "SHA256";

        Map<String, Object> sign = new HashMap<>();
        sign.put("merch_order_id", orderId);
        sign.put("merch_code", merchCode);
        sign.put("appid", appId);

        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("timestamp", timeStamp);
        requestMap.put("nonce_str", nonceStr);
        requestMap.put("method", method);
        requestMap.put("version", version);
        requestMap.put("biz_content", sign);

        String signature = Sign.INSTANCE.generateSign(requestMap, appKey);

        KPayQRQueryRequest.QRQueryRequest.Request.BizContent bizContent = new KPayQRQueryRequest.QRQueryRequest.Request.BizContent(
                appId,
                merchCode,
                orderId);

        KPayQRQueryRequest.QRQueryRequest.Request request = new KPayQRQueryRequest.QRQueryRequest.Request(
                timeStamp,
                nonceStr,
                method,
                signType,
                signature,
                version,
                bizContent
        );

        return new KPayQRQueryRequest.QRQueryRequest(request);
    }

    public void setTradeData(TradeData tradeData) {
        this.tradeData = tradeData;
    }

    public TradeData getTradeData() {
        return tradeData;
    }

    public void setPayDetail(PayDetail payDetail) {
        this.payDetail = payDetail;
    }

    public void setQrRefund(QRRefund qrRefund) {
        this.qrRefund = qrRefund;
    }

    public QRRefund getQrRefund() {
        return qrRefund;
    }

    public PayDetail getPayDetail() {
        return payDetail;
    }

    /**
     * Repository streams are returned with no scheduler applied, so callers choose the threads and
     * subscribe themselves.
     */
    public Flowable<PayDetail> searchPayDetailByRefNum(String refNum) {
        return repository.searchPayDetailByRefNum(refNum);
    }

    public Maybe<PayDetail> searchPayByRefNum(String refNum) {
        return repository.searchPayByRefNum(refNum);
    }

    public Completable updateUnfinishedQrTrans(String tid, String traceNo, String batchNo) {
        return repository.updateUnFinishedQRTrans(tid, traceNo, batchNo);
    }

    public void insertPayDetail(PayDetail payDetail) {
        repository.insertPayDetail(payDetail);
    }

    /**
     * Unlike insertPayDetail, this hands the caller a Completable to subscribe to and track.
     */
    public Completable insertPay(PayDetail payDetail) {
        return repository.insertPay(payDetail);
    }

    /**
     * Java runs field initializers before the constructor body whatever their position, so these
     * are read once per view model before any builder runs; later changes to the stored key or id
     * are not seen.
     */
    private final String appKey = SystemParamsOperation.getInstance().getAppKey();
    private final String appId = SystemParamsOperation.getInstance().getAppId();

    public Observable<KPayQRResponse.QrResponse> generateQR(KPayQRRequest.QrRequest request) {
        return repository.qrGenerate(request);
    }

    public Observable<DemoQRResponse> generateQRDemo(DemoQRRequest request) {
        return repository.demoQRGenerate(request);
    }


    public Observable<KPayQRQueryRequest.QRQueryResponse> checkStatus(KPayQRQueryRequest.QRQueryRequest request) {
        return repository.qrStatusCheck(request);
    }

    public Observable<DemoQRStatusResponse> demoQrCheckStatus(DemoQRStatusRequest request) {
        return repository.demoQRCheckStatus(request);
    }

    public Observable<KPayRefund.RefundResponse> kPayRefund(KPayRefund.RefundRequest request) {
        return repository.kPayRefund(request);
    }


}
