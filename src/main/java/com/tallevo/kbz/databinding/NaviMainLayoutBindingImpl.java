/*
 * Sends taps on seven drawer entries to a NaviMainFragment.ClickEvent. The constructor builds
 * seven click callbacks with source ids 1 to 7, and invalidateAll sets the full-rebind bit 0x4, so
 * the first executeBindings attaches each callback to its view. A tap reaches
 * _internalCallbackOnClick with its source id, which reads mClick at that moment and calls the
 * matching method, so replacing the ClickEvent needs no rebind. The views at indices 8, 9, 5 and 6
 * go to the parent constructor, and tvFunction, tvVersion, mSharedViewModel and mClick are
 * inherited fields.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the main drawer menu: setup (binding_1), echo (binding_2), log on (binding_3), log off
 * (binding_4), function (tvFunction, binding_5), version (tvVersion, binding_6) and exit
 * (binding_7) each call their ClickEvent method when tapped. The shared view model is only stored.
 */
public class NaviMainLayoutBindingImpl extends NaviMainLayoutBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Two views without bindings are located by id: headerContainer goes to index 8 and
        // statusBarBg to index 9 of the array that mapBindings fills, which the constructor hands
        // to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallevo.kbz.R.id.headerContainer, 8);
        sViewsWithIds.put(com.tallevo.kbz.R.id.statusBarBg, 9);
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
    private final android.widget.TextView mboundView7;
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
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;

    public NaviMainLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9: the bound views 0 to 7 plus the two id-only views placed at 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NaviMainLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor receives the views at 8, 9, 5 and 6, the last two cast to
        // CardView, so this class holds none of those four in its own fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            );
        this.tvFunction.setTag(null);
        this.tvVersion.setTag(null);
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
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Ties this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 7);
        // Follows the seven callback assignments because the full rebind it schedules attaches
        // those callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, and it is the single bit executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after setClick too, although the pass it leads to writes nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Two ids are accepted, and other ids return false. A ClickEvent of another fragment's
        // type fails the cast.
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.navigation.NaviMainFragment.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        // No dirty bit, property notification or rebind follows, and executeBindings does not read
        // the field, so a new model changes no view.
        this.mSharedViewModel = SharedViewModel;
    }
    @Override
    public void setClick(@Nullable com.tallevo.kbz.ui.navigation.NaviMainFragment.ClickEvent Click) {
        // Bit 0x2 is outside the 0x4 test in executeBindings, so the pass this requests changes no
        // view. The next tap picks up the new ClickEvent, and setting null makes every tap do
        // nothing.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to the parent is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock keeps a bit set by a concurrent setter for the
            // following pass.
            mDirtyFlags = 0;
        }
        // The listeners read mClick when tapped, so they are set once, on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            // Source ids 5 and 6 go on the parent's tvFunction and tvVersion views rather than on
            // fields of this class.
            this.tvFunction.setOnClickListener(mCallback5);
            this.tvVersion.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 7 map to setup, echo, log on, log off, function, version and exit, in that
        // order, and any other id does nothing. A tap that comes before setClick, or after
        // setClick(null), is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.navigation.NaviMainFragment.ClickEvent click = mClick;
                if (click != null) {
                    click.onClickSetup();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.navigation.NaviMainFragment.ClickEvent click = mClick;
                if (click != null) {
                    click.onClickEcho();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.navigation.NaviMainFragment.ClickEvent click = mClick;
                if (click != null) {
                    click.onClickLogOn();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.navigation.NaviMainFragment.ClickEvent click = mClick;
                if (click != null) {
                    click.onClickLogOff();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.navigation.NaviMainFragment.ClickEvent click = mClick;
                if (click != null) {
                    // Id 5 is the callback on tvFunction.
                    click.onClickFunction();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.navigation.NaviMainFragment.ClickEvent click = mClick;
                if (click != null) {
                    // Id 6 is the callback on tvVersion.
                    click.onClickVersion();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.navigation.NaviMainFragment.ClickEvent click = mClick;
                if (click != null) {
                    click.onClickExit();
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
