/*
 * Defines what a transaction processor exposes: a single-event status that observers watch for the
 * result, one database-recording hook per transaction kind, each taking the PayDetail to store,
 * separate online and demo start paths, and a way to reset the status.
 */
package com.tallevo.kbz.ui.core_viewmodel.transactions;

import com.tallevo.kbz.util.enums.TransResultStatus;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.system.SingleLiveEvent;

public interface ProcessingTransaction {


    SingleLiveEvent<TransResultStatus> getTransStatus();

    void insertDB(PayDetail payDetail);

    void processRefundDB(PayDetail payDetail);

    void processVoidDB(PayDetail payDetail);

    void processPreVoidDb(PayDetail payDetail);

    void processPreCompDb(PayDetail payDetail);

    void processPreCompVoidDb(PayDetail payDetail);

    void startOnlineProcess();

    void startDemoProcess();

    void resetTransactionStatus();

}
