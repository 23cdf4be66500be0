/*
 * Builds receipt and report layouts for a dot-matrix printer by appending text lines and images to
 * the printer field. Small helpers (column joiners, separator rows, blank lines, zero-padded
 * counts) format single lines. Larger methods compose merchant headers, transaction headers, card
 * details, settlement and summary tables, batch detail reports and footers from a PayDetail and
 * from values read through SystemParamsOperation. Each method only appends, so the order of calls
 * is the order on paper. Printing starts in startPrintNex, whose listener reports the outcome to
 * callbackStatus; innerResultCallback also forwards results to callbackStatus.
 */
package com.evtevik.paylibs.print.printx;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.RemoteException;

import com.dorvovan.oaf.apiv3.device.printer.AlignEnum;
import com.dorvovan.oaf.apiv3.device.printer.DotMatrixFontEnum;
import com.dorvovan.oaf.apiv3.device.printer.FontEntity;
import com.dorvovan.oaf.apiv3.device.printer.GrayLevelEnum;
import com.dorvovan.oaf.apiv3.device.printer.OnPrintListener;
import com.dorvovan.oaf.apiv3.device.printer.Printer;
import com.sunmi.pay.hardware.aidl.AidlConstants;
import com.sunmi.peripheral.printer.InnerResultCallback;
import com.evtevik.paylibs.PayLibsUtils;
import com.evtevik.paylibs.model.MsgField;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.SettleData;
import com.evtevik.paylibs.print.PrintUtils;
import com.evtevik.paylibs.system.BaseErrorCode;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.ByteUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.CardScheme;
import com.evtevik.paylibs.utils.enums.CurrencyType;
import com.evtevik.paylibs.utils.enums.HostType;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;
import com.evtevik.paylibs.utils.print_utils.BitmapUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * The class never assigns printer, bitmap or callbackStatus itself, so they must be set before the
 * methods that read them run.
 */
public abstract class BaseXPrint {
    private static final String TAG = BaseXPrint.class.getSimpleName();
    protected int textSize = 19;
    /**
     * FONT_SIZE_BIG has the same value as FONT_SIZE_NORMAL, 24, so the two give the same size
     * wherever either is used.
     */
    protected final int FONT_SIZE_SMALL = 20;
    protected final int FONT_SIZE_NORMAL = 24;
    protected final int FONT_SIZE_BIG = 24;

    /**
     * printTransHeaderEMV picks the first label only when the account type equals
     * CardScheme.MPU_CTLS's name and the second otherwise; printTransHeader prints the first for
     * SUMMARY receipts.
     */
    protected static final String HOST_NAME_MPU = "MPU/ WAVE";
    protected static final String HOST_NAME_VM = "VISA/ MASTERCARD";
    /**
     * Created in the constructor; its onPrintResult calls callbackStatus without a null check, so
     * callbackStatus must be set before a result arrives through this callback.
     */
    protected InnerResultCallback innerResultCallback;
    /**
     * Receives onSuccess or onFailure from both print callbacks; only the startPrintNex listener
     * guards against it being null.
     */
    protected PrintXStatus callbackStatus;
    protected static final String MPU = "MPU";
    /**
     * printTransDetail prints this fixed AID for every non-magnetic card, whatever AID the card
     * actually used.
     */
    protected static final String MPU_AID = "A0000004820000000001";
    /**
     * Compared with PayDetail.getTransType() in printTransHeader to choose which header lines are
     * printed.
     */
    protected static final String SETTLEMENT = "SETTLEMENT";
    protected static final String SUMMARY = "SUMMARY";
    protected static final String WAVE_PAY = "WAVEPAY";

    /**
     * Every printing method dereferences this field, so it must be non-null before any of them is
     * called.
     */
    protected Printer printer;
    protected String currentTime;
    /**
     * printLogo may replace this with a scaled copy, so later logo prints reuse the narrower image
     * without scaling again.
     */
    protected Bitmap bitmap;
    /**
     * Each FontEntity pairs a Chinese glyph size with an ASCII glyph size; fontBold differs from
     * fontNormal only in its bold ASCII face.
     */
    protected FontEntity fontSmall = new FontEntity(DotMatrixFontEnum.CH_SONG_20X20, DotMatrixFontEnum.ASC_SONG_8X16);
    protected FontEntity fontNormal = new FontEntity(DotMatrixFontEnum.CH_SONG_24X24, DotMatrixFontEnum.ASC_SONG_12X24);
    protected FontEntity fontBold = new FontEntity(DotMatrixFontEnum.CH_SONG_24X24, DotMatrixFontEnum.ASC_SONG_BOLD_16X24);
    protected FontEntity fontBig = new FontEntity(DotMatrixFontEnum.CH_SONG_24X24, DotMatrixFontEnum.ASC_SONG_12X24, false,
            true);

    /**
     * Each call returns a fresh array, so a caller may change it without affecting later calls;
     * boldOff differs only in its last byte.
     */
    public static byte[] boldOn() {
        return new byte[]{0x1B, 0x45, 0x0F};
    }

    public static byte[] boldOff() {
        return new byte[]{0x1B, 0x45, 0};
    }

    /**
     * Only the result callback is built here; the printer, logo and status listener are left for
     * later assignment.
     */
    public BaseXPrint() {

        //Set status listener

        innerResultCallback = new InnerResultCallback() {
            @Override
            public void onRunResult(boolean isSuccess) throws RemoteException {

            }

            @Override
            public void onReturnString(String result) throws RemoteException {
                LogUtil.d(TAG, "print return string:" + result);
                LogUtil.d("lxy", "result:" + result);
            }

            @Override
            public void onRaiseException(int code, String msg) throws RemoteException {
                LogUtil.d(TAG, "print onRaise:" + msg + ":" + code);
                LogUtil.d("lxy", "code:" + code + ",msg:" + msg);
            }

            // Code 0 counts as success and any other code as failure.
            @Override
            public void onPrintResult(int code, String msg) throws RemoteException {
                if (code == 0) {
                    callbackStatus.onSuccess();
                } else {
                    callbackStatus.onFailure();
                }
            }

        };
    }

