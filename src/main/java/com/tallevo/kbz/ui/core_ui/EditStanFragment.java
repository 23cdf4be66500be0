/*
 * Lets the operator type a STAN and stores it with SystemParamsOperation.setSTAN. The screen only
 * pops back on cancel and has no forward route.
 */
package com.tallevo.kbz.ui.core_ui;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.InputTraceViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

public class EditStanFragment extends DataBindingFragment {
    private InputTraceViewModel inputTraceViewModel;

    public class ClickEvent{
        public void onCancel() {
            popBackStack();
        }

        public void onConfirm() {
            String invoiceStr = inputTraceViewModel.invoiceNo.getValue();
            // Accepts 1 to 6 characters, so the largest all-digit entry, "999999", fits in an int.
            if (invoiceStr == null || invoiceStr.length() <= 0 || invoiceStr.length() > 6) {
                showDeclineDialog("Invalid STAN!");
                return;
            }

            // Integer.parseInt throws NumberFormatException on text that is not an integer; a
            // value such as "000042" is stored as 42, and "-12345" passes the length check and
            // parses as negative.
            int stan = Integer.parseInt(invoiceStr);
            SystemParamsOperation.getInstance().setSTAN(stan);
            showSuccessDialog("Success!");
            // The input is cleared so the next STAN can be typed.
            inputTraceViewModel.invoiceNo.setValue("");
        }
    }

    @Override
    protected void initViewModel() {
        inputTraceViewModel = getFragmentScopeViewModel(InputTraceViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon(getResourceString(R.string.title_edit_stan));
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_edit_stan_screen, BR.inputTraceViewModel, inputTraceViewModel)
                .addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    protected int currentId() {
        return R.id.editStanFragment;
    }

    @Override
    protected int hostId() {
        return Constants.NAV_HOST_ID;
    }

    @Override
    protected int routeId() {
        // This screen has no forward navigation, so 0 is returned as its route.
        return 0;
    }
}
