/*
 * Maps a logical key slot number to an absolute index in the terminal's secure key area, based on
 * the key's kind and algorithm. Each getter adds a fixed base chosen by encryptType. DES and 3DES
 * keys of the same kind sit 40 apart: TMK at 1/41, PIK at 11/51, MAK at 21/61 and TDK at 31/71.
 * Any other type returns the kind's bare offset and ignores index. KEK uses base 81 whatever the
 * algorithm.
 */
package com.evtevik.paylibs.utils.secure;

public class SecurityKeyAreaDistribution {
    //DES,3DES
    private static final String DES = "DES";
    private static final String _3DES = "3DES";
    //secure area start addr
    private static final int TMK_OFFSET = 0;
    private static final int PIK_OFFSET = 10;
    private static final int MAK_OFFSET = 20;
    private static final int DES_OFFSET = 1;
    private static final int _3DES_OFFSET = 41;
    private static final int TDK_OFFSET = 30;
    //kek index
    private static final int KEK_OFFSET = 81;

    /**
     * get TMK master key index
     */
    public static int getTMKIndex(String encryptType, int index) {
        // Example: "3DES" with index 2 gives 43, "DES" with index 2 gives 3, and any other string
        // gives 0. The match is case-sensitive, and a null encryptType throws
        // NullPointerException.
        if (encryptType.equals(_3DES)) {
            return index + _3DES_OFFSET;
        } else if (encryptType.equals(DES)) {
            return index + DES_OFFSET;
        } else {
            return TMK_OFFSET;
        }
    }

    /**
     * get MAK key index
     */
    public static int getMAKIndex(String encryptType, int index) {
        if (encryptType.equals(_3DES)) {
            // For MAK, "3DES" with index 0 gives 61 and "DES" with index 0 gives 21.
            return index + 61;
        } else if (encryptType.equals(DES)) {
            return index + 21;
        } else {
            return MAK_OFFSET;
        }
    }

    /**
     * get PIK key index
     */
    public static int getPIKIndex(String encryptType, int index) {
        if (encryptType.equals(_3DES)) {
            return index + 51;
        } else if (encryptType.equals(DES)) {
            return index + 11;
        } else {
            return PIK_OFFSET;
        }
    }

    /**
     * get TDK key index
     */
    public static int getTDKIndex(String encryptType, int index) {
        if (encryptType.equals(_3DES)) {
            return index + 71;
        } else if (encryptType.equals(DES)) {
            return index + 31;
        } else {
            return TDK_OFFSET;
        }
    }

    /**
     * get KEK key index
     */
    public static int getKEKIndex(int index) {
        // For example, index 0 gives 81.
        return index + KEK_OFFSET;
    }
}
