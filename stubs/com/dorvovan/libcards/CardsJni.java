// Stand-in for the card library's native layer (libcards JNI, not available here). The simulated
// terminal (SimTerminal) holds ISO 14443-4 CPU cards only, so the MIFARE Plus, Ultralight/NTAG and
// ISO 15693 commands find no such card and fail (-1), as the library does without that card.
package com.dorvovan.libcards;

/**
 * Every method ignores its arguments and returns NO_CARD (-1) without writing to any output array,
 * so callers see those arrays unchanged. getInstance returns the single shared instance.
 */
public class CardsJni {

    private static final int NO_CARD = -1;
    private static final CardsJni INSTANCE = new CardsJni();

    private CardsJni() {
    }

    public static CardsJni getInstance() {
        return INSTANCE;
    }

    public int RFCmdIoctl(int a0, int[] a1, byte[] a2, int a3, byte[] a4, int[] a5) {
        return NO_CARD;
    }

    public int sdkRF15693KeepCalm() {
        return NO_CARD;
    }

    public int sdkRF15693LockAfi() {
        return NO_CARD;
    }

    public int sdkRF15693LockBlock(char a0) {
        return NO_CARD;
    }

    public int sdkRF15693LockDsfid() {
        return NO_CARD;
    }

    public int sdkRF15693Read(char a0, char a1, byte[] a2) {
        return NO_CARD;
    }

    public int sdkRF15693ReadMulti(char a0, char a1, char a2, byte[] a3) {
        return NO_CARD;
    }

    public int sdkRF15693ReadSafetyInfo(char a0, char a1, byte[] a2) {
        return NO_CARD;
    }

    public int sdkRF15693ReadSystemInfo(byte[] a0) {
        return NO_CARD;
    }

    public int sdkRF15693ResetReady() {
        return NO_CARD;
    }

    public int sdkRF15693Select() {
        return NO_CARD;
    }

    public int sdkRF15693Write(char a0, char a1, byte[] a2) {
        return NO_CARD;
    }

    public int sdkRF15693WriteAfi(char a0) {
        return NO_CARD;
    }

    public int sdkRF15693WriteDsfid(char a0) {
        return NO_CARD;
    }

    public int sdkRF15693WriteMulti(char a0, char a1, char a2, byte[] a3) {
        return NO_CARD;
    }

    public int sdkRFCmdPassThrought(int a0, byte[] a1, int a2, byte[] a3, int a4) {
        return NO_CARD;
    }

    public int sdkRFMFPAuthFirst(short a0, byte[] a1, char a2) {
        return NO_CARD;
    }

    public int sdkRFMFPAuthNonFirst(short a0, byte[] a1) {
        return NO_CARD;
    }

    public int sdkRFMFPCommitPerso(char a0) {
        return NO_CARD;
    }

    public int sdkRFMFPDecValue(short a0, int a1, char a2, char a3) {
        return NO_CARD;
    }

    public int sdkRFMFPDeselect() {
        return NO_CARD;
    }

    public int sdkRFMFPGetOriginalitySig(byte[] a0, int[] a1) {
        return NO_CARD;
    }

    public int sdkRFMFPGetVersion(byte[] a0, int[] a1) {
        return NO_CARD;
    }

    public int sdkRFMFPIncValue(short a0, int a1, char a2, char a3) {
        return NO_CARD;
    }

    public int sdkRFMFPInit(int a0) {
        return NO_CARD;
    }

    public int sdkRFMFPRead(short a0, char a1, char a2, char a3, char a4, byte[] a5, int a6) {
        return NO_CARD;
    }

    public int sdkRFMFPReadValue(short a0, int[] a1) {
        return NO_CARD;
    }

    public int sdkRFMFPResetAuth() {
        return NO_CARD;
    }

    public int sdkRFMFPTransfer(short a0, char a1) {
        return NO_CARD;
    }

    public int sdkRFMFPVcSupportLast(byte[] a0, byte[] a1, char a2, byte[] a3, byte[] a4, byte[] a5) {
        return NO_CARD;
    }

    public int sdkRFMFPWrite(short a0, char a1, char a2, char a3, byte[] a4, int a5) {
        return NO_CARD;
    }

    public int sdkRFMFPWritePerso(short a0, byte[] a1, int a2) {
        return NO_CARD;
    }

    public int sdkRFMFPWriteValue(short a0, int a1) {
        return NO_CARD;
    }

    public int sdkRFMFUltralightCPWDAuth(byte[] a0) {
        return NO_CARD;
    }

    public int sdkRFMFUltralightCheckTearingEvent(char a0, byte[] a1) {
        return NO_CARD;
    }

    public int sdkRFMFUltralightCompatibilityWrite(char a0, byte[] a1) {
        return NO_CARD;
    }

    public int sdkRFMFUltralightEV1PWDAuth(byte[] a0, byte[] a1) {
        return NO_CARD;
    }

    public int sdkRFMFUltralightFastRead(char a0, char a1, byte[] a2) {
        return NO_CARD;
    }

    public int sdkRFMFUltralightGetVesion(byte[] a0, int[] a1) {
        return NO_CARD;
    }

    public int sdkRFMFUltralightIncrCNT(char a0, int a1) {
        return NO_CARD;
    }

    public int sdkRFMFUltralightRead(char a0, byte[] a1) {
        return NO_CARD;
    }

    public int sdkRFMFUltralightReadCNT(char a0, byte[] a1) {
        return NO_CARD;
    }

    public int sdkRFMFUltralightReadSig(byte[] a0, byte[] a1) {
        return NO_CARD;
    }

    public int sdkRFMFUltralightVCSL(byte[] a0, byte[] a1, byte[] a2) {
        return NO_CARD;
    }

    public int sdkRFMFUltralightWrite(char a0, byte[] a1) {
        return NO_CARD;
    }
}
