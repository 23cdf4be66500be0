/*
 * Applies a terminal-management configuration, delivered as a SiriusResponse, to the process-wide
 * SystemParamsOperation singleton and to a supplied EmvParamOperation, and also builds device
 * version strings. The three-argument initParams does the main work. It settles the merchant
 * details, blanks the host fields with init(), routes each host into the primary or secondary slot
 * by its name, then walks the name/value properties. Flags go through parseBoolean and numbers
 * through Long or Integer parsing. Carousel image properties are gathered in order and stored as
 * one comma-joined string, which convertToArray splits back into a list. The version helpers query
 * the package manager and system properties, falling back to fixed strings when the lookup throws.
 */
package com.tallevo.kbz.util.tms;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tallevo.kbz.MyApplication;
import com.tallevo.kbz.config.data.model.TMSUpdate;
import com.evtevik.baselib.emv.EmvParamOperation;
import com.evtevik.baselib.network.model.sirius.SiriusHost;
import com.evtevik.baselib.network.model.sirius.SiriusMerchant;
import com.evtevik.baselib.network.model.sirius.SiriusProperty;
import com.evtevik.baselib.network.model.sirius.SiriusResponse;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.CurrencyType;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds no instance state: every value read or written lives in the SystemParamsOperation
 * singleton, so calls through any instance change the same stored configuration.
 */
public class TMSSetupsImpl implements TMSSetups {

    private static final String TAG = TMSSetupsImpl.class.getSimpleName();

    /**
     * Scheme names passed to EmvParamOperation.updateChipCVM to pick which card scheme's chip CVM
     * limit a property changes.
     */
    private static final String MASTERCARD = "MASTERCARD";
    private static final String UPI = "UPI";
    private static final String JCB = "JCB";
    private static final String VISA = "VISA";

    /**
     * Looks up the enum constant by exact, case-sensitive name, so "usd", null or any name
     * CurrencyType does not declare all land in the catch and yield MMK.
     */
    public CurrencyType currencyTextToCurrencyType(String currency){
        CurrencyType currencyType;
        try {
            currencyType = CurrencyType.valueOf(currency);
        } catch (Exception e) {
            e.printStackTrace();
            currencyType = CurrencyType.MMK;
        }
        return currencyType;
    }

    /**
     * Maps an alphabetic currency name to its three-digit numeric code, e.g. "THB" gives "764".
     * Only four names are recognised, so "MMK", "EUR" or a lowercase "usd" all fall to the default
     * "104". A switch on a null String throws NullPointerException, so callers must pass a
     * non-null value.
     */
    private String currencyTextToCode(String currency){
        String currencyCode;
        switch (currency) {
            case "USD":
                currencyCode = "840";
                break;
            case "CNY":
                currencyCode = "156";
                break;
            case "THB":
                currencyCode = "764";
                break;
            case "RUB":
                currencyCode = "643";
                break;
            default:
                currencyCode = "104";
                break;
        }
        return currencyCode;
    }

    /**
     * Inverse of currencyTextToCode for the same four pairs, with every other code giving "MMK",
     * so "104" maps to "MMK" and back to "104".
     */
    private String currencyCodeToText(String currencyCode){
        String currencyText;
        switch (currencyCode) {
            case "840":
                currencyText = "USD";
                break;
            case "156":
                currencyText = "CNY";
                break;
            case "764":
                currencyText = "THB";
                break;
            case "643":
                currencyText = "RUB";
                break;
            default:
                currencyText = "MMK";
                break;
        }
        return currencyText;
    }

    /**
     * Blanks every primary and secondary host field before the new hosts are applied, so a host
     * category missing from the response ends up empty instead of keeping the previous
     * configuration's values. Merchant name, addresses, currencies and properties are not touched
     * here.
     */
    private void init() {
        SystemParamsOperation.getInstance().setHostName("");
        SystemParamsOperation.getInstance().setTerminalId("");
        SystemParamsOperation.getInstance().setMerchantId("");
        SystemParamsOperation.getInstance().setIpAddress("");
        SystemParamsOperation.getInstance().setSecIpAddress("");
        SystemParamsOperation.getInstance().setSecHostName("");
        SystemParamsOperation.getInstance().setSecHostTerminalId("");
        SystemParamsOperation.getInstance().setSecHostMerchantId("");
        SystemParamsOperation.getInstance().setSecHostIpAddress("");
        SystemParamsOperation.getInstance().setSecHostSecIpAddress("");
    }

