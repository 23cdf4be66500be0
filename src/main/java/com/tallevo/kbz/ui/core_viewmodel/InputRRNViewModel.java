/*
 * Collects a retrieval reference number of up to 12 digits into inputRRNView and looks up stored
 * payment details through the injected Repository. The onKeyClick callback appends digits and
 * removes the last one on the clean key, using "-" as the empty placeholder once digits have been
 * removed. The two searchPayDetail overloads pass the query straight to the repository and return
 * its LiveData for the caller to observe.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.evtevik.baselib.repo.Repository;
import com.evtevik.baselib.ui.NumberKeyboard;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.system.SingleLiveEvent;
import com.evtevik.paylibs.utils.LogUtil;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class InputRRNViewModel extends ViewModel {
    public SingleLiveEvent<String> inputRRNView = new SingleLiveEvent<>();
    public SingleLiveEvent<String> txtRRN = new SingleLiveEvent<>();
    private final Repository repository;

    /**
     * Hilt supplies the repository. The entry starts as "" rather than "-", so the first digit
     * reaches the append branch, where stripping "-" changes nothing.
     */
    @Inject
    public InputRRNViewModel(Repository repository) {
        this.inputRRNView.setValue("");
        this.repository = repository;
    }

    /**
     * Looks up by a single reference id.
     */
    public LiveData<PayDetail> searchPayDetail(String refId) {
        return repository.searchPayDetail(refId);
    }

    /**
     * Looks up by invoice number together with the RRN.
     */
    public LiveData<PayDetail> searchPayDetail(String invoiceNo, String rrn) {
        return repository.searchPayDetail(invoiceNo, rrn);
    }

    public NumberKeyboard.KeyClickCallback onKeyClick() {
        return new NumberKeyboard.KeyClickCallback() {

            @Override
            public void onNumClick(int number) {
                // Logs every key press under the "PayLib" tag.
                LogUtil.d("PayLib", "key click" + number);
                // The cap counts characters; "-" is only one, so it never blocks input.
                if (InputRRNViewModel.this.inputRRNView.getValue().length() == 12) {
                    return;
                }
                if (TextUtils.equals(InputRRNViewModel.this.inputRRNView.getValue(), "-")) {
                    InputRRNViewModel.this.inputRRNView.setValue("" + number);
                } else {
                    String str = InputRRNViewModel.this.inputRRNView.getValue().replace("-", "");
                    InputRRNViewModel.this.inputRRNView.setValue(str + number);
                }

            }

            @Override
            public void onDelClick() {
                System.out.println("onDel");
            }

            @Override
            public void onCleanClick() {
                // An initial "" also passes this check and, having length 0, is turned into "-".
                if (InputRRNViewModel.this.inputRRNView.getValue() != null && !InputRRNViewModel.this.inputRRNView.getValue().equals("-")) {
                    StringBuilder currentAmount = new StringBuilder(InputRRNViewModel.this.inputRRNView.getValue());
                    if (currentAmount.length() > 1) {
                        currentAmount.deleteCharAt(currentAmount.toString().length() - 1);
                        InputRRNViewModel.this.inputRRNView.setValue(currentAmount.toString());
                    } else {
                        InputRRNViewModel.this.inputRRNView.setValue("-");
                    }
                }


            }
        };

    }

}
