package com.dorvovan.libpboc.callback;

/**
 * The kernel's request to present the card again.
 */
public class ReadCardAgainInfo {
    /**
     * Signed byte that defaults to 0; mask with 0xFF for values above 127.
     */
    private byte mode;

    public byte getMode() {
        return mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }
}
