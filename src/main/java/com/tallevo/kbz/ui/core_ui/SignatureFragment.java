/*
 * Collects the cardholder's signature for a payment, then moves to the transaction result screen.
 * The user chooses between drawing on a SignaturePad and signing on paper, using two radio buttons
 * whose listeners keep them mutually exclusive and enable or dim the pad. The pad listener and the
 * clear button keep isSigned in step with what is on the pad. On confirm, a drawn signature is
 * stored both as a bitmap on the shared view model and as a hex string in its PayDetail. The paper
 * choice stores a null bitmap instead and navigates straight on.
 */
package com.tallevo.kbz.ui.core_ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.print_utils.BitmapUtils;

public class SignatureFragment extends DataBindingFragment {
    private static final String TAG = "SignatureFragment";
    private SharedViewModel sharedViewModel;
    /**
     * Action id returned by routeId(). It stays 0 until callNextScreen assigns it just before
     * navigating.
     */
    private int routeId;
    private SignaturePad mSignaturePad;
    /**
     * Set as soon as a stroke starts, not only when one completes, so any partial mark lets
     * Confirm go ahead. It is cleared by the pad's onClear and by onClickClear.
     */
    private boolean isSigned = false;
    private boolean isDigitalSignatureSelected = true; // Default to digital signature

    private RadioButton rbDigitalSignature;
    private RadioButton rbManualSignature;

    @Override
    protected void initViewModel() {
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_signature_view, BR.vm, sharedViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.signatureFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    protected int routeId() {
        return routeId;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The pad and both radio buttons must be found before setupSignaturePad and
        // setupSignatureOptions run, because those methods attach listeners to them.
        mSignaturePad = binding.getRoot().findViewById(R.id.signature_pad);
        rbDigitalSignature = binding.getRoot().findViewById(R.id.rbDigitalSignature);
        rbManualSignature = binding.getRoot().findViewById(R.id.rbManualSignature);

        setupSignaturePad();
        setupSignatureOptions();
    }

    private void setupSignaturePad() {
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                isSigned = true;
            }

            @Override
            public void onSigned() {
                LogUtil.d(TAG, "ON Signed !");
                isSigned = true;
            }

            @Override
            public void onClear() {
                isSigned = false;
                LogUtil.d(TAG, "ON Clear !");
            }
        });
    }

    private void setupSignatureOptions() {
        rbDigitalSignature.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Unchecking the other button keeps the pair exclusive. That button's listener
                // ignores the unchecked event, because it acts only when isChecked is true.
                rbManualSignature.setChecked(false);
                isDigitalSignatureSelected = true;
                mSignaturePad.setEnabled(true);
                mSignaturePad.setAlpha(1.0f);
                LogUtil.d(TAG, "Digital signature option selected");
            }
        });

        rbManualSignature.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                rbDigitalSignature.setChecked(false);
                isDigitalSignatureSelected = false;
                // Disable signature pad when manual signing is selected
                mSignaturePad.setEnabled(false);
                mSignaturePad.setAlpha(0.5f);
                LogUtil.d(TAG, "Manual signature option selected");
            }
        });

        // Set default selection to digital signature
        rbDigitalSignature.setChecked(true);
        // Set again explicitly because setChecked(true) fires the listener only when the button's
        // state actually changes, not when it was already checked.
        isDigitalSignatureSelected = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithoutBackIcon(getResourceString(R.string.signature_title));
    }

    public class ClickEvent {
        public void onClickConfirm() {
            if (isDigitalSignatureSelected) {
                if (isSigned) {
                    // getSignatureBitmap is read here for the view model and read again in
                    // updateData for the hex copy stored in PayDetail.
                    sharedViewModel.signBitmap = mSignaturePad.getSignatureBitmap();
                    updateData();
                    LogUtil.d(TAG, "Digital signature confirmed and stored");
                    callNextScreen();
                } else {
                    showSingleInfoDialog("Please provide your signature on the screen!");
                }
            } else {
                // Manual signing - set signBitmap to null to indicate user will sign on paper
                sharedViewModel.signBitmap = null;
                LogUtil.d(TAG, "Manual signature on paper selected - no digital signature stored");
                callNextScreen();
            }
        }

        public void onClickClear() {
            if (isDigitalSignatureSelected) {
                mSignaturePad.clear();
                isSigned = false;
                LogUtil.d(TAG, "Digital signature cleared");
            } else {
                showSingleInfoDialog("Manual signature option selected. No digital signature to clear.");
            }
        }

        public void onClickDigitalOption() {
            rbDigitalSignature.setChecked(true);
        }

        public void onClickManualOption() {
            rbManualSignature.setChecked(true);
        }
    }

    private void callNextScreen() {
        // The action id is stored in the field first, so that routeId() reports it when
        // safeNavigateToRouteId runs.
        routeId = R.id.action_signatureFragment_to_transactionResultFragment;
        safeNavigateToRouteId();
    }

    private void updateData() {
        // Requires payDetail to already hold a value. The same object is modified and set back, so
        // observers of payDetail are notified of the new sign data.
        PayDetail payDetail = sharedViewModel.payDetail.getValue();
        payDetail.setESignHexData(BitmapUtils.bitmapToHexString(mSignaturePad.getSignatureBitmap()));
        sharedViewModel.payDetail.setValue(payDetail);
    }
}
