/*
 * Converts between amount strings and minor-unit longs, formats amounts, card numbers, expiry
 * dates and dates for a payment terminal's screens and receipts, and builds result text from a
 * PayDetail record. Most methods are independent and hold no state; each reads only its arguments,
 * the clock, the default locale or SystemParamsOperation. checkResult draws on
 * getDecimalAmountFormat, checkResultCode and isCurrentDateTimePassed, and checkMinMaxAmount
 * combines convertAmount with convertStringToLong. checkVoid joins several "dd/MM/yy" date
 * helpers, which format and re-parse to drop the time, so that whole days can be compared against
 * a configured end-of-day time.
 */
package com.evtevik.paylibs.utils;

import android.text.TextUtils;
import android.view.View;

import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.evtevik.paylibs.R;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.system.BaseErrorCode;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.InvalidAmount;
import com.evtevik.paylibs.utils.enums.TransMenu;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class POSUtil {
    private static final String TAG = POSUtil.class.getSimpleName();
    /**
     * Set on each getInstance call and never read inside the class, so it only holds the most
     * recently created object.
     */
    private static POSUtil instance;


    /**
     * Builds a new POSUtil on every call rather than reusing one, so callers share no state
     * through the returned object.
     */
    public static POSUtil getInstance() {
        instance = new POSUtil();
        return instance;
    }

    /**
     * Turns a display amount into minor units, scaling by how many digits follow the dot:
     * "1,234.5" loses its comma, counts one decimal digit, becomes "12345" plus "0" and gives
     * 123450, while "12" gives 1200 and "12.34" gives 1234. Null gives 0, and text that is not a
     * number after commas and the dot are removed makes Long.parseLong throw
     * NumberFormatException.
     */
    public long convertAmount(String amount) {
        long convAmount = 0;
        //convert amount base on decimal point
        if (amount != null ) {
            if (amount.contains(",")) {
                amount = amount.replace(",", "");
            }
            if (amount.contains(".")) {
                // Counts every character after the first dot. The count decides how many zeros are
                // appended once the dot is stripped.
                int digitCount = amount.substring(amount.indexOf('.') + 1).length();
                amount = amount.replace(".", "");
                if (digitCount == 0) {
                    convAmount = Long.parseLong(amount + "00");
                } else if (digitCount == 1) {
                    convAmount = Long.parseLong(amount + "0");
                } else {
                    convAmount = Long.parseLong(amount);
                }
            } else {
                convAmount = Long.parseLong(amount + "00");
            }
        }
        return convAmount;
    }

    /**
     * Keeps only the whole-unit part and does not scale it: "1,234.56" becomes 1234. These are
     * whole units, unlike convertAmount's minor units.
     */
    public long convertAmountQR(String amount) {
        long convAmount = 0;
        //convert amount base on decimal point
        if (amount != null ) {
            if (amount.contains(",")) {
                amount = amount.replace(",", "");
            }
            if (amount.contains(".")) {
                String newAmt = amount.substring(0, amount.indexOf('.'));
                convAmount = Long.parseLong(newAmt);
            } else {
                convAmount = Long.parseLong(amount);
            }
        }
        return convAmount;
    }

    /**
     * Grouping separators follow the default locale, so 1234567 prints as "1,234,567" under a US
     * locale.
     */
    public String getFormatNumber(long number) {
        //here will be separate by comma for currency format
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(true);
        return nf.format(number);
    }

    public String getCurrentDateAndTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
        String date = dateFormat.format(new Date());
        // Rebuilds the formatted text from its date part (characters 0 to 9) and its time part (11
        // to 18), giving the same 19-character layout.
        return date.substring(0, 10) + " " + date.substring(11, 19);
    }

    public String getCurrentDateTimeForQR() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String date = dateFormat.format(new Date());
        return date.substring(0, 10) + " " + date.substring(11, 19);

    }

    /**
     * Masks characters 6 to 11 of numbers longer than 12 characters: "4111111111111111" becomes
     * "411111******1111". Numbers of 12 characters or fewer are not masked and only get a trailing
     * space, and null gives "".
     */
    public String getCardNumMasking(String cardNumString) {
        String maskCardString = "";
        if (cardNumString != null) {
            StringBuilder sb = new StringBuilder(cardNumString);
            if (cardNumString.length() > 12) {
                sb.replace(6, 12, "******");
            } else {
                sb.append(" ");
            }
            maskCardString = sb.toString();
        }
        return maskCardString;
    }

    public String getMerchantName(){
        SystemParamsOperation systemParamsOperation = SystemParamsOperation.getInstance();
        return systemParamsOperation.getMerchantName();
    }


    /**
     * Divides minor units by 100 with two decimals: 12345 gives "123.45", with the decimal mark
     * taken from the default locale.
     */
    public  String getDecimalAmountFormat(long lgAmount) {
        return String.format(Locale.getDefault(), "%.2f", lgAmount / 100.00);
    }

    /**
     * Maps numeric currency codes to a short label. "104" and any unknown code fall through to
     * "MMK", and a null code throws NullPointerException because a String switch cannot take null.
     */
    public String currencyCodeToText(String cCode){
        String text ="";
        switch (cCode){
            case "643":
                text = "RUB";
                break;
            case "840":
                text = "USD";
                break;
            case "764":
                text = "THB";
                break;
            case "156":
                text = "RMB";
                break;
            case "104":
            default:
                text = "MMK";
                break;
        }
        return text;
    }

    /**
     * Shifts the decimal point two places and formats with "#,###.00": 123456 gives "1,234.56".
     * Because "#" prints no leading zero, 50 gives ".50". Separators follow the default locale.
     */
    public String getDecimalAmountSeparatorFormat(long amount) {
        BigDecimal bigDecimal = new BigDecimal(amount);
        bigDecimal = bigDecimal.scaleByPowerOfTen(-2);
        String string = bigDecimal.toString();
        double value = Double.parseDouble(string);
        DecimalFormat formatter = new DecimalFormat("#,###.00");
        return formatter.format(value);
    }

    /**
     * Returns "-" only for the four reversing types listed. Other types, including MMQR_REFUND,
     * get "".
     */
    public String checkMinusSign(int transactionsType) {
        String minusSign = "";
        if (transactionsType == TransactionsType.VOID.value ||
                transactionsType == TransactionsType.REFUND.value ||
                transactionsType == TransactionsType.PRE_AUTH_VOID.value ||
                transactionsType == TransactionsType.PRE_AUTH_COMPLETE_VOID.value) {
            minusSign = "-";
        }
        return minusSign;
    }

    /**
     * Formats like getDecimalAmountSeparatorFormat, reading the amount field directly. The minus
     * sign applies to VOID, REFUND and MMQR_REFUND, a different set from checkMinusSign, so
     * pre-auth voids print without a sign here.
     */
    public String getDecimalAmountVoidFormat(PayDetail payDetail) {
        String str = "";
        BigDecimal bigDecimal = new BigDecimal(payDetail.amount);
        bigDecimal = bigDecimal.scaleByPowerOfTen(-2);
        String string = bigDecimal.toString();
        double value = Double.parseDouble(string);
        DecimalFormat formatter = new DecimalFormat("#,###.00");
        if (payDetail.getTransactionType() == TransactionsType.VOID.value || payDetail.getTransactionType() == TransactionsType.REFUND.value || payDetail.getTransactionType() == TransactionsType.MMQR_REFUND.value) {
            str = "-";
        }
        return str + formatter.format(value);
    }

    public String getTransName(PayDetail payDetail) {
        String transName;
        // Type code 10 gets a "(Reversal)" suffix. In both branches underscores become spaces, so
        // "PRE_AUTH" would give "PRE AUTH(Reversal)".
        if (payDetail.getTransactionType() == 10) {
            transName = payDetail.transType.replace('_', ' ') + "(Reversal)";
        } else {
            transName = payDetail.transType.replace('_', ' ');
        }
        return transName;
    }

    /**
     * Returns a colour resource id. Only an MMQR record whose QR status is -1 gets
     * colorPrimarySmile; every other case gets black.
     */
    public int checkQRFailureTransaction(PayDetail payDetail) {
        int color = R.color.black;
        if (payDetail.getTransactionType() == TransactionsType.MMQR.value) {
            if (payDetail.getQrTransStatus() == -1) {
                color = R.color.colorPrimarySmile;
            }
            return color;
        } else {
            return R.color.black;
        }
    }

    /**
     * Maps the SDK card type to an entry label, with -1 meaning a manually keyed card and any
     * other value shown as "-".
     */
    public String getEntryType(int cardType) {
        return AidlConstants.CardType.IC.getValue() == cardType ? "Chip" : (AidlConstants.CardType.MAGNETIC.getValue() == cardType ? "MagStripe" : (AidlConstants.CardType.NFC.getValue() == cardType ? "Wave" : (-1 == cardType ? "Manual" : "-")));
    }

    /**
     * Masks like getCardNumMasking, but an empty string stays "" and numbers of 12 characters or
     * fewer get nine asterisks appended instead of a space.
     */
    public String interceptCardNo(String cardNo) {
        String sBuilder = "";
        if (cardNo != null) {
            if (cardNo.isEmpty()) {
                return sBuilder;
            }

            StringBuilder builder = new StringBuilder(cardNo);
            if (cardNo.length() > 12) {
                builder.replace(6, 12, "******");
            } else {
                builder.append("*********");
            }
            sBuilder = builder.toString();
        }

        return sBuilder;
    }

    public String checkStringViewBatch(TransMenu transType) {
        return transType == TransMenu.SETTLEMENT ? "Confirm" : "Print Receipt";
    }

    /**
     * Returns true for names of 15 or more characters; an empty name gives false.
     */
    public boolean checkMerchantNameLength(String merchantName) {
        if (!TextUtils.equals(merchantName, "")) {
            if (merchantName.length() >= 15) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Masks the PAN, then puts a space after every four characters except the last group, because
     * the lookahead skips a match that ends the string: "411111******1111" becomes "4111 11** ****
     * 1111". A short number's trailing space from masking counts toward the groups.
     */
    public String getCardLayoutFormat(String pan) {
        String formatMMMName = getCardNumMasking(pan);
        if (formatMMMName == null) return null;
        StringBuilder builder = new StringBuilder();
        builder.append(formatMMMName.replaceAll(".{4}(?!$)", "$0 "));

        return builder.toString();
    }

    /**
     * Reorders an expiry stored as year then month into month/year: "2712" becomes "12/27". Null
     * gives "", and a string shorter than four characters makes the first substring throw, so the
     * catch also leaves "".
     */
    public String getFormatExpDate(String expData) {
        String mFormat = "";
        try {
            if (expData != null) {
                String month = expData.substring(2, 4);
                mFormat = mFormat + month + "/";
                String year = expData.substring(0, 2);
                mFormat = mFormat + year;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFormat;
    }

    /**
     * Chooses the card-name column: the customer mobile in upper case for MMQR, a fixed label for
     * MMQR refunds, and the account type otherwise. Null gives "".
     */
    public String checkCardName(PayDetail payDetail) {
        if (payDetail != null) {
            if (payDetail.getTransactionType() == TransactionsType.MMQR.value) {
                return payDetail.getCustomerMobile().toUpperCase();
            } else if (payDetail.getTransactionType() == TransactionsType.MMQR_REFUND.value) {
                return "QR PAYMENT";
            } else {
                return payDetail.getAccountType();
            }
        }
        return "";
    }

    /**
     * Chooses the reference column: the QR transaction id for MMQR, the reference number with
     * "(RRN)" appended for MMQR refunds, and the plain reference number otherwise.
     */
    public String checkRRNorTrnxId(PayDetail payDetail) {
        if (payDetail != null) {
            String str = "";
            if (payDetail.getTransactionType() == TransactionsType.MMQR.value) {
                return payDetail.getQrTransId();
            } else {
                if (payDetail.getTransactionType() == TransactionsType.MMQR_REFUND.value){
                     str = "(RRN)";
                     return payDetail.getReferNo()+ str;
                }
                return payDetail.getReferNo();
            }
        }
        return "";
    }

    /**
     * Card transactions show the voucher number; both QR types show the invoice number.
     */
    public String checkTraceOrInvoice(PayDetail payDetail) {
        if (payDetail != null) {
            if (payDetail.getTransactionType() != TransactionsType.MMQR.value && payDetail.getTransactionType() != TransactionsType.MMQR_REFUND.value ) {
                return payDetail.getVoucherNo();
            } else {
                return payDetail.getInvoiceNo();
            }
        }
        return "";
    }

    public String getFormatExpDateDR(String expData) {
        if (expData == null || expData.isEmpty())
            return "**/**";

        String mFormat = "";
        try {
            String month = expData.substring(2, 4);
            mFormat = mFormat + month + "/";
            String year = expData.substring(0, 2);
            mFormat = mFormat + year;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFormat;
    }

    /**
     * Reverses the display form back to year then month: "12/27" gives "2712". Only a string of
     * exactly five characters is accepted, and the character at index 2 is not checked.
     */
    public String getISOFormatExpDate(String expData) {
        if (expData == null || expData.isEmpty())
            return "";
        if (expData.length() != 5)
            return "";

        String year = expData.substring(3, 5);
        String month = expData.substring(0, 2);

        return year + month;
    }

    /**
     * Treats both "00" and "000" as approval and sends every other code to BaseErrorCode for its
     * message.
     */
    private String checkResultCode(String resultCode){
        String message;
        if (resultCode.equals("00") || resultCode.equals("000")) {
            message = "Success";
        } else {
            message = BaseErrorCode.getErrorMessage(resultCode);
        }
        return message;
    }
    /**
     * Builds the result text in this order: an approved answer code wins first, with settlement
     * getting a plain "Success" and other types a message naming the amount and the configured
     * currency. A non-approved WALLET record is decided by its QR status, and anything else by
     * checkResultCode. Any exception, such as a null answer code making equals throw, ends in
     * checkResultCode("").
     */
    public String checkResult(PayDetail payDetail) {
        try {
            if (payDetail.getTradeAnswerCode().equals("00") || payDetail.getTradeAnswerCode().equals("000")) {
                if (payDetail.getTransactionType() == TransactionsType.SETTLEMENT.value){
                    return "Success";
                }
                else {
                    String currency = SystemParamsOperation.getInstance().getCurrencyType().name;
                    if (payDetail.getTransactionType() == TransactionsType.VOID.value) {
                        return "Transaction for Amount \n" + getDecimalAmountFormat(payDetail.getAmount()) + " " + currency + " Voided.";
                    }
                    else if (payDetail.getTransactionType() == TransactionsType.REFUND.value) {
                        return "Transaction for Amount \n" + getDecimalAmountFormat(payDetail.getAmount()) + " " + currency + " Refunded.";
                    }
                    else if (payDetail.getTransactionType() == TransactionsType.PRE_AUTH_SALE.value){
                        return "PreAuth for Amount \n" + getDecimalAmountFormat(payDetail.getAmount()) + " " + currency + " Approved.";
                    }
                    else if (payDetail.getTransactionType() == TransactionsType.PRE_AUTH_VOID.value){
                        return "PreAuth Cancel for Amount \n" + getDecimalAmountFormat(payDetail.getAmount()) + " " + currency + " Approved.";
                    }
                    else if (payDetail.getTransactionType() == TransactionsType.PRE_AUTH_COMPLETE.value){
                        return "PreAuth Complete for Amount \n" + getDecimalAmountFormat(payDetail.getAmount()) + " " + currency + " Approved.";
                    }
                    else if (payDetail.getTransactionType() == TransactionsType.PRE_AUTH_COMPLETE_VOID.value){
                        return "PreAuth Complete Cancel for Amount \n" + getDecimalAmountFormat(payDetail.getAmount()) + " " + currency + " Approved.";
                    }
                    else if (payDetail.getTransactionType() == TransactionsType.CASH_OUT.value){
                        // Cash-out shows the sum of both amounts: 10000 plus an additional 500
                        // shows "105.00".
                        return "Transaction for Amount \n" + getDecimalAmountFormat((payDetail.getAmount()+ payDetail.getAdditionalAmount())) + " " + currency + " Received.";
                    }
                    else {
                        return "Transaction for Amount \n" + getDecimalAmountFormat(payDetail.getAmount()) + " " + currency + " Received.";
                    }
                }
            }
            else if (TextUtils.equals(payDetail.getAccountType(), "WALLET")) {
                if (payDetail.getQrTransStatus() == 1) {
                    // The currency here is the fixed label "MMK", not the configured currency used
                    // above.
                    return "Transaction for Amount \n" + getDecimalAmountFormat(payDetail.getAmount()) + " MMK Received.";
                }
                else if (payDetail.getQrTransStatus() == 3) {
                    return "Declined \n " + "COMMUNICATION ERROR";
                }
                else if (payDetail.getQrTransStatus() == 2) {
                    // Status 2 counts as expired once more than five minutes have passed since the
                    // stored transaction date and time; before that it reads as in progress.
                    boolean isExpire = isCurrentDateTimePassed(payDetail.getTransDate(),payDetail.getTransTime());
                    if(isExpire){
                        return "Declined \n " + "expire";
                    }
                    return "Declined \n " + "payment credit in-progress";
                }
                else {
                    if (payDetail.getTransactionType() == TransactionsType.MMQR_REFUND.value) {
                        // MMQR refunds show the stored result description when there is one,
                        // otherwise a generic failure text.
                        if (payDetail.getTradeResultDes() != null && !payDetail.getTradeResultDes().isEmpty()) {
                            return "Declined \n " + payDetail.getTradeResultDes();
                        }
                        return "Declined \n " + "transaction fail";
                    } else return "Declined \n " + "payment credit failure";
                }
            }
            else {
                return checkResultCode(payDetail.getTradeAnswerCode());
            }
        }   catch (Exception e){
            e.printStackTrace();
            return checkResultCode("");
        }

    }

    /**
     * Approval means an answer code of "00" or "000", or a QR status of 1. TextUtils.equals takes
     * a null code as no match, and any exception, such as a null record, gives false.
     */
    public boolean checkBooleanResult(PayDetail payDetail) {
        try {
            return (TextUtils.equals("00", payDetail.getTradeAnswerCode()) || TextUtils.equals("000", payDetail.getTradeAnswerCode()) || payDetail.getQrTransStatus() == 1);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Formatting then re-parsing with "dd/MM/yy" drops the time, so the result is today's local
     * midnight. checkVoid compares it with other dates parsed the same way to test whether two
     * dates fall on the same day.
     */
    public Date getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        String currentDate = sdf.format(new Date());
        try {
            return sdf.parse(currentDate);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public String getCurrentDateString() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Steps back one day, then truncates to midnight the same way as getCurrentDate.
     */
    public Date getYesterdayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        // Get the current date and time
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        // Format the date and time in "dd/MM/yy" format
        String currentDate = sdf.format(calendar.getTime());
        try {
            return sdf.parse(currentDate);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Goes back the given number of days and truncates to midnight: 0 gives today and 7 gives a
     * week ago. A negative value moves forward instead.
     */
    public Date getLastInputDay(int days) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        // Get the current date and time
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        // Format the date and time in "dd/MM/yy" format
        String currentDate = sdf.format(calendar.getTime());
        try {
            return sdf.parse(currentDate);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * A string that cannot be parsed gives yesterday's midnight instead of throwing, so checkVoid
     * then treats the record as dated yesterday.
     */
    public Date getDateByString(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        try {
            return sdf.parse(dateStr);

        } catch (ParseException e) {
            e.printStackTrace();
            return getYesterdayDate();
        }
    }

    /**
     * Reformats "05/03/24" as "2024-03-05". Text that cannot be parsed becomes a RuntimeException.
     */
    public String convertDateFormatByDateString(String strDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = null;
        try {
            date = inputFormat.parse(strDate);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        if (date!=null)
            return outputFormat.format(date);

        return "yyyy-MM-dd";
    }

    /**
     * Joins date and time and parses them to minute precision. DateFormat.parse(String) may stop
     * before the end of the text, so any seconds after the minutes are ignored rather than
     * rejected.
     */
    public Date getDateByTransDateTime(String date, String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy HH:mm", Locale.getDefault());
        try {
            String combinedDateTimeString = date + " " + time;
            return sdf.parse(combinedDateTimeString);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reports true only when more than five whole minutes have passed since the transaction.
     * toMinutes truncates, so 5 minutes 59 seconds counts as 5 and gives false. A future time or
     * text that cannot be parsed also gives false.
     */
    public boolean isCurrentDateTimePassed(String transDate, String transTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy HH:mm", Locale.getDefault());
        String currentDateTimeString = transDate+" "+transTime;
        boolean isPassed = false;
        try {
            Date createDate = sdf.parse(currentDateTimeString);
            Date currentTime = new Date();
            long differenceInMillis = currentTime.getTime() - createDate.getTime();
            long differenceInMinutes = TimeUnit.MILLISECONDS.toMinutes(differenceInMillis);
            if (differenceInMinutes > 5) {
                isPassed = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isPassed;
    }

    /**
     * Combines yesterday's date with the given "HH:mm": with today 05/03/24 and "23:00", the
     * result is 04/03/24 23:00. Text that cannot be parsed becomes a RuntimeException.
     */
    public Date getYesterdayConfigDateTime(String time) {
        // Get the current date and time
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        // Format the date and time in "dd/MM/yy" format
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy HH:mm", Locale.getDefault());
        SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        String currentDate = sdfDate.format(calendar.getTime());

        try {
            String combinedDateTimeString = currentDate + " " + time;
            return sdf.parse(combinedDateTimeString);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Exactly one day before now, keeping the current time of day rather than truncating to
     * midnight.
     */
    public Date getYesterdayCurrentDateTime() {
        // Get the current date and time
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTime();
    }

    /**
     * Returns today at the given "HH:mm", taking the hour from characters 0 and 1 and the minute
     * from 3 and 4. Formatting and re-parsing at minute precision then clears seconds and
     * milliseconds.
     */
    public Date getDateTime(String time){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONDAY has the same int value as Calendar.MONTH, so this call reads the current
        // month field.
        int month = calendar.get(Calendar.MONDAY);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        int hour = Integer.parseInt(time.substring(0, 2));
        int minutes = Integer.parseInt(time.substring(3, 5));

        // Set the new date and time to this Calendar object
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutes);

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        String currentTime = sdf.format(calendar.getTime());
        try {
            return sdf.parse(currentTime);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * True for any value other than the "-" placeholder. A null argument throws
     * NullPointerException.
     */
    public boolean checkBooleanCardNo(String str) {
        return !str.equals("-");
    }

    /**
     * Returns true when the field is unacceptable: blank, a single space, exactly "0", or not an
     * optionally signed integer. So "42" and "-5" give false, and "4.2" gives true.
     */
    public boolean checkNumberField(String str){
        LogUtil.d(TAG, "checkNumberField :"+ str);
        LogUtil.d(TAG, "checkNumberField regex :"+ str.matches("^-?\\d+$"));
        return str.equals(" ") || str.equals("0") || str.equals("") || !str.matches("^-?\\d+$");
    }

    /**
     * True when the approval code is not exactly six characters. The single-space check is already
     * covered by the length test.
     */
    public boolean checkApprovalField(String str) {
        return str.equals(" ") || str.length() != 6;
    }

    /**
     * Only a refund shows the confirm view; every other type hides it with GONE.
     */
    public int checkVisibilityForConfirm(TransactionsType transactionsType) {
        if (transactionsType == TransactionsType.REFUND) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * Zero-pads the trace number to six digits: "123" gives "000123", and empty or a single space
     * gives "000000". Longer numbers print in full, and non-digit text makes parseInt throw.
     */
    public String formatTrace(String traceNo) {
        int traceInt = (!traceNo.equals("") && !traceNo.equals(" ")) ? Integer.parseInt(traceNo) : 0;
        return String.format(Locale.US, "%06d", traceInt);
    }
    private boolean isOnlyDigit(String amount) {
        return amount.matches("\\d+");
    }
    /**
     * Scales a whole-unit digit string to minor units: "500" gives 50000. Null, empty, or any text
     * with a sign, dot or comma, such as "5.00", gives 0.
     */
    public long convertStringToLong(String amount) {
        if (amount != null && !amount.isEmpty() && isOnlyDigit(amount)) {
            return Long.parseLong(amount+"00");
        } else {
            return 0;
        }
    }

    /**
     * Both limits are exclusive. With min "1000" and max "500000", input "1,000.00" converts to
     * 100000, equals the minimum and gives BELOW. A limit string that convertStringToLong rejects
     * becomes 0, so a bad maximum makes any positive amount EXCEEDED.
     */
    public InvalidAmount checkMinMaxAmount(String inputAmount, String minAmountStr, String maxAmountStr){
        long value1 = convertAmount(inputAmount);
        long minWalletAmount = convertStringToLong(minAmountStr);
        long maxWalletAmount = convertStringToLong(maxAmountStr);
        LogUtil.d(TAG, "Min amount :"+minAmountStr+" - "+minWalletAmount);
        LogUtil.d(TAG, "Max amount :"+maxAmountStr+" - "+maxWalletAmount);
        LogUtil.d(TAG, "Input amount :"+inputAmount+" - "+value1);
        if (minWalletAmount >= value1) {
            return InvalidAmount.BELOW;
        } else if (maxWalletAmount <= value1) {
            return InvalidAmount.EXCEEDED;
        } else {
            return InvalidAmount.OKAY;
        }
    }

    /**
     * Decides whether a transaction is still in the current void window, which ends at the
     * configured end-of-day time ("HH:mm"). For a transaction made today after today's cutoff has
     * passed, only transactions after the cutoff qualify. Before the cutoff, every transaction
     * from today qualify. For older transactions, today's cutoff must not have passed and the
     * creation time must be after yesterday's cutoff. A cutoff of "00:00" uses today's midnight
     * instead.
     */
    public boolean checkVoid(String endOFDayTime, String refDate, String refTime) {
        // Yesterday at the cutoff time; this is the start of the window for records from earlier
        // days.
        Date yesterdayDateTime = POSUtil.getInstance().getYesterdayConfigDateTime(endOFDayTime);
        Date createDateTime = POSUtil.getInstance().getDateByTransDateTime(refDate, refTime);
        // Today at the cutoff time; the window closes when the clock passes this point.
        Date currentDateTime = POSUtil.getInstance().getDateTime(endOFDayTime);
        // The record date and today are both truncated to midnight, so compareTo returning 0 means
        // the same calendar day.
        Date refDateOnly = POSUtil.getInstance().getDateByString(refDate);
        Date currentDateOnly = POSUtil.getInstance().getCurrentDate();
        // Read after the helpers, each of which reads the clock on its own.
        Date currentTime = new Date(System.currentTimeMillis());
        if (refDateOnly.compareTo(currentDateOnly) == 0) {
            if (currentTime.compareTo(currentDateTime) > 0) {
                // After today's cutoff only records created strictly after it qualify: cutoff
                // "23:00", now 23:15, a record at 23:10 gives true and one at 22:00 gives false.
                return (currentDateTime.compareTo(createDateTime) < 0);
            } else return true;
        } else {
            // For an earlier-dated record, with cutoff "23:00" and now 05/03 10:00, a record at
            // 04/03 23:30 is after yesterday's 23:00 and gives true, while 04/03 22:00 gives
            // false. With "00:00", today's cutoff is midnight, so the first test holds only
            // exactly at midnight.
            return currentTime.compareTo(currentDateTime) <= 0
                    && ( endOFDayTime.equals("00:00") ? currentDateTime : yesterdayDateTime).compareTo(createDateTime) < 0;
        }
    }
}
