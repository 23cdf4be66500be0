/*
 * Binds the receipt-print screen's views to LiveData held by the shared view model and routes two
 * button clicks to a ClickEvent handler. Setters and LiveData change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose mask shares a bit with them. LiveData are registered
 * under local ids 0 to 4, which onFieldChange maps back to bits 0x1 to 0x10. Bit 0x100, set by
 * invalidateAll, forces every view and both click listeners to be applied.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallevo.kbz.R;

/**
 * Implementing the generated Listener lets the two click listeners hand their source id back to
 * _internalCallbackOnClick on this object.
 */
public class FragmentPrintReceiptScreenBindingImpl extends FragmentPrintReceiptScreenBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three cards are found by id and placed in slots 7 to 9, after the seven tagged bound
        // views in slots 0 to 6, so the super constructor can pick them out of the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerCard, 7);
        sViewsWithIds.put(R.id.statusCard, 8);
        sViewsWithIds.put(R.id.transactionInfoCard, 9);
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
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated root and fills a 10-element array: tagged views by their
     * index and the cards through sViewsWithIds.
     */
    public FragmentPrintReceiptScreenBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPrintReceiptScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches the LiveData slots 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that was used to locate each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback94 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        // Source id 1 leads to onCancel and id 2 to onConfirm in _internalCallbackOnClick.
        // mCallback93 is later attached to mboundView5 and mCallback94 to mboundView6.
        mCallback93 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings pass apply every binding and install the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces the initial all-ones value and
                // any pending bits. 0x100 alone is enough because every mask in executeBindings
                // includes it.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids leave this false, so the caller learns the variable was not taken.
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.transViewModel == variableId) {
            setTransViewModel((com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.core_ui.PrintReceiptFragment.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTransViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel TransViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mTransViewModel = TransViewModel;
    }
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            // 0x40 is in every mask except the listener one. A new shared view model therefore
            // re-reads all four LiveData groups, re-registers their observers and refreshes all
            // text and the button row's visibility.
            mDirtyFlags |= 0x40L;
        }
        // Tells anything observing this binding's sharedViewModel property about the change before
        // the rebind runs.
        notifyPropertyChanged(com.tallevo.kbz.BR.sharedViewModel);
        super.requestRebind();
    }
    public void setClick(@Nullable com.tallevo.kbz.ui.core_ui.PrintReceiptFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x80 appears in none of executeBindings' masks, so a new handler does not touch the
            // views. The installed listeners read mClick when a click happens, so the new handler
            // takes effect from the next click.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that updateLiveDataRegistration used for that LiveData.
        // Unknown slots return false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelPrintReceiptButtons((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSharedViewModelCurrencyText((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSharedViewModelPrintReceiptMsg((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSharedViewModelAmount((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSharedViewModelTransactionsType((com.evtevik.paylibs.system.SingleLiveEvent<com.evtevik.paylibs.utils.iso_utils.TransactionsType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModelPrintReceiptButtons(androidx.lifecycle.MutableLiveData<java.lang.Integer> SharedViewModelPrintReceiptButtons, int fieldId) {
        // fieldId 0 means the LiveData's whole value changed. Only then is bit 0x1 set and true
        // returned, which lets the base class schedule a rebind. The four handlers below follow
        // the same rule for bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelCurrencyText(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModelCurrencyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelPrintReceiptMsg(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModelPrintReceiptMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelAmount(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelTransactionsType(com.evtevik.paylibs.system.SingleLiveEvent<com.evtevik.paylibs.utils.iso_utils.TransactionsType> SharedViewModelTransactionsType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing the flags under the lock means a change that arrives
            // while views are being written sets a fresh bit and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every block below uses the same instance, even if
        // setSharedViewModel runs meanwhile.
        com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sharedViewModel = mSharedViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> sharedViewModelPrintReceiptButtons = null;
        // Starts at 0 and stays 0 when its block is skipped. It is only used behind the same mask.
        java.lang.Integer sharedViewModelPrintReceiptButtonsAndroidXDatabindingViewDataBindingSafeUnboxSharedViewModelPrintReceiptButtons = 0;
        java.lang.String sharedViewModelCurrencyTextTextSharedViewModelAmountText = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> sharedViewModelCurrencyText = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> sharedViewModelAmount = null;
        com.tallevo.kbz.ui.core_ui.PrintReceiptFragment.ClickEvent click = mClick;
        java.lang.String sharedViewModelPrintReceiptMsgText = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> sharedViewModelPrintReceiptMsg = null;
        com.evtevik.paylibs.system.SingleLiveEvent<com.evtevik.paylibs.utils.iso_utils.TransactionsType> sharedViewModelTransactionsType = null;
        com.evtevik.paylibs.utils.iso_utils.TransactionsType sharedViewModelTransactionsTypeGetValue = null;
        java.lang.String sharedViewModelTransactionsTypeText = null;

        // 0x15f is the union of the four inner masks. Example: an amount change sets only 0x8.
        // Then 0x15f & 0x8 and 0x14a & 0x8 are nonzero while 0x141, 0x144 and 0x150 give zero, so
        // only the currency-and-amount text is rebuilt and only mboundView2 is rewritten.
        if ((dirtyFlags & 0x15fL) != 0) {


            if ((dirtyFlags & 0x141L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.printReceiptButtons
                        sharedViewModelPrintReceiptButtons = sharedViewModel.printReceiptButtons;
                    }
                    // Registering even a null reference drops the observer on a LiveData from a
                    // previous view model and observes the current one.
                    updateLiveDataRegistration(0, sharedViewModelPrintReceiptButtons);


                    // If either the LiveData or its value is null, safeUnbox yields 0, which
                    // setVisibility treats as View.VISIBLE.
                    if (sharedViewModelPrintReceiptButtons != null) {
                        // read sharedViewModel.printReceiptButtons.getValue()
                        sharedViewModelPrintReceiptButtonsAndroidXDatabindingViewDataBindingSafeUnboxSharedViewModelPrintReceiptButtons = sharedViewModelPrintReceiptButtons.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModel.printReceiptButtons.getValue())
                    sharedViewModelPrintReceiptButtonsAndroidXDatabindingViewDataBindingSafeUnboxSharedViewModelPrintReceiptButtons = androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModelPrintReceiptButtonsAndroidXDatabindingViewDataBindingSafeUnboxSharedViewModelPrintReceiptButtons);

            }
            if ((dirtyFlags & 0x14aL) != 0) {


                    if (sharedViewModel != null) {
                        // read sharedViewModel.currencyText
                        sharedViewModelCurrencyText = sharedViewModel.get_currencyText();
                        // read sharedViewModel.amount
                        sharedViewModelAmount = sharedViewModel.getAmount();
                    }
                    // Both sources are registered whenever either changes because one text depends
                    // on both. Example: currency "USD" and amount "12.50" give "USD 12.50". Java
                    // string concatenation writes a null side as the text "null".
                    updateLiveDataRegistration(1, sharedViewModelCurrencyText);
                    updateLiveDataRegistration(3, sharedViewModelAmount);


                    // read (sharedViewModel.currencyText.getValue()) + (" ") + (sharedViewModel.amount.getValue())
                    sharedViewModelCurrencyTextTextSharedViewModelAmountText = (sharedViewModelCurrencyText!=null?sharedViewModelCurrencyText.getValue():null) + (" ") + (sharedViewModelAmount!=null?sharedViewModelAmount.getValue():null);

            }
            if ((dirtyFlags & 0x144L) != 0) {


                    if (sharedViewModel != null) {
                        // read sharedViewModel.printReceiptMsg
                        sharedViewModelPrintReceiptMsg = sharedViewModel.printReceiptMsg;
                    }
                    // Slot 2 ties this LiveData to bit 0x4 through onFieldChange.
                    updateLiveDataRegistration(2, sharedViewModelPrintReceiptMsg);


                    if (sharedViewModelPrintReceiptMsg != null) {
                        // read sharedViewModel.printReceiptMsg.getValue()
                        sharedViewModelPrintReceiptMsgText = sharedViewModelPrintReceiptMsg.getValue();
                    }

            }
            if ((dirtyFlags & 0x150L) != 0) {


                    if (sharedViewModel != null) {
                        // read sharedViewModel.transactionsType
                        sharedViewModelTransactionsType = sharedViewModel.getTransactionsType();
                    }
                    updateLiveDataRegistration(4, sharedViewModelTransactionsType);


                    // The shown text is the value's toString(). A missing LiveData or a null value
                    // leaves the text null.
                    if (sharedViewModelTransactionsType != null) {
                        // read sharedViewModel.transactionsType.getValue()
                        sharedViewModelTransactionsTypeGetValue = sharedViewModelTransactionsType.getValue();
                    }


                    // read sharedViewModel.transactionsType.getValue().toString()
                    sharedViewModelTransactionsTypeText = (sharedViewModelTransactionsTypeGetValue != null) ? sharedViewModelTransactionsTypeGetValue.toString() : null;

            }
        }
        // The writes reuse the read masks, so each view is set only when its inputs, the view
        // model or the full-invalidate bit changed.
        if ((dirtyFlags & 0x144L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, sharedViewModelPrintReceiptMsgText);
        }
        if ((dirtyFlags & 0x14aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, sharedViewModelCurrencyTextTextSharedViewModelAmountText);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, sharedViewModelTransactionsTypeText);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The integer goes straight to setVisibility, so the LiveData must hold one of View's
            // visibility constants.
            this.mboundView4.setVisibility(sharedViewModelPrintReceiptButtonsAndroidXDatabindingViewDataBindingSafeUnboxSharedViewModelPrintReceiptButtons);
        }
        // Only bit 0x100 installs the listeners, so they are attached once per invalidateAll and
        // not on every data change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView5.setOnClickListener(mCallback93);
            this.mboundView6.setOnClickListener(mCallback94);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. Other ids fall
        // through and do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.tallevo.kbz.ui.core_ui.PrintReceiptFragment.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // mClick is copied to a local first so a concurrent setClick cannot change it
                // between the check and the call. With a null handler the click does nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.onCancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.tallevo.kbz.ui.core_ui.PrintReceiptFragment.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // Reached through id 2, the listener attached to mboundView6.
                    click.onConfirm();
                }
                break;
            }
        }
    }
}
// flag mapping
//  flag 0 (0x1L): sharedViewModel.printReceiptButtons
//  flag 1 (0x2L): sharedViewModel.currencyText
//  flag 2 (0x4L): sharedViewModel.printReceiptMsg
//  flag 3 (0x8L): sharedViewModel.amount
//  flag 4 (0x10L): sharedViewModel.transactionsType
//  flag 6 (0x40L): sharedViewModel
//  flag 7 (0x80L): click
//  flag 8 (0x100L): null
//  flag mapping end
