/*
 * Persists RidEntity rows in the Room table rid_table. The constructor builds one insert, one
 * delete-by-id, one update-by-id and one delete-all statement, and every method below reuses them.
 * insertRid, deleteRid and updateRid run at once on the calling thread, each inside its own
 * transaction. deleteAll and getAllRids return RxJava sources that touch the database only when
 * subscribed. Each row maps to an integer id plus eight nullable string columns, read and written
 * by position in the same column order.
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

import com.evtevik.baselib.db.model.RidEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RidDao_Impl implements RidDao {
  // Database every statement runs against; it also owns the transactions that each write wraps
  // itself in.
  private final RoomDatabase __db;

  // Binds all nine columns; used only by insertRid.
  private final EntityInsertionAdapter<RidEntity> __insertionAdapterOfRidEntity;

  // Deletes by primary key; only the entity's id is read.
  private final EntityDeletionOrUpdateAdapter<RidEntity> __deletionAdapterOfRidEntity;

  // Rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<RidEntity> __updateAdapterOfRidEntity;

  // Single compiled DELETE shared across deleteAll calls; it is acquired and released around each
  // use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RidDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRidEntity = new EntityInsertionAdapter<RidEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a fresh entity with the default id 0 gets a
        // key chosen by SQLite if id is an integer primary key, while an id of 5 is inserted as 5.
        // OR ABORT makes a clash on an existing key throw.
        return "INSERT OR ABORT INTO `rid_table` (`id`,`rid`,`indx`,`hashInd`,`arithInd`,`modul`,`exponent`,`expDate`,`checkSum`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RidEntity value) {
        // Parameter positions follow the column list above: 1 is id, 2 to 9 are the string fields,
        // and a null field is stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getRid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRid());
        }
        if (value.getIndx() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIndx());
        }
        if (value.getHashInd() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHashInd());
        }
        if (value.getArithInd() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArithInd());
        }
        if (value.getModul() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModul());
        }
        if (value.getExponent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExponent());
        }
        if (value.getExpDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExpDate());
        }
        if (value.getCheckSum() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCheckSum());
        }
      }
    };
    this.__deletionAdapterOfRidEntity = new EntityDeletionOrUpdateAdapter<RidEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `rid_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RidEntity value) {
        // Other fields are ignored, so an entity with a stale payload but the right id still
        // deletes the row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRidEntity = new EntityDeletionOrUpdateAdapter<RidEntity>(__db) {
      @Override
      public String createQuery() {
        // The first and last placeholders both receive getId(), so the key never changes; an id
        // with no matching row updates nothing and raises no error.
        return "UPDATE OR ABORT `rid_table` SET `id` = ?,`rid` = ?,`indx` = ?,`hashInd` = ?,`arithInd` = ?,`modul` = ?,`exponent` = ?,`expDate` = ?,`checkSum` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RidEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getRid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRid());
        }
        if (value.getIndx() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIndx());
        }
        if (value.getHashInd() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHashInd());
        }
        if (value.getArithInd() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArithInd());
        }
        if (value.getModul() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModul());
        }
        if (value.getExponent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExponent());
        }
        if (value.getExpDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExpDate());
        }
        if (value.getCheckSum() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCheckSum());
        }
        // Parameter 10 is the WHERE id, not the SET id.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rid_table";
        return _query;
      }
    };
  }

  @Override
  public void insertRid(final RidEntity... entities) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
    // Either all of the varargs entities are stored or none are, and an empty array commits an
    // empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRidEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRid(final RidEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so deleting an entity that is not in the table passes
      // silently.
      __deletionAdapterOfRidEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRid(final RidEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRidEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable deleteAll() {
    // fromCallable defers the delete until subscription, and every new subscription deletes again.
    // It runs on the subscribing thread unless the caller adds a scheduler.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is released in the finally block after endTransaction, so it
        // returns to the pool even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
        // A Callable<Void> must return null; Completable treats this as plain completion.
        return null;
      }
    });
  }

  @Override
  public Maybe<List<RidEntity>> getAllRids() {
    final String _sql = "SELECT `rid_table`.`id` AS `id`, `rid_table`.`rid` AS `rid`, `rid_table`.`indx` AS `indx`, `rid_table`.`hashInd` AS `hashInd`, `rid_table`.`arithInd` AS `arithInd`, `rid_table`.`modul` AS `modul`, `rid_table`.`exponent` AS `exponent`, `rid_table`.`expDate` AS `expDate`, `rid_table`.`checkSum` AS `checkSum` FROM rid_table";
    // The query takes no bind arguments (count 0). It is acquired when getAllRids is called, not
    // when the Maybe is subscribed, and is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable always returns a non-null list, so the Maybe either succeeds, with an empty
    // list when the table is empty, or errors. It never completes without a value.
    return Maybe.fromCallable(new Callable<List<RidEntity>>() {
      @Override
      public List<RidEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The cursor's row count is used only as the list's initial capacity.
          final List<RidEntity> _result = new ArrayList<RidEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpRid;
            // Cursor columns follow the SELECT order: 0 id, 1 rid, 2 indx, 3 hashInd, 4 arithInd,
            // 5 modul, 6 exponent, 7 expDate, 8 checkSum.
            if (_cursor.isNull(1)) {
              _tmpRid = null;
            } else {
              _tmpRid = _cursor.getString(1);
            }
            final String _tmpIndx;
            if (_cursor.isNull(2)) {
              _tmpIndx = null;
            } else {
              _tmpIndx = _cursor.getString(2);
            }
            final String _tmpHashInd;
            if (_cursor.isNull(3)) {
              _tmpHashInd = null;
            } else {
              _tmpHashInd = _cursor.getString(3);
            }
            final String _tmpArithInd;
            if (_cursor.isNull(4)) {
              _tmpArithInd = null;
            } else {
              _tmpArithInd = _cursor.getString(4);
            }
            final String _tmpModul;
            if (_cursor.isNull(5)) {
              _tmpModul = null;
            } else {
              _tmpModul = _cursor.getString(5);
            }
            final String _tmpExponent;
            if (_cursor.isNull(6)) {
              _tmpExponent = null;
            } else {
              _tmpExponent = _cursor.getString(6);
            }
            final String _tmpExpDate;
            if (_cursor.isNull(7)) {
              _tmpExpDate = null;
            } else {
              _tmpExpDate = _cursor.getString(7);
            }
            final String _tmpCheckSum;
            if (_cursor.isNull(8)) {
              _tmpCheckSum = null;
            } else {
              _tmpCheckSum = _cursor.getString(8);
            }
            // The constructor takes only the eight strings, so the id has to be set afterwards
            // from column 0.
            final RidEntity _item = new RidEntity(_tmpRid,_tmpIndx,_tmpHashInd,_tmpArithInd,_tmpModul,_tmpExponent,_tmpExpDate,_tmpCheckSum);
            // Read as int to match RidEntity's setter; a stored value outside int range would be
            // truncated.
            _item.setId(_cursor.getInt(0));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is returned to Room's pool only when the callable is garbage-collected,
        // so repeated subscriptions to one Maybe reuse the same statement.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column is a plain long or string.
    return Collections.emptyList();
  }
}
