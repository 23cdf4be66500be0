/*
 * Binds the reprint-receipt layout to a SharedViewModel and a ReprintReceiptFragment.ClickEvent.
 * The view model has five LiveData values: merchant name, currency text, amount, print message and
 * button-layout visibility. Each is observed as a numbered local field, and a change sets that
 * field's bit in mDirtyFlags. executeBindings then reads the flags, refreshes only the matching
 * views and clears them. Setting the view model or calling invalidateAll sets a bit that every
 * mask covers, so all five values are read again. The two buttons pass taps through numbered
 * callbacks to the ClickEvent's onCancel and onRetry, using whichever ClickEvent is set at tap
 * time.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

public class FragmentReprintReceiptScreenBindingImpl extends FragmentReprintReceiptScreenBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by tag go into binding-array slots 8 to 10, after the tagged
     * views in slots 0 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.printingCard, 8);
        sViewsWithIds.put(R.id.summaryTitle, 9);
        sViewsWithIds.put(R.id.transactionSummaryCard, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * As executeBindings shows, mboundView1 to mboundView4 show, in order, the print message,
     * currency text, amount and merchant name.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * mboundView6 and mboundView7 are the cancel and retry buttons, wired to mCallback38 and
     * mCallback39.
     */
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback38;
    /**
     * mCallback38 carries source id 1 and mCallback39 carries source id 2, and both lead to
     * _internalCallbackOnClick on this object.
     */
    private final android.view.View.OnClickListener mCallback39;

    /**
     * Collects 11 views from root into an array, by tag for slots 0 to 7 and through sViewsWithIds
     * for slots 8 to 10, then passes it to the private constructor.
     */
    public FragmentReprintReceiptScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentReprintReceiptScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves five local fields, numbered 0 to 4 as in onFieldChange, one for each observed
        // LiveData. Array slots 5, 8, 9 and 10 become the base class's public view fields.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[10]
            );
        // Clears the lookup tags now that each bound view is held in a field.
        this.buttonLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        // Tags the root with this binding so that a later lookup on the root view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback38 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        mCallback39 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; until it runs, no text, visibility or listener has been
        // applied.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x200 rather than OR-ing it in, which overwrites the initial -1L.
     * Every mask in executeBindings includes 0x200, so all five views and both listeners are
     * refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * True from any change until the next executeBindings clears every bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a value to the setter that matches its BR id and returns false for any other id. A
     * value of the wrong type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.manageViewModel == variableId) {
            setManageViewModel((com.tallevo.kbz.ui.management.ManagementViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.transViewModel == variableId) {
            setTransViewModel((com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.management.ReprintReceiptFragment.ClickEvent) variable);
        }
        else if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty bit, requests no rebind, and executeBindings
     * never reads it.
     */
    public void setManageViewModel(@Nullable com.tallevo.kbz.ui.management.ManagementViewModel ManageViewModel) {
        this.mManageViewModel = ManageViewModel;
    }
    /**
     * Like setManageViewModel, this only stores the reference.
     */
    public void setTransViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel TransViewModel) {
        this.mTransViewModel = TransViewModel;
    }
    /**
     * Sets bit 0x80 and requests a rebind, but executeBindings has no view step for 0x80. The
     * click handlers read mClick at tap time, so a new ClickEvent takes effect on the next tap.
     */
    public void setClick(@Nullable com.tallevo.kbz.ui.management.ReprintReceiptFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is in every LiveData mask, so the next pass reads all five LiveData from the new
     * view model and moves each observer to them. With a null view model every text becomes null
     * and the button layout becomes visible.
     */
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.sharedViewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot passed to
     * updateLiveDataRegistration: 0 merchant name, 1 currency text, 2 amount, 3 print message, 4
     * button layout. Returning true makes the base class schedule a rebind; unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelMerchantName((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSharedViewModelCurrencyText((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSharedViewModelAmount((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSharedViewModelPrintReceiptMsg((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSharedViewModelReprintBtnLayout((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id for the whole value, sets bit 0x1. The four handlers below follow the
     * same pattern with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeSharedViewModelMerchantName(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModelMerchantName, int fieldId) {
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
    private boolean onChangeSharedViewModelAmount(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelPrintReceiptMsg(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModelPrintReceiptMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the visibility of buttonLayout.
     */
    private boolean onChangeSharedViewModelReprintBtnLayout(androidx.lifecycle.MutableLiveData<java.lang.Integer> SharedViewModelReprintBtnLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First, for each dirty group it reads the LiveData from the view model,
     * re-registers its observer and takes the current value; then it pushes the values to the
     * views. Each group mask is the group's own bit plus 0x100 and 0x200; for example, 0x304
     * matches an amount change, a view-model swap or a full rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a change that arrives during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sharedViewModelMerchantNameGetValue = null;
        com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sharedViewModel = mSharedViewModel;
        java.lang.String sharedViewModelCurrencyTextGetValue = null;
        com.tallevo.kbz.ui.management.ReprintReceiptFragment.ClickEvent click = mClick;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> sharedViewModelPrintReceiptMsg = null;
        java.lang.String sharedViewModelAmountGetValue = null;
        java.lang.Integer sharedViewModelReprintBtnLayoutGetValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> sharedViewModelMerchantName = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> sharedViewModelAmount = null;
        java.lang.String sharedViewModelPrintReceiptMsgGetValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> sharedViewModelCurrencyText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> sharedViewModelReprintBtnLayout = null;
        int androidxDatabindingViewDataBindingSafeUnboxSharedViewModelReprintBtnLayoutGetValue = 0;

        // 0x31f is the union of the five group masks, so the read phase is skipped when only 0x80
        // is set.
        if ((dirtyFlags & 0x31fL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.merchantName
                        sharedViewModelMerchantName = sharedViewModel.merchantName;
                    }
                    // Points slot 0 at the current merchantName LiveData; with a null view model
                    // null is passed and slot 0 observes nothing.
                    updateLiveDataRegistration(0, sharedViewModelMerchantName);


                    // The value stays null when the view model or the LiveData is null, or when no
                    // value has been posted yet; the text view then receives null.
                    if (sharedViewModelMerchantName != null) {
                        // read sharedViewModel.merchantName.getValue()
                        sharedViewModelMerchantNameGetValue = sharedViewModelMerchantName.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel._currencyText
                        sharedViewModelCurrencyText = sharedViewModel.get_currencyText();
                    }
                    updateLiveDataRegistration(1, sharedViewModelCurrencyText);


                    if (sharedViewModelCurrencyText != null) {
                        // read sharedViewModel._currencyText.getValue()
                        sharedViewModelCurrencyTextGetValue = sharedViewModelCurrencyText.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.amount
                        sharedViewModelAmount = sharedViewModel.getAmount();
                    }
                    updateLiveDataRegistration(2, sharedViewModelAmount);


                    if (sharedViewModelAmount != null) {
                        // read sharedViewModel.amount.getValue()
                        sharedViewModelAmountGetValue = sharedViewModelAmount.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.printReceiptMsg
                        sharedViewModelPrintReceiptMsg = sharedViewModel.printReceiptMsg;
                    }
                    updateLiveDataRegistration(3, sharedViewModelPrintReceiptMsg);


                    if (sharedViewModelPrintReceiptMsg != null) {
                        // read sharedViewModel.printReceiptMsg.getValue()
                        sharedViewModelPrintReceiptMsgGetValue = sharedViewModelPrintReceiptMsg.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.reprintBtnLayout
                        sharedViewModelReprintBtnLayout = sharedViewModel.reprintBtnLayout;
                    }
                    updateLiveDataRegistration(4, sharedViewModelReprintBtnLayout);


                    if (sharedViewModelReprintBtnLayout != null) {
                        // read sharedViewModel.reprintBtnLayout.getValue()
                        sharedViewModelReprintBtnLayoutGetValue = sharedViewModelReprintBtnLayout.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModel.reprintBtnLayout.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxSharedViewModelReprintBtnLayoutGetValue = androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModelReprintBtnLayoutGetValue);
            }
        }
        // The unboxed int goes straight to setVisibility, so reprintBtnLayout must hold
        // View.VISIBLE, INVISIBLE or GONE. safeUnbox turns a null value into 0, which is VISIBLE.
        if ((dirtyFlags & 0x310L) != 0) {

            this.buttonLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSharedViewModelReprintBtnLayoutGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sharedViewModelPrintReceiptMsgGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, sharedViewModelCurrencyTextGetValue);
        }
        // Example: if only amount changes, onFieldChange sets 0x4. 0x4 & 0x304 is non-zero while
        // the other masks give 0, so only mboundView3 is rewritten.
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, sharedViewModelAmountGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, sharedViewModelMerchantNameGetValue);
        }
        // Listeners are attached only on a full rebind, as started from the constructor or by a
        // later invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView6.setOnClickListener(mCallback38);
            this.mboundView7.setOnClickListener(mCallback39);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given when each OnClickListener was built: 1 for mCallback38 on
        // mboundView6, 2 for mCallback39 on mboundView7.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.management.ReprintReceiptFragment.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // mClick is read once into a local, so the check and the call use the same
                // reference. Taps before a ClickEvent is set, or after it is set to null, are
                // ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onCancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.management.ReprintReceiptFragment.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Same null check as source 1; source 2 runs onRetry.
                    click.onRetry();
                }
                break;
            }
        }
    }


}
