/*
 * Lazily created single instance holding two Byte fields named for the sale and void commands. The
 * private constructor leaves getInstance as the only way to create it.
 */
package com.tallevo.kbz.util.ecr;

public class ModefinECR {
    private Byte saleCommand = (byte) 4;
    private Byte voidCommand = (byte) 6;
    private static ModefinECR modefinECR = null;
    private ModefinECR() {

    }

    public static ModefinECR getInstance() {
        if (modefinECR == null) {
            modefinECR = new ModefinECR();
        }
        return modefinECR;
    }
}
