package com.dorvovan.oaf.apiv3.device.scanner;

/**
 * Second-generation barcode scanner (no implementation on this terminal).
 */
public interface Scanner2 {
}