    /**
     * Parses the JSON text into a SiriusResponse with Gson and only logs each property's name and
     * value; no setting is written. Malformed JSON makes Gson throw, and the loop expects the
     * response to carry a properties array.
     */
    @Override
    public void initParams(String merchantConfigStr) {

        Gson gson = new Gson();
        SiriusResponse siriusResponse = gson.fromJson(merchantConfigStr, SiriusResponse.class);
        List<SiriusProperty> list = siriusResponse.getProperties();

        for (SiriusProperty p : list) {
            LogUtil.d(TAG, "name : " + p.getName());
            LogUtil.d(TAG, "value : " + p.getProperty());


        }


    }


    /**
     * Removes every character that is not an ASCII digit, e.g. "MID-00042A" becomes "00042", and
     * returns "" for null. Only the secondary host's merchant ID passes through it.
     */
    public static String extractDigits(String input) {
        if (input == null) {
            return "";
        }
        return input.replaceAll("[^0-9]", "");
    }


    /**
     * Applies a full configuration in a fixed order: settlement flag, merchant addresses, host
     * reset and host routing, then properties, then the carousel list. EMV-related properties are
     * pushed straight into the given emvParamOperation, while everything else goes to
     * SystemParamsOperation. A parse error in any numeric property throws out of this method, and
     * the properties after it and the carousel URLs are then not saved.
     */
    @Override
    public void initParams(SiriusResponse siriusResponse, TMSUpdate tmsUpdate, EmvParamOperation emvParamOperation) {


        SiriusMerchant siriusMerchant = siriusResponse.getMerchant();
        List<SiriusHost> siriusHostList = siriusResponse.getHosts();
        List<SiriusProperty> siriusPropertyList = siriusResponse.getProperties();
        ArrayList<String> carouselList = new ArrayList<>();

        // Only an UPDATE run clears the pending-settlement flag; any other TMSUpdate value leaves
        // the stored flag as it was.
        if (tmsUpdate == TMSUpdate.UPDATE) {
            SystemParamsOperation.getInstance().setNeedSettlement(false);
        }

        // An empty top-level address blanks the stored one first, and a null address leaves it
        // alone. With the merchant copy and the later blocks, the result is: a non-empty top-level
        // address wins, else the merchant's address when a merchant is present, else "" if the
        // top-level value was empty, else the previous value.
        if (siriusResponse.getAddress() != null) {
            if (siriusResponse.getAddress().isEmpty()) {
                SystemParamsOperation.getInstance().setMerchantAddress("");
            }
        }

        if (siriusResponse.getAddress2() != null) {
            if (siriusResponse.getAddress2().isEmpty()) {
                SystemParamsOperation.getInstance().setMerchantAddress2("");
            }
        }

        // Runs after the address handling but does not touch merchant addresses, so the ordering
        // above still holds.
        init();


        // Copies the merchant's values as they are, including null or empty ones; non-empty
        // top-level addresses then override the two address fields.
        if (siriusMerchant != null) {
            SystemParamsOperation.getInstance().setMerchantName(siriusMerchant.getName());
            SystemParamsOperation.getInstance().setMerchantAddress(siriusMerchant.getAddress());
            SystemParamsOperation.getInstance().setMerchantAddress2(siriusMerchant.getAddress2());
            SystemParamsOperation.getInstance().setMerchantPhoneNo(siriusMerchant.getMobile());
        }

        if (siriusResponse.getAddress() != null) {
            if (!siriusResponse.getAddress().isEmpty()) {
                SystemParamsOperation.getInstance().setMerchantAddress(siriusResponse.getAddress());
            }
        }
        if (siriusResponse.getAddress2() != null) {
            if (!siriusResponse.getAddress2().isEmpty()) {
                SystemParamsOperation.getInstance().setMerchantAddress2(siriusResponse.getAddress2());
            }
        }

        // The host list itself must be non-null; an empty list leaves both host slots as init()
        // blanked them.
        if (!siriusHostList.isEmpty()) {

            // Each host overwrites its whole slot, so when two hosts fall into the same category
            // the last one in the list wins. Matching is on the lowercased name, e.g. "KBZPay_QR"
            // becomes "kbzpay_qr" and goes to the secondary slot, while "VISA_MASTER" contains
            // neither "qr" nor "kbzpay" and goes to the primary slot. Name, IPs, TID, MID and
            // currency must be non-null for these calls.
            for (SiriusHost siriusHost : siriusHostList) {
                // QR hosts are stored as the secondary host, all others as the primary card host
                if (siriusHost.getName().toLowerCase().contains("mmqr") || siriusHost.getName().toLowerCase().contains("kbzpay") || siriusHost.getName().toLowerCase().contains("mmqr") || siriusHost.getName().toLowerCase().contains("qr")) {

                    SystemParamsOperation.getInstance().setSecHostName(siriusHost.getName());
                    SystemParamsOperation.getInstance().setSecHostTerminalId(siriusHost.getTid());
                    // Only digits are kept for this slot's merchant ID, whereas the primary slot
                    // stores the MID unchanged.
                    SystemParamsOperation.getInstance().setSecHostMerchantId(extractDigits(siriusHost.getMid()));

                    if (siriusHost.getPrimaryIP().contains(":")) {
                        SystemParamsOperation.getInstance().setSecHostIpAddress(siriusHost.getPrimaryIP().trim() + "/");
                    } else if (siriusHost.getPrimaryIP().trim().isEmpty()) {
                        SystemParamsOperation.getInstance().setSecHostIpAddress("");
                    }

                    // Same colon rule for the backup address: with a colon it is trimmed and given
                    // a trailing "/", otherwise the slot keeps the empty value from init().
                    if (siriusHost.getSecondaryIP().contains(":")) {
                        SystemParamsOperation.getInstance().setSecHostSecIpAddress(siriusHost.getSecondaryIP().trim() + "/");
                    } else if (siriusHost.getSecondaryIP().trim().isEmpty()) {
                        SystemParamsOperation.getInstance().setSecHostSecIpAddress("");
                    }
                    // The secondary slot keeps the numeric code (e.g. "USD" becomes "840"), while
                    // the primary slot below stores a CurrencyType enum. An empty currency leaves
                    // the previously stored currency unchanged, because init() does not reset
                    // currencies.
                    if (!siriusHost.getCurrency().isEmpty()) {
                        SystemParamsOperation.getInstance().setSecHostCurrency(currencyTextToCode(siriusHost.getCurrency()));
                    }

                    if (siriusHost.getTid().isEmpty() || siriusHost.getMid().isEmpty()) {
                        if (siriusHost.getTid().isEmpty()) {
                            SystemParamsOperation.getInstance().setSecHostTerminalId("");
                        }
                        if (siriusHost.getMid().isEmpty()) {
                            SystemParamsOperation.getInstance().setSecHostMerchantId("");
                        }
                    }
                } else {

                    // The primary merchant ID is stored as received, without digit extraction.
                    SystemParamsOperation.getInstance().setHostName(siriusHost.getName());
                    SystemParamsOperation.getInstance().setTerminalId(siriusHost.getTid());
                    SystemParamsOperation.getInstance().setMerchantId(siriusHost.getMid());
                    if (siriusHost.getPrimaryIP().contains(":")) {
                        SystemParamsOperation.getInstance().setIpAddress(siriusHost.getPrimaryIP().trim());
                    } else if (siriusHost.getPrimaryIP().trim().isEmpty()) {
                        SystemParamsOperation.getInstance().setIpAddress("");
                    }

                    // This is the only host field checked for null: a null or blank backup address
                    // is stored as "", one with a colon is stored trimmed, and any other value
                    // leaves init()'s empty string.
                    String secondaryIP = siriusHost.getSecondaryIP();
                    if (secondaryIP == null || secondaryIP.trim().isEmpty()) {
                        SystemParamsOperation.getInstance().setSecIpAddress("");
                    } else if (secondaryIP.contains(":")) {
                        SystemParamsOperation.getInstance().setSecIpAddress(secondaryIP.trim());
                    }

                    if (!siriusHost.getCurrency().isEmpty()) {
                        SystemParamsOperation.getInstance().setCurrencyType(currencyTextToCurrencyType(siriusHost.getCurrency()));
                    }

                    if (siriusHost.getTid().isEmpty() || siriusHost.getMid().isEmpty()) {
                        if (siriusHost.getTid().isEmpty()) {
                            SystemParamsOperation.getInstance().setTerminalId("");
                        }
                        if (siriusHost.getMid().isEmpty()) {
                            SystemParamsOperation.getInstance().setMerchantId("");
                        }
                    }
                }
            }
        }

        // Each property is matched by exact name; unknown names are ignored, and when a name
        // repeats, the later entry overwrites the earlier setting.
        for (SiriusProperty siriusProperty : siriusPropertyList) {
            String name = siriusProperty.getName();
            String property = siriusProperty.getProperty();

            // Carousel URLs are collected in the order the properties arrive, not by their numeric
            // suffix, so img_3 listed before img_1 is stored as "url3,url1".
            if (TextUtils.equals(name, "carousel_img_1")) {
                carouselList.add(property);
            }

            if (TextUtils.equals(name, "carousel_img_2")) {
                carouselList.add(property);
            }

            if (TextUtils.equals(name, "carousel_img_3")) {
                carouselList.add(property);
            }

            if (TextUtils.equals(name, "carousel_img_4")) {
                carouselList.add(property);
            }
            if (TextUtils.equals(name, "carousel_img_5")) {
                carouselList.add(property);
            }

            // carousel_img_6 heads the else-if chain; names 1 to 5 match none of its branches, so
            // adding one of them to the list is all that happens for them.
            if (TextUtils.equals(name, "carousel_img_6")) {
                carouselList.add(property);
            } else if (TextUtils.equals(name, "host_timeout") || TextUtils.equals(name, "host_connect_timeout")) {
                SystemParamsOperation.getInstance().setHostResponseTimeout(property);
            } else if (TextUtils.equals(name, "host_read_timeout")) {
                SystemParamsOperation.getInstance().setHostReadTimeout(property);
            } else if (TextUtils.equals(name, "reversal_delay")) {
                SystemParamsOperation.getInstance().setReversalDelay(property);
            } else if (TextUtils.equals(name, "key_index")) {
                SystemParamsOperation.getInstance().setTMKIndex(property);
            } else if (TextUtils.equals(name, "receipt_footer")) {
                SystemParamsOperation.getInstance().setReceiptFooter(property);
            } else if (TextUtils.equals(name, "time_out")) {
                SystemParamsOperation.getInstance().setTmsTimeout(property);
            } else if (TextUtils.equals(name, "manual_update")) {
                // Flag values go through parseBoolean, so "1" and "true" (in any case) enable the
                // setting and anything else disables it.
                SystemParamsOperation.getInstance().setManualUpdate(parseBoolean(property));
            } else if (TextUtils.equals(name, "emv_enable")) {
                SystemParamsOperation.getInstance().setEmvEnable(parseBoolean(property));
            } else if (TextUtils.equals(name, "hostport")) {
                // "8080" becomes port 8080; a blank or non-numeric value throws
                // NumberFormatException and ends the method.
                SystemParamsOperation.getInstance().setPortAddress(Integer.parseInt(property));
            } else if (TextUtils.equals(name, "pre_auth_enable")) {
                SystemParamsOperation.getInstance().setPreAuthStatus(parseBoolean(property));
            } else if (TextUtils.equals(name, "void_enable")) {
                SystemParamsOperation.getInstance().setVoidStatus(parseBoolean(property));
            } else if (TextUtils.equals(name, "cash_advance_enable")) {
                SystemParamsOperation.getInstance().setCashAdvanceStatus(parseBoolean(property));
            } else if (TextUtils.equals(name, "refund_enable")) {
                SystemParamsOperation.getInstance().setRefundStatus(parseBoolean(property));
            } else if (TextUtils.equals(name, "settlement_enable")) {
                SystemParamsOperation.getInstance().setSettlementStatus(parseBoolean(property));
            } else if (TextUtils.equals(name, "system_password")) {
                // Passwords are cut to their first six characters, e.g. "12345678" becomes
                // "123456"; shorter or empty values are stored as given.
                if (!property.isEmpty()) {
                    if (property.length() > 6) {
                        property = property.substring(0, 6);
                    }
                }
                SystemParamsOperation.getInstance().setSystemPassword(property);
            } else if (TextUtils.equals(name, "settlement_password")) {
                if (!property.isEmpty()) {
                    if (property.length() > 6) {
                        property = property.substring(0, 6);
                    }
                }
                SystemParamsOperation.getInstance().setSettlementPassword(property);
            } else if (TextUtils.equals(name, "terminal_enable")) {
                SystemParamsOperation.getInstance().setActive(parseBoolean(property));
            } else if (TextUtils.equals(name, "terminal_enable_msg")) {
                SystemParamsOperation.getInstance().setDisabledMsg(property);
            } else if (TextUtils.equals(name, "ssl_enable")) {
                SystemParamsOperation.getInstance().setSslSwitchStatus(parseBoolean(property));
            } else if (TextUtils.equals(name, "qrpay_inquiry_status_enable")) {
                SystemParamsOperation.getInstance().setQRPayInquiryStatus(parseBoolean(property));
            } else if (TextUtils.equals(name, "tips_adjustment_enable")) {
                SystemParamsOperation.getInstance().setTipsAdjustmentStatus(parseBoolean(property));
            } else if (TextUtils.equals(name, "qrpay_enable")) {
                SystemParamsOperation.getInstance().setQRPayStatus(parseBoolean(property));
            } else if (TextUtils.equals(name, "qr_partial_refund_enable")) {
                SystemParamsOperation.getInstance().setQrPartialRefundEnable(parseBoolean(property));
            } else if (TextUtils.equals(name, "mmqr_interval_waiting_time")) {
                SystemParamsOperation.getInstance().setWaveIntervalTime(property);
            } else if (TextUtils.equals(name, "print_iso_enable")) {
                SystemParamsOperation.getInstance().setPrintISOStatus(parseBoolean(property));
            } else if (TextUtils.equals(name, "receipt_header")) {
                SystemParamsOperation.getInstance().setReceiptHeader(property);
            } else if (TextUtils.equals(name, "setting_password")) {
                // Same six-character cut as the other two passwords.
                if (!property.isEmpty()) {
                    if (property.length() > 6) {
                        property = property.substring(0, 6);
                    }
                }
                SystemParamsOperation.getInstance().setSettingPassword(property);
            } else if (TextUtils.equals(name, "random_pin_pad_enable")) {
                SystemParamsOperation.getInstance().setRandomPinPad(parseBoolean(property));
            } else if (TextUtils.equals(name, "clear_batch_time")) {
                SystemParamsOperation.getInstance().setClearBatchTime(property);
            } else if (TextUtils.equals(name, "alert_sound_enable")) {
                SystemParamsOperation.getInstance().setAlertSound(parseBoolean(property));
            } else if (TextUtils.equals(name, "auto_print_enable")) {
                SystemParamsOperation.getInstance().setAutoPrintCustomerCopy(parseBoolean(property));
            } else if (TextUtils.equals(name, "ecr_enable")) {
                SystemParamsOperation.getInstance().setECRStatus(parseBoolean(property));
            } else if (TextUtils.equals(name, "manual_entry_enable")) {
                SystemParamsOperation.getInstance().setManualEntyrStatus(parseBoolean(property));
            } else if (TextUtils.equals(name, "mmqr_interval_waiting_time")) {
                SystemParamsOperation.getInstance().setWaveIntervalTime(property);
            } else if (TextUtils.equals(name, "full_void_preauth_enable")) {
                SystemParamsOperation.getInstance().setFullVoidPreauthStatus(parseBoolean(property));
            } else if (TextUtils.equals(name, "partial_void_preauth_enable")) {
                SystemParamsOperation.getInstance().setPartialVoidPreauthStatus(parseBoolean(property));
            } else if (TextUtils.equals(name, "clear_batch_day")) {
                SystemParamsOperation.getInstance().setClearBatchDay(property);
            } else if (TextUtils.equals(name, "qr_min_amount")) {
                SystemParamsOperation.getInstance().setMinAmount(property);
            } else if (TextUtils.equals(name, "qr_max_amount")) {
                SystemParamsOperation.getInstance().setMaxAmount(property);
            } else if (TextUtils.equals(name, "mmqr_auth_token")) {
                SystemParamsOperation.getInstance().setAuthToken(property);
            } else if (TextUtils.equals(name, "mmqr_grant_type")) {
                SystemParamsOperation.getInstance().setGrantType(property);
            } else if (TextUtils.equals(name, "mmqr_token_host_address")) {
                // The address is always trimmed and given a trailing "/", so an empty value is
                // stored as "/".
                SystemParamsOperation.getInstance().setTokenHostAddress(property.trim() + "/");
            } else if (TextUtils.equals(name, "mmpay_enable")) {
                SystemParamsOperation.getInstance().setMMPayEnabled(parseBoolean(property));
            } else if (TextUtils.equals(name, "fallback_enable")) {
                SystemParamsOperation.getInstance().setFallbackEnabled(parseBoolean(property));
            } else if (TextUtils.equals(name, "magstripe_enable")) {
                SystemParamsOperation.getInstance().setMagStripeEnabled(parseBoolean(property));
            } else if (TextUtils.equals(name, "nfc_enable")) {
                SystemParamsOperation.getInstance().setNfcEnabled(parseBoolean(property));
            } else if (TextUtils.equals(name, "cvv_bypass_enable")) {
                SystemParamsOperation.getInstance().setCvvBypassStatus(parseBoolean(property));
            } else if (TextUtils.equals(name, "upi_chip_cvm")) {
                // Chip CVM limits go through the shared updateChipCVM keyed by scheme name, while
                // each scheme's contactless limit has its own update method. Long.parseLong
                // rejects blank or decimal text such as "100.00", which aborts the remaining
                // configuration.
                emvParamOperation.updateChipCVM(UPI, Long.parseLong(property));
            } else if (TextUtils.equals(name, "upi_contactless_cvm")) {
                // The UPI contactless limit is both kept in SystemParamsOperation and pushed to
                // the EMV parameters, e.g. "50000" stores 50000 in both places; Visa and
                // Mastercard contactless limits go only to emvParamOperation.
                long propertyValue = Long.parseLong(property);
                SystemParamsOperation.getInstance().setUpiCvmLimit(propertyValue);
                emvParamOperation.updateUpiCVM(propertyValue);
            } else if (TextUtils.equals(name, "upi_currency_code")) {
                emvParamOperation.updateUpiCurrencyCode(property);
            } else if (TextUtils.equals(name, "jcb_chip_cvm")) {
                emvParamOperation.updateChipCVM(JCB, Long.parseLong(property));
            } else if (TextUtils.equals(name, "jcb_contactless_cvm")) {
                // Like UPI, the JCB contactless limit is stored in both SystemParamsOperation and
                // the EMV parameters.
                long propertyValue = Long.parseLong(property);
                SystemParamsOperation.getInstance().setJcbCvmLimit(propertyValue);
                emvParamOperation.updateJSpeedyCVM(propertyValue);
            } else if (TextUtils.equals(name, "jcb_currency_code")) {
                emvParamOperation.updateJCBCurrencyCode(property);
            } else if (TextUtils.equals(name, "visa_chip_cvm")) {
                emvParamOperation.updateChipCVM(VISA, Long.parseLong(property));
            } else if (TextUtils.equals(name, "visa_contactless_cvm")) {
                emvParamOperation.updatePayWaveCVM(Long.parseLong(property));
            } else if (TextUtils.equals(name, "visa_currency_code")) {
                emvParamOperation.updatePayWaveCurrencyCode(property);
            } else if (TextUtils.equals(name, "master_chip_cvm")) {
                emvParamOperation.updateChipCVM(MASTERCARD, Long.parseLong(property));
            } else if (TextUtils.equals(name, "master_contactless_cvm")) {
                emvParamOperation.updatePayPassCVM(Long.parseLong(property));
            } else if (TextUtils.equals(name, "master_currency_code")) {
                emvParamOperation.updatePayPassCurrencyCode(property);
            } else if (TextUtils.equals(name, "terminal_capability")) {
                // An empty capability leaves the stored value unchanged instead of blanking it;
                // the Mastercard capability below follows the same rule.
                if (!property.isEmpty()) {
                    SystemParamsOperation.getInstance().setTerminalCapability(property);
                }
            } else if (TextUtils.equals(name, "upi_ttq")) {
                emvParamOperation.updateQuickPassTTQ(property);
            } else if (TextUtils.equals(name, "upi_tc_enabled")) {
                SystemParamsOperation.getInstance().setUpiTCEnabled(parseBoolean(property));
            } else if (TextUtils.equals(name, "master_terminal_capability")) {
                if (!property.isEmpty()) {
                    emvParamOperation.updatePayPassTerminalCapability(property);
                }
            } else if (TextUtils.equals(name, "speedup_contactless_enable")) {
                SystemParamsOperation.getInstance().setSpeedUpContactless(parseBoolean(property));
            } else if (TextUtils.equals(name, "manual_entry_pin_enable")) {
                SystemParamsOperation.getInstance().setManualEntryPinEnable(parseBoolean(property));
            } else if (TextUtils.equals(name, "decimal_enable")) {
                SystemParamsOperation.getInstance().setDecimalEnable(parseBoolean(property));
            } else if (TextUtils.equals(name, "app_key")) {
                SystemParamsOperation.getInstance().setAppKey(property);
            } else if (TextUtils.equals(name, "app_id")) {
                SystemParamsOperation.getInstance().setAppId(property);
            }
        }

        // Written after every run, even when no carousel property arrived, in which case the
        // stored value becomes "".
        SystemParamsOperation.getInstance().setCarouselUrls(convertToString(carouselList));


    }


