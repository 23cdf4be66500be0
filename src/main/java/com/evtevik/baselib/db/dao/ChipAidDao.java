/*
 * Room DAO for the chip_aid table: synchronous insert, delete and update of entities, plus Rx
 * Completable bulk updates and a clear that run only when subscribed.
 */
package com.evtevik.baselib.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.evtevik.baselib.db.model.ChipAidEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

@Dao
public interface ChipAidDao {
    @Insert
    void insertChipAid(ChipAidEntity chipAidEntity);

    @Delete
    void deleteChipAid(ChipAidEntity chipAidEntity);

    @Update
    void updateChipAid(ChipAidEntity... chipAidEntity);

    /**
     * Updates every row with the given aid, binding the boolean as 1 or 0; when no row matches,
     * the Completable still completes normally.
     */
    @Query("UPDATE chip_aid SET aidEnabled = :enabled WHERE aid = :aid")
    Completable updateAidEnabledByAid(boolean enabled, String aid);

    /**
     * Sets customCVM on all rows of one scheme, compared as text against the stored cardScheme
     * value; note the parameter order is scheme, then cvm.
     */
    @Query("UPDATE chip_aid SET customCVM = :cvm WHERE cardScheme = :scheme")
    Completable updateCVMByScheme(String scheme, long cvm);

    @Query("DELETE FROM chip_aid")
    Completable deleteAll();

    @Query("SELECT * FROM chip_aid")
    Maybe<List<ChipAidEntity>> getAllChipAids();
}
