/*
 * Binds the transaction detail layout to a SharedViewModel by observing its sendMsg
 * SingleLiveEvent and writing the value into sendMsgText. A new model (bit 0x2), a sendMsg change
 * (bit 0x1) or invalidateAll (bit 0x4) marks the binding dirty. executeBindings then snapshots and
 * clears the bits under the lock, re-registers the observer on slot 0 and sets the text. The
 * constructor calls invalidateAll so the first pass fills the view.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

public class FragmentTransactionDetailBindingImpl extends FragmentTransactionDetailBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two TextViews with ids take slots 2 and 3 of the 4-slot array; the root and the
        // tagged sendMsgText sit in slots 0 and 1.
        sViewsWithIds.put(R.id.textView18, 2);
        sViewsWithIds.put(R.id.textView19, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView sendMsgText;

    public FragmentTransactionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used only for sendMsg.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendMsgText = (android.widget.TextView) bindings[1];
        this.sendMsgText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside mask 0x7, so the next pass rereads sendMsg even with no
                // model set.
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
        // Only the sharedViewModel id is handled; any other id returns false and leaves the
        // binding unchanged.
        if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            // 0x2 & 0x7 is non-zero, so swapping the model rereads sendMsg from the new instance
            // and moves the slot 0 observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.sharedViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelSendMsg((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModelSendMsg(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModelSendMsg, int fieldId) {
        // A value change on the observed LiveData arrives as fieldId 0 and sets 0x1; returning
        // true asks the base binding for a rebind.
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
        // Copying and clearing under the lock means a change during the pass marks the next one
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sharedViewModel = mSharedViewModel;
        java.lang.String sharedViewModelSendMsgValue = null;
        // 0x7 covers all three flags, so any recorded change runs the whole read; for example a
        // sendMsg update leaves 0x1, and 0x1 & 0x7 = 0x1.
        if ((dirtyFlags & 0x7L) != 0) {

                // read sharedViewModel.sendMsg
                com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> sharedViewModelSendMsg = null;


                // A null model leaves the LiveData null, which removes any observer in slot 0 and
                // keeps the text value null.
                if (sharedViewModel != null) {
                    // read sharedViewModel.sendMsg
                    sharedViewModelSendMsg = sharedViewModel.sendMsg;
                }

                updateLiveDataRegistration(0, sharedViewModelSendMsg);


                if (sharedViewModelSendMsg != null) {
                    // read sharedViewModel.sendMsg.getValue()
                    sharedViewModelSendMsgValue = sharedViewModelSendMsg.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text is set from the value read above, and is null when there is no model or no
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendMsgText, sharedViewModelSendMsgValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedViewModel.sendMsg
        flag 1 (0x2L): sharedViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
