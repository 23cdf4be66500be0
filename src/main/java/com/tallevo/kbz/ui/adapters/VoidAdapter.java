/*
 * Lists PayDetail transactions in a RecyclerView, binding each row through the layout's pay detail
 * variable. The tapped transaction is handed to an ItemOnClickListener. Unlike MainAdapter, each
 * row passes on its click with no check on the item's state. The constructor also stores an
 * operation type string alongside the list and listener.
 */
package com.tallevo.kbz.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.databinding.ItemViewVoidBinding;
import com.evtevik.paylibs.model.PayDetail;

import java.util.List;

public class VoidAdapter extends RecyclerView.Adapter<VoidAdapter.ViewHolder> {
    private List<PayDetail> payDetailList;
    private String operationType;
    private final ItemOnClickListener listener;

    public VoidAdapter(List<PayDetail> payDetailList, String operationType, ItemOnClickListener listener) {
        this.payDetailList = payDetailList;
        this.operationType = operationType;
        this.listener = listener;
    }

    @Override
    public @NonNull ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemViewVoidBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_view_void, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The list must be non-null and hold only PayDetail objects, because size() is called on
        // it directly and the click handler casts each item back.
        holder.bind(payDetailList.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return payDetailList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemViewVoidBinding binding;

        public ViewHolder(ItemViewVoidBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The object is passed to the binding unchanged, so the layout's pay detail variable sees
         * exactly the list element for this position.
         */
        public void bind(Object object, ItemOnClickListener listener) {
            // 24 is the generated BR id of the layout's pay detail variable
            binding.setVariable(BR.payDetail, object);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap calls the listener with no null check, so a listener must be
                    // supplied.
                    listener.onItemClick((PayDetail) object);
                }
            });
            // Forces the binding to apply at once, so a recycled row shows the new transaction
            // instead of the previous one.
            binding.executePendingBindings();
        }
    }

    public interface ItemOnClickListener {
        void onItemClick(PayDetail payDetail);
    }
}
