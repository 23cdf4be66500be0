/*
 * open and close bracket use of the reader, and isCardExist reports presence. Block reads return
 * byte arrays, and writes and lock commands return int codes. Block numbers and counts are Java
 * bytes, so values above 127 are passed as negatives.
 */
package com.dorvovan.oaf.apiv3.card.rf15693;

/**
 * ISO 15693 (vicinity) card handler.
 */
public interface Rf15693CardHandler {
    boolean open();

    void close();

    boolean isCardExist();

    Rf15693CardEntity getCardInfo();

    byte[] getCardSecInfo(byte nBlockStart, byte nBlockNum);

    int writeSingleBlock(byte nAddrMode, byte nBlock, byte[] pWriteData);

    byte[] readSingleBlock(byte nAddrMode, byte nBlock);

    int writeMultiBlock(byte nAddrMode, byte nStartBlock, byte nBlockNum, byte[] pWriteData);

    byte[] readMultiBlock(byte nAddrMode, byte nStartBlock, byte nBlockNum);

    int selectTag();

    int keepCalm();

    int resetReady();

    int lockBlock(byte nLockBlock);

    int writeAfi(byte nAfi);

    int lockAfi();

    int writeDsfid(byte nDsfid);

    int lockDsfid();
}
