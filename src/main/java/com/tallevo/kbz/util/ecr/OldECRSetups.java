/*
 * Declares the ECR setup calls. Sale, cash advance and the pre-auth and pre-auth-complete variants
 * take an input amount string. The void, pre-auth void, pre-auth-complete void and refund variants
 * take a vouchNo string. Settlement and test take no arguments and return nothing.
 */
package com.tallevo.kbz.util.ecr;

public interface OldECRSetups {
    boolean setUpECRSale(String inputAmount);

    boolean setUpECRVoid(String vouchNo);

    void setUpECRSettlement();

    boolean setUpECRCashAdvance(String inputAmount);

    boolean setUpECRPreAuth(String inputAmount);

    boolean setUpECRPreAuthComplete(String inputAmount);

    boolean setUpECRPreAuthVoid(String vouchNo);

    boolean setUpECRPreAuthCompleteVoid(String vouchNo);

    boolean setUpECRRefund(String vouchNo);

    void setUpECRTest();
}
