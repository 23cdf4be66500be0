/*
 * RecyclerView adapter that draws a list of PayDetail records, each as one data-bound
 * item_qr_history row. setItems replaces the whole list and redraws it. onCreateViewHolder
 * inflates a binding that the ViewHolder keeps, and onBindViewHolder hands the item at a position
 * to that binding.
 */
package com.tallevo.kbz.ui.qr_pay;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevo.kbz.R;
import com.tallevo.kbz.databinding.ItemQrHistoryBinding;
import com.evtevik.paylibs.model.PayDetail;

import java.util.ArrayList;
import java.util.List;

public class QRHistoryAdapter extends RecyclerView.Adapter<QRHistoryAdapter.ViewHolder> {

    /**
     * Starts empty rather than null, so getItemCount works before the first setItems; items must
     * never become null, since size() is called on it.
     */
    private List<PayDetail> items = new ArrayList<>();

    /**
     * The list is stored as given, not copied, and notifyDataSetChanged rebinds every visible row
     * because no diff is computed.
     */
    public void setItems(List<PayDetail> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        ItemQrHistoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_qr_history,parent,false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemQrHistoryBinding binding;

        public ViewHolder(ItemQrHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(PayDetail item) {
            binding.setPayDetail(item);
            // Makes the binding apply now, so a recycled row shows the new item at once instead of
            // on the next frame.
            binding.executePendingBindings();
        }
    }
}
