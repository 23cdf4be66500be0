/*
 * Stores and reads rows of the emv_detail table through Room for the EmvDetailDao interface. The
 * constructor builds two statement adapters once. The insert adapter binds an EmvDetail's 32
 * fields to positional parameters, and the update adapter binds the same 32 fields plus the id for
 * its WHERE clause. insert and update each run their adapter inside a database transaction. Both
 * reads select the same 32 columns in a fixed order and rebuild one EmvDetail per cursor row.
 * getAll returns LiveData that reruns the query when the table changes, and getAllData returns an
 * RxJava Maybe. The column order in the SQL strings, the bind indexes and the cursor indexes must
 * stay in step.
 */
package com.evtevik.baselib.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtevik.baselib.db.model.EmvDetail;

import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The two adapters are created against the database passed to the constructor and are reused by
 * every later insert and update call. Query methods instead build a fresh RoomSQLiteQuery on each
 * call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmvDetailDao_Impl implements EmvDetailDao {
  // The one database that every method here uses for transactions, cursor queries and the
  // invalidation tracker behind getAll.
  private final RoomDatabase db;

  // Used only by insert. For each entity it executes the INSERT from createQuery once, after bind
  // has filled all 32 parameters.
  private final EntityInsertionAdapter<EmvDetail> __insertionAdapterOfEmvDetail;

  // Used only by update. It binds 33 parameters per entity: 32 column values for the SET list,
  // then the id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<EmvDetail> __updateAdapterOfEmvDetail;

  // Only sets up SQL text and bind rules here; no statement runs against the database until insert
  // or update is called.
  public EmvDetailDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfEmvDetail = new EntityInsertionAdapter<EmvDetail>(db) {
      @Override
      public String createQuery() {
        // Placeholder n fills the nth listed column, so bind must keep this exact order. nullif(?,
        // 0) turns a bound id of 0 into NULL: id 0 is written as NULL, while id 7 is written as 7.
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing or skipping the row.
        return "INSERT OR ABORT INTO `emv_detail` (`id`,`aid`,`cardBrand`,`selFlag`,`tacDefault`,`tacDenial`,`tacOnline`,`dDol`,`threshold`,`maxTargetPercent`,`targetPercent`,`floorLimit`,`applicationVersion`,`merchantCateCode`,`merchantId`,`merchantName`,`termId`,`riskManageData`,`referCurrCode`,`referCurrCon`,`referCurrExp`,`tDol`,`acquirerId`,`termOfflineFloorLmt`,`termCtsOfflineFloorLmt`,`ctsTransLimit`,`ctsCvmLimit`,`ctsStatusCheck`,`ttq`,`paramType`,`kernelType`,`zeroCheck`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmvDetail value) {
        // The id is bound as a long to parameter 1, the one wrapped in nullif, so an entity whose
        // id is still 0 reaches the table as a NULL id.
        stmt.bindLong(1, value.id);
        // Every text column uses this same pattern. A Java null is bound as SQL NULL and any other
        // value is bound as text. Parameters 2 to 32 follow the column list, from aid through
        // zeroCheck.
        if (value.aid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.aid);
        }
        if (value.cardBrand == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.cardBrand);
        }
        if (value.selFlag == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.selFlag);
        }
        if (value.tacDefault == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.tacDefault);
        }
        if (value.tacDenial == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tacDenial);
        }
        if (value.tacOnline == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.tacOnline);
        }
        if (value.dDol == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.dDol);
        }
        if (value.threshold == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.threshold);
        }
        if (value.maxTargetPercent == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.maxTargetPercent);
        }
        if (value.targetPercent == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.targetPercent);
        }
        if (value.floorLimit == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.floorLimit);
        }
        if (value.applicationVersion == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.applicationVersion);
        }
        if (value.merchantCateCode == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.merchantCateCode);
        }
        if (value.merchantId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.merchantId);
        }
        if (value.merchantName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.merchantName);
        }
        if (value.termId == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.termId);
        }
        if (value.riskManageData == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.riskManageData);
        }
        if (value.referCurrCode == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.referCurrCode);
        }
        if (value.referCurrCon == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.referCurrCon);
        }
        if (value.referCurrExp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.referCurrExp);
        }
        if (value.tDol == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.tDol);
        }
        if (value.acquirerId == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.acquirerId);
        }
        if (value.termOfflineFloorLmt == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.termOfflineFloorLmt);
        }
        if (value.termCtsOfflineFloorLmt == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.termCtsOfflineFloorLmt);
        }
        if (value.ctsTransLimit == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.ctsTransLimit);
        }
        if (value.ctsCvmLimit == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.ctsCvmLimit);
        }
        if (value.ctsStatusCheck == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.ctsStatusCheck);
        }
        if (value.ttq == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.ttq);
        }
        if (value.paramType == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.paramType);
        }
        if (value.kernelType == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.kernelType);
        }
        // zeroCheck is the 32nd and last column of the INSERT, so it takes parameter 32. Adding a
        // column means extending both the SQL list and this binding at the same position.
        if (value.zeroCheck == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.zeroCheck);
        }
      }
    };
    this.__updateAdapterOfEmvDetail = new EntityDeletionOrUpdateAdapter<EmvDetail>(db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 32 feed the SET list in the same column order as the INSERT, and
        // parameter 33 feeds WHERE `id` = ?. The row is located by the entity's id. If no row has
        // that id, zero rows change and no error is raised.
        return "UPDATE OR ABORT `emv_detail` SET `id` = ?,`aid` = ?,`cardBrand` = ?,`selFlag` = ?,`tacDefault` = ?,`tacDenial` = ?,`tacOnline` = ?,`dDol` = ?,`threshold` = ?,`maxTargetPercent` = ?,`targetPercent` = ?,`floorLimit` = ?,`applicationVersion` = ?,`merchantCateCode` = ?,`merchantId` = ?,`merchantName` = ?,`termId` = ?,`riskManageData` = ?,`referCurrCode` = ?,`referCurrCon` = ?,`referCurrExp` = ?,`tDol` = ?,`acquirerId` = ?,`termOfflineFloorLmt` = ?,`termCtsOfflineFloorLmt` = ?,`ctsTransLimit` = ?,`ctsCvmLimit` = ?,`ctsStatusCheck` = ?,`ttq` = ?,`paramType` = ?,`kernelType` = ?,`zeroCheck` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmvDetail value) {
        // The id is written back into its own column with the same value that parameter 33 matches
        // on, so the key of the matched row never changes.
        stmt.bindLong(1, value.id);
        if (value.aid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.aid);
        }
        if (value.cardBrand == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.cardBrand);
        }
        if (value.selFlag == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.selFlag);
        }
        if (value.tacDefault == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.tacDefault);
        }
        if (value.tacDenial == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tacDenial);
        }
        if (value.tacOnline == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.tacOnline);
        }
        if (value.dDol == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.dDol);
        }
        if (value.threshold == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.threshold);
        }
        if (value.maxTargetPercent == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.maxTargetPercent);
        }
        if (value.targetPercent == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.targetPercent);
        }
        if (value.floorLimit == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.floorLimit);
        }
        if (value.applicationVersion == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.applicationVersion);
        }
        if (value.merchantCateCode == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.merchantCateCode);
        }
        if (value.merchantId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.merchantId);
        }
        if (value.merchantName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.merchantName);
        }
        if (value.termId == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.termId);
        }
        if (value.riskManageData == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.riskManageData);
        }
        if (value.referCurrCode == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.referCurrCode);
        }
        if (value.referCurrCon == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.referCurrCon);
        }
        if (value.referCurrExp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.referCurrExp);
        }
        if (value.tDol == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.tDol);
        }
        if (value.acquirerId == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.acquirerId);
        }
        if (value.termOfflineFloorLmt == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.termOfflineFloorLmt);
        }
        if (value.termCtsOfflineFloorLmt == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.termCtsOfflineFloorLmt);
        }
        if (value.ctsTransLimit == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.ctsTransLimit);
        }
        if (value.ctsCvmLimit == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.ctsCvmLimit);
        }
        if (value.ctsStatusCheck == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.ctsStatusCheck);
        }
        if (value.ttq == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.ttq);
        }
        if (value.paramType == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.paramType);
        }
        if (value.kernelType == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.kernelType);
        }
        if (value.zeroCheck == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.zeroCheck);
        }
        // This is the WHERE parameter. Unlike the insert, no nullif applies here, so an entity
        // with id 0 only matches a row whose id is 0.
        stmt.bindLong(33, value.id);
      }
    };
  }

  // Runs all given inserts in one transaction so the batch is all-or-nothing. For example, with
  // insert(a, b, c), if b hits a constraint the OR ABORT raises an exception and a is rolled back
  // too. With no arguments, no statement executes and an empty transaction commits.
  @Override
  public void insert(final EmvDetail... emvDetails) {
    // Room rejects this blocking call when it is made from inside a suspending transaction, before
    // any transaction is opened here.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // The adapter executes its INSERT once per element, in argument order, all inside the
      // transaction opened above.
      this.__insertionAdapterOfEmvDetail.insert(emvDetails);
      // Reached only if every insert returned normally. Any exception skips this, so the
      // endTransaction below rolls the work back instead of committing it.
      this.db.setTransactionSuccessful();
    } finally {
      // The transaction is ended in finally so it is never left open. It commits only when marked
      // successful above.
      this.db.endTransaction();
    }
  }

  // Updates the single row whose id equals emvDetail.id, inside its own transaction, using the
  // same assert, begin, mark and end sequence as insert.
  @Override
  public void update(final EmvDetail emvDetail) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handle returns the number of rows changed, but the count is dropped here. A caller cannot
      // tell whether a row with that id existed.
      this.__updateAdapterOfEmvDetail.handle(emvDetail);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  // Returns observable data over the whole table. The query is not run here; it runs when the
  // LiveData is active, and again each time the invalidation tracker reports a change to
  // emv_detail, such as after insert or update commits.
  @Override
  public LiveData<List<EmvDetail>> getAll() {
    // The select lists the 32 columns explicitly, in the order that the fixed cursor indexes below
    // rely on: id is column 0 and zeroCheck is column 31.
    final String _sql = "select `emv_detail`.`id` AS `id`, `emv_detail`.`aid` AS `aid`, `emv_detail`.`cardBrand` AS `cardBrand`, `emv_detail`.`selFlag` AS `selFlag`, `emv_detail`.`tacDefault` AS `tacDefault`, `emv_detail`.`tacDenial` AS `tacDenial`, `emv_detail`.`tacOnline` AS `tacOnline`, `emv_detail`.`dDol` AS `dDol`, `emv_detail`.`threshold` AS `threshold`, `emv_detail`.`maxTargetPercent` AS `maxTargetPercent`, `emv_detail`.`targetPercent` AS `targetPercent`, `emv_detail`.`floorLimit` AS `floorLimit`, `emv_detail`.`applicationVersion` AS `applicationVersion`, `emv_detail`.`merchantCateCode` AS `merchantCateCode`, `emv_detail`.`merchantId` AS `merchantId`, `emv_detail`.`merchantName` AS `merchantName`, `emv_detail`.`termId` AS `termId`, `emv_detail`.`riskManageData` AS `riskManageData`, `emv_detail`.`referCurrCode` AS `referCurrCode`, `emv_detail`.`referCurrCon` AS `referCurrCon`, `emv_detail`.`referCurrExp` AS `referCurrExp`, `emv_detail`.`tDol` AS `tDol`, `emv_detail`.`acquirerId` AS `acquirerId`, `emv_detail`.`termOfflineFloorLmt` AS `termOfflineFloorLmt`, `emv_detail`.`termCtsOfflineFloorLmt` AS `termCtsOfflineFloorLmt`, `emv_detail`.`ctsTransLimit` AS `ctsTransLimit`, `emv_detail`.`ctsCvmLimit` AS `ctsCvmLimit`, `emv_detail`.`ctsStatusCheck` AS `ctsStatusCheck`, `emv_detail`.`ttq` AS `ttq`, `emv_detail`.`paramType` AS `paramType`, `emv_detail`.`kernelType` AS `kernelType`, `emv_detail`.`zeroCheck` AS `zeroCheck` from emv_detail";
    // The query takes 0 bind arguments. This single statement object is reused by every rerun of
    // the callable below and is only released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the tracker which changes trigger a rerun. The false flag means
    // the callable is not wrapped in a transaction when it runs.
    return db.getInvalidationTracker().createLiveData(new String[]{"emv_detail"}, false, new Callable<List<EmvDetail>>() {
      @Override
      public List<EmvDetail> call() throws Exception {
        // Each run opens a new cursor over the shared statement, with no cancellation signal, and
        // the cursor is closed in the finally block below.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The indexes are hard-coded, not looked up by name, so they are correct only while the
          // select keeps its column order. Reordering or inserting a column in the SQL requires
          // renumbering these.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfAid = 1;
          final int _cursorIndexOfCardBrand = 2;
          final int _cursorIndexOfSelFlag = 3;
          final int _cursorIndexOfTacDefault = 4;
          final int _cursorIndexOfTacDenial = 5;
          final int _cursorIndexOfTacOnline = 6;
          final int _cursorIndexOfDDol = 7;
          final int _cursorIndexOfThreshold = 8;
          final int _cursorIndexOfMaxTargetPercent = 9;
          final int _cursorIndexOfTargetPercent = 10;
          final int _cursorIndexOfFloorLimit = 11;
          final int _cursorIndexOfApplicationVersion = 12;
          final int _cursorIndexOfMerchantCateCode = 13;
          final int _cursorIndexOfMerchantId = 14;
          final int _cursorIndexOfMerchantName = 15;
          final int _cursorIndexOfTermId = 16;
          final int _cursorIndexOfRiskManageData = 17;
          final int _cursorIndexOfReferCurrCode = 18;
          final int _cursorIndexOfReferCurrCon = 19;
          final int _cursorIndexOfReferCurrExp = 20;
          final int _cursorIndexOfTDol = 21;
          final int _cursorIndexOfAcquirerId = 22;
          final int _cursorIndexOfTermOfflineFloorLmt = 23;
          final int _cursorIndexOfTermCtsOfflineFloorLmt = 24;
          final int _cursorIndexOfCtsTransLimit = 25;
          final int _cursorIndexOfCtsCvmLimit = 26;
          final int _cursorIndexOfCtsStatusCheck = 27;
          final int _cursorIndexOfTtq = 28;
          final int _cursorIndexOfParamType = 29;
          final int _cursorIndexOfKernelType = 30;
          final int _cursorIndexOfZeroCheck = 31;
          // The list is sized from the row count up front. An empty table yields an empty list,
          // never null, so observers always receive a list.
          final List<EmvDetail> _result = new ArrayList<EmvDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EmvDetail _item;
            final int _tmpId;
            // The id column is read as an int, although the adapters bind it as a long.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAid;
            // Each text column is checked for SQL NULL first, so a NULL cell becomes a Java null
            // rather than being passed to getString.
            if (_cursor.isNull(_cursorIndexOfAid)) {
              _tmpAid = null;
            } else {
              _tmpAid = _cursor.getString(_cursorIndexOfAid);
            }
            final String _tmpCardBrand;
            if (_cursor.isNull(_cursorIndexOfCardBrand)) {
              _tmpCardBrand = null;
            } else {
              _tmpCardBrand = _cursor.getString(_cursorIndexOfCardBrand);
            }
            final String _tmpSelFlag;
            if (_cursor.isNull(_cursorIndexOfSelFlag)) {
              _tmpSelFlag = null;
            } else {
              _tmpSelFlag = _cursor.getString(_cursorIndexOfSelFlag);
            }
            final String _tmpTacDefault;
            if (_cursor.isNull(_cursorIndexOfTacDefault)) {
              _tmpTacDefault = null;
            } else {
              _tmpTacDefault = _cursor.getString(_cursorIndexOfTacDefault);
            }
            final String _tmpTacDenial;
            if (_cursor.isNull(_cursorIndexOfTacDenial)) {
              _tmpTacDenial = null;
            } else {
              _tmpTacDenial = _cursor.getString(_cursorIndexOfTacDenial);
            }
            final String _tmpTacOnline;
            if (_cursor.isNull(_cursorIndexOfTacOnline)) {
              _tmpTacOnline = null;
            } else {
              _tmpTacOnline = _cursor.getString(_cursorIndexOfTacOnline);
            }
            final String _tmpDDol;
            if (_cursor.isNull(_cursorIndexOfDDol)) {
              _tmpDDol = null;
            } else {
              _tmpDDol = _cursor.getString(_cursorIndexOfDDol);
            }
            final String _tmpThreshold;
            if (_cursor.isNull(_cursorIndexOfThreshold)) {
              _tmpThreshold = null;
            } else {
              _tmpThreshold = _cursor.getString(_cursorIndexOfThreshold);
            }
            final String _tmpMaxTargetPercent;
            if (_cursor.isNull(_cursorIndexOfMaxTargetPercent)) {
              _tmpMaxTargetPercent = null;
            } else {
              _tmpMaxTargetPercent = _cursor.getString(_cursorIndexOfMaxTargetPercent);
            }
            final String _tmpTargetPercent;
            if (_cursor.isNull(_cursorIndexOfTargetPercent)) {
              _tmpTargetPercent = null;
            } else {
              _tmpTargetPercent = _cursor.getString(_cursorIndexOfTargetPercent);
            }
            final String _tmpFloorLimit;
            if (_cursor.isNull(_cursorIndexOfFloorLimit)) {
              _tmpFloorLimit = null;
            } else {
              _tmpFloorLimit = _cursor.getString(_cursorIndexOfFloorLimit);
            }
            final String _tmpApplicationVersion;
            if (_cursor.isNull(_cursorIndexOfApplicationVersion)) {
              _tmpApplicationVersion = null;
            } else {
              _tmpApplicationVersion = _cursor.getString(_cursorIndexOfApplicationVersion);
            }
            final String _tmpMerchantCateCode;
            if (_cursor.isNull(_cursorIndexOfMerchantCateCode)) {
              _tmpMerchantCateCode = null;
            } else {
              _tmpMerchantCateCode = _cursor.getString(_cursorIndexOfMerchantCateCode);
            }
            final String _tmpMerchantId;
            if (_cursor.isNull(_cursorIndexOfMerchantId)) {
              _tmpMerchantId = null;
            } else {
              _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
            }
            final String _tmpMerchantName;
            if (_cursor.isNull(_cursorIndexOfMerchantName)) {
              _tmpMerchantName = null;
            } else {
              _tmpMerchantName = _cursor.getString(_cursorIndexOfMerchantName);
            }
            final String _tmpTermId;
            if (_cursor.isNull(_cursorIndexOfTermId)) {
              _tmpTermId = null;
            } else {
              _tmpTermId = _cursor.getString(_cursorIndexOfTermId);
            }
            final String _tmpRiskManageData;
            if (_cursor.isNull(_cursorIndexOfRiskManageData)) {
              _tmpRiskManageData = null;
            } else {
              _tmpRiskManageData = _cursor.getString(_cursorIndexOfRiskManageData);
            }
            final String _tmpReferCurrCode;
            if (_cursor.isNull(_cursorIndexOfReferCurrCode)) {
              _tmpReferCurrCode = null;
            } else {
              _tmpReferCurrCode = _cursor.getString(_cursorIndexOfReferCurrCode);
            }
            final String _tmpReferCurrCon;
            if (_cursor.isNull(_cursorIndexOfReferCurrCon)) {
              _tmpReferCurrCon = null;
            } else {
              _tmpReferCurrCon = _cursor.getString(_cursorIndexOfReferCurrCon);
            }
            final String _tmpReferCurrExp;
            if (_cursor.isNull(_cursorIndexOfReferCurrExp)) {
              _tmpReferCurrExp = null;
            } else {
              _tmpReferCurrExp = _cursor.getString(_cursorIndexOfReferCurrExp);
            }
            final String _tmpTDol;
            if (_cursor.isNull(_cursorIndexOfTDol)) {
              _tmpTDol = null;
            } else {
              _tmpTDol = _cursor.getString(_cursorIndexOfTDol);
            }
            final String _tmpAcquirerId;
            if (_cursor.isNull(_cursorIndexOfAcquirerId)) {
              _tmpAcquirerId = null;
            } else {
              _tmpAcquirerId = _cursor.getString(_cursorIndexOfAcquirerId);
            }
            final String _tmpTermOfflineFloorLmt;
            if (_cursor.isNull(_cursorIndexOfTermOfflineFloorLmt)) {
              _tmpTermOfflineFloorLmt = null;
            } else {
              _tmpTermOfflineFloorLmt = _cursor.getString(_cursorIndexOfTermOfflineFloorLmt);
            }
            final String _tmpTermCtsOfflineFloorLmt;
            if (_cursor.isNull(_cursorIndexOfTermCtsOfflineFloorLmt)) {
              _tmpTermCtsOfflineFloorLmt = null;
            } else {
              _tmpTermCtsOfflineFloorLmt = _cursor.getString(_cursorIndexOfTermCtsOfflineFloorLmt);
            }
            final String _tmpCtsTransLimit;
            if (_cursor.isNull(_cursorIndexOfCtsTransLimit)) {
              _tmpCtsTransLimit = null;
            } else {
              _tmpCtsTransLimit = _cursor.getString(_cursorIndexOfCtsTransLimit);
            }
            final String _tmpCtsCvmLimit;
            if (_cursor.isNull(_cursorIndexOfCtsCvmLimit)) {
              _tmpCtsCvmLimit = null;
            } else {
              _tmpCtsCvmLimit = _cursor.getString(_cursorIndexOfCtsCvmLimit);
            }
            final String _tmpCtsStatusCheck;
            if (_cursor.isNull(_cursorIndexOfCtsStatusCheck)) {
              _tmpCtsStatusCheck = null;
            } else {
              _tmpCtsStatusCheck = _cursor.getString(_cursorIndexOfCtsStatusCheck);
            }
            final String _tmpTtq;
            if (_cursor.isNull(_cursorIndexOfTtq)) {
              _tmpTtq = null;
            } else {
              _tmpTtq = _cursor.getString(_cursorIndexOfTtq);
            }
            // The constructor receives 29 values, from id through ttq, in column order. paramType,
            // kernelType and zeroCheck are not constructor arguments and are assigned to the new
            // object's fields just below.
            _item = new EmvDetail(_tmpId,_tmpAid,_tmpCardBrand,_tmpSelFlag,_tmpTacDefault,_tmpTacDenial,_tmpTacOnline,_tmpDDol,_tmpThreshold,_tmpMaxTargetPercent,_tmpTargetPercent,_tmpFloorLimit,_tmpApplicationVersion,_tmpMerchantCateCode,_tmpMerchantId,_tmpMerchantName,_tmpTermId,_tmpRiskManageData,_tmpReferCurrCode,_tmpReferCurrCon,_tmpReferCurrExp,_tmpTDol,_tmpAcquirerId,_tmpTermOfflineFloorLmt,_tmpTermCtsOfflineFloorLmt,_tmpCtsTransLimit,_tmpCtsCvmLimit,_tmpCtsStatusCheck,_tmpTtq);
            // The three trailing columns, at indexes 29 to 31, are copied into public fields after
            // construction, using the same NULL check as the constructor arguments.
            if (_cursor.isNull(_cursorIndexOfParamType)) {
              _item.paramType = null;
            } else {
              _item.paramType = _cursor.getString(_cursorIndexOfParamType);
            }
            if (_cursor.isNull(_cursorIndexOfKernelType)) {
              _item.kernelType = null;
            } else {
              _item.kernelType = _cursor.getString(_cursorIndexOfKernelType);
            }
            if (_cursor.isNull(_cursorIndexOfZeroCheck)) {
              _item.zeroCheck = null;
            } else {
              _item.zeroCheck = _cursor.getString(_cursorIndexOfZeroCheck);
            }
            // Rows are appended in the order the cursor returns them. The select has no ORDER BY,
            // so that order is whatever the database yields.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws. The exception still propagates
          // out of call.
          _cursor.close();
        }
      }

      // The statement is shared across every rerun of this callable, so it is released only when
      // the callable itself is garbage collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Wraps the same full-table read in a Maybe. Nothing runs at call time; the query runs on each
  // subscription, on the subscriber's thread. The callable never returns null, so the Maybe emits
  // a list, possibly empty, rather than completing without a value. Query errors go to onError.
  @Override
  public Maybe<List<EmvDetail>> getAllData() {
    // This SQL is identical to the getAll query. Both copies, and both sets of cursor indexes,
    // must change together if the columns change.
    final String _sql = "select `emv_detail`.`id` AS `id`, `emv_detail`.`aid` AS `aid`, `emv_detail`.`cardBrand` AS `cardBrand`, `emv_detail`.`selFlag` AS `selFlag`, `emv_detail`.`tacDefault` AS `tacDefault`, `emv_detail`.`tacDenial` AS `tacDenial`, `emv_detail`.`tacOnline` AS `tacOnline`, `emv_detail`.`dDol` AS `dDol`, `emv_detail`.`threshold` AS `threshold`, `emv_detail`.`maxTargetPercent` AS `maxTargetPercent`, `emv_detail`.`targetPercent` AS `targetPercent`, `emv_detail`.`floorLimit` AS `floorLimit`, `emv_detail`.`applicationVersion` AS `applicationVersion`, `emv_detail`.`merchantCateCode` AS `merchantCateCode`, `emv_detail`.`merchantId` AS `merchantId`, `emv_detail`.`merchantName` AS `merchantName`, `emv_detail`.`termId` AS `termId`, `emv_detail`.`riskManageData` AS `riskManageData`, `emv_detail`.`referCurrCode` AS `referCurrCode`, `emv_detail`.`referCurrCon` AS `referCurrCon`, `emv_detail`.`referCurrExp` AS `referCurrExp`, `emv_detail`.`tDol` AS `tDol`, `emv_detail`.`acquirerId` AS `acquirerId`, `emv_detail`.`termOfflineFloorLmt` AS `termOfflineFloorLmt`, `emv_detail`.`termCtsOfflineFloorLmt` AS `termCtsOfflineFloorLmt`, `emv_detail`.`ctsTransLimit` AS `ctsTransLimit`, `emv_detail`.`ctsCvmLimit` AS `ctsCvmLimit`, `emv_detail`.`ctsStatusCheck` AS `ctsStatusCheck`, `emv_detail`.`ttq` AS `ttq`, `emv_detail`.`paramType` AS `paramType`, `emv_detail`.`kernelType` AS `kernelType`, `emv_detail`.`zeroCheck` AS `zeroCheck` from emv_detail";
    // One statement is acquired per getAllData call and shared by every subscription to the
    // returned Maybe until the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<EmvDetail>>() {
      @Override
      public List<EmvDetail> call() throws Exception {
        // The cursor opens only when a subscriber triggers the callable, and each subscription
        // gets its own cursor over the shared statement.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The indexes use the same fixed positions as in getAll, from id at 0 to zeroCheck at
          // 31, and depend on the select above keeping that order.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfAid = 1;
          final int _cursorIndexOfCardBrand = 2;
          final int _cursorIndexOfSelFlag = 3;
          final int _cursorIndexOfTacDefault = 4;
          final int _cursorIndexOfTacDenial = 5;
          final int _cursorIndexOfTacOnline = 6;
          final int _cursorIndexOfDDol = 7;
          final int _cursorIndexOfThreshold = 8;
          final int _cursorIndexOfMaxTargetPercent = 9;
          final int _cursorIndexOfTargetPercent = 10;
          final int _cursorIndexOfFloorLimit = 11;
          final int _cursorIndexOfApplicationVersion = 12;
          final int _cursorIndexOfMerchantCateCode = 13;
          final int _cursorIndexOfMerchantId = 14;
          final int _cursorIndexOfMerchantName = 15;
          final int _cursorIndexOfTermId = 16;
          final int _cursorIndexOfRiskManageData = 17;
          final int _cursorIndexOfReferCurrCode = 18;
          final int _cursorIndexOfReferCurrCon = 19;
          final int _cursorIndexOfReferCurrExp = 20;
          final int _cursorIndexOfTDol = 21;
          final int _cursorIndexOfAcquirerId = 22;
          final int _cursorIndexOfTermOfflineFloorLmt = 23;
          final int _cursorIndexOfTermCtsOfflineFloorLmt = 24;
          final int _cursorIndexOfCtsTransLimit = 25;
          final int _cursorIndexOfCtsCvmLimit = 26;
          final int _cursorIndexOfCtsStatusCheck = 27;
          final int _cursorIndexOfTtq = 28;
          final int _cursorIndexOfParamType = 29;
          final int _cursorIndexOfKernelType = 30;
          final int _cursorIndexOfZeroCheck = 31;
          // Preallocated from the row count. Zero rows give an empty list, which the Maybe emits
          // as a success value.
          final List<EmvDetail> _result = new ArrayList<EmvDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EmvDetail _item;
            final int _tmpId;
            // The id is read as an int here as well, matching the first argument of the EmvDetail
            // constructor.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAid;
            if (_cursor.isNull(_cursorIndexOfAid)) {
              _tmpAid = null;
            } else {
              _tmpAid = _cursor.getString(_cursorIndexOfAid);
            }
            final String _tmpCardBrand;
            if (_cursor.isNull(_cursorIndexOfCardBrand)) {
              _tmpCardBrand = null;
            } else {
              _tmpCardBrand = _cursor.getString(_cursorIndexOfCardBrand);
            }
            final String _tmpSelFlag;
            if (_cursor.isNull(_cursorIndexOfSelFlag)) {
              _tmpSelFlag = null;
            } else {
              _tmpSelFlag = _cursor.getString(_cursorIndexOfSelFlag);
            }
            final String _tmpTacDefault;
            if (_cursor.isNull(_cursorIndexOfTacDefault)) {
              _tmpTacDefault = null;
            } else {
              _tmpTacDefault = _cursor.getString(_cursorIndexOfTacDefault);
            }
            final String _tmpTacDenial;
            if (_cursor.isNull(_cursorIndexOfTacDenial)) {
              _tmpTacDenial = null;
            } else {
              _tmpTacDenial = _cursor.getString(_cursorIndexOfTacDenial);
            }
            final String _tmpTacOnline;
            if (_cursor.isNull(_cursorIndexOfTacOnline)) {
              _tmpTacOnline = null;
            } else {
              _tmpTacOnline = _cursor.getString(_cursorIndexOfTacOnline);
            }
            final String _tmpDDol;
            if (_cursor.isNull(_cursorIndexOfDDol)) {
              _tmpDDol = null;
            } else {
              _tmpDDol = _cursor.getString(_cursorIndexOfDDol);
            }
            final String _tmpThreshold;
            if (_cursor.isNull(_cursorIndexOfThreshold)) {
              _tmpThreshold = null;
            } else {
              _tmpThreshold = _cursor.getString(_cursorIndexOfThreshold);
            }
            final String _tmpMaxTargetPercent;
            if (_cursor.isNull(_cursorIndexOfMaxTargetPercent)) {
              _tmpMaxTargetPercent = null;
            } else {
              _tmpMaxTargetPercent = _cursor.getString(_cursorIndexOfMaxTargetPercent);
            }
            final String _tmpTargetPercent;
            if (_cursor.isNull(_cursorIndexOfTargetPercent)) {
              _tmpTargetPercent = null;
            } else {
              _tmpTargetPercent = _cursor.getString(_cursorIndexOfTargetPercent);
            }
            final String _tmpFloorLimit;
            if (_cursor.isNull(_cursorIndexOfFloorLimit)) {
              _tmpFloorLimit = null;
            } else {
              _tmpFloorLimit = _cursor.getString(_cursorIndexOfFloorLimit);
            }
            final String _tmpApplicationVersion;
            if (_cursor.isNull(_cursorIndexOfApplicationVersion)) {
              _tmpApplicationVersion = null;
            } else {
              _tmpApplicationVersion = _cursor.getString(_cursorIndexOfApplicationVersion);
            }
            final String _tmpMerchantCateCode;
            if (_cursor.isNull(_cursorIndexOfMerchantCateCode)) {
              _tmpMerchantCateCode = null;
            } else {
              _tmpMerchantCateCode = _cursor.getString(_cursorIndexOfMerchantCateCode);
            }
            final String _tmpMerchantId;
            if (_cursor.isNull(_cursorIndexOfMerchantId)) {
              _tmpMerchantId = null;
            } else {
              _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
            }
            final String _tmpMerchantName;
            if (_cursor.isNull(_cursorIndexOfMerchantName)) {
              _tmpMerchantName = null;
            } else {
              _tmpMerchantName = _cursor.getString(_cursorIndexOfMerchantName);
            }
            final String _tmpTermId;
            if (_cursor.isNull(_cursorIndexOfTermId)) {
              _tmpTermId = null;
            } else {
              _tmpTermId = _cursor.getString(_cursorIndexOfTermId);
            }
            final String _tmpRiskManageData;
            if (_cursor.isNull(_cursorIndexOfRiskManageData)) {
              _tmpRiskManageData = null;
            } else {
              _tmpRiskManageData = _cursor.getString(_cursorIndexOfRiskManageData);
            }
            final String _tmpReferCurrCode;
            if (_cursor.isNull(_cursorIndexOfReferCurrCode)) {
              _tmpReferCurrCode = null;
            } else {
              _tmpReferCurrCode = _cursor.getString(_cursorIndexOfReferCurrCode);
            }
            final String _tmpReferCurrCon;
            if (_cursor.isNull(_cursorIndexOfReferCurrCon)) {
              _tmpReferCurrCon = null;
            } else {
              _tmpReferCurrCon = _cursor.getString(_cursorIndexOfReferCurrCon);
            }
            final String _tmpReferCurrExp;
            if (_cursor.isNull(_cursorIndexOfReferCurrExp)) {
              _tmpReferCurrExp = null;
            } else {
              _tmpReferCurrExp = _cursor.getString(_cursorIndexOfReferCurrExp);
            }
            final String _tmpTDol;
            if (_cursor.isNull(_cursorIndexOfTDol)) {
              _tmpTDol = null;
            } else {
              _tmpTDol = _cursor.getString(_cursorIndexOfTDol);
            }
            final String _tmpAcquirerId;
            if (_cursor.isNull(_cursorIndexOfAcquirerId)) {
              _tmpAcquirerId = null;
            } else {
              _tmpAcquirerId = _cursor.getString(_cursorIndexOfAcquirerId);
            }
            final String _tmpTermOfflineFloorLmt;
            if (_cursor.isNull(_cursorIndexOfTermOfflineFloorLmt)) {
              _tmpTermOfflineFloorLmt = null;
            } else {
              _tmpTermOfflineFloorLmt = _cursor.getString(_cursorIndexOfTermOfflineFloorLmt);
            }
            final String _tmpTermCtsOfflineFloorLmt;
            if (_cursor.isNull(_cursorIndexOfTermCtsOfflineFloorLmt)) {
              _tmpTermCtsOfflineFloorLmt = null;
            } else {
              _tmpTermCtsOfflineFloorLmt = _cursor.getString(_cursorIndexOfTermCtsOfflineFloorLmt);
            }
            final String _tmpCtsTransLimit;
            if (_cursor.isNull(_cursorIndexOfCtsTransLimit)) {
              _tmpCtsTransLimit = null;
            } else {
              _tmpCtsTransLimit = _cursor.getString(_cursorIndexOfCtsTransLimit);
            }
            final String _tmpCtsCvmLimit;
            if (_cursor.isNull(_cursorIndexOfCtsCvmLimit)) {
              _tmpCtsCvmLimit = null;
            } else {
              _tmpCtsCvmLimit = _cursor.getString(_cursorIndexOfCtsCvmLimit);
            }
            final String _tmpCtsStatusCheck;
            if (_cursor.isNull(_cursorIndexOfCtsStatusCheck)) {
              _tmpCtsStatusCheck = null;
            } else {
              _tmpCtsStatusCheck = _cursor.getString(_cursorIndexOfCtsStatusCheck);
            }
            final String _tmpTtq;
            if (_cursor.isNull(_cursorIndexOfTtq)) {
              _tmpTtq = null;
            } else {
              _tmpTtq = _cursor.getString(_cursorIndexOfTtq);
            }
            // The constructor takes the first 29 columns. The last three are set as fields
            // afterwards, exactly as in getAll.
            _item = new EmvDetail(_tmpId,_tmpAid,_tmpCardBrand,_tmpSelFlag,_tmpTacDefault,_tmpTacDenial,_tmpTacOnline,_tmpDDol,_tmpThreshold,_tmpMaxTargetPercent,_tmpTargetPercent,_tmpFloorLimit,_tmpApplicationVersion,_tmpMerchantCateCode,_tmpMerchantId,_tmpMerchantName,_tmpTermId,_tmpRiskManageData,_tmpReferCurrCode,_tmpReferCurrCon,_tmpReferCurrExp,_tmpTDol,_tmpAcquirerId,_tmpTermOfflineFloorLmt,_tmpTermCtsOfflineFloorLmt,_tmpCtsTransLimit,_tmpCtsCvmLimit,_tmpCtsStatusCheck,_tmpTtq);
            // A NULL in paramType, kernelType or zeroCheck leaves the matching field null on the
            // returned object.
            if (_cursor.isNull(_cursorIndexOfParamType)) {
              _item.paramType = null;
            } else {
              _item.paramType = _cursor.getString(_cursorIndexOfParamType);
            }
            if (_cursor.isNull(_cursorIndexOfKernelType)) {
              _item.kernelType = null;
            } else {
              _item.kernelType = _cursor.getString(_cursorIndexOfKernelType);
            }
            if (_cursor.isNull(_cursorIndexOfZeroCheck)) {
              _item.zeroCheck = null;
            } else {
              _item.zeroCheck = _cursor.getString(_cursorIndexOfZeroCheck);
            }
            // Each mapped row is added once. Duplicate ids cannot appear unless the table itself
            // holds them.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a failed subscription does not leave it open. The
          // statement stays held for later subscriptions.
          _cursor.close();
        }
      }

      // This releases the shared statement once the callable, and with it the Maybe's source, is
      // no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps directly to an int, a long or a String, so no
  // type converter takes part in any query or binding here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
