/*
 * Builds the SQLite schema behind AppDatabase, checks an existing file against it, and supplies
 * the database's DAO objects. createOpenHelper wraps a RoomOpenHelper whose delegate creates or
 * drops the ten tables, forwards lifecycle events to the builder's callbacks, and compares each
 * table on disk with the expected columns and indices. The helper opens the file lazily, so these
 * steps run on the first connection request, not when createOpenHelper returns.
 * createInvalidationTracker names the same ten tables for change notification, clearAllTables
 * empties their rows in one transaction, and the DAO getters create their implementation objects
 * once, on first use, each bound to this database.
 */
package com.evtevik.baselib.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evtevik.baselib.db.dao.EmvDetailDao;
import com.evtevik.baselib.db.dao.EmvDetailDao_Impl;
import com.evtevik.baselib.db.dao.PayDetailDao;
import com.evtevik.baselib.db.dao.PayDetailDao_Impl;
import com.evtevik.baselib.db.dao.RidDao;
import com.evtevik.baselib.db.dao.RidDao_Impl;
import com.evtevik.baselib.db.dao.PayWaveDao;
import com.evtevik.baselib.db.dao.PayWaveDao_Impl;
import com.evtevik.baselib.db.dao.PayPassDao;
import com.evtevik.baselib.db.dao.PayPassDao_Impl;
import com.evtevik.baselib.db.dao.QuickPassDao;
import com.evtevik.baselib.db.dao.QuickPassDao_Impl;
import com.evtevik.baselib.db.dao.MPUCtlsDao;
import com.evtevik.baselib.db.dao.MPUCtlsDao_Impl;
import com.evtevik.baselib.db.dao.JSpeedyDao;
import com.evtevik.baselib.db.dao.JSpeedyDao_Impl;
import com.evtevik.baselib.db.dao.ChipAidDao;
import com.evtevik.baselib.db.dao.ChipAidDao_Impl;
import com.evtevik.baselib.db.dao.BinDao;
import com.evtevik.baselib.db.dao.BinDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AppDatabase (schema version 11): creates the ten tables the entities
 * describe, checks an opened file against them, and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Holds the emvDetailDao() result once built and stays null until the first call. volatile makes
  // a DAO written inside the synchronized block visible, fully constructed, to a thread that reads
  // the field outside the lock on the fast path.
  private volatile EmvDetailDao _emvDetailDao;

  // Set by payDetailDao() on its first call and returned unchanged afterwards; it is read without
  // a lock, hence volatile.
  private volatile PayDetailDao _payDetailDao;

  // Filled lazily by ridDao(), with the same double-checked pattern as the other DAO fields.
  private volatile RidDao _ridDao;

  // Filled lazily by payWaveDao(); null until that getter's first call.
  private volatile PayWaveDao _payWaveDao;

  // Filled lazily by payPassDao(); null until that getter's first call.
  private volatile PayPassDao _payPassDao;

  // Filled lazily by quickPassDao(); null until that getter's first call.
  private volatile QuickPassDao _quickPassDao;

  // Filled lazily by mpuCtlsDao(); null until that getter's first call.
  private volatile MPUCtlsDao _mpuCtlsDao;

  // Filled lazily by jSpeedyDao(); null until that getter's first call.
  private volatile JSpeedyDao _jSpeedyDao;

  // Filled lazily by chipAidDao(); null until that getter's first call.
  private volatile ChipAidDao _chipAidDao;

  // Filled lazily by binDao(); null until that getter's first call.
  private volatile BinDao _binDao;

  // Creates the open helper Room uses for its connections to the file. The callback built here
  // decides what happens on first creation, on a version change and on each open; the returned
  // helper does not touch the file until a database is requested from it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 11 is compared with the version stored in the file: a different stored
    // version makes RoomOpenHelper run the builder's migrations, or, if the builder allows it, the
    // destructive path through dropAllTables and createAllTables, after which onValidateSchema
    // must pass. The two hash strings passed after the delegate are compared with the one stored
    // in room_master_table on open, so they must stay equal to the value written in
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      // Runs on a new, empty file and after a destructive drop. IF NOT EXISTS keeps a table that
      // is already present without altering it, so its shape is left for onValidateSchema to
      // judge. Each of the ten tables has an AUTOINCREMENT integer key, so SQLite tracks the
      // highest id ever used in sqlite_sequence and does not hand out the ids of deleted rows
      // again.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // emv_detail holds 32 columns, all TEXT apart from the key, and no column but id is NOT
        // NULL, so a row can be inserted with any subset of values. Names and types here must
        // match the map built for emv_detail in onValidateSchema, or a file reaching validation
        // fails it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `emv_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `aid` TEXT, `cardBrand` TEXT, `selFlag` TEXT, `tacDefault` TEXT, `tacDenial` TEXT, `tacOnline` TEXT, `dDol` TEXT, `threshold` TEXT, `maxTargetPercent` TEXT, `targetPercent` TEXT, `floorLimit` TEXT, `applicationVersion` TEXT, `merchantCateCode` TEXT, `merchantId` TEXT, `merchantName` TEXT, `termId` TEXT, `riskManageData` TEXT, `referCurrCode` TEXT, `referCurrCon` TEXT, `referCurrExp` TEXT, `tDol` TEXT, `acquirerId` TEXT, `termOfflineFloorLmt` TEXT, `termCtsOfflineFloorLmt` TEXT, `ctsTransLimit` TEXT, `ctsCvmLimit` TEXT, `ctsStatusCheck` TEXT, `ttq` TEXT, `paramType` TEXT, `kernelType` TEXT, `zeroCheck` TEXT)");
        // paydetail is the widest table, with 115 columns. Its key PID is declared without NOT
        // NULL, unlike the id keys of the other tables; for an INTEGER PRIMARY KEY, SQLite assigns
        // the next id when the inserted PID is null. INTEGER NOT NULL columns such as amount,
        // cardType and the is* flags reject null, while TerminalDate and originalAmount accept it.
        // The BLOB columns sendBag, receiverBag, emvData and printDataFromServer store raw bytes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `paydetail` (`PID` INTEGER PRIMARY KEY AUTOINCREMENT, `sendBag` BLOB, `receiverBag` BLOB, `AID` TEXT, `arqC` TEXT, `appLabel` TEXT, `appName` TEXT, `TVR` TEXT, `TSI` TEXT, `ATC` TEXT, `TC` TEXT, `CID` TEXT, `scriptResult` TEXT, `issuerVerifyData` TEXT, `script1Length` INTEGER NOT NULL, `script2Length` INTEGER NOT NULL, `script1Content` TEXT, `script2Content` TEXT, `confirmBag` TEXT, `reversalBag` TEXT, `scriptUploadStatus` INTEGER NOT NULL, `ic55` TEXT, `emvData` BLOB, `ARPCStatus` TEXT, `merchantName` TEXT, `merchantNo` TEXT, `terminalNo` TEXT, `acquiringBankCode` TEXT, `acquiringBankSpotCode` TEXT, `issuingBankCode` TEXT, `issuingBankAppData` TEXT, `CardNo` TEXT, `otherCardNo` TEXT, `cardType` INTEGER NOT NULL, `EXPDate` TEXT, `isForeignCard` INTEGER NOT NULL, `cardHolderName` TEXT, `cardSerialNo` TEXT, `processCode` TEXT, `amount` INTEGER NOT NULL, `additionalAmount` INTEGER NOT NULL, `PINCipher` TEXT, `operatorNo` TEXT, `transType` TEXT, `msgType` TEXT, `TerminalDate` INTEGER, `netManageCode` TEXT, `currencyCode` TEXT, `currency` TEXT, `cardOrgCode` TEXT, `reference` TEXT, `eSignHexData` TEXT, `transPlatform` INTEGER NOT NULL, `transactionType` INTEGER NOT NULL, `qrCodeScanModel` INTEGER NOT NULL, `qrTransStatus` INTEGER NOT NULL, `payQRCode` TEXT, `qrTransId` TEXT, `batchNo` TEXT, `voucherNo` TEXT, `authNo` TEXT, `referNo` TEXT, `TradeDate` TEXT, `TradeTime` TEXT, `payType` TEXT, `accountType` TEXT, `settleList` TEXT, `settleData` TEXT, `settleDate` TEXT, `tradeAnswerCode` TEXT, `tradeResultDes` TEXT, `reversalReason` TEXT, `reversalAuthorize` TEXT, `originalPOSNum` TEXT, `originalAuthNo` TEXT, `originalReferNo` TEXT, `originalBathNo` TEXT, `originalTransDate` TEXT, `originalAmount` INTEGER, `originalThirdTransNum` TEXT, `isNeedReversal` INTEGER NOT NULL, `isReversal` INTEGER NOT NULL, `isOffLine` INTEGER NOT NULL, `isICCardTrans` INTEGER NOT NULL, `isCanceled` INTEGER NOT NULL, `isReturnGood` INTEGER NOT NULL, `isAdjust` INTEGER NOT NULL, `isUploaded` INTEGER NOT NULL, `isPrinted` INTEGER NOT NULL, `eSignIsUploaded` INTEGER NOT NULL, `isFreePWD` INTEGER NOT NULL, `isFreeSign` INTEGER NOT NULL, `isSettle` INTEGER NOT NULL, `tempKSN` TEXT, `tempMerchantNo` TEXT, `tempMerchantName` TEXT, `tempTerminalNo` TEXT, `transNum` INTEGER NOT NULL, `customOrderNo` TEXT, `approvalCode` TEXT, `isSettlementEnabled` INTEGER NOT NULL, `transCVM` TEXT, `correctAnswerCode` TEXT, `printDataFromServer` BLOB, `tradeDateAndTime` TEXT, `tradeDateTime` TEXT, `hostName` TEXT, `transDate` TEXT, `transTime` TEXT, `invoiceNo` TEXT, `transId` TEXT, `qrReferNo` TEXT, `customerMobile` TEXT, `settleDataObj` TEXT, `cardInfo` TEXT)");
        // rid_table has nine columns, all TEXT apart from the key, and no index; nothing in the
        // schema stops two rows from carrying the same rid and indx pair.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rid_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rid` TEXT, `indx` TEXT, `hashInd` TEXT, `arithInd` TEXT, `modul` TEXT, `exponent` TEXT, `expDate` TEXT, `checkSum` TEXT)");
        // pay_wave, pay_pass, quick_pass, mpu_ctls and j_speedy share one 24-column layout, with
        // aidEnable, partialAidSelection and cvmLimit as INTEGER NOT NULL and the rest TEXT. A
        // column change meant for all five has to be repeated in five CREATE statements and in
        // five validation maps.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pay_wave` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `aidEnable` INTEGER NOT NULL, `aid` TEXT, `cardLabel` TEXT, `applicationVersion` TEXT, `emvDDOL` TEXT, `emvTDOL` TEXT, `partialAidSelection` INTEGER NOT NULL, `targetPercent` TEXT, `maxTargetPercent` TEXT, `threshold` TEXT, `tacDefault` TEXT, `tacOnline` TEXT, `tacDenial` TEXT, `floorLimit` TEXT, `cvmLimit` INTEGER NOT NULL, `transLimit` TEXT, `transLimitCDV` TEXT, `terminalCapability` TEXT, `riskManageData` TEXT, `kernelType` TEXT, `ttq` TEXT, `cateCode` TEXT, `currencyCode` TEXT)");
        // Same layout as pay_wave; without an index, several rows may hold the same aid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pay_pass` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `aidEnable` INTEGER NOT NULL, `aid` TEXT, `cardLabel` TEXT, `applicationVersion` TEXT, `emvDDOL` TEXT, `emvTDOL` TEXT, `partialAidSelection` INTEGER NOT NULL, `targetPercent` TEXT, `maxTargetPercent` TEXT, `threshold` TEXT, `tacDefault` TEXT, `tacOnline` TEXT, `tacDenial` TEXT, `floorLimit` TEXT, `cvmLimit` INTEGER NOT NULL, `transLimit` TEXT, `transLimitCDV` TEXT, `terminalCapability` TEXT, `riskManageData` TEXT, `kernelType` TEXT, `ttq` TEXT, `cateCode` TEXT, `currencyCode` TEXT)");
        // Same layout again, but this is the one table of the five that gets a unique index,
        // created by the next statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quick_pass` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `aidEnable` INTEGER NOT NULL, `aid` TEXT, `cardLabel` TEXT, `applicationVersion` TEXT, `emvDDOL` TEXT, `emvTDOL` TEXT, `partialAidSelection` INTEGER NOT NULL, `targetPercent` TEXT, `maxTargetPercent` TEXT, `threshold` TEXT, `tacDefault` TEXT, `tacOnline` TEXT, `tacDenial` TEXT, `floorLimit` TEXT, `cvmLimit` INTEGER NOT NULL, `transLimit` TEXT, `transLimitCDV` TEXT, `terminalCapability` TEXT, `riskManageData` TEXT, `kernelType` TEXT, `ttq` TEXT, `cateCode` TEXT, `currencyCode` TEXT)");
        // Unique index on quick_pass.aid: a plain insert of a second row with an aid already
        // present fails with a constraint error, while INSERT OR REPLACE deletes the old row
        // instead. SQLite treats nulls as distinct in a unique index, so several rows with a null
        // aid are allowed. The index name and its uniqueness must match the Index object built for
        // quick_pass in onValidateSchema.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_quick_pass_aid` ON `quick_pass` (`aid`)");
        // mpu_ctls repeats the shared 24-column layout with no index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mpu_ctls` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `aidEnable` INTEGER NOT NULL, `aid` TEXT, `cardLabel` TEXT, `applicationVersion` TEXT, `emvDDOL` TEXT, `emvTDOL` TEXT, `partialAidSelection` INTEGER NOT NULL, `targetPercent` TEXT, `maxTargetPercent` TEXT, `threshold` TEXT, `tacDefault` TEXT, `tacOnline` TEXT, `tacDenial` TEXT, `floorLimit` TEXT, `cvmLimit` INTEGER NOT NULL, `transLimit` TEXT, `transLimitCDV` TEXT, `terminalCapability` TEXT, `riskManageData` TEXT, `kernelType` TEXT, `ttq` TEXT, `cateCode` TEXT, `currencyCode` TEXT)");
        // j_speedy repeats the shared 24-column layout with no index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `j_speedy` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `aidEnable` INTEGER NOT NULL, `aid` TEXT, `cardLabel` TEXT, `applicationVersion` TEXT, `emvDDOL` TEXT, `emvTDOL` TEXT, `partialAidSelection` INTEGER NOT NULL, `targetPercent` TEXT, `maxTargetPercent` TEXT, `threshold` TEXT, `tacDefault` TEXT, `tacOnline` TEXT, `tacDenial` TEXT, `floorLimit` TEXT, `cvmLimit` INTEGER NOT NULL, `transLimit` TEXT, `transLimitCDV` TEXT, `terminalCapability` TEXT, `riskManageData` TEXT, `kernelType` TEXT, `ttq` TEXT, `cateCode` TEXT, `currencyCode` TEXT)");
        // chip_aid has 21 columns: it adds cardScheme, lacks cardLabel, transLimitCDV, kernelType
        // and ttq, and lists terminalCapability before transLimit. Column order only affects the
        // physical layout; the schema check compares columns by name, so reordering alone does not
        // fail it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chip_aid` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cardScheme` TEXT, `aidEnable` INTEGER NOT NULL, `aid` TEXT, `applicationVersion` TEXT, `emvDDOL` TEXT, `emvTDOL` TEXT, `partialAidSelection` INTEGER NOT NULL, `targetPercent` TEXT, `maxTargetPercent` TEXT, `threshold` TEXT, `tacDefault` TEXT, `tacOnline` TEXT, `tacDenial` TEXT, `floorLimit` TEXT, `cvmLimit` INTEGER NOT NULL, `terminalCapability` TEXT, `transLimit` TEXT, `riskManageData` TEXT, `cateCode` TEXT, `currencyCode` TEXT)");
        // bin_table keeps binRangeStart and binRangeEnd as TEXT, so SQL comparisons on them are
        // text comparisons: '5' sorts after '40'. contactlessCapable and magCapable are INTEGER
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bin_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `binRangeStart` TEXT, `binRangeEnd` TEXT, `cardScheme` TEXT, `issuerName` TEXT, `countryCode` TEXT, `currencyCode` TEXT, `cardType` TEXT, `transCVM` TEXT, `contactlessCapable` INTEGER NOT NULL, `magCapable` INTEGER NOT NULL, `additionalInfo` TEXT)");
        // room_master_table holds the schema's identity hash in a single row; it is absent from
        // dropAllTables, clearAllTables and the invalidation tracker, so it survives both a drop
        // and a clear.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash stands for this schema; a file written with another schema is
        // refused on open instead of being read with the wrong columns.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ada95cc5bfadc92911206dbb8c3b9d7')");
      }

      // Called by RoomOpenHelper when a version change has no migration path and the builder
      // allows destructive migration; createAllTables runs right after, so the file ends with
      // empty tables of the current shape and the rows of the ten tables are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drop order does not matter: no table declares a foreign key, as the empty foreign-key
        // sets in onValidateSchema show, and IF EXISTS lets a file that lacks some of these tables
        // be dropped without error.
        _db.execSQL("DROP TABLE IF EXISTS `emv_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `paydetail`");
        _db.execSQL("DROP TABLE IF EXISTS `rid_table`");
        _db.execSQL("DROP TABLE IF EXISTS `pay_wave`");
        _db.execSQL("DROP TABLE IF EXISTS `pay_pass`");
        _db.execSQL("DROP TABLE IF EXISTS `quick_pass`");
        _db.execSQL("DROP TABLE IF EXISTS `mpu_ctls`");
        _db.execSQL("DROP TABLE IF EXISTS `j_speedy`");
        _db.execSQL("DROP TABLE IF EXISTS `chip_aid`");
        _db.execSQL("DROP TABLE IF EXISTS `bin_table`");
        // mCallbacks holds the callbacks added to the builder and is null when none were added.
        // They hear of the drop after the tables are gone and before createAllTables rebuilds
        // them.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once for a newly created file, after createAllTables has built the tables, so
      // callbacks here can insert rows into them.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // The builder's callbacks run here, once, when the file is first created; DatabaseModule
        // seeds the default EMV row from its callback.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished and after RoomOpenHelper
      // has checked the stored identity hash.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened connection on the RoomDatabase base class before anything else in this
        // method uses it.
        mDatabase = _db;
        // Sets up the invalidation tracker's bookkeeping on this connection; it has to happen on
        // each open because that bookkeeping lives in temporary tables tied to the connection, not
        // in the file.
        internalInitInvalidationTracker(_db);
        // The builder's onOpen callbacks receive a connection whose schema has already been
        // created or migrated and validated.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before the builder's migrations on a version change. DBUtil.dropFtsSyncTriggers
      // removes Room's FTS content-sync triggers so a migration can alter tables without them
      // firing; this schema declares no FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing runs after migration: with no FTS table and no view in the schema, there are no
      // triggers or views to recreate.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Returns invalid at the first table that differs, so one call reports one mismatch even
      // when several tables are wrong; the order below, emv_detail first and bin_table last,
      // decides which is reported. RoomOpenHelper turns an invalid result into an
      // IllegalStateException carrying the Expected and Found text, and opening the file fails.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table read from the file must match the entity's columns (name, type, NOT NULL,
        // primary key) and indices, whether it was created here or by a migration.
        final HashMap<String, TableInfo.Column> _columnsEmvDetail = new HashMap<String, TableInfo.Column>(32);
        // Column arguments are name, SQLite type, NOT NULL, position in the primary key (1 for the
        // key column, 0 otherwise), default value (null, none declared) and where the description
        // came from. id is both NOT NULL and key position 1, matching INTEGER PRIMARY KEY
        // AUTOINCREMENT NOT NULL in createAllTables.
        _columnsEmvDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("aid", new TableInfo.Column("aid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("cardBrand", new TableInfo.Column("cardBrand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("selFlag", new TableInfo.Column("selFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("tacDefault", new TableInfo.Column("tacDefault", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("tacDenial", new TableInfo.Column("tacDenial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("tacOnline", new TableInfo.Column("tacOnline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("dDol", new TableInfo.Column("dDol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("threshold", new TableInfo.Column("threshold", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("maxTargetPercent", new TableInfo.Column("maxTargetPercent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("targetPercent", new TableInfo.Column("targetPercent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("floorLimit", new TableInfo.Column("floorLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("applicationVersion", new TableInfo.Column("applicationVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("merchantCateCode", new TableInfo.Column("merchantCateCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("merchantId", new TableInfo.Column("merchantId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("merchantName", new TableInfo.Column("merchantName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("termId", new TableInfo.Column("termId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("riskManageData", new TableInfo.Column("riskManageData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("referCurrCode", new TableInfo.Column("referCurrCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("referCurrCon", new TableInfo.Column("referCurrCon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("referCurrExp", new TableInfo.Column("referCurrExp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("tDol", new TableInfo.Column("tDol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("acquirerId", new TableInfo.Column("acquirerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("termOfflineFloorLmt", new TableInfo.Column("termOfflineFloorLmt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("termCtsOfflineFloorLmt", new TableInfo.Column("termCtsOfflineFloorLmt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("ctsTransLimit", new TableInfo.Column("ctsTransLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("ctsCvmLimit", new TableInfo.Column("ctsCvmLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("ctsStatusCheck", new TableInfo.Column("ctsStatusCheck", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("ttq", new TableInfo.Column("ttq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("paramType", new TableInfo.Column("paramType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("kernelType", new TableInfo.Column("kernelType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmvDetail.put("zeroCheck", new TableInfo.Column("zeroCheck", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected; one added to the table on disk would make the read set
        // differ from this empty set and fail the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmvDetail = new HashSet<TableInfo.ForeignKey>(0);
        // No indices are expected for emv_detail; an index present in the file but absent here
        // fails the comparison, since index sets are compared whenever both sides have one.
        final HashSet<TableInfo.Index> _indicesEmvDetail = new HashSet<TableInfo.Index>(0);
        // Bundles the expected name, columns, foreign keys and indices into the description
        // compared against the file.
        final TableInfo _infoEmvDetail = new TableInfo("emv_detail", _columnsEmvDetail, _foreignKeysEmvDetail, _indicesEmvDetail);
        final TableInfo _existingEmvDetail = TableInfo.read(_db, "emv_detail");
        // equals compares table name, column map, foreign keys and indices; column order and the
        // map's iteration order play no part.
        if (! _infoEmvDetail.equals(_existingEmvDetail)) {
          // The message starts with the table name and prints both descriptions, so a difference
          // such as a column that is NOT NULL on disk but nullable here shows up in the two Column
          // entries for that name.
          return new RoomOpenHelper.ValidationResult(false, "emv_detail.\n"
                  + " Expected:\n" + _infoEmvDetail + "\n"
                  + " Found:\n" + _existingEmvDetail);
        }
        // The initial capacity 115 equals the column count but is only a sizing hint: HashMap
        // rounds it up to 128 buckets with a resize threshold of 96 at the default load factor
        // 0.75, so the map grows once while the 115 entries go in, and the result is the same
        // either way.
        final HashMap<String, TableInfo.Column> _columnsPaydetail = new HashMap<String, TableInfo.Column>(115);
        // PID is expected nullable (false) while still at key position 1, matching its CREATE line
        // that omits NOT NULL; changing either side alone makes the check fail for paydetail.
        _columnsPaydetail.put("PID", new TableInfo.Column("PID", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("sendBag", new TableInfo.Column("sendBag", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("receiverBag", new TableInfo.Column("receiverBag", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("AID", new TableInfo.Column("AID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("arqC", new TableInfo.Column("arqC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("appLabel", new TableInfo.Column("appLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("TVR", new TableInfo.Column("TVR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("TSI", new TableInfo.Column("TSI", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("ATC", new TableInfo.Column("ATC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("TC", new TableInfo.Column("TC", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("CID", new TableInfo.Column("CID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("scriptResult", new TableInfo.Column("scriptResult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("issuerVerifyData", new TableInfo.Column("issuerVerifyData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // script1Length must be NOT NULL in the file; the same holds for every column here whose
        // third argument is true.
        _columnsPaydetail.put("script1Length", new TableInfo.Column("script1Length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("script2Length", new TableInfo.Column("script2Length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("script1Content", new TableInfo.Column("script1Content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("script2Content", new TableInfo.Column("script2Content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("confirmBag", new TableInfo.Column("confirmBag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("reversalBag", new TableInfo.Column("reversalBag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("scriptUploadStatus", new TableInfo.Column("scriptUploadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("ic55", new TableInfo.Column("ic55", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("emvData", new TableInfo.Column("emvData", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("ARPCStatus", new TableInfo.Column("ARPCStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("merchantName", new TableInfo.Column("merchantName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("merchantNo", new TableInfo.Column("merchantNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("terminalNo", new TableInfo.Column("terminalNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("acquiringBankCode", new TableInfo.Column("acquiringBankCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("acquiringBankSpotCode", new TableInfo.Column("acquiringBankSpotCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("issuingBankCode", new TableInfo.Column("issuingBankCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("issuingBankAppData", new TableInfo.Column("issuingBankAppData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("CardNo", new TableInfo.Column("CardNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("otherCardNo", new TableInfo.Column("otherCardNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("cardType", new TableInfo.Column("cardType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("EXPDate", new TableInfo.Column("EXPDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("isForeignCard", new TableInfo.Column("isForeignCard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("cardHolderName", new TableInfo.Column("cardHolderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("cardSerialNo", new TableInfo.Column("cardSerialNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("processCode", new TableInfo.Column("processCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("additionalAmount", new TableInfo.Column("additionalAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("PINCipher", new TableInfo.Column("PINCipher", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("operatorNo", new TableInfo.Column("operatorNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("transType", new TableInfo.Column("transType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("msgType", new TableInfo.Column("msgType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TerminalDate is an INTEGER that may be null, unlike the NOT NULL integer columns around
        // it, so a row may leave it empty.
        _columnsPaydetail.put("TerminalDate", new TableInfo.Column("TerminalDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("netManageCode", new TableInfo.Column("netManageCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("cardOrgCode", new TableInfo.Column("cardOrgCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("reference", new TableInfo.Column("reference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("eSignHexData", new TableInfo.Column("eSignHexData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("transPlatform", new TableInfo.Column("transPlatform", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("transactionType", new TableInfo.Column("transactionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("qrCodeScanModel", new TableInfo.Column("qrCodeScanModel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("qrTransStatus", new TableInfo.Column("qrTransStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("payQRCode", new TableInfo.Column("payQRCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("qrTransId", new TableInfo.Column("qrTransId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("batchNo", new TableInfo.Column("batchNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("voucherNo", new TableInfo.Column("voucherNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("authNo", new TableInfo.Column("authNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("referNo", new TableInfo.Column("referNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("TradeDate", new TableInfo.Column("TradeDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("TradeTime", new TableInfo.Column("TradeTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("payType", new TableInfo.Column("payType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("accountType", new TableInfo.Column("accountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("settleList", new TableInfo.Column("settleList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("settleData", new TableInfo.Column("settleData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("settleDate", new TableInfo.Column("settleDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("tradeAnswerCode", new TableInfo.Column("tradeAnswerCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("tradeResultDes", new TableInfo.Column("tradeResultDes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("reversalReason", new TableInfo.Column("reversalReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("reversalAuthorize", new TableInfo.Column("reversalAuthorize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("originalPOSNum", new TableInfo.Column("originalPOSNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("originalAuthNo", new TableInfo.Column("originalAuthNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("originalReferNo", new TableInfo.Column("originalReferNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("originalBathNo", new TableInfo.Column("originalBathNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("originalTransDate", new TableInfo.Column("originalTransDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // originalAmount may be null while amount and additionalAmount may not; the difference has
        // to be kept on both the CREATE side and the check side.
        _columnsPaydetail.put("originalAmount", new TableInfo.Column("originalAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("originalThirdTransNum", new TableInfo.Column("originalThirdTransNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("isNeedReversal", new TableInfo.Column("isNeedReversal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("isReversal", new TableInfo.Column("isReversal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("isOffLine", new TableInfo.Column("isOffLine", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("isICCardTrans", new TableInfo.Column("isICCardTrans", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("isCanceled", new TableInfo.Column("isCanceled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("isReturnGood", new TableInfo.Column("isReturnGood", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("isAdjust", new TableInfo.Column("isAdjust", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("isPrinted", new TableInfo.Column("isPrinted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("eSignIsUploaded", new TableInfo.Column("eSignIsUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("isFreePWD", new TableInfo.Column("isFreePWD", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("isFreeSign", new TableInfo.Column("isFreeSign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("isSettle", new TableInfo.Column("isSettle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("tempKSN", new TableInfo.Column("tempKSN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("tempMerchantNo", new TableInfo.Column("tempMerchantNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("tempMerchantName", new TableInfo.Column("tempMerchantName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("tempTerminalNo", new TableInfo.Column("tempTerminalNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("transNum", new TableInfo.Column("transNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("customOrderNo", new TableInfo.Column("customOrderNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("approvalCode", new TableInfo.Column("approvalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("isSettlementEnabled", new TableInfo.Column("isSettlementEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("transCVM", new TableInfo.Column("transCVM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("correctAnswerCode", new TableInfo.Column("correctAnswerCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("printDataFromServer", new TableInfo.Column("printDataFromServer", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("tradeDateAndTime", new TableInfo.Column("tradeDateAndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("tradeDateTime", new TableInfo.Column("tradeDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("hostName", new TableInfo.Column("hostName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("transDate", new TableInfo.Column("transDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("transTime", new TableInfo.Column("transTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("invoiceNo", new TableInfo.Column("invoiceNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("transId", new TableInfo.Column("transId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("qrReferNo", new TableInfo.Column("qrReferNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("customerMobile", new TableInfo.Column("customerMobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("settleDataObj", new TableInfo.Column("settleDataObj", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaydetail.put("cardInfo", new TableInfo.Column("cardInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaydetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaydetail = new HashSet<TableInfo.Index>(0);
        // The paydetail description has no foreign keys and no indices, so only the 115 columns
        // decide the outcome.
        final TableInfo _infoPaydetail = new TableInfo("paydetail", _columnsPaydetail, _foreignKeysPaydetail, _indicesPaydetail);
        final TableInfo _existingPaydetail = TableInfo.read(_db, "paydetail");
        if (! _infoPaydetail.equals(_existingPaydetail)) {
          return new RoomOpenHelper.ValidationResult(false, "paydetail.\n"
                  + " Expected:\n" + _infoPaydetail + "\n"
                  + " Found:\n" + _existingPaydetail);
        }
        // rid_table expects nine columns and, as the empty sets below show, no index or foreign
        // key.
        final HashMap<String, TableInfo.Column> _columnsRidTable = new HashMap<String, TableInfo.Column>(9);
        _columnsRidTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRidTable.put("rid", new TableInfo.Column("rid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRidTable.put("indx", new TableInfo.Column("indx", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRidTable.put("hashInd", new TableInfo.Column("hashInd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRidTable.put("arithInd", new TableInfo.Column("arithInd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRidTable.put("modul", new TableInfo.Column("modul", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRidTable.put("exponent", new TableInfo.Column("exponent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRidTable.put("expDate", new TableInfo.Column("expDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRidTable.put("checkSum", new TableInfo.Column("checkSum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRidTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRidTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRidTable = new TableInfo("rid_table", _columnsRidTable, _foreignKeysRidTable, _indicesRidTable);
        final TableInfo _existingRidTable = TableInfo.read(_db, "rid_table");
        if (! _infoRidTable.equals(_existingRidTable)) {
          return new RoomOpenHelper.ValidationResult(false, "rid_table.\n"
                  + " Expected:\n" + _infoRidTable + "\n"
                  + " Found:\n" + _existingRidTable);
        }
        // The pay_wave map is the first of five identical 24-entry maps; only the table name
        // passed to TableInfo and the index set differ between them, and only quick_pass expects
        // an index.
        final HashMap<String, TableInfo.Column> _columnsPayWave = new HashMap<String, TableInfo.Column>(24);
        _columnsPayWave.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("aidEnable", new TableInfo.Column("aidEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("aid", new TableInfo.Column("aid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("cardLabel", new TableInfo.Column("cardLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("applicationVersion", new TableInfo.Column("applicationVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("emvDDOL", new TableInfo.Column("emvDDOL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("emvTDOL", new TableInfo.Column("emvTDOL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("partialAidSelection", new TableInfo.Column("partialAidSelection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("targetPercent", new TableInfo.Column("targetPercent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("maxTargetPercent", new TableInfo.Column("maxTargetPercent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("threshold", new TableInfo.Column("threshold", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("tacDefault", new TableInfo.Column("tacDefault", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("tacOnline", new TableInfo.Column("tacOnline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("tacDenial", new TableInfo.Column("tacDenial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("floorLimit", new TableInfo.Column("floorLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("cvmLimit", new TableInfo.Column("cvmLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("transLimit", new TableInfo.Column("transLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("transLimitCDV", new TableInfo.Column("transLimitCDV", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("terminalCapability", new TableInfo.Column("terminalCapability", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("riskManageData", new TableInfo.Column("riskManageData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("kernelType", new TableInfo.Column("kernelType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("ttq", new TableInfo.Column("ttq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("cateCode", new TableInfo.Column("cateCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayWave.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPayWave = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPayWave = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPayWave = new TableInfo("pay_wave", _columnsPayWave, _foreignKeysPayWave, _indicesPayWave);
        final TableInfo _existingPayWave = TableInfo.read(_db, "pay_wave");
        if (! _infoPayWave.equals(_existingPayWave)) {
          return new RoomOpenHelper.ValidationResult(false, "pay_wave.\n"
                  + " Expected:\n" + _infoPayWave + "\n"
                  + " Found:\n" + _existingPayWave);
        }
        // pay_pass is checked with the same columns as pay_wave and no index.
        final HashMap<String, TableInfo.Column> _columnsPayPass = new HashMap<String, TableInfo.Column>(24);
        _columnsPayPass.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("aidEnable", new TableInfo.Column("aidEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("aid", new TableInfo.Column("aid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("cardLabel", new TableInfo.Column("cardLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("applicationVersion", new TableInfo.Column("applicationVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("emvDDOL", new TableInfo.Column("emvDDOL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("emvTDOL", new TableInfo.Column("emvTDOL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("partialAidSelection", new TableInfo.Column("partialAidSelection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("targetPercent", new TableInfo.Column("targetPercent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("maxTargetPercent", new TableInfo.Column("maxTargetPercent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("threshold", new TableInfo.Column("threshold", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("tacDefault", new TableInfo.Column("tacDefault", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("tacOnline", new TableInfo.Column("tacOnline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("tacDenial", new TableInfo.Column("tacDenial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("floorLimit", new TableInfo.Column("floorLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("cvmLimit", new TableInfo.Column("cvmLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("transLimit", new TableInfo.Column("transLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("transLimitCDV", new TableInfo.Column("transLimitCDV", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("terminalCapability", new TableInfo.Column("terminalCapability", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("riskManageData", new TableInfo.Column("riskManageData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("kernelType", new TableInfo.Column("kernelType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("ttq", new TableInfo.Column("ttq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("cateCode", new TableInfo.Column("cateCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayPass.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPayPass = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPayPass = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPayPass = new TableInfo("pay_pass", _columnsPayPass, _foreignKeysPayPass, _indicesPayPass);
        final TableInfo _existingPayPass = TableInfo.read(_db, "pay_pass");
        if (! _infoPayPass.equals(_existingPayPass)) {
          return new RoomOpenHelper.ValidationResult(false, "pay_pass.\n"
                  + " Expected:\n" + _infoPayPass + "\n"
                  + " Found:\n" + _existingPayPass);
        }
        // quick_pass uses the same columns; its index set below is what sets it apart.
        final HashMap<String, TableInfo.Column> _columnsQuickPass = new HashMap<String, TableInfo.Column>(24);
        _columnsQuickPass.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("aidEnable", new TableInfo.Column("aidEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("aid", new TableInfo.Column("aid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("cardLabel", new TableInfo.Column("cardLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("applicationVersion", new TableInfo.Column("applicationVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("emvDDOL", new TableInfo.Column("emvDDOL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("emvTDOL", new TableInfo.Column("emvTDOL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("partialAidSelection", new TableInfo.Column("partialAidSelection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("targetPercent", new TableInfo.Column("targetPercent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("maxTargetPercent", new TableInfo.Column("maxTargetPercent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("threshold", new TableInfo.Column("threshold", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("tacDefault", new TableInfo.Column("tacDefault", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("tacOnline", new TableInfo.Column("tacOnline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("tacDenial", new TableInfo.Column("tacDenial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("floorLimit", new TableInfo.Column("floorLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("cvmLimit", new TableInfo.Column("cvmLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("transLimit", new TableInfo.Column("transLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("transLimitCDV", new TableInfo.Column("transLimitCDV", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("terminalCapability", new TableInfo.Column("terminalCapability", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("riskManageData", new TableInfo.Column("riskManageData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("kernelType", new TableInfo.Column("kernelType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("ttq", new TableInfo.Column("ttq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("cateCode", new TableInfo.Column("cateCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickPass.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuickPass = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 for the single expected index; the other tables pass 0.
        final HashSet<TableInfo.Index> _indicesQuickPass = new HashSet<TableInfo.Index>(1);
        // Expects an index named index_quick_pass_aid, unique, over aid ascending. A file where
        // the index has another name, is not unique or is missing fails validation for quick_pass,
        // so the CREATE UNIQUE INDEX statement and this line must change together.
        _indicesQuickPass.add(new TableInfo.Index("index_quick_pass_aid", true, Arrays.asList("aid"), Arrays.asList("ASC")));
        final TableInfo _infoQuickPass = new TableInfo("quick_pass", _columnsQuickPass, _foreignKeysQuickPass, _indicesQuickPass);
        final TableInfo _existingQuickPass = TableInfo.read(_db, "quick_pass");
        if (! _infoQuickPass.equals(_existingQuickPass)) {
          return new RoomOpenHelper.ValidationResult(false, "quick_pass.\n"
                  + " Expected:\n" + _infoQuickPass + "\n"
                  + " Found:\n" + _existingQuickPass);
        }
        // mpu_ctls is checked with the same 24 columns and no index.
        final HashMap<String, TableInfo.Column> _columnsMpuCtls = new HashMap<String, TableInfo.Column>(24);
        _columnsMpuCtls.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("aidEnable", new TableInfo.Column("aidEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("aid", new TableInfo.Column("aid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("cardLabel", new TableInfo.Column("cardLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("applicationVersion", new TableInfo.Column("applicationVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("emvDDOL", new TableInfo.Column("emvDDOL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("emvTDOL", new TableInfo.Column("emvTDOL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("partialAidSelection", new TableInfo.Column("partialAidSelection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("targetPercent", new TableInfo.Column("targetPercent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("maxTargetPercent", new TableInfo.Column("maxTargetPercent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("threshold", new TableInfo.Column("threshold", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("tacDefault", new TableInfo.Column("tacDefault", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("tacOnline", new TableInfo.Column("tacOnline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("tacDenial", new TableInfo.Column("tacDenial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("floorLimit", new TableInfo.Column("floorLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("cvmLimit", new TableInfo.Column("cvmLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("transLimit", new TableInfo.Column("transLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("transLimitCDV", new TableInfo.Column("transLimitCDV", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("terminalCapability", new TableInfo.Column("terminalCapability", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("riskManageData", new TableInfo.Column("riskManageData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("kernelType", new TableInfo.Column("kernelType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("ttq", new TableInfo.Column("ttq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("cateCode", new TableInfo.Column("cateCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpuCtls.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMpuCtls = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMpuCtls = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMpuCtls = new TableInfo("mpu_ctls", _columnsMpuCtls, _foreignKeysMpuCtls, _indicesMpuCtls);
        final TableInfo _existingMpuCtls = TableInfo.read(_db, "mpu_ctls");
        if (! _infoMpuCtls.equals(_existingMpuCtls)) {
          return new RoomOpenHelper.ValidationResult(false, "mpu_ctls.\n"
                  + " Expected:\n" + _infoMpuCtls + "\n"
                  + " Found:\n" + _existingMpuCtls);
        }
        // j_speedy, the last of the five shared-layout tables, is checked with the same 24 columns
        // and no index.
        final HashMap<String, TableInfo.Column> _columnsJSpeedy = new HashMap<String, TableInfo.Column>(24);
        _columnsJSpeedy.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("aidEnable", new TableInfo.Column("aidEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("aid", new TableInfo.Column("aid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("cardLabel", new TableInfo.Column("cardLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("applicationVersion", new TableInfo.Column("applicationVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("emvDDOL", new TableInfo.Column("emvDDOL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("emvTDOL", new TableInfo.Column("emvTDOL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("partialAidSelection", new TableInfo.Column("partialAidSelection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("targetPercent", new TableInfo.Column("targetPercent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("maxTargetPercent", new TableInfo.Column("maxTargetPercent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("threshold", new TableInfo.Column("threshold", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("tacDefault", new TableInfo.Column("tacDefault", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("tacOnline", new TableInfo.Column("tacOnline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("tacDenial", new TableInfo.Column("tacDenial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("floorLimit", new TableInfo.Column("floorLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("cvmLimit", new TableInfo.Column("cvmLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("transLimit", new TableInfo.Column("transLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("transLimitCDV", new TableInfo.Column("transLimitCDV", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("terminalCapability", new TableInfo.Column("terminalCapability", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("riskManageData", new TableInfo.Column("riskManageData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("kernelType", new TableInfo.Column("kernelType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("ttq", new TableInfo.Column("ttq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("cateCode", new TableInfo.Column("cateCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJSpeedy.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJSpeedy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJSpeedy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJSpeedy = new TableInfo("j_speedy", _columnsJSpeedy, _foreignKeysJSpeedy, _indicesJSpeedy);
        final TableInfo _existingJSpeedy = TableInfo.read(_db, "j_speedy");
        if (! _infoJSpeedy.equals(_existingJSpeedy)) {
          return new RoomOpenHelper.ValidationResult(false, "j_speedy.\n"
                  + " Expected:\n" + _infoJSpeedy + "\n"
                  + " Found:\n" + _existingJSpeedy);
        }
        // chip_aid expects 21 columns; its set differs from the shared layout, so copying a
        // pay_wave column list here would fail validation for this table.
        final HashMap<String, TableInfo.Column> _columnsChipAid = new HashMap<String, TableInfo.Column>(21);
        _columnsChipAid.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChipAid.put("cardScheme", new TableInfo.Column("cardScheme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChipAid.put("aidEnable", new TableInfo.Column("aidEnable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChipAid.put("aid", new TableInfo.Column("aid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChipAid.put("applicationVersion", new TableInfo.Column("applicationVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChipAid.put("emvDDOL", new TableInfo.Column("emvDDOL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChipAid.put("emvTDOL", new TableInfo.Column("emvTDOL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChipAid.put("partialAidSelection", new TableInfo.Column("partialAidSelection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChipAid.put("targetPercent", new TableInfo.Column("targetPercent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChipAid.put("maxTargetPercent", new TableInfo.Column("maxTargetPercent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChipAid.put("threshold", new TableInfo.Column("threshold", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChipAid.put("tacDefault", new TableInfo.Column("tacDefault", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChipAid.put("tacOnline", new TableInfo.Column("tacOnline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChipAid.put("tacDenial", new TableInfo.Column("tacDenial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChipAid.put("floorLimit", new TableInfo.Column("floorLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChipAid.put("cvmLimit", new TableInfo.Column("cvmLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChipAid.put("terminalCapability", new TableInfo.Column("terminalCapability", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChipAid.put("transLimit", new TableInfo.Column("transLimit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChipAid.put("riskManageData", new TableInfo.Column("riskManageData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChipAid.put("cateCode", new TableInfo.Column("cateCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChipAid.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChipAid = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChipAid = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChipAid = new TableInfo("chip_aid", _columnsChipAid, _foreignKeysChipAid, _indicesChipAid);
        final TableInfo _existingChipAid = TableInfo.read(_db, "chip_aid");
        if (! _infoChipAid.equals(_existingChipAid)) {
          return new RoomOpenHelper.ValidationResult(false, "chip_aid.\n"
                  + " Expected:\n" + _infoChipAid + "\n"
                  + " Found:\n" + _existingChipAid);
        }
        // bin_table is the last table checked; passing it means all ten matched.
        final HashMap<String, TableInfo.Column> _columnsBinTable = new HashMap<String, TableInfo.Column>(12);
        _columnsBinTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBinTable.put("binRangeStart", new TableInfo.Column("binRangeStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBinTable.put("binRangeEnd", new TableInfo.Column("binRangeEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBinTable.put("cardScheme", new TableInfo.Column("cardScheme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBinTable.put("issuerName", new TableInfo.Column("issuerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBinTable.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBinTable.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBinTable.put("cardType", new TableInfo.Column("cardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBinTable.put("transCVM", new TableInfo.Column("transCVM", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBinTable.put("contactlessCapable", new TableInfo.Column("contactlessCapable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBinTable.put("magCapable", new TableInfo.Column("magCapable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBinTable.put("additionalInfo", new TableInfo.Column("additionalInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBinTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBinTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBinTable = new TableInfo("bin_table", _columnsBinTable, _foreignKeysBinTable, _indicesBinTable);
        final TableInfo _existingBinTable = TableInfo.read(_db, "bin_table");
        if (! _infoBinTable.equals(_existingBinTable)) {
          return new RoomOpenHelper.ValidationResult(false, "bin_table.\n"
                  + " Expected:\n" + _infoBinTable + "\n"
                  + " Found:\n" + _existingBinTable);
        }
        // Reached only when all ten tables matched, so no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5ada95cc5bfadc92911206dbb8c3b9d7", "5ada95cc5bfadc92911206dbb8c3b9d7");
    // Passes the app context, the file name and the callback above to the SQLite helper. A null
    // name, as Room uses for in-memory databases, gives a database that exists only in memory and
    // is gone once closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // configuration.sqliteOpenHelperFactory comes from the builder; with none set, Room uses the
    // framework SQLiteOpenHelper factory. The helper it returns calls the callback above when a
    // connection is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    // RoomDatabase keeps this helper and obtains its connections from it.
    return _helper;
  }

  // Lists the tables whose changes observers can subscribe to. The names must match the table
  // names used above; asking to observe a table not listed here makes the tracker throw
  // IllegalArgumentException.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no FTS table has a content shadow table to map.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views whose changes would follow their base tables.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Ten names, the same ten tables createAllTables builds; room_master_table is left out, so
    // changes to it reach no observer.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "emv_detail","paydetail","rid_table","pay_wave","pay_pass","quick_pass","mpu_ctls","j_speedy","chip_aid","bin_table");
  }

  // Deletes the rows of all ten tables but keeps the tables, their index and room_master_table, so
  // the file still passes validation on the next open. Because the tables use AUTOINCREMENT,
  // sqlite_sequence keeps its counters: if emv_detail had rows up to id 5, the next row inserted
  // after clearing gets id 6, not 1.
  @Override
  public void clearAllTables() {
    // Throws IllegalStateException on the main thread unless the builder allowed main-thread
    // queries, since the deletes, checkpoint and VACUUM can take a long time.
    super.assertNotMainThread();
    // getWritableDatabase opens the file, running the create or migration steps first if the
    // helper has not opened it yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The ten deletes share one transaction, so a failure part-way leaves the tables as they
      // were instead of half cleared.
      super.beginTransaction();
      // Delete order is free because no table holds a foreign key to another.
      _db.execSQL("DELETE FROM `emv_detail`");
      _db.execSQL("DELETE FROM `paydetail`");
      _db.execSQL("DELETE FROM `rid_table`");
      _db.execSQL("DELETE FROM `pay_wave`");
      _db.execSQL("DELETE FROM `pay_pass`");
      _db.execSQL("DELETE FROM `quick_pass`");
      _db.execSQL("DELETE FROM `mpu_ctls`");
      _db.execSQL("DELETE FROM `j_speedy`");
      _db.execSQL("DELETE FROM `chip_aid`");
      _db.execSQL("DELETE FROM `bin_table`");
      // Marks the transaction for commit; if a DELETE throws, this is skipped and endTransaction
      // in the finally block rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction on both the success and the failure path.
      super.endTransaction();
      // A full WAL checkpoint copies committed pages from the write-ahead log into the main file;
      // the cursor from query is closed at once because only the side effect is wanted. It runs
      // even when the deletes failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped when the caller had its
      // own transaction open around clearAllTables, and then the file is not compacted.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the space the deleted rows held is given back.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares as required. Room
  // checks these against the converters added to the builder and fails building the database with
  // IllegalArgumentException when a listed class was not provided.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EmvDetailDao.class, EmvDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PayDetailDao.class, PayDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RidDao.class, RidDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PayWaveDao.class, PayWaveDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PayPassDao.class, PayPassDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuickPassDao.class, QuickPassDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MPUCtlsDao.class, MPUCtlsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JSpeedyDao.class, JSpeedyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChipAidDao.class, ChipAidDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BinDao.class, BinDao_Impl.getRequiredConverters());
    // Ten entries, one for each DAO getter below.
    return _typeConvertersMap;
  }

  // No auto-migration spec classes are needed, so the builder does not have to supply any.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist, so moving an older file to version 11 depends wholly on
  // migrations added to the builder or on the destructive fallback through dropAllTables.
  @Override
  public List<Migration> getAutoMigrations(
      @androidx.annotation.NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // An empty list; the spec map argument is not consulted.
    return Arrays.asList();
  }

  // Returns the one shared EmvDetailDao, created on the first call with double-checked locking.
  @Override
  public EmvDetailDao emvDetailDao() {
    // Fast path without a lock: once the field is set, later calls return it directly, and
    // volatile guarantees the object read here is fully constructed.
    if (_emvDetailDao != null) {
      return _emvDetailDao;
    } else {
      // Locks on this database object; all ten getters use the same lock, so first calls to
      // different getters also wait on each other briefly.
      synchronized(this) {
        // Checked again under the lock because two threads may both have seen null above; the
        // first one in creates the DAO and the second returns that same instance.
        if(_emvDetailDao == null) {
          // The DAO receives this database, so its work goes through this object's open helper and
          // transactions.
          _emvDetailDao = new EmvDetailDao_Impl(this);
        }
        return _emvDetailDao;
      }
    }
  }

  // Returns the single PayDetailDao, built on the first call under the shared lock.
  @Override
  public PayDetailDao payDetailDao() {
    // Unlocked read; non-null once some thread has finished the block below.
    if (_payDetailDao != null) {
      return _payDetailDao;
    } else {
      synchronized(this) {
        // The second check under the lock stops a concurrent first call from building a second
        // PayDetailDao_Impl.
        if(_payDetailDao == null) {
          _payDetailDao = new PayDetailDao_Impl(this);
        }
        return _payDetailDao;
      }
    }
  }

  // Returns the single RidDao, following the same lazy pattern as emvDetailDao().
  @Override
  public RidDao ridDao() {
    if (_ridDao != null) {
      return _ridDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so only one RidDao_Impl is ever stored.
        if(_ridDao == null) {
          _ridDao = new RidDao_Impl(this);
        }
        return _ridDao;
      }
    }
  }

  // Returns the single PayWaveDao, built on the first call.
  @Override
  public PayWaveDao payWaveDao() {
    if (_payWaveDao != null) {
      return _payWaveDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so concurrent first calls share one PayWaveDao_Impl.
        if(_payWaveDao == null) {
          _payWaveDao = new PayWaveDao_Impl(this);
        }
        return _payWaveDao;
      }
    }
  }

  // Returns the single PayPassDao, built on the first call.
  @Override
  public PayPassDao payPassDao() {
    if (_payPassDao != null) {
      return _payPassDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so concurrent first calls share one PayPassDao_Impl.
        if(_payPassDao == null) {
          _payPassDao = new PayPassDao_Impl(this);
        }
        return _payPassDao;
      }
    }
  }

  // Returns the single QuickPassDao, built on the first call.
  @Override
  public QuickPassDao quickPassDao() {
    if (_quickPassDao != null) {
      return _quickPassDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so concurrent first calls share one QuickPassDao_Impl.
        if(_quickPassDao == null) {
          _quickPassDao = new QuickPassDao_Impl(this);
        }
        return _quickPassDao;
      }
    }
  }

  // Returns the single MPUCtlsDao, built on the first call.
  @Override
  public MPUCtlsDao mpuCtlsDao() {
    if (_mpuCtlsDao != null) {
      return _mpuCtlsDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so concurrent first calls share one MPUCtlsDao_Impl.
        if(_mpuCtlsDao == null) {
          _mpuCtlsDao = new MPUCtlsDao_Impl(this);
        }
        return _mpuCtlsDao;
      }
    }
  }

  // Returns the single JSpeedyDao, built on the first call.
  @Override
  public JSpeedyDao jSpeedyDao() {
    if (_jSpeedyDao != null) {
      return _jSpeedyDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so concurrent first calls share one JSpeedyDao_Impl.
        if(_jSpeedyDao == null) {
          _jSpeedyDao = new JSpeedyDao_Impl(this);
        }
        return _jSpeedyDao;
      }
    }
  }

  // Returns the single ChipAidDao, built on the first call.
  @Override
  public ChipAidDao chipAidDao() {
    if (_chipAidDao != null) {
      return _chipAidDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so concurrent first calls share one ChipAidDao_Impl.
        if(_chipAidDao == null) {
          _chipAidDao = new ChipAidDao_Impl(this);
        }
        return _chipAidDao;
      }
    }
  }

  // Returns the single BinDao, built on the first call; the last of the ten getters that share
  // this object's lock.
  @Override
  public BinDao binDao() {
    if (_binDao != null) {
      return _binDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so concurrent first calls share one BinDao_Impl.
        if(_binDao == null) {
          _binDao = new BinDao_Impl(this);
        }
        return _binDao;
      }
    }
  }
}
