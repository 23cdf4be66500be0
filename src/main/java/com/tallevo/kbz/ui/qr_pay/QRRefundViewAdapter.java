/*
 * Shows a list of pay details in a RecyclerView, inflating item_qr_refund for each row and binding
 * the row's PayDetail to the payDetail layout variable. Tapping a row passes that row's PayDetail
 * to the OnRefundItemClick listener given at construction; setData replaces the list and redraws
 * every row.
 */
package com.tallevo.kbz.ui.qr_pay;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.databinding.ItemQrRefundBinding;
import com.evtevik.paylibs.model.PayDetail;

import java.util.ArrayList;
import java.util.List;

public class QRRefundViewAdapter extends RecyclerView.Adapter<QRRefundViewAdapter.ViewHolder> {

    private List<PayDetail> payDetailList;
    private final OnRefundItemClick listener;

    public interface OnRefundItemClick {
        void onClick(PayDetail item);
    }

    public QRRefundViewAdapter(OnRefundItemClick listener) {
        this.payDetailList = new ArrayList<>();
        this.listener = listener;
    }

    public void setData(List<PayDetail> data) {
        // Null input becomes an empty list so getItemCount and onBindViewHolder never see null;
        // the given list is kept as the same reference.
        this.payDetailList = data != null ? data : new ArrayList<>();
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemQrRefundBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_qr_refund,
                parent,
                false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PayDetail item = payDetailList.get(position);
        holder.bind(item, listener);
    }

    @Override
    public int getItemCount() {
        return payDetailList == null ? 0 : payDetailList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemQrRefundBinding binding;

        public ViewHolder(ItemQrRefundBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final PayDetail item, final OnRefundItemClick listener) {
            binding.setVariable(BR.payDetail, item);
            // Applies the new item at once so a recycled row does not briefly show the previous
            // item.
            binding.executePendingBindings();

            // The listener is set again on each bind so it captures the current item; a null
            // listener makes a tap do nothing.
            binding.getRoot().setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClick(item);
                }
            });
        }
    }
}
