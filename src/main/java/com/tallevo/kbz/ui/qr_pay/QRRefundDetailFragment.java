/*
 * Shows the form for a QR refund and turns its input into a refund request. When the view is
 * created, it looks up the fields and sets DecimalDigitsInputFilter(11, 2) on both amount inputs.
 * It also starts a new MMQR refund PayDetail with an invoice number and fills in and locks the
 * reference number when one arrives in the arguments. The radio group switches between full and
 * partial refund and shows the amount fields only for partial. On confirm, the input is checked, a
 * QRRefund and the PayDetail go to KPayViewModel, and the fragment navigates to the password step.
 */
package com.tallevo.kbz.ui.qr_pay;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.kpay.KPayViewModel;
import com.tallevo.kbz.util.DecimalDigitsInputFilter;
import com.tallevo.kbz.util.TransactionUtil;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.model.TradeData;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

public class QRRefundDetailFragment extends DataBindingFragment {
    private static final String TAG = "QRRefundFragment";
    /**
     * These feed the base fragment's navigation methods. routeId stays 0 until onConfirm assigns
     * the password-step action.
     */
    private static final int hostId = Constants.NAV_HOST_ID, currentId = R.id.qrRefundDetail;
    private int routeId;
    private SharedViewModel sharedViewModel;
    private KPayViewModel kPayViewModel;
    private PayDetail payDetail;
    private TradeData tradeData;
    private EditText etReferenceNo, etOriginalAmount, etRefundAmount, etRefundReason;
    private RadioGroup radioGroupRefundType;
    private RadioButton radioOriginal, radioPartial;
    private LinearLayout originalAmountLayout, refundAmountLayout;
    
    /**
     * Mirrors the radio group. It stays false until radio_partial is checked, so a form whose
     * group is never touched is treated as a full refund.
     */
    private boolean isPartialRefund = false;

