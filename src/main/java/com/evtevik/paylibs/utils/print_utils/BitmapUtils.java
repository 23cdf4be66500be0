package com.evtevik.paylibs.utils.print_utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evtevik.paylibs.utils.core_utils.Utils;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers for receipts: resizing to the printer width and keeping a signature image as
 * hex text (PNG bytes) in the stored transaction.
 */
public class BitmapUtils {

    /**
     * A copy of the bitmap resized to width x height with filtering.
     */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * PNG bytes of the bitmap as upper-case hex; null gives null.
     */
    public static String bitmapToHexString(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Utils.byte2HexStr(out.toByteArray());
    }

    /**
     * The image whose encoded bytes the hex string holds, or null when it holds none.
     */
    public static Bitmap hexStringToBitmap(String hexString) {
        byte[] bytes = Utils.hexStr2Bytes(hexString);
        if (bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
