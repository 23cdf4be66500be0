/*
 * Binds the QR refund layout to a KPayViewModel and a click handler, keeping one on-screen
 * TextView in step with the view model's invalidAmountMsg value. The constructor maps the inflated
 * views into an array, clears their tags, creates two click callbacks and marks everything dirty.
 * Setters and LiveData changes OR bits into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock, re-reads the message and, on the first pass only,
 * attaches the button listeners. Button clicks come back through _internalCallbackOnClick by
 * source id and go to whatever ClickEvent is current.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

public class FragmentQrRefundDeprecatedBindingImpl extends FragmentQrRefundDeprecatedBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, here slots 4 to 12; slots 0 to 3 (root,
        // message TextView, cancel and confirm buttons) are found through their layout tags
        // instead, giving 13 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_rrn_qr, 4);
        sViewsWithIds.put(R.id.guideline3, 5);
        sViewsWithIds.put(R.id.guideline2, 6);
        sViewsWithIds.put(R.id.guideline4, 7);
        sViewsWithIds.put(R.id.textView14, 8);
        sViewsWithIds.put(R.id.textView15, 9);
        sViewsWithIds.put(R.id.et_amount_qr, 10);
        sViewsWithIds.put(R.id.linearLayout3, 11);
        sViewsWithIds.put(R.id.btn_refund_scan, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flags: 0x1 kPayViewModel.invalidAmountMsg, 0x2 kPayViewModel, 0x4 click, 0x10 initial binding
    private long mDirtyFlags = -1L;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public FragmentQrRefundDeprecatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array and must be one more than the highest slot used,
        // 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentQrRefundDeprecatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single registration slot 0 used for
        // invalidAmountMsg. Each cast index must match the slot the view was given, e.g.
        // et_amount_qr was put at 10, so bindings[10] is cast to EditText.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags leaves the views without the marker that mapBindings used to find
        // them.
        this.btnCancelCancel.setTag(null);
        this.btnRefundConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback18 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        // Without this call the first executeBindings would see no initial bit, so the button
        // listeners would never be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any other pending bits are dropped, but nothing is
                // lost because 0x10 is inside every mask executeBindings tests, e.g. 0x10 & 0x13 =
                // 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means bits were set that executeBindings has not yet taken; the field starts
            // at -1L, so a new binding reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id it does not know, so the caller can tell that this layout has no
        // such variable.
        if (com.tallevo.kbz.BR.KPayViewModel == variableId) {
            setKPayViewModel((com.tallevo.kbz.ui.kpay.KPayViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.kpay.QRRefundFragment.ClickEvent) variable);
        }
        else if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            // setSharedViewModel only stores the value; it sets no dirty bit and requests no
            // rebind, so no view is refreshed when it changes.
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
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
            // 0x2 is part of the 0x13 mask, so a new view model makes executeBindings re-read
            // invalidAmountMsg and re-register the observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.KPayViewModel);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.tallevo.kbz.ui.kpay.QRRefundFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // executeBindings never tests 0x4. The handler is read from mClick at click time, so a
            // new one takes effect without any view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }
    @Override
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the slot that executeBindings registers invalidAmountMsg under; any
                // other slot is reported as unhandled.
                return onChangeKPayViewModelInvalidAmountMsg((com.evtevik.paylibs.system.SingleLiveEvent) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKPayViewModelInvalidAmountMsg(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> KPayViewModelInvalidAmountMsg, int fieldId) {
        // Only fieldId 0 marks the message dirty; any other id returns false and triggers nothing.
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
        // Taking and clearing the flags in one locked step means a bit set by another thread while
        // the views are being updated stays in mDirtyFlags for the next pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String kPayViewModelInvalidAmountMsgGetValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> kPayViewModelInvalidAmountMsg = null;
        com.tallevo.kbz.ui.kpay.KPayViewModel kPayViewModel = mKPayViewModel;
        com.tallevo.kbz.ui.kpay.QRRefundFragment.ClickEvent click = mClick;

        // 0x13 combines 0x1 (message changed), 0x2 (view model replaced) and 0x10 (initial pass).
        if ((dirtyFlags & 0x13L) != 0) {


                if (kPayViewModel != null) {
                    // read kPayViewModel.invalidAmountMsg
                    kPayViewModelInvalidAmountMsg = kPayViewModel.invalidAmountMsg;
                }
                // Points observer slot 0 at the current LiveData, or at nothing when there is no
                // view model. Later changes then reach onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, kPayViewModelInvalidAmountMsg);


                if (kPayViewModelInvalidAmountMsg != null) {
                    // read kPayViewModel.invalidAmountMsg.getValue()
                    kPayViewModelInvalidAmountMsgGetValue = kPayViewModelInvalidAmountMsg.getValue();
                }
        }
        // Listeners are attached only on the initial pass, since the callbacks are fixed objects
        // that read mClick when a click happens.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnCancelCancel.setOnClickListener(mCallback18);
            this.btnRefundConfirm.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Uses the same mask as the read above, so the text is written only when it was
            // re-read. With no view model or no value it is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, kPayViewModelInvalidAmountMsgGetValue);
        }
    }
    // callback impls; source 1 is the cancel button, source 2 the confirm button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any sourceId other than 1 or 2 does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.kpay.QRRefundFragment.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // When no ClickEvent has been set, the click is dropped without error.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onCancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.kpay.QRRefundFragment.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // The same null check as the cancel case; with no handler, confirm clicks are
                // ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onConfirm();
                }
                break;
            }
        }
    }
}
