/*
 * Formatting helpers for receipt text. They mask card numbers, phone numbers and expiry dates,
 * reorder date and time digit strings, and render amounts held in hundredths as decimal strings.
 * They also map entry-type and QR status codes to short labels and split a name across two lines.
 * Every method is stateless, so getInstance just returns a fresh object.
 */
package com.evtevik.paylibs.print;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sunmi.pay.hardware.aidl.AidlConstants;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class PrintUtils {

    public static PrintUtils getInstance() {
        return new PrintUtils();
    }

    PrintUtils() {

    }

    /**
     * length is the bitmap's x size and width its y size. Each pixel (i, j) copies
     * bitMatrix.get(i, j) as black or white. Any failure, such as an encoding error, is printed
     * and yields null, so callers must check for null.
     */
    public Bitmap generateQRCode(String data, int length, int width) {
        QRCodeWriter writer=new QRCodeWriter();
        try {
            BitMatrix bitMatrix = writer.encode(data,BarcodeFormat.QR_CODE,length, width);
            Bitmap bmp= Bitmap.createBitmap(length, width, Bitmap.Config.RGB_565);
            for(int i=0;i<length;i++){
                for(int j = 0; j < width; j++){

                    bmp.setPixel(i,j,bitMatrix.get(i,j)?Color.BLACK:Color.WHITE);
                }
            }
            return bmp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * @param cardNum card number
     * @return format of masking card number
     */
    public String cardNumMasking(String cardNum) {

        // A null cardNum throws NullPointerException here.
        StringBuilder maskingCardNum = new StringBuilder(cardNum);
        // Over 12 characters, indices 6 to 11 become six asterisks and the rest is kept, so
        // "1234567890123456" gives "123456******3456". At 12 or fewer, nothing is hidden and "***"
        // is only appended.
        if (cardNum.length() > 12) {
            maskingCardNum.replace(6, 12, "******");
        } else {
            maskingCardNum.append("***");
        }
        return maskingCardNum.toString();
    }

    /**
     * Each rejection is returned as a descriptive string in place of the masked number, so callers
     * get text rather than an exception.
     */
    public String maskCardNumberPciDss(String cardNumber) {
        /*
         * Implement PCI-DSS security. Add this method in process of printing. So original data is not needed to changed.
         * All methods related to Track2 is excluded. cardNumberLength : 13, 16 or 19. */
        if (cardNumber==null)
            return "Invalid card number: null";

        // Remove any non-numeric characters (like spaces or dashes)
        String cardNumberStr = cardNumber.replaceAll("[^0-9]", "");

        // Check if the card number has a supported length (13, 16 or 19).
        int length = cardNumberStr.length();

        // Length is checked after stripping non-digits, so "1234-5678-9012-3456" counts as 16.
        if (length != 13 && length != 16 && length != 19) {
            return "Invalid card number length: " + length;
        }

        // Validate if the card number contains only numeric digits
        if (!cardNumberStr.matches("\\d+")) {
            return "Invalid card number: contains non-numeric characters";
        }
        try{
            StringBuilder cardNumberBuilder = new StringBuilder(cardNumberStr);

            //cardNumberLength = 13. Separation 6, then 6 digit mask.
            if (cardNumberBuilder.length() == 13){
                // For 13 digits, indices 6 to 11 are masked and only the last digit stays:
                // "1234567890123" gives "123456******3".
                cardNumberBuilder.replace(6, 12, "******");

            }else{ //cardNumberLength = 16,19. Separation 6, then the rest of the mask except for the last 4
                // Separate the card number into first 6, last 4, and middle digits part
                String firstSixDigits = cardNumberStr.substring(0, 6);  // first 6 digits.
                // For 16 digits, 16 - 10 = 6 asterisks sit between the first six and last four.
                // For 19 digits there are nine.
                String lastFourDigits = cardNumberStr.substring(length - 4); // last 4 digits
                // Mask the middle digits with asterisks (*). First 6 & last 4 should not be masked.
                int maskedDigitsCount = length - 10;
                // Create a new StringBuilder with the masked middle digits
                StringBuilder modifiedCardNumber = new StringBuilder();
                for (int i = 0; i < maskedDigitsCount; i++) {
                    modifiedCardNumber.append("*");
                }

                return firstSixDigits + modifiedCardNumber.toString() + lastFourDigits;
            }
            return cardNumberBuilder.toString();
        }catch (StringIndexOutOfBoundsException e) {
            return "Error processing card number";
        }
    }

    /**
     * @param phoneNo phone no
     * @return format of masking phone no
     */
    public String phoneNoMasking(String phoneNo) {

        // Strings under 7 characters come back unmasked. A null phoneNo throws
        // NullPointerException.
        if (phoneNo.length() < 7) {
            return phoneNo;
        }
        StringBuilder phoneNoMasking ;

        phoneNoMasking = new StringBuilder(phoneNo);

        // Characters at indices 3, 4 and 5 are replaced, so "0912345678" gives "091***5678".
        for (int i = 3; i <= 5; i++) {
            phoneNoMasking.setCharAt(i, '*');
        }
        return phoneNoMasking.toString();
    }

    public String getFormatExpDate(String expDate) {
        String markedExpDate;
        try {
            // Only a 4-character value is used, and its first two characters follow "**": "2512"
            // gives "**25". Any other length gives "". The NullPointerException catch turns a null
            // input into "**00".
            if (expDate.length() == 4) {
                markedExpDate = "**" + expDate.substring(0, 2);
            } else {
                markedExpDate = "";
            }
        } catch (NullPointerException e) {
            markedExpDate = "**00";
        }
        return markedExpDate;
    }

    public String getFormatExpDateWithSlash(String expDate) {
        String markedExpDate;
        try {
            if (expDate.length() == 4) {
                markedExpDate = "**" + "/" + expDate.substring(0, 2);
            } else {
                markedExpDate = "";
            }
        } catch (NullPointerException e) {
            markedExpDate = "**/00";
        }
        return markedExpDate;
    }

    public String getFormatTransactionDate(String transList) {

        // Swaps the first two character pairs and keeps the next four: "01022024" gives
        // "02/01/2024". An empty string gives the literal text "null". A null input passes the
        // check and throws, as does any string shorter than 8.
        return !TextUtils.equals("", transList) ?
                transList.substring(2, 4) + "/" + transList.substring(0, 2) + "/" + transList.substring(4, 8) : "null";
    }

    public String getFormatTransactionTime(String transTime) {

        // Needs at least 6 characters: "123045" gives "12:30:45". Empty input returns the literal
        // "null".
        return !TextUtils.equals("", transTime) ?
                transTime.substring(0, 2) + ":" + transTime.substring(2, 4) + ":" + transTime.substring(4, 6) : "null";
    }

    public String getEntryType(int entryType) {

        String entryMode = "-";

        // The card-type constants are tested before the literals 0, -1 and -9, so a constant equal
        // to one of those wins. Unmatched codes return "-".
        if (AidlConstants.CardType.IC.getValue() == entryType) {
            entryMode = "CHIP";
        } else if (AidlConstants.CardType.MAGNETIC.getValue() == entryType) {
            entryMode = "MAG";
        } else if (AidlConstants.CardType.NFC.getValue() == entryType) {
            entryMode = "CTLS";
        }else if(0 == entryType){
            entryMode = "QR";
        } else if(-1 == entryType){
            entryMode = "MANUAL";
        }else if(-9 == entryType){
            entryMode = "FALLBACK";
        }
        return entryMode;
    }

    public String getNumberFormat(long amount) {
        // Uses the default locale with grouping and no scaling, so 123456 gives "123,456" where
        // commas group digits.
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setGroupingUsed(true);
        return numberFormat.format(amount);
    }

    public String getOtherNumberFormat(long amount){
        // Treats amount as hundredths with the default locale's decimal mark and no grouping:
        // 12345 gives "123.45".
        return String.format(Locale.getDefault(),"%.2f" , (double)amount/100.0);
    }

    public String getBalanceInquiryNumberFormat(long amount) {
        String pattern = "#,###.00";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        // Shifts the decimal point two places left, so 123456 gives "1,234.56". The integer part
        // of the pattern is optional, so 0 gives ".00" and 5 gives ".05".
        double amount_double = Double.parseDouble(new BigDecimal(amount).scaleByPowerOfTen(-2).toString());
        return decimalFormat.format(amount_double);
    }

    public String getSeparatorNumberFormat(long amount) {
        // Only exactly zero is special-cased to "0.00". Other amounts follow the pattern, so 5
        // gives ".05".
        if (amount == 0) {
            return "0.00";
        } else {
            String pattern = "#,###.00";
            DecimalFormat decimalFormat = new DecimalFormat(pattern);
            double amount_double = Double.parseDouble(new BigDecimal(amount).scaleByPowerOfTen(-2).toString());
            return decimalFormat.format(amount_double);
        }
    }

    public String getCardHolderName(String holderName) {
        if (holderName != null) {
            // Runs of two or more whitespace characters are removed outright rather than shrunk to
            // one space, so "AB  CD" gives "ABCD".
            return holderName.replaceAll("\\s{2,}", "").trim();
        } else
            return "CARD HOLDER NAME";
    }

    public String getQrTransStatus(int transStatus) {

        String status;
        // These codes match the QR status values that PrintXImpl tests when laying out QR
        // receipts.
        switch (transStatus) {
            case 2:
                status = "TRYING";
                break;
            case 3:
                status = "COM ERROR";
                break;
            case -1:
                status = "FAILURE";
                break;
            case 1:
                status = "SUCCESS";
                break;
            default:
                status = "UNK";
                break;
        }
        return status;
    }

    public String processNameSpaceFirstLine(String nameEN, String nameMM) {
        // A null nameMM throws here.
        if ((nameMM).equals("")) {
            return nameEN;
        } else {
            StringBuilder builder = new StringBuilder(nameEN);
            // Returns nameEN up to the first occurrence of nameMM: "ABC SHOP" with "SHOP" gives
            // "ABC ". If nameMM does not occur, indexOf is -1 and substring throws.
            return nameEN.substring(0, (builder.indexOf(nameMM)));
        }
    }

    public String processNameSpaceSecondLine(String nameEN) {
        // Splits on single spaces, so repeated spaces produce empty tokens that count toward
        // temp.length.
        String[] temp = nameEN.split(" ");
        // Names under 15 characters need no second line. Longer two- or three-word names move
        // their last word down, as in "ALPHA BETA GAMMA1" (17 characters) giving "GAMMA1".
        if (nameEN.length() < 15) {
            return "";
        } else if (temp.length == 3 && (nameEN.length() > 15)) {
            return temp[2];
        } else if (temp.length == 2 && (nameEN.length() <= 15)) {
            return "";
        } else if (temp.length == 2 && (nameEN.length() > 15)) {
            return temp[1];
        } else {
            // Any other shape keeps everything from index 15 on, so a 15-character name of three
            // or more words gives "".
            return nameEN.substring(15);
        }
    }

}
