/*
 * Moves transaction data between a PayDetail and a map of ISO 8583-style message fields, each
 * field identified by its position. fillDataByMap reads a response: for each known position it
 * parses the field's text or raw bytes and stores the result on the TradeData's PayDetail.
 * fillEachFieldValue builds a request: it writes each field's text from the PayDetail and
 * TradeData, and it removes from the map any field that has no value, so the map ends up holding
 * only the fields to send. Private helpers build the field 24 and field 48 values from the numeric
 * transaction type, and field 48 uses processCVV for its 013 sub-element. Both public methods
 * change and return the same map they receive.
 */
package com.evtevik.paylibs.utils.iso_utils;

import android.text.TextUtils;

import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.evtevik.paylibs.model.MsgField;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.model.enums.TransCVM;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.enums.CardScheme;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Holds no state; every member is static, so calls from any thread share only the maps and
 * PayDetail objects passed in.
 */
public class FieldUtils {

    /**
     * 将获取到的内容根据每个域的名称获取数据内容
     * @param idata 获取到的交易数据
     */
    public static Map<String, MsgField> fillDataByMap(TradeData idata, Map<String, MsgField> blkMap) {

        // Parsed values go straight onto the PayDetail held by idata; the map's entries are only
        // read here, never changed or removed.
        PayDetail iDetail = idata.getPayDetail();
        Iterator<Map.Entry<String, MsgField>> iterator = blkMap.entrySet().iterator();
        // hasNext is re-read at the end of each pass, so an empty map skips the loop and is
        // returned unchanged.
        boolean hasNext = iterator.hasNext();
        while (hasNext) {

            MsgField blk = iterator.next().getValue();
            String value = blk.getDataStr();
            byte[] blkBytes = blk.getDataBytes();
            // Dispatch is purely on field position; a position not named in the ifs or switch
            // below leaves the PayDetail untouched.
            int fieldPos = blk.getFieldPos();
            if (fieldPos != 4) {
                if (fieldPos != 15) {
                    if (fieldPos != 32) {

                        if (fieldPos != 44) {
                            if (fieldPos != 49) {

                                if (fieldPos != 63) {
                                    switch (fieldPos) {
                                        case 37:
                                            iDetail.setReferNo(value);
                                            break;
                                        case 38:
                                            iDetail.setAuthNo(value);
                                            break;
                                        case 39:
                                            iDetail.setTradeAnswerCode(value);
                                            break;
                                        default:
                                            if (fieldPos != 12) {
                                                if (fieldPos != 13) {
                                                    if (fieldPos != 54) {
                                                        if (fieldPos != 55) {
                                                            // Positions with no handler end here without writing
                                                            // anything.
                                                            break;
                                                        } else {
                                                            iDetail.setICC55(value);
                                                            break;
                                                        }
                                                    } else {
                                                        // Field 54 must hold at least 13 characters, or
                                                        // substring throws. The last 12 digits are the
                                                        // amount and the character just before them is the
                                                        // sign. For example, a value ending "C000000001500"
                                                        // stores +1500, and the same value with "D" instead
                                                        // of "C" stores -1500. Any letter other than "C"
                                                        // counts as negative.
                                                        int len = value.length();
                                                        long addAmount = Long.parseLong(value.substring(len - 12));
                                                        String type = value.substring(len - 13, len - 12);
                                                        if (TextUtils.equals("C", type)) {
                                                            iDetail.setAdditionalAmount(addAmount);
                                                        } else {
                                                            iDetail.setAdditionalAmount(-addAmount);
                                                        }
                                                        break;
                                                    }
                                                } else {
                                                    iDetail.setTradeDate(value);
                                                    break;
                                                }
                                            } else {
                                                iDetail.setTradeTime(value);
                                                break;
                                            }
                                    }
                                } else {
                                    try {
                                        // Field 63 is decoded from its raw bytes as GB2312, not
                                        // taken from getDataStr. The first three characters are
                                        // dropped and the rest is cut to 60 characters and
                                        // trimmed, so a 70-character value keeps characters 3 to
                                        // 62. A value of three characters or fewer sets nothing.
                                        // Decoding errors are only printed.
                                        value = new String(blkBytes, "GB2312");
                                        if (value.length() > 3) {
                                            value = value.substring(3);
                                            if (value.length() >= 60) {
                                                value = value.substring(0, 60);
                                            }
                                            iDetail.setReference(value.trim());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // If gbk decoding fails, the currency stays empty and the
                                // foreign-card flag is left as it was. Any non-empty code other
                                // than "156" marks the card as foreign.
                                String trade_currency = "";
                                try {
                                    trade_currency = new String(blkBytes, "gbk");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                LogUtil.d("PayLib", "49域 " + trade_currency);
                                if (trade_currency.length() > 0) {
                                    if (trade_currency.equals("156")) {
                                        iDetail.setIsForeignCard(false);
                                    } else {
                                        iDetail.setIsForeignCard(true);
                                    }
                                }
                            }
                        } else if (value.length() >= 22) {
                            // Field 44 is split only when it has at least 22 characters:
                            // characters 0–7 become the issuing code and 11–18 the acquiring code.
                            // Shorter values set neither.
                            iDetail.setIssuingBankCode(value.substring(0, 8));
                            iDetail.setAcquiringBankCode(value.substring(11, 19));
                        }
                    } else {
                        iDetail.setAcquiringBankSpotCode(value);
                    }
                } else {
                    iDetail.setSettleDate(value);
                }
            } else {
                // Field 4 must be all digits; otherwise Long.parseLong throws
                // NumberFormatException, which ends the whole loop and escapes the method.
                iDetail.setAmount(Long.parseLong(value));
            }
            hasNext = iterator.hasNext();
        }
        return blkMap;
    }

    /**
     * Card type value that fillEachFieldValue treats as a fallback read, giving entry mode "08" in
     * field 22.
     */
    private static final int FALLBACK = -9;

    /**
     * Chooses the field 24 value from the numeric transaction type. The first matching branch
     * wins, and any type not listed, including SALE and REFUND, gets "200". For example, a
     * REVERSAL gives "400" and a SIGN_ON gives "811".
     */
    private static String processField24(PayDetail iDetail) {
        String nii;
        if (iDetail.getTransactionType() == TransactionsType.PRE_AUTH_COMPLETE_VOID.value
                || iDetail.getTransactionType() == TransactionsType.REVERSAL.value) {
            nii = "400";
        } else if (iDetail.getTransactionType() == TransactionsType.SETTLEMENT.value) {
            nii = "504";
        } else if (iDetail.getTransactionType() == TransactionsType.SIGN_ON.value) {
            nii = "811";
        } else if (iDetail.getTransactionType() == TransactionsType.ECHO_TEST.value) {
            nii = "831";
        } else if (iDetail.getTransactionType() == TransactionsType.LOG_ON.value) {
            nii = "801";
        } else if (iDetail.getTransactionType() == TransactionsType.LOG_OFF.value) {
            nii = "802";
        } else if (iDetail.getTransactionType() == TransactionsType.NETWORK_CUT_OVER.value) {
            nii = "821";
        } else if (iDetail.getTransactionType() == TransactionsType.BALANCE_INQUIRY.value) {
            nii = "100";
        } else {
            nii = "200";
        }
        return nii;
    }

    /**
     * Builds field 48 as a run of sub-elements, each a 3-digit tag, a 3-digit zero-padded length
     * and the value. For example, tag 079 with value "1" is "079" + "001" + "1" = "0790011". An
     * empty result makes fillEachFieldValue drop field 48.
     */
    private static String processField48(PayDetail iDetail) {

        String field48;
        if (iDetail.getTransactionType() == TransactionsType.VOID.value) {
            //field48 domain
            field48 = "079" +
                    String.format(Locale.US, "%03d", 1) + "1";
        } else if (iDetail.getTransactionType() == TransactionsType.PRE_AUTH_VOID.value) {
            // The length prefix counts referNo's characters, so a 12-character reference gives
            // "030012" followed by the reference, and then "0790011" is appended. getReferNo must
            // not be null here.
            String section_1 = "030" + String.format(Locale.US, "%03d", (iDetail.getReferNo().length()))
                    + iDetail.getReferNo();
            String section_2 = "079" +
                    String.format(Locale.US, "%03d", 1) + "1";
            field48 = section_1 + section_2;
        } else if (iDetail.getTransactionType() == TransactionsType.PRE_AUTH_COMPLETE_VOID.value) {
            field48 = "031" + //TAG31 FallbackIndIcc
                    String.format(Locale.US, "%03d", 2) + "01";
        } else if (iDetail.getTransactionType() == TransactionsType.REVERSAL.value) {
            // A reversal is told apart by the original transaction's display name from
            // getTransType(), compared with TransactionsType.name (for example "VOID SALE"), not
            // by the numeric type.
            if (TextUtils.equals(iDetail.getTransType(), TransactionsType.VOID.name)) {
                //field48 domain
                String void_field48 = "079" +
                        String.format(Locale.US, "%03d", 1) + "1";
                String forFallBack = "031" + //TAG31 FallbackIndIcc
                        String.format(Locale.US, "%03d", 2) + "01";
                // The order of sub-elements differs by case: for a reversed VOID the 031 element
                // comes first, but for a reversed PRE_AUTH_VOID it comes last, after 030 and 079.
                field48 = forFallBack + void_field48;
            } else if (TextUtils.equals(iDetail.getTransType(), TransactionsType.PRE_AUTH_VOID.name)) {
                String section_1 = "030" + String.format(Locale.US, "%03d", (iDetail.getReferNo().length()))
                        + iDetail.getReferNo();
                String section_2 = "079" +
                        String.format(Locale.US, "%03d", 1) + "1";
                String void_field48 = section_1 + section_2;
                String forFallBack = "031" + //TAG31 FallbackIndIcc
                        String.format(Locale.US, "%03d", 2) + "01";
                field48 = void_field48 + forFallBack;
            } else {
                // Other reversals always carry the 031 element, and only card type -1 also appends
                // the 013 element from processCVV.
                if (iDetail.getCardType() == -1) {
                    String forFallBack = "031" + //TAG31 FallbackIndIcc
                            String.format(Locale.US, "%03d", 2) + "01";
                    field48 = forFallBack + processCVV(iDetail);
                } else {
                    field48 = "031" + //TAG31 FallbackIndIcc
                            String.format(Locale.US, "%03d", 2) + "01";
                }
            }
        } else if (iDetail.getTransactionType() == TransactionsType.REFUND.value) {
            // For MPU refunds only the 079 element is sent; other schemes also get an 013 element
            // built from the authorisation number.
            if (iDetail.getAccountType().equals(CardScheme.MPU.name)) {
                field48 = "079" +
                        String.format(Locale.US, "%03d", 1) + "1";
            } else {
                String authNo_string = "";
                if (!iDetail.getAuthNo().isEmpty()) {
                    // The length here varies with the auth number: "123456" becomes "10123456",
                    // giving "013008" + "10123456". With no auth number the value is "00" plus
                    // four spaces, giving "013006" + "00    ".
                    authNo_string = "10" + iDetail.getAuthNo();
                } else {
                    authNo_string = "00    ";
                }
                String section_1 = "079" +
                        String.format(Locale.US, "%03d", 1) + "1";
                String section_2 = "013" +
                        String.format(Locale.US, "%03d", authNo_string.length()) + authNo_string;
                field48 = section_1 + section_2;
            }
        } else {
            // Any other transaction type sends the 013 element only for card type -1; otherwise
            // field 48 is empty and gets removed.
            if (iDetail.getCardType() == -1) {
                field48 = processCVV(iDetail);
            } else {
                field48 = "";
            }
        }
        return field48;
    }

    /**
     * Returns the 013 sub-element for field 48 from the authorisation number. getAccountType and
     * getAuthNo must not return null, since equals, isEmpty and length are called on them.
     */
    private static String processCVV(PayDetail iDetail) {
        String cvv;
        if (!(iDetail.getAccountType().equals(CardScheme.MPU.name) &&
                iDetail.getAccountType().equals(CardScheme.MPU_CTLS.name))) {
            String authNo_string = "";
            // Every branch gives exactly six characters, so the length part is always "006". For
            // example, "123" gives "11 123" (space-padded), "1234" gives "111234", and empty,
            // "000", shorter than 3 or longer than 4 characters all give "00" plus four spaces.
            if (iDetail.getAuthNo().isEmpty() || iDetail.getAuthNo().equals("000") || iDetail.getAuthNo().length() < 3) {
                authNo_string = "00    ";
            } else if (iDetail.getAuthNo().length() == 3) {
                authNo_string = "11 " + iDetail.getAuthNo();
            } else if (iDetail.getAuthNo().length() == 4) {
                authNo_string = "11" + iDetail.getAuthNo();
            } else {
                authNo_string = "00    ";
            }
            // For example, auth number "1234" produces "013006111234".
            cvv = "013" +
                    String.format(Locale.US, "%03d", authNo_string.length()) + authNo_string;
        } else {
            cvv = "";
        }
        return cvv;
    }

    /**
     * Fills each request field's text from iData's PayDetail, or from iData itself for fields 57
     * and 60. It removes through the iterator any field whose source is missing, so the entries
     * left are the fields to send. Positions with no handler keep whatever data they already had.
     */
    public static Map<String, MsgField> fillEachFieldValue(Map<String, MsgField> blkMap, TradeData iData) {

        PayDetail iDetail = iData.getPayDetail();
        Iterator<Map.Entry<String, MsgField>> iterator = blkMap.entrySet().iterator();
        // Inside this for loop, continue and break both end up at the update hasNext =
        // iterator.hasNext(), so either one just ends handling of the current field.
        for (boolean hasNext = iterator.hasNext(); hasNext; hasNext = iterator.hasNext()) {
            // These locals are reset on every pass, so nothing carries over from one field to the
            // next.
            String track2Cipher = "";
            MsgField blk = iterator.next().getValue();
            String F55 = null;
            int cardType = iDetail.getCardType();
            String cvmMsg = "";
            String txnCode = "";
            int fieldPos = blk.getFieldPos();
            // Removal uses iterator.remove(), the only way to drop an entry while iterating
            // without a ConcurrentModificationException.
            if (fieldPos != 2) {
                if (fieldPos != 3) {
                    if (fieldPos != 4) {
                        if (fieldPos != 5) {
                            if (fieldPos != 7) {
                                if (fieldPos != 35) {
                                    if (fieldPos != 55) {
                                        if (fieldPos != 57) {
                                            if (fieldPos != 60) {
                                                if (fieldPos != 41) {
                                                    if (fieldPos != 42) {
                                                        if (fieldPos != 48) {
                                                            if (fieldPos != 49) {
                                                                if (fieldPos != 52) {
                                                                    if (fieldPos != 53) {
                                                                        switch (fieldPos) {
                                                                            case 11:
                                                                                blk.setDataStr(iDetail.getVoucherNo());
                                                                                break;
                                                                            case 12:
                                                                                // For host "BPC", field 12 carries the combined
                                                                                // date-time; for other hosts it carries the time
                                                                                // only.
                                                                                if (iDetail.getHostName().equals("BPC")) {
                                                                                    blk.setDataStr(iDetail.getTradeDateTime());
                                                                                } else {
                                                                                    blk.setDataStr(iDetail.getTradeTime());
                                                                                }
                                                                                break;
                                                                            case 13:
                                                                                blk.setDataStr(iDetail.getTradeDate());
                                                                                break;
                                                                            case 14:
                                                                                // The expiry date is followed by the literal "31",
                                                                                // for example "2512" becomes "251231".
                                                                                txnCode = iDetail.getEXPDate() +
                                                                                        "31";
                                                                                if (txnCode != null && txnCode.trim().length() > 0) {
                                                                                    blk.setDataStr(txnCode);
                                                                                } else {
                                                                                    iterator.remove();
                                                                                }
                                                                                break;
                                                                            case 15:
                                                                                txnCode = iDetail.getSettleDate();
                                                                                if (txnCode != null) {
                                                                                    blk.setDataStr(txnCode);
                                                                                } else {
                                                                                    iterator.remove();
                                                                                }
                                                                                break;
                                                                            default:
                                                                                switch (fieldPos) {
                                                                                    case 22:
                                                                                        // Field 22 is two entry-mode digits plus one PIN
                                                                                        // digit. Magnetic gives "02", NFC "07", IC "05",
                                                                                        // FALLBACK (-9) "08", and anything else "01".
                                                                                        if (AidlConstants.CardType.MAGNETIC.getValue() == cardType) {
                                                                                            cvmMsg = "02";
                                                                                        } else if (AidlConstants.CardType.NFC.getValue() == cardType) {
                                                                                            cvmMsg = "07";
                                                                                        } else if (AidlConstants.CardType.IC.getValue() == cardType) {
                                                                                            cvmMsg = "05";
                                                                                        } else if (FALLBACK == cardType) {
                                                                                            cvmMsg = "08";
                                                                                        } else {
                                                                                            cvmMsg = "01";
                                                                                        }
                                                                                        // The third digit is "9" for offline PIN, "2" when
                                                                                        // there is no online PIN cipher, and "1" when there
                                                                                        // is one. For example, an IC card with a PIN block
                                                                                        // gives "051", and an NFC card with no PIN gives
                                                                                        // "072".
                                                                                        if (iDetail.getTransCVM() == TransCVM.OFFLINE_PIN) {
                                                                                            cvmMsg = cvmMsg + "9";
                                                                                        } else if (iDetail.getPINCipher() == null
                                                                                                || iDetail.getPINCipher().trim().isEmpty()) {
                                                                                            cvmMsg = cvmMsg + "2";
                                                                                        } else {
                                                                                            cvmMsg = cvmMsg + "1";
                                                                                        }
                                                                                        blk.setDataStr(cvmMsg);
                                                                                        continue;
                                                                                    case 23:
                                                                                        txnCode = "0001";
                                                                                        blk.setDataStr(txnCode);
                                                                                        continue;
                                                                                    case 24:
                                                                                        // The value comes from processField24, which depends
                                                                                        // only on the numeric transaction type.
                                                                                        txnCode = processField24(iDetail);
                                                                                        blk.setDataStr(txnCode);
                                                                                        continue;
                                                                                    case 25:
                                                                                        // Field 25 is "61" for refunds and "00" for every
                                                                                        // other transaction type.
                                                                                        if (iDetail.getTransactionType() == TransactionsType.REFUND.value) {
                                                                                            txnCode = "61";
                                                                                            blk.setDataStr(txnCode);
                                                                                        } else {
                                                                                            txnCode = "00";
                                                                                            blk.setDataStr(txnCode);
                                                                                        }
                                                                                        continue;
                                                                                    case 26:
                                                                                        if (iDetail.getPINCipher() == null
                                                                                                || iDetail.getPINCipher().trim().length() <= 0) {
                                                                                            txnCode = "12";
                                                                                            blk.setDataStr(txnCode);
                                                                                        } else {
                                                                                            txnCode = "12";
                                                                                            blk.setDataStr(txnCode);
                                                                                        }
                                                                                        continue;
                                                                                    default:
                                                                                        switch (fieldPos) {
                                                                                            case 37:
                                                                                                txnCode = iDetail.getReferNo();
                                                                                                if (txnCode != null && txnCode.trim().length() > 0) {
                                                                                                    blk.setDataStr(txnCode);
                                                                                                } else {
                                                                                                    iterator.remove();
                                                                                                }
                                                                                                continue;
                                                                                            case 38:
                                                                                                txnCode = iDetail.getApprovalCode();
                                                                                                if (txnCode != null && txnCode.trim().length() > 0) {
                                                                                                    blk.setDataStr(txnCode);
                                                                                                } else {
                                                                                                    iterator.remove();
                                                                                                }
                                                                                                continue;
                                                                                            case 39:
                                                                                                txnCode = iDetail.getReversalReason();
                                                                                                if (txnCode != null && txnCode.trim().length() > 0) {
                                                                                                    blk.setDataStr(txnCode);
                                                                                                } else {
                                                                                                    iterator.remove();
                                                                                                }
                                                                                                continue;
                                                                                            default:
                                                                                                switch (fieldPos) {
                                                                                                    case 62:
                                                                                                        // These int constants from TransactionType equal the
                                                                                                        // values of TransactionsType.PRE_AUTH_COMPLETE_VOID
                                                                                                        // (8) and PRE_AUTH_VOID (6). Those two types send
                                                                                                        // the custom order number; every other type sends
                                                                                                        // the voucher number.
                                                                                                        if (iDetail.getTransactionType() != TransactionType.PRE_SALE_COMPLETE_VOID
                                                                                                                && iDetail.getTransactionType() != TransactionType.PRE_SALE_CANCEL) {
                                                                                                            // Field 62 is length-prefixed with four digits, so
                                                                                                            // voucher "000123" is sent as "0006000123".
                                                                                                            txnCode = String.format(Locale.US, "%04d", iDetail.getVoucherNo().length())
                                                                                                                    + iDetail.getVoucherNo();
                                                                                                            blk.setDataStr(txnCode);
                                                                                                        } else {
                                                                                                            txnCode = String.format(Locale.US, "%04d", iDetail.getCustomOrderNo().length())
                                                                                                                    + iDetail.getCustomOrderNo();
                                                                                                            blk.setDataStr(txnCode);
                                                                                                        }
                                                                                                        continue;
                                                                                                    case 63:
                                                                                                        txnCode = iDetail.getSettleData();
                                                                                                        // The settle data is length-prefixed the same way as
                                                                                                        // field 62; getSettleData must not be null here.
                                                                                                        txnCode = String.format(Locale.US, "%04d", txnCode.length())
                                                                                                                + txnCode;
                                                                                                        blk.setDataStr(txnCode);
                                                                                                        continue;
                                                                                                    case 64:
                                                                                                        // Field 64 is always sixteen zero characters and is
                                                                                                        // not computed from the message.
                                                                                                        txnCode = "0000000000000000";
                                                                                                        blk.setDataStr(txnCode);
                                                                                                        continue;
                                                                                                }
                                                                                        }
                                                                                }
                                                                        }
                                                                    } else if (iDetail.PINCipher != null && iDetail.PINCipher.trim().length() > 0) {
                                                                        // Field 53 carries the KSN saved in tempKSN only
                                                                        // when a non-blank PIN cipher exists; otherwise it
                                                                        // is dropped, which matches field 52 below.
                                                                        blk.setDataStr(iDetail.tempKSN);
                                                                    } else {
                                                                        iterator.remove();
                                                                    }
                                                                } else {
                                                                    // Field 52 is the PIN block, dropped when null or
                                                                    // blank.
                                                                    txnCode = iDetail.getPINCipher();
                                                                    if (txnCode != null && txnCode.trim().length() > 0) {
                                                                        blk.setDataStr(txnCode);
                                                                    } else {
                                                                        iterator.remove();
                                                                    }
                                                                }
                                                            } else {
                                                                // The currency code is dropped only when null; an
                                                                // empty string is still sent.
                                                                txnCode = iDetail.getCurrencyCode();
                                                                if (txnCode != null) {
                                                                    blk.setDataStr(txnCode);
                                                                } else {
                                                                    iterator.remove();
                                                                }
                                                            }
                                                        } else {
                                                            // processField48 never returns null, so an empty
                                                            // string is the only case that drops field 48.
                                                            F55 = processField48(iDetail);
                                                            if (!F55.isEmpty()) {
                                                                blk.setDataStr(F55);
                                                            } else {
                                                                iterator.remove();
                                                            }
                                                        }
                                                    } else {
                                                        txnCode = iDetail.getMerchantNo();
                                                        // Merchant and terminal numbers are dropped when
                                                        // empty; null is not checked, so these getters must
                                                        // return a string.
                                                        if (!txnCode.equals("")) {
                                                            blk.setDataStr(txnCode);
                                                        } else {
                                                            iterator.remove();
                                                        }
                                                    }
                                                } else {
                                                    txnCode = iDetail.getTerminalNo();
                                                    if (!txnCode.equals("")) {
                                                        blk.setDataStr(txnCode);
                                                    } else {
                                                        iterator.remove();
                                                    }
                                                }
                                            } else {
                                                // Field 60 is prefixed with its length as four
                                                // digits, so "ABC" becomes "0003ABC". getField60
                                                // must not be null here.
                                                String field60 = iData.getField60();
                                                txnCode = field60;
                                                blk.setDataStr(String.format(Locale.US,
                                                        "%04d", txnCode.length()) + txnCode);
                                            }
                                        } else {
                                            // Field 57 is copied as given, with no length prefix,
                                            // and dropped only when null.
                                            String field57 = iData.getField57();
                                            if (field57 != null) {
                                                blk.setDataStr(field57);
                                            } else {
                                                iterator.remove();
                                            }
                                        }
                                    } else {
                                        // ICC data is dropped when null or blank, so transactions
                                        // without chip data send no field 55.
                                        txnCode = iDetail.getICC55();
                                        if (txnCode != null && txnCode.trim().length() > 0) {
                                            blk.setDataStr(txnCode);
                                        } else {
                                            iterator.remove();
                                        }
                                    }
                                } else {
                                    // Track 2 comes from the magnetic-card info even for other
                                    // card types. The chain of getters must all be non-null.
                                    track2Cipher = iData.getPayDetail().getCardInfo().getMAGCardInfo().getTrack2Cipher();
                                    if (track2Cipher != null && track2Cipher.trim().length() > 0) {
                                        // Every "D" separator becomes "=", so "1234D5678" is sent
                                        // as "1234=5678". A null or blank value drops field 35.
                                        blk.setDataStr(track2Cipher.replaceAll("D", "="));
                                    } else {
                                        iterator.remove();
                                    }
                                }
                            } else {
                                // Field 7 is dropped when the date-time string is empty.
                                txnCode = iDetail.getTradeDateAndTime();
                                if (!txnCode.isEmpty()) {
                                    blk.setDataStr(txnCode);
                                } else {
                                    iterator.remove();
                                }
                            }
                        } else {
                            // Field 5 is always kept, whatever getSettleData returns.
                            String settleData = iDetail.getSettleData();
                            blk.setDataStr(settleData);
                        }
                    } else {
                        // The amount is zero-padded to 12 digits, so 1500 becomes "000000001500".
                        String txn_amt = String.format(Locale.US,
                                "%012d", iDetail.amount);
                        blk.setDataStr(txn_amt);
                    }
                } else {
                    String proCode = iDetail.getProcessCode();
                    blk.setDataStr(proCode);
                }
            } else {
                // For host "BPC", the card number goes in field 2 only when card type is -1, and
                // the field is dropped for every other card type. Other hosts send it whenever it
                // is not empty.
                if (iDetail.getHostName().equals("BPC")) {
                    if (iDetail.getCardType() == -1) {
                        String cardNo = iDetail.getCardNo();
                        blk.setDataStr(cardNo);
                    } else {
                        iterator.remove();
                    }
                } else {
                    if (!iDetail.getCardNo().isEmpty()) {
                        blk.setDataStr(iDetail.getCardNo());
                    } else {
                        iterator.remove();
                    }
                }
            }
        }
        return blkMap;
    }

}
