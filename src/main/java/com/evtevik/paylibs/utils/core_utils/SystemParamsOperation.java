/*
 * Keeps the terminal's configuration in one SystemParamsSettings object, shared through a lazily
 * created singleton and saved as a whole under the preferences key "SystemParamsSettings".
 * getSystemParamsSettings loads that object into instanceSettings once. If storage holds nothing
 * of that type, it creates a default and saves it, and every later getter reads the cached copy
 * instead of storage. Each setter fetches the cached object, changes one field, then passes the
 * whole object to saveSystemParamsSettings, which rewrites the stored copy. The serial, invoice
 * and batch counters are six-digit zero-padded strings that the increment methods advance,
 * wrapping from 999999 back to 000001.
 */
package com.evtevik.paylibs.utils.core_utils;

import android.text.TextUtils;

import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.enums.CurrencyType;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Callers reach this class only through getInstance, because the constructor is private. Building
 * the singleton also loads the settings, so the first getter call already finds a cached object
 * and does not read storage.
 */
public class SystemParamsOperation {

    /**
     * Log tag used by the invoice and batch counter methods and by the increment wrappers near the
     * end.
     */
    public static final String TAG = "SystemParamsOperation";
    /**
     * The single shared object. It is created by the first getInstance call and never reset by
     * this class, so every caller works on the same cached settings.
     */
    private static SystemParamsOperation instance;
    /**
     * In-memory copy of the stored settings. It is null only before the first load or after
     * clearTransactionConfigData, and getSystemParamsSettings fills it again when it is next
     * needed.
     */
    private SystemParamsSettings instanceSettings;

    private SystemParamsOperation() {
        // Loading here means that when storage yields no SystemParamsSettings, a default is
        // created and saved as soon as the singleton exists, before any setter runs.
        instanceSettings = getSystemParamsSettings();
        if (instanceSettings == null) {
            instanceSettings = new SystemParamsSettings();
            saveSystemParamsSettings(instanceSettings);
        }
    }

    /**
     * Returns the same object on every call after the first. The first call also triggers the
     * storage read through the constructor.
     */
    public static SystemParamsOperation getInstance() {
        if (instance == null) {
            instance = new SystemParamsOperation();
        }
        return instance;
    }

    /**
     * Like every getter here, this reads the cached object. A value changed in storage by other
     * code is not seen until clearTransactionConfigData empties the cache.
     */
    public boolean isInjectOnce() {
        SystemParamsSettings settings = getSystemParamsSettings();
        return settings.isInjectOnce();
    }

