package com.evtevik.paylibs.transactions;

import com.evtevik.paylibs.model.TradeData;

/**
 * Callbacks through which a transaction operation reports success, failure or a needed reversal.
 */
public interface TransactionsOperationListener {
    void onSuccess(TradeData tradeData);

    void onError(String errMsg);

    void onReversal(TradeData tradeData);
}
