/*
 * Binds the card-capture screen's layout to a SharedViewModel and a CardReadViewModel, and
 * forwards taps on two views to a ClickEvent handler. Setters and LiveData change callbacks only
 * set bits in mDirtyFlags and then request a rebind. Later, executeBindings takes and clears those
 * bits under the object lock, re-reads only the LiveData values whose bits are set and
 * re-registers observers on them. It then pushes the results into the text views and the
 * manual-entry card. Taps reach _internalCallbackOnClick through two OnClickListener instances
 * that carry source ids 1 and 2, and the handler is read from mClick at tap time.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

public class FragmentCaptureCardScreenBindingImpl extends FragmentCaptureCardScreenBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes is null because the layout includes no other layouts, and sViewsWithIds maps the
     * two views found by resource id to slots 7 and 8. The other slots, 0 to 6, are the views
     * whose tags the constructor clears.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerCard, 7);
        sViewsWithIds.put(R.id.paymentMethodsTitle, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction, and the
     * constructor's invalidateAll then narrows it to 0x100. Bits 0x1 to 0x8 are the four observed
     * LiveData fields (local ids 0 to 3), 0x10 is sharedVM, 0x40 is readCardVM, 0x80 is click and
     * 0x100 is a full rebind. executeBindings adds 0x200 to 0x1000 to its local copy only.
     */
    private long mDirtyFlags = -1L;

    public FragmentCaptureCardScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the slot array that mapBindings returns, one entry per bound view index
        // 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentCaptureCardScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching ids 0 to 3 in onFieldChange. Slot 7
        // (the headerCard id), slot 5 (manualEntryCard) and slot 8 (the paymentMethodsTitle id) go
        // to the base class's view fields.
        super(bindingComponent, root, 4
                , (androidx.cardview.widget.CardView) bindings[7], (androidx.cardview.widget.CardView) bindings[5], (android.widget.TextView) bindings[8]
        );
        // Each located view has its tag cleared, and setRootTag then records this binding on the
        // root view.
        this.manualEntryCard.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        // The ids 1 and 2 passed here are the sourceId values that _internalCallbackOnClick
        // switches on. mCallback1 goes on mboundView4 and mCallback2 on mboundView6 in
        // executeBindings.
        mCallback1 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings sets the texts, the listeners and the
        // card state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x100 lies in every mask executeBindings tests except
            // 0x800, which it derives itself, so all values are re-read and the listeners are
            // attached again.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a setter, a LiveData change or invalidateAll has run since the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for variable ids this layout does not declare, so callers can tell the
        // value was ignored; a wrong object type for a known id fails in the cast.
        if (com.tallevo.kbz.BR.sharedVM == variableId) {
            setSharedVM((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        } else if (com.tallevo.kbz.BR.transVM == variableId) {
            setTransVM((com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel) variable);
        } else if (com.tallevo.kbz.BR.readCardVM == variableId) {
            setReadCardVM((com.tallevo.kbz.ui.core_viewmodel.CardReadViewModel) variable);
        } else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.core_ui.CardWaitingFragment.ClickEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model and flags 0x10 so that the amount, currency text and manual-entry
     * status are re-read from it. It then notifies observers of the bindable property and
     * schedules a rebind.
     */
    public void setSharedVM(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedVM) {
        this.mSharedVM = SharedVM;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.sharedVM);
        super.requestRebind();
    }

    public void setTransVM(@Nullable com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel TransVM) {
        this.mTransVM = TransVM;
    }

    /**
     * 0x40 is in the 0x141 mask only, so only the alert message text is re-read.
     */
    public void setReadCardVM(@Nullable com.tallevo.kbz.ui.core_viewmodel.CardReadViewModel ReadCardVM) {
        this.mReadCardVM = ReadCardVM;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.readCardVM);
        super.requestRebind();
    }

    /**
     * 0x80 is in no mask that executeBindings tests; the handler is read from mClick each time a
     * tap arrives, so a new value is used at once.
     */
    public void setClick(@Nullable com.tallevo.kbz.ui.core_ui.CardWaitingFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the alert message, 1
        // the amount, 2 the currency text and 3 the manual-entry status. A true result lets the
        // base class schedule a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeReadCardVMCheckCardAlertMsg((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 1:
                return onChangeSharedVMAmount((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 2:
                return onChangeSharedVMCurrencyText((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 3:
                return onChangeSharedVMManualEntryStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeReadCardVMCheckCardAlertMsg(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> ReadCardVMCheckCardAlertMsg, int fieldId) {
        // Only BR._all, which LiveData changes report, counts. The bit set here then feeds the
        // masks in executeBindings; for example, 0x1 is in 0x141, so the alert text is refreshed.
        if (fieldId == com.tallevo.kbz.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSharedVMAmount(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedVMAmount, int fieldId) {
        if (fieldId == com.tallevo.kbz.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSharedVMCurrencyText(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedVMCurrencyText, int fieldId) {
        if (fieldId == com.tallevo.kbz.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSharedVMManualEntryStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SharedVMManualEntryStatus, int fieldId) {
        if (fieldId == com.tallevo.kbz.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String readCardVMCheckCardAlertMsgGetValue = null;
        java.lang.String sharedVMAmountGetValue = null;
        boolean boxingUnboxingVariableAmtGetValueNull = false;
        com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sharedVM = mSharedVM;
        java.lang.String sharedVMCurrencyTextGetValue = null;
        com.tallevo.kbz.ui.core_viewmodel.CardReadViewModel readCardVM = mReadCardVM;
        java.lang.Boolean sharedVMManualEntryStatusGetValue = null;
        boolean boxingUnboxingVariableManualGetValueNull = false;
        java.lang.String amtGetValueJavaLangStringAmt = null;
        boolean boxingUnboxingVariableManualGetValue = false;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> readCardVMCheckCardAlertMsg = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> sharedVMCurrencyText = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> sharedVMAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> sharedVMManualEntryStatus = null;
        com.tallevo.kbz.ui.core_ui.CardWaitingFragment.ClickEvent click = mClick;

        // 0x11e covers a full rebind, sharedVM, amount, currency text and manual-entry status. The
        // nested blocks narrow this to the amount-related and the status-related values.
        if ((dirtyFlags & 0x11eL) != 0) {

            if ((dirtyFlags & 0x116L) != 0) {

                if (sharedVM != null) {
                    // read sharedVM.amount
                    sharedVMAmount = sharedVM.getAmount();
                }
                // Moves the slot 1 observer to the current amount LiveData, or drops it when
                // sharedVM is null.
                updateLiveDataRegistration(1, sharedVMAmount);

                // read sharedVM.amount.getValue()
                sharedVMAmountGetValue = ((sharedVMAmount) != null) ? sharedVMAmount.getValue() : null;

                // read sharedVMAmountGetValue == null
                boxingUnboxingVariableAmtGetValueNull = (sharedVMAmountGetValue) == (null);
                // Records in the local flags which way the label goes: a null amount (0x1000)
                // shows an empty currency label, and a non-null one (0x800) makes the block below
                // read the currency text. For example, an amount of "25.00" sets 0x800, so
                // mboundView1 later shows the currency text value.
                if(boxingUnboxingVariableAmtGetValueNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x118L) != 0) {

                if (sharedVM != null) {
                    // read sharedVM.manualEntryStatus
                    sharedVMManualEntryStatus = sharedVM.getManualEntryStatus();
                }
                updateLiveDataRegistration(3, sharedVMManualEntryStatus);

                // read sharedVM.manualEntryStatus.getValue()
                sharedVMManualEntryStatusGetValue = ((sharedVMManualEntryStatus) != null) ? sharedVMManualEntryStatus.getValue() : null;

                // read sharedVMManualEntryStatusGetValue == null
                boxingUnboxingVariableManualGetValueNull = (sharedVMManualEntryStatusGetValue) == (null);
                // The 0x400 and 0x200 bits record whether the status was null; safeUnbox below
                // turns null into false.
                if(boxingUnboxingVariableManualGetValueNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // read safeUnbox(sharedVMManualEntryStatusGetValue), false when null
                boxingUnboxingVariableManualGetValue = safeUnbox(sharedVMManualEntryStatusGetValue);
            }
        }
        // 0x141 means a full rebind, a new readCardVM or a changed alert message.
        if ((dirtyFlags & 0x141L) != 0) {

            if (readCardVM != null) {
                // read readCardVM.checkCardAlertMsg
                readCardVMCheckCardAlertMsg = readCardVM.checkCardAlertMsg;
            }
            updateLiveDataRegistration(0, readCardVMCheckCardAlertMsg);

            // read readCardVM.checkCardAlertMsg.getValue()
            readCardVMCheckCardAlertMsgGetValue = ((readCardVMCheckCardAlertMsg) != null) ? readCardVMCheckCardAlertMsg.getValue() : null;
        }
        // The currency text is read and observed only when the amount was non-null in this pass,
        // because otherwise the label does not use it.
        if ((dirtyFlags & 0x800L) != 0) {

            if (sharedVM != null) {
                // read sharedVM.get_currencyText()
                sharedVMCurrencyText = sharedVM.get_currencyText();
            }
            updateLiveDataRegistration(2, sharedVMCurrencyText);

            // read sharedVM.get_currencyText().getValue()
            sharedVMCurrencyTextGetValue = ((sharedVMCurrencyText) != null) ? sharedVMCurrencyText.getValue() : null;
        }
        // Picks the label text: an empty string when the amount is null, otherwise the currency
        // text, which may itself be null.
        if ((dirtyFlags & 0x116L) != 0) {

            // read (sharedVMAmountGetValue == null) ? "" : sharedVM.get_currencyText().getValue()
            amtGetValueJavaLangStringAmt = ((boxingUnboxingVariableAmtGetValueNull) ? ("") : (sharedVMCurrencyTextGetValue));
        }

        if ((dirtyFlags & 0x116L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, amtGetValueJavaLangStringAmt);
        }
        // 0x112 means the amount text depends only on the amount LiveData and sharedVM, not on the
        // currency text.
        if ((dirtyFlags & 0x112L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, sharedVMAmountGetValue);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, readCardVMCheckCardAlertMsgGetValue);
        }
        // Listeners are set only on a full rebind, since mCallback1 and mCallback2 are final and
        // never change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            // A null status or a null sharedVM reaches setDisableCardView as false.
            com.tallevo.kbz.ui.adapters.MyBindingAdapter.setDisableCardView(this.manualEntryCard, boxingUnboxingVariableManualGetValue);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.tallevo.kbz.ui.core_ui.CardWaitingFragment.ClickEvent click = mClick;



        // sourceId 1 comes from mCallback1 on mboundView4 and calls onClickTap, and 2 comes from
        // mCallback2 on mboundView6 and calls onClickManualEntry. With a null handler a tap does
        // nothing, and other ids are ignored.
        switch(sourceId) {
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.onClickTap();
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.onClickManualEntry();
                }
                break;
            }
        }
    }
}
