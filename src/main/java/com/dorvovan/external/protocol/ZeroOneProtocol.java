/*
 * Converts between FrameData objects and byte frames that open with 0x01 bytes and close with a
 * 0x03 end byte, using frame types 0x12, 0x13 and 0x15. parse walks the input with a step counter
 * and skips noise until it finds a start byte and a known type. It then reads the command, length,
 * data and end byte in that order. form writes the same fields after four start bytes and appends
 * an 8-bit additive checksum from getSum; parse neither reads nor checks that checksum.
 */
package com.dorvovan.external.protocol;

import java.util.Arrays;

public class ZeroOneProtocol {

    private static final int FRAME_ID_LEN = 1;
    private static final int CMD1_LEN = 1;

    private static final int HEADER_POS = 0;            // 起始符在报文中位于第 0 位
    private static final int FRAME_ID_POS = 4;

    private static final int CMD1_POS = 5;

    private static final int BUF_ALIQUOT = 256;         // 报文的缓冲区按 256 的倍数分配

    /*
     *
     * 解析报文
     *
     *      起始符 0x01（可重复） + 帧类型（0x12/0x13/0x15） + 命令码1 + 数据长度（0x15 为 2 字节） + 相关数据域（N 字节） + 结束符 0x03
     *
     *      帧类型为 0x13 时只解析到命令码1
     *
     */
    public FrameData parse(byte[] frameData)
    {
        FrameData protoData = new FrameData();

        // step is the parser state: 0 start byte, 1 frame type, 2 first command, 3 length, 4 data,
        // 5 end byte. At 6 and above the default branch ignores every remaining byte.
        int step = 0;
        int len = 0;

        for (int pos = 0; pos < frameData.length; pos++) {
            byte aFrameData = frameData[pos];
            switch (step) {
                case 0:
                    if (aFrameData == 1)
                        protoData.header = aFrameData;
                    else
                        continue;
                    break;

                case 1:
                    // Repeated 0x01 bytes and unknown type bytes are skipped while the parser
                    // stays in this state.
                    if(aFrameData != 1) {
                        if(aFrameData == 0x12 || aFrameData == 0x13 || aFrameData == 0x15)
                            protoData.frameId = aFrameData;
                        else
                            continue;
                    } else {
                        continue;
                    }
                    break;

                case 2:
                    protoData.cmd1 = aFrameData;
                    //如果是0x13
                    if(protoData.frameId == 0x13) {
                        // Type 0x13 frames carry only the command, so jumping to 6 stops parsing
                        // and leaves the end byte unset.
                        step = 6;
                        continue;
                    }
                    len = 0;
                    break;

                case 3:
                    if(protoData.frameId == 0x15)
                    {
                        // Type 0x15 uses a two-byte big-endian length, e.g. 0x01 0x04 gives 260;
                        // other types use one unsigned byte.
                        len = (aFrameData & 0xFF) << 8;
                        pos++;
                        len += (frameData[pos] & 0xFF);
                    }
                    else
                        len = (aFrameData & 0xFF);

                    // Command 0xDD consumes the next byte as a second command that is counted
                    // inside the length, so the data length drops by one. 0xDB only peeks at that
                    // byte, so it stays the first data byte.
                    if (protoData.cmd1 == (byte) 0xDD) {
                        pos++;
                        protoData.cmd2 = frameData[pos];
                        len -= 1;
                    }

                    if (protoData.cmd1 == (byte) 0xDB) {
                        protoData.cmd2 = frameData[pos+1];
                    }

                    break;

                case 4:
                    if (len > 0) {
                        // data
                        protoData.data = Arrays.copyOfRange(frameData, pos, Math.min(pos + len, frameData.length - 2));
                        pos += len - 1;
                    }
                    break;

                case 5:
                    // A wrong end byte restarts the search for a start byte at the next byte.
                    // Fields already parsed are kept until a later frame overwrites them.
                    if (aFrameData != 3) {
                        step = 0;
                        continue;
                    }
                    protoData.end = aFrameData;
                    break;

                default:
                    continue;
            }

            step++;
        }

        return protoData;
    }

    public byte[] form(FrameData frameData)
    {
        if(frameData == null)
            return null;

        byte[] frame;
        int pos = 0;
        int dataLen = 0;
        if (frameData.data != null) {
            dataLen = frameData.data.length;
            // 必须为 256 的整数倍
            frame = new byte[((dataLen + FRAME_ID_POS + FRAME_ID_LEN + CMD1_LEN + 4 + BUF_ALIQUOT) / BUF_ALIQUOT) * BUF_ALIQUOT];
        } else {
            frame = new byte[128];
        }
        // The start byte is written four times, filling positions 0 to 3.
        Arrays.fill(frame, HEADER_POS, FRAME_ID_POS, frameData.header);        // header

        pos = FRAME_ID_POS;
        frame[pos] = frameData.frameId;
        pos += FRAME_ID_LEN;
        frame[pos] = frameData.cmd1;
        pos += CMD1_LEN;
        // No length field is written when data is null or empty.
        if(dataLen > 0) {
            if(frameData.frameId == 0x15)
            {
                frame[pos] = (byte) ((dataLen >> 8) & 0xff);
                pos += 1;
                frame[pos] = (byte) (dataLen & 0xff);
                pos += 1;
                System.arraycopy(frameData.data, 0, frame, pos, frameData.data.length);
                pos += frameData.data.length;
            }
            else
            {
                frame[pos] = (byte) dataLen;
                pos += 1;
                System.arraycopy(frameData.data, 0, frame, pos, frameData.data.length);
                pos += frameData.data.length;
            }
        }

        // The end byte is written only for these three types, so a 0x13 frame ends with the
        // command and the checksum.
        if(frameData.frameId == 0x10
                || frameData.frameId == 0x15
                || frameData.frameId == 0x12)
            frame[pos++] = frameData.end;

        frame[pos++] = getSum(frameData);
        return Arrays.copyOf(frame, pos);
    }
    private byte getSum(FrameData frameData) {
        // Byte additions wrap modulo 256, and the start byte is counted once. Example: start 0x01,
        // type 0x12, command 0x20, data {0x05} and end 0x03 give 0x01+0x12+0x20+0x01+0x05+0x03 =
        // 0x3C.
        byte sum = 0;

        sum += frameData.header;
        sum += frameData.frameId;
        sum += frameData.cmd1;

        if (frameData.data != null) {
            if(frameData.frameId == 0x15)
                sum += ((frameData.data.length >> 8) & 0xff);

            sum += frameData.data.length & 0xff;
            for (byte eachData : frameData.data) {
                sum += eachData;
            }
        }

        if(frameData.frameId != 0x13)
            sum += frameData.end;

        return sum;
    }


}
