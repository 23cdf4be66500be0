/*
 * Countdown callback: ticks with remaining time, then a finish notice.
 */
package com.evtevik.baselib.util;

public interface TimeoutCallback {
    void onFinish();

    void onTrick(long timeLeft);
}
