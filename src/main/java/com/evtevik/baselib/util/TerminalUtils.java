/*
 * Contract for terminal identity helpers. Hash and serial lookups each have an overload taking an
 * explicit BasicOptV2 and one that finds the device itself.
 */
package com.evtevik.baselib.util;

import com.sunmi.pay.hardware.aidlv2.system.BasicOptV2;

import java.security.NoSuchAlgorithmException;

public interface TerminalUtils {
    String generateHashString(String randomNumbers, BasicOptV2 basicOptV2) throws NoSuchAlgorithmException;
    String generateHashString(String randomNumbers)throws NoSuchAlgorithmException;
    String generateRandom();
    String getSerialNumber(BasicOptV2 basicOptV2);
    String getSerialNumber();
}
