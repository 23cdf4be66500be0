/*
 * Maps PayPassEntity objects to and from the pay_pass table through Room. The constructor builds
 * every adapter and shared statement once, all tied to the same RoomDatabase, and the methods then
 * only bind values and run them. The single-row insert, update and delete run at once, each inside
 * its own transaction. The whole-table updates and the delete are wrapped in Completable, and the
 * two reads in Maybe, so none of them touch the database until subscribed, and each subscription
 * runs them again. Writers and readers handle the 24 columns in one fixed order, with booleans as
 * 1/0 and null strings as SQL NULL.
 */
package com.evtevik.baselib.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtevik.baselib.db.model.PayPassEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each instance is bound to one RoomDatabase and owns its compiled statements, so all work below
 * shares that database's connection and transaction handling.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PayPassDao_Impl implements PayPassDao {
  // Database that every adapter, shared statement and query below runs against; its
  // beginTransaction/endTransaction pair wraps each write.
  private final RoomDatabase __db;

  // Turns entities into rows with the INSERT statement built in the constructor; only
  // insertPayPass uses it.
  private final EntityInsertionAdapter<PayPassEntity> __insertionAdapterOfPayPassEntity;

  // Deletes by primary key alone; only deletePayPass uses it.
  private final EntityDeletionOrUpdateAdapter<PayPassEntity> __deletionAdapterOfPayPassEntity;

  // Rewrites every column of the row whose id matches the entity; only updatePayPass uses it.
  private final EntityDeletionOrUpdateAdapter<PayPassEntity> __updateAdapterOfPayPassEntity;

  // Whole-table statement reused across calls: acquire hands out the cached compiled statement and
  // release gives it back, so every acquire below is paired with a release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCVM;

  // Shared whole-table statement for the currency update, with the same acquire/release pairing.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrencyCode;

  // Shared statement that empties the table, with the same acquire/release pairing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the adapter and statement objects; the SQL in each createQuery is compiled when a
  // statement is first acquired.
  public PayPassDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPayPassEntity = new EntityInsertionAdapter<PayPassEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a conflict, such as a duplicate id, throw and abort the statement
        // instead of replacing the row. nullif(?, 0) stores an id of 0 as NULL, which SQLite
        // replaces with a new rowid when id is the integer primary key, so two entities both
        // carrying id 0 can be inserted, while an entity with id 7 is stored as 7.
        return "INSERT OR ABORT INTO `pay_pass` (`id`,`aidEnable`,`aid`,`cardLabel`,`applicationVersion`,`emvDDOL`,`emvTDOL`,`partialAidSelection`,`targetPercent`,`maxTargetPercent`,`threshold`,`tacDefault`,`tacOnline`,`tacDenial`,`floorLimit`,`cvmLimit`,`transLimit`,`transLimitCDV`,`terminalCapability`,`riskManageData`,`kernelType`,`ttq`,`cateCode`,`currencyCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PayPassEntity value) {
        // Parameter indexes follow the column list in the SQL above, from id at 1 to currencyCode
        // at 24; adding or moving a column means changing this SQL, both bind methods and both
        // readers together.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers turn any
        // non-zero value back into true.
        _tmp = value.getAidEnable() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Each nullable string column is bound with bindNull when its getter returns null, because
        // the Android bindString rejects a null value.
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
        // Same 1/0 encoding as aidEnable.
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
        // cvmLimit is a primitive long with no null branch, so every inserted row gets a number; 0
        // is stored as 0, not as NULL.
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
    // Only the id is bound, so an entity whose other fields differ from the stored row still
    // deletes that row; an id that matches no row deletes nothing and raises no error.
    this.__deletionAdapterOfPayPassEntity = new EntityDeletionOrUpdateAdapter<PayPassEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pay_pass` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PayPassEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPayPassEntity = new EntityDeletionOrUpdateAdapter<PayPassEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT writes every column, id included, on the row picked by the trailing
        // WHERE id = ?; a constraint conflict throws instead of being skipped.
        return "UPDATE OR ABORT `pay_pass` SET `id` = ?,`aidEnable` = ?,`aid` = ?,`cardLabel` = ?,`applicationVersion` = ?,`emvDDOL` = ?,`emvTDOL` = ?,`partialAidSelection` = ?,`targetPercent` = ?,`maxTargetPercent` = ?,`threshold` = ?,`tacDefault` = ?,`tacOnline` = ?,`tacDenial` = ?,`floorLimit` = ?,`cvmLimit` = ?,`transLimit` = ?,`transLimitCDV` = ?,`terminalCapability` = ?,`riskManageData` = ?,`kernelType` = ?,`ttq` = ?,`cateCode` = ?,`currencyCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PayPassEntity value) {
        // Indexes 1 to 24 mirror the insert binding exactly; the id is bound twice, as the new
        // value at 1 and as the match key at 25.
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
        // Because the same id goes to both places the row keeps its key: an entity with id 5
        // rewrites row 5, and an id no row has changes nothing.
        stmt.bindLong(25, value.getId());
      }
    };
    // No WHERE clause, so every row in pay_pass gets the same cvmLimit.
    this.__preparedStmtOfUpdateCVM = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE pay_pass SET cvmLimit = ?";
        return _query;
      }
    };
    // Likewise sets currencyCode on every row; a null argument clears it on all of them.
    this.__preparedStmtOfUpdateCurrencyCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE pay_pass SET currencyCode = ?";
        return _query;
      }
    };
    // Removes every row; the table and its schema stay.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pay_pass";
        return _query;
      }
    };
  }

  // Inserts all given entities in one transaction. If any row fails, for example on a duplicate
  // id, the exception leaves before setTransactionSuccessful and endTransaction rolls back the
  // whole call, so inserting three entities where the second clashes stores none of them. An empty
  // argument list opens and commits an empty transaction.
  @Override
  public void insertPayPass(final PayPassEntity... entity) {
    // Fails fast when called while a suspending Room transaction is open, before any database work
    // starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPayPassEntity.insert(entity);
      // Reached only when every insert succeeded; without this call endTransaction rolls
      // everything back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction opened above is always closed.
      __db.endTransaction();
    }
  }

  // Deletes the row matching the entity's id inside its own transaction; the affected-row count
  // from handle is discarded, so the caller cannot tell whether a row existed.
  @Override
  public void deletePayPass(final PayPassEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPayPassEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has the entity's id with all of the entity's fields; an entity
  // whose id is not in the table writes nothing and throws nothing.
  @Override
  public void updatePayPass(final PayPassEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPayPassEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deferred: nothing runs until the Completable is subscribed, and each subscription runs the
  // update again on whatever thread the subscriber uses, since this code does no thread switching
  // of its own.
  @Override
  public Completable updateCVM(final long cvmLimit) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Takes the shared compiled statement; if another call still holds it, a fresh statement
        // is created instead, so overlapping subscriptions do not overwrite each other's bound
        // value.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCVM.acquire();
        int _argIndex = 1;
        // The SQL has a single parameter, so index 1 is the only one bound.
        _stmt.bindLong(_argIndex, cvmLimit);
        __db.beginTransaction();
        try {
          // The changed-row count is ignored; on an empty table the update changes 0 rows and the
          // Completable still completes normally.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Commits or rolls back first, then release returns the statement so the next call can
          // reuse it instead of compiling a new one.
          __db.endTransaction();
          __preparedStmtOfUpdateCVM.release(_stmt);
        }
      }
    });
  }

  // Same deferred, every-row pattern as updateCVM, taking a nullable string.
  @Override
  public Completable updateCurrencyCode(final String currencyCode) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrencyCode.acquire();
        int _argIndex = 1;
        // A null code is bound as SQL NULL, so subscribing with null clears currencyCode on every
        // row.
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

  // Deferred like the updates; each subscription empties pay_pass, and deleting from an already
  // empty table completes normally.
  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Nothing is bound because the DELETE has no parameters.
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

  // Returns every row as a list. The callable never returns null, so the Maybe always emits a
  // value: an empty table gives an empty list, not an empty Maybe. Each subscription runs the
  // query again.
  @Override
  public Maybe<List<PayPassEntity>> getAllPayPass() {
    // Each column is selected under an alias equal to its field name, so the lookups by name below
    // find it whatever the table's physical column order.
    final String _sql = "SELECT `pay_pass`.`id` AS `id`, `pay_pass`.`aidEnable` AS `aidEnable`, `pay_pass`.`aid` AS `aid`, `pay_pass`.`cardLabel` AS `cardLabel`, `pay_pass`.`applicationVersion` AS `applicationVersion`, `pay_pass`.`emvDDOL` AS `emvDDOL`, `pay_pass`.`emvTDOL` AS `emvTDOL`, `pay_pass`.`partialAidSelection` AS `partialAidSelection`, `pay_pass`.`targetPercent` AS `targetPercent`, `pay_pass`.`maxTargetPercent` AS `maxTargetPercent`, `pay_pass`.`threshold` AS `threshold`, `pay_pass`.`tacDefault` AS `tacDefault`, `pay_pass`.`tacOnline` AS `tacOnline`, `pay_pass`.`tacDenial` AS `tacDenial`, `pay_pass`.`floorLimit` AS `floorLimit`, `pay_pass`.`cvmLimit` AS `cvmLimit`, `pay_pass`.`transLimit` AS `transLimit`, `pay_pass`.`transLimitCDV` AS `transLimitCDV`, `pay_pass`.`terminalCapability` AS `terminalCapability`, `pay_pass`.`riskManageData` AS `riskManageData`, `pay_pass`.`kernelType` AS `kernelType`, `pay_pass`.`ttq` AS `ttq`, `pay_pass`.`cateCode` AS `cateCode`, `pay_pass`.`currencyCode` AS `currencyCode` FROM pay_pass";
    // The query holder is taken from Room's pool once per method call, with 0 bind arguments, and
    // is shared by every subscription to the returned Maybe.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<PayPassEntity>>() {
      @Override
      public List<PayPassEntity> call() throws Exception {
        // Runs the query on the subscribing thread, without copying the cursor and with no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per run, before the row loop; a missing
          // column throws here instead of yielding misplaced data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAidEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "aidEnable");
          final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "aid");
          final int _cursorIndexOfCardLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLabel");
          final int _cursorIndexOfApplicationVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationVersion");
          final int _cursorIndexOfEmvDDOL = CursorUtil.getColumnIndexOrThrow(_cursor, "emvDDOL");
          final int _cursorIndexOfEmvTDOL = CursorUtil.getColumnIndexOrThrow(_cursor, "emvTDOL");
          final int _cursorIndexOfPartialAidSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "partialAidSelection");
          final int _cursorIndexOfTargetPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "targetPercent");
          final int _cursorIndexOfMaxTargetPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTargetPercent");
          final int _cursorIndexOfThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "threshold");
          final int _cursorIndexOfTacDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "tacDefault");
          final int _cursorIndexOfTacOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "tacOnline");
          final int _cursorIndexOfTacDenial = CursorUtil.getColumnIndexOrThrow(_cursor, "tacDenial");
          final int _cursorIndexOfFloorLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "floorLimit");
          final int _cursorIndexOfCvmLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "cvmLimit");
          final int _cursorIndexOfTransLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "transLimit");
          final int _cursorIndexOfTransLimitCDV = CursorUtil.getColumnIndexOrThrow(_cursor, "transLimitCDV");
          final int _cursorIndexOfTerminalCapability = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalCapability");
          final int _cursorIndexOfRiskManageData = CursorUtil.getColumnIndexOrThrow(_cursor, "riskManageData");
          final int _cursorIndexOfKernelType = CursorUtil.getColumnIndexOrThrow(_cursor, "kernelType");
          final int _cursorIndexOfTtq = CursorUtil.getColumnIndexOrThrow(_cursor, "ttq");
          final int _cursorIndexOfCateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cateCode");
          final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
          // Presized to the row count so adding rows never has to grow the list.
          final List<PayPassEntity> _result = new ArrayList<PayPassEntity>(_cursor.getCount());
          // The cursor starts before the first row, so the loop visits each row once and does not
          // run at all on an empty result.
          while (_cursor.moveToNext()) {
            final PayPassEntity _item;
            final boolean _tmpAidEnable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAidEnable);
            // Any non-zero stored value reads as true, the inverse of the 1/0 binding.
            _tmpAidEnable = _tmp != 0;
            final String _tmpAid;
            // A NULL column is kept as Java null, the inverse of bindNull in the insert binding.
            if (_cursor.isNull(_cursorIndexOfAid)) {
              _tmpAid = null;
            } else {
              _tmpAid = _cursor.getString(_cursorIndexOfAid);
            }
            final String _tmpCardLabel;
            if (_cursor.isNull(_cursorIndexOfCardLabel)) {
              _tmpCardLabel = null;
            } else {
              _tmpCardLabel = _cursor.getString(_cursorIndexOfCardLabel);
            }
            final String _tmpApplicationVersion;
            if (_cursor.isNull(_cursorIndexOfApplicationVersion)) {
              _tmpApplicationVersion = null;
            } else {
              _tmpApplicationVersion = _cursor.getString(_cursorIndexOfApplicationVersion);
            }
            final String _tmpEmvDDOL;
            if (_cursor.isNull(_cursorIndexOfEmvDDOL)) {
              _tmpEmvDDOL = null;
            } else {
              _tmpEmvDDOL = _cursor.getString(_cursorIndexOfEmvDDOL);
            }
            final String _tmpEmvTDOL;
            if (_cursor.isNull(_cursorIndexOfEmvTDOL)) {
              _tmpEmvTDOL = null;
            } else {
              _tmpEmvTDOL = _cursor.getString(_cursorIndexOfEmvTDOL);
            }
            final boolean _tmpPartialAidSelection;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPartialAidSelection);
            _tmpPartialAidSelection = _tmp_1 != 0;
            final String _tmpTargetPercent;
            if (_cursor.isNull(_cursorIndexOfTargetPercent)) {
              _tmpTargetPercent = null;
            } else {
              _tmpTargetPercent = _cursor.getString(_cursorIndexOfTargetPercent);
            }
            final String _tmpMaxTargetPercent;
            if (_cursor.isNull(_cursorIndexOfMaxTargetPercent)) {
              _tmpMaxTargetPercent = null;
            } else {
              _tmpMaxTargetPercent = _cursor.getString(_cursorIndexOfMaxTargetPercent);
            }
            final String _tmpThreshold;
            if (_cursor.isNull(_cursorIndexOfThreshold)) {
              _tmpThreshold = null;
            } else {
              _tmpThreshold = _cursor.getString(_cursorIndexOfThreshold);
            }
            final String _tmpTacDefault;
            if (_cursor.isNull(_cursorIndexOfTacDefault)) {
              _tmpTacDefault = null;
            } else {
              _tmpTacDefault = _cursor.getString(_cursorIndexOfTacDefault);
            }
            final String _tmpTacOnline;
            if (_cursor.isNull(_cursorIndexOfTacOnline)) {
              _tmpTacOnline = null;
            } else {
              _tmpTacOnline = _cursor.getString(_cursorIndexOfTacOnline);
            }
            final String _tmpTacDenial;
            if (_cursor.isNull(_cursorIndexOfTacDenial)) {
              _tmpTacDenial = null;
            } else {
              _tmpTacDenial = _cursor.getString(_cursorIndexOfTacDenial);
            }
            final String _tmpFloorLimit;
            if (_cursor.isNull(_cursorIndexOfFloorLimit)) {
              _tmpFloorLimit = null;
            } else {
              _tmpFloorLimit = _cursor.getString(_cursorIndexOfFloorLimit);
            }
            final long _tmpCvmLimit;
            // Read as a long with no null check, matching the primitive field that insert always
            // binds.
            _tmpCvmLimit = _cursor.getLong(_cursorIndexOfCvmLimit);
            final String _tmpTransLimit;
            if (_cursor.isNull(_cursorIndexOfTransLimit)) {
              _tmpTransLimit = null;
            } else {
              _tmpTransLimit = _cursor.getString(_cursorIndexOfTransLimit);
            }
            final String _tmpTransLimitCDV;
            if (_cursor.isNull(_cursorIndexOfTransLimitCDV)) {
              _tmpTransLimitCDV = null;
            } else {
              _tmpTransLimitCDV = _cursor.getString(_cursorIndexOfTransLimitCDV);
            }
            final String _tmpTerminalCapability;
            if (_cursor.isNull(_cursorIndexOfTerminalCapability)) {
              _tmpTerminalCapability = null;
            } else {
              _tmpTerminalCapability = _cursor.getString(_cursorIndexOfTerminalCapability);
            }
            final String _tmpRiskManageData;
            if (_cursor.isNull(_cursorIndexOfRiskManageData)) {
              _tmpRiskManageData = null;
            } else {
              _tmpRiskManageData = _cursor.getString(_cursorIndexOfRiskManageData);
            }
            final String _tmpKernelType;
            if (_cursor.isNull(_cursorIndexOfKernelType)) {
              _tmpKernelType = null;
            } else {
              _tmpKernelType = _cursor.getString(_cursorIndexOfKernelType);
            }
            final String _tmpTtq;
            if (_cursor.isNull(_cursorIndexOfTtq)) {
              _tmpTtq = null;
            } else {
              _tmpTtq = _cursor.getString(_cursorIndexOfTtq);
            }
            final String _tmpCateCode;
            if (_cursor.isNull(_cursorIndexOfCateCode)) {
              _tmpCateCode = null;
            } else {
              _tmpCateCode = _cursor.getString(_cursorIndexOfCateCode);
            }
            final String _tmpCurrencyCode;
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            }
            // The constructor takes every field except id, in column order from aidEnable to
            // currencyCode.
            _item = new PayPassEntity(_tmpAidEnable,_tmpAid,_tmpCardLabel,_tmpApplicationVersion,_tmpEmvDDOL,_tmpEmvTDOL,_tmpPartialAidSelection,_tmpTargetPercent,_tmpMaxTargetPercent,_tmpThreshold,_tmpTacDefault,_tmpTacOnline,_tmpTacDenial,_tmpFloorLimit,_tmpCvmLimit,_tmpTransLimit,_tmpTransLimitCDV,_tmpTerminalCapability,_tmpRiskManageData,_tmpKernelType,_tmpTtq,_tmpCateCode,_tmpCurrencyCode);
            // id has no constructor parameter, so it is read with getInt and applied afterwards
            // through setId.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed after a normal return and after any exception from the mapping above.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected, not at the end
      // of call, because the same callable runs again on each new subscription and still needs the
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns one row or nothing. On an empty table the callable returns null, which
  // Maybe.fromCallable turns into completion without a value, so subscribers see onComplete
  // instead of onSuccess.
  @Override
  public Maybe<PayPassEntity> getPayPass() {
    // LIMIT 1 with no ORDER BY leaves it to SQLite which row comes back when several exist.
    final String _sql = "SELECT `pay_pass`.`id` AS `id`, `pay_pass`.`aidEnable` AS `aidEnable`, `pay_pass`.`aid` AS `aid`, `pay_pass`.`cardLabel` AS `cardLabel`, `pay_pass`.`applicationVersion` AS `applicationVersion`, `pay_pass`.`emvDDOL` AS `emvDDOL`, `pay_pass`.`emvTDOL` AS `emvTDOL`, `pay_pass`.`partialAidSelection` AS `partialAidSelection`, `pay_pass`.`targetPercent` AS `targetPercent`, `pay_pass`.`maxTargetPercent` AS `maxTargetPercent`, `pay_pass`.`threshold` AS `threshold`, `pay_pass`.`tacDefault` AS `tacDefault`, `pay_pass`.`tacOnline` AS `tacOnline`, `pay_pass`.`tacDenial` AS `tacDenial`, `pay_pass`.`floorLimit` AS `floorLimit`, `pay_pass`.`cvmLimit` AS `cvmLimit`, `pay_pass`.`transLimit` AS `transLimit`, `pay_pass`.`transLimitCDV` AS `transLimitCDV`, `pay_pass`.`terminalCapability` AS `terminalCapability`, `pay_pass`.`riskManageData` AS `riskManageData`, `pay_pass`.`kernelType` AS `kernelType`, `pay_pass`.`ttq` AS `ttq`, `pay_pass`.`cateCode` AS `cateCode`, `pay_pass`.`currencyCode` AS `currencyCode` FROM pay_pass LIMIT 1";
    // Taken once per method call, with 0 bind arguments, and shared by every subscription like the
    // list query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<PayPassEntity>() {
      @Override
      public PayPassEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name before reading; a missing column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAidEnable = CursorUtil.getColumnIndexOrThrow(_cursor, "aidEnable");
          final int _cursorIndexOfAid = CursorUtil.getColumnIndexOrThrow(_cursor, "aid");
          final int _cursorIndexOfCardLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "cardLabel");
          final int _cursorIndexOfApplicationVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationVersion");
          final int _cursorIndexOfEmvDDOL = CursorUtil.getColumnIndexOrThrow(_cursor, "emvDDOL");
          final int _cursorIndexOfEmvTDOL = CursorUtil.getColumnIndexOrThrow(_cursor, "emvTDOL");
          final int _cursorIndexOfPartialAidSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "partialAidSelection");
          final int _cursorIndexOfTargetPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "targetPercent");
          final int _cursorIndexOfMaxTargetPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTargetPercent");
          final int _cursorIndexOfThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "threshold");
          final int _cursorIndexOfTacDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "tacDefault");
          final int _cursorIndexOfTacOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "tacOnline");
          final int _cursorIndexOfTacDenial = CursorUtil.getColumnIndexOrThrow(_cursor, "tacDenial");
          final int _cursorIndexOfFloorLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "floorLimit");
          final int _cursorIndexOfCvmLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "cvmLimit");
          final int _cursorIndexOfTransLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "transLimit");
          final int _cursorIndexOfTransLimitCDV = CursorUtil.getColumnIndexOrThrow(_cursor, "transLimitCDV");
          final int _cursorIndexOfTerminalCapability = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalCapability");
          final int _cursorIndexOfRiskManageData = CursorUtil.getColumnIndexOrThrow(_cursor, "riskManageData");
          final int _cursorIndexOfKernelType = CursorUtil.getColumnIndexOrThrow(_cursor, "kernelType");
          final int _cursorIndexOfTtq = CursorUtil.getColumnIndexOrThrow(_cursor, "ttq");
          final int _cursorIndexOfCateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cateCode");
          final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
          final PayPassEntity _result;
          // moveToFirst is false on an empty result, which leads to the null branch below.
          if (_cursor.moveToFirst()) {
            final boolean _tmpAidEnable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAidEnable);
            // Any non-zero stored value reads as true.
            _tmpAidEnable = _tmp != 0;
            final String _tmpAid;
            if (_cursor.isNull(_cursorIndexOfAid)) {
              _tmpAid = null;
            } else {
              _tmpAid = _cursor.getString(_cursorIndexOfAid);
            }
            final String _tmpCardLabel;
            if (_cursor.isNull(_cursorIndexOfCardLabel)) {
              _tmpCardLabel = null;
            } else {
              _tmpCardLabel = _cursor.getString(_cursorIndexOfCardLabel);
            }
            final String _tmpApplicationVersion;
            if (_cursor.isNull(_cursorIndexOfApplicationVersion)) {
              _tmpApplicationVersion = null;
            } else {
              _tmpApplicationVersion = _cursor.getString(_cursorIndexOfApplicationVersion);
            }
            final String _tmpEmvDDOL;
            if (_cursor.isNull(_cursorIndexOfEmvDDOL)) {
              _tmpEmvDDOL = null;
            } else {
              _tmpEmvDDOL = _cursor.getString(_cursorIndexOfEmvDDOL);
            }
            final String _tmpEmvTDOL;
            if (_cursor.isNull(_cursorIndexOfEmvTDOL)) {
              _tmpEmvTDOL = null;
            } else {
              _tmpEmvTDOL = _cursor.getString(_cursorIndexOfEmvTDOL);
            }
            final boolean _tmpPartialAidSelection;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPartialAidSelection);
            _tmpPartialAidSelection = _tmp_1 != 0;
            final String _tmpTargetPercent;
            if (_cursor.isNull(_cursorIndexOfTargetPercent)) {
              _tmpTargetPercent = null;
            } else {
              _tmpTargetPercent = _cursor.getString(_cursorIndexOfTargetPercent);
            }
            final String _tmpMaxTargetPercent;
            if (_cursor.isNull(_cursorIndexOfMaxTargetPercent)) {
              _tmpMaxTargetPercent = null;
            } else {
              _tmpMaxTargetPercent = _cursor.getString(_cursorIndexOfMaxTargetPercent);
            }
            final String _tmpThreshold;
            if (_cursor.isNull(_cursorIndexOfThreshold)) {
              _tmpThreshold = null;
            } else {
              _tmpThreshold = _cursor.getString(_cursorIndexOfThreshold);
            }
            final String _tmpTacDefault;
            if (_cursor.isNull(_cursorIndexOfTacDefault)) {
              _tmpTacDefault = null;
            } else {
              _tmpTacDefault = _cursor.getString(_cursorIndexOfTacDefault);
            }
            final String _tmpTacOnline;
            if (_cursor.isNull(_cursorIndexOfTacOnline)) {
              _tmpTacOnline = null;
            } else {
              _tmpTacOnline = _cursor.getString(_cursorIndexOfTacOnline);
            }
            final String _tmpTacDenial;
            if (_cursor.isNull(_cursorIndexOfTacDenial)) {
              _tmpTacDenial = null;
            } else {
              _tmpTacDenial = _cursor.getString(_cursorIndexOfTacDenial);
            }
            final String _tmpFloorLimit;
            if (_cursor.isNull(_cursorIndexOfFloorLimit)) {
              _tmpFloorLimit = null;
            } else {
              _tmpFloorLimit = _cursor.getString(_cursorIndexOfFloorLimit);
            }
            final long _tmpCvmLimit;
            // Read as a long with no null check, matching its primitive field.
            _tmpCvmLimit = _cursor.getLong(_cursorIndexOfCvmLimit);
            final String _tmpTransLimit;
            if (_cursor.isNull(_cursorIndexOfTransLimit)) {
              _tmpTransLimit = null;
            } else {
              _tmpTransLimit = _cursor.getString(_cursorIndexOfTransLimit);
            }
            final String _tmpTransLimitCDV;
            if (_cursor.isNull(_cursorIndexOfTransLimitCDV)) {
              _tmpTransLimitCDV = null;
            } else {
              _tmpTransLimitCDV = _cursor.getString(_cursorIndexOfTransLimitCDV);
            }
            final String _tmpTerminalCapability;
            if (_cursor.isNull(_cursorIndexOfTerminalCapability)) {
              _tmpTerminalCapability = null;
            } else {
              _tmpTerminalCapability = _cursor.getString(_cursorIndexOfTerminalCapability);
            }
            final String _tmpRiskManageData;
            if (_cursor.isNull(_cursorIndexOfRiskManageData)) {
              _tmpRiskManageData = null;
            } else {
              _tmpRiskManageData = _cursor.getString(_cursorIndexOfRiskManageData);
            }
            final String _tmpKernelType;
            if (_cursor.isNull(_cursorIndexOfKernelType)) {
              _tmpKernelType = null;
            } else {
              _tmpKernelType = _cursor.getString(_cursorIndexOfKernelType);
            }
            final String _tmpTtq;
            if (_cursor.isNull(_cursorIndexOfTtq)) {
              _tmpTtq = null;
            } else {
              _tmpTtq = _cursor.getString(_cursorIndexOfTtq);
            }
            final String _tmpCateCode;
            if (_cursor.isNull(_cursorIndexOfCateCode)) {
              _tmpCateCode = null;
            } else {
              _tmpCateCode = _cursor.getString(_cursorIndexOfCateCode);
            }
            final String _tmpCurrencyCode;
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            }
            // Built from every field except id, in column order.
            _result = new PayPassEntity(_tmpAidEnable,_tmpAid,_tmpCardLabel,_tmpApplicationVersion,_tmpEmvDDOL,_tmpEmvTDOL,_tmpPartialAidSelection,_tmpTargetPercent,_tmpMaxTargetPercent,_tmpThreshold,_tmpTacDefault,_tmpTacOnline,_tmpTacDenial,_tmpFloorLimit,_tmpCvmLimit,_tmpTransLimit,_tmpTransLimitCDV,_tmpTerminalCapability,_tmpRiskManageData,_tmpKernelType,_tmpTtq,_tmpCateCode,_tmpCurrencyCode);
            // id is applied afterwards, as in the list query.
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            // Null here means "no row" to the Maybe and is never emitted as a value.
            _result = null;
          }
          return _result;
        } finally {
          // Closed whether a row was mapped or an exception was thrown.
          _cursor.close();
        }
      }

      // Released on garbage collection for the same reason as in getAllPayPass: later
      // subscriptions rerun this callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that no type converters are needed, because every column binds directly as a long or a
  // string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
