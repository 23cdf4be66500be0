/*
 * Shows the last transaction as a receipt. It reads sharedViewModel.payDetail, copies its fields
 * together with merchant parameters and the current time into a POSReceiptView.ReceiptData, and
 * hands that to the receipt view in the layout. The confirm click bound to the layout calls
 * safeNavigateToRouteId, and routeId() always returns the action to the main screen.
 */
package com.tallevo.kbz.ui.core_ui;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.ui.POSReceiptView;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.utils.POSUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReceiptFragment extends DataBindingFragment {

    private SharedViewModel sharedViewModel;
    private POSReceiptView receiptView;
    /**
     * Holds the data last passed to the receipt view; only generateReceipt writes it.
     */
    private POSReceiptView.ReceiptData currentReceiptData;
    @Override
    protected void initViewModel() {
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_receipt_screen, BR.sharedViewModel, sharedViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithoutBackIcon(getResourceString(R.string.menu_receipt));
    }

    @Override
    protected int currentId() {
        return R.id.receiptFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    protected int routeId() {
        return R.id.action_receiptFragment_to_nav_main;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The receipt view must be found before generateReceipt runs, because that method writes
        // into it.
        receiptView =  mBinding.getRoot().findViewById(R.id.receiptView);
        generateReceipt();
    }

    private void generateReceipt() {
        // Any exception while building or showing the receipt is printed and reported in a short
        // toast instead of ending the screen.
        try {
            currentReceiptData = createSampleReceiptData();
            receiptView.setReceiptData(currentReceiptData);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "Failed to generate receipt: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns an empty ReceiptData when no pay detail is stored, so the view gets blank fields
     * rather than failing.
     */
    private POSReceiptView.ReceiptData createSampleReceiptData() {
        POSReceiptView.ReceiptData data = new POSReceiptView.ReceiptData();
        PayDetail paidDetail = sharedViewModel.payDetail.getValue();
        if(paidDetail == null){
            return data;
        }
        SystemParamsOperation systemParamsOperation = SystemParamsOperation.getInstance();

        // Bank Information
        data.bankLogo = BitmapFactory.decodeResource(getResources(), R.drawable.logo_kbzbank);
        // The bank name is fixed text, not a system parameter.
        data.bankName = "YOUR BANK";

        // Merchant Information
        data.merchantName = systemParamsOperation.getMerchantName();
        data.merchantAddress = systemParamsOperation.getMerchantAddress();

        // Transaction Information
        data.dateTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
        data.traceNumber = paidDetail.getVoucherNo();
        data.transactionType = paidDetail.getTransType();

        // Card Information
        data.cardNumber = POSUtil.getInstance().getCardNumMasking(paidDetail.getCardNo());
        data.retrievalReferenceNumber = paidDetail.getReferNo();
        data.approvalNumber = paidDetail.getApprovalCode();

        // Financial Information
        data.amount = POSUtil.getInstance().getDecimalAmountSeparatorFormat(paidDetail.getAmount());
        data.currency = paidDetail.getCurrency();

        data.footerMessage = "Keep this receipt for your records";
        data.responseCode = paidDetail.getTradeAnswerCode();
        return data;
    }

    /**
     * Bound to the layout as BR.click; onConfirm goes to the main screen through routeId().
     */
    public class ClickEvent{
        public void onConfirm(){
            safeNavigateToRouteId();
        }
    }
}
