/*
 * Concrete binding for the QR refund entry screen. It keeps the error message text in step with
 * the KPay view model's invalidAmountMsg event and routes the cancel and confirm clicks to the
 * click handler. Setters and the observed live event set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits and updates only the parts whose bits were
 * set. The two click listeners are built once in the constructor and forward to
 * _internalCallbackOnClick with a source id that picks the handler method, while
 * setSharedViewModel only stores its argument.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;

/**
 * Implements the callback listener interface so both button listeners share one dispatch method
 * keyed by source id.
 */
public class FragmentQrRefundScreenBindingImpl extends FragmentQrRefundScreenBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views reached by id are listed here. Slots 0 to 3 (root, error text, cancel button
        // and confirm button) are filled by mapBindings without an entry in this map.
        sViewsWithIds.put(R.id.refund_type_layout, 4);
        sViewsWithIds.put(R.id.radio_group_refund_type, 5);
        sViewsWithIds.put(R.id.radio_original, 6);
        sViewsWithIds.put(R.id.radio_partial, 7);
        sViewsWithIds.put(R.id.reference_layout, 8);
        sViewsWithIds.put(R.id.et_reference_no, 9);
        sViewsWithIds.put(R.id.original_amount_layout, 10);
        sViewsWithIds.put(R.id.et_original_amount, 11);
        sViewsWithIds.put(R.id.refund_amount_layout, 12);
        sViewsWithIds.put(R.id.et_refund_amount, 13);
        sViewsWithIds.put(R.id.refund_reason_layout, 14);
        sViewsWithIds.put(R.id.et_refund_reason, 15);
        sViewsWithIds.put(R.id.button_layout, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public FragmentQrRefundScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots cover indices 0 through 16, the highest index used in the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentQrRefundScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, is reserved for the observed invalidAmountMsg live event.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[1]
                , (android.widget.EditText) bindings[11]
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[13]
                , (android.widget.EditText) bindings[15]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.RadioGroup) bindings[5]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[4]
        );
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.errorMessage.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        mCallback15 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with just 0x10 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 falls inside both masks that executeBindings tests, so a full invalidation
            // reattaches the listeners and also refreshes the error text.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16: kPayViewModel, 6: click, 33: sharedViewModel
        if (com.tallevo.kbz.BR.kPayViewModel == variableId) {
            setKPayViewModel((com.tallevo.kbz.ui.kpay.KPayViewModel) variable);
        } else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.kpay.QRRefundFragment.ClickEvent) variable);
        } else if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setKPayViewModel(@Nullable com.tallevo.kbz.ui.kpay.KPayViewModel KPayViewModel) {
        this.mKPayViewModel = KPayViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next bind re-read invalidAmountMsg from the new view model and
            // move the live data observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.kPayViewModel);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.tallevo.kbz.ui.kpay.QRRefundFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized (this) {
            // executeBindings never tests bit 0x4. The listeners read mClick at click time, so a
            // new handler takes effect without rebinding any view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }

    @Override
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sharedViewModel) {
        this.mSharedViewModel = sharedViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot registered through updateLiveDataRegistration(0, ...) in
        // executeBindings; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeKPayViewModelInvalidAmountMsg((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeKPayViewModelInvalidAmountMsg(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> KPayViewModelInvalidAmountMsg, int fieldId) {
        // Returning true tells the base class the change matters, so it schedules a rebind with
        // bit 0x1 set.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String kPayViewModelInvalidAmountMsgValue = null;
        com.tallevo.kbz.ui.kpay.KPayViewModel kPayViewModel = mKPayViewModel;
        com.tallevo.kbz.ui.kpay.QRRefundFragment.ClickEvent click = mClick;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> kPayViewModelInvalidAmountMsg = null;

        // Mask 0x13 combines bits 0x1, 0x2 and 0x10. For example, a new view model sets 0x2, and
        // 0x2 & 0x13 is nonzero, so this block runs.
        if ((dirtyFlags & 0x13L) != 0) {


            if (kPayViewModel != null) {
                // read kPayViewModel.invalidAmountMsg
                kPayViewModelInvalidAmountMsg = kPayViewModel.invalidAmountMsg;
            }
            // With a null view model, null is registered here, which leaves slot 0 with no live
            // data observed.
            updateLiveDataRegistration(0, kPayViewModelInvalidAmountMsg);


            if (kPayViewModelInvalidAmountMsg != null) {
                // read kPayViewModel.invalidAmountMsg.getValue()
                kPayViewModelInvalidAmountMsgValue = kPayViewModelInvalidAmountMsg.getValue();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnCancel.setOnClickListener(mCallback15);
            this.btnConfirm.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // A null value, from a missing view model or an event with no value, is passed to
            // setText as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, kPayViewModelInvalidAmountMsgValue);
        }
    }

    // sourceId 1: cancel button, 2: confirm button
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each branch reads mClick into a local once and skips the call when no handler is set.
        if (sourceId == 1) {
            com.tallevo.kbz.ui.kpay.QRRefundFragment.ClickEvent click = mClick;
            if (click != null) {
                click.onCancel();
            }
        } else if (sourceId == 2) {
            com.tallevo.kbz.ui.kpay.QRRefundFragment.ClickEvent click = mClick;
            if (click != null) {
                click.onConfirm();
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): kPayViewModel.invalidAmountMsg
        flag 1 (0x2L): kPayViewModel
        flag 2 (0x4L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
