package com.dorvovan.oaf.apiv3.device.scanner;

import com.dorvovan.common.LogUtils;

/**
 * Makes the image decoder for a frame size, or null when the decoding engine is not available.
 */
class DecoderFactory {

    private DecoderFactory() {
    }

    static ImageDecoder get(int width, int height) {
        try {
            return new NtjDecoder(width, height);
        } catch (UnsupportedOperationException | UnsatisfiedLinkError e) {
            LogUtils.error("no image decoder");
            return null;
        }
    }
}
