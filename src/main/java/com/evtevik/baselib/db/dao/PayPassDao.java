/*
 * Declares Room access to the pay_pass table: blocking insert, update and delete of entities,
 * Maybe reads, and deferred updates and deletes that act on the whole table.
 */
package com.evtevik.baselib.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evtevik.baselib.db.model.PayPassEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

@Dao
public interface PayPassDao {

    @Insert
    void insertPayPass(PayPassEntity... payPassEntity);

    @Update
    void updatePayPass(PayPassEntity payPassEntity);

    @Delete
    void deletePayPass(PayPassEntity payPassEntity);

    @Query("SELECT * FROM pay_pass")
    Maybe<List<PayPassEntity>> getAllPayPass();

    /**
     * Same SELECT as getAllPayPass. Only the first row is emitted, and an empty table completes
     * without a value.
     */
    @Query("SELECT * FROM pay_pass")
    Maybe<PayPassEntity> getPayPass();

    /**
     * No WHERE clause, so every pay_pass row is updated.
     */
    @Query("UPDATE pay_pass SET currencyCode = :currencyCode")
    Completable updateCurrencyCode(String currencyCode);

    /**
     * Also unfiltered, so cvmLimit changes on every row.
     */
    @Query("UPDATE pay_pass SET cvmLimit = :cvmLimit")
    Completable updateCVM(long cvmLimit);

    @Query("DELETE FROM pay_pass")
    Completable deleteAll();
}
