/*
 * Static string tags, three timeout values and the nav_host_fragment view id for other code to
 * read; the timeouts carry no unit here.
 */
package com.tallevo.kbz.config;

import com.tallevo.kbz.R;

public class Constants {
    public static final String MPU_CARD_SCHEME = "MPU";
    public static final String WALLET = "WALLET";
    public static final String REVERSAL = "REVERSAL";


    public static final int TIMEOUT = 30;

    /**
     * Timeout for PinPad
     */
    public static final int PIN_PAD_TIMEOUT = 60;

    public static final int PROCESSING_TIMEOUT = 180;

    public static int NAV_HOST_ID = R.id.nav_host_fragment;
}
