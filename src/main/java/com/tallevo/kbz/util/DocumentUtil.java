/*
 * Lazily creates one shared DocumentUtil on the first getInstance call.
 */
package com.tallevo.kbz.util;

public class DocumentUtil {

    private static DocumentUtil INSTANCE;

    public static DocumentUtil getInstance() {
        if (INSTANCE == null) INSTANCE = new DocumentUtil();
        return INSTANCE;
    }

    private void tlvDocument() {
    }
}
