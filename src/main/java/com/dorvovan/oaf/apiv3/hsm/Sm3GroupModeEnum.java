package com.dorvovan.oaf.apiv3.hsm;

/**
 * Part of a chunked SM3 hash a call carries; the ordinal goes to the driver.
 */
public enum Sm3GroupModeEnum {
    /**
     * SM3_TOTAL is ordinal 0, so reordering changes the mode the driver receives.
     */
    SM3_TOTAL,
    SM3_FIRST,
    SM3_MID,
    SM3_LAST
}
