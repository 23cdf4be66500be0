/*
 * Binds the card-read fragment's layout to an EMV read-card view model and a click handler. It
 * keeps two buttons' visibility in step with the model's isButtonVisible LiveData and passes the
 * model on to an included template binding. Setters and the LiveData observer only raise bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and refreshes only the views whose bits are set. Clicks on the two buttons go
 * through numbered callbacks into _internalCallbackOnClick, which reads the current click handler
 * at the moment of the click.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEmvCardReadBindingImpl extends FragmentEmvCardReadBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots are mapped; the root layout at slot 0 includes
        // emv_card_read_template, whose binding lands in slot 3 and becomes mboundView0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"emv_card_read_template"},
            new int[] {3},
            new int[] {com.tallevo.kbz.R.layout.emv_card_read_template});
        // The middle guideline has no binding expression but is still mapped by id into slot 4 so
        // the base constructor receives it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallevo.kbz.R.id.guideline_middle, 4);
    }
    // views
    @NonNull
    private final EmvCardReadTemplateBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    /**
     * Click listeners created once in the constructor; mCallback31 carries source id 1 (cancel)
     * and mCallback32 carries source id 2 (confirm).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public FragmentEmvCardReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array from mapBindings: slot 0 is the root ConstraintLayout, 1 the cancel
     * button, 2 the confirm button, 3 the included template binding and 4 the guideline.
     */
    private FragmentEmvCardReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the isButtonVisible LiveData, local id
        // 0, is observed.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.mboundView0 = (EmvCardReadTemplateBinding) bindings[3];
        // Registered as contained so the template belongs to this binding's hierarchy; its own
        // pending bindings are run at the end of executeBindings.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        // Must follow the callback creation, since the 0x8 bit set here is what makes the first
        // executeBindings attach mCallback31 and mCallback32.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8, a bit that every mask in executeBindings includes (0xb,
     * 0xa and 0x8), so a full refresh follows; the included template is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Pending when any local bit is set or when the included template still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes by BR id and returns false for any id other than emv or click, telling the caller the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.emv == variableId) {
            setEmv((com.tallevo.kbz.ui.core_viewmodel.EmvReadCardViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.core_ui.EmvReadCardFragment.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks a new view model; it forces the visibility block (mask 0xb) and hands the
     * model to the template again (mask 0xa).
     */
    public void setEmv(@Nullable com.tallevo.kbz.ui.core_viewmodel.EmvReadCardViewModel Emv) {
        this.mEmv = Emv;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.emv);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches no mask in executeBindings, so a new handler updates no view; the click
     * callbacks read mClick only when a button is pressed.
     */
    public void setClick(@Nullable com.tallevo.kbz.ui.core_ui.EmvReadCardFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }

    /**
     * Forwarded so the included template's LiveData observations follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local id 0 is the isButtonVisible LiveData registered in executeBindings; other ids are
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmvIsButtonVisible((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; it sets bit 0x1 and returns true so the base class
     * schedules a rebind.
     */
    private boolean onChangeEmvIsButtonVisible(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.Boolean> EmvIsButtonVisible, int fieldId) {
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
        // Bits are read and cleared together under the lock, so a setter running meanwhile sets
        // bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevo.kbz.ui.core_viewmodel.EmvReadCardViewModel emv = mEmv;
        int androidxDatabindingViewDataBindingSafeUnboxIsButtonVisibleGetValueViewVISIBLEViewGONE = 0;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.Boolean> EmvIsButtonVisible = null;
        com.tallevo.kbz.ui.core_ui.EmvReadCardFragment.ClickEvent click = mClick;
        java.lang.Boolean EmvIsButtonVisibleGetValue = null;
        boolean isButtonVisible = false;

        // Runs for a LiveData change (0x1), a new view model (0x2) or a full invalidation (0x8).
        if ((dirtyFlags & 0xbL) != 0) {



                if (emv != null) {
                    // read emv.isButtonVisible
                    EmvIsButtonVisible = emv.isButtonVisible;
                }
                // Registering even a null moves the observation to the current model's LiveData,
                // or drops it when there is no model.
                updateLiveDataRegistration(0, EmvIsButtonVisible);


                // With no model or no value yet the value stays null; safeUnbox turns it into
                // false, and both buttons end up GONE.
                if (EmvIsButtonVisible != null) {
                    // read emv.isButtonVisible.getValue()
                    EmvIsButtonVisibleGetValue = EmvIsButtonVisible.getValue();
                }


                // read safeUnbox(emv.isButtonVisible.getValue())
                isButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(EmvIsButtonVisibleGetValue);
            if((dirtyFlags & 0xbL) != 0) {
                if(isButtonVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(emv.isButtonVisible.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsButtonVisibleGetValueViewVISIBLEViewGONE = ((isButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only a full invalidation (0x8), which the constructor sets, attaches the listeners; the
        // listener objects do not change afterwards.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnCancel.setOnClickListener(mCallback31);
            this.btnConfirm.setOnClickListener(mCallback32);
        }
        // Both buttons share one visibility: VISIBLE when the value is true and GONE otherwise.
        if ((dirtyFlags & 0xbL) != 0) {

            this.btnCancel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsButtonVisibleGetValueViewVISIBLEViewGONE);
            this.btnConfirm.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsButtonVisibleGetValueViewVISIBLEViewGONE);
        }
        // The template gets the model only when a new model or a full invalidation is pending, not
        // on visibility changes alone.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView0.setEmv(emv);
        }
        // Runs the included template's own pending bindings after this layout's views are set.
        executeBindingsOn(mboundView0);
    }
    /**
     * Entry point for both click callbacks: sourceId 1 calls onCancel and 2 calls onConfirm, and a
     * press while no handler is set does nothing.
     */
    @SuppressWarnings("RedundantCast")
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.tallevo.kbz.ui.core_ui.EmvReadCardFragment.ClickEvent click = mClick;
        boolean clickJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // inlined boolean for: click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onCancel();
                }
                break;
            }
            case 2: {
                // inlined boolean for: click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onConfirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
