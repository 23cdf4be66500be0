/*
 * Drives a serially attached number keypad with a small display. open picks the caller's
 * CommInterface or a default serial port, wraps it in an ExternalComm, and starts a HandlerThread;
 * every other call uses these, so open must run first. The display, backlight, icon and version
 * commands each build a payload that starts 01 20 00 plus a sub-command byte, then send it through
 * frameData. Key input is either one blocking read or a loop on the handler thread that reports to
 * a listener. cancelInput and close stop that loop through a shared volatile flag.
 */
package com.dorvovan.oaf.apiv3.device.numberkeyboard;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.external.ExternalComm;
import com.dorvovan.external.comm.CommInterface;
import com.dorvovan.oaf.apiv3.device.numberkeyborad.NumberKeyborad;
import com.dorvovan.oaf.apiv3.device.numberkeyborad.OnNumberInputListener;
import com.dorvovan.oaf.apiv3.device.printer.AlignEnum;
import com.xinguodu.ddiinterface.Ddi;
import com.xinguodu.ddiinterface.struct.StrComAttr;

import java.util.Arrays;
import java.util.Locale;

/**
 * PIN口的实现类
 */
class NumberKeyboradImpl implements NumberKeyborad {

    private static final int KD01 = 1;
    private CommInterface mCommInterface = null;
    private ExternalComm mPinPadFrame = null;
    /**
     * Written by the caller's thread and read by the handler-thread loop, hence volatile. The loop
     * checks it only between reads, so a cancel takes effect once the current 300-unit receive
     * returns.
     */
    private volatile boolean isCancelInput = false;
    HandlerThread mHandlerThread;
    private Handler mHandler;
    private Context mContext;

    NumberKeyboradImpl(Context context) {
        LogUtils.error("NumberKeyboradImpl enter");
        mContext = context;
    }

    @Override
    public int open(CommInterface commInterface) {

        // A negative Android thread priority runs this thread ahead of default-priority threads.
        mHandlerThread = new HandlerThread("numberThread", -10);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());

        CommInterface defaultCommInterface = new CommInterface() {
            @Override
            public int commOpen() {
                int ret;
                StrComAttr strComAttr = new StrComAttr();
                // Fixed port settings for the default interface: 115200 baud, 8 data bits and 1
                // stop bit.
                strComAttr.setBaud(115200);
                strComAttr.setParity(0x00);
                strComAttr.setDatabits(0x08);
                strComAttr.setStopbits(0x01);
                ret = Ddi.ddi_com_open(KD01, strComAttr);
                return ret;
            }

            @Override
            public int commWrite(byte[] buffer, int length) {
                return Ddi.ddi_com_write(KD01,buffer,length);
            }

            @Override
            public int commRead(byte[] buffer, int len) {
                // Maps driver results: -1 becomes 0, meaning nothing was read. Zero or any other
                // negative value becomes -1, and a positive count passes through. For example, a
                // driver result of 0 is returned as -1.
                int ret = Ddi.ddi_com_read(KD01,buffer,len);
                if(ret == -1){
                    return 0;
                }else if(ret <= 0){
                    return -1;
                }else {
                    return ret;
                }
            }

            @Override
            public void commClearBuffer() {
                Ddi.ddi_com_clear(KD01);
            }

            @Override
            public void commClose() {
                Ddi.ddi_com_close(KD01);
            }
        };

        // Reopening first clears and closes the previous interface, so the old port is released
        // before the new one is used.
        if (mCommInterface != null) {
            mCommInterface.commClearBuffer();
            mCommInterface.commClose();
        }

        if (commInterface == null) {
            mCommInterface = defaultCommInterface;
        } else {
            mCommInterface = commInterface;
        }

        mPinPadFrame = new ExternalComm(mCommInterface);

