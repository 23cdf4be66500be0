/*
 * Polls the contactless (RF) slot for a card and reports the first one found. It works either
 * through the built-in reader via Ddi native calls or through an external reader paired with the
 * external PIN pad. The constructor prepares the chosen reader, and the search thread then calls
 * run() repeatedly, each call polling for one time window. On detection it fills its
 * CardInfoEntity and passes it to the SlotMonitorListener, which stops the other slots; close()
 * powers the reader down. The window length and the optional power-off pause are read from the
 * SearchCard singleton.
 */
package com.dorvovan.oaf.apiv3.device.reader;

import android.os.Build;

import com.dorvovan.common.LogUtils;
import com.dorvovan.oaf.apiv3.APIProxy;
import com.dorvovan.oaf.apiv3.card.cpu.PowerOnStatusKeeper;
import com.dorvovan.oaf.apiv3.device.extpinpad.ExtPinPad;
import com.xinguodu.ddiinterface.Ddi;

class RfSlotMonitor implements Monitor {

    /**
     * False makes the next run() pass open, configure and power the built-in field again.
     */
    private boolean mIsRfOpen = false;
    private final SlotMonitorListener mObserver;
    private final CardInfoEntity mCardInfo;
    private OnCardInfoListener mListener;
    private ExternalReader mExternalReader = null;
    private ReaderTypeEnum mReaderTypeEnum = ReaderTypeEnum.INNER;

    private boolean mSupportFelica;
    private byte[] mFelicaSystemCode;
    private byte[] mFelicaRequestCode;
    private RfCardTypeEnum readOnlyOneCardType;

