/*
 * Holds fixed settings in an eagerly created singleton. The instance values are reachable only
 * through getters, while the public static isConfigKeyboardDot can be changed by any caller.
 */
package com.evtevik.paylibs.utils;

public class Configs {
    private final static Configs instance = new Configs();

    public static Configs getInstance(){ return instance; }

    public static boolean isConfigKeyboardDot = true;

    //New Input Type
    private boolean IS_SETTING_NEW_INPUT_TYPE = true;

    /**
     * Six-digit zero-padded strings. There is no setter for them, so the getters always return
     * these defaults.
     */
    private String SERIAL_NUM = "000542";

    private String BATCHNUM_START = "000001";

    public String SERIAL_NUM() {
        return this.SERIAL_NUM;
    }

    public boolean IS_SETTING_NEW_INPUT_TYPE() {
        return this.IS_SETTING_NEW_INPUT_TYPE;
    }

    public String BATCHNUM_START() {
        return this.BATCHNUM_START;
    }

}
