package com.dorvovan.oaf.apiv3.device.reader;

/**
 * Watches one card slot during a search; run() polls it once and reports a card to its observer.
 */
interface Monitor {
    /**
     * Must return after one poll. A found card is reported through the observer, not through a
     * return value.
     */
    void run();

    /**
     * Releases the slot's driver. MscSlotMonitor opens its reader in the constructor, so a monitor
     * that is never closed keeps the reader open.
     */
    void close();
}
