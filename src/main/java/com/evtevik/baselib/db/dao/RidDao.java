/*
 * Declares the Room operations on rid_table for RidEntity: insert, delete and update run at once,
 * while reading all rows as a Maybe and clearing the table as a Completable run only when
 * subscribed.
 */
package com.evtevik.baselib.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evtevik.baselib.db.model.RidEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

@Dao
public interface RidDao {

    @Insert
    void insertRid(RidEntity... ridEntity);

    @Delete
    void deleteRid(RidEntity ridEntity);

    @Update
    void updateRid(RidEntity ridEntity);

    @Query("SELECT * FROM rid_table")
    Maybe<List<RidEntity>> getAllRids();

    @Query("DELETE FROM rid_table")
    Completable deleteAll();

}