    /**
     * The height argument is not read. The method loads rubik_medium.ttf from the app assets and
     * applies it with gray level LEVEL_1. Typeface.createFromAsset throws if the asset is missing,
     * and printer must already be set.
     */
    public void setHeight(int height) throws RemoteException {
        PayLibsUtils.getInstance().context.getResources();

        Typeface typeface = Typeface.createFromAsset(PayLibsUtils.getInstance().context.getAssets(), "rubik_medium.ttf");
        printer.setTypeface(typeface);
        printer.setGray(getGrayLevel());
    }



    /**
     * The gray level is fixed, so every call to setHeight applies the same darkness.
     */
    private GrayLevelEnum getGrayLevel() {
        return GrayLevelEnum.LEVEL_1;
    }

    /**
     * A count of zero or less appends nothing; each step adds one newline in fontNormal.
     */
    protected void emptyLine(int no) {
        for (int i = 0; i < no; i++) {
            printer.appendPrnStr("\n",fontNormal, AlignEnum.LEFT );
        }
    }

    /**
     * Wraps text longer than 40 characters at word boundaries; shorter text comes back unchanged.
     * freeSpace counts characters already on the current line, including each word's trailing
     * space. A break is inserted before a word when that word would push the line past 40.
     * Example: words of 30 and 15 letters give freeSpace 31 after the first, and 31 + 15 = 46 >
     * 40, so the second word starts a new line. A word longer than 40 is never split; it gets a
     * line of its own. Runs of spaces give empty words that still add one to freeSpace.
     */
    protected String reformattedExceededString(String data) {
        final int FEED_SIZE = 40;
        if (data.length() > FEED_SIZE) {
            StringBuilder stringBuilder = new StringBuilder();
            int freeSpace = 0;
            String[] words = data.split(" ");
            for (String word : words) {
                if ((freeSpace + word.length()) > FEED_SIZE) {
                    stringBuilder.append("\n");
                    freeSpace = 0;
                }
                stringBuilder.append(word).append(" ");
                freeSpace += word.length() + 1;
            }
            // trim removes only the trailing space after the last word and a leading newline added
            // before an over-long first word; spaces before inner newlines remain.
            data = stringBuilder.toString().trim();
        }
        return data;
    }

    /**
     * Prints the same 30-asterisk row as breakingLine.
     */
    protected void lineBreak() {
        printer.appendPrnStr("******************************", fontNormal, AlignEnum.LEFT);
    }

    /**
     * Thirty dashes in fontNormal, used above totals rows.
     */
    protected void dashBreak() {printer.appendPrnStr("------------------------------", fontNormal, AlignEnum.LEFT);
    }

    protected void breakingLine() {
        printer.appendPrnStr("******************************", fontNormal, AlignEnum.LEFT);
    }

    /**
     * Prints a settlement table from the PayDetail's SettleData, then two blank lines. Counts are
     * zero-padded to three digits, and labels are padded to 13 characters so the count and amount
     * columns line up.
     */
    protected void printTransDetailSettlement(PayDetail payDetail) {
        SettleData settleData = payDetail.getSettleDataObj();
        // The total count includes refunds, and the total amount adds sale, completion and cash
        // advance amounts and subtracts refund amounts.
        int totalCount = settleData.getSaleCount() + settleData.getPreAuthCompCount() + settleData.getRefundCount() + settleData.getCashAdvanceCount();
        long totalAmount = settleData.getSaleAmount() + settleData.getPreAuthCompAmount() + settleData.getCashAdvanceAmount()
                - settleData.getRefundAmount();
        // Example: sales 3 for 30000, completions 1 for 5000, no cash advance and refunds 2 for
        // 4000 give a total count of 6 and a total amount of 31000.
        print3ColumnsString("TRX TYPE     ", "CNT", "AMOUNT");
        print3ColumnsString("SALE         ", countStringFormat(settleData.getSaleCount()),
                PrintUtils.getInstance().getSeparatorNumberFormat(settleData.getSaleAmount()));
        print3ColumnsString("PREAUTH COMP ", countStringFormat(settleData.getPreAuthCompCount()),
                PrintUtils.getInstance().getSeparatorNumberFormat(settleData.getPreAuthCompAmount()));
        // The cash advance row appears only when its count is nonzero, while sale, completion and
        // refund rows always print, even with zero counts.
        if (settleData.getCashAdvanceCount() != 0) {
            print3ColumnsString("CASH ADVANCE ", countStringFormat(settleData.getCashAdvanceCount()),
                    PrintUtils.getInstance().getSeparatorNumberFormat(settleData.getCashAdvanceAmount()));
        }
        print3ColumnsString("REFUND       ", countStringFormat(settleData.getRefundCount()),
                "- " + PrintUtils.getInstance().getSeparatorNumberFormat(settleData.getRefundAmount()));
        print3ColumnsString("TOTAL(MMK)   ", countStringFormat(totalCount), PrintUtils.getInstance().getSeparatorNumberFormat(totalAmount));
        emptyLine(2);
    }

    /**
     * Maps ISO 4217 numeric currency codes to short labels, and any unlisted code falls back to
     * MMK. A null code throws NullPointerException from the string switch instead of reaching
     * default.
     */
    private String currencyCodeToText(String currencyCode) {
        return switch (currencyCode) {
            case "840" ->
                    //American Dollar
                    "USD";
            case "643" ->
                    //Russian Ruble
                    "RUB";
            case "156" ->
                    //Yuan
                    "RMB";
            case "764" ->
                    //Baht
                    "THB";
            default ->
                    //Myanmar Kyat
                    "MMK";
        };
    }

