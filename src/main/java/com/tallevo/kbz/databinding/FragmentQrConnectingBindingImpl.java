/*
 * Keeps the QR connecting screen's amount text in step with the shared view model's amount
 * LiveData. Setting the shared view model, or a new amount value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits under the object's lock and updates
 * the text only when its mask is hit.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the QR connecting screen: the amount (binding_1) follows sharedViewModel.amount while the
 * lifecycle owner is started. The KPay view model is only stored.
 */
public class FragmentQrConnectingBindingImpl extends androidx.databinding.ViewDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because the layout has no id-only views, so every slot of the bindings array
        // belongs to a bound view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private com.tallevo.kbz.ui.core_viewmodel.SharedViewModel mSharedViewModel;
    @Nullable
    private com.tallevo.kbz.ui.kpay.KPayViewModel mKPayViewModel;

    public FragmentQrConnectingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the root layout and 1 the amount text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentQrConnectingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData field, local id 0, for amount.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit within mask 0xb, so the first bind sets the
                // amount text even with no view model, in which case it becomes null.
                mDirtyFlags = 0x8L;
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
        // Any BR id other than the two this layout declares returns false.
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.kPayViewModel == variableId) {
            setKPayViewModel((com.tallevo.kbz.ui.kpay.KPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            // 0x2 marks a new shared view model; it is in mask 0xb, so the amount is read again
            // from the new object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.sharedViewModel);
        super.requestRebind();
    }
    public void setKPayViewModel(@Nullable com.tallevo.kbz.ui.kpay.KPayViewModel KPayViewModel) {
        // Stored only, with no bit or rebind, since nothing in the layout depends on it.
        this.mKPayViewModel = KPayViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelAmount((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModelAmount(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModelAmount, int fieldId) {
        // fieldId 0 is a change of the LiveData value; this sets 0x1, and returning true makes the
        // base class schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step lets a change that arrives mid-bind
            // mark a new pass.
            mDirtyFlags = 0;
        }
        com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sharedViewModel = mSharedViewModel;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> sharedViewModelAmount = null;
        java.lang.String sharedViewModelAmountGetValue = null;

        // 0xb = 0x1 (amount value) | 0x2 (new view model) | 0x8 (full invalidation). For example,
        // posting a new amount sets 0x1, which hits the mask and reruns both this block and the
        // setText below.
        if ((dirtyFlags & 0xbL) != 0) {
            if (sharedViewModel != null) {
                // read sharedViewModel.getAmount()
                sharedViewModelAmount = sharedViewModel.getAmount();
            }
            // Moves the observer to the current view model's amount LiveData and off any earlier
            // one; with no view model it only unregisters.
            updateLiveDataRegistration(0, sharedViewModelAmount);

            if (sharedViewModelAmount != null) {
                // read sharedViewModel.getAmount().getValue()
                sharedViewModelAmountGetValue = sharedViewModelAmount.getValue();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Passes the string exactly as it was posted; any formatting of the amount happens
            // wherever the value is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sharedViewModelAmountGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedViewModel.amount
        flag 1 (0x2L): sharedViewModel
        flag 2 (0x4L): kPayViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
