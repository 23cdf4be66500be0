package com.dorvovan.oaf.apiv3.device.printer;

/**
 * Printer that takes jobs into a queue (no implementation on this terminal).
 */
public interface QueuePrinter {
}
