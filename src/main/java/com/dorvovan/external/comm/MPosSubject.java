package com.dorvovan.external.comm;

import com.dorvovan.common.LogUtils;

import java.nio.ByteBuffer;

/**
 * MPos 数据帧的被观察者，通知者
 */

public class MPosSubject extends BaseSubject {
    @SuppressWarnings({"unused", "RedundantSuppression"})
    private MPosSubject() {
        super();
    }

    public MPosSubject(CommInterface comm) {
        super(comm);
    }

    @Override
    public boolean parseFrame(ByteBuffer buffer) {
        byte[] tmp = new byte[12];
        byte[] tail = new byte[3];
        // 12 bytes is the smallest complete frame: nine header bytes and a three-byte tail, as in
        // an ACK with no data.
        if (buffer.limit() < 12) {
            return false;
        }
        buffer.get(tmp, 0, 3);
        if (tmp[0] != 0x04 || tmp[1] != 0x04 || tmp[2] != 0x04) {
            buffer.position(buffer.position() - 2);
            buffer.compact();
            buffer.flip();
            return false;
        }
        // 前三个字节符合规则，认为是数据帧起始，继续判断是不是最小数据帧长度
        buffer.get(tmp, 3, 6);
        // An ACK frame is discarded with its three tail bytes; the bytes buffered after it stay for
        // the next round.
        if (tmp[3] == 0x01 && tmp[8] == 0x00) { // ACK 包，丢弃数据
            tmp = new byte[3];
            buffer.get(tmp);
            buffer.compact();
            buffer.flip();
            return false;
        }
        // Length is big endian in header bytes 7 and 8; it counts one byte more than the data read
        // later, e.g. len 4 reads 3 data bytes.
        int len = (tmp[6] & 0xff) << 8;
        len += tmp[7] & 0xff;
        if (len < 1) {
            LogUtils.error("dataLen = {}", len);
            buffer.compact();
            buffer.flip();
            return false;
        }

        // 不足接收长度了，等待更多数据来
        if (buffer.limit() < len + 11) {
            LogUtils.error("dataLen = {}; buffer.limit() = {}", len, buffer.limit());
            return false;
        }
        tmp = new byte[len - 1];
        buffer.get(tmp); // 读取数据
        buffer.get(tail, 0, 3); // 读取检验数据
        if (tail[0] != 0x03) {
            // A wrong end byte discards the frame, so it does not block every later frame.
            buffer.compact();
            buffer.flip();
            return false;
        }
        return true;
    }
}
