// Stand-in for the native barcode decoding engine (not available here): decodes the luminance
// (Y) plane of camera frames with ZXing. Symbologies are counted as they are switched on; with
// none switched on nothing is decoded.
package com.srt.decoder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Decoder {

    /** InitDecoderEngine result for the software engine. */
    private static final int SOFTWARE_ENGINE = 2;

    private final Set<Integer> enabled = new HashSet<>();
    private MultiFormatReader reader;

    public int InitDecoderEngine(int width, int height) {
        if (width <= 0 || height <= 0) {
            return -1;
        }
        reader = new MultiFormatReader();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        return SOFTWARE_ENGINE;
    }

    public void setDecodeSearchLimit(int limit) {
    }

    public void setDecodeAttemptLimit(int limit) {
    }

    public void enableSymbology(int symbology) {
        enabled.add(symbology);
    }

    public void disableSymbology(int symbology) {
        enabled.remove(symbology);
    }

    /** Decodes one frame (Y plane first, width x height); fills result and returns its length. */
    public int RunDecodeImage(byte[] image, DecodeResult result, int width, int height) {
        result.length = 0;
        if (reader == null || enabled.isEmpty() || image == null || image.length < width * height) {
            return 0;
        }
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image, width, height, 0, 0, width, height, false);
            Result r = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            byte[] data = r.getText().getBytes(StandardCharsets.UTF_8);
            int n = Math.min(data.length, result.byteBarcodeData.length);
            System.arraycopy(data, 0, result.byteBarcodeData, 0, n);
            result.length = n;
        } catch (Exception e) {
            // no barcode in this frame
        } finally {
            reader.reset();
        }
        return result.length;
    }

    public void disconnectFromDecoder() {
        reader = null;
        enabled.clear();
    }
}
