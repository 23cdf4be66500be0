/*
 * Drives the invoice-entry layout from InputTraceViewModel: traceDisplay shows the current
 * invoiceNo LiveData value, the number keyboard gets the view model's onKeyClick callback, and the
 * cancel and confirm buttons forward to the click handler. Setters and the observed invoiceNo slot
 * set dirty bits and request a rebind. executeBindings applies only the branches whose masks those
 * bits hit, reading the view model fields once per pass. traceDisplay is one-way: its text changes
 * only through a new invoiceNo value. The button listeners are attached only on the full-rebind
 * bit that the constructor sets through invalidateAll.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

public class FragmentInputInvoiceScreenBindingImpl extends FragmentInputInvoiceScreenBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ID-only views take slots 5 to 7. The root holds slot 0 and the bound views hold slots 1
        // to 4.
        sViewsWithIds.put(R.id.headerSection, 5);
        sViewsWithIds.put(R.id.traceCard, 6);
        sViewsWithIds.put(R.id.actionButtonsContainer, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source id 2, attached to btnConfirm; it leads to onConfirm.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    /**
     * Source id 1, attached to btnCancel; it leads to onCancel.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback80;


    public FragmentInputInvoiceScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, matching the largest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentInputInvoiceScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, actionButtonsContainer is the
        // first argument but slot 7, while traceDisplay is the last argument but slot 1.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.evtevik.baselib.ui.NumberKeyboard) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings finds the bound views by their tags; once the references are held, the tags
        // are cleared.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordKeyboard.setTag(null);
        this.traceDisplay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback81 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        mCallback80 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every branch mask, so this one bit makes executeBindings run all
                // four blocks.
                mDirtyFlags = 0x40L;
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
        // Unknown variable ids change nothing and return false.
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.transProcessViewModel == variableId) {
            setTransProcessViewModel((com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.voidViewModel == variableId) {
            setVoidViewModel((com.tallevo.kbz.ui.sale_void.VoidViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.core_ui.InputTraceNoFragment.ClickEvent) variable);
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
    public void setTransProcessViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel TransProcessViewModel) {
        // Only stored. executeBindings reads neither this, mVoidViewModel nor mSharedViewModel, so
        // no dirty bit or rebind is requested.
        this.mTransProcessViewModel = TransProcessViewModel;
    }
    @Override
    public void setVoidViewModel(@Nullable com.tallevo.kbz.ui.sale_void.VoidViewModel VoidViewModel) {
        this.mVoidViewModel = VoidViewModel;
    }
    @Override
    public void setClick(@Nullable com.tallevo.kbz.ui.core_ui.InputTraceNoFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x8 is set, but no branch tests it. mClick is read when a button is pressed, so
            // a new handler works without rebinding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }
    @Override
    public void setInputTraceViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.InputTraceViewModel InputTraceViewModel) {
        this.mInputTraceViewModel = InputTraceViewModel;
        synchronized(this) {
            // Bit 0x10 hits masks 0x51 and 0x50, so the next pass both re-reads invoiceNo and
            // re-fetches onKeyClick from the new view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.inputTraceViewModel);
        super.requestRebind();
    }
    @Override
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field and holds inputTraceViewModel.invoiceNo.
                return onChangeInputTraceViewModelInvoiceNo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputTraceViewModelInvoiceNo(androidx.lifecycle.MutableLiveData<java.lang.String> InputTraceViewModelInvoiceNo, int fieldId) {
        // fieldId 0 is a whole-value change. Bit 0x1 hits only mask 0x51, so the text is refreshed
        // but the keyboard callback is not fetched again.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means changes arriving during this pass
            // set bits for the next one.
            mDirtyFlags = 0;
        }
        com.tallevo.kbz.ui.core_ui.InputTraceNoFragment.ClickEvent click = mClick;
        com.tallevo.kbz.ui.core_viewmodel.InputTraceViewModel inputTraceViewModel = mInputTraceViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> inputTraceViewModelInvoiceNo = null;
        java.lang.String inputTraceViewModelInvoiceNoGetValue = null;
        com.evtevik.baselib.ui.NumberKeyboard.KeyClickCallback inputTraceViewModelOnKeyClick = null;

        // 0x51 is 0x40 | 0x10 | 0x1. For example, a new invoiceNo value gives dirty 0x1: 0x1 &
        // 0x51 runs this block, while 0x1 & 0x50 = 0 skips the keyboard block.
        if ((dirtyFlags & 0x51L) != 0) {


                if (inputTraceViewModel != null) {
                    // read inputTraceViewModel.invoiceNo
                    inputTraceViewModelInvoiceNo = inputTraceViewModel.invoiceNo;
                }
                // Also called with null, so clearing the view model drops the old observer from
                // slot 0.
                updateLiveDataRegistration(0, inputTraceViewModelInvoiceNo);


                if (inputTraceViewModelInvoiceNo != null) {
                    // read inputTraceViewModel.invoiceNo.getValue()
                    inputTraceViewModelInvoiceNoGetValue = inputTraceViewModelInvoiceNo.getValue();
                }
        }
        if ((dirtyFlags & 0x50L) != 0) {

                if (inputTraceViewModel != null) {
                    // read inputTraceViewModel.onKeyClick()
                    inputTraceViewModelOnKeyClick = inputTraceViewModel.onKeyClick();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnCancel.setOnClickListener(mCallback80);
            this.btnConfirm.setOnClickListener(mCallback81);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // If inputTraceViewModel is null, the keyboard is given a null callback.
            this.passwordKeyboard.setKeyClickCallback(inputTraceViewModelOnKeyClick);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.traceDisplay, inputTraceViewModelInvoiceNoGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.tallevo.kbz.ui.core_ui.InputTraceNoFragment.ClickEvent click = mClick;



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
    // 0x1L: inputTraceViewModel.invoiceNo, 0x8L: click, 0x10L: inputTraceViewModel, 0x40L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
