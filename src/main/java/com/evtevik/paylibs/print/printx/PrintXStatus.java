/*
 * Success and failure callbacks that PrintXImpl stores in callbackStatus for a print job.
 */
package com.evtevik.paylibs.print.printx;

public interface PrintXStatus {

    void onSuccess();

    void onFailure();

}
