/*
 * Keeps the transaction-history screen's views in step with a ManagementViewModel, a
 * HistoryAdapter and a click handler. Setters store a variable, set its bit in mDirtyFlags and ask
 * for a rebind. Changes to the two observed visibility LiveData fields set their own bits through
 * onFieldChange. executeBindings then takes and clears the flags under the lock and updates only
 * the views whose mask overlaps them: two layout visibilities, the list adapter and, on a full
 * refresh, the two button listeners. Button taps come back through _internalCallbackOnClick, which
 * reads the current click handler at tap time.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

/**
 * Implements the shared click-callback listener so both buttons go through one dispatch method
 * keyed by a source id.
 */
public class FragmentTransactionHistoryScreenBindingImpl extends FragmentTransactionHistoryScreenBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so no slots are reserved for them when the view tree is mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the Lottie view is found by id, into slot 6. The other slots are filled from the
        // tags the layout puts on bound views, and the constructor clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lav_no_trans, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback28;

    public FragmentTransactionHistoryScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root into an array of 7 view slots, indices 0 to 6, and hands it to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionHistoryScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: id 0 is the bottom-layout visibility
        // LiveData and id 1 is the report-layout visibility LiveData. Slots 4 and 5 are the two
        // buttons, 6 the Lottie view, 3 the bottom layout and 2 the list.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tags used during mapping so they do not stay on the views.
        this.btnAmountCancel.setTag(null);
        this.btnAmountConfirm.setTag(null);
        this.linearLayout3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        // Tags the root so this binding can be looked up again from the root view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 must match the cases in _internalCallbackOnClick: 1 leads to onCancel and 2
        // to onPrint.
        mCallback28 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; without it the listeners and adapter would not be
        // attached until some variable changed.
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags: 0x1 bottom-layout visibility value changed, 0x2 report-layout
     * visibility value changed, 0x4 view model set, 0x8 adapter set, 0x10 click set, 0x40
     * everything. Assigning 0x40 instead of OR-ing is enough because 0x40 is part of every mask
     * tested in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from any change until the next executeBindings clears the flags.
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
     * Routes a variable by its BR id to the typed setter and returns false for an id this layout
     * does not declare, leaving every field as it was. A value of the wrong type for a known id
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.manageViewModel == variableId) {
            setManageViewModel((com.tallevo.kbz.ui.management.ManagementViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.adapter == variableId) {
            setAdapter((com.tallevo.kbz.ui.management.HistoryAdapter) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.management.TransactionHistoryFragment.ClickEvent) variable);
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
     * Bit 0x4 makes both visibility LiveData fields be read again and moves their observers to the
     * new model.
     */
    public void setManageViewModel(@Nullable com.tallevo.kbz.ui.management.ManagementViewModel ManageViewModel) {
        this.mManageViewModel = ManageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.manageViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x8 only re-applies the adapter to the list.
     */
    public void setAdapter(@Nullable com.tallevo.kbz.ui.management.HistoryAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x10 matches no view update in executeBindings. The button callbacks read mClick when
     * tapped, so a new handler applies from the next tap.
     */
    public void setClick(@Nullable com.tallevo.kbz.ui.management.TransactionHistoryFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }
    /**
     * Only stores the value. It sets no dirty bit, sends no property notification and asks for no
     * rebind, and executeBindings never reads it.
     */
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sharedViewModel) {
        this.mSharedViewModel = sharedViewModel;
    }

    /**
     * Called when a LiveData registered under localFieldId changes; returning true asks for a
     * rebind. Ids 0 and 1 match the ids passed to updateLiveDataRegistration in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeManageViewModelDetailReportBottomLayoutVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeManageViewModelDetailReportLayoutVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManageViewModelDetailReportBottomLayoutVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ManageViewModelDetailReportBottomLayoutVisibility, int fieldId) {
        // fieldId 0 stands for a change of the whole value; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageViewModelDetailReportLayoutVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ManageViewModelDetailReportLayoutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: after setAdapter the flags are 0x8, so only the 0x48 block runs and only the
     * adapter is re-applied. After setManageViewModel they are 0x4, which matches 0x45 and 0x46,
     * so both visibilities are read again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets a
        // fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevo.kbz.ui.management.ManagementViewModel manageViewModel = mManageViewModel;
        com.tallevo.kbz.ui.management.HistoryAdapter adapter = mAdapter;
        com.tallevo.kbz.ui.management.TransactionHistoryFragment.ClickEvent click = mClick;
        // These defaults of 0 remain when the view model is null; 0 is View.VISIBLE, so both
        // layouts are then shown.
        int manageViewModelDetailReportLayoutVisibility = 0;
        int manageViewModelDetailReportBottomLayoutVisibility = 0;
        java.lang.Integer manageViewModelDetailReportBottomLayoutVisibilityGetValue = null;
        java.lang.Integer manageViewModelDetailReportLayoutVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> manageViewModelDetailReportLayoutVisibilityInt0 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> manageViewModelDetailReportBottomLayoutVisibilityInt1 = null;

        if ((dirtyFlags & 0x45L) != 0) {

                if (manageViewModel != null) {
                    // read manageViewModel.detailReportBottomLayoutVisibility
                    manageViewModelDetailReportBottomLayoutVisibilityInt1 = manageViewModel.detailReportBottomLayoutVisibility;
                }
                // Registers even when the LiveData is null, which drops the observer on a previous
                // model's field; registering the same object again keeps the existing observer.
                updateLiveDataRegistration(0, manageViewModelDetailReportBottomLayoutVisibilityInt1);


                // A null LiveData or a null value leaves the Integer null, and safeUnbox turns
                // that into 0, i.e. visible.
                if (manageViewModelDetailReportBottomLayoutVisibilityInt1 != null) {
                    // read manageViewModel.detailReportBottomLayoutVisibility.getValue()
                    manageViewModelDetailReportBottomLayoutVisibilityGetValue = manageViewModelDetailReportBottomLayoutVisibilityInt1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(manageViewModel.detailReportBottomLayoutVisibility.getValue())
                manageViewModelDetailReportBottomLayoutVisibility = androidx.databinding.ViewDataBinding.safeUnbox(manageViewModelDetailReportBottomLayoutVisibilityGetValue);
        }
        if ((dirtyFlags & 0x46L) != 0) {

                if (manageViewModel != null) {
                    // read manageViewModel.detailReportLayoutVisibility
                    manageViewModelDetailReportLayoutVisibilityInt0 = manageViewModel.detailReportLayoutVisibility;
                }
                // Same pattern as above, under local id 1, for the report layout.
                updateLiveDataRegistration(1, manageViewModelDetailReportLayoutVisibilityInt0);


                if (manageViewModelDetailReportLayoutVisibilityInt0 != null) {
                    // read manageViewModel.detailReportLayoutVisibility.getValue()
                    manageViewModelDetailReportLayoutVisibilityGetValue = manageViewModelDetailReportLayoutVisibilityInt0.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(manageViewModel.detailReportLayoutVisibility.getValue())
                manageViewModelDetailReportLayoutVisibility = androidx.databinding.ViewDataBinding.safeUnbox(manageViewModelDetailReportLayoutVisibilityGetValue);
        }
        // Listeners are attached only on a full refresh and need no update later, since the
        // callbacks read mClick themselves.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnAmountCancel.setOnClickListener(mCallback27);
            this.btnAmountConfirm.setOnClickListener(mCallback28);
        }

        if ((dirtyFlags & 0x45L) != 0) {

            // The Integer from the view model is passed to setVisibility as it is, as a View
            // visibility constant.
            this.linearLayout3.setVisibility(manageViewModelDetailReportBottomLayoutVisibility);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            this.mboundView1.setVisibility(manageViewModelDetailReportLayoutVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // A null adapter detaches the list's current adapter.
            this.recyclerView.setAdapter(adapter);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.tallevo.kbz.ui.management.TransactionHistoryFragment.ClickEvent click = mClick;



        // sourceId is the id each listener was built with in the constructor. A null handler turns
        // the tap into a no-op.
        switch(sourceId) {
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onCancel();
                }
                break;
            }
            case 2: {

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.onPrint();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