    /**
     * Summary receipts always carry the merchant-copy banner, followed by the app version and the
     * configured receipt footer.
     */
    protected void printTransFooterSummary() {
        String footer = SystemParamsOperation.getInstance().getReceiptFooter();
        String version = SystemParamsOperation.getInstance().getFinalVersion();
        printer.appendPrnStr("***** MERCHANT COPY *****", fontNormal, AlignEnum.CENTER);

        printer.appendPrnStr(version, fontNormal, AlignEnum.CENTER);
        printer.appendPrnStr(footer, fontNormal, AlignEnum.CENTER);
    }

    /**
     * Prints a card transaction body. A trade answer code of "00" or "000" counts as approved;
     * other codes get a failure block instead of a total. Magnetic-stripe cards skip the
     * cardholder name and the AID.
     */
    protected void printTransDetail(PayDetail payDetail) {
        String accountType = payDetail.getAccountType() != null ? payDetail.getAccountType() : "";
        // The cardholder name is split by PrintUtils into a first line and an overflow line; the
        // overflow line prints on its own only when it is non-empty.
        String newHolderName = PrintUtils.getInstance()
                .processNameSpaceSecondLine(PrintUtils.getInstance().getCardHolderName(payDetail.getCardHolderName()));
        String firstLine = PrintUtils.getInstance()
                .processNameSpaceFirstLine(PrintUtils.getInstance().getCardHolderName(payDetail.getCardHolderName()), newHolderName);

        print2ColumnsStringNoSpace("CARD NUM  :", PrintUtils.getInstance().maskCardNumberPciDss(payDetail.getCardNo()));

        if (payDetail.getCardType() != AidlConstants.CardType.MAGNETIC.getValue()) {
            print2ColumnsStringNoSpace("CARD HOLDER NAME:", firstLine);
            if (!newHolderName.equals(""))
                print2ColumnsString(newHolderName, "");
        }
        print2ColumnsStringNoSpace("ENTRY MODE:" + PrintUtils.getInstance().getEntryType(payDetail.getCardType()),
                "EXPIRY DATE:" + PrintUtils.getInstance().getFormatExpDate(payDetail.getEXPDate()));

        // The approval code is printed only for approved transactions; otherwise the card type
        // line carries no second column.
        if ("00".equals(payDetail.getTradeAnswerCode()) || "000".equals(payDetail.getTradeAnswerCode())) {
            print2ColumnsStringNoSpace("CARD TYPE:" + payDetail.getAccountType(),
                    "APPRCODE:" + payDetail.getApprovalCode());
        } else {
            print2ColumnsStringNoSpace("CARD TYPE:" + payDetail.getAccountType(), "");
        }
        if (payDetail.getCardType() != AidlConstants.CardType.MAGNETIC.getValue()) {
            print2ColumnsStringNoSpace("AID", ":" + MPU_AID);
        }
        // On approved transactions the same reference number is printed twice, as TXN ID and as
        // REF NUM.
        if ("00".equals(payDetail.getTradeAnswerCode()) || "000".equals(payDetail.getTradeAnswerCode())) {
            print2ColumnsStringNoSpace("TXN ID", ":" + payDetail.getReferNo());
        }
        print2ColumnsStringNoSpace("REF NUM", ":" + payDetail.getReferNo());
        print2ColumnsStringNoSpace("TRACE No", ":" + payDetail.getVoucherNo());

        // For approved type-9 transactions the base amount and the fee are listed separately
        // before the total.
        if (("00".equals(payDetail.getTradeAnswerCode())
                || "000".equals(payDetail.getTradeAnswerCode())) && payDetail.getTransactionType() == 9) {
            print2ColumnsStringNoSpace("TXN AMOUNT", ":" + PrintUtils.getInstance().getSeparatorNumberFormat(payDetail.getAmount()));
            print2ColumnsStringNoSpace("TXN FEES", ":" + PrintUtils.getInstance().getSeparatorNumberFormat(payDetail.getAdditionalAmount()));
        }

        emptyLine(2);
        // Declined transactions get the answer code mapped through BaseErrorCode between separator
        // rows, with no amount.
        if (!"00".equals(payDetail.getTradeAnswerCode()) && !"000".equals(payDetail.getTradeAnswerCode())) {
            lineBreak();
            emptyLine(2);
            printer.appendPrnStr("TRANSACTION FAIL", fontNormal, AlignEnum.CENTER);
            printer.appendPrnStr(BaseErrorCode.getCode(payDetail.getTradeAnswerCode()), fontNormal, AlignEnum.CENTER);
            emptyLine(2);
            lineBreak();
        } else {
            String currencyCode = payDetail.getCurrencyCode();
            String currencyText = currencyCodeToText(currencyCode);
            // Type 11 prints a balance figure in MMK regardless of the currency code; types 2, 4,
            // 6 and 8 print the total with a leading minus.
            if (payDetail.getTransactionType() == 11) {
                printer.appendPrnStr("MMK " + PrintUtils.getInstance().getBalanceInquiryNumberFormat(payDetail.getAmount()), fontNormal, AlignEnum.LEFT);

            } else if (payDetail.getTransactionType() == 2
                    || payDetail.getTransactionType() == 4
                    || payDetail.getTransactionType() == 6
                    || payDetail.getTransactionType() == 8) {
                print2ColumnsStringNoSpace("TOTAL " + currencyText, "- " + PrintUtils.getInstance().getSeparatorNumberFormat(payDetail.getAmount()));
            } else if (payDetail.getTransactionType() == 9) {
                // Example: amount 10000 with an additional amount of 500 prints a total of 10500.
                long totalAmount = payDetail.getAmount() + payDetail.getAdditionalAmount();
                print2ColumnsStringNoSpace("TOTAL " + currencyText, PrintUtils.getInstance().getSeparatorNumberFormat(totalAmount));
            } else {
                print2ColumnsStringNoSpace("TOTAL " + currencyText, PrintUtils.getInstance().getSeparatorNumberFormat(payDetail.getAmount()));
            }
        }
        // Approved receipts get two more blank lines before whatever the caller appends next.
        if ("00".equals(payDetail.getTradeAnswerCode()) || "000".equals(payDetail.getTradeAnswerCode()))
            emptyLine(2);
    }

