/*
 * Declares the Room operations on the pay_wave table: synchronous insert, delete and update of
 * whole rows, plus reactive calls that set one column on every row, read all rows, or empty the
 * table.
 */
package com.evtevik.baselib.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evtevik.baselib.db.model.PayWaveEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

@Dao
public interface PayWaveDao {

    @Insert
    public void insertPayWave(PayWaveEntity... payWave);

    @Delete
    public void deletePayWave(PayWaveEntity payWave);

    @Update
    public void updatePayWave(PayWaveEntity payWave);

    /**
     * Has no WHERE clause, so every row gets the new value.
     */
    @Query("UPDATE pay_wave SET cvmLimit = :cvmLimit")
    public Completable updateCVM(long cvmLimit);

    @Query("UPDATE pay_wave SET currencyCode = :currencyCode")
    public Completable updateCurrencyCode(String currencyCode);

    @Query("SELECT * FROM pay_wave")
    public Maybe<List<PayWaveEntity>> getAllPayWave();

    @Query("DELETE FROM pay_wave")
    public Completable deleteAll();
}