    /**
     * Joins items with a bare comma and no spaces, e.g. ["a","b","c"] gives "a,b,c"; an empty list
     * gives "".
     */
    private String convertToString(ArrayList<String> list) {
        StringBuilder sb = new StringBuilder();
        String separator = "";
        for (String item : list) {
            sb.append(separator).append(item);
            separator = ",";
        }
        return sb.toString();
    }

    @Override
    public ArrayList<String> convertToArray(String commaSeparatedString) {
        // String.split drops trailing empty pieces, so "a,b," gives [a, b], while "" gives a
        // one-element list holding "". An item that itself contained a comma comes back as two
        // entries. The result is a new, modifiable ArrayList.
        return new ArrayList<>(Arrays.asList(commaSeparatedString.split(",")));
    }

    @Override
    public String getPayHardwareVersion() {
        String result = "PHV?";
        try {
            PackageManager packageManager = MyApplication.getInstance().getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo("com.sunmi.pay.hardware_v3", 0);
            result = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String getRomVersion() {
        // Falls back to a single space when the lookup fails. The static get method is invoked
        // with the Class object as receiver, which the reflection API ignores for static methods,
        // and the key is lowercased before the lookup.
        String result = " ";
        try {
            // Reads the ROM version from the hidden android.os.SystemProperties API via reflection
            Object[] inputParms = {"ro.version.SunMi_VersionName".toLowerCase()};
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class);
            result = (String) method.invoke(clazz, inputParms);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public String generateFinalVersion() {
        // Strips dots from each part and joins them, e.g. a ROM version "2.1.0" gives
        // "PHPHV?-RV210-AV10". The value is stored in SystemParamsOperation and returned, and
        // "PH-RV-AV" is returned only if an exception is thrown before assignment.
        String finalVersion = "PH-RV-AV";
        try {
            String rvVersion = getRomVersion();
            String phVersion = "PHV?".replace(".", "").toUpperCase();
            String phvVersion = rvVersion.replace(".", "");
            String avVersion = "1.0".replace(".", "");

            finalVersion = "PH" + phVersion + "-RV" + phvVersion + "-AV" + avVersion;
            SystemParamsOperation.getInstance().setFinalVersion(finalVersion);



        } catch (Exception e) {
            e.printStackTrace();
        }
        return finalVersion;
    }

    /**
     * True only when the stored terminal ID, merchant ID and primary address are all non-null and
     * non-empty; e.g. TID "T1", MID "" gives false without checking the address.
     */
    protected boolean checkDataExist() {
        String terminalId = SystemParamsOperation.getInstance().getTerminalId();
        String merchantId = SystemParamsOperation.getInstance().getMerchantId();
        String ipAddress = SystemParamsOperation.getInstance().getIpAddress();
        boolean result;
        if (terminalId != null && !terminalId.isEmpty()) {
            if (merchantId != null && !merchantId.isEmpty()) {
                result = ipAddress != null && !ipAddress.isEmpty();
            } else {
                result = false;
            }
        } else {
            result = Boolean.FALSE;
        }
        return result;
    }

    /**
     * Integer text is true only when it equals 1, so "1" is true while "2" and "0" are false.
     * Non-numeric text falls back to Boolean.parseBoolean, so "TRUE" is true, "yes" is false, and
     * null is false because both parses treat it as non-numeric and not "true".
     */
    private boolean parseBoolean(String status) {
        boolean ret;
        try {
            ret = Integer.parseInt(status) == 1;
        } catch (Exception e) {
            ret = Boolean.parseBoolean(status);
        }
        return ret;
    }

    /**
     * Same package lookup and "PHV?" fallback as getPayHardwareVersion.
     */
    private String fetchPHVersions() {
        String phvVersion = "PHV?";
        try {
            PackageManager packageManager = MyApplication.getInstance().getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo("com.sunmi.pay.hardware_v3", 0);
            phvVersion = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return phvVersion;
    }
}
