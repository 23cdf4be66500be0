/*
 * Connects the approval input layout to its view models: the EditText amountTxt is kept in two-way
 * sync with approvalViewModel.txtApproval, and the cancel and confirm buttons forward to the click
 * handler's onCancel and onConfirm. Setters and LiveData change events only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and reapplies only the bindings whose mask they hit. The text watcher and both button
 * listeners are attached only on the full-rebind bit, which invalidateAll sets from the
 * constructor, so none of them work until that first pass has run.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;
import com.evtevik.paylibs.system.SingleLiveEvent;

public class FragmentInputApprovalScreenBindingImpl extends FragmentInputApprovalScreenBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have IDs but no bindings get fixed slots 4 to 7 in the bindings array. Slot 0
        // is the root and slots 1 to 3 are the bound views, whose tags the constructor clears
        // after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 4);
        sViewsWithIds.put(R.id.title_id_amount, 5);
        sViewsWithIds.put(R.id.ln_rrn_field, 6);
        sViewsWithIds.put(R.id.linearLayout3, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listener with source id 1, routed to _internalCallbackOnClick and attached to the
     * cancel button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Click listener with source id 2, routed to _internalCallbackOnClick and attached to the
     * confirm button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener amountTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when amountTxt's text changes and copies the typed text into txtApproval. If the
        // view model or txtApproval is null, the edit is dropped, so typing before
        // setApprovalViewModel leaves nothing in the model.
        @Override
        public void onChange() {
            // Inverse of approvalViewModel.txtApproval.getValue()
            //         is approvalViewModel.txtApproval.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amountTxt);
            // localize variables for thread safety
            // approvalViewModel
            com.tallevo.kbz.ui.core_viewmodel.InputApprovalViewModel approvalViewModel = mApprovalViewModel;
            // approvalViewModel != null
            boolean approvalViewModelJavaLangObjectNull = false;
            // approvalViewModel.txtApproval
            SingleLiveEvent<java.lang.String> approvalViewModelTxtApproval = null;
            // approvalViewModel.txtApproval != null
            boolean approvalViewModelTxtApprovalJavaLangObjectNull = false;



            // mApprovalViewModel is read at change time, not captured at attach time, so after a
            // new view model is set, edits go to it without re-attaching the watcher.
            approvalViewModelJavaLangObjectNull = (approvalViewModel) != (null);
            if (approvalViewModelJavaLangObjectNull) {


                approvalViewModelTxtApproval = approvalViewModel.txtApproval;

                approvalViewModelTxtApprovalJavaLangObjectNull = (approvalViewModelTxtApproval) != (null);
                if (approvalViewModelTxtApprovalJavaLangObjectNull) {

                    approvalViewModelTxtApproval.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    /**
     * Eight slots: root at 0, bound views at 1 to 3, ID-only views at 4 to 7. The count equals the
     * highest index used in the private constructor plus one.
     */
    public FragmentInputApprovalScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentInputApprovalScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks; slot 0 is used for
        // txtApproval.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // mapBindings finds the bound views by their tags; once the references are held, the tags
        // are cleared.
        this.amountTxt.setTag(null);
        this.btnAmountCancel.setTag(null);
        this.btnAmountConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flags with the full-rebind bit, so the first
        // executeBindings sets the text and attaches the watcher and button listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x20 alone is enough: every branch mask in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unapplied bit counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids change nothing and are reported with false.
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.transProcessViewModel == variableId) {
            setTransProcessViewModel((com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.approvalViewModel == variableId) {
            setApprovalViewModel((com.tallevo.kbz.ui.core_viewmodel.InputApprovalViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.core_ui.InputApprovalFragment.ClickEvent) variable);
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
    public void setTransProcessViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel TransProcessViewModel) {
        // Only stored. executeBindings reads neither this nor mSharedViewModel, so no dirty bit or
        // rebind is requested.
        this.mTransProcessViewModel = TransProcessViewModel;
    }
    @Override
    public void setApprovalViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.InputApprovalViewModel ApprovalViewModel) {
        this.mApprovalViewModel = ApprovalViewModel;
        synchronized(this) {
            // Bit 0x4 falls in mask 0x25, so the next pass re-reads txtApproval from the new view
            // model and moves the slot 0 observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.approvalViewModel);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.tallevo.kbz.ui.core_ui.InputApprovalFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 is set, but no branch in executeBindings tests it. The button callbacks read
            // mClick when pressed, so a new handler takes effect without rebinding.
            mDirtyFlags |= 0x8L;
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
        // Slot 0 is the only observed field; any other slot id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeApprovalViewModelTxtApproval((SingleLiveEvent<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeApprovalViewModelTxtApproval(SingleLiveEvent<java.lang.String> ApprovalViewModelTxtApproval, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData slot reports. Bit 0x1 then refreshes the
        // text on the next pass, and returning true lets the base class schedule that pass.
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes arriving while bindings
            // run set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String approvalViewModelTxtApprovalGetValue = null;
        com.tallevo.kbz.ui.core_viewmodel.InputApprovalViewModel approvalViewModel = mApprovalViewModel;
        SingleLiveEvent<java.lang.String> approvalViewModelTxtApproval = null;

        com.tallevo.kbz.ui.core_ui.InputApprovalFragment.ClickEvent click = mClick;

        // 0x25 is 0x20 | 0x4 | 0x1: a full rebind, a new view model or a new txtApproval value.
        // For example, if only 0x8 is set, 0x8 & 0x25 = 0 and the text is left alone.
        if ((dirtyFlags & 0x25L) != 0) {


                if (approvalViewModel != null) {
                    // read approvalViewModel.txtApproval
                    approvalViewModelTxtApproval = approvalViewModel.txtApproval;
                }
                // Also called with null, so clearing the view model drops the old observer from
                // slot 0.
                updateLiveDataRegistration(0, approvalViewModelTxtApproval);


                if (approvalViewModelTxtApproval != null) {
                    // read approvalViewModel.txtApproval.getValue()
                    approvalViewModelTxtApprovalGetValue = approvalViewModelTxtApproval.getValue();
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // With no view model or no value, null is passed through as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTxt, approvalViewModelTxtApprovalGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full rebind. The watcher looks up mApprovalViewModel itself on
            // each change, so it needs no re-attaching when the view model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountTxtandroidTextAttrChanged);
            this.btnAmountCancel.setOnClickListener(mCallback3);
            this.btnAmountConfirm.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.tallevo.kbz.ui.core_ui.InputApprovalFragment.ClickEvent click = mClick;



        // Source ids other than 1 and 2 do nothing, and a null handler turns both clicks into
        // no-ops.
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

                    click.onConfirm();
                }
                break;
            }
        }
    }
    // dirty flag
    // 0x1L: approvalViewModel.txtApproval, 0x4L: approvalViewModel, 0x8L: click, 0x20L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
