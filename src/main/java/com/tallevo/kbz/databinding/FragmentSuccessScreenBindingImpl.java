/*
 * Shows the text of the SharedViewModel's successFragmentMsg in a single TextView and refreshes it
 * when that LiveData changes. setSharedViewModel sets bit 0x2 and asks for a rebind.
 * executeBindings then fetches the LiveData, registers it as observed field 0 and copies its
 * current value into the view. Later value changes come back through onFieldChange, which sets bit
 * 0x1 and so triggers the same read. Swapping the view model moves the field 0 registration to the
 * new LiveData.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the success screen: the message (binding_1) follows sharedViewModel.successFragmentMsg
 * while the lifecycle owner is started.
 */
public class FragmentSuccessScreenBindingImpl extends androidx.databinding.ViewDataBinding {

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
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private com.tallevo.kbz.ui.core_viewmodel.SharedViewModel mSharedViewModel;

    public FragmentSuccessScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout at 0 and the message view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSuccessScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field: the successFragmentMsg LiveData at index 0.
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
                // Bit 0x4 forces a full read on the next pass. The constructor relies on it to
                // show the first text.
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
        if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.sharedViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 exists, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelSuccessFragmentMsg((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModelSuccessFragmentMsg(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModelSuccessFragmentMsg, int fieldId) {
        // Only fieldId 0 marks the message dirty. Returning true lets a rebind follow.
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
            mDirtyFlags = 0;
        }
        com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sharedViewModel = mSharedViewModel;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> sharedViewModelSuccessFragmentMsg = null;
        java.lang.String sharedViewModelSuccessFragmentMsgGetValue = null;

        // Mask 0x7 covers all three bits, so a new view model, a new message value or a full
        // rebind each cause a reread of everything. For example, setSharedViewModel sets 0x2, and
        // 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
            if (sharedViewModel != null) {
                // read sharedViewModel.getSuccessFragmentMsg()
                sharedViewModelSuccessFragmentMsg = sharedViewModel.getSuccessFragmentMsg();
            }
            // This runs even when the LiveData is null. Replacing the view model with null
            // therefore drops the old registration, and a new LiveData takes over field 0.
            updateLiveDataRegistration(0, sharedViewModelSuccessFragmentMsg);

            if (sharedViewModelSuccessFragmentMsg != null) {
                // read sharedViewModel.getSuccessFragmentMsg().getValue()
                sharedViewModelSuccessFragmentMsgGetValue = sharedViewModelSuccessFragmentMsg.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model or no value, null is passed and the view shows no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sharedViewModelSuccessFragmentMsgGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedViewModel.successFragmentMsg
        flag 1 (0x2L): sharedViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
