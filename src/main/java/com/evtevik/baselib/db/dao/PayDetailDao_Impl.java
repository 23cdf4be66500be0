/*
 * Stores payment records of type PayDetail as rows of the paydetail table and reads them back
 * through a fixed set of SQL lookups. The constructor prepares three entity adapters and two
 * shared statements. The blocking write methods run each write in its own transaction, while
 * insertPay and updateUnfinishedQRTrans put the same work inside RxJava Completables that run when
 * subscribed. Each read binds its arguments once into a pooled query, then gives LiveData,
 * Flowable or Maybe a callable that opens a cursor, maps rows through the one private row mapper
 * and closes the cursor. Most reads are LiveData that run again whenever paydetail changes.
 */
package com.evtevik.baselib.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evtevik.baselib.db.converter.CardInfoConverter;
import com.evtevik.baselib.db.converter.SettleDataConverter;
import com.evtevik.baselib.db.converter.TransCVMConverter;
import com.evtevik.paylibs.model.PayDetail;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of PayDetailDao over the paydetail table (one column per PayDetail field).
 * Rows are read back by column name, so the SELECT * queries keep working whatever the column
 * order of a migrated table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PayDetailDao_Impl implements PayDetailDao {
  // Every adapter, shared statement and query in this class goes through this one database object.
  // All transactions, cursors and table-change tracking below therefore share its connection
  // handling and its invalidation tracker.
  private final RoomDatabase __db;

  // One converter instance serves both bind methods when they write the transCVM column. The row
  // mapper does not use this instance: it calls TransCVMConverter.toTransCVM statically to turn
  // the stored text back into a value. The two methods must stay inverse, or a value that was
  // written will not read back as itself.
  private final TransCVMConverter __transCVMConverter = new TransCVMConverter();

  // Holds the INSERT OR ABORT statement. Both insert and insertPay drive it, once for each element
  // of the array they receive, and neither keeps the row ids it returns.
  private final EntityInsertionAdapter<PayDetail> __insertionAdapterOfPayDetail;

  // Removes a row by primary key only. deletePayDetail matches on PID and nothing else, so every
  // other field of the record it is given plays no part in choosing the row.
  private final EntityDeletionOrUpdateAdapter<PayDetail> __deletionAdapterOfPayDetail;

  // Rewrites every column of the row whose PID matches, so it replaces the whole row rather than
  // patching it. A field left at its default in the record overwrites whatever value the row held
  // before.
  private final EntityDeletionOrUpdateAdapter<PayDetail> __updateAdapterOfPayDetail;

  // Shared compiled statement behind updateUnfinishedQRTrans. Each call acquires it, binds three
  // strings, runs it and hands it back in a finally block, so the next call can reuse the compiled
  // form.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUnfinishedQRTrans;

  // Backs deleteAll. The statement has no WHERE clause and no placeholders, so binding is never
  // needed before it runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the adapters and shared statements but runs no SQL. Each createQuery is called only
  // when its statement is first compiled on use, so an error in any of these SQL strings shows up
  // at the first call of the method that needs it, not while this object is built.
  public PayDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each entity passed to insert or insertPay goes through bind below and runs as one INSERT.
    // The OR ABORT conflict rule makes a duplicate primary key throw instead of replacing or
    // skipping the existing row.
    this.__insertionAdapterOfPayDetail = new EntityInsertionAdapter<PayDetail>(__db) {
      @Override
      public String createQuery() {
        // PID is a boxed Long: a new record carries null there, and SQLite then assigns the next
        // rowid. A record that already has a PID is inserted as given and aborts on a duplicate.
        return "INSERT OR ABORT INTO `paydetail` (`PID`,`sendBag`,`receiverBag`,`AID`,`arqC`,`appLabel`,`appName`,`TVR`,`TSI`,`ATC`,`TC`,`CID`,`scriptResult`,`issuerVerifyData`,`script1Length`,`script2Length`,`script1Content`,`script2Content`,`confirmBag`,`reversalBag`,`scriptUploadStatus`,`ic55`,`emvData`,`ARPCStatus`,`merchantName`,`merchantNo`,`terminalNo`,`acquiringBankCode`,`acquiringBankSpotCode`,`issuingBankCode`,`issuingBankAppData`,`CardNo`,`otherCardNo`,`cardType`,`EXPDate`,`isForeignCard`,`cardHolderName`,`cardSerialNo`,`processCode`,`amount`,`additionalAmount`,`PINCipher`,`operatorNo`,`transType`,`msgType`,`TerminalDate`,`netManageCode`,`currencyCode`,`currency`,`cardOrgCode`,`reference`,`eSignHexData`,`transPlatform`,`transactionType`,`qrCodeScanModel`,`qrTransStatus`,`payQRCode`,`qrTransId`,`batchNo`,`voucherNo`,`authNo`,`referNo`,`TradeDate`,`TradeTime`,`payType`,`accountType`,`settleList`,`settleData`,`settleDate`,`tradeAnswerCode`,`tradeResultDes`,`reversalReason`,`reversalAuthorize`,`originalPOSNum`,`originalAuthNo`,`originalReferNo`,`originalBathNo`,`originalTransDate`,`originalAmount`,`originalThirdTransNum`,`isNeedReversal`,`isReversal`,`isOffLine`,`isICCardTrans`,`isCanceled`,`isReturnGood`,`isAdjust`,`isUploaded`,`isPrinted`,`eSignIsUploaded`,`isFreePWD`,`isFreeSign`,`isSettle`,`tempKSN`,`tempMerchantNo`,`tempMerchantName`,`tempTerminalNo`,`transNum`,`customOrderNo`,`approvalCode`,`isSettlementEnabled`,`transCVM`,`correctAnswerCode`,`printDataFromServer`,`tradeDateAndTime`,`tradeDateTime`,`hostName`,`transDate`,`transTime`,`invoiceNo`,`transId`,`qrReferNo`,`customerMobile`,`settleDataObj`,`cardInfo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter n binds the nth column named in the INSERT above, so the order of these calls is
      // the contract. Moving a column in the query without moving its bind here would shift every
      // later value into the wrong column. Object fields bind NULL when absent; primitive int,
      // long and boolean fields always bind a number.
      @Override
      public void bind(SupportSQLiteStatement stmt, PayDetail value) {
        if (value.PID == null) {
          stmt.bindNull(1);
        } else {
          // Unboxes the Long. The null branch above is what keeps a new record, whose PID is still
          // null, from throwing NullPointerException at this unboxing.
          stmt.bindLong(1, value.PID);
        }
        // Byte-array fields go in as BLOBs, untouched. The row mapper reads them back with
        // getBlob, so the stored bytes and the returned bytes are identical.
        if (value.sendBag == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.sendBag);
        }
        if (value.receiverBag == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.receiverBag);
        }
        if (value.AID == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.AID);
        }
        if (value.arqC == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.arqC);
        }
        if (value.appLabel == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.appLabel);
        }
        if (value.appName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.appName);
        }
        if (value.TVR == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.TVR);
        }
        if (value.TSI == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.TSI);
        }
        if (value.ATC == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.ATC);
        }
        if (value.TC == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.TC);
        }
        if (value.CID == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.CID);
        }
        if (value.scriptResult == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.scriptResult);
        }
        if (value.issuerVerifyData == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.issuerVerifyData);
        }
        // script1Length and script2Length are primitive ints, so the row always gets their current
        // value and these columns never hold NULL from this adapter.
        stmt.bindLong(15, value.script1Length);
        stmt.bindLong(16, value.script2Length);
        if (value.script1Content == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.script1Content);
        }
        if (value.script2Content == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.script2Content);
        }
        if (value.confirmBag == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.confirmBag);
        }
        if (value.reversalBag == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.reversalBag);
        }
        // scriptUploadStatus is also a primitive int and is widened to long for binding. A value
        // of 3 is stored as the integer 3 and read back with getInt.
        stmt.bindLong(21, value.scriptUploadStatus);
        if (value.ic55 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.ic55);
        }
        if (value.emvData == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindBlob(23, value.emvData);
        }
        if (value.ARPCStatus == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.ARPCStatus);
        }
        if (value.merchantName == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.merchantName);
        }
        if (value.merchantNo == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.merchantNo);
        }
        if (value.terminalNo == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.terminalNo);
        }
        if (value.acquiringBankCode == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.acquiringBankCode);
        }
        if (value.acquiringBankSpotCode == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.acquiringBankSpotCode);
        }
        if (value.issuingBankCode == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.issuingBankCode);
        }
        if (value.issuingBankAppData == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.issuingBankAppData);
        }
        if (value.CardNo == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.CardNo);
        }
        if (value.otherCardNo == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.otherCardNo);
        }
        // cardType is bound as an integer, with no null branch, because the field is a primitive.
        stmt.bindLong(34, value.cardType);
        if (value.EXPDate == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.EXPDate);
        }
        // Booleans are stored as the integers 1 and 0. The row mapper treats any nonzero value as
        // true, so a row edited by hand to hold 2 still reads back as true.
        stmt.bindLong(36, value.isForeignCard ? 1 : 0);
        if (value.cardHolderName == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.cardHolderName);
        }
        if (value.cardSerialNo == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.cardSerialNo);
        }
        if (value.processCode == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.processCode);
        }
        // amount and additionalAmount are primitive longs, stored exactly as held in the record
        // with no scaling. originalAmount further down is a boxed Long and may be NULL in the
        // table, so readers must not assume the two kinds behave alike.
        stmt.bindLong(40, value.amount);
        stmt.bindLong(41, value.additionalAmount);
        if (value.PINCipher == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.PINCipher);
        }
        if (value.operatorNo == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.operatorNo);
        }
        if (value.transType == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.transType);
        }
        if (value.msgType == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.msgType);
        }
        // TerminalDate is a boxed Long, unlike amount. It can therefore be NULL in the table and
        // come back as null rather than as a number.
        if (value.TerminalDate == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, value.TerminalDate);
        }
        if (value.netManageCode == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.netManageCode);
        }
        if (value.currencyCode == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.currencyCode);
        }
        if (value.currency == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.currency);
        }
        if (value.cardOrgCode == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.cardOrgCode);
        }
        if (value.reference == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.reference);
        }
        if (value.eSignHexData == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.eSignHexData);
        }
        // transactionType is the integer that many queries below filter on by literal value, such
        // as 3, 5, 20 or 34. The number written here decides which of those lookups can ever find
        // this row.
        stmt.bindLong(53, value.transPlatform);
        stmt.bindLong(54, value.transactionType);
        stmt.bindLong(55, value.qrCodeScanModel);
        // qrTransStatus is read by getRefundableQRHistory, which keeps only type-20 rows whose
        // value here is exactly 1.
        stmt.bindLong(56, value.qrTransStatus);
        if (value.payQRCode == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.payQRCode);
        }
        if (value.qrTransId == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.qrTransId);
        }
        // batchNo is stored as text, and the batch queries compare it as plain text. '000001' and
        // '1' are therefore different batches in getDeleteTrans, getReviewBatchTransactions and
        // the rest.
        if (value.batchNo == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.batchNo);
        }
        // voucherNo is also stored as text. Lookups that CAST both sides to INTEGER ignore leading
        // zeros, so '000123' equals '123' there. getLastTransaction(String) compares the raw text,
        // so the same pair does not match in that method.
        if (value.voucherNo == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.voucherNo);
        }
        if (value.authNo == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.authNo);
        }
        // referNo is the key for the referNo lookups and for updateUnfinishedQRTrans, all of which
        // compare it as plain text with no trimming or casting.
        if (value.referNo == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.referNo);
        }
        if (value.TradeDate == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.TradeDate);
        }
        if (value.TradeTime == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.TradeTime);
        }
        if (value.payType == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.payType);
        }
        // accountType is the only thing that decides between getGenericVoidTransMPU and
        // getGenericVoidTransEMV. A NULL here satisfies neither query, because a comparison with
        // NULL is never true in SQL.
        if (value.accountType == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.accountType);
        }
        if (value.settleList == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.settleList);
        }
        if (value.settleData == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.settleData);
        }
        if (value.settleDate == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.settleDate);
        }
        if (value.tradeAnswerCode == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.tradeAnswerCode);
        }
        if (value.tradeResultDes == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.tradeResultDes);
        }
        if (value.reversalReason == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.reversalReason);
        }
        if (value.reversalAuthorize == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.reversalAuthorize);
        }
        if (value.originalPOSNum == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.originalPOSNum);
        }
        if (value.originalAuthNo == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.originalAuthNo);
        }
        if (value.originalReferNo == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.originalReferNo);
        }
        if (value.originalBathNo == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.originalBathNo);
        }
        if (value.originalTransDate == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.originalTransDate);
        }
        // originalAmount is a boxed Long, so an unset value is stored as NULL rather than 0.
        if (value.originalAmount == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindLong(79, value.originalAmount);
        }
        if (value.originalThirdTransNum == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, value.originalThirdTransNum);
        }
        // isNeedReversal is tested directly by two lookups: getReversalTransaction wants 1, and
        // getDeleteTrans wants 0 for type-10 rows.
        stmt.bindLong(81, value.isNeedReversal ? 1 : 0);
        stmt.bindLong(82, value.isReversal ? 1 : 0);
        stmt.bindLong(83, value.isOffLine ? 1 : 0);
        stmt.bindLong(84, value.isICCardTrans ? 1 : 0);
        // isCanceled feeds getRefundableByCardNo, getPreAuthCompData and getRefundableQRHistory,
        // all of which keep only rows holding 0. isReturnGood, two lines down, is tested only by
        // getRefundableByCardNo.
        stmt.bindLong(85, value.isCanceled ? 1 : 0);
        stmt.bindLong(86, value.isReturnGood ? 1 : 0);
        stmt.bindLong(87, value.isAdjust ? 1 : 0);
        stmt.bindLong(88, value.isUploaded ? 1 : 0);
        stmt.bindLong(89, value.isPrinted ? 1 : 0);
        stmt.bindLong(90, value.eSignIsUploaded ? 1 : 0);
        stmt.bindLong(91, value.isFreePWD ? 1 : 0);
        stmt.bindLong(92, value.isFreeSign ? 1 : 0);
        // isSettle = 0 is the filter that the void lookups and several settlement lists use.
        // Writing true here through update therefore removes the row from those results on their
        // next run.
        stmt.bindLong(93, value.isSettle ? 1 : 0);
        if (value.tempKSN == null) {
          stmt.bindNull(94);
        } else {
          stmt.bindString(94, value.tempKSN);
        }
        if (value.tempMerchantNo == null) {
          stmt.bindNull(95);
        } else {
          stmt.bindString(95, value.tempMerchantNo);
        }
        if (value.tempMerchantName == null) {
          stmt.bindNull(96);
        } else {
          stmt.bindString(96, value.tempMerchantName);
        }
        if (value.tempTerminalNo == null) {
          stmt.bindNull(97);
        } else {
          stmt.bindString(97, value.tempTerminalNo);
        }
        // transNum is a primitive long and is bound the same way as amount.
        stmt.bindLong(98, value.transNum);
        if (value.customOrderNo == null) {
          stmt.bindNull(99);
        } else {
          stmt.bindString(99, value.customOrderNo);
        }
        if (value.approvalCode == null) {
          stmt.bindNull(100);
        } else {
          stmt.bindString(100, value.approvalCode);
        }
        stmt.bindLong(101, value.isSettlementEnabled ? 1 : 0);
        // The converter cannot take null (it calls name()), so a missing CVM is stored as NULL.
        if (value.transCVM == null) {
          stmt.bindNull(102);
        } else {
          // The column holds whatever text fromTransCVM returns. Reading it back depends on
          // TransCVMConverter.toTransCVM accepting that same text.
          stmt.bindString(102, __transCVMConverter.fromTransCVM(value.transCVM));
        }
        if (value.correctAnswerCode == null) {
          stmt.bindNull(103);
        } else {
          stmt.bindString(103, value.correctAnswerCode);
        }
        // printDataFromServer is raw bytes and is stored as a BLOB, like the two bag fields near
        // the top.
        if (value.printDataFromServer == null) {
          stmt.bindNull(104);
        } else {
          stmt.bindBlob(104, value.printDataFromServer);
        }
        if (value.tradeDateAndTime == null) {
          stmt.bindNull(105);
        } else {
          stmt.bindString(105, value.tradeDateAndTime);
        }
        if (value.tradeDateTime == null) {
          stmt.bindNull(106);
        } else {
          stmt.bindString(106, value.tradeDateTime);
        }
        if (value.hostName == null) {
          stmt.bindNull(107);
        } else {
          stmt.bindString(107, value.hostName);
        }
        if (value.transDate == null) {
          stmt.bindNull(108);
        } else {
          stmt.bindString(108, value.transDate);
        }
        if (value.transTime == null) {
          stmt.bindNull(109);
        } else {
          stmt.bindString(109, value.transTime);
        }
        if (value.invoiceNo == null) {
          stmt.bindNull(110);
        } else {
          stmt.bindString(110, value.invoiceNo);
        }
        if (value.transId == null) {
          stmt.bindNull(111);
        } else {
          stmt.bindString(111, value.transId);
        }
        if (value.qrReferNo == null) {
          stmt.bindNull(112);
        } else {
          stmt.bindString(112, value.qrReferNo);
        }
        if (value.customerMobile == null) {
          stmt.bindNull(113);
        } else {
          stmt.bindString(113, value.customerMobile);
        }
        // Stored as JSON through SettleDataConverter; only settlement rows carry it.
        if (value.settleDataObj == null) {
          stmt.bindNull(114);
        } else {
          // The column receives the string that SettleDataConverter.toString builds. The row
          // mapper passes that same string to SettleDataConverter.fromString, so the two must stay
          // in step whenever the object changes shape.
          stmt.bindString(114, SettleDataConverter.toString(value.settleDataObj));
        }
        if (value.cardInfo == null) {
          stmt.bindNull(115);
        } else {
          // cardInfo is stored as the text CardInfoConverter.toString produces and is rebuilt by
          // CardInfoConverter.fromString when a row is read. A NULL column skips both converters.
          stmt.bindString(115, CardInfoConverter.toString(value.cardInfo));
        }
      }
    };
    // Used only by deletePayDetail. Its bind fills the single PID placeholder and nothing else.
    this.__deletionAdapterOfPayDetail = new EntityDeletionOrUpdateAdapter<PayDetail>(__db) {
      @Override
      public String createQuery() {
        // PID = NULL is never true, so a record whose PID is null deletes nothing. Nothing in this
        // class copies the rowid SQLite assigns on insert back into the record. Deleting the same
        // object that was inserted with a null PID therefore removes no row unless the caller set
        // its PID first.
        return "DELETE FROM `paydetail` WHERE `PID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PayDetail value) {
        if (value.PID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.PID);
        }
      }
    };
    // Used only by update. handle binds one record through the bind below and runs the UPDATE
    // once.
    this.__updateAdapterOfPayDetail = new EntityDeletionOrUpdateAdapter<PayDetail>(__db) {
      @Override
      public String createQuery() {
        // A record whose PID is null or not in the table updates nothing and raises no error.
        return "UPDATE OR ABORT `paydetail` SET `PID` = ?,`sendBag` = ?,`receiverBag` = ?,`AID` = ?,`arqC` = ?,`appLabel` = ?,`appName` = ?,`TVR` = ?,`TSI` = ?,`ATC` = ?,`TC` = ?,`CID` = ?,`scriptResult` = ?,`issuerVerifyData` = ?,`script1Length` = ?,`script2Length` = ?,`script1Content` = ?,`script2Content` = ?,`confirmBag` = ?,`reversalBag` = ?,`scriptUploadStatus` = ?,`ic55` = ?,`emvData` = ?,`ARPCStatus` = ?,`merchantName` = ?,`merchantNo` = ?,`terminalNo` = ?,`acquiringBankCode` = ?,`acquiringBankSpotCode` = ?,`issuingBankCode` = ?,`issuingBankAppData` = ?,`CardNo` = ?,`otherCardNo` = ?,`cardType` = ?,`EXPDate` = ?,`isForeignCard` = ?,`cardHolderName` = ?,`cardSerialNo` = ?,`processCode` = ?,`amount` = ?,`additionalAmount` = ?,`PINCipher` = ?,`operatorNo` = ?,`transType` = ?,`msgType` = ?,`TerminalDate` = ?,`netManageCode` = ?,`currencyCode` = ?,`currency` = ?,`cardOrgCode` = ?,`reference` = ?,`eSignHexData` = ?,`transPlatform` = ?,`transactionType` = ?,`qrCodeScanModel` = ?,`qrTransStatus` = ?,`payQRCode` = ?,`qrTransId` = ?,`batchNo` = ?,`voucherNo` = ?,`authNo` = ?,`referNo` = ?,`TradeDate` = ?,`TradeTime` = ?,`payType` = ?,`accountType` = ?,`settleList` = ?,`settleData` = ?,`settleDate` = ?,`tradeAnswerCode` = ?,`tradeResultDes` = ?,`reversalReason` = ?,`reversalAuthorize` = ?,`originalPOSNum` = ?,`originalAuthNo` = ?,`originalReferNo` = ?,`originalBathNo` = ?,`originalTransDate` = ?,`originalAmount` = ?,`originalThirdTransNum` = ?,`isNeedReversal` = ?,`isReversal` = ?,`isOffLine` = ?,`isICCardTrans` = ?,`isCanceled` = ?,`isReturnGood` = ?,`isAdjust` = ?,`isUploaded` = ?,`isPrinted` = ?,`eSignIsUploaded` = ?,`isFreePWD` = ?,`isFreeSign` = ?,`isSettle` = ?,`tempKSN` = ?,`tempMerchantNo` = ?,`tempMerchantName` = ?,`tempTerminalNo` = ?,`transNum` = ?,`customOrderNo` = ?,`approvalCode` = ?,`isSettlementEnabled` = ?,`transCVM` = ?,`correctAnswerCode` = ?,`printDataFromServer` = ?,`tradeDateAndTime` = ?,`tradeDateTime` = ?,`hostName` = ?,`transDate` = ?,`transTime` = ?,`invoiceNo` = ?,`transId` = ?,`qrReferNo` = ?,`customerMobile` = ?,`settleDataObj` = ?,`cardInfo` = ? WHERE `PID` = ?";
      }

      // Parameters 1 to 115 follow the SET list, which names the columns in the same order as the
      // INSERT list. This body must match the insertion bind call for call, and any new column
      // must be added to both lists, both bind methods and the row mapper.
      @Override
      public void bind(SupportSQLiteStatement stmt, PayDetail value) {
        // PID is also written back to itself through SET. The WHERE clause pins the row to that
        // same PID, so the primary key does not change.
        if (value.PID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.PID);
        }
        if (value.sendBag == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.sendBag);
        }
        if (value.receiverBag == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.receiverBag);
        }
        if (value.AID == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.AID);
        }
        if (value.arqC == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.arqC);
        }
        if (value.appLabel == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.appLabel);
        }
        if (value.appName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.appName);
        }
        if (value.TVR == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.TVR);
        }
        if (value.TSI == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.TSI);
        }
        if (value.ATC == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.ATC);
        }
        if (value.TC == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.TC);
        }
        if (value.CID == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.CID);
        }
        if (value.scriptResult == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.scriptResult);
        }
        if (value.issuerVerifyData == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.issuerVerifyData);
        }
        stmt.bindLong(15, value.script1Length);
        stmt.bindLong(16, value.script2Length);
        if (value.script1Content == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.script1Content);
        }
        if (value.script2Content == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.script2Content);
        }
        if (value.confirmBag == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.confirmBag);
        }
        if (value.reversalBag == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.reversalBag);
        }
        stmt.bindLong(21, value.scriptUploadStatus);
        if (value.ic55 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.ic55);
        }
        if (value.emvData == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindBlob(23, value.emvData);
        }
        if (value.ARPCStatus == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.ARPCStatus);
        }
        if (value.merchantName == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.merchantName);
        }
        if (value.merchantNo == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.merchantNo);
        }
        if (value.terminalNo == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.terminalNo);
        }
        if (value.acquiringBankCode == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.acquiringBankCode);
        }
        if (value.acquiringBankSpotCode == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.acquiringBankSpotCode);
        }
        if (value.issuingBankCode == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.issuingBankCode);
        }
        if (value.issuingBankAppData == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.issuingBankAppData);
        }
        if (value.CardNo == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.CardNo);
        }
        if (value.otherCardNo == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.otherCardNo);
        }
        // cardType, like the other primitive fields, overwrites the stored value unconditionally
        // on every update.
        stmt.bindLong(34, value.cardType);
        if (value.EXPDate == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.EXPDate);
        }
        stmt.bindLong(36, value.isForeignCard ? 1 : 0);
        if (value.cardHolderName == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.cardHolderName);
        }
        if (value.cardSerialNo == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.cardSerialNo);
        }
        if (value.processCode == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.processCode);
        }
        stmt.bindLong(40, value.amount);
        stmt.bindLong(41, value.additionalAmount);
        if (value.PINCipher == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.PINCipher);
        }
        if (value.operatorNo == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.operatorNo);
        }
        if (value.transType == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.transType);
        }
        if (value.msgType == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.msgType);
        }
        if (value.TerminalDate == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, value.TerminalDate);
        }
        if (value.netManageCode == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.netManageCode);
        }
        if (value.currencyCode == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.currencyCode);
        }
        if (value.currency == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.currency);
        }
        if (value.cardOrgCode == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.cardOrgCode);
        }
        if (value.reference == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.reference);
        }
        if (value.eSignHexData == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.eSignHexData);
        }
        // Changing transactionType through update moves the row between the filtered queries. The
        // LiveData ones all run again because the table changed.
        stmt.bindLong(53, value.transPlatform);
        stmt.bindLong(54, value.transactionType);
        stmt.bindLong(55, value.qrCodeScanModel);
        stmt.bindLong(56, value.qrTransStatus);
        if (value.payQRCode == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.payQRCode);
        }
        if (value.qrTransId == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.qrTransId);
        }
        if (value.batchNo == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.batchNo);
        }
        if (value.voucherNo == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.voucherNo);
        }
        if (value.authNo == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.authNo);
        }
        if (value.referNo == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.referNo);
        }
        if (value.TradeDate == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.TradeDate);
        }
        if (value.TradeTime == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.TradeTime);
        }
        if (value.payType == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.payType);
        }
        if (value.accountType == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.accountType);
        }
        if (value.settleList == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.settleList);
        }
        if (value.settleData == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.settleData);
        }
        if (value.settleDate == null) {
          stmt.bindNull(69);
        } else {
          stmt.bindString(69, value.settleDate);
        }
        if (value.tradeAnswerCode == null) {
          stmt.bindNull(70);
        } else {
          stmt.bindString(70, value.tradeAnswerCode);
        }
        if (value.tradeResultDes == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.tradeResultDes);
        }
        if (value.reversalReason == null) {
          stmt.bindNull(72);
        } else {
          stmt.bindString(72, value.reversalReason);
        }
        if (value.reversalAuthorize == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.reversalAuthorize);
        }
        if (value.originalPOSNum == null) {
          stmt.bindNull(74);
        } else {
          stmt.bindString(74, value.originalPOSNum);
        }
        if (value.originalAuthNo == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.originalAuthNo);
        }
        if (value.originalReferNo == null) {
          stmt.bindNull(76);
        } else {
          stmt.bindString(76, value.originalReferNo);
        }
        if (value.originalBathNo == null) {
          stmt.bindNull(77);
        } else {
          stmt.bindString(77, value.originalBathNo);
        }
        if (value.originalTransDate == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.originalTransDate);
        }
        if (value.originalAmount == null) {
          stmt.bindNull(79);
        } else {
          stmt.bindLong(79, value.originalAmount);
        }
        if (value.originalThirdTransNum == null) {
          stmt.bindNull(80);
        } else {
          stmt.bindString(80, value.originalThirdTransNum);
        }
        stmt.bindLong(81, value.isNeedReversal ? 1 : 0);
        stmt.bindLong(82, value.isReversal ? 1 : 0);
        stmt.bindLong(83, value.isOffLine ? 1 : 0);
        stmt.bindLong(84, value.isICCardTrans ? 1 : 0);
        stmt.bindLong(85, value.isCanceled ? 1 : 0);
        stmt.bindLong(86, value.isReturnGood ? 1 : 0);
        stmt.bindLong(87, value.isAdjust ? 1 : 0);
        stmt.bindLong(88, value.isUploaded ? 1 : 0);
        stmt.bindLong(89, value.isPrinted ? 1 : 0);
        stmt.bindLong(90, value.eSignIsUploaded ? 1 : 0);
        stmt.bindLong(91, value.isFreePWD ? 1 : 0);
        stmt.bindLong(92, value.isFreeSign ? 1 : 0);
        // Setting isSettle to true here takes a row out of every isSettle = 0 list once the write
        // commits and the observed queries run again.
        stmt.bindLong(93, value.isSettle ? 1 : 0);
        if (value.tempKSN == null) {
          stmt.bindNull(94);
        } else {
          stmt.bindString(94, value.tempKSN);
        }
        if (value.tempMerchantNo == null) {
          stmt.bindNull(95);
        } else {
          stmt.bindString(95, value.tempMerchantNo);
        }
        if (value.tempMerchantName == null) {
          stmt.bindNull(96);
        } else {
          stmt.bindString(96, value.tempMerchantName);
        }
        if (value.tempTerminalNo == null) {
          stmt.bindNull(97);
        } else {
          stmt.bindString(97, value.tempTerminalNo);
        }
        stmt.bindLong(98, value.transNum);
        if (value.customOrderNo == null) {
          stmt.bindNull(99);
        } else {
          stmt.bindString(99, value.customOrderNo);
        }
        if (value.approvalCode == null) {
          stmt.bindNull(100);
        } else {
          stmt.bindString(100, value.approvalCode);
        }
        stmt.bindLong(101, value.isSettlementEnabled ? 1 : 0);
        // The converter cannot take null (it calls name()), so a missing CVM is stored as NULL.
        if (value.transCVM == null) {
          stmt.bindNull(102);
        } else {
          // Same conversion as in the insert bind, so a row written by insert and rewritten by
          // update holds the same text for the same CVM value.
          stmt.bindString(102, __transCVMConverter.fromTransCVM(value.transCVM));
        }
        if (value.correctAnswerCode == null) {
          stmt.bindNull(103);
        } else {
          stmt.bindString(103, value.correctAnswerCode);
        }
        if (value.printDataFromServer == null) {
          stmt.bindNull(104);
        } else {
          stmt.bindBlob(104, value.printDataFromServer);
        }
        if (value.tradeDateAndTime == null) {
          stmt.bindNull(105);
        } else {
          stmt.bindString(105, value.tradeDateAndTime);
        }
        if (value.tradeDateTime == null) {
          stmt.bindNull(106);
        } else {
          stmt.bindString(106, value.tradeDateTime);
        }
        if (value.hostName == null) {
          stmt.bindNull(107);
        } else {
          stmt.bindString(107, value.hostName);
        }
        if (value.transDate == null) {
          stmt.bindNull(108);
        } else {
          stmt.bindString(108, value.transDate);
        }
        if (value.transTime == null) {
          stmt.bindNull(109);
        } else {
          stmt.bindString(109, value.transTime);
        }
        if (value.invoiceNo == null) {
          stmt.bindNull(110);
        } else {
          stmt.bindString(110, value.invoiceNo);
        }
        if (value.transId == null) {
          stmt.bindNull(111);
        } else {
          stmt.bindString(111, value.transId);
        }
        if (value.qrReferNo == null) {
          stmt.bindNull(112);
        } else {
          stmt.bindString(112, value.qrReferNo);
        }
        if (value.customerMobile == null) {
          stmt.bindNull(113);
        } else {
          stmt.bindString(113, value.customerMobile);
        }
        // Stored as JSON through SettleDataConverter; only settlement rows carry it.
        if (value.settleDataObj == null) {
          stmt.bindNull(114);
        } else {
          stmt.bindString(114, SettleDataConverter.toString(value.settleDataObj));
        }
        if (value.cardInfo == null) {
          stmt.bindNull(115);
        } else {
          stmt.bindString(115, CardInfoConverter.toString(value.cardInfo));
        }
        // Parameter 116 is the WHERE PID and must equal parameter 1.
        if (value.PID == null) {
          stmt.bindNull(116);
        } else {
          stmt.bindLong(116, value.PID);
        }
      }
    };
    // SharedSQLiteStatement keeps one compiled copy and hands it out on acquire. If that copy is
    // already in use, acquire compiles a separate statement rather than waiting for it.
    this.__preparedStmtOfUpdateUnfinishedQRTrans = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose transactionType is 34 are changed. A referNo shared with rows of other
        // types leaves those rows as they were. If several type-34 rows share the referNo, all of
        // them get the same two new values.
        final String _query = "UPDATE paydetail SET customerMobile = ?, qrTransId = ? WHERE referNo = ? AND transactionType = 34";
        return _query;
      }
    };
    // Shared statement for deleteAll. It is compiled on first use, like the other shared
    // statements.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row of paydetail goes, whatever its type, batch or settlement
        // flag.
        final String _query = "DELETE FROM paydetail";
        return _query;
      }
    };
  }

  // Blocking insert of one or more records in a single transaction. If any record fails, the
  // exception propagates, setTransactionSuccessful is skipped, and endTransaction rolls back every
  // record already inserted by this call. For example, with insert(a, b) where b reuses a stored
  // PID, the ABORT on b leaves neither a nor b in the table.
  @Override
  public void insert(final PayDetail... entity) {
    // Room's check that this blocking method is not called from inside a coroutine-based
    // transaction. beginTransaction, just below, also refuses the main thread unless the database
    // was built to allow main-thread queries.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled INSERT for the whole array and runs it for each element in
      // array order. An empty array inserts nothing, and the transaction still commits.
      __insertionAdapterOfPayDetail.insert(entity);
      // This only marks success. The commit happens in endTransaction, and the finally block
      // closes the transaction even when the insert throws.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful ran, otherwise rolls back. When this runs inside an
      // outer transaction, it only ends this level, and the outer transaction decides whether
      // anything is committed.
      __db.endTransaction();
    }
  }

  // Writes every column of the row whose PID equals entity.PID, in one transaction. Callers cannot
  // tell from this method whether any row changed.
  @Override
  public void update(final PayDetail entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the record through the update adapter and runs the UPDATE once. It returns
      // the changed-row count, which this method drops.
      __updateAdapterOfPayDetail.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose PID equals entity.PID, inside a transaction. The affected-row count is
  // dropped, so a missing row produces no error and no signal.
  @Override
  public void deletePayDetail(final PayDetail entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the PID, so the rest of the passed record may be stale or empty without
      // changing which row goes.
      __deletionAdapterOfPayDetail.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The same all-or-nothing insert as insert, placed inside a Completable. Each subscription runs
  // the insert again: subscribing twice to one Completable with records whose PID is null stores
  // them twice under new PIDs. A failure, including an ABORT on a duplicate PID, reaches the
  // subscriber as onError. The work runs on whatever scheduler the subscriber chooses.
  @Override
  public Completable insertPay(final PayDetail... entity) {
    // Nothing is written until the Completable is subscribed.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPayDetail.insert(entity);
          __db.setTransactionSuccessful();
          // Completable.fromCallable ignores the returned value. Returning null is only what
          // Callable<Void> requires.
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Finds the oldest row, the one with the smallest PID, that has this referNo, as LiveData that
  // holds null when no row matches. The argument is bound once here, so every later run triggered
  // by a table change uses the same referNo.
  @Override
  public LiveData<PayDetail> searchPayDetail(final String referNo) {
    // ORDER BY PID ASC with LIMIT 1 picks the earliest-stored match. If PIDs 4 and 9 both carry
    // the referNo, the LiveData holds PID 4.
    final String _sql = "SELECT * FROM paydetail WHERE referNo = ? ORDER BY PID ASC LIMIT 1";
    // The pooled query object holds the bound argument for as long as the returned LiveData
    // exists. It goes back to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (referNo == null) {
      // Binding NULL keeps the placeholder count right. The comparison then fails for every row,
      // so the LiveData holds null, rather than matching rows whose referNo is NULL.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referNo);
    }
    // The tables array names paydetail, so every committed change to that table runs call() again
    // while the LiveData has active observers. The false argument means the query itself is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<PayDetail>() {
      @Override
      public PayDetail call() throws Exception {
        // The false argument means the cursor is not copied into memory first. It must therefore
        // be closed in the finally below, even if mapping the row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PayDetail _result;
          // Only the first row is mapped. The LIMIT 1 in the SQL already makes it the only row.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is garbage-collected rather than after each
      // run, because every re-run needs the same bound statement. Releasing it earlier would let
      // another query rebind it while this LiveData can still run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Like the one-argument lookup, but CardNo must also match as plain text. A null in either
  // argument yields no match, so the LiveData holds null.
  @Override
  public LiveData<PayDetail> searchPayDetail(final String cardNo, final String referNo) {
    // With two rows for card C and referNo R stored under PIDs 7 and 12, this returns PID 7, the
    // earliest-stored one.
    final String _sql = "SELECT * FROM paydetail WHERE CardNo = ? AND referNo = ? ORDER BY PID ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (cardNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardNo);
    }
    // Placeholders are numbered from 1 in the order they appear in the SQL, so slot 2 is the
    // referNo test.
    _argIndex = 2;
    if (referNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referNo);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<PayDetail>() {
      @Override
      public PayDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PayDetail _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor);
          } else {
            _result = null;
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

  // Newest row of transactionType 20 with this referNo, as a Flowable that runs again on each
  // change to paydetail. Unlike the LiveData lookups, absence is never delivered as a value, so a
  // subscriber cannot tell a missing row from one that has not been looked up yet.
  @Override
  public Flowable<PayDetail> searchPayDetailByRefNum(final String referNo) {
    // Compared with searchPayDetail(String), this uses the same referNo match but is limited to
    // type 20 and picks the newest row. If PIDs 3 and 9 both hold the referNo and type 20, it
    // emits PID 9.
    final String _sql = "SELECT * FROM paydetail WHERE referNo = ? AND transactionType = 20 ORDER BY PID DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (referNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referNo);
    }
    // Runs again on every change of the table; a run that finds no row emits nothing.
    return RxRoom.createFlowable(__db, false, new String[]{"paydetail"}, new Callable<PayDetail>() {
      @Override
      public PayDetail call() throws Exception {
        // Each emission is a new PayDetail built from a fresh cursor, so an object a subscriber
        // received earlier is not updated in place.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PayDetail _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor);
          } else {
            _result = null;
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

  // Returns the newest unsettled row of the given type whose voucher number equals stan
  // numerically, or null when there is none.
  @Override
  public LiveData<PayDetail> getVoidTrans(final int transType, final String stan) {
    // Both sides are cast to INTEGER, so stan '123' finds voucherNo '000123'. SQLite casts text
    // that does not start with digits to 0, so a non-numeric stan matches stored vouchers that
    // also cast to 0. A null stan casts to NULL and matches nothing.
    final String _sql = "SELECT * FROM paydetail WHERE transactionType = ? AND CAST(voucherNo AS INTEGER) = CAST(? AS INTEGER) AND isSettle = 0 ORDER BY PID DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // transType is bound as an integer and compared with the integer transactionType column
    // directly. A primitive argument has no null case.
    _statement.bindLong(_argIndex, transType);
    _argIndex = 2;
    if (stan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stan);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<PayDetail>() {
      @Override
      public PayDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PayDetail _result;
          // If two unsettled rows of this type share voucher 123 under PIDs 10 and 15, the DESC
          // order makes the first cursor row PID 15, and that is what is returned.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor);
          } else {
            _result = null;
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

  // The same numeric voucher lookup as getVoidTrans, limited to rows whose accountType is exactly
  // 'MPU'. A row can only be found here, never by the EMV variant, when it holds that value.
  @Override
  public LiveData<PayDetail> getGenericVoidTransMPU(final int transType, final String stan) {
    // Apart from the accountType test, this is identical to getVoidTrans, including the isSettle =
    // 0 filter and newest-first choice.
    final String _sql = "SELECT * FROM paydetail WHERE transactionType = ? AND CAST(voucherNo AS INTEGER) = CAST(? AS INTEGER) AND accountType = 'MPU' AND isSettle = 0 ORDER BY PID DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transType);
    _argIndex = 2;
    if (stan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stan);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<PayDetail>() {
      @Override
      public PayDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PayDetail _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor);
          } else {
            _result = null;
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

  // The complement of the MPU lookup, except for rows whose accountType is NULL. NULL != 'MPU'
  // evaluates to NULL, so those rows are returned by neither this method nor
  // getGenericVoidTransMPU.
  @Override
  public LiveData<PayDetail> getGenericVoidTransEMV(final int transType, final String stan) {
    // A row with accountType 'VISA' and a row with '' both pass the != 'MPU' test. Only a NULL
    // accountType fails both variants.
    final String _sql = "SELECT * FROM paydetail WHERE transactionType = ? AND CAST(voucherNo AS INTEGER) = CAST(? AS INTEGER) AND accountType != 'MPU' AND isSettle = 0 ORDER BY PID DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transType);
    _argIndex = 2;
    if (stan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stan);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<PayDetail>() {
      @Override
      public PayDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PayDetail _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor);
          } else {
            _result = null;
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

  // Returns the newest row with isNeedReversal = 1 whose numeric voucher does not exceed stan. It
  // looks across every transaction type and ignores isSettle.
  @Override
  public LiveData<PayDetail> getReversalTransaction(final String stan) {
    // With stan '50' and flagged rows holding vouchers '12' (PID 4), '50' (PID 6) and '51' (PID
    // 8), the <= test drops PID 8 and PID 6 is returned. The choice follows PID, not voucher size:
    // if '12' had been stored last, it would win.
    final String _sql = "SELECT * FROM paydetail WHERE isNeedReversal = 1 AND CAST(voucherNo AS INTEGER) <= CAST(? AS INTEGER) ORDER BY PID DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stan);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<PayDetail>() {
      @Override
      public PayDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PayDetail _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor);
          } else {
            _result = null;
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

  // Every row, largest PID first, delivered as a fresh list after each table change. No type is
  // excluded, so rows of types 3 and 10 appear here even though getAllTrans leaves them out.
  @Override
  public LiveData<List<PayDetail>> getTransactionHistory() {
    final String _sql = "SELECT * FROM paydetail ORDER BY PID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<List<PayDetail>>() {
      @Override
      public List<PayDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list to the row count up front. An empty table yields an empty
          // list, never null.
          final List<PayDetail> _result = new ArrayList<PayDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor));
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

  // Unsettled rows of the given type, oldest first. The result is an empty list when there are
  // none, so callers need no null check.
  @Override
  public LiveData<List<PayDetail>> getVoidableTransactions(final int transType) {
    // Unlike getVoidTrans there is no voucher test here, so this lists every candidate row of the
    // type that getVoidTrans could pick from.
    final String _sql = "SELECT * FROM paydetail WHERE transactionType = ? AND isSettle = 0 ORDER BY PID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, transType);
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<List<PayDetail>>() {
      @Override
      public List<PayDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PayDetail> _result = new ArrayList<PayDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor));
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

  // Rows of transactionType 1 for this card that have neither isCanceled nor isReturnGood set,
  // newest first. CardNo compares as plain text, so the argument must match the stored string
  // exactly. A null cardNo yields an empty list.
  @Override
  public LiveData<List<PayDetail>> getRefundableByCardNo(final String cardNo) {
    // Both flags must be 0. Once a row has isReturnGood set through update, it leaves this list on
    // the next run.
    final String _sql = "SELECT * FROM paydetail WHERE CardNo = ? AND transactionType = 1 AND isCanceled = 0 AND isReturnGood = 0 ORDER BY PID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cardNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardNo);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<List<PayDetail>>() {
      @Override
      public List<PayDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PayDetail> _result = new ArrayList<PayDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor));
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

  // Returns the newest type-5 row whose voucher equals stan numerically. Unlike getVoidTrans it
  // does not test isSettle, so a settled row can still be returned.
  @Override
  public LiveData<PayDetail> getVoidablePreAuth(final String stan) {
    // The type is fixed in the SQL, so the only binding needed is stan. The same CAST rules apply:
    // '007' and '7' match each other.
    final String _sql = "SELECT * FROM paydetail WHERE transactionType = 5 AND CAST(voucherNo AS INTEGER) = CAST(? AS INTEGER) ORDER BY PID DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stan == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stan);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<PayDetail>() {
      @Override
      public PayDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PayDetail _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor);
          } else {
            _result = null;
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

  // Every type-5 row, oldest first, with no settlement, cancellation or voucher filter.
  @Override
  public LiveData<List<PayDetail>> getPreAuthTrans() {
    final String _sql = "SELECT * FROM paydetail WHERE transactionType = 5 ORDER BY PID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<List<PayDetail>>() {
      @Override
      public List<PayDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PayDetail> _result = new ArrayList<PayDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor));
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

  // Type-7 rows that are neither canceled nor settled, newest first.
  @Override
  public LiveData<List<PayDetail>> getPreAuthCompData() {
    // Both flags must be 0. A type-7 row with isCanceled = 1 but isSettle = 0 is left out.
    final String _sql = "SELECT * FROM paydetail WHERE transactionType = 7 AND isCanceled = 0 AND isSettle = 0 ORDER BY PID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<List<PayDetail>>() {
      @Override
      public List<PayDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PayDetail> _result = new ArrayList<PayDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor));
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

  // Type-20 rows with qrTransStatus 1 that are not canceled, newest first. Type-34 rows never
  // appear here, whatever their status.
  @Override
  public LiveData<List<PayDetail>> getRefundableQRHistory() {
    final String _sql = "SELECT * FROM paydetail WHERE transactionType = 20 AND qrTransStatus = 1 AND isCanceled = 0 ORDER BY PID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<List<PayDetail>>() {
      @Override
      public List<PayDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PayDetail> _result = new ArrayList<PayDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor));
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

  // Rows of type 20 or 34, newest first, with no status or cancellation filter. Every row of
  // getRefundableQRHistory is also in this list.
  @Override
  public LiveData<List<PayDetail>> getAllQRHistory() {
    final String _sql = "SELECT * FROM paydetail WHERE transactionType IN (20, 34) ORDER BY PID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<List<PayDetail>>() {
      @Override
      public List<PayDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PayDetail> _result = new ArrayList<PayDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor));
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

  // Rows of this batch whose type is 2, 6 or 8, plus the batch's type-10 rows whose isNeedReversal
  // is 0. A type-10 row still flagged with 1 is left out. Oldest first.
  @Override
  public LiveData<List<PayDetail>> getDeleteTrans(final String batchNo) {
    // The parentheses matter. AND binds tighter than OR, so without the outer pair the batchNo
    // test would apply only to the IN list, and type-10 rows from every batch would match.
    final String _sql = "SELECT * FROM paydetail WHERE batchNo = ? AND (transactionType IN (2, 6, 8) OR (transactionType = 10 AND isNeedReversal = 0)) ORDER BY PID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (batchNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, batchNo);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<List<PayDetail>>() {
      @Override
      public List<PayDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PayDetail> _result = new ArrayList<PayDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor));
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

  // Unsettled rows of types 1, 4, 7 or 9 in the given batch, oldest first. This is
  // getSettlementPOS with an added batchNo match.
  @Override
  public LiveData<List<PayDetail>> getAdditionalSettlementPOS(final String batchNo) {
    // A row in another batch, or in this batch with isSettle = 1, is excluded. A null batchNo
    // yields an empty list.
    final String _sql = "SELECT * FROM paydetail WHERE batchNo = ? AND isSettle = 0 AND transactionType IN (1, 4, 7, 9) ORDER BY PID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (batchNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, batchNo);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<List<PayDetail>>() {
      @Override
      public List<PayDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PayDetail> _result = new ArrayList<PayDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor));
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

  // The first argument, appName, is bound to the customerMobile placeholder, qrTransId goes to
  // qrTransId, and refNum is matched against referNo. Each subscription runs the update again
  // inside its own transaction, and a failure reaches the subscriber as onError.
  @Override
  public Completable updateUnfinishedQRTrans(final String appName, final String qrTransId, final String refNum) {
    // The statement runs only when the Completable is subscribed.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired inside call(), not when the Completable is built, so it is
        // held only while the update actually runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnfinishedQRTrans.acquire();
        // Placeholders follow their order in the UPDATE text: 1 is customerMobile, 2 is qrTransId,
        // and 3 is referNo in the WHERE clause.
        int _argIndex = 1;
        if (appName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, appName);
        }
        _argIndex = 2;
        if (qrTransId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, qrTransId);
        }
        _argIndex = 3;
        if (refNum == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, refNum);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows changed. The count is ignored, so zero
          // matching rows completes normally with no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // The release sits in the same finally as endTransaction, so the statement goes back to
          // the shared slot after success and after failure alike.
          __preparedStmtOfUpdateUnfinishedQRTrans.release(_stmt);
        }
      }
    });
  }

  // Returns the newest type-3 row whose numeric voucher is at most the argument. The result is
  // null when there is none, or when voucherNo is null and so casts to NULL.
  @Override
  public LiveData<PayDetail> checkLastSettlement(final String voucherNo) {
    // With the argument '30' and type-3 rows holding vouchers '10' (PID 2) and '25' (PID 5), PID 5
    // is returned. A later type-3 row with voucher '40' would be skipped.
    final String _sql = "SELECT * FROM paydetail WHERE transactionType = 3 AND CAST(voucherNo AS INTEGER) <= CAST(? AS INTEGER) ORDER BY PID DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (voucherNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, voucherNo);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<PayDetail>() {
      @Override
      public PayDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PayDetail _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor);
          } else {
            _result = null;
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

  // All type-3 rows, oldest first, with no voucher bound.
  @Override
  public LiveData<List<PayDetail>> getSettlement() {
    final String _sql = "SELECT * FROM paydetail WHERE transactionType = 3 ORDER BY PID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<List<PayDetail>>() {
      @Override
      public List<PayDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PayDetail> _result = new ArrayList<PayDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor));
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

  // Unsettled rows of types 1, 4, 7 and 9 across all batches, oldest first.
  @Override
  public LiveData<List<PayDetail>> getSettlementPOS() {
    final String _sql = "SELECT * FROM paydetail WHERE isSettle = 0 AND transactionType IN (1, 4, 7, 9) ORDER BY PID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<List<PayDetail>>() {
      @Override
      public List<PayDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PayDetail> _result = new ArrayList<PayDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor));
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

  // The same type set as getSettlementPOS but without the isSettle test, so rows already marked as
  // settled are included too.
  @Override
  public LiveData<List<PayDetail>> getSettlementPOSClearBatch() {
    final String _sql = "SELECT * FROM paydetail WHERE transactionType IN (1, 4, 7, 9) ORDER BY PID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<List<PayDetail>>() {
      @Override
      public List<PayDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PayDetail> _result = new ArrayList<PayDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor));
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

  // The list counterpart of checkLastSettlement. It returns every type-3 row whose numeric voucher
  // is at most the argument, oldest first. The WHERE clause is the same, so the list's last
  // element is the row checkLastSettlement returns.
  @Override
  public LiveData<List<PayDetail>> getLastSettlement(final String voucherNo) {
    final String _sql = "SELECT * FROM paydetail WHERE transactionType = 3 AND CAST(voucherNo AS INTEGER) <= CAST(? AS INTEGER) ORDER BY PID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (voucherNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, voucherNo);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<List<PayDetail>>() {
      @Override
      public List<PayDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PayDetail> _result = new ArrayList<PayDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor));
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

  // Returns the newest row whose numeric voucher equals the argument, skipping types 3 and 10. If
  // a voucher is reused by several rows, the one with the largest PID is returned.
  @Override
  public LiveData<PayDetail> searchTransaction(final String voucherNo) {
    // With vouchers '0042' (PID 3, type 1) and '42' (PID 8, type 3), the argument '42' returns PID
    // 3, because PID 8 has an excluded type.
    final String _sql = "SELECT * FROM paydetail WHERE CAST(voucherNo AS INTEGER) = CAST(? AS INTEGER) AND transactionType NOT IN (3, 10) ORDER BY PID DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (voucherNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, voucherNo);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<PayDetail>() {
      @Override
      public PayDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PayDetail _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor);
          } else {
            _result = null;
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

  // Rows of this batch except types 3 and 10, oldest first. batchNo compares as text.
  @Override
  public LiveData<List<PayDetail>> getReviewBatchTransactions(final String batchNo) {
    final String _sql = "SELECT * FROM paydetail WHERE batchNo = ? AND transactionType NOT IN (3, 10) ORDER BY PID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (batchNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, batchNo);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<List<PayDetail>>() {
      @Override
      public List<PayDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PayDetail> _result = new ArrayList<PayDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor));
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

  // Returns the row with the largest PID, of any type, or null when the table is empty.
  @Override
  public LiveData<PayDetail> getLastTransaction() {
    // No type filter here, unlike getLastThreeTransactions, so a row of type 3 or 10 can be the
    // result.
    final String _sql = "SELECT * FROM paydetail ORDER BY PID DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<PayDetail>() {
      @Override
      public PayDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PayDetail _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor);
          } else {
            _result = null;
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

  // A one-shot version of getLastTransaction(): each subscription runs the query once, and later
  // writes are not observed. An exception from the query or the row mapper reaches the subscriber
  // as onError.
  @Override
  public Maybe<PayDetail> getLastTransactionRx() {
    final String _sql = "SELECT * FROM paydetail ORDER BY PID DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Completes empty when no row matches.
    return Maybe.fromCallable(new Callable<PayDetail>() {
      @Override
      public PayDetail call() throws Exception {
        // The pooled query is reused by every subscription to this Maybe. It is released only when
        // the callable is garbage-collected, as in the LiveData lookups.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PayDetail _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor);
          } else {
            _result = null;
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

  // Up to three of the newest rows, excluding types 3 and 10, largest PID first. Fewer matching
  // rows give a shorter list, and an empty table gives an empty one.
  @Override
  public LiveData<List<PayDetail>> getLastThreeTransactions() {
    final String _sql = "SELECT * FROM paydetail WHERE transactionType NOT IN (3, 10) ORDER BY PID DESC LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<List<PayDetail>>() {
      @Override
      public List<PayDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PayDetail> _result = new ArrayList<PayDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor));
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

  // Despite sharing a name with the no-argument method, this returns a list: every row whose
  // voucherNo equals the argument as text, oldest first. There is no CAST, so '123' does not match
  // '000123', unlike in searchTransaction.
  @Override
  public LiveData<List<PayDetail>> getLastTransaction(final String voucherNo) {
    // There is no type filter either, so rows of types 3 and 10 with the same voucher text are
    // included.
    final String _sql = "SELECT * FROM paydetail WHERE voucherNo = ? ORDER BY PID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (voucherNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, voucherNo);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<List<PayDetail>>() {
      @Override
      public List<PayDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PayDetail> _result = new ArrayList<PayDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor));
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

  // Every row, with no ORDER BY. The order of the list is whatever SQLite returns and should not
  // be relied on; use getTransactionHistory for a PID order.
  @Override
  public LiveData<List<PayDetail>> getAll() {
    final String _sql = "SELECT * FROM paydetail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<List<PayDetail>>() {
      @Override
      public List<PayDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PayDetail> _result = new ArrayList<PayDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor));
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

  // The Maybe counterpart of searchPayDetailByRefNum, with the same query: newest type-20 row for
  // this referNo. It runs once per subscription instead of watching the table.
  @Override
  public Maybe<PayDetail> searchPayByRefNum(final String refNum) {
    // A null refNum binds NULL, matches no row and so completes with no value, just as a referNo
    // that is not in the table does.
    final String _sql = "SELECT * FROM paydetail WHERE referNo = ? AND transactionType = 20 ORDER BY PID DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (refNum == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, refNum);
    }
    // Completes empty when no row matches.
    return Maybe.fromCallable(new Callable<PayDetail>() {
      @Override
      public PayDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PayDetail _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor);
          } else {
            _result = null;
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

  // Every row of the batch, of all types, oldest first. batchNo compares as plain text.
  @Override
  public LiveData<List<PayDetail>> getSmileSummaryTransactions(final String batchNo) {
    // Unlike getReviewBatchTransactions, rows of types 3 and 10 are not excluded here.
    final String _sql = "SELECT * FROM paydetail WHERE batchNo = ? ORDER BY PID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (batchNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, batchNo);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<List<PayDetail>>() {
      @Override
      public List<PayDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PayDetail> _result = new ArrayList<PayDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor));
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

  // All rows except types 3 and 10, oldest first. getReviewBatchTransactions runs this query
  // restricted to one batch.
  @Override
  public LiveData<List<PayDetail>> getAllTrans() {
    final String _sql = "SELECT * FROM paydetail WHERE transactionType NOT IN (3, 10) ORDER BY PID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"paydetail"}, false, new Callable<List<PayDetail>>() {
      @Override
      public List<PayDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<PayDetail> _result = new ArrayList<PayDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comEvtevikPaylibsModelPayDetail(_cursor));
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

  // Blocking: empties the table in one transaction. Observers of the LiveData lookups then receive
  // null or empty lists on their next run.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs the DELETE. The count of removed rows is not passed back to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in the finally, so the shared statement can be reused
      // whether or not the delete succeeded.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Builds a PayDetail from the cursor's current row. Columns missing from the result keep the
   * field's declared default.
   */
  private PayDetail __entityCursorConverter_comEvtevikPaylibsModelPayDetail(Cursor cursor) {
    // Every value is assigned straight to a public field of a fresh object, so PayDetail needs an
    // accessible no-argument constructor and non-final fields for this mapping.
    final PayDetail _entity = new PayDetail();
    // Each column is looked up by name once per row. For list queries this lookup repeats for
    // every row of the cursor.
    final int _cursorIndexOfPID = CursorUtil.getColumnIndex(cursor, "PID");
    if (_cursorIndexOfPID != -1) {
      // isNull is checked before getLong because getLong cannot express NULL. Without this check a
      // NULL PID would not come back as null.
      if (cursor.isNull(_cursorIndexOfPID)) {
        _entity.PID = null;
      } else {
        _entity.PID = cursor.getLong(_cursorIndexOfPID);
      }
    }
    final int _cursorIndexOfSendBag = CursorUtil.getColumnIndex(cursor, "sendBag");
    if (_cursorIndexOfSendBag != -1) {
      if (cursor.isNull(_cursorIndexOfSendBag)) {
        _entity.sendBag = null;
      } else {
        // getBlob returns the bytes exactly as bindBlob stored them, with no decoding.
        _entity.sendBag = cursor.getBlob(_cursorIndexOfSendBag);
      }
    }
    final int _cursorIndexOfReceiverBag = CursorUtil.getColumnIndex(cursor, "receiverBag");
    if (_cursorIndexOfReceiverBag != -1) {
      if (cursor.isNull(_cursorIndexOfReceiverBag)) {
        _entity.receiverBag = null;
      } else {
        _entity.receiverBag = cursor.getBlob(_cursorIndexOfReceiverBag);
      }
    }
    final int _cursorIndexOfAID = CursorUtil.getColumnIndex(cursor, "AID");
    if (_cursorIndexOfAID != -1) {
      if (cursor.isNull(_cursorIndexOfAID)) {
        _entity.AID = null;
      } else {
        _entity.AID = cursor.getString(_cursorIndexOfAID);
      }
    }
    final int _cursorIndexOfArqC = CursorUtil.getColumnIndex(cursor, "arqC");
    if (_cursorIndexOfArqC != -1) {
      if (cursor.isNull(_cursorIndexOfArqC)) {
        _entity.arqC = null;
      } else {
        _entity.arqC = cursor.getString(_cursorIndexOfArqC);
      }
    }
    final int _cursorIndexOfAppLabel = CursorUtil.getColumnIndex(cursor, "appLabel");
    if (_cursorIndexOfAppLabel != -1) {
      if (cursor.isNull(_cursorIndexOfAppLabel)) {
        _entity.appLabel = null;
      } else {
        _entity.appLabel = cursor.getString(_cursorIndexOfAppLabel);
      }
    }
    final int _cursorIndexOfAppName = CursorUtil.getColumnIndex(cursor, "appName");
    if (_cursorIndexOfAppName != -1) {
      if (cursor.isNull(_cursorIndexOfAppName)) {
        _entity.appName = null;
      } else {
        _entity.appName = cursor.getString(_cursorIndexOfAppName);
      }
    }
    final int _cursorIndexOfTVR = CursorUtil.getColumnIndex(cursor, "TVR");
    if (_cursorIndexOfTVR != -1) {
      if (cursor.isNull(_cursorIndexOfTVR)) {
        _entity.TVR = null;
      } else {
        _entity.TVR = cursor.getString(_cursorIndexOfTVR);
      }
    }
    final int _cursorIndexOfTSI = CursorUtil.getColumnIndex(cursor, "TSI");
    if (_cursorIndexOfTSI != -1) {
      if (cursor.isNull(_cursorIndexOfTSI)) {
        _entity.TSI = null;
      } else {
        _entity.TSI = cursor.getString(_cursorIndexOfTSI);
      }
    }
    final int _cursorIndexOfATC = CursorUtil.getColumnIndex(cursor, "ATC");
    if (_cursorIndexOfATC != -1) {
      if (cursor.isNull(_cursorIndexOfATC)) {
        _entity.ATC = null;
      } else {
        _entity.ATC = cursor.getString(_cursorIndexOfATC);
      }
    }
    final int _cursorIndexOfTC = CursorUtil.getColumnIndex(cursor, "TC");
    if (_cursorIndexOfTC != -1) {
      if (cursor.isNull(_cursorIndexOfTC)) {
        _entity.TC = null;
      } else {
        _entity.TC = cursor.getString(_cursorIndexOfTC);
      }
    }
    final int _cursorIndexOfCID = CursorUtil.getColumnIndex(cursor, "CID");
    if (_cursorIndexOfCID != -1) {
      if (cursor.isNull(_cursorIndexOfCID)) {
        _entity.CID = null;
      } else {
        _entity.CID = cursor.getString(_cursorIndexOfCID);
      }
    }
    final int _cursorIndexOfScriptResult = CursorUtil.getColumnIndex(cursor, "scriptResult");
    if (_cursorIndexOfScriptResult != -1) {
      if (cursor.isNull(_cursorIndexOfScriptResult)) {
        _entity.scriptResult = null;
      } else {
        _entity.scriptResult = cursor.getString(_cursorIndexOfScriptResult);
      }
    }
    final int _cursorIndexOfIssuerVerifyData = CursorUtil.getColumnIndex(cursor, "issuerVerifyData");
    if (_cursorIndexOfIssuerVerifyData != -1) {
      if (cursor.isNull(_cursorIndexOfIssuerVerifyData)) {
        _entity.issuerVerifyData = null;
      } else {
        _entity.issuerVerifyData = cursor.getString(_cursorIndexOfIssuerVerifyData);
      }
    }
    final int _cursorIndexOfScript1Length = CursorUtil.getColumnIndex(cursor, "script1Length");
    if (_cursorIndexOfScript1Length != -1) {
      // Primitive int fields are read with getInt and no null check, because both bind methods
      // always write a number for them.
      _entity.script1Length = cursor.getInt(_cursorIndexOfScript1Length);
    }
    final int _cursorIndexOfScript2Length = CursorUtil.getColumnIndex(cursor, "script2Length");
    if (_cursorIndexOfScript2Length != -1) {
      _entity.script2Length = cursor.getInt(_cursorIndexOfScript2Length);
    }
    final int _cursorIndexOfScript1Content = CursorUtil.getColumnIndex(cursor, "script1Content");
    if (_cursorIndexOfScript1Content != -1) {
      if (cursor.isNull(_cursorIndexOfScript1Content)) {
        _entity.script1Content = null;
      } else {
        _entity.script1Content = cursor.getString(_cursorIndexOfScript1Content);
      }
    }
    final int _cursorIndexOfScript2Content = CursorUtil.getColumnIndex(cursor, "script2Content");
    if (_cursorIndexOfScript2Content != -1) {
      if (cursor.isNull(_cursorIndexOfScript2Content)) {
        _entity.script2Content = null;
      } else {
        _entity.script2Content = cursor.getString(_cursorIndexOfScript2Content);
      }
    }
    final int _cursorIndexOfConfirmBag = CursorUtil.getColumnIndex(cursor, "confirmBag");
    if (_cursorIndexOfConfirmBag != -1) {
      if (cursor.isNull(_cursorIndexOfConfirmBag)) {
        _entity.confirmBag = null;
      } else {
        _entity.confirmBag = cursor.getString(_cursorIndexOfConfirmBag);
      }
    }
    final int _cursorIndexOfReversalBag = CursorUtil.getColumnIndex(cursor, "reversalBag");
    if (_cursorIndexOfReversalBag != -1) {
      if (cursor.isNull(_cursorIndexOfReversalBag)) {
        _entity.reversalBag = null;
      } else {
        _entity.reversalBag = cursor.getString(_cursorIndexOfReversalBag);
      }
    }
    final int _cursorIndexOfScriptUploadStatus = CursorUtil.getColumnIndex(cursor, "scriptUploadStatus");
    if (_cursorIndexOfScriptUploadStatus != -1) {
      _entity.scriptUploadStatus = cursor.getInt(_cursorIndexOfScriptUploadStatus);
    }
    final int _cursorIndexOfIc55 = CursorUtil.getColumnIndex(cursor, "ic55");
    if (_cursorIndexOfIc55 != -1) {
      if (cursor.isNull(_cursorIndexOfIc55)) {
        _entity.ic55 = null;
      } else {
        _entity.ic55 = cursor.getString(_cursorIndexOfIc55);
      }
    }
    final int _cursorIndexOfEmvData = CursorUtil.getColumnIndex(cursor, "emvData");
    if (_cursorIndexOfEmvData != -1) {
      if (cursor.isNull(_cursorIndexOfEmvData)) {
        _entity.emvData = null;
      } else {
        _entity.emvData = cursor.getBlob(_cursorIndexOfEmvData);
      }
    }
    final int _cursorIndexOfARPCStatus = CursorUtil.getColumnIndex(cursor, "ARPCStatus");
    if (_cursorIndexOfARPCStatus != -1) {
      if (cursor.isNull(_cursorIndexOfARPCStatus)) {
        _entity.ARPCStatus = null;
      } else {
        _entity.ARPCStatus = cursor.getString(_cursorIndexOfARPCStatus);
      }
    }
    final int _cursorIndexOfMerchantName = CursorUtil.getColumnIndex(cursor, "merchantName");
    if (_cursorIndexOfMerchantName != -1) {
      if (cursor.isNull(_cursorIndexOfMerchantName)) {
        _entity.merchantName = null;
      } else {
        _entity.merchantName = cursor.getString(_cursorIndexOfMerchantName);
      }
    }
    final int _cursorIndexOfMerchantNo = CursorUtil.getColumnIndex(cursor, "merchantNo");
    if (_cursorIndexOfMerchantNo != -1) {
      if (cursor.isNull(_cursorIndexOfMerchantNo)) {
        _entity.merchantNo = null;
      } else {
        _entity.merchantNo = cursor.getString(_cursorIndexOfMerchantNo);
      }
    }
    final int _cursorIndexOfTerminalNo = CursorUtil.getColumnIndex(cursor, "terminalNo");
    if (_cursorIndexOfTerminalNo != -1) {
      if (cursor.isNull(_cursorIndexOfTerminalNo)) {
        _entity.terminalNo = null;
      } else {
        _entity.terminalNo = cursor.getString(_cursorIndexOfTerminalNo);
      }
    }
    final int _cursorIndexOfAcquiringBankCode = CursorUtil.getColumnIndex(cursor, "acquiringBankCode");
    if (_cursorIndexOfAcquiringBankCode != -1) {
      if (cursor.isNull(_cursorIndexOfAcquiringBankCode)) {
        _entity.acquiringBankCode = null;
      } else {
        _entity.acquiringBankCode = cursor.getString(_cursorIndexOfAcquiringBankCode);
      }
    }
    final int _cursorIndexOfAcquiringBankSpotCode = CursorUtil.getColumnIndex(cursor, "acquiringBankSpotCode");
    if (_cursorIndexOfAcquiringBankSpotCode != -1) {
      if (cursor.isNull(_cursorIndexOfAcquiringBankSpotCode)) {
        _entity.acquiringBankSpotCode = null;
      } else {
        _entity.acquiringBankSpotCode = cursor.getString(_cursorIndexOfAcquiringBankSpotCode);
      }
    }
    final int _cursorIndexOfIssuingBankCode = CursorUtil.getColumnIndex(cursor, "issuingBankCode");
    if (_cursorIndexOfIssuingBankCode != -1) {
      if (cursor.isNull(_cursorIndexOfIssuingBankCode)) {
        _entity.issuingBankCode = null;
      } else {
        _entity.issuingBankCode = cursor.getString(_cursorIndexOfIssuingBankCode);
      }
    }
    final int _cursorIndexOfIssuingBankAppData = CursorUtil.getColumnIndex(cursor, "issuingBankAppData");
    if (_cursorIndexOfIssuingBankAppData != -1) {
      if (cursor.isNull(_cursorIndexOfIssuingBankAppData)) {
        _entity.issuingBankAppData = null;
      } else {
        _entity.issuingBankAppData = cursor.getString(_cursorIndexOfIssuingBankAppData);
      }
    }
    final int _cursorIndexOfCardNo = CursorUtil.getColumnIndex(cursor, "CardNo");
    if (_cursorIndexOfCardNo != -1) {
      if (cursor.isNull(_cursorIndexOfCardNo)) {
        _entity.CardNo = null;
      } else {
        _entity.CardNo = cursor.getString(_cursorIndexOfCardNo);
      }
    }
    final int _cursorIndexOfOtherCardNo = CursorUtil.getColumnIndex(cursor, "otherCardNo");
    if (_cursorIndexOfOtherCardNo != -1) {
      if (cursor.isNull(_cursorIndexOfOtherCardNo)) {
        _entity.otherCardNo = null;
      } else {
        _entity.otherCardNo = cursor.getString(_cursorIndexOfOtherCardNo);
      }
    }
    final int _cursorIndexOfCardType = CursorUtil.getColumnIndex(cursor, "cardType");
    if (_cursorIndexOfCardType != -1) {
      _entity.cardType = cursor.getInt(_cursorIndexOfCardType);
    }
    final int _cursorIndexOfEXPDate = CursorUtil.getColumnIndex(cursor, "EXPDate");
    if (_cursorIndexOfEXPDate != -1) {
      if (cursor.isNull(_cursorIndexOfEXPDate)) {
        _entity.EXPDate = null;
      } else {
        _entity.EXPDate = cursor.getString(_cursorIndexOfEXPDate);
      }
    }
    final int _cursorIndexOfIsForeignCard = CursorUtil.getColumnIndex(cursor, "isForeignCard");
    if (_cursorIndexOfIsForeignCard != -1) {
      // The inverse of the 1/0 binding: 0 reads as false and any other integer as true.
      _entity.isForeignCard = cursor.getInt(_cursorIndexOfIsForeignCard) != 0;
    }
    final int _cursorIndexOfCardHolderName = CursorUtil.getColumnIndex(cursor, "cardHolderName");
    if (_cursorIndexOfCardHolderName != -1) {
      if (cursor.isNull(_cursorIndexOfCardHolderName)) {
        _entity.cardHolderName = null;
      } else {
        _entity.cardHolderName = cursor.getString(_cursorIndexOfCardHolderName);
      }
    }
    final int _cursorIndexOfCardSerialNo = CursorUtil.getColumnIndex(cursor, "cardSerialNo");
    if (_cursorIndexOfCardSerialNo != -1) {
      if (cursor.isNull(_cursorIndexOfCardSerialNo)) {
        _entity.cardSerialNo = null;
      } else {
        _entity.cardSerialNo = cursor.getString(_cursorIndexOfCardSerialNo);
      }
    }
    final int _cursorIndexOfProcessCode = CursorUtil.getColumnIndex(cursor, "processCode");
    if (_cursorIndexOfProcessCode != -1) {
      if (cursor.isNull(_cursorIndexOfProcessCode)) {
        _entity.processCode = null;
      } else {
        _entity.processCode = cursor.getString(_cursorIndexOfProcessCode);
      }
    }
    final int _cursorIndexOfAmount = CursorUtil.getColumnIndex(cursor, "amount");
    if (_cursorIndexOfAmount != -1) {
      // amount comes back through getLong, matching the bindLong that stored it, so a stored
      // 150000 returns as 150000.
      _entity.amount = cursor.getLong(_cursorIndexOfAmount);
    }
    final int _cursorIndexOfAdditionalAmount = CursorUtil.getColumnIndex(cursor, "additionalAmount");
    if (_cursorIndexOfAdditionalAmount != -1) {
      _entity.additionalAmount = cursor.getLong(_cursorIndexOfAdditionalAmount);
    }
    final int _cursorIndexOfPINCipher = CursorUtil.getColumnIndex(cursor, "PINCipher");
    if (_cursorIndexOfPINCipher != -1) {
      if (cursor.isNull(_cursorIndexOfPINCipher)) {
        _entity.PINCipher = null;
      } else {
        _entity.PINCipher = cursor.getString(_cursorIndexOfPINCipher);
      }
    }
    final int _cursorIndexOfOperatorNo = CursorUtil.getColumnIndex(cursor, "operatorNo");
    if (_cursorIndexOfOperatorNo != -1) {
      if (cursor.isNull(_cursorIndexOfOperatorNo)) {
        _entity.operatorNo = null;
      } else {
        _entity.operatorNo = cursor.getString(_cursorIndexOfOperatorNo);
      }
    }
    final int _cursorIndexOfTransType = CursorUtil.getColumnIndex(cursor, "transType");
    if (_cursorIndexOfTransType != -1) {
      if (cursor.isNull(_cursorIndexOfTransType)) {
        _entity.transType = null;
      } else {
        _entity.transType = cursor.getString(_cursorIndexOfTransType);
      }
    }
    final int _cursorIndexOfMsgType = CursorUtil.getColumnIndex(cursor, "msgType");
    if (_cursorIndexOfMsgType != -1) {
      if (cursor.isNull(_cursorIndexOfMsgType)) {
        _entity.msgType = null;
      } else {
        _entity.msgType = cursor.getString(_cursorIndexOfMsgType);
      }
    }
    final int _cursorIndexOfTerminalDate = CursorUtil.getColumnIndex(cursor, "TerminalDate");
    if (_cursorIndexOfTerminalDate != -1) {
      if (cursor.isNull(_cursorIndexOfTerminalDate)) {
        _entity.TerminalDate = null;
      } else {
        _entity.TerminalDate = cursor.getLong(_cursorIndexOfTerminalDate);
      }
    }
    final int _cursorIndexOfNetManageCode = CursorUtil.getColumnIndex(cursor, "netManageCode");
    if (_cursorIndexOfNetManageCode != -1) {
      if (cursor.isNull(_cursorIndexOfNetManageCode)) {
        _entity.netManageCode = null;
      } else {
        _entity.netManageCode = cursor.getString(_cursorIndexOfNetManageCode);
      }
    }
    final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndex(cursor, "currencyCode");
    if (_cursorIndexOfCurrencyCode != -1) {
      if (cursor.isNull(_cursorIndexOfCurrencyCode)) {
        _entity.currencyCode = null;
      } else {
        _entity.currencyCode = cursor.getString(_cursorIndexOfCurrencyCode);
      }
    }
    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndex(cursor, "currency");
    if (_cursorIndexOfCurrency != -1) {
      if (cursor.isNull(_cursorIndexOfCurrency)) {
        _entity.currency = null;
      } else {
        _entity.currency = cursor.getString(_cursorIndexOfCurrency);
      }
    }
    final int _cursorIndexOfCardOrgCode = CursorUtil.getColumnIndex(cursor, "cardOrgCode");
    if (_cursorIndexOfCardOrgCode != -1) {
      if (cursor.isNull(_cursorIndexOfCardOrgCode)) {
        _entity.cardOrgCode = null;
      } else {
        _entity.cardOrgCode = cursor.getString(_cursorIndexOfCardOrgCode);
      }
    }
    final int _cursorIndexOfReference = CursorUtil.getColumnIndex(cursor, "reference");
    if (_cursorIndexOfReference != -1) {
      if (cursor.isNull(_cursorIndexOfReference)) {
        _entity.reference = null;
      } else {
        _entity.reference = cursor.getString(_cursorIndexOfReference);
      }
    }
    final int _cursorIndexOfESignHexData = CursorUtil.getColumnIndex(cursor, "eSignHexData");
    if (_cursorIndexOfESignHexData != -1) {
      if (cursor.isNull(_cursorIndexOfESignHexData)) {
        _entity.eSignHexData = null;
      } else {
        _entity.eSignHexData = cursor.getString(_cursorIndexOfESignHexData);
      }
    }
    final int _cursorIndexOfTransPlatform = CursorUtil.getColumnIndex(cursor, "transPlatform");
    if (_cursorIndexOfTransPlatform != -1) {
      _entity.transPlatform = cursor.getInt(_cursorIndexOfTransPlatform);
    }
    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndex(cursor, "transactionType");
    if (_cursorIndexOfTransactionType != -1) {
      // transactionType is copied back as stored. It is the value that decided which filtered
      // query returned this row.
      _entity.transactionType = cursor.getInt(_cursorIndexOfTransactionType);
    }
    final int _cursorIndexOfQrCodeScanModel = CursorUtil.getColumnIndex(cursor, "qrCodeScanModel");
    if (_cursorIndexOfQrCodeScanModel != -1) {
      _entity.qrCodeScanModel = cursor.getInt(_cursorIndexOfQrCodeScanModel);
    }
    final int _cursorIndexOfQrTransStatus = CursorUtil.getColumnIndex(cursor, "qrTransStatus");
    if (_cursorIndexOfQrTransStatus != -1) {
      _entity.qrTransStatus = cursor.getInt(_cursorIndexOfQrTransStatus);
    }
    final int _cursorIndexOfPayQRCode = CursorUtil.getColumnIndex(cursor, "payQRCode");
    if (_cursorIndexOfPayQRCode != -1) {
      if (cursor.isNull(_cursorIndexOfPayQRCode)) {
        _entity.payQRCode = null;
      } else {
        _entity.payQRCode = cursor.getString(_cursorIndexOfPayQRCode);
      }
    }
    final int _cursorIndexOfQrTransId = CursorUtil.getColumnIndex(cursor, "qrTransId");
    if (_cursorIndexOfQrTransId != -1) {
      if (cursor.isNull(_cursorIndexOfQrTransId)) {
        _entity.qrTransId = null;
      } else {
        _entity.qrTransId = cursor.getString(_cursorIndexOfQrTransId);
      }
    }
    final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndex(cursor, "batchNo");
    if (_cursorIndexOfBatchNo != -1) {
      if (cursor.isNull(_cursorIndexOfBatchNo)) {
        _entity.batchNo = null;
      } else {
        _entity.batchNo = cursor.getString(_cursorIndexOfBatchNo);
      }
    }
    // voucherNo comes back exactly as stored, leading zeros included, even when the row was found
    // through the numeric CAST comparison: a lookup for '42' can return a record whose voucherNo
    // is '0042'.
    final int _cursorIndexOfVoucherNo = CursorUtil.getColumnIndex(cursor, "voucherNo");
    if (_cursorIndexOfVoucherNo != -1) {
      if (cursor.isNull(_cursorIndexOfVoucherNo)) {
        _entity.voucherNo = null;
      } else {
        _entity.voucherNo = cursor.getString(_cursorIndexOfVoucherNo);
      }
    }
    final int _cursorIndexOfAuthNo = CursorUtil.getColumnIndex(cursor, "authNo");
    if (_cursorIndexOfAuthNo != -1) {
      if (cursor.isNull(_cursorIndexOfAuthNo)) {
        _entity.authNo = null;
      } else {
        _entity.authNo = cursor.getString(_cursorIndexOfAuthNo);
      }
    }
    final int _cursorIndexOfReferNo = CursorUtil.getColumnIndex(cursor, "referNo");
    if (_cursorIndexOfReferNo != -1) {
      if (cursor.isNull(_cursorIndexOfReferNo)) {
        _entity.referNo = null;
      } else {
        _entity.referNo = cursor.getString(_cursorIndexOfReferNo);
      }
    }
    final int _cursorIndexOfTradeDate = CursorUtil.getColumnIndex(cursor, "TradeDate");
    if (_cursorIndexOfTradeDate != -1) {
      if (cursor.isNull(_cursorIndexOfTradeDate)) {
        _entity.TradeDate = null;
      } else {
        _entity.TradeDate = cursor.getString(_cursorIndexOfTradeDate);
      }
    }
    final int _cursorIndexOfTradeTime = CursorUtil.getColumnIndex(cursor, "TradeTime");
    if (_cursorIndexOfTradeTime != -1) {
      if (cursor.isNull(_cursorIndexOfTradeTime)) {
        _entity.TradeTime = null;
      } else {
        _entity.TradeTime = cursor.getString(_cursorIndexOfTradeTime);
      }
    }
    final int _cursorIndexOfPayType = CursorUtil.getColumnIndex(cursor, "payType");
    if (_cursorIndexOfPayType != -1) {
      if (cursor.isNull(_cursorIndexOfPayType)) {
        _entity.payType = null;
      } else {
        _entity.payType = cursor.getString(_cursorIndexOfPayType);
      }
    }
    final int _cursorIndexOfAccountType = CursorUtil.getColumnIndex(cursor, "accountType");
    if (_cursorIndexOfAccountType != -1) {
      if (cursor.isNull(_cursorIndexOfAccountType)) {
        _entity.accountType = null;
      } else {
        _entity.accountType = cursor.getString(_cursorIndexOfAccountType);
      }
    }
    final int _cursorIndexOfSettleList = CursorUtil.getColumnIndex(cursor, "settleList");
    if (_cursorIndexOfSettleList != -1) {
      if (cursor.isNull(_cursorIndexOfSettleList)) {
        _entity.settleList = null;
      } else {
        _entity.settleList = cursor.getString(_cursorIndexOfSettleList);
      }
    }
    final int _cursorIndexOfSettleData = CursorUtil.getColumnIndex(cursor, "settleData");
    if (_cursorIndexOfSettleData != -1) {
      if (cursor.isNull(_cursorIndexOfSettleData)) {
        _entity.settleData = null;
      } else {
        _entity.settleData = cursor.getString(_cursorIndexOfSettleData);
      }
    }
    final int _cursorIndexOfSettleDate = CursorUtil.getColumnIndex(cursor, "settleDate");
    if (_cursorIndexOfSettleDate != -1) {
      if (cursor.isNull(_cursorIndexOfSettleDate)) {
        _entity.settleDate = null;
      } else {
        _entity.settleDate = cursor.getString(_cursorIndexOfSettleDate);
      }
    }
    final int _cursorIndexOfTradeAnswerCode = CursorUtil.getColumnIndex(cursor, "tradeAnswerCode");
    if (_cursorIndexOfTradeAnswerCode != -1) {
      if (cursor.isNull(_cursorIndexOfTradeAnswerCode)) {
        _entity.tradeAnswerCode = null;
      } else {
        _entity.tradeAnswerCode = cursor.getString(_cursorIndexOfTradeAnswerCode);
      }
    }
    final int _cursorIndexOfTradeResultDes = CursorUtil.getColumnIndex(cursor, "tradeResultDes");
    if (_cursorIndexOfTradeResultDes != -1) {
      if (cursor.isNull(_cursorIndexOfTradeResultDes)) {
        _entity.tradeResultDes = null;
      } else {
        _entity.tradeResultDes = cursor.getString(_cursorIndexOfTradeResultDes);
      }
    }
    final int _cursorIndexOfReversalReason = CursorUtil.getColumnIndex(cursor, "reversalReason");
    if (_cursorIndexOfReversalReason != -1) {
      if (cursor.isNull(_cursorIndexOfReversalReason)) {
        _entity.reversalReason = null;
      } else {
        _entity.reversalReason = cursor.getString(_cursorIndexOfReversalReason);
      }
    }
    final int _cursorIndexOfReversalAuthorize = CursorUtil.getColumnIndex(cursor, "reversalAuthorize");
    if (_cursorIndexOfReversalAuthorize != -1) {
      if (cursor.isNull(_cursorIndexOfReversalAuthorize)) {
        _entity.reversalAuthorize = null;
      } else {
        _entity.reversalAuthorize = cursor.getString(_cursorIndexOfReversalAuthorize);
      }
    }
    final int _cursorIndexOfOriginalPOSNum = CursorUtil.getColumnIndex(cursor, "originalPOSNum");
    if (_cursorIndexOfOriginalPOSNum != -1) {
      if (cursor.isNull(_cursorIndexOfOriginalPOSNum)) {
        _entity.originalPOSNum = null;
      } else {
        _entity.originalPOSNum = cursor.getString(_cursorIndexOfOriginalPOSNum);
      }
    }
    final int _cursorIndexOfOriginalAuthNo = CursorUtil.getColumnIndex(cursor, "originalAuthNo");
    if (_cursorIndexOfOriginalAuthNo != -1) {
      if (cursor.isNull(_cursorIndexOfOriginalAuthNo)) {
        _entity.originalAuthNo = null;
      } else {
        _entity.originalAuthNo = cursor.getString(_cursorIndexOfOriginalAuthNo);
      }
    }
    final int _cursorIndexOfOriginalReferNo = CursorUtil.getColumnIndex(cursor, "originalReferNo");
    if (_cursorIndexOfOriginalReferNo != -1) {
      if (cursor.isNull(_cursorIndexOfOriginalReferNo)) {
        _entity.originalReferNo = null;
      } else {
        _entity.originalReferNo = cursor.getString(_cursorIndexOfOriginalReferNo);
      }
    }
    final int _cursorIndexOfOriginalBathNo = CursorUtil.getColumnIndex(cursor, "originalBathNo");
    if (_cursorIndexOfOriginalBathNo != -1) {
      if (cursor.isNull(_cursorIndexOfOriginalBathNo)) {
        _entity.originalBathNo = null;
      } else {
        _entity.originalBathNo = cursor.getString(_cursorIndexOfOriginalBathNo);
      }
    }
    final int _cursorIndexOfOriginalTransDate = CursorUtil.getColumnIndex(cursor, "originalTransDate");
    if (_cursorIndexOfOriginalTransDate != -1) {
      if (cursor.isNull(_cursorIndexOfOriginalTransDate)) {
        _entity.originalTransDate = null;
      } else {
        _entity.originalTransDate = cursor.getString(_cursorIndexOfOriginalTransDate);
      }
    }
    final int _cursorIndexOfOriginalAmount = CursorUtil.getColumnIndex(cursor, "originalAmount");
    if (_cursorIndexOfOriginalAmount != -1) {
      // originalAmount is a boxed Long, so a NULL column stays null here instead of becoming a
      // number.
      if (cursor.isNull(_cursorIndexOfOriginalAmount)) {
        _entity.originalAmount = null;
      } else {
        _entity.originalAmount = cursor.getLong(_cursorIndexOfOriginalAmount);
      }
    }
    final int _cursorIndexOfOriginalThirdTransNum = CursorUtil.getColumnIndex(cursor, "originalThirdTransNum");
    if (_cursorIndexOfOriginalThirdTransNum != -1) {
      if (cursor.isNull(_cursorIndexOfOriginalThirdTransNum)) {
        _entity.originalThirdTransNum = null;
      } else {
        _entity.originalThirdTransNum = cursor.getString(_cursorIndexOfOriginalThirdTransNum);
      }
    }
    final int _cursorIndexOfIsNeedReversal = CursorUtil.getColumnIndex(cursor, "isNeedReversal");
    if (_cursorIndexOfIsNeedReversal != -1) {
      _entity.isNeedReversal = cursor.getInt(_cursorIndexOfIsNeedReversal) != 0;
    }
    final int _cursorIndexOfIsReversal = CursorUtil.getColumnIndex(cursor, "isReversal");
    if (_cursorIndexOfIsReversal != -1) {
      _entity.isReversal = cursor.getInt(_cursorIndexOfIsReversal) != 0;
    }
    final int _cursorIndexOfIsOffLine = CursorUtil.getColumnIndex(cursor, "isOffLine");
    if (_cursorIndexOfIsOffLine != -1) {
      _entity.isOffLine = cursor.getInt(_cursorIndexOfIsOffLine) != 0;
    }
    final int _cursorIndexOfIsICCardTrans = CursorUtil.getColumnIndex(cursor, "isICCardTrans");
    if (_cursorIndexOfIsICCardTrans != -1) {
      _entity.isICCardTrans = cursor.getInt(_cursorIndexOfIsICCardTrans) != 0;
    }
    final int _cursorIndexOfIsCanceled = CursorUtil.getColumnIndex(cursor, "isCanceled");
    if (_cursorIndexOfIsCanceled != -1) {
      _entity.isCanceled = cursor.getInt(_cursorIndexOfIsCanceled) != 0;
    }
    final int _cursorIndexOfIsReturnGood = CursorUtil.getColumnIndex(cursor, "isReturnGood");
    if (_cursorIndexOfIsReturnGood != -1) {
      _entity.isReturnGood = cursor.getInt(_cursorIndexOfIsReturnGood) != 0;
    }
    final int _cursorIndexOfIsAdjust = CursorUtil.getColumnIndex(cursor, "isAdjust");
    if (_cursorIndexOfIsAdjust != -1) {
      _entity.isAdjust = cursor.getInt(_cursorIndexOfIsAdjust) != 0;
    }
    final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndex(cursor, "isUploaded");
    if (_cursorIndexOfIsUploaded != -1) {
      _entity.isUploaded = cursor.getInt(_cursorIndexOfIsUploaded) != 0;
    }
    final int _cursorIndexOfIsPrinted = CursorUtil.getColumnIndex(cursor, "isPrinted");
    if (_cursorIndexOfIsPrinted != -1) {
      _entity.isPrinted = cursor.getInt(_cursorIndexOfIsPrinted) != 0;
    }
    final int _cursorIndexOfESignIsUploaded = CursorUtil.getColumnIndex(cursor, "eSignIsUploaded");
    if (_cursorIndexOfESignIsUploaded != -1) {
      _entity.eSignIsUploaded = cursor.getInt(_cursorIndexOfESignIsUploaded) != 0;
    }
    final int _cursorIndexOfIsFreePWD = CursorUtil.getColumnIndex(cursor, "isFreePWD");
    if (_cursorIndexOfIsFreePWD != -1) {
      _entity.isFreePWD = cursor.getInt(_cursorIndexOfIsFreePWD) != 0;
    }
    final int _cursorIndexOfIsFreeSign = CursorUtil.getColumnIndex(cursor, "isFreeSign");
    if (_cursorIndexOfIsFreeSign != -1) {
      _entity.isFreeSign = cursor.getInt(_cursorIndexOfIsFreeSign) != 0;
    }
    final int _cursorIndexOfIsSettle = CursorUtil.getColumnIndex(cursor, "isSettle");
    if (_cursorIndexOfIsSettle != -1) {
      // isSettle is read back the same way as the other flags. A row returned by an isSettle = 0
      // query always carries false here.
      _entity.isSettle = cursor.getInt(_cursorIndexOfIsSettle) != 0;
    }
    final int _cursorIndexOfTempKSN = CursorUtil.getColumnIndex(cursor, "tempKSN");
    if (_cursorIndexOfTempKSN != -1) {
      if (cursor.isNull(_cursorIndexOfTempKSN)) {
        _entity.tempKSN = null;
      } else {
        _entity.tempKSN = cursor.getString(_cursorIndexOfTempKSN);
      }
    }
    final int _cursorIndexOfTempMerchantNo = CursorUtil.getColumnIndex(cursor, "tempMerchantNo");
    if (_cursorIndexOfTempMerchantNo != -1) {
      if (cursor.isNull(_cursorIndexOfTempMerchantNo)) {
        _entity.tempMerchantNo = null;
      } else {
        _entity.tempMerchantNo = cursor.getString(_cursorIndexOfTempMerchantNo);
      }
    }
    final int _cursorIndexOfTempMerchantName = CursorUtil.getColumnIndex(cursor, "tempMerchantName");
    if (_cursorIndexOfTempMerchantName != -1) {
      if (cursor.isNull(_cursorIndexOfTempMerchantName)) {
        _entity.tempMerchantName = null;
      } else {
        _entity.tempMerchantName = cursor.getString(_cursorIndexOfTempMerchantName);
      }
    }
    final int _cursorIndexOfTempTerminalNo = CursorUtil.getColumnIndex(cursor, "tempTerminalNo");
    if (_cursorIndexOfTempTerminalNo != -1) {
      if (cursor.isNull(_cursorIndexOfTempTerminalNo)) {
        _entity.tempTerminalNo = null;
      } else {
        _entity.tempTerminalNo = cursor.getString(_cursorIndexOfTempTerminalNo);
      }
    }
    final int _cursorIndexOfTransNum = CursorUtil.getColumnIndex(cursor, "transNum");
    if (_cursorIndexOfTransNum != -1) {
      _entity.transNum = cursor.getLong(_cursorIndexOfTransNum);
    }
    final int _cursorIndexOfCustomOrderNo = CursorUtil.getColumnIndex(cursor, "customOrderNo");
    if (_cursorIndexOfCustomOrderNo != -1) {
      if (cursor.isNull(_cursorIndexOfCustomOrderNo)) {
        _entity.customOrderNo = null;
      } else {
        _entity.customOrderNo = cursor.getString(_cursorIndexOfCustomOrderNo);
      }
    }
    final int _cursorIndexOfApprovalCode = CursorUtil.getColumnIndex(cursor, "approvalCode");
    if (_cursorIndexOfApprovalCode != -1) {
      if (cursor.isNull(_cursorIndexOfApprovalCode)) {
        _entity.approvalCode = null;
      } else {
        _entity.approvalCode = cursor.getString(_cursorIndexOfApprovalCode);
      }
    }
    final int _cursorIndexOfIsSettlementEnabled = CursorUtil.getColumnIndex(cursor, "isSettlementEnabled");
    if (_cursorIndexOfIsSettlementEnabled != -1) {
      _entity.isSettlementEnabled = cursor.getInt(_cursorIndexOfIsSettlementEnabled) != 0;
    }
    final int _cursorIndexOfTransCVM = CursorUtil.getColumnIndex(cursor, "transCVM");
    if (_cursorIndexOfTransCVM != -1) {
      if (cursor.isNull(_cursorIndexOfTransCVM)) {
        _entity.transCVM = null;
      } else {
        // The reverse of the fromTransCVM call in the bind methods. A NULL column skips the
        // converter and leaves transCVM null.
        _entity.transCVM = TransCVMConverter.toTransCVM(cursor.getString(_cursorIndexOfTransCVM));
      }
    }
    final int _cursorIndexOfCorrectAnswerCode = CursorUtil.getColumnIndex(cursor, "correctAnswerCode");
    if (_cursorIndexOfCorrectAnswerCode != -1) {
      if (cursor.isNull(_cursorIndexOfCorrectAnswerCode)) {
        _entity.correctAnswerCode = null;
      } else {
        _entity.correctAnswerCode = cursor.getString(_cursorIndexOfCorrectAnswerCode);
      }
    }
    final int _cursorIndexOfPrintDataFromServer = CursorUtil.getColumnIndex(cursor, "printDataFromServer");
    if (_cursorIndexOfPrintDataFromServer != -1) {
      if (cursor.isNull(_cursorIndexOfPrintDataFromServer)) {
        _entity.printDataFromServer = null;
      } else {
        _entity.printDataFromServer = cursor.getBlob(_cursorIndexOfPrintDataFromServer);
      }
    }
    final int _cursorIndexOfTradeDateAndTime = CursorUtil.getColumnIndex(cursor, "tradeDateAndTime");
    if (_cursorIndexOfTradeDateAndTime != -1) {
      if (cursor.isNull(_cursorIndexOfTradeDateAndTime)) {
        _entity.tradeDateAndTime = null;
      } else {
        _entity.tradeDateAndTime = cursor.getString(_cursorIndexOfTradeDateAndTime);
      }
    }
    final int _cursorIndexOfTradeDateTime = CursorUtil.getColumnIndex(cursor, "tradeDateTime");
    if (_cursorIndexOfTradeDateTime != -1) {
      if (cursor.isNull(_cursorIndexOfTradeDateTime)) {
        _entity.tradeDateTime = null;
      } else {
        _entity.tradeDateTime = cursor.getString(_cursorIndexOfTradeDateTime);
      }
    }
    final int _cursorIndexOfHostName = CursorUtil.getColumnIndex(cursor, "hostName");
    if (_cursorIndexOfHostName != -1) {
      if (cursor.isNull(_cursorIndexOfHostName)) {
        _entity.hostName = null;
      } else {
        _entity.hostName = cursor.getString(_cursorIndexOfHostName);
      }
    }
    final int _cursorIndexOfTransDate = CursorUtil.getColumnIndex(cursor, "transDate");
    if (_cursorIndexOfTransDate != -1) {
      if (cursor.isNull(_cursorIndexOfTransDate)) {
        _entity.transDate = null;
      } else {
        _entity.transDate = cursor.getString(_cursorIndexOfTransDate);
      }
    }
    final int _cursorIndexOfTransTime = CursorUtil.getColumnIndex(cursor, "transTime");
    if (_cursorIndexOfTransTime != -1) {
      if (cursor.isNull(_cursorIndexOfTransTime)) {
        _entity.transTime = null;
      } else {
        _entity.transTime = cursor.getString(_cursorIndexOfTransTime);
      }
    }
    final int _cursorIndexOfInvoiceNo = CursorUtil.getColumnIndex(cursor, "invoiceNo");
    if (_cursorIndexOfInvoiceNo != -1) {
      if (cursor.isNull(_cursorIndexOfInvoiceNo)) {
        _entity.invoiceNo = null;
      } else {
        _entity.invoiceNo = cursor.getString(_cursorIndexOfInvoiceNo);
      }
    }
    final int _cursorIndexOfTransId = CursorUtil.getColumnIndex(cursor, "transId");
    if (_cursorIndexOfTransId != -1) {
      if (cursor.isNull(_cursorIndexOfTransId)) {
        _entity.transId = null;
      } else {
        _entity.transId = cursor.getString(_cursorIndexOfTransId);
      }
    }
    final int _cursorIndexOfQrReferNo = CursorUtil.getColumnIndex(cursor, "qrReferNo");
    if (_cursorIndexOfQrReferNo != -1) {
      if (cursor.isNull(_cursorIndexOfQrReferNo)) {
        _entity.qrReferNo = null;
      } else {
        _entity.qrReferNo = cursor.getString(_cursorIndexOfQrReferNo);
      }
    }
    final int _cursorIndexOfCustomerMobile = CursorUtil.getColumnIndex(cursor, "customerMobile");
    if (_cursorIndexOfCustomerMobile != -1) {
      if (cursor.isNull(_cursorIndexOfCustomerMobile)) {
        _entity.customerMobile = null;
      } else {
        _entity.customerMobile = cursor.getString(_cursorIndexOfCustomerMobile);
      }
    }
    final int _cursorIndexOfSettleDataObj = CursorUtil.getColumnIndex(cursor, "settleDataObj");
    if (_cursorIndexOfSettleDataObj != -1) {
      if (cursor.isNull(_cursorIndexOfSettleDataObj)) {
        _entity.settleDataObj = null;
      } else {
        // Rebuilds settleDataObj from the text written by SettleDataConverter.toString. Any
        // exception it throws propagates out of the query's call() and fails that run.
        _entity.settleDataObj = SettleDataConverter.fromString(cursor.getString(_cursorIndexOfSettleDataObj));
      }
    }
    final int _cursorIndexOfCardInfo = CursorUtil.getColumnIndex(cursor, "cardInfo");
    if (_cursorIndexOfCardInfo != -1) {
      if (cursor.isNull(_cursorIndexOfCardInfo)) {
        _entity.cardInfo = null;
      } else {
        // cardInfo is rebuilt the same way from CardInfoConverter's text. A failure here also
        // aborts the whole query run, not just this field.
        _entity.cardInfo = CardInfoConverter.fromString(cursor.getString(_cursorIndexOfCardInfo));
      }
    }
    // A new entity is built for each row, so callers may keep or change it without affecting other
    // results or later emissions.
    return _entity;
  }

  // Empty because the converters used here are either created in this class or called statically.
  // The database builder therefore needs no converter instances supplied for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
