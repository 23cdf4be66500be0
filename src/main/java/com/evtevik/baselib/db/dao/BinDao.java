/*
 * Room DAO for BIN range rows: synchronous insert, delete and update of single entities, plus
 * Rx-returning calls that clear the table, list all rows, and test whether a BIN falls in a
 * magCapable range.
 */
package com.evtevik.baselib.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evtevik.baselib.db.model.BinEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

@Dao
public interface BinDao {
    @Insert
    void insertBin(BinEntity binEntity);

    @Delete
    void deleteBin(BinEntity binEntity);

    @Update()
    void updateBin(BinEntity binEntity);

    @Query("DELETE FROM bin_table")
    Completable deleteAll();

    @Query("SELECT * FROM bin_table")
    Maybe<List<BinEntity>> getAll();

    /**
     * True when any row's range contains the BIN and its magCapable is 1; the bounds are text, so
     * they are compared character by character rather than by numeric value.
     */
    @Query("SELECT EXISTS (SELECT 1 FROM bin_table WHERE binRangeStart <= :cardBin AND binRangeEnd >= :cardBin AND magCapable = 1)")
    Single<Boolean> isCardMagCapable(String cardBin);
}
