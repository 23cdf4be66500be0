/*
 * Connects the delete-key screen layout to its view model and click handler: it shows the view
 * model's keyIndex LiveData value as text in amountTxt, gives the number keyboard the view model's
 * key-click callback and sends the cancel and confirm taps to the ClickEvent. Setters and LiveData
 * changes OR bits into mDirtyFlags, always under synchronized(this), and then request a rebind.
 * executeBindings later takes and clears those bits in one step and updates only the views whose
 * bits are set. The shared ids 1 and 2 tie each button's listener to the dispatcher in
 * _internalCallbackOnClick.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.settings.DeleteKeyFragment;

public class FragmentDeleteKeyBindingImpl extends FragmentDeleteKeyBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that take no binding expression but still need a field are mapped to slots 5 to 8
        // of the bindings array; tagged views use slots 0 to 4, so mapBindings is asked for 9
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 5);
        sViewsWithIds.put(R.id.title_id_amount, 6);
        sViewsWithIds.put(R.id.ln_amount_field, 7);
        sViewsWithIds.put(R.id.linearLayout3, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public FragmentDeleteKeyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteKeyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, index 0, which executeBindings
        // fills with the keyIndex LiveData.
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
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.amountTxt.setTag(null);
        this.btnAmountCancel.setTag(null);
        this.btnAmountConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordKeyboard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed. 0x10 passes the 0x13, 0x10 and 0x12
                // checks in executeBindings, so the next pass refreshes the text, attaches the
                // listeners and sets the keyboard callback.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending, including the all-ones starting value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variables are matched by their generated BR id; for an id not listed here the call sets
        // nothing and returns false.
        if (com.tallevo.kbz.BR.inputKeyViewModel == variableId) {
            setInputKeyViewModel((com.tallevo.kbz.ui.settings.InputKeyViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.settings.DeleteKeyFragment.ClickEvent) variable);
        }
        else if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInputKeyViewModel(@Nullable com.tallevo.kbz.ui.settings.InputKeyViewModel InputKeyViewModel) {
        this.mInputKeyViewModel = InputKeyViewModel;
        synchronized(this) {
            // Bit 0x2 passes both the 0x13 and 0x12 checks, so a new view model refreshes the
            // text, the LiveData observation and the keyboard callback.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.inputKeyViewModel);
        super.requestRebind();
    }
    public void setClick(@Nullable DeleteKeyFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // No block in executeBindings tests 0x4, because the click handlers read mClick only
            // when a button is tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        // Only the field is stored here; no dirty bit is set and no rebind is requested.
        this.mSharedViewModel = SharedViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable registered, which is the keyIndex LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeInputKeyViewModelKeyIndex((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputKeyViewModelKeyIndex(androidx.lifecycle.MutableLiveData<java.lang.String> InputKeyViewModelKeyIndex, int fieldId) {
        // Field id 0 means the LiveData value changed. Returning true tells the base class to
        // schedule a rebind for bit 0x1.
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
            // Copying and then zeroing the bits under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevo.kbz.ui.settings.InputKeyViewModel inputKeyViewModel = mInputKeyViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> inputKeyViewModelKeyIndex = null;
        com.tallevo.kbz.ui.settings.DeleteKeyFragment.ClickEvent click = mClick;
        com.evtevik.baselib.ui.NumberKeyboard.KeyClickCallback inputKeyViewModel1OnKeyClick = null;
        java.lang.String inputKeyViewModelKeyIndexGetValue = null;

        // Example: a keyIndex change sets only 0x1. 0x1 & 0x13 is not zero, so the text is
        // re-read, but 0x1 & 0x12 is zero, so the keyboard callback is left as it is.
        if ((dirtyFlags & 0x13L) != 0) {



                    // read inputKeyViewModel != null ? inputKeyViewModel.onKeyClick() : null
                    inputKeyViewModel1OnKeyClick = ((dirtyFlags & 0x12L) != 0) ? ((inputKeyViewModel != null) ? inputKeyViewModel.onKeyClick() : null) : null;
                    // read inputKeyViewModel.keyIndex
                    inputKeyViewModelKeyIndex = (inputKeyViewModel != null) ? inputKeyViewModel.keyIndex : null;
                    //  read inputKeyViewModel.keyIndex.getValue()
                    inputKeyViewModelKeyIndexGetValue = ((inputKeyViewModelKeyIndex != null) ? inputKeyViewModelKeyIndex.getValue() : null);


            // This observes the current LiveData in slot 0. With a null view model, null is passed
            // here and nothing is observed.
            updateLiveDataRegistration(0, inputKeyViewModelKeyIndex);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTxt, inputKeyViewModelKeyIndexGetValue);
        }
        // Listeners are attached only on a full invalidate, because each tap reads the current
        // mClick anyway.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnAmountCancel.setOnClickListener(mCallback42);
            this.btnAmountConfirm.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // A null view model passes null here as the keyboard callback.
            this.passwordKeyboard.setKeyClickCallback(inputKeyViewModel1OnKeyClick);
        }
    }
    // callback impls
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.tallevo.kbz.ui.settings.DeleteKeyFragment.ClickEvent click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = (click) != (null);
        // A tap that comes before setClick, or after it is given null, does nothing.
        if (clickJavaLangObjectNull) {



            click.onCancel();
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.tallevo.kbz.ui.settings.DeleteKeyFragment.ClickEvent click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            click.onConfirm();
        }
    }
    /**
     * Any sourceId other than 1 or 2 is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick1(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick2(sourceId, callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputKeyViewModel.keyIndex
        flag 1 (0x2L): inputKeyViewModel
        flag 2 (0x4L): click
        flag 3 (0x8L): sharedViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
