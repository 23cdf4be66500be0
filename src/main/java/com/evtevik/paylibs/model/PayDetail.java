/*
 * Gathers the fields of one payment transaction into a single mutable, serializable object. These
 * cover chip-card data, merchant and terminal identifiers, amounts, reply codes, reversal and
 * original-transaction references, QR payment fields, settlement data and status flags. No method
 * computes or checks anything: the constructors and accessors only copy values into or out of
 * fields. Every field is also public, so callers can skip the accessors. Many fields are reached
 * through two accessor pairs that share one field, so a write under either name is seen by both,
 * and no call order is required.
 */
package com.evtevik.paylibs.model;

import com.evtevik.paylibs.model.enums.TransCVM;

import java.io.Serializable;

/**
 * Implements Serializable with no custom serialization, so default Java serialization writes every
 * non-static field. That includes the referenced SettleData, CardInfo and TransCVM objects when
 * they are non-null, so those types must be serializable too or writing fails with
 * NotSerializableException.
 */
public class PayDetail implements Serializable {
    /**
     * Boxed, so it is null on a fresh object until set; getPID returns that null, and unboxing it
     * into a long at the caller would throw NullPointerException.
     */
    public Long PID ; // 流水ID

    /**
     * Both byte arrays stay null until assigned and are stored by reference. The constructor and
     * setters keep the caller's array and the getters hand back that same array, so changing its
     * contents later changes this record too.
     */
    public byte[] sendBag ;
    public byte[] receiverBag ;

    // IC卡数据(共有)
    public String AID = "" ;
    /**
     * Like nearly all String fields here, starts as the empty string, so a default-constructed
     * object returns "" rather than null. The full constructor and the setters do not keep that
     * guarantee and store null if given null.
     */
    public String arqC = "" ;
    public String appLabel = "";
    public String appName = "" ;
    public String TVR = "" ;
    public String TSI = "" ;
    public String ATC = "" ;
    public String TC = "" ;
    public String CID = "" ;
    public String scriptResult = "" ;
    public String issuerVerifyData = "" ;

    /**
     * The two length fields are plain ints beside the content strings. Nothing in this class
     * derives one from the other or checks that they agree, so whoever fills them must keep them
     * consistent.
     */
    public int script1Length ;
    public int script2Length ;
    public String script1Content = "" ;
    public String script2Content = "" ;


    public String confirmBag = "" ;
    public String reversalBag = "" ;
    /**
     * Defaults to 0; the class gives no meaning to other values and does not restrict the range.
     */
    public int scriptUploadStatus = 0 ;
    /**
     * Read and written through two accessor pairs, getICC55/setICC55 and getIc55/setIc55, which
     * both target this one field.
     */
    public String ic55 = "" ;
    /**
     * Kept separately from ic55; neither field is ever filled from the other in this class.
     */
    public byte[] emvData ;

    // 应答码
    public String ARPCStatus = "" ;

    // 商户信息
    public String merchantName = "" ;
    /**
     * merchantNo and terminalNo are independent of tempMerchantNo and tempTerminalNo further down;
     * no accessor falls back from one set to the other.
     */
    public String merchantNo = "" ;
    public String terminalNo = "" ;
    public String acquiringBankCode = "" ;       // 收单机构代码
    public String acquiringBankSpotCode = "" ;
    public String issuingBankCode = "" ;         // 发卡机构代码
    public String issuingBankAppData = "" ;


    //卡信息
    public String CardNo = "" ;
    /**
     * Separate from CardNo; nothing here copies or compares the two card numbers.
     */
    public String otherCardNo = "" ;

    /**
     * Defaults to 0 when not set; no values are defined or checked in this class.
     */
    public int cardType;
    public String EXPDate = "" ;
    /**
     * Has both isForeignCard/setForeignCard and getIsForeignCard/setIsForeignCard accessors, all
     * on this one field.
     */
    public boolean isForeignCard ;


    public String cardHolderName = "" ;
    public String cardSerialNo = "" ;


    //交易字段
    public String processCode = "" ;
    /**
     * Primitive long, so an unset amount reads as 0 rather than null. additionalAmount below
     * behaves the same, while originalAmount is a boxed Long that can be null.
     */
    public long amount = 0 ;
    public long additionalAmount ;
    public String PINCipher = "" ;

    public String operatorNo = "";
    public String transType  = "" ;
    public String msgType    = "" ;
    /**
     * Boxed Long with a capitalised name; the constructor fills it from the parameter
     * terminalDate, and an unset value stays null.
     */
    public Long TerminalDate ;
    public String netManageCode = "" ;

