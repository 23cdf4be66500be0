/*
 * A lazily created singleton gives callers one place for terminal helpers. Buzzer calls go to the
 * BasicOptV2 read from BaseApplication when the first instance is built. Hashing, serial-number
 * and random-number calls go to a TerminalUtilsImpl.
 */
package com.evtevik.baselib.util;

import android.os.RemoteException;

import com.sunmi.pay.hardware.aidlv2.system.BasicOptV2;
import com.evtevik.baselib.BaseApplication;

import java.security.NoSuchAlgorithmException;

public class TerminalUtil {

    private static final String TAG = "TerminalUtil";

    private static TerminalUtil app;

    BasicOptV2 basicOptV2;

    private TerminalUtils terminalUtils;

    public static TerminalUtil getInstance() {
        if (app == null)
            app = new TerminalUtil();
        return app;
    }

    TerminalUtil() {
        // Read once here, so the instance keeps whatever BaseApplication.basicOptV2 held at first
        // getInstance call.
        basicOptV2 = BaseApplication.basicOptV2;
        terminalUtils = new TerminalUtilsImpl();
    }

    public void makeBuzzer(int action) throws RemoteException {
        basicOptV2.buzzerOnDevice(action, 7, 3000, 1000);
    }


    public void shortBuzzer(int action) throws RemoteException {
        basicOptV2.buzzerOnDevice(1, 2750, 200, 0);
    }

    public void makeBuzzerParam(int action, int parameter, int count, int total) throws RemoteException {
        basicOptV2.buzzerOnDevice(3, 7, 2000, 1000);
    }

    /**
     * Uses the one-argument overload, whose serial comes from the device engine rather than from
     * basicOptV2.
     */
    public String generateHashedString(String randomNumbers) throws NoSuchAlgorithmException {
        return terminalUtils.generateHashString(randomNumbers);
    }

    public String getSerialNo() {
        return terminalUtils.getSerialNumber();
    }

    public String generateRandomNumbers() {
        return terminalUtils.generateRandom();
    }
}
