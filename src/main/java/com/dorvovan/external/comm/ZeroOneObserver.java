package com.dorvovan.external.comm;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.external.protocol.FrameData;
import com.dorvovan.external.protocol.ZeroOneProtocol;

/**
 * 观察者基类
 */

public abstract class ZeroOneObserver implements Observer {
    private CommInterface comm;

    public abstract void notifyMessage(FrameData msg);

    /**
     * 解析收到的数据，并调用抽象方法 notifyMessage(msg) 通知给子类
     *
     * @param buffer 接受到的数据
     */
    @Override
    public void notify(byte[] buffer) {
        ZeroOneProtocol protocol = new ZeroOneProtocol();
        FrameData msg = protocol.parse(buffer);
        // Every received frame is passed on, including a null result from parse.
        notifyMessage(msg);
    }

    /**
     * @param comm 接收的通信接口，用于读取返回数据
     */
    protected ZeroOneObserver(CommInterface comm) {
        this.comm = comm;
    }

    /**
     * 实际发送数据方法，把数据原样发送出去
     *
     * @param msg 要发送的数据
     * @return error code or number of bytes sent
     */
    public int sendData(byte[] msg) {
        LogUtils.debug("Send data = {}", ByteUtils.byteArray2HexString(msg));
        return comm.commWrite(msg, msg.length);
    }

    /**
     * 实际发送数据方法，把封装后的数据帧发送出去
     *
     * @param payload 要发送的数据
     * @return error code or number of bytes sent
     */
    public int sendData(FrameData payload) {
        ZeroOneProtocol protocol = new ZeroOneProtocol();
        if (payload == null) {
            return -2;
        }

        if (payload.data != null) {
            // Payloads over 65535 bytes are rejected with -2, the most the two-byte length form
            // can express.
            if (payload.data.length > 65535) {
                LogUtils.debug("Send data too long = {}", payload.data.length);
                return -2;
            }
        }

        byte[] data = protocol.form(payload);
        LogUtils.debug("Send data = {}", ByteUtils.byteArray2HexString(data));
        return comm.commWrite(data, data.length);
    }

}
