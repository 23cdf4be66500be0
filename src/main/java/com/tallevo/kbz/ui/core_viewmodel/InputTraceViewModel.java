/*
 * Collects an invoice number of up to six digits from the keypad into invoiceNo, which starts
 * empty. Number keys append through the onKeyClick callback, the clean key drops the last digit,
 * and the extra key only prints a message. inputTraceView is set to "" at construction and is not
 * changed by the keys.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evtevik.baselib.ui.NumberKeyboard;
import com.evtevik.paylibs.system.SingleLiveEvent;

public class InputTraceViewModel extends ViewModel {

    public SingleLiveEvent<String> inputTraceView = new SingleLiveEvent<>();
    public MutableLiveData<String> invoiceNo = new MutableLiveData<>("");

    public InputTraceViewModel() {
        this.inputTraceView.setValue("");
    }

    public NumberKeyboard.KeyClickCallback onKeyClick() {
        return new NumberKeyboard.KeyClickCallback() {

            @Override
            public void onNumClick(int number) {

                // invoiceNo is public, so the >= test also blocks input when a value longer than
                // six has been set from outside.
                if (InputTraceViewModel.this.invoiceNo.getValue().length() >= 6) {
                    return;
                }
                // Both branches append the digit; an empty value simply becomes the digit alone.
                if (TextUtils.equals(InputTraceViewModel.this.invoiceNo.getValue(), "")) {
                    InputTraceViewModel.this.invoiceNo.setValue("" + number);
                } else {
                    String str = InputTraceViewModel.this.invoiceNo.getValue();
                    InputTraceViewModel.this.invoiceNo.setValue(str + number);
                }

            }

            @Override
            public void onDelClick() {
                System.out.println("onDel");
            }

            @Override
            public void onCleanClick() {
                // Backspace acts only on a non-empty value and removes its last digit. Removing
                // the only digit leaves "", the same as the starting state.
                if (InputTraceViewModel.this.invoiceNo.getValue() != null && !InputTraceViewModel.this.invoiceNo.getValue().equals("")) {
                    StringBuilder currentAmount = new StringBuilder(InputTraceViewModel.this.invoiceNo.getValue());
                    if (currentAmount.length() > 0) {
                        currentAmount.deleteCharAt(currentAmount.toString().length() - 1);
                        InputTraceViewModel.this.invoiceNo.setValue(currentAmount.toString());
                    } else {
                        InputTraceViewModel.this.invoiceNo.setValue("");
                    }
                }


            }
        };

    }

}