    /**
     * Prints parsed message fields as key/value lines, MTI first. Observable.just with no
     * scheduler runs map and subscribe on the calling thread, so the lines are appended before
     * this method returns.
     */
    protected void printParsedField(Map<String, MsgField> msgField) {
        Observable<Map<String, MsgField>> observable = Observable.just(msgField);
        Observable<Map<String, MsgField>> mapObservable = observable.map(new Function<Map<String, MsgField>, Map<String, MsgField>>() {
            @Override
            public Map<String, MsgField> apply(@NonNull Map<String, MsgField> stringMsgFieldMap) throws Throwable {
                // Keys sort as strings, so "10" comes before "2". The LinkedHashMap keeps that
                // order for forEach. The merge function never runs because the keys come from one
                // map and are unique.
                return stringMsgFieldMap.entrySet().stream()
                        .sorted(Map.Entry.comparingByKey())
                        .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (e1, e2) -> e1, LinkedHashMap::new));
            }
        });
        mapObservable.subscribe(new Consumer<Map<String, MsgField>>() {
            @Override
            public void accept(@NonNull Map<String, MsgField> map) throws Throwable {
                //Subscribe
                print2ColumnsString("MTI: ", map.get("type").getDataStr());
                map.forEach((key, value) -> {
                    // type is skipped because it is already printed as MTI, and header is never
                    // printed.
                    if (!key.equals("type") && !key.equals("header")) {
                        print2ColumnsString(key + ": ", value.getDataStr());
                    }
                });
            }
        }, i -> {
            i.printStackTrace();
        });
    }

    /**
     * Prints the EMV receipt header: date and time, host label, TID, MID, then batch and trace
     * numbers. The transaction type follows, centered in bold with underscores turned into spaces,
     * with two blank lines before and after.
     */
    protected void printTransHeaderEMV(PayDetail payDetail) {
        String invoiceNo = SystemParamsOperation.getInstance().getCurrentInvoiceNum();

        String stanNo = payDetail.getVoucherNo();
        String transType = payDetail.getTransType();
        String batchNo = payDetail.getBatchNo();
        printer.appendPrnStr("DATE   :" + payDetail.getTransDate() + " TIME: " + payDetail.getTransTime(), fontNormal, AlignEnum.LEFT);

        String host = Objects.equals(payDetail.getAccountType(), CardScheme.MPU_CTLS.name) ? HOST_NAME_MPU : HOST_NAME_VM;
        printer.appendPrnStr("HOST:" + host, fontNormal, AlignEnum.LEFT);

        printer.appendPrnStr("TID    :" + payDetail.getTerminalNo(), fontNormal, AlignEnum.LEFT);
        printer.appendPrnStr("MID    :" + payDetail.getMerchantNo(), fontNormal, AlignEnum.LEFT);
        // A SUMMARY_REPORT transaction type omits the trace number from the batch line.
        if (payDetail.getTransType().equals("SUMMARY_REPORT")) {
            printer.appendPrnStr("BATCH NO :" + batchNo, fontNormal, AlignEnum.LEFT);
        } else {
            printer.appendPrnStr("BATCH NO :" + batchNo + " TRACE NO:" + stanNo, fontNormal, AlignEnum.LEFT);
        }


        printer.appendPrnStr("\n",fontNormal, AlignEnum.LEFT);
        printer.appendPrnStr("\n",fontNormal, AlignEnum.LEFT);

        printer.appendPrnStr(transType.replace("_", " "), fontBold, AlignEnum.CENTER);

        printer.appendPrnStr("\n",fontNormal, AlignEnum.LEFT);
        printer.appendPrnStr("\n",fontNormal, AlignEnum.LEFT);
    }

    /**
     * Prints EMV card details: masked PAN, expiry with a slash, entry mode, then approval or
     * decline data and the amount block.
     */
    protected void printTransDetailEMV(PayDetail payDetail) {
        String accountType = payDetail.getAccountType() != null ? payDetail.getAccountType() : "";
        printer.appendPrnStr(PrintUtils.getInstance().maskCardNumberPciDss(payDetail.getCardNo()), fontNormal, AlignEnum.LEFT);
        printer.appendPrnStr(PrintUtils.getInstance().getFormatExpDateWithSlash(payDetail.getEXPDate()), fontNormal, AlignEnum.LEFT);
        printer.appendPrnStr(PrintUtils.getInstance().getEntryType(payDetail.getCardType()) + " ENTRY", fontNormal, AlignEnum.LEFT);
        if ("000".equals(payDetail.getTradeAnswerCode()) || "00".equals(payDetail.getTradeAnswerCode())
                ) {
            printer.appendPrnStr("APPR CODE:" + payDetail.getApprovalCode(), fontNormal, AlignEnum.LEFT);

            // Card type -1 or a refund prints only the RRN; other approved transactions also print
            // TVR, TSI and the cryptogram.
            if (payDetail.getCardType() == -1 ||
                    payDetail.getTransactionType() == TransactionsType.REFUND.value) {
                printer.appendPrnStr("RRN:" + payDetail.getReferNo(), fontNormal, AlignEnum.LEFT);
            } else {
                printer.appendPrnStr("RRN:" + payDetail.getReferNo() + "  TVR:" + payDetail.getTVR(), fontNormal, AlignEnum.LEFT);
                printer.appendPrnStr("TSI   :" + payDetail.getTSI(), fontNormal, AlignEnum.LEFT);
                printer.appendPrnStr("TC    :" + payDetail.getArqC(), fontNormal, AlignEnum.LEFT);
            }
        } else {
            // Declined transactions print a blank line and the TVR instead of approval data.
            printer.appendPrnStr("\n",fontNormal, AlignEnum.LEFT);
            printer.appendPrnStr("TVR   :" + payDetail.getTVR(), fontNormal, AlignEnum.LEFT);

        }
        // AID and app name are skipped only when both conditions hold, card type -1 and a refund,
        // unlike the either-condition check above.
        if (payDetail.getCardType() == -1 &&
                payDetail.getTransactionType() == TransactionsType.REFUND.value) {
        } else {
            printer.appendPrnStr("AID   :" + payDetail.getAID(), fontNormal, AlignEnum.LEFT);
            printer.appendPrnStr("APP NAME :" + payDetail.getAppLabel(), fontNormal, AlignEnum.LEFT);
        }
        printer.appendPrnStr("\n",fontNormal, AlignEnum.LEFT);

        // Declined transactions show the mapped error text in bold between separators and three
        // blank lines each side.
        if (!"00".equals(payDetail.getTradeAnswerCode()) && !"000".equals(payDetail.getTradeAnswerCode())) {
            lineBreak();
            emptyLine(3);
            printer.appendPrnStr(BaseErrorCode.getCode(payDetail.getTradeAnswerCode()), fontBold, AlignEnum.CENTER);
            emptyLine(3);
            lineBreak();
        } else {
            String currencyCode = payDetail.getCurrencyCode();
            String currencyText = currencyCodeToText(currencyCode);
            if (payDetail.getTransactionType() == 11) {
                printer.appendPrnStr("MMK " + PrintUtils.getInstance().getBalanceInquiryNumberFormat(payDetail.getAmount()), fontBold, AlignEnum.LEFT);

            } else if (payDetail.getTransactionType() == TransactionsType.REFUND.value) {
                printer.appendPrnStr("TOTAL " + currencyText + "    " + PrintUtils.getInstance().getSeparatorNumberFormat(payDetail.getAmount()),
                        fontBold, AlignEnum.LEFT);
            } else {
                printer.appendPrnStr("TOTAL " + currencyText + "    " + PrintUtils.getInstance().getSeparatorNumberFormat(payDetail.getAmount()),
                        fontBold, AlignEnum.LEFT);
            }
        }

        emptyLine(2);
    }

    /**
     * Prints one summary row only when count is positive, so a zero TOTAL count prints no totals
     * row at all. The row joins the label, the three-digit count and CurrencyType.MMK's string
     * form with no space between them, then the amount. Example: SALES with count 5 prints
     * "SALES005MMK " followed by the formatted amount.
     */
    private void printColumnString(String transType, int count, long amount, boolean isNegative) {
        if (count > 0) {
            String amountFormat = PrintUtils.getInstance().getSeparatorNumberFormat(amount);
            String amountStr = isNegative ? "-" + amountFormat : amountFormat;
            printer.appendPrnStr(transType + countStringFormat(count) + CurrencyType.MMK + " " + amountStr, fontNormal, AlignEnum.LEFT);
        }
    }

    /**
     * Prints a summary table from SettleData under the card name, then prints the identical table
     * again under GRAND TOTAL. The totals count voids and refunds; their amounts are subtracted.
     * Pre-auth and pre-auth void rows are printed but left out of both totals. Example: sales 2
     * for 20000, void sales 1 for 5000 and refunds 1 for 3000 give count 4 and amount 12000.
     */
    protected void printTransDetailSummary(PayDetail payDetail) {
        SettleData settleData = payDetail.getSettleDataObj();
        int totalCount = settleData.getSaleCount()
                + settleData.getWavePayCount()
                + settleData.getVoidSaleCount()
                + settleData.getCashAdvanceCount()
                + settleData.getRefundCount()
                + settleData.getPreAuthCompCount()
                + settleData.getPreAuthCompVoidCount()
                + settleData.getWaveRefundCount()
        ;
        long totalAmount = settleData.getCashAdvanceAmount()
                + settleData.getSaleAmount()
                + settleData.getWavePayAmount()
                + settleData.getPreAuthCompAmount()
                - (settleData.getVoidSaleAmount()
                + settleData.getRefundAmount()
                + settleData.getPreAuthCompVoidAmount()
                + settleData.getWaveRefundAmount());

        // When sale, void sale, QR pay and cash advance counts are all zero, the table is skipped
        // even if refunds or completions exist.
        if (settleData.getSaleCount() == 0 && settleData.getVoidSaleCount() == 0
                && settleData.getWavePayCount() == 0 && settleData.getCashAdvanceCount() == 0) {
            printErrorBlock("NO TRANSACTION FOUND");
            printer.appendPrnStr("\n",fontNormal, AlignEnum.LEFT);
            return;
        }
        // getAccountType() must be non-null here; WALLET prints a fixed QR payment name instead of
        // the card name.
        if (payDetail.getAccountType().equals("WALLET")) {
            printer.appendPrnStr("PAYMENT NAME: QR", fontNormal, AlignEnum.LEFT);
        } else {
            printer.appendPrnStr("CARD NAME:" + payDetail.getAccountType(), fontNormal, AlignEnum.LEFT);
        }
        printer.appendPrnStr("                           COUNT           TOTAL", fontNormal, AlignEnum.LEFT);

        emptyLine(1);

        //Transaction
        printColumnString("SALES", settleData.getSaleCount(), settleData.getSaleAmount(), false);
        printColumnString("VOID SALES", settleData.getVoidSaleCount(), settleData.getVoidSaleAmount(), true);
        printColumnString("CASH OUT", settleData.getCashAdvanceCount(), settleData.getCashAdvanceAmount(), false);

        printColumnString("PRE AUTH", settleData.getPreAuthCount(), settleData.getPreAuthAmount(), false);
        printColumnString("VOID PREAUTH", settleData.getPreAuthVoidCount(), settleData.getPreAuthVoidAmount(), true);

        printColumnString("REFUND", settleData.getRefundCount(), settleData.getRefundAmount(), true);

        printColumnString("PREAUTH COMP", settleData.getPreAuthCompCount(), settleData.getPreAuthCompAmount(), false);
        printColumnString("VOID PREAUTH COMPLETE", settleData.getPreAuthCompVoidCount(), settleData.getPreAuthCompVoidAmount(), true);

        printColumnString("QR PAY", settleData.getWavePayCount(), settleData.getWavePayAmount(), false);
        printColumnString("QR REFUND", settleData.getWaveRefundCount(), settleData.getWaveRefundAmount(), true);

        dashBreak();
        //Total

        printColumnString("TOTAL", totalCount, totalAmount, false);

        printer.appendPrnStr("\n",fontNormal, AlignEnum.LEFT);
        printer.appendPrnStr("GRAND TOTAL", fontNormal, AlignEnum.LEFT);
        printer.appendPrnStr("                           COUNT           TOTAL", fontNormal, AlignEnum.LEFT);
        emptyLine(1);

        //Transaction
        printColumnString("SALES", settleData.getSaleCount(), settleData.getSaleAmount(), false);
        printColumnString("VOID SALES", settleData.getVoidSaleCount(), settleData.getVoidSaleAmount(), true);
        printColumnString("CASH OUT", settleData.getCashAdvanceCount(), settleData.getCashAdvanceAmount(), false);

        printColumnString("PRE AUTH", settleData.getPreAuthCount(), settleData.getPreAuthAmount(), false);
        printColumnString("VOID PREAUTH", settleData.getPreAuthVoidCount(), settleData.getPreAuthVoidAmount(), true);

        printColumnString("REFUND", settleData.getRefundCount(), settleData.getRefundAmount(), true);

        printColumnString("PREAUTH COMP", settleData.getPreAuthCompCount(), settleData.getPreAuthCompAmount(), false);
        printColumnString("VOID PREAUTH COMPLETE", settleData.getPreAuthCompVoidCount(), settleData.getPreAuthCompVoidAmount(), true);

        printColumnString("QR PAY", settleData.getWavePayCount(), settleData.getWavePayAmount(), false);
        printColumnString("QR REFUND", settleData.getWaveRefundCount(), settleData.getWaveRefundAmount(), true);

        dashBreak();

        //Total

        printColumnString("TOTAL", totalCount, totalAmount, false);

        printer.appendPrnStr("\n",fontNormal, AlignEnum.LEFT);
        printer.appendPrnStr("\n",fontNormal, AlignEnum.LEFT);
    }

    /**
     * Columns are joined with fixed spaces and no padding, so they line up only when the first
     * strings have equal lengths.
     */
    protected void print2ColumnsString(String str1, String str2) {
        printer.appendPrnStr(str1 + "     " + str2, fontNormal, AlignEnum.LEFT);
    }

    protected void print2ColumnsStringNoSpace(String str1, String str2) {
        printer.appendPrnStr(str1 + " " + str2, fontNormal, AlignEnum.LEFT);
    }

    protected void print2ColumnsStringBold(String str1, String str2) {
        printer.appendPrnStr(str1 + "     " + str2, fontBold, AlignEnum.LEFT);
    }

    protected void print2ColumnsStringBoldCenter(String str1, String str2) {
        printer.appendPrnStr(str1 + "     " + str2, fontBold, AlignEnum.CENTER);
    }

    /**
     * Callers pad the first column to 13 characters so the count and amount columns line up.
     */
    protected void print3ColumnsString(String str1, String str2, String str3) {
        printer.appendPrnStr(str1 + " " + str2 + "    " + str3, fontNormal, AlignEnum.LEFT);
    }

    /**
     * Prints a batch detail report: column headings for the host, one four-line block per
     * transaction, then a count and net amount. Hosts other than MPU, VISA_MASTER and QR get no
     * headings, rows or totals, only the separator and blank lines.
     */
    protected void printTransDetailReport(List<PayDetail> orderList, HostType host) {
        if (host == HostType.MPU || host == HostType.VISA_MASTER) {
            print2ColumnsString("CARD NAME", "CARD NUMBER");
            print2ColumnsString("EXP DATE", "TRACE NO");
            print2ColumnsString("TRANSACTION", "AMOUNT");
            print2ColumnsString("REF NUM", "");
        } else if (host == HostType.QR) {
            print2ColumnsString("PAYMENT NAME", "");
            print2ColumnsString("EXP DATE", "");
            print2ColumnsString("TRANSACTION", "TRACE NO");
            print2ColumnsString("WAVE TRXN ID", "AMOUNT");
        }
        breakingLine();
        long totalAmount = 0;
        for (PayDetail pm : orderList) {
            // Voids, refunds and MMQR refunds are subtracted from the total and shown with a
            // leading minus.
            boolean isCredit = pm.getTransactionType() == TransactionsType.VOID.value
                    || pm.getTransactionType() == TransactionsType.REFUND.value
                    || pm.getTransactionType() == TransactionsType.MMQR_REFUND.value
                    ;

            if (host == HostType.MPU || host == HostType.VISA_MASTER) {
                print2ColumnsString(pm.getAccountType(), PrintUtils.getInstance().maskCardNumberPciDss(pm.getCardNo()));
                print2ColumnsString("**/**", pm.getVoucherNo());
                print2ColumnsString(pm.getTransType().replace("_", " "), (isCredit ? "-" : "") + PrintUtils.getInstance().getSeparatorNumberFormat(pm.getAmount()));
                print2ColumnsString(pm.getReferNo(), "");
            } else if (host == HostType.QR) {
                if (pm.getTransactionType() == TransactionsType.MMQR_REFUND.value) {
                    print2ColumnsString("QR PAYMENT", "");
                } else {
                    // For QR sales the customer mobile name must be non-null; it is printed in
                    // upper case.
                    print2ColumnsString(pm.getCustomerMobile().toUpperCase(), ""); //print caps for customer mobile name
                }

                print2ColumnsString("**/**", "");
                print2ColumnsString(pm.getTransType().replace("_", " "), pm.getVoucherNo());

                if (pm.getTransactionType() == TransactionsType.MMQR_REFUND.value) {
                    print2ColumnsString(pm.getReferNo() + "(RRN)", (isCredit ? "-" : "") + PrintUtils.getInstance().getSeparatorNumberFormat(pm.getAmount())); //mmqr refund
                } else {
                    print2ColumnsString(pm.getQrTransId(), (isCredit ? "-" : "") + PrintUtils.getInstance().getSeparatorNumberFormat(pm.getAmount()));
                }
            }

            emptyLine(1);
            if (isCredit)
                totalAmount -= pm.getAmount();
            else
                totalAmount += pm.getAmount();
        }

        // The count is the list size, credits included. Example: sales of 10000 and 5000 plus a
        // refund of 3000 print count 003 and amount 12000.
        if (host == HostType.MPU || host == HostType.VISA_MASTER) {
            print2ColumnsString("MPU", "");
            print2ColumnsString("CARD TYPE", "");
            print3ColumnsString("", "COUNT", "AMT");
            emptyLine(1);
            print3ColumnsString("MPU", countStringFormat(orderList.size()),
                    "MMK " + PrintUtils.getInstance().getSeparatorNumberFormat(totalAmount));
        } else if (host == HostType.QR) {
            print2ColumnsString("PAYMENT", "");
            print3ColumnsString("TYPE", "COUNT", "AMT");
            emptyLine(1);
            print3ColumnsString("QR PAY", countStringFormat(orderList.size()),
                    "MMK " + PrintUtils.getInstance().getSeparatorNumberFormat(totalAmount));
        }
        emptyLine(2);
    }

    private void printErrorBlock(String errorMsg) {
        lineBreak();
        emptyLine(3);

        emptyLine(2);
        lineBreak();
    }

    /**
     * Zero-pads to at least three digits, so 7 gives 007 and 1000 stays 1000.
     */
    private String countStringFormat(int due) {
        return String.format(Locale.getDefault(), "%03d", due);
    }

    /**
     * Prints the receipt footer: the signature image if present, the cardholder verification line,
     * the agreement text (shorter wording for QR), the copy banner, the app version and the
     * receipt footer. A null CVM throws NullPointerException from the enum switch.
     */
    protected void printTransFooter(boolean isQR, PayDetail payDetail, boolean isMerchantCopy) {
        String footer = SystemParamsOperation.getInstance().getReceiptFooter();
        String version = SystemParamsOperation.getInstance().getFinalVersion();
        String signatureStatus;
        switch (payDetail.getTransCVM()) {
            case OFFLINE_PIN -> signatureStatus = "OFFLINE PIN VERIFIED";
            case ONLINE_PIN -> signatureStatus = "ONLINE PIN VERIFIED";
            case SIGNATURE -> signatureStatus = "SIGN : --------------";
            default -> signatureStatus = "NO SIGNATURE REQUIRED";
        }

        addSignatureBitmap(payDetail);
        printer.appendPrnStr(signatureStatus, fontBold, AlignEnum.CENTER);
        emptyLine(1);
        printer.appendPrnStr("I AGREE TO PAY THE ABOVE TOTAL AMOUNT", fontSmall, AlignEnum.CENTER);

        if(isQR)
            printer.appendPrnStr("ACCORDING TO THE ISSUER AGREEMENT", fontSmall, AlignEnum.CENTER);
        else
            printer.appendPrnStr("ACCORDING TO THE CARD ISSUER AGREEMENT", fontSmall, AlignEnum.CENTER);

        if (isMerchantCopy) {
            printer.appendPrnStr("***** MERCHANT COPY *****", fontSmall, AlignEnum.CENTER);
        } else {
            printer.appendPrnStr("***** CUSTOMER COPY *****", fontSmall, AlignEnum.CENTER);
        }
        printer.appendPrnStr(version, fontSmall, AlignEnum.CENTER);
        printer.appendPrnStr(footer, fontSmall, AlignEnum.CENTER);
    }

    /**
     * Only a non-null hex string is turned into an image; the image is centered above the
     * verification line.
     */
    private void addSignatureBitmap(PayDetail payDetail) {
        if (payDetail.getESignHexData() != null) {
            Bitmap signBitmap =
                    BitmapUtils.hexStringToBitmap(payDetail.getESignHexData());
            printer.appendImage(signBitmap, AlignEnum.CENTER);
        }
    }

    /**
     * Splits a hex string into two-character groups, each followed by a space, so "0200AB" becomes
     * "02 00 AB ". An odd-length string throws StringIndexOutOfBoundsException when reading the
     * missing last character.
     */
    protected String beautifyIsoPacket(String isoMsg) {
        StringBuilder builder = new StringBuilder(isoMsg);
        StringBuilder finalStringBuilder = new StringBuilder();
        for (int i = 0; i < isoMsg.length(); i += 2) {
            finalStringBuilder.append(builder.charAt(i)).append(builder.charAt(i + 1)).append(" ");
        }
        return finalStringBuilder.toString();
    }

    /**
     * bitmap must be non-null. Images wider than 384 dots are scaled to that width with the aspect
     * ratio kept, so 768 by 200 becomes 384 by 100.
     */
    protected void printLogo() {
        printer.appendPrnStr("\n", 24, AlignEnum.CENTER, false);
        if (bitmap.getWidth() > 384) {
            int newHeight = (int) (1.0 * bitmap.getHeight() * 384 / bitmap.getWidth());
            bitmap = BitmapUtils.scale(bitmap, 384, newHeight);
        }
        printer.appendImage(bitmap, AlignEnum.CENTER);
    }

    /**
     * Prints the merchant header with fallbacks: a blank or whitespace-only header uses the
     * merchant name. Empty or null address and phone values print placeholder labels.
     * Whitespace-only address and phone values are printed as they are.
     */
    protected void printMerchantHeader() {
        String merchant_name = SystemParamsOperation.getInstance().getMerchantName();
        String header = SystemParamsOperation.getInstance().getReceiptHeader();
        String address = SystemParamsOperation.getInstance().getMerchantAddress();
        String address2 = SystemParamsOperation.getInstance().getMerchantAddress2();
        String phoneNo = SystemParamsOperation.getInstance().getMerchantPhoneNo();
        if (header == null || Objects.equals(header, "")
                || header.trim().isEmpty()) header = merchant_name;
        if (Objects.equals(address, "") || address == null)
            address = "MERCHANT ADDRESS1";
        if (Objects.equals(address2, "") || address2 == null)
            address2 = "MERCHANT ADDRESS2";
        if (Objects.equals(phoneNo, "") || phoneNo == null)
            phoneNo = "MERCHANT PHONENO";
        printer.appendPrnStr(header, fontBold, AlignEnum.CENTER);
        printer.appendPrnStr(address, fontNormal, AlignEnum.CENTER);
        printer.appendPrnStr(address2, fontNormal, AlignEnum.CENTER);
        printer.appendPrnStr(phoneNo, fontNormal, AlignEnum.CENTER);
        emptyLine(2);
    }

    /**
     * Prints the current DUKPT key serial number for the configured TMK index. The index must
     * parse as an integer or NumberFormatException is thrown. The 10-byte KSN prints as 20 hex
     * characters. A RemoteException is rethrown unchecked.
     */
    protected void printKeyInfo() {
        String tmkIndex = SystemParamsOperation.getInstance().getTMKIndex();
        byte[] ksn = new byte[10];
        try {
            PayLibsUtils.getInstance().securityOptV2.dukptCurrentKSN(Integer.parseInt(tmkIndex), ksn);
            String ksnStr = ByteUtil.bytes2HexStr(ksn);
            printer.appendPrnStr("<<< DUKPT Key Information >>>", fontBold, AlignEnum.CENTER);
            lineBreak();
            printer.appendPrnStr("Key Index ("+tmkIndex+")", fontNormal, AlignEnum.LEFT);
            printer.appendPrnStr("KSN :"+ksnStr, fontNormal, AlignEnum.LEFT);
            lineBreak();
            emptyLine(4);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A nonzero printer status is reported as a failure before printing starts. A finished print
     * is reported to callbackStatus, when the print has one, by this listener.
     */
    protected void startPrintNex() {
        // callbackStatus must be non-null here. Printing still starts after this failure report,
        // so the listener can report a second outcome.
        if (printer.getStatus() != 0) {
            callbackStatus.onFailure();
        }
        printer.startPrint(true, new OnPrintListener() {
            @Override
            public void onPrintResult(final int retCode) {
                LogUtil.d(TAG, "Start printing :" + retCode);
                if (retCode == 0 && callbackStatus != null) {
                    callbackStatus.onSuccess();
                } else if (callbackStatus != null) {
                    callbackStatus.onFailure();
                }
            }
        });
    }

    /**
     * Prints the transaction header. The invoice number comes from the PayDetail unless that is
     * empty; then the terminal's current invoice counter is used. getInvoiceNo() must be non-null.
     */
    protected void printTransHeader(PayDetail payDetail) {
        String invoiceNo = "";
        if (payDetail.getInvoiceNo().isEmpty()) {
            invoiceNo = SystemParamsOperation.getInstance().getCurrentInvoiceNum();
        } else {
            invoiceNo = payDetail.getInvoiceNo();
        }
        String transType = payDetail.getTransType();
        String stanNo = payDetail.getVoucherNo();
        String batchNo = payDetail.getBatchNo();

        printer.appendPrnStr("DATE    :" + payDetail.getTransDate() + " TIME:" + payDetail.getTransTime(), fontNormal, AlignEnum.LEFT);
        // Which second line prints: MMQR with QR status 1 shows trace and invoice. Other MMQR,
        // MMQR refund, SETTLEMENT and SUMMARY show nothing, except SUMMARY, which shows the MPU
        // host label. Every other case shows batch and invoice.
        if (payDetail.getTransactionType() == TransactionsType.MMQR.value && payDetail.getQrTransStatus() == 1) {
            printer.appendPrnStr("TRACE NO:" + stanNo + " INV NO: " + invoiceNo, fontNormal, AlignEnum.LEFT);
        } else if (payDetail.getTransType().equals(SETTLEMENT) || payDetail.getTransType().equals(SUMMARY)
                || payDetail.getTransactionType() == TransactionsType.MMQR_REFUND.value
                || payDetail.getTransactionType() == TransactionsType.MMQR.value
        ) {
            if (payDetail.getTransType().equals(SUMMARY)) {
                printer.appendPrnStr("HOST   :" + HOST_NAME_MPU, fontNormal, AlignEnum.LEFT);
            }
        } else {
            printer.appendPrnStr("BTH NO  :" + batchNo + " INV NO: " + invoiceNo, fontNormal, AlignEnum.LEFT);
        }
        printer.appendPrnStr("MID     :" + payDetail.getMerchantNo(), fontNormal, AlignEnum.LEFT);
        printer.appendPrnStr("TID     :" + payDetail.getTerminalNo(), fontNormal, AlignEnum.LEFT);

        emptyLine(1);

        printer.appendPrnStr(transType.replace("_", " "), fontBold, AlignEnum.CENTER);

        // The two trailing blank lines print unless the transaction is MMQR or an MMQR refund with
        // a QR status other than 1; for example, an MMQR refund with status 0 gets none.
        if (payDetail.getQrTransStatus() == 1 || (payDetail.getTransactionType() != TransactionsType.MMQR_REFUND.value && payDetail.getTransactionType() != TransactionsType.MMQR.value)) {
            printer.appendPrnStr("\n", fontNormal, AlignEnum.LEFT);
            printer.appendPrnStr("\n", fontNormal, AlignEnum.LEFT);
        }
    }
}