    public String currencyCode = "" ;
    public String currency = "" ;
    public String cardOrgCode = "" ;
    public String reference = "" ;
    public String eSignHexData = "";

    /**
     * These four int codes default to 0 and are stored without any range check.
     */
    public int transPlatform ;//交易平台
    public int transactionType ;// 交易业务模块
    public int qrCodeScanModel ;// 扫码模式
    public int qrTransStatus ;
    public String payQRCode = "" ;
    public String qrTransId = "" ;
    public String batchNo = "" ;
    public String voucherNo = "" ;
    public String authNo = "";
    public String referNo = "";
    /**
     * TradeDate and TradeTime are separate from transDate, transTime, tradeDateAndTime and
     * tradeDateTime. Each has its own accessors and none is computed from another, so setting one
     * never updates the rest.
     */
    public String TradeDate = "";
    public String TradeTime = "";
    public String payType = "";
    /**
     * Starts as "UNK" instead of "", so a record whose account type was never set reports that
     * value.
     */
    public String accountType = "UNK";

    /**
     * settleList and settleData are strings kept apart from the SettleData object in
     * settleDataObj; nothing keeps them in step.
     */
    public String settleList = "" ;
    public String settleData = "" ;
    public String settleDate = "";
    /**
     * Defaults to "TE" rather than "", so a record never given a reply code still returns a
     * non-empty code. Code that treats an empty string as 'no answer yet' will not see one here.
     */
    public String tradeAnswerCode = "TE";
    public String tradeResultDes ="";
    public String reversalReason ="";
    public String reversalAuthorize ="";
    public String originalPOSNum = "";
    public String originalAuthNo = "";
    public String originalReferNo = "";
    public String originalBathNo = "";
    public String originalTransDate = "";
    /**
     * Boxed, unlike amount, so it is null until an original amount is set.
     */
    public Long   originalAmount;
    public String originalThirdTransNum = "" ;

    /**
     * Each flag from here to isSettle starts false, except isFreeSign, and has two accessor pairs
     * on the same field. For example, isNeedReversal/setNeedReversal and
     * getIsNeedReversal/setIsNeedReversal both reach isNeedReversal.
     */
    public boolean isNeedReversal ;
    public boolean isReversal ;
    public boolean isOffLine ;
    public boolean isICCardTrans ;
    public boolean isCanceled ;
    public boolean isReturnGood ;
    public boolean isAdjust ;
    public boolean isUploaded ;
    public boolean isPrinted ;
    public boolean eSignIsUploaded ;
    public boolean isFreePWD ;
    /**
     * The only flag initialised to true; the full constructor overwrites it with whatever value is
     * passed.
     */
    public boolean isFreeSign = true ;
    public boolean isSettle ;

    public String tempKSN = "" ;
    public String tempMerchantNo = "" ;
    public String tempMerchantName = "" ;
    public String tempTerminalNo   = "" ;// 临时终端号

    /**
     * Primitive long defaulting to 0, unlike the boxed PID, so an unset value cannot be told apart
     * from an explicit 0.
     */
    public long transNum ; // 流水号

    public String customOrderNo = "";
    /**
     * No initializer, so it is null on a fresh object, unlike the empty-string defaults of authNo
     * and referNo.
     */
    public String approvalCode ;
    /**
     * A separate flag from isSettle, with a single accessor pair; setting one leaves the other
     * unchanged.
     */
    public boolean isSettlementEnabled = false;

    /**
     * Null until set through the full constructor or setTransCVM.
     */
    public TransCVM transCVM;
    /**
     * Also null by default, unlike tradeAnswerCode, which starts as "TE".
     */
    public String correctAnswerCode ;
    /**
     * Stored by reference like the other byte arrays; getPrintDataFromServer returns this same
     * array.
     */
    public byte[] printDataFromServer ; // 打印当前所需数据

    /**
     * tradeDateAndTime and tradeDateTime are two distinct fields with separate accessors, despite
     * the similar names.
     */
    public String tradeDateAndTime = "";
    public String tradeDateTime = "";
    public String hostName = "";
    public String transDate = "" ;
    public String transTime = "" ;
    public String invoiceNo = "" ;
    public String transId = "" ;
    public String qrReferNo = "" ;
    public String customerMobile = "" ;

    /**
     * Object form of the settlement data, null until set.
     */
    public SettleData settleDataObj ;

    /**
     * Not a parameter of the full constructor, so it stays null after either constructor until
     * setCardInfo is called.
     */
    public CardInfo cardInfo ;

