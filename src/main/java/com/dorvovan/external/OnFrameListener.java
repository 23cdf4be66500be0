package com.dorvovan.external;

/**
 * Result of a frame exchange with the external pinpad: 0 with the reply data, or an error code.
 */
public interface OnFrameListener {
    /**
     * ret 0 means success; otherwise data holds no reply.
     */
    void onCommResult(int ret, byte[] data);
}
