/*
 * Binds the tip amount screen to an InputAmountViewModel and a ClickEvent handler. The view
 * model's inputAmountView LiveData drives the amount text in both directions, its onKeyClick()
 * callback feeds the number keyboard, and the two buttons forward to onCancel and onConfirm.
 * Setters and LiveData changes only set bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits and updates just the views each bit covers. The bits are 0x1
 * for a changed inputAmountView value, 0x2 for a new view model, 0x4 for a new click handler and
 * 0x8 for a full refresh.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallevo.kbz.R;

public class FragmentTipAmountScreenBindingImpl extends FragmentTipAmountScreenBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expressions fill slots 5 to 8 of the 9-slot array
        // built in the constructor, while slots 0 to 4 hold the views the layout binds.
        sViewsWithIds.put(R.id.relativeLayout, 5);
        sViewsWithIds.put(R.id.title_id_amount, 6);
        sViewsWithIds.put(R.id.ln_amount_field, 7);
        sViewsWithIds.put(R.id.linearLayout3, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These click listeners route back to _internalCallbackOnClick with source id 2 for confirm
     * and 1 for cancel; they are created once and attached only on a full refresh.
     */
    private final android.view.View.OnClickListener mCallback100;
    private final android.view.View.OnClickListener mCallback99;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener amountTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputAmountView.getValue()
            java.lang.String inputAmountViewGetValue = TextViewBindingAdapter.getTextString(amountTxt);
            // viewModel
            com.tallevo.kbz.ui.core_viewmodel.InputAmountViewModel viewModel = mInputAmountVM;

            if (viewModel != null) {
                // viewModel.inputAmountView
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputAmountView = viewModel.inputAmountView;

                if (viewModelInputAmountView != null) {
                    viewModelInputAmountView.setValue(inputAmountViewGetValue);
                }
            }
        }
    };
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x8, so the first
     * executeBindings attaches the listeners and reads every value.
     */
    private long mDirtyFlags = -1L;

    public FragmentTipAmountScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTipAmountScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field slot: slot 0 observes the view model's inputAmountView
        // LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.evtevik.baselib.ui.NumberKeyboard) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.amountTxt.setTag(null);
        this.btnAmountCancel.setTag(null);
        this.btnAmountConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numberKeyboard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        mCallback99 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 is in every mask in executeBindings
                // and so already covers bits 0x1 and 0x2.
                mDirtyFlags = 0x8L;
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
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the value was ignored.
        if (com.tallevo.kbz.BR.inputAmountVM == variableId) {
            setInputAmountVM((com.tallevo.kbz.ui.core_viewmodel.InputAmountViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.core_ui.InputTipAmountFragment.ClickEvent) variable);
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
            // Bit 0x2 refreshes both the amount text and the keyboard callback, since both are
            // read from the view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.inputAmountVM);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.tallevo.kbz.ui.core_ui.InputTipAmountFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 is in no mask in executeBindings, because the button handlers read mClick at
            // click time; a new handler therefore takes effect without rebinding any view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the inputAmountView LiveData registered in executeBindings, and no
                // other slot is used here.
                return onChangeInputAmountVMInputAmountView((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputAmountVMInputAmountView(androidx.lifecycle.MutableLiveData<java.lang.String> InputAmountVMInputAmountView, int fieldId) {
        // Field id 0 means the whole observed value changed, so the method sets bit 0x1 and
        // returns true to request a rebind.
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
        // The flags are snapshotted and cleared under the lock, so a change that arrives during
        // binding sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputAmountVMInputAmountViewValue = null;
        com.tallevo.kbz.ui.core_viewmodel.InputAmountViewModel inputAmountVM = mInputAmountVM;
        com.evtevik.baselib.ui.NumberKeyboard.KeyClickCallback inputAmountVMOnKeyClick = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> inputAmountVMInputAmountView = null;
        com.tallevo.kbz.ui.core_ui.InputTipAmountFragment.ClickEvent click = mClick;

        // Mask 0xb covers a LiveData change, a new view model and a full refresh. For example,
        // after setInputAmountVM the flags are 0x2, so the LiveData is re-read and re-observed.
        // Since 0x2 & 0xa is nonzero, the keyboard callback is fetched too. After only a LiveData
        // change, 0x1 & 0xa is 0, so onKeyClick() is not called again.
        if ((dirtyFlags & 0xbL) != 0) {

                if (inputAmountVM != null) {
                    // read inputAmountVM.inputAmountView
                    inputAmountVMInputAmountView = inputAmountVM.inputAmountView;
                }
                // Moves the observation to the current LiveData, or drops it when the view model
                // or its LiveData is null, in which case the text is set to null.
                updateLiveDataRegistration(0, inputAmountVMInputAmountView);

                if (inputAmountVMInputAmountView != null) {
                    // read inputAmountVM.inputAmountView.getValue()
                    inputAmountVMInputAmountViewValue = inputAmountVMInputAmountView.getValue();
                }
            if ((dirtyFlags & 0xaL) != 0) {

                    if (inputAmountVM != null) {
                        // read inputAmountVM.onKeyClick()
                        inputAmountVMOnKeyClick = inputAmountVM.onKeyClick();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.amountTxt, inputAmountVMInputAmountViewValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This runs only on a full refresh: the text watcher and button listeners are attached
            // once, because they read the current state when fired.
            TextViewBindingAdapter.setTextWatcher(this.amountTxt, null, null, null, amountTxtandroidTextAttrChanged);
            this.btnAmountCancel.setOnClickListener(mCallback99);
            this.btnAmountConfirm.setOnClickListener(mCallback100);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.numberKeyboard.setKeyClickCallback(inputAmountVMOnKeyClick);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match those given to the listeners in the constructor, with 1 for cancel and
        // 2 for confirm. A click made while no handler is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.core_ui.InputTipAmountFragment.ClickEvent click = mClick;
                // click.onCancel()
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.onCancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.core_ui.InputTipAmountFragment.ClickEvent click = mClick;
                // click.onConfirm()
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.onConfirm();
                }
                break;
            }
        }
    }
}
