package com.dorvovan.oaf.apiv3.emv;

import java.util.List;

/**
 * What an EMV process leaves for the application at its end.
 */
public class EmvProcessResultEntity {
    public byte[] scriptResult;
    public List<EmvCardLogEntity> emvLog;
    public List<EmvCardLoadLogEntity> emvLoadLog;
    /**
     * A second currency code and balance can sit beside the first pair for the same card.
     */
    public byte[] currencyCode;
    public byte[] ecBalance;
    public byte[] secondCurrencyCode;
    public byte[] secondEcBalance;
}
