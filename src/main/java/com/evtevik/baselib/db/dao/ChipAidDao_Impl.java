/*
 * Implements ChipAidDao with Room for the chip_aid table. The constructor builds one insert
 * adapter, a delete adapter and an update adapter that both match rows by id, and three shared
 * statements, all tied to the same RoomDatabase. Insert, delete and update block the calling
 * thread, and each runs in its own transaction that commits only if the adapter call returns
 * normally. The two single-column updates and the delete-all are wrapped in RxJava Completables
 * and the full-table read in a Maybe, so their SQL runs only when something subscribes, on
 * whatever scheduler the subscriber picks. Booleans are stored as 0/1 integers and absent strings
 * as SQL NULL.
 */
package com.evtevik.baselib.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtevik.baselib.db.model.ChipAidEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChipAidDao_Impl implements ChipAidDao {
  // Every adapter and statement below is bound to this database, and every method begins and ends
  // its transaction on it.
  private final RoomDatabase __db;

  // Each insert goes through this adapter, which writes all 21 columns with the bindings in its
  // bind method.
  private final EntityInsertionAdapter<ChipAidEntity> __insertionAdapterOfChipAidEntity;

  // Matches the row to remove by id alone, so an entity's other fields do not affect which row is
  // deleted.
  private final EntityDeletionOrUpdateAdapter<ChipAidEntity> __deletionAdapterOfChipAidEntity;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<ChipAidEntity> __updateAdapterOfChipAidEntity;

  // Shared statements are compiled once and reused. Each use must acquire the statement, bind it,
  // run it and then release it, as the Completable methods below do in their finally blocks.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCVMByScheme;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAidEnabledByAid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChipAidDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChipAidEntity = new EntityInsertionAdapter<ChipAidEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, which lets the table assign the key for an
        // entity that has not been saved. Any other id is inserted as given, and OR ABORT makes a
        // clash with an existing key throw instead of replacing that row.
        return "INSERT OR ABORT INTO `chip_aid` (`id`,`cardScheme`,`aidEnable`,`aid`,`applicationVersion`,`emvDDOL`,`emvTDOL`,`partialAidSelection`,`targetPercent`,`maxTargetPercent`,`threshold`,`tacDefault`,`tacOnline`,`tacDenial`,`floorLimit`,`cvmLimit`,`terminalCapability`,`transLimit`,`riskManageData`,`cateCode`,`currencyCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChipAidEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getCardScheme() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCardScheme());
        }
        final int _tmp;
        // aidEnable is stored as an integer: true binds 1 and false binds 0. getAllChipAids turns
        // any nonzero value back into true.
        _tmp = value.getAidEnable() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getAid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAid());
        }
        if (value.getApplicationVersion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApplicationVersion());
        }
        if (value.getEmvDDOL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmvDDOL());
        }
        if (value.getEmvTDOL() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmvTDOL());
        }
        final int _tmp_1;
        _tmp_1 = value.getPartialAidSelection() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getTargetPercent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTargetPercent());
        }
        if (value.getMaxTargetPercent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMaxTargetPercent());
        }
        if (value.getThreshold() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getThreshold());
        }
        if (value.getTacDefault() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTacDefault());
        }
        if (value.getTacOnline() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTacOnline());
        }
        if (value.getTacDenial() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTacDenial());
        }
        if (value.getFloorLimit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFloorLimit());
        }
        // cvmLimit is bound with no null check. getAllChipAids reads it back with getLong, also
        // with no null check.
        stmt.bindLong(16, value.getCvmLimit());
        if (value.getTerminalCapability() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTerminalCapability());
        }
        if (value.getTransLimit() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTransLimit());
        }
        if (value.getRiskManageData() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRiskManageData());
        }
        if (value.getCateCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCateCode());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCurrencyCode());
        }
      }
    };
    this.__deletionAdapterOfChipAidEntity = new EntityDeletionOrUpdateAdapter<ChipAidEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the entity's id is bound. If no row has that id, nothing is deleted and no error is
        // raised.
        return "DELETE FROM `chip_aid` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChipAidEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfChipAidEntity = new EntityDeletionOrUpdateAdapter<ChipAidEntity>(__db) {
      @Override
      public String createQuery() {
        // The id column appears in the SET list and in the WHERE clause. Both placeholders take
        // getId, so the row keeps its key and every other column is overwritten from the entity.
        return "UPDATE OR ABORT `chip_aid` SET `id` = ?,`cardScheme` = ?,`aidEnable` = ?,`aid` = ?,`applicationVersion` = ?,`emvDDOL` = ?,`emvTDOL` = ?,`partialAidSelection` = ?,`targetPercent` = ?,`maxTargetPercent` = ?,`threshold` = ?,`tacDefault` = ?,`tacOnline` = ?,`tacDenial` = ?,`floorLimit` = ?,`cvmLimit` = ?,`terminalCapability` = ?,`transLimit` = ?,`riskManageData` = ?,`cateCode` = ?,`currencyCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChipAidEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getCardScheme() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCardScheme());
        }
        final int _tmp;
        _tmp = value.getAidEnable() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getAid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAid());
        }
        if (value.getApplicationVersion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApplicationVersion());
        }
        if (value.getEmvDDOL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmvDDOL());
        }
        if (value.getEmvTDOL() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmvTDOL());
        }
        final int _tmp_1;
        _tmp_1 = value.getPartialAidSelection() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getTargetPercent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTargetPercent());
        }
        if (value.getMaxTargetPercent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMaxTargetPercent());
        }
        if (value.getThreshold() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getThreshold());
        }
        if (value.getTacDefault() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTacDefault());
        }
        if (value.getTacOnline() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTacOnline());
        }
        if (value.getTacDenial() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTacDenial());
        }
        if (value.getFloorLimit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFloorLimit());
        }
        stmt.bindLong(16, value.getCvmLimit());
        if (value.getTerminalCapability() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTerminalCapability());
        }
        if (value.getTransLimit() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTransLimit());
        }
        if (value.getRiskManageData() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRiskManageData());
        }
        if (value.getCateCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCateCode());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCurrencyCode());
        }
        // Placeholder 22 feeds the WHERE clause. It must match the id bound at placeholder 1, or
        // the update would re-key the row.
        stmt.bindLong(22, value.getId());
      }
    };
    this.__preparedStmtOfUpdateCVMByScheme = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the limit on every row whose cardScheme equals the argument, so one call can change
        // several AIDs that share a scheme.
        final String _query = "UPDATE chip_aid SET cvmLimit = ? WHERE cardScheme = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAidEnabledByAid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row whose aid equals the argument gets the new flag. The flag is bound as 1 or 0
        // by updateAidEnabledByAid.
        final String _query = "UPDATE chip_aid SET aidEnable = ? WHERE aid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the whole table.
        final String _query = "DELETE FROM chip_aid";
        return _query;
      }
    };
  }

  @Override
  public void insertChipAid(final ChipAidEntity chipAidEntity) {
    // Room's guard against a blocking DAO call made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of INSERT OR ABORT, a duplicate id throws here. setTransactionSuccessful is then
      // skipped, and endTransaction rolls the transaction back.
      __insertionAdapterOfChipAidEntity.insert(chipAidEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteChipAid(final ChipAidEntity chipAidEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the single-row delete and discards the returned row count.
      __deletionAdapterOfChipAidEntity.handle(chipAidEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateChipAid(final ChipAidEntity... chipAidEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the entities one after another in a single transaction, so a failure on one rolls
      // back the earlier ones from the same call. An empty array changes nothing.
      __updateAdapterOfChipAidEntity.handleMultiple(chipAidEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable updateCVMByScheme(final String scheme, final long cvmLimit) {
    // fromCallable delays all work until subscription. Each new subscription acquires, binds and
    // runs the statement again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCVMByScheme.acquire();
        int _argIndex = 1;
        // Argument order follows the SQL: cvmLimit is placeholder 1 and scheme is placeholder 2.
        _stmt.bindLong(_argIndex, cvmLimit);
        _argIndex = 2;
        if (scheme == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, scheme);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Releasing the statement in finally, after endTransaction, returns it to the shared
          // holder even when the update throws. That failure then reaches the subscriber as an
          // error.
          __preparedStmtOfUpdateCVMByScheme.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateAidEnabledByAid(final boolean aidEnable, final String aid) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAidEnabledByAid.acquire();
        int _argIndex = 1;
        // true becomes 1 and false becomes 0, which matches how the insert and update adapters
        // store aidEnable.
        final int _tmp = aidEnable ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (aid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, aid);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateAidEnabledByAid.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // With no arguments to bind, the statement is acquired and run directly inside a
        // transaction.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<List<ChipAidEntity>> getAllChipAids() {
    final String _sql = "SELECT `chip_aid`.`id` AS `id`, `chip_aid`.`cardScheme` AS `cardScheme`, `chip_aid`.`aidEnable` AS `aidEnable`, `chip_aid`.`aid` AS `aid`, `chip_aid`.`applicationVersion` AS `applicationVersion`, `chip_aid`.`emvDDOL` AS `emvDDOL`, `chip_aid`.`emvTDOL` AS `emvTDOL`, `chip_aid`.`partialAidSelection` AS `partialAidSelection`, `chip_aid`.`targetPercent` AS `targetPercent`, `chip_aid`.`maxTargetPercent` AS `maxTargetPercent`, `chip_aid`.`threshold` AS `threshold`, `chip_aid`.`tacDefault` AS `tacDefault`, `chip_aid`.`tacOnline` AS `tacOnline`, `chip_aid`.`tacDenial` AS `tacDenial`, `chip_aid`.`floorLimit` AS `floorLimit`, `chip_aid`.`cvmLimit` AS `cvmLimit`, `chip_aid`.`terminalCapability` AS `terminalCapability`, `chip_aid`.`transLimit` AS `transLimit`, `chip_aid`.`riskManageData` AS `riskManageData`, `chip_aid`.`cateCode` AS `cateCode`, `chip_aid`.`currencyCode` AS `currencyCode` FROM chip_aid";
    // The column list is written out in full so that each column's position is fixed, from 0 for
    // id to 20 for currencyCode. The mapping loop below relies on those positions. The 0 means the
    // query has no bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<ChipAidEntity>>() {
      @Override
      public List<ChipAidEntity> call() throws Exception {
        // Runs the query on the subscribing thread. The cursor is not copied and there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count. An empty table gives an empty list, which the
          // Maybe still emits as a value instead of completing empty.
          final List<ChipAidEntity> _result = new ArrayList<ChipAidEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChipAidEntity _item;
            final String _tmpCardScheme;
            // Every nullable text column is read the same way: a NULL becomes a null String, and
            // any other value is read with getString.
            if (_cursor.isNull(1)) {
              _tmpCardScheme = null;
            } else {
              _tmpCardScheme = _cursor.getString(1);
            }
            final boolean _tmpAidEnable;
            final int _tmp;
            _tmp = _cursor.getInt(2);
            // Any nonzero stored value becomes true. For example, 1 gives true and 0 gives false.
            _tmpAidEnable = _tmp != 0;
            final String _tmpAid;
            if (_cursor.isNull(3)) {
              _tmpAid = null;
            } else {
              _tmpAid = _cursor.getString(3);
            }
            final String _tmpApplicationVersion;
            if (_cursor.isNull(4)) {
              _tmpApplicationVersion = null;
            } else {
              _tmpApplicationVersion = _cursor.getString(4);
            }
            final String _tmpEmvDDOL;
            if (_cursor.isNull(5)) {
              _tmpEmvDDOL = null;
            } else {
              _tmpEmvDDOL = _cursor.getString(5);
            }
            final String _tmpEmvTDOL;
            if (_cursor.isNull(6)) {
              _tmpEmvTDOL = null;
            } else {
              _tmpEmvTDOL = _cursor.getString(6);
            }
            final boolean _tmpPartialAidSelection;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(7);
            _tmpPartialAidSelection = _tmp_1 != 0;
            final String _tmpTargetPercent;
            if (_cursor.isNull(8)) {
              _tmpTargetPercent = null;
            } else {
              _tmpTargetPercent = _cursor.getString(8);
            }
            final String _tmpMaxTargetPercent;
            if (_cursor.isNull(9)) {
              _tmpMaxTargetPercent = null;
            } else {
              _tmpMaxTargetPercent = _cursor.getString(9);
            }
            final String _tmpThreshold;
            if (_cursor.isNull(10)) {
              _tmpThreshold = null;
            } else {
              _tmpThreshold = _cursor.getString(10);
            }
            final String _tmpTacDefault;
            if (_cursor.isNull(11)) {
              _tmpTacDefault = null;
            } else {
              _tmpTacDefault = _cursor.getString(11);
            }
            final String _tmpTacOnline;
            if (_cursor.isNull(12)) {
              _tmpTacOnline = null;
            } else {
              _tmpTacOnline = _cursor.getString(12);
            }
            final String _tmpTacDenial;
            if (_cursor.isNull(13)) {
              _tmpTacDenial = null;
            } else {
              _tmpTacDenial = _cursor.getString(13);
            }
            final String _tmpFloorLimit;
            if (_cursor.isNull(14)) {
              _tmpFloorLimit = null;
            } else {
              _tmpFloorLimit = _cursor.getString(14);
            }
            final long _tmpCvmLimit;
            // Read with no null check, the same as the bind side.
            _tmpCvmLimit = _cursor.getLong(15);
            final String _tmpTerminalCapability;
            if (_cursor.isNull(16)) {
              _tmpTerminalCapability = null;
            } else {
              _tmpTerminalCapability = _cursor.getString(16);
            }
            final String _tmpTransLimit;
            if (_cursor.isNull(17)) {
              _tmpTransLimit = null;
            } else {
              _tmpTransLimit = _cursor.getString(17);
            }
            final String _tmpRiskManageData;
            if (_cursor.isNull(18)) {
              _tmpRiskManageData = null;
            } else {
              _tmpRiskManageData = _cursor.getString(18);
            }
            final String _tmpCateCode;
            if (_cursor.isNull(19)) {
              _tmpCateCode = null;
            } else {
              _tmpCateCode = _cursor.getString(19);
            }
            final String _tmpCurrencyCode;
            if (_cursor.isNull(20)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(20);
            }
            // The constructor takes every column except id, so the id is read from column 0 and
            // set after the object is built.
            _item = new ChipAidEntity(_tmpCardScheme,_tmpAidEnable,_tmpAid,_tmpApplicationVersion,_tmpEmvDDOL,_tmpEmvTDOL,_tmpPartialAidSelection,_tmpTargetPercent,_tmpMaxTargetPercent,_tmpThreshold,_tmpTacDefault,_tmpTacOnline,_tmpTacDenial,_tmpFloorLimit,_tmpCvmLimit,_tmpTerminalCapability,_tmpTransLimit,_tmpRiskManageData,_tmpCateCode,_tmpCurrencyCode);
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps directly to a string, a long or an
  // integer-backed boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
