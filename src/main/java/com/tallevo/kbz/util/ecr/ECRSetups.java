/*
 * Each method starts one ECR request type from a Transactions object. Boolean results are true
 * when the request was accepted and false when it was rejected. Echo test and settlement take no
 * request object and return nothing.
 */
package com.tallevo.kbz.util.ecr;

import com.evtevik.ecr.data.model.Transactions;

/**
 * for parsed msg
 */

public interface ECRSetups {

    void setUpECREchoTest();

    boolean setUpECRSale(Transactions transactions);

    boolean setUpECRQR(Transactions transactions);

    boolean setUpECRVoid(Transactions transactions);

    boolean setUpECRCashAdvance(Transactions transactions);

    boolean setUpECRPreAuth(Transactions transactions);

    boolean setUpECRPreAuthVoid(Transactions transactions);

    boolean setUpECRPreAuthComplete(Transactions transactions);

    boolean setUpECRPreAuthCompleteVoid(Transactions transactions);

    void setUpECRSettlement();

    boolean setUpECRRefund(Transactions transactions);


}
