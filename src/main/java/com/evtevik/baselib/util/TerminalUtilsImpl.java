/*
 * Builds terminal-bound values. A serial number is fetched either from a given BasicOptV2 ("SN"
 * system parameter) or from BaseApplication's device engine. It is concatenated with the app
 * package name and the caller's input, then SHA-256 hashed and hex-encoded. It also produces
 * seven-digit random strings.
 */
package com.evtevik.baselib.util;

import android.os.RemoteException;

import com.sunmi.pay.hardware.aidlv2.system.BasicOptV2;
import com.evtevik.baselib.BaseApplication;
import com.evtevik.paylibs.utils.core_utils.ByteUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class TerminalUtilsImpl implements TerminalUtils {

    long number = 2485718L;
    long sub = 1251151L;

    @Override
    public String generateHashString(String randomNumbers, BasicOptV2 basicOptV2) throws NoSuchAlgorithmException {
        String terminalId = getSerialNumber(basicOptV2);
        String composeApp = BaseApplication.getInstance().getPackageName();
        // The order is serial, then package name, then input. Changing it changes every hash, so
        // values computed earlier would no longer match.
        String shortSalt = terminalId + composeApp + randomNumbers;

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // When the serial lookup failed, the string is empty and the hash covers only the package
        // name and input.
        byte[] hash = digest.digest(shortSalt.getBytes(StandardCharsets.UTF_8));
        return ByteUtil.bytes2HexStr(hash);
    }
    @Override
    public String generateHashString(String data) throws NoSuchAlgorithmException {
        String terminalId = getSerialNumber();
        String composeApp = BaseApplication.getInstance().getPackageName();
        String shortSalt = terminalId + composeApp + data;

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hash = digest.digest(shortSalt.getBytes(StandardCharsets.UTF_8));
        return ByteUtil.bytes2HexStr(hash);
    }

    @Override
    public String generateRandom() {
        Random random = new Random();
        // nextInt(9000000) yields 0..8999999, so the result spans 1000000..9999999 and always has
        // seven digits. For example, 0 becomes "1000000".
        int idValue = random.nextInt(9000000) + 1000000;
        return ""+ idValue;
    }

    @Override
    public String getSerialNumber(BasicOptV2 basicOptV2) {
        String serialNumber = "";
        // A RemoteException is printed and swallowed, so callers get "" instead of an exception.
        try {
            serialNumber = basicOptV2.getSysParam("SN");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return serialNumber;
    }

    @Override
    public String getSerialNumber() {
        String serialNumber = "";
        // Any exception, including one from a missing engine or device info, is swallowed and
        // leaves "".
        try {
            serialNumber = BaseApplication.getInstance()
                    .deviceEngine.getDeviceInfo().getSn();
        }catch (Exception e){
            e.printStackTrace();
        }
        return serialNumber;
    }
}
