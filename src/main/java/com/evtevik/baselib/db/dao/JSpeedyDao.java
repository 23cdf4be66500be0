/*
 * Declares the Room operations on the j_speedy table. Insert, delete and update of entities block
 * the caller. The full-table read is a Maybe, and the column updates and delete-all are
 * Completables that run their SQL when subscribed.
 */
package com.evtevik.baselib.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evtevik.baselib.db.model.JSpeedyEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

/**
 * Room DAO for the j_speedy table.
 */
@Dao
public interface JSpeedyDao {

    /**
     * Varargs let one call insert any number of rows.
     */
    @Insert
    void insertJSpeedy(JSpeedyEntity... chipAidEntity);

    @Delete
    void deleteJSpeedy(JSpeedyEntity chipAidEntity);

    @Update
    void updateJSpeedy(JSpeedyEntity chipAidEntity);

    // Query to get all JSpeedy entities from the database
    @Query("SELECT * FROM j_speedy")
    Maybe<List<JSpeedyEntity>> getAllJSpeedy();

    /**
     * There is no WHERE clause, so every row gets the same cvmLimit.
     */
    @Query("UPDATE j_speedy SET cvmLimit = :cvmLimit")
    Completable updateCVM(long cvmLimit);

    /**
     * Overwrites currencyCode on all rows at once.
     */
    @Query("UPDATE j_speedy SET currencyCode = :currencyCode")
    Completable updateCurrencyCode(String currencyCode);

    /**
     * Removes every row in the table.
     */
    @Query("DELETE FROM j_speedy")
    Completable deleteAll();

}
