/*
 * Parses the buffer from index 0 with a step state machine. It finds a 0x01 start byte, then a
 * command byte of 0x12, 0x13 or 0x15, then one further byte. For 0x12 a one-byte length follows,
 * and for 0x15 a two-byte big-endian length; then come that many data bytes, an 0x03 end byte and
 * one final byte. A 0x13 frame is four bytes long: start, command, one byte, one final byte.
 * Discarded bytes are compacted out of the buffer, and success leaves position at the frame's
 * length.
 */
package com.dorvovan.external.comm;

import com.dorvovan.common.LogUtils;

import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * ZeroOne 数据帧的被观察者，通知者
 */

public class ZeroOneSubject extends BaseSubject {
    @SuppressWarnings({"unused", "RedundantSuppression"})
    private ZeroOneSubject() {
        super();
    }

    public ZeroOneSubject(CommInterface comm) {
        super(comm);
    }

    @Override
    protected boolean parseFrame(ByteBuffer buffer) {
        if(buffer.limit() > 0) {
            // limit is 0 if no data come in
            buffer.position(0);
        }

        int step = 0;
        byte cmd = 0;
        byte[] data = null;
        int dataLen = 0;
        // Running out of bytes mid-frame ends the loop and returns false, leaving the bytes for
        // BaseSubject to keep.
        while (buffer.hasRemaining()) {
            byte receiveByte = buffer.get();
            switch (step) {
                case 0:
                    if(receiveByte == 0x01) {
                        step++;
                    } else {
                        LogUtils.debug(String.format(Locale.US, "丢弃数据 data = 0x%02x, step = %d", receiveByte, step));
                        // Compact removes every byte consumed so far, and flip restarts reading at
                        // index 0.
                        buffer.compact();
                        buffer.flip();
                    }
                    break;
                case 1:
                    if(receiveByte == 0x01) {
                        // ignore
                    } else if (receiveByte == 0x12 || receiveByte == 0x13 || receiveByte == 0x15) {
                        step++;
                        cmd = receiveByte;
                    } else {
                        LogUtils.debug(String.format(Locale.US, "丢弃数据 data = 0x%02x, step = %d", receiveByte, step));
                        buffer.compact();
                        buffer.flip();
                    }
                    break;
                case 2:
                    if (cmd == 0x13) {
                        // A 0x13 frame has no length or data, so step 6 reads one more byte and
                        // accepts the frame.
                        step = 6;
                    } else {
                        step++;
                        dataLen = 0;
                    }
                    break;
                case 3:
                    if (cmd == 0x15) {
                        // The second length byte has not arrived yet, so parsing waits for the
                        // next round.
                        if (buffer.limit() == buffer.position()) {
                            LogUtils.debug("Len byte not receive over {}, {}", buffer.limit(), buffer.position());
                            return false;
                        } else {
                            // Big-end
                            dataLen = (receiveByte & 0xff) * 256 + (buffer.get() & 0xff);
                        }
                    } else {
                        dataLen = receiveByte & 0xff;
                    }
                    LogUtils.debug("rxLen = {}", dataLen);
                    // A zero length discards the bytes read so far and searches again for a start
                    // byte.
                    if (dataLen < 1) {
                        LogUtils.debug(String.format(Locale.US, "丢弃数据 rxLen = %d, step = %d", dataLen, step));
                        buffer.compact();
                        buffer.flip();
                        step = 0;
                        break;
                    }
                    data = new byte[dataLen];
                    step++;
                    break;
                case 4:
                    LogUtils.debug("position {}, {}", buffer.limit(), buffer.position());
                    // Example: 01 12 00 02 AA BB 03 CC reads AA here with position 5, so limit
                    // must be at least 6 before BB is copied.
                    if (buffer.limit() < buffer.position() + dataLen - 1) { // 本步骤已读取了一个字节
                        LogUtils.debug("Not receive over {}, {}", buffer.limit(), dataLen);
                        return false;
                    }
                    buffer.get(data, 1, dataLen-1); // read rest data from first index
                    step++;
                    break;
                case 5:
                    if (receiveByte == 0x3) {
                        step++;
                    } else {
                        // Wrong end byte discards the bytes read so far and restarts the search
                        // for a start byte.
                        LogUtils.debug(String.format(Locale.US, "丢弃数据 data = 0x%02x, step = %d", receiveByte, step));
                        buffer.compact();
                        buffer.flip();
                        step = 0;
                    }
                    break;
                case 6:
                    LogUtils.debug("position = {}, limit = {}", buffer.position(), buffer.limit());
                    // In that example, reading CC leaves position 8, the length of the frame.
                    return true;
                default:
                    break;
            }
        }

        return false;
    }
}
