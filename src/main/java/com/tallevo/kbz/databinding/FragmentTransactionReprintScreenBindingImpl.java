/*
 * Wires the reprint screen's views to their data through a bitmask of dirty flags. Each setter and
 * each LiveData change ORs in a flag and asks for a rebind. executeBindings then takes and clears
 * the mask and updates only the views whose masks intersect it. The top and bottom sections take
 * their visibility from two LiveData fields of the management view model, and the recycler view
 * takes the card adapter. The three buttons get fixed listener wrappers with source ids 1 to 3,
 * which route taps through _internalCallbackOnClick to the current ClickEvent.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

public class FragmentTransactionReprintScreenBindingImpl extends FragmentTransactionReprintScreenBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This view has an id but no binding expression, so it is only mapped by id into slot 7.
        // That makes the eight slots (0 to 7) that mapBindings fills.
        sViewsWithIds.put(R.id.lav_no_trans, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback35;

    public FragmentTransactionReprintScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 8 views by their binding
        // index, which the private constructor then reads by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionReprintScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers fix the mapping: 4 is the confirm button, 3 the end date, 2 the start date,
        // 1 the top container, 6 the recycler view and 7 the animation. The 2 is the count of
        // LiveData observer slots that updateLiveDataRegistration uses.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // The tags were only markers for finding views in mapBindings; clearing them frees the
        // views' tags once the mapping is done.
        this.btnAmountConfirm.setTag(null);
        this.btnEndDate.setTag(null);
        this.btnStartDate.setTag(null);
        this.linearLayout4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView.setTag(null);
        // Attaches this binding to the root view, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback36 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        mCallback37 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 3);
        mCallback35 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        // The first binding pass must touch every view, including setting the click listeners that
        // only run under the invalidateAll flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment instead of OR is enough, because every mask checked in
                // executeBindings (0x47, 0x45, 0x46, 0x40, 0x48) contains 0x40, so this single bit
                // forces every branch.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included layouts exist, so pending work depends only on this binding's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, letting generic callers
        // tell whether the variable applied.
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.manageViewModel == variableId) {
            setManageViewModel((com.tallevo.kbz.ui.management.ManagementViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.myAdapter == variableId) {
            setMyAdapter((com.tallevo.kbz.ui.management.CardViewAdapter) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.management.TransactionReprintFragment.ClickEvent) variable);
        }
        else if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setManageViewModel(@Nullable com.tallevo.kbz.ui.management.ManagementViewModel ManageViewModel) {
        this.mManageViewModel = ManageViewModel;
        synchronized(this) {
            // Flag 0x4 falls in both visibility masks (0x45 and 0x46), so a new view model
            // re-reads and re-registers both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.manageViewModel);
        super.requestRebind();
    }
    public void setMyAdapter(@Nullable com.tallevo.kbz.ui.management.CardViewAdapter MyAdapter) {
        this.mMyAdapter = MyAdapter;
        synchronized(this) {
            // Flag 0x8 only meets mask 0x48, so a new adapter just re-sets the recycler view's
            // adapter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.myAdapter);
        super.requestRebind();
    }
    public void setClick(@Nullable com.tallevo.kbz.ui.management.TransactionReprintFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // No mask in executeBindings includes 0x10, so the rebind here changes no view; the
            // callbacks read mClick directly when tapped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        // Unlike the other setters, this only stores the value: it sets no flag, sends no property
        // notification and requests no rebind.
        this.mSharedViewModel = SharedViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots passed to updateLiveDataRegistration: 0 is the top
        // visibility LiveData and 1 the bottom.
        switch (localFieldId) {
            case 0 :
                return onChangeManageViewModelReprintLayoutTopVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeManageViewModelReprintLayoutBtmVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManageViewModelReprintLayoutTopVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ManageViewModelReprintLayoutTopVisibility, int fieldId) {
        // Only fieldId 0 marks flag 0x1 and reports a change; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageViewModelReprintLayoutBtmVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ManageViewModelReprintLayoutBtmVisibility, int fieldId) {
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
        // Taking and clearing the mask under the lock means a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> managementViewModelReprintLayoutTopVisibility = null;
        com.tallevo.kbz.ui.management.ManagementViewModel manageViewModel = mManageViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> managementViewModelReprintLayoutBtmVisibility = null;
        com.tallevo.kbz.ui.management.CardViewAdapter myAdapter = mMyAdapter;
        int managementViewModelReprintLayoutTopVisibilityGet = 0;
        int managementViewModelReprintLayoutBtmVisibilityGet = 0;
        java.lang.Integer managementViewModelReprintLayoutTopVisibilityGetBoxed = null;
        com.tallevo.kbz.ui.management.TransactionReprintFragment.ClickEvent click = mClick;
        java.lang.Integer managementViewModelReprintLayoutBtmVisibilityGetBoxed = null;

        // 0x47 covers flags 0x1, 0x2, 0x4 and 0x40, which are everything the two visibility values
        // depend on.
        if ((dirtyFlags & 0x47L) != 0) {
            // Example: a change to the bottom LiveData alone sets 0x2, and 0x2 & 0x45 is 0, so the
            // top value is neither re-read nor re-applied.
            if ((dirtyFlags & 0x45L) != 0) {
                    if (manageViewModel != null) {
                        // read manageViewModel.reprintLayoutTopVisibility
                        managementViewModelReprintLayoutTopVisibility = manageViewModel.reprintLayoutTopVisibility;
                    }
                    // Re-points observer slot 0 at the current LiveData, or at none when the view
                    // model is null, so only the current view model's field drives this view.
                    updateLiveDataRegistration(0, managementViewModelReprintLayoutTopVisibility);


                    // With a null view model, LiveData or value, safeUnbox yields 0, which is
                    // View.VISIBLE, so the top section shows by default.
                    if (managementViewModelReprintLayoutTopVisibility != null) {
                        // read manageViewModel.reprintLayoutTopVisibility.getValue()
                        managementViewModelReprintLayoutTopVisibilityGetBoxed = managementViewModelReprintLayoutTopVisibility.getValue();
                    }


                    // read safeUnbox(manageViewModel.reprintLayoutTopVisibility.getValue())
                    managementViewModelReprintLayoutTopVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(managementViewModelReprintLayoutTopVisibilityGetBoxed);
            }
            if ((dirtyFlags & 0x46L) != 0) {
                    if (manageViewModel != null) {
                        // read manageViewModel.reprintLayoutBtmVisibility
                        managementViewModelReprintLayoutBtmVisibility = manageViewModel.reprintLayoutBtmVisibility;
                    }
                    // Same as slot 0, but for the bottom LiveData in observer slot 1.
                    updateLiveDataRegistration(1, managementViewModelReprintLayoutBtmVisibility);


                    if (managementViewModelReprintLayoutBtmVisibility != null) {
                        // read manageViewModel.reprintLayoutBtmVisibility.getValue()
                        managementViewModelReprintLayoutBtmVisibilityGetBoxed = managementViewModelReprintLayoutBtmVisibility.getValue();
                    }


                    // read safeUnbox(manageViewModel.reprintLayoutBtmVisibility.getValue())
                    managementViewModelReprintLayoutBtmVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(managementViewModelReprintLayoutBtmVisibilityGetBoxed);
            }
        }
        // The listener wrappers never change and look up mClick when tapped, so they only need
        // setting on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnAmountConfirm.setOnClickListener(mCallback37);
            this.btnEndDate.setOnClickListener(mCallback36);
            this.btnStartDate.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // The integer goes straight to setVisibility, so the LiveData must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.linearLayout4.setVisibility(managementViewModelReprintLayoutTopVisibilityGet);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            // Bottom section, unnamed in the base class; a null or unset value also gives 0 here
            // and shows it.
            this.mboundView5.setVisibility(managementViewModelReprintLayoutBtmVisibilityGet);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // A null adapter is passed through as well, which clears the recycler view's adapter.
            this.recyclerView.setAdapter(myAdapter);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.tallevo.kbz.ui.management.TransactionReprintFragment.ClickEvent click = mClick;



        clickJavaLangObjectNull = (click) != (null);
        // If no click handler is set, taps on all three buttons are silently ignored.
        if (clickJavaLangObjectNull) {




            switch(sourceId) {
                case 2: {
                    // click.onClickEnd()
                    click.onClickEnd();
                    break;
                }
                // Source id 3 belongs to the amount confirm button, which calls onClickSearch.
                case 3: {
                    // click.onClickSearch()
                    click.onClickSearch();
                    break;
                }
                case 1: {
                    // click.onClickStart()
                    click.onClickStart();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): manageViewModel.reprintLayoutTopVisibility
        flag 1 (0x2L): manageViewModel.reprintLayoutBtmVisibility
        flag 2 (0x4L): manageViewModel
        flag 3 (0x8L): myAdapter
        flag 4 (0x10L): click
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
