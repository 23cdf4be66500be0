/*
 * Gathers a six-digit PIN from the keypad and checks it against the stored password for the chosen
 * passwordType. Each number or clean key changes the private buffer inputSB and then republishes
 * it twice: as an asterisk mask in maskedPassword and as plain text in passwordInput. onClickEnter
 * compares passwordInput, not the buffer, with the password fetched from SystemParamsOperation.
 * passwordType must therefore be set before Enter is pressed.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tallevo.kbz.util.enums.InputPasswordType;
import com.evtevik.baselib.ui.NumberKeyboard;
import com.evtevik.paylibs.system.SingleLiveEvent;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

public class InputPasswordViewModel extends ViewModel {
    private static final String TAG = InputPasswordViewModel.class.getSimpleName();
    public SingleLiveEvent<String> passwordInput = new SingleLiveEvent<>();
    public MutableLiveData<String> maskedPassword = new MutableLiveData<>();
    /**
     * Working buffer for the digits; the LiveData fields are only copies refreshed after each
     * change.
     */
    private StringBuilder inputSB = new StringBuilder();
    private static final int PASSWORD_LENGTH = 6;

    public SingleLiveEvent<Boolean> checkValid = new SingleLiveEvent<>();

    public SingleLiveEvent<InputPasswordType> passwordType = new SingleLiveEvent<>();

    public NumberKeyboard.KeyClickCallback onKeyClick() {
        return new NumberKeyboard.KeyClickCallback() {

            @Override
            public void onNumClick(int number) {
                addText(number + "");
            }

            @Override
            public void onDelClick() {

            }

            @Override
            public void onCleanClick() {
                delLast();

            }
        };

    }

    /**
     * Empties only the buffer. maskedPassword and passwordInput keep their last values until the
     * next key press overwrites them.
     */
    public void clearInput() {
        if (inputSB.length() > 0) {
            inputSB.delete(0, inputSB.length());
        }
    }

    private void addText(String text) {
        // At six digits further presses are ignored, so the mask never exceeds six asterisks.
        if (inputSB.length() == PASSWORD_LENGTH)
            return;
        inputSB.append(text);
        maskedPassword.setValue(convertMaskedChar(inputSB.length()));
        passwordInput.setValue(inputSB.toString());
    }

    /**
     * Returns one asterisk per entered digit, e.g. 3 gives "***" and 0 gives "".
     */
    private String convertMaskedChar(int originalLength) {
        StringBuilder temp = new StringBuilder();
        int length = originalLength;
        for (int i = 0; i < length; i++) {
            temp.append("*");
        }

        return temp.toString();
    }

    private void delLast() {
        // Backspace on an empty buffer does nothing, which keeps deleteCharAt away from index -1.
        if (inputSB.length() == 0)
            return;
        inputSB.deleteCharAt(inputSB.length() - 1);
        maskedPassword.setValue(convertMaskedChar(inputSB.length()));
        passwordInput.setValue(inputSB.toString());

    }

    /**
     * Sets checkValid and returns the same result. The buffer is reset first, ready for a new
     * attempt, while the comparison still reads the earlier text held in passwordInput.
     */
    public boolean onClickEnter() {
        inputSB.setLength(0);
        String compareString = "";
        // Fall back to the built-in default when no password is configured
        if (passwordType.getValue() == InputPasswordType.SETTLEMENT) {
            compareString = SystemParamsOperation.getInstance().getSettlementPassword();
            if (TextUtils.equals(compareString, "") || compareString == null) {
                compareString = "" + 123456;
            }
        } else if (passwordType.getValue() == InputPasswordType.SYSTEM) {
            compareString = SystemParamsOperation.getInstance().getSystemPassword();
            if (TextUtils.equals(compareString, "") || compareString == null) {
                compareString = "" + 111111;
            }
        } else if (passwordType.getValue() == InputPasswordType.SETTING) {
            compareString = SystemParamsOperation.getInstance().getSettingPassword();
            if (TextUtils.equals(compareString, "") || compareString == null) {
                compareString = "" + 222222;
            }
        }

        // If passwordType is null or matched none of the three branches, compareString is still
        // "", so only an empty passwordInput would match. A null passwordInput never matches.
        if (TextUtils.equals(passwordInput.getValue(), compareString)) {
            checkValid.setValue(true);
            return true;
        } else {
            checkValid.setValue(false);
            return false;
        }
    }

}
