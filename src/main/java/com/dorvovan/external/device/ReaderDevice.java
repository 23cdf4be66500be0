/*
 * Drives a card reader over one CommInterface link by wrapping byte payloads in FrameData frames
 * and matching replies through ZeroOneObserver objects registered on a ZeroOneSubject. The
 * synchronous execCmd blocks the caller on a latch and reads the reply that its observer stored in
 * mRespList. The asynchronous execCmd starts a thread, parks its latch in countSet and reports
 * through an OnFrameListener. powerOn, powerOff, active, exchangeApdu, controlLed, beeper and
 * cancel use the blocking path; startScan, searchCert and readCert use the thread path and return
 * as soon as the thread starts. A successful open must come first, because every command checks
 * isDeviceClosed.
 */
package com.dorvovan.external.device;

import android.content.Context;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.external.comm.CommInterface;
import com.dorvovan.external.comm.ZeroOneObserver;
import com.dorvovan.external.comm.ZeroOneSubject;
import com.dorvovan.external.protocol.FrameData;
import com.dorvovan.external.protocol.OnFrameListener;
import com.dorvovan.external.utils.DeviceHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide singleton holding one open link at a time. State such as isScanning and mRespList
 * is plain fields with no locking (countSet is a synchronized set), while the async execCmd runs
 * on its own thread and callbacks arrive from the subject.
 */
public class ReaderDevice implements Device {
    /**
     * Created eagerly at class load, so getInstance hands every caller the same object and the
     * same link.
     */
    private static ReaderDevice instance = new ReaderDevice();
    /**
     * Holds reply frames keyed by the binary string of the expected command byte, so two blocking
     * commands with the same recv_cmd share one slot; it is cleared on open and close.
     */
    private Map<String, FrameData> mRespList = new HashMap<>();
    private CommInterface mCommInterface = null;
    /**
     * Set only while a USB link opened by open(Context) is held; while it is non-null, later
     * open(Context) calls return 0 without reopening.
     */
    private CommInterface mUsbCdc = null;
    /**
     * Defaults used by open(Context); setUsbConfig must change them before that call to have any
     * effect.
     */
    private int mPid = 0xB601;
    private int mVid = 0x294A;

    private ZeroOneSubject mSubject;
    private Context mContext;
    /**
     * Guards startScan against a second scan; cleared by the scan's stop listener, by cancel and
     * by close.
     */
    private boolean isScanning = false;
    /**
     * Latches of threads started by the async execCmd that are still waiting, so cancel can
     * release them early.
     */
    private Set<CountDownLatch> countSet = Collections.synchronizedSet(new HashSet<CountDownLatch>());

    private ReaderDevice() {
    }

    public static ReaderDevice getInstance() {
        return instance;
    }

    /**
     * 设置usb的vid和pid，需在open之前设置
     *
     * @param vid 厂商id
     * @param pid 产品id
     */
    public void setUsbConfig(int vid, int pid) {
        this.mPid = pid;
        this.mVid = vid;
    }

    /**
     * Returns -1 when DeviceHelper finds no device for the vid and pid, the commOpen code on
     * failure, or 0 on success or when a USB link is already held.
     */
    public int open(Context context) {
        this.mContext = context;
        if (mUsbCdc == null) {
            mUsbCdc = DeviceHelper.getUsbCdc(context, mVid, mPid);
            if (mUsbCdc != null) {
                int ret = open(mUsbCdc);
                if (ret != 0) {
                    // Dropping the failed link lets the next open(Context) look the device up
                    // again.
                    mUsbCdc = null;
                }
                return ret;
            } else {
                return -1;
            }
        }
        return 0;
    }

    @Override
    public int open(CommInterface commInterface) {
        if (commInterface == null) {
            LogUtils.debug("commInterface null");
            return -2;
        }
        mCommInterface = commInterface;
        // Closing first means a reopen of an already open link starts from a closed state.
        mCommInterface.commClose();
        int openRet = mCommInterface.commOpen();
        if (openRet != 0) {
            LogUtils.debug("commOpen err = {}", openRet);
            return openRet;
        }
        // Stale replies from an earlier link are discarded so they cannot satisfy a new command.
        mRespList.clear();
        // The subject is rebuilt only after commOpen succeeds, so a failed open leaves
        // isDeviceClosed depending on the previous subject.
        mSubject = new ZeroOneSubject(mCommInterface);
        mSubject.setDelayTimer(5, 5);
        return openRet;
    }

