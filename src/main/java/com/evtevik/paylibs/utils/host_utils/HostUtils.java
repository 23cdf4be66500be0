/*
 * Picks the bitmap string and the MessageType for a host and transaction type, drawing bitmaps
 * from BitmapConfig. Callers reach it through a lazily created shared instance. Both lookups start
 * from a default value and override it in a switch over the transaction type. Each case picks one
 * value when the host is BPC and another otherwise, so FINEXUS and any other non-BPC host share
 * the second branch.
 */
package com.evtevik.paylibs.utils.host_utils;

import com.evtevik.paylibs.utils.MessageType;
import com.evtevik.paylibs.utils.enums.HostName;
import com.evtevik.paylibs.utils.iso_utils.BitmapConfig;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

public class HostUtils {

    /**
     * Created on the first getInstance call and returned again on every later call.
     */
    private static HostUtils INSTANCE;

    public static HostUtils getInstance() {
        if (INSTANCE == null)
            INSTANCE = new HostUtils();

        return INSTANCE;
    }

    public String getBitmapByHostName(HostName hostName, TransactionsType transactionsType) {
        // Returned unchanged for transaction types that have no case below.
        String bitmaps = "0000000000000000";
        // A null transactionsType throws NullPointerException when the switch evaluates it.
        switch (transactionsType) {
            case SALE: {
                // BPC gets its own bitmap; every other host, FINEXUS included, gets the MPU
                // variant.
                bitmaps = hostName == HostName.BPC ? BitmapConfig.BPC_SALE : BitmapConfig.MPU_NEW_SALE;
                break;
            }
            case CASH_OUT: {
                // For cash-out, BPC reuses its sale bitmap, while other hosts get the MPU
                // cash-advance bitmap.
                bitmaps = hostName == HostName.BPC ? BitmapConfig.BPC_SALE : BitmapConfig.MPU_NEW_CASH_ADVANCE;
                break;
            }
            case VOID: {
                bitmaps = hostName == HostName.BPC ? BitmapConfig.BPC_VOID : BitmapConfig.MPU_NEW_VOID;
                break;
            }
            case PRE_AUTH_SALE: {
                bitmaps = hostName == HostName.BPC ? BitmapConfig.BPC_PRE_AUTH_SALE : BitmapConfig.MPU_NEW_PRE_AUTH;
                break;
            }
            case SETTLEMENT: {
                bitmaps = hostName == HostName.BPC ? BitmapConfig.BPC_SETTLEMENT : BitmapConfig.MPU_NEW_BATCH_UPLOAD;
                break;
            }
            case PRE_AUTH_COMPLETE: {
                bitmaps = hostName == HostName.BPC ? BitmapConfig.BPC_PRE_AUTH_SALE_COMPLETE : BitmapConfig.MPU_NEW_PRE_AUTH_COMPLETE_BITMAP;
                break;
            }
            case PRE_AUTH_VOID: {
                bitmaps = hostName == HostName.BPC ? BitmapConfig.BPC_PRE_AUTH_SALE_VOID_REVERSAL : BitmapConfig.MPU_NEW_PRE_AUTH_CANCEL;
                break;
            }
            case PRE_AUTH_COMPLETE_VOID: {
                // BPC uses the same bitmap here as for a plain void.
                bitmaps = hostName == HostName.BPC ? BitmapConfig.BPC_VOID : BitmapConfig.MPU_NEW_PRE_AUTH_COMPLETE_CANCEL;
                break;
            }
            case REFUND: {
                bitmaps = hostName == HostName.BPC ? BitmapConfig.BPC_REFUND : BitmapConfig.MPU_NEW_REFUND;
                break;
            }
            case TIP_ADJUSTMENT: {
                // Non-BPC hosts get the FINEXUS sale bitmap in this case rather than an MPU one.
                bitmaps = hostName == HostName.BPC ? BitmapConfig.BPC_TIP_ADJUSTMENTS : BitmapConfig.FINEXUS_SALE;
                break;
            }
        }
        return bitmaps;
    }

    public MessageType getMessageType(HostName hostName, TransactionsType txnType) {
        // Kept for every transaction type not listed below, such as SALE, VOID and REFUND.
        MessageType type = MessageType.FINANCIAL;

        switch (txnType) {
            case SETTLEMENT: {
                type = hostName == HostName.BPC ? MessageType.SETTLEMENT_BPC : MessageType.SETTLEMENT;
                break;
            }
            case PRE_AUTH_SALE: {
                // BPC sends a pre-auth as a financial message; other hosts send an authorization
                // message.
                type = hostName == HostName.BPC ? MessageType.FINANCIAL : MessageType.AUTHORIZATION;
                break;
            }
            case PRE_AUTH_COMPLETE: {
                type = hostName == HostName.BPC ? MessageType.FINANCIAL : MessageType.AUTHORIZATION_COMPLETE;
                break;
            }
            case PRE_AUTH_COMPLETE_VOID: {
                // Both branches yield REVERSAL, so the host makes no difference in this case.
                type = hostName == HostName.BPC ? MessageType.REVERSAL : MessageType.REVERSAL;
                break;
            }
        }

        return type;
    }

}
