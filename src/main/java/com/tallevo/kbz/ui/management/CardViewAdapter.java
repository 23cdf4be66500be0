/*
 * Shows a list of PayDetail records in a RecyclerView, with one item_view_trans row per record.
 * Each row gets its record through the payDetail binding variable and the adapter's
 * ItemClickListener through the onItemClick variable, so the code that built the adapter handles
 * row clicks.
 */
package com.tallevo.kbz.ui.management;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.databinding.ItemViewTransBinding;
import com.evtevik.paylibs.model.PayDetail;

import java.util.List;

public class CardViewAdapter extends RecyclerView.Adapter<CardViewAdapter.ViewHolder> {
    private List<PayDetail> payDetailList;
    private ItemClickListener listener;
    public CardViewAdapter(List<PayDetail> payDetailList,ItemClickListener listener) {
        this.payDetailList = payDetailList;
        this.listener=listener;
    }
    /**
     * Keeps the caller's list reference and redraws every row, with no per-item diffing. The list
     * must be non-null, because getItemCount reads its size.
     */
    public void updateList(List<PayDetail> payDetailList) {
        this.payDetailList = payDetailList;
        notifyDataSetChanged();
    }
    @Override
    public CardViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewTransBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_view_trans, parent, false);
        return new ViewHolder(itemBinding);
    }
    @Override
    public void onBindViewHolder(CardViewAdapter.ViewHolder holder, final int position) {
        PayDetail payDetail=payDetailList.get(position);
        holder.bind(payDetail);
        // The same listener instance is set on every row each time a row is bound.
        holder.itemBinding.setOnItemClick(listener);
    }
    @Override
    public int getItemCount() {
        return payDetailList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ItemViewTransBinding itemBinding;
        public ViewHolder(ItemViewTransBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
        /**
         * executePendingBindings applies the new record at once, so a recycled row does not
         * briefly show the record it held before.
         */
        public void bind(Object obj) {
            itemBinding.setVariable(BR.payDetail, obj);
            itemBinding.executePendingBindings();
        }
    }

}