    RfSlotMonitor(SlotMonitorListener observer, OnCardInfoListener listener, ExternalReader externalReader, boolean supportFelica,
            byte[] felicaSystemCode, byte[] felicaRequestCode, RfCardTypeEnum readOnlyOneCardType) {
        this.mListener = listener;
        this.mSupportFelica = supportFelica;
        this.mFelicaSystemCode = felicaSystemCode;
        this.mFelicaRequestCode = felicaRequestCode;
        this.readOnlyOneCardType = readOnlyOneCardType;
        mCardInfo = new CardInfoEntity();
        mObserver = observer;

        // The external card is powered off first so polling starts from a known state; the beep
        // and LED are only used when the PIN pad accepts the mode change (return 0).
        if (externalReader != null) {
            mExternalReader = externalReader;
            mReaderTypeEnum = ReaderTypeEnum.OUTER;
            mExternalReader.powerOff();

            LogUtils.debug("开启外置读卡器非接卡槽寻卡");
            ExtPinPad extPinPad = APIProxy.getDeviceEngine(null).getExtPinPad();
            int ret = extPinPad.extPinPadChangeMode(true);
            LogUtils.debug("设置外设模式结果：{}", ret);

            if (ret == 0) {
                extPinPad.beep(true);
                extPinPad.setLedLight(true, false, false, false);
            }
        } else {
            // Closing the built-in field here means the first run() pass, which sees mIsRfOpen
            // false, reopens it with the current FeliCa and card-type settings.
            Ddi.ddi_rf_close();
        }

        LogUtils.debug("开启非接卡槽寻卡");
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // A window of 0 falls back to 100 ms; rfPowerOnTime 300 gives a 300 ms window, which the
        // power-on step below may extend.
        int timeCount = SearchCard.getInstance().rfPowerOnTime;
        while (System.currentTimeMillis() - startTime <= ((0 == timeCount) ? 100 : timeCount)) {
            if (mReaderTypeEnum == ReaderTypeEnum.OUTER) {
                // The external reader fills data; data[0] is used as an index, and the byte it
                // points to is mapped to the card type.
                byte[] data = new byte[16];
                int ret = mExternalReader.powerOn(500, data);
                if (0 == ret) {
                    LogUtils.debug("OUTER PINPAD Start poweron RF card ");
                    mExternalReader.active();
                    PowerOnStatusKeeper.getInstance().setStatus(CardSlotTypeEnum.RF, true, true);

                    mCardInfo.rfCardType = CardUtils.getRfCardType(data[data[0]]);

                    mCardInfo.cardExistslot = CardSlotTypeEnum.RF;
                    mCardInfo.isICC = true;

                    mObserver.onResult(this, new SlotResult(0, mCardInfo, mListener));
                    return;
                }
                // A failed external power-on is retried until the window closes.
                continue;
            }

            long beginTime = System.currentTimeMillis();
            int ret;

            if (!mIsRfOpen) {
                ret = Ddi.ddi_rf_open();
                LogUtils.debug("非接卡槽打开");
                // Any negative result except -3 only logs and skips configuration and power-on; 0
                // and -3 both go on.
                if (ret < 0 && (ret != -3)) {
                    LogUtils.debug("ddi_rf_open ret:{}", ret);
                } else {
                    byte result = 0;
                    byte actiondisable = 1;
                    byte[] senddata = {actiondisable};
                    int[] sendlen = new int[1];
                    byte[] recebuf = new byte[1];
                    // A return of 0 from this control call is taken as the card already being
                    // powered, so the power-on status is recorded as on.
                    ret = Ddi.ddi_rf_ioctl_for_java(0x10, 0x1, senddata, sendlen, recebuf);
                    if (ret == 0) {
                        result = 0x1;
                    }
                    if (result == 1) {
                        LogUtils.debug("底层自动激活成功，自动上电");
                        PowerOnStatusKeeper.getInstance().setStatus(CardSlotTypeEnum.RF, true, true);
                    }

                    // 设置felica
                    if (mSupportFelica) {
                        if (mFelicaSystemCode != null) {
                            Ddi.ddi_rf_iotrl_felica_set_syscode(mFelicaSystemCode);
                        }
                        if (mFelicaRequestCode != null) {
                            Ddi.ddi_rf_iotrl_felica_set_reqcode(mFelicaRequestCode[0]);
                        }

                    }
                    ret = Ddi.ddi_rf_poweron(rfPowerOnCardType());
                    LogUtils.debug("ddi_rf_poweron ret:{}", ret);
                }
                // On the one model compared here, the flag stays false, so every pass reopens the
                // field and the field is closed after the loop.
                if (!android.os.Build.MODEL.equals("G870")) {
                    mIsRfOpen = true;
                }
                // Time spent opening and powering is added to the window only when rfPowerOnTime
                // is set. A 300 ms window with a 50 ms power-on becomes 350 ms, while the 100 ms
                // default is never extended.
                if (timeCount > 0) {
                    long endTime = System.currentTimeMillis();
                    timeCount += endTime - beginTime;
                    LogUtils.debug("上电耗时：{}  SearchTimeout:{}", endTime - beginTime, timeCount);
                }

            }

            ret = Ddi.ddi_rf_get_status();
            // Status 1 or below means nothing to report yet, so polling continues.
            if (ret > 1) {
                LogUtils.debug("ddi_rf_get_status result:{}", ret);
            } else {
                continue;
            }

            RfCardTypeEnum rfCardType = null;
            switch (ret) {
                case 7:
                    rfCardType = RfCardTypeEnum.FELICA;
                    break;
                case 3:
                    rfCardType = RfCardTypeEnum.TYPE_A_CPU;
                    break;
                case 4:
                    rfCardType = RfCardTypeEnum.TYPE_B_CPU;
                    break;
                default:
                    // Status 2 only notifies the listener of multiple cards and keeps polling.
                    if (ret == 2) {
                        if (mListener != null) {
                            mListener.onMultipleCards();
                        }
                        break;
                    }

                    // Any other status reads the card's SAK byte; if that read fails, the result
                    // is still reported with a null card type.
                    byte[] buff = new byte[1];
                    int sakRet = Ddi.ddi_rf_ioctl_Sak(buff);

                    LogUtils.error("ddi_rf_ioctl_Sak ret:{}", sakRet);

                    if (sakRet == 0) {
                        rfCardType = CardUtils.getRfCardType(buff[0]);
                    }
                    break;
            }

            if (ret == 2) {
                continue;
            }

            mCardInfo.rfCardType = rfCardType;

            mCardInfo.cardExistslot = CardSlotTypeEnum.RF;
            mCardInfo.isICC = true;

            // Reporting makes SearchCard close every other monitor but this one, so this card
            // stays powered.
            mObserver.onResult(this, new SlotResult(0, mCardInfo, mListener));
            return;
        }

        if (android.os.Build.MODEL.equals("G870")) {
            Ddi.ddi_rf_poweroff();
            LogUtils.debug("非接卡槽关闭");
            Ddi.ddi_rf_close();
            mIsRfOpen = false;
        }

        // 公交卡逻辑上电超时也需要关闭非接卡槽。
        if (SearchCard.getInstance().rfPowerOffTime > 0) {
            LogUtils.debug("公交卡逻辑，非接卡槽关闭，睡眠{}ms", SearchCard.getInstance().rfPowerOffTime);

            Ddi.ddi_rf_poweroff();

            Ddi.ddi_rf_close();
            mIsRfOpen = false;
            try {
                // With mIsRfOpen now false, the field stays off for rfPowerOffTime ms and is
                // reopened on the next run() pass.
                Thread.sleep(SearchCard.getInstance().rfPowerOffTime);
            } catch (InterruptedException e) {
                LogUtils.error("Thread sleep error", e);
            }
        }
    }

    @Override
    public void close() {
        // The power-on status is cleared before either reader type is shut down.
        PowerOnStatusKeeper.getInstance().setStatus(CardSlotTypeEnum.RF, false);

        LogUtils.debug("非接卡槽关闭");
        if (mReaderTypeEnum == ReaderTypeEnum.OUTER) {
            mExternalReader.powerOff();
        } else {
            Ddi.ddi_rf_remove();
            Ddi.ddi_rf_poweroff();
            Ddi.ddi_rf_close();
        }
    }

    /**
     * Maps the accepted card type to the ddi_rf_poweron code: 1 for type A, 2 for type B, 4 for
     * FeliCa. With no restriction, or any other type, it returns 4 when FeliCa is supported and 3
     * otherwise.
     */
    private int rfPowerOnCardType() {
        int ret;
        if (readOnlyOneCardType != null) {
            switch (readOnlyOneCardType) {
                case TYPE_A_CPU:
                    ret = 1;
                    break;
                case TYPE_B_CPU:
                    ret = 2;
                    break;
                case FELICA:
                    ret = 4;
                    break;
                default:
                    ret = mSupportFelica ? 4 : 3;
                    break;
            }
        } else {
            ret = mSupportFelica ? 4 : 3;
        }
        return ret;
    }
}
