/*
 * Declares Room queries over the paydetail table. Rows are ordered by PID, and lookups key on
 * reference number, voucher number, batch number, transaction type and the isSettle, isCanceled
 * and isNeedReversal flags. Single-row queries use LIMIT 1 to take the first or last match by PID,
 * and list queries return every match sorted by PID. Most reads are LiveData that Room refreshes
 * when the table changes; a few use Maybe or Flowable, and writes either block the caller or are
 * Completables that run on subscribe.
 */
package com.evtevik.baselib.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evtevik.paylibs.model.PayDetail;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

@Dao
public interface PayDetailDao {

    /**
     * Blocking insert on the caller's thread. With Room's default abort strategy, a key clash
     * throws.
     */
    @Insert
    void insert(PayDetail... entity);

    @Update
    void update(PayDetail entity);

    @Delete
    void deletePayDetail(PayDetail entity);

    /**
     * Same insert as insert, but deferred until the Completable is subscribed.
     */
    @Insert
    Completable insertPay(PayDetail... entity);

    /**
     * ASC with LIMIT 1 returns the earliest row for referNo, whereas the later lookups by
     * reference number take the newest. When nothing matches, the LiveData holds null.
     */
    @Query("SELECT * FROM paydetail WHERE referNo = :referNo ORDER BY PID ASC LIMIT 1")
    LiveData<PayDetail> searchPayDetail(String referNo);

    @Query("SELECT * FROM paydetail WHERE CardNo = :cardNo AND referNo = :referNo ORDER BY PID ASC LIMIT 1")
    LiveData<PayDetail> searchPayDetail(String cardNo, String referNo);

    /**
     * Runs again on every paydetail change. When no type-20 row matches, Room emits nothing rather
     * than null.
     */
    @Query("SELECT * FROM paydetail WHERE referNo = :referNo AND transactionType = 20 ORDER BY PID DESC LIMIT 1")
    Flowable<PayDetail> searchPayDetailByRefNum(String referNo);

    /**
     * Both sides are cast to INTEGER, so a stan of "12" matches a stored voucherNo of "000012".
     * Only unsettled rows of the given type qualify, and the one with the highest PID wins.
     */
    @Query("SELECT * FROM paydetail WHERE transactionType = :transType AND CAST(voucherNo AS INTEGER) = CAST(:stan AS INTEGER) AND isSettle = 0 ORDER BY PID DESC LIMIT 1")
    LiveData<PayDetail> getVoidTrans(int transType, String stan);

    /**
     * The same numeric voucher search, limited to rows whose accountType is 'MPU'.
     */
    @Query("SELECT * FROM paydetail WHERE transactionType = :transType AND CAST(voucherNo AS INTEGER) = CAST(:stan AS INTEGER) AND accountType = 'MPU' AND isSettle = 0 ORDER BY PID DESC LIMIT 1")
    LiveData<PayDetail> getGenericVoidTransMPU(int transType, String stan);

    /**
     * The != 'MPU' test is not true for a NULL accountType, so a row with no account type is found
     * by neither this query nor the MPU one.
     */
    @Query("SELECT * FROM paydetail WHERE transactionType = :transType AND CAST(voucherNo AS INTEGER) = CAST(:stan AS INTEGER) AND accountType != 'MPU' AND isSettle = 0 ORDER BY PID DESC LIMIT 1")
    LiveData<PayDetail> getGenericVoidTransEMV(int transType, String stan);

    /**
     * Takes the newest row still flagged for reversal whose voucher number is at or below stan.
     * Example: with stan "50" and flagged rows 48 and 52, only 48 qualifies.
     */
    @Query("SELECT * FROM paydetail WHERE isNeedReversal = 1 AND CAST(voucherNo AS INTEGER) <= CAST(:stan AS INTEGER) ORDER BY PID DESC LIMIT 1")
    LiveData<PayDetail> getReversalTransaction(String stan);

    @Query("SELECT * FROM paydetail ORDER BY PID DESC")
    LiveData<List<PayDetail>> getTransactionHistory();

    @Query("SELECT * FROM paydetail WHERE transactionType = :transType AND isSettle = 0 ORDER BY PID ASC")
    LiveData<List<PayDetail>> getVoidableTransactions(int transType);

    /**
     * Returns type-1 rows for exactly this card number that are neither canceled nor marked as
     * returned, newest first.
     */
    @Query("SELECT * FROM paydetail WHERE CardNo = :cardNo AND transactionType = 1 AND isCanceled = 0 AND isReturnGood = 0 ORDER BY PID DESC")
    LiveData<List<PayDetail>> getRefundableByCardNo(String cardNo);

    @Query("SELECT * FROM paydetail WHERE transactionType = 5 AND CAST(voucherNo AS INTEGER) = CAST(:stan AS INTEGER) ORDER BY PID DESC LIMIT 1")
    LiveData<PayDetail> getVoidablePreAuth(String stan);

    @Query("SELECT * FROM paydetail WHERE transactionType = 5 ORDER BY PID ASC")
    LiveData<List<PayDetail>> getPreAuthTrans();

    @Query("SELECT * FROM paydetail WHERE transactionType = 7 AND isCanceled = 0 AND isSettle = 0 ORDER BY PID DESC")
    LiveData<List<PayDetail>> getPreAuthCompData();

    @Query("SELECT * FROM paydetail WHERE transactionType = 20 AND qrTransStatus = 1 AND isCanceled = 0 ORDER BY PID DESC")
    LiveData<List<PayDetail>> getRefundableQRHistory();

