/*
 * Builds and parses frames made of a start byte, a two-byte big-endian length, a command ID, data,
 * an end byte and an XOR check byte. The length counts the data plus two. parse and form use the
 * same layout. Both call getLrc, which recomputes the check byte from the frame object's own data
 * length, not from the received length field.
 */
package com.dorvovan.external.protocol;

import com.dorvovan.common.LogUtils;

import java.util.Arrays;

public class ElecSignProtocol {

//    常规报文结构：
//    起始符：单字节
//    数据长度：两字节，数据域长度+2， 高字节在左
//    命令ID：命令类型
//    数据域：N 字节
//    结束符：单字节
//    LRC校验码：单字节，数据长度、命令ID、数据域、结束符的异或值
    public ElecSignFrameData parse(byte[] frameData)
    {
        ElecSignFrameData protoData = new ElecSignFrameData();
        if(frameData.length < 6){
            return null;
        }

        protoData.stx = frameData[0];


        protoData.length = (short) (((frameData[1] << 8) & 0xFF00)
                | (frameData[2] & 0xFF));
        // The length is read as a signed short, so a high byte of 0x80 or more makes it negative
        // and fails the lower bound. The upper bound ensures the command, data, end and check
        // bytes fit; e.g. length 5 needs at least 9 bytes.
        if (protoData.length < 2 || protoData.length + 4 > frameData.length) {
            LogUtils.error(String.format("Frame length = %d; Data length = %d", frameData.length, protoData.length));
            return null;
        }

        protoData.commandId = frameData[3];

        protoData.data = Arrays.copyOfRange(frameData, 4, protoData.length + 2);
        
        protoData.etx = frameData[protoData.length+2];

        protoData.lrc = frameData[protoData.length+3];

        // A mismatch is only logged, and the frame is still returned.
        byte lrc = getLrc(protoData);
        if (lrc != protoData.lrc) {
            LogUtils.error(String.format("LRC = %02x; Calc LRC = %02x", protoData.lrc, lrc));
        }

        return protoData;
    }

    public byte[] form(ElecSignFrameData frameData)
    {
        short length = 2;
        if(frameData.data != null) {
            length = (short) (frameData.data.length+2);
        }
        // Four extra bytes hold the start byte, the two length bytes and the check byte; e.g. 3
        // data bytes give length 5 and a 9-byte frame.
        byte[] frame = new byte[length+4];
        frame[0] = frameData.stx;
        frame[1] = (byte) (length >> 8 & 0xff);
        frame[2] = (byte) (length & 0xff);
        frame[3] = frameData.commandId;
        int pos = 4;
        if (frameData.data != null) {
            System.arraycopy(frameData.data, 0, frame, pos, frameData.data.length);
            pos += frameData.data.length;
        }
        frame[pos++] = frameData.etx;
        frame[pos++] = getLrc(frameData);
        return frame;
    }
    public byte getLrc(ElecSignFrameData frameData) {
        byte lrc = 0;

        short length = 2;
        if(frameData.data != null) {
            length = (short) (frameData.data.length + 2);
        }


        // For 3 data bytes the length bytes are 0x00 and 0x05, so this step contributes 0x05.
        lrc ^= (((byte) (length >> 8 & 0xff)) ^ (0xff &length ));
        lrc ^= frameData.commandId;
        if (frameData.data != null) {
            for (byte eachData : frameData.data) {
                lrc ^= eachData;
            }
        }
        lrc ^= frameData.etx;

        return lrc;
    }
}
