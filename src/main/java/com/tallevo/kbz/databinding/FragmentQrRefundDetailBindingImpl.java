/*
 * Keeps the refund-detail screen in step with a KPayViewModel: one LiveData sets the
 * partial-refund radio button's visibility, another fills the error message, and two buttons
 * forward clicks to a ClickEvent. The constructor maps the views into an array, creates the two
 * click callbacks and marks everything dirty. Setters and LiveData changes OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock,
 * re-reads only the values whose masks match, and attaches the listeners on the first pass. Clicks
 * return through _internalCallbackOnClick by source id.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

public class FragmentQrRefundDetailBindingImpl extends FragmentQrRefundDetailBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Covers slots 5 to 16; slots 0 to 4 (root ScrollView, radio_partial, error message,
        // cancel and confirm buttons) are found by layout tag, so 17 slots are needed.
        sViewsWithIds.put(R.id.refund_type_layout, 5);
        sViewsWithIds.put(R.id.radio_group_refund_type, 6);
        sViewsWithIds.put(R.id.radio_original, 7);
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
    // dirty flags: 0x1 kPayViewModel.partialRefundEnabled, 0x2 kPayViewModel.invalidAmountMsg,
    // 0x4 kPayViewModel, 0x10 click, 0x20 initial binding, 0x40/0x80 partialRefundEnabled false/true
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;

    public FragmentQrRefundDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the bindings array size, one above the highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentQrRefundDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observer slot count: slot 0 holds partialRefundEnabled and slot 1 holds
        // invalidAmountMsg. Each cast index must match the slot given above, e.g. radio_partial is
        // at 1 and radio_original at 7.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.errorMessage.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.radioPartial.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        mCallback95 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        // Needed so the first executeBindings sees bit 0x20 and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x20, which is inside every mask tested in
                // executeBindings, so every value is re-read.
                mDirtyFlags = 0x20L;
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
        // Matches BR.kPayViewModel; an unknown id falls through and returns false.
        if (com.tallevo.kbz.BR.kPayViewModel == variableId) {
            setKPayViewModel((com.tallevo.kbz.ui.kpay.KPayViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.qr_pay.QRRefundDetailFragment.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKPayViewModel(@Nullable com.tallevo.kbz.ui.kpay.KPayViewModel KPayViewModel) {
        this.mKPayViewModel = KPayViewModel;
        synchronized(this) {
            // 0x4 is in both the 0x25 and the 0x26 masks, so a new view model re-reads and
            // re-registers both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.kPayViewModel);
        super.requestRebind();
    }
    @Override
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        // Only stores the value: no dirty bit and no rebind, so nothing on screen changes.
        this.mSharedViewModel = SharedViewModel;
    }
    @Override
    public void setClick(@Nullable com.tallevo.kbz.ui.qr_pay.QRRefundDetailFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings includes 0x10; the handler is read from mClick only when
            // a click arrives.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot number decides the cast: slot 0 is always the Boolean LiveData
                // registered in executeBindings, slot 1 the message.
                return onChangeKPayViewModelPartialRefundEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeKPayViewModelInvalidAmountMsg((com.evtevik.paylibs.system.SingleLiveEvent) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKPayViewModelPartialRefundEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> KPayViewModelPartialRefundEnabled, int fieldId) {
        // Only fieldId 0 marks the value dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKPayViewModelInvalidAmountMsg(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> KPayViewModelInvalidAmountMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps bits set during binding for the next
            // pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> kPayViewModelPartialRefundEnabled = null;
        java.lang.String kPayViewModelInvalidAmountMsgGetValue = null;
        int radioPartialVisibility = 0;
        java.lang.Boolean viewKPayViewModelPartialRefundEnabledAndroidX = false;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> kPayViewModelInvalidAmountMsg = null;
        com.tallevo.kbz.ui.kpay.KPayViewModel kPayViewModel = mKPayViewModel;
        com.tallevo.kbz.ui.qr_pay.QRRefundDetailFragment.ClickEvent click = mClick;

        // 0x27 covers every input that can change a displayed value: 0x1, 0x2, 0x4 and the initial
        // 0x20.
        if ((dirtyFlags & 0x27L) != 0) {


            // 0x25 is 0x1 (partialRefundEnabled changed), 0x4 (view model replaced) or 0x20
            // (initial).
            if ((dirtyFlags & 0x25L) != 0) {


                    if (kPayViewModel != null) {
                        // read kPayViewModel.partialRefundEnabled
                        kPayViewModelPartialRefundEnabled = kPayViewModel.partialRefundEnabled;
                    }
                    // Moves slot 0 to the current LiveData, or clears it when the view model is
                    // null, so later changes arrive through onFieldChange.
                    updateLiveDataRegistration(0, kPayViewModelPartialRefundEnabled);


                    if (kPayViewModelPartialRefundEnabled != null) {
                        // read kPayViewModel.partialRefundEnabled.getValue()
                        viewKPayViewModelPartialRefundEnabledAndroidX = kPayViewModelPartialRefundEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(kPayViewModel.partialRefundEnabled.getValue())
                    boolean viewKPayViewModelPartialRefundEnabledAndroidXBoolean = false;
                    // safeUnbox turns a null Boolean into false. With no view model, or with a
                    // LiveData that holds no value, the radio button gets View.GONE.
                    viewKPayViewModelPartialRefundEnabledAndroidXBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewKPayViewModelPartialRefundEnabledAndroidX);
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewKPayViewModelPartialRefundEnabledAndroidXBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(kPayViewModel.partialRefundEnabled.getValue()) ? View.VISIBLE : View.GONE
                    radioPartialVisibility = ((viewKPayViewModelPartialRefundEnabledAndroidXBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x26 is 0x2 (message changed), 0x4 (view model replaced) or 0x20 (initial).
            if ((dirtyFlags & 0x26L) != 0) {

                    if (kPayViewModel != null) {
                        // read kPayViewModel.invalidAmountMsg
                        kPayViewModelInvalidAmountMsg = kPayViewModel.invalidAmountMsg;
                    }
                    // Slot 1 must match case 1 in onFieldChange so that changes to the message
                    // mark bit 0x2.
                    updateLiveDataRegistration(1, kPayViewModelInvalidAmountMsg);


                    if (kPayViewModelInvalidAmountMsg != null) {
                        // read kPayViewModel.invalidAmountMsg.getValue()
                        kPayViewModelInvalidAmountMsgGetValue = kPayViewModelInvalidAmountMsg.getValue();
                    }
            }
        }
        // Only on the initial pass: cancel gets source 1 and confirm gets source 2.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnCancel.setOnClickListener(mCallback95);
            this.btnConfirm.setOnClickListener(mCallback96);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Written under the same mask as the read, so the text changes only when it was
            // re-read; null when there is no view model or no value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, kPayViewModelInvalidAmountMsgGetValue);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // With GONE the radio button also takes no space in the layout, rather than only being
            // hidden.
            this.radioPartial.setVisibility(radioPartialVisibility);
        }
    }
    // callback impls; source 1 is the cancel button, source 2 the confirm button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids other than 1 and 2 are ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.qr_pay.QRRefundDetailFragment.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // A click made before any ClickEvent is set is dropped.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onCancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.qr_pay.QRRefundDetailFragment.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // The same null guard for confirm: with no handler nothing happens.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onConfirm();
                }
                break;
            }
        }
    }
}
