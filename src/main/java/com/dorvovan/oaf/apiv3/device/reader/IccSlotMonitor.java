/*
 * The contact slot is opened when the monitor is built and shut by close(); in between, each run()
 * reads the slot status once and, when a card shows, hands the observer a result with code 0.
 */
package com.dorvovan.oaf.apiv3.device.reader;

import com.dorvovan.common.LogUtils;
import com.xinguodu.ddiinterface.Ddi;

/**
 * Polls a contact slot and reports a card once the slot shows one inserted (status above 1).
 */
class IccSlotMonitor implements Monitor {

    private final SlotMonitorListener mObserver;
    private final CardSlotTypeEnum mSlot;
    private final OnCardInfoListener mListener;
    private final CardInfoEntity mCardInfo;

    IccSlotMonitor(SlotMonitorListener observer, CardSlotTypeEnum slot, OnCardInfoListener listener) {
        mObserver = observer;
        mSlot = slot;
        mListener = listener;
        mCardInfo = new CardInfoEntity();
        Ddi.ddi_iccpsam_open(CardUtils.getFactSlotNo(slot));
        LogUtils.debug("开启接触卡槽寻卡 {}", slot);
    }

    @Override
    public void run() {
        int status = Ddi.ddi_iccpsam_get_status(CardUtils.getFactSlotNo(mSlot));
        // A status of 0 or 1 counts as no card, so the poll returns without reporting and run()
        // can simply be called again.
        if (status <= 1) {
            return;
        }
        LogUtils.debug("ddi_iccpsam_get_status result:{}", status);
        // Every hit fills and sends the same mCardInfo object, so a repeated report reuses one
        // entity.
        mCardInfo.cardExistslot = mSlot;
        mCardInfo.isICC = true;
        mObserver.onResult(this, new SlotResult(0, mCardInfo, mListener));
    }

    @Override
    public void close() {
        LogUtils.debug("接触卡槽关闭 {}", mSlot);
        Ddi.ddi_iccpsam_close(CardUtils.getFactSlotNo(mSlot));
    }
}
