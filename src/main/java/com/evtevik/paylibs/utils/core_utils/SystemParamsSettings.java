/*
 * Holds the terminal's settings as one mutable bean of private fields, each reached through a
 * plain getter and setter that neither checks nor saves anything. The bean is persisted by handing
 * it to SharedPreferencesUtil.saveObj, which writes it as Gson JSON keyed by field name together
 * with the class name, and readObj rebuilds it through Class.forName and Gson. Because the class
 * has only the implicit no-argument constructor, Gson runs the field initializers first, so any
 * key missing from the stored JSON leaves the initial value in place. A change made through a
 * setter lives only in this object until the caller saves it again.
 */
package com.evtevik.paylibs.utils.core_utils;

import java.io.Serializable;

/**
 * Every terminal setting in one bean. SystemParamsOperation keeps it as JSON under the key
 * "SystemParamsSettings" and rewrites the whole bean on each change. The initial values below are
 * the ones a freshly installed terminal starts with; the TMS download overwrites most of them.
 * Where SystemParamsOperation writes a setting under one name and reads it under another, both
 * names reach the same field here.
 */
public class SystemParamsSettings implements Serializable {

    /**
     * Gson skips static fields by default, so this value never reaches the stored JSON; it only
     * matters if the bean goes through Java object serialization. Moving or renaming the class,
     * not this number, is what makes readObj fail, because readObj looks the stored class name up
     * with Class.forName and returns null when it is gone.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identity strings start as empty strings rather than null, so calling length() or equals on
     * the values of a fresh bean does not throw; the setters below still accept and store null.
     */
    private String terminalId = "";
    private String merchantId = "";
    private String merchantName = "";
    private String merchantAddress = "";
    private String merchantAddress2 = "";
    private String merchantPhoneNo = "";
    /**
     * ISO 4217 numeric code of the default currency (MMK).
     */
    private String currencyCode = "104";
    /**
     * CurrencyType constant name; getCurrencyType rebuilds the enum with valueOf, so it must name
     * one.
     */
    private String currencyType = "MMK";
    /**
     * Acquiring host; Params gives every new trade "BPC" as the default host.
     */
    private String hostName = "BPC";
    /**
     * Bank host as "ip[:port]" (ISOSocket takes port 5001 when none is given); this machine until
     * the TMS download names the host.
     */
    private String ipAddress = "127.0.0.1";
    /**
     * Backup bank host, same form as ipAddress.
     */
    private String secIpAddress = "127.0.0.1";
    /**
     * An int, unlike the address strings, so Gson writes it as a JSON number. If the stored value
     * under "portAddress" cannot be read as an int, Gson throws while rebuilding, readObj catches
     * it and returns null for the whole bean, not just this field.
     */
    private int portAddress = 5001;
    /**
     * TMS base URL; empty until configured, and the HTTP layer then uses this machine.
     */
    private String tmsAddress = "";
    /**
     * Second-host settings start empty and are independent of the primary host fields above;
     * nothing in this class copies one set into the other.
     */
    private String secHostName = "";
    private String secHostTerminalId = "";
    private String secHostMerchantId = "";
    private String secHostIpAddress = "";
    private String secHostSecIpAddress = "";
    /**
     * Currency of the QR host as a numeric code, the form the TMS download stores.
     */
    private String secHostCurrency = "104";
    private String tokenHostAddress = "";
    /**
     * Second host: written by setSecHostEnable, read by isSecondHostEnable.
     */
    private boolean secHostEnable = false;
    /**
     * TLS to the bank host: written by setSsl_switch_status, read by isSslOn.
     */
    private boolean ssl_switch_status = false;
    /**
     * One of only three flags that start true, with emvEnabled and nfcEnabled. When the
     * "tpdu_status" key is absent from the stored JSON it therefore reads back true, not false.
     */
    private boolean tpdu_status = true;
    private boolean multiHost = false;
    /**
     * Seconds; empty leaves ISOSocket's own connect and read timeouts.
     */
    private String hostResponseTimeout = "";
    /**
     * Timeouts and delays are kept as text, so an empty string can stand for no value; nothing
     * here parses them or checks that they hold digits.
     */
    private String hostReadTimeout = "";
    private String reversalDelay = "";
    private String tmsTimeout = "";
    /**
     * STAN: written by setSerialNum, read by getCurrentSerialNum. "000001" is the fresh-install
     * value MainFragment looks for.
     */
    private String serialNum = "000001";
    /**
     * Invoice number: written by setInvoiceNum, read by getCurrentInvoiceNum.
     */
    private String invoiceNum = "000001";
    /**
     * Current batch number: one field for setBatchNumStart, getBatchNumStart and
     * getCurrentBatchNum.
     */
    private String batchNumStart = "000001";
    /**
     * Key index of the TMK and PIK; empty would mean 0 to SignOnProcess but fails PinPadViewModel,
     * so "0".
     */
    private String tmkIndex = "0";
    /**
     * Start empty; stored and returned as given with no length or format check.
     */
    private String comp1 = "";
    private String comp2 = "";
    /**
     * No initializer, so a fresh bean holds null here. Gson leaves null fields out of the JSON by
     * default, so the key appears only once an array has been set; a set array is written as a
     * JSON array of numbers from -128 to 127.
     */
    private byte[] pik_value;
    private byte[] pik_kcv;
    /**
     * These three switches start false and stay false after a rebuild unless their keys are stored
     * as true.
     */
    private boolean injectOnce = false;
    private boolean injectSwitch = false;
    private boolean checkExpSwitch = false;
    /**
     * Passwords come from TMS; empty makes InputPasswordViewModel use its built-in ones.
     */
    private String systemPassword = "";
    /**
     * Like systemPassword, these start empty and are kept exactly as set.
     */
    private String settingPassword = "";
    private String userPassword = "";
    private String settlementPassword = "";
    /**
     * Terminal enable flag from TMS terminal_enable. Off until the TMS says otherwise, so a fresh
     * terminal does not pass the enable check.
     */
    private boolean active = false;
    /**
     * Stored text only; this class never ties it to the active flag.
     */
    private String disabledMessage = "";
    /**
     * Both start false; since Gson runs the initializers, a stored JSON that lacks these keys also
     * reads back false.
     */
    private boolean downloadedParams = false;
    private boolean loadedOnce = false;
    private String finalVersion = "";
    /**
     * Demo mode answers with canned data; off.
     */
    private boolean demoStatus = false;
    /**
     * Reversal test switch: written by setReversalFlag, read by isReversalOn. When on, ISOSocket
     * drops replies to non-reversal requests.
     */
    private boolean reversalFlag = false;
    /**
     * A separate field from reversalFlag: isReversalOn reads reversalFlag and isReversal_status
     * reads this one, so setting one never changes the other.
     */
    private boolean reversal_status = false;
    private boolean needSettlement = false;
    private boolean clearBatch = false;
    private String clearBatchTime = "";
    private String clearBatchDay = "";
    /**
     * Last-transaction and sync values are free text; no date or time format is checked here.
     */
    private String lastTransTime = "";
    private String lastTransName = "";
    private String syncTransDate = "";
    private String lastSuccessTranx = "";
    /**
     * Starts at 0; this class only stores it, and nothing here increments or resets it.
     */
    private int fallbackCounter = 0;
    /**
     * Status flags start false and are persisted like every other field, so whatever value was
     * last saved is what a rebuilt bean reports.
     */
    private boolean connect_status = false;
    private boolean printer_status = false;
    private String userName = "";
    /**
     * Starts at 0 and holds any int; no role values are defined in this class.
     */
    private int userRole = 0;
    /**
     * Tokens start empty and are saved into the same JSON text as the rest of the bean.
     */
    private String userToken = "";
    private String authToken = "";
    private String grantType = "";
    private String selectedBank = "";
    /**
     * These transaction switches all start false, so a fresh bean has each of them off; their
     * getters use the get prefix, but Gson keys the JSON by field name regardless.
     */
    private boolean settlementStatus = false;
    private boolean preAuthStatus = false;
    private boolean voidStatus = false;
    private boolean cashAdvanceStatus = false;
    private boolean refundStatus = false;
    private boolean fullVoidPreauthStatus = false;
    private boolean partialVoidPreauthStatus = false;
    private boolean tipsAdjustmentStatus = false;
    /**
     * The field name begins with capitals, so the JSON key is exactly "QRPayStatus"; Gson matches
     * keys case-sensitively, and a key spelled "qrPayStatus" would be ignored and leave the
     * initial false.
     */
    private boolean QRPayStatus = false;
    private boolean QRPayInquiryStatus = false;
    private boolean qrPartialRefundEnable = false;
    private boolean mmPayEnabled = false;
    private boolean manualEntryStatus = false;
    private boolean manualEntryPinEnable = false;
    private boolean cvvBypassStatus = false;
    /**
     * Chip and contactless reading are on until the TMS turns them off.
     */
    private boolean emvEnabled = true;
    private boolean nfcEnabled = true;
    private boolean magStripEnabled = false;
    private boolean fallbackEnabled = false;
    /**
     * Written by setSpeedupContactlessStatus, read by getSpeedUpContactlessStatus.
     */
    private boolean speedUpContactlessStatus = false;
    private boolean upiTCEnabled = false;
    /**
     * The JSON keys keep this mixed casing, "jCbCVMLimit" and "uPiCvMLimit", and Gson reads them
     * back only under exactly those spellings. Both are longs starting at 0.
     */
    private long jCbCVMLimit = 0;
    private long uPiCvMLimit = 0;
    /**
     * EMV 9F33 value, the one KernelDataProcessUtil sends when the kernel has none.
     */
    private String terminalCapability = "60F800";
    /**
     * Both start false and are persisted under their field names, including the underscore in
     * "decimal_enable".
     */
    private boolean decimal_enable = false;
    private boolean randomPinPad = false;
    /**
     * Amount limits start empty and are kept as text; nothing here compares them with each other
     * or with an amount.
     */
    private String minAmount = "";
    private String maxAmount = "";
    /**
     * QR status polling as "interval-total" in seconds.
     */
    private String waveIntervalTime = "15-60";
    /**
     * Start empty and are kept exactly as set.
     */
    private String appId = "";
    private String appKey = "";
    /**
     * Receipt texts start empty; no length or line limits are enforced here.
     */
    private String receiptHeader = "";
    private String receiptFooter = "";
    private boolean printISOStatus = false;
    private boolean autoPrintCustomerCopy = false;
    /**
     * One string, not a list; any splitting into several URLs is left to whoever reads it.
     */
    private String carouselUrls = "";
    /**
     * ECR and device switches all start false.
     */
    private boolean ecr_status = false;
    private String ecrKey = "";
    private boolean setupEcr = false;
    private boolean bluetoothMode = false;
    private boolean alertSound = false;
    private boolean manualUpdate = false;
    /**
     * Last field of the bean; as with every field, renaming it changes its JSON key, and a saved
     * value under the old key is then dropped on the next read.
     */
    private boolean autoUpdateStatus = false;

