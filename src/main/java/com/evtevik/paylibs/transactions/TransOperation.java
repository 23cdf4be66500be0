/*
 * Single-method handle that starts a transaction and reports to a listener.
 */
package com.evtevik.paylibs.transactions;

public interface TransOperation {
    void checkOperation(TransactionsOperationListener listener);
}
