package com.dorvovan.external.protocol;

import com.dorvovan.common.LogUtils;

import java.util.Arrays;

/**
 * Frames of the MPos link, as MPosSubject cuts them from the stream:
 * STX STX STX (0x04), packageMode, cmdClass, cmd, length (2 bytes, big endian, counting orderNo
 * and data), orderNo, data, ETX (0x03), then a 2-byte big-endian sum of every byte from
 * packageMode to the end of the data.
 */
public class MPosProtocol {

    private static final byte STX = 0x04;
    private static final byte ETX = 0x03;

    public MPosFrameData parse(byte[] frame) {
        // Twelve bytes is the shortest frame: three STX, packageMode, cmdClass, cmd, two length
        // bytes, orderNo, ETX and two sum bytes, with no data.
        if (frame == null || frame.length < 12) {
            return null;
        }
        if (frame[0] != STX || frame[1] != STX || frame[2] != STX) {
            return null;
        }
        int len = ((frame[6] & 0xff) << 8) | (frame[7] & 0xff);
        // len counts orderNo, so it is at least 1, and the whole frame is len + 11 bytes. Any
        // bytes after that are ignored.
        if (len < 1 || frame.length < len + 11) {
            return null;
        }
        MPosFrameData msg = new MPosFrameData();
        msg.stx = frame[0];
        msg.packageMode = frame[3];
        msg.cmdClass = frame[4];
        msg.cmd = frame[5];
        msg.orderNo = frame[8];
        // Data runs up to the ETX but not including it, so len 1 gives empty data.
        msg.data = Arrays.copyOfRange(frame, 9, 8 + len);
        msg.etx = frame[8 + len];
        if (msg.etx != ETX) {
            return null;
        }
        int sum = ((frame[9 + len] & 0xff) << 8) | (frame[10 + len] & 0xff);
        // The sum stops before the ETX, the same range form() sums.
        if (sum != checkSum(frame, 3, 8 + len)) {
            LogUtils.error("MPos frame check sum error");
            return null;
        }
        return msg;
    }

    public byte[] form(MPosFrameData msg) {
        int dataLen = msg.data == null ? 0 : msg.data.length;
        // For example, 3 data bytes give len 4 and a 15-byte frame.
        int len = dataLen + 1;
        byte[] frame = new byte[len + 11];
        frame[0] = STX;
        frame[1] = STX;
        frame[2] = STX;
        frame[3] = msg.packageMode;
        frame[4] = msg.cmdClass;
        frame[5] = msg.cmd;
        frame[6] = (byte) ((len >> 8) & 0xff);
        frame[7] = (byte) (len & 0xff);
        frame[8] = msg.orderNo;
        if (dataLen > 0) {
            System.arraycopy(msg.data, 0, frame, 9, dataLen);
        }
        frame[8 + len] = ETX;
        int sum = checkSum(frame, 3, 8 + len);
        frame[9 + len] = (byte) ((sum >> 8) & 0xff);
        frame[10 + len] = (byte) (sum & 0xff);
        return frame;
    }

    private static int checkSum(byte[] frame, int from, int to) {
        int sum = 0;
        for (int i = from; i < to; i++) {
            sum += frame[i] & 0xff;
        }
        // Only the low 16 bits are kept, so a large sum wraps rather than overflowing the two sum
        // bytes.
        return sum & 0xffff;
    }
}
