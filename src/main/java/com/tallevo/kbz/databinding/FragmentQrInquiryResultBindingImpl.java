/*
 * Keeps three texts of the QR result screen in step with three LiveData fields of the shared view
 * model. Each field has its own dirty bit and mask, so a new value for one of them rereads and
 * resets only that text. A new shared view model (0x8) or a full invalidation (0x10) refreshes all
 * three. executeBindings takes and clears the bits under the object's lock, reads every needed
 * value first, and then sets the texts.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the QR result screen: the print status message (binding_1), the amount (binding_2) and the
 * QR reference (binding_3) follow sharedViewModel.printReceiptMsg, amount and qrRefNum while the
 * lifecycle owner is started.
 */
public class FragmentQrInquiryResultBindingImpl extends androidx.databinding.ViewDataBinding {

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
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private com.tallevo.kbz.ui.core_viewmodel.SharedViewModel mSharedViewModel;

    public FragmentQrInquiryResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root and 1 to 3 the three texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentQrInquiryResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, with local ids 0 printReceiptMsg, 1 amount and 2 qrRefNum;
        // onFieldChange uses the same numbering.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sits in all three masks (0x19, 0x1a and 0x1c), so the first bind fills
                // every text, with null where no view model is set yet.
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
        boolean variableSet = true;
        // Only sharedViewModel is accepted; any other BR id returns false.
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
            // 0x8 is in all three masks, so a new view model rereads all three fields and moves
            // each observer to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.sharedViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a LiveData change by the slot it was registered in; each handler sets that
        // field's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelPrintReceiptMsg((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSharedViewModelAmount((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSharedViewModelQrRefNum((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModelPrintReceiptMsg(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModelPrintReceiptMsg, int fieldId) {
        // fieldId 0 means the LiveData value changed; returning true makes the base class request
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelAmount(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModelAmount, int fieldId) {
        // Same check, setting 0x2 for amount.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelQrRefNum(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModelQrRefNum, int fieldId) {
        // Same check, setting 0x4 for qrRefNum.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Reading and clearing together under the lock means a value posted during the bind
            // marks a new pass instead of being wiped.
            mDirtyFlags = 0;
        }
        com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sharedViewModel = mSharedViewModel;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> sharedViewModelPrintReceiptMsg = null;
        java.lang.String sharedViewModelPrintReceiptMsgGetValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> sharedViewModelAmount = null;
        java.lang.String sharedViewModelAmountGetValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> sharedViewModelQrRefNum = null;
        java.lang.String sharedViewModelQrRefNumGetValue = null;

        // 0x19 = 0x1 | 0x8 | 0x10. For example, a new qrRefNum sets only 0x4, and 0x4 & 0x19 is 0,
        // so the print message is left alone.
        if ((dirtyFlags & 0x19L) != 0) {
            if (sharedViewModel != null) {
                // read sharedViewModel.printReceiptMsg
                sharedViewModelPrintReceiptMsg = sharedViewModel.printReceiptMsg;
            }
            // Registers slot 0 on the current printReceiptMsg and drops any earlier one; with no
            // view model it only unregisters.
            updateLiveDataRegistration(0, sharedViewModelPrintReceiptMsg);

            if (sharedViewModelPrintReceiptMsg != null) {
                // read sharedViewModel.printReceiptMsg.getValue()
                sharedViewModelPrintReceiptMsgGetValue = sharedViewModelPrintReceiptMsg.getValue();
            }
        }
        // 0x1a = 0x2 | 0x8 | 0x10: the amount's own bit plus the two bits that cover all fields.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (sharedViewModel != null) {
                // read sharedViewModel.getAmount()
                sharedViewModelAmount = sharedViewModel.getAmount();
            }
            updateLiveDataRegistration(1, sharedViewModelAmount);

            if (sharedViewModelAmount != null) {
                // read sharedViewModel.getAmount().getValue()
                sharedViewModelAmountGetValue = sharedViewModelAmount.getValue();
            }
        }
        // 0x1c = 0x4 | 0x8 | 0x10; a qrRefNum update sets 0x4, so this block and the third setText
        // are the only ones that run.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (sharedViewModel != null) {
                // read sharedViewModel.qrRefNum
                sharedViewModelQrRefNum = sharedViewModel.qrRefNum;
            }
            updateLiveDataRegistration(2, sharedViewModelQrRefNum);

            if (sharedViewModelQrRefNum != null) {
                // read sharedViewModel.qrRefNum.getValue()
                sharedViewModelQrRefNumGetValue = sharedViewModelQrRefNum.getValue();
            }
        }
        // Each text is set only after every needed value has been read, and each set is guarded by
        // the same mask as its read.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sharedViewModelPrintReceiptMsgGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, sharedViewModelAmountGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, sharedViewModelQrRefNumGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedViewModel.printReceiptMsg
        flag 1 (0x2L): sharedViewModel.amount
        flag 2 (0x4L): sharedViewModel.qrRefNum
        flag 3 (0x8L): sharedViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
