/*
 * Receives the outcome of one exchange: the response bytes with their valid count, an error
 * message, or completion.
 */
package com.evtevik.paylibs.network;

public interface ISOCallback {
    void onReceive(final byte[] result, final int len);

    void onError(String error);

    void onComplete();
}
