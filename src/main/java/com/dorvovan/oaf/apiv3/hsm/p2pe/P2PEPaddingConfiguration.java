/*
 * Padding of one field before P2PE encryption: bytes to add on the left and right, each with its
 * own length, plus a padding mode and a padding byte.
 */
package com.dorvovan.oaf.apiv3.hsm.p2pe;

/**
 * How one field is padded before P2PE encryption.
 */
public class P2PEPaddingConfiguration {
    /**
     * The lengths are stored apart from the arrays, and nothing here keeps a length equal to its
     * array's size.
     */
    private int leftAppendDataLen;
    private byte[] leftAppendData;
    private int rightAppendDataLen;
    private byte[] rightAppendData;
    /**
     * Declared as Enum<?>, so the type does not fix which padding mode enum is used.
     */
    private Enum<?> encryptPaddingModeEnum;
    private byte encryptPaddingCharacter;

    public int getLeftAppendDataLen() {
        return leftAppendDataLen;
    }

    public byte[] getLeftAppendData() {
        return leftAppendData;
    }

    public int getRightAppendDataLen() {
        return rightAppendDataLen;
    }

    public byte[] getRightAppendData() {
        return rightAppendData;
    }

    public Enum<?> getEncryptPaddingModeEnum() {
        return encryptPaddingModeEnum;
    }

    public byte getEncryptPaddingCharacter() {
        return encryptPaddingCharacter;
    }
}
