package com.evtevik.baselib;

import android.app.Application;

import com.dorvovan.oaf.apiv3.DeviceEngine;
import com.sunmi.pay.hardware.aidlv2.emv.EMVOptV2;
import com.sunmi.pay.hardware.aidlv2.pinpad.PinPadOptV2;
import com.sunmi.pay.hardware.aidlv2.security.SecurityOptV2;
import com.sunmi.pay.hardware.aidlv2.system.BasicOptV2;

/**
 * Base of the app's Application. It keeps the running instance and the terminal services that the
 * base library reads: the DorvoVan device engine and the Sunmi PayLib handles. The subclass
 * connects them at start-up; until then they are null.
 */
public class BaseApplication extends Application {

    /**
     * Set in onCreate; getInstance returns null until the Application has been created.
     */
    private static BaseApplication instance;

    public DeviceEngine deviceEngine;

    public EMVOptV2 mEMVOptV2;
    public PinPadOptV2 mPinPadOptV2;
    public SecurityOptV2 mSecurityOptV2;
    public BasicOptV2 basicOptBinder;

    /**
     * This static handle is separate from the basicOptBinder field, and this class does not keep
     * the two in step.
     */
    public static BasicOptV2 basicOptV2;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned after super.onCreate, so getInstance is non-null once onCreate returns.
        instance = this;
    }
}
