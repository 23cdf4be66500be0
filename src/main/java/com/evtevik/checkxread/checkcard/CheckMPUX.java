/*
 * Reports the MPU probe result: MPU card, other card, or error.
 */
package com.evtevik.checkxread.checkcard;

public interface CheckMPUX {
    void onDetectMPU();
    void onDetectOther();
    void onDetectError(int retCode, String retMsg);
}
