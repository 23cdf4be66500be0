/*
 * Implements PayWaveDao on a RoomDatabase, mapping PayWaveEntity objects to and from the 24
 * columns of the pay_wave table. Writes of single entities go through the insertion, deletion and
 * update adapters and run at once inside a transaction on the caller's thread. Changes to the
 * whole table (setting cvmLimit or currencyCode on every row, or deleting every row) reuse shared
 * statements and are wrapped in RxJava Completables, so they run only when subscribed. Reads
 * return a Maybe that queries the whole table on each subscription and rebuilds entities by fixed
 * column position, so the SELECT column order, the bind indexes and the entity constructor's
 * argument order must stay in step.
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

import com.evtevik.baselib.db.model.PayWaveEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every helper is built once in the constructor against the same database and kept in a final
 * field, so all calls on this DAO share it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PayWaveDao_Impl implements PayWaveDao {
  // Database whose transactions wrap every write, and to which every adapter and shared statement
  // here is tied.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PayWaveEntity> __insertionAdapterOfPayWaveEntity;

  private final EntityDeletionOrUpdateAdapter<PayWaveEntity> __deletionAdapterOfPayWaveEntity;

  private final EntityDeletionOrUpdateAdapter<PayWaveEntity> __updateAdapterOfPayWaveEntity;

  // Shared statement for the table-wide cvmLimit update in updateCVM; each acquire must be paired
  // with a release so the cached statement can be handed out again.
  private final SharedSQLiteStatement __updateAnyColumnImplSQLiteStatement;

  // Shared statement for the table-wide currencyCode update in updateCurrencyCode, with the same
  // acquire and release pairing.
  private final SharedSQLiteStatement __updateAnyColumnImpl_1SQLiteStatement;

  // Parameterless statement used by deleteAll.
  private final SharedSQLiteStatement __deleteAllSQLiteStatement;

  public PayWaveDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPayWaveEntity = new EntityInsertionAdapter<PayWaveEntity>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order fixes the bind indexes below: 1 is id, 2 is aidEnable, and so on
        // up to 24 for currencyCode. nullif(?, 0) turns an id of 0 into NULL, so an entity whose
        // id is still 0 gets a key chosen by the database instead of the value 0. OR ABORT makes a
        // constraint clash throw and abort the statement.
        return "INSERT OR ABORT INTO `pay_wave` (`id`,`aidEnable`,`aid`,`cardLabel`,`applicationVersion`,`emvDDOL`,`emvTDOL`,`partialAidSelection`,`targetPercent`,`maxTargetPercent`,`threshold`,`tacDefault`,`tacOnline`,`tacDenial`,`floorLimit`,`cvmLimit`,`transLimit`,`transLimitCDV`,`terminalCapability`,`riskManageData`,`kernelType`,`ttq`,`cateCode`,`currencyCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PayWaveEntity value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; the read path treats any
        // nonzero value as true.
        _tmp = value.getAidEnable() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Each nullable String column binds SQL NULL when its getter returns null and its text
        // otherwise; the same pattern repeats for every String column up to index 24.
        if (value.getAid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAid());
        }
        if (value.getCardLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCardLabel());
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
        // cvmLimit is a primitive long, so it is bound with no null branch; apart from id and the
        // two flags it is the only numeric column.
        stmt.bindLong(16, value.getCvmLimit());
        if (value.getTransLimit() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTransLimit());
        }
        if (value.getTransLimitCDV() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTransLimitCDV());
        }
        if (value.getTerminalCapability() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTerminalCapability());
        }
        if (value.getRiskManageData() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRiskManageData());
        }
        if (value.getKernelType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getKernelType());
        }
        if (value.getTtq() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTtq());
        }
        if (value.getCateCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCateCode());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCurrencyCode());
        }
      }
    };
    this.__deletionAdapterOfPayWaveEntity = new EntityDeletionOrUpdateAdapter<PayWaveEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the entity's other fields do not affect which row is removed.
        // An id with no matching row deletes nothing and raises no error.
        return "DELETE FROM `pay_wave` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PayWaveEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPayWaveEntity = new EntityDeletionOrUpdateAdapter<PayWaveEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets all 24 columns, id included, then matches the row through a 25th placeholder. Both
        // are bound from the same getter, so the row keeps its id. An entity with no matching row
        // leaves the table unchanged.
        return "UPDATE OR ABORT `pay_wave` SET `id` = ?,`aidEnable` = ?,`aid` = ?,`cardLabel` = ?,`applicationVersion` = ?,`emvDDOL` = ?,`emvTDOL` = ?,`partialAidSelection` = ?,`targetPercent` = ?,`maxTargetPercent` = ?,`threshold` = ?,`tacDefault` = ?,`tacOnline` = ?,`tacDenial` = ?,`floorLimit` = ?,`cvmLimit` = ?,`transLimit` = ?,`transLimitCDV` = ?,`terminalCapability` = ?,`riskManageData` = ?,`kernelType` = ?,`ttq` = ?,`cateCode` = ?,`currencyCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PayWaveEntity value) {
        // Indexes 1 to 24 mirror the insert binding exactly, so a column added to one binding must
        // be added to the other at the same position.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.getAidEnable() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getAid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAid());
        }
        if (value.getCardLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCardLabel());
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
        if (value.getTransLimit() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTransLimit());
        }
        if (value.getTransLimitCDV() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTransLimitCDV());
        }
        if (value.getTerminalCapability() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTerminalCapability());
        }
        if (value.getRiskManageData() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRiskManageData());
        }
        if (value.getKernelType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getKernelType());
        }
        if (value.getTtq() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTtq());
        }
        if (value.getCateCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCateCode());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCurrencyCode());
        }
        // Binds the WHERE id placeholder, which comes after the 24 SET values.
        stmt.bindLong(25, value.getId());
      }
    };
    this.__updateAnyColumnImplSQLiteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row gets the same limit. With three rows,
        // updateCVM(5000) sets cvmLimit to 5000 in all three.
        final String _query = "UPDATE pay_wave SET cvmLimit = ?";
        return _query;
      }
    };
    this.__updateAnyColumnImpl_1SQLiteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Also has no WHERE clause, so every row gets the same currency code.
        final String _query = "UPDATE pay_wave SET currencyCode = ?";
        return _query;
      }
    };
    this.__deleteAllSQLiteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row but keeps the table and its schema.
        final String _query = "DELETE FROM pay_wave";
        return _query;
      }
    };
  }

  @Override
  public void insertPayWave(final PayWaveEntity... entities) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // All entities in the varargs batch share one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written.
    // For example, inserting three entities where the second breaks a constraint leaves none of
    // them in the table.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPayWaveEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePayWave(final PayWaveEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, which is discarded here, so the caller cannot
      // tell that no row was deleted.
      __deletionAdapterOfPayWaveEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePayWave(final PayWaveEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As in deletePayWave, the affected-row count is dropped, so an update that matches no row
      // looks the same as one that succeeds.
      __updateAdapterOfPayWaveEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable updateCVM(final long cvmLimit) {
    // fromCallable defers the work: nothing touches the database until subscribe, and each
    // subscription runs the update again. Returning null completes the Completable, and a thrown
    // exception arrives as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // acquire hands out the cached compiled statement, or a new one if the cached one is in
        // use. The finally block must release it so that later calls can take the cached one
        // again.
        final SupportSQLiteStatement _stmt = __updateAnyColumnImplSQLiteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cvmLimit);
        // The value is bound before the transaction starts, and the update and commit run inside
        // it. endTransaction runs before release, so the statement is returned only after the
        // transaction has closed.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __updateAnyColumnImplSQLiteStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateCurrencyCode(final String currencyCode) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __updateAnyColumnImpl_1SQLiteStatement.acquire();
        int _argIndex = 1;
        // A null argument binds SQL NULL, which clears currencyCode on every row.
        if (currencyCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, currencyCode);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __updateAnyColumnImpl_1SQLiteStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // There is nothing to bind, so the statement runs as acquired, inside its own transaction.
        final SupportSQLiteStatement _stmt = __deleteAllSQLiteStatement.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __deleteAllSQLiteStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<List<PayWaveEntity>> getAllPayWave() {
    final String _sql = "SELECT `pay_wave`.`id` AS `id`, `pay_wave`.`aidEnable` AS `aidEnable`, `pay_wave`.`aid` AS `aid`, `pay_wave`.`cardLabel` AS `cardLabel`, `pay_wave`.`applicationVersion` AS `applicationVersion`, `pay_wave`.`emvDDOL` AS `emvDDOL`, `pay_wave`.`emvTDOL` AS `emvTDOL`, `pay_wave`.`partialAidSelection` AS `partialAidSelection`, `pay_wave`.`targetPercent` AS `targetPercent`, `pay_wave`.`maxTargetPercent` AS `maxTargetPercent`, `pay_wave`.`threshold` AS `threshold`, `pay_wave`.`tacDefault` AS `tacDefault`, `pay_wave`.`tacOnline` AS `tacOnline`, `pay_wave`.`tacDenial` AS `tacDenial`, `pay_wave`.`floorLimit` AS `floorLimit`, `pay_wave`.`cvmLimit` AS `cvmLimit`, `pay_wave`.`transLimit` AS `transLimit`, `pay_wave`.`transLimitCDV` AS `transLimitCDV`, `pay_wave`.`terminalCapability` AS `terminalCapability`, `pay_wave`.`riskManageData` AS `riskManageData`, `pay_wave`.`kernelType` AS `kernelType`, `pay_wave`.`ttq` AS `ttq`, `pay_wave`.`cateCode` AS `cateCode`, `pay_wave`.`currencyCode` AS `currencyCode` FROM pay_wave";
    // The query has zero bind arguments. It is acquired once per call to getAllPayWave, not once
    // per subscription, so repeated subscriptions to the returned Maybe reuse the same query
    // object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each subscription runs the SELECT again. The callable always returns a list, so the Maybe
    // succeeds even for an empty table, with an empty list, instead of completing empty.
    return Maybe.fromCallable(new Callable<List<PayWaveEntity>>() {
      @Override
      public List<PayWaveEntity> call() throws Exception {
        // Runs the query with no cancellation signal; the finally block closes the cursor whether
        // the mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count up front. For an empty table the loop never runs
          // and an empty list is returned.
          final List<PayWaveEntity> _result = new ArrayList<PayWaveEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PayWaveEntity _item;
            final boolean _tmpAidEnable;
            // Columns are read by position, in SELECT order: 0 is id, 1 is aidEnable, and so on up
            // to 23 for currencyCode. Any nonzero value reads as true, so a stored 2 would also
            // read as true.
            _tmpAidEnable = _cursor.getInt(1) != 0;
            final String _tmpAid;
            // Checking isNull first makes SQL NULL come back as a Java null; every String column
            // below follows the same pattern.
            if (_cursor.isNull(2)) {
              _tmpAid = null;
            } else {
              _tmpAid = _cursor.getString(2);
            }
            final String _tmpCardLabel;
            if (_cursor.isNull(3)) {
              _tmpCardLabel = null;
            } else {
              _tmpCardLabel = _cursor.getString(3);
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
            _tmpPartialAidSelection = _cursor.getInt(7) != 0;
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
            // Read with no null check, matching the write side, where cvmLimit is always bound as
            // a long.
            _tmpCvmLimit = _cursor.getLong(15);
            final String _tmpTransLimit;
            if (_cursor.isNull(16)) {
              _tmpTransLimit = null;
            } else {
              _tmpTransLimit = _cursor.getString(16);
            }
            final String _tmpTransLimitCDV;
            if (_cursor.isNull(17)) {
              _tmpTransLimitCDV = null;
            } else {
              _tmpTransLimitCDV = _cursor.getString(17);
            }
            final String _tmpTerminalCapability;
            if (_cursor.isNull(18)) {
              _tmpTerminalCapability = null;
            } else {
              _tmpTerminalCapability = _cursor.getString(18);
            }
            final String _tmpRiskManageData;
            if (_cursor.isNull(19)) {
              _tmpRiskManageData = null;
            } else {
              _tmpRiskManageData = _cursor.getString(19);
            }
            final String _tmpKernelType;
            if (_cursor.isNull(20)) {
              _tmpKernelType = null;
            } else {
              _tmpKernelType = _cursor.getString(20);
            }
            final String _tmpTtq;
            if (_cursor.isNull(21)) {
              _tmpTtq = null;
            } else {
              _tmpTtq = _cursor.getString(21);
            }
            final String _tmpCateCode;
            if (_cursor.isNull(22)) {
              _tmpCateCode = null;
            } else {
              _tmpCateCode = _cursor.getString(22);
            }
            final String _tmpCurrencyCode;
            if (_cursor.isNull(23)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(23);
            }
            // The constructor takes every column except id, in SELECT order without index 0. The
            // id is set afterwards from column 0.
            _item = new PayWaveEntity(_tmpAidEnable,_tmpAid,_tmpCardLabel,_tmpApplicationVersion,_tmpEmvDDOL,_tmpEmvTDOL,_tmpPartialAidSelection,_tmpTargetPercent,_tmpMaxTargetPercent,_tmpThreshold,_tmpTacDefault,_tmpTacOnline,_tmpTacDenial,_tmpFloorLimit,_tmpCvmLimit,_tmpTransLimit,_tmpTransLimitCDV,_tmpTerminalCapability,_tmpRiskManageData,_tmpKernelType,_tmpTtq,_tmpCateCode,_tmpCurrencyCode);
            _item.setId(_cursor.getInt(0));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The list is empty because every column maps directly to a long, int or String, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
