package com.evtevik.paylibs;

import android.content.Context;

import com.sunmi.pay.hardware.aidl.security.SecurityOpt;
import com.sunmi.pay.hardware.aidlv2.emv.EMVOptV2;
import com.sunmi.pay.hardware.aidlv2.readcard.ReadCardOptV2;
import com.sunmi.pay.hardware.aidlv2.security.SecurityOptV2;
import com.sunmi.peripheral.printer.SunmiPrinterService;

/**
 * Lazily created singleton that keeps the Context, the printer service and the card, EMV and
 * security interfaces in public fields. Each initLib overload sets only its own fields, so the
 * calls can come in any order. A field stays null until its overload runs, and a later call
 * replaces the earlier value.
 */
public class PayLibsUtils {

    private static PayLibsUtils instance;

    public SecurityOptV2 securityOptV2;

    public Context context;

    public EMVOptV2 emvOptV2;

    public com.sunmi.pay.hardware.aidl.security.SecurityOpt securityOpt;

    public ReadCardOptV2 readCardOptV2;

    public SunmiPrinterService sunmiPrinterService;

    private PayLibsUtils() {
    }

    public static PayLibsUtils getInstance() {
        if (instance == null) {
            instance = new PayLibsUtils();
        }
        return instance;
    }

    //    for sunmi device

    public void initLib(Context context) {
        this.context = context;
    }
    public void initLib(SunmiPrinterService de) {
        this.sunmiPrinterService = de;
    }
    /**
     * Sets all four interfaces together. Passing null for any of them clears the value held
     * before.
     */
    public void initLib(SecurityOptV2 securityOptV2,EMVOptV2 de,SecurityOpt securityOpt,ReadCardOptV2 readCardOptV2) {
        this.securityOptV2 = securityOptV2;
        this.emvOptV2 = de;
        this.securityOpt= securityOpt;
        this.readCardOptV2= readCardOptV2;
    }
}
