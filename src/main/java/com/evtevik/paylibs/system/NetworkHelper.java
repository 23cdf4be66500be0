/*
 * Gives a single, lazily created NetworkHelper through getInstance; its context field starts out
 * null.
 */
package com.evtevik.paylibs.system;

import android.content.Context;

public class NetworkHelper {
    private static NetworkHelper INSTANCE;
    private Context context;

    public static NetworkHelper getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new NetworkHelper();
        }
        return INSTANCE;
    }

}
