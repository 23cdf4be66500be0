/*
 * Shows a list of Features as dashboard rows in a RecyclerView. Each row is inflated from a
 * data-bound layout and given its Features object through the layout's item variable. Every bind
 * sets that variable, attaches a click handler and flushes the binding. Clicks reach the
 * ItemOnClickListener only for features that report themselves active.
 */
package com.tallevo.kbz.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.data.model.Features;
import com.tallevo.kbz.databinding.ItemViewDashboardBinding;

import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {
    private List<Features> list;
    private final ItemOnClickListener listener;

    public MainAdapter(List<Features> list, ItemOnClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemViewDashboardBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_view_dashboard, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every row gets the same listener, and the row decides whether a click is passed on.
        holder.bind(list.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemViewDashboardBinding binding;

        public ViewHolder(ItemViewDashboardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The object must be a Features, because the click handler casts it back, even though the
         * binding variable accepts any object.
         */
        public void bind(Object object, ItemOnClickListener listener) {
            // 15 is the generated BR id of the layout's item variable
            binding.setVariable(BR.item, object);
            binding.getRoot().setOnClickListener(v -> {
                // Taps on inactive features are dropped here, so the listener never sees them.
                if (((Features) object).isActive())
                    listener.onItemClick((Features) object);
            });
            // Applies the new item now instead of on the next frame, so a recycled row does not
            // briefly show the previous feature.
            binding.executePendingBindings();
        }
    }

    public interface ItemOnClickListener {
        void onItemClick(Features features);
    }
}
