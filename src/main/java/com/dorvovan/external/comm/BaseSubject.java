/*
 * Polls a CommInterface on one scheduled thread, appends each read to a 5 KiB ByteBuffer, and asks
 * the subclass's parseFrame whether the buffered bytes begin with a complete frame. Each accepted
 * frame is cut out of the buffer and passed as a byte array to every registered observer.
 * Registering the first observer starts the polling task. Removing the last observer, removing all
 * of them, or a read result of -1 stops the task and clears the buffer. Between rounds the
 * buffer's position sits at the end of the retained bytes, so the next read is appended after
 * them.
 */
package com.dorvovan.external.comm;

import com.dorvovan.common.ByteUtils;
import com.dorvovan.common.LogUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 被观察者基类，通知者
 */

public abstract class BaseSubject implements Subject {
    private List<Observer> observers;

    private CommInterface mComm;

    private ScheduledExecutorService mExecutorService = null;

    protected abstract boolean parseFrame(ByteBuffer buffer);

    /**
     * Holds bytes across polling rounds so that a frame split over several reads can be joined; it
     * is touched only by the receive task and stopReceive.
     */
    private ByteBuffer buffer = ByteBuffer.allocate(1024 * 5);

    private int mInitDelay = 10;
    private int mDelay = 50;
    protected BaseSubject() {
        observers = new ArrayList<>();
    }
    /**
     * Only affects the next startReceive, so it must be called before the first observer
     * registers.
     */
    public void setDelayTimer(int initDelay, int delay) {
        mDelay = delay;
        mInitDelay = initDelay;
    }
    /**
     * @param comm 接收的通信接口，用于读取返回数据
     */
    protected BaseSubject(CommInterface comm) {
        observers = new ArrayList<>();
        this.mComm = comm;
    }

    /**
     * 注册观察者
     *
     * @param observer 要注册的观察者对象
     */
    @Override
    public void registerObserver(Observer observer) {
        observers.add(observer);
        // The null check keeps a second task from being scheduled while one is already running.
        if (observers.size() == 1 && mExecutorService == null) { // 第一次注册时启动接收线程
            startReceive();
        }
    }

    /**
     * 删除观察者
     *
     * @param observer 要删除的观察者
     */
    @Override
    public void removeObserver(Observer observer) {
        if (observers.size() == 0) {
            return;
        }
        observers.remove(observer);
        if (observers.size() == 0) { // 删除最后一个观察者时停止接收线程
            stopReceive();
        }
    }

    /**
     * 删除全部观察者
     */
    public void removeAllObserver() {
        if (observers.size() == 0) {
            return;
        }
        stopReceive();
        observers.clear();
    }

    /**
     * 当接收到一条完整数据帧时通知给所有的观察者
     *
     * @param msg 接收到数据帧
     */
    @Override
    public void notifyObserver(byte[] msg) {
        for (Observer observer : observers) {
            observer.notify(msg);
        }
    }

    /**
     * 开启接收线程
     */
    private void startReceive() {
        mExecutorService = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "receive comm");
            }
        });
        Runnable r = new Runnable() {
            @Override
            public void run() {
                byte[] data = new byte[1024];
                int dataLen = mComm.commRead(data, 1024);
                // With nothing read and the buffer either just cleared (limit equals capacity) or
                // empty (limit 0), there is nothing to parse, so the round ends early.
                if (dataLen == 0 && (buffer.limit() == buffer.capacity() || buffer.limit() == 0)) {
                    return;
                }
                LogUtils.error("dataLen: {}, limit = {}", dataLen, buffer.limit());
                // -1 is taken as a closed or failed channel: polling stops and any partial frame
                // is dropped.
                if (dataLen == -1) {
                    stopReceive();
                    return;
                }
                // 剩余空间不足，需要清空
                if (buffer.capacity() < buffer.position() + dataLen) {
                    buffer.clear();
                }

                // 接收到数据，加入buffer
                if (dataLen > 0) {
                    byte[] copy = Arrays.copyOfRange(data, 0, dataLen);
                    LogUtils.error("接收: {}", ByteUtils.byteArray2HexString(copy));
                    if (buffer.isReadOnly()) {
                        LogUtils.debug("buffer.isReadOnly");
                        buffer.flip();
                    }
                    // The earlier flip left limit at the end of the data, so limit is reopened to
                    // let put append after the retained bytes.
                    buffer.limit(buffer.capacity());
                    buffer.put(copy);
                    buffer.flip();
                }
                // parseFrame leaves position just past the frame it accepted, so position is the
                // frame length; compact and flip keep the bytes after it for the next round.
                // With no new data, parse the retained bytes from the start.
                if (dataLen == 0) {
                    buffer.position(0);
                }
                if (parseFrame(buffer)) {
                    // A frame of, say, 9 bytes leaves position at 9, which becomes the copied
                    // length.
                    byte[] msg = new byte[buffer.position()];
                    buffer.position(0);
                    buffer.get(msg);
                    // Compact moves the bytes after the frame to index 0, and flip sets limit to
                    // their count with position 0.
                    buffer.compact();
                    buffer.flip();
                    LogUtils.error("notify position: {}, limit = {}", buffer.position(), buffer.limit());
                    notifyObserver(msg);
                } else {
                    LogUtils.debug("parseFrame false");
                }
                // Moving position to limit makes the next round's put append after the leftovers;
                // an empty buffer keeps position 0.
                if (buffer.limit() > 0) {
                    buffer.position(buffer.limit());
                }
            }
        };

        // Fixed delay on a single thread means rounds never overlap, and each round starts mDelay
        // ms after the previous one ends.
        mExecutorService.scheduleWithFixedDelay(r, mInitDelay, mDelay, TimeUnit.MILLISECONDS);
    }

    /**
     * 停止接收线程
     */
    private void stopReceive() {
        if (mExecutorService != null) {
            mExecutorService.shutdownNow();
        }
        // Clearing the reference lets a later registerObserver start a new task.
        mExecutorService = null;
        buffer.clear();
    }

}
