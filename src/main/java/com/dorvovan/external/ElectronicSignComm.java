/*
 * Runs one request/response exchange with a device over a CommInterface link. It opens the link,
 * writes one frame built by ElectronicSignFrameData, then polls for a reply frame and checks its
 * STX, ETX, command id and LRC. The blocking overload reads on the calling thread and copies the
 * reply payload into a caller buffer. The other overload returns after the write and reads on a
 * new thread, reporting through OnFrameListener. Both share the mIsCancel flag, which each call
 * clears at its start and cancel() sets. Result codes are 0 for success, -1 for a link or frame
 * error, -3 for timeout, -6 for cancel, or commOpen's own nonzero value.
 */
package com.dorvovan.external;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.external.comm.CommInterface;

public class ElectronicSignComm {
    /**
     * One flag per instance, polled by the read loops, so cancel() stops whichever exchange is
     * currently reading.
     */
    private boolean mIsCancel = false;
    private CommInterface mComm = null;

    public ElectronicSignComm(CommInterface comm) {
        this.mComm = comm;
    }

    /**
     * 使能触发cancel
     */
    public void cancel() {
        // Takes effect only at the next poll of a read loop, which then returns or reports -6; an
        // open or write already under way is not interrupted.
        mIsCancel = true;
    }

    /**
     * 阻塞方式通信
     *
     * @param send_cmd   发送的命令
     * @param send_data  发送的数据
     * @param recv_cmd   接收的命令
     * @param recv_data  接收的数据
     * @param outTime    超时时间
     */
    public int dealFrameData(byte send_cmd, byte[] send_data, byte recv_cmd, byte[] recv_data, int outTime) {
        int ret = 0, len = 0;
        int rxTotalLen;
        int timeout_MS;
        byte[] rxHeader = new byte[4];
        // Start of the whole exchange: the timeout is measured from here, so open and write time
        // count against it, and it is not reset per read.
        long timeId = System.currentTimeMillis();

        // Cleared so that a cancel() left over from an earlier exchange does not abort this one.
        mIsCancel = false;

        // outTime is in seconds, since it is multiplied by 1000 before being compared with
        // milliseconds; 0 or less means wait with no time limit.
        timeout_MS = outTime;
        // Any nonzero result from commOpen is returned to the caller unchanged.
        ret = mComm.commOpen();
        if (ret != 0) {
            return ret;
        }
        ElectronicSignFrameData sendPacket = new ElectronicSignFrameData();
        sendPacket.setStx(ExternalConstant.FRAME_STX);
        sendPacket.setCommandId(send_cmd);
        sendPacket.setData(send_data);
        sendPacket.setEtx(ExternalConstant.FRAME_ETX);
        // The frame is STX, two length bytes, command, data, ETX and LRC. For example, command
        // 0xA0 with data {0x11} gives 02 00 03 A0 11 03 B1.
        byte bsend_packet[] = sendPacket.toByteArray();

        LogUtils.debug("发送：{}", ByteUtils.byteArray2HexString(bsend_packet));
        ret = mComm.commWrite(bsend_packet, bsend_packet.length);
        // A short write counts as failure, and nothing is retried.
        if (ret != bsend_packet.length) {
            return -1;
        }
        while (true) {
            if (timeout_MS > 0 && System.currentTimeMillis() > timeId + timeout_MS * 1000) {
                ret = -3;
                return ret;
            }
            if (mIsCancel) {
                return -6;
            }
            try {
                // Pauses 50 ms between header polls; an interrupt is only printed and the loop
                // carries on.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Asks for the 4 header bytes: STX, length high, length low and command id. A result
            // of 0 means nothing has arrived yet.
            ret = mComm.commRead(rxHeader, rxHeader.length);
            if (ret == 0) {
                continue;
            }
            if (ret == -1) {
                return -1;
            }
            // Input that does not start with STX is dropped and the next read is tried, so noise
            // before a frame is skipped.
            if (rxHeader[0] != ExternalConstant.FRAME_STX) {
                continue;
            }
            // A header cut short is completed like the rest of the frame below.
            ret = readUntilFull(rxHeader, ret, timeId, timeout_MS);
            if (ret < 0) {
                return ret;
            }

            // Big-endian 16-bit length, with masks that stop sign extension: bytes 0x01 0x80 give
            // 0x0180 = 384, not a negative value. The length counts command, data and ETX, so what
            // follows the 4-byte header is data, ETX and LRC, exactly this many bytes.
            rxTotalLen = ((rxHeader[1] << 8) & 0xFF00) | (rxHeader[2] & 0xFF);
            LogUtils.debug("length = {}", rxTotalLen);
            byte rx_data[] = new byte[rxTotalLen];
            // The rest of the frame is read until complete, under the same timeout and cancel;
            // fewer than 2 bytes counts as failure here.
            len = readUntilFull(rx_data, 0, timeId, timeout_MS);
            if (len < 0) {
                return len;
            }
            if (len < 2) {
                return -1;
            }
            // Rebuilds the whole frame so ElectronicSignFrameData can parse it; the LRC ends up as
            // the last byte, at index 3 + rx_data.length.
            byte[] receiveData = new byte[rxTotalLen + 4];
            System.arraycopy(rxHeader, 0, receiveData, 0, rxHeader.length);
            System.arraycopy(rx_data, 0, receiveData, 4, rx_data.length);
            LogUtils.debug("接收：{}", ByteUtils.byteArray2HexString(receiveData));
            ElectronicSignFrameData temp = new ElectronicSignFrameData(receiveData);

            // A frame the parser rejects keeps stx at 0, so it also fails here.
            if (temp.getStx() != 0x02 || temp.getEtx() != 0x03) {
                LogUtils.error("STX、ETX 不符合");
                LogUtils.error(String.format("接收数据 STX = 0x%02x, ETX = 0x%02x", temp.getStx(), temp.getEtx()));
                return -1;
            }

            // The LRC is recomputed from the parsed length, command, data and ETX and compared
            // with the received last byte. A reply for a different command is an error; it is not
            // skipped.
            if (temp.getCommandId() != recv_cmd || temp.getLrc() != receiveData[3 + rx_data.length]) {
                LogUtils.error(String.format("CMD %02x, %02x", temp.getCommandId(), recv_cmd));
                LogUtils.error(String.format("LRC %02x, %02x", temp.getLrc(), receiveData[3 + rx_data.length]));
                return -1;
            }

            // Copies at most recv_data.length bytes: a longer payload is cut, and a shorter one
            // leaves the tail of recv_data untouched. A null recv_data discards the payload.
            if (recv_data != null && temp.getData() != null) {
                if (temp.getData().length > recv_data.length) {
                    System.arraycopy(temp.getData(), 0, recv_data, 0, recv_data.length);
                } else {
                    System.arraycopy(temp.getData(), 0, recv_data, 0, temp.getData().length);
                }
            }
            break;
        }
        return 0;
    }

    /**
     * Reads into buf from offset len until it is full, under the frame's timeout and cancel.
     * Returns buf.length, or -1, -3 or -6 as the frame read does.
     */
    private int readUntilFull(byte[] buf, int len, long timeId, int timeout_MS) {
        // Precondition: len is at most buf.length. When len already equals buf.length, the method
        // returns at once.
        while (len < buf.length) {
            if (timeout_MS > 0 && System.currentTimeMillis() > timeId + timeout_MS * 1000) {
                return -3;
            }
            if (mIsCancel) {
                return -6;
            }
            // Asks only for the bytes still missing, so buf is never overrun; a count outside
            // 0..chunk.length is treated as a link error.
            byte[] chunk = new byte[buf.length - len];
            int readLen = mComm.commRead(chunk, chunk.length);
            if (readLen < 0 || readLen > chunk.length) {
                return -1;
            }
            // When no data is ready, waits 50 ms and then checks timeout and cancel again.
            if (readLen == 0) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            System.arraycopy(chunk, 0, buf, len, readLen);
            len += readLen;
        }
        return len;
    }

    /**
     * 非阻塞方式通信(异步，需回调接收数据)
     *
     * @param send_cmd   发送的命令
     * @param send_data  发送的数据
     * @param recv_cmd   接收的命令
     * @param listener   接收的数据
     * @param outTime    超时时间
     */
    public int dealFrameData(byte send_cmd, byte[] send_data, byte recv_cmd, OnFrameListener listener, int outTime) {
        int ret = 0, len = 0;
        int timeout_MS;
        long timeId = System.currentTimeMillis();

        mIsCancel = false;

        timeout_MS = outTime;
        // Open and write happen on the caller's thread, and the return value reports only those
        // steps; 0 means the reply will come later through the listener.
        ret = mComm.commOpen();
        if (ret != 0) {
            return ret;
        }
        ElectronicSignFrameData sendPacket = new ElectronicSignFrameData();
        sendPacket.setStx(ExternalConstant.FRAME_STX);
        sendPacket.setCommandId(send_cmd);
        sendPacket.setData(send_data);
        sendPacket.setEtx(ExternalConstant.FRAME_ETX);
        byte bsend_packet[] = sendPacket.toByteArray();

        LogUtils.debug("发送：{}", ByteUtils.byteArray2HexString(bsend_packet));
        ret = mComm.commWrite(bsend_packet, bsend_packet.length);
        if (ret != bsend_packet.length) {
            return -1;
        }
        // Every exit of the worker calls listener.onCommResult once, on this new thread rather
        // than the caller's. timeout_MS, timeId and listener can be captured because none of them
        // is reassigned after its first value.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker keeps its own counters, since the outer ret and len are reassigned
                // and so cannot be captured.
                int ret = 0, len = 0;
                int rxTotalLen;
                byte[] rxHeader = new byte[4];
                while (true) {
                    if (timeout_MS > 0 && System.currentTimeMillis() > timeId + timeout_MS * 1000) {
                        ret = -3;
                        listener.onCommResult(ret, null);
                        return;
                    }
                    if (mIsCancel) {
                        listener.onCommResult(-6, null);
                        return;
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    ret = mComm.commRead(rxHeader, rxHeader.length);
                    if (ret == 0) {
                        continue;
                    }
                    if (ret == -1) {
                        listener.onCommResult(ret, null);
                        return;
                    }
                    if (rxHeader[0] != ExternalConstant.FRAME_STX) {
                        continue;
                    }

                    rxTotalLen = ((rxHeader[1] << 8) & 0xFF00) | (rxHeader[2] & 0xFF);
                    LogUtils.error(String.format("len = 0x%02x%02x", rxHeader[1], rxHeader[2]));
                    LogUtils.debug("length = {}", rxTotalLen);
                    byte rx_data[] = new byte[rxTotalLen];
                    int totalRecvLen = 0;
                    // The body is read in at most 10 attempts of up to 512 bytes each, with 50 ms
                    // pauses and no timeout or cancel check. At most 5120 bytes can be gathered
                    // this way.
                    for (int i = 0; i < 10; i++) {
                        byte[] mRxData = new byte[512];
                        int readLen = Math.min(mRxData.length, rxTotalLen - totalRecvLen);
                        len = mComm.commRead(mRxData, readLen);
                        if (len < 0 || len > readLen) {
                            listener.onCommResult(-1, null);
                            return;
                        }
                        System.arraycopy(mRxData, 0, rx_data, totalRecvLen, len);
                        totalRecvLen += len;
                        if (totalRecvLen == rxTotalLen) {
                            break;
                        }
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    LogUtils.debug("receive {}", totalRecvLen);
                    // A body still incomplete after the tenth attempt is reported as -1.
                    if (totalRecvLen != rx_data.length) {
                        listener.onCommResult(-1, null);
                        return;
                    }
                    byte[] receiveData = new byte[rxTotalLen + 4];
                    System.arraycopy(rxHeader, 0, receiveData, 0, rxHeader.length);
                    System.arraycopy(rx_data, 0, receiveData, 4, rx_data.length);
                    LogUtils.debug("接收：{}", ByteUtils.byteArray2HexString(receiveData));
                    ElectronicSignFrameData temp = new ElectronicSignFrameData(receiveData);

                    if (temp.getStx() != 0x02 || temp.getEtx() != 0x03) {
                        LogUtils.error("STX、ETX 不符合");
                        LogUtils.error(String.format("接收数据 STX = 0x%02x, ETX = 0x%02x", temp.getStx(), temp.getEtx()));
                        listener.onCommResult(-1, null);
                        return;
                    }

                    if (temp.getCommandId() != recv_cmd || temp.getLrc() != receiveData[3 + rx_data.length]) {
                        LogUtils.error(String.format("CMD %02x, %02x", temp.getCommandId(), recv_cmd));
                        // A reply whose command is FRAME_ERR_SIGN_REQ is reported as -6, the same
                        // code as cancel; any other command or LRC mismatch gives -1.
                        if (temp.getCommandId() == ExternalConstant.FRAME_ERR_SIGN_REQ) {
                            listener.onCommResult(-6, null);
                            return;
                        } else {
                            LogUtils.error(String.format("LRC %02x, %02x", temp.getLrc(), receiveData[3 + rx_data.length]));
                            listener.onCommResult(-1, null);
                            return;
                        }
                    }

                    // The payload is an empty array when the frame carries no data.
                    listener.onCommResult(0, temp.getData());
                    break;
                }
            }
        }).start();
        return 0;
    }
}
