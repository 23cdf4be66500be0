/*
 * Each of the three setters stores its value, sets its own bit in mDirtyFlags (0x1 name, 0x2
 * click, 0x4 status) and asks for a rebind, while invalidateAll sets 0x8 for a full rebind.
 * executeBindings tests three masks, each pairing one value's bit with 0x8. A change to one value
 * therefore rewrites only the view property that value drives.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the entry name, puts the click listener on the row and enables the row only while
 * status is true.
 */
public class LayoutBottomSheetItemBindingImpl extends LayoutBottomSheetItemBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public LayoutBottomSheetItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected: the LinearLayout row at index 0 and the TextView name at index
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutBottomSheetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x8, so the first pass sets the text, the
        // listener and the enabled state even for values never set. With no status set, the row is
        // disabled until status is true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, from a setter or invalidateAll, means the views lag behind the
            // stored values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts the name, click and status ids; any other id returns false, and a value of the
        // wrong type fails its cast.
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (com.tallevo.kbz.BR.status == variableId) {
            setStatus((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.name);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable java.lang.Boolean Status) {
        // A null status is accepted here and becomes false when unboxed in executeBindings.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.status);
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
            // Clearing under the same lock the setters use means a bit set during this pass
            // survives for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        android.view.View.OnClickListener click = mClick;
        java.lang.Boolean status = mStatus;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatus = false;

        // 0xc is the status bit or the full-rebind bit. setStatus(Boolean.TRUE) gives 0x4, and 0x4
        // & 0xc is 4, so the row is enabled; setStatus(null) unboxes to false and disables it.
        if ((dirtyFlags & 0xcL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(status)
            androidxDatabindingViewDataBindingSafeUnboxStatus = androidx.databinding.ViewDataBinding.safeUnbox(status);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The listener object itself is attached here, not a callback read at tap time, so a
            // new click value, or null, replaces the row's listener on the next pass.
            this.mboundView0.setOnClickListener(click);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setEnabled(androidxDatabindingViewDataBindingSafeUnboxStatus);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Only the name or full-rebind bit reaches this line. With dirtyFlags 0x4 from a
            // status change, 0x4 & 0x9 is 0 and the text is left alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): click
        flag 2 (0x4L): status
        flag 3 (0x8L): null
    flag mapping end*/
}
