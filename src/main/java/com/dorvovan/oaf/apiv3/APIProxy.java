package com.dorvovan.oaf.apiv3;

import android.content.Context;

/**
 * Entry point of the device SDK.
 */
public class APIProxy {

    private static DeviceEngine sDeviceEngine;
    private static boolean sHasContext;

    private APIProxy() {
    }

    /**
     * The one shared device engine. It is made on the first call, and made again only once a
     * context arrives after a first call without one; EMV and scanner getters need that context.
     */
    public static synchronized DeviceEngine getDeviceEngine(Context context) {
        // A null context never replaces an engine. Once an engine holds a context it is kept for
        // every later call. Synchronized so that first callers racing each other share one engine.
        if (sDeviceEngine == null || (context != null && !sHasContext)) {
            sDeviceEngine = new DeviceEngineImpl(context);
            sHasContext = context != null;
        }
        return sDeviceEngine;
    }
}
