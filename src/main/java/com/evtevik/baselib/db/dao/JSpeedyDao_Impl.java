/*
 * Implements JSpeedyDao over a Room database for the j_speedy table. The constructor builds three
 * entity adapters and three shared statements, and every method runs its SQL through the one
 * shared RoomDatabase. The adapters insert rows, delete a row by id, or rewrite a whole row by id.
 * The shared statements set cvmLimit on all rows, set currencyCode on all rows, or empty the
 * table. The insert, delete and update methods run at once inside a transaction, while the
 * Completable and Maybe methods only run their SQL when subscribed. getAllJSpeedy maps every row
 * back into JSpeedyEntity objects by fixed column position, so the column order in the SELECT, the
 * INSERT/UPDATE column lists and the bind indexes must be kept in step.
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

import com.evtevik.baselib.db.model.JSpeedyEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each operation either opens its own transaction on __db or reads through DBUtil.query; no state
 * is kept between calls other than the reusable statements held in the fields below.
 */
public final class JSpeedyDao_Impl implements JSpeedyDao {
  /**
   * Database that owns every adapter and statement here; all transactions begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insertJSpeedy; its SQL uses OR ABORT, so a constraint conflict such as a
   * duplicate id raises an exception instead of replacing the existing row.
   */
  private final EntityInsertionAdapter<JSpeedyEntity> __insertionAdapterOfJSpeedyEntity;

