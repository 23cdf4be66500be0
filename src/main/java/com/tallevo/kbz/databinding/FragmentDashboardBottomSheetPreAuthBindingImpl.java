/*
 * Builds the pre-authorization bottom sheet binding: a back button plus four included list-item
 * bindings, each given a fixed name string, a true status and a click listener. Dirty bits in
 * mDirtyFlags record what needs rebinding. invalidateAll, setClick and changes reported by the
 * included bindings set bits and request a rebind, and executeBindings later takes and clears the
 * bits, then pushes values to the views. Each click comes back through _internalCallbackOnClick,
 * which routes its source id to one method of the current ClickEvent. The constructor must map the
 * views and create the listeners before its closing invalidateAll call, because the first pass
 * hands those listeners to the views.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the listener interface lets the five click listeners built in the constructor call
 * back into _internalCallbackOnClick, each with its own source id.
 */
public class FragmentDashboardBottomSheetPreAuthBindingImpl extends FragmentDashboardBottomSheetPreAuthBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: 0 is the root ConstraintLayout, 1 the LinearLayout that hosts the
        // includes, 2 the back button, and 3 to 6 the four included item layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_bottom_sheet_item", "layout_bottom_sheet_item", "layout_bottom_sheet_item", "layout_bottom_sheet_item"},
            new int[] {3, 4, 5, 6},
            new int[] {com.tallevo.kbz.R.layout.layout_bottom_sheet_item,
                com.tallevo.kbz.R.layout.layout_bottom_sheet_item,
                com.tallevo.kbz.R.layout.layout_bottom_sheet_item,
                com.tallevo.kbz.R.layout.layout_bottom_sheet_item});
        // Null means no extra views are looked up by id alone; every slot is filled from tagged
        // views and the includes above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback69;
    /**
     * One listener per clickable view. The number in a field's name is not its source id; for
     * example mCallback66 carries id 1 (back button) and mCallback70 carries id 5.
     */
    private final android.view.View.OnClickListener mCallback67;
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback66;
    private final android.view.View.OnClickListener mCallback70;

    public FragmentDashboardBottomSheetPreAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a seven-entry array by slot index, which the
        // private constructor then unpacks and casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBottomSheetPreAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of locally observed fields, matching localFieldId 0 to 3 in
        // onFieldChange, one per included item binding.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.tallevo.kbz.databinding.LayoutBottomSheetItemBinding) bindings[4]
            , (com.tallevo.kbz.databinding.LayoutBottomSheetItemBinding) bindings[5]
            , (com.tallevo.kbz.databinding.LayoutBottomSheetItemBinding) bindings[6]
            , (com.tallevo.kbz.databinding.LayoutBottomSheetItemBinding) bindings[3]
            );
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.backImgBtn.setTag(null);
        // Marking each include as contained makes its own rebind requests go through this parent
        // binding.
        setContainedBinding(this.itemPreauthCancel);
        setContainedBinding(this.itemPreauthComp);
        setContainedBinding(this.itemPreauthCompCancel);
        setContainedBinding(this.itemPreauthSale);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The root tag ties this binding to its root view so the binding can later be found from
        // that view.
        setRootTag(root);
        // listeners
        mCallback69 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 4);
        // Source ids map to callbacks as follows: 1 back button, 2 itemPreauthSale, 3
        // itemPreauthCancel, 4 itemPreauthComp, 5 itemPreauthCompCancel. executeBindings assigns
        // them to the views in that way.
        mCallback67 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        mCallback68 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 3);
        mCallback66 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        mCallback70 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 5);
        // This runs last, so the first pass sees every field assigned. It also replaces the
        // all-ones initial flag value with just 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits can be dropped, because the 0x80 pass
                // rewrites every value this binding sets.
                mDirtyFlags = 0x80L;
        }
        // Each include is invalidated too, so its own views are rebound when executeBindingsOn
        // runs it.
        itemPreauthSale.invalidateAll();
        itemPreauthCancel.invalidateAll();
        itemPreauthComp.invalidateAll();
        itemPreauthCompCancel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work pending here or in any include counts. The includes are checked only once this
            // binding's own flags are zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemPreauthSale.hasPendingBindings()) {
            return true;
        }
        if (itemPreauthCancel.hasPendingBindings()) {
            return true;
        }
        if (itemPreauthComp.hasPendingBindings()) {
            return true;
        }
        if (itemPreauthCompCancel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The method returns false for a variable id this layout does not declare, and the value
        // is then ignored.
        boolean variableSet = true;
            if (com.tallevo.kbz.BR.mainViewModel == variableId) {
                setMainViewModel((com.tallevo.kbz.MainViewModel) variable);
            }
            else if (com.tallevo.kbz.BR.shareViewModel == variableId) {
                setShareViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
            }
            else if (com.tallevo.kbz.BR.click == variableId) {
                setClick((com.tallevo.kbz.ui.dashboard.DashboardPreAuthBottomSheet.ClickEvent) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * This setter only stores the model. No dirty bit is set, no rebind is requested, and
     * executeBindings never reads it. setShareViewModel below behaves the same way.
     */
    public void setMainViewModel(@Nullable com.tallevo.kbz.MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
    }
    public void setShareViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel ShareViewModel) {
        this.mShareViewModel = ShareViewModel;
    }
    public void setClick(@Nullable com.tallevo.kbz.ui.dashboard.DashboardPreAuthBottomSheet.ClickEvent Click) {
        // Sets bit 0x40 and requests a rebind. executeBindings tests only 0x80, so that pass just
        // reruns the includes. A new ClickEvent still takes effect at once, because each click
        // reads mClick when it happens.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner to every include keeps any LiveData they observe on one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        itemPreauthSale.setLifecycleOwner(lifecycleOwner);
        itemPreauthCancel.setLifecycleOwner(lifecycleOwner);
        itemPreauthComp.setLifecycleOwner(lifecycleOwner);
        itemPreauthCompCancel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 belong to the included bindings, and each sets one dirty bit
        // (0x1, 0x2, 0x4 or 0x8). Returning true tells the base class that a rebind is needed; an
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemPreauthComp((com.tallevo.kbz.databinding.LayoutBottomSheetItemBinding) object, fieldId);
            case 1 :
                return onChangeItemPreauthCompCancel((com.tallevo.kbz.databinding.LayoutBottomSheetItemBinding) object, fieldId);
            case 2 :
                return onChangeItemPreauthCancel((com.tallevo.kbz.databinding.LayoutBottomSheetItemBinding) object, fieldId);
            case 3 :
                return onChangeItemPreauthSale((com.tallevo.kbz.databinding.LayoutBottomSheetItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemPreauthComp(com.tallevo.kbz.databinding.LayoutBottomSheetItemBinding ItemPreauthComp, int fieldId) {
        // Only field id 0, a whole-object change, counts. Any other id returns false and leaves
        // the flags alone; the other three handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPreauthCompCancel(com.tallevo.kbz.databinding.LayoutBottomSheetItemBinding ItemPreauthCompCancel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPreauthCancel(com.tallevo.kbz.databinding.LayoutBottomSheetItemBinding ItemPreauthCancel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPreauthSale(com.tallevo.kbz.databinding.LayoutBottomSheetItemBinding ItemPreauthSale, int fieldId) {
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
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevo.kbz.ui.dashboard.DashboardPreAuthBottomSheet.ClickEvent click = mClick;

        // Only the full-invalidation bit is tested here, since names, statuses and listeners are
        // fixed. Example: after setClick, dirtyFlags is 0x40, and 0x40 & 0x80 is 0, so no view
        // setter runs.
        if ((dirtyFlags & 0x80L) != 0) {
            this.backImgBtn.setOnClickListener(mCallback66);
            this.itemPreauthCancel.setClick(mCallback68);
            // Each name is read from the root view's resources at bind time.
            this.itemPreauthCancel.setName(getRoot().getResources().getString(com.tallevo.kbz.R.string.menu_preauth_cancellation));
            this.itemPreauthCancel.setStatus(true);
            this.itemPreauthComp.setClick(mCallback69);
            this.itemPreauthComp.setName(getRoot().getResources().getString(com.tallevo.kbz.R.string.menu_preauth_completion));
            this.itemPreauthComp.setStatus(true);
            this.itemPreauthCompCancel.setClick(mCallback70);
            this.itemPreauthCompCancel.setName(getRoot().getResources().getString(com.tallevo.kbz.R.string.menu_preauth_comp_cancellation));
            this.itemPreauthCompCancel.setStatus(true);
            this.itemPreauthSale.setClick(mCallback67);
            this.itemPreauthSale.setName(getRoot().getResources().getString(com.tallevo.kbz.R.string.menu_preauth));
            this.itemPreauthSale.setStatus(true);
        }
        // Every pass asks each include to run its pending bindings, whatever bits were set here.
        // This is how changes flagged by bits 0x1 to 0x8 reach the item views; those bits are
        // never tested directly.
        executeBindingsOn(itemPreauthSale);
        executeBindingsOn(itemPreauthCancel);
        executeBindingsOn(itemPreauthComp);
        executeBindingsOn(itemPreauthCompCancel);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Case 1 comes from the back button listener. When no ClickEvent has been set, the
            // click does nothing.
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.tallevo.kbz.ui.dashboard.DashboardPreAuthBottomSheet.ClickEvent click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClickBackButton();
                }
                break;
            }
            // Case 2 is wired to itemPreauthSale.
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.tallevo.kbz.ui.dashboard.DashboardPreAuthBottomSheet.ClickEvent click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClickPreAuth();
                }
                break;
            }
            // Case 3 is wired to itemPreauthCancel.
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.tallevo.kbz.ui.dashboard.DashboardPreAuthBottomSheet.ClickEvent click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClickPreAuthCancel();
                }
                break;
            }
            // Case 4 is wired to itemPreauthComp.
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.tallevo.kbz.ui.dashboard.DashboardPreAuthBottomSheet.ClickEvent click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClickPreAuthComp();
                }
                break;
            }
            // Case 5 is wired to itemPreauthCompCancel. An id outside 1 to 5 matches no case and
            // is ignored.
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.tallevo.kbz.ui.dashboard.DashboardPreAuthBottomSheet.ClickEvent click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClickPreAuthCompCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemPreauthComp
        flag 1 (0x2L): itemPreauthCompCancel
        flag 2 (0x4L): itemPreauthCancel
        flag 3 (0x8L): itemPreauthSale
        flag 6 (0x40L): click
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
