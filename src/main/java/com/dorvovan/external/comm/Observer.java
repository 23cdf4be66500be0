package com.dorvovan.external.comm;

/**
 * Receives the raw frames a Subject reads from its link.
 */
public interface Observer {
    /**
     * buffer holds one frame as cut from the link.
     */
    void notify(byte[] buffer);
}
