package com.dorvovan.oaf.apiv3.card.memory;

import com.dorvovan.oaf.apiv3.device.reader.CardTypeEnum;

/**
 * Memory (non-CPU) contact card handler: reset, read, write, erase, verify and error counters.
 */
public interface MemoryCardHandler {
    int reset(CardTypeEnum cardTypeEnum);

    void powerOff();

    byte[] read(ReadEntity readEntity);

    int write(WriteEntity writeEntity);

    /**
     * The name is spelled earse. Implementations and callers must use this exact name.
     */
    int earse(EraseEntity eraseEntity);

    int verify(VerifyEntity verifyEntity);

    int readEC(ReadECEntity readECEntity);

    int updateEC(UpdateECEntity updateECEntity);
}
