/*
 * Holds the QR history layout's root and its RecyclerView but binds nothing to them. It observes
 * no LiveData, and it keeps its two variables without setting dirty bits. Its executeBindings only
 * clears mDirtyFlags, so invalidateAll and the rebind that follows change no view.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_qr_history. QRHistoryFragment sets up the list (binding_1) itself once the
 * view exists; the adapter it binds is still null then, so the variables are only stored and the
 * binding never replaces the fragment's adapter.
 */
public class FragmentQrHistoryBindingImpl extends androidx.databinding.ViewDataBinding {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    // variables
    @Nullable
    private com.tallevo.kbz.ui.qr_pay.QRHistoryViewModel mViewModel;
    @Nullable
    private com.tallevo.kbz.ui.qr_pay.QRHistoryAdapter mAdapter;

    public FragmentQrHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the root layout and 1 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentQrHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so no LiveData change ever reaches onFieldChange.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidation bit is the only one ever set; it just makes
                // hasPendingBindings true until the next bind, which is empty.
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
        // Any other BR id returns false.
        if (com.tallevo.kbz.BR.viewModel == variableId) {
            setViewModel((com.tallevo.kbz.ui.qr_pay.QRHistoryViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.adapter == variableId) {
            setAdapter((com.tallevo.kbz.ui.qr_pay.QRHistoryAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tallevo.kbz.ui.qr_pay.QRHistoryViewModel ViewModel) {
        // Stored only, with no rebind.
        this.mViewModel = ViewModel;
    }
    public void setAdapter(@Nullable com.tallevo.kbz.ui.qr_pay.QRHistoryAdapter Adapter) {
        // Stored only; setting it does not attach it to the RecyclerView.
        this.mAdapter = Adapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because nothing is registered for change tracking here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Nothing reads the variables, so the bind reduces to taking and clearing the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
