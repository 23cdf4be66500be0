/*
 * Builds the amount string shown for a keypad entry and keeps it in inputAmountView as keys are
 * pressed. Whole amounts are regrouped with commas after every digit. Once a decimal point is
 * present, the next digit strips the commas, and at most two fraction digits are accepted. The
 * callback from onKeyClick reads and rewrites that one LiveData value on each press. The text is
 * therefore the only state, and every branch parses it back out of what was last set.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evtevik.baselib.ui.NumberKeyboard;
import com.evtevik.paylibs.system.SingleLiveEvent;

import java.text.DecimalFormat;
import java.util.Objects;

public class InputAmountViewModel extends ViewModel {
    private static final String TAG = InputAmountViewModel.class.getSimpleName();
    public MutableLiveData<String> inputAmountView = new MutableLiveData<>();
    public SingleLiveEvent<String> invalidAmountMsg = new SingleLiveEvent<>();
    public SingleLiveEvent<String> availableAmount = new SingleLiveEvent<>();

    /**
     * The value starts at "0", which both keypad handlers treat as the empty state. onNumClick
     * calls length() on it, so it must never be null.
     */
    public InputAmountViewModel() {
        this.inputAmountView.setValue("0");
    }
    /**
     * Counts the characters after the point in the Double.toString output. For example, 12.5 gives
     * "12.5" and a count of 1, and 12.0 gives "12.0" and also 1, so a whole number never reads as
     * having two places.
     */
    private int countDecimalDigits(double d) {
        String value = Double.toString(d);
        int idx = value.indexOf('.');
        return idx >= 0 ? value.length() - idx - 1 : 0;
    }

    public NumberKeyboard.KeyClickCallback onKeyClick() {
        return new NumberKeyboard.KeyClickCallback() {
            @Override
            public void onNumClick(int number) {
                // The 15-character cap counts commas and the point as well as digits, so
                // "999,999,999,999" is already full.
                if (InputAmountViewModel.this.inputAmountView.getValue().length() == 15) {
                    return;
                }

                // Replacing the lone "0" keeps a leading zero off the amount; pressing 0 here
                // leaves "0".
                if (TextUtils.equals(InputAmountViewModel.this.inputAmountView.getValue(), "0")) {
                    InputAmountViewModel.this.inputAmountView.setValue("" + number);
                 } else if (InputAmountViewModel.this.inputAmountView.getValue().contains(".")) {
                    // Takes everything from the point onward and drops the point, leaving only the
                    // fraction digits typed so far, e.g. "" for "12." and "5" for "12.5".
                    String value = new StringBuilder(InputAmountViewModel.this.inputAmountView.getValue()).substring((new StringBuilder(InputAmountViewModel.this.inputAmountView.getValue())).indexOf(".")).replace(".", "");
                    // Once two fraction digits are present, any further digit is ignored.
                    if (value.length() > 0 && new StringBuilder(InputAmountViewModel.this.inputAmountView.getValue()).substring((new StringBuilder(InputAmountViewModel.this.inputAmountView.getValue())).indexOf(".") +1).length() == 2){
                        return;
                    }
                    // Commas must go before parsing, because Double.parseDouble rejects "1,234.5".
                    // They are not put back while a point is present.
                    if (InputAmountViewModel.this.inputAmountView.getValue().contains(",")){
                        String prevStr = InputAmountViewModel.this.inputAmountView.getValue().replace(",", "");
                        InputAmountViewModel.this.inputAmountView.setValue(prevStr);
                    }
                    double prevValue = Double.parseDouble(InputAmountViewModel.this.inputAmountView.getValue());
                     // Second guard on the fraction. For example, "12." parses to 12.0 and counts
                     // 1, so the digit is appended, giving "12.3".
                     int decimalPlace = InputAmountViewModel.this.countDecimalDigits(prevValue);
                    if (decimalPlace < 2) {
                        InputAmountViewModel.this.inputAmountView.setValue(InputAmountViewModel.this.inputAmountView.getValue() + number);
                    }
                } else {
                    if (InputAmountViewModel.this.inputAmountView.getValue().contains(",")){
                        String prevStr = InputAmountViewModel.this.inputAmountView.getValue().replace(",", "");
                        InputAmountViewModel.this.inputAmountView.setValue(prevStr);
                    }
                    // On the integer path the commas are stripped, the digit appended and the
                    // result regrouped, e.g. "1,234" plus 5 becomes "12345" and is shown as
                    // "12,345".
                    InputAmountViewModel.this.inputAmountView.setValue(InputAmountViewModel.this.inputAmountView.getValue() + number);
                    double prevValue = Double.parseDouble(InputAmountViewModel.this.inputAmountView.getValue());
                    DecimalFormat formatter = new DecimalFormat("#,###");

                    InputAmountViewModel.this.inputAmountView.setValue(formatter.format(prevValue));
                }

            }

            // The keyboard's extra key enters the decimal point.
            @Override
            public void onDelClick() {
                // A second point is refused. A "0" start yields "0.", and otherwise the point is
                // appended after any commas, e.g. "1,234.", whose commas the next digit then
                // removes.
                if (Objects.requireNonNull(InputAmountViewModel.this.inputAmountView.getValue()).contains(".")) {
                    return;
                }
                if (InputAmountViewModel.this.inputAmountView.getValue().length() == 15) {
                    return;
                }
                if (TextUtils.equals(InputAmountViewModel.this.inputAmountView.getValue(), "0")) {
                    InputAmountViewModel.this.inputAmountView.setValue("0.");
                } else {
                    InputAmountViewModel.this.inputAmountView.setValue(InputAmountViewModel.this.inputAmountView.getValue() + ".");
                }
            }

            // Backspace. With a point present the last character goes, so "12.5" becomes "12." and
            // then "12". Any ungrouped result stays ungrouped until the next digit regroups it.
            @Override
            public void onCleanClick() {
                if (InputAmountViewModel.this.inputAmountView.getValue() != null) {
                    if (InputAmountViewModel.this.inputAmountView.getValue().contains(".")) {
                        StringBuilder currentAmount = new StringBuilder(InputAmountViewModel.this.inputAmountView.getValue());
                        currentAmount.deleteCharAt(currentAmount.length() - 1);
                        InputAmountViewModel.this.inputAmountView.setValue(currentAmount.toString());
                    } else if (!InputAmountViewModel.this.inputAmountView.getValue().equals("0")){
                        StringBuilder currentAmount = new StringBuilder(InputAmountViewModel.this.inputAmountView.getValue());
                        // Above four characters and with a comma present, this press removes the
                        // first comma instead of a digit, e.g. "12,345" becomes "12345". The next
                        // press then drops the last digit.
                        if (currentAmount.length() > 4) {
                            if (currentAmount.toString().contains(",")) {
                                int index = currentAmount.indexOf(",");
                                currentAmount.deleteCharAt(index);
                            } else {
                                currentAmount.deleteCharAt(currentAmount.length() - 1);
                            }
                            InputAmountViewModel.this.inputAmountView.setValue(currentAmount.toString());
                        } else {
                            // A single remaining digit falls back to the "0" empty state rather
                            // than an empty string.
                            if (currentAmount.length() == 1) {
                                InputAmountViewModel.this.inputAmountView.setValue("0");
                            } else {
                                StringBuilder newAmount = new StringBuilder(InputAmountViewModel.this.inputAmountView.getValue());
                                newAmount.deleteCharAt(newAmount.length() - 1);
                                InputAmountViewModel.this.inputAmountView.setValue(newAmount.toString());
                            }
                        }

                    }

                }


            }
        };

    }
}
