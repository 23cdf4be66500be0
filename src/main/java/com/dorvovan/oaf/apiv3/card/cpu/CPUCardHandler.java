package com.dorvovan.oaf.apiv3.card.cpu;

import com.dorvovan.oaf.apiv3.device.reader.ReaderTypeEnum;

/**
 * CPU (APDU) card handler for one slot: power the card on or activate it, exchange APDUs, power off.
 */
public interface CPUCardHandler {
    void initCardReader(ReaderTypeEnum type);

    String readUid();

    boolean powerOn(byte[] out);

    void powerOff();

    /**
     * Fills the response fields of apduEntity. The int returned is the driver's result code.
     */
    int exchangeAPDUCmd(APDUEntity apduEntity);

    byte[] exchangeAPDUCmd(byte[] sApdu);

    byte[] exchangeAPDUCmdForIdentityCard(byte[] cmd);

    boolean active();

    boolean remove();
}
