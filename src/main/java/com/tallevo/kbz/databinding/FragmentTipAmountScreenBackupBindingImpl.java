/*
 * Connects the tip-amount backup layout to an InputAmountViewModel and a ClickEvent. The view
 * model's inputAmountView LiveData is shown in amountTxt, tipAmountTxt and totalAmountTxt and
 * written back from any of them, its onKeyClick() callback drives the number keyboard, and the two
 * buttons forward to the click handler. The setters, invalidateAll and onFieldChange record each
 * change as a bit in mDirtyFlags and request a rebind. The scheduled executeBindings takes and
 * clears those bits under the lock and updates only the views whose masks match. The LiveData
 * observer is held in local field slot 0 and moved inside executeBindings, so a new view model
 * replaces the old subscription.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

/**
 * Implements Listener so the two OnClickListener objects built in the constructor can route taps
 * back into _internalCallbackOnClick with their source ids.
 */
public class FragmentTipAmountScreenBackupBindingImpl extends FragmentTipAmountScreenBackupBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that executeBindings never touches are found by id here and placed in slots 7 to
        // 14; slots 1 to 6 hold the six views it updates or wires, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollLayout, 7);
        sViewsWithIds.put(R.id.title_id_amount, 8);
        sViewsWithIds.put(R.id.ln_amount_field, 9);
        sViewsWithIds.put(R.id.subtitle_tip_amount, 10);
        sViewsWithIds.put(R.id.ln_tip_amount_field, 11);
        sViewsWithIds.put(R.id.subtitle_total_amount, 12);
        sViewsWithIds.put(R.id.ln_total_amount_field, 13);
        sViewsWithIds.put(R.id.linearLayout3, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Click handler for btnAmountCancel, created with source id 1; mCallback3 uses id 2 for
     * btnAmountConfirm.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener amountTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of inputAmountVM.inputAmountView.getValue()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amountTxt);
            // localize variables for thread safety
            com.tallevo.kbz.ui.core_viewmodel.InputAmountViewModel inputAmountVM = mInputAmountVM;
            if (inputAmountVM != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> inputAmountVMInputAmountView = inputAmountVM.inputAmountView;
                if (inputAmountVMInputAmountView != null) {
                    // Writing the LiveData fires the slot-0 observer, which sets flag 0x1 and
                    // rewrites all three text views; the adapter's setText leaves a view alone
                    // when its text already matches, which stops the round trip from repeating.
                    inputAmountVMInputAmountView.setValue(text);
                }
            }
        }
    };
    /**
     * Same inverse path for tipAmountTxt; it writes into the same inputAmountView, so typing here
     * also changes amountTxt and totalAmountTxt.
     */
    private androidx.databinding.InverseBindingListener tipAmountTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of inputAmountVM.inputAmountView.getValue()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tipAmountTxt);
            // localize variables for thread safety
            com.tallevo.kbz.ui.core_viewmodel.InputAmountViewModel inputAmountVM = mInputAmountVM;
            if (inputAmountVM != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> inputAmountVMInputAmountView = inputAmountVM.inputAmountView;
                if (inputAmountVMInputAmountView != null) {
                    inputAmountVMInputAmountView.setValue(text);
                }
            }
        }
    };
    /**
     * Same again for totalAmountTxt, feeding the shared inputAmountView.
     */
    private androidx.databinding.InverseBindingListener totalAmountTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of inputAmountVM.inputAmountView.getValue()
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(totalAmountTxt);
            // localize variables for thread safety
            com.tallevo.kbz.ui.core_viewmodel.InputAmountViewModel inputAmountVM = mInputAmountVM;
            if (inputAmountVM != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> inputAmountVMInputAmountView = inputAmountVM.inputAmountView;
                if (inputAmountVMInputAmountView != null) {
                    inputAmountVMInputAmountView.setValue(text);
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentTipAmountScreenBackupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0, six bound views at 1 to 6 and eight id-only views at 7 to
        // 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentTipAmountScreenBackupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observed-field slot, id 0, for inputAmountView; each view
        // is cast from a fixed slot, for example tipAmountTxt from 2 and totalAmountTxt from 3.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (com.evtevik.baselib.ui.NumberKeyboard) bindings[4]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.amountTxt.setTag(null);
        this.btnAmountCancel.setTag(null);
        this.btnAmountConfirm.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.numberKeyboard.setTag(null);
        this.tipAmountTxt.setTag(null);
        this.totalAmountTxt.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback2 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit: every mask in executeBindings includes it, so the
                // next pass recomputes texts, keyboard callback, text watchers and button
                // listeners.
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
        // Returns true only for the inputAmountVM and click ids; any other id is reported as not
        // taken.
        boolean variableSet = true;
        // 11: inputAmountVM, 6: click
        if (com.tallevo.kbz.BR.inputAmountVM == variableId) {
            setInputAmountVM((com.tallevo.kbz.ui.core_viewmodel.InputAmountViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.core_ui.InputAmountFragment.ClickEvent) variable);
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
            // Flag 0x2 matches both the 0xb and 0xa masks, so a new view model re-reads the text,
            // moves the LiveData observer and replaces the keyboard callback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.inputAmountVM);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.tallevo.kbz.ui.core_ui.InputAmountFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 0x4 matches none of the masks in executeBindings, so the rebind touches no
            // view; the new handler still takes effect because _internalCallbackOnClick reads
            // mClick at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the inputAmountView LiveData, is observed; returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeInputAmountVMInputAmountView((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputAmountVMInputAmountView(androidx.lifecycle.MutableLiveData<java.lang.String> InputAmountVMInputAmountView, int fieldId) {
        // 0: any property changed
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
            // Copying and clearing the flags inside one lock means a change that arrives during
            // the pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputAmountVMInputAmountViewGetValue = null;
        com.evtevik.baselib.ui.NumberKeyboard.KeyClickCallback inputAmountVMOnKeyClick = null;
        com.tallevo.kbz.ui.core_viewmodel.InputAmountViewModel inputAmountVM = mInputAmountVM;
        androidx.lifecycle.MutableLiveData<java.lang.String> inputAmountVMInputAmountView = null;

        // Mask 0xb covers a LiveData value change (0x1), a new view model (0x2) and a full refresh
        // (0x8).
        if ((dirtyFlags & 0xbL) != 0) {
                if (inputAmountVM != null) {
                    // read inputAmountVM.inputAmountView
                    inputAmountVMInputAmountView = inputAmountVM.inputAmountView;
                }
                // Moves the slot-0 observer to the current LiveData; with no view model or
                // LiveData it receives null, which drops the old observer, and the three texts are
                // then set to null.
                updateLiveDataRegistration(0, inputAmountVMInputAmountView);

                if (inputAmountVMInputAmountView != null) {
                    // read inputAmountVM.inputAmountView.getValue()
                    inputAmountVMInputAmountViewGetValue = inputAmountVMInputAmountView.getValue();
                }
        }
        // Mask 0xa covers a new view model or a full refresh; a LiveData value change alone does
        // not call onKeyClick() again.
        if ((dirtyFlags & 0xaL) != 0) {
                if (inputAmountVM != null) {
                    // read inputAmountVM.onKeyClick()
                    inputAmountVMOnKeyClick = inputAmountVM.onKeyClick();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTxt, inputAmountVMInputAmountViewGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipAmountTxt, inputAmountVMInputAmountViewGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalAmountTxt, inputAmountVMInputAmountViewGetValue);
        }
        // Watchers and button listeners depend on no variable, so they are attached only on a full
        // refresh; each setTextWatcher call replaces the watcher it put on that view before.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountTxtandroidTextAttrChanged);
            this.btnAmountCancel.setOnClickListener(mCallback2);
            this.btnAmountConfirm.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tipAmountTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tipAmountTxtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.totalAmountTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, totalAmountTxtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // With no view model the keyboard is given a null callback.
            this.numberKeyboard.setKeyClickCallback(inputAmountVMOnKeyClick);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Source ids match the constructor: 1 is the cancel button, 2 the confirm button; a null
        // click handler makes the tap do nothing.
        switch(sourceId) {
            case 1: {
                // click::onCancel
                // localize variables for thread safety
                com.tallevo.kbz.ui.core_ui.InputAmountFragment.ClickEvent click = mClick;
                if (click != null) {
                    click.onCancel();
                }
                break;
            }
            case 2: {
                // click::onConfirm
                // localize variables for thread safety
                com.tallevo.kbz.ui.core_ui.InputAmountFragment.ClickEvent click = mClick;
                if (click != null) {
                    click.onConfirm();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): inputAmountVM.inputAmountView
        flag 1 (0x2L): inputAmountVM
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
