package com.dorvovan.oaf.apiv3.card.cpu;

import com.dorvovan.oaf.apiv3.device.reader.CardSlotTypeEnum;

import java.util.EnumMap;
import java.util.Map;

/**
 * Remembers which card slots hold a powered (activated) card, shared by the card reader, the CPU
 * card handlers and the EMV handlers. "Pre powered" marks a contactless card the driver activated
 * by itself during the search, before any handler claimed it.
 */
public class PowerOnStatusKeeper {

    private static final PowerOnStatusKeeper INSTANCE = new PowerOnStatusKeeper();

    /**
     * A slot missing from either map reads as false, so after initPowerOnStatus every slot counts
     * as unpowered.
     */
    private final Map<CardSlotTypeEnum, Boolean> powered = new EnumMap<>(CardSlotTypeEnum.class);
    private final Map<CardSlotTypeEnum, Boolean> prePowered = new EnumMap<>(CardSlotTypeEnum.class);

    private PowerOnStatusKeeper() {
    }

    public static PowerOnStatusKeeper getInstance() {
        return INSTANCE;
    }

    public synchronized void initPowerOnStatus() {
        powered.clear();
        prePowered.clear();
    }

    public synchronized void setStatus(CardSlotTypeEnum slot, boolean isPowerOn) {
        // Writes pre powered as false, so any claim of the slot ends the pre powered state.
        setStatus(slot, isPowerOn, false);
    }

    /**
     * Both flags are written under one lock, so a reader never sees one updated without the other.
     */
    public synchronized void setStatus(CardSlotTypeEnum slot, boolean isPowerOn, boolean isPrePowerOn) {
        powered.put(slot, isPowerOn);
        prePowered.put(slot, isPrePowerOn);
    }

    public synchronized boolean isPowerOn(CardSlotTypeEnum slot) {
        return Boolean.TRUE.equals(powered.get(slot));
    }

    public synchronized boolean isPrePowerOn(CardSlotTypeEnum slot) {
        return Boolean.TRUE.equals(prePowered.get(slot));
    }
}
