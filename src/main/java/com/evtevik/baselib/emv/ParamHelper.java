/*
 * Formats an amount as a 12-character string, zero-padded to ten digits plus "00", for example
 * 1500 becomes 000000150000.
 */
package com.evtevik.baselib.emv;

import java.util.Locale;

public class ParamHelper {

    private static ParamHelper instance;

    public static ParamHelper getInstance() {
        return instance == null ? new ParamHelper() : instance;
    }

    public String convertPaddedString(long amount) {
        return String.format(Locale.US, "%010d00", amount);
    }
}
