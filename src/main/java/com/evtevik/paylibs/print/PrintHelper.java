/*
 * Reads the device printer's status code and turns it into one callback on
 * PaperRollStatusCallback. The printer handle is fetched from PayLibNex's device engine once, when
 * the instance is built. checkPaperRollStatus relies on paperRollStatus for the code, including
 * its -1 result when no printer is present.
 */
package com.evtevik.paylibs.print;

import com.dorvovan.oaf.apiv3.device.printer.Printer;
import com.evtevik.paylibs.PayLibNex;

public class PrintHelper {


    private Printer printer;

    /**
     * Builds a new helper, and so re-reads the printer from the device engine, on every call;
     * nothing is cached between calls.
     */
    public static PrintHelper getInstance() {
        return new PrintHelper();
    }

    private PrintHelper() {
        printer = PayLibNex.getInstance().deviceEngine.getPrinter();
    }

    /**
     * Returns -1 (failed, as the printer's own getStatus does) when the printer is null, so a
     * missing printer reads as failed rather than ready.
     */
    public int paperRollStatus(){
        int status = -1;
        try{
            status = printer.getStatus();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        return status;
    }

    public void checkPaperRollStatus(PaperRollStatusCallback paperRollStatusCallback){
        int status = paperRollStatus();
        // Exactly one callback fires per call. -1005, -1009, 0 and -1008 each map to their own
        // method. Any other code goes to unknownStatusOccur with the raw value, including the -1
        // that paperRollStatus returns when the printer is null.
        if (status == -1005){
            paperRollStatusCallback.paperRollIsEmpty();
        }else if(status == -1009){
            paperRollStatusCallback.printNotComplete();
        }else if(status == 0){
            paperRollStatusCallback.printerReady();
        }else if(status == -1008){
            paperRollStatusCallback.printerTooHot();
        }else{
            paperRollStatusCallback.unknownStatusOccur(status);
        }
    }
}
