/*
 * Wires the admin navigation screen's four tappable views to a NaviAdminFragment.ClickEvent. The
 * constructor creates four listener objects, each carrying a fixed source id, and the first
 * executeBindings attaches them to the back button and three text views. Each tap calls back into
 * _internalCallbackOnClick, which reads the current click handler and invokes the method matching
 * that id. Because the handler is read at tap time, replacing it with setClick takes effect
 * without reattaching listeners.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;

public class NaviAdminLayoutBindingImpl extends NaviAdminLayoutBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // linearLayout5 has an id but no binding expression, so it is registered here to receive
        // binding slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout5, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnClickListener mCallback85;
    private final android.view.View.OnClickListener mCallback86;
    private final android.view.View.OnClickListener mCallback84;

    public NaviAdminLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 back button, 2 tvSetup, 3 tvFunction, 4 tvVersion, 5 linearLayout5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NaviAdminLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.backImgBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFunction.setTag(null);
        this.tvSetup.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 4);
        mCallback85 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        mCallback86 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 3);
        // The second argument is the source id checked in _internalCallbackOnClick; for example,
        // mCallback84 carries 1 and so routes to onClickBack.
        mCallback84 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches listeners; no variable here uses bit 0x2.
                mDirtyFlags = 0x4L;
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
        if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.navigation.NaviAdminFragment.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.tallevo.kbz.ui.navigation.NaviAdminFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 does not match the 0x4 test in executeBindings, so no view is touched; the
            // next tap picks up the new handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }
    @Override
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        // Only the field is stored: no dirty bit is set, no change notification is sent, and
        // executeBindings does not read it.
        this.mSharedViewModel = SharedViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevo.kbz.ui.navigation.NaviAdminFragment.ClickEvent click = mClick;
        // True only after invalidateAll, so listeners are set once per full rebind rather than on
        // every setClick.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backImgBtn.setOnClickListener(mCallback84);
            this.tvFunction.setOnClickListener(mCallback86);
            // tvSetup uses source id 2, tvFunction id 3 and tvVersion id 4, matching the cases
            // below.
            this.tvSetup.setOnClickListener(mCallback85);
            this.tvVersion.setOnClickListener(mCallback87);
        }
    }
    /**
     * Each listener calls this with its own source id; a null handler or an id outside 1 to 4
     * makes the tap do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.tallevo.kbz.ui.navigation.NaviAdminFragment.ClickEvent click = mClick;


        // trigger required listener
        switch(sourceId) {
            // Id 1 comes from backImgBtn.
            case 1: {
                // null check required field
                if((click) != (null)) {
                    (click).onClickBack();
                }

                break;
            }
            // Id 2 comes from tvSetup.
            case 2: {
                // null check required field
                if((click) != (null)) {
                    (click).onClickTWKLogin();
                }

                break;
            }
            // Id 3 comes from tvFunction.
            case 3: {
                // null check required field
                if((click) != (null)) {
                    (click).onClickDestroyAllKeys();
                }

                break;
            }
            // Id 4 comes from tvVersion.
            case 4: {
                // null check required field
                if((click) != (null)) {
                    (click).onClickPrintKeyStatus();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
