/*
 * Collects bytes in an array that grows on demand and returns a trimmed copy of what was written;
 * each write calls ensureCapacity before copying.
 */
package com.dorvovan.common;

import java.util.Arrays;

/**
 * Byte buffer that grows as bytes are written; used to build TLV data.
 */
public class AutoIncreaseBuffer {
    private byte[] buffer;
    private int size;

    public AutoIncreaseBuffer(int initialCapacity) {
        // A zero or negative capacity becomes 1.
        buffer = new byte[Math.max(initialCapacity, 1)];
    }

    public void write(byte b) {
        ensureCapacity(size + 1);
        buffer[size++] = b;
    }

    public void write(byte[] data) {
        if (data == null) {
            return;
        }
        ensureCapacity(size + data.length);
        System.arraycopy(data, 0, buffer, size, data.length);
        size += data.length;
    }

    public byte[] toByteArray() {
        // Copies only the first size bytes.
        return Arrays.copyOf(buffer, size);
    }

    private void ensureCapacity(int needed) {
        if (needed > buffer.length) {
            // Growth takes the larger of needed and double the length: with length 4, needed 5
            // gives 8 and needed 20 gives 20.
            buffer = Arrays.copyOf(buffer, Math.max(needed, buffer.length * 2));
        }
    }
}
