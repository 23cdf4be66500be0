/*
 * Stores QuickPassEntity rows in the quick_pass table of a Room database and reads them back,
 * implementing QuickPassDao. The constructor builds one reusable statement object per kind of
 * write, all tied to the same RoomDatabase. The insert, delete and update methods run at once on
 * the caller's thread, each inside its own transaction. The column-wide updates, the table wipe
 * and the full read are RxJava sources that do no work until subscribed. Write parameters 1 to 24
 * and read columns 0 to 23 both run in one field order, from id through currencyCode, so adding or
 * moving a field means changing the SQL, both binders and the reader together.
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

import com.evtevik.baselib.db.model.QuickPassEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuickPassDao_Impl implements QuickPassDao {
  // Every adapter and shared statement below is built on this database, and every write opens and
  // ends its transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuickPassEntity> __insertionAdapterOfQuickPassEntity;

  private final EntityDeletionOrUpdateAdapter<QuickPassEntity> __deletionAdapterOfQuickPassEntity;

  private final EntityDeletionOrUpdateAdapter<QuickPassEntity> __updateAdapterOfQuickPassEntity;

  // Each SharedSQLiteStatement compiles its SQL once and hands the same statement out through
  // acquire(). A caller must release it afterwards, which every Completable below does in a
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCVM;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrencyCode;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTTQ;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QuickPassDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused for every insert; bind() is called once per entity with the positions
    // that createQuery() declares.
    this.__insertionAdapterOfQuickPassEntity = new EntityInsertionAdapter<QuickPassEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an unsaved entity does not go in with the
        // literal key 0. OR ABORT makes a constraint conflict throw instead of silently replacing
        // or skipping the row.
        return "INSERT OR ABORT INTO `quick_pass` (`id`,`aidEnable`,`aid`,`cardLabel`,`applicationVersion`,`emvDDOL`,`emvTDOL`,`partialAidSelection`,`targetPercent`,`maxTargetPercent`,`threshold`,`tacDefault`,`tacOnline`,`tacDenial`,`floorLimit`,`cvmLimit`,`transLimit`,`transLimitCDV`,`terminalCapability`,`riskManageData`,`kernelType`,`ttq`,`cateCode`,`currencyCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickPassEntity value) {
        // Position 1 is the id, matching the first column in the INSERT list; every later position
        // must follow the same column order.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; getAllQuickPass turns
        // any nonzero value back into true.
        _tmp = value.getAidEnable() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Null strings go through bindNull because Android's bindString rejects a null value; the
        // column then holds SQL NULL and reads back as null.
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
        // cvmLimit is a primitive long, so it has no null branch and is always bound as a number.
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
    // Deletes match on id alone, so only getId() of the passed entity matters; an id with no row
    // deletes nothing and raises no error.
    this.__deletionAdapterOfQuickPassEntity = new EntityDeletionOrUpdateAdapter<QuickPassEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `quick_pass` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickPassEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfQuickPassEntity = new EntityDeletionOrUpdateAdapter<QuickPassEntity>(__db) {
      @Override
      public String createQuery() {
        // Both SET id and WHERE id take getId(), so a row keeps its key. For example, an entity
        // with id 7 rewrites every other column of row 7; if no row 7 exists, nothing changes.
        return "UPDATE OR ABORT `quick_pass` SET `id` = ?,`aidEnable` = ?,`aid` = ?,`cardLabel` = ?,`applicationVersion` = ?,`emvDDOL` = ?,`emvTDOL` = ?,`partialAidSelection` = ?,`targetPercent` = ?,`maxTargetPercent` = ?,`threshold` = ?,`tacDefault` = ?,`tacOnline` = ?,`tacDenial` = ?,`floorLimit` = ?,`cvmLimit` = ?,`transLimit` = ?,`transLimitCDV` = ?,`terminalCapability` = ?,`riskManageData` = ?,`kernelType` = ?,`ttq` = ?,`cateCode` = ?,`currencyCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickPassEntity value) {
        // Positions 1 to 24 repeat the insert binder exactly, field for field; only position 25 is
        // extra.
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
        // Position 25 fills the WHERE clause, so the row is chosen by the same id that position 1
        // writes back.
        stmt.bindLong(25, value.getId());
      }
    };
    this.__preparedStmtOfUpdateCVM = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in quick_pass gets the new cvmLimit; the same
        // holds for the currencyCode and ttq statements below.
        final String _query = "UPDATE quick_pass SET cvmLimit = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCurrencyCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE quick_pass SET currencyCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTTQ = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE quick_pass SET ttq = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in quick_pass, with no condition.
        final String _query = "DELETE FROM quick_pass";
        return _query;
      }
    };
  }

  @Override
  public void insertQuickPass(final QuickPassEntity... entity) {
    // Room check made before a blocking transaction is opened on the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any entity in the batch breaks a constraint, OR ABORT throws before
      // setTransactionSuccessful runs, and endTransaction rolls the whole batch back. For example,
      // with three entities where the second conflicts, the first one is not kept either.
      __insertionAdapterOfQuickPassEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteQuickPass(final QuickPassEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE by id inside a transaction, so a thrown error leaves the table as it was.
      __deletionAdapterOfQuickPassEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateQuickPass(final QuickPassEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes all 24 columns from the entity, so a field left null on the entity becomes NULL in
      // the row, not "unchanged".
      __updateAdapterOfQuickPassEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable updateCVM(final long cvmLimit) {
    // fromCallable defers the work: nothing is written until a subscriber arrives, and each new
    // subscription runs the UPDATE again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is bound before the transaction begins; binding only sets the parameter
        // and touches no rows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCVM.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cvmLimit);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // The transaction is ended before the statement is released, and both happen in finally,
          // so a failed UPDATE still rolls back and returns the shared statement. Without the
          // release, the next acquire() could not reuse it.
          __db.endTransaction();
          __preparedStmtOfUpdateCVM.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateCurrencyCode(final String currencyCode) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrencyCode.acquire();
        int _argIndex = 1;
        // A null currencyCode is bound as NULL, which clears the column in every row rather than
        // failing.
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
          __preparedStmtOfUpdateCurrencyCode.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateTTQ(final String ttq) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTTQ.acquire();
        int _argIndex = 1;
        // Same rule as currencyCode: a null ttq sets the ttq column to NULL in every row.
        if (ttq == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, ttq);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateTTQ.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // This statement has no parameters, so it is executed as acquired, with no binding step.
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
  public Maybe<List<QuickPassEntity>> getAllQuickPass() {
    final String _sql = "SELECT `quick_pass`.`id` AS `id`, `quick_pass`.`aidEnable` AS `aidEnable`, `quick_pass`.`aid` AS `aid`, `quick_pass`.`cardLabel` AS `cardLabel`, `quick_pass`.`applicationVersion` AS `applicationVersion`, `quick_pass`.`emvDDOL` AS `emvDDOL`, `quick_pass`.`emvTDOL` AS `emvTDOL`, `quick_pass`.`partialAidSelection` AS `partialAidSelection`, `quick_pass`.`targetPercent` AS `targetPercent`, `quick_pass`.`maxTargetPercent` AS `maxTargetPercent`, `quick_pass`.`threshold` AS `threshold`, `quick_pass`.`tacDefault` AS `tacDefault`, `quick_pass`.`tacOnline` AS `tacOnline`, `quick_pass`.`tacDenial` AS `tacDenial`, `quick_pass`.`floorLimit` AS `floorLimit`, `quick_pass`.`cvmLimit` AS `cvmLimit`, `quick_pass`.`transLimit` AS `transLimit`, `quick_pass`.`transLimitCDV` AS `transLimitCDV`, `quick_pass`.`terminalCapability` AS `terminalCapability`, `quick_pass`.`riskManageData` AS `riskManageData`, `quick_pass`.`kernelType` AS `kernelType`, `quick_pass`.`ttq` AS `ttq`, `quick_pass`.`cateCode` AS `cateCode`, `quick_pass`.`currencyCode` AS `currencyCode` FROM quick_pass";
    // The query object is taken from Room's pool when getAllQuickPass is called, not on subscribe,
    // and declares 0 bind arguments. One object serves every subscription of the returned Maybe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each subscription runs the SELECT again on the subscribing thread and emits one list.
    return Maybe.fromCallable(new Callable<List<QuickPassEntity>>() {
      @Override
      public List<QuickPassEntity> call() throws Exception {
        // Reads straight from __db with no cancellation signal; the cursor is owned here and
        // closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count, so an empty table yields an empty list that is emitted as a
          // value, not as an empty Maybe, because the callable never returns null.
          final List<QuickPassEntity> _result = new ArrayList<QuickPassEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuickPassEntity _item;
            final boolean _tmpAidEnable;
            final int _tmp;
            // Cursor indices are fixed by the SELECT order: 0 is id, 1 is aidEnable, through 23
            // for currencyCode. Reordering the SELECT without changing these indices would read
            // the wrong columns.
            _tmp = _cursor.getInt(1);
            _tmpAidEnable = _tmp != 0;
            final String _tmpAid;
            // Each nullable string column is checked with isNull before getString, so SQL NULL
            // becomes Java null and never a converted value.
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
            // cvmLimit is read as a long with no null check, matching the primitive field the
            // write side binds.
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
            // The constructor takes every field except id, in column order from aidEnable to
            // currencyCode; id is set afterwards.
            _item = new QuickPassEntity(_tmpAidEnable,_tmpAid,_tmpCardLabel,_tmpApplicationVersion,_tmpEmvDDOL,_tmpEmvTDOL,_tmpPartialAidSelection,_tmpTargetPercent,_tmpMaxTargetPercent,_tmpThreshold,_tmpTacDefault,_tmpTacOnline,_tmpTacDenial,_tmpFloorLimit,_tmpCvmLimit,_tmpTransLimit,_tmpTransLimitCDV,_tmpTerminalCapability,_tmpRiskManageData,_tmpKernelType,_tmpTtq,_tmpCateCode,_tmpCurrencyCode);
            final int _tmpId;
            // The id comes from column 0 and is applied through setId, since the constructor has
            // no id parameter.
            _tmpId = _cursor.getInt(0);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even if reading a row throws partway through.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object goes back to Room's pool only when this callable is finalized,
        // not after each run, because every subscription reuses it.
        _statement.release();
      }
    });
  }

  // Empty list: no type converters are needed, since every column maps directly to a long, int or
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
