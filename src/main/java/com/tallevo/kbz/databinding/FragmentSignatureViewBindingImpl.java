/*
 * Wires the signature screen's two buttons to the ClickEvent handler and keeps a SharedViewModel
 * reference. The constructor maps the root and the two buttons, creates one click listener per
 * button with ids 1 and 2, and calls invalidateAll, so the first executeBindings pass attaches
 * both listeners. A tap reaches _internalCallbackOnClick, which reads mClick at that moment and
 * calls onClickClear or onClickConfirm. For this reason setClick only needs to store the handler.
 * setVm stores its value without marking anything dirty, and no view shows view-model data.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the signature screen: the clear (binding_1) and confirm (binding_2) buttons call their
 * ClickEvent method when tapped. The fragment finds the pad and the radio buttons by id; the
 * shared view model (vm) is only stored.
 */
public class FragmentSignatureViewBindingImpl extends androidx.databinding.ViewDataBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // variables
    @Nullable
    private com.tallevo.kbz.ui.core_viewmodel.SharedViewModel mVm;
    @Nullable
    private com.tallevo.kbz.ui.core_ui.SignatureFragment.ClickEvent mClick;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public FragmentSignatureViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array for indexes 0 to 2. With no includes and no id map,
        // only the root and the two buttons fill it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSignatureViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so no observable is watched and onFieldChange never has a
        // change to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's tag is cleared once the view has been placed in the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        // Leaves the full-rebind bit 0x4 pending, so the first pass sets both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 or 0x2 bit is dropped; 0x4
                // alone already covers everything executeBindings does.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings clears the flags, and
            // true again after each setClick.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare. A value of the wrong type fails the
        // cast with ClassCastException.
        if (com.tallevo.kbz.BR.vm == variableId) {
            setVm((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.core_ui.SignatureFragment.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel Vm) {
        // The value is only stored: no dirty bit is set, no notification is sent and no rebind is
        // requested.
        this.mVm = Vm;
    }
    public void setClick(@Nullable com.tallevo.kbz.ui.core_ui.SignatureFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 schedules a rebind, but executeBindings acts only on 0x4, so a new handler
            // changes no view. Taps still reach it through mClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed together under the lock, so a setter running meanwhile
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners read mClick when tapped, so they are set once, on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any sourceId other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.core_ui.SignatureFragment.ClickEvent click = mClick;
                // With no handler set, a tap is ignored.
                if (click != null) {
                    click.onClickClear();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.core_ui.SignatureFragment.ClickEvent click = mClick;
                if (click != null) {
                    click.onClickConfirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
