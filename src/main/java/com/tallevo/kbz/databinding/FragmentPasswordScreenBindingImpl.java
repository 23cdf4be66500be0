/*
 * Connects the password screen layout to an input-password view model and a click handler. The
 * maskedPassword LiveData is bound both ways: executeBindings writes its value into
 * passwordDisplay, and the text watcher installed on the first pass writes user edits back into
 * it. Setters and LiveData change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose masks match. Cancel and confirm clicks go through two listener objects that call back into
 * _internalCallbackOnClick with their source id.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

public class FragmentPasswordScreenBindingImpl extends FragmentPasswordScreenBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds views that have an id but no binding expression, keyed by resource id, with their
        // slot in the bindings array; slots 1 to 4 hold the bound views and slot 0 the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollContent, 5);
        sViewsWithIds.put(R.id.headerSection, 6);
        sViewsWithIds.put(R.id.passwordCard, 7);
        sViewsWithIds.put(R.id.actionButtonsContainer, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordDisplayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when passwordDisplay's text changes and pushes the new text into vm.maskedPassword;
        // with no view model, or no LiveData on it, the edit is dropped. The LiveData update then
        // sets flag 0x1 and rebinds the same text into the view.
        @Override
        public void onChange() {
            // Inverse of vm.maskedPassword
            //         is vm.maskedPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordDisplay);
            // localize variables for thread safety
            // vm
            com.tallevo.kbz.ui.core_viewmodel.InputPasswordViewModel vm = mPasswordViewModel;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.maskedPassword != null
            boolean vmMaskedPasswordJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> vmMaskedPassword = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm.maskedPassword
                vmMaskedPassword = vm.maskedPassword;

                vmMaskedPasswordJavaLangObjectNull = (vmMaskedPassword) != (null);
                if (vmMaskedPasswordJavaLangObjectNull) {

                    vmMaskedPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Callbacks
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback40;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // flag mapping
    //         flag 0 (0x1L): passwordViewModel.maskedPassword
    //         flag 1 (0x2L): click
    //         flag 3 (0x8L): passwordViewModel
    //         flag 4 (0x10L): null (invalidate all)

    public FragmentPasswordScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a nine-slot array with the tagged views and the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; its only slot, 0, is vm.maskedPassword, handled
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.evtevik.baselib.ui.NumberKeyboard) bindings[2]
            , (android.widget.ScrollView) bindings[5]
            );
        // Clears the tags the mapping step read, so the views carry no binding tag afterwards.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordDisplay.setTag(null);
        this.passwordKeyboard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 select the cancel and confirm cases in _internalCallbackOnClick.
        mCallback40 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which installs the click listeners and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with every bit set until this call; it is assigned rather
                // than ORed, because 0x10 alone already enters every branch in executeBindings,
                // since each mask includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a binding pass is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this layout doesn't declare, so the caller can tell the variable was
     * not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.core_ui.InputPasswordFragment.ClickEvent) variable);
        }
        else if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.passwordViewModel == variableId) {
            setPasswordViewModel((com.tallevo.kbz.ui.core_viewmodel.InputPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.tallevo.kbz.ui.core_ui.InputPasswordFragment.ClickEvent Click) {
        // The listeners read mClick when a click happens, so a new handler takes effect without
        // any view update.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        // Only stores the reference: no flag is set, no rebind is requested, and no binding in
        // this layout reads it.
        this.mSharedViewModel = SharedViewModel;
    }
    public void setPasswordViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.InputPasswordViewModel PasswordViewModel) {
        this.mPasswordViewModel = PasswordViewModel;
        synchronized(this) {
            // Example: a new view model sets 0x8, which enters the 0x19 and 0x18 branches (text
            // and keyboard callback) but not the 0x10 one, so the listeners are not attached
            // again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.passwordViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePasswordViewModelMaskedPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePasswordViewModelMaskedPassword(androidx.lifecycle.MutableLiveData<java.lang.String> PasswordViewModelMaskedPassword, int fieldId) {
        switch (fieldId) {
            // LiveData changes are reported with field id 0. Marking 0x1 refreshes only the text:
            // 0x1 & 0x18 is zero, so the keyboard callback stays as it was.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes arriving during this pass set
            // fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevo.kbz.ui.core_ui.InputPasswordFragment.ClickEvent click = mClick;
        com.tallevo.kbz.ui.core_viewmodel.InputPasswordViewModel passwordViewModel = mPasswordViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> passwordViewModelMaskedPassword = null;
        java.lang.String passwordViewModelMaskedPasswordValue = null;
        com.evtevik.baselib.ui.NumberKeyboard.KeyClickCallback vmOnKeyClick = null;

        // 0x19 is 0x10, 0x8 and 0x1 together: a full invalidate, a new view model or a
        // maskedPassword change.
        if ((dirtyFlags & 0x19L) != 0) {

                if (passwordViewModel != null) {
                    // read vm.maskedPassword
                    passwordViewModelMaskedPassword = passwordViewModel.maskedPassword;
                }
                // Moves the slot 0 observer to the current LiveData. A null view model or field
                // leaves the slot with nothing observed, and the display text becomes null.
                updateLiveDataRegistration(0, passwordViewModelMaskedPassword);


                if (passwordViewModelMaskedPassword != null) {
                    // read vm.maskedPassword.getValue()
                    passwordViewModelMaskedPasswordValue = passwordViewModelMaskedPassword.getValue();
                }
            // onKeyClick() is read only on a full pass or after a new view model is set.
            if (((dirtyFlags & 0x18L) != 0)) {

                    if (passwordViewModel != null) {
                        // read vm.onKeyClick()
                        vmOnKeyClick = passwordViewModel.onKeyClick();
                    }
            }
        }
        // The listeners and the inverse text watcher are set only on the full pass. The watcher's
        // other three callbacks are null, so only the inverse listener runs on edits.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnCancel.setOnClickListener(mCallback40);
            this.btnConfirm.setOnClickListener(mCallback41);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordDisplay, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordDisplayandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The text adapter skips the view when the text is unchanged. This ends the loop
            // started when the inverse listener writes the same value back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordDisplay, passwordViewModelMaskedPasswordValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.passwordKeyboard.setKeyClickCallback(vmOnKeyClick);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.tallevo.kbz.ui.core_ui.InputPasswordFragment.ClickEvent click = mClick;



        // Example: the cancel listener was built with id 1, so its click calls onCancel(). With a
        // null handler, the click is ignored.
        switch(sourceId) {
            case 1: {
                // Cancel Button
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click.onCancel()

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onCancel();
                }
                break;
            }
            case 2: {
                // Confirm Button
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click.onConfirm()

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onConfirm();
                }
                break;
            }
        }
    }
}
