/*
 * Deferred reversal send, started by passing the listener that receives its result.
 */
package com.evtevik.paylibs.reversal;

public interface StartReversal {

    void startReversal(ReversalListener reversalListener);
}
