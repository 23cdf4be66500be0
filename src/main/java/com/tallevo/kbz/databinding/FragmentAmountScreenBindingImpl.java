/*
 * Connects the amount-entry screen to three variables: an InputAmountViewModel, a SharedViewModel
 * and a click handler. It observes three LiveData values in slots 0 to 2: currency text,
 * invalid-amount message and entered amount. Their changes and the setters only set bits in
 * mDirtyFlags and request a rebind; executeBindings then refreshes just the views those bits
 * select. The amount field works both ways: text in amountTxt is written back to inputAmountView
 * through an inverse listener. Cancel and confirm clicks pass through two callback objects into
 * _internalCallbackOnClick, which forwards them to the current ClickEvent.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

public class FragmentAmountScreenBindingImpl extends FragmentAmountScreenBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // amountCard and linearLayout3 are looked up by id into slots 7 and 8; the constructor
        // reads slots 0 to 8.
        sViewsWithIds.put(R.id.amountCard, 7);
        sViewsWithIds.put(R.id.linearLayout3, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text views without a public field: slot 1 shows the currency text and slot 3 the
     * invalid-amount message.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    /**
     * mCallback20 serves cancel and mCallback21 confirm; both are built once in the constructor
     * and attached on the first full pass.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback20;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener amountTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when amountTxt's text changes, once setTextWatcher has attached it. The text goes
        // into inputAmountView with setValue; if the view model or that LiveData is null, the text
        // is dropped.
        @Override
        public void onChange() {
                // Inverse of InputAmountVM.inputAmountView.getValue()
                java.lang.String inputAmountVMInputAmountViewGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amountTxt);
                // InputAmountVM.inputAmountView.setValue(amountTxt text)
                com.tallevo.kbz.ui.core_viewmodel.InputAmountViewModel InputAmountVm = mInputAmountVM;
                if (InputAmountVm != null) {
                    // read InputAmountVM.inputAmountView
                    androidx.lifecycle.MutableLiveData<java.lang.String> InputAmountVmInputAmountView = InputAmountVm.inputAmountView;
                    if (InputAmountVmInputAmountView != null) {
                        InputAmountVmInputAmountView.setValue(((java.lang.String) inputAmountVMInputAmountViewGetValue));
                    }
                }
        }
    };

    public FragmentAmountScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAmountScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields match observation slots 0, 1 and 2. The superclass argument order
        // gives amountTxt slot 2, numberKeyboard slot 4, cancel slot 5 and confirm slot 6.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.evtevik.baselib.ui.NumberKeyboard) bindings[4]
            );
        this.amountTxt.setTag(null);
        this.btnAmountCancel.setTag(null);
        this.btnAmountConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.numberKeyboard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        // The ids 2 for mCallback21 and 1 for mCallback20 are the sourceId values that
        // _internalCallbackOnClick switches on.
        mCallback20 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        // Bit 0x40 is in every mask of executeBindings, so the first pass reads everything and
        // also attaches the text watcher and the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x40 already selects every block.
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
        boolean variableSet = true;
        // Matches three BR ids; an unknown id returns false and changes nothing.
        if (com.tallevo.kbz.BR.inputAmountVM == variableId) {
            setInputAmountVM((com.tallevo.kbz.ui.core_viewmodel.InputAmountViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.core_ui.InputAmountFragment.ClickEvent) variable);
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
    public void setInputAmountVM(@Nullable com.tallevo.kbz.ui.core_viewmodel.InputAmountViewModel InputAmountVM) {
        this.mInputAmountVM = InputAmountVM;
        synchronized(this) {
            // Bit 0x8 is in masks 0x48, 0x4a and 0x4c, so a new view model re-reads onKeyClick and
            // both of its observed fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.inputAmountVM);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.tallevo.kbz.ui.core_ui.InputAmountFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x10 appears in no mask of executeBindings, so this rebind changes no view. The
            // click listeners read mClick only when clicked, so a new handler still takes effect.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }
    @Override
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sharedViewModel) {
        this.mSharedViewModel = sharedViewModel;
        synchronized(this) {
            // Bit 0x20 is only in mask 0x61, so only the currency text is re-read and
            // re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.sharedViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for currency text, 1 for
        // invalid-amount message, 2 for entered amount.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelCurrencyText((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInputAmountVMInvalidAmountMsg((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInputAmountVMInputAmountView((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModelCurrencyText(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModel_currencyText, int fieldId) {
        // Only fieldId 0 counts here and in the next two handlers, which set bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputAmountVMInvalidAmountMsg(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> InputAmountVM_invalidAmountMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputAmountVMInputAmountView(androidx.lifecycle.MutableLiveData<java.lang.String> InputAmountVM_inputAmountView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a change that arrives mid-pass set a new bit
        // and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevo.kbz.ui.core_viewmodel.InputAmountViewModel inputAmountVM = mInputAmountVM;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxInputAmountVMInvalidAmountMsg = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> inputAmountVMInvalidAmountMsgAndroidx = null;
        com.evtevik.baselib.ui.NumberKeyboard.KeyClickCallback inputAmountVMOnKeyClick = null;
        com.tallevo.kbz.ui.core_ui.InputAmountFragment.ClickEvent click = mClick;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxSharedViewModelCurrencyText = null;
        java.lang.String inputAmountVMInputAmountViewGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> inputAmountVMInputAmountView = null;
        com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sharedViewModel = mSharedViewModel;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> sharedViewModelCurrencyTextAndroidx = null;

        if ((dirtyFlags & 0x4eL) != 0) {


            if ((dirtyFlags & 0x48L) != 0) {
                // onKeyClick() is called again on each pass that matches 0x48, and its result
                // replaces the keyboard callback; a null view model gives the keyboard null.
                if (inputAmountVM != null) {
                    // read InputAmountVM.onKeyClick()
                    inputAmountVMOnKeyClick = inputAmountVM.onKeyClick();
                }
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                if (inputAmountVM != null) {
                    // read InputAmountVM.invalidAmountMsg
                    inputAmountVMInvalidAmountMsgAndroidx = inputAmountVM.invalidAmountMsg;
                }
                // Registering slot 1 moves the observer to the current LiveData, or to null when
                // there is none.
                updateLiveDataRegistration(1, inputAmountVMInvalidAmountMsgAndroidx);


                if (inputAmountVMInvalidAmountMsgAndroidx != null) {
                    // read InputAmountVM.invalidAmountMsg.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxInputAmountVMInvalidAmountMsg = inputAmountVMInvalidAmountMsgAndroidx.getValue();
                }
            }
            // If only inputAmountView changed (0x4), then 0x4 & 0x4c is non-zero while 0x4 & 0x48
            // and 0x4 & 0x4a are zero, so only the amount is re-read and written to amountTxt.
            if ((dirtyFlags & 0x4cL) != 0) {
                if (inputAmountVM != null) {
                    // read InputAmountVM.inputAmountView
                    inputAmountVMInputAmountView = inputAmountVM.inputAmountView;
                }
                updateLiveDataRegistration(2, inputAmountVMInputAmountView);


                if (inputAmountVMInputAmountView != null) {
                    // read InputAmountVM.inputAmountView.getValue()
                    inputAmountVMInputAmountViewGetValue = inputAmountVMInputAmountView.getValue();
                }
            }
        }
        // 0x61 is 0x40 | 0x20 | 0x1: a full refresh, a new SharedViewModel or a currency-text
        // change. The LiveData comes from a call to get_currencyText() rather than from a field
        // read.
        if ((dirtyFlags & 0x61L) != 0) {


            if (sharedViewModel != null) {
                // read SharedViewModel.currencyText
                sharedViewModelCurrencyTextAndroidx = sharedViewModel.get_currencyText();
            }
            updateLiveDataRegistration(0, sharedViewModelCurrencyTextAndroidx);


            if (sharedViewModelCurrencyTextAndroidx != null) {
                // read SharedViewModel.currencyText.getValue()
                androidxDatabindingViewDataBindingSafeUnboxSharedViewModelCurrencyText = sharedViewModelCurrencyTextAndroidx.getValue();
            }
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTxt, inputAmountVMInputAmountViewGetValue);
        }
        // Only a full refresh attaches the text watcher and the click listeners; later passes
        // leave them in place.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountTxtandroidTextAttrChanged);
            this.btnAmountCancel.setOnClickListener(mCallback20);
            this.btnAmountConfirm.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxSharedViewModelCurrencyText);
        }
        if ((dirtyFlags & 0x4aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxInputAmountVMInvalidAmountMsg);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.numberKeyboard.setKeyClickCallback(inputAmountVMOnKeyClick);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // An unknown sourceId does nothing, and a null mClick turns the click into a no-op.
        switch(sourceId) {
            case 1: {
                // cancel button
                com.tallevo.kbz.ui.core_ui.InputAmountFragment.ClickEvent click = mClick;
                if (click != null) {
                    click.onCancel();
                }
                break;
            }
            case 2: {
                // confirm button
                com.tallevo.kbz.ui.core_ui.InputAmountFragment.ClickEvent click = mClick;
                if (click != null) {
                    click.onConfirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SharedViewModel.currencyText
        flag 1 (0x2L): InputAmountVM.invalidAmountMsg
        flag 2 (0x4L): InputAmountVM.inputAmountView
        flag 3 (0x8L): inputAmountVM
        flag 4 (0x10L): click
        flag 5 (0x20L): sharedViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
