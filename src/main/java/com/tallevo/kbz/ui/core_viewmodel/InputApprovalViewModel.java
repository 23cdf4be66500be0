/*
 * Collects an approval code digit by digit into inputApprovalView, using "-" as the placeholder
 * for an empty entry. The callback from onKeyClick appends on number keys, removes the last
 * character on the clean key and only prints a message on the extra key. No length limit is
 * applied.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.evtevik.baselib.ui.NumberKeyboard;
import com.evtevik.paylibs.system.SingleLiveEvent;

public class InputApprovalViewModel extends ViewModel {

    public SingleLiveEvent<String> inputApprovalView = new SingleLiveEvent<>();
    public SingleLiveEvent<String> txtApproval = new SingleLiveEvent<>();

    /**
     * Starts at the "-" placeholder so the first digit replaces it.
     */
    public InputApprovalViewModel() {
        this.inputApprovalView.setValue("-");
    }

    public NumberKeyboard.KeyClickCallback onKeyClick() {
        return new NumberKeyboard.KeyClickCallback() {

            @Override
            public void onNumClick(int number) {

                if (TextUtils.equals(InputApprovalViewModel.this.inputApprovalView.getValue(), "-")) {
                    InputApprovalViewModel.this.inputApprovalView.setValue("" + number);
                } else {
                    // Any "-" is stripped before appending, so the placeholder never ends up
                    // inside the code.
                    String str = InputApprovalViewModel.this.inputApprovalView.getValue().replace("-", "");
                    InputApprovalViewModel.this.inputApprovalView.setValue(str + number);
                }

            }

            @Override
            public void onDelClick() {
                System.out.println("onDel");
            }

            @Override
            public void onCleanClick() {
                if (InputApprovalViewModel.this.inputApprovalView.getValue() != null && !InputApprovalViewModel.this.inputApprovalView.getValue().equals("-")) {
                    StringBuilder currentAmount = new StringBuilder(InputApprovalViewModel.this.inputApprovalView.getValue());
                    // Removing the only remaining digit restores the "-" placeholder instead of
                    // leaving an empty string.
                    if (currentAmount.length() > 1) {
                        currentAmount.deleteCharAt(currentAmount.toString().length() - 1);
                        InputApprovalViewModel.this.inputApprovalView.setValue(currentAmount.toString());
                    } else {
                        InputApprovalViewModel.this.inputApprovalView.setValue("-");
                    }
                }


            }
        };

    }

}
