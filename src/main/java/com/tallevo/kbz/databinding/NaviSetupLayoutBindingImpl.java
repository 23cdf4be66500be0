/*
 * Sends taps on five setup-drawer entries to a NaviSetupFragment.ClickEvent. Because it extends
 * ViewDataBinding directly, it keeps its own variable fields. The constructor builds five click
 * callbacks with source ids 1 to 5, and they are attached on the full-rebind pass that
 * invalidateAll schedules. Each tap then reaches _internalCallbackOnClick, which reads mClick at
 * that moment and calls the matching method. setClick marks bit 0x2 and requests a rebind, but
 * executeBindings acts only on bit 0x4, so the click target can change without any view being
 * rewritten.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the setup drawer menu: back (binding_1), admin (binding_2), clear batch (binding_3),
 * clear reversal (binding_4) and edit STAN (binding_5) each call their ClickEvent method when
 * tapped. The shared view model is only stored.
 */
public class NaviSetupLayoutBindingImpl extends androidx.databinding.ViewDataBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private com.tallevo.kbz.ui.core_viewmodel.SharedViewModel mSharedViewModel;
    /**
     * Read only by _internalCallbackOnClick, and null until setClick is called, so taps before
     * that are ignored.
     */
    @Nullable
    private com.tallevo.kbz.ui.navigation.NaviSetupFragment.ClickEvent mClick;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;

    public NaviSetupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views, indices 0 to 5: the ConstraintLayout root and five TextView entries. No
        // id-only views are mapped, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NaviSetupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Lets the binding be looked up later from its root view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 5);
        // Comes after all five callbacks are created, because the full rebind it schedules
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, the one bit executeBindings acts on.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until a pass clears the flags, including after setClick, whose bit rewrites
            // nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no abstract parent declaring the setters, a caller holding a plain ViewDataBinding
        // reaches them only through this method, with BR.sharedViewModel or BR.click; other ids
        // return false.
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.navigation.NaviSetupFragment.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Not an override, since the parent declares no such method. It only stores the model, with no
     * dirty bit, notification or rebind, and nothing in this class reads the field.
     */
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
    }
    /**
     * Marks bit 0x2, which executeBindings ignores, so the rebind it requests rewrites no view. A
     * null ClickEvent makes every tap do nothing.
     */
    public void setClick(@Nullable com.tallevo.kbz.ui.navigation.NaviSetupFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, as the local field count passed to the parent is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step keeps a concurrently set bit for a
            // later pass.
            mDirtyFlags = 0;
        }
        // The listeners read mClick when tapped, so they are set once, on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            // mboundView1 gets the callback with id 1, and so on up to mboundView5 with id 5,
            // matching the cases of _internalCallbackOnClick.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 5 call back, admin, clear batch, clear reversal and edit STAN, in that order,
        // and any other id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.navigation.NaviSetupFragment.ClickEvent click = mClick;
                if (click != null) {
                    click.onClickBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.navigation.NaviSetupFragment.ClickEvent click = mClick;
                if (click != null) {
                    click.onClickAdmin();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.navigation.NaviSetupFragment.ClickEvent click = mClick;
                if (click != null) {
                    click.onClickClearBatch();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.navigation.NaviSetupFragment.ClickEvent click = mClick;
                if (click != null) {
                    click.onClickClearReversal();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.navigation.NaviSetupFragment.ClickEvent click = mClick;
                if (click != null) {
                    click.onClickEditStan();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedViewModel
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
