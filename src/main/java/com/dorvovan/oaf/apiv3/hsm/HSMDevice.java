/*
 * Secure-module contract. It reads the terminal serial with its MAC and reads or writes custom
 * info by id, and it reads public keys and secret info by key id, index and type. It also ciphers
 * data, checks whether a key exists, and runs SM2 key management, encryption and signing plus SM3
 * hashing. Int-returning methods give a status code; byte-array methods give the result data.
 */
package com.dorvovan.oaf.apiv3.hsm;

/**
 * Secure module: terminal serial (TUSN), custom info, SM2/SM3/SM4 and key checks.
 */
public interface HSMDevice {
    TusnData getTUSN(int type, byte[] indata);

    String readCustomInfo(int infoId);

    int writeCustomInfo(int infoId, String message);

    byte[] readPublicKey(int keyId, int index, int type);

    byte[] readSecretInfo(int keyId, int index,int type);

    /**
     * Takes an explicit length alongside the data array, so the length the implementation
     * processes is the one passed, not necessarily data.length.
     */
    byte[] cipher(int keyid, int index, int type, byte[] data, int length);

    boolean isKeyExist(int keyId, int index, int type);

    int sm2UpdatePublicKey(int index, byte[] pubKey);

    int sm2UpdatePrivateKey(int index, byte[] PriKey);

    int sm2UpdateKeypair(int index, byte[] pubKey, byte[] PriKey);

    int sm2GenKeypair(int index);

    byte[] sm2Encrypt(int index, byte[] pData);

    byte[] sm2Decrypt(int index, byte[] pData);

    byte[] sm2Sign(int index, byte[] pData, byte[] pID);

    int sm2Verify(int index, byte[] pData, byte[] pID, byte[] pukey);

    int sm2DeleteKey(int index);

    byte[] sm3Hash(byte[] pData);

    /**
     * For chunked hashing, pass SM3_FIRST, then SM3_MID for middle chunks and SM3_LAST for the
     * final one; SM3_TOTAL hashes the data in a single call.
     */
    byte[] sm3Hash(Sm3GroupModeEnum groupmode, byte[] pData);

    byte[] sm3IdHash(int index, byte[] pData, byte[] pID);
}
