package com.dorvovan.oaf.apiv3.device.pinpad;

/**
 * PIN block format (ISO 9564).
 */
public enum PinAlgorithmModeEnum {
    /**
     * PinPadImpl accepts only format 0 for online entry. Any other format returns -2.
     */
    ISO9564FMT0,
    ISO9564FMT1,
    ISO9564FMT2,
    ISO9564FMT3,
    ISO9564FMT4
}
