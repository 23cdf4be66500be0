package com.evtevik.baselib.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evtevik.baselib.db.model.MPUCtlsEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

/**
 * Room DAO for the mpu_ctls table, with the same operations as the j_speedy DAO.
 */
@Dao
public interface MPUCtlsDao {

    @Insert
    void insertMPU(MPUCtlsEntity... MPUCtlsEntity);

    @Delete
    void deleteMPU(MPUCtlsEntity mpuCtlsEntity);

    @Update
    void updateMPU(MPUCtlsEntity mpuCtlsEntity);

    /**
     * There is no WHERE clause, so this sets cvmLimit on every mpu_ctls row. The write only runs
     * when the Completable is subscribed.
     */
    @Query("UPDATE mpu_ctls SET cvmLimit=:cvm")
    Completable updateCVM(long cvm);

    /**
     * This sets currencyCode on all rows. Passing null clears it on every row.
     */
    @Query("UPDATE mpu_ctls SET currencyCode=:currencyCode")
    Completable updateCurrencyCode(String currencyCode);

    @Query("DELETE FROM mpu_ctls")
    Completable deleteAll();

    @Query("SELECT * FROM mpu_ctls")
    Maybe<List<MPUCtlsEntity>> getAllMPU();
}
