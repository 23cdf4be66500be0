/*
 * Binds the reprint-any-transaction screen to a ManagementViewModel, a CardViewAdapter and a click
 * handler, with the search field bound both ways. Setters and three observed LiveData fields set
 * bits in mDirtyFlags. executeBindings takes and clears those bits under the lock, then sets the
 * field text, the visibilities of the search and empty-state sections and the list adapter. On a
 * full refresh it also attaches the search button listener and the text watcher. Typed text flows
 * back through etRrnTraceandroidTextAttrChanged into txtRRNTrace, whose change sets its bit and
 * triggers the next pass.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

/**
 * Implements the click-callback listener so the search button's taps arrive at
 * _internalCallbackOnClick.
 */
public class FragmentTransactionReprintAnyScreenBindingImpl extends FragmentTransactionReprintAnyScreenBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so no slots are reserved for them during mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // headerSection and the Lottie view are found by id, into slots 6 and 7. The other bound
        // views are found by the tags the layout gives them, and the constructor clears those
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerSection, 6);
        sViewsWithIds.put(R.id.lav_no_trans, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The search button, held so its click listener can be attached.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback14;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etRrnTraceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user changes the field's text. The text is written into txtRRNTrace only
        // when both the view model and that field are non-null; otherwise the edit stays in the
        // view alone.
        @Override
        public void onChange() {
            // Inverse of manageViewModel.txtRRNTrace.getValue()
            //         is manageViewModel.txtRRNTrace.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRrnTrace);
            // localize variables for thread safety
            // manageViewModel.txtRRNTrace != null
            boolean manageViewModelTxtRRNTraceJavaLangObjectNull = false;
            // manageViewModel.txtRRNTrace
            com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> manageViewModelTxtRRNTrace = null;
            // manageViewModel
            com.tallevo.kbz.ui.management.ManagementViewModel manageViewModel = mManageViewModel;
            // manageViewModel != null
            boolean manageViewModelJavaLangObjectNull = false;



            manageViewModelJavaLangObjectNull = (manageViewModel) != (null);
            if (manageViewModelJavaLangObjectNull) {


                manageViewModelTxtRRNTrace = manageViewModel.txtRRNTrace;

                manageViewModelTxtRRNTraceJavaLangObjectNull = (manageViewModelTxtRRNTrace) != (null);
                if (manageViewModelTxtRRNTraceJavaLangObjectNull) {




                    // This write changes an observed field, which sets bit 0x1 and asks for a
                    // rebind. setText then finds the same text already in the field and leaves it
                    // alone, so the round trip stops there and the cursor stays where it was.
                    manageViewModelTxtRRNTrace.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    private FragmentTransactionReprintAnyScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is txtRRNTrace, 1 is the top visibility and 2 is the
        // bottom visibility. Slots: 1 search section, 2 text field, 3 search button, 4 list, 5
        // empty state, 6 header, 7 Lottie view.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the mapping tags so they do not stay on the views.
        this.emptyStateSection.setTag(null);
        this.etRrnTrace.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.searchSection.setTag(null);
        // Tags the root so this binding can be looked up again from the root view.
        setRootTag(root);
        // listeners
        mCallback14 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        // Starts with a full refresh, so the first pass attaches the watcher, the button listener
        // and the adapter.
        invalidateAll();
    }

    public FragmentTransactionReprintAnyScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Bits of mDirtyFlags: 0x1 text changed, 0x2 top visibility changed, 0x4 bottom visibility
     * changed, 0x8 view model set, 0x10 adapter set, 0x20 click set, 0x80 everything. 0x80 is in
     * every mask executeBindings tests, so assigning it covers all of them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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

    /**
     * Routes a variable by its BR id to the typed setter and returns false for an id this layout
     * does not declare. A value of the wrong type for a known id throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.manageViewModel == variableId) {
            setManageViewModel((com.tallevo.kbz.ui.management.ManagementViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.myAdapter == variableId) {
            setMyAdapter((com.tallevo.kbz.ui.management.CardViewAdapter) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.management.ReprintAnyTransactionFragment.ClickEvent) variable);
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
     * Bit 0x8 makes all three LiveData fields be read again and moves their observers to the new
     * model.
     */
    public void setManageViewModel(@Nullable com.tallevo.kbz.ui.management.ManagementViewModel ManageViewModel) {
        this.mManageViewModel = ManageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.manageViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x10 only re-applies the list adapter.
     */
    public void setMyAdapter(@Nullable com.tallevo.kbz.ui.management.CardViewAdapter MyAdapter) {
        this.mMyAdapter = MyAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.myAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x20 matches no mask in executeBindings. The button callback reads mClick when tapped,
     * so a new handler needs no pass to take effect.
     */
    public void setClick(@Nullable com.tallevo.kbz.ui.management.ReprintAnyTransactionFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }
    /**
     * Only stores the value. It sets no dirty bit and asks for no rebind, and executeBindings
     * never reads it.
     */
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sharedViewModel) {
        this.mSharedViewModel = sharedViewModel;
    }

    /**
     * localFieldId follows the ids passed to updateLiveDataRegistration. A whole-value change
     * (fieldId 0) sets the matching bit 0x1, 0x2 or 0x4 and returns true to ask for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeManageViewModelTxtRRNTrace((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeManageViewModelReprintLayoutTopVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeManageViewModelReprintLayoutBtmVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManageViewModelTxtRRNTrace(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> ManageViewModelTxtRRNTrace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageViewModelReprintLayoutTopVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ManageViewModelReprintLayoutTopVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageViewModelReprintLayoutBtmVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ManageViewModelReprintLayoutBtmVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a typed character sets 0x1, which matches only 0x89, so only the text is pushed
     * back. A new view model (0x8) matches 0x89, 0x8a and 0x8c, refreshing the text and both
     * section visibilities but not the adapter (0x90) or the listeners (0x80).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change during this pass sets a fresh bit and
        // gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String manageViewModelTxtRRNTraceGetValue = null;
        java.lang.Integer manageViewModelReprintLayoutTopVisibility = null;
        com.tallevo.kbz.ui.management.ManagementViewModel manageViewModel = mManageViewModel;
        com.tallevo.kbz.ui.management.CardViewAdapter myAdapter = mMyAdapter;
        // Visibility defaults of 0, i.e. View.VISIBLE, are what remain when the view model is
        // null; safeUnbox gives the same 0 for a null LiveData or value.
        int manageViewModelReprintLayoutTopVisibilityGetValue1 = 0;
        com.tallevo.kbz.ui.management.ReprintAnyTransactionFragment.ClickEvent click = mClick;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> manageViewModelReprintLayoutBtmVisibilityInt2 = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> manageViewModelTxtRRNTraceInt0 = null;
        java.lang.Integer manageViewModelReprintLayoutBtmVisibilityInt2GetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> manageViewModelReprintLayoutTopVisibilityInt1 = null;
        int manageViewModelReprintLayoutBtmVisibilityGetValue3 = 0;

        if ((dirtyFlags & 0x89L) != 0) {

                if (manageViewModel != null) {
                    // read manageViewModel.txtRRNTrace
                    manageViewModelTxtRRNTraceInt0 = manageViewModel.txtRRNTrace;
                }
                // Registers even when the field is null, which drops the observer on a previous
                // model's field; the same object registered again keeps its observer.
                updateLiveDataRegistration(0, manageViewModelTxtRRNTraceInt0);


                // If the field or its value is null, null text reaches the field, which then shows
                // as empty.
                if (manageViewModelTxtRRNTraceInt0 != null) {
                    // read manageViewModel.txtRRNTrace.getValue()
                    manageViewModelTxtRRNTraceGetValue = manageViewModelTxtRRNTraceInt0.getValue();
                }
        }
        // Top visibility is re-read on a full refresh, a new view model or its own change.
        if ((dirtyFlags & 0x8aL) != 0) {

                if (manageViewModel != null) {
                    // read manageViewModel.reprintLayoutTopVisibility
                    manageViewModelReprintLayoutTopVisibilityInt1 = manageViewModel.reprintLayoutTopVisibility;
                }
                updateLiveDataRegistration(1, manageViewModelReprintLayoutTopVisibilityInt1);


                if (manageViewModelReprintLayoutTopVisibilityInt1 != null) {
                    // read manageViewModel.reprintLayoutTopVisibility.getValue()
                    manageViewModelReprintLayoutTopVisibility = manageViewModelReprintLayoutTopVisibilityInt1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(manageViewModel.reprintLayoutTopVisibility.getValue())
                manageViewModelReprintLayoutTopVisibilityGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(manageViewModelReprintLayoutTopVisibility);
        }
        // Bottom visibility follows the same three triggers, with its own bit 0x4.
        if ((dirtyFlags & 0x8cL) != 0) {

                if (manageViewModel != null) {
                    // read manageViewModel.reprintLayoutBtmVisibility
                    manageViewModelReprintLayoutBtmVisibilityInt2 = manageViewModel.reprintLayoutBtmVisibility;
                }
                updateLiveDataRegistration(2, manageViewModelReprintLayoutBtmVisibilityInt2);


                if (manageViewModelReprintLayoutBtmVisibilityInt2 != null) {
                    // read manageViewModel.reprintLayoutBtmVisibility.getValue()
                    manageViewModelReprintLayoutBtmVisibilityInt2GetValue = manageViewModelReprintLayoutBtmVisibilityInt2.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(manageViewModel.reprintLayoutBtmVisibility.getValue())
                manageViewModelReprintLayoutBtmVisibilityGetValue3 = androidx.databinding.ViewDataBinding.safeUnbox(manageViewModelReprintLayoutBtmVisibilityInt2GetValue);
        }
        // batch finished

        if ((dirtyFlags & 0x8cL) != 0) {

            // Bottom visibility drives the empty-state section, and top visibility drives the
            // search section further down.
            this.emptyStateSection.setVisibility(manageViewModelReprintLayoutBtmVisibilityGetValue3);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRrnTrace, manageViewModelTxtRRNTraceGetValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Attached only on a full refresh. The three plain text hooks are null and only the
            // inverse listener is supplied, so each edit simply calls its onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRrnTrace, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRrnTraceandroidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // A null adapter detaches the list's current adapter.
            this.recyclerView.setAdapter(myAdapter);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            this.searchSection.setVisibility(manageViewModelReprintLayoutTopVisibilityGetValue1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.tallevo.kbz.ui.management.ReprintAnyTransactionFragment.ClickEvent click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // Only one listener feeds this method, so sourceId is not checked. A null handler makes
        // the tap a no-op.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {

            click.onClickSearch();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
