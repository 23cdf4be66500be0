package com.dorvovan.oaf.apiv3.emv;

/**
 * Interface switch asked for by a Bancomat card.
 */
public enum BancomatSwitchInterfaceEnum {
    /**
     * Returned by EmvHandler2.getBancomatSwitchInterface.
     */
    ENUM_UNKNOW,
    ENUM_GPO,
    ENUM_TERMINAL
}