    /**
     * Every setter of this shape changes the cached object in place and then rewrites the whole
     * stored object, not just this one field. Each call therefore costs a full save of every
     * setting.
     */
    public void setInjectOnce(boolean injectOnce) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setInjectOnce(injectOnce);
        saveSystemParamsSettings(settings);
    }


    /**
     * Null or empty input is ignored and the stored serial number is kept. Any other string is
     * stored exactly as given, with no padding or digit check, unlike setSTAN and setTraceNo,
     * which format an int.
     */
    public void saveSerialNumber(String serialNumber) {
        if (TextUtils.isEmpty(serialNumber)) return;
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setSerialNum(serialNumber);
        saveSystemParamsSettings(settings);
    }

    /**
     * Uses the same guard as saveSerialNumber: null or empty leaves the invoice number unchanged.
     * Any other string is stored verbatim and later parsed by incrementInvoiceNum, so non-numeric
     * text there makes increments fail silently.
     */
    public void saveInvoiceNumber(String invoiceNumber) {
        if (TextUtils.isEmpty(invoiceNumber)) return;
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setInvoiceNum(invoiceNumber);
        saveSystemParamsSettings(settings);

    }

    /**
     * Writes the value read through getBatchNumStart, which is the one incrementBatchNo advances
     * and getIncrementBatchNo returns. Null or empty input is ignored.
     */
    public void saveBatchNumber(String batchNumber) {
        if (TextUtils.isEmpty(batchNumber)) return;
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setBatchNumStart(batchNumber);
        saveSystemParamsSettings(settings);
    }

    /**
     * Advances the stored serial number by one and keeps it six digits wide. For example, "000123"
     * becomes "000124", and "999999" or any larger value wraps to "000001".
     */
    private void incrementSerialNum() {
        SystemParamsSettings settings = getSystemParamsSettings();
        String serialNum = settings.getCurrentSerialNum();
        // An unset serial number is left unset rather than started at 000001, so
        // getIncrementSerialNum returns it unchanged.
        if (TextUtils.isEmpty(serialNum)) return;
        // Leading zeros are stripped before parsing, so "000042" parses as 42. An all-zero value
        // such as "000000" becomes empty and is treated as 0 on the next line, giving "000001".
        serialNum = serialNum.replaceAll("^(0+)", "");
        try {
            int lastSerialNum = Integer.valueOf((TextUtils.isEmpty(serialNum)) ? "0" : serialNum);
            // Anything at or above 999999 restarts at 1, which keeps the result within six digits
            // for non-negative input.
            lastSerialNum = (lastSerialNum >= 999999) ? 1 : lastSerialNum + 1;
            // Locale.US makes the formatted digits ASCII whatever the device locale is, so the
            // padded text stays plain 0 to 9.
            String newSerialNmber = String.format(Locale.US, "%06d", lastSerialNum);
            settings.setSerialNum(newSerialNmber);
            saveSystemParamsSettings(settings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the serial number with the given int padded to six digits, so 42 becomes
     * "000042". A larger value such as 1234567 keeps all seven digits, and the next increment then
     * wraps it to "000001".
     */
    public void setSTAN(int stanNo) {
        SystemParamsSettings settings = getSystemParamsSettings();
        String newSerialNmber = String.format(Locale.US, "%06d", stanNo);
        settings.setSerialNum(newSerialNmber);
        saveSystemParamsSettings(settings);
    }

    /**
     * Applies the same steps as incrementSerialNum to the invoice number and logs the value before
     * and after. For example, "000999" becomes "001000" and "999999" wraps to "000001".
     */
    private void incrementInvoiceNum() {
        SystemParamsSettings settings = getSystemParamsSettings();
        String invoiceNum = settings.getCurrentInvoiceNum();
        LogUtil.d(TAG, "current Invoice Num : " + invoiceNum);
        // An unset invoice number stays unset, and getIncrementInvoiceNum then returns it
        // unchanged.
        if (TextUtils.isEmpty(invoiceNum)) return;
        invoiceNum = invoiceNum.replaceAll("^(0+)", "");
        try {
            int lastInvoiceNum = Integer.valueOf((TextUtils.isEmpty(invoiceNum)) ? "0" : invoiceNum);
            lastInvoiceNum = (lastInvoiceNum >= 999999) ? 1 : lastInvoiceNum + 1;
            String newInvoiceNumber = String.format(Locale.US, "%06d", lastInvoiceNum);
            LogUtil.d(TAG, "Latest invoice number: " + newInvoiceNumber);
            settings.setInvoiceNum(newInvoiceNumber);
            saveSystemParamsSettings(settings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Advances the value read through getBatchNumStart with the same strip, parse, wrap and pad
     * steps, so "000007" becomes "000008". getCurrentBatchNum reads through a different getter,
     * not the one changed here.
     */
    private void incrementBatchNo() {
        SystemParamsSettings settings = getSystemParamsSettings();
        String batchNo = settings.getBatchNumStart();
        // An empty batch start value is left as is, and getIncrementBatchNo returns that empty or
        // null value.
        if (TextUtils.isEmpty(batchNo)) return;
        batchNo = batchNo.replaceAll("^(0+)", "");
        try {
            int lastBatchNo = Integer.valueOf((TextUtils.isEmpty(batchNo)) ? "0" : batchNo);
            lastBatchNo = (lastBatchNo >= 999999) ? 1 : lastBatchNo + 1;
            String newBatchNo = String.format(Locale.US, "%06d", lastBatchNo);
            LogUtil.d(TAG, "BatchNo: " + newBatchNo);
            settings.setBatchNumStart(newBatchNo);
            saveSystemParamsSettings(settings);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setComp1(String comp1) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setComp1(comp1);
        saveSystemParamsSettings(settings);
    }

    public void setComp2(String comp2) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setComp2(comp2);
        saveSystemParamsSettings(settings);
    }

    public void setTMKIndex(String keyIndex) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setTmkIndex(keyIndex);
        saveSystemParamsSettings(settings);
    }

    /**
     * Timeouts are kept as the strings given. Nothing in this class parses or range-checks them,
     * so callers converting them to numbers must handle bad text themselves.
     */
    public void setHostResponseTimeout(String result) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setHostResponseTimeout(result);
        saveSystemParamsSettings(settings);
    }

    public void setHostReadTimeout(String result) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setHostReadTimeout(result);
        saveSystemParamsSettings(settings);
    }


    /**
     * Stores the flag as given. isInjectOnce and setInjectOnce at the top of the class go through
     * a separate getter and setter on the settings object.
     */
    public void setInjectSwitch(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setInjectSwitch(status);
        saveSystemParamsSettings(settings);
    }

    /**
     * Written through setCheckExpSwitch on the settings object and read back by getCheckExpSwitch
     * here, so the public setter and getter names differ.
     */
    public void setExpCardSwitch(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setCheckExpSwitch(status);
        saveSystemParamsSettings(settings);
    }

    /**
     * Terminal and merchant identifiers are stored as given, with no length or format check in
     * this class.
     */
    public void setTerminalId(String terminalId) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setTerminalId(terminalId);
        saveSystemParamsSettings(settings);
    }

    public void setMerchantId(String merchantId) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setMerchantId(merchantId);
        saveSystemParamsSettings(settings);
    }

    public void setCurrencyCode(String currencyCode) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setCurrencyCode(currencyCode);
        saveSystemParamsSettings(settings);
    }

    public void setMerchantName(String merchantName) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setMerchantName(merchantName);
        saveSystemParamsSettings(settings);
    }

    public void setMerchantAddress(String merchantAddress) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setMerchantAddress(merchantAddress);
        saveSystemParamsSettings(settings);
    }

    /**
     * Each of the four password setters here replaces one field. The other passwords keep their
     * cached and stored values because the whole object is saved back unchanged apart from that
     * field.
     */
    public void setSystemPassword(String password) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setSystemPassword(password);
        saveSystemParamsSettings(settings);
    }

    public void setSettingPassword(String password) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setSettingPassword(password);
        saveSystemParamsSettings(settings);
    }

    public void setUserPassword(String password) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setUserPassword(password);
        saveSystemParamsSettings(settings);
    }

    public void setSettlementPassword(String password) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setSettlementPassword(password);
        saveSystemParamsSettings(settings);
    }

    public void setReceiptFooter(String footer) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setReceiptFooter(footer);
        saveSystemParamsSettings(settings);
    }

    /**
     * The interval is kept as a string. Its reader in this class is getTmsTimeOut.
     */
    public void setTmsTimeout(String interval) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setTmsTimeout(interval);
        saveSystemParamsSettings(settings);
    }

    public void setManualUpdate(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setManualUpdate(status);
        saveSystemParamsSettings(settings);
    }

    public void setEmvEnable(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setEmvEnabled(status);
        saveSystemParamsSettings(settings);
    }

    public void setUserName(String userName) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setUserName(userName);
        saveSystemParamsSettings(settings);
    }

    /**
     * The role is stored as a raw int. This class defines no range or meaning for it.
     */
    public void setUserRole(int userRole) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setUserRole(userRole);
        saveSystemParamsSettings(settings);
    }

    public void setUserToken(String token) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setUserToken(token);
        saveSystemParamsSettings(settings);
    }

    /**
     * All URLs travel as one string. Nothing here splits or validates it.
     */
    public void setCarouselUrls(String urls) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setCarouselUrls(urls);
        saveSystemParamsSettings(settings);
    }

    public void setSettlementStatus(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setSettlementStatus(status);
        saveSystemParamsSettings(settings);
    }

    public void setNeedSettlement(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setNeedSettlement(status);
        saveSystemParamsSettings(settings);
    }

    public void setQRPayInquiryStatus(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setQRPayInquiryStatus(status);
        saveSystemParamsSettings(settings);
    }

    public boolean isManualEntryPinEnable() {
        return getSystemParamsSettings().isManualEntryPinEnable();
    }

    public void setManualEntryPinEnable(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setManualEntryPinEnable(status);
        saveSystemParamsSettings(settings);
    }


    public boolean isSpeedUpContactless() {
        return getSystemParamsSettings().getSpeedUpContactlessStatus();
    }

    public void setSpeedUpContactless(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setSpeedupContactlessStatus(status);
        saveSystemParamsSettings(settings);
    }

    public boolean getQRPayInquiryStatus() {
        return getSystemParamsSettings().getQRPayInquiryStatus();
    }

    public void setNfcEnabled(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setNfcEnabled(status);
        saveSystemParamsSettings(settings);
    }

    public boolean isNfcEnabled() {
        return getSystemParamsSettings().isNfcEnabled();
    }


    public void setTipsAdjustmentStatus(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setTipsAdjustmentStatus(status);
        saveSystemParamsSettings(settings);
    }

    /**
     * Stores the count exactly as given. This class never increments or resets it, so callers own
     * any counting.
     */
    public void setFallbackCounter(int counter) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setFallbackCounter(counter);
        saveSystemParamsSettings(settings);
    }

    public int getFallbackCounter() {
        return getSystemParamsSettings().getFallbackCounter();
    }

    public void setMagStripeEnabled(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setMagStripEnabled(status);
        saveSystemParamsSettings(settings);
    }

    public boolean isMagStripeEnabled() {
        return getSystemParamsSettings().isMagStripEnabled();
    }

    /**
     * Stores only the on or off flag. The related fallback counter is set separately through
     * setFallbackCounter.
     */
    public void setFallbackEnabled(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setFallbackEnabled(status);
        saveSystemParamsSettings(settings);
    }

    public boolean getFallbackEnabled() {
        return getSystemParamsSettings().isFallbackEnabled();
    }

    public void setQRPayStatus(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setQRPayStatus(status);
        saveSystemParamsSettings(settings);
    }

    /**
     * Written through setDecimal_enable and read back by getDecimalEnable below via
     * isDecimal_enable.
     */
    public void setDecimalEnable(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setDecimal_enable(status);
        saveSystemParamsSettings(settings);
    }

    public boolean getDecimalEnable() {
        return getSystemParamsSettings().isDecimal_enable();
    }

    public boolean getQRPayStatus() {
        return getSystemParamsSettings().getQRPayStatus();
    }

    public boolean getTipsAdjustmentStatus() {
        return getSystemParamsSettings().getTipsAdjustmentStatus();
    }

    public boolean isNeedSettlement() {
        return getSystemParamsSettings().isNeedSettlement();
    }

    public boolean getSettlementStatus() {
        return getSystemParamsSettings().getSettlementStatus();
    }

    public String getCarouselUrls() {
        return getSystemParamsSettings().getCarouselUrls();
    }

    public String getUserName() {
        return getSystemParamsSettings().getUserName();
    }

    public int getUserRole() {
        return getSystemParamsSettings().getUserRole();
    }

    public String getSelectedBank() {
        return getSystemParamsSettings().getSelectedBank();
    }

    public boolean isSetupEcr() {
        return getSystemParamsSettings().isSetupEcr();
    }

    /**
     * Returns whatever string was last stored through setFinalVersion. No comparison or parsing
     * happens here.
     */
    public String getFinalVersion() {
        return getSystemParamsSettings().getFinalVersion();
    }

    public String getHostName() {
        return getSystemParamsSettings().getHostName();
    }

    public boolean isRandomPinPad() {
        return getSystemParamsSettings().isRandomPinPad();
    }

    public void setRandomPinPad(boolean randomPinPad) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setRandomPinPad(randomPinPad);
        saveSystemParamsSettings(settings);
    }

    /**
     * Clear-batch time and day are stored as free-form strings. Nothing in this class parses them
     * or schedules anything from them.
     */
    public void setClearBatchTime(String clearBatchTime) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setClearBatchTime(clearBatchTime);
        saveSystemParamsSettings(settings);
    }

    public String getClearBatchTime() {
        return getSystemParamsSettings().getClearBatchTime();
    }

    public void setClearBatchDay(String clearBatchInt) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setClearBatchDay(clearBatchInt);
        saveSystemParamsSettings(settings);
    }

    /**
     * Minimum and maximum amounts are stored as strings, so no comparison between the two limits
     * happens when either is set.
     */
    public void setMinAmount(String minAmount) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setMinAmount(minAmount);
        saveSystemParamsSettings(settings);
    }

    public String getMinAmount() {
        return getSystemParamsSettings().getMinAmount();
    }

    public void setMaxAmount(String maxAmount) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setMaxAmount(maxAmount);
        saveSystemParamsSettings(settings);
    }

    public String getMaxAmount() {
        return getSystemParamsSettings().getMaxAmount();
    }

    public String getClearBatchDay() {
        return getSystemParamsSettings().getClearBatchDay();
    }

    public void setHostName(String hostName) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setHostName(hostName);
        saveSystemParamsSettings(settings);
    }

    public void setFinalVersion(String finalVersion) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setFinalVersion(finalVersion);
        saveSystemParamsSettings(settings);
    }

    public void setSetupEcr(boolean setupEcr) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setSetupEcr(setupEcr);
        saveSystemParamsSettings(settings);
    }

    public void setSelectedBank(String selectedBank) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setSelectedBank(selectedBank);
        saveSystemParamsSettings(settings);
    }

    /**
     * The delay is kept as a string. Its reader is getReversalDelay further down.
     */
    public void setReversalDelay(String reversalDelay) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setReversalDelay(reversalDelay);
        saveSystemParamsSettings(settings);
    }

    public String getUserToken() {
        return getSystemParamsSettings().getUserToken();
    }

    /**
     * Only the constant's name() text is stored. A null argument throws on name() before the
     * cached object is touched, so nothing is saved.
     */
    public void setCurrencyType(CurrencyType currencyType) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setCurrencyType(currencyType.name());
        saveSystemParamsSettings(settings);
    }

    public CurrencyType getCurrencyType() {
        // valueOf turns the stored name back into the constant. It throws IllegalArgumentException
        // for text that matches no constant and NullPointerException when the stored value is
        // null.
        return CurrencyType.valueOf(getSystemParamsSettings().getCurrencyType());
    }

    public void setTerminalCapability(String terminalCapability) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setTerminalCapability(terminalCapability);
        saveSystemParamsSettings(settings);
    }

    public String getTerminalCapability() {
        return getSystemParamsSettings().getTerminalCapability();
    }

    /**
     * The token is stored alongside the user token set by setUserToken. Each has its own setter
     * and getter on the settings object.
     */
    public void setAuthToken(String authToken) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setAuthToken(authToken);
        saveSystemParamsSettings(settings);
    }

    public String getAuthToken() {
        return getSystemParamsSettings().getAuthToken();
    }

    public String getReceiptFooter() {
        return getSystemParamsSettings().getReceiptFooter();
    }

    public String getTmsTimeOut() {
        return getSystemParamsSettings().getTmsTimeout();
    }

    public String getReversalDelay() {
        return getSystemParamsSettings().getReversalDelay();
    }

    /**
     * The reader for setManualUpdate, which writes through setManualUpdate on the settings object.
     */
    public boolean getManualUpdate() {
        return getSystemParamsSettings().isManualUpdate();
    }

    public boolean isEmvEnabled() {
        return getSystemParamsSettings().isEmvEnabled();
    }

    public String getAppId() {
        return getSystemParamsSettings().getAppId();
    }

    public void setAppId(String appId) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setAppId(appId);
        saveSystemParamsSettings(settings);
    }

    public String getAppKey() {
        return getSystemParamsSettings().getAppKey();
    }

    public void setAppKey(String appKey) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setAppKey(appKey);
        saveSystemParamsSettings(settings);
    }

    public String getComp1() {
        return getSystemParamsSettings().getComp1();
    }

    public String getComp2() {
        return getSystemParamsSettings().getComp2();
    }

    public String getTMKIndex() {
        return getSystemParamsSettings().getTmkIndex();
    }

    public String getHostResponseTimeout() {
        return getSystemParamsSettings().getHostResponseTimeout();
    }

    public String getHostReadTimeout() {
        return getSystemParamsSettings().getHostReadTimeout();
    }

    public boolean getInjectSwitch() {
        return getSystemParamsSettings().isInjectSwitch();
    }

    public boolean getCheckExpSwitch() {
        return getSystemParamsSettings().isCheckExpSwitch();
    }

    public String getSettlementPassword() {
        return getSystemParamsSettings().getSettlementPassword();
    }

    public String getSystemPassword() {
        return getSystemParamsSettings().getSystemPassword();
    }

    public String getSettingPassword() {
        return getSystemParamsSettings().getSettingPassword();
    }

    public String getUserPassword() {
        return getSystemParamsSettings().getUserPassword();
    }

    public String getMerchantAddress() {
        return getSystemParamsSettings().getMerchantAddress();
    }

    public String getMerchantName() {
        return getSystemParamsSettings().getMerchantName();
    }

    public String getCurrencyCode() {
        return getSystemParamsSettings().getCurrencyCode();
    }

    public String getTerminalId() {
        return getSystemParamsSettings().getTerminalId();
    }

    public String getTmsAddress() {
        return getSystemParamsSettings().getTmsAddress();
    }

    public String getMerchantId() {
        return getSystemParamsSettings().getMerchantId();
    }

    public String getMerchantPhoneNo() {
        return getSystemParamsSettings().getMerchantPhoneNo();
    }

    public String getMerchantAddress2() {
        return getSystemParamsSettings().getMerchantAddress2();
    }

    public boolean isLoadedOnce() {
        return getSystemParamsSettings().isLoadedOnce();
    }

    public boolean isReversalOn() {
        return getSystemParamsSettings().isReversalOn();
    }

    /**
     * Paired with setClearBatch just below. Both go through the same shared cache.
     */
    public boolean isClearBatch() {
        return getSystemParamsSettings().isClearBatch();
    }

    public void setClearBatch(boolean clearBatch) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setClearBatch(clearBatch);
        saveSystemParamsSettings(settings);
    }


    public boolean getPrintISOStatus() {
        return getSystemParamsSettings().getPrintISOStatus();
    }

    public String getReceiptHeader() {
        return getSystemParamsSettings().getReceiptHeader();
    }

    public String getLastTransTime() {
        return getSystemParamsSettings().getLastTransTime();
    }

    /**
     * Stores the time string as given. Formatting is up to the caller, since nothing here parses
     * it.
     */
    public void setLastTransTime(String time) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setLastTransTime(time);
        saveSystemParamsSettings(settings);
    }

    public String getLastTransName() {
        return getSystemParamsSettings().getLastTransName();
    }

    /**
     * Like setLastTransTime, this stores text only. No date parsing or validation occurs here.
     */
    public void setSyncTransDate(String dateTime) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setSyncTransDate(dateTime);
        saveSystemParamsSettings(settings);
    }

    public String getSyncTransDate() {
        return getSystemParamsSettings().getSyncTransDate();
    }

    public void setLastTransName(String transName) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setLastTransName(transName);
        saveSystemParamsSettings(settings);
    }

    public boolean isAutoPrintCustomerCopy() {
        return getSystemParamsSettings().isAutoPrintCustomerCopy();
    }

    public boolean getManualEntryStatus() {
        return getSystemParamsSettings().getManualEntryStatus();
    }

    /**
     * Writes through setManualEntryStatus on the settings object. Its reader in this class is
     * getManualEntryStatus above.
     */
    public void setManualEntyrStatus(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setManualEntryStatus(status);
        saveSystemParamsSettings(settings);
    }

    public void setCvvBypassStatus(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setCvvBypassStatus(status);
        saveSystemParamsSettings(settings);
    }

    /**
     * CVM limits are plain longs stored without conversion. This class defines no unit for them.
     */
    public void setJcbCvmLimit(long val) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setjCbCVMLimit(val);
        saveSystemParamsSettings(settings);
    }

    public long getJcbCvmLimit() {
        return getSystemParamsSettings().getjCbCVMLimit();
    }

    public void setUpiCvmLimit(long val) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setuPiCvMLimit(val);
        saveSystemParamsSettings(settings);
    }

    public long getUpiCvmLimit() {
        return getSystemParamsSettings().getuPiCvMLimit();
    }

    public void setUpiTCEnabled(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setUpiTCEnabled(status);
        saveSystemParamsSettings(settings);
    }

    public boolean getUpiTCEnabled() {
        return getSystemParamsSettings().getUpiTCEnabled();
    }

    public boolean getCvvBypassStatus() {
        return getSystemParamsSettings().getCvvBypassStatus();
    }

    public boolean isMMPayEnabled() {
        return getSystemParamsSettings().isMmPayEnabled();
    }

    public void setMMPayEnabled(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setMmPayEnabled(status);
        saveSystemParamsSettings(settings);
    }

    public void setAutoPrintCustomerCopy(boolean autoPrintCustomerCopy) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setAutoPrintCustomerCopy(autoPrintCustomerCopy);
        saveSystemParamsSettings(settings);
    }

    public void setReceiptHeader(String header) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setReceiptHeader(header);
        saveSystemParamsSettings(settings);
    }

    public void setPrintISOStatus(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setPrintISOStatus(status);
        saveSystemParamsSettings(settings);
    }

    public void setReversalFlag(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setReversalFlag(status);
        saveSystemParamsSettings(settings);
    }

    /**
     * Stores the flag as given. The reader is isLoadedOnce above, and nothing in this class sets
     * the flag on its own.
     */
    public void setLoadedOnce(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setLoadedOnce(status);
        saveSystemParamsSettings(settings);
    }

    public void setMerchantAddress2(String merchantAddress2) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setMerchantAddress2(merchantAddress2);
        saveSystemParamsSettings(settings);
    }

    public void setMerchantPhoneNo(String merchantPhoneNo) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setMerchantPhoneNo(merchantPhoneNo);
        saveSystemParamsSettings(settings);
    }

    /**
     * Addresses are stored as given strings, with no format check here. The port is kept
     * separately as an int through setPortAddress.
     */
    public void setIpAddress(String ipAddress) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setIpAddress(ipAddress);
        saveSystemParamsSettings(settings);
    }

    public void setSecIpAddress(String secIpAddress) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setSecIpAddress(secIpAddress);
        saveSystemParamsSettings(settings);
    }

    public void setTmsAddress(String tmsAddress) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setTmsAddress(tmsAddress);
        saveSystemParamsSettings(settings);
    }

    /**
     * The port is stored as an int with no range check in this class.
     */
    public void setPortAddress(int portAddress) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setPortAddress(portAddress);
        saveSystemParamsSettings(settings);
    }


    public String getIpAddress() {
        return getSystemParamsSettings().getIpAddress();
    }

    public String getSecIpAddress() {
        return getSystemParamsSettings().getSecIpAddress();
    }

    public int getPortAddress() {
        return getSystemParamsSettings().getPortAddress();
    }

    public void setSslSwitchStatus(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setSsl_switch_status(status);
        saveSystemParamsSettings(settings);
    }

    /**
     * The key value and its check value are set on the cached object before a single save, so both
     * reach storage in the same write.
     */
    public void saveKeyPIK(byte[] keyValue, byte[] kcv) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setPik_value(keyValue);
        settings.setPik_kcv(kcv);
        saveSystemParamsSettings(settings);
    }

    /**
     * Returns a two-element list in the argument order of saveKeyPIK. Index 0 holds the key value
     * and index 1 its check value.
     */
    public ArrayList<byte[]> getKeyPIK() {
        SystemParamsSettings settings = getSystemParamsSettings();
        ArrayList<byte[]> list = new ArrayList<>();
        list.add(settings.getPik_value());
        list.add(settings.getPik_kcv());
        return list;
    }

    public void setConnectStatus(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setConnect_status(status);
        saveSystemParamsSettings(settings);
    }

    public boolean isSslOn() {
        return getSystemParamsSettings().isSslOn();
    }

    public boolean getConnectStatus() {
        return getSystemParamsSettings().isConnect_status();
    }

    public boolean getECRStatus() {
        return getSystemParamsSettings().isEcr_status();
    }

    public String getEcrKey() {
        return getSystemParamsSettings().getEcrKey();
    }

    /**
     * Stores the given string as the ECR key. Its reader is getEcrKey just above.
     */
    public void setEcrKey(String pin) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setEcrKey(pin);
        saveSystemParamsSettings(settings);
    }

    public void setECRStatus(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setEcr_status(status);
        saveSystemParamsSettings(settings);
    }

    public void setTpduStatus(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setTpdu_status(status);
        saveSystemParamsSettings(settings);
    }

    public boolean getTpduStatus() {
        return getSystemParamsSettings().isTpdu_status();
    }

    /**
     * Stores the flag as given. getDemoStatus reads it back from the cached object.
     */
    public void setDemoStatus(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setDemoStatus(status);
        saveSystemParamsSettings(settings);
    }


    public boolean getDemoStatus() {
        return getSystemParamsSettings().getDemoStatus();
    }

    public boolean isMultiHost() {
        return getSystemParamsSettings().isMultiHost();
    }

    public boolean isBluetoothMode() {
        return getSystemParamsSettings().isBluetoothMode();
    }

    public boolean isAlertSound() {
        return getSystemParamsSettings().isAlertSound();
    }

    public void setAlertSound(boolean isAlertSound) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setAlertSound(isAlertSound);
        saveSystemParamsSettings(settings);
    }

    public void setBluetoothMode(boolean isBluetooth) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setBluetoothMode(isBluetooth);
        saveSystemParamsSettings(settings);
    }

    /**
     * Stores the flag as given. It is read back through isMultiHost, separately from the
     * second-host switch set by setSecondHostEnable.
     */
    public void setMultiHost(boolean isMultiHost) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setMultiHost(isMultiHost);
        saveSystemParamsSettings(settings);
    }

    public void setAutoUpdateStatus(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setAutoUpdateStatus(status);
        saveSystemParamsSettings(settings);
    }


    public boolean getAutoUpdateStatus() {
        return getSystemParamsSettings().getAutoUpdateStatus();
    }

    public void setPreAuthStatus(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setPreAuthStatus(status);
        saveSystemParamsSettings(settings);
    }

    public boolean getPreAuthStatus() {
        return getSystemParamsSettings().getPreAuthStatus();
    }

    public void setVoidStatus(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setVoidStatus(status);
        saveSystemParamsSettings(settings);
    }

    public boolean getVoidStatus() {
        return getSystemParamsSettings().getVoidStatus();
    }

    public void setCashAdvanceStatus(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setCashAdvanceStatus(status);
        saveSystemParamsSettings(settings);
    }

    public boolean getCashAdvanceStatus() {
        return getSystemParamsSettings().getCashAdvanceStatus();
    }

    public boolean getFullVoidPreauthStatus() {
        return getSystemParamsSettings().getFullVoidPreauthStatus();
    }

    /**
     * Full and partial pre-auth void switches are separate setters here, so enabling one does not
     * change the other through this class.
     */
    public void setFullVoidPreauthStatus(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setFullVoidPreauthStatus(status);
        saveSystemParamsSettings(settings);
    }

    public boolean getPartialVoidPreauthStatus() {
        return getSystemParamsSettings().getPartialVoidPreauthStatus();
    }

    public void setPartialVoidPreauthStatus(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setPartialVoidPreauthStatus(status);
        saveSystemParamsSettings(settings);
    }


    public void setRefundStatus(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setRefundStatus(status);
        saveSystemParamsSettings(settings);
    }

    public boolean getRefundStatus() {
        return getSystemParamsSettings().getRefundStatus();
    }

    /**
     * The interval is kept as a string, with no parsing or range check here.
     */
    public String getWaveIntervalTime() {
        return getSystemParamsSettings().getWaveIntervalTime();
    }

    public void setWaveIntervalTime(String time) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setWaveIntervalTime(time);
        saveSystemParamsSettings(settings);
    }

    public void setPrinterStatus(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setPrinter_status(status);
        saveSystemParamsSettings(settings);
    }

    public boolean getPrinterStatus() {
        return getSystemParamsSettings().isPrinter_status();
    }


    public void setReversalStatus(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setReversal_status(status);
        saveSystemParamsSettings(settings);
    }

    public boolean getReversalStatus() {
        return getSystemParamsSettings().isReversal_status();
    }

    public boolean isDownloadedParams() {
        return getSystemParamsSettings().isDownloadedParams();
    }

    public boolean isSecondHostEnabled() {
        return getSystemParamsSettings().isSecondHostEnable();
    }

    /**
     * Written through setSecHostEnable on the settings object and read back by isSecondHostEnabled
     * via isSecondHostEnable.
     */
    public void setSecondHostEnable(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setSecHostEnable(status);
        saveSystemParamsSettings(settings);
    }

    public void setDownloadedParams(boolean paramsDownloadStatus) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setDownloadedParams(paramsDownloadStatus);
        saveSystemParamsSettings(settings);
    }

    /**
     * Uses the same formatting as setSTAN, and both write through setSerialNum, so the trace
     * number and the STAN share one stored value. For example, 7 becomes "000007".
     */
    public void setTraceNo(int traceNo) {
        SystemParamsSettings settings = getSystemParamsSettings();
        String newSerialNmber = String.format(Locale.US, "%06d", traceNo);
        settings.setSerialNum(newSerialNmber);
        saveSystemParamsSettings(settings);
    }

    public boolean isActive() {
        return getSystemParamsSettings().isActive();
    }

    public void setActive(boolean status) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setActive(status);
        saveSystemParamsSettings(settings);
    }

    /**
     * The message is stored as given. getDisabledMsg returns it unchanged.
     */
    public void setDisabledMsg(String message) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setDisabledMessage(message);
        saveSystemParamsSettings(settings);
    }

    public String getDisabledMsg() {
        return getSystemParamsSettings().getDisabledMessage();
    }

    public void setSecHostName(String hostName) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setSecHostName(hostName);
        saveSystemParamsSettings(settings);
    }

    public String getSecHostName() {
        return getSystemParamsSettings().getSecHostName();
    }

    public void setSecHostIpAddress(String ipAddress) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setSecHostIpAddress(ipAddress);
        saveSystemParamsSettings(settings);
    }

    public String getSecHostIpAddress() {
        return getSystemParamsSettings().getSecHostIpAddress();
    }

    /**
     * Token host address and grant type are stored as plain strings. Nothing in this class
     * contacts a host or checks them.
     */
    public void setTokenHostAddress(String tokenHostAddress) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setTokenHostAddress(tokenHostAddress);
        saveSystemParamsSettings(settings);
    }

    public String getTokenHostAddress() {
        return getSystemParamsSettings().getTokenHostAddress();
    }

    public void setGrantType(String grantType) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setGrantType(grantType);
        saveSystemParamsSettings(settings);
    }

    public String getGrantType() {
        return getSystemParamsSettings().getGrantType();
    }

    public void setSecHostSecIpAddress(String ipAddress) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setSecHostSecIpAddress(ipAddress);
        saveSystemParamsSettings(settings);
    }

    public String getSecHostSecIpAddress() {
        return getSystemParamsSettings().getSecHostSecIpAddress();
    }

    public void setSecHostTerminalId(String terminalId) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setSecHostTerminalId(terminalId);
        saveSystemParamsSettings(settings);
    }

    public String getSecHostTerminalId() {
        return getSystemParamsSettings().getSecHostTerminalId();
    }

    public void setSecHostMerchantId(String merchantId) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setSecHostMerchantId(merchantId);
        saveSystemParamsSettings(settings);
    }

    public String getSecHostMerchantId() {
        return getSystemParamsSettings().getSecHostMerchantId();
    }

    /**
     * Stores the given text as the last successful transaction. The reader getLastSuccessTrnx
     * returns it as is.
     */
    public void setLastSuccessTrnx(String lastSuccessTrnx) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setLastSuccessTranx(lastSuccessTrnx);
        saveSystemParamsSettings(settings);
    }

    public String getLastSuccessTrnx() {
        return getSystemParamsSettings().getLastSuccessTranx();
    }

    public void setSecHostCurrency(String currency) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setSecHostCurrency(currency);
        saveSystemParamsSettings(settings);
    }

    public String getSecHostCurrency() {
        return getSystemParamsSettings().getSecHostCurrency();
    }

    /**
     * Reads the counter without changing it. Use getIncrementSerialNum to advance it first.
     */
    public String getCurrentSerialNum() {
        return getSystemParamsSettings().getCurrentSerialNum();
    }

    public String getCurrentInvoiceNum() {
        return getSystemParamsSettings().getCurrentInvoiceNum();
    }

    public String getCurrentBatchNum() {
        return getSystemParamsSettings().getCurrentBatchNum();
    }

    /**
     * Advances, then rereads, so the returned text is the new value: a stored "000123" gives
     * "000124". If the increment was skipped because the value was empty or unparsable, the old
     * text comes back.
     */
    public String getIncrementSerialNum() {
        incrementSerialNum();
        return getSystemParamsSettings().getCurrentSerialNum();
    }

    /**
     * Works like getIncrementSerialNum for the invoice number: "000999" gives "001000". An empty
     * or unparsable stored value is returned unchanged.
     */
    public String getIncrementInvoiceNum() {
        LogUtil.d(TAG, "Get Current Invoice No after increment: getIncrementInvoiceNum");
        incrementInvoiceNum();
        return getSystemParamsSettings().getCurrentInvoiceNum();
    }

    /**
     * Returns the value read through getBatchNumStart after incrementBatchNo has run, so it
     * reflects the advanced batch start value rather than getCurrentBatchNum.
     */
    public String getIncrementBatchNo() {
        LogUtil.d(TAG, "Get Current Batch No after increment: getIncrementSerialNum");

        incrementBatchNo();
        return getSystemParamsSettings().getBatchNumStart();
    }

    /**
     * Computes the number one below the given serial without storing anything: "000124" gives
     * "000123", and "000001" gives "000000". Null or empty input returns null.
     */
    public String getPreSerialNum(String serialNumber) {
        if (!TextUtils.isEmpty(serialNumber)) {
            String serialNum = serialNumber.replaceAll("^(0+)", "");
            // Parse errors are not caught here. "000000" strips to an empty string and, like any
            // non-numeric text, makes Integer.valueOf throw NumberFormatException to the caller.
            int intSerialNum = Integer.valueOf(serialNum) - 1;
            return String.format(Locale.US, "%06d", intSerialNum);
        }
        return null;
    }


    /**
     * Lazy loader behind every getter and setter. Storage is read only while the cache is empty,
     * and the result is never null because a fresh default replaces anything that is not a
     * SystemParamsSettings.
     */
    public SystemParamsSettings getSystemParamsSettings() {
        if (instanceSettings == null) {
            // The same fixed key string is used by saveSystemParamsSettings and
            // clearTransactionConfigData. Changing it in one place alone would stop this read from
            // finding the saved object.
            Object obj = SharedPreferencesUtil.readObj("SystemParamsSettings");
            if (obj instanceof SystemParamsSettings) {
                instanceSettings = (SystemParamsSettings) obj;
            } else {
                instanceSettings = new SystemParamsSettings();
                // Saving the default at once means a stored copy exists after the first read, even
                // if no setter is ever called.
                saveSystemParamsSettings(instanceSettings);
            }
        }

        return instanceSettings;
    }

    /**
     * Replaces the cached object with the argument before writing. Passing an object other than
     * the cached one makes it the source for all later getters and setters.
     */
    public void saveSystemParamsSettings(SystemParamsSettings paramsSettings) {
        instanceSettings = paramsSettings;
        SharedPreferencesUtil.saveObj(paramsSettings, "SystemParamsSettings");
    }

    /**
     * Removes the stored copy under the "SystemParamsSettings" key. The object held in
     * instanceSettings is dropped as well, so the next read starts from a fresh default.
     */
    public void clearTransactionConfigData() {

        SharedPreferencesUtil.clearByKey("SystemParamsSettings");
        instanceSettings = null;

    }

    /**
     * Follows the shared setter pattern. The matching reader is isQrPartialRefundEnable just
     * below.
     */
    public void setQrPartialRefundEnable(boolean enable) {
        SystemParamsSettings settings = getSystemParamsSettings();
        settings.setQrPartialRefundEnable(enable);
        saveSystemParamsSettings(settings);
    }
    public boolean isQrPartialRefundEnable() {
        return getSystemParamsSettings().isQrPartialRefundEnable();
    }
}
