package com.dorvovan.oaf.apiv3.device.reader;

import com.dorvovan.common.LogUtils;
import com.xinguodu.ddiinterface.Ddi;

/**
 * Keeps the magnetic stripe reader open while a search runs. The driver calls this SDK makes
 * have no track read, so no swipe is reported from here.
 */
class MscSlotMonitor implements Monitor {

    private final SlotMonitorListener mObserver;
    private final OnCardInfoListener mListener;
    private final boolean mRawData;

    MscSlotMonitor(SlotMonitorListener observer, OnCardInfoListener listener, boolean rawData) {
        mObserver = observer;
        mListener = listener;
        mRawData = rawData;
        // The reader opens when the monitor is built, so every instance needs close(). A failed
        // open is only logged and not reported to anyone.
        int ret = Ddi.ddi_mag_open();
        LogUtils.debug("ddi_mag_open ret:{}", ret);
    }

    @Override
    public void run() {
    }

    @Override
    public void close() {
        LogUtils.debug("磁条卡槽关闭");
        Ddi.ddi_mag_close();
    }
}
