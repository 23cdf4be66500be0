package com.evtevik.paylibs.utils.iso_utils;

/**
 * Each value is a 16-hex-digit (64-bit) primary bitmap; bit 1 is the most significant bit of the
 * first digit. A first digit of 7 or 3 leaves bit 1 clear, so there is no secondary bitmap, and
 * "7..." sets bits 2 to 4. Several names share the same value, so editing one constant does not
 * change the others.
 */
public class BitmapConfig {

    //BPC Sign-On bitmap
    public static final String BPC_SIGN_ON = "2220010000C00000";
    //BPC Log-On bitmap
    public static final String BPC_LOG_ON = "2220010000800000";
    //BPC Log-Off bitmap
    public static final String BPC_LOG_OFF = "2220010000C00000";
    //BPC Sale bitmap
    public static final String BPC_SALE = "7230058020C19200";
    //BPC Void bitmap
    public static final String BPC_VOID = "3230058028C18000";
    //BPC Pre-Auth sale bitmap
    public static final String BPC_PRE_AUTH_SALE = "7230058020C09200";
    //BPC Cash-Advance bitmap
    public static final String BPC_CASH_ADVANCE = "7230058020C09000";
    //BPC Batch Upload sale bitmap
    public static final String BPC_BATCH_UPLOAD = "3230058028C08000";
    //BPC Pre-Auth sale complete bitmap
    public static final String BPC_PRE_AUTH_SALE_COMPLETE = "7234058028C09200";
    //BPC Pre-Auth sale void bitmap
    public static final String BPC_PRE_AUTH_SALE_VOID_REVERSAL = "7234058008C09000";
    //BPC Manual entry sale bitmap
    public static final String BPC_MANUAL_ENTRY_SALE = "7234058000C08001";
    //BPC Balance inquiry bitmap
    public static final String BPC_BALANCE_INQUIRY = "3230058020C09000";
    //BPC Echo test bitmap
    public static final String BPC_ECHO_TEST = "2220010000C00000";
    //BPC Network cut-over bitmap
    public static final String BPC_NETWORK_CUT_OVER = "2220010000C00000";
    //BPC Trailer Bitmap
    public static final String BPC_SETTLEMENT_TRAILER = "2822010000C00000";
    //BPC Settlement Bitmap
    public static final String BPC_SETTLEMENT = "0822010000C00000";
    //BPC Refund Bitmap
    public static final String BPC_REFUND = "7230058028C09A00";
    //BPC Tip Adjustments
    public static final String BPC_TIP_ADJUSTMENTS = "723005802CC08000";
    //BPC Automatic Reversal
    public static final String BPC_AUTOMATIC_REVERSAL = "7230058020C18200";
    //BPC Automatic Reversal DE55
    public static final String BPC_AUTOMATIC_REVERSAL_DE55 = "3230058028C18200";
    //BPC UPI Automatic Reversal
    public static final String BPC_AUTOMATIC_REVERSAL_UPI = "7230058020C18200";
    //BPC QPS Automatic Reversal
    public static final String BPC_AUTOMATIC_REVERSAL_UPI_QPS = "7230058000C18200";
    //BPC QPS Pre-Auth Automatic Cancel
    public static final String BPC_AUTOMATIC_REVERSAL_UPI_QPS_PREAUTH_CANCEL = "7230058000C18000";

