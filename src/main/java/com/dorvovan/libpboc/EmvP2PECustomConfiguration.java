/*
 * Holds the rules passed in an array to getSredCustomizedCipherText: a padding mode starting at 1,
 * a padding character starting at 0, and a byte array of data encryption rules that starts as
 * null. The getters and setters only read and write the public fields, which can also be assigned
 * directly.
 */
package com.dorvovan.libpboc;

public class EmvP2PECustomConfiguration {
    /**
     * 填充方式
     */
    public byte encryptPaddingMode = 1;

    /**
     * 填充字符
     */
    public byte encryptPaddingCharacter = 0;

    public byte[] dataEncryptionRules;

    public byte[] getDataEncryptionRules() {
        return dataEncryptionRules;
    }

    public byte getEncryptPaddingCharacter() {
        return encryptPaddingCharacter;
    }

    public byte getEncryptPaddingMode() {
        return encryptPaddingMode;
    }

    public void setDataEncryptionRules(byte[] dataEncryptionRules) {
        this.dataEncryptionRules = dataEncryptionRules;
    }

    public void setEncryptPaddingCharacter(byte encryptPaddingCharacter) {
        this.encryptPaddingCharacter = encryptPaddingCharacter;
    }

    public void setEncryptPaddingMode(byte encryptPaddingMode) {
        this.encryptPaddingMode = encryptPaddingMode;
    }
}
