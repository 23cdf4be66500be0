/*
 * Runs manual card entry from an on-screen number keypad. Each digit goes into one of three
 * StringBuilder buffers (card number, expiry or CVV), picked by whichever field's EntryState is
 * SELECTED, and the buffer is then published through LiveData for the layout. While card digits
 * arrive, their prefix sets the CardScheme, which also shows or hides the CVV field. Tapping a
 * later field validates the earlier ones. validateData, used on confirm, then checks those states
 * and values; it skips the CVV for MPU, or for any scheme when the CVV bypass parameter is on.
 */
package com.tallevo.kbz.ui.manual_entry;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evtevik.baselib.repo.Repository;
import com.evtevik.baselib.ui.NumberKeyboard;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.system.SingleLiveEvent;
import com.evtevik.paylibs.system.SystemDateTime;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.enums.CardScheme;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class ManualEntryViewModel extends ViewModel {
    private static final String TAG = ManualEntryViewModel.class.getSimpleName();
    private static final String MPU_BIN = "95";
    private static final int CARD_NUMBER_19 = 19;
    private static final int CARD_NUMBER_16 = 16;
    private static final int GROUP_SIZE = 4;
    private static final char SEPARATOR = '-';
    /**
     * Untrimmed buffer length for 19 digits: a leading space, four spaced groups of four, then
     * three more digits, as in " 1234 5678 9012 3456789" (1 + 16 + 3 + 3 = 23).
     */
    private static final int MAX_FORMATTED_LENGTH_19 = 23;
    /**
     * Works out to 19, the spaced length of a 16-digit number without the leading space.
     */
    private static final int MAX_FORMATTED_LENGTH_16 = CARD_NUMBER_16 + GROUP_SIZE - 1;
    private static final int EXP_DATE = 4;
    private Repository repository;
    private final SingleLiveEvent<String> cardNo = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> expDate = new SingleLiveEvent<>();
    public SingleLiveEvent<String> cvv = new SingleLiveEvent<>();
    public SingleLiveEvent<String> alertMsg = new SingleLiveEvent<>();
    public SingleLiveEvent<String> alertMsgExp = new SingleLiveEvent<>();
    /**
     * Hidden until the typed prefix matches a scheme other than MPU.
     */
    public MutableLiveData<Integer> cvvVisibility = new MutableLiveData<>(View.GONE);
    private final SingleLiveEvent<CardScheme> _cardScheme = new SingleLiveEvent<>();

    private int separatorIndex = 1;
    private boolean isRunning = false;
    private boolean isDeleting = false;
    /**
     * Raw typed text for each field, spaces and slash included; the matching LiveData values are
     * copies of these, pushed after each edit.
     */
    private StringBuilder inputSBCard = new StringBuilder();
    private StringBuilder inputSBExp = new StringBuilder();
    private StringBuilder inputSBCvv = new StringBuilder();

    /**
     * The card field starts SELECTED so the first keypad digits fill the card number; the click
     * handlers keep at most one field SELECTED.
     */
    public MutableLiveData<EntryState> cardFieldState = new MutableLiveData<>(EntryState.SELECTED);
    public MutableLiveData<EntryState> expFieldState = new MutableLiveData<>(EntryState.UNSELECTED);
    public MutableLiveData<EntryState> cvvFieldState = new MutableLiveData<>(EntryState.UNSELECTED);

    @Inject
    public ManualEntryViewModel(Repository repository) {
        this.repository = repository;
    }

    /**
     * Passes the card number straight to the repository and returns its LiveData of refundable pay
     * details.
     */
    public LiveData<List<PayDetail>> getRefundableDataByCardNo(String cardNo) {
        return repository.getRefundableByCardNo(cardNo);
    }

    public SingleLiveEvent<CardScheme> get_cardScheme() {
        return _cardScheme;
    }

    public void set_cardScheme(CardScheme scheme) {
        _cardScheme.setValue(scheme);
    }

    public SingleLiveEvent<String> getCardNo() {
        return cardNo;
    }

    public SingleLiveEvent<String> getExpDate() {
        return expDate;
    }

    private boolean validateDataMPU() {
        return cardFieldState.getValue() == EntryState.UNSELECTED
                && expFieldState.getValue() == EntryState.UNSELECTED
                && getExpDate().getValue() != null
                && !getExpDate().getValue().isEmpty();
    }

    /**
     * With the bypass parameter on, this applies the same checks as validateDataMPU; otherwise the
     * CVV field must also be UNSELECTED and hold at least three digits.
     */
    private boolean validateDataEmv() {
        boolean status;

        if (SystemParamsOperation.getInstance().getCvvBypassStatus()) {
            status = cardFieldState.getValue() == EntryState.UNSELECTED
                    && expFieldState.getValue() == EntryState.UNSELECTED
                    && getExpDate().getValue() != null
                    && !getExpDate().getValue().isEmpty();
        } else {
            status = cardFieldState.getValue() == EntryState.UNSELECTED
                    && expFieldState.getValue() == EntryState.UNSELECTED
                    && getExpDate().getValue() != null
                    && !getExpDate().getValue().isEmpty()
                    && cvvFieldState.getValue() == EntryState.UNSELECTED
                    && cvv.getValue() != null
                    && cvv.getValue().length() >= 3;
        }

        return status;
    }


    /**
     * Only an exact MPU scheme takes the MPU rules; a null scheme, before any prefix is detected,
     * is checked as EMV and so needs a CVV unless bypassed.
     */
    public boolean validateData() {
        if (_cardScheme.getValue() == CardScheme.MPU) {
            return validateDataMPU();
        } else {
            return validateDataEmv();
        }
    }

    public void resetUI() {
        cvvVisibility.setValue(View.GONE);
        cardFieldState.setValue(EntryState.SELECTED);
        expFieldState.setValue(EntryState.UNSELECTED);
        cvvFieldState.setValue(EntryState.UNSELECTED);

        cardNo.setValue("");
        expDate.setValue("");
        cvv.setValue("");

        if (inputSBCard.length() > 0) {
            inputSBCard.delete(0, inputSBCard.length());
        }

        if (inputSBExp.length() > 0) {
            inputSBExp.delete(0, inputSBExp.length());
        }

        if (inputSBCvv.length() > 0) {
            inputSBCvv.delete(0, inputSBCvv.length());
        }
    }

    /**
     * Returns focus to the card number without validating; new digits append to what is already in
     * the buffer.
     */
    public void onClickCardField() {
        cardFieldState.setValue(EntryState.SELECTED);
        expFieldState.setValue(EntryState.UNSELECTED);
        cvvFieldState.setValue(EntryState.UNSELECTED);
    }

    public void onClickExpField() {
        validateCardNumber();
        // validateCardNumber leaves an empty number SELECTED, so it is cleared here; an ERROR set
        // by validation is kept.
        if (cardFieldState.getValue() == EntryState.SELECTED) {
            cardFieldState.setValue(EntryState.UNSELECTED);
        }

        expFieldState.setValue(EntryState.SELECTED);
        cvvFieldState.setValue(EntryState.UNSELECTED);
    }

    public void onClickCvvField() {
        validateCardNumber();
        validateExp();
        if (cardFieldState.getValue() == EntryState.SELECTED) {
            cardFieldState.setValue(EntryState.UNSELECTED);
        }
        if (expFieldState.getValue() == EntryState.SELECTED) {
            expFieldState.setValue(EntryState.UNSELECTED);
        }

        cvvFieldState.setValue(EntryState.SELECTED);
    }

    /**
     * Expects "MM/YY" as built by addText. An empty value leaves the state untouched, and any
     * other length, such as "12/3", is Invalid.
     */
    private void validateExp() {
        if (getExpDate().getValue() == null || getExpDate().getValue().isEmpty()) {
            return;
        }

        if (getExpDate().getValue().length() != 5) {
            expFieldState.setValue(EntryState.ERROR);
            alertMsgExp.setValue("Invalid");
        } else {
            int month = Integer.parseInt(getExpDate().getValue().trim().substring(0, 2));
            int year = Integer.parseInt(getExpDate().getValue().trim().substring(3, 5));

            String curr = SystemDateTime.getYYMM();
            int currMon = Integer.parseInt(curr.substring(2, 4));
            int currYear = Integer.parseInt(curr.substring(0, 2));

            // A month over 12, e.g. "13/45", is Invalid. Otherwise a past year, or the current
            // year with a month at or before the current one, counts as expired. The expired case
            // still sets UNSELECTED and differs from a valid date only in its message.
            if (month > 12) {
                expFieldState.setValue(EntryState.ERROR);
                alertMsgExp.setValue("Invalid");
            } else if ((year == currYear && month <= currMon) || (year < currYear)) {
                expFieldState.setValue(EntryState.UNSELECTED);
                alertMsgExp.setValue("Expired");
            } else {
                expFieldState.setValue(EntryState.UNSELECTED);
                alertMsgExp.setValue("");
            }
        }
    }

    /**
     * Runs after every CVV digit; a value of one or two digits matches neither branch and leaves
     * the state as it was. CVV messages share alertMsgExp with the expiry field.
     */
    private void validateCVV() {
        if (SystemParamsOperation.getInstance().getCvvBypassStatus()) {
            cvvFieldState.setValue(EntryState.UNSELECTED);
        } else {
            if (cvv.getValue() == null || cvv.getValue().isEmpty()) {
                cvvFieldState.setValue(EntryState.ERROR);
                alertMsgExp.setValue("Invalid");

            } else if (cvv.getValue().length() == 3 || cvv.getValue().length() == 4) {
                cvvFieldState.setValue(EntryState.UNSELECTED);
                alertMsgExp.setValue("");
            }
        }
    }

    // Luhn checksum
    public boolean isValidCardNumber(String cardNo) {
        // Expects plain digits. Worked example "79927398713": length 11 gives parity 1, so the
        // digits at indices 1, 3, 5, 7 and 9 (9, 2, 3, 8, 1) are doubled and become 9, 4, 6, 7, 2
        // once 9 is subtracted from results above 9. Adding the undoubled 7, 9, 7, 9, 7 gives a
        // sum of 67.
        int len = cardNo.length();
        int sum = 0;
        // Tying parity to the length doubles every second digit, counting left from the one just
        // before the check digit, for odd and even lengths alike.
        int parity = len % 2;

        for (int i = 0; i < len - 1; i++) {
            int digit = Character.getNumericValue(cardNo.charAt(i));
            if (i % 2 == parity) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }

        int checkDigit = Character.getNumericValue(cardNo.charAt(len - 1));
        // For the sum 67 this gives (10 - 7) % 10 = 3, the last digit of the example; a sum ending
        // in 0 expects 0.
        int expectedCheckDigit = (10 - (sum % 10)) % 10;
        return checkDigit == expectedCheckDigit;
    }

    private boolean isValidCardLength(String cardNo) {
        // Strips spaces first, so spaced and plain numbers of 16 or 19 digits are both accepted.
        String plainNo = cardNo.replaceAll("\\s", "");

        return (plainNo.length() == CARD_NUMBER_16 || plainNo.length() == CARD_NUMBER_19);
    }

    private void validateCardNumber() {
        if (getCardNo().getValue() == null || getCardNo().getValue().isEmpty()) {
            return;
        }

        // Guards the two-character substring below.
        if (getCardNo().getValue().length() < 2) {
            cardFieldState.setValue(EntryState.ERROR);
            alertMsg.setValue("Invalid");
            return;
        }

        String bin95 = getCardNo().getValue().trim().substring(0, 2);
        // Trimming drops the space addText puts before the first digit. So 16 digits, " 1234 5678
        // 9012 3456", trim to 19 characters, and 19 digits trim to 22.
        int actualLen = getCardNo().getValue().trim().length();
        LogUtil.d(TAG, "Current Len:" + actualLen);

        // formatted length of a 16 or 19 digit number including spaces
        if (actualLen != 19 && actualLen != 22) {
            cardFieldState.setValue(EntryState.ERROR);
            alertMsg.setValue("Invalid");
        } else {
            cardFieldState.setValue(EntryState.UNSELECTED);
            alertMsg.setValue("");
        }
    }


    /**
     * Number keys append the digit through addText, and the clean key removes one character
     * through delLast; the delete key does nothing.
     */
    public NumberKeyboard.KeyClickCallback onKeyClick() {
        return new NumberKeyboard.KeyClickCallback() {
            @Override
            public void onNumClick(int i) {
                addText(i + "");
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
     * Empties only the card buffer; cardNo and the other fields keep their values until the next
     * edit publishes them.
     */
    public void clearInput() {
        if (inputSBCard.length() > 0) {
            inputSBCard.delete(0, inputSBCard.length());
        }
    }

    private void addText(String value) {
        // Fields are tried in the order card, expiry, CVV. A digit typed when none is SELECTED,
        // such as after a field turned UNSELECTED on validation, is dropped.
        if (cardFieldState.getValue() == EntryState.SELECTED) {

            if (inputSBCard.length() < 9) {
                if (inputSBCard.length() > 5 && inputSBCard.charAt(4) == ' ') {
                    separatorIndex = 2;
                } else {
                    separatorIndex = 1;
                }
            } else if (inputSBCard.length() < 13 && (inputSBCard.length() > 9)) {
                if (inputSBCard.length() > 9 && inputSBCard.charAt(9) == ' ') {
                    separatorIndex = 3;
                } else {
                    separatorIndex = 2;
                }
            } else if (inputSBCard.length() <= 19 && (inputSBCard.length() > 13)) {
                if (inputSBCard.length() > 14 && inputSBCard.charAt(14) == ' ') {
                    separatorIndex = 4;
                } else {
                    separatorIndex = 3;
                }
            } else {
                separatorIndex = 1;
            }

            // Scheme detection reads the buffer before the new digit is added, so it first runs on
            // the third key press, when the trimmed text holds two digits.
            if (inputSBCard.length() > 2) {
                String bin95 = inputSBCard.toString().trim();

                if (bin95.startsWith("4")) {
                    _cardScheme.setValue(CardScheme.VISA);
                    cvvVisibility.setValue(View.VISIBLE);
                } else if (bin95.startsWith("51")
                        || bin95.startsWith("52")
                        || bin95.startsWith("53")
                        || bin95.startsWith("54")
                        || bin95.startsWith("55")) {
                    _cardScheme.setValue(CardScheme.MASTERCARD);
                    cvvVisibility.setValue(View.VISIBLE);
                } else if (bin95.startsWith("35") && bin95.length() >= 4
                        && Integer.parseInt(bin95.substring(0, 4)) >= 3528
                        && Integer.parseInt(bin95.substring(0, 4)) <= 3589) {
                    // With 3528 typed, the scheme stays MPU, set by the fallback while the trimmed
                    // text was too short. It becomes JCB only once the buffer holds a fifth digit.
                    if (bin95.length() > 4) {
                        if (Integer.parseInt(bin95.substring(0, 4)) >= 3528 && Integer.parseInt(bin95.substring(0, 4)) <= 3589) {
                            _cardScheme.setValue(CardScheme.JCB);
                            cvvVisibility.setValue(View.VISIBLE);
                        }
                    }
                } else if (bin95.startsWith("60")
                        || bin95.startsWith("62")
                        || bin95.startsWith("65")
                        || bin95.startsWith("81")) {
                    _cardScheme.setValue(CardScheme.UPI);
                    cvvVisibility.setValue(View.VISIBLE);
                } else {
                    // Any prefix not matched above, including a short 35 prefix, is treated as MPU
                    // and hides the CVV.
                    cvvVisibility.setValue(View.GONE);
                    _cardScheme.setValue(CardScheme.MPU);
                }
            }

            // Nothing more is accepted once the 23-character form of a 19-digit number is reached.
            if (inputSBCard.length() >= MAX_FORMATTED_LENGTH_19) return;
            else if ((inputSBCard.length() % 5 == 0) && ((int) inputSBCard.toString().chars().filter(ch -> ch == ' ').count() < 4) && inputSBCard.length() < 22) {
                inputSBCard.append(" ");
            }
            inputSBCard.append(value);
            cardNo.setValue(inputSBCard.toString()); //show white space

            String plainNo = getCardNo().getValue().replaceAll("\\s", "");

            // Validates as soon as the digit count reaches 19, the longest card number; a shorter
            // one, such as 16 digits, is validated when the expiry or CVV field is tapped.
            if (plainNo.length() == CARD_NUMBER_19)
                validateCardNumber();
        } else if (expFieldState.getValue() == EntryState.SELECTED) {
            if (inputSBExp.length() == 5) {
                return;
            }

            // The slash is inserted automatically before the third digit, so keys 1, 2, 3 give
            // "12/3"; five characters is the limit.
            if (inputSBExp.length() == 2) {
                inputSBExp.append("/");
            }

            inputSBExp.append(value);
            expDate.setValue(inputSBExp.toString());

            if (inputSBExp.length() == 5) {
                validateExp();
            }
        } else if (cvvFieldState.getValue() == EntryState.SELECTED) {
            // The CVV is capped at four digits.
            if (inputSBCvv.length() == 4) {
                return;
            }


            inputSBCvv.append(value);
            cvv.setValue(inputSBCvv.toString());

            validateCVV();
        }
    }

    private void delLast() {
        // Only the SELECTED field loses a character; the card scheme is not recomputed here and
        // changes only on the next digit.
        if (cardFieldState.getValue() == EntryState.SELECTED) {
            if (inputSBCard.length() == 0) {
                return;
            }

            if (inputSBCard.length() < 2) {
                // Only deleting the last remaining character, the leading space, hides the CVV
                // field here.
                cvvVisibility.setValue(View.GONE);
            }

            // This may remove a separator space: from " 1234 5", the first press removes the 5 and
            // the second removes only the space before it.
            inputSBCard.deleteCharAt(inputSBCard.length() - 1);
        } else if (expFieldState.getValue() == EntryState.SELECTED) {
            if (inputSBExp.length() == 0) {
                return;
            }

            inputSBExp.deleteCharAt(inputSBExp.length() - 1);
        } else if (cvvFieldState.getValue() == EntryState.SELECTED) {
            if (inputSBCvv.length() == 0) {
                return;
            }

            inputSBCvv.deleteCharAt(inputSBCvv.length() - 1);
        }

        // All three fields are republished, so the bound views match the buffers whichever field
        // was edited.
        getCardNo().setValue(inputSBCard.toString());
        getExpDate().setValue(inputSBExp.toString());
        cvv.setValue(inputSBCvv.toString());

    }
}
