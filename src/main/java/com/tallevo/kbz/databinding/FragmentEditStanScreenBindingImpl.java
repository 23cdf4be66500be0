/*
 * Binds the fragment_edit_stan_screen layout to an InputTraceViewModel and an
 * EditStanFragment.ClickEvent. amountTxt shows the view model's invoiceNo LiveData, the
 * NumberKeyboard receives the view model's onKeyClick() callback, and the two buttons call
 * onCancel and onConfirm. Setters and the observed LiveData raise bits in mDirtyFlags and request
 * a rebind. executeBindings takes and clears the bits, then redoes only the updates whose mask
 * they hit. The void and shared view models are stored for the getters but are never read while
 * binding.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

public class FragmentEditStanScreenBindingImpl extends FragmentEditStanScreenBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expression are found by id and placed in slots 5 to 8, after the
        // five tagged views.
        sViewsWithIds.put(R.id.relativeLayout, 5);
        sViewsWithIds.put(R.id.title_id_amount, 6);
        sViewsWithIds.put(R.id.ln_amount_field, 7);
        sViewsWithIds.put(R.id.linearLayout3, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback83;
    private final View.OnClickListener mCallback82;

    public FragmentEditStanScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots are the root (0), amountTxt (1), passwordKeyboard (2), btnAmountCancel
        // (3), btnAmountConfirm (4) and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEditStanScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the invoiceNo LiveData, is watched under local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.evtevik.baselib.ui.NumberKeyboard) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.amountTxt.setTag(null);
        this.btnAmountCancel.setTag(null);
        this.btnAmountConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordKeyboard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback83 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        mCallback82 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        // Flag 5 (0x20) lies in all three masks, 0x20, 0x28 and 0x29, so the first pass sets the
        // listeners, the keyboard callback and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 alone is enough to trigger every update step.
                mDirtyFlags = 0x20L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids come from the BR constants; an id not handled here returns false.
        boolean variableSet = true;
        // 45: voidViewModel, 6: click, 14: inputTraceViewModel, 33: sharedViewModel
        if (com.tallevo.kbz.BR.voidViewModel == variableId) {
            setVoidViewModel((com.tallevo.kbz.ui.sale_void.VoidViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.core_ui.EditStanFragment.ClickEvent) variable);
        }
        else if (com.tallevo.kbz.BR.inputTraceViewModel == variableId) {
            setInputTraceViewModel((com.tallevo.kbz.ui.core_viewmodel.InputTraceViewModel) variable);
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
    public void setVoidViewModel(@Nullable com.tallevo.kbz.ui.sale_void.VoidViewModel VoidViewModel) {
        // Only stores the reference: no flag is set and no rebind is requested, and
        // executeBindings never reads this model.
        this.mVoidViewModel = VoidViewModel;
    }
    @Override
    public void setClick(@Nullable com.tallevo.kbz.ui.core_ui.EditStanFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 2 (0x4) is in none of the masks, so this rebind updates no view; the listeners
            // read mClick when a button is pressed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }
    @Override
    public void setInputTraceViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.InputTraceViewModel InputTraceViewModel) {
        this.mInputTraceViewModel = InputTraceViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is in masks 0x28 and 0x29, so the next pass re-reads invoiceNo, moves
            // its observer and fetches a new key callback.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.inputTraceViewModel);
        super.requestRebind();
    }
    @Override
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        // Like setVoidViewModel, this only keeps the value for getSharedViewModel.
        this.mSharedViewModel = SharedViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the invoiceNo LiveData registered through updateLiveDataRegistration(0,
        // ...).
        switch (localFieldId) {
            case 0 :
                return onChangeInputTraceViewModelInvoiceNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputTraceViewModelInvoiceNo(androidx.lifecycle.MutableLiveData<java.lang.String> InputTraceViewModelInvoiceNo, int fieldId) {
        // fieldId 0 sets flag 0 (0x1). Only mask 0x29 includes that flag, so the text is refreshed
        // but onKeyClick() is not called again.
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
            // Taking and clearing the flags under the lock keeps a change made during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputTraceViewModelInvoiceNoGetValue = null;
        com.tallevo.kbz.ui.core_ui.EditStanFragment.ClickEvent click = mClick;
        com.evtevik.baselib.ui.NumberKeyboard.KeyClickCallback inputTraceViewModelOnKeyClick = null;
        com.tallevo.kbz.ui.core_viewmodel.InputTraceViewModel inputTraceViewModel = mInputTraceViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> inputTraceViewModelInvoiceNo = null;

        // Example: a new invoiceNo value leaves the flags at 0x1. 0x1 & 0x29 is 1, so this block
        // runs, while 0x1 & 0x28 is 0, so the keyboard step is skipped.
        if ((dirtyFlags & 0x29L) != 0) {



                if (inputTraceViewModel != null) {
                    // read inputTraceViewModel.invoiceNo
                    inputTraceViewModelInvoiceNo = inputTraceViewModel.invoiceNo;
                }
                // This runs even when the field is null, so the observer on a previous LiveData is
                // dropped or replaced.
                updateLiveDataRegistration(0, inputTraceViewModelInvoiceNo);


                if (inputTraceViewModelInvoiceNo != null) {
                    // read inputTraceViewModel.invoiceNo.getValue()
                    inputTraceViewModelInvoiceNoGetValue = inputTraceViewModelInvoiceNo.getValue();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // Runs only on a full invalidation or a new InputTraceViewModel; with no model the
                // keyboard is given a null callback.
                if (inputTraceViewModel != null) {
                    // read inputTraceViewModel.onKeyClick()
                    inputTraceViewModelOnKeyClick = inputTraceViewModel.onKeyClick();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // A missing model or value sets null text, which empties amountTxt.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTxt, inputTraceViewModelInvoiceNoGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnAmountCancel.setOnClickListener(mCallback82);
            this.btnAmountConfirm.setOnClickListener(mCallback83);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.passwordKeyboard.setKeyClickCallback(inputTraceViewModelOnKeyClick);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 comes from btnAmountCancel through mCallback82; nothing happens when no
            // handler is set.
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.tallevo.kbz.ui.core_ui.EditStanFragment.ClickEvent click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onCancel();
                }
                break;
            }
            // Source 2 comes from btnAmountConfirm through mCallback83 and calls onConfirm only
            // when a handler is set.
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.tallevo.kbz.ui.core_ui.EditStanFragment.ClickEvent click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onConfirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputTraceViewModel.invoiceNo
        flag 1 (0x2L): voidViewModel
        flag 2 (0x4L): click
        flag 3 (0x8L): inputTraceViewModel
        flag 4 (0x10L): sharedViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
