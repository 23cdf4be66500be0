/*
 * Renders a point-of-sale transaction receipt onto a square custom View. Callers fill a
 * ReceiptData holder and pass it to setReceiptData, which stores it and requests a redraw. onDraw
 * then paints a white page and either a grey placeholder message or the full receipt. onMeasure
 * makes the view as tall as it is wide and records that size in pageWidth and pageHeight, which
 * the drawing code uses for centring. One Paint object is shared by every drawing step, so each
 * step sets its own color, size, alignment and typeface before drawing.
 */
package com.evtevik.baselib.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class POSReceiptView extends View {

    /**
     * Plain holder of the values printed on the receipt; drawReceipt reads its public fields
     * directly, with no validation.
     */
    public static class ReceiptData {
        public String dateTime;
        public String traceNumber;
        public String transactionType;
        public String cardNumber;
        public String retrievalReferenceNumber;
        public String approvalNumber;
        public String responseCode;
        public String amount;
        public String currency;
        public String merchantName;
        public String merchantAddress;
        public String bankName;
        public String footerMessage;
        public Bitmap bankLogo;
    }

    /**
     * Horizontal inset for left-aligned text and separator ends, and also the first y position
     * from the top.
     */
    private static final int MARGIN = 40;
    /**
     * Base vertical step between text rows; several sections add or subtract a few pixels from it.
     */
    private static final int LINE_HEIGHT = 20;

    private ReceiptData receiptData;
    private Paint paint;
    /**
     * Defaults used for centring until onMeasure replaces them with the measured size.
     */
    private int pageWidth = 480;
    private int pageHeight = 480;

    public POSReceiptView(Context context) {
        super(context);
        init();
    }

    public POSReceiptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public POSReceiptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
    }

    public void setReceiptData(ReceiptData data) {
        this.receiptData = data;
        // invalidate schedules onDraw so the new data appears; later changes to the same object's
        // fields show only on the next redraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);

        if (receiptData == null) {
            drawPlaceholder(canvas);
            return;
        }

        drawReceipt(canvas);
    }

    private void drawPlaceholder(Canvas canvas) {
        paint.setColor(Color.LTGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
        // Text is centred horizontally with its baseline at mid-height; with the 480 defaults that
        // point is (240, 240).
        canvas.drawText("No receipt data available", pageWidth / 2, pageHeight / 2, paint);
    }

    private void drawReceipt(Canvas canvas) {
        // currentY is where the next item goes and is advanced after each one. Without a logo the
        // rows fall at 40, 65 and 85, the separator at 115, detail rows from 130 to 210, the
        // result row at 230, the separator at 260, the amount at 280, the footer at 320 and the
        // closing line at 340.
        int currentY = MARGIN;

        // Draw bank logo if available
        if (receiptData.bankLogo != null) {
            // Scales the logo to 80 pixels high while keeping its proportions: a 200x100 logo
            // gives a ratio of 2.0 and a width of 160, and is drawn from x = (480 - 160) / 2 = 160
            // on a 480-wide page.
            float aspectRatio = (float) receiptData.bankLogo.getWidth() / receiptData.bankLogo.getHeight();
            int logoHeight = 80;
            int logoWidth = (int) (logoHeight * aspectRatio);
            Bitmap scaledLogo = Bitmap.createScaledBitmap(receiptData.bankLogo, logoWidth, logoHeight, true);
            canvas.drawBitmap(scaledLogo, (pageWidth - logoWidth) / 2, currentY, paint);
            // The extra 10 pixels leave a gap below the logo before the bank name.
            currentY += logoHeight + 10;
        }

        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setTextSize(18);
        paint.setTextAlign(Paint.Align.CENTER);
        // Color is reset because drawPlaceholder or an earlier pass may have left the shared paint
        // grey, red or green.
        paint.setColor(Color.BLACK);
        canvas.drawText(receiptData.bankName, pageWidth / 2, currentY, paint);
        currentY += LINE_HEIGHT + 5;

        paint.setTextSize(16);
        canvas.drawText(receiptData.merchantName, pageWidth / 2, currentY, paint);
        currentY += LINE_HEIGHT;

        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(14);
        canvas.drawText(receiptData.merchantAddress, pageWidth / 2, currentY, paint);
        currentY += LINE_HEIGHT + 10;

        // Draw separator line
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(MARGIN, currentY, pageWidth - MARGIN, currentY, paint);
        // Only 15 pixels follow the separator, so the first detail row sits close beneath it.
        currentY += LINE_HEIGHT - 5;

        paint.setColor(Color.BLACK);
        // Detail rows switch to left alignment at MARGIN; drawTextPair relies on this to place
        // each value to the right of its label.
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(12);
        drawTextPair(canvas, "Date/Time:", receiptData.dateTime, MARGIN, currentY);
        currentY += LINE_HEIGHT;
        drawTextPair(canvas, "Trace #:", receiptData.traceNumber, MARGIN, currentY);
        currentY += LINE_HEIGHT;
        drawTextPair(canvas, "Transaction:", receiptData.transactionType, MARGIN, currentY);
        currentY += LINE_HEIGHT;
        drawTextPair(canvas, "Card Number:", receiptData.cardNumber, MARGIN, currentY);
        currentY += LINE_HEIGHT;
        drawTextPair(canvas, "Ref Number:", receiptData.retrievalReferenceNumber, MARGIN, currentY);
        currentY += LINE_HEIGHT;

        // Codes "000", "00" and "1" count as approved and print the approval number in green; any
        // other code replaces that row with a red decline notice. responseCode must be non-null
        // here, since equals is called on it.
        if (receiptData.responseCode.equals("000") || receiptData.responseCode.equals("00") || receiptData.responseCode.equals("1")) {
            paint.setColor(Color.rgb(0, 128, 0)); // Approved green
            drawTextPair(canvas, "Approval #:", receiptData.approvalNumber, MARGIN, currentY);
            paint.setColor(Color.BLACK);
        } else {
            paint.setColor(Color.RED);
            canvas.drawText("TRANSACTION DECLINED", MARGIN, currentY, paint);
            paint.setColor(Color.BLACK);
        }

        // Moves past the approval or decline row, plus a 10-pixel gap before the second separator.
        currentY += LINE_HEIGHT + 10;

        paint.setColor(Color.LTGRAY);
        canvas.drawLine(MARGIN, currentY, pageWidth - MARGIN, currentY, paint);
        paint.setColor(Color.BLACK);
        currentY += LINE_HEIGHT;

        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint.setTextSize(18);
        canvas.drawText("AMOUNT: " + receiptData.currency + " " + receiptData.amount, MARGIN, currentY, paint);
        // The double step leaves a blank band between the amount and the footer.
        currentY += LINE_HEIGHT * 2;

        paint.setTypeface(Typeface.DEFAULT);
        paint.setTextSize(12);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(receiptData.footerMessage, pageWidth / 2, currentY, paint);
        currentY += LINE_HEIGHT;

        paint.setTextSize(14);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
        canvas.drawText("Thank you for your business", pageWidth / 2, currentY, paint);
    }

    /**
     * Draws a bold label, then a regular value on the same baseline. The value starts 10 pixels
     * after the measured label width: a label 60 wide at x = 40 puts the value at 110. The paint
     * is left with the regular typeface.
     */
    private void drawTextPair(Canvas canvas, String label, String value, int x, int y) {
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        canvas.drawText(label, x, y, paint);
        paint.setTypeface(Typeface.DEFAULT);
        canvas.drawText(value, x + paint.measureText(label) + 10, y, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height copies the available width, so the receipt area is always square; the mode of
        // either spec is not considered.
        int height = width; // 1:1 aspect ratio
        setMeasuredDimension(width, height);
        // Stored so the drawing code centres on the measured size rather than the 480 defaults.
        pageWidth = width;
        pageHeight = height;
    }
}
