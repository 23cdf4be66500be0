/*
 * Shows QRPayItem entries as buttons in a RecyclerView. Each item's title and icon are bound into
 * an inflated layout, and taps are reported by adapter position. The caller maps that position
 * back to its own list. A null list shows no rows, and a null listener makes taps do nothing.
 */
package com.tallevo.kbz.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevo.kbz.R;
import com.tallevo.kbz.databinding.ItemQrPayButtonBinding;
import com.tallevo.kbz.ui.qr_pay.QRPayItem;

import java.util.List;

public class QRPayAdapter extends RecyclerView.Adapter<QRPayAdapter.ViewHolder> {
    private final List<QRPayItem> items;
    private final OnItemClickListener listener;

    private final int[] colors = {R.color.colorPrimary, R.color.amber, R.color.forestGreen};

    public QRPayAdapter(List<QRPayItem> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemQrPayButtonBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_qr_pay_button, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final QRPayItem item = items.get(position);

        // The title and icon are set through the binding's generated setters, and other layout
        // content is left as inflated.
        holder.binding.setText(item.title);
        holder.binding.setIcon(item.icon);

        // The position is the one captured when this row was bound, and that index is what the
        // listener receives.
        holder.binding.btnItem.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemQrPayButtonBinding binding;

        public ViewHolder(@NonNull ItemQrPayButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
