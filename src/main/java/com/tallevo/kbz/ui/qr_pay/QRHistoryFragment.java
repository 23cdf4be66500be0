/*
 * Shows the QR payment history as a vertical list. initViewModel fetches the view model,
 * onViewCreated builds the adapter and attaches it to qrRvHistory, and observeData feeds each list
 * from getAllQrHistory into the adapter. Observers are tied to the view lifecycle owner, so they
 * stop when the view is destroyed.
 */
package com.tallevo.kbz.ui.qr_pay;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.evtevik.baselib.util.DataBindingConfig;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class QRHistoryFragment extends Hilt_QRHistoryFragment{

    private QRHistoryViewModel viewModel;
    private QRHistoryAdapter adapter;


    /**
     * All three navigation ids are 0 here, while QRPayFragment returns real destination ids.
     */
    @Override
    protected int currentId() {
        return 0;
    }

    @Override
    protected int hostId() {
        return 0;
    }

    @Override
    protected int routeId() {
        return 0;
    }

    @Override
    protected void initViewModel() {
        // Scoped to this fragment, so the view model and its LiveData outlive a rotation but not
        // the fragment itself.
        viewModel = new ViewModelProvider(this).get(QRHistoryViewModel.class);
    }

    @Override
    protected DataBindingConfig getDataBindingConfig() {
        DataBindingConfig dataBindingConfig = new DataBindingConfig(
                R.layout.fragment_qr_history,
                BR.viewModel,viewModel);

        dataBindingConfig.addBindingParam(BR.adapter,adapter);
        return dataBindingConfig;
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolBarTitleWithBackIcon("History");
        observeData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.qrRvHistory);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new QRHistoryAdapter();
        recyclerView.setAdapter(adapter);
        observeData();
    }

    /**
     * Each call adds another observer on the same LiveData; onViewCreated and onResume both call
     * it, and each observer passes the emitted list to setItems.
     */
    private void observeData() {
        viewModel.getAllQrHistory()
                .observe(getViewLifecycleOwner(),
                        list -> adapter.setItems(list));
    }
}
