package com.dorvovan.oaf.apiv3.device.reader;

/**
 * Which extended (non-CPU) type B cards the RF search also reports.
 */
public class CardTypeBExtendedEntity {
    /**
     * Both flags default to false and nothing here sets them, so a new instance asks for no
     * extended type B cards.
     */
    private boolean supportTypeBCardSRT512;
    private boolean supportTypeBCardCTS512;

    public boolean isSupportTypeBCardSRT512() {
        return supportTypeBCardSRT512;
    }

    public boolean isSupportTypeBCardCTS512() {
        return supportTypeBCardCTS512;
    }
}
