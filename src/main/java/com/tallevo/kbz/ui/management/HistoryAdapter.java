/*
 * Shows transaction history entries in a RecyclerView, reusing the detail-report row layout and
 * binding each PayDetail through the payDetail variable. updateList replaces the whole backing
 * list and redraws every row.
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

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    private List<PayDetail> payDetailList;
    private ItemClickListener listener;
    public HistoryAdapter(List<PayDetail> payDetailList) {
        this.payDetailList = payDetailList;
    }

    /**
     * Stores the given list reference as-is. Later changes to that list appear only after another
     * notify call.
     */
    public void updateList(List<PayDetail> payDetailList) {
        this.payDetailList = payDetailList;
        notifyDataSetChanged();
    }



    @Override
    public HistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewDetailReportBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_view_detail_report, parent, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(HistoryAdapter.ViewHolder holder, final int position) {
        // RecyclerView supplies a position in the range 0 to getItemCount()-1.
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
         * Binds synchronously, so a recycled row shows this record right away.
         */
        public void bind(Object obj) {
            itemBinding.setVariable(BR.payDetail, obj);
            itemBinding.executePendingBindings();
        }
    }
}