  /**
   * Used only by deleteJSpeedy; matches rows on id alone, so the other fields of the passed entity
   * do not affect which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<JSpeedyEntity> __deletionAdapterOfJSpeedyEntity;

  /**
   * Used only by updateJSpeedy; writes all 24 columns of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<JSpeedyEntity> __updateAdapterOfJSpeedyEntity;

  /**
   * Shared statements are handed out by acquire and must be handed back by release after each
   * execution so later calls can reuse them.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCVM;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrencyCode;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public JSpeedyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJSpeedyEntity = new EntityInsertionAdapter<JSpeedyEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id was never set does
        // not insert a literal 0; if id is the table's integer primary key, SQLite then picks the
        // key itself.
        return "INSERT OR ABORT INTO `j_speedy` (`id`,`aidEnable`,`aid`,`cardLabel`,`applicationVersion`,`emvDDOL`,`emvTDOL`,`partialAidSelection`,`targetPercent`,`maxTargetPercent`,`threshold`,`tacDefault`,`tacOnline`,`tacDenial`,`floorLimit`,`cvmLimit`,`transLimit`,`transLimitCDV`,`terminalCapability`,`riskManageData`,`kernelType`,`ttq`,`cateCode`,`currencyCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JSpeedyEntity value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // Booleans are stored as integers, 1 for true and 0 for false; getAllJSpeedy reads any
        // non-zero value back as true.
        _tmp = value.getAidEnable() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Each nullable String field takes this pattern: a null value is bound as SQL NULL,
        // anything else as text.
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
        // cvmLimit is bound as a plain long with no null branch, so this column always gets a
        // numeric value.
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
    this.__deletionAdapterOfJSpeedyEntity = new EntityDeletionOrUpdateAdapter<JSpeedyEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound; if no row has that id, the statement changes nothing and
        // raises no error.
        return "DELETE FROM `j_speedy` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JSpeedyEntity value) {
        // The entity's id is the only value read from it when deleting.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfJSpeedyEntity = new EntityDeletionOrUpdateAdapter<JSpeedyEntity>(__db) {
      @Override
      public String createQuery() {
        // id is set to the same value it is matched on, so the row keeps its key while the other
        // 23 columns are overwritten.
        return "UPDATE OR ABORT `j_speedy` SET `id` = ?,`aidEnable` = ?,`aid` = ?,`cardLabel` = ?,`applicationVersion` = ?,`emvDDOL` = ?,`emvTDOL` = ?,`partialAidSelection` = ?,`targetPercent` = ?,`maxTargetPercent` = ?,`threshold` = ?,`tacDefault` = ?,`tacOnline` = ?,`tacDenial` = ?,`floorLimit` = ?,`cvmLimit` = ?,`transLimit` = ?,`transLimitCDV` = ?,`terminalCapability` = ?,`riskManageData` = ?,`kernelType` = ?,`ttq` = ?,`cateCode` = ?,`currencyCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, JSpeedyEntity value) {
        // Indexes 1 to 24 repeat the insert binding exactly; index 25 fills the WHERE clause.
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
        // Index 25 binds the WHERE id, using the same id as index 1; for example, an entity with
        // id 7 becomes SET id = 7, … WHERE id = 7.
        stmt.bindLong(25, value.getId());
      }
    };
    this.__preparedStmtOfUpdateCVM = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so the one bound value is written into cvmLimit on every row.
        final String _query = "UPDATE j_speedy SET cvmLimit = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCurrencyCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row gets the same currencyCode, including NULL when a
        // null is bound.
        final String _query = "UPDATE j_speedy SET currencyCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes no parameters and removes every row in the table.
        final String _query = "DELETE FROM j_speedy";
        return _query;
      }
    };
  }

  /**
   * All entities passed in one call go in within one transaction: if any insert aborts, the
   * exception skips setTransactionSuccessful, so endTransaction rolls back the rows inserted
   * before it; an empty array just commits an empty transaction.
   */
  @Override
  public void insertJSpeedy(final JSpeedyEntity... entity) {
    // Room check that this blocking call is not made from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfJSpeedyEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes in its own transaction; the count of deleted rows returned by handle is discarded, so
   * the caller cannot tell whether a row matched.
   */
  @Override
  public void deleteJSpeedy(final JSpeedyEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfJSpeedyEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates in its own transaction; an entity whose id is not in the table leaves the table
   * unchanged and returns normally.
   */
  @Override
  public void updateJSpeedy(final JSpeedyEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfJSpeedyEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Nothing runs when this method is called: Completable.fromCallable defers the work, and each
   * subscription executes the update again.
   */
  @Override
  public Completable updateCVM(final long cvmLimit) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired and bound before the transaction starts, and release in the
        // finally block returns it to the shared slot even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCVM.acquire();
        int _argIndex = 1;
        // The single placeholder is index 1; the value is bound as a long with no null branch.
        _stmt.bindLong(_argIndex, cvmLimit);
        __db.beginTransaction();
        try {
          // The number of affected rows is ignored; updating an empty table completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction, so the statement stays held until the commit or
          // rollback has finished.
          __preparedStmtOfUpdateCVM.release(_stmt);
        }
      }
    });
  }

  /**
   * Same deferred acquire, bind, execute and release sequence as updateCVM, applied to
   * currencyCode.
   */
  @Override
  public Completable updateCurrencyCode(final String currencyCode) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrencyCode.acquire();
        int _argIndex = 1;
        // A null currencyCode is bound as SQL NULL, which clears the column on every row.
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

  /**
   * Deferred like the other Completable methods; each subscription empties the table inside its
   * own transaction.
   */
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

  /**
   * The query object is acquired when this method is called, but the SELECT only runs on each
   * subscription. The callable never returns null, so the Maybe always ends in success or error
   * and never completes empty: an empty table yields an empty list.
   */
  @Override
  public Maybe<List<JSpeedyEntity>> getAllJSpeedy() {
    // Columns are selected in a fixed order, and the cursor reads below use that order by index, 0
    // for id up to 23 for currencyCode.
    final String _sql = "SELECT `j_speedy`.`id` AS `id`, `j_speedy`.`aidEnable` AS `aidEnable`, `j_speedy`.`aid` AS `aid`, `j_speedy`.`cardLabel` AS `cardLabel`, `j_speedy`.`applicationVersion` AS `applicationVersion`, `j_speedy`.`emvDDOL` AS `emvDDOL`, `j_speedy`.`emvTDOL` AS `emvTDOL`, `j_speedy`.`partialAidSelection` AS `partialAidSelection`, `j_speedy`.`targetPercent` AS `targetPercent`, `j_speedy`.`maxTargetPercent` AS `maxTargetPercent`, `j_speedy`.`threshold` AS `threshold`, `j_speedy`.`tacDefault` AS `tacDefault`, `j_speedy`.`tacOnline` AS `tacOnline`, `j_speedy`.`tacDenial` AS `tacDenial`, `j_speedy`.`floorLimit` AS `floorLimit`, `j_speedy`.`cvmLimit` AS `cvmLimit`, `j_speedy`.`transLimit` AS `transLimit`, `j_speedy`.`transLimitCDV` AS `transLimitCDV`, `j_speedy`.`terminalCapability` AS `terminalCapability`, `j_speedy`.`riskManageData` AS `riskManageData`, `j_speedy`.`kernelType` AS `kernelType`, `j_speedy`.`ttq` AS `ttq`, `j_speedy`.`cateCode` AS `cateCode`, `j_speedy`.`currencyCode` AS `currencyCode` FROM j_speedy";
    // The 0 is the number of bind arguments; this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<JSpeedyEntity>>() {
      @Override
      public List<JSpeedyEntity> call() throws Exception {
        // The query runs on the subscribing thread; the false and null arguments pass no copy
        // option and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the cursor's row count, so one row gives one entity with no
          // regrowth.
          final List<JSpeedyEntity> _result = new ArrayList<JSpeedyEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final JSpeedyEntity _item;
            final boolean _tmpAidEnable;
            final Integer _tmp;
            // Column 1 holds aidEnable as an integer; any non-zero value maps to true.
            _tmp = _cursor.getInt(1);
            _tmpAidEnable = _tmp != 0;
            final String _tmpAid;
            // Each nullable text column is checked with isNull first, so SQL NULL becomes a Java
            // null rather than a value read from an empty cell.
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
            final Integer _tmp_1;
            // Column 7 holds partialAidSelection, decoded the same way as aidEnable.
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
            // cvmLimit is read as a long with no null check, matching how it is bound on write.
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
            // The constructor has no id parameter, so the entity is built from columns 1 to 23 in
            // constructor order and the id is set afterwards.
            _item = new JSpeedyEntity(_tmpAidEnable,_tmpAid,_tmpCardLabel,_tmpApplicationVersion,_tmpEmvDDOL,_tmpEmvTDOL,_tmpPartialAidSelection,_tmpTargetPercent,_tmpMaxTargetPercent,_tmpThreshold,_tmpTacDefault,_tmpTacOnline,_tmpTacDenial,_tmpFloorLimit,_tmpCvmLimit,_tmpTransLimit,_tmpTransLimitCDV,_tmpTerminalCapability,_tmpRiskManageData,_tmpKernelType,_tmpTtq,_tmpCateCode,_tmpCurrencyCode);
            final int _tmpId;
            // Column 0 is the id, read as an int and applied through setId before the entity is
            // added to the result.
            _tmpId = _cursor.getInt(0);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a failure while mapping a row still releases it.
          _cursor.close();
        }
      }

      // The query object is released only when this callable is finalized, not after each run, so
      // the same statement stays usable for repeated subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed, since every column maps directly to a boolean, long, int or
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
