/*
 * Frames commands for an external device over a CommInterface link and parses the device's
 * replies. Outgoing frames are built from an ExternalFrameData: the SOH byte four times, a frame
 * id, a command, an optional length field with data, an ETX for some ids, and a checksum. They are
 * written either on their own or by an exchange loop that polls commRead, gathers the bytes in a
 * ByteBuffer and hands them to a byte-by-byte step parser. One parser fills the per-call ack or
 * text frame; the other stores the first valid frame in mRecvCmdFrame and the next in
 * mRecvTextFrame, which the public methods clear before each exchange and inspect afterwards. Some
 * loops take timeouts in milliseconds and others in seconds, and some reopen and close the port
 * around each exchange while others use it as they find it.
 */
package com.dorvovan.external;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.external.comm.CommInterface;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Locale;

public class ExternalComm {
    /**
     * Frame id that the reply checks compare against; a 0x13 frame carries only a command byte and
     * a checksum, so both parsers skip the length, data and ETX steps for it.
     */
    private final static byte CMD_FRAME = 0x13;
    /**
     * Command byte in a reply that the receive loops and the public methods treat as failure,
     * turning the result into -1.
     */
    private final static byte FRAME_DATA_ERR = 0x2f;
    private final static byte FRAME_ACK_OK = 0x20;
    /**
     * Error command checked on both the command frame and the text frame;
     * FRAME_CMD_PIN_ENCRYPT_ERR is treated the same way, but only by the listener-based send.
     */
    private final static byte FRAME_CMD_ERR = (byte) 0xF3;
    private final static byte FRAME_CMD_OK = (byte) 0xF4;
    /**
     * Text-frame commands that the listener-based send maps to -6, the same code a cancel gives,
     * and to 0 with the frame's data.
     */
    private final static byte FRAME_CMD_PIN_CANCEL = (byte) 0xBC;
    private final static byte FRAME_CMD_PIN_INPUT_OK = (byte) 0xe5;
    private final static byte FRAME_CMD_PIN_ENCRYPT_ERR = (byte) 0xe4;
    /**
     * Transport for all reads and writes; sendFrameData and sendExtendFrameData open it and leave
     * it open, while the private exchange loops reopen it and then clear and close it when their
     * loop exits.
     */
    private CommInterface mComm;

    /**
     * Frame most recently built for sending; each send method replaces it before forming the wire
     * bytes.
     */
    private ExternalFrameData mSendFrameData;
    /**
     * First frame whose checksum matches in the multi-frame parser; the parser only fills it while
     * it is null, which is why the send and receive methods reset it before each exchange.
     */
    private ExternalFrameData mRecvCmdFrame;
    /**
     * Frame matched after mRecvCmdFrame; its command and data are what most public methods check
     * and copy into recvBuf.
     */
    private ExternalFrameData mRecvTextFrame;
    /**
     * Per-call results of receiveTextFrame and receiveAckFrame, filled by the single-frame parser
     * that takes a target object.
     */
    private ExternalFrameData mTextFrame;
    private ExternalFrameData mAckFrame;
    /**
     * Set by cancel() and polled once per loop pass; each receive loop resets it to false on
     * entry, so a cancel issued before a call starts has no effect on that call.
     */
    private boolean mIsCancel;

    public ExternalComm(CommInterface comm) {
        this.mComm = comm;
    }

    public void cancel() {
        LogUtils.debug("cancel read");
        mIsCancel = true;
    }

