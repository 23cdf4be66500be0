/*
 * Binds the select-host layout to a SharedViewModel and a SelectHostFragment.ClickEvent. Only one
 * value is observed, the view model's qrPayVisibility LiveData, which sets the QR payment card's
 * visibility. Its changes set bit 0x1 in mDirtyFlags, and executeBindings applies it. The three
 * cards and the cancel button each get a click callback with its own source id, and
 * _internalCallbackOnClick maps that id to the matching ClickEvent method, using whichever
 * ClickEvent is set at tap time.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

public class FragmentSelectHostScreenBindingImpl extends FragmentSelectHostScreenBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Array slots 5 to 7 are found by id, and slots 0 to 4 by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.headerSection, 5);
        sViewsWithIds.put(R.id.hostOptionsContainer, 6);
        sViewsWithIds.put(R.id.cancelButtonContainer, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView4 is the button whose taps reach onCancel.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback65;
    /**
     * Source ids: mCallback62 is 1 (visaMasterCard), mCallback63 is 2 (mpuCard), mCallback64 is 3
     * (qrPaymentCard) and mCallback65 is 4 (mboundView4).
     */
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback62;

    /**
     * Collects 8 views from root, by tag and through sViewsWithIds, and passes them to the private
     * constructor.
     */
    public FragmentSelectHostScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSelectHostScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field, slot 0, for qrPayVisibility. Array slots map to the base
        // fields as follows: 7 cancelButtonContainer, 5 headerSection, 6 hostOptionsContainer, 2
        // mpuCard, 3 qrPaymentCard, 1 visaMasterCard.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mpuCard.setTag(null);
        this.qrPaymentCard.setTag(null);
        this.visaMasterCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 4);
        mCallback63 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        mCallback64 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 3);
        mCallback62 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which attaches all four listeners.
        invalidateAll();
    }

    /**
     * Flag bits: 0x1 means qrPayVisibility changed, 0x2 the click was set, 0x4 the view model was
     * set, 0x8 a full rebind. This replaces all flags with 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Unknown BR ids return false; a value of the wrong type fails at the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.management.SelectHostFragment.ClickEvent) variable);
        }
        else if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2, which no mask in executeBindings includes. Taps read mClick directly, so the
     * listeners need no rebinding.
     */
    public void setClick(@Nullable com.tallevo.kbz.ui.management.SelectHostFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }
    /**
     * 0x4 is in mask 0xd, so a new view model makes the next pass read qrPayVisibility again and
     * move the observer to its LiveData.
     */
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.sharedViewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed field; any other id returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelQrPayVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the change of the whole value, sets bit 0x1.
     */
    private boolean onChangeSharedViewModelQrPayVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> SharedViewModelQrPayVisibility, int fieldId) {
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
        // Takes and clears the flags under the lock, so a change during binding marks the flags
        // dirty again and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevo.kbz.ui.management.SelectHostFragment.ClickEvent click = mClick;
        java.lang.Integer sharedViewModelQrPayVisibilityGetValue = null;
        com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sharedViewModel = mSharedViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxSharedViewModelQrPayVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> sharedViewModelQrPayVisibility = null;

        // 0xd is 0x8 | 0x4 | 0x1, so a full rebind, a new view model or a qrPayVisibility change
        // reads the value again. A click change alone (0x2) skips this step.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.qrPayVisibility
                        sharedViewModelQrPayVisibility = sharedViewModel.qrPayVisibility;
                    }
                    // With a null view model, null is passed and slot 0 observes nothing.
                    updateLiveDataRegistration(0, sharedViewModelQrPayVisibility);


                    if (sharedViewModelQrPayVisibility != null) {
                        // read sharedViewModel.qrPayVisibility.getValue()
                        sharedViewModelQrPayVisibilityGetValue = sharedViewModelQrPayVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModel.qrPayVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxSharedViewModelQrPayVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModelQrPayVisibilityGetValue);
            }
        }
        // Listeners are attached only on a full rebind, as started from the constructor.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView4.setOnClickListener(mCallback65);
            this.mpuCard.setOnClickListener(mCallback63);
            this.qrPaymentCard.setOnClickListener(mCallback64);
            this.visaMasterCard.setOnClickListener(mCallback62);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null view model or value unboxes to 0, which is View.VISIBLE, so the QR card shows
            // by default. Otherwise the Integer must be a View visibility constant.
            this.qrPaymentCard.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSharedViewModelQrPayVisibilityGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source 1 (visaMasterCard) calls onClickVisaMaster, 2 (mpuCard) calls onClickMPU, 3
        // (qrPaymentCard) calls onClickQR and 4 (mboundView4) calls onCancel. Each case does
        // nothing when mClick is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.management.SelectHostFragment.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // mClick is read once into a local, so the null check and the call use the same
                // reference.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClickVisaMaster();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.management.SelectHostFragment.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClickMPU();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.management.SelectHostFragment.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onClickQR();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.management.SelectHostFragment.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.onCancel();
                }
                break;
            }
        }
    }


}