    /**
     * Leaves every field at its initializer. Strings are "", numbers 0 and flags false, except
     * accountType "UNK", tradeAnswerCode "TE" and isFreeSign true. Boxed, array and object fields,
     * plus approvalCode and correctAnswerCode, are null.
     */
    public PayDetail() {
    }

    /**
     * Assigns each parameter straight to its field with no null or range checks. Passing null
     * replaces the "", "UNK" and "TE" defaults with null, and isFreeSign takes the passed value
     * instead of true. The parameter order differs from the field order: PINCipher sits between
     * amount and additionalAmount, msgType precedes transType, and settleData precedes settleList.
     * Because many neighbouring parameters share a type, a swapped argument still compiles.
     * cardInfo has no parameter.
     */
    public PayDetail(Long PID, byte[] sendBag, byte[] receiverBag, String AID,
                     String arqC, String appLabel, String appName, String TVR,
                     String TSI, String ATC, String TC, String CID,
                     String scriptResult, String issuerVerifyData, int script1Length,
                     int script2Length, String script1Content, String script2Content,
                     String confirmBag, String reversalBag, int scriptUploadStatus, String ic55,
                     byte[] emvData, String ARPCStatus, String merchantName, String merchantNo,
                     String terminalNo, String acquiringBankCode, String acquiringBankSpotCode,
                     String issuingBankCode, String issuingBankAppData, String CardNo, int cardType,
                     String EXPDate, String cardHolderName, String cardSerialNo, String processCode,
                     long amount, String PINCipher, long additionalAmount, String operatorNo,
                     String msgType, String transType, Long terminalDate, String netManageCode,
                     String currencyCode, String currency, String cardOrgCode, String reference,
                     String eSignHexData, int transPlatform, int transactionType, int qrCodeScanModel,
                     int qrTransStatus, String payQRCode, String qrTransId, String batchNo,
                     String voucherNo, String authNo, String referNo, String tradeDate,
                     String tradeTime, String payType, String accountType, String settleDate,
                     String tradeAnswerCode, String tradeResultDes, String reversalReason,
                     String reversalAuthorize, String correctAnswerCode, byte[] printDataFromServer,
                     String originalPOSNum, String originalAuthNo, String originalReferNo,
                     String originalBathNo, String originalTransDate, Long originalAmount,
                     String originalThirdTransNum, boolean isNeedReversal, boolean isReversal,
                     boolean isForeignCard, boolean isOffLine, boolean isICCardTrans,
                     boolean isCanceled, boolean isReturnGood, boolean isAdjust,
                     boolean isUploaded, boolean isPrinted, boolean eSignIsUploaded,
                     boolean isFreePWD, boolean isFreeSign, String tempKSN, String tempMerchantNo,
                     String tempMerchantName, String tempTerminalNo, long transNum,
                     String customOrderNo, String approvalCode, boolean isSettle, String settleData, String settleList,
                     String otherCardNo, String tradeDateAndTime,
                     String tradeDateTime,String hostName,String transDate,String transTime,String invoiceNo,String transId, String qrReferNo, String customerMobile,
                     SettleData settleDataObj, boolean isSettlementEnabled, TransCVM transCVM) {
        this.PID = PID;
        this.sendBag = sendBag;
        this.receiverBag = receiverBag;
        this.AID = AID;
        this.arqC = arqC;
        this.appLabel = appLabel;
        this.appName = appName;
        this.TVR = TVR;
        this.TSI = TSI;
        this.ATC = ATC;
        this.TC = TC;
        this.CID = CID;
        this.scriptResult = scriptResult;
        this.issuerVerifyData = issuerVerifyData;
        this.script1Length = script1Length;
        this.script2Length = script2Length;
        this.script1Content = script1Content;
        this.script2Content = script2Content;
        this.confirmBag = confirmBag;
        this.reversalBag = reversalBag;
        this.scriptUploadStatus = scriptUploadStatus;
        this.ic55 = ic55;
        this.emvData = emvData;
        this.ARPCStatus = ARPCStatus;
        this.merchantName = merchantName;
        this.merchantNo = merchantNo;
        this.terminalNo = terminalNo;
        this.acquiringBankCode = acquiringBankCode;
        this.acquiringBankSpotCode = acquiringBankSpotCode;
        this.issuingBankCode = issuingBankCode;
        this.issuingBankAppData = issuingBankAppData;
        this.CardNo = CardNo;
        this.cardType = cardType;
        this.EXPDate = EXPDate;
        this.cardHolderName = cardHolderName;
        this.cardSerialNo = cardSerialNo;
        this.processCode = processCode;
        this.amount = amount;
        this.PINCipher = PINCipher;
        this.additionalAmount = additionalAmount;
        this.operatorNo = operatorNo;
        this.msgType = msgType;
        this.transType = transType;
        this.TerminalDate = terminalDate;
        this.netManageCode = netManageCode;
        this.currencyCode = currencyCode;
        this.currency = currency;
        this.cardOrgCode = cardOrgCode;
        this.reference = reference;
        this.eSignHexData = eSignHexData;
        this.transPlatform = transPlatform;
        this.transactionType = transactionType;
        this.qrCodeScanModel = qrCodeScanModel;
        this.qrTransStatus = qrTransStatus;
        this.payQRCode = payQRCode;
        this.qrTransId = qrTransId;
        this.batchNo = batchNo;
        this.voucherNo = voucherNo;
        this.authNo = authNo;
        this.referNo = referNo;
        // TradeDate and TradeTime differ from the parameters tradeDate and tradeTime only by case,
        // which Java treats as different names, so these unqualified assignments write the fields.
        TradeDate = tradeDate;
        TradeTime = tradeTime;
        this.payType = payType;
        this.accountType = accountType;
        this.settleDate = settleDate;
        this.tradeAnswerCode = tradeAnswerCode;
        this.tradeResultDes = tradeResultDes;
        this.reversalReason = reversalReason;
        this.reversalAuthorize = reversalAuthorize;
        this.correctAnswerCode = correctAnswerCode;
        this.printDataFromServer = printDataFromServer;
        this.originalPOSNum = originalPOSNum;
        this.originalAuthNo = originalAuthNo;
        this.originalReferNo = originalReferNo;
        this.originalBathNo = originalBathNo;
        this.originalTransDate = originalTransDate;
        this.originalAmount = originalAmount;
        this.originalThirdTransNum = originalThirdTransNum;
        this.isNeedReversal = isNeedReversal;
        this.isReversal = isReversal;
        this.isForeignCard = isForeignCard;
        this.isOffLine = isOffLine;
        this.isICCardTrans = isICCardTrans;
        this.isCanceled = isCanceled;
        this.isReturnGood = isReturnGood;
        this.isAdjust = isAdjust;
        this.isUploaded = isUploaded;
        this.isPrinted = isPrinted;
        this.eSignIsUploaded = eSignIsUploaded;
        this.isFreePWD = isFreePWD;
        this.isFreeSign = isFreeSign;
        this.tempKSN = tempKSN;
        this.tempMerchantNo = tempMerchantNo;
        this.tempMerchantName = tempMerchantName;
        this.tempTerminalNo = tempTerminalNo;
        this.transNum = transNum;
        this.customOrderNo = customOrderNo;
        this.approvalCode = approvalCode;
        this.isSettle = isSettle;
        // settleData and settleList arrive in the opposite order from their declarations; these
        // two lines pair each field with its own parameter.
        this.settleData = settleData;
        this.settleList = settleList;
        this.otherCardNo = otherCardNo;

        this.tradeDateAndTime = tradeDateAndTime;
        this.tradeDateTime = tradeDateTime;
        this.hostName = hostName;
        this.transDate = transDate;
        this.transTime = transTime;
        this.invoiceNo = invoiceNo;
        this.transId = transId;
        this.qrReferNo = qrReferNo ;
        this.customerMobile = customerMobile ;
        this.settleDataObj = settleDataObj ;
        this.isSettlementEnabled = isSettlementEnabled ;
        // transCVM is the last parameter; cardInfo is left untouched here, so it keeps its null
        // default.
        this.transCVM = transCVM;
    }

