/*
 * Gives callers one object for stored payment and EMV records and for the QR payment, refund,
 * terminal-parameter and e-receipt network services. The constructor stores the eight
 * collaborators in fields, and these fields are the class's only state. Most methods forward
 * straight to a DAO, PayWaveRepository or API service. Two methods add logic:
 * getGenericVoidTransaction picks one of two queries, and sendReceipt builds a request id and
 * signature. Return types show how each result arrives: Observable for network calls, LiveData for
 * observed queries, Maybe, Flowable or Completable for Rx queries and writes, and void for direct
 * writes.
 */
package com.evtevik.baselib.repo;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.evtevik.baselib.db.dao.EmvDetailDao;
import com.evtevik.baselib.db.dao.PayDetailDao;
import com.evtevik.baselib.db.model.EmvDetail;
import com.evtevik.baselib.db.model.PayWaveEntity;
import com.evtevik.baselib.network.DemoQRApiService;
import com.evtevik.baselib.network.EReceiptApiService;
import com.evtevik.baselib.network.KPayApiService;
import com.evtevik.baselib.network.KPayRefundApiService;
import com.evtevik.baselib.network.SiriusApiService;
import com.evtevik.baselib.network.model.DemoQRRequest;
import com.evtevik.baselib.network.model.DemoQRResponse;
import com.evtevik.baselib.network.model.DemoQRReturnRequest;
import com.evtevik.baselib.network.model.DemoQRReturnResponse;
import com.evtevik.baselib.network.model.DemoQRStatusRequest;
import com.evtevik.baselib.network.model.DemoQRStatusResponse;
import com.evtevik.baselib.network.model.KPayQRQueryRequest;
import com.evtevik.baselib.network.model.KPayQRRequest;
import com.evtevik.baselib.network.model.KPayQRResponse;
import com.evtevik.baselib.network.model.KPayRefund;
import com.evtevik.baselib.network.model.e_receipt.EReceiptResponse;
import com.evtevik.baselib.network.model.sirius.SiriusRequest;
import com.evtevik.baselib.network.model.sirius.SiriusResponse;
import com.evtevik.baselib.repo.local.PayWaveRepository;
import com.evtevik.baselib.util.EReceiptHelper;
import com.evtevik.paylibs.model.PayDetail;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import javax.inject.Inject;

public class Repository {

    /**
     * Set only by the constructor and never reassigned in this class, even though they are not
     * declared final.
     */
    private PayDetailDao payDetailDao;
    private SiriusApiService siriusApiService;
    private EmvDetailDao emvDetailDao;
    private PayWaveRepository payWaveRepository;
    private DemoQRApiService demoQRApiService;
    private KPayApiService kPayApiService;
    private KPayRefundApiService kPayRefundApiService;
    private EReceiptApiService eReceiptApiService;

    /**
     * Stores each dependency without a null check, so a missing dependency only fails when a
     * method that uses it is called.
     */
    @Inject
    public Repository(PayDetailDao payDetailDao, SiriusApiService siriusApiService, EmvDetailDao emvDetailDao,
                      PayWaveRepository payWaveRepository, DemoQRApiService demoQRApiService,
                      KPayApiService kPayApiService, KPayRefundApiService kPayRefundApiService,
                      EReceiptApiService eReceiptApiService) {
        this.payDetailDao = payDetailDao;
        this.siriusApiService = siriusApiService;
        this.emvDetailDao = emvDetailDao;
        this.payWaveRepository = payWaveRepository;
        this.demoQRApiService = demoQRApiService;
        this.kPayApiService = kPayApiService;
        this.kPayRefundApiService = kPayRefundApiService;
        this.eReceiptApiService = eReceiptApiService;
    }

    /**
     * The service's Observable is returned unchanged, with no scheduler, retry or error mapping
     * added here, so subscribers choose threads and handle failures; the other network methods
     * below follow the same rule.
     */
    public Observable<KPayQRResponse.QrResponse> qrGenerate(KPayQRRequest.QrRequest qrRequest) {
        return kPayApiService.qrRequest(qrRequest);
    }

    public Observable<KPayQRQueryRequest.QRQueryResponse> qrStatusCheck(KPayQRQueryRequest.QRQueryRequest qrQueryRequest) {
        return kPayApiService.checkStatus(qrQueryRequest);
    }

