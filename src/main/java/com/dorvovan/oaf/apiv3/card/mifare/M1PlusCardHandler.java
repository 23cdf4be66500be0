/*
 * Declares Mifare Plus operations. Most return an int status, while version, originality signature
 * and block reads return byte arrays. Blocks are addressed by a short destAddr, and keys are
 * chosen by int selectors.
 */
package com.dorvovan.oaf.apiv3.card.mifare;

/**
 * Mifare Plus card handler.
 */
public interface M1PlusCardHandler {
    boolean active();

    int MPInit(int cardKey);

    byte[] MPGetVersion();

    byte[] MPGetOriginalitySig();

    int MPAuthFirst(short destAddr, byte[] key, int keyType);

    int MPAuthNonFirst(short destAddr, byte[] key);

    int MPResetAuth();

    int MPWritePersonal(short personalPage, byte[] personalInfo);

    int MPCommitPersonal(int ktype);

    /**
     * Reads blockCount blocks starting at destAddr and returns them in one array; MPWrite takes
     * the data to write in src with the same address and count parameters.
     */
    byte[] MPRead(short destAddr, int authKeyType, int blockCount, int ktype, int flag);

    int MPWrite(short destAddr, int authKeyType, int blockCount, int ktype, byte[] src);

    int MPIncValue(short destAddr, int value, int ktype, int flag);

    int MPDecValue(short destAddr, int value, int ktype, int flag);

    int MPTransfer(short destAddr, int flag);

    int MPWriteValue(short destAddr, int value);

    int MPReadValue(short destAddr);

    int MPVcSupportLast(byte[] oldPwdOrUid, byte[] newPwd, char orgBlkNo, byte[] val, byte[] outPwd, byte[] extinfo);

    int MPDeselect();
}
