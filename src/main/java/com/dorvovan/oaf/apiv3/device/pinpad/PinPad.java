package com.dorvovan.oaf.apiv3.device.pinpad;

/**
 * The terminal's internal pinpad: master/work key storage, DUKPT keys, and PIN entry on the
 * secure on-screen keypad with the PIN block computed inside the secure module.
 */
public interface PinPad {
    /**
     * Selects the pinpad used by the following calls; 0 on success.
     */
    int initPinPad(PinPadTypeEnum pinPadType);

    /**
     * Key algorithm of the master and work keys used by the following calls.
     */
    void setAlgorithmMode(AlgorithmModeEnum algorithmMode);

    /**
     * Fixed or shuffled digit keys for the next layout.
     */
    void setPinKeyboardMode(PinKeyboardModeEnum pinKeyboardMode);

    /**
     * Its ordinal picks the keypad look applied by the next setPinpadLayout call. A null value is
     * ignored.
     */
    void setPinKeyboardViewMode(PinKeyboardViewModeEnum pinKeyboardViewMode);

    /**
     * Hands the key rectangles to the secure keypad and returns the digit shown on each key
     * (element i for key i, element 0 for key10), or null on failure.
     */
    byte[] setPinpadLayout(PinpadLayoutEntity pinpadLayoutEntity);

    /**
     * Writes a master key in the clear at mKeyIdx; 0 on success, negative on failure.
     */
    int writeMKey(int mKeyIdx, byte[] keyData, int keyLen);

    /**
     * Writes a work key sent encrypted under the master key at mKeyIdx; 0 on success, negative on
     * failure.
     */
    int writeWKey(int mKeyIdx, WorkKeyTypeEnum workKeyType, byte[] keyData, int keyLen);

    /**
     * Injects a TDES DUKPT initial key (BDK or IPEK) with its KSN at keyIdx; 0 on success.
     */
    int dukptKeyInject(int keyIdx, DukptKeyTypeEnum keyType, byte[] keyData, int keyLen, byte[] ksn);

    /**
     * Current KSN of the DUKPT key at keyIdx, or null.
     */
    byte[] dukptCurrentKsn(int keyIdx);

    /**
     * Steps the transaction counter of the DUKPT key at keyIdx.
     */
    void dukptKsnIncrease(int keyIdx);

    /**
     * Starts online PIN entry. supportPinLen lists the accepted PIN lengths (0 allows bypass); the
     * PIN block is built over the PAN (ASCII digits) and encrypted under the PIN key of mKeyIdx.
     * Returns 0 when entry started; the outcome goes to the listener.
     */
    int inputOnlinePin(int[] supportPinLen, int timeout, byte[] cardNo, int mKeyIdx, PinAlgorithmModeEnum pinAlgorithmMode, OnPinPadInputListener listener);

    /**
     * Same as the byte form, with cardNo turned into ASCII bytes. A null cardNo is rejected there
     * with -2.
     */
    int inputOnlinePin(int[] supportPinLen, int timeout, String cardNo, int mKeyIdx, PinAlgorithmModeEnum pinAlgorithmMode, OnPinPadInputListener listener);

    /**
     * Starts offline PIN entry; the PIN goes enciphered to the EMV kernel for the card to verify.
     */
    int inputOfflinePin(int[] supportPinLen, int timeout, OnPinPadInputListener listener);
}
