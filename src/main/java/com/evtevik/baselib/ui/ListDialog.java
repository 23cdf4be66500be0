/*
 * Shows a titled list of strings in a centred dialog and reports the tapped row's position to an
 * optional listener before dismissing itself. setData copies strings into mData and notifies the
 * private ListAdapter. The adapter renders each row from that list and reuses row views through a
 * ViewHolder kept in the view tag.
 */
package com.evtevik.baselib.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtevik.baselib.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * text list dialog
 */
public class ListDialog extends Dialog {

    /**
     * Optional; without it, a click only dismisses the dialog.
     */
    private OnItemClickListener mListener;
    /**
     * Owned by the dialog; setData copies into it, so later changes to the caller's list don't
     * show here.
     */
    private List<String> mData;
    private Context mContext;
    private ListAdapter mAdapter;
    private TextView mTvTitle;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public ListDialog(@NonNull Context context) {
        super(context, R.style.UI_DefaultDialogStyle);
        initDialog(context);
    }

    private void initDialog(@NonNull Context context) {
        this.mContext = context;
        setContentView(R.layout.ui_dialog_list);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
        }
        // setCanceledOnTouchOutside(true) also makes a Dialog cancelable, so after both calls Back
        // and outside touches cancel it; swapping the two calls would leave it not cancelable.
        setCancelable(false);
        setCanceledOnTouchOutside(true);

        if (context instanceof Activity)
            setOwnerActivity((Activity) context);

        mTvTitle =  findViewById(R.id.tv_title);

        ListView listView = findViewById(R.id.list_view);
        mData = new ArrayList<>();
        mAdapter = new ListAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, clicked, position, id)->{
            if (mListener != null)
                mListener.OnItemClick(position);
            // Dismisses after the callback, so the listener runs while the dialog is still
            // showing.
            dismiss();
        });
    }

    public void setTitleText(String text) {
        mTvTitle.setText(text);
    }

    public void setTitleText(int resId) {
        mTvTitle.setText(resId);
    }

    /***
     * set data
     */
    public void setData(String[] data) {
        setData(Arrays.asList(data));
    }

    /***
     * set data
     */
    public void setData(List<String> list) {
        mData.clear();
        // A null list just empties the dialog.
        if (list != null) {
            mData.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    private static class ViewHolder {
        TextView name;
    }

    /***
     * item click listener
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    private class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return ListDialog.this.mData.size();
        }

        @Override
        public Object getItem(int position) {
            return ListDialog.this.mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // Inflates and tags a new row only when none is recycled; a recycled row reuses its
            // tagged holder, with no new view lookup.
            if (null == convertView) {
                holder = new ViewHolder();
                view = View.inflate(mContext, R.layout.ui_item_lv, null);
                holder.name = view.findViewById(R.id.tv_name);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            String item = mData.get(position);
            holder.name.setText(item);
            return view;
        }
    }
}
