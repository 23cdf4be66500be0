package com.evtevik.baselib.db.dao;

import androidx.lifecycle.LiveData;

import com.evtevik.paylibs.model.PayDetail;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

/**
 * Data access contract for PayDetail rows. The methods with a LiveData return type emit again
 * whenever the table changes, while Completable, Maybe and Flowable are Rx types that run only
 * when subscribed.
 */
public interface PayDetailDao {

    void insert(PayDetail... entity);

    void update(PayDetail entity);

    void deletePayDetail(PayDetail entity);

    /**
     * Same input as insert, but deferred: nothing is written until the returned Completable is
     * subscribed.
     */
    Completable insertPay(PayDetail... entity);

    LiveData<PayDetail> searchPayDetail(String raw);

    /**
     * Overload of the single-argument lookup that also filters by card number.
     */
    LiveData<PayDetail> searchPayDetail(String raw, String cardNo);

    Flowable<PayDetail> searchPayDetailByRefNum(String raw);

    LiveData<PayDetail> getVoidTrans(int payType, String originalSTAN);

    LiveData<PayDetail> getGenericVoidTransMPU(int transType, String stan);

    LiveData<PayDetail> getGenericVoidTransEMV(int transType, String stan);

    LiveData<PayDetail> getReversalTransaction(String stan);

    LiveData<List<PayDetail>> getTransactionHistory();

    LiveData<List<PayDetail>> getVoidableTransactions(int status);

    LiveData<List<PayDetail>> getRefundableByCardNo(String cardNo);

    LiveData<PayDetail> getVoidablePreAuth(String stan);

    LiveData<List<PayDetail>> getPreAuthTrans();

    LiveData<List<PayDetail>> getPreAuthCompData();

    LiveData<List<PayDetail>> getRefundableQRHistory();

    LiveData<List<PayDetail>> getAllQRHistory();

    LiveData<List<PayDetail>> getDeleteTrans(String status);

    LiveData<List<PayDetail>> getAdditionalSettlementPOS(String uuid);

    /**
     * Moves rows that are in oldStatus, for the given bank, to newStatus. Argument order matters,
     * since all three are strings.
     */
    Completable updateUnfinishedQRTrans(String newStatus, String oldStatus, String bank);

    LiveData<PayDetail> checkLastSettlement(String status);

    //Settlement
    LiveData<List<PayDetail>> getSettlement();

    LiveData<List<PayDetail>> getSettlementPOS();

    LiveData<List<PayDetail>> getSettlementPOSClearBatch();

    LiveData<List<PayDetail>> getLastSettlement(String uuid);

    LiveData<PayDetail> searchTransaction(String ref);

    //ReviewBatch
    LiveData<List<PayDetail>> getReviewBatchTransactions(String batchNo);

    LiveData<PayDetail> getLastTransaction();

    /**
     * Rx counterpart of getLastTransaction. It completes empty when no row exists.
     */
    Maybe<PayDetail> getLastTransactionRx();

    LiveData<List<PayDetail>> getLastThreeTransactions();

    /**
     * Unlike the no-argument overload, this one returns a list filtered by card number.
     */
    LiveData<List<PayDetail>> getLastTransaction(String creditCardNo);

    LiveData<PayDetail> getAll();

    Maybe<PayDetail> searchPayByRefNum(String refNum);

    LiveData<List<PayDetail>> getSmileSummaryTransactions(String uuid);

    LiveData<List<PayDetail>> getAllTrans();

    /**
     * Blocking call with no return value. It must run off the main thread.
     */
    void deleteAll();

}
