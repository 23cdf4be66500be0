/*
 * Filters decoded MPos frames against the last frame sent through the public sendData. Only
 * replies with the same orderNo reach notifyMessage. Replies with packageMode 1 are passed on at
 * once. Other replies must also match cmdClass and cmd, and a packageMode 0 reply is acknowledged
 * with an ACK frame before the subclass is notified. sendFrame is written by the sending caller
 * and read in notify on the receive thread.
 */
package com.dorvovan.external.comm;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.external.protocol.MPosFrameData;
import com.dorvovan.external.protocol.MPosProtocol;

/**
 * 观察者基类
 */

public abstract class MPosObserver implements Observer {
    private CommInterface comm;
    /**
     * Stays null until the public sendData runs, and while it is null notify drops every frame.
     */
    private MPosFrameData sendFrame;

    public abstract void notifyMessage(MPosFrameData msg);

    /**
     * 解析收到的数据，如果是合法的数据帧就调用抽象方法 notifyMessage(msg) 通知给子类
     *
     * @param buffer 接受到的数据
     */
    @Override
    public void notify(byte[] buffer) {
        MPosProtocol protocol = new MPosProtocol();
        MPosFrameData msg = protocol.parse(buffer);
        if (msg == null) {
            return;
        }
        if (sendFrame == null) {
            return;
        }
        // A frame with a different orderNo is only logged and never notified.
        if (sendFrame.orderNo == msg.orderNo) {
            if (msg.packageMode == 1) {
                LogUtils.debug("received ack = {}", new String(new byte[]{msg.cmdClass, msg.cmd}));
                notifyMessage(msg);
                return;
            }
            if (sendFrame.cmdClass != msg.cmdClass || sendFrame.cmd != msg.cmd) {
                // 会话序列号相同而CLASS字段和CMD字段不相同，不通知
                LogUtils.debug(String.format("cmd 不相同 send: %02X%02X ; receive: %02X%02X",
                        sendFrame.cmdClass, sendFrame.cmd, msg.cmdClass, msg.cmd));
                return;
            }
            // 数据包需要回复ACK
            if (msg.packageMode == 0) {
                // The ACK goes through the private byte overload, so it does not replace
                // sendFrame, and later frames are still matched against the request.
                sendData(formAck(msg));
                LogUtils.debug("send ack");
            }
            notifyMessage(msg);
        } else {
            LogUtils.error(String.format("会话序列号 send %02X ; receive: %02X", sendFrame.orderNo, msg.orderNo));
        }
    }

    /**
     * @param comm 接收的通信接口，用于读取返回数据
     */
    protected MPosObserver(CommInterface comm) {
        this.comm = comm;
    }

    /**
     * 实际发送数据方法，把封装后的数据帧发送出去
     *
     * @param msg 要发送的数据
     * @return 发送长度或错误码
     */
    private int sendData(byte[] msg) {
        LogUtils.debug("Send data = {}", ByteUtils.byteArray2HexString(msg));
        return comm.commWrite(msg, msg.length);
    }

    /**
     * 实际发送数据方法重载，把封装后的数据帧发送出去
     *
     * @param msg 要发送的数据帧
     * @return 发送长度或错误码
     */
    public int sendData(MPosFrameData msg) {
        // It is stored before the null check, so sendData(null) clears sendFrame and later replies
        // are dropped.
        this.sendFrame = msg;
        MPosProtocol protocol = new MPosProtocol();
        if (msg == null) {
            return -2;
        }
        byte[] data = protocol.form(msg);
        LogUtils.error(String.format("send 会话序列号 = %02X", this.sendFrame.orderNo));
        LogUtils.debug("Send data = {}", ByteUtils.byteArray2HexString(data));
        return comm.commWrite(data, data.length);
    }

    /**
     * 形成 ACK 的数据包
     *
     * @param msg 要回复的数据帧
     * @return ACK 的数据
     */
    private byte[] formAck(MPosFrameData msg) {
        MPosProtocol protocol = new MPosProtocol();
        MPosFrameData ack = new MPosFrameData();
        // The ACK reuses the received orderNo with packageMode 1 and cmdClass and cmd both 0x30.
        ack.packageMode = 0x01;
        ack.cmdClass = 0x30;
        ack.cmd = 0x30;
        ack.orderNo = msg.orderNo;

        return protocol.form(ack);
    }
}
