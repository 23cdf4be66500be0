/*
 * Drives a USB number keypad with a line display over a CommInterface link, through one shared
 * singleton. open sets up the link and a ZeroOneSubject that passes incoming frames to registered
 * observers. Display, backlight, icon and version commands go through a blocking execCmd, which
 * sends one frame and waits up to 200 ms for a reply. Key input goes through an asynchronous
 * execCmd, which sends nothing and only listens on a worker thread until timeout or cancelInput.
 * Every public command first checks isDeviceClosed, so open must have succeeded and close not yet
 * been called.
 */
package com.dorvovan.external.device;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.external.comm.CommInterface;
import com.dorvovan.external.comm.ZeroOneObserver;
import com.dorvovan.external.comm.ZeroOneSubject;
import com.dorvovan.external.protocol.FrameData;
import com.dorvovan.external.protocol.OnFrameListener;
import com.dorvovan.external.utils.DeviceHelper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class NumberDevice implements Device {
    /**
     * The instance is created eagerly, and its constructor starts handlerThread at class load.
     */
    private static NumberDevice instance = new NumberDevice();
    private CommInterface mCommInterface;
    /**
     * Holds replies keyed by the binary string of the command byte that was sent, not of the
     * reply. getRespFrame empties a slot by storing null rather than removing it.
     */
    private Map<String, FrameData> mRespList = new HashMap<String, FrameData>();
    private Thread mThread = null;
    /**
     * Latch of the most recent asynchronous listen. Each new listen replaces it, so cancelInput
     * releases only the latest one.
     */
    private CountDownLatch mAsyncCountDownLatch = null;
    private Context mContext;
    private CommInterface mUsbCdc = null;
    private ZeroOneSubject mSubject;
    /**
     * Default USB ids used by open(Context) unless setUsbConfig is called first.
     */
    private int mPid = 0x8B01;
    private int mVid = 0x294A;
    private HandlerThread handlerThread = new HandlerThread("number keyboard", -20);
    private NumberDevice() {
        handlerThread.start();
    }

    public static NumberDevice getInstance() {
        return instance;
    }

    /**
     * Changes take effect only on the next lookup, after close has cleared mUsbCdc. An open link
     * keeps the old ids.
     */
    public void setUsbConfig(int vid, int pid) {
        this.mPid = pid;
        this.mVid = vid;
    }

    /**
     * Returns 0 without reopening if a USB link is already held, and -1 if no device matches the
     * ids. On a failed open the link is dropped, so the next call searches again.
     */
    public int open(Context context) {

        this.mContext = context;
        if (mUsbCdc == null) {
            mUsbCdc = DeviceHelper.getUsbCdc(context, mVid, mPid);
            if (mUsbCdc == null) {
                return -1;
            }

            int ret = open(mUsbCdc);
            if (0 != ret) {
                mUsbCdc = null;
            }
            return ret;

        }
        return 0;
    }

    @Override
    public int open(CommInterface commInterface) {
        if (null == commInterface) {
            LogUtils.debug("commInterface null");
            return -2;
        }
        mCommInterface = commInterface;
        // The link is closed before opening so that a link which is already open is reset rather
        // than opened twice.
        mCommInterface.commClose();
        int ret;
        ret = mCommInterface.commOpen();
        if (0 != ret) {
            LogUtils.debug("commOpen err = {}", ret);
            return ret;
        }

        // Replies stored for an earlier link are dropped, and a fresh subject replaces any old one
        // along with its observers.
        mRespList.clear();
        mSubject = new ZeroOneSubject(mCommInterface);
        mSubject.setDelayTimer(10, 50);
        return ret;
    }

    /**
     * Returns the fourth byte of the first data frame, -1 if closed, and 0 if the listen cannot
     * start or no frame arrives in time. For example, a frame 00 00 00 35 returns 0x35.
     */
    public byte getInputKey(int timeout) {

        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final byte[] key = new byte[4];
        if (isDeviceClosed()) {
            return -1;
        }

        int ret = execCmd(new OnFrameListener() {
            @Override
            public void onCommResult(int what, byte[] obj) {
                // Shorter frames and the -3 timeout callback leave key as all zeros, so the result
                // is 0.
                if (what == 0 && obj != null && obj.length >= 4) {
                    System.arraycopy(obj, 0, key, 0, 4);
                }
                countDownLatch.countDown();
            }
        }, timeout);
        if (ret < 0) {
            LogUtils.debug("getInputKey ret = {}", ret);
            return 0;
        }

        try {
            // The callback comes through the main looper. With timeout 0 this await returns at
            // once, so the result is 0 unless a frame was already copied.
            countDownLatch.await(timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();

        }
        LogUtils.debug(ByteUtils.byteArray2HexString(key));
        return key[3];
    }

    /**
     * Returns 0 once listening has started, -1 if closed and -2 for a null listener. Frames then
     * reach onFrameListener asynchronously until timeout or cancelInput.
     */
    public int inputNumber(int timeout, OnFrameListener onFrameListener) {

        LogUtils.debug("enter inputNumber");
        if (isDeviceClosed()) {
            return -1;
        }
        int ret = execCmd(onFrameListener, timeout);
        if (0 != ret) {
            LogUtils.debug("inputNumber ret = {}", ret);
        }
        return ret;
    }


    public void clearScreen(int line) {
        byte[] cmd = new byte[128];
        byte displayLine = (byte) 0xFF;
        LogUtils.debug("enter clearScreen");

        if (isDeviceClosed()) {
            return;
        }

        if (line != 0) {
            displayLine = (byte) (line - 1);
        }

        cmd[0] = 0x01;
        cmd[1] = 0x20;
        cmd[2] = 0x00;
        cmd[3] = 0x01;//len
        cmd[4] = displayLine;
        execCmd(0, (byte) 0x15, (byte) 0xDC, Arrays.copyOf(cmd, 5), null);
    }

    public int setLineDisplay(int line, int ClearScreenFlag, int align, String text) {
        byte[] cmd = new byte[128];
        byte[] txStr = null;

        if (isDeviceClosed()) {
            return -1;
        }

        // The 16-character limit counts chars, so GB2312 text can reach 32 bytes. That still fits
        // the 128-byte buffer after the 7-byte header.
        if (text == null || text.length() > 16) {
            return -2;
        }
        LogUtils.debug("enter setLineDisplay {}", text);

        if (align < 0 || align > 2) {
            LogUtils.debug("align err {}", align);
            return -2;
        }

        cmd[0] = 0x01;
        cmd[1] = 0x20;
        cmd[2] = 0x00;
        cmd[3] = 0x02; //len
        // line is 1-based here, but unlike clearScreen there is no special case for 0.
        cmd[4] = (byte) (line - 1);// line
        cmd[5] = (byte) ClearScreenFlag;
        cmd[6] = (byte) align;


        try {
            txStr = text.getBytes("GB2312");
            LogUtils.debug(" {}", ByteUtils.byteArray2HexString(txStr));

            System.arraycopy(txStr, 0, cmd, 7, txStr.length);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtils.debug("UnsupportedEncodingException");
            return -2;
        }

        // Only the header and the encoded text are sent. For example, "AB" gives 7 + 2 = 9 bytes.
        int ret = execCmd(0, (byte) 0x15, (byte) 0xDC, Arrays.copyOf(cmd, (7 + txStr.length)), null);
        LogUtils.debug("ret = {}", ret);
        return ret;
    }

    public int setBackLightAndKeypadTone(byte backLight, boolean isKeypadTone) {
        byte[] cmd = new byte[128];

        if (isDeviceClosed()) {
            return -1;
        }

        cmd[0] = 0x01;
        cmd[1] = 0x20;
        cmd[2] = 0x00;
        cmd[3] = 0x05; //len
        cmd[4] = backLight;
        cmd[5] = (byte) (isKeypadTone ? 1 : 0);

        int ret = execCmd(0, (byte) 0x15, (byte) 0xDC, Arrays.copyOf(cmd, 6), null);
        LogUtils.debug("ret = {}", ret);
        return ret;
    }

    public int setIconDisplay(boolean isIcon1, boolean isDisplayIcon, int iconStatus) {
        byte[] cmd = new byte[128];

        if (isDeviceClosed()) {
            return -1;
        }

        byte iconMask = 0;
        // Resulting masks: icon 1 shown gives 0xFF, icon 1 hidden gives 0x01, icon 2 shown gives
        // 0x02 and icon 2 hidden leaves 0.
        if (isIcon1) {
            if (isDisplayIcon) {
                iconMask = (byte) 0xFF;
            } else
            {
                iconMask = (byte) 0x01;
            }
        } else
        {
            if (isDisplayIcon) {
                iconMask = (byte) 0x02;
            }
        }

        cmd[0] = 0x01;
        cmd[1] = 0x20;
        cmd[2] = 0x00;
        cmd[3] = 0x07; //len
        cmd[4] = iconMask;
        cmd[5] = (byte) iconStatus;

        int ret = execCmd(0, (byte) 0x15, (byte) 0xDC, Arrays.copyOf(cmd, 6), null);
        LogUtils.debug("ret = {}", ret);
        return ret;
    }

    public byte[] getVersion() {

        byte cmd[] = new byte[128];
        byte[] res = new byte[8];
        if (isDeviceClosed()) {
            return null;
        }

        cmd[0] = 0x01;
        cmd[1] = 0x20;
        cmd[2] = 0x00;
        cmd[3] = 0x04; //len
        // The reply is expected to carry exactly 8 data bytes, and the last four are returned as
        // the version.
        int ret = execCmd(1, (byte) 0x15, (byte) 0xDC, Arrays.copyOf(cmd, 4), res);
        LogUtils.debug("getVersion ret = {}", ret);
        // execCmd returns the copied reply length, or a negative code, so a timeout or error reply
        // also ends in null.
        if (ret < res.length) {
            return null;
        }
        return Arrays.copyOfRange(res, 4, 8);
    }

    public void cancelInput() {
        LogUtils.error("Enter cancelInput");
        // Nulling the field makes a second call a no-op. With timeout 0 the listening thread exits
        // without any callback.
        if (mAsyncCountDownLatch != null) {
            mAsyncCountDownLatch.countDown();
            mAsyncCountDownLatch = null;
        }
    }

    /**
     * Sends one frame and blocks for up to 200 ms. Returns -1 on send failure and -3 on timeout;
     * otherwise it returns the number of reply bytes copied into rspData, which is 0 if no data
     * frame was stored or rspData is null.
     */
    private int execCmd(final int recvFrameCnt, byte frameId, byte cmdWord1, byte[] txData, byte[] rspData) {
        int ret = 0;
        int pktLen = 0;

        final String cmdKey = ByteUtils.byte2BinaryString(cmdWord1);

        final CountDownLatch countDownLatch = new CountDownLatch(1);
        ZeroOneObserver clientObserver = new ZeroOneObserver(mCommInterface) {
            @Override
            public void notifyMessage(FrameData frameData) {

                // A frame whose cmd1 is 0x20 ends the wait only when no data frame is expected.
                // When recvFrameCnt is non-zero the wait goes on for a data frame.
                if (frameData.cmd1 == 0x20) {
                    if (0 == recvFrameCnt) {
                        LogUtils.error("response Data ok");
                        countDownLatch.countDown();
                    }

                } else if (frameData.cmd1 == 0x2F) {
                    LogUtils.error("response Data error");
                    countDownLatch.countDown();

                } else {

                    setRespFrame(cmdKey, frameData);
                    countDownLatch.countDown();
                }
            }
        };

        FrameData frameData = initFrameData(frameId, cmdWord1, txData);

        // Stale bytes are cleared before sending, so an older reply is not taken for this
        // command's reply.
        mCommInterface.commClearBuffer();
        // The observer is registered before the frame is sent, so an early reply is still seen.
        mSubject.registerObserver(clientObserver);
        ret = clientObserver.sendData(frameData);

        if (ret < 0) {
            LogUtils.debug("sendData err = {}", ret);
            mSubject.removeObserver(clientObserver);

            return -1;
        }

        boolean succ = false;
        try {
            succ = countDownLatch.await(200, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        LogUtils.debug("CountDownLatch.await {}", succ);
        mSubject.removeObserver(clientObserver);

        // The slot is read and emptied before the timeout check, so a reply stored late is not
        // picked up by the next command with the same byte.
        FrameData respFrame = getRespFrame(cmdKey);
        if (!succ) {
            LogUtils.debug("time out");
            return -3;
        }
        if (null != respFrame) {
            if (null != respFrame.data && null != rspData) {
                pktLen = respFrame.data.length;
                System.arraycopy(respFrame.data, 0, rspData, 0, respFrame.data.length);

            }
        }
        ret = pktLen;
        return ret;
    }

    /**
     * Sends no frame. A worker thread listens for frames that the device sends and posts each data
     * frame to onFrameListener on the main looper as what 0, until cancelInput or the timeout.
     * Returns 0 at once after starting the thread.
     */
    private int execCmd(final OnFrameListener onFrameListener, final int timeOut) {

        if (onFrameListener == null) {
            return -2;
        }
        final Handler mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                LogUtils.error("msg.what {}", msg.what);
                onFrameListener.onCommResult(msg.what, (byte[]) msg.obj);

            }
        };

        // The latch is created before the thread starts, so a cancelInput that runs after this
        // point releases the wait.
        final CountDownLatch latch = new CountDownLatch(1);
        mAsyncCountDownLatch = latch;
        // The subject is captured now, so the thread removes its observer from this subject even
        // if close or open replaces the field.
        final ZeroOneSubject subject = mSubject;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {


                ZeroOneObserver clientObserver = new ZeroOneObserver(mCommInterface) {
                    @Override
                    public void notifyMessage(FrameData frameData) {

                        if (frameData.cmd1 == 0x20) {
                            LogUtils.error("response Data ok");
                        } else if (frameData.cmd1 == 0x2F) {
                            LogUtils.error("response Data error");
                        } else {

                            LogUtils.error("data {}", ByteUtils.byteArray2HexString(frameData.data));
                            // Data frames do not release the latch, so several key frames can be
                            // delivered during one listen.
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = frameData.data;
                            mHandler.sendMessage(msg);
                            return;
                        }

                    }
                };
                subject.registerObserver(clientObserver);


                boolean succ = false;
                try {
                    // Timeout 0 means waiting until cancelInput, with no timeout callback.
                    if (timeOut == 0) {
                        if (latch != null) {
                            latch.await();
                        }
                        subject.removeObserver(clientObserver);
                    } else {
                        succ = latch.await(timeOut, TimeUnit.MILLISECONDS);
                        subject.removeObserver(clientObserver);
                        if (!succ) {
                            LogUtils.error("time out");
                            // This timeout callback runs on the worker thread, not through
                            // mHandler like data frames.
                            onFrameListener.onCommResult(-3, null);
                        }
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


            }
        });

        mThread.start();
        return 0;
    }


    @Override
    public void close() {
        // cancelInput is called only if a listen thread was ever started. It releases the wait so
        // that the thread removes its observer.
        if (mThread != null) {
            cancelInput();
        }
        if (mCommInterface != null) {
            mCommInterface.commClose();
        }
        mUsbCdc = null;
        mCommInterface = null;
        if (mSubject != null) {
            // Observers are removed before the subject is dropped, so those still registered stop
            // receiving notifications. After this, isDeviceClosed reports true until the next
            // successful open.
            mSubject.removeAllObserver();
        }
        mSubject = null;
        mRespList.clear();
    }

    @Override
    public boolean isDeviceClosed() {
        if (null == mCommInterface || null == mSubject) {
            LogUtils.debug("Device is closed!");
            return true;
        }
        return false;
    }

    /* Private methods */

    private FrameData initFrameData(byte frameId, byte cmd1, byte[] data) {
        FrameData frameData = new FrameData();

        // Every outgoing frame uses the same fixed header and end bytes, and only the frame id,
        // command byte and payload vary.
        frameData.header = 0x01;
        frameData.end = 0x03;
        frameData.cmd1 = cmd1;
        frameData.frameId = frameId;
        frameData.data = data;
        return frameData;
    }

    /**
     * Returns the stored reply once. Afterwards the slot holds null until another data frame
     * arrives for the same command byte.
     */
    private FrameData getRespFrame(String cmdKey) {
        FrameData frameData = mRespList.get(cmdKey);
        if (null != frameData) {
            mRespList.put(cmdKey, null);
        }

        return frameData;
    }

    private void setRespFrame(String cmdKey, FrameData frameData) {
        // A later reply under the same key overwrites an unread one.
        mRespList.put(cmdKey, frameData);
    }

}