    /**
     * isSettle/setSettle and getIsSettle/setIsSettle further down all read or write the same
     * isSettle field.
     */
    public boolean isSettle() {
        return isSettle;
    }

    public TransCVM getTransCVM() {
        return transCVM;
    }

    public void setSettle(boolean settle) {
        isSettle = settle;
    }

    public void setTransCVM(TransCVM transCVM) {
        this.transCVM = transCVM;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    /**
     * Only this pair reaches isSettlementEnabled; it is not an alias of isSettle().
     */
    public boolean isSettlementEnabled() {
        return isSettlementEnabled;
    }

    public void setSettlementEnabled(boolean settlementEnabled) {
        isSettlementEnabled = settlementEnabled;
    }

    public String getOtherCardNo() {
        return otherCardNo;
    }

    public void setOtherCardNo(String otherCardNo) {
        this.otherCardNo = otherCardNo;
    }

    public void setSettleList(String settleList) {
        this.settleList = settleList;
    }

    public String getSettleList() {
        return settleList;
    }

    public String getSettleData() {
        return settleData;
    }

    public void setSettleData(String settleData) {
        this.settleData = settleData;
    }

    public void setIsSettle(boolean settle) {
        isSettle = settle;
    }

    public boolean getIsSettle () {
        return isSettle ;
    }

    public String getApprovalCode() {
        return approvalCode;
    }

    public void setApprovalCode(String approvalCode) {
        this.approvalCode = approvalCode;
    }

    /**
     * Returns the boxed value as stored, which is null until setPID or the full constructor
     * supplies one.
     */
    public Long getPID() {
        return PID;
    }

    public void setPID(Long PID) {
        this.PID = PID;
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getSendBag() {
        return sendBag;
    }

    /**
     * Keeps the caller's array, so later writes to it by the caller show up in this record.
     */
    public void setSendBag(byte[] sendBag) {
        this.sendBag = sendBag;
    }

    public byte[] getReceiverBag() {
        return receiverBag;
    }

    public void setReceiverBag(byte[] receiverBag) {
        this.receiverBag = receiverBag;
    }

    public String getAID() {
        return AID;
    }

    public void setAID(String AID) {
        this.AID = AID;
    }

    public String getArqC() {
        return arqC;
    }

    public void setArqC(String arqC) {
        this.arqC = arqC;
    }

    public String getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getTVR() {
        return TVR;
    }

    public void setTVR(String TVR) {
        this.TVR = TVR;
    }

    public String getTSI() {
        return TSI;
    }

    public void setTSI(String TSI) {
        this.TSI = TSI;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public String getTransDate() {
        return transDate;
    }

    public String getATC() {
        return ATC;
    }

    public void setATC(String ATC) {
        this.ATC = ATC;
    }

    public String getTC() {
        return TC;
    }

    public void setTC(String TC) {
        this.TC = TC;
    }

    public String getIssuerVerifyData() {
        return issuerVerifyData;
    }

    public void setIssuerVerifyData(String issuerVerifyData) {
        this.issuerVerifyData = issuerVerifyData;
    }

    /**
     * Replaces only the object reference; the settleData and settleList strings are not touched.
     */
    public void setSettleDataObj(SettleData settleDataObj) {
        this.settleDataObj = settleDataObj;
    }

    public SettleData getSettleDataObj() {
        return settleDataObj;
    }

    public void setQrReferNo(String qrReferNo) {
        this.qrReferNo = qrReferNo;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getQrReferNo() {
        return qrReferNo;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getTransId() {
        return transId;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getScriptResult() {
        return scriptResult;
    }

    public void setScriptResult(String scriptResult) {
        this.scriptResult = scriptResult;
    }

    public String getCID() {
        return CID;
    }

    public void setCID(String CID) {
        this.CID = CID;
    }

    public int getScript1Length() {
        return script1Length;
    }

    public void setScript1Length(int script1Length) {
        this.script1Length = script1Length;
    }

    public int getScript2Length() {
        return script2Length;
    }

    public void setScript2Length(int script2Length) {
        this.script2Length = script2Length;
    }

    public String getScript1Content() {
        return script1Content;
    }

    public void setScript1Content(String script1Content) {
        this.script1Content = script1Content;
    }

    public String getScript2Content() {
        return script2Content;
    }

    public void setScript2Content(String script2Content) {
        this.script2Content = script2Content;
    }

    public String getConfirmBag() {
        return confirmBag;
    }

    public void setConfirmBag(String confirmBag) {
        this.confirmBag = confirmBag;
    }

    public String getReversalBag() {
        return reversalBag;
    }

    public void setReversalBag(String reversalBag) {
        this.reversalBag = reversalBag;
    }

    public int getScriptUploadStatus() {
        return scriptUploadStatus;
    }

    public void setScriptUploadStatus(int scriptUploadStatus) {
        this.scriptUploadStatus = scriptUploadStatus;
    }

    /**
     * Same field as getIc55 further down; the two names are interchangeable.
     */
    public String getICC55() {
        return ic55;
    }

    public void setICC55(String ic55) {
        this.ic55 = ic55;
    }

    /**
     * Hands back the stored array, so callers share it with this record.
     */
    public byte[] getEmvData() {
        return emvData;
    }

    public void setEmvData(byte[] emvData) {
        this.emvData = emvData;
    }

    public String getARPCStatus() {
        return ARPCStatus;
    }

    public void setARPCStatus(String ARPCStatus) {
        this.ARPCStatus = ARPCStatus;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public String getPINCipher() {
        return PINCipher;
    }

    public void setPINCipher(String PINCipher) {
        this.PINCipher = PINCipher;
    }

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String CardNo) {
        this.CardNo = CardNo;
    }

    public String getCardSerialNo() {
        return cardSerialNo;
    }

    public void setCardSerialNo(String cardSerialNo) {
        this.cardSerialNo = cardSerialNo;
    }

    public String getProcessCode() {
        return processCode;
    }

    public void setProcessCode(String processCode) {
        this.processCode = processCode;
    }

    public long getAdditionalAmount() {
        return additionalAmount;
    }

    public void setAdditionalAmount(long additionalAmount) {
        this.additionalAmount = additionalAmount;
    }

    /**
     * tradeDateAndTime and tradeDateTime have separate getters and setters; setting one never
     * changes the other.
     */
    public String getTradeDateAndTime(){
        return this.tradeDateAndTime;
    }
    public String getTradeDateTime(){
        return this.tradeDateTime;
    }

    public void setTradeDateAndTime(String tradeDateAndTime){
        this.tradeDateAndTime = tradeDateAndTime;
    }
    public void setTradeDateTime(String tradeDateTime){
        this.tradeDateTime = tradeDateTime;
    }


    /**
     * Returns the primitive, so 0 comes back both for an unset amount and for an explicit zero.
     */
    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getOperatorNo() {
        return operatorNo;
    }

    public void setOperatorNo(String operatorNo) {
        this.operatorNo = operatorNo;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getNetManageCode() {
        return netManageCode;
    }

    public void setNetManageCode(String netManageCode) {
        this.netManageCode = netManageCode;
    }

    public String getEXPDate() {
        return EXPDate;
    }

    public void setEXPDate(String EXPDate) {
        this.EXPDate = EXPDate;
    }

    public String getBatchNo() {
        return batchNo;
    }

    /**
     * Writes batchNo. The parameter is named BathNo, but the assignment targets batchNo, not
     * originalBathNo.
     */
    public void setBatchNo(String BathNo) {
        this.batchNo = BathNo;
    }

    public String getOriginalBathNo() {
        return originalBathNo;
    }

    public void setOriginalBathNo(String originalBathNo) {
        this.originalBathNo = originalBathNo;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public String getTradeDate() {
        return TradeDate;
    }

    public void setTradeDate(String tradeDate) {
        TradeDate = tradeDate;
    }

    public String getTradeTime() {
        return TradeTime;
    }

    public void setTradeTime(String tradeTime) {
        TradeTime = tradeTime;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime ;
    }

    public String getTransTime() {
        return transTime;
    }

    /**
     * May return null, since TerminalDate is boxed and has no initializer.
     */
    public Long getTerminalDate() {
        return TerminalDate;
    }

    public void setTerminalDate(Long terminalDate) {
        TerminalDate = terminalDate;
    }

    public String getAuthNo() {
        return authNo;
    }

    public void setAuthNo(String authNo) {
        this.authNo = authNo;
    }

    public String getReferNo() {
        return referNo;
    }

    public void setReferNo(String referNo) {
        this.referNo = referNo;
    }

    public String getOriginalAuthNo() {
        return originalAuthNo;
    }

    public void setOriginalAuthNo(String originalAuthNo) {
        this.originalAuthNo = originalAuthNo;
    }

    public String getOriginalReferNo() {
        return originalReferNo;
    }

    public void setOriginalReferNo(String originalReferNo) {
        this.originalReferNo = originalReferNo;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCardOrgCode() {
        return cardOrgCode;
    }

    public void setCardOrgCode(String cardOrgCode) {
        this.cardOrgCode = cardOrgCode;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * Returns "TE" until a reply code is set, because of the field's initializer.
     */
    public String getTradeAnswerCode() {
        return tradeAnswerCode;
    }

    public void setTradeAnswerCode(String tradeAnswerCode) {
        this.tradeAnswerCode = tradeAnswerCode;
    }

    public String getTradeResultDes() {
        return tradeResultDes;
    }

    public void setTradeResultDes(String tradeResultDes) {
        this.tradeResultDes = tradeResultDes;
    }

    /**
     * Same field as isNeedReversal(); for each flag below, the get-style and is-style accessors
     * are aliases.
     */
    public boolean getIsNeedReversal() {
        return isNeedReversal;
    }

    public void setIsNeedReversal(boolean needReversal) {
        isNeedReversal = needReversal;
    }

    public boolean getIsForeignCard() {
        return isForeignCard;
    }

    public void setIsForeignCard(boolean foreignCard) {
        isForeignCard = foreignCard;
    }

    public boolean getIsOffLine() {
        return isOffLine;
    }

    public void setIsOffLine(boolean offLine) {
        isOffLine = offLine;
    }

    public boolean getIsICCardTrans() {
        return isICCardTrans;
    }

    public void setIsICCardTrans(boolean ICCardTrans) {
        isICCardTrans = ICCardTrans;
    }

    public boolean getIsCanceled() {
        return isCanceled;
    }

    public void setIsCanceled(boolean canceled) {
        isCanceled = canceled;
    }

    public boolean getIsAdjust() {
        return isAdjust;
    }

    public void setIsAdjust(boolean adjust) {
        isAdjust = adjust;
    }

    public boolean getIsUploaded() {
        return isUploaded;
    }

    public void setIsUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    public boolean getIsPrinted() {
        return isPrinted;
    }

    public void setIsPrinted(boolean printed) {
        isPrinted = printed;
    }

    public boolean getIsFreePWD() {
        return isFreePWD;
    }

    public void setIsFreePWD(boolean freePWD) {
        isFreePWD = freePWD;
    }

    /**
     * Returns true on a fresh object, because isFreeSign is initialised to true.
     */
    public boolean getIsFreeSign() {
        return isFreeSign;
    }

    public void setIsFreeSign(boolean freeSign) {
        isFreeSign = freeSign;
    }

    public String getOriginalTransDate() {
        return originalTransDate;
    }

    public void setOriginalTransDate(String originalTransDate) {
        this.originalTransDate = originalTransDate;
    }

    public String getOriginalPOSNum() {
        return originalPOSNum;
    }

    public void setOriginalPOSNum(String originalPOSNum) {
        this.originalPOSNum = originalPOSNum;
    }

    public String getReversalReason() {
        return reversalReason;
    }

    public void setReversalReason(String reversalReason) {
        this.reversalReason = reversalReason;
    }

    public String getReversalAuthorize() {
        return reversalAuthorize;
    }

    public void setReversalAuthorize(String reversalAuthorize) {
        this.reversalAuthorize = reversalAuthorize;
    }

    public int getTransPlatform() {
        return transPlatform;
    }

    public void setTransPlatform(int transPlatform) {
        this.transPlatform = transPlatform;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public int getQrCodeScanModel() {
        return qrCodeScanModel;
    }

    public void setQrCodeScanModel(int qrCodeScanModel) {
        this.qrCodeScanModel = qrCodeScanModel;
    }

    public long getTransNum() {
        return transNum;
    }

    /**
     * Stores any long, including 0 or negative values, without checks.
     */
    public void setTransNum(long transNum) {
        this.transNum = transNum;
    }

    public String getPayQRCode() {
        return payQRCode;
    }

    public void setPayQRCode(String payQRCode) {
        this.payQRCode = payQRCode;
    }

    public String getQrTransId() {
        return qrTransId;
    }

    public void setQrTransId(String qrTransId) {
        this.qrTransId = qrTransId;
    }

    public int getQrTransStatus() {
        return qrTransStatus;
    }

    /**
     * Accepts any int; no set of statuses is enforced here.
     */
    public void setQrTransStatus(int qrTransStatus) {
        this.qrTransStatus = qrTransStatus;
    }

    /**
     * Returns the stored array by reference, so edits by the caller change this record.
     */
    public byte[] getPrintDataFromServer() {
        return printDataFromServer;
    }

    public void setPrintDataFromServer(byte[] printDataFromServer) {
        this.printDataFromServer = printDataFromServer;
    }

    /**
     * May return null; unboxing the result into a long without a check throws
     * NullPointerException.
     */
    public Long getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(Long originalAmount) {
        this.originalAmount = originalAmount;
    }

    public String getOriginalThirdTransNum() {
        return originalThirdTransNum;
    }

    public void setOriginalThirdTransNum(String originalThirdTransNum) {
        this.originalThirdTransNum = originalThirdTransNum;
    }

    public String getTempMerchantNo() {
        return tempMerchantNo;
    }

    public void setTempMerchantNo(String tempMerchantNo) {
        this.tempMerchantNo = tempMerchantNo;
    }

    public String getTempMerchantName() {
        return tempMerchantName;
    }

    public void setTempMerchantName(String tempMerchantName) {
        this.tempMerchantName = tempMerchantName;
    }

    public String getTempTerminalNo() {
        return tempTerminalNo;
    }

    public void setTempTerminalNo(String tempTerminalNo) {
        this.tempTerminalNo = tempTerminalNo;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    /**
     * Along with iseSignIsUploaded/seteSignIsUploaded, reads and writes the single eSignIsUploaded
     * field.
     */
    public boolean getESignIsUploaded() {
        return eSignIsUploaded;
    }

    public void setESignIsUploaded(boolean ESignIsUploaded) {
        this.eSignIsUploaded = ESignIsUploaded;
    }

    public String getCustomOrderNo() {
        return customOrderNo;
    }

    public void setCustomOrderNo(String customOrderNo) {
        this.customOrderNo = customOrderNo;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Returns "UNK" until set, because of the field's initializer.
     */
    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getCorrectAnswerCode() {
        return correctAnswerCode;
    }

    public void setCorrectAnswerCode(String correctAnswerCode) {
        this.correctAnswerCode = correctAnswerCode;
    }

    public boolean getIsReturnGood() {
        return isReturnGood;
    }

    public void setIsReturnGood(boolean returnGood) {
        isReturnGood = returnGood;
    }

    /**
     * Alias of getICC55; both return ic55.
     */
    public String getIc55() {
        return ic55;
    }

    public void setIc55(String ic55) {
        this.ic55 = ic55;
    }

    public String getAcquiringBankCode() {
        return acquiringBankCode;
    }

    public void setAcquiringBankCode(String acquiringBankCode) {
        this.acquiringBankCode = acquiringBankCode;
    }

    public String getAcquiringBankSpotCode() {
        return acquiringBankSpotCode;
    }

    public void setAcquiringBankSpotCode(String acquiringBankSpotCode) {
        this.acquiringBankSpotCode = acquiringBankSpotCode;
    }

    public String getIssuingBankCode() {
        return issuingBankCode;
    }

    public void setIssuingBankCode(String issuingBankCode) {
        this.issuingBankCode = issuingBankCode;
    }

    public String getIssuingBankAppData() {
        return issuingBankAppData;
    }

    public void setIssuingBankAppData(String issuingBankAppData) {
        this.issuingBankAppData = issuingBankAppData;
    }

    /**
     * geteSignHexData/seteSignHexData and getESignHexData/setESignHexData further down all access
     * eSignHexData.
     */
    public String geteSignHexData() {
        return eSignHexData;
    }

    public void seteSignHexData(String eSignHexData) {
        this.eSignHexData = eSignHexData;
    }

    public boolean isNeedReversal() {
        return isNeedReversal;
    }

    public void setNeedReversal(boolean needReversal) {
        isNeedReversal = needReversal;
    }

    public boolean isReversal() {
        return isReversal;
    }

    public void setReversal(boolean reversal) {
        isReversal = reversal;
    }

    public boolean isForeignCard() {
        return isForeignCard;
    }

    public void setForeignCard(boolean foreignCard) {
        isForeignCard = foreignCard;
    }

    public boolean isOffLine() {
        return isOffLine;
    }

    public void setOffLine(boolean offLine) {
        isOffLine = offLine;
    }

    public boolean isICCardTrans() {
        return isICCardTrans;
    }

    public void setICCardTrans(boolean ICCardTrans) {
        isICCardTrans = ICCardTrans;
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    public void setCanceled(boolean canceled) {
        isCanceled = canceled;
    }

    public boolean isReturnGood() {
        return isReturnGood;
    }

    public void setReturnGood(boolean returnGood) {
        isReturnGood = returnGood;
    }

    public boolean isAdjust() {
        return isAdjust;
    }

    public void setAdjust(boolean adjust) {
        isAdjust = adjust;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    public boolean isPrinted() {
        return isPrinted;
    }

    public void setPrinted(boolean printed) {
        isPrinted = printed;
    }

    public boolean iseSignIsUploaded() {
        return eSignIsUploaded;
    }

    public void seteSignIsUploaded(boolean eSignIsUploaded) {
        this.eSignIsUploaded = eSignIsUploaded;
    }

    public boolean isFreePWD() {
        return isFreePWD;
    }

    public void setFreePWD(boolean freePWD) {
        isFreePWD = freePWD;
    }

    public boolean isFreeSign() {
        return isFreeSign;
    }

    public void setFreeSign(boolean freeSign) {
        isFreeSign = freeSign;
    }

    /**
     * Same field as geteSignHexData; either getter sees a value written by either setter.
     */
    public String getESignHexData() {
        return eSignHexData;
    }

    public void setESignHexData(String eSignHexData) {
        this.eSignHexData = eSignHexData;
    }

    /**
     * Alias of isReversal(); setIsReversal and setReversal both write the same field.
     */
    public boolean getIsReversal() {
        return isReversal;
    }

    public void setIsReversal(boolean isReversal) {
        this.isReversal = isReversal;
    }

    public String getTempKSN() {
        return tempKSN;
    }

    public void setTempKSN(String tempKSN) {
        this.tempKSN = tempKSN;
    }

    /**
     * currency and currencyCode are stored independently; neither setter updates the other.
     */
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
