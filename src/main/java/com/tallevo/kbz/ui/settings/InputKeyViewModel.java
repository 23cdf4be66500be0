/*
 * Backs a number keyboard that edits keyIndex as a string of digits. onKeyClick returns a callback
 * in which a digit press appends the digit, so "" then 3 then 5 gives "35". The clean key removes
 * the last character, taking "35" to "3" and then to "". Both ignore the press while keyIndex is
 * null, and the delete key only writes to standard output.
 */
package com.tallevo.kbz.ui.settings;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evtevik.baselib.ui.NumberKeyboard;
import com.evtevik.paylibs.system.SingleLiveEvent;

public class InputKeyViewModel extends ViewModel {

    /**
     * Set to an empty string by the constructor.
     */
    public SingleLiveEvent<String> inputKeyView = new SingleLiveEvent<>();

    public MutableLiveData<String> keyIndex = new MutableLiveData<>("");


    public InputKeyViewModel() {
        inputKeyView.setValue("");
    }

    public NumberKeyboard.KeyClickCallback onKeyClick() {
        return new NumberKeyboard.KeyClickCallback() {
            @Override
            public void onNumClick(int value) {
                if (keyIndex.getValue() == null) return;
                if(TextUtils.equals(keyIndex.getValue(),"")){
                    keyIndex.setValue("" + value);
                }else {
                    keyIndex.setValue(keyIndex.getValue() + value);
                }
            }

            @Override
            public void onDelClick() {
                System.out.println("onDel");
            }

            @Override
            public void onCleanClick() {
                if(keyIndex.getValue() == null) return;
                if(keyIndex.getValue().equals("")) return;
                StringBuilder sb = new StringBuilder();
                sb.append(keyIndex.getValue());
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.toString().length() - 1);
                    keyIndex.setValue(sb.toString());
                }else {
                    keyIndex.setValue("");
                }
            }
        };
    }
}
