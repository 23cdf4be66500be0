/*
 * Decodes each received frame with ElecSignProtocol and hands every non-null result to the
 * subclass through notifyMessage. Outgoing data goes to the same CommInterface, either as raw
 * bytes or as a frame built by the protocol.
 */
package com.dorvovan.external.comm;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;
import com.dorvovan.external.protocol.ElecSignFrameData;
import com.dorvovan.external.protocol.ElecSignProtocol;

/**
 * 观察者基类
 */

public abstract class ElecSignObserver implements Observer {
    private CommInterface comm;

    public abstract void notifyMessage(ElecSignFrameData msg);

    /**
     * 解析收到的数据，如果是合法的数据帧就调用抽象方法 notifyMessage(msg) 通知给子类
     *
     * @param buffer 接受到的数据
     */
    @Override
    public void notify(byte[] buffer) {
        ElecSignProtocol protocol = new ElecSignProtocol();
        ElecSignFrameData msg = protocol.parse(buffer);
        // Frames the protocol cannot decode are dropped without notice.
        if (msg == null) {
            return;
        }
        notifyMessage(msg);
    }

    protected ElecSignObserver(CommInterface comm) {
        this.comm = comm;
    }

    /**
     * 实际发送数据方法，把封装后的数据帧发送出去
     *
     * @param msg 要发送的数据
     * @return 发送长度或错误码
     */
    public int sendData(byte[] msg) {
        LogUtils.debug("Send data = {}", ByteUtils.byteArray2HexString(msg));
        // Returns commWrite's result unchanged, so callers see its length or error code.
        return comm.commWrite(msg, msg.length);
    }

    /**
     * 实际发送数据方法重载，把封装后的数据帧发送出去
     *
     * @param msg 要发送的数据帧
     * @return 发送长度或错误码
     */
    public int sendData(ElecSignFrameData msg) {
        ElecSignProtocol protocol = new ElecSignProtocol();
        // A null frame returns -2 without writing anything.
        if (msg == null) {
            return -2;
        }
        byte[] data = protocol.form(msg);
        LogUtils.debug("Send data = {}", ByteUtils.byteArray2HexString(data));
        return comm.commWrite(data, data.length);
    }
}
