/*
 * Builds the three argument-free navigation actions from the settlement screen: to main, to the
 * transaction result and to the receipt reprint. Each factory wraps one action id in
 * ActionOnlyNavDirections.
 */
package com.tallevo.kbz.ui.settlement;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tallevo.kbz.R;

public class SettlementTransactionFragmentDirections {
    /**
     * Only the static factories are meant for use, so the class cannot be created.
     */
    private SettlementTransactionFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionSettlementTransactionFragmentToNavMain() {
        return new ActionOnlyNavDirections(R.id.action_settlementTransactionFragment_to_nav_main);
    }

    @NonNull
    public static NavDirections actionSettlementTransactionFragmentToTransactionResultFragment() {
        return new ActionOnlyNavDirections(R.id.action_settlementTransactionFragment_to_transactionResultFragment);
    }

    @NonNull
    public static NavDirections actionSettlementTransactionFragmentToReprintReceiptFragment() {
        return new ActionOnlyNavDirections(R.id.action_settlementTransactionFragment_to_reprintReceiptFragment);
    }
}
