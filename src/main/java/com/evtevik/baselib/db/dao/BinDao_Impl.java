/*
 * Room data-access implementation for the BIN range table. The constructor compiles the insert,
 * delete, update and clear statements once, and each public method binds a BinEntity or an
 * argument into one of them. The three entity writes run synchronously inside their own
 * transaction on the caller's thread, while deleteAll, getAll and isCardMagCapable return Rx types
 * whose work runs only when subscribed. Enum columns pass through CardSchemeConverter and
 * TransCVMConverter as constant names, and boolean columns are stored as 1 or 0.
 */
package com.evtevik.baselib.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtevik.baselib.db.converter.CardSchemeConverter;
import com.evtevik.baselib.db.converter.TransCVMConverter;
import com.evtevik.baselib.db.model.BinEntity;
import com.evtevik.paylibs.model.enums.TransCVM;
import com.evtevik.paylibs.utils.enums.CardScheme;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BinDao_Impl implements BinDao {
  // Database handle shared by every statement and transaction below; it is supplied by the caller
  // and never replaced.
  private final RoomDatabase __db;

  // Converter instances used by the write adapters; the read paths call the static conversion
  // methods instead.
  private final CardSchemeConverter __cardSchemeConverter = new CardSchemeConverter();

  private final TransCVMConverter __transCVMConverter = new TransCVMConverter();

  // Statement wrappers built once in the constructor and reused on every call.
  private final EntityInsertionAdapter<BinEntity> __insertionAdapterOfBinEntity;

  private final EntityDeletionOrUpdateAdapter<BinEntity> __deletionAdapterOfBinEntity;

  private final EntityDeletionOrUpdateAdapter<BinEntity> __updateAdapterOfBinEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BinDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 12 must follow the column list order. nullif turns an id of 0 into NULL
    // so SQLite assigns a new row id, while any other id is inserted as given, and OR ABORT makes
    // a clashing row fail the statement with an exception.
    this.__insertionAdapterOfBinEntity = new EntityInsertionAdapter<BinEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `bin_table` (`id`,`binRangeStart`,`binRangeEnd`,`cardScheme`,`issuerName`,`countryCode`,`currencyCode`,`cardType`,`transCVM`,`contactlessCapable`,`magCapable`,`additionalInfo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BinEntity value) {
        stmt.bindLong(1, value.getId());
        // A missing text field binds SQL NULL, because bindString does not accept null.
        if (value.getBinRangeStart() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBinRangeStart());
        }
        if (value.getBinRangeEnd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBinRangeEnd());
        }
        // Scheme and CVM are written as the text returned by the converters, which is the enum
        // constant name.
        final String _tmp = __cardSchemeConverter.fromCardScheme(value.getCardScheme());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getIssuerName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIssuerName());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountryCode());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrencyCode());
        }
        if (value.getCardType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCardType());
        }
        final String _tmp_1 = __transCVMConverter.fromTransCVM(value.getTransCVM());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        // Booleans are stored as integers, 1 for true and 0 for false, which the magCapable = 1
        // filter in isCardMagCapable depends on.
        final int _tmp_2 = value.isContactlessCapable() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3 = value.isMagCapable() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.getAdditionalInfo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAdditionalInfo());
        }
      }
    };
    // Deletion matches on id alone, so the entity's other fields are ignored, and an id not in the
    // table deletes nothing.
    this.__deletionAdapterOfBinEntity = new EntityDeletionOrUpdateAdapter<BinEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `bin_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BinEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // The id is bound twice, at position 1 in the SET list and at 13 in the WHERE clause, so an
    // update only rewrites the row whose id the entity already carries.
    this.__updateAdapterOfBinEntity = new EntityDeletionOrUpdateAdapter<BinEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `bin_table` SET `id` = ?,`binRangeStart` = ?,`binRangeEnd` = ?,`cardScheme` = ?,`issuerName` = ?,`countryCode` = ?,`currencyCode` = ?,`cardType` = ?,`transCVM` = ?,`contactlessCapable` = ?,`magCapable` = ?,`additionalInfo` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BinEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getBinRangeStart() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBinRangeStart());
        }
        if (value.getBinRangeEnd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBinRangeEnd());
        }
        final String _tmp = __cardSchemeConverter.fromCardScheme(value.getCardScheme());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getIssuerName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIssuerName());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountryCode());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrencyCode());
        }
        if (value.getCardType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCardType());
        }
        final String _tmp_1 = __transCVMConverter.fromTransCVM(value.getTransCVM());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final int _tmp_2 = value.isContactlessCapable() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3 = value.isMagCapable() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        if (value.getAdditionalInfo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAdditionalInfo());
        }
        stmt.bindLong(13, value.getId());
      }
    };
    // Reusable statement that empties the whole table; acquire and release hand out the same
    // compiled statement whenever it is free.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bin_table";
        return _query;
      }
    };
  }

  @Override
  public void insertBin(final BinEntity binEntity) {
    // Runs at once on the calling thread. The transaction commits only if setTransactionSuccessful
    // is reached, so an exception from the insert rolls it back, and finally still ends the
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBinEntity.insert(binEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBin(final BinEntity binEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the affected row count, which is discarded here, so deleting a row that
      // does not exist fails silently.
      __deletionAdapterOfBinEntity.handle(binEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBin(final BinEntity binEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with deleteBin, an entity whose id matches no row changes nothing and raises no error.
      __updateAdapterOfBinEntity.handle(binEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable deleteAll() {
    // Nothing is deleted until the Completable is subscribed, and each subscription runs the
    // delete again.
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
          // The shared statement is released after the transaction ends, on success or failure, so
          // later calls can reuse it.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<List<BinEntity>> getAll() {
    final String _sql = "SELECT `bin_table`.`id` AS `id`, `bin_table`.`binRangeStart` AS `binRangeStart`, `bin_table`.`binRangeEnd` AS `binRangeEnd`, `bin_table`.`cardScheme` AS `cardScheme`, `bin_table`.`issuerName` AS `issuerName`, `bin_table`.`countryCode` AS `countryCode`, `bin_table`.`currencyCode` AS `currencyCode`, `bin_table`.`cardType` AS `cardType`, `bin_table`.`transCVM` AS `transCVM`, `bin_table`.`contactlessCapable` AS `contactlessCapable`, `bin_table`.`magCapable` AS `magCapable`, `bin_table`.`additionalInfo` AS `additionalInfo` FROM bin_table";
    // The query object is acquired when getAll is called and released only when the Callable is
    // finalized, so it is held until the returned Maybe is no longer referenced.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable never returns null, so the Maybe always succeeds with a list, empty when the
    // table has no rows, rather than completing empty.
    return Maybe.fromCallable(new Callable<List<BinEntity>>() {
      @Override
      public List<BinEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<BinEntity> _result = new ArrayList<BinEntity>(_cursor.getCount());
          // Column indexes 0 to 11 follow the SELECT order. The id at index 0 is read last because
          // the constructor does not take it.
          while (_cursor.moveToNext()) {
            final BinEntity _item;
            final String _tmpBinRangeStart;
            if (_cursor.isNull(1)) {
              _tmpBinRangeStart = null;
            } else {
              _tmpBinRangeStart = _cursor.getString(1);
            }
            final String _tmpBinRangeEnd;
            if (_cursor.isNull(2)) {
              _tmpBinRangeEnd = null;
            } else {
              _tmpBinRangeEnd = _cursor.getString(2);
            }
            final CardScheme _tmpCardScheme;
            final String _tmp;
            if (_cursor.isNull(3)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(3);
            }
            // Stored scheme text is turned back into the enum through valueOf, so it must exactly
            // match a constant name.
            _tmpCardScheme = CardSchemeConverter.toCardScheme(_tmp);
            final String _tmpIssuerName;
            if (_cursor.isNull(4)) {
              _tmpIssuerName = null;
            } else {
              _tmpIssuerName = _cursor.getString(4);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(5)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(5);
            }
            final String _tmpCurrencyCode;
            if (_cursor.isNull(6)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(6);
            }
            final String _tmpCardType;
            if (_cursor.isNull(7)) {
              _tmpCardType = null;
            } else {
              _tmpCardType = _cursor.getString(7);
            }
            final TransCVM _tmpTransCVM;
            final String _tmp_1;
            if (_cursor.isNull(8)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(8);
            }
            _tmpTransCVM = TransCVMConverter.toTransCVM(_tmp_1);
            final boolean _tmpContactlessCapable;
            final int _tmp_2;
            // Any nonzero stored integer reads as true.
            _tmp_2 = _cursor.getInt(9);
            _tmpContactlessCapable = _tmp_2 != 0;
            final boolean _tmpMagCapable;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(10);
            _tmpMagCapable = _tmp_3 != 0;
            final String _tmpAdditionalInfo;
            if (_cursor.isNull(11)) {
              _tmpAdditionalInfo = null;
            } else {
              _tmpAdditionalInfo = _cursor.getString(11);
            }
            // The constructor takes magCapable before transCVM and contactlessCapable, an order
            // that differs from the columns, so these arguments must follow the constructor's
            // order and not the table's.
            _item = new BinEntity(_tmpBinRangeStart,_tmpBinRangeEnd,_tmpCardScheme,_tmpIssuerName,_tmpCountryCode,_tmpCurrencyCode,_tmpCardType,_tmpMagCapable,_tmpTransCVM,_tmpContactlessCapable,_tmpAdditionalInfo);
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

  @Override
  public Single<Boolean> isCardMagCapable(final String cardBin) {
    // The same BIN fills both placeholders and is compared as text. Equal-length values behave as
    // numbers do, so "412345" falls between "400000" and "499999". A shorter value such as "41"
    // also matches that range, because "400000" <= "41" and "41" <= "499999" both hold as text.
    final String _sql = "SELECT EXISTS (SELECT 1 FROM bin_table WHERE binRangeStart <= ? AND binRangeEnd >= ? AND magCapable = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null BIN binds NULL, and every comparison with NULL is unknown, so no row matches and the
    // result is false.
    if (cardBin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardBin);
    }
    _argIndex = 2;
    if (cardBin == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardBin);
    }
    // EXISTS always yields exactly one row holding 0 or 1, so this query never reaches the
    // EmptyResultSetException branch. A match gives true and no match gives false.
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  // Reports no converter classes for the database to supply, since both converters used here are
  // created directly as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