    @Override
    protected void initViewModel() {
        // getDataBindingConfig passes both of these to the layout, so they must be set before it
        // is used.
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
        kPayViewModel = getFragmentScopeViewModel(KPayViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // Binds sharedViewModel, kPayViewModel and a new ClickEvent to the layout's variables.
        return new DataBindingConfig(R.layout.fragment_qr_refund_detail, BR.sharedViewModel, sharedViewModel).addBindingParam(BR.kPayViewModel, kPayViewModel).addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return currentId;
    }

    @Override
    protected int hostId() {
        return hostId;
    }

    @Override
    protected int routeId() {
        return routeId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // initData later replaces this field with a new refund PayDetail. From the argument,
            // only the reference number is used, and initData reads it again.
            payDetail = (PayDetail) getArguments().getSerializable("payDetail");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon("QR Refund");
        // Clears the error message each time the screen is shown, so text from an earlier confirm
        // does not stay visible.
        kPayViewModel.invalidAmountMsg.setValue("");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews must run first, because initData and the radio listener use the view fields it
        // assigns.
        initViews();
        initData();
        setupRadioGroupListener();
    }

    private void initViews() {
        radioGroupRefundType = mBinding.getRoot().findViewById(R.id.radio_group_refund_type);
        radioOriginal = mBinding.getRoot().findViewById(R.id.radio_original);
        radioPartial = mBinding.getRoot().findViewById(R.id.radio_partial);
        etReferenceNo = mBinding.getRoot().findViewById(R.id.et_reference_no);
        etOriginalAmount = mBinding.getRoot().findViewById(R.id.et_original_amount);
        etRefundAmount = mBinding.getRoot().findViewById(R.id.et_refund_amount);
        etRefundReason = mBinding.getRoot().findViewById(R.id.et_refund_reason);
        originalAmountLayout = mBinding.getRoot().findViewById(R.id.original_amount_layout);
        refundAmountLayout = mBinding.getRoot().findViewById(R.id.refund_amount_layout);
        // setFilters replaces any filters already on each field with this single decimal filter.
        etOriginalAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(11, 2)});
        etRefundAmount.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(11, 2)});
    }

    private void initData() {
        TransactionUtil transactionUtil = TransactionUtil.getInstance();
        // A fresh MMQR refund PayDetail with a new invoice number is made each time the view is
        // created. This is the object handed to KPayViewModel on confirm.
        payDetail = transactionUtil.initWalletTransaction(TransactionsType.MMQR_REFUND);
        payDetail.setInvoiceNo(SystemParamsOperation.getInstance().getIncrementInvoiceNum());
        if (getArguments() != null) {
            PayDetail payDetail = (PayDetail) getArguments().getSerializable("payDetail");
            // A reference number is copied only when both the argument and its reference number
            // are non-null. The field is then disabled so the user cannot change it. Without one,
            // the user types the reference.
            if (payDetail != null && payDetail.getReferNo() != null) {
                etReferenceNo.setText(payDetail.getReferNo());
                etReferenceNo.setEnabled(false);
            }
        }
    }

    private void setupRadioGroupListener() {
        radioGroupRefundType.setOnCheckedChangeListener((group, checkedId) -> {
            // Any other id, including -1 when the group is cleared, counts as a full refund and
            // hides both amount fields.
            if (checkedId == R.id.radio_partial) {
                isPartialRefund = true;
                originalAmountLayout.setVisibility(View.VISIBLE);
                refundAmountLayout.setVisibility(View.VISIBLE);
            } else {
                isPartialRefund = false;
                originalAmountLayout.setVisibility(View.GONE);
                refundAmountLayout.setVisibility(View.GONE);
            }
        });
    }

    public class ClickEvent {
        public void onCancel() {
            safePopBackStack();
        }

        public void onConfirm() {
            // Clears the previous message so that only the outcome of this attempt shows. Each
            // check below returns at its first failure.
            kPayViewModel.invalidAmountMsg.setValue("");
            String referenceNo = etReferenceNo.getText().toString().trim();
            String refundReason = etRefundReason.getText().toString().trim();
            // The trim above means a reference made only of spaces counts as empty.
            if (referenceNo.isEmpty()) {
                kPayViewModel.invalidAmountMsg.setValue("Enter reference number");
                return;
            }

            if (isPartialRefund) {
                String originalAmountStr = etOriginalAmount.getText().toString().trim();
                String refundAmountStr = etRefundAmount.getText().toString().trim();
                if (originalAmountStr.isEmpty()) {
                    kPayViewModel.invalidAmountMsg.setValue("Enter original amount");
                    return;
                }
                if (refundAmountStr.isEmpty()) {
                    kPayViewModel.invalidAmountMsg.setValue("Enter refund amount");
                    return;
                }
                // The input filter limits the format. Parsing can still throw on text the filter
                // lets through, such as a lone ".", which is reported as an invalid amount.
                double originalAmount;
                double refundAmount;
                try {
                    originalAmount = Double.parseDouble(originalAmountStr);
                } catch (NumberFormatException e) {
                    kPayViewModel.invalidAmountMsg.setValue("Enter valid original amount");
                    return;
                }
                try {
                    refundAmount = Double.parseDouble(refundAmountStr);
                } catch (NumberFormatException e) {
                    kPayViewModel.invalidAmountMsg.setValue("Enter valid refund amount");
                    return;
                }
                // Parsed values must be positive, and the refund may equal but not exceed the
                // original. For example, original "100" with refund "100" passes, while refund
                // "100.01" is rejected.
                if (originalAmount <= 0) {
                    kPayViewModel.invalidAmountMsg.setValue("Enter valid original amount");
                    return;
                }
                if (refundAmount <= 0) {
                    kPayViewModel.invalidAmountMsg.setValue("Enter valid refund amount");
                    return;
                }
                if (refundAmount > originalAmount) {
                    kPayViewModel.invalidAmountMsg.setValue("Refund amount cannot exceed original amount");
                    return;
                }
                // Stores the trimmed strings rather than the parsed doubles, so an entry of "50.0"
                // is kept as "50.0".
                QRRefund qrRefund = new QRRefund(referenceNo, refundAmountStr, originalAmountStr, refundReason);
                kPayViewModel.setQrRefund(qrRefund);
            } else {
                // A full refund records "0" as the refund amount, along with whatever text the
                // hidden original-amount field currently holds.
                QRRefund qrRefund = new QRRefund(referenceNo, "0", etOriginalAmount.getText().toString().trim(), refundReason);
                kPayViewModel.setQrRefund(qrRefund);
            }
            // The transaction type and the refund PayDetail are set on the shared ViewModels
            // before routeId is assigned and navigation starts.
            sharedViewModel.transactionsType.setValue(TransactionsType.MMQR_REFUND);
            kPayViewModel.setPayDetail(payDetail);
            // routeId() returns this value, so it is assigned just before safeNavigateToRouteId is
            // called.
            routeId = R.id.action_qrRefundDetail_inputPasswordFragment;
            safeNavigateToRouteId();
        }
    }
}
