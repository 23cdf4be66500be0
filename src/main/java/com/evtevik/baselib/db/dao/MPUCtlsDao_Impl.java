/*
 * Stores and reads MPUCtlsEntity rows in the mpu_ctls table through Room. The constructor builds,
 * on one shared RoomDatabase, an insert adapter, a delete-by-id adapter, an update-by-id adapter
 * and three reusable statements that act on the whole table. insertMPU, deleteMPU and updateMPU
 * run at once on the calling thread, each inside its own transaction. updateCVM,
 * updateCurrencyCode, deleteAll and getAllMPU instead return RxJava sources that touch the
 * database only when subscribed. Each entity crosses the boundary as 24 columns: booleans become 1
 * or 0, and Strings become text or NULL.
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

import com.evtevik.baselib.db.model.MPUCtlsEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MPUCtlsDao_Impl implements MPUCtlsDao {
  // Every adapter and statement below is built on this database, and every transaction in the
  // class begins and ends on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MPUCtlsEntity> __insertionAdapterOfMPUCtlsEntity;

  private final EntityDeletionOrUpdateAdapter<MPUCtlsEntity> __deletionAdapterOfMPUCtlsEntity;

  private final EntityDeletionOrUpdateAdapter<MPUCtlsEntity> __updateAdapterOfMPUCtlsEntity;

  // Compiled once and handed out by acquire(). Each caller gives it back with release() in a
  // finally, so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCVM;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrencyCode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MPUCtlsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The placeholders in the SQL and the bind indexes 1 to 24 below must stay in the same column
    // order, so adding a column means changing both together.
    this.__insertionAdapterOfMPUCtlsEntity = new EntityInsertionAdapter<MPUCtlsEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the key when id is the integer
        // primary key, while a nonzero id is stored as given. OR ABORT makes a clash on a key
        // throw, and the statement makes no change.
        return "INSERT OR ABORT INTO `mpu_ctls` (`id`,`aidEnable`,`aid`,`cardLabel`,`applicationVersion`,`emvDDOL`,`emvTDOL`,`partialAidSelection`,`targetPercent`,`maxTargetPercent`,`threshold`,`tacDefault`,`tacOnline`,`tacDenial`,`floorLimit`,`cvmLimit`,`transLimit`,`transLimitCDV`,`terminalCapability`,`riskManageData`,`kernelType`,`ttq`,`cateCode`,`currencyCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MPUCtlsEntity value) {
        // Example: a new entity with id 0 binds 0 here, and the nullif in the query then turns it
        // into NULL.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // Booleans are stored as 1 or 0. getAllMPU reads any nonzero value back as true.
        _tmp = value.getAidEnable() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // A null String is stored as SQL NULL, which getAllMPU turns back into null rather than an
        // empty string.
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
        // cvmLimit is a primitive long, so it has no null branch and always binds a number.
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
    // Matches on id alone. An entity whose id is in no row deletes nothing and raises no error.
    this.__deletionAdapterOfMPUCtlsEntity = new EntityDeletionOrUpdateAdapter<MPUCtlsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `mpu_ctls` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MPUCtlsEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites all 24 columns of the row whose id equals the entity's id. If no row has that id,
    // nothing changes and no error is raised.
    this.__updateAdapterOfMPUCtlsEntity = new EntityDeletionOrUpdateAdapter<MPUCtlsEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `mpu_ctls` SET `id` = ?,`aidEnable` = ?,`aid` = ?,`cardLabel` = ?,`applicationVersion` = ?,`emvDDOL` = ?,`emvTDOL` = ?,`partialAidSelection` = ?,`targetPercent` = ?,`maxTargetPercent` = ?,`threshold` = ?,`tacDefault` = ?,`tacOnline` = ?,`tacDenial` = ?,`floorLimit` = ?,`cvmLimit` = ?,`transLimit` = ?,`transLimitCDV` = ?,`terminalCapability` = ?,`riskManageData` = ?,`kernelType` = ?,`ttq` = ?,`cateCode` = ?,`currencyCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MPUCtlsEntity value) {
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
        // As in the insert adapter, cvmLimit binds as a number with no null case.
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
        // Position 25 fills the WHERE id. Because the same id also fills position 1, the row keeps
        // its key.
        stmt.bindLong(25, value.getId());
      }
    };
    // Has no WHERE clause, so one execution sets cvmLimit on every row.
    this.__preparedStmtOfUpdateCVM = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mpu_ctls SET cvmLimit = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so every row gets the same currencyCode.
    this.__preparedStmtOfUpdateCurrencyCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mpu_ctls SET currencyCode = ?";
        return _query;
      }
    };
    // Empties the whole table in one statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mpu_ctls";
        return _query;
      }
    };
  }

  // All varargs entities are inserted in one transaction. If any row aborts,
  // setTransactionSuccessful is skipped, and endTransaction then rolls back the rows already
  // written in this call, so the batch is stored whole or not at all.
  @Override
  public void insertMPU(final MPUCtlsEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMPUCtlsEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs on the calling thread. The delete commits only if handle returns without throwing.
  @Override
  public void deleteMPU(final MPUCtlsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMPUCtlsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs on the calling thread. The update commits only if handle returns without throwing.
  @Override
  public void updateMPU(final MPUCtlsEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMPUCtlsEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Nothing runs until the Completable is subscribed. Each subscription runs the update again on
  // the subscribing thread and completes without a value.
  @Override
  public Completable updateCVM(final long cvmLimit) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is taken before the transaction starts. It is given back in the finally,
        // after endTransaction, so it returns to the pool even when executeUpdateDelete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCVM.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cvmLimit);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateCVM.release(_stmt);
        }
      }
    });
  }

  // Deferred like updateCVM. A null code is bound as SQL NULL, which clears currencyCode on every
  // row.
  @Override
  public Completable updateCurrencyCode(final String currencyCode) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrencyCode.acquire();
        int _argIndex = 1;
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

  // Deferred until subscribed, and committed only if the delete finishes without throwing.
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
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

  // The RoomSQLiteQuery is taken when getAllMPU is called, not on subscribe, and is freed only in
  // the callable's finalize, so it lives as long as the returned Maybe is reachable. Each
  // subscription runs the SELECT again. Because the callable never returns null, the Maybe always
  // emits a list, which is empty when the table has no rows.
  @Override
  public Maybe<List<MPUCtlsEntity>> getAllMPU() {
    // The columns are listed in a fixed order, so the cursor indexes 0 to 23 used below are known
    // without looking them up by name.
    final String _sql = "SELECT `mpu_ctls`.`id` AS `id`, `mpu_ctls`.`aidEnable` AS `aidEnable`, `mpu_ctls`.`aid` AS `aid`, `mpu_ctls`.`cardLabel` AS `cardLabel`, `mpu_ctls`.`applicationVersion` AS `applicationVersion`, `mpu_ctls`.`emvDDOL` AS `emvDDOL`, `mpu_ctls`.`emvTDOL` AS `emvTDOL`, `mpu_ctls`.`partialAidSelection` AS `partialAidSelection`, `mpu_ctls`.`targetPercent` AS `targetPercent`, `mpu_ctls`.`maxTargetPercent` AS `maxTargetPercent`, `mpu_ctls`.`threshold` AS `threshold`, `mpu_ctls`.`tacDefault` AS `tacDefault`, `mpu_ctls`.`tacOnline` AS `tacOnline`, `mpu_ctls`.`tacDenial` AS `tacDenial`, `mpu_ctls`.`floorLimit` AS `floorLimit`, `mpu_ctls`.`cvmLimit` AS `cvmLimit`, `mpu_ctls`.`transLimit` AS `transLimit`, `mpu_ctls`.`transLimitCDV` AS `transLimitCDV`, `mpu_ctls`.`terminalCapability` AS `terminalCapability`, `mpu_ctls`.`riskManageData` AS `riskManageData`, `mpu_ctls`.`kernelType` AS `kernelType`, `mpu_ctls`.`ttq` AS `ttq`, `mpu_ctls`.`cateCode` AS `cateCode`, `mpu_ctls`.`currencyCode` AS `currencyCode` FROM mpu_ctls";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<MPUCtlsEntity>>() {
      @Override
      public List<MPUCtlsEntity> call() throws Exception {
        // The cursor is closed in the finally, even if reading a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MPUCtlsEntity> _result = new ArrayList<MPUCtlsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final boolean _tmpAidEnable;
            // Nonzero means true, matching the 1 or 0 the adapters write.
            _tmpAidEnable = _cursor.getInt(1) != 0;
            final String _tmpAid;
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
            // Read with no isNull check, because the entity holds cvmLimit as a primitive long.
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
            final MPUCtlsEntity _item;
            // The constructor takes every column except id, so the id is read from index 0 and set
            // afterwards.
            _item = new MPUCtlsEntity(_tmpAidEnable,_tmpAid,_tmpCardLabel,_tmpApplicationVersion,_tmpEmvDDOL,_tmpEmvTDOL,_tmpPartialAidSelection,_tmpTargetPercent,_tmpMaxTargetPercent,_tmpThreshold,_tmpTacDefault,_tmpTacOnline,_tmpTacDenial,_tmpFloorLimit,_tmpCvmLimit,_tmpTransLimit,_tmpTransLimitCDV,_tmpTerminalCapability,_tmpRiskManageData,_tmpKernelType,_tmpTtq,_tmpCateCode,_tmpCurrencyCode);
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            _item.setId(_tmpId);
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

  // Reports that no type converters are needed, since every column maps directly to a boolean,
  // long, int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