    /**
     * Returns the reply bytes trimmed to the length execCmd reported, or null when closed or on
     * any negative result; a reply with no data gives an empty array.
     */
    public byte[] powerOn(int timeout, boolean isPSAMSlot, boolean is5V) {
        byte[] send = new byte[3];
        byte[] receive = new byte[128];
        int ret;

        if (isDeviceClosed()) return null;

        send[0] = 0x40;
        send[1] = 0x03;
        byte nFlag = 0;

        // Flag byte bits: a PSAM slot sets 0x04 and 5V sets 0x01, so PSAM at 5V gives 0x05 and the
        // main slot at 3V gives 0x00.
        if (isPSAMSlot) {
            nFlag = (byte) (nFlag | 0x04);
        }
        if (is5V) {
            nFlag = (byte) (nFlag | 0x01);
        } else {
            nFlag = (byte) (nFlag & 0xFE);
        }
        send[2] = nFlag;
        LogUtils.error("Enter powerOn");
        // recTpe 0x03 is not 0x00, so a 0x20 frame does not end the wait and execCmd keeps waiting
        // for a later reply.
        ret = execCmd(0x03, (byte) 0x12, (byte) 0xDB, send, receive, timeout);
        LogUtils.debug("powerOn ret = {}", ret);
        if (ret < 0) {
            return null;
        }
        byte[] recByte = Arrays.copyOf(receive, ret);

        return recByte;
    }

    /**
     * Collapses every failure, including the -3 timeout, into -1, and returns 0 on any reply.
     */
    public int powerOff() {
        byte[] send = new byte[1];
        byte[] receive = new byte[128];
        int ret;

        LogUtils.error("Enter powerOff");
        if (isDeviceClosed()) {
            return -1;
        }
        send[0] = 0x43;
        ret = execCmd(0x02, (byte) 0x12, (byte) 0xDB, send, receive, 1000);
        LogUtils.debug("powerOff ret = {}", ret);
        if (ret < 0) {
            return -1;
        }

        return 0;
    }

    public byte[] active() {
        byte[] send = new byte[1];
        byte[] receive = new byte[128];
        int ret;

        LogUtils.error("Enter active");
        if (isDeviceClosed()) return null;
        send[0] = 0x41;
        ret = execCmd(0x02, (byte) 0x12, (byte) 0xDB, send, receive, 1000);
        LogUtils.debug("active {}", ret);
        if (ret < 0) {
            return null;
        }
        byte[] recByte = Arrays.copyOf(receive, ret);

        return recByte;
    }

    /**
     * Sends 0x42 0x00 followed by the APDU, so the APDU may be at most 382 bytes to fit the
     * 384-byte buffer. The reply is cut to 320 bytes. It must start 0x42 0x00, and the response
     * APDU begins at index 3. Returns execCmd's negative code, -1 on a header mismatch, or 0.
     */
    public int exchangeApdu(byte[] sendApduData, byte[] receiveApduData, int[] receiveApduDataLen, int timeout) {
        byte[] send = new byte[384];
        byte[] receive = new byte[320];
        int ret;
        if (isDeviceClosed()) {
            return -1;
        }
        send[0] = 0x42;
        send[1] = 0x0;
        System.arraycopy(sendApduData, 0, send, 2, sendApduData.length);
        ret = execCmd(0x02, (byte) 0x15, (byte) 0xDB, Arrays.copyOf(send, sendApduData.length + 2), receive, timeout);
        LogUtils.debug("After exchangeApdu ret = {}", ret);
        if (ret < 0) {
            LogUtils.debug("search ret = {}", ret);
            return ret;
        }

        if (receive[0] == 0x42 && receive[1] == 0x00) {
            // receiveApduDataLen[0] gets ret - 3, so a 5-byte reply copies receive[3..4] and
            // stores 2; receiveApduData must hold that many bytes.
            System.arraycopy(receive, 3, receiveApduData, 0, receiveApduDataLen[0] = ret - 3);
            LogUtils.debug("RAPDU = {}", ByteUtils.byteArray2HexString(Arrays.copyOfRange(receive, 3, ret)));
        } else {
            return -1;
        }
        return 0;
    }