        // The open result is whatever commOpen returns; the framer and thread are created even if
        // it fails.
        return mCommInterface.commOpen();
    }

    @Override
    public byte getInputKey(int timeoutInSecond) {
        int ret;
        byte bInputKey[] = new byte[4];

        // The 4-byte frame carries the key value at index 3. A failed read returns 0x00, which a
        // caller cannot tell apart from a key code of 0x00.
        ret = mPinPadFrame.receiveFrameData(bInputKey,timeoutInSecond);
        if(ret < 0) {
            LogUtils.debug("getInputKey ret = {}", ret);
            return 0x00;
        } else {
            LogUtils.debug(ByteUtils.byteArray2HexString(bInputKey));
            return bInputKey[3];
        }
    }

    @Override
    public int inputNumber(int timeOutSecond, OnNumberInputListener listener) {

        if (listener == null) {
            // A null listener gives -2, the same code setLineDisplay uses for bad text.
            return -2;
        }

        isCancelInput = false;

        // The loop runs on the handler thread, so this method returns 0 at once. The final outcome
        // arrives only through listener.onInputResult: 0, -6, -1 or -3.
        mHandler.post(new Runnable() {

            byte key[] = new byte[4];
            long timeId = System.currentTimeMillis();
            // Holds the framer captured at post time, so close setting mPinPadFrame to null does
            // not reach the running loop.
            ExternalComm frame = mPinPadFrame;
            int ret;

            @Override
            public void run() {

                while (true) {

                    if (isCancelInput) {
                        return;
                    }
                    
                    // Short reads let the loop re-check the cancel flag and the overall deadline
                    // about every 300 units.
                    ret = frame.receiveFrameData(key, 300);
                    // Status values in byte 3 (0x02 gives -6, 0x01 gives 0) are tested before the
                    // function byte. A matching frame ends input whatever key[1] holds.
                    if (ret > 0 && key[3] == 0x02) {
                        listener.onInputResult(-6);
                        return;
                    } else if (ret > 0 && key[3] == 0x01) {
                        listener.onInputResult(0);
                        return;
                    }

                    if (ret > 0) {
                        // Skipped frames jump straight to the next read and bypass the deadline
                        // check for that pass.
                        if (key[1] != 0x21) {  // not an input function frame
                            continue;
                        }
                        LogUtils.debug(String.format(Locale.US, "key value = 0x%02X", key[3]));
                        // The buffer is then zeroed so stale bytes from this key are not seen
                        // again if the next read fills less.
                        listener.onSendKey(key[3]);
                        //清空上一次的数据
                        Arrays.fill(key, (byte) 0);
                    } else if (ret == -1) {
                        // Only -1 ends the loop as a communication failure. A result of 0 or
                        // another negative value falls through to the deadline check and the loop
                        // reads again.
                        listener.onInputResult(-1);   // 通讯失败
                        return;
                    }

                    // 输入超时
                    if (timeOutSecond > 0 && System.currentTimeMillis() > (timeId + timeOutSecond * 1000)) {
                        // The deadline applies only when timeOutSecond > 0. For example, 30 ends
                        // input once the clock passes the start time plus 30000 ms. A value of 0
                        // or less waits until a status frame, an error or a cancel.
                        listener.onInputResult(-3);
                        return;
                    }
                }
            }
        });

        return 0;
    }


    @Override
    public void cancelInput() {
        // Only raises the flag; no frame is sent to the keypad.
        isCancelInput = true;
    }

    @Override
    public void clearScreen(int line) {
        byte send[] = new byte[128];
        int TimeOut = 100;
        byte fistLine;
        LogUtils.debug("enter clearScreen");

        // 0 clears all lines
        if (0 == line) {
            fistLine = (byte) 0xFF;
        } else {
            fistLine = (byte) (line - 1);
        }

        send[0] = 0x01;
        send[1] = 0x20;
        send[2] = 0x00;
        send[3] = 0x01;
        send[4] = fistLine;

        // Sends exactly the 5 payload bytes with no reply buffer, and the result code is dropped.
        mPinPadFrame.frameData((byte) 0x15, (byte) 0xdc, Arrays.copyOf(send, 5), null, TimeOut);
    }

    @Override
    public int setLineDisplay(int line, int alignPosition, AlignEnum align, String text){
        byte send[] = new byte[128];
        int TimeOut = 100;
        // The limit counts chars; the copy uses all of the default-charset bytes of the text.
        if (text == null || text.length() > 16) {
            return -2;
        }

        LogUtils.debug("enter setLineDisplay {}", text);

        int mode = 0;
        // An align value that matches none of the three branches, including null, keeps mode 0.
        if (align == AlignEnum.LEFT) {
            mode = 0;
        } else if (align == AlignEnum.RIGHT) {
            mode = 1;
        } else if (align == AlignEnum.CENTER) {
            mode = 2;
        }

        send[0] = 0x01;
        send[1] = 0x20;
        send[2] = 0x00;
        send[3] = 0x02;
        send[4] = (byte)(line - 1);
        send[5] = (byte)(alignPosition);
        send[6] = (byte)mode;

        byte textBytes[] = text.getBytes();
        System.arraycopy(textBytes,0, send,7, textBytes.length);
        int ss = 7+textBytes.length;
        int ret_val = mPinPadFrame.frameData((byte) 0x15, (byte) 0xdc, Arrays.copyOf(send, ss), null, TimeOut);

        LogUtils.debug("ret = {}", ret_val);
        return ret_val;
    }

    @Override
    public int setBackLightAndKeypadTone(byte backlightValue, boolean enableTone) {
        int ret;
        byte send[] = new byte[128];
        int TimeOut = 100;
        send[0] = 0x01;
        send[1] = 0x20;
        send[2] = 0x00;
        send[3] = 0x05;
        send[4] = backlightValue;
        // Tone on is sent as 1 and off as 0. The backlight byte is passed through unchanged.
        send[5] = (byte) (enableTone ? 1 : 0);
        ret = mPinPadFrame.frameData((byte) 0x15, (byte) 0xdc, Arrays.copyOf(send, 6), null, TimeOut);

        LogUtils.debug("ret = {}", ret);
        return ret;
    }

    @Override
    public int setIconDisplay(boolean isPrinter, boolean isBlink, int iconType) {
        int ret;
        byte send[] = new byte[128];
        int TimeOut = 100;
        byte cmd = 0;

        if (!isPrinter) {
            cmd = 0;
        } else {
            if (isBlink) {
                cmd = (byte) 0xFF;
            } else {
                cmd = 0x01;
            }
        }

        // This block changes only the non-printer case. The final codes are printer+blink 0xFF,
        // printer 0x01, non-printer+blink 0x02, and neither 0.
        if (!isPrinter) {
            if (isBlink) {
                cmd = 0x02;
            } else {
                cmd = 0;
            }
        }

        send[0] = 0x01;
        send[1] = 0x20;
        send[2] = 0x00;
        send[3] = 0x07;
        send[4] = cmd;
        send[5] = (byte) (iconType);
        ret = mPinPadFrame.frameData((byte) 0x15, (byte) 0xdc, Arrays.copyOf(send, 6), null, TimeOut);

        LogUtils.debug("ret = {}", ret);
        return ret;
    }

    @Override
    public byte[] getVersion() {
        int ret;
        // The reply is read into 8 bytes. Only a zero result returns bytes 4 to 7 as the version;
        // any other result returns null.
        byte ret2[] = new byte[8];
        byte send[] = new byte[128];
        int TimeOut = 100;
        send[0] = 0x01;
        send[1] = 0x20;
        send[2] = 0x00;
        send[3] = 0x04;
        ret = mPinPadFrame.frameData((byte) 0x15, (byte) 0xdc, Arrays.copyOf(send, 4), ret2, TimeOut);

        LogUtils.debug("getVersion ret = {}", ret);

        if (ret != 0) {
            return null;
        }

        return Arrays.copyOfRange(ret2, 4, 8);
    }

    @Override
    public void close() {

        // Setting the flag first makes a running input loop stop after its current read; the loop
        // keeps its own framer reference.
        isCancelInput = true;

        if (mCommInterface != null) {
            mCommInterface.commClearBuffer();
            mCommInterface.commClose();
        }

        mCommInterface = null;
        mPinPadFrame = null;
        if (mHandlerThread != null) {
            // quitSafely stops the looper after messages already due have been handled. With the
            // fields set to null afterwards, open must run again before any other method is used.
            mHandlerThread.quitSafely();
            mHandlerThread.interrupt();
        }
        mHandlerThread = null;
    }

}
