/*
 * Picks a monitor by slot: RF gets the contactless monitor with the FeliCa and single-card-type
 * settings, and SWIPE gets the magnetic stripe one with the raw-data flag.
 */
package com.dorvovan.oaf.apiv3.device.reader;

/**
 * Makes the monitor for a slot: contactless, magnetic stripe, or a contact (ICC/PSAM) slot.
 */
class SlotMonitorFactory {

    private SlotMonitorFactory() {
    }

    static Monitor create(SlotMonitorListener observer, CardSlotTypeEnum slot, OnCardInfoListener listener,
                          ExternalReader externalReader, boolean supportFelica, byte[] felicaSystemCode,
                          byte[] felicaRequestCode, RfCardTypeEnum readOnlyOneCardType, boolean magReaderRawData) {
        switch (slot) {
            case RF:
                return new RfSlotMonitor(observer, listener, externalReader, supportFelica, felicaSystemCode,
                        felicaRequestCode, readOnlyOneCardType);
            case SWIPE:
                return new MscSlotMonitor(observer, listener, magReaderRawData);
            // Every slot value other than RF and SWIPE falls to the contact monitor.
            default:
                return new IccSlotMonitor(observer, slot, listener);
        }
    }
}
