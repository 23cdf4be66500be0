/*
 * Fills four text views from the name, ip, mid and tid fields of a HostConfigItem. setItem stores
 * the item in mItem, sets bit 0x1 and requests a rebind. executeBindings then reads all four
 * fields at once and writes each into its view. The constructor's invalidateAll supplies the first
 * pass through bit 0x2. No field is observed, so later edits to the item's fields appear only
 * after setItem or invalidateAll runs again.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows a host's name, IP, merchant id and terminal id from the bound HostConfigItem.
 */
public class ItemHostConfigBindingImpl extends ItemHostConfigBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemHostConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the card root at 0 and the four text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHostConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this layout's full-rebind bit; its single variable uses 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value of another type fails the cast with ClassCastException.
        if (com.tallevo.kbz.BR.item == variableId) {
            setItem((com.tallevo.kbz.ui.settings.HostConfigItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.tallevo.kbz.ui.settings.HostConfigItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Any call, even with the same item, schedules a rewrite of all four views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevo.kbz.ui.settings.HostConfigItem item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemIp = null;
        java.lang.String itemMid = null;
        java.lang.String itemTid = null;

        // Mask 0x3 matches both the item bit and the full-rebind bit. For example, setItem leaves
        // 0x1, and 0x1 & 0x3 = 0x1, so the fields are read.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item all four values stay null, and every view is given null text.
            if (item != null) {
                // read item.name, item.ip, item.mid and item.tid
                itemName = item.name;
                itemIp = item.ip;
                itemMid = item.mid;
                itemTid = item.tid;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemIp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemMid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemTid);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
