/*
 * Shows detail-report entries in a RecyclerView using item_view_detail_report rows, each bound to
 * one PayDetail through the payDetail binding variable. It has no click handling.
 * DetailReportFragment creates it around the history list it has already filtered.
 */
package com.tallevo.kbz.ui.management;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.databinding.ItemViewDetailReportBinding;
import com.evtevik.paylibs.model.PayDetail;

import java.util.List;

public class DetailReportAdapter extends RecyclerView.Adapter<DetailReportAdapter.ViewHolder> {
    private List<PayDetail> payDetailList;

    public DetailReportAdapter(List<PayDetail> payDetailList) {
        this.payDetailList = payDetailList;
    }
    /**
     * Stores the given list reference as-is and refreshes every row. The list must be non-null,
     * because getItemCount reads its size.
     */
    public void updateList(List<PayDetail> payDetailList) {
        this.payDetailList = payDetailList;
        notifyDataSetChanged();
    }

    @Override
    public DetailReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewDetailReportBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_view_detail_report, parent, false);
        return new ViewHolder(itemBinding);
    }
    @Override
    public void onBindViewHolder(DetailReportAdapter.ViewHolder holder, final int position) {
        holder.bind(payDetailList.get(position));
    }
    @Override
    public int getItemCount() {
        return payDetailList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ItemViewDetailReportBinding itemBinding;
        public ViewHolder(ItemViewDetailReportBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
        /**
         * Forces the binding to run now, so the row's views match this record before the holder is
         * laid out.
         */
        public void bind(Object obj) {
            itemBinding.setVariable(BR.payDetail, obj);
            itemBinding.executePendingBindings();
        }
    }
}
