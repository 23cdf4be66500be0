/*
 * Offers a choice between card and QR refund and navigates to the matching screen by writing the
 * routeId field, which routeId() returns, before it calls safeNavigateToRouteId. Only the QR path
 * sets the shared transaction type, to MMQR_REFUND, so the card path keeps whatever type was set
 * before. Cancel pops the back stack.
 */
package com.tallevo.kbz.ui.management;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.utils.iso_utils.TransactionsType;

public class SelectRefundFragment extends DataBindingFragment {
    private SharedViewModel sharedViewModel;
    /**
     * Starts at 0 and is written by each refund click handler just before it navigates.
     */
    private int routeId;

    @Override
    protected void initViewModel() {
        sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_select_refund_screen, BR.sharedViewModel, sharedViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    public class ClickEvent {
        public void onCardRefund() {
            routeId = R.id.action_selectRefundFragment_to_inputAmountFragment;
            safeNavigateToRouteId();
        }

        public void onQRRefund() {
            sharedViewModel.transactionsType.postValue(TransactionsType.MMQR_REFUND);
            routeId = R.id.action_selectRefundFragment_to_QRRefundFragment;
            safeNavigateToRouteId();
        }


        public void onCancel() {
            safePopBackStack();
        }

    }

    @Override
    protected int currentId() {
        return R.id.selectRefundFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    protected int routeId() {
        return this.routeId;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title is set again on every resume.
        setToolBarTitleWithBackIcon(getResourceString(R.string.text_refund));
    }
}
