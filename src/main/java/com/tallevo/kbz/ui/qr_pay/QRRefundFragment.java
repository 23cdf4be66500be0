/*
 * Lists refundable QR transactions and lets the user pick one to refund. The list comes from
 * QRPayViewModel at activity scope and is observed for the view's lifetime. Each change goes
 * through updateList, which shows either the RecyclerView with the data or an empty-state section.
 * Searching filters the current list by reference number without changing the ViewModel, and
 * tapping a row passes that PayDetail in a Bundle to the refund detail screen.
 */
package com.tallevo.kbz.ui.qr_pay;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.model.PayDetail;

import java.util.ArrayList;
import java.util.List;

public class QRRefundFragment extends DataBindingFragment {
    private static final int hostId = Constants.NAV_HOST_ID, currentId = R.id.qrRefundList;
    private int routeId;
    private SharedViewModel sharedViewModel;
    private QRPayViewModel qrPayViewModel;
    private QRRefundViewAdapter adapter;
    private LinearLayout emptyStateView;

    @Override
    protected int hostId() {
        return hostId;
    }

    @Override
    protected int currentId() {
        return currentId;
    }

    @Override
    protected int routeId() {
        return routeId;
    }


    @Override
    protected void initViewModel() {
        // Using the activity as owner means these instances are shared with other fragments of the
        // same activity and outlive this fragment.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        qrPayViewModel = new ViewModelProvider(requireActivity()).get(QRPayViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        // The adapter routes each row click to onRefundItemClicked. The same adapter field is also
        // set on the RecyclerView in onViewCreated.
        this.adapter = new QRRefundViewAdapter(this::onRefundItemClicked);
        return new DataBindingConfig(R.layout.fragment_qr_refund, BR.sharedViewModel, sharedViewModel).addBindingParam(BR.adapter, adapter).addBindingParam(BR.click, new ClickEvent());
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon("QR Refund");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new QRRefundViewAdapter(this::onRefundItemClicked);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.qrRefundHistory);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        this.emptyStateView = view.findViewById(R.id.emptyStateSectionRefund);
        observeData();
    }

    private void observeData() {
        // Tying the observer to the view lifecycle stops updates when the view is destroyed, so a
        // recreated view does not add a second live observer.
        qrPayViewModel.getRefundableQrHistory().observe(getViewLifecycleOwner(), this::updateList);
    }

    private void updateList(List<PayDetail> list) {
        if (adapter == null) return;
        // Null and empty lists are handled alike. In that case setData is not called, so the
        // adapter keeps its previous rows, which are only hidden.
        if (list == null || list.isEmpty()) {
            emptyStateView.setVisibility(View.VISIBLE);
            getView().findViewById(R.id.qrRefundHistory).setVisibility(View.GONE);
        } else {
            emptyStateView.setVisibility(View.GONE);
            getView().findViewById(R.id.qrRefundHistory).setVisibility(View.VISIBLE);
            adapter.setData(list);
        }
    }

    private void onRefundItemClicked(PayDetail payDetail) {
        Bundle bundle = new Bundle();
        // The "payDetail" key must match the key QRRefundDetailFragment reads from its arguments.
        bundle.putSerializable("payDetail", payDetail);
        routeId = R.id.action_qrRefundList_to_qrRefundDetail;
        // Navigates directly with the bundle, because the selected transaction must travel with
        // this action.
        NavHostFragment.findNavController(this).navigate(routeId, bundle);
    }

    public class ClickEvent {

        public void onCancel() {
            // Leaves the refund list and returns to the previous screen.
            NavHostFragment.findNavController(QRRefundFragment.this).navigateUp();
        }

        public void onSearch() {
            searchById();
        }
    }

    private void searchById() {
        EditText searchInput = getView().findViewById(R.id.rnn_trace_id);
        String query = searchInput.getText().toString().trim();

        // An empty query restores the full list from the ViewModel.
        if (query.isEmpty()) {
            updateList(qrPayViewModel.getRefundableQrHistory().getValue());
            return;
        }

        List<PayDetail> currentList = qrPayViewModel.getRefundableQrHistory().getValue();
        // With no data loaded yet, a search leaves the screen as it is.
        if (currentList == null) return;

        List<PayDetail> filteredList = new ArrayList<>();
        for (PayDetail item : currentList) {
            // This is a case-sensitive substring match, so "345" matches "123456". Items with a
            // null reference number are skipped.
            if (item.getReferNo() != null && item.getReferNo().contains(query)) {
                filteredList.add(item);
            }
        }
        updateList(filteredList);
    }
}
