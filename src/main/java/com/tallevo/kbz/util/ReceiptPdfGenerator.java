/*
 * Renders one receipt as a single-page PDF and saves it in a receipts folder under the public
 * Documents directory. generateReceiptPdf opens a 480 by 480 page and hands its canvas and one
 * shared Paint to drawReceipt. drawReceipt lays out the sections top to bottom by moving a y
 * position down. The finished document is then written to a file named from the current time.
 * drawReceipt and drawTextPair change the Paint's typeface, size, alignment and colour as they go,
 * so each section sets what it needs before drawing.
 */
package com.tallevo.kbz.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReceiptPdfGenerator {

    /**
     * Page size in PDF points; the layout neither wraps text nor adds pages, so everything drawn
     * must fit on this one page.
     */
    private static final int PAGE_WIDTH = 480;
    private static final int PAGE_HEIGHT = 480;
    private static final int MARGIN = 40;
    private static final int LINE_HEIGHT = 20;

    /**
     * Plain holder of receipt values, read field by field by drawReceipt; bankLogo may be null,
     * which skips the logo row and moves everything up.
     */
    public static class ReceiptData {
        public Bitmap bankLogo;
        public String bankName;
        public String merchantName;
        public String merchantAddress;
        public String dateTime;
        public String traceNumber;
        public String transactionType;
        public String cardNumber;
        public String retrievalReferenceNumber;
        public String approvalNumber;
        public String amount;
        public String currency;
        public boolean isSuccessful;
        public String footerMessage;
    }

    public static File generateReceiptPdf(Context context, ReceiptData receiptData) throws IOException {
        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);

        drawReceipt(canvas, paint, receiptData);

        // The page must be finished before writeTo, because a PdfDocument cannot be written while
        // a page is still open.
        document.finishPage(page);

        File file = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "receipts"
        );
        // Creates the receipts folder, and any missing parent folders, the first time a receipt is
        // saved.
        if (!file.exists()) file.mkdirs();

        // Names are precise to the second, so two receipts made within the same second get the
        // same name and the later one overwrites the earlier.
        String fileName = "Receipt_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".pdf";
        File pdfFile = new File(file, fileName);

        FileOutputStream fos = new FileOutputStream(pdfFile);
        document.writeTo(fos);
        document.close();
        fos.close();

        return pdfFile;
    }


    /**
     * Returns the y position below the last line drawn. With a logo, the bank name sits at 130,
     * merchant at 155, address at 175 and the first divider at 205. The five detail rows follow at
     * 215 to 295, approval or decline at 315, the second divider at 345 and the amount at 360. The
     * footer is at 400, the thank-you at 420, and 440 is returned. Without a logo every position
     * is 90 smaller.
     */
    private static int drawReceipt(Canvas canvas, Paint paint, ReceiptData data) {
        int yPos = MARGIN;

        // 1. Bank Logo (centered)
        if (data.bankLogo != null) {
            // Keeps the aspect ratio at a fixed height of 80, e.g. a 200x100 logo becomes 160x80
            // and is drawn at x = (480 - 160) / 2 = 160.
            float scale = (float) data.bankLogo.getWidth() / (float) data.bankLogo.getHeight();
            int logoHeight = 80;
            int logoWidth = (int) (logoHeight * scale);
            Bitmap scaledLogo = Bitmap.createScaledBitmap(data.bankLogo, logoWidth, logoHeight, true);
            canvas.drawBitmap(scaledLogo, (PAGE_WIDTH - logoWidth) / 2, yPos, paint);
            yPos += logoHeight + 10;
        }

        // 2. Bank Name (bold, centered)
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setTextSize(18);
        // With CENTER alignment, x marks the middle of the text, so PAGE_WIDTH / 2 centres these
        // lines; it stays in force until LEFT is set before the detail rows.
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(data.bankName, PAGE_WIDTH / 2f, yPos, paint);
        yPos += LINE_HEIGHT + 5;

        // 3. Merchant Information
        paint.setTextSize(16);
        canvas.drawText(data.merchantName, PAGE_WIDTH / 2f, yPos, paint);
        yPos += LINE_HEIGHT;
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(14);
        canvas.drawText(data.merchantAddress, PAGE_WIDTH / 2f, yPos, paint);
        yPos += LINE_HEIGHT + 10;

        // 4. Divider
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(MARGIN, yPos, PAGE_WIDTH - MARGIN, yPos, paint);
        paint.setColor(Color.BLACK);
        yPos += 10;

        // 5. Transaction Details
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(12);

        drawTextPair(canvas, paint, "Date/Time:", data.dateTime, MARGIN, yPos);
        yPos += LINE_HEIGHT;
        drawTextPair(canvas, paint, "Trace #:", data.traceNumber, MARGIN, yPos);
        yPos += LINE_HEIGHT;
        drawTextPair(canvas, paint, "Transaction:", data.transactionType, MARGIN, yPos);
        yPos += LINE_HEIGHT;

        // 6. Card & Reference
        drawTextPair(canvas, paint, "Card Number:", data.cardNumber, MARGIN, yPos);
        yPos += LINE_HEIGHT;
        drawTextPair(canvas, paint, "Ref Number:", data.retrievalReferenceNumber, MARGIN, yPos);
        yPos += LINE_HEIGHT;

        // A successful trade with no approval number draws nothing on this row, but the row's
        // height is still skipped below.
        if (data.isSuccessful && data.approvalNumber != null && !data.approvalNumber.isEmpty()) {
            paint.setColor(Color.rgb(0, 128, 0)); // Green
            drawTextPair(canvas, paint, "Approval #:", data.approvalNumber, MARGIN, yPos);
            paint.setColor(Color.BLACK);
        } else if (!data.isSuccessful) {
            paint.setColor(Color.RED);
            // drawTextPair has already switched the typeface back to regular, so this message is
            // drawn regular at size 12.
            canvas.drawText("TRANSACTION DECLINED", MARGIN, yPos, paint);
            paint.setColor(Color.BLACK);
        }
        yPos += LINE_HEIGHT + 10;

        // 7. Divider
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(MARGIN, yPos, PAGE_WIDTH - MARGIN, yPos, paint);
        paint.setColor(Color.BLACK);
        yPos += 15;

        // 8. Amount (bold)
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setTextSize(18);
        // Currency and amount are printed exactly as given; this method does no number formatting.
        canvas.drawText("AMOUNT: " + data.currency + " " + data.amount, MARGIN, yPos, paint);
        yPos += 40;

        // 9. Footer
        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(12);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(data.footerMessage, PAGE_WIDTH / 2f, yPos, paint);
        yPos += 20;
        paint.setTextSize(14);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
        canvas.drawText("Thank you for your business", PAGE_WIDTH / 2f, yPos, paint);
        yPos += 20;

        return yPos;
    }

    /**
     * Draws the bold label and the regular value on the same baseline, starting the value 10 units
     * past the label's measured width. It leaves the Paint set to the regular typeface for
     * whatever is drawn next.
     */
    private static void drawTextPair(Canvas canvas, Paint paint, String label, String value, int x, int y) {
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText(label, x, y, paint);

        paint.setTypeface(Typeface.DEFAULT);
        float labelWidth = paint.measureText(label);
        canvas.drawText(value, x + labelWidth + 10, y, paint);
    }

}
