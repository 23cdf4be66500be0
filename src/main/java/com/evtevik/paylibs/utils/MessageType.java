/*
 * Nine message categories, from financial and authorization through reversal to settlement.
 */
package com.evtevik.paylibs.utils;

public enum MessageType {
    FINANCIAL,
    AUTHORIZATION,
    AUTHORIZATION_COMPLETE,
    REVERSAL,
    NETWORK_MANAGEMENT,
    TC_ADVICE,
    BATCH_UPLOAD,
    SETTLEMENT,
    SETTLEMENT_BPC
}
