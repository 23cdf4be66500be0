/*
 * Keeps the sign-on screen in step with its view model. The button-state LiveData decides whether
 * the card in slot 2 is clickable and the layout in slot 3 is enabled. The result-string LiveData
 * is shown in the text view in slot 1, and edits to that text are written back to the view model.
 * Setters and LiveData changes each set their own dirty bit and request a rebind. executeBindings
 * then re-registers the observers, reads the current values and updates only the views whose bits
 * are set. A single click callback on the slot-3 layout forwards taps to the handler's confirm
 * method.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.tallevo.kbz.R;
import com.tallevo.kbz.generated.callback.OnClickListener;

public class FragmentSignOnBindingImpl extends FragmentSignOnBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slots 4 and 5 hold the header and status cards. Slots 0 to 3 are the root, the result text
     * view, a card and a layout that this class binds itself.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerCard, 4);
        sViewsWithIds.put(R.id.statusCard, 5);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private final android.widget.TextView mboundView1;

    private final androidx.cardview.widget.CardView mboundView2;

    private final android.widget.LinearLayout mboundView3;

    private final android.view.View.OnClickListener mCallback88;

    // 0x1L: buttonStatus, 0x2L: resultString, 0x4L: SignOnVM, 0x8L: click, 0x10L: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Two-way text binding: when the text view's text changes, the new text is written into the
     * view model's resultString. Nothing is written while the view model or its resultString is
     * null.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            // Inverse of SignOnVM.resultString.getValue()
            String resultStringGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            boolean SignOnVMJavaLangObjectNull = false;
            com.tallevo.kbz.ui.sign_on.SignOnViewModel SignOnVM = mSignOnVM;
            com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SignOnVMResultString = null;


            SignOnVMJavaLangObjectNull = (SignOnVM) != (null);
            if (SignOnVMJavaLangObjectNull) {


                SignOnVMResultString = SignOnVM.resultString;

                if (SignOnVMResultString != null) {
                    SignOnVMResultString.setValue(((java.lang.String) resultStringGetValue));
                }
            }
        }
    };

    public FragmentSignOnBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: four tagged views plus the two cards found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSignOnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 2 reserves observer slot 0 for buttonStatus and slot 1 for
        // resultString, the ids used with updateLiveDataRegistration.
        super(bindingComponent, root, 2, (androidx.cardview.widget.CardView) bindings[4], (androidx.cardview.widget.CardView) bindings[5]);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

        this.mboundView0.setTag(null);

        this.mboundView1 = (android.widget.TextView) bindings[1];

        this.mboundView1.setTag(null);

        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];

        this.mboundView2.setTag(null);

        this.mboundView3 = (android.widget.LinearLayout) bindings[3];

        this.mboundView3.setTag(null);

        setRootTag(root);
        // listeners

        this.mCallback88 = new OnClickListener(this, 1);

        // Sets the full-rebind bit 0x10, so the first pass reads both values and installs the text
        // watcher and the click listener.
        invalidateAll();

    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }

        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;

            }

        }

        return false;

    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.signOnVM == variableId) {
            setSignOnVM((com.tallevo.kbz.ui.sign_on.SignOnViewModel) variable);
        } else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.sign_on.SignOnFragment.ClickEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 re-runs both value sections, because a new view model brings new LiveData objects to
     * observe.
     */
    public void setSignOnVM(@Nullable com.tallevo.kbz.ui.sign_on.SignOnViewModel SignOnVM) {

        this.mSignOnVM = SignOnVM;
        synchronized (this) {
            mDirtyFlags |= 0x4L;

        }
        notifyPropertyChanged(com.tallevo.kbz.BR.signOnVM);
        super.requestRebind();

    }

    /**
     * No branch in executeBindings tests bit 0x8; the callback reads the handler when the layout
     * is tapped.
     */
    public void setClick(@Nullable com.tallevo.kbz.ui.sign_on.SignOnFragment.ClickEvent Click) {

        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x8L;

        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the ids passed to updateLiveDataRegistration; any other slot reports
        // no change.
        switch (localFieldId) {
            case 0 :

                return onChangeSignOnVMButtonStatus((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.Boolean>) object, fieldId);

            case 1 :

                return onChangeSignOnVMResultString((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);

        }

        return false;

    }

    private boolean onChangeSignOnVMButtonStatus(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.Boolean> SignOnVMButtonStatus, int fieldId) {
        // A fieldId of 0 signals that the whole value changed. Any other id is ignored and returns
        // false, so no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true tells the binding to schedule a rebind.
        return true;

    }

    private boolean onChangeSignOnVMResultString(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SignOnVMResultString, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        com.tallevo.kbz.ui.sign_on.SignOnViewModel SignOnVM = mSignOnVM;

        com.tallevo.kbz.ui.sign_on.SignOnFragment.ClickEvent Click = mClick;

        java.lang.String SignOnVMResultStringGetValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.Boolean> SignOnVMButtonStatus = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SignOnVMResultString = null;
        java.lang.Boolean SignOnVMButtonStatusGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSignOnVMButtonStatusGetValue = false;

        // 0x17 covers a full rebind, a new view model, a result change or a button-state change.
        // The masks 0x15 and 0x16 then split this into the two value sections, and each still
        // includes the full-rebind and view-model bits.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                if (SignOnVM != null) {
                    // read SignOnVM.buttonStatus
                    SignOnVMButtonStatus = SignOnVM.buttonStatus;
                }
                // Registers an observer on the current buttonStatus LiveData in slot 0, replacing
                // any earlier one. When the view model is absent the null argument drops the
                // observation.
                updateLiveDataRegistration(0, SignOnVMButtonStatus);


                // A null view model, null LiveData or null value all leave the Boolean null, and
                // safeUnbox then turns it into false.
                if (SignOnVMButtonStatus != null) {
                    // read SignOnVM.buttonStatus.getValue()
                    SignOnVMButtonStatusGetValue = SignOnVMButtonStatus.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(SignOnVM.buttonStatus.getValue())
                androidxDatabindingViewDataBindingSafeUnboxSignOnVMButtonStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(SignOnVMButtonStatusGetValue);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (SignOnVM != null) {
                    // read SignOnVM.resultString
                    SignOnVMResultString = SignOnVM.resultString;
                }
                // Same re-registration for resultString in slot 1, so a new view model's LiveData
                // replaces the old one.
                updateLiveDataRegistration(1, SignOnVMResultString);


                if (SignOnVMResultString != null) {
                    // read SignOnVM.resultString.getValue()
                    SignOnVMResultStringGetValue = SignOnVMResultString.getValue();
                }
            }
        }
        // Example: buttonStatus changes to true and onFieldChange sets 0x1. Here 0x1 & 0x15 is
        // nonzero, so both views are switched on. 0x1 & 0x16 is 0, so the text is left alone.
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView2.setClickable(androidxDatabindingViewDataBindingSafeUnboxSignOnVMButtonStatusGetValue);
            this.mboundView3.setEnabled(androidxDatabindingViewDataBindingSafeUnboxSignOnVMButtonStatusGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // On the first pass this runs before the watcher is installed below, so the initial
            // text is not written back through the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, SignOnVMResultStringGetValue);
        }
        // Only a full rebind attaches the watcher and the click listener, since those objects
        // never change after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback88);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety

        com.tallevo.kbz.ui.sign_on.SignOnFragment.ClickEvent Click = mClick;


        // There is only one source id, so sourceId is not checked. A null handler makes the tap a
        // no-op.
        boolean Click_Boolean0 = false;


        Click_Boolean0 = (Click) != (null);

        if (Click_Boolean0) {




            Click.onClickConfirm();

        }

    }

}
