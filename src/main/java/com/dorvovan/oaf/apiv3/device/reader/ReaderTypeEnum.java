package com.dorvovan.oaf.apiv3.device.reader;

/**
 * Which reader a handler talks to: the terminal's own (INNER) or one on the external pinpad (OUTER).
 */
public enum ReaderTypeEnum {
    /**
     * Passed to initReader of both EMV handlers. EmvHandler2 takes a port number with it.
     */
    INNER,
    OUTER
}