    /**
     * Refunds go through a different service object from qrGenerate and qrStatusCheck.
     */
    public Observable<KPayRefund.RefundResponse> kPayRefund(KPayRefund.RefundRequest refundRequest) {
        return kPayRefundApiService.refundRequest(refundRequest);
    }

    public Observable<DemoQRResponse> demoQRGenerate(DemoQRRequest qrRequest) {
        return demoQRApiService.qrRequest(qrRequest);
    }

    public Observable<DemoQRStatusResponse> demoQRCheckStatus(DemoQRStatusRequest qrQueryRequest) {
        return demoQRApiService.checkStatus(qrQueryRequest);
    }

    public Observable<DemoQRReturnResponse> demoQrReturnTrans(DemoQRReturnRequest qrReturnRequest) {
        return demoQRApiService.returnTrans(qrReturnRequest);
    }

    /**
     * This write goes through PayWaveRepository rather than a DAO held by this class.
     */
    public void insertPayWave(PayWaveEntity payWaveEntity) {
        payWaveRepository.insert(payWaveEntity);
    }

    /**
     * Calls the same service method as TMSRepository.getParams.
     */
    public Observable<SiriusResponse> getParams(SiriusRequest siriusRequest) {
        return siriusApiService.getParams(siriusRequest);
    }

    /**
     * The request id is the current epoch time in milliseconds as decimal text, so a call at
     * millisecond 1234 sends "1234". Two calls in the same millisecond get the same id.
     */
    public Observable<EReceiptResponse> sendReceipt(Object requestParam) {
        String request_id = String.valueOf(System.currentTimeMillis());
        // The signature input joins three parts with no separators: the default-Gson JSON of
        // requestParam, the fixed string constant, then request_id. Renaming fields on the request
        // class changes the hashed text, and Gson's default settings leave null fields out of the
        // JSON.
        String signature = EReceiptHelper.sha256(new Gson().toJson(requestParam) + "YOUR_ERECEIPT_SECRET" + request_id);
        // The same request_id goes both into the call and into the hashed text, so the two must
        // stay paired.
        return eReceiptApiService.sendReceipt(request_id, signature, requestParam);
    }

    /**
     * A direct write with no result, unlike insertPay below, which returns a Completable for the
     * caller to subscribe to.
     */
    public void insertPayDetail(PayDetail payDetail) {
        payDetailDao.insert(payDetail);
    }

    public Completable insertPay(PayDetail payDetail) {
        return payDetailDao.insertPay(payDetail);
    }

    public LiveData<List<PayDetail>> getAll() {
        return payDetailDao.getAll();
    }

    public LiveData<List<EmvDetail>> getAllEmvDetails() {
        return emvDetailDao.getAll();
    }

    /**
     * Returns the same DAO's rows as a one-shot Maybe, while getAllEmvDetails returns observed
     * LiveData.
     */
    public Maybe<List<EmvDetail>> getAllEmvData() {
        return emvDetailDao.getAllData();
    }

    public void insertEmvDetail(EmvDetail emvDetail) {
        emvDetailDao.insert(emvDetail);
    }

    public LiveData<List<PayDetail>> getSettlement() {
        return payDetailDao.getSettlement();
    }

    public void updatePayDetail(PayDetail payDetail) {
        payDetailDao.update(payDetail);
    }

    public LiveData<PayDetail> getReversalTransaction(String transId) {
        return payDetailDao.getReversalTransaction(transId);
    }

    public LiveData<List<PayDetail>> getTransactionHistory() {
        return payDetailDao.getTransactionHistory();
    }

    public LiveData<List<PayDetail>> getLastSettlement(String vouchNo) {
        return payDetailDao.getLastSettlement(vouchNo);
    }

    /**
     * Overloaded: this version filters by mid and returns a list, while the no-argument version
     * returns a single record.
     */
    public LiveData<List<PayDetail>> getLastTransaction(String mid) {
        return payDetailDao.getLastTransaction(mid);
    }

    public LiveData<PayDetail> getLastTransaction() {
        return payDetailDao.getLastTransaction();
    }

    public LiveData<List<PayDetail>> getReviewBatchTransaction(String mid) {
        return payDetailDao.getReviewBatchTransactions(mid);
    }

    public LiveData<List<PayDetail>> getSmileSummaryTrans(String batchNo) {
        return payDetailDao.getSmileSummaryTransactions(batchNo);
    }

