package com.dorvovan.oaf.apiv3.device.reader;

/**
 * Receives the first result of a slot monitor.
 */
interface SlotMonitorListener {
    /**
     * monitor is the one that produced event, so callers can tell the slots apart by it.
     */
    void onResult(Monitor monitor, SlotResult event);
}
