package com.dorvovan.oaf.apiv3.device.scanner;

import java.util.Set;

/**
 * Decodes barcodes from camera frames (YUV).
 */
interface ImageDecoder {
    /**
     * symbols limits which symbologies decode looks for after this call.
     */
    void open(Set<SymbolEnum> symbols);

    String decode(byte[] yuv, int width, int height);

    void close();
}
