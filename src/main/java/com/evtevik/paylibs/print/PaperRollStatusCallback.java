/*
 * Receives a single printer-status outcome, chosen by PrintHelper.checkPaperRollStatus from the
 * raw status code.
 */
package com.evtevik.paylibs.print;

public interface PaperRollStatusCallback {

    void paperRollIsEmpty();

    void printNotComplete();

    void printerReady();

    void printerTooHot();

    void unknownStatusOccur(int errorCode);

    void printerFailed();

}