    @Query("SELECT * FROM paydetail WHERE transactionType IN (20, 34) ORDER BY PID DESC")
    LiveData<List<PayDetail>> getAllQRHistory();

    /**
     * Types 2, 6 and 8 are always included, but type 10 only once isNeedReversal is 0. A type-10
     * row still awaiting reversal is left out.
     */
    @Query("SELECT * FROM paydetail WHERE batchNo = :batchNo AND (transactionType IN (2, 6, 8) OR (transactionType = 10 AND isNeedReversal = 0)) ORDER BY PID ASC")
    LiveData<List<PayDetail>> getDeleteTrans(String batchNo);

    @Query("SELECT * FROM paydetail WHERE batchNo = :batchNo AND isSettle = 0 AND transactionType IN (1, 4, 7, 9) ORDER BY PID ASC")
    LiveData<List<PayDetail>> getAdditionalSettlementPOS(String batchNo);

    /**
     * Fills in the wallet name and QR transaction id on the QR refunds recorded against refNum
     * while that payment was still unfinished. Argument order matters, since all three are
     * strings.
     */
    @Query("UPDATE paydetail SET customerMobile = :appName, qrTransId = :qrTransId WHERE referNo = :refNum AND transactionType = 34")
    Completable updateUnfinishedQRTrans(String appName, String qrTransId, String refNum);

    /**
     * Returns the newest type-3 row at or below the given voucher number. getLastSettlement
     * applies the same filter but returns every match, oldest first.
     */
    @Query("SELECT * FROM paydetail WHERE transactionType = 3 AND CAST(voucherNo AS INTEGER) <= CAST(:voucherNo AS INTEGER) ORDER BY PID DESC LIMIT 1")
    LiveData<PayDetail> checkLastSettlement(String voucherNo);

    //Settlement
    @Query("SELECT * FROM paydetail WHERE transactionType = 3 ORDER BY PID ASC")
    LiveData<List<PayDetail>> getSettlement();

    /**
     * getSettlementPOSClearBatch below uses the same type filter without isSettle, so it also
     * returns rows that are already settled.
     */
    @Query("SELECT * FROM paydetail WHERE isSettle = 0 AND transactionType IN (1, 4, 7, 9) ORDER BY PID ASC")
    LiveData<List<PayDetail>> getSettlementPOS();

    @Query("SELECT * FROM paydetail WHERE transactionType IN (1, 4, 7, 9) ORDER BY PID ASC")
    LiveData<List<PayDetail>> getSettlementPOSClearBatch();

    @Query("SELECT * FROM paydetail WHERE transactionType = 3 AND CAST(voucherNo AS INTEGER) <= CAST(:voucherNo AS INTEGER) ORDER BY PID ASC")
    LiveData<List<PayDetail>> getLastSettlement(String voucherNo);

    /**
     * Matches the voucher number numerically across all types except 3 and 10, taking the newest
     * row.
     */
    @Query("SELECT * FROM paydetail WHERE CAST(voucherNo AS INTEGER) = CAST(:voucherNo AS INTEGER) AND transactionType NOT IN (3, 10) ORDER BY PID DESC LIMIT 1")
    LiveData<PayDetail> searchTransaction(String voucherNo);

    //ReviewBatch
    @Query("SELECT * FROM paydetail WHERE batchNo = :batchNo AND transactionType NOT IN (3, 10) ORDER BY PID ASC")
    LiveData<List<PayDetail>> getReviewBatchTransactions(String batchNo);

    @Query("SELECT * FROM paydetail ORDER BY PID DESC LIMIT 1")
    LiveData<PayDetail> getLastTransaction();

    /**
     * One-shot form of getLastTransaction. It completes without a value when the table is empty.
     */
    @Query("SELECT * FROM paydetail ORDER BY PID DESC LIMIT 1")
    Maybe<PayDetail> getLastTransactionRx();

    /**
     * The newest three rows, skipping types 3 and 10.
     */
    @Query("SELECT * FROM paydetail WHERE transactionType NOT IN (3, 10) ORDER BY PID DESC LIMIT 3")
    LiveData<List<PayDetail>> getLastThreeTransactions();

    /**
     * Unlike the no-argument overload, this one returns a list filtered by voucher (trace)
     * number.
     */
    @Query("SELECT * FROM paydetail WHERE voucherNo = :voucherNo ORDER BY PID ASC")
    LiveData<List<PayDetail>> getLastTransaction(String voucherNo);

    @Query("SELECT * FROM paydetail")
    LiveData<List<PayDetail>> getAll();

    /**
     * Same lookup as searchPayDetailByRefNum, but as a one-shot Maybe that completes empty when
     * nothing matches.
     */
    @Query("SELECT * FROM paydetail WHERE referNo = :refNum AND transactionType = 20 ORDER BY PID DESC LIMIT 1")
    Maybe<PayDetail> searchPayByRefNum(String refNum);

    @Query("SELECT * FROM paydetail WHERE batchNo = :batchNo ORDER BY PID ASC")
    LiveData<List<PayDetail>> getSmileSummaryTransactions(String batchNo);

    @Query("SELECT * FROM paydetail WHERE transactionType NOT IN (3, 10) ORDER BY PID ASC")
    LiveData<List<PayDetail>> getAllTrans();

    /**
     * Blocking. Removes every row, settlement records included.
     */
    @Query("DELETE FROM paydetail")
    void deleteAll();

}
