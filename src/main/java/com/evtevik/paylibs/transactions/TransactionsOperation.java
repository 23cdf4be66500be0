/*
 * Runs one online card transaction against a payment host, using the ISO 8583 message format. The
 * host name stored on the PayDetail selects the bitmap, message type and message builder. Sale,
 * pre-authorization sale and cash-out reuse the caller's TradeData; every other type copies fields
 * from that stored original into a fresh TradeData. The packet goes out through the shared
 * ISOSocket, and its callback parses the reply into the PayDetail and sets the reversal flag that
 * onComplete turns into onSuccess or onReversal. When card chip data is present, emvProcess passes
 * the host reply back to the EMV handler. One shared instance keeps the latest builder and reply
 * in fields, and keeps the retry flags between calls.
 */
package com.evtevik.paylibs.transactions;

import android.text.TextUtils;

import com.dorvovan.oaf.apiv3.emv.EmvOnlineResultEntity;
import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.evtevik.paylibs.PayLibNex;
import com.evtevik.paylibs.isobuilder.ISOMode;
import com.evtevik.paylibs.isobuilder.builderx.ISOMsgX;
import com.evtevik.paylibs.isobuilder.builderx.ISOVersion;
import com.evtevik.paylibs.model.MsgField;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.model.enums.TransCVM;
import com.evtevik.paylibs.network.ISOCallback;
import com.evtevik.paylibs.network.ISOSocket;
import com.evtevik.paylibs.system.SystemDateTime;
import com.evtevik.paylibs.utils.AuthorizationProcessUtil;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.MessageType;
import com.evtevik.paylibs.utils.core_utils.ByteUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.HostName;
import com.evtevik.paylibs.utils.host_utils.HostUtils;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;
import com.evtevik.paylibs.utils.params.Params;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class TransactionsOperation {
    /**
     * Created on the first getInstance call and shared afterwards, so the fields below carry over
     * from one transaction to the next.
     */
    private static TransactionsOperation INSTANCE;
    /**
     * Replaced on every ISOOperation call and read later inside that call's receive callback, so
     * it always holds the builder of the most recently started operation.
     */
    private ISOMsgX isoMsgX;
    private final static String TAG = TransactionsOperation.class.getSimpleName();
    private static final String MPU = "MPU";
    /**
     * Written by onReceive and read again by emvProcess rather than passed to it, so emvProcess
     * always sees the most recently parsed reply.
     */
    private Map<String, MsgField> responseMap;
    /**
     * Set once a first "Connection refused" error has switched the socket to the other IP. Nothing
     * shown clears it, so later refusals fall through to the other error branches.
     */
    private boolean toggleFlag;
    /**
     * Set after a first failure of any other kind switches IP, and cleared when a later error
     * reaches the final branch. Each transaction therefore gets one switch to the secondary
     * address for such errors.
     */
    private boolean isSecondCall;
    private static final String ERROR_MSG = "Network Error!";

    private TransactionsOperation() {
        this.isSecondCall = false;
        this.toggleFlag = false;
    }

    public static TransactionsOperation getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TransactionsOperation();
        }
        return INSTANCE;
    }

    /**
     * Nothing is built or sent until checkOperation is called on the result, and each such call
     * runs a complete new send.
     */
    public TransOperation getStartOperation(TradeData tradeData, TransactionsType transactionsType) {
        return listener -> ISOOperation(tradeData, listener, transactionsType);
    }

    private void ISOOperation(TradeData tradeData, TransactionsOperationListener listener, TransactionsType transactionsType) {
        // The stored host name must equal a HostName constant name exactly; any other value makes
        // valueOf throw IllegalArgumentException, and a null value throws NullPointerException.
        HostName hostName = HostName.valueOf(tradeData.getPayDetail().getHostName());
        // generate bitmap
        String bitmap = HostUtils.getInstance().getBitmapByHostName(hostName, transactionsType);
        // generate message type
        MessageType messageType = HostUtils.getInstance().getMessageType(hostName, transactionsType);

        // The builder is created with both the header and TPDU mode and is tied to this host; it
        // serves both to build the request and to parse its reply.
        isoMsgX = new ISOMsgX.ISOMsgXBuilder(ISOVersion.VERSION_1993, ISOMode.BOTH_HEADER_TPDU, hostName).build();
        TradeData transTradeData;

        // These three types start from the card data the caller has just read. Every other type
        // rebuilds its request from a stored earlier transaction.
        if (transactionsType == TransactionsType.SALE || transactionsType == TransactionsType.PRE_AUTH_SALE || transactionsType == TransactionsType.CASH_OUT) {
            transTradeData = setUpNormalTransaction(tradeData, transactionsType, hostName);
        } else {
            transTradeData = setUpRebuildTransactions(tradeData, transactionsType, hostName);
        }
        PayDetail transPayDetail = transTradeData.getPayDetail();

        byte[] sendBytes;
        try {
            // Any exception while packing is reported once as PACKET_BUILD_FAILED, and the method
            // returns without opening the socket.
            sendBytes = isoMsgX.buildISOPackets(transTradeData, bitmap, messageType);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("PACKET_BUILD_FAILED");
            return;
        }
        transPayDetail.setSendBag(sendBytes);

        ISOSocket.getInstance().enqueue(sendBytes, sendBytes.length, false, new ISOCallback() {
            @Override
            public void onReceive(byte[] data, int len) {
                LogUtil.d("PayLib", transactionsType.name + " PROCESS ON RECEIVED");
                // Only the first len bytes are kept, because the receive buffer can be longer than
                // the reply.
                transPayDetail.setReceiverBag(Arrays.copyOf(data, len));
                responseMap = isoMsgX.parseISOPackets(data, len);
                // A reply that cannot be parsed is marked for reversal; onComplete reads this flag
                // to decide which listener method to call.
                if (responseMap == null) {
                    transPayDetail.setIsNeedReversal(true);
                    return;
                }
                if (responseMap != null) {
                    final String responseCode;
                    try {
                        // A reply without field 39 makes requireNonNull throw, and it is handled
                        // like an unparsable reply.
                        responseCode = Objects.requireNonNull(responseMap.get("F039")).getDataStr();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        transPayDetail.setIsNeedReversal(true);
                        return;
                    }
                    LogUtil.d("PayLib", transactionsType.name + " PROCESS RESPONSE CODE :" + responseCode);
                    transPayDetail.setHostName(hostName.toString());
                    transPayDetail.setTradeAnswerCode(responseCode);
                    transPayDetail.setSendBag(sendBytes);
                    // Both the two-character and the three-character forms of the approval code
                    // count as approved.
                    if (TextUtils.equals(responseCode, "00") || TextUtils.equals(responseCode, "000")) {
                        transPayDetail.setIsSettle(false);
                        if (responseMap.get("F04") != null) {
                            final String amount = Objects.requireNonNull(responseMap.get("F04")).getDataStr();
                            // The amount is taken from the host's field 4 in place of the
                            // requested one; a non-numeric value throws NumberFormatException,
                            // which is not caught here.
                            transPayDetail.setAmount(Long.parseLong(amount));
                        }
                        if (responseMap.get("F012") != null) {
                            final String dateTimeStr = Objects.requireNonNull(responseMap.get("F012")).getDataStr();
                            transPayDetail.setTradeTime(dateTimeStr);
                        } else {
                            // BPC hosts take the full date and time
                            String time = (hostName == HostName.BPC) ? SystemDateTime.getYYMMDDhhmmss() : SystemDateTime.getYYMMDD();
                            transPayDetail.setTradeTime(time);
                        }
                        if (responseMap.get("F013") != null) {
                            final String dateStr = Objects.requireNonNull(responseMap.get("F013")).getDataStr();
                            transPayDetail.setTradeDate(dateStr);
                        } else {
                            // With no field 13 in the reply, the device's current month and day
                            // are used.
                            final String mmdd = SystemDateTime.getMMDD();
                            transPayDetail.setTradeDate(mmdd);
                        }
                        // An approval must carry a reference number in field 37. Without it the
                        // transaction is flagged for reversal, and the return skips the reset to
                        // false further down.
                        if (responseMap.get("F037") != null) {
                            final String referNo = Objects.requireNonNull(responseMap.get("F037")).getDataStr();
                            transPayDetail.setReferNo(referNo);
                            if (responseMap.get("F038") != null) {
                                final String approvalCode = Objects.requireNonNull(responseMap.get("F038")).getDataStr();
                                transPayDetail.setApprovalCode(approvalCode);
                            }
                            if (responseMap.get("F046") != null) {
                                // Field 46 carries the acquirer fee, which is stored as the
                                // additional amount.
                                transPayDetail.setAdditionalAmount(extractAcquireFee(Objects.requireNonNull(responseMap.get("F046")).getDataStr()));
                            }
                        } else {
                            transPayDetail.setIsNeedReversal(true);
                            return;
                        }
                    } else {
                        // A declined reply keeps its reference number and then reaches the reset
                        // below, so onComplete reports it through onSuccess. Callers tell approval
                        // from decline only by the stored answer code.
                        if (responseMap.get("F037") != null) {
                            final String referNo = Objects.requireNonNull(responseMap.get("F037")).getDataStr();
                            transPayDetail.setReferNo(referNo);
                        }
                    }
                    transPayDetail.setIsNeedReversal(false);
                    // TextUtils.equals treats null as different from "", so a null ICC55 also goes
                    // on to emvProcess.
                    if (!TextUtils.equals(transPayDetail.getICC55(), "")) {
                        emvProcess(transPayDetail);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogUtil.e("PayLib", transactionsType.name + " PROCESS ON ERROR " + msg);
                // A "REVERSAL" error is passed to the listener straight away, and the flag also
                // makes onComplete report a reversal.
                if (TextUtils.equals(msg, "REVERSAL")) {
                    listener.onReversal(transTradeData);
                    transPayDetail.setIsNeedReversal(true);
                } else if (!toggleFlag && TextUtils.equals(msg, "Connection refused")) {
                    toggleFlag = true;
                    ISOSocket.getInstance().switchIp();
                    listener.onError("TRY_SECONDARY");
                } else if (!isSecondCall && !TextUtils.equals(msg, "java.lang.Throwable: length -1") && !TextUtils.equals(msg, "java.net.SocketTimeoutException: Read timed out")) {
                    ISOSocket.getInstance().switchIp();
                    listener.onError("TRY_SECONDARY");
                    isSecondCall = true;
                } else {
                    // An empty read or a read timeout comes after the request was written, so the
                    // host may hold the transaction; it is reported as needing reversal.
                    if (TextUtils.equals(msg, "java.lang.Throwable: length -1")
                            || TextUtils.equals(msg, "java.net.SocketTimeoutException: Read timed out")
                            || TextUtils.equals(msg, "java.net.SocketTimeoutException: Read timed out")) {
                        listener.onReversal(transTradeData);
                        transPayDetail.setIsNeedReversal(true);
                    } else {
                        // Every other error on this path reaches the caller only as the generic
                        // network error text.
                        listener.onError(ERROR_MSG);
                    }
                    // The flag is reset here, so the next failing transaction again gets one
                    // switch to the secondary address.
                    isSecondCall = false;
                }
            }

            @Override
            public void onComplete() {
                LogUtil.d("PayLib", transactionsType.name + " PROCESS ON COMPLETED");
                LogUtil.d("PayLib", "Is Need Reversal : " + transPayDetail.getIsNeedReversal());
                // The flag is false only after an approved reply that carries a reference number,
                // or after a declined reply.
                if (transPayDetail.getIsNeedReversal()) {
                    listener.onReversal(transTradeData);
                } else {
                    listener.onSuccess(transTradeData);
                    transTradeData.setPayDetail(transPayDetail);
                }
            }
        });
    }

    // the acquirer fee is the 8 digits at positions 6..14 of field 46
    private long extractAcquireFee(String str) {
        String feeStr;
        try {
            // The slice is taken from index 6 up to, but not including, index 14. For example,
            // "D0000000001500" gives "00001500", which parses to 1500. A string shorter than 14
            // characters falls back to "0". A slice that is not all digits throws
            // NumberFormatException, because parseLong sits outside the try.
            feeStr = str.substring(6, 14);
        } catch (Exception e) {
            e.printStackTrace();
            feeStr = "0";
        }
        return Long.parseLong(feeStr);
    }

    /**
     * Changes the caller's own PayDetail in place and returns the same TradeData. Each call takes
     * a serial number from SystemParamsOperation as the voucher number and records the current
     * batch number.
     */
    private TradeData setUpNormalTransaction(TradeData tradeData, TransactionsType transactionsType, HostName hostName) {
        PayDetail payDetail;
        LogUtil.d("PayLib", "Starting Online Transaction--" + hostName + "--" + transactionsType);
        payDetail = tradeData.getPayDetail();
        payDetail.setHostName(hostName.name);
        payDetail.setTransType(transactionsType.name);
        payDetail.setVoucherNo(SystemParamsOperation.getInstance().getIncrementSerialNum());
        payDetail.setTransactionType(transactionsType.value);
        payDetail.setBatchNo(SystemParamsOperation.getInstance().getCurrentBatchNum());
        payDetail.setProcessCode(transactionsType.processCode);
        payDetail.setIsSettle(false);
        payDetail.setSettlementEnabled(SystemParamsOperation.getInstance().getSettlementStatus());
        // MPU accounts are always set to signature as the cardholder verification method.
        if (payDetail.getAccountType().equals(MPU)) {
            payDetail.setTransCVM(TransCVM.SIGNATURE);
        }
        return tradeData;
    }

    /**
     * The caller's TradeData is only read. A fresh TradeData from Params.newTrade(true) receives
     * the card, amount, date and account fields, plus the fields each transaction type needs.
     */
    private TradeData setUpRebuildTransactions(TradeData tradeData, TransactionsType transactionsType, HostName hostName) {
        PayDetail newPayDetail;
        LogUtil.d("PayLib", "Starting Online Transaction--" + hostName + "--" + transactionsType);
        final TradeData newTradeData = Params.newTrade(true);
        newPayDetail = newTradeData.getPayDetail();
        String field60;
        PayDetail payDetail = tradeData.getPayDetail();
        // These defaults, card type 100 and an empty PIN block, are kept unless one of the type
        // branches below replaces them.
        newPayDetail.setCardType(100);
        newPayDetail.setPINCipher("");
        newPayDetail.setHostName(hostName.name);
        newPayDetail.setTransType(transactionsType.name);
        newPayDetail.setProcessCode(transactionsType.processCode);
        newPayDetail.setCardNo(payDetail.getCardNo());
        newPayDetail.setCardHolderName(payDetail.getCardHolderName());
        newPayDetail.setEXPDate(payDetail.getEXPDate());
        newPayDetail.setTradeDate(payDetail.getTradeDate());
        newPayDetail.setTradeTime(payDetail.getTradeTime());
        newPayDetail.setAmount(payDetail.getAmount());
        newPayDetail.setTransactionType(transactionsType.value);
        newPayDetail.setAccountType(payDetail.getAccountType());
        newPayDetail.setCardInfo(payDetail.getCardInfo());
        newPayDetail.setSettlementEnabled(SystemParamsOperation.getInstance().getSettlementStatus());
        newPayDetail.setICC55(payDetail.getICC55());
        // EMV application data (label, name, TSI, AID, ARQC, TVR) is copied only when the original
        // had chip data.
        if (newPayDetail.getICC55() != null && !newPayDetail.getICC55().isEmpty()) {
            newPayDetail.setAppLabel(payDetail.getAppLabel());
            newPayDetail.setAppName(payDetail.getAppName());
            newPayDetail.setTSI(payDetail.getTSI());
            newPayDetail.setAID(payDetail.getAID());
            newPayDetail.setArqC(payDetail.getArqC());
            newPayDetail.setTVR(payDetail.getTVR());
        }
        // Pre-authorization completion keeps the date and time that newTrade produced; it copies
        // the original trade date and time separately below.
        if (transactionsType != TransactionsType.PRE_AUTH_COMPLETE) {
            newPayDetail.setTradeDateTime(payDetail.getTradeDateTime());
        }
        if (transactionsType == TransactionsType.VOID || transactionsType == TransactionsType.REFUND) {
            if (hostName == HostName.BPC) {
                // Both forms give twelve characters. For an amount of 1500, BPC hosts get
                // "000000150000" (ten digits followed by "00"), and other hosts get
                // "000000001500".
                field60 = String.format(Locale.US, "%010d00", payDetail.getAmount());
            } else {
                field60 = String.format(Locale.US, "%012d", payDetail.getAmount());
            }
            newPayDetail.setReferNo(payDetail.getReferNo());
            newPayDetail.setTransCVM(TransCVM.SIGNATURE);
            newTradeData.setField60(field60);

        } else if (transactionsType == TransactionsType.PRE_AUTH_VOID) {
            newPayDetail.setCardType(payDetail.getCardType());
            // The voucher number of the original pre-authorization travels as the custom order
            // number.
            newPayDetail.setCustomOrderNo(payDetail.getVoucherNo());
            newPayDetail.setReferNo(payDetail.getReferNo());
            newPayDetail.setCardInfo(payDetail.getCardInfo());
            newPayDetail.setPINCipher(payDetail.getPINCipher());
            newPayDetail.setTempKSN(payDetail.getTempKSN());
            newPayDetail.setTransCVM(TransCVM.SIGNATURE);
            newPayDetail.setTradeDateTime(payDetail.getTradeDateTime());
            newPayDetail.setAmount(payDetail.getAmount());
        } else if (transactionsType == TransactionsType.TIP_ADJUSTMENT) {
            newPayDetail.setReferNo(payDetail.getReferNo());
            newPayDetail.setApprovalCode(payDetail.getApprovalCode());
        } else if (transactionsType == TransactionsType.PRE_AUTH_COMPLETE) {
            newPayDetail.setCardType(payDetail.getCardType());
            newPayDetail.setCardInfo(payDetail.getCardInfo());
            newPayDetail.setPINCipher(payDetail.getPINCipher());
            newPayDetail.setReferNo(payDetail.getReferNo());
            newPayDetail.setApprovalCode(payDetail.getApprovalCode());
            newPayDetail.setTempKSN(payDetail.getTempKSN());
            newPayDetail.setTradeTime(payDetail.getTradeTime());
            newPayDetail.setTradeDate(payDetail.getTradeDate());
        } else if (transactionsType == TransactionsType.PRE_AUTH_COMPLETE_VOID) {
            // The original voucher number is kept as the voucher number and is also copied as the
            // custom order number.
            newPayDetail.setVoucherNo(payDetail.getVoucherNo());
            newPayDetail.setCustomOrderNo(payDetail.getVoucherNo());
            newPayDetail.setReferNo(payDetail.getReferNo());
            newPayDetail.setCardInfo(payDetail.getCardInfo());
            newPayDetail.setCardType(AidlConstants.CardType.IC.getValue());
            newPayDetail.setPINCipher("55");
            newPayDetail.setTransCVM(TransCVM.SIGNATURE);
        }
        // Runs after the per-type branches, so an MPU account ends with signature verification
        // whatever the transaction type.
        if (payDetail.getAccountType().equals(MPU)) {
            newPayDetail.setTransCVM(TransCVM.SIGNATURE);
        }
        newTradeData.setPayDetail(newPayDetail);

        return newTradeData;
    }

    /**
     * Hands the online result to the device EMV handler registered as "app2". emvProcess passes 0
     * for an approved reply and -1 otherwise.
     */
    private void importOnlineProcessStatus(int status, EmvOnlineResultEntity emvOnlineResultEntity) {
        LogUtil.d(TAG, "importOnlineProcessStatus status:");
        PayLibNex.getInstance().deviceEngine
                .getEmvHandler2("app2")
                .onSetOnlineProcResponse(status, emvOnlineResultEntity);
    }

    /**
     * Works on the responseMap field set by the receive callback, so it must run before another
     * transaction replaces that field.
     */
    private void emvProcess(PayDetail payDetail) {
        String responseCode = "";
        try {
            // Without field 39 the code stays empty, and the reply is then handled as not
            // approved.
            responseCode = Objects.requireNonNull(responseMap.get("F039")).getDataStr();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        LogUtil.d("PayLib", "SALE PROCESS RESPONSE CODE :" + responseCode);
        HashMap<String, MsgField> map;
        // AuthorizationProcessUtil takes a HashMap, so any other Map implementation is copied into
        // one.
        if (responseMap instanceof HashMap) {
            map = (HashMap) responseMap;
        } else {
            map = new HashMap<>(responseMap);
        }
        // IC cards whose reply carries field 55 are finished by AuthorizationProcessUtil; every
        // other case reports directly to the Dorvovan EMV handler.
        if ((AidlConstants.CardType.IC.getValue() == payDetail.getCardType()) && responseMap.get("F055") != null) {
            AuthorizationProcessUtil.authorizationProcess(map, payDetail);
        } else {
            boolean isOnlineReqSuc = false;
            if (TextUtils.equals(responseCode, "00") || TextUtils.equals(responseCode, "000")) {
                isOnlineReqSuc = true;
            }
            // The entity is filled only with the fields that are present: the authorization code
            // from field 38, the response code from field 39, and field 55 converted from hex text
            // to bytes.
            EmvOnlineResultEntity emvOnlineResultEntity = new EmvOnlineResultEntity();
            if (map != null) {
                MsgField f038 = map.get("F038");
                MsgField f039 = map.get("F039");
                MsgField f055 = map.get("F055");
                LogUtil.d(TAG, "Field 38:" + f038);
                LogUtil.d(TAG, "Field 39:" + f039);
                LogUtil.d(TAG, "Field 55:" + f055);
                if (f038 != null) {
                    emvOnlineResultEntity.setAuthCode(f038.getDataStr());
                }
                if (f039 != null) {
                    emvOnlineResultEntity.setRejCode(f039.getDataStr());
                }
                if (f055 != null) {
                    emvOnlineResultEntity.setRecvField55(ByteUtil.hexStr2Bytes(f055.getDataStr()));
                }
            }
            if (isOnlineReqSuc) {
                importOnlineProcessStatus(0, emvOnlineResultEntity);
            } else {
                importOnlineProcessStatus(-1, emvOnlineResultEntity);
            }
        }
    }

}
