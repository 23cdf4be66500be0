/*
 * Declares what the terminal can run on a serial-attached pinpad: key loading, encryption, MAC,
 * PIN and amount entry, display, LEDs and beep. Master and work keys are addressed by a master key
 * index, plus WorkKeyTypeEnum for work keys. DUKPT keys are addressed by keyIndex together with
 * DukptAlgorithmModeEnum. Several actions come in pairs: one form returns its result to the
 * caller, the other returns void or an int and reports through a listener.
 */
package com.dorvovan.oaf.apiv3.device.extpinpad;

import com.dorvovan.oaf.apiv3.device.pinpad.CalcModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.DukptAESGenerateKeyTypeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.DukptAlgorithmModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.DukptKeyTypeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.MacAlgorithmModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.OnPinPadInputListener;
import com.dorvovan.oaf.apiv3.device.pinpad.PinAlgorithmModeEnum;
import com.dorvovan.oaf.apiv3.device.pinpad.WorkKeyTypeEnum;
import com.dorvovan.oaf.apiv3.device.serialport.SerialCfgEntity;

/**
 * External pinpad on a serial port: keys, PIN entry, MAC, display, LEDs and beeper.
 */
public interface ExtPinPad {
    /**
     * Returns void, so this call itself reports no failure to open the port.
     */
    void initExtPinPad(int port, SerialCfgEntity serialParams);

    /**
     * Short form: index, algorithm and key bytes only.
     */
    int writeMasterKey(int mKeyIdx, ExtPinPadKeyAlgTypeEnum keyAlgType, byte mk[]);

    /**
     * Adds a chaining mode, an iv and tekIdx to the short form.
     */
    int writeMasterKey(int mKeyIdx, ExtPinPadKeyAlgTypeEnum keyAlgType, ExtPinPadCipherModeEnum cipherModeEnum, int tekIdx, byte[] iv, byte[] mk);

    int writeWorkKey(int mKeyIdx, WorkKeyTypeEnum workKeyType, ExtPinPadKeyAlgTypeEnum keyAlgType, ExtPinPadCipherModeEnum cipherModeEnum, byte[] iv, byte[] wk);

    boolean isKeyExist(int mKeyIdx, WorkKeyTypeEnum workKeyType);

    /**
     * Unlike calcByWorkKey, this has no CalcModeEnum, so the signature does not choose between
     * encrypting and decrypting.
     */
    byte[] calcByMasterKey(int mKeyIdx, ExtPinPadKeyAlgTypeEnum keyAlgType, ExtPinPadCipherModeEnum cipherModeEnum, byte[] iv, byte[] srcData);

    /**
     * CalcModeEnum selects encryption or decryption with the work key of workKeyType under
     * mKeyIdx.
     */
    byte[] calcByWorkKey(int mKeyIdx, WorkKeyTypeEnum workKeyType, ExtPinPadKeyAlgTypeEnum keyAlgType, ExtPinPadCipherModeEnum cipherModeEnum, byte[] iv, byte[] srcData, CalcModeEnum calcModeEnum);

    byte[] calcMac(int mKeyIdx, MacAlgorithmModeEnum macAlgMode, ExtPinPadCipherModeEnum cipherMode, byte[] iv, byte[] srcData);

    /**
     * The int return and the listener are separate channels: the PIN data arrives only through
     * OnExtPinPadInputPinListener.
     */
    int inputPin(int mKeyIdx, ExtPinPadKeyAlgTypeEnum keyAlgType, PinAlgorithmModeEnum pinAlgMode, int minLen, int maxLen, String cardNo, int timeout, OnExtPinPadInputPinListener listener);

    void backToMainScreen();

    String extPinPadGetSn();

    int lcdShowText(int line, int column, boolean isInverse, LcdDisplayModeEnum lcdModeEnum, LcdAlignEnum alignEnum, byte[] data);

    int loadDotMatrixImage(int type, int left, int top, int width, int height, DotMatrixImgNameEnum imgNameEnum, byte[] imgData);

    int showDotMatrixImage(int left, int top, int width, int height, DotMatrixImgNameEnum imgNameEnum);

    int lcdShowImage(int left, int top, int width, int height, String filePath);

    void lcdClean();

    int setLedLight(boolean isBlue, boolean isYellow, boolean isGreen, boolean isRed);

    void beep(boolean success);

    ExtPinPadInfoEntity getExtPinPadInfo();

    /**
     * Blocking form that returns the entered amount as a String.
     */
    String inputAmount(int lineNo, int decimalPosition, LcdDisplayModeEnum lcdModeEnum, LcdAlignEnum alignEnum, int timeout);

    /**
     * Listener form: returns void and hands back the code and amount through
     * OnExtPinPadInputAmountListener.
     */
    void inputAmount(int line, int decimalDigit, LcdAlignEnum alignEnum, int timeout, OnExtPinPadInputAmountListener listener);

    int extPinPadKeyEcho(byte[] keyCodes, int timeout);

    /**
     * Listener counterpart of the int-returning extPinPadKeyEcho above.
     */
    void extPinPadKeyEcho(byte[] keyCodes, int timeout, OnExtPinPadKeyEchoListener listener);

    int extPinPadChangeMode(boolean isRequest);

    int inputOfflinePin(int minLen, int maxLen, int timeout, OnPinPadInputListener listener);

    /**
     * Takes the initial key together with its check value kcv, plus the DUKPT flavour, generated
     * key type and whether the key is a BDK or an IPEK.
     */
    int dukptInjectKey(int keyIndex, DukptAlgorithmModeEnum algorithmMode, DukptAESGenerateKeyTypeEnum aesKeyType, DukptKeyTypeEnum keyType, byte[] key, byte[] kcv);

    byte[] dukptGetKsn(int keyIndex, DukptAlgorithmModeEnum algorithmMode);

    int dukptIncreaseKsn(int keyIndex, DukptAlgorithmModeEnum algorithmMode);

    int dukptInputPin(int keyIndex, DukptAlgorithmModeEnum algType, DukptAESGenerateKeyTypeEnum keyType, PinAlgorithmModeEnum pinFormat, String cardNumber, int minLen, int maxLen, int timeout, OnExtPinPadInputPinListener listener);

    /**
     * Raw int codes replace the enums of the other overload, and this form adds a display line, an
     * alignment and content bytes.
     */
    int dukptInputPin(int keyIndex, int algType, int keyType, int pinFormat, String cardNumber, int minLen, int maxLen, int timeout, LcdAlignEnum lcdAlignEnum, int line, byte[] content, OnExtPinPadInputPinListener listener);

    byte[] dukptCalcMac(int keyIndex, DukptAlgorithmModeEnum algorithmModeEnum, DukptAESGenerateKeyTypeEnum aesKeyType, MacAlgorithmModeEnum macAlgorithmModeEnum, byte[] data);

    byte[] dukptEncrypt(int keyIndex, DukptAlgorithmModeEnum algorithmModeEnum, ExtPinPadCipherModeEnum cipherModeEnum, byte[] iv, byte[] data);
}