    /**
     * Each flag is sent as one byte, 1 or 0. Unlike powerOff, the raw execCmd result (byte count
     * or negative code) is returned.
     */
    public int controlLed(boolean all, boolean yellow, boolean green, boolean red) {
        byte[] send = new byte[5];
        byte[] receive = new byte[128];
        int ret;

        LogUtils.error("Enter controlLed");
        if (isDeviceClosed()) {
            return -1;
        }
        send[0] = 0x69;
        send[1] = (byte) (all ? 1 : 0);
        send[2] = (byte) (yellow ? 1 : 0);
        send[3] = (byte) (green ? 1 : 0);
        send[4] = (byte) (red ? 1 : 0);
        ret = execCmd(0x02, (byte) 0x12, (byte) 0xDB, send, receive, 1000);
        LogUtils.debug("controlLed {}", ret);
        if (ret < 0) {
            LogUtils.error("controlLed ret {}", ret);
        }
        return ret;
    }

    /**
     * Sends a start frame ending 0x31 and returns the async execCmd code at once. The first result
     * sends a stop frame ending 0x30 with a 500 ms wait; its listener clears isScanning. The
     * result is then forwarded with its first 6 bytes removed. The timeout is in seconds.
     */
    public int startScan(int timeout, OnFrameListener onFrameListener) {
        FrameData send;
        int ret;
        byte[] data;

        LogUtils.error("Enter startScan");
        if (isDeviceClosed()) {
            return -1;
        }
        if (isScanning) {
            LogUtils.error("Scanning...");
            return -1;
        }
        isScanning = true;
        final OnFrameListener listener = new OnFrameListener() {
            @Override
            public void onCommResult(int status, byte[] recvData) {
                LogUtils.debug("wake = {}", status);
                LogUtils.debug("data = {}", ByteUtils.byteArray2HexString(recvData));
                OnFrameListener closeListener = new OnFrameListener() {
                    @Override
                    public void onCommResult(int status, byte[] recvData) {
                        isScanning = false;
                        LogUtils.debug("close = {}", status);
                    }
                };
                FrameData send = initFrameData((byte) 0x15, (byte) 0xDC, new byte[]{0x01, 0x17, 00, 0x60, 00, 02, 0x1B, 0x30});
                // recvType 0x01 lets the scan-ack frame complete this stop command, while the
                // start command, sent with 0x02, ignores that frame and keeps waiting.
                execCmd(0x01, send, 500, closeListener);
                // A result of 6 bytes or fewer, including the null given on a -3 timeout, reaches
                // the caller as null data with the original status.
                if (recvData == null || recvData.length <= 6) {
                    onFrameListener.onCommResult(status, null);
                } else {
                    onFrameListener.onCommResult(status, Arrays.copyOfRange(recvData, 6, recvData.length));
                }
            }
        };
        data = new byte[]{0x01, 0x17, 0x00, 0x60, 0x00, 0x02, 0x1B, 0x31};
        send = initFrameData((byte) 0x15, (byte) 0xDC, data);
        ret = execCmd(0x02, send, timeout * 1000, listener);
        LogUtils.debug("start = {}", ret);
        return ret;
    }