    /**
     * Getters return the field exactly as held: a value never set gives its initial value, one set
     * to null gives null, and nothing is trimmed or validated.
     */
    public String getTerminalId() {
        return terminalId;
    }

    /**
     * No null check. Worked case: setTerminalId(null), saveObj, then readObj gives back "" because
     * Gson omits the null field and the rebuilt bean keeps its initializer.
     */
    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public String getMerchantAddress2() {
        return merchantAddress2;
    }

    public void setMerchantAddress2(String merchantAddress2) {
        this.merchantAddress2 = merchantAddress2;
    }

    public String getMerchantPhoneNo() {
        return merchantPhoneNo;
    }

    public void setMerchantPhoneNo(String merchantPhoneNo) {
        this.merchantPhoneNo = merchantPhoneNo;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Stores the text unchanged; "104" stays a string, so leading zeros in a code would survive.
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    /**
     * Accepts any text; no check against the enum constant names happens on write.
     */
    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getSecIpAddress() {
        return secIpAddress;
    }

    public void setSecIpAddress(String secIpAddress) {
        this.secIpAddress = secIpAddress;
    }

    public int getPortAddress() {
        return portAddress;
    }

    /**
     * No range check, so 0 or a negative value is stored as is.
     */
    public void setPortAddress(int portAddress) {
        this.portAddress = portAddress;
    }

    public String getTmsAddress() {
        return tmsAddress;
    }

    public void setTmsAddress(String tmsAddress) {
        this.tmsAddress = tmsAddress;
    }

    public String getSecHostName() {
        return secHostName;
    }

    public void setSecHostName(String secHostName) {
        this.secHostName = secHostName;
    }

    public String getSecHostTerminalId() {
        return secHostTerminalId;
    }

    public void setSecHostTerminalId(String secHostTerminalId) {
        this.secHostTerminalId = secHostTerminalId;
    }

    public String getSecHostMerchantId() {
        return secHostMerchantId;
    }

    public void setSecHostMerchantId(String secHostMerchantId) {
        this.secHostMerchantId = secHostMerchantId;
    }

    public String getSecHostIpAddress() {
        return secHostIpAddress;
    }

    public void setSecHostIpAddress(String secHostIpAddress) {
        this.secHostIpAddress = secHostIpAddress;
    }

    public String getSecHostSecIpAddress() {
        return secHostSecIpAddress;
    }

    public void setSecHostSecIpAddress(String secHostSecIpAddress) {
        this.secHostSecIpAddress = secHostSecIpAddress;
    }

    public String getSecHostCurrency() {
        return secHostCurrency;
    }

    public void setSecHostCurrency(String secHostCurrency) {
        this.secHostCurrency = secHostCurrency;
    }

    public String getTokenHostAddress() {
        return tokenHostAddress;
    }

    public void setTokenHostAddress(String tokenHostAddress) {
        this.tokenHostAddress = tokenHostAddress;
    }

    public boolean isSecondHostEnable() {
        return secHostEnable;
    }

    public void setSecHostEnable(boolean secHostEnable) {
        this.secHostEnable = secHostEnable;
    }

    /**
     * Reads ssl_switch_status, so the JSON key stays "ssl_switch_status" even though the getter is
     * named isSslOn.
     */
    public boolean isSslOn() {
        return ssl_switch_status;
    }

    public void setSsl_switch_status(boolean ssl_switch_status) {
        this.ssl_switch_status = ssl_switch_status;
    }

    public boolean isTpdu_status() {
        return tpdu_status;
    }

    public void setTpdu_status(boolean tpdu_status) {
        this.tpdu_status = tpdu_status;
    }

    public boolean isMultiHost() {
        return multiHost;
    }

    public void setMultiHost(boolean multiHost) {
        this.multiHost = multiHost;
    }

    public String getHostResponseTimeout() {
        return hostResponseTimeout;
    }

    public void setHostResponseTimeout(String hostResponseTimeout) {
        this.hostResponseTimeout = hostResponseTimeout;
    }

    public String getHostReadTimeout() {
        return hostReadTimeout;
    }

    public void setHostReadTimeout(String hostReadTimeout) {
        this.hostReadTimeout = hostReadTimeout;
    }

    public String getReversalDelay() {
        return reversalDelay;
    }

    public void setReversalDelay(String reversalDelay) {
        this.reversalDelay = reversalDelay;
    }

    public String getTmsTimeout() {
        return tmsTimeout;
    }

    public void setTmsTimeout(String tmsTimeout) {
        this.tmsTimeout = tmsTimeout;
    }

    /**
     * Returns the stored number without advancing it; a new value reaches the bean only through
     * setSerialNum.
     */
    public String getCurrentSerialNum() {
        return serialNum;
    }

    /**
     * Stored as text with no padding, so "1" and "000001" are kept as different values.
     */
    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getCurrentInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceNum(String invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public String getBatchNumStart() {
        return batchNumStart;
    }

    public String getCurrentBatchNum() {
        return batchNumStart;
    }

    /**
     * Also changes what getCurrentBatchNum returns, since both getters read this one field.
     */
    public void setBatchNumStart(String batchNumStart) {
        this.batchNumStart = batchNumStart;
    }

    public String getTmkIndex() {
        return tmkIndex;
    }

    public void setTmkIndex(String tmkIndex) {
        this.tmkIndex = tmkIndex;
    }

    public String getComp1() {
        return comp1;
    }

    public void setComp1(String comp1) {
        this.comp1 = comp1;
    }

    public String getComp2() {
        return comp2;
    }

    public void setComp2(String comp2) {
        this.comp2 = comp2;
    }

    /**
     * Returns the held array itself, so a caller that writes into it changes the bean; the change
     * persists only once the bean is saved.
     */
    public byte[] getPik_value() {
        return pik_value;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array by the caller show
     * through this bean.
     */
    public void setPik_value(byte[] pik_value) {
        this.pik_value = pik_value;
    }

    public byte[] getPik_kcv() {
        return pik_kcv;
    }

    public void setPik_kcv(byte[] pik_kcv) {
        this.pik_kcv = pik_kcv;
    }

    public boolean isInjectOnce() {
        return injectOnce;
    }

    public void setInjectOnce(boolean injectOnce) {
        this.injectOnce = injectOnce;
    }

    public boolean isInjectSwitch() {
        return injectSwitch;
    }

    public void setInjectSwitch(boolean injectSwitch) {
        this.injectSwitch = injectSwitch;
    }

    public boolean isCheckExpSwitch() {
        return checkExpSwitch;
    }

    public void setCheckExpSwitch(boolean checkExpSwitch) {
        this.checkExpSwitch = checkExpSwitch;
    }

    public String getSystemPassword() {
        return systemPassword;
    }

    public void setSystemPassword(String systemPassword) {
        this.systemPassword = systemPassword;
    }

    public String getSettingPassword() {
        return settingPassword;
    }

    public void setSettingPassword(String settingPassword) {
        this.settingPassword = settingPassword;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getSettlementPassword() {
        return settlementPassword;
    }

    public void setSettlementPassword(String settlementPassword) {
        this.settlementPassword = settlementPassword;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getDisabledMessage() {
        return disabledMessage;
    }

    public void setDisabledMessage(String disabledMessage) {
        this.disabledMessage = disabledMessage;
    }

    public boolean isDownloadedParams() {
        return downloadedParams;
    }

    public void setDownloadedParams(boolean downloadedParams) {
        this.downloadedParams = downloadedParams;
    }

    public boolean isLoadedOnce() {
        return loadedOnce;
    }

    public void setLoadedOnce(boolean loadedOnce) {
        this.loadedOnce = loadedOnce;
    }

    public String getFinalVersion() {
        return finalVersion;
    }

    public void setFinalVersion(String finalVersion) {
        this.finalVersion = finalVersion;
    }

    /**
     * Uses the get prefix; Gson ignores accessor names, so the stored key is "demoStatus".
     */
    public boolean getDemoStatus() {
        return demoStatus;
    }

    public void setDemoStatus(boolean demoStatus) {
        this.demoStatus = demoStatus;
    }

    /**
     * Reads reversalFlag only; reversal_status has its own pair of accessors below.
     */
    public boolean isReversalOn() {
        return reversalFlag;
    }

    public void setReversalFlag(boolean reversalFlag) {
        this.reversalFlag = reversalFlag;
    }

    public boolean isReversal_status() {
        return reversal_status;
    }

    public void setReversal_status(boolean reversal_status) {
        this.reversal_status = reversal_status;
    }

    public boolean isNeedSettlement() {
        return needSettlement;
    }

    public void setNeedSettlement(boolean needSettlement) {
        this.needSettlement = needSettlement;
    }

    public boolean isClearBatch() {
        return clearBatch;
    }

    public void setClearBatch(boolean clearBatch) {
        this.clearBatch = clearBatch;
    }

    public String getClearBatchTime() {
        return clearBatchTime;
    }

    public void setClearBatchTime(String clearBatchTime) {
        this.clearBatchTime = clearBatchTime;
    }

    public String getClearBatchDay() {
        return clearBatchDay;
    }

    public void setClearBatchDay(String clearBatchDay) {
        this.clearBatchDay = clearBatchDay;
    }

    public String getLastTransTime() {
        return lastTransTime;
    }

    public void setLastTransTime(String lastTransTime) {
        this.lastTransTime = lastTransTime;
    }

    public String getLastTransName() {
        return lastTransName;
    }

    public void setLastTransName(String lastTransName) {
        this.lastTransName = lastTransName;
    }

    public String getSyncTransDate() {
        return syncTransDate;
    }

    public void setSyncTransDate(String syncTransDate) {
        this.syncTransDate = syncTransDate;
    }

    public String getLastSuccessTranx() {
        return lastSuccessTranx;
    }

    public void setLastSuccessTranx(String lastSuccessTranx) {
        this.lastSuccessTranx = lastSuccessTranx;
    }

    public int getFallbackCounter() {
        return fallbackCounter;
    }

    /**
     * Any int is stored, including negative values; no upper bound applies.
     */
    public void setFallbackCounter(int fallbackCounter) {
        this.fallbackCounter = fallbackCounter;
    }

    public boolean isConnect_status() {
        return connect_status;
    }

    public void setConnect_status(boolean connect_status) {
        this.connect_status = connect_status;
    }

    public boolean isPrinter_status() {
        return printer_status;
    }

    public void setPrinter_status(boolean printer_status) {
        this.printer_status = printer_status;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserRole() {
        return userRole;
    }

    /**
     * Any int is stored; no set of allowed roles is checked.
     */
    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getGrantType() {
        return grantType;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public String getSelectedBank() {
        return selectedBank;
    }

    public void setSelectedBank(String selectedBank) {
        this.selectedBank = selectedBank;
    }

    public boolean getSettlementStatus() {
        return settlementStatus;
    }

    public void setSettlementStatus(boolean settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public boolean getPreAuthStatus() {
        return preAuthStatus;
    }

    public void setPreAuthStatus(boolean preAuthStatus) {
        this.preAuthStatus = preAuthStatus;
    }

    public boolean getVoidStatus() {
        return voidStatus;
    }

    public void setVoidStatus(boolean voidStatus) {
        this.voidStatus = voidStatus;
    }

    public boolean getCashAdvanceStatus() {
        return cashAdvanceStatus;
    }

    public void setCashAdvanceStatus(boolean cashAdvanceStatus) {
        this.cashAdvanceStatus = cashAdvanceStatus;
    }

    public boolean getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(boolean refundStatus) {
        this.refundStatus = refundStatus;
    }

    public boolean getFullVoidPreauthStatus() {
        return fullVoidPreauthStatus;
    }

    public void setFullVoidPreauthStatus(boolean fullVoidPreauthStatus) {
        this.fullVoidPreauthStatus = fullVoidPreauthStatus;
    }

    public boolean getPartialVoidPreauthStatus() {
        return partialVoidPreauthStatus;
    }

    public void setPartialVoidPreauthStatus(boolean partialVoidPreauthStatus) {
        this.partialVoidPreauthStatus = partialVoidPreauthStatus;
    }

    public boolean getTipsAdjustmentStatus() {
        return tipsAdjustmentStatus;
    }

    public void setTipsAdjustmentStatus(boolean tipsAdjustmentStatus) {
        this.tipsAdjustmentStatus = tipsAdjustmentStatus;
    }

    public boolean getQRPayStatus() {
        return QRPayStatus;
    }

    public void setQRPayStatus(boolean QRPayStatus) {
        this.QRPayStatus = QRPayStatus;
    }

    public boolean getQRPayInquiryStatus() {
        return QRPayInquiryStatus;
    }

    public void setQRPayInquiryStatus(boolean QRPayInquiryStatus) {
        this.QRPayInquiryStatus = QRPayInquiryStatus;
    }

    public boolean isQrPartialRefundEnable() {
        return qrPartialRefundEnable;
    }

    public void setQrPartialRefundEnable(boolean qrPartialRefundEnable) {
        this.qrPartialRefundEnable = qrPartialRefundEnable;
    }

    public boolean isMmPayEnabled() {
        return mmPayEnabled;
    }

    public void setMmPayEnabled(boolean mmPayEnabled) {
        this.mmPayEnabled = mmPayEnabled;
    }

    public boolean getManualEntryStatus() {
        return manualEntryStatus;
    }

    public void setManualEntryStatus(boolean manualEntryStatus) {
        this.manualEntryStatus = manualEntryStatus;
    }

    public boolean isManualEntryPinEnable() {
        return manualEntryPinEnable;
    }

    public void setManualEntryPinEnable(boolean manualEntryPinEnable) {
        this.manualEntryPinEnable = manualEntryPinEnable;
    }

    public boolean getCvvBypassStatus() {
        return cvvBypassStatus;
    }

    public void setCvvBypassStatus(boolean cvvBypassStatus) {
        this.cvvBypassStatus = cvvBypassStatus;
    }

    public boolean isEmvEnabled() {
        return emvEnabled;
    }

    public void setEmvEnabled(boolean emvEnabled) {
        this.emvEnabled = emvEnabled;
    }

    public boolean isNfcEnabled() {
        return nfcEnabled;
    }

    public void setNfcEnabled(boolean nfcEnabled) {
        this.nfcEnabled = nfcEnabled;
    }

    public boolean isMagStripEnabled() {
        return magStripEnabled;
    }

    public void setMagStripEnabled(boolean magStripEnabled) {
        this.magStripEnabled = magStripEnabled;
    }

    public boolean isFallbackEnabled() {
        return fallbackEnabled;
    }

    public void setFallbackEnabled(boolean fallbackEnabled) {
        this.fallbackEnabled = fallbackEnabled;
    }

    public boolean getSpeedUpContactlessStatus() {
        return speedUpContactlessStatus;
    }

    public void setSpeedupContactlessStatus(boolean speedUpContactlessStatus) {
        this.speedUpContactlessStatus = speedUpContactlessStatus;
    }

    public boolean getUpiTCEnabled() {
        return upiTCEnabled;
    }

    public void setUpiTCEnabled(boolean upiTCEnabled) {
        this.upiTCEnabled = upiTCEnabled;
    }

    /**
     * Accessor names keep the field's casing with a lower-case letter after get, so they match the
     * field rather than a CVM-limit naming.
     */
    public long getjCbCVMLimit() {
        return jCbCVMLimit;
    }

    /**
     * Stores any long, including 0 and negative values.
     */
    public void setjCbCVMLimit(long jCbCVMLimit) {
        this.jCbCVMLimit = jCbCVMLimit;
    }

    public long getuPiCvMLimit() {
        return uPiCvMLimit;
    }

    public void setuPiCvMLimit(long uPiCvMLimit) {
        this.uPiCvMLimit = uPiCvMLimit;
    }

    public String getTerminalCapability() {
        return terminalCapability;
    }

    public void setTerminalCapability(String terminalCapability) {
        this.terminalCapability = terminalCapability;
    }

    public boolean isDecimal_enable() {
        return decimal_enable;
    }

    public void setDecimal_enable(boolean decimal_enable) {
        this.decimal_enable = decimal_enable;
    }

    public boolean isRandomPinPad() {
        return randomPinPad;
    }

    public void setRandomPinPad(boolean randomPinPad) {
        this.randomPinPad = randomPinPad;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public String getWaveIntervalTime() {
        return waveIntervalTime;
    }

    /**
     * Stores the text unchanged; the "interval-total" form is not checked here, so a value without
     * a dash is accepted.
     */
    public void setWaveIntervalTime(String waveIntervalTime) {
        this.waveIntervalTime = waveIntervalTime;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getReceiptHeader() {
        return receiptHeader;
    }

    public void setReceiptHeader(String receiptHeader) {
        this.receiptHeader = receiptHeader;
    }

    public String getReceiptFooter() {
        return receiptFooter;
    }

    public void setReceiptFooter(String receiptFooter) {
        this.receiptFooter = receiptFooter;
    }

    public boolean getPrintISOStatus() {
        return printISOStatus;
    }

    public void setPrintISOStatus(boolean printISOStatus) {
        this.printISOStatus = printISOStatus;
    }

    public boolean isAutoPrintCustomerCopy() {
        return autoPrintCustomerCopy;
    }

    public void setAutoPrintCustomerCopy(boolean autoPrintCustomerCopy) {
        this.autoPrintCustomerCopy = autoPrintCustomerCopy;
    }

    public String getCarouselUrls() {
        return carouselUrls;
    }

    public void setCarouselUrls(String carouselUrls) {
        this.carouselUrls = carouselUrls;
    }

    public boolean isEcr_status() {
        return ecr_status;
    }

    public void setEcr_status(boolean ecr_status) {
        this.ecr_status = ecr_status;
    }

    public String getEcrKey() {
        return ecrKey;
    }

    public void setEcrKey(String ecrKey) {
        this.ecrKey = ecrKey;
    }

    public boolean isSetupEcr() {
        return setupEcr;
    }

    public void setSetupEcr(boolean setupEcr) {
        this.setupEcr = setupEcr;
    }

    public boolean isBluetoothMode() {
        return bluetoothMode;
    }

    public void setBluetoothMode(boolean bluetoothMode) {
        this.bluetoothMode = bluetoothMode;
    }

    public boolean isAlertSound() {
        return alertSound;
    }

    public void setAlertSound(boolean alertSound) {
        this.alertSound = alertSound;
    }

    public boolean isManualUpdate() {
        return manualUpdate;
    }

    public void setManualUpdate(boolean manualUpdate) {
        this.manualUpdate = manualUpdate;
    }

    public boolean getAutoUpdateStatus() {
        return autoUpdateStatus;
    }

    /**
     * Like every setter here, changes only the in-memory bean; nothing is written to the
     * preferences file until saveObj is called with it.
     */
    public void setAutoUpdateStatus(boolean autoUpdateStatus) {
        this.autoUpdateStatus = autoUpdateStatus;
    }
}
