/*
 * Builds the pre-auth cancel bottom sheet binding: a back button plus two included item bindings
 * for full and partial void, each with a fixed name and a click listener. Each item's status
 * follows a LiveData<Boolean> on the shared view model. executeBindings re-registers observers on
 * those LiveData, and their changes return through onFieldChange as dirty bits. Bit masks decide
 * which LiveData to re-read: 0xc1 for partial and 0xc4 for full, both of which include the
 * sharedViewModel bit (0x40) and the invalidateAll bit (0x80). Clicks are routed by source id in
 * _internalCallbackOnClick to the current ClickEvent.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDashboardBottomSheetPreAuthCancelBindingImpl extends FragmentDashboardBottomSheetPreAuthCancelBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 is the root, 1 the LinearLayout hosting the includes, 2 the back
        // button, 3 itemPreauthVoidFull and 4 itemPreauthVoidPartial.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_bottom_sheet_item", "layout_bottom_sheet_item"},
            new int[] {3, 4},
            new int[] {com.tallevo.kbz.R.layout.layout_bottom_sheet_item,
                com.tallevo.kbz.R.layout.layout_bottom_sheet_item});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback78;
    private final android.view.View.OnClickListener mCallback79;
    /**
     * mCallback77 carries id 1 (back button), mCallback78 id 2 (full void item) and mCallback79 id
     * 3 (partial void item).
     */
    private final android.view.View.OnClickListener mCallback77;

    public FragmentDashboardBottomSheetPreAuthCancelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBottomSheetPreAuthCancelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field ids 0 to 3 are used as follows: 0 and 2 are the two status LiveData, and 1
        // and 3 are the includes. The count must cover every id passed to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.tallevo.kbz.databinding.LayoutBottomSheetItemBinding) bindings[3]
            , (com.tallevo.kbz.databinding.LayoutBottomSheetItemBinding) bindings[4]
            );
        this.backImgBtn.setTag(null);
        setContainedBinding(this.itemPreauthVoidFull);
        setContainedBinding(this.itemPreauthVoidPartial);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        mCallback79 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 3);
        mCallback77 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        // This runs last, so the listeners exist before the first pass. It also replaces the
        // all-ones initial flag value with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. Bit 0x80 lies inside both status masks, so the next
                // pass re-reads both LiveData and rewrites every value anyway.
                mDirtyFlags = 0x80L;
        }
        itemPreauthVoidFull.invalidateAll();
        itemPreauthVoidPartial.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending work also makes this binding report pending bindings.
        if (itemPreauthVoidFull.hasPendingBindings()) {
            return true;
        }
        if (itemPreauthVoidPartial.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (com.tallevo.kbz.BR.mainViewModel == variableId) {
                setMainViewModel((com.tallevo.kbz.MainViewModel) variable);
            }
            else if (com.tallevo.kbz.BR.click == variableId) {
                setClick((com.tallevo.kbz.ui.dashboard.DashboardPreAuthCancelBottomSheet.ClickEvent) variable);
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
     * This setter only stores the model. No bit is set, and executeBindings never reads it.
     */
    public void setMainViewModel(@Nullable com.tallevo.kbz.MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
    }
    public void setClick(@Nullable com.tallevo.kbz.ui.dashboard.DashboardPreAuthCancelBottomSheet.ClickEvent Click) {
        // Bit 0x20 is in no mask that executeBindings tests, so the rebind only reruns the
        // includes. Clicks read mClick when they happen, so the new handler is used at once.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        // Bit 0x40 lies in both 0xc1 and 0xc4, so the next pass re-reads both status LiveData from
        // the new model and moves the observers to them. A null model drops both registrations and
        // passes null statuses on.
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.sharedViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The status LiveData are observed through this owner, and the same owner goes to both
        // includes.
        super.setLifecycleOwner(lifecycleOwner);
        itemPreauthVoidFull.setLifecycleOwner(lifecycleOwner);
        itemPreauthVoidPartial.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each source sets its own bit; for example, a change in the full-status LiveData (id 2)
        // sets 0x4. Returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelPartialVoidPreauthStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeItemPreauthVoidPartial((com.tallevo.kbz.databinding.LayoutBottomSheetItemBinding) object, fieldId);
            case 2 :
                return onChangeSharedViewModelFullVoidPreauthStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemPreauthVoidFull((com.tallevo.kbz.databinding.LayoutBottomSheetItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModelPartialVoidPreauthStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SharedViewModelPartialVoidPreauthStatus, int fieldId) {
        // Field id 0 is the only change that counts. Other ids leave the flags untouched and
        // return false, as in the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPreauthVoidPartial(com.tallevo.kbz.databinding.LayoutBottomSheetItemBinding ItemPreauthVoidPartial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelFullVoidPreauthStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SharedViewModelFullVoidPreauthStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPreauthVoidFull(com.tallevo.kbz.databinding.LayoutBottomSheetItemBinding ItemPreauthVoidFull, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving mid-pass sets
            // bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> sharedViewModelPartialVoidPreauthStatus = null;
        java.lang.Boolean sharedViewModelFullVoidPreauthStatusValue = null;
        com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sharedViewModel = mSharedViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> sharedViewModelFullVoidPreauthStatus = null;
        java.lang.Boolean sharedViewModelPartialVoidPreauthStatusValue = null;
        com.tallevo.kbz.ui.dashboard.DashboardPreAuthCancelBottomSheet.ClickEvent click = mClick;

        // 0xc5 is the union of both status masks. A pass with only 0x2, 0x8 or 0x20 set skips all
        // LiveData reads.
        if ((dirtyFlags & 0xc5L) != 0) {


            // Worked case: when fullVoidPreauthStatus changes, dirtyFlags is 0x4. Then 0x4 & 0xc1
            // is 0, so the partial status is not re-read, while 0x4 & 0xc4 is nonzero, so the full
            // status is.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.partialVoidPreauthStatus
                        sharedViewModelPartialVoidPreauthStatus = sharedViewModel.partialVoidPreauthStatus;
                    }
                    // Re-registering slot 0 on each pass keeps it observing whatever LiveData the
                    // model holds now. Passing null, when there is no model, removes the observer.
                    updateLiveDataRegistration(0, sharedViewModelPartialVoidPreauthStatus);


                    // A missing LiveData or an unset value leaves the status null.
                    if (sharedViewModelPartialVoidPreauthStatus != null) {
                        // read sharedViewModel.partialVoidPreauthStatus.getValue()
                        sharedViewModelPartialVoidPreauthStatusValue = sharedViewModelPartialVoidPreauthStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.fullVoidPreauthStatus
                        sharedViewModelFullVoidPreauthStatus = sharedViewModel.fullVoidPreauthStatus;
                    }
                    // Slot 2 holds the full-status observer, matching the case 2 that
                    // onFieldChange routes to onChangeSharedViewModelFullVoidPreauthStatus.
                    updateLiveDataRegistration(2, sharedViewModelFullVoidPreauthStatus);


                    if (sharedViewModelFullVoidPreauthStatus != null) {
                        // read sharedViewModel.fullVoidPreauthStatus.getValue()
                        sharedViewModelFullVoidPreauthStatusValue = sharedViewModelFullVoidPreauthStatus.getValue();
                    }
            }
        }

        // Names and listeners are fixed, so they are written only on a full invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            this.backImgBtn.setOnClickListener(mCallback77);
            this.itemPreauthVoidFull.setClick(mCallback78);
            this.itemPreauthVoidFull.setName(getRoot().getResources().getString(com.tallevo.kbz.R.string.menu_full_pre_auth_void));
            this.itemPreauthVoidPartial.setClick(mCallback79);
            this.itemPreauthVoidPartial.setName(getRoot().getResources().getString(com.tallevo.kbz.R.string.menu_partial_pre_auth_void));
        }
        // This uses the same mask as the read above, so setStatus runs only when the value was
        // just re-read. The value passed on may be null.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.itemPreauthVoidFull.setStatus(sharedViewModelFullVoidPreauthStatusValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.itemPreauthVoidPartial.setStatus(sharedViewModelPartialVoidPreauthStatusValue);
        }
        // Each include runs its own pending bindings here, which is how changes flagged by bits
        // 0x2 and 0x8 reach the item views.
        executeBindingsOn(itemPreauthVoidFull);
        executeBindingsOn(itemPreauthVoidPartial);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Case 1 comes from the back button. When no ClickEvent has been set, the click does
            // nothing.
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.tallevo.kbz.ui.dashboard.DashboardPreAuthCancelBottomSheet.ClickEvent click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClickBack();
                }
                break;
            }
            // Case 2 is the full void item's listener.
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.tallevo.kbz.ui.dashboard.DashboardPreAuthCancelBottomSheet.ClickEvent click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClickFullPreAuthVoid();
                }
                break;
            }
            // Case 3 is the partial void item's listener. Any other id matches no case and is
            // ignored.
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.tallevo.kbz.ui.dashboard.DashboardPreAuthCancelBottomSheet.ClickEvent click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClickPartialPreAuthVoid();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedViewModel.partialVoidPreauthStatus
        flag 1 (0x2L): itemPreauthVoidPartial
        flag 2 (0x4L): sharedViewModel.fullVoidPreauthStatus
        flag 3 (0x8L): itemPreauthVoidFull
        flag 5 (0x20L): click
        flag 6 (0x40L): sharedViewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
