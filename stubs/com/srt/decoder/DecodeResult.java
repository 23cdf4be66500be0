// Stand-in for the barcode engine's result structure (native decoder not available here).
package com.srt.decoder;

public class DecodeResult {
    /** Decoded barcode bytes; the first length bytes belong to the last decode. */
    public byte[] byteBarcodeData = new byte[4096];
    /** Number of bytes decoded, 0 when nothing was found. */
    public int length;
}
