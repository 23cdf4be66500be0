/*
 * Runs one background search that polls a set of card-slot monitors and delivers the first card
 * found, or a timeout, to the registered listeners. start() creates the MonitorThread once per
 * search and adds a monitor for each requested slot, built from the setters' current values. The
 * thread runs the monitors in priority order until one reports through MonitorObserver or the
 * timeout passes. State shared with the thread is guarded by locking SearchCard.class, and the
 * monitor list is copy-on-write so the thread can read it while start() appends.
 */
package com.dorvovan.oaf.apiv3.device.reader;

import android.os.SystemClock;

import com.dorvovan.common.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class SearchCard {
    private static final String TAG = "SearchCard";
    private static SearchCard sInstance = null;

    private boolean mSupportFelica;
    private byte[] mFelicaSystemCode;
    private byte[] mFelicaRequestCode;
    private RfCardTypeEnum readOnlyOneCardType;
    private boolean mMagReaderRawData;
    private ExternalReader mExternalReader = null;

    private MonitorObserver mObserver = null;

    //能够监听各个槽位的对象列表
    private List<Monitor> mAllSlotMonitor;
    private HashSet<OnCardInfoListener> mAllSlotListener;
    private MonitorThread mThread;
    private ComparatorRfPriority mComparatorRfPriority;
    /**
     * RF polling window in ms per RfSlotMonitor.run() call; 0 selects that monitor's 100 ms
     * default.
     */
    protected int rfPowerOnTime = 0;
    /**
     * When above 0, RfSlotMonitor closes the field and sleeps this many ms after a window with no
     * card.
     */
    protected int rfPowerOffTime = 0;

    private SearchCard() {
        mObserver = new MonitorObserver();
        mAllSlotMonitor = new CopyOnWriteArrayList<>();
        mAllSlotListener = new HashSet<>();
        mComparatorRfPriority = new ComparatorRfPriority();
    }

    public static SearchCard getInstance() {
        synchronized (SearchCard.class) {
            if (null == sInstance) {
                sInstance = new SearchCard();
            }
        }
        return sInstance;
    }

    /**
     * A second start() while the thread runs keeps the first timeout and only adds monitors.
     * Listeners go into a set, so one listener given for three slots is notified once on timeout.
     * An empty slotSet starts a thread that only sleeps until stop or timeout.
     */
    public void start(HashSet<CardSlotTypeEnum> slotSet, int timeout, OnCardInfoListener listener) {
        synchronized (SearchCard.class) {
            if (mThread == null) {
                mThread = new MonitorThread(timeout);
                mThread.start();
            } else {
                LogUtils.warn("寻卡线程已开启");
            }

            for (CardSlotTypeEnum cardSlotTypeEnum : slotSet) {
                mAllSlotListener.add(listener);
                mAllSlotMonitor.add(SlotMonitorFactory
                        .create(mObserver, cardSlotTypeEnum, listener, mExternalReader, mSupportFelica, mFelicaSystemCode, mFelicaRequestCode,
                                readOnlyOneCardType, mMagReaderRawData));
            }
        }
    }

    /**
     * Clearing the external reader makes the next start() use the built-in reader unless
     * setExternalReader is called again.
     */
    public void stop() {
        mExternalReader = null;
        stopExcept(null);
    }

    /**
     * Passing the reporting monitor leaves it open so its card stays powered, while null closes
     * every monitor. The lock is reentrant, so MonitorObserver can call this while already holding
     * it.
     */
    private void stopExcept(Monitor monitor) {
        synchronized (SearchCard.class) {
            if (null != mThread) {
                mThread.doStop();
                mThread = null;
            }

            closeSlotExcept(monitor);
            mAllSlotListener.clear();
            mAllSlotMonitor.clear();
        }
    }

    private void closeSlotExcept(Monitor monitor) {
        for (Monitor monitorT : mAllSlotMonitor) {
            if (null != monitor && monitorT.equals(monitor)) {
                continue;
            }
            monitorT.close();
        }
    }

    /**
     * These settings are copied into monitors only when start() creates them, so they must be set
     * before start() to apply.
     */
    void setSupportFelica(boolean supportFelica) {
        mSupportFelica = supportFelica;
    }

    void setFelicaSystemCode(byte[] felicaSystemCode) {
        mFelicaSystemCode = felicaSystemCode;
    }

    void setFelicaRequestCode(byte[] felicaRequestCode) {
        mFelicaRequestCode = felicaRequestCode;
    }

    void setReadOnlyOneCardType(RfCardTypeEnum readOnlyOneCardType) {
        this.readOnlyOneCardType = readOnlyOneCardType;
    }

    void setMagReaderRawData(boolean magReaderRawData) {
        mMagReaderRawData = magReaderRawData;
    }

    void setExternalReader(ExternalReader externalReader) {
        mExternalReader = externalReader;
    }

    private class MonitorObserver implements SlotMonitorListener {

        @Override
        public void onResult(Monitor monitor, SlotResult event) {
            LogUtils.debug("收到寻卡结果");
            // This runs on the search thread inside a monitor's run(). Setting the stop flag here
            // makes the thread return as soon as that run() ends.
            synchronized (SearchCard.class) {
                LogUtils.debug("关闭其它卡槽");
                stopExcept(monitor);
                event.getListener().onCardInfo(event.getRetCode(), event.getCardInfoEntity());
            }
        }
    }

    static class ComparatorRfPriority implements Comparator<Monitor> {

        @Override
        public int compare(Monitor o1, Monitor o2) {
            return Integer.compare(priority(o1), priority(o2));
        }

        // 数值越小，寻卡越靠前
        private static int priority(Monitor monitor) {
            if (monitor instanceof RfSlotMonitor) {
                return 1;
            }

            if (monitor instanceof IccSlotMonitor) {
                return 2;
            }

            if (monitor instanceof MscSlotMonitor) {
                return 3;
            }

            return 4;
        }
    }

    private class MonitorThread extends Thread {
        private volatile boolean mStopFlag = false;
        private int mTimeout;
        /**
         * The timeout is measured from thread creation, not from later start() calls.
         */
        private final long mCurrTime;
        private List<Monitor> monitorListCopy;

        MonitorThread(int timeout) {
            mTimeout = timeout;
            mCurrTime = System.currentTimeMillis();
            monitorListCopy = new ArrayList<>();
        }

        void doStop() {
            mStopFlag = true;
        }

        @Override
        public void run() {
            LogUtils.debug("寻卡线程开启");
            // 死循环查询各个槽是否有卡初始化，上电激活卡，检测卡数量等等
            while (!mStopFlag) {
                // The sorted snapshot is rebuilt only when the shared list's size differs, as it
                // does after start() adds monitors.
                if (monitorListCopy.size() != mAllSlotMonitor.size()) {
                    monitorListCopy.clear();
                    monitorListCopy.addAll(mAllSlotMonitor);
                    Collections.sort(monitorListCopy, mComparatorRfPriority);
                }

                for (Monitor monitor : monitorListCopy) {
                    // A run() can block for a whole polling window, as RfSlotMonitor's does, so
                    // the stop flag is rechecked after each call.
                    monitor.run();

                    if (mStopFlag) {
                        monitorListCopy.clear();
                        return;
                    }
                }

                SystemClock.sleep(10);

                // 判断是否超时
                if (mTimeout > 0 && ((System.currentTimeMillis() - mCurrTime) > (mTimeout * 1000))) {
                    monitorListCopy.clear();
                    notifyAllListenerTimeout();
                    return;
                }
            }
        }

        private void notifyAllListenerTimeout() {
            LogUtils.debug("寻卡超时");
            // Listeners are copied first because stop() clears the set; each one then gets code -3
            // with null card info.
            HashSet<OnCardInfoListener> listenerSet = new HashSet<>(mAllSlotListener);
            stop();
            for (OnCardInfoListener listener : listenerSet) {
                OnCardInfoListener.class.cast(listener).onCardInfo(-3, null);
            }
        }
    }
}
