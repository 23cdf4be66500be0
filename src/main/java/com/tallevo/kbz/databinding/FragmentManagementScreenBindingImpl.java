/*
 * Wires the seven cards of the management screen to a ManagementFunctionFragment.ClickEvent
 * handler. The constructor creates seven OnClickListener wrappers, each with its own source id,
 * and invalidateAll sets bit 0x8 so the first executeBindings attaches them to the cards. A tap
 * reaches _internalCallbackOnClick, which reads mClick at that moment and calls the report or
 * reprint method for that source id. Nothing is observed, so the bound views do not change after
 * that first pass.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

public class FragmentManagementScreenBindingImpl extends FragmentManagementScreenBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // headerSection and functionsContainer are found by id and go into slots 8 and 9, after
        // slots 0 to 7 for the tagged root and cards.
        sViewsWithIds.put(R.id.headerSection, 8);
        sViewsWithIds.put(R.id.functionsContainer, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView4;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView5;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView6;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView7;

    // Field Vars 
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;

    public FragmentManagementScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10-slot array holds the root at 0, the seven cards at 1 to 7, and the two views
        // found by id at 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentManagementScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // A local field count of 0 keeps no observable slots, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.cardview.widget.CardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.cardview.widget.CardView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 6);
        mCallback13 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 7);
        mCallback11 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit that executeBindings
                // tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bit 0x2 from setClick also counts as pending, although executeBindings does no work
            // for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id changes nothing and returns false.
        if (com.tallevo.kbz.BR.manageViewModel == variableId) {
            setManageViewModel((com.tallevo.kbz.ui.management.ManagementViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.management.ManagementFunctionFragment.ClickEvent) variable);
        }
        else if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setManageViewModel(@Nullable com.tallevo.kbz.ui.management.ManagementViewModel ManageViewModel) {
        // Stores the reference only; no bit is set, and executeBindings never reads
        // mManageViewModel.
        this.mManageViewModel = ManageViewModel;
    }
    @Override
    public void setClick(@Nullable com.tallevo.kbz.ui.management.ManagementFunctionFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // Setting 0x2 requests a rebind, but executeBindings tests only 0x8. The new handler
            // takes effect because each tap reads mClick afresh.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }
    @Override
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        // Like setManageViewModel, this only stores the reference.
        this.mSharedViewModel = SharedViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so any bit set during this pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        com.tallevo.kbz.ui.management.ManagementFunctionFragment.ClickEvent click = mClick;

        // Only invalidate all attaches the listeners. The wrappers hold no handler of their own,
        // so they need not be reattached when mClick changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback8);
            this.mboundView2.setOnClickListener(mCallback6);
            this.mboundView3.setOnClickListener(mCallback7);
            this.mboundView4.setOnClickListener(mCallback11);
            this.mboundView5.setOnClickListener(mCallback9);
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView7.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case labels are source ids, so case n handles card n: 1 reprints the last transaction, 2
        // reprints any transaction, 3 reprints the last settlement report, 4 is the detail report,
        // 5 prints the summary report, 6 is review and 7 is batch total. Each case does nothing
        // while mClick is null.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // click
                com.tallevo.kbz.ui.management.ManagementFunctionFragment.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClickReview();
                }
                break;
                }
            case 7: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull_1 = false;
                // click
                com.tallevo.kbz.ui.management.ManagementFunctionFragment.ClickEvent click_1 = mClick;


                clickJavaLangObjectNull_1 = (click_1) != (null);
                if (clickJavaLangObjectNull_1) {




                    click_1.onClickBatchTotal();
                }
                break;
                }
            case 4: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull_2 = false;
                // click
                com.tallevo.kbz.ui.management.ManagementFunctionFragment.ClickEvent click_2 = mClick;


                clickJavaLangObjectNull_2 = (click_2) != (null);
                if (clickJavaLangObjectNull_2) {




                    click_2.onClickDetailReport();
                }
                break;
                }
            case 5: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull_3 = false;
                // click
                com.tallevo.kbz.ui.management.ManagementFunctionFragment.ClickEvent click_3 = mClick;


                clickJavaLangObjectNull_3 = (click_3) != (null);
                if (clickJavaLangObjectNull_3) {




                    click_3.onClickPrintSummaryReport();
                }
                break;
                }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull_4 = false;
                // click
                com.tallevo.kbz.ui.management.ManagementFunctionFragment.ClickEvent click_4 = mClick;


                clickJavaLangObjectNull_4 = (click_4) != (null);
                if (clickJavaLangObjectNull_4) {




                    click_4.onClickReprintAnyTrans();
                }
                break;
                }
            case 3: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull_5 = false;
                // click
                com.tallevo.kbz.ui.management.ManagementFunctionFragment.ClickEvent click_5 = mClick;


                clickJavaLangObjectNull_5 = (click_5) != (null);
                if (clickJavaLangObjectNull_5) {




                    click_5.onClickReprintLastSettleReport();
                }
                break;
                }
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull_6 = false;
                // click
                com.tallevo.kbz.ui.management.ManagementFunctionFragment.ClickEvent click_6 = mClick;


                clickJavaLangObjectNull_6 = (click_6) != (null);
                if (clickJavaLangObjectNull_6) {




                    click_6.onClickReprintLastTrans();
                }
                break;
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): click
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
