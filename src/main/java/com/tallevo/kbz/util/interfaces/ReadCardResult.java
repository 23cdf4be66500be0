/*
 * Callback for a card read: success, an error with code and message, or a communication failure.
 */
package com.tallevo.kbz.util.interfaces;

public interface ReadCardResult {
    void onSuccess();

    void onError(int reason, String message);

    void onCommunicationError();
}
