package com.dorvovan.oaf.apiv3.device.pinpad;

/**
 * Events of one PIN entry. onSendKey reports each digit (and clear) as it is pressed, without its
 * value; onInputResult ends the entry: 0 with the PIN block, -7003 no PIN entered (bypass), -7004
 * cancelled, -7009 timed out, other negatives errors.
 */
public interface OnPinPadInputListener {
    void onInputResult(int retCode, byte[] data);

    /**
     * The same keyCode comes for every digit, so only the number of presses can be tracked.
     */
    void onSendKey(byte keyCode);
}
