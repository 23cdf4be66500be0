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
 * Room DAO for the emv_detail table.
 */
@Dao
public interface EmvDetailDao {

    @Insert
    void insert(EmvDetail... emvDetail);

    @Update
    void update(EmvDetail emvDetail);

    /**
     * The LiveData is recomputed and re-emitted whenever the emv_detail table changes.
     */
    @Query("SELECT * FROM emv_detail")
    LiveData<List<EmvDetail>> getAll();


    /**
     * Reads once; an empty table gives an empty list.
     */
    @Query("SELECT * FROM emv_detail")
    Maybe<List<EmvDetail>> getAllData();
}
