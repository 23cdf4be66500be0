package com.dorvovan.external.protocol;

/**
 * Result of a frame exchange with an external device: 0 with the reply data, or an error code.
 */
public interface OnFrameListener {
    void onCommResult(int ret, byte[] data);
}
