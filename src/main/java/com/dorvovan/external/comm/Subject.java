package com.dorvovan.external.comm;

/**
 * Reads frames from a link and hands each to its registered observers.
 */
public interface Subject {
    void registerObserver(Observer observer);

    void removeObserver(Observer observer);

    /**
     * Hands msg to each observer registered at the time of the call.
     */
    void notifyObserver(byte[] msg);
}