    public LiveData<PayDetail> checkLastSettlement(String vouchNo) {
        return payDetailDao.checkLastSettlement(vouchNo);
    }

    public LiveData<List<PayDetail>> getLastThreeTransactions() {
        return payDetailDao.getLastThreeTransactions();
    }

    public LiveData<List<PayDetail>> getVoidableTransactions(int transType) {
        return payDetailDao.getVoidableTransactions(transType);
    }

    /**
     * When emv is true the EMV query runs, otherwise the MPU query runs. Both receive the same
     * transType and vouchNo.
     */
    public LiveData<PayDetail> getGenericVoidTransaction(int transType, String vouchNo, boolean emv) {
        if (emv) return payDetailDao.getGenericVoidTransEMV(transType, vouchNo);
        else return payDetailDao.getGenericVoidTransMPU(transType, vouchNo);
    }

    public LiveData<PayDetail> getVoidTransaction(int transType, String referNo) {
        return payDetailDao.getVoidTrans(transType, referNo);
    }

    public LiveData<PayDetail> searchTransaction(final String vouchNo) {
        return payDetailDao.searchTransaction(vouchNo);
    }

    /**
     * Overloaded: one string argument goes to the DAO's single-argument search, and two go to the
     * card-number and holder-name search.
     */
    public LiveData<PayDetail> searchPayDetail(String jsonStr) {
        return payDetailDao.searchPayDetail(jsonStr);
    }

    public LiveData<PayDetail> searchPayDetail(String cardNo, String cardHolderName) {
        return payDetailDao.searchPayDetail(cardNo, cardHolderName);
    }

    /**
     * Returns a Flowable for the same reference number, while searchPayByRefNum below returns a
     * Maybe.
     */
    public Flowable<PayDetail> searchPayDetailByRefNum(String refNum) {
        return payDetailDao.searchPayDetailByRefNum(refNum);
    }

    public Maybe<PayDetail> searchPayByRefNum(String refNum) {
        return payDetailDao.searchPayByRefNum(refNum);
    }

    public Maybe<PayDetail> getLastTransactionRx() {
        return payDetailDao.getLastTransactionRx();
    }

    /**
     * Arguments are forwarded in the order appName, qrResult, refNum, so that order must match the
     * DAO method's parameters.
     */
    public Completable updateUnFinishedQRTrans(String appName, String qrResult, String refNum) {
        return payDetailDao.updateUnfinishedQRTrans(appName, qrResult, refNum);
    }

    public LiveData<PayDetail> getVoidablePreAuth(String vouchNo) {
        return payDetailDao.getVoidablePreAuth(vouchNo);
    }

    public LiveData<List<PayDetail>> getRefundableByCardNo(String cardNo) {
        return payDetailDao.getRefundableByCardNo(cardNo);
    }

    public LiveData<List<PayDetail>> getAdditionalSettlementPOS(String batchNo) {
        return payDetailDao.getAdditionalSettlementPOS(batchNo);
    }

    public LiveData<List<PayDetail>> getPreAuthCompData() {
        return payDetailDao.getPreAuthCompData();
    }

    public LiveData<List<PayDetail>> getSettlementPOS() {
        return payDetailDao.getSettlementPOS();
    }

    public LiveData<List<PayDetail>> getSettlementPOSClearBatch() {
        return payDetailDao.getSettlementPOSClearBatch();
    }

    public LiveData<List<PayDetail>> getDeleteTrans(String batchNo) {
        return payDetailDao.getDeleteTrans(batchNo);
    }

    public LiveData<List<PayDetail>> getPreAuthTrans() {
        return payDetailDao.getPreAuthTrans();
    }

    /**
     * Calls only the pay-detail DAO; this method sends no EMV or PayWave delete.
     */
    public void deleteAll() {
        payDetailDao.deleteAll();
    }

    public void deletePayDetail(PayDetail payDetail) {
        payDetailDao.deletePayDetail(payDetail);
    }

    public LiveData<List<PayDetail>> getAllTrans() {
        return payDetailDao.getAllTrans();
    }

    public LiveData<List<PayDetail>> getAllQRHistory() {
        return payDetailDao.getAllQRHistory();
    }

    public LiveData<List<PayDetail>> getRefundableQRHistory() {
        return payDetailDao.getRefundableQRHistory();
    }
}