    /**
     * 解析数据
     *
     * @param frameDataBufTmp 接收缓冲
     * @param frameData       解析后的帧
     * @return 0表示成功；小于0表示解析失败
     */
    private int parseFrame(ByteBuffer frameDataBufTmp, ExternalFrameData frameData) {
        // Single-frame step machine: steps 0 to 6 are SOH, frame id, command, length, data, ETX
        // and checksum. It returns 0 once the buffer runs out, at whatever step it reached; -1
        // comes only from a bad length or a checksum mismatch, and -2 from a null buffer.
        if (frameDataBufTmp == null) {
            return -2;
        }
        int dataLen = 0;
        byte[] tempData = null;
        int step = 0;
        int num = 0;
        ((Buffer) frameDataBufTmp).flip();
        while (frameDataBufTmp.hasRemaining()) {
            byte data = frameDataBufTmp.get();
            switch (step) {
                case 0:
                    if (data == 0x01) {
                        frameData.setSoh(data);
                        step++;
                    } else {
                        LogUtils.debug(String.format(Locale.US, "丢弃数据 data = 0x%02x, step = %d", data, step));
                        // compact followed by flip drops every byte read so far, this one
                        // included, and moves the unread bytes to index 0 ready for reading, so
                        // the rejected prefix is also gone from the caller's buffer.
                        frameDataBufTmp.compact();
                        ((Buffer) frameDataBufTmp).flip();
                    }
                    break;
                case 1:
                    // Repeated 0x01 bytes keep the parser in step 1, so the four-byte SOH run that
                    // formFrameData writes is passed over.
                    if (data == 0x01) {
                        break;
                    }
                    // Only frame ids 0x12, 0x13 and 0x15 are accepted; any other byte is dropped
                    // and the step stays at 1, so the next byte is tried as a frame id.
                    if (data == 0x12 || data == 0x13 || data == 0x15) {
                        frameData.setFrameId(data);
                        step++;
                    } else {
                        LogUtils.debug(String.format(Locale.US, "丢弃数据 data = 0x%02x, step = %d", data, step));
                        frameDataBufTmp.compact();
                        ((Buffer) frameDataBufTmp).flip();
                    }
                    break;
                case 2:
                    frameData.setCmd(data);
                    // A 0x13 frame has no length, data or ETX, so parsing jumps straight to the
                    // checksum step.
                    if (frameData.getFrameId() == 0x13) {
                        step = 6;
                    } else {
                        step++;
                        num = 0;
                        dataLen = 0;
                    }
                    break;
                case 3:
                    // Frame id 0x15 carries a two-byte big-endian length. The continue re-enters
                    // the while loop rather than the switch, so the second byte is read while
                    // still in step 3; bytes 0x01 0x02 give (0x01 << 8) | 0x02 = 258.
                    if (frameData.getFrameId() == 0x15) {
                        dataLen = (dataLen << 8) | (data & 0xff);
                        num++;
                        if (num < 2) {
                            continue;
                        }

                    } else {
                        // Other ids use a single length byte, masked to the range 0 to 255.
                        dataLen = data & 0xff;
                    }
                    // For command 0xDD the length also counts an extension byte that comes before
                    // the data, so that byte is read into extCmd and subtracted; a length of 0
                    // then becomes -1 and fails just below.
                    if (frameData.getCmd() == (byte) 0xDD) {
                        LogUtils.debug("buffer.remaining:{}", frameDataBufTmp.remaining());
                        if (frameDataBufTmp.remaining() > 0) {
                            frameData.setExtCmd(frameDataBufTmp.get());
                        }
                        dataLen--;
                    }
                    if (dataLen < 0) {
                        LogUtils.debug("命令解析失败");
                        return -1;
                    }
                    // A zero length skips the data step entirely, storing an empty array and going
                    // straight to the ETX check.
                    tempData = new byte[dataLen];
                    step++;
                    if (dataLen == 0) {
                        frameData.setData(tempData);
                        step++;
                    }
                    num = 0;
                    break;
                case 4:
                    tempData[num] = data;
                    num++;
                    if (num >= dataLen) {
                        step++;
                        frameData.setData(tempData);
                        num = 0;
                    }
                    break;
                case 5:
                    // Any byte other than 0x03 where ETX belongs drops the consumed bytes and
                    // restarts the search for SOH at step 0.
                    if (data == 0x03) {
                        frameData.setEtx(data);
                        step++;
                    } else {
                        frameDataBufTmp.compact();
                        ((Buffer) frameDataBufTmp).flip();
                        step = 0;
                    }
                    break;
                case 6:
                    // 校验通过后停留在此步骤，剩余字节继续与校验和比较
                    if (frameData.getSum() != data) {
                        LogUtils.debug("命令解析失败");
                        LogUtils.debug(String.format(Locale.US, "收到 0x%02x；计算 0x%02x", data, frameData.getSum()));
                        frameDataBufTmp.compact();
                        ((Buffer) frameDataBufTmp).flip();
                        return -1;
                    }
                    break;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Polls every 50 ms for an 8-byte reply and parses it into mAckFrame. timeOut is in
     * milliseconds and only enforced when positive, so 0 waits until data, a read error or
     * cancel() ends the loop. Returns -3 on timeout, -6 on cancel, -1 on a read error or a
     * FRAME_DATA_ERR command, and otherwise the parser's result.
     */
    public int receiveAckFrame(final int timeOut) {
        mIsCancel = false;
        // A read that would overflow this 64-byte accumulator clears it first, so bytes gathered
        // earlier are lost.
        ByteBuffer frameDataBufTmp = ByteBuffer.allocate(64);
        byte[] buffer = new byte[16];
        int dataLen = 0;
        int ret = -1;
        int recvLen = 0;
        dataLen = 8;
        mAckFrame = new ExternalFrameData();

        long timeId = System.currentTimeMillis();
        while (true) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (timeOut > 0 && (System.currentTimeMillis() > timeId + timeOut)) {
                return -3;
            }
            //判断是否收到取消发送的命令
            if (mIsCancel) {
                return -6;
            }
            // commRead gives the byte count, 0 when nothing has arrived yet (poll again), or -1 on
            // error.
            recvLen = mComm.commRead(buffer, dataLen);
            if (recvLen == 0) {
                continue;
            }
            if (recvLen == -1) {
                return -1;
            }

            //如果报文长度大于剩下的空间,清缓存
            if (frameDataBufTmp.capacity() < frameDataBufTmp.position() + recvLen) {
                ((Buffer) frameDataBufTmp).clear();
            }

            //接收的数据缓存在frameDataBufTmp
            frameDataBufTmp.put(Arrays.copyOfRange(buffer, 0, recvLen));
            LogUtils.error("ACK 接收: {}", ByteUtils.byteArray2HexString(Arrays.copyOfRange(buffer, 0, recvLen)));
            if (frameDataBufTmp.position() >= 8) {
                break;
            }
            LogUtils.debug("当前数据长度：{}", frameDataBufTmp.position());
            // After a short read, the next request asks only for the missing part: with 3 bytes
            // buffered, 5 more are requested.
            dataLen = 8 - frameDataBufTmp.position();
        }

        // A non-zero parse result is only logged and then returned; a FRAME_DATA_ERR command
        // overrides it with -1.
        ret = parseFrame(frameDataBufTmp, mAckFrame);
        if (ret != 0) {
            LogUtils.debug("receive failed");
        }
        if (mAckFrame.getCmd() == FRAME_DATA_ERR) {
            LogUtils.debug("receive failed");
            return -1;
        }

        return ret;
    }

    /**
     * Reads one reply chunk into mTextFrame, using a read size of length when positive and 128
     * bytes otherwise, with a 100 ms poll and timeOut in milliseconds. Both branches of the final
     * if break, so only the first non-empty read is parsed. The result is -1 for a read error or a
     * FRAME_DATA_ERR command, -3 on timeout, -6 on cancel, and otherwise the parser's result.
     */
    public int receiveTextFrame(final int timeOut, final int length) {
        mIsCancel = false;
        ByteBuffer frameDataBufTmp = ByteBuffer.allocate(1024);
        byte[] buffer = new byte[128];
        if (length > 0) {
            buffer = new byte[length];
        }
        mTextFrame = new ExternalFrameData();
        int ret = -1;
        long timeId = System.currentTimeMillis();
        while (true) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            //超时
            if (timeOut > 0 && (System.currentTimeMillis() > timeId + timeOut)) {
                return -3;
            }
            //判断是否收到取消发送的命令
            if (mIsCancel) {
                return -6;
            }

            int recvLen = mComm.commRead(buffer, buffer.length);
            if (recvLen == 0) {
                continue;
            }
            if (recvLen == -1) {
                // ret still holds its initial -1 here, so a read error returns -1.
                break;
            }
            //如果报文长度大于剩下的空间,清缓存
            if (frameDataBufTmp.capacity() < frameDataBufTmp.position() + recvLen) {
                ((Buffer) frameDataBufTmp).clear();
            }

            //接收的数据缓存在frameDataBufTmp
            frameDataBufTmp.put(Arrays.copyOfRange(buffer, 0, recvLen));
            LogUtils.error("TEXT 接收: {}", ByteUtils.byteArray2HexString(Arrays.copyOfRange(buffer, 0, recvLen)));
            ret = parseFrame(frameDataBufTmp, mTextFrame);
            if (mTextFrame.getCmd() == FRAME_DATA_ERR) {
                LogUtils.debug("received failed");
                ret = -1;
                break;
            } else break;
        }

        return ret;
    }

    /**
     * 外接密码键盘通信
     *
     * @param sendBuf 发送缓冲
     * @return 结果
     */
    public synchronized int extPinPadComm(final byte[] sendBuf, final int timeOut) {
        // Writes sendBuf, when given, without opening or closing the port, then polls every 30 ms
        // with reads of up to 512 bytes; timeOut is in milliseconds and only enforced when
        // positive. Once 8 bytes are buffered the multi-frame parser runs and fills mRecvCmdFrame
        // and mRecvTextFrame; the loop keeps reading only while the parser reports -99.
        mIsCancel = false;
        ByteBuffer frameDataBufTmp = ByteBuffer.allocate(1024);
        ((Buffer) frameDataBufTmp).clear();
        byte[] buffer = new byte[512];
        int ret = -1;

        if (sendBuf != null) {
            LogUtils.error("send: {}", ByteUtils.byteArray2HexString(sendBuf));
            ret = mComm.commWrite(sendBuf, sendBuf.length);
            // A write count of zero or less fails; a short positive write is accepted.
            if (ret <= 0) {
                LogUtils.debug("commWrite {}", ret);
                return -1;
            }
        }

        long timeId = System.currentTimeMillis();
        LogUtils.debug("timeId:{}", timeId);
        while (true) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                LogUtils.error("InterruptedException--");
            }
            if (timeOut > 0 && (System.currentTimeMillis() > timeId + timeOut)) {
                LogUtils.error("timeout");
                return -3;
            }
            //判断是否收到取消发送的命令
            if (mIsCancel) {
                LogUtils.debug("cancel read");
                return -6;
            }
            int recvLen = mComm.commRead(buffer, 512);
            if (recvLen == 0) {
                continue;
            }
            if (recvLen == -1) {
                return -1;
            }

            //如果报文长度大于剩下的空间,清缓存
            if (frameDataBufTmp.capacity() < frameDataBufTmp.position() + recvLen) {
                ((Buffer) frameDataBufTmp).clear();
            }

            //接收的数据缓存在frameDataBufTmp
            frameDataBufTmp.put(Arrays.copyOfRange(buffer, 0, recvLen));
            LogUtils.error("接收: {}", ByteUtils.byteArray2HexString(Arrays.copyOfRange(buffer, 0, recvLen)));
            if (frameDataBufTmp.position() >= 8) {
                ret = parseFrame(frameDataBufTmp);
                LogUtils.debug("parseFrame ret:{}", ret);
                // -99 means the length field promises more bytes than are buffered; any other
                // result, -1 included, ends the loop.
                if (ret != -99) {
                    if (mRecvCmdFrame != null){
                        if (mRecvCmdFrame.getCmd() == FRAME_DATA_ERR) {
                            LogUtils.debug("received failed");
                            ret = -1;
                        }
                    }
                    break;
                } else {
                    ((Buffer) frameDataBufTmp).rewind();
                    frameDataBufTmp.compact();
                }
            } else {
                LogUtils.debug("当前数据长度：{}", frameDataBufTmp.position());
            }
        }
        return ret;
    }

    /**
     * Exchange used by the blocking and listener-based sends. It clears and closes the port,
     * reopens it (any non-zero commOpen result gives -1), writes sendBuf, then polls every 200 ms
     * with 128-byte reads; timeOut is in seconds, so 5 means 5000 ms. With enableReceiveText false
     * the first non-empty read is parsed and its result returned; with it true, reading continues
     * until a text frame has been stored. Loop exits clear and close the port before returning.
     */
    private synchronized int extPinPadComm(final byte[] sendBuf, final int timeOut, boolean enableReceiveText) throws NullPointerException {
        mIsCancel = false;
        ByteBuffer frameDataBufTmp = ByteBuffer.allocate(1024);
        byte[] buffer = new byte[128];
        int ret = -1;
        int recvLen = 0;

        mComm.commClearBuffer();
        mComm.commClose();

        ret = mComm.commOpen();
        if (ret != 0) {
            LogUtils.debug("commOpen {}", ret);
            return -1;
        }
        if (sendBuf != null) {
            LogUtils.error("发送: {}", ByteUtils.byteArray2HexString(sendBuf));
            ret = mComm.commWrite(sendBuf, sendBuf.length);
            if (ret <= 0) {
                LogUtils.debug("commWrite {}", ret);
                return -1;
            }
        }
        long timeId = System.currentTimeMillis();

        while (true) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (timeOut > 0 && (System.currentTimeMillis() > (timeId + (timeOut * 1000)))) {
                ret = -3;
                break;
            }
            //判断是否收到取消发送的命令
            if (mIsCancel) {
                ret = -6;
                break;
            }
            LogUtils.debug("data length:{}", 128);
            int dataLen = mComm.commRead(buffer, 128);
            LogUtils.debug("dataLen:{}", dataLen);
            if (dataLen == 0) {
                continue;
            }
            if (dataLen == -1) {
                ret = -1;
                break;
            }

            //如果报文长度大于剩下的空间,清缓存
            if (frameDataBufTmp.capacity() < frameDataBufTmp.position() + dataLen) {
                ((Buffer) frameDataBufTmp).clear();
            }

            //接收的数据缓存在frameDataBufTmp
            frameDataBufTmp.put(Arrays.copyOfRange(buffer, 0, dataLen));
            recvLen += dataLen;
            LogUtils.error("接收: {}", ByteUtils.byteArray2HexString(Arrays.copyOfRange(frameDataBufTmp.array(), 0, recvLen)));
            int parseRet = parseFrame(frameDataBufTmp);
            // A FRAME_DATA_ERR command frame returns -1 straight away, without reaching the clear
            // and close that follow the loop.
            if (mRecvCmdFrame != null && mRecvCmdFrame.getCmd() == FRAME_DATA_ERR) {
                LogUtils.debug("received failed");
                return -1;
            }
            //如果要求接收指令，说明需要按多个指令进行解析，第一个指令是后面跟结果的第一帧
            // 或者是正在等待输入的命令帧，如果需要文本，此时文本帧应该已经收到，否则继续接收文本
            if (!enableReceiveText || mRecvTextFrame != null) {
                ret = parseRet;
                break;
            }
            //重置数组
            frameDataBufTmp = ByteBuffer.allocate(128);
            Arrays.fill(buffer, (byte) 0);
        }
        mComm.commClearBuffer();
        mComm.commClose();
        return ret;
    }

    /**
     * Same exchange as the three-argument extPinPadComm, but with a 100 ms poll and one extra rule
     * for the first read. If the first non-empty read is exactly 8 bytes it is only buffered, and
     * recvLen becomes 8, so every later read takes the normal path over the combined bytes. Reads
     * of 8 then 12 bytes are parsed together as 20, while a first read of 20 bytes is parsed at
     * once.
     */
    private synchronized int extPinPadCommForMac(final byte[] sendBuf, final int timeOut, boolean enableReceiveText) throws NullPointerException {
        mIsCancel = false;
        ByteBuffer frameDataBufTmp = ByteBuffer.allocate(1024);
        byte[] buffer = new byte[128];
        int ret = -1;
        int recvLen = 0;

        mComm.commClearBuffer();
        mComm.commClose();

        ret = mComm.commOpen();
        if (ret != 0) {
            LogUtils.debug("commOpen {}", ret);
            return -1;
        }
        if (sendBuf != null) {
            LogUtils.error("发送: {}", ByteUtils.byteArray2HexString(sendBuf));
            ret = mComm.commWrite(sendBuf, sendBuf.length);
            if (ret <= 0) {
                LogUtils.debug("commWrite {}", ret);
                return -1;
            }
        }

        long timeId = System.currentTimeMillis();
        while (true) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (timeOut > 0 && (System.currentTimeMillis() > (timeId + (timeOut * 1000)))) {
                ret = -3;
                break;
            }
            //判断是否收到取消发送的命令
            if (mIsCancel) {
                ret = -6;
                break;
            }

            LogUtils.debug("data length:{}", 128);
            int dataLen = mComm.commRead(buffer, 128);
            LogUtils.debug("dataLen:{}", dataLen);
            if (dataLen == 0) {
                continue;
            }
            if (dataLen == -1) {
                ret = -1;
                break;
            }

            //如果报文长度大于剩下的空间,清缓存
            if (frameDataBufTmp.capacity() < frameDataBufTmp.position() + dataLen) {
                ((Buffer) frameDataBufTmp).clear();
            }

            // recvLen is non-zero once the 8-byte first read has been held back, so any later
            // read, even one of 8 bytes, is parsed.
            if (dataLen != 8 || recvLen != 0) {
                //接收的数据缓存在frameDataBufTmp
                frameDataBufTmp.put(Arrays.copyOfRange(buffer, 0, dataLen));
                recvLen += dataLen;
                LogUtils.error("接收: {}", ByteUtils.byteArray2HexString(Arrays.copyOfRange(frameDataBufTmp.array(), 0, recvLen)));
                int parseRet = parseFrame(frameDataBufTmp);
                if (mRecvCmdFrame != null && mRecvCmdFrame.getCmd() == FRAME_DATA_ERR) {
                    LogUtils.debug("received failed");
                    return -1;
                }
                if (!enableReceiveText || mRecvTextFrame != null) {
                    ret = parseRet;
                    break;
                }
                frameDataBufTmp = ByteBuffer.allocate(128);
                Arrays.fill(buffer, (byte) 0);
            } else {
                // 首次只收到8字节时先缓存，继续接收
                LogUtils.error("receive again");
                frameDataBufTmp.put(Arrays.copyOfRange(buffer, 0, dataLen));
                recvLen += 8;
                LogUtils.error("接收1: {}", ByteUtils.byteArray2HexString(Arrays.copyOfRange(buffer, 0, recvLen)));
            }
        }
        mComm.commClearBuffer();
        mComm.commClose();
        return ret;
    }

    /**
     * Multi-frame parser used by the exchange loops. It runs the same steps as the other
     * parseFrame, but checks that the whole frame body is buffered before reading data, compares
     * the checksum with getSum2(), and stores matched frames in the fields. Returns 0 when the
     * bytes run out, -99 for a frame still incomplete, -1 on a bad length or checksum, and -2 for
     * a null buffer.
     */
    private int parseFrame(ByteBuffer frameDataBufTmp) {
        ExternalFrameData frameData = new ExternalFrameData();
        int ret = 0;
        int dataLen = 0;
        byte[] tempData = null;
        int step = 0;
        int num = 0;

        if (frameDataBufTmp == null) {
            ret = -2;
            return ret;
        }
        ((Buffer) frameDataBufTmp).flip();

        while (frameDataBufTmp.hasRemaining()) {
            byte data = frameDataBufTmp.get();
            switch (step) {
                case 0:
                    if (data == 0x01) {
                        frameData.setSoh(data);
                        step++;
                    } else {
                        LogUtils.debug(String.format(Locale.US, "丢弃数据 data = 0x%02x, step = %d", data, step));
                        frameDataBufTmp.compact();
                        ((Buffer) frameDataBufTmp).flip();
                    }
                    break;
                case 1:
                    if (data == 0x01) {
                        break;
                    }
                    if (data == 0x12 || data == 0x13 || data == 0x15) {
                        frameData.setFrameId(data);
                        step++;
                    } else {
                        LogUtils.debug(String.format(Locale.US, "丢弃数据 data = 0x%02x, step = %d", data, step));
                        frameDataBufTmp.compact();
                        ((Buffer) frameDataBufTmp).flip();
                    }
                    break;
                case 2:
                    frameData.setCmd(data);
                    if (frameData.getFrameId() == 0x13) {
                        step = 6;
                    } else {
                        step++;
                        num = 0;
                        dataLen = 0;
                    }
                    break;
                case 3:
                    if (frameData.getFrameId() == 0x15) {
                        dataLen = (dataLen << 8) | (data & 0xff);
                        num++;
                        if (num < 2) {
                            continue;
                        }
                    } else {
                        dataLen = data & 0xff;
                    }
                    LogUtils.debug("rxLen = {}", dataLen);
                    LogUtils.debug("buffer length:{}", frameDataBufTmp.remaining());
                    LogUtils.debug("limit:{} position:{} capacity:{} mark:{}", frameDataBufTmp.limit()
                            , frameDataBufTmp.position(), frameDataBufTmp.capacity(), ((Buffer) frameDataBufTmp).mark());
                    // After the length field the buffer must still hold the data plus ETX and
                    // checksum, hence +2; for command 0xDD the extension byte is already counted
                    // in dataLen. A length of 5 needs 7 remaining bytes, otherwise -99 sends the
                    // caller back to read more.
                    if ((dataLen + 2) > frameDataBufTmp.remaining()) {
                        LogUtils.error("The current data has not been received completely, Continue receive!");
                        ret = -99;
                        return ret;
                    }
                    if (frameData.getCmd() == (byte) 0xDD) {
                        // This read needs no remaining-bytes guard, because the check above leaves
                        // at least dataLen + 2 bytes, which is at least two.
                        frameData.setExtCmd(frameDataBufTmp.get());
                        dataLen--;
                    }
                    if (dataLen < 0) {
                        LogUtils.debug("命令解析失败");
                        return -1;
                    }
                    tempData = new byte[dataLen];
                    step++;
                    if (dataLen == 0) {
                        frameData.setData(tempData);
                        step++;
                    }
                    num = 0;
                    break;
                case 4:
                    tempData[num] = data;
                    num++;
                    if (num >= dataLen) {
                        step++;
                        frameData.setData(tempData);
                        num = 0;
                    }
                    break;
                case 5:
                    if (data == 0x03) {
                        frameData.setEtx(data);
                        step++;
                    } else {
                        frameDataBufTmp.compact();
                        ((Buffer) frameDataBufTmp).flip();
                        step = 0;
                    }
                    break;
                case 6:
                    // On a checksum match the step resets to 0, so a second frame in the same
                    // buffer is parsed too. The first match becomes mRecvCmdFrame and a new object
                    // is started; later matches are stored as mRecvTextFrame.
                    if (frameData.getSum2() == data) {
                        if (mRecvCmdFrame == null) {
                            mRecvCmdFrame = frameData;
                            frameData = new ExternalFrameData();
                            step = 0;
                        } else {
                            mRecvTextFrame = frameData;
                            step = 0;
                        }
                    } else {
                        LogUtils.debug("命令解析失败");
                        LogUtils.debug(String.format(Locale.US, "收到 0x%02x；计算 0x%02x", data, frameData.getSum()));
                        frameDataBufTmp.compact();
                        ((Buffer) frameDataBufTmp).flip();
                        return -1;
                    }
                    break;
                default:
                    break;
            }
        }
        return ret;
    }

    /**
     * Builds the wire bytes in a 2048-byte scratch array and returns a copy trimmed to the bytes
     * written, or null for a null frame. The layout is the SOH value four times, frame id,
     * command, a length field and data only when data is present, ETX for frame ids 0x10, 0x12 and
     * 0x15, and last the checksum from getSum(). With SOH 0x01, id 0x12, command 0x30 and data
     * {AA, BB}, the result is 01 01 01 01 12 30 02 AA BB 03 plus the checksum: 11 bytes.
     */
    private byte[] formFrameData(ExternalFrameData externalFrameData) {
        byte[] atmpBuf = new byte[2048];
        int pos = 0;
        if (externalFrameData == null) {
            return null;
        }
        Arrays.fill(atmpBuf, pos, 4, externalFrameData.getSoh());
        pos += 4;
        atmpBuf[pos++] = externalFrameData.getFrameId();
        atmpBuf[pos++] = externalFrameData.getCmd();
        if (externalFrameData.getData() != null) {
            // Command 0xDC gets a two-byte big-endian length. Every other command gets one byte
            // holding only the low 8 bits of the length, so 300 data bytes are announced as 0x2C.
            if (externalFrameData.getCmd() == (byte) 0xDC) {
                atmpBuf[pos++] = (byte) ((externalFrameData.getData().length >> 8) & 0xFF);
                atmpBuf[pos++] = (byte) (externalFrameData.getData().length & 0xFF);
            } else {
                atmpBuf[pos++] = (byte) externalFrameData.getData().length;
            }
            System.arraycopy(externalFrameData.getData(), 0, atmpBuf, pos, externalFrameData.getData().length);
            pos += externalFrameData.getData().length;
        }
        if (externalFrameData.getFrameId() == 0x10
                || externalFrameData.getFrameId() == 0x15 || externalFrameData.getFrameId() == 0x12) {
            atmpBuf[pos++] = externalFrameData.getEtx();
        }
        atmpBuf[pos++] = externalFrameData.getSum();
        byte[] outBuf = Arrays.copyOf(atmpBuf, pos);

        return outBuf;
    }

    /**
     * Builds an extension-command frame. It differs from formFrameData in three ways: the extCmd
     * byte always follows the length field and is counted in it, the scratch array is 32 bytes
     * plus the data length, and frame id 0x15 uses the two bytes from
     * ByteUtils.short2ByteArrayHigh. With no data the length field is the single byte 1, covering
     * only extCmd. Id 0x15 with 3 data bytes gives 4 + 1 + 1 + 2 + 1 + 3 + 1 + 1 = 14 bytes.
     */
    private byte[] formExtendFrameData(ExternalFrameData externalFrameData) {
        byte[] atmpBuf = null;
        int pos = 0;
        if (externalFrameData == null) {
            return null;
        }
        if (externalFrameData.getData() == null) {
            atmpBuf = new byte[32];
        } else {
            atmpBuf = new byte[32 + externalFrameData.getData().length];
        }
        Arrays.fill(atmpBuf, pos, 4, externalFrameData.getSoh());
        pos += 4;
        atmpBuf[pos++] = externalFrameData.getFrameId();
        atmpBuf[pos++] = externalFrameData.getCmd();
        int lenTmp = externalFrameData.getData() == null ? 0 : externalFrameData.getData().length;
        if (lenTmp != 0) {
            LogUtils.debug("real data len:{}", lenTmp);
            lenTmp = lenTmp + 1; //数据部分拆成两部分，第一部分包含数据长度，因此接收时数据长度要加1

            //文本帧用两个字节表示长度
            if (externalFrameData.getFrameId() == 0x15) {
                byte[] lenBuf = ByteUtils.short2ByteArrayHigh((short) lenTmp);
                atmpBuf[pos++] = lenBuf[0];
                atmpBuf[pos++] = lenBuf[1];
            } else {
                atmpBuf[pos++] = (byte) ((lenTmp) & 0xFF);
            }
        } else {
            atmpBuf[pos++] = 1;
        }
        atmpBuf[pos++] = externalFrameData.getExtCmd();
        if (lenTmp != 0) {
            System.arraycopy(externalFrameData.getData(), 0, atmpBuf, pos, externalFrameData.getData().length);
            pos += externalFrameData.getData().length;
        }
        if (externalFrameData.getFrameId() == 0x10
                || externalFrameData.getFrameId() == 0x15 || externalFrameData.getFrameId() == 0x12) {
            atmpBuf[pos++] = externalFrameData.getEtx();
        }
        atmpBuf[pos++] = externalFrameData.getSum();
        byte[] outBuf = Arrays.copyOf(atmpBuf, pos);

        return outBuf;
    }

    /**
     * Same layout as formExtendFrameData; only the checksum byte differs, taken from
     * getSumForDBCommand() instead of getSum().
     */
    private byte[] formExtendFrameData2(ExternalFrameData externalFrameData) {
        byte[] atmpBuf = null;
        int pos = 0;
        if (externalFrameData == null) {
            return null;
        }
        if (externalFrameData.getData() == null) {
            atmpBuf = new byte[32];
        } else {
            atmpBuf = new byte[32 + externalFrameData.getData().length];
        }
        Arrays.fill(atmpBuf, pos, 4, externalFrameData.getSoh());
        pos += 4;
        atmpBuf[pos++] = externalFrameData.getFrameId();
        atmpBuf[pos++] = externalFrameData.getCmd();
        int lenTmp = externalFrameData.getData() == null ? 0 : externalFrameData.getData().length;
        if (lenTmp != 0) {
            LogUtils.debug("real data len:{}", lenTmp);
            lenTmp = lenTmp + 1; //数据部分拆成两部分，第一部分包含数据长度，因此接收时数据长度要加1

            //文本帧用两个字节表示长度
            if (externalFrameData.getFrameId() == 0x15) {
                byte[] lenBuf = ByteUtils.short2ByteArrayHigh((short) lenTmp);
                atmpBuf[pos++] = lenBuf[0];
                atmpBuf[pos++] = lenBuf[1];
            } else {
                atmpBuf[pos++] = (byte) ((lenTmp) & 0xFF);
            }
        } else {
            atmpBuf[pos++] = 1;
        }
        atmpBuf[pos++] = externalFrameData.getExtCmd();
        if (lenTmp != 0) {
            System.arraycopy(externalFrameData.getData(), 0, atmpBuf, pos, externalFrameData.getData().length);
            pos += externalFrameData.getData().length;
        }
        if (externalFrameData.getFrameId() == 0x10
                || externalFrameData.getFrameId() == 0x15 || externalFrameData.getFrameId() == 0x12) {
            atmpBuf[pos++] = externalFrameData.getEtx();
        }
        atmpBuf[pos++] = externalFrameData.getSumForDBCommand();
        byte[] outBuf = Arrays.copyOf(atmpBuf, pos);

        return outBuf;
    }

    /**
     * Three-stage exchange: send the frame and leave the port open, wait for the 8-byte ack, then
     * read one text chunk. timeOut is in milliseconds and applies to each receive stage
     * separately, so 3000 allows about 3 s for the ack and another 3 s for the text. A failure at
     * any stage returns -1 whatever its own code, and a negative timeOut returns -2 before
     * anything is sent.
     */
    public int sectionFrameData(final byte frameId, final byte cmd,
                                final byte[] sendBuf, byte[] recvBuf, int timeOut) {
        int ret = -1;
        if (timeOut < 0) {
            LogUtils.debug("Enter sendFrameData PARAM_ERROR");
            return -2;
        }

        ret = sendFrameData(frameId, cmd, sendBuf);
        if (ret != 0) {
            LogUtils.debug("sendFrameData err {}", ret);
            return -1;
        }
        ret = receiveAckFrame(timeOut);
        if (ret != 0) {
            LogUtils.debug("Ack err {}", ret);
            return -1;
        }
        ret = receiveTextFrame(timeOut, 0);
        if (ret != 0) {
            LogUtils.debug("Text err {}", ret);
            return -1;
        }

        // The copy stops at the shorter of the two arrays: 20 data bytes into a 16-byte recvBuf
        // copy only the first 16.
        if (recvBuf != null && mTextFrame.getData() != null) {
            System.arraycopy(mTextFrame.getData(), 0, recvBuf, 0, Math.min(mTextFrame.getData().length, recvBuf.length));
        }
        return ret;
    }

    /**
     * Sends a plain frame and waits through the public extPinPadComm, which neither opens nor
     * closes the port and takes timeOut in milliseconds. A 0x13 command frame with FRAME_DATA_ERR
     * or FRAME_CMD_ERR, or a text frame with FRAME_CMD_ERR, turns the result into -1. On success
     * the text frame's data, if any, is copied into recvBuf.
     */
    public int frameData(final byte frameId, final byte cmd,
                         final byte[] sendBuf, byte[] recvBuf, int timeOut) {
        int ret = -1;
        if (timeOut < 0) {
            LogUtils.debug("Enter sendFrameData PARAM_ERROR");
            return -2;
        }
        mSendFrameData = new ExternalFrameData();
        mSendFrameData.setFrameId(frameId);
        mSendFrameData.setCmd(cmd);
        mSendFrameData.setData(sendBuf);
        mSendFrameData.setSoh((byte) 0x01);
        mSendFrameData.setEtx((byte) 0x03);
        byte[] tempBuf = formFrameData(mSendFrameData);
        // Cleared because the parser fills mRecvCmdFrame only while it is null; a leftover value
        // would send the first reply frame to mRecvTextFrame instead.
        mRecvCmdFrame = null;
        mRecvTextFrame = null;

        ret = extPinPadComm(tempBuf, timeOut);
        if (ret == 0 && mRecvCmdFrame != null && mRecvCmdFrame.getFrameId() == CMD_FRAME && (mRecvCmdFrame.getCmd() == FRAME_DATA_ERR || mRecvCmdFrame.getCmd() == FRAME_CMD_ERR)) {
            LogUtils.debug("Recv FrameData FRAME_DATA_ERR ");
            ret = -1;
        }
        if (mRecvTextFrame != null && mRecvTextFrame.getCmd() == FRAME_CMD_ERR) {
            LogUtils.debug("Recv FrameData FRAME_CMD_ERR ");
            ret = -1;
        }
        if (ret != 0) {
            LogUtils.debug("extPinPadComm ret = {}", ret);
            return ret;
        }
        if (recvBuf != null && mRecvTextFrame != null && mRecvTextFrame.getData() != null) {
            System.arraycopy(mRecvTextFrame.getData(), 0, recvBuf, 0, Math.min(mRecvTextFrame.getData().length, recvBuf.length));
        }
        return ret;
    }

    /**
     * 发送数据
     *
     * @param frameId 帧标识
     * @param cmd     命令代码
     * @param sendBuf 发送数据
     * @return 结果
     */
    public int sendFrameData(final byte frameId, final byte cmd, final byte[] sendBuf) {
        // Only sends: it clears the port buffer, opens the port and writes the frame, leaving the
        // port open for a later receive call such as receiveAckFrame. It returns 0 only when
        // commWrite reports the full frame length, and -1 otherwise or when commOpen returns
        // non-zero.
        int ret = -1;

        mSendFrameData = new ExternalFrameData();
        mSendFrameData.setFrameId(frameId);
        mSendFrameData.setCmd(cmd);
        mSendFrameData.setData(sendBuf);
        mSendFrameData.setSoh((byte) 0x01);
        mSendFrameData.setEtx((byte) 0x03);
        byte[] tempBuf = formFrameData(mSendFrameData);
        if (tempBuf == null) {
            LogUtils.debug("send data null");
            return -1;
        }
        LogUtils.error("SEND BUF {}", ByteUtils.byteArray2HexString(tempBuf));
        mRecvCmdFrame = null;
        mRecvTextFrame = null;

        mComm.commClearBuffer();
        ret = mComm.commOpen();
        if (ret != 0) {
            LogUtils.debug("commOpen {}", ret);
            return -1;
        }
        ret = mComm.commWrite(tempBuf, tempBuf.length);
        if (ret != tempBuf.length) {
            LogUtils.debug("commWrite {}", ret);
            ret = -1;
        } else {
            ret = 0;
        }
        return ret;
    }

    /**
     * Blocking send and receive through the private exchange, which reopens the port, takes
     * timeOut in seconds and, with enableReceiveText false, parses only the first non-empty read.
     * Errors map as in frameData. The command frame's data is only logged, and recvBuf receives
     * the text frame's data.
     */
    public int sendFrameData(final byte frameId, final byte cmd, final byte[] sendBuf, byte[] recvBuf, int timeOut) {
        int ret = -1;
        if (timeOut < 0) {
            LogUtils.debug("Enter sendFrameData PARAM_ERROR");
            return -2;
        }
        mSendFrameData = new ExternalFrameData();
        mSendFrameData.setFrameId(frameId);
        mSendFrameData.setCmd(cmd);
        mSendFrameData.setData(sendBuf);
        mSendFrameData.setSoh((byte) 0x01);
        mSendFrameData.setEtx((byte) 0x03);
        byte[] tempBuf = formFrameData(mSendFrameData);
        LogUtils.error("SEND BUF {}", ByteUtils.byteArray2HexString(tempBuf));
        mRecvCmdFrame = null;
        mRecvTextFrame = null;

        ret = extPinPadComm(tempBuf, timeOut, false);
        if (ret == 0 && mRecvCmdFrame != null && mRecvCmdFrame.getFrameId() == CMD_FRAME && (mRecvCmdFrame.getCmd() == FRAME_DATA_ERR || mRecvCmdFrame.getCmd() == FRAME_CMD_ERR)) {
            LogUtils.debug("Recv FrameData FRAME_DATA_ERR ");
            ret = -1;
        }
        if (mRecvTextFrame != null && mRecvTextFrame.getCmd() == FRAME_CMD_ERR) {
            LogUtils.debug("Recv FrameData FRAME_CMD_ERR ");
            ret = -1;
        }
        if (ret != 0) {
            LogUtils.debug("extPinPadComm ret = {}", ret);
            return ret;
        }

        if (mRecvCmdFrame != null && mRecvCmdFrame.getData() != null) {
            LogUtils.debug("data:{}", ByteUtils.byteArray2HexString(mRecvCmdFrame.getData()));
        }
        if (recvBuf != null && mRecvTextFrame != null && mRecvTextFrame.getData() != null) {
            System.arraycopy(mRecvTextFrame.getData(), 0, recvBuf, 0, Math.min(mRecvTextFrame.getData().length, recvBuf.length));
        }
        return ret;
    }

    //发送扩展指令
    public int sendExtendFrameData(final byte frameId, final byte cmd, final byte extCmd, final byte[] sendBuf) {
        // Sends an extension frame built by formExtendFrameData2 without waiting for a reply. The
        // port is closed and reopened first, but its receive buffer is not cleared as in
        // sendFrameData. Success requires the whole frame to be written.
        int ret = -1;

        mSendFrameData = new ExternalFrameData();
        mSendFrameData.setFrameId(frameId);
        mSendFrameData.setCmd(cmd);
        mSendFrameData.setExtCmd(extCmd);
        mSendFrameData.setData(sendBuf);
        mSendFrameData.setSoh((byte) 0x01);
        mSendFrameData.setEtx((byte) 0x03);
        byte[] tempBuf = formExtendFrameData2(mSendFrameData);
        mRecvCmdFrame = null;
        mRecvTextFrame = null;
        if (tempBuf == null) {
            LogUtils.debug("send data null");
            return -1;
        }
        LogUtils.error("SEND BUF {}", ByteUtils.byteArray2HexString(tempBuf));
        mRecvCmdFrame = null;
        mRecvTextFrame = null;

        mComm.commClose();
        ret = mComm.commOpen();
        if (ret != 0) {
            LogUtils.debug("commOpen {}", ret);
            return -1;
        }
        ret = mComm.commWrite(tempBuf, tempBuf.length);
        if (ret != tempBuf.length) {
            LogUtils.debug("commWrite {}", ret);
            ret = -1;
        } else {
            ret = 0;
        }

        return ret;
    }

    /**
     * Blocking extension-command exchange with timeOut in seconds, using a frame from
     * formExtendFrameData. Frame id 0x15 with command 0xDD and extension 0x22 or 0x26 goes through
     * extPinPadCommForMac, which holds back a first 8-byte read until more arrives; any other
     * frame uses the normal exchange.
     */
    public int sendExtendFrameData(final byte frameId, final byte cmd, final byte extCmd, final byte[] sendBuf
            , int timeOut, byte[] recvBuf) {
        int ret = -1;
        if (timeOut < 0) {
            LogUtils.debug("Enter sendExtFrameData PARAM_ERROR");
            return -2;
        }
        mSendFrameData = new ExternalFrameData();
        mSendFrameData.setFrameId(frameId);
        mSendFrameData.setCmd(cmd);
        mSendFrameData.setExtCmd(extCmd);
        mSendFrameData.setData(sendBuf);
        mSendFrameData.setSoh((byte) 0x01);
        mSendFrameData.setEtx((byte) 0x03);
        byte[] tempBuf = formExtendFrameData(mSendFrameData);
        mRecvCmdFrame = null;
        mRecvTextFrame = null;

        if (frameId == 0x15 && (cmd == (byte) 0xDD)
                && (extCmd == 0x22 || extCmd == 0x26)) {
            ret = extPinPadCommForMac(tempBuf, timeOut, false);
        } else {
            ret = extPinPadComm(tempBuf, timeOut, false);
        }

        if (ret == 0 && mRecvCmdFrame != null && mRecvCmdFrame.getFrameId() == CMD_FRAME && (mRecvCmdFrame.getCmd() == FRAME_DATA_ERR || mRecvCmdFrame.getCmd() == FRAME_CMD_ERR)) {
            LogUtils.debug("Recv FrameData FRAME_DATA_ERR ");
            ret = -1;
        }
        if (mRecvTextFrame != null && mRecvTextFrame.getCmd() == FRAME_CMD_ERR) {
            LogUtils.debug("Recv FrameData FRAME_CMD_ERR ");
            ret = -1;
        }
        if (ret != 0) {
            LogUtils.debug("extPinPadComm ret = {}", ret);
            return ret;
        }

        // recvBuf is used here without a null check, so callers must pass a buffer whenever a text
        // frame with data can arrive.
        if (mRecvTextFrame != null && mRecvTextFrame.getData() != null) {
            System.arraycopy(mRecvTextFrame.getData(), 0, recvBuf, 0, Math.min(mRecvTextFrame.getData().length, recvBuf.length));
        }
        return ret;
    }

    /**
     * Asynchronous send: it builds the frame, starts a new thread that runs the private exchange
     * with enableReceiveText true, and returns 0 at once, or -2 for a null listener. timeOut is in
     * seconds. The outcome reaches listener.onCommResult on that background thread, never on the
     * caller's.
     */
    public int sendFrameData(final byte frameId, final byte cmd, final byte[] sendBuf, final int timeOut, final OnFrameListener listener) {
        if (listener == null) {
            return -2;
        }
        mSendFrameData = new ExternalFrameData();
        mSendFrameData.setFrameId(frameId);
        mSendFrameData.setCmd(cmd);
        mSendFrameData.setData(sendBuf);
        mSendFrameData.setSoh((byte) 0x01);
        mSendFrameData.setEtx((byte) 0x03);
        final byte[] sendBuf1 = formFrameData(mSendFrameData);
        mRecvCmdFrame = null;
        mRecvTextFrame = null;

        new Thread(new Runnable() {
            @Override
            public void run() {
                int ret = extPinPadComm(sendBuf1, timeOut, true);
                if (ret != 0) {
                    listener.onCommResult(ret, null);
                    return;
                }
                // A zero result with enableReceiveText true means a text frame was stored, and the
                // parser stores one only after a command frame, so mRecvCmdFrame is set here.
                if (mRecvCmdFrame.getFrameId() == CMD_FRAME
                        && (mRecvCmdFrame.getCmd() == FRAME_DATA_ERR || mRecvCmdFrame.getCmd() == FRAME_CMD_ERR
                        || mRecvCmdFrame.getCmd() == FRAME_CMD_PIN_ENCRYPT_ERR)) {
                    LogUtils.debug("Recv FrameData FRAME_DATA_ERR ");
                    listener.onCommResult(-1, null);
                    return;
                }
                // The text frame's command picks the callback: FRAME_CMD_ERR or
                // FRAME_CMD_PIN_ENCRYPT_ERR give -1, FRAME_CMD_PIN_CANCEL gives -6, and
                // FRAME_CMD_PIN_INPUT_OK or any other command gives 0 with the frame's data.
                if (mRecvTextFrame != null) {
                    if (mRecvTextFrame.getCmd() == FRAME_CMD_ERR || mRecvTextFrame.getCmd() == FRAME_CMD_PIN_ENCRYPT_ERR) {
                        LogUtils.debug("Recv FrameData FRAME_CMD_ERR ");
                        listener.onCommResult(-1, null);
                        return;
                    } else if (mRecvTextFrame.getCmd() == FRAME_CMD_PIN_CANCEL) {
                        LogUtils.debug("Recv FrameData FRAME_CMD_PIN_CANCEL ");
                        listener.onCommResult(-6, null);
                        return;
                    } else if (mRecvTextFrame.getCmd() == FRAME_CMD_PIN_INPUT_OK){
                        listener.onCommResult(0,mRecvTextFrame.getData());
                        return;
                    }
                    listener.onCommResult(ret, mRecvTextFrame.getData());
                    return;
                }
                listener.onCommResult(-1, null);
            }
        }).start();
        return 0;
    }

    /**
     * Listens without sending, through the public extPinPadComm with timeOut in milliseconds, and
     * copies the command frame's data, not the text frame's, into recvBuf. On success it returns
     * the full data length rather than 0, even when recvBuf is shorter: 6 data bytes into a 4-byte
     * recvBuf copy 4 and return 6. With no command frame data it returns 0. Failures return -2 for
     * a negative timeOut, -1 for an error command, or the exchange's own negative result.
     */
    public synchronized int receiveFrameData(byte[] recvBuf, int timeOut) {
        int ret = -1;
        if (timeOut < 0) {
            LogUtils.debug("Enter receiveFrameData PARAM_ERROR");
            return -2;
        }
        mRecvCmdFrame = null;
        mRecvTextFrame = null;

        ret = extPinPadComm(null, timeOut);
        LogUtils.debug("extPinPadComm ret:{}", ret);

        if (ret == 0 && (mRecvCmdFrame != null && mRecvCmdFrame.getFrameId() == CMD_FRAME)
                && (mRecvCmdFrame.getCmd() == FRAME_DATA_ERR ||
                mRecvCmdFrame.getCmd() == FRAME_CMD_ERR)) {
            LogUtils.debug("Recv FrameData FRAME_DATA_ERR ");
            ret = -1;
        }
        if (ret != 0) {
            LogUtils.debug("extPinPadComm ret = {}", ret);
            return ret;
        }
        LogUtils.debug("receiveFrameData mRecvCmdFrame:{}", mRecvCmdFrame);
        if (recvBuf != null && mRecvCmdFrame != null && mRecvCmdFrame.getData() != null) {
            LogUtils.debug("receiveFrameData mRecvCmdFrame.getData():{}", ByteUtils.byteArray2HexString(mRecvCmdFrame.getData()));
            System.arraycopy(mRecvCmdFrame.getData(), 0, recvBuf, 0, Math.min(mRecvCmdFrame.getData().length, recvBuf.length));
        }

        return mRecvCmdFrame == null || mRecvCmdFrame.getData() == null ? 0 : mRecvCmdFrame.getData().length;
    }
}
