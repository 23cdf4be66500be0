/*
 * Implements the dashboard-trans binding. Of its four variables, only the adapter reaches a view,
 * through recyclerViewFeatures.setAdapter. setAdapter sets dirty bit 0x2 and requests a rebind,
 * and invalidateAll sets 0x10. executeBindings takes and clears the bits and applies the adapter
 * when either bit is set. The other three setters only store their values.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDashboardTransScreenBindingImpl extends FragmentDashboardTransScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map and no includes, mapBindings finds both views by their tags alone.
        sViewsWithIds = null;
    }
    /**
     * Root ConstraintLayout, slot 0. Slot 1 holds recyclerViewFeatures.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits: 0x2 means the adapter changed and 0x10 asks for a full rebind. It starts at -1 until
     * the constructor's invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentDashboardTransScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardTransScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing here is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViewFeatures.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the lock because executeBindings reads and clears the same field under it.
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Returns false for an unknown id so the caller can tell that this layout has no such
        // variable.
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.vm == variableId) {
            setVm((com.tallevo.kbz.MainViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (com.tallevo.kbz.BR.shareViewModel == variableId) {
            setShareViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.dashboard.DashboardTransFragment.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.tallevo.kbz.MainViewModel Vm) {
        // This setter, like setShareViewModel and setClick, only stores the value; no view reads
        // it and no rebind follows.
        this.mVm = Vm;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        // Bit 0x2 is the only change bit covered by the 0x12 mask in executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setShareViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel ShareViewModel) {
        this.mShareViewModel = ShareViewModel;
    }

    @Override
    public void setClick(@Nullable com.tallevo.kbz.ui.dashboard.DashboardTransFragment.ClickEvent Click) {
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so a setAdapter call during this pass
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;

        // Example: setAdapter(a) gives 0x2, and 0x2 & 0x12 is nonzero, so a is attached. The first
        // pass after construction also matches through 0x10 and attaches the current mAdapter,
        // which is null if none was set.
        if ((dirtyFlags & 0x12L) != 0) {

            this.recyclerViewFeatures.setAdapter(adapter);
        }
    }
}
