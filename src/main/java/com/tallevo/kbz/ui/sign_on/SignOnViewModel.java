/*
 * Holds the sign-on screen state and runs a sign-on through the shared SignOnProcess, writing each
 * outcome into observable fields. startSignOnProcess reads the key index first so every result
 * message can show it. Each listener callback then posts a response status and fills the result
 * text and button state. The success and failure callbacks also fill the response code. The
 * fragment observes responseStatus and binds the whole view model to its layout.
 */
package com.tallevo.kbz.ui.sign_on;

import androidx.lifecycle.ViewModel;

import com.tallevo.kbz.util.enums.ResponseStatus;
import com.evtevik.baselib.repo.Repository;
import com.evtevik.paylibs.sign_on.SignOnListener;
import com.evtevik.paylibs.sign_on.SignOnProcess;
import com.evtevik.paylibs.system.SingleLiveEvent;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

@HiltViewModel
public class SignOnViewModel extends ViewModel  {
    public SingleLiveEvent<String> resultString = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> buttonStatus = new SingleLiveEvent<>();
    public SingleLiveEvent<ResponseStatus> responseStatus = new SingleLiveEvent<>();
    private boolean isSecondCall = false;
    private String keyIndex = "";
	public SingleLiveEvent<String> responseCode = new SingleLiveEvent<>();
    public SingleLiveEvent<String> bankName = new SingleLiveEvent<>();
    private Repository repository;

    @Inject
    public SignOnViewModel(Repository repo) {
        this.repository = repo;
        // Starting state: connecting text and buttonStatus false. Every listener callback sets
        // buttonStatus to true.
        resultString.setValue("Connecting....");
        buttonStatus.setValue(false);
    }

    // Sign on
    public void startSignOnProcess() {
        // Read once per call, before enqueueing, so the messages show the index that was current
        // when this sign-on began.
        keyIndex = SystemParamsOperation.getInstance().getTMKIndex();
        SignOnProcess.getInstance()
                .enqueue()
                .startSignOn(new SignOnListener() {
                    @Override
                    public void onSuccessSignOn() {
                        responseStatus.postValue(ResponseStatus.ON_SUCCESS);
						// "00" marks success; the failure callback stores the numeric error code
						// as text instead.
						responseCode.setValue("00");
                        resultString.setValue("Success\nKey Index: " + keyIndex);
                        buttonStatus.setValue(true);
                    }

                    @Override
                    public void onFailureSignOn(Integer errorCode) {
                        responseStatus.postValue(ResponseStatus.ON_ERROR);
						responseCode.setValue(String.valueOf(errorCode));
                        // For errorCode 96 the text reads "Failure", then "Key Index: " plus the
                        // index, then "Error Code: 96", on three lines.
                        resultString.setValue("Failure\nKey Index: " + keyIndex + "\nError Code: " + errorCode);
                        buttonStatus.setValue(true);
                    }

                    @Override
                    public void onNetworkFailSignOn(String msg) {
                        responseStatus.postValue(ResponseStatus.ON_NETWORK_FAILURE);
                        // Keeps only the piece between the first and second colon: "Timeout: no
                        // reply" gives " no reply" with its leading space, and "a:b:c" gives "b".
                        // A message without a colon gets the fixed host text.
                        if (msg.contains(":")) {
                            resultString.setValue(msg.split(":")[1]);
                        }else
                            resultString.setValue("Host doesn't Response!");
                        buttonStatus.setValue(true);
                        isSecondCall = false;
                    }
                });
    }
}
