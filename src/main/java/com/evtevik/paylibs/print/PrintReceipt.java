/*
 * Lays out payment receipts and merchant reports on the Sunmi printer service by sending a
 * sequence of alignment, font, bold, text, column and bitmap commands. The receipt methods share
 * one path: setHeight sets line spacing, printLogo prints the logo, then printMerchantHeader or
 * printContentHeader opens the printer transaction buffer. Transaction header, detail and footer
 * blocks follow, and exitPrinterBufferWithCallback commits the page where one is issued. Font
 * size, alignment and bold are printer state that carries from one call to the next, so each block
 * sets what it needs and many restore textSize afterwards. PayDetail supplies per-transaction
 * fields, SettleData supplies report totals, and SystemParamsOperation supplies merchant, footer
 * and version text.
 */
package com.evtevik.paylibs.print;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.RemoteException;
import android.text.TextUtils;

import com.sunmi.peripheral.printer.InnerResultCallback;
import com.sunmi.peripheral.printer.SunmiPrinterService;
import com.evtevik.paylibs.PayLibsUtils;
import com.evtevik.paylibs.R;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.SettleData;
import com.evtevik.paylibs.system.BaseErrorCode;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.params.Params;
import com.evtevik.paylibs.utils.print_utils.BitmapUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Prints transaction receipts and reports on the Sunmi printer.
 */
public class PrintReceipt {

    private static final String TAG = "PrintReceipt";
    private static final String MPU = "MPU";
    /**
     * Printed in the HOST row of the EMV header, printTransHeaderEMV.
     */
    private static final String HOST_NAME_VM = "VISA/ MASTERCARD";
    /**
     * Printed in the HOST row of printTransHeader, and only when the transaction type equals
     * SUMMARY.
     */
    private static final String HOST_NAME_MPU = "MPU/ WAVE";
    /**
     * printSmileReceipt matches getTransType against this with an exact, case-sensitive equals to
     * route a PayDetail to printWavePayReceipt.
     */
    private static final String WAVE_PAY = "WAVEPAY";
    /**
     * Used by exact equals in printSmileReceipt to route to the settlement report, and in
     * printTransHeader to drop the batch/invoice row. A type such as "SETTLEMENT_" does not match.
     */
    private static final String SETTLEMENT = "SETTLEMENT";
    /**
     * In printTransHeader this replaces the batch/invoice row with a HOST row when the type
     * matches exactly.
     */
    private static final String SUMMARY = "SUMMARY";
    /**
     * Printed verbatim as the AID row by printTransDetail, whatever card was read; EMV receipts
     * print popDetail.getAID() instead.
     */
    private static final String MPU_AID = "A0000004820000000001";
    /**
     * Captured once when the instance is built. Because getInstance builds a new instance on every
     * call, each call gets a fresh timestamp.
     */
    private String currentTime;
    /**
     * Overwritten by every getInstance call, so it always refers to the most recently built
     * object.
     */
    private static PrintReceipt instance;
    /**
     * Copied from PayLibsUtils when the object is built. Every print command in this class goes
     * through this reference.
     */
    private SunmiPrinterService sunmiPrinterService;
    /**
     * Logo decoded in the constructor. printLogo may replace it with a copy scaled to 384 px wide,
     * so later prints on the same instance skip the rescale.
     */
    private Bitmap bitmap;

    /**
     * default text size of the receipt
     */
    int textSize = 19;

    /**
     * callback logging the printer results
     */
    private InnerResultCallback innerResultCallback = new InnerResultCallback() {

        // Run results are ignored; only returned strings, raised exceptions and print results are
        // logged.
        @Override
        public void onRunResult(boolean isSuccess) throws RemoteException {
        }

        // Logs the returned string twice, once under TAG and once under a second tag.
        @Override
        public void onReturnString(final String result) throws RemoteException {
            LogUtil.d(TAG, "print return string:" + result);
            LogUtil.d("lxy", "result:" + result);
        }

        // Only logs the code and message. Nothing is rethrown, so a command that fails on the
        // service side shows up only in the log and the print sequence carries on.
        @Override
        public void onRaiseException(int code, final String msg)
                throws RemoteException {
            LogUtil.d(TAG, "print onRaise:" + msg + ":" + code);
            LogUtil.d("lxy", "code:" + code + ",msg:" + msg);

        }

        // Reports results only for calls that pass innerResultCallback. Many calls in this class
        // pass null, and their outcome never reaches this method.
        @Override
        public void onPrintResult(int code, final String msg)
                throws RemoteException {
            LogUtil.d(TAG, "print on print result:" + msg + ":" + code);
            LogUtil.d("lxy", "code:" + code + ",msg:" + msg);
        }
    };


    /**
     * Constructor method
     */

    private PrintReceipt() {

        // PayLibsUtils must already hold a context and a printer service; otherwise this line or
        // the next one throws. The resources are used only to decode the logo.
        Resources res = PayLibsUtils.getInstance().context.getResources();
        // If the service connection is later replaced in PayLibsUtils, this instance keeps the old
        // reference until getInstance builds a new object.
        sunmiPrinterService = PayLibsUtils.getInstance().sunmiPrinterService;

        // Day/month/year and 24-hour time, formatted with the device's default locale.
        currentTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss",
                Locale.getDefault()).format(new Date());

