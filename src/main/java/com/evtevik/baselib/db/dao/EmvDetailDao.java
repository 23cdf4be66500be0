package com.evtevik.baselib.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evtevik.baselib.db.model.EmvDetail;

import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

/**
 * Room DAO for the EmvDetail table.
 */
@Dao
public interface EmvDetailDao {

    @Insert
    void insert(EmvDetail... emvDetail);

    @Update
    void update(EmvDetail emvDetail);

    /**
     * The LiveData is recomputed and re-emitted whenever the EmvDetail table changes.
     */
    @Query("SELECT * FROM EmvDetail")
    LiveData<List<EmvDetail>> getAll();


    /**
     * Reads once; an empty table gives an empty list.
     */
    @Query("SELECT * FROM EmvDetail")
    Maybe<List<EmvDetail>> getAllData();
}