    /**
     * Sends a 10-byte payload whose last four bytes are the timeout in milliseconds, big-endian.
     * The caller always gets null data, and status 0 only for a 7-byte result whose last byte is
     * 0x00.
     */
    public int searchCert(int timeout, OnFrameListener onFrameListener) {
        FrameData send;
        int ret;
        byte[] data = new byte[36];

        LogUtils.error("Enter searchCert");
        if (isDeviceClosed()) {
            return -1;
        }

        OnFrameListener listener = new OnFrameListener() {
            @Override
            public void onCommResult(int status, byte[] recvData) {
                LogUtils.debug("searchCert | onFrameListener = {}", status);
                // A -3 timeout arrives with null data, so the caller sees it as -1.
                if (recvData == null || recvData.length != 7) {
                    onFrameListener.onCommResult(-1, null);
                } else {
                    LogUtils.debug("data = {}", ByteUtils.byteArray2HexString(recvData));
                    onFrameListener.onCommResult(recvData[6] == 0x00 ? 0 : -1, null);
                }
            }
        };
        data[0] = 0x01;
        data[1] = 0x12;
        data[2] = 0x00;
        data[3] = 0x03;
        data[4] = 0x00;
        data[5] = 0x04;
        // Example: timeout 5 gives 5000 = 0x00001388, packed as 00 00 13 88; timeout * 1000
        // overflows int beyond 2147483 seconds.
        data[6] = (byte) ((timeout * 1000 >> 24) & 0xFF);
        data[7] = (byte) ((timeout * 1000 >> 16) & 0xFF);
        data[8] = (byte) ((timeout * 1000 >> 8) & 0xFF);
        data[9] = (byte) ((timeout * 1000 >> 0) & 0xFF);
        send = initFrameData((byte) 0x15, (byte) 0xDC, Arrays.copyOf(data, 10));
        ret = execCmd(0x02, send, timeout * 1000, listener);
        LogUtils.debug("start searchCert = {}", ret);
        return ret;
    }

    /**
     * Sends a 7-byte payload. It accepts only results longer than 512 bytes and passes them on
     * from index 6. Any shorter result, null result or timeout reaches the caller as -1 with null
     * data.
     */
    public int readCert(int timeout, OnFrameListener onFrameListener) {
        FrameData send;
        int ret;

        byte[] data = new byte[36];

        LogUtils.error("Enter readCert");
        if (isDeviceClosed()) {
            return -1;
        }

        OnFrameListener listener = new OnFrameListener() {
            @Override
            public void onCommResult(int status, byte[] recvData) {
                LogUtils.debug("readCert | onFrameListener = {}", status);
                if (recvData == null || recvData.length <= 512) {
                    onFrameListener.onCommResult(-1, null);
                } else {
                    LogUtils.debug("data = {}", ByteUtils.byteArray2HexString(recvData));
                    onFrameListener.onCommResult(0, Arrays.copyOfRange(recvData, 6, recvData.length));
                }
            }
        };

        data[0] = 0x01;
        data[1] = 0x12;
        data[2] = 0x00;
        data[3] = 0x05;
        data[4] = 0x00;
        data[5] = 0x01;
        data[6] = 0x00;
        send = initFrameData((byte) 0x15, (byte) 0xDC, Arrays.copyOf(data, 7));
        ret = execCmd(0x02, send, timeout * 1000, listener);
        LogUtils.debug("start readCert = {}", ret);
        if (ret < 0) {
            LogUtils.error("readCert ret {}", ret);
        }
        return ret;
    }

    /**
     * The payload is a 6-byte header, with times in byte 5, followed by times bytes of 0x21. For
     * example, times 3 sends 9 bytes. times must stay within 0..30 to fit the 36-byte buffer.
     * Waits up to 30 s and returns 0 or -1.
     */
    public int beeper(byte times) {
        int ret;
        byte[] data = new byte[36];
        byte[] receive = new byte[2048];

        LogUtils.error("Enter beeper");
        if (isDeviceClosed()) {
            return -1;
        }

        data[0] = 0x01;
        data[1] = 0x10;
        data[2] = 0x10;
        data[3] = 0x12;
        data[4] = 0x01;
        data[5] = times;

        int i = 6;
        for (int j = 0; j < times; j++, i++) {
            data[i] = 0x21;
        }
        ret = execCmd(0x02, (byte) 0x15, (byte) 0xDC, Arrays.copyOf(data, i), receive, 30000);
        LogUtils.debug("play {}", ret);
        if (ret < 0) {
            LogUtils.error("play ret {}", ret);
            return -1;
        }
        return 0;
    }