        // Default options let decodeResource scale the drawable to the screen density, so the
        // decoded width can exceed the 384 px print width; printLogo handles that.
        BitmapFactory.Options options = new BitmapFactory.Options();
        bitmap = BitmapFactory.decodeResource(res, R.drawable.print_kbz_logo, options);
    }

    /**
     * this static method creates a new instance of the current class
     * @return instance- current instance Object
     */
    public static PrintReceipt getInstance(){
        // Each call builds a new object, re-reading the printer service and decoding the logo
        // again. It is not a cached singleton, and a caller that keeps an older reference keeps
        // that object's service and bitmap.
        instance = new PrintReceipt();
        return instance;
    }

    /**
     * this method is for clear all the buffer data
     * @throws RemoteException- might not happen
     */
    public void clearQueue() throws RemoteException {
        // Unlike the print methods, this lets RemoteException propagate to the caller.
        sunmiPrinterService.clearBuffer();
    }

    /**
     * using this method you can simply get the space in new line
     * @param no indicate how many spaces as new line characters should be given
     */
    private void emptyLine(int no){
        // A RemoteException part-way through stops the loop, leaves fewer blank lines than
        // requested and is only logged. A no of zero or less prints nothing.
        try {
            // Each newline is a separate remote call with no result callback.
            for (int i = 0; i < no; i++) sunmiPrinterService.printText("\n",null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * print the given bitmap as a test receipt
     * @param signBitmap - bitmap to print
     */
    public void mockPrint(Bitmap signBitmap) {
        // Builds a self-contained buffered page: open the buffer, feed 3 lines, print the bitmap
        // centred, feed 3 lines, commit.
        try {
            // true discards anything already queued in the buffer before this page is started.
            sunmiPrinterService.enterPrinterBuffer(true);
            sunmiPrinterService.lineWrap(3, null);
            // Sunmi alignment codes: 0 left, 1 centre, 2 right.
            sunmiPrinterService.setAlignment(1, null);
            // Caps the image at the 384 px print width and keeps the aspect ratio: 768x200 gives
            // height 200*384/768 = 100, so the scaled image is 384x100. Narrower images print
            // unchanged.
            if (signBitmap.getWidth() > 384) {
                int height = (int) (signBitmap.getHeight() * 1.0 * 384 / signBitmap.getWidth());
                signBitmap = BitmapUtils.scale(signBitmap, 384, height);
            }
            sunmiPrinterService.printBitmap(signBitmap, null);
            sunmiPrinterService.lineWrap(3, null);
            // true commits the buffered commands to paper. Passing null means the outcome is not
            // reported.
            sunmiPrinterService.exitPrinterBufferWithCallback(true, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * method for debugging test line.
     */
    public void printNow(){
        // Test page comparing printTextWithFont output at several sizes, with the default typeface
        // (empty font name) and with two font files.
        try {
            // Sent as raw data before the buffer is opened, so the spacing command is issued ahead
            // of the buffered page.
            setHeight(18);
            sunmiPrinterService.enterPrinterBuffer(true);
            emptyLine(4);
            sunmiPrinterService.setAlignment(1, innerResultCallback);
            sunmiPrinterService.printTextWithFont("This Text is Font Size 20 without typeface.\n", "", 20f, innerResultCallback);
            sunmiPrinterService.printTextWithFont("This Text is Font Size 22 without typeface.\n", "", 22f, innerResultCallback);
            sunmiPrinterService.printTextWithFont("This Text is Font Size 24 without typeface.\n", "", 24f, innerResultCallback);
            lineBreak();
            sunmiPrinterService.printTextWithFont("This Text is Font Size 20 with typeface rubik.\n", "rubik_medium.ttf", 20f, innerResultCallback);
            sunmiPrinterService.printTextWithFont("This Text is Font Size 22 with typeface rubik.\n", "rubik_medium.ttf", 22f, innerResultCallback);
            sunmiPrinterService.printTextWithFont("This Text is 10000,30000,80000\n", "rubik_medium.ttf", 22f, innerResultCallback);
            // setFontName persists, so the following column row uses this typeface.
            sunmiPrinterService.setFontName("rubik_medium.ttf", innerResultCallback);
            // Column widths are relative weights; {2, 2} splits the line in half. Alignment {0, 1}
            // puts the label left and the value centred.
            sunmiPrinterService.printColumnsString(new String[]{"CARD NUM        :", "9503404914491919"}, new int[]{2, 2}, new int[]{0, 1}, innerResultCallback);
            lineBreak();
            sunmiPrinterService.printTextWithFont("This Text is Font Size 20 with typeface sans.\n", "sans_demi_bold.otf", 20f, innerResultCallback);
            sunmiPrinterService.printTextWithFont("This Text is Font Size 22 with typeface sans.\n", "sans_demi_bold.otf", 22f, innerResultCallback);
            sunmiPrinterService.printTextWithFont("This Text is Font Size 24 with typeface sans.\n", "sans_demi_bold.otf", 24f, innerResultCallback);
            // Ten newlines feed the text past the tear bar before the commit.
            emptyLine(10);
            sunmiPrinterService.exitPrinterBufferWithCallback(true, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * method for debugging test line.
     */
    public void printNowDebug(){
        // Same test content as printNow but uses setFontSize plus printText, which persist,
        // instead of per-call printTextWithFont.
        try {
            setHeight(18);
            sunmiPrinterService.enterPrinterBuffer(true);
            sunmiPrinterService.lineWrap(4, innerResultCallback);
            sunmiPrinterService.setAlignment(1, innerResultCallback);
            // From here on all text uses this font file, because nothing resets the font name
            // before the commit.
            sunmiPrinterService.setFontName("rubik_medium.ttf", innerResultCallback);
            sunmiPrinterService.setFontSize(20f, innerResultCallback);
            sunmiPrinterService.printText("This Text is Font Size 20 without typeface.\n", innerResultCallback);
            sunmiPrinterService.setFontSize(22f, innerResultCallback);
            sunmiPrinterService.printText("This Text is Font Size 22 without typeface.\n", innerResultCallback);
            sunmiPrinterService.setFontSize(20f, innerResultCallback);
            sunmiPrinterService.printText("This Text is Font Size 20 with typeface rubik.\n", innerResultCallback);
            sunmiPrinterService.setFontSize(22f, innerResultCallback);
            sunmiPrinterService.printText("This Text is Font Size 22 with typeface rubik.\n", innerResultCallback);
            sunmiPrinterService.printText("This Text is 10000,30000,80000\n", innerResultCallback);
            sunmiPrinterService.printColumnsString(new String[]{"CARD NUM        :", "9503404914491919"}, new int[]{2, 2}, new int[]{0, 1}, innerResultCallback);
            sunmiPrinterService.lineWrap(10, innerResultCallback);
            sunmiPrinterService.exitPrinterBufferWithCallback(true, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Print out merchant header of the transaction receipt
     */

    private void printMerchantHeader(){

        // Fields read from system parameters get fallback placeholders, so the header always
        // prints four lines.
        SystemParamsOperation systemParamsOperation=SystemParamsOperation.getInstance();
        String name=systemParamsOperation.getMerchantName();
        String address=systemParamsOperation.getMerchantAddress();
        String address2=systemParamsOperation.getMerchantAddress2();
        String phone=systemParamsOperation.getMerchantPhoneNo();
        // TextUtils.equals(null, "") is false, so a null name falls through to the null test and
        // still gets the placeholder. An empty name "" becomes "MERCHANT NAME".
        String nameString=TextUtils.equals(name,"")||name==null? "MERCHANT NAME":name;
        String addressString=TextUtils.equals(address,"")||address==null? "MERCHANT ADDRESS1":address;
        String address2String=TextUtils.equals(address2,"")||address2==null? "MERCHANT ADDRESS2":address2;
        String phoneString=TextUtils.equals(phone,"")||phone==null? "MERCHANT PHONENO":phone;

        try {
            // Opens the transaction buffer for the rest of the receipt. true drops uncommitted
            // content queued earlier. The caller must run this after the logo and before the
            // header and detail blocks, and later commit with exitPrinterBufferWithCallback.
            sunmiPrinterService.enterPrinterBuffer(true);
            // Bold and size 22 wrap only the merchant name; both are reset before the address
            // lines.
            sunmiPrinterService.sendRAWData(boldOn(), innerResultCallback);
            sunmiPrinterService.setFontName("rubik_medium.ttf", innerResultCallback);
            sunmiPrinterService.setFontSize(22f, innerResultCallback);
            sunmiPrinterService.printText(nameString+"\n",innerResultCallback);
            sunmiPrinterService.sendRAWData(boldOff(), innerResultCallback);
            // Restores the default size from textSize (19) for the address and phone lines.
            sunmiPrinterService.setFontSize(textSize, innerResultCallback);
            sunmiPrinterService.printText(addressString+"\n",innerResultCallback);
            sunmiPrinterService.printText(address2String+"\n", innerResultCallback);
            sunmiPrinterService.printText(phoneString+"\n",innerResultCallback);
            sunmiPrinterService.lineWrap(1, innerResultCallback);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Print out header of the transaction receipt
     * @param popReceipt- details of the receipt to be printed
     */
    private void printTransHeader(PayDetail popReceipt){

        // The invoice number is read from system parameters when printing, not from popReceipt, so
        // it shows the terminal's current counter.
        String invoice = SystemParamsOperation.getInstance().getCurrentInvoiceNum();
        String trans_Type = popReceipt.getTransType();
        String batch_No=popReceipt.getBatchNo();

        try {
            sunmiPrinterService.setFontSize(20f, innerResultCallback);
            sunmiPrinterService.setAlignment(0, innerResultCallback);
            // Two equal columns: date left-aligned, time right-aligned.
            sunmiPrinterService.printColumnsString(new String[]{"DATE   :" + popReceipt.getTransDate(), "TIME: " + popReceipt.getTransTime()}, new int[]{2, 2}, new int[]{0, 2}, innerResultCallback);
            // Three cases. Any type other than SETTLEMENT and SUMMARY prints batch and invoice.
            // SUMMARY prints a HOST row instead. SETTLEMENT prints neither, so the MID row follows
            // the date directly. A null type throws NullPointerException here.
            if (!popReceipt.getTransType().equals(SETTLEMENT) && !popReceipt.getTransType().equals(SUMMARY))
                sunmiPrinterService.printColumnsString(new String[]{"BTH NO :" + batch_No, "INV NO: " + invoice}, new int[]{2, 2}, new int[]{0, 2}, innerResultCallback);
            else if (popReceipt.getTransType().equals(SUMMARY))
                sunmiPrinterService.printColumnsString(new String[]{"HOST   :" + HOST_NAME_MPU, ""}, new int[]{2, 1}, new int[]{0, 2}, innerResultCallback);
            // MID and TID print in a wide left column beside an empty right column.
            sunmiPrinterService.printColumnsString(new String[]{"MID    :" + popReceipt.getMerchantNo(), ""}, new int[]{2, 1}, new int[]{0, 2}, innerResultCallback);
            sunmiPrinterService.printColumnsString(new String[]{"TID    :" + popReceipt.getTerminalNo(), ""}, new int[]{2, 1}, new int[]{0, 2}, innerResultCallback);
            // Blank lines, then a centred bold title at size 22.
            sunmiPrinterService.lineWrap(2, innerResultCallback);
            sunmiPrinterService.sendRAWData(boldOn(), innerResultCallback);
            sunmiPrinterService.setAlignment(1, innerResultCallback);
            sunmiPrinterService.setFontSize(22f, innerResultCallback);
            // Underscores become spaces, so "SUMMARY_REPORT" prints as "SUMMARY REPORT".
            sunmiPrinterService.printText(trans_Type.replace("_", " ") + "\n", null);
            sunmiPrinterService.sendRAWData(boldOff(), innerResultCallback);
            // Bold off and the size back to textSize; the centred alignment stays set for whatever
            // block follows.
            sunmiPrinterService.setFontSize(textSize, innerResultCallback);
            sunmiPrinterService.lineWrap(2, innerResultCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }


    /**
     * Print out header of the EMV transaction receipt
     * @param popReceipt- details of the receipt to be printed
     */
    private void printTransHeaderEMV(PayDetail popReceipt){

        SystemParamsOperation.getInstance().getCurrentInvoiceNum();
        // The voucher number is printed as TRACE NO on the batch row.
        String voucher = popReceipt.getVoucherNo();
        String trans_Type = popReceipt.getTransType();

        String batch_No=popReceipt.getBatchNo();

        try {
            // Every call in this block passes a null callback, so printer errors here are not
            // logged through innerResultCallback.
            sunmiPrinterService.setFontSize(20f, null);
            sunmiPrinterService.setAlignment(0, null);
            // The label and the date share the wider left column; the time goes to the right
            // column.
            sunmiPrinterService.printColumnsString(new String[]{"DATE/TIME:" + popReceipt.getTransDate(), popReceipt.getTransTime()}, new int[]{2, 1}, new int[]{0, 2}, null);
            sunmiPrinterService.printColumnsString(new String[]{"HOST:" + HOST_NAME_VM, ""}, new int[]{2, 1}, new int[]{0, 2}, null);
            sunmiPrinterService.printColumnsString(new String[]{"TID    :" + popReceipt.getTerminalNo(), ""}, new int[]{2, 1}, new int[]{0, 2}, null);
            sunmiPrinterService.printColumnsString(new String[]{"MID    :" + popReceipt.getMerchantNo(), ""}, new int[]{2, 1}, new int[]{0, 2}, null);
            // Only the exact type "SUMMARY_REPORT" leaves out the trace number. Every other type
            // prints BATCH NO and TRACE NO side by side.
            if (popReceipt.getTransType().equals("SUMMARY_REPORT"))
            sunmiPrinterService.printColumnsString(new String[]{"BATCH NO :" + batch_No,""}, new int[]{2, 2}, new int[]{0, 2}, null);
            else
            sunmiPrinterService.printColumnsString(new String[]{"BATCH NO :" + batch_No, "TRACE NO: " + voucher}, new int[]{2, 2}, new int[]{0, 2}, null);
            sunmiPrinterService.printText("\n", null);
            sunmiPrinterService.printText("\n", null);
            sunmiPrinterService.sendRAWData(boldOn(), null);
            sunmiPrinterService.setAlignment(1, null);
            // The title prints at size 26 with the default typeface, centred and bold.
            sunmiPrinterService.printTextWithFont(trans_Type.replace("_", " ") + "\n", "", 26f, null);
            sunmiPrinterService.sendRAWData(boldOff(), null);
            sunmiPrinterService.printText("\n", null);
            sunmiPrinterService.printText("\n", null);


        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Print out the transaction Detail
     * @param popDetail- details of the trans
     */
    private void printTransDetail(PayDetail popDetail){

        try {
            // A smaller size (18) so the long label/value rows fit on one line.
            sunmiPrinterService.setFontSize(18f, innerResultCallback);
            // The surname is computed first because processNameSpaceFirstLine takes it as a second
            // argument to decide what stays on the first line.
            String surname=PrintUtils.getInstance().processNameSpaceSecondLine(PrintUtils.getInstance().getCardHolderName(popDetail.getCardHolderName()));
            String firstName=PrintUtils.getInstance().processNameSpaceFirstLine(PrintUtils.getInstance().getCardHolderName(popDetail.getCardHolderName()),surname);
            // The card number is printed only in masked form.
            sunmiPrinterService.printColumnsString(new String[]{"CARD NUM        :", PrintUtils.getInstance().maskCardNumberPciDss(popDetail.getCardNo())}, new int[]{2, 2}, new int[]{0, 1}, null);

            sunmiPrinterService.printColumnsString(new String[]{"CARD HOLDER NAME:", firstName}, new int[]{2, 2}, new int[]{0, 1}, null);
            // An empty surname means the whole name fit on the first line, so no second name row
            // is printed.
            if(!surname.equals(""))
                sunmiPrinterService.printColumnsString(new String[]{surname,""}, new int[]{2, 2}, new int[]{0, 1}, null);
            String getEntryType= PrintUtils.getInstance().getEntryType(popDetail.getCardType());
            String expDate= PrintUtils.getInstance().getFormatExpDate(popDetail.getEXPDate());
            // Entry mode comes from the card type; the expiry date is reformatted by PrintUtils.
            sunmiPrinterService.printColumnsString(new String[]{"ENTRY MODE:" + getEntryType, "EXPIRY DATE:" + expDate}, new int[]{2, 2}, new int[]{0, 2}, null);

            // An answer code of "00" or "000" counts as approved, and only then is the approval
            // code printed. A null answer code throws NullPointerException, which the calling
            // printSmileMPUReceipt catches.
            if(popDetail.getTradeAnswerCode().equals("00") || popDetail.getTradeAnswerCode().equals("000"))
                sunmiPrinterService.printColumnsString(new String[]{"CARD TYPE:" + popDetail.getAccountType(), "APPRCODE:" + popDetail.getApprovalCode()}, new int[]{2, 2}, new int[]{0, 2}, null);
            else
                sunmiPrinterService.printColumnsString(new String[]{"CARD TYPE:" + popDetail.getAccountType(),""}, new int[]{2, 2}, new int[]{0, 2}, null);

            // Width weights {1, 2} with both columns left-aligned give a label/value layout; the
            // value carries its own leading colon.
            sunmiPrinterService.printColumnsString(new String[]{"AID", ":" + MPU_AID}, new int[]{1, 2}, new int[]{0, 0}, null);

            if(popDetail.getTradeAnswerCode().equals("00") || popDetail.getTradeAnswerCode().equals("000")){
                // TXN ID and REF NUM print the same getReferNo value; TXN ID appears only for
                // approved transactions.
                sunmiPrinterService.printColumnsString(new String[]{"TXN ID", ":" + popDetail.getReferNo()}, new int[]{1, 2}, new int[]{0, 0}, null);
            }

            sunmiPrinterService.printColumnsString(new String[]{"REF NUM", ":" + popDetail.getReferNo()}, new int[]{1, 2}, new int[]{0, 0}, null);
            sunmiPrinterService.printColumnsString(new String[]{"TRACE No", ":" + popDetail.getVoucherNo()}, new int[]{1, 2}, new int[]{0, 0}, null);
            sunmiPrinterService.printText("\n", null);
            sunmiPrinterService.printText("\n", null);
            // Bold, left-aligned and size 22 for the amount or the error banner that follows.
            sunmiPrinterService.sendRAWData(boldOn(), null);
            sunmiPrinterService.setAlignment(0, null);
            sunmiPrinterService.setFontSize(22f, null);

            if(popDetail.getTradeAnswerCode().equals("00") || popDetail.getTradeAnswerCode().equals("000")) {
                // For an approved transaction, type 11 prints a single "MMK <amount>" line
                // formatted by getBalanceInquiryNumberFormat. Any other type prints a TOTAL MMK
                // row using getSeparatorNumberFormat.
                if (popDetail.getTransactionType() == 11) {
                    String balanceInquiryNumber = PrintUtils.getInstance().getBalanceInquiryNumberFormat(popDetail.getAmount());
                    sunmiPrinterService.printText("MMK" + " " + balanceInquiryNumber + "\n", null);
                } else {
                    String totalAmountNumber = PrintUtils.getInstance().getSeparatorNumberFormat(popDetail.getAmount());
                    sunmiPrinterService.printColumnsString(new String[]{"TOTAL MMK", totalAmountNumber}, new int[]{2, 2}, new int[]{0, 2}, null);
                }
            }else{
                // A declined transaction prints the text from BaseErrorCode.getCode for the answer
                // code, centred between two asterisk rows and padded with blank lines.
                sunmiPrinterService.setAlignment(1, null);
                lineBreak();
                emptyLine(2);
                sunmiPrinterService.printText(BaseErrorCode.getCode(popDetail.getTradeAnswerCode()) + "\n", null);
                emptyLine(2);
                lineBreak();


            }
            // Bold and size are reset here, but alignment is not. After a decline it stays centred
            // for the footer that follows.
            sunmiPrinterService.sendRAWData(boldOff(), null);
            sunmiPrinterService.setFontSize(textSize, null);
            sunmiPrinterService.printText("\n", null);
            sunmiPrinterService.printText("\n", null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Print out the EMV transaction Detail
     * @param popDetail- details of the trans
     */
    private void printTransDetailEMV(PayDetail popDetail){

        try {
            String accType;
            // The EMV data elements are read once and printed in the RRN/TC/AID/APP NAME rows
            // below.
            String arqc = popDetail.getArqC();
            String tvr = popDetail.getTVR();
            String aid = popDetail.getAID();
            String getAppLabel = popDetail.getAppLabel();
            // A null account type becomes "" so the first bold line prints empty rather than the
            // text "null".
            if (popDetail.getAccountType() == null) accType = "";
            else accType = popDetail.getAccountType();


            sunmiPrinterService.sendRAWData(boldOn(), null);
            sunmiPrinterService.setAlignment(0, null);
            // printTextWithFont does not end the line, so each size-26 bold line is followed by
            // its own printText("\n").
            sunmiPrinterService.printTextWithFont(accType, "", 26f, null);
            sunmiPrinterService.printText("\n", null);
            sunmiPrinterService.printTextWithFont(PrintUtils.getInstance().maskCardNumberPciDss(popDetail.getCardNo()), "", 26f, null);
            sunmiPrinterService.printText("\n", null);
            sunmiPrinterService.printTextWithFont(PrintUtils.getInstance().getEntryType(popDetail.getCardType()) +" ENTRY", "", 26f, null);
            sunmiPrinterService.printText("\n", null);
            sunmiPrinterService.printTextWithFont("APPR CODE:" + popDetail.getApprovalCode(), "", 26f, null);
            sunmiPrinterService.printText("\n", null);
            sunmiPrinterService.sendRAWData(boldOff(), null);
            // The RRN goes left and the TVR right in two equal columns.
            sunmiPrinterService.printColumnsString(new String[]{"RRN  :" + popDetail.getReferNo(), "TVR:" + tvr}, new int[]{2, 2}, new int[]{0, 2}, null);
            // The value printed under the TC label is the one held in getArqC.
            sunmiPrinterService.printColumnsString(new String[]{"TC   :" + arqc, ""}, new int[]{2, 1}, new int[]{0, 2}, null);
            sunmiPrinterService.printColumnsString(new String[]{"AID   :" + aid, ""}, new int[]{2, 1}, new int[]{0, 2}, null);
            sunmiPrinterService.printColumnsString(new String[]{"APP NAME :" + getAppLabel, ""}, new int[]{2, 1}, new int[]{0, 2}, null);
            sunmiPrinterService.printText("\n", null);
            sunmiPrinterService.sendRAWData(boldOn(), null);
            sunmiPrinterService.setAlignment(0, null);

            // Same approved/declined split as printTransDetail, but at size 26 with three blank
            // lines around the error text instead of two.
            if(popDetail.getTradeAnswerCode().equals("00") || popDetail.getTradeAnswerCode().equals("000")) {
                if (popDetail.getTransactionType() == 11) {
                    String balanceInquiryNumber = PrintUtils.getInstance().getBalanceInquiryNumberFormat(popDetail.getAmount());
                    sunmiPrinterService.printTextWithFont("MMK" + " " + balanceInquiryNumber + "\n", "", 26f, null);
                } else {
                    String totalAmountNumber = PrintUtils.getInstance().getSeparatorNumberFormat(popDetail.getAmount());
                    sunmiPrinterService.printColumnsString(new String[]{"TOTAL MMK", totalAmountNumber}, new int[]{2, 2}, new int[]{0, 2}, null);
                }
            }else{
                sunmiPrinterService.setAlignment(1, null);
                lineBreak();
                emptyLine(3);
                sunmiPrinterService.printTextWithFont(BaseErrorCode.getCode(popDetail.getTradeAnswerCode()) + "\n", "", 26f, null);
                emptyLine(3);
                lineBreak();


            }
            // Only bold is reset. The size-26 text was set per call through printTextWithFont, and
            // alignment is left as set.
            sunmiPrinterService.sendRAWData(boldOff(), null);
            sunmiPrinterService.printText("\n", null);
            sunmiPrinterService.printText("\n", null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Print out the WavePay transaction Detail
     * @param popDetail- details of the trans
     */
    private void printTransDetailWave(PayDetail popDetail){

        try {
                // The customer mobile number is printed masked through phoneNoMasking. The wave
                // MID, expiry and approval code print as fixed not-available text.
                sunmiPrinterService.printColumnsString(new String[]{"CUSTOMER MOBILE :", PrintUtils.getInstance().phoneNoMasking(popDetail.getCustomerMobile())}, new int[]{2, 2}, new int[]{0, 0}, null);
                sunmiPrinterService.printColumnsString(new String[]{"WAVE MID      :", "NA"}, new int[]{2, 2}, new int[]{0, 0}, null);
                sunmiPrinterService.printColumnsString(new String[]{"ENTRY MODE:" + PrintUtils.getInstance().getEntryType(popDetail.getCardType()), "EXPIRY DATE : NA"}, new int[]{2, 2}, new int[]{0, 2}, null);
            sunmiPrinterService.printColumnsString(new String[]{"CARD TYPE:" + popDetail.getAccountType(), "APPRCODE : N/A"}, new int[]{2, 2}, new int[]{0, 2}, null);
            // The reference row prints the QR reference number, not getReferNo.
            sunmiPrinterService.printColumnsString(new String[]{"YOMA REF", ":" + popDetail.getQrReferNo()}, new int[]{1, 2}, new int[]{0, 0}, null);

            // Like TXN ID on card receipts, the wave transaction id is printed only for answer
            // codes "00" or "000".
            if(popDetail.getTradeAnswerCode().equals("00") || popDetail.getTradeAnswerCode().equals("000")) {
                sunmiPrinterService.printColumnsString(new String[]{"WAVE TRXNID", ":" + popDetail.getQrTransId()}, new int[]{1, 2}, new int[]{0, 0}, null);
            }
            // Date and time are joined with a single space into one value column.
            sunmiPrinterService.printColumnsString(new String[]{"TXN TIME", ":" + popDetail.getTransDate()+" "+popDetail.getTransTime()}, new int[]{1, 2}, new int[]{0, 0}, null);
            // PrintUtils maps the raw QR status field to the printed status text.
            sunmiPrinterService.printColumnsString(new String[]{"STATUS", ":" +  PrintUtils.getInstance().getQrTransStatus(popDetail.getQrTransStatus())}, new int[]{1, 2}, new int[]{0, 0}, null);
            sunmiPrinterService.lineWrap(2, null);
            sunmiPrinterService.sendRAWData(boldOn(), null);
            sunmiPrinterService.setAlignment(0, null);

            // Unlike card receipts, wave receipts have no type-11 branch: an approved wave
            // transaction always prints a TOTAL MMK row.
            if(popDetail.getTradeAnswerCode().equals("00") || popDetail.getTradeAnswerCode().equals("000")) {
                String totalAmountNumber = PrintUtils.getInstance().getSeparatorNumberFormat(popDetail.getAmount());
                sunmiPrinterService.printColumnsString(new String[]{"TOTAL MMK", totalAmountNumber}, new int[]{2, 2}, new int[]{0, 2}, null);
            }else{
                sunmiPrinterService.setAlignment(1, null);
                lineBreak();
                emptyLine(3);
                sunmiPrinterService.printText(BaseErrorCode.getCode(popDetail.getTradeAnswerCode()) + "\n", null);
                emptyLine(3);
                lineBreak();


            }
            sunmiPrinterService.sendRAWData(boldOff(), null);
            sunmiPrinterService.lineWrap(2, null);

        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Zero-pads counts to at least three digits: 7 becomes "007" and 1234 stays "1234". Formatter
     * uses the default locale's digits.
     */
    private String countStringFormat(int i){
        return String.format(Locale.getDefault(), "%03d", i);
    }
    /**
     * Appends a literal ".00" with no grouping: 1500 becomes "1500.00" and 0 becomes "0.00".
     */
    private String amountStringFormat(long i){
        return String.format(Locale.getDefault(), "%d.00", i);
    }

    /**
     * Print out summary content of the transaction Data for merchant
     * @param popDetail- details of the trans
     */
    private void printTransDetailSummary(PayDetail popDetail){

        try {
            // A null SettleData throws NullPointerException, which is not caught here because the
            // catch covers only RemoteException.
            SettleData settleData= popDetail.getSettleDataObj();
            // Counts add all four kinds, while reversal and void amounts are subtracted. For
            // example, sale 3/9000, wave 1/2000, reversal 1/500 and void 1/1000 give a total of 6
            // and 9000+2000-(500+1000) = 9500. Totals are in long, but the count is an int sum.
            int totalCount= settleData.getSaleCount()+
                    settleData.getWavePayCount()+
                    settleData.getReversalCount()+
                    settleData.getVoidSaleCount();

            long totalAmount=settleData.getSaleAmount()+
                    settleData.getWavePayAmount()-
                    (
                            settleData.getReversalAmount()+
                            settleData.getVoidSaleAmount()
                    );

            sunmiPrinterService.setFontSize(18f, null);
            // When all four counts are zero the table is skipped: only the centred "NO TRANSACTION
            // FOUND" banner and a newline are printed, and the method returns early.
            if(settleData.getSaleCount()==0&&
                settleData.getVoidSaleCount()==0&&
                    settleData.getWavePayCount()==0&&
                    settleData.getReversalCount()==0){
                printErrorBlock("NO TRANSACTION FOUND");
                sunmiPrinterService.printText("\n", null);
                return;
            }

            // Three columns weighted 3:1:2 and aligned left, centre, right; the rows below use the
            // same layout so they line up.
            sunmiPrinterService.printColumnsString(new String[]{"TRX TYPE","CNT","AMOUNT"}, new int[]{3,1,2}, new int[]{0,1,2}, null);
            // Each row is printed only when its count is non-zero. Reversal and void amounts carry
            // a leading "-" to match their subtraction in totalAmount.
            if(settleData.getReversalCount()!=0)
                sunmiPrinterService.printColumnsString(new String[]{"REVERSAL", countStringFormat(settleData.getReversalCount()),
                        "-"+ PrintUtils.getInstance().getSeparatorNumberFormat(settleData.getReversalAmount())}, new int[]{3,1,2}, new int[]{0,1,2}, null);
            if(settleData.getWavePayCount()!=0)
                sunmiPrinterService.printColumnsString(new String[]{"WAVEPAYSALE", countStringFormat(settleData.getWavePayCount()),
                        PrintUtils.getInstance().getSeparatorNumberFormat(settleData.getWavePayAmount())}, new int[]{3,1,2}, new int[]{0,1,2}, null);
            if(settleData.getVoidSaleCount()!=0)
                sunmiPrinterService.printColumnsString(new String[]{"VOID", countStringFormat(settleData.getVoidSaleCount()),
                        "-"+ PrintUtils.getInstance().getSeparatorNumberFormat(settleData.getVoidSaleAmount())}, new int[]{3,1,2}, new int[]{0,1,2}, null);
            if(settleData.getSaleCount()!=0)
                sunmiPrinterService.printColumnsString(new String[]{"SALE", countStringFormat(settleData.getSaleCount()),
                        PrintUtils.getInstance().getSeparatorNumberFormat(settleData.getSaleAmount())}, new int[]{3,1,2}, new int[]{0,1,2}, null);
            // The total row is always printed, with the count zero-padded and the amount formatted
            // by getSeparatorNumberFormat.
            sunmiPrinterService.printColumnsString(new String[]{"TOTAL(MMK)", countStringFormat(totalCount),
                    PrintUtils.getInstance().getSeparatorNumberFormat(totalAmount)}, new int[]{3,1,2}, new int[]{0,1,2}, null);
            sunmiPrinterService.printText("\n", null);
            sunmiPrinterService.printText("\n", null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Prints a bold, centred message between asterisk rows. It restores bold and text size but
     * leaves alignment centred for the caller's next output.
     */
    private void printErrorBlock(String msg) {
        try {
            sunmiPrinterService.sendRAWData(boldOn(), null);
            sunmiPrinterService.setAlignment(1, null);
            lineBreak();
            emptyLine(2);
            sunmiPrinterService.printText(msg + "\n", null);
            emptyLine(2);
            lineBreak();
            sunmiPrinterService.sendRAWData(boldOff(), null);
            sunmiPrinterService.setFontSize(textSize, null);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Print out settlement content of the transaction Data for merchant
     * @param popDetail- details of the trans
     */
    private void printTransDetailSettlement(PayDetail popDetail){

        try {
            SettleData settleData= popDetail.getSettleDataObj();
            // All three counts are summed, and refunds are subtracted from the amount. For example,
            // sale 4/8000, preauth 1/500 and refund 2/700 give a total of 7/7800.
            int totalCount= settleData.getSaleCount()+
                    settleData.getPreAuthCompCount()+
                    settleData.getRefundCount();

            long totalAmount=settleData.getSaleAmount()+
                    settleData.getPreAuthCompAmount()-
                    settleData.getRefundAmount();

            // Unlike the summary table, every row here is printed even when its count is zero, and
            // amounts use getOtherNumberFormat.
            sunmiPrinterService.printColumnsString(new String[]{"TRX TYPE","CNT","AMOUNT"}, new int[]{3,1,2}, new int[]{0,1,2}, null);
            sunmiPrinterService.printColumnsString(new String[]{"SALE", countStringFormat(settleData.getSaleCount()),
                    PrintUtils.getInstance().getOtherNumberFormat(settleData.getSaleAmount())}, new int[]{3,1,2}, new int[]{0,1,2}, null);
            sunmiPrinterService.printColumnsString(new String[]{"PREAUTH COMP", countStringFormat(settleData.getPreAuthCompCount()),
                    PrintUtils.getInstance().getOtherNumberFormat(settleData.getPreAuthCompAmount())}, new int[]{3,1,2}, new int[]{0,1,2}, null);
            // The minus sign on the printed refund amount matches its subtraction in totalAmount
            // above.
            sunmiPrinterService.printColumnsString(new String[]{"REFUND", countStringFormat(settleData.getRefundCount()),
                    "-"+PrintUtils.getInstance().getOtherNumberFormat(settleData.getRefundAmount())}, new int[]{3,1,2}, new int[]{0,1,2}, null);
            sunmiPrinterService.printColumnsString(new String[]{"TOTAL(MMK)", countStringFormat(totalCount),
                    PrintUtils.getInstance().getOtherNumberFormat(totalAmount)}, new int[]{3,1,2}, new int[]{0,1,2}, null);
            // Two line feeds separate the table from printTransFooterSummary.
            sunmiPrinterService.lineWrap(2, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Gives the minus sign only for non-zero amounts, so a zero void prints "0.00" rather than
     * "-0.00"; 300 prints as "-300.00".
     */
    private String checkMinus(long i){
        return i==0?"":"-";
    }


    /**
     * Print out EMV summary content of the transaction Data for merchant
     * @param popReceipt- details of the trans
     * @param settleData summary Obj
     */
    private void printTransDetailEMVSummary(PayDetail popReceipt, SettleData settleData) {
        try {

            // Five counts are summed. Sales, refunds and pre-auth completions add to the amount,
            // and both void kinds subtract. For example, sale 2/4000, refund 1/1000, preauth
            // 1/500, void sale 1/700 and void refund 0/0 give 5 and 4000+1000+500-700 = 4800.
            int totalCount= settleData.getSaleCount()+
                    settleData.getRefundCount()+
                    settleData.getPreAuthCompCount()+
                    settleData.getVoidSaleCount()+
                    settleData.getVoidRefundCount();

            long totalAmount=settleData.getSaleAmount()+
                    settleData.getRefundAmount()+
                    settleData.getPreAuthCompAmount()-
                    (
                            settleData.getVoidSaleAmount()+
                            settleData.getVoidRefundAmount()
                    );

            // textSize is passed as the per-call font size, so this heading prints at 19 with the
            // default typeface.
            sunmiPrinterService.printTextWithFont("CARD NAME : VISA/MASTERCARD \n", "", textSize, null);
            // Two right-aligned headings over the count and amount columns.
            sunmiPrinterService.printColumnsString(new String[]{"COUNT","AMOUNT"}, new int[]{1,1}, new int[]{2,2}, null);
            emptyLine(2);
            // Four columns weighted 3:1:1:2: label left, count centred, currency centred, amount
            // right. Every row of both blocks uses this layout.
            sunmiPrinterService.printColumnsString(new String[]{"SALES", countStringFormat(settleData.getSaleCount()), "MMK",
                    amountStringFormat(settleData.getSaleAmount())}, new int[]{3,1,1,2}, new int[]{0,1,1,2}, null);
            sunmiPrinterService.printColumnsString(new String[]{"REFUND", countStringFormat(settleData.getRefundCount()), "MMK",
                    amountStringFormat(settleData.getRefundAmount())}, new int[]{3,1,1,2}, new int[]{0,1,1,2}, null);
            sunmiPrinterService.printColumnsString(new String[]{"PREAUTH COMP", countStringFormat(settleData.getPreAuthCompCount()), "MMK",
                    amountStringFormat(settleData.getPreAuthCompAmount())}, new int[]{3,1,1,2}, new int[]{0,1,1,2}, null);
            sunmiPrinterService.printColumnsString(new String[]{"VOID SALES", countStringFormat(settleData.getVoidSaleCount()), "MMK",
                    checkMinus(settleData.getVoidSaleAmount())+amountStringFormat(settleData.getVoidSaleAmount())}, new int[]{3,1,1,2}, new int[]{0,1,1,2}, null);
            sunmiPrinterService.printColumnsString(new String[]{"VOID REFUND", countStringFormat(settleData.getVoidRefundCount()), "MMK",
                    checkMinus(settleData.getVoidRefundAmount())+amountStringFormat(settleData.getVoidRefundAmount())}, new int[]{3,1,1,2}, new int[]{0,1,1,2}, null);
            // A dash row separates the line items from the total.
            lineBreakDash();
            sunmiPrinterService.printColumnsString(new String[]{"TOTAL", countStringFormat(totalCount), "MMK",
                    amountStringFormat(totalAmount)}, new int[]{3,1,1,2}, new int[]{0,1,1,2}, null);
            emptyLine(2);
            // The GRAND TOTAL block reads the same settleData fields again, so its numbers match
            // the first block exactly.
            sunmiPrinterService.printTextWithFont("GRAND TOTAL\n", "", textSize, null);
            emptyLine(2);
            sunmiPrinterService.printColumnsString(new String[]{"COUNT","AMOUNT"}, new int[]{1,1}, new int[]{2,2}, null);
            emptyLine(2);
            sunmiPrinterService.printColumnsString(new String[]{"SALES", countStringFormat(settleData.getSaleCount()), "MMK",
                    amountStringFormat(settleData.getSaleAmount())}, new int[]{3,1,1,2}, new int[]{0,1,1,2}, null);
            sunmiPrinterService.printColumnsString(new String[]{"REFUND", countStringFormat(settleData.getRefundCount()), "MMK",
                    amountStringFormat(settleData.getRefundAmount())}, new int[]{3,1,1,2}, new int[]{0,1,1,2}, null);
            sunmiPrinterService.printColumnsString(new String[]{"PREAUTH COMP", countStringFormat(settleData.getPreAuthCompCount()), "MMK",
                    amountStringFormat(settleData.getPreAuthCompAmount())}, new int[]{3,1,1,2}, new int[]{0,1,1,2}, null);
            sunmiPrinterService.printColumnsString(new String[]{"VOID SALES", countStringFormat(settleData.getVoidSaleCount()), "MMK",
                    checkMinus(settleData.getVoidSaleAmount())+amountStringFormat(settleData.getVoidSaleAmount())}, new int[]{3,1,1,2}, new int[]{0,1,1,2}, null);
            sunmiPrinterService.printColumnsString(new String[]{"VOID REFUND", countStringFormat(settleData.getVoidRefundCount()), "MMK",
                    checkMinus(settleData.getVoidRefundAmount())+amountStringFormat(settleData.getVoidRefundAmount())}, new int[]{3,1,1,2}, new int[]{0,1,1,2}, null);
            lineBreakDash();
            sunmiPrinterService.printColumnsString(new String[]{"TOTAL", countStringFormat(totalCount), "MMK",
                    amountStringFormat(totalAmount)}, new int[]{3,1,1,2}, new int[]{0,1,1,2}, null);
            sunmiPrinterService.printText("\n", null);
            sunmiPrinterService.printText("\n", null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }


    /**
     * Print out rest content of the transaction after Data
     * @param isFreeSign- whether no signature is required
     * @param IsMerchantCopy- merchant or customer copy
     */
    private void printTransFooter(boolean isFreeSign,boolean IsMerchantCopy){
        try {
            // Footer text and version string both come from system parameters at print time.
            String strFooter = SystemParamsOperation.getInstance().getReceiptFooter();
            String version = SystemParamsOperation.getInstance().getFinalVersion();

            sunmiPrinterService.sendRAWData(boldOn(), null);
            sunmiPrinterService.setAlignment(1, null);
            // Neither text has a newline; the lineWrap(2) after bold is turned off ends the line.
            if (isFreeSign)
                sunmiPrinterService.printText("NO SIGNATURE REQUIRED", null);
            else
                sunmiPrinterService.printText("SIGN : -----------------------------", null);
            sunmiPrinterService.sendRAWData(boldOff(), null);
            sunmiPrinterService.lineWrap(2, null);
            // The agreement text prints at 16, then the size goes back to textSize for the copy
            // label.
            sunmiPrinterService.setFontSize(16f, null);
            sunmiPrinterService.printText("I AGREE TO PAY THE ABOVE TOTAL AMOUNT\n", null);
            sunmiPrinterService.printText("ACCORDING TO THE CARD ISSUER AGREEMENT\n", null);
            sunmiPrinterService.setFontSize(textSize, null);
            // The copy label depends only on the caller's flag; the same PayDetail can be printed
            // twice, once as each copy.
            if(IsMerchantCopy) sunmiPrinterService.printText("***** MERCHANT COPY *****\n", null);
            else
                sunmiPrinterService.printText("***** CUSTOMER COPY *****\n", null);
            sunmiPrinterService.printText(version+"\n", null);
            sunmiPrinterService.printText(strFooter + "\n", null);


        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }


    /**
     * Print the receipt matching the transaction type
     * @param popReceipt- details of the trans
     * @param isMerchantCopy- internal or customer copy options
     */
    public void printSmileReceipt(PayDetail popReceipt,boolean isMerchantCopy) {
        try {
            // Order matters. WAVE_PAY and SETTLEMENT are matched by type first. Any other type
            // goes to the MPU layout when ICC55 is null or empty, and to the EMV layout otherwise.
            // Any exception, including a null type, is caught and only logged, so nothing is
            // printed for it.
            if(popReceipt.getTransType().equals(WAVE_PAY))
                printWavePayReceipt(popReceipt, isMerchantCopy);
             else if (popReceipt.getTransType().equals(SETTLEMENT))
                 printSmileSettlementReport(popReceipt);//settlement
           else if(popReceipt.getICC55()==null||popReceipt.getICC55().equals(""))
                printSmileMPUReceipt(popReceipt, isMerchantCopy);
            else if(!popReceipt.getICC55().equals(""))
                printSmileEMVReceipt(popReceipt, isMerchantCopy);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Print out EMV card receipt for Smile
     * @param popReceipt- details of the trans
     * @param IsMerchantCopy- internal or customer copy options
     */
    private void printSmileEMVReceipt(PayDetail popReceipt, boolean IsMerchantCopy) {
        try {
            // Line spacing and logo are sent before printMerchantHeader opens the buffer.
            setHeight(18);
            printLogo();  //start printing

            printMerchantHeader();

            // The EMV header and detail are paired here; the MPU and wave paths use
            // printTransHeader instead.
            printTransHeaderEMV(popReceipt);
            printTransDetailEMV(popReceipt);

            // Approved transactions get the full signature/agreement footer. Declined ones get
            // only the receipt footer text at the default size.
            if (popReceipt.getTradeAnswerCode().equals("000") || popReceipt.getTradeAnswerCode().equals("00"))
                printTransFooter(popReceipt.getIsFreeSign(),IsMerchantCopy);
            else {
                String strFooter = SystemParamsOperation.getInstance().getReceiptFooter();

                sunmiPrinterService.setFontSize(textSize, null);
                sunmiPrinterService.lineWrap(1, null);
                sunmiPrinterService.printText(strFooter + "\n", null);
            }

            // Eight blank lines feed the end of the receipt out of the printer before the buffer
            // is committed.
            emptyLine(8);
            // Commits everything buffered since printMerchantHeader. A RemoteException or
            // NullPointerException earlier skips this, and the buffered page is not committed
            // here.
            sunmiPrinterService.exitPrinterBufferWithCallback(true,null);



        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Print out WavePay receipt for Smile
     * @param popReceipt- details of the trans
     * @param IsMerchantCopy- internal or customer copy options
     */
    private void printWavePayReceipt(PayDetail popReceipt, boolean IsMerchantCopy) {
        try {
            // Same sequence as the EMV receipt, but with the generic transaction header and the
            // wave detail block.
            setHeight(18);
            printLogo();  //start printing

            printMerchantHeader();

            printTransHeader(popReceipt);
            printTransDetailWave(popReceipt);


            if (popReceipt.getTradeAnswerCode().equals("000") || popReceipt.getTradeAnswerCode().equals("00"))
                printTransFooter(popReceipt.getIsFreeSign(), IsMerchantCopy);
            else {
                // A declined wave receipt prints only the footer text and keeps whatever size and
                // alignment printTransDetailWave left.
                String strFooter = SystemParamsOperation.getInstance().getReceiptFooter();

                sunmiPrinterService.lineWrap(1, null);
                sunmiPrinterService.printText(strFooter + "\n", null);
            }

            emptyLine(8);
            sunmiPrinterService.exitPrinterBufferWithCallback(true, null);


        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }

    }


    /**
     * Print out MPU card receipt for Smile
     * @param popReceipt- details of the trans
     * @param IsMerchantCopy- internal or customer copy options
     */
    private void printSmileMPUReceipt(PayDetail popReceipt, boolean IsMerchantCopy) {

        try {
            // Same sequence as the EMV receipt, but with the generic header and the card detail
            // block.
            setHeight(18);
            printLogo();  //start printing

            printMerchantHeader();

            printTransHeader(popReceipt);
            printTransDetail(popReceipt);

            if (popReceipt.getTradeAnswerCode().equals("000") || popReceipt.getTradeAnswerCode().equals("00"))
                printTransFooter(popReceipt.getIsFreeSign(),IsMerchantCopy);
            else {
                String strFooter = SystemParamsOperation.getInstance().getReceiptFooter();

                // A declined MPU receipt prints one blank line and the footer text, with alignment
                // still centred from the error banner.
                sunmiPrinterService.printText("\n", null);
                sunmiPrinterService.printText(strFooter + "\n", null);
            }

            // Five feed lines here, against eight on the EMV and wave receipts.
            emptyLine(5);
            sunmiPrinterService.exitPrinterBufferWithCallback(true,null);



        } catch (RemoteException | NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Print out the footer of settlement and summary reports
     */
    private void printTransFooterSummary(){
        try {
            // Reports always print the MERCHANT COPY label, with no signature or agreement text.
            String strFooter = SystemParamsOperation.getInstance().getReceiptFooter();
            sunmiPrinterService.setFontSize(textSize, null);
            sunmiPrinterService.printText("***** MERCHANT COPY *****\n", null);
            // This literal is printed in place of getFinalVersion, which printTransFooter uses.
            sunmiPrinterService.printText("DXYOMAMM00.00.63" + "\n", null);
            sunmiPrinterService.printText(strFooter + "\n", null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Print out settlement receipt for Smile
     * @param popReceipt- details of the trans
     */
    public void printSmileSettlementReport(PayDetail popReceipt) {

        try {
            // Logging the settle data first means a null getSettleDataObj throws
            // NullPointerException here, before anything is printed. The method catches only
            // RemoteException.
            LogUtil.d(TAG, popReceipt.getSettleDataObj().toString());

            setHeight(18);
            printLogo();

            printMerchantHeader();

            // The batch/invoice row is dropped only when the type equals SETTLEMENT exactly.
            printTransHeader(popReceipt);

            // The settlement table prints sale, pre-auth completion and refund rows.
            printTransDetailSettlement(popReceipt);

            printTransFooterSummary();
            emptyLine(5);
            sunmiPrinterService.exitPrinterBufferWithCallback(true, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Print out summary receipt for Smile
     * @param popReceipt- details of the trans
     */
    public void printSmileSummaryReport(PayDetail popReceipt) {

        try {
            // As in the settlement report, a null settle object fails at this log call before
            // printing starts.
            LogUtil.d(TAG, popReceipt.getSettleDataObj().toString());

            setHeight(18);
            printLogo();

            printMerchantHeader();

            // A type equal to SUMMARY makes the header print the HOST row.
            printTransHeader(popReceipt);

            // The summary table may shrink to the "NO TRANSACTION FOUND" banner when all counts
            // are zero.
            printTransDetailSummary(popReceipt);

            printTransFooterSummary();
            emptyLine(5);
            sunmiPrinterService.exitPrinterBufferWithCallback(true, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Print out EMV card summary receipt for Smile
     * @param popReceipt- details of the trans
     * @param settleData summary obj
     */
    public void printSmileEMVSummaryReport(PayDetail popReceipt, SettleData settleData) {

        try {
            // The totals come from the settleData argument, not popReceipt.getSettleDataObj, so
            // the two can differ.
            LogUtil.d(TAG, settleData.toString());

            setHeight(18);
            printLogo();  //start printing

            printMerchantHeader();

            // The EMV header prints the trace number unless the type is exactly "SUMMARY_REPORT".
            printTransHeaderEMV(popReceipt);

            // No footer block follows; the page ends with five feed lines and the commit.
            printTransDetailEMVSummary(popReceipt, settleData);

            emptyLine(5);
            sunmiPrinterService.exitPrinterBufferWithCallback(true, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Prints a fixed row of asterisks with no trailing newline, at the current size and alignment.
     */
    private void lineBreak(){

        try {
            sunmiPrinterService.printText("**************************************", null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }
    /**
     * method to print dash line
     */
    private void lineBreakDash(){

        // Same as lineBreak but with dashes; used before the totals in the EMV summary.
        try {
            sunmiPrinterService.printText("--------------------------------------", null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Print out the signature part and footer of the receipt
     * @param isFreeSign- whether no signature is required
     * @param IsMerchantCopy- merchant or customer copy
     * @param signBitmap- signature image, may be null
     */
    private void printSignFooter(boolean isFreeSign,boolean IsMerchantCopy,Bitmap signBitmap){
        try {
            // The footer text is read at print time and printed near the end of this block.
            String strFooter = SystemParamsOperation.getInstance().getReceiptFooter();

            sunmiPrinterService.setAlignment(0, null);
            // The else belongs to the inner if: a bitmap is printed when a signature is required
            // and one was given. With no bitmap, six blank lines leave room for a handwritten
            // signature. With isFreeSign true this block prints nothing.
            if(!isFreeSign)
                if (signBitmap != null) {
                    printSignature(signBitmap);
                }else{
                sunmiPrinterService.printTextWithFont(" \n", "", textSize, null);
                sunmiPrinterService.printTextWithFont(" \n", "", textSize, null);
                sunmiPrinterService.printTextWithFont(" \n", "", textSize, null);
                sunmiPrinterService.printTextWithFont(" \n", "", textSize, null);
                sunmiPrinterService.printTextWithFont(" \n", "", textSize, null);
                sunmiPrinterService.printTextWithFont(" \n", "", textSize, null);
            }
            // A free-sign receipt gets three blank lines and the NO SIGNATURE REQUIRED message;
            // otherwise a SIGN line is printed under the space or bitmap above.
            if (isFreeSign) {
                sunmiPrinterService.printTextWithFont("\n", "", textSize, null);
                sunmiPrinterService.printTextWithFont("\n", "", textSize, null);
                sunmiPrinterService.printTextWithFont("\n", "", textSize, null);
                sunmiPrinterService.printTextWithFont("***** NO SIGNATURE REQUIRED *****\n\n", "", textSize, null);
            } else
                sunmiPrinterService.printTextWithFont("SIGN:___________________________\n\n", "", textSize, null);


            // The agreement text is centred at a fixed 19, then the footer text and copy label
            // follow, all through printTextWithFont.
            sunmiPrinterService.setAlignment(1, null);
            sunmiPrinterService.printTextWithFont("I AGREE TO PAY THE ABOVE TOTAL AMOUNT\n", "", 19f, null);
            sunmiPrinterService.printTextWithFont("ACCORDING TO THE CARD ISSUER AGREEMENT\n", "", 19f, null);
            sunmiPrinterService.printTextWithFont(" \n", "", textSize, null);
            sunmiPrinterService.printTextWithFont(strFooter + "\n", "", textSize, null);
            sunmiPrinterService.printTextWithFont(" \n", "", textSize, null);
            if (IsMerchantCopy)
                sunmiPrinterService.printTextWithFont("**** MERCHANT COPY ****\n", "", textSize, null);
            else
                sunmiPrinterService.printTextWithFont("**** CUSTOMER COPY ****\n", "", textSize, null);


        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * starts the settlement receipt with logo and content header
     */

    public void printSettlementReceipt(int caCount, String caAmount, int cdCount, String cdAmount, int ftCount, String ftAmount, boolean isCurrent) {
        // A PayDetail is created with type 3 and trans type "SETTLEMENT_", but it is not passed to
        // any print block here.
        PayDetail popSettle = Params.newTrade(false).getPayDetail();
        popSettle.setTransactionType(3);
        popSettle.setTransType("SETTLEMENT_");
        try {
            // The counts and amounts go only to this log line.
            LogUtil.d(TAG, cdCount + ":" + cdAmount + ":" + caCount + ":" + caAmount + ":" + ftCount + ":" + ftAmount);

            setHeight(18);
            printLogo();  //start printing

            // printContentHeader opens the buffer and prints the upper-cased merchant name and
            // address under the logo.
            printContentHeader();
            // Leaves alignment set to left for whatever is printed after this method returns.
            sunmiPrinterService.setAlignment(0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * starts the POS settlement receipt with logo and content header
     */

    public void printSettlementReceiptPOS(int saleCount, String saleAmount, int caCount, String caAmount, int refundCount, String refundAmount, int preCount, String preAmount, boolean isCurrent) {
        // Same steps as printSettlementReceipt, but the PayDetail also gets account type "MPU".
        PayDetail popEmvSettle = Params.newTrade(false).getPayDetail();
        popEmvSettle.setTransactionType(3);
        popEmvSettle.setTransType("SETTLEMENT_");
        popEmvSettle.setAccountType("MPU");
        try {
            LogUtil.d(TAG, saleCount + ":" + saleAmount + ":" + caCount + ":" + caAmount + ":" + refundCount + ":" + refundAmount + ":" + preCount + ":" + preAmount);

            setHeight(18);
            printLogo();  //start printing

            printContentHeader();
            sunmiPrinterService.setAlignment(0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overload without the second count/amount pair. Apart from its log line it prints the same
     * logo and content header.
     */
    public void printSettlementReceiptPOS(int saleCount, String saleAmount, int refundCount, String refundAmount, int preCount, String preAmount, boolean isCurrent) {
        PayDetail popEmvSettle = Params.newTrade(false).getPayDetail();
        popEmvSettle.setTransactionType(3);
        popEmvSettle.setTransType("SETTLEMENT_");
        popEmvSettle.setAccountType("MPU");
        try {
            LogUtil.d(TAG, saleCount + ":" + saleAmount + ":" + refundCount + ":" + refundAmount + ":" + preCount + ":" + preAmount);

            setHeight(18);
            printLogo();  //start printing

            printContentHeader();
            sunmiPrinterService.setAlignment(0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }



    /**
     * reprint method for settlement report
     * @param popReceipt settle list in the form "count:amount-count:amount-count:amount"
     */

    public void reprintSettlementReceipt(PayDetail popReceipt) {

        // The settle list is split on "-" into segments and each segment on ":" into count and
        // amount. For example, "2:500-1:300-0:0" gives counts 2, 1, 0 and amount strings "500",
        // "300", "0". These run before the try block.
        String[] setllresult = popReceipt.getSettleList().split("-");
        String[] cacount = setllresult[0].split(":");
        // A non-numeric count throws NumberFormatException; fewer than three segments, or a
        // segment without ":", throws ArrayIndexOutOfBoundsException. Both reach the caller.
        int splitca_amount = Integer.parseInt(cacount[0]);
        String caamount = cacount[1];

        String[] cdacount = setllresult[1].split(":");
        int splitcdc_amount = Integer.parseInt(cdacount[0]);
        String cdamount = cdacount[1];


        String[] ftcount = setllresult[2].split(":");
        int splitft_amount = Integer.parseInt(ftcount[0]);
        String ftamount = ftcount[1];


        try {
            LogUtil.d(TAG, splitcdc_amount + ":" + cdamount + ":" + splitca_amount + ":" + caamount + ":" + splitft_amount + ":" + ftamount);

            setHeight(18);
            printLogo();  //start printing

            printContentHeader();
            sunmiPrinterService.setAlignment(0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * reprint method for settlement POS report
     * @param popReceipt settle list in the form "count:amount-count:amount-count:amount-count:amount"
     */

    public void reprintSettlementPOSReceipt(PayDetail popReceipt) {

        // The same parsing as reprintSettlementReceipt but expects four segments, such as
        // "1:100-2:200-0:0-3:300".
        String[] setllresult = popReceipt.getSettleList().split("-");
        String[] cacount = setllresult[0].split(":");
        int splitca_amount = Integer.parseInt(cacount[0]);
        String caamount = cacount[1];

        String[] cdacount = setllresult[1].split(":");
        int splitcdc_amount = Integer.parseInt(cdacount[0]);
        String cdamount = cdacount[1];


        String[] ftcount = setllresult[2].split(":");
        int splitft_amount = Integer.parseInt(ftcount[0]);
        String ftamount = ftcount[1];

        // The fourth segment is required; with only three segments this throws
        // ArrayIndexOutOfBoundsException before anything is printed.
        String[] preamountbootcount = setllresult[3].split(":");
        int splitpre_amount = Integer.parseInt(preamountbootcount[0]);
        String preamount = preamountbootcount[1];



        try {
            LogUtil.d(TAG, splitca_amount + ":" + caamount + ":" + splitcdc_amount + ":" + cdamount + ":" + splitft_amount + ":" + ftamount +
            ":" + splitpre_amount + ":" + preamount);

            setHeight(18);
            printLogo();  //start printing

            printContentHeader();
            sunmiPrinterService.setAlignment(0, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    /**
     * prints the transaction receipt with signature footer or error block
     * @param popReceipt
     * @param IsMerchantCopy
     * @param moldreversal
     * @param signaturereq
     */
    public void printTransactionReceipt(PayDetail popReceipt,  boolean IsMerchantCopy, boolean moldreversal, Bitmap signaturereq) {
        try {
            // Only the masked card number is written to the log.
            LogUtil.d(TAG, "PayDetail :"+PrintUtils.getInstance().maskCardNumberPciDss(popReceipt.getCardNo()));

            LogUtil.d(TAG, "Print Trans Type:"+popReceipt.getTransType());
            LogUtil.d(TAG, "Trace No:"+popReceipt.getVoucherNo());


                // Line spacing and logo come before printContentHeader opens the buffer.
                setHeight(18);
                printLogo();  //start printing

                printContentHeader();

                sunmiPrinterService.setAlignment(0, null);
            // Approved codes ("00" or "000") print the signature footer and six padding lines. Any
            // other code prints a bold ERROR banner and six newlines.
            if (popReceipt.getTradeAnswerCode().equals("00") || popReceipt.getTradeAnswerCode().equals("000")) {

                printSignFooter(popReceipt.getIsFreeSign(),IsMerchantCopy,signaturereq);
                    // Six blank lines at the default size feed the footer out before the commit.
                    sunmiPrinterService.printTextWithFont(" \n", "", textSize, null);
                    sunmiPrinterService.printTextWithFont(" \n", "", textSize, null);
                    sunmiPrinterService.printTextWithFont(" \n", "", textSize, null);
                    sunmiPrinterService.printTextWithFont(" \n", "", textSize, null);
                    sunmiPrinterService.printTextWithFont(" \n", "", textSize, null);
                    sunmiPrinterService.printTextWithFont(" \n", "", textSize, null);

            } else {  //***** ERROR ****

                sunmiPrinterService.sendRAWData(boldOn(), null);
               // The banner has no newline of its own; the printText("\n") calls after bold is
               // turned off end it.
               sunmiPrinterService.printTextWithFont("*******ERROR********", "", 26f, null);
                sunmiPrinterService.sendRAWData(boldOff(), null);
                sunmiPrinterService.printText("\n", null);
                sunmiPrinterService.printText("\n", null);
                sunmiPrinterService.printText("\n", null);
                sunmiPrinterService.printText("\n", null);
                sunmiPrinterService.printText("\n", null);
                sunmiPrinterService.printText("\n", null);

            }
            // The printer state is queried and only logged; it does not decide whether the commit
            // below runs.
            LogUtil.d(TAG, "Printer State :"+sunmiPrinterService.updatePrinterState());

            // Commits the page opened by printContentHeader. A NullPointerException from a null
            // answer code skips this and is only logged.
            sunmiPrinterService.exitPrinterBufferWithCallback(true,null);


            } catch (RemoteException |NullPointerException e) {
                e.printStackTrace();
        }

    }

    private void printContentHeader(){

        SystemParamsOperation systemParamsOperation=SystemParamsOperation.getInstance();
        String name=systemParamsOperation.getMerchantName();
        String address=systemParamsOperation.getMerchantAddress();
        // An empty or null value selects a placeholder here. A non-empty name is upper-cased
        // together with the address at print time.
        String nameString=TextUtils.isEmpty(name)? "MERCHANT HEADER 1\n":name+"\n";
        // The address placeholder spans two lines through its embedded newline.
        String addressString=TextUtils.isEmpty(address)? "  MERCHANT HEADER 2 \n MERCHANT HEADER 3":address;

        try {
            // Opens the buffer with a clean start, like printMerchantHeader, so the logo printed
            // before this call is not part of the buffered page.
            sunmiPrinterService.enterPrinterBuffer(true);

            // For name "abc store" and address "main road" this prints "\n ABC STORE\nMAIN ROAD\n"
            // in one call at textSize.
            sunmiPrinterService.printTextWithFont("\n "+nameString.toUpperCase()+addressString.toUpperCase()+"\n", "", textSize, null);
            sunmiPrinterService.printText("\n",null);
            lineBreak();

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }



    public void printBatchTotal(int caCount, String caAmount, int cdCount, String cdAmount, int ftCount, String ftAmount, boolean isCurrent) {

        // Builds a PayDetail typed "BATCH_TOTAL" with type 3, then prints only the logo and
        // content header; the counts and amounts are logged.
        PayDetail popBatchTotal = Params.newTrade(false).getPayDetail();
        popBatchTotal.setTransactionType(3);
        popBatchTotal.setTransType("BATCH_TOTAL");

        try {
            LogUtil.d(TAG, cdCount + ":" + cdAmount + ":" + caCount + ":" + caAmount + ":" + ftCount + ":" + ftAmount);

            setHeight(18);
            printLogo();

            printContentHeader();

            sunmiPrinterService.setAlignment(0, null);

        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }



    /**
     * Print the review list of transactions
     * @param popReceipt
     */
    public void printTransactionReview(List<PayDetail> popReceipt) {


        try {
            // The PayDetail built here is not passed to the review detail; only the list argument
            // is printed.
            PayDetail popDetail = Params.newTrade(false).getPayDetail();
            popDetail.setTransType("TRANSACTION_REVIEW");
            popDetail.setTransactionType(3);
            setHeight(18);
            printLogo();  //start printing
            printContentHeader();
            // transactionReviewDetail prints the three sections and commits the buffer that
            // printContentHeader opened.
            transactionReviewDetail(popReceipt);

        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    private void transactionReviewDetail(List<PayDetail> popDetail){
        try {
            // Because the buffer is already open, this spacing command is queued with the rest of
            // the page.
            setHeight(18);
            sunmiPrinterService.setAlignment(0, null);
            sunmiPrinterService.printTextWithFont("CASH ADVANCE\n", "", 24f, null);

            // The list is scanned once per section and each pass keeps only one transaction type
            // (9, 13 or 14). Entries of other types are never printed. An empty list prints the
            // three headings with nothing under them, and a null list throws NullPointerException.
            for(PayDetail payDetail:popDetail){

                if(payDetail.getTransactionType()== 9){
                    // Two rows per entry. The first has the masked card number and the raw amount
                    // from String.valueOf, without separators; the second has the formatted expiry
                    // date and the voucher number.
                    sunmiPrinterService.printColumnsString(new String[]{PrintUtils.getInstance().maskCardNumberPciDss(payDetail.getCardNo()),String.valueOf(payDetail.getAmount())}, new int[]{2, 1}, new int[]{0, 2}, null);
                    sunmiPrinterService.printColumnsString(new String[]{PrintUtils.getInstance().getFormatExpDate(payDetail.getEXPDate()),payDetail.getVoucherNo()}, new int[]{1, 2}, new int[]{0, 2}, null);
                }

            }
            sunmiPrinterService.printText("\n", null);
            lineBreak();
            sunmiPrinterService.printTextWithFont("CASH DEPOSIT\n", "", 24f, null);
            for(PayDetail payDetail:popDetail){

                if(payDetail.getTransactionType()== 13){
                    sunmiPrinterService.printColumnsString(new String[]{PrintUtils.getInstance().maskCardNumberPciDss(payDetail.getCardNo()),String.valueOf(payDetail.getAmount())}, new int[]{2, 1}, new int[]{0, 2}, null);
                    sunmiPrinterService.printColumnsString(new String[]{PrintUtils.getInstance().getFormatExpDate(payDetail.getEXPDate()),payDetail.getVoucherNo()}, new int[]{1, 2}, new int[]{0, 2}, null);
                }

            }
            sunmiPrinterService.printText("\n", null);
            lineBreak();
            sunmiPrinterService.printTextWithFont("FUND TRANSFER\n", "", 24f, null);
            for(PayDetail payDetail:popDetail){

                if(payDetail.getTransactionType()==14){
                    sunmiPrinterService.printColumnsString(new String[]{PrintUtils.getInstance().maskCardNumberPciDss(payDetail.getCardNo()),String.valueOf(payDetail.getAmount())}, new int[]{2, 1}, new int[]{0, 2}, null);
                    sunmiPrinterService.printColumnsString(new String[]{PrintUtils.getInstance().getFormatExpDate(payDetail.getEXPDate()),payDetail.getVoucherNo()}, new int[]{1, 2}, new int[]{0, 2}, null);
                }

            }
            sunmiPrinterService.printText("\n", null);
            lineBreak();
            sunmiPrinterService.printText("\n", null);
            sunmiPrinterService.printText("\n", null);
            sunmiPrinterService.printText("\n", null);
            sunmiPrinterService.printText("\n", null);
            // Commits the whole review page after four feed lines.
            sunmiPrinterService.exitPrinterBufferWithCallback(true,null);

        }catch (RemoteException e){
            e.printStackTrace();
        }

    }

    /**
     * this method is used to print custom image logo.
     */
    private void printLogo(){
        try {
            // A leading newline, then the logo centred.
            sunmiPrinterService.printText("\n",null);
            sunmiPrinterService.setAlignment(1, null);
            // Scales to the 384 px print width once per instance, keeping the aspect ratio:
            // 576x144 becomes 384x96. Because the field is replaced, later calls see width 384 and
            // skip this step.
            if (bitmap.getWidth() > 384) {
                int height = (int) (bitmap.getHeight() * 1.0 * 384 / bitmap.getWidth());
                bitmap = BitmapUtils.scale(bitmap, 384, height);
            }
            // Printing with no buffer open sends the logo outside any transaction buffer.
            sunmiPrinterService.printBitmap(bitmap, null);

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * printing signature in the form of bitmap
     * @param signBitmap
     */
    private void printSignature(Bitmap signBitmap) {
        try {
            sunmiPrinterService.setAlignment(1, null); //set align center
            // Signatures are capped at 130 px wide, keeping the aspect ratio: 260x100 becomes
            // 130x50. Narrower bitmaps print as given.
            if (signBitmap.getWidth() > 130) {
                int height = (int) (signBitmap.getHeight() * 1.0 * 130 / signBitmap.getWidth());
                signBitmap = BitmapUtils.scale(signBitmap, 130, height);
            }
            sunmiPrinterService.printBitmap(signBitmap, null);
            // The newline ends the bitmap line before alignment goes back to left.
            sunmiPrinterService.printText("\n", null);
            sunmiPrinterService.setAlignment(0, null); //set align left
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * ESC E command turning bold on
     * @return
     */
    public static byte[] boldOn() {
        // Sent through sendRAWData. In this class each bold-on is followed by a matching boldOff
        // in the same block.
        return new byte[]{0x1B, 0x45, 15};
    }

    /**
     * ESC E command turning bold off
     * @return
     */
    public static byte[] boldOff() {
        // Returns a new array on each call, like boldOn.
        return new byte[]{0x1B, 0x45, 0};
    }

    /**
     * ESC 3 command setting the line spacing
     */
    public void setHeight(int height) throws RemoteException {
        // The int is cast to byte, so only its low 8 bits are sent. Every caller in this class
        // passes 18.
        byte[] cmd = new byte[]{0x1B, 0x33, (byte) height};
        LogUtil.d(TAG,Arrays.toString(cmd));
        // The raw command is sent at once with no result callback; a RemoteException propagates to
        // the caller.
        sunmiPrinterService.sendRAWData(cmd, null);
    }

}
