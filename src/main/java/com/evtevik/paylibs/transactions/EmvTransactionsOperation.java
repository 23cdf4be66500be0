/*
 * Hands out a TransOperation for a TradeData and transaction type, through a single instance that
 * is created on the first getInstance call and then reused. The returned operation's
 * checkOperation switches on the transaction type captured when the operation was built. Sale,
 * pre-authorization, cash-out, void, refund, settlement, reversal, tip and completion cases all
 * end in a plain break, so a call sends nothing, changes no state and does not call the listener.
 * A null type makes the switch throw NullPointerException.
 */
package com.evtevik.paylibs.transactions;

import com.evtevik.paylibs.model.MsgField;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

import java.util.Map;

public class EmvTransactionsOperation {
    private static EmvTransactionsOperation INSTANCE;
    private TradeData tradeData;
    private PayDetail payDetail;
    private Map<String, MsgField> responseMap;

    public static EmvTransactionsOperation getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new EmvTransactionsOperation();
        }
        return INSTANCE;
    }

    public TransOperation getStartOperation(TradeData tradeData, TransactionsType transactionsType) {
        return new TransOperation() {
            @Override
            public void checkOperation(TransactionsOperationListener listener) {

                switch (transactionsType) {
                    case SALE:
                    case PRE_AUTH_SALE:
                    case CASH_OUT:
                        break;
                    case VOID:
                        break;
                    case REFUND:
                        break;
                    case SETTLEMENT:
                        break;
                    case REVERSAL:
                        break;
                    case TIP_ADJUSTMENT:
                        break;
                    case PRE_AUTH_COMPLETE:
                        break;
                    case PRE_AUTH_COMPLETE_VOID:
                        break;
                    case PRE_AUTH_VOID:
                        break;
                }
            }
        };
    }
}
