package com.dorvovan.oaf.apiv3.device.pinpad;

/**
 * Which half of a split key a call carries.
 */
public enum DesKeyModeEnum {
    /**
     * KEY_FIRST names the leading half of the key, KEY_LAST the trailing half.
     */
    KEY_FIRST,
    KEY_LAST
}
