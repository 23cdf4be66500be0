/*
 * Callbacks through which startReversal reports success, a failed reversal, or a network error.
 */
package com.evtevik.paylibs.reversal;

public interface ReversalListener {

    void onSuccessReversal();
    void onFailReversal(String msg);
    void onNetworkFail(String msg);
}
