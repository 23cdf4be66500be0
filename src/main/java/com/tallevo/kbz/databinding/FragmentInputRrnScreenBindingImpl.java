/*
 * Connects the RRN entry screen's views to an InputRRNViewModel and a ClickEvent handler, and
 * keeps the EditText and the view model's txtRRN value in step both ways. Setters and LiveData
 * changes set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears
 * those bits and does only the affected work. Text typed into etRrn flows back through
 * etRrnTextAttrChanged into txtRRN, whose observer raises bit 0x1 so the value is applied to the
 * field again. Button taps go through two OnClickListener wrappers into _internalCallbackOnClick,
 * which reads mClick at tap time.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.tallevo.kbz.R;

public class FragmentInputRrnScreenBindingImpl extends FragmentInputRrnScreenBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by resource id; 4 to 7 are their slots in
        // the bindings array, after slots 0 to 3 for the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 4);
        sViewsWithIds.put(R.id.title_id_amount, 5);
        sViewsWithIds.put(R.id.ln_rrn_field, 6);
        sViewsWithIds.put(R.id.linearLayout3, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    // Inverse Binding Event Handlers
    private InverseBindingListener etRrnTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits etRrn and copies its current text into inputRRNVM.txtRRN. It
        // does nothing when the view model or its txtRRN is null.
        @Override
        public void onChange() {
            // Inverse of inputRRNVM.txtRRN.getValue()
            //         is inputRRNVM.txtRRN.setValue((java.lang.String) callbackArg_0)
            // inputRRNVM
            com.tallevo.kbz.ui.core_viewmodel.InputRRNViewModel inputRRNVM = mInputRRNVM;
            // inputRRNVM != null
            boolean inputRRNVMTxtRRNJavaLangObjectNullInputRRNVMNull = false;
            // inverse_etRrn_getText_1
            java.lang.String inverseEtRrnGetText1 = null;
            // inverse_etRrn_getText
            inverseEtRrnGetText1 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRrn);

            inputRRNVMTxtRRNJavaLangObjectNullInputRRNVMNull = (inputRRNVM) != (null);
            if (inputRRNVMTxtRRNJavaLangObjectNullInputRRNVMNull) {
                // inputRRNVM.txtRRN
                com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> inputRRNVMTxtRRN = inputRRNVM.txtRRN;
                if (inputRRNVMTxtRRN != null) {
                    inputRRNVMTxtRRN.setValue(((java.lang.String) (inverseEtRrnGetText1)));
                }
            }
        }
    };
    // Field Vars 
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 carries source id 1 and goes on btnAmountCancel; mCallback2 carries source id 2
     * and goes on btnAmountConfirm.
     */
    private final android.view.View.OnClickListener mCallback2;

    public FragmentInputRrnScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: slot 0 is the root ConstraintLayout, slots 1 to 3 are
        // the tagged EditText and buttons, and slots 4 to 7 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentInputRrnScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The 1 is the number of observable slots; slot 0 holds inputRRNVM.txtRRN in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding marker that mapBindings used to locate the view.
        this.btnAmountCancel.setTag(null);
        this.btnAmountConfirm.setTag(null);
        this.etRrn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with the invalidate-all bit, so the first
        // executeBindings attaches the listeners and loads the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops other pending bits, but 0x10 alone runs every
                // branch, because the text branch's 0x13 mask includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even 0x4 for click, which no branch of
            // executeBindings tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for a variable id that this layout does not declare.
        if (com.tallevo.kbz.BR.inputRRNVM == variableId) {
            setInputRRNVM((com.tallevo.kbz.ui.core_viewmodel.InputRRNViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.core_ui.InputRRNFragment.ClickEvent) variable);
        }
        else if (com.tallevo.kbz.BR.refundVM == variableId) {
            setRefundVM((com.tallevo.kbz.ui.manual_entry.ManualEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputRRNVM(@Nullable com.tallevo.kbz.ui.core_viewmodel.InputRRNViewModel InputRRNVM) {
        this.mInputRRNVM = InputRRNVM;
        synchronized(this) {
            // Bit 0x2 lies in the 0x13 mask, so the next pass rereads txtRRN from the new view
            // model and moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.inputRRNVM);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.tallevo.kbz.ui.core_ui.InputRRNFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 is in no mask of executeBindings, so the rebind changes no view; the new
            // handler takes effect because each tap reads mClick afresh.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }
    @Override
    public void setRefundVM(@Nullable com.tallevo.kbz.ui.manual_entry.ManualEntryViewModel RefundVM) {
        // Stores the reference only; no dirty bit is set, no rebind is requested, and
        // executeBindings does not read mRefundVM.
        this.mRefundVM = RefundVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputRRNVMTxtRRN((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputRRNVMTxtRRN(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> InputRRNVMTxtRRN, int fieldId) {
        // Field id 0 means the whole value changed. The 0x1 bit makes the next pass copy the new
        // value into etRrn, and returning true asks for that rebind.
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
            // The flags are taken and cleared under the lock, so bits set while this pass runs
            // stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/local variables
        java.lang.String inputRRNVMTxtRRNGet = null;
        com.tallevo.kbz.ui.core_viewmodel.InputRRNViewModel inputRRNVM = mInputRRNVM;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> inputRRNVMTxtRRN = null;
        com.tallevo.kbz.ui.core_ui.InputRRNFragment.ClickEvent click = mClick;

        // Mask 0x13 joins txtRRN changed (0x1), view model replaced (0x2) and invalidate all
        // (0x10). For example, after setInputRRNVM alone the flags are 0x2, and 0x2 & 0x13 = 0x2,
        // so this block runs while the 0x10 block below is skipped.
        if ((dirtyFlags & 0x13L) != 0) {



                if (inputRRNVM != null) {
                    // read inputRRNVM.txtRRN
                    inputRRNVMTxtRRN = inputRRNVM.txtRRN;
                }
                // Moves the slot 0 observer onto the current txtRRN; when the view model is null,
                // null is passed and nothing stays observed.
                updateLiveDataRegistration(0, inputRRNVMTxtRRN);


                if (inputRRNVMTxtRRN != null) {
                    // read inputRRNVM.txtRRN.getValue()
                    inputRRNVMTxtRRNGet = inputRRNVMTxtRRN.getValue();
                }
        }
        // Listeners are attached only on invalidate all; they read mClick and mInputRRNVM when
        // they fire, so a later change to either needs no reattaching.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnAmountCancel.setOnClickListener(mCallback1);
            this.btnAmountConfirm.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRrn, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRrnTextAttrChanged);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The adapter leaves the field alone when it already shows this text, so the
            // write-back from etRrnTextAttrChanged does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRrn, inputRRNVMTxtRRNGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the wrappers built in the constructor: 2 is btnAmountConfirm and 1 is
        // btnAmountCancel. A tap while mClick is null does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull_1 = false;
                // click
                com.tallevo.kbz.ui.core_ui.InputRRNFragment.ClickEvent click_1 = mClick;


                clickJavaLangObjectNull_1 = (click_1) != (null);
                if (clickJavaLangObjectNull_1) {




                    click_1.onConfirm();
                }
                break;
                }
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull_2 = false;
                // click
                com.tallevo.kbz.ui.core_ui.InputRRNFragment.ClickEvent click_2 = mClick;


                clickJavaLangObjectNull_2 = (click_2) != (null);
                if (clickJavaLangObjectNull_2) {




                    click_2.onCancel();
                }
                break;
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputRRNVM.txtRRN
        flag 1 (0x2L): inputRRNVM
        flag 2 (0x4L): click
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
