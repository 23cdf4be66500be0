/*
 * Binds the disabled-terminal fragment layout to a MainViewModel and a ClickEvent handler. It
 * shows the view model's disabledMsg text in textView38, and it sends clicks on btnCancel to
 * onExit and clicks on btnConfirm to onRetry. Setters and the observed LiveData set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose bits are set. The click listeners are attached once and
 * read mClick only when a click happens, so swapping the handler needs no view update.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

public class FragmentDisableTerminalBindingImpl extends FragmentDisableTerminalBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that no binding expression touches are found by id and placed in slots 4 to 9 of
        // the bindings array, after the four tagged views in slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appCompatImageView2, 4);
        sViewsWithIds.put(R.id.guideline8, 5);
        sViewsWithIds.put(R.id.guideline7, 6);
        sViewsWithIds.put(R.id.textView22, 7);
        sViewsWithIds.put(R.id.textView37, 8);
        sViewsWithIds.put(R.id.guideline_middle, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback111;
    private final View.OnClickListener mCallback112;

    public FragmentDisableTerminalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots: the root (0), textView38 (1), btnCancel (2), btnConfirm (3) and
        // the six id-mapped views (4 to 9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDisableTerminalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed fields, here the single disabledMsg LiveData
        // watched under local field id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView38.setTag(null);
        setRootTag(root);
        // listeners
        mCallback111 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        mCallback112 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        // Leaves only flag 3 set, so the first pass attaches the listeners and, because mask 0xb
        // includes 0x8, also reads and shows disabledMsg.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x8 falls inside every mask that
                // executeBindings tests, so a full pass follows.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit counts as pending, including one set by a LiveData change that
            // has not yet been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave variableSet false, which tells the caller that this layout does not
        // declare that variable.
        boolean variableSet = true;
        // 18: mainViewModel, 6: click
        if (18 == variableId) {
            setMainViewModel((com.tallevo.kbz.MainViewModel) variable);
        }
        else if (6 == variableId) {
            setClick((com.tallevo.kbz.ui.disabled.DisabledTerminalFragment.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable com.tallevo.kbz.MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Flag 1 is inside mask 0xb, so the next pass reads disabledMsg from the new model and
            // moves the observer onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.tallevo.kbz.ui.disabled.DisabledTerminalFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 2 lies in no mask of executeBindings, so this rebind changes no view; the
            // listeners pick up the new handler at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the disabledMsg LiveData registered through
        // updateLiveDataRegistration(0, ...); any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelDisabledMsg((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelDisabledMsg(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> MainViewModelDisabledMsg, int fieldId) {
        // Only fieldId 0 counts. Setting flag 0, which mask 0xb includes, makes the next pass
        // re-read the value, and returning true asks for that rebind.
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
        // Taking and clearing the flags under the lock means that a change arriving while views
        // update sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mainViewModelDisabledMsgGetValue = null;
        com.tallevo.kbz.MainViewModel mainViewModel = mMainViewModel;
        com.tallevo.kbz.ui.disabled.DisabledTerminalFragment.ClickEvent click = mClick;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> mainViewModelDisabledMsg = null;

        // Example: after setMainViewModel the flags are 0x2, and 0x2 & 0xb is nonzero, so this
        // block runs. After only setClick they are 0x4, and 0x4 & 0xb is 0, so it is skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (mainViewModel != null) {
                    // read mainViewModel.disabledMsg
                    mainViewModelDisabledMsg = mainViewModel.disabledMsg;
                }
                // This runs even with a null model or field, so any observer on an earlier
                // LiveData is replaced or dropped.
                updateLiveDataRegistration(0, mainViewModelDisabledMsg);


                if (mainViewModelDisabledMsg != null) {
                    // read mainViewModel.disabledMsg.getValue()
                    mainViewModelDisabledMsgGetValue = mainViewModelDisabledMsg.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnCancel.setOnClickListener(mCallback111);
            this.btnConfirm.setOnClickListener(mCallback112);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no model, no LiveData or no value, the text is set to null, which empties
            // textView38.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView38, mainViewModelDisabledMsgGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 1 comes from btnCancel through mCallback111.
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.tallevo.kbz.ui.disabled.DisabledTerminalFragment.ClickEvent click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // With no handler set, the click does nothing.
                    click.onExit();
                }
                break;
            }
            // Source 2 comes from btnConfirm through mCallback112 and calls onRetry only when a
            // handler is set.
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.tallevo.kbz.ui.disabled.DisabledTerminalFragment.ClickEvent click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onRetry();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel.disabledMsg
        flag 1 (0x2L): mainViewModel
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