    //MPU Sign-On bitmap
    public static final String MPU_SIGN_ON = "2020010000C00000";
    //MPU Old bitmap
    public static final String MPU_OLD = "703804C020C09011";
    //MPU Sign-On bitmap
    public static final String MPU_NEW_SIGN_ON = "2020010000C00000";
    //MPU Sale bitmap
    public static final String MPU_NEW_SALE = "7020058020C09000";
    //MPU Batch Upload bitmap
    public static final String MPU_NEW_BATCH_UPLOAD = "703C058008C00000";
    //MPU Reversal bitmap
    public static final String MPU_NEW_REVERSAL = "7038058028C08000";
    //MPU Settlement bitmap
    public static final String MPU_NEW_SETTLE = "2020010000C00012";
    //MPU Void bitmap
    public static final String MPU_NEW_VOID = "7038058008C00010";
    //MPU Pre-Authorization bitmap
    public static final String MPU_NEW_PRE_AUTH = "7020058020C09000";
    //MPU Refund bitmap
    public static final String MPU_NEW_REFUND = "7024058008C08000";
    //MPU Cash-Advance bitmap
    public static final String MPU_NEW_CASH_ADVANCE = "7020058020C09000";
    //MPU Pre-Auth Cancel bitmap
    public static final String MPU_NEW_PRE_AUTH_CANCEL = "7038058028C08000";
    //MPU Pre-Auth Complete Void bitmap
    public static final String MPU_NEW_PRE_AUTH_COMPLETE_CANCEL = "7038058008C08000";
    //MPU Pre-Auth Complete bitmap
    public static final String MPU_NEW_PRE_AUTH_COMPLETE_BITMAP = "703805802CC09000";
    //Balance inquiry bitmap
    public static final String BALANCE_INQUIRY = "7024048020801000";
    //Fund Transfer bitmap
    public static final String FUND_TRANSFER = "7024048020801080";
    //Fund Transfer Pre check bitmap
    public static final String FUND_TRANSFER_PRE_CHECK = "6020048000800000";
    //PIN Change bitmap
    public static final String PIN_CHANGE = "6038048020801080";
    //PIN Change EMV bitmap
    public static final String PIN_CHANGE_EMV = "6038048020801280";



    //Sale bitmap
    public static final String SALE = "7020058020C09200";
    //Cash-Advance bitmap
    public static final String CASH_ADVANCE = "7020048020801000";
    //Balance inquiry EMV bitmap
    public static final String BALANCE_INQUIRY_EMV = "7024048020801200";
    //Cash deposit bitmap
    public static final String CASH_DEPOSIT = "7024048020801000";
    //Sign-On bitmap
    public static final String SIGN_ON = "2020000000800000";
    //Batch Upload bitmap
    public static final String BATCH_UPLOAD = "703C048000800010";
    /**
     * Differs from SALE only in the third hex digit, 3 in place of 2, which sets bit 12 in
     * addition.
     */
    public static final String TEST_SALE = "7030058020C09200";
    //Reversal bitmap
    public static final String REVERSAL = "7020000020800080";
    //Settlement bitmap
    public static final String SETTLEMENT = "2020000000800012";
    //UPI bitmaps
    public static final String UPI_SALE = "7020058020C09200";
    /**
     * The void and pre-auth cancel bitmaps for UPI are identical.
     */
    public static final String UPI_SALE_VOID = "7038058008C08010";
    public static final String UPI_PRE_AUTH_CANCEL = "7038058008C08010";
    /**
     * Identical to UPI_SALE; UPI_MAG_SALE differs from it only in the thirteenth hex digit, 8 in
     * place of 9, which clears bit 52.
     */
    public static final String UPI_PRE_AUTH_SALE = "7020058020C09200";
    public static final String UPI_MAG_SALE = "7020058020C08000";
    //Default bitmap
    public static final String DEFAULT = "0000000000000000";


    //FINEXUS Sale bitmap
    public static final String FINEXUS_SALE = "3020078020C00204";
    //FINEXUS Batch Upload bitmap
    public static final String FINEXUS_BATCH_UPLOAD = "703C078008C00200";
    //FINEXUS Void bitmap
    public static final String FINEXUS_VOID = "703C078008C00004";
    //FINEXUS Pre-Auth Void bitmap
    public static final String FINEXUS_PRE_AUTH_VOID = "703C078008C00004";
    /**
     * Matches SETTLEMENT apart from the final digit, 0 in place of 2, which clears bit 63.
     */
    public static final String SETTLEMENT_CUT_OVER = "2020000000800010";
}
