/*
 * Shows a menu entry's icon and title. setIcon and setText each set their own dirty bit, and
 * executeBindings updates only the view whose bit, or the full-rebind bit, is set. The icon goes
 * through MyBindingAdapter.renderIcon and the title through TextViewBindingAdapter.setText. The
 * card btnItem receives no value; it is located by its id and handed to the superclass.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the menu entry icon in btnIcon and its title in the text view (binding_2); btnItem is
 * found by id for the adapter to listen on.
 */
public class ItemQrPayButtonBindingImpl extends ItemQrPayButtonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // btnItem carries no bound value, so it is placed in slot 3 by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallevo.kbz.R.id.btnItem, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemQrPayButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, icon at 1, title at 2 and the card at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemQrPayButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        // Only the three views that receive values have their tags cleared; btnItem's tag is left
        // as it is.
        this.btnIcon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (com.tallevo.kbz.BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (com.tallevo.kbz.BR.icon == variableId) {
            // The value is unboxed to int. A null fails with NullPointerException, and a
            // non-Integer fails with ClassCastException.
            setIcon((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.text);
        super.requestRebind();
    }
    @Override
    public void setIcon(int Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.icon);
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
        java.lang.String text = mText;
        int icon = mIcon;

        // Mask 0x6 means icon or full rebind, and 0x5 means text or full rebind. For example,
        // after setText alone the flags are 0x1: 0x1 & 0x6 = 0 skips renderIcon, while 0x1 & 0x5 =
        // 0x1 updates the title.
        if ((dirtyFlags & 0x6L) != 0) {
            // On a full rebind before setIcon has run, mIcon is still 0, and renderIcon receives
            // 0.
            com.tallevo.kbz.ui.adapters.MyBindingAdapter.renderIcon(this.btnIcon, icon);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): icon
        flag 2 (0x4L): null
    flag mapping end*/
}
