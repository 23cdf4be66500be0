/*
 * Declares Room operations on the quick_pass table: synchronous insert, delete and update of
 * entities; Completables that set cvmLimit, ttq or currencyCode on all rows or delete every row;
 * and a Maybe that reads every row.
 */
package com.evtevik.baselib.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evtevik.baselib.db.model.QuickPassEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

@Dao
public interface QuickPassDao {

    @Insert
    void insertQuickPass(QuickPassEntity ... mQuickPassEntity);

    @Delete
    void deleteQuickPass(QuickPassEntity mQuickPassEntity);

    @Update
    void updateQuickPass(QuickPassEntity mQuickPassEntity);

    /**
     * There is no WHERE clause, so every row receives the value, and nothing runs until the
     * Completable is subscribed.
     */
    @Query("UPDATE quick_pass SET cvmLimit = :cvmLimit")
    Completable updateCVM(long cvmLimit);

    @Query("UPDATE quick_pass SET ttq = :ttq")
    Completable updateTTQ(String ttq);

    @Query("UPDATE quick_pass SET currencyCode = :currencyCode")
    Completable updateCurrencyCode(String currencyCode);

    @Query("DELETE FROM quick_pass")
    Completable deleteAll();

    @Query("SELECT * FROM quick_pass")
    Maybe<List<QuickPassEntity>> getAllQuickPass();
}
