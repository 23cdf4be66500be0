package com.dorvovan.oaf.apiv3;

import java.util.Map;

/**
 * Mobile data network events forwarded from the system service.
 */
public interface onMobileDataNetworkListener {
    /**
     * These are raw Maps with unchecked key and value types, filled by the system service.
     */
    void onStatusChanged(Map map);

    void onStrengthChanged(Map map);

    void onServiceStatusChanged(int status, String message);
}