    /**
     * isScanning is cleared even when the device is closed, so a later startScan is not refused.
     */
    public void cancel() {
        byte[] receive = new byte[128];
        int ret;

        isScanning = false;
        if (isDeviceClosed()) {
            return;
        }

        LogUtils.error("Enter cancel");

        // 唤醒所有等待中的异步命令
        synchronized (countSet) {
            Iterator<CountDownLatch> iterator = countSet.iterator();
            while (iterator.hasNext()) {
                try{
                    // A released latch makes await return true in its thread, so that thread
                    // removes its latch and observer and reports no -3 timeout.
                    iterator.next().countDown();
                }catch (NullPointerException e){
                    LogUtils.debug("countDownLatch a null object reference");
                }
            }
        }

        // recTpe 0x00 lets a 0x20 acknowledgement complete this cancel command within 100 ms.
        ret = execCmd(0x00, (byte) 0x13, (byte) 0x8c, null, receive, 100);
        LogUtils.debug("cancel ret = {}", ret);

        // Removes any observers still registered, including those of threads that have not yet
        // unregistered.
        mSubject.removeAllObserver();
    }

    /**
     * 同步发送接收方法
     */
    private int execCmd(final int recTpe, byte frameId, byte recv_cmd, byte[] data, byte[] recvBuf, int timeout) {
        FrameData send = initFrameData(frameId, recv_cmd, data);
        LogUtils.debug("timeout = {}", timeout);
        final String cmdKey = ByteUtils.byte2BinaryString(recv_cmd);

        final CountDownLatch countDownLatch = new CountDownLatch(1);

        Thread currentThread = Thread.currentThread();
        LogUtils.debug("currentThread = {}, Priority {}", currentThread, currentThread.getPriority());

        ZeroOneObserver observer = new ZeroOneObserver(mCommInterface) {
            @Override
            public void notifyMessage(FrameData frameData) {
                if (frameData.cmd1 == (byte) 0x20) {
                    if (recTpe == 0x00) {
                        setRespFrame(cmdKey, frameData);
                        countDownLatch.countDown();
                    }
                } else if (frameData.cmd1 == (byte) 0x2f) {
                    LogUtils.error("response Data error");
                    countDownLatch.countDown();
                } else if (frameData.cmd2 == (byte) 0x40 && frameData.data[1] == 0x00) {
                    LogUtils.error("上电正确，正在寻卡");
                } else if (frameData.cmd2 == (byte) 0x46) {
                    LogUtils.error("cmd exec ok");
                    setRespFrame(cmdKey, frameData);
                    countDownLatch.countDown();
                } else {
                    setRespFrame(cmdKey, frameData);
                    countDownLatch.countDown();
                }
            }
        };
        // The observer is registered before the frame is sent, so an early reply is still seen.
        mSubject.registerObserver(observer);
        int sendRet = observer.sendData(send);
        if (sendRet < 0) {
            LogUtils.debug("sendData err = {}", sendRet);
            mSubject.removeObserver(observer);
            return -1;
        }
        boolean isZero = false;
        try {
            // An interrupt leaves isZero false, which is treated as a timeout.
            isZero = countDownLatch.await(timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The observer is removed before the reply is read, so no late frame can overwrite the
        // slot during the read.
        mSubject.removeObserver(observer);

        FrameData recvFrame = getRespFrame(cmdKey);
        if (isZero && recvFrame != null) {
            if (recvFrame.cmd1 == -13) {//0xf3
                return -1;

            } else if (recvFrame.data == null || recvBuf == null) {
                return 0;
            }
            int defusedLen = Math.min(recvBuf.length, recvFrame.data.length);
            System.arraycopy(recvFrame.data, 0x00, recvBuf, 0, defusedLen);
            return defusedLen;
        }
        LogUtils.debug("time out");
        return -3;
    }

    /**
     * Returns -2 for a null frame, a null listener or no link, and otherwise 0 once the thread
     * starts; every outcome after that arrives through the listener.
     */
    private int execCmd(final int recvType, final FrameData send, final int timeout, final OnFrameListener onFrameListener) {
        if (send == null || onFrameListener == null || mCommInterface == null) {
            return -2;
        }
        LogUtils.debug("timeout = {}", timeout);
        Thread thread = new Thread() {
            boolean isZero = false;
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            int ret;

            @Override
            public void run() {
                super.run();

                ZeroOneObserver observer = new ZeroOneObserver(mCommInterface) {
                    @Override
                    public void notifyMessage(FrameData frameData) {
                        // 0x20 frames only log and the thread keeps waiting for a later frame.
                        if (frameData.cmd1 == (byte) 0x20) {
                            LogUtils.debug("notifyMessage Ok data");
                        } else if (frameData.cmd1 == (byte) 0xDC && frameData.data != null && frameData.data.length == 7) {
                            if (Arrays.equals(ByteUtils.hexString2ByteArray("01170060000106"), frameData.data)) {
                                LogUtils.error("response scan ack");
                                if(recvType == 0x01) {
                                    onFrameListener.onCommResult(0, null);
                                    countDownLatch.countDown();
                                }
                            } else if (Arrays.equals(ByteUtils.hexString2ByteArray("01120003000100"), frameData.data)) {
                                LogUtils.error("response read cert");
                                onFrameListener.onCommResult(0, frameData.data);
                                countDownLatch.countDown();
                            } else {
                                onFrameListener.onCommResult(-1, null);
                                countDownLatch.countDown();
                            }
                        } else if (frameData.cmd2 == (byte) 0x40 && frameData.data != null && frameData.data[1] == 0x00) {
                            LogUtils.error("上电正确，正在寻卡");
                        } else if (frameData.cmd2 == (byte) 0x46) {
                            LogUtils.error("cmd exec ok");
                            onFrameListener.onCommResult(0, frameData.data);
                            countDownLatch.countDown();
                        } else {
                            onFrameListener.onCommResult(0, frameData.data);
                            countDownLatch.countDown();
                        }
                    }
                };
                ret = observer.sendData(send);
                if (ret < 0) {
                    LogUtils.debug("sendData err = {}", ret);
                    onFrameListener.onCommResult(-1, null);
                    return;
                }
                // The latch is added only after a successful send, so cancel releases only
                // commands that are actually waiting.
                countSet.add(countDownLatch);
                try {
                    mSubject.registerObserver(observer);
                    try {
                        isZero = countDownLatch.await(timeout, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        LogUtils.debug("countDownLatch InterruptedException");
                        return;
                    }
                    countSet.remove(countDownLatch);
                    mSubject.removeObserver(observer);
                }catch (NullPointerException e){
                    LogUtils.debug("mSubject a null object reference");
                    return;
                }
                // Completed results were already reported inside the observer, so only a timeout
                // is reported here, as -3.
                if (!isZero) {
                    onFrameListener.onCommResult(-3, null);
                }
            }
        };
        thread.start();
        return 0;
    }

    /**
     * 释放资源
     */
    @Override
    public void close() {
        isScanning = false;
        if (mCommInterface != null) {
            mCommInterface.commClearBuffer();
            mCommInterface.commClose();
        }
        mUsbCdc = null;
        mCommInterface = null;
        if (mSubject != null) {
            mSubject.removeAllObserver();
        }
        mSubject = null;
        mRespList.clear();
    }

    @Override
    public boolean isDeviceClosed() {
        if (mCommInterface == null || mSubject == null) {
            LogUtils.debug("Device is closed!");
            return true;
        }
        return false;
    }

    /**
     * Puts recv_cmd into cmd1 and frames the data with header 0x01 and end 0x03. The data array is
     * stored as given, not copied.
     */
    private FrameData initFrameData(byte frameId, byte recv_cmd, byte[] data) {
        FrameData frameData = new FrameData();
        frameData.header = 0x01;
        frameData.end = 0x03;
        frameData.cmd1 = recv_cmd;
        frameData.frameId = frameId;

        frameData.data = data;
        return frameData;
    }

    /**
     * Read-and-clear: the slot is set to null after a read, so the next command with the same key
     * cannot see this reply; the key itself stays in the map.
     */
    private FrameData getRespFrame(String key) {
        FrameData frameData = mRespList.get(key);
        if (frameData != null) {
            mRespList.put(key, null);
        }
        return frameData;
    }

    /**
     * Overwrites the slot, so the last reply stored before the read wins.
     */
    private void setRespFrame(String key, FrameData frameData) {
        mRespList.put(key, frameData);
    }
}
