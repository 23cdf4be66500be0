/*
 * Collects a card number of up to 16 digits into inputCardView, with "-" standing for an empty
 * entry. Number keys append through the onKeyClick callback, the clean key removes the last digit,
 * and the extra key only prints a message.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.evtevik.baselib.ui.NumberKeyboard;
import com.evtevik.paylibs.system.SingleLiveEvent;

public class InputCardNoViewModel extends ViewModel {
    public SingleLiveEvent<String> inputCardView = new SingleLiveEvent<>();

    public InputCardNoViewModel() {
        this.inputCardView.setValue("-");
    }

    public NumberKeyboard.KeyClickCallback onKeyClick() {
        return new NumberKeyboard.KeyClickCallback() {

            @Override
            public void onNumClick(int number) {

                // This check runs before the placeholder test; "-" has length 1, so it never
                // blocks the first digit.
                if (InputCardNoViewModel.this.inputCardView.getValue().length() == 16){
                    return;
                }
                if (TextUtils.equals(InputCardNoViewModel.this.inputCardView.getValue(), "-")) {
                    InputCardNoViewModel.this.inputCardView.setValue("" + number);
                } else {
                    // Because the placeholder is stripped before appending, "-" plus 4 gives "4"
                    // here too, not "-4".
                    String str = InputCardNoViewModel.this.inputCardView.getValue().replace("-", "");

                    InputCardNoViewModel.this.inputCardView.setValue(str + number);
                }

            }

            @Override
            public void onDelClick() {
                System.out.println("onDel");
            }

            @Override
            public void onCleanClick() {
                if (InputCardNoViewModel.this.inputCardView.getValue() != null && !InputCardNoViewModel.this.inputCardView.getValue().equals("-")) {
                    StringBuilder currentCard = new StringBuilder(InputCardNoViewModel.this.inputCardView.getValue());
                    // Deleting the last single digit returns to "-", so the view never shows an
                    // empty number.
                    if (currentCard.length() > 1) {
                        currentCard.deleteCharAt(currentCard.toString().length() - 1);
                        InputCardNoViewModel.this.inputCardView.setValue(currentCard.toString());
                    } else {
                        InputCardNoViewModel.this.inputCardView.setValue("-");
                    }
                }


            }
        };

    }

}
