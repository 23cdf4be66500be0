/*
 * Recognizes a frame made of a 0x02 byte, a two-byte big-endian length N, N-1 body bytes and two
 * trailing bytes whose first must be 0x03. The whole frame is therefore N+4 bytes. On success it
 * leaves position just past the frame, which BaseSubject uses as the frame length.
 */
package com.dorvovan.external.comm;

import com.dorvovan.common.LogUtils;

import java.nio.ByteBuffer;

/**
 * 电子签名数据帧的被观察者，通知者
 */

public class ElecSignSubject extends BaseSubject {
    @SuppressWarnings({"unused", "RedundantSuppression"})
    private ElecSignSubject() {
        super();
    }

    public ElecSignSubject(CommInterface comm) {
        super(comm);
    }

    @Override
    protected boolean parseFrame(ByteBuffer buffer) {
        byte[] tmp = new byte[3];
        byte[] tail = new byte[2];
        if (buffer.limit() < 3) {
            return false;
        }
        buffer.get(tmp);
        // Compact after reading three bytes drops all three of them, and flip puts the remainder
        // back at position 0.
        if (tmp[0] != 0x02) {
            buffer.compact();
            buffer.flip();
            return false;
        }
        int dataLen = 0;
        // Example: header bytes 02 00 05 give dataLen 5, so 9 bytes are needed, and success leaves
        // position 9.
        dataLen |= (tmp[1] << 8) & 0xff00;
        dataLen |= tmp[2] & 0xff;
        if (dataLen < 1) {
            LogUtils.error("dataLen = {}", dataLen);
            buffer.compact();
            buffer.flip();
            return false;
        }
        // 不足接收长度了，等待更多数据来
        if (buffer.limit() < dataLen + 4 || dataLen > buffer.capacity()) {
            LogUtils.error("buffer.limit() = {}, dataLen = {}", buffer.limit(), dataLen);
            // Returning with position at 3 and without compacting keeps the partial frame for the
            // next round.
            return false;
        }
        tmp = new byte[dataLen - 1];
        buffer.get(tmp); // 读取数据
        buffer.get(tail); // 读取检验数据
        // When the end byte does not match, position stays past the frame, but false means
        // BaseSubject does not notify.
        return tail[0] == 0x03;
    }
}
