/*
 * Sounds the buzzer through a native Ddi call at one fixed frequency. A duration of zero or less
 * returns at once. Any exception, missing native method or unloaded library is printed and
 * swallowed, so beep never throws any of these.
 */
package com.dorvovan.oaf.apiv3.device.beeper;

import android.content.Context;

import com.dorvovan.common.LogUtils;
import com.xinguodu.ddiinterface.Ddi;

/**
 * The terminal's buzzer, sounded at its usual tone.
 */
class BeeperImpl implements Beeper {

    /**
     * Frequency handed to ddi_sys_beep on every call; callers choose only the duration.
     */
    private static final int BEEP_FREQUENCY = 2700;

    private Context mContext;

    BeeperImpl(Context context) {
        mContext = context;
    }

    @Override
    public void beep(int msec) {
        if (msec <= 0) {
            return;
        }
        try {
            int ret = Ddi.ddi_sys_beep(BEEP_FREQUENCY, msec);
            LogUtils.debug("ddi_sys_beep ret:{}", ret);
        } catch (Exception | NoSuchMethodError | UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }
}
