/*
 * Connects the manual card entry layout to a ManualEntryViewModel and a click handler through the
 * AndroidX Data Binding runtime. Three EditTexts show the card number, expiry and CVV, and write
 * edits back to them. Two TextViews show alert messages, a LinearLayout's visibility follows
 * cvvVisibility, and the number keyboard receives the view model's key callback. Nine LiveData
 * values of the view model are observed under local field ids 0–8, and each change sets one bit in
 * mDirtyFlags; setMViewModel and invalidateAll set higher bits that every update block also tests.
 * executeBindings takes and clears those bits under the object lock, re-reads only the marked
 * values and pushes them into the views, while all five click listeners arrive at
 * _internalCallbackOnClick and are routed by a numeric source id.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

/**
 * Implementing the callback Listener lets one method, _internalCallbackOnClick, serve all five
 * click listeners; each listener carries its own source id.
 */
public class FragmentManualEntryScreenBindingImpl extends FragmentManualEntryScreenBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps three layout ids to slots 10–12 of the bindings array, so mapBindings can find
        // those containers by id rather than by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_section, 10);
        sViewsWithIds.put(R.id.card_details_section, 11);
        sViewsWithIds.put(R.id.button_section, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows the alertMsg text (local field 3, bit 0x8).
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows the alertMsgExp text (local field 8, bit 0x100).
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Its visibility is set from cvvVisibility (local field 0, bit 0x1).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    /**
     * Each mCallback7N field wraps this binding with source id N (71 → 1 up to 75 → 5), assigned
     * in the constructor; _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback75;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    /**
     * mapBindings walks the inflated tree and fills a 13-slot array: slots 0–9 are views carrying
     * binding tags, and slots 10–12 come from sViewsWithIds.
     */
    public FragmentManualEntryScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 9 as the local field count, which matches the nine LiveData ids handled in
     * onFieldChange. The array indices must line up with the superclass constructor's parameter
     * order, or the casts fail at runtime.
     */
    private FragmentManualEntryScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.evtevik.baselib.ui.NumberKeyboard) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Clearing the tags after mapping leaves the views with no leftover binding tag; the root
        // gets its own tag from setRootTag below.
        this.btnAmountCancel.setTag(null);
        this.btnAmountConfirm.setTag(null);
        this.cardNumKeyboard.setTag(null);
        this.etCardNum.setTag(null);
        this.etCvv.setTag(null);
        this.expMonthRefund.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Tags the root with this binding so a later bind or getBinding call on the same view can
        // find it.
        setRootTag(root);
        // listeners
        mCallback74 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 4);
        // The ids passed here are the only link between a view and its action in
        // _internalCallbackOnClick, so they must stay in step with that switch.
        mCallback72 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        mCallback75 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 5);
        mCallback73 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 3);
        mCallback71 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones field initializer with 0x4000 alone and schedules a rebind. Every
        // update mask in executeBindings includes 0x4000, so the first pass reads every value and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs. No pending work is lost, because bit 0x4000 already selects every
     * block in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. There are no included bindings whose pending state would
     * also need checking.
     */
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
     * Returns false for ids this layout does not declare, so a caller can try several bindings. A
     * value of the wrong type for a known id throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.pinpadViewModel == variableId) {
            setPinpadViewModel((com.tallevo.kbz.ui.pinpad.PinPadViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.transViewModel == variableId) {
            setTransViewModel((com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.manual_entry.ManualEntryFragment.ClickEvent) variable);
        }
        else if (com.tallevo.kbz.BR.mViewModel == variableId) {
            setMViewModel((com.tallevo.kbz.ui.manual_entry.ManualEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This setter and the next two only store the reference. They set no dirty bit and request no
     * rebind, and executeBindings never reads these fields.
     */
    @Override
    public void setPinpadViewModel(@Nullable com.tallevo.kbz.ui.pinpad.PinPadViewModel PinpadViewModel) {
        this.mPinpadViewModel = PinpadViewModel;
    }
    @Override
    public void setTransViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel TransViewModel) {
        this.mTransViewModel = TransViewModel;
    }
    @Override
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
    }
    /**
     * Bit 0x1000 appears in no mask in executeBindings, so the rebind this requests updates no
     * view. mClick is read only at click time in _internalCallbackOnClick, so a new handler takes
     * effect on the next click.
     */
    @Override
    public void setClick(@Nullable com.tallevo.kbz.ui.manual_entry.ManualEntryFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 is in every value mask, so the next pass re-reads all nine LiveData fields from
     * the new view model and re-registers their observers. With null, every registration is
     * replaced by null and the views receive null or 0.
     */
    @Override
    public void setMViewModel(@Nullable com.tallevo.kbz.ui.manual_entry.ManualEntryViewModel mViewModel) {
        this.mMViewModel = mViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.mViewModel);
        super.requestRebind();
    }

    /**
     * The runtime calls this when a registered LiveData changes, passing the id it was registered
     * under in executeBindings. Each handler sets bit 1 << id (for example, id 5 → 0x20), and
     * returning true makes the runtime schedule a rebind. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMViewModelCvvVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeMViewModelCvvFieldState((androidx.lifecycle.MutableLiveData<com.tallevo.kbz.ui.manual_entry.EntryState>) object, fieldId);
            case 2 :
                return onChangeMViewModelGetExpDate((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMViewModelAlertMsg((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeMViewModelExpFieldState((androidx.lifecycle.MutableLiveData<com.tallevo.kbz.ui.manual_entry.EntryState>) object, fieldId);
            case 5 :
                return onChangeMViewModelGetCardNo((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMViewModelCvv((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMViewModelCardFieldState((androidx.lifecycle.MutableLiveData<com.tallevo.kbz.ui.manual_entry.EntryState>) object, fieldId);
            case 8 :
                return onChangeMViewModelAlertMsgExp((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is treated as a change; that is the whole-value id a LiveData registration
     * reports. Any other id is ignored without marking anything dirty.
     */
    private boolean onChangeMViewModelCvvVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> MViewModelCvvVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelCvvFieldState(androidx.lifecycle.MutableLiveData<com.tallevo.kbz.ui.manual_entry.EntryState> MViewModelCvvFieldState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 → bit 0x4, which drives the expiry field's text.
     */
    private boolean onChangeMViewModelGetExpDate(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> MViewModelGetExpDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3 → bit 0x8, which drives mboundView2's text.
     */
    private boolean onChangeMViewModelAlertMsg(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> MViewModelAlertMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelExpFieldState(androidx.lifecycle.MutableLiveData<com.tallevo.kbz.ui.manual_entry.EntryState> MViewModelExpFieldState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5 → bit 0x20, which drives etCardNum's text.
     */
    private boolean onChangeMViewModelGetCardNo(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> MViewModelGetCardNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelCvv(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> MViewModelCvv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 7 → bit 0x80, which drives etCardNum's background through entryBg.
     */
    private boolean onChangeMViewModelCardFieldState(androidx.lifecycle.MutableLiveData<com.tallevo.kbz.ui.manual_entry.EntryState> MViewModelCardFieldState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelAlertMsgExp(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> MViewModelAlertMsgExp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock. A change that arrives during this pass sets
     * new bits and leads to another pass instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its null or 0 default when the view model or a LiveData is null, and
        // that default is what the views then receive.
        int mViewModelCvvVisibilityGetValue = 0;
        java.lang.Integer mViewModelCvvVisibilityValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> mViewModelCvvVisibility = null;
        com.tallevo.kbz.ui.manual_entry.EntryState mViewModelCvvFieldStateGetValue = null;
        androidx.lifecycle.MutableLiveData<com.tallevo.kbz.ui.manual_entry.EntryState> mViewModelCvvFieldState = null;
        java.lang.String mViewModelGetExpDateGetValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> mViewModelGetExpDate = null;
        java.lang.String stringValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> mViewModelAlertMsg = null;
        com.tallevo.kbz.ui.manual_entry.EntryState mViewModelExpFieldStateGetValue = null;
        androidx.lifecycle.MutableLiveData<com.tallevo.kbz.ui.manual_entry.EntryState> mViewModelExpFieldState = null;
        java.lang.String mViewModelGetCardNoGetValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> mViewModelGetCardNo = null;
        java.lang.String mViewModelCvvGetValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> mViewModelCvv = null;
        com.tallevo.kbz.ui.manual_entry.EntryState mViewModelCardFieldStateGetValue = null;
        androidx.lifecycle.MutableLiveData<com.tallevo.kbz.ui.manual_entry.EntryState> mViewModelCardFieldState = null;
        java.lang.String mViewModelAlertMsgExpGetValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> mViewModelAlertMsgExp = null;
        com.tallevo.kbz.ui.manual_entry.ManualEntryFragment.ClickEvent mClick = this.mClick;
        com.tallevo.kbz.ui.manual_entry.ManualEntryViewModel mMViewModel = this.mMViewModel;
        com.evtevik.baselib.ui.NumberKeyboard.KeyClickCallback mViewModelOnKeyClick = null;

        // 0x61ff covers the nine field bits (0x1ff), the view-model bit 0x2000 and the
        // full-invalidate bit 0x4000. It excludes the click bit 0x1000, so a setClick alone skips
        // every read.
        if ((dirtyFlags & 0x61ffL) != 0) {


            // Each block follows the same order: read the LiveData reference, register it under
            // its fixed id (a null reference drops the earlier observer), then read its current
            // value.
            if ((dirtyFlags & 0x6001L) != 0) {
                    if (mMViewModel != null) {
                        // read mMViewModel.cvvVisibility
                        mViewModelCvvVisibility = mMViewModel.cvvVisibility;
                    }
                    updateLiveDataRegistration(0, mViewModelCvvVisibility);


                    // A null value unboxes to 0 below. Example: an unset cvvVisibility gives 0,
                    // which is View.VISIBLE, so mboundView5 is shown.
                    if (mViewModelCvvVisibility != null) {
                        // read mMViewModel.cvvVisibility.getValue()
                        mViewModelCvvVisibilityValue = mViewModelCvvVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mMViewModel.cvvVisibility.getValue())
                    mViewModelCvvVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mViewModelCvvVisibilityValue);
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                    if (mMViewModel != null) {
                        // read mMViewModel.cvvFieldState
                        mViewModelCvvFieldState = mMViewModel.cvvFieldState;
                    }
                    updateLiveDataRegistration(1, mViewModelCvvFieldState);


                    if (mViewModelCvvFieldState != null) {
                        // read mMViewModel.cvvFieldState.getValue()
                        mViewModelCvvFieldStateGetValue = mViewModelCvvFieldState.getValue();
                    }
            }
            // Here the LiveData comes from a getter call, not a field read. Registration tracks
            // whatever object the getter returns on this pass.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (mMViewModel != null) {
                        // read mMViewModel.getExpDate()
                        mViewModelGetExpDate = mMViewModel.getExpDate();
                    }
                    updateLiveDataRegistration(2, mViewModelGetExpDate);


                    if (mViewModelGetExpDate != null) {
                        // read mMViewModel.getExpDate().getValue()
                        mViewModelGetExpDateGetValue = mViewModelGetExpDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (mMViewModel != null) {
                        // read mMViewModel.alertMsg
                        mViewModelAlertMsg = mMViewModel.alertMsg;
                    }
                    updateLiveDataRegistration(3, mViewModelAlertMsg);


                    if (mViewModelAlertMsg != null) {
                        // read mMViewModel.alertMsg.getValue()
                        stringValue = mViewModelAlertMsg.getValue();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                    if (mMViewModel != null) {
                        // read mMViewModel.expFieldState
                        mViewModelExpFieldState = mMViewModel.expFieldState;
                    }
                    updateLiveDataRegistration(4, mViewModelExpFieldState);


                    if (mViewModelExpFieldState != null) {
                        // read mMViewModel.expFieldState.getValue()
                        mViewModelExpFieldStateGetValue = mViewModelExpFieldState.getValue();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (mMViewModel != null) {
                        // read mMViewModel.getCardNo()
                        mViewModelGetCardNo = mMViewModel.getCardNo();
                    }
                    updateLiveDataRegistration(5, mViewModelGetCardNo);


                    if (mViewModelGetCardNo != null) {
                        // read mMViewModel.getCardNo().getValue()
                        mViewModelGetCardNoGetValue = mViewModelGetCardNo.getValue();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (mMViewModel != null) {
                        // read mMViewModel.cvv
                        mViewModelCvv = mMViewModel.cvv;
                    }
                    updateLiveDataRegistration(6, mViewModelCvv);


                    if (mViewModelCvv != null) {
                        // read mMViewModel.cvv.getValue()
                        mViewModelCvvGetValue = mViewModelCvv.getValue();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                    if (mMViewModel != null) {
                        // read mMViewModel.cardFieldState
                        mViewModelCardFieldState = mMViewModel.cardFieldState;
                    }
                    updateLiveDataRegistration(7, mViewModelCardFieldState);


                    if (mViewModelCardFieldState != null) {
                        // read mMViewModel.cardFieldState.getValue()
                        mViewModelCardFieldStateGetValue = mViewModelCardFieldState.getValue();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (mMViewModel != null) {
                        // read mMViewModel.alertMsgExp
                        mViewModelAlertMsgExp = mMViewModel.alertMsgExp;
                    }
                    updateLiveDataRegistration(8, mViewModelAlertMsgExp);


                    if (mViewModelAlertMsgExp != null) {
                        // read mMViewModel.alertMsgExp.getValue()
                        mViewModelAlertMsgExpGetValue = mViewModelAlertMsgExp.getValue();
                    }
            }


                // The key callback is fetched only on a view model change or a full invalidate. A
                // LiveData change does not replace the keyboard's callback.
                if ((dirtyFlags & 0x6000L) != 0) {

                        if (mMViewModel != null) {
                            // read mMViewModel.onKeyClick()
                            mViewModelOnKeyClick = mMViewModel.onKeyClick();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4000L) != 0) {

            // Listeners and text watchers are attached only on a full invalidate. They need no
            // later refresh, because they read mMViewModel and mClick when an event fires.
            this.btnAmountCancel.setOnClickListener(mCallback74);
            this.btnAmountConfirm.setOnClickListener(mCallback75);
            this.etCardNum.setOnClickListener(mCallback71);
            // Only the after-text-changed slot is filled, with the inverse listener. Every edit to
            // etCardNum therefore goes through etCardNumandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCardNum, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCardNumandroidTextAttrChanged);
            this.etCvv.setOnClickListener(mCallback73);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCvv, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCvvandroidTextAttrChanged);
            this.expMonthRefund.setOnClickListener(mCallback72);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expMonthRefund, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, expMonthRefundandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // Receives null when the view model is null.
            this.cardNumKeyboard.setKeyClickCallback(mViewModelOnKeyClick);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // entryBg is this app's binding adapter and may receive a null EntryState when the
            // view model or its LiveData is null.
            com.tallevo.kbz.ui.adapters.MyBindingAdapter.entryBg(this.etCardNum, mViewModelCardFieldStateGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // TextViewBindingAdapter.setText skips text that equals the current content. Without
            // that check, an edit written back by the inverse listener would come straight back
            // here and reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCardNum, mViewModelGetCardNoGetValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            com.tallevo.kbz.ui.adapters.MyBindingAdapter.entryBg(this.etCvv, mViewModelCvvFieldStateGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCvv, mViewModelCvvGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            com.tallevo.kbz.ui.adapters.MyBindingAdapter.entryBg(this.expMonthRefund, mViewModelExpFieldStateGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expMonthRefund, mViewModelGetExpDateGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // stringValue holds alertMsg's current value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mViewModelAlertMsgExpGetValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // An int from safeUnbox, so a null LiveData value still yields a valid visibility of
            // 0.
            this.mboundView5.setVisibility(mViewModelCvvVisibilityGetValue);
        }
    }
    /**
     * Copying the fields first means a concurrent setter cannot swap the handler between the null
     * check and the call. Ids 1–3 go to the view model's field-click methods; ids 4 and 5 go to
     * the ClickEvent. A null target makes the click a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.tallevo.kbz.ui.manual_entry.ManualEntryFragment.ClickEvent clickEvent = mClick;
        final com.tallevo.kbz.ui.manual_entry.ManualEntryViewModel mViewModel = mMViewModel;

        switch(sourceId) {
            // Id 1 comes from mCallback71, the etCardNum listener.
            case 1: {
                if (mViewModel != null) {

                    mViewModel.onClickCardField();
                }
                break;
            }
            case 2: {
                if (mViewModel != null) {

                    mViewModel.onClickExpField();
                }
                break;
            }
            case 3: {
                if (mViewModel != null) {

                    mViewModel.onClickCvvField();
                }
                break;
            }
            // Id 4 comes from mCallback74 on btnAmountCancel, and id 5 from mCallback75 on
            // btnAmountConfirm.
            case 4: {
                if (clickEvent != null) {

                    clickEvent.onCancel();
                }
                break;
            }
            case 5: {
                if (clickEvent != null) {

                    clickEvent.onConfirm();
                }
                break;
            }
        }
    }
    // inverse binding: writes etCardNum text back to mMViewModel.getCardNo()
    private androidx.databinding.InverseBindingListener etCardNumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String. If the view model or its LiveData is
            // null, the edit is dropped without a write.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCardNum);
            com.tallevo.kbz.ui.manual_entry.ManualEntryViewModel mViewModel = mMViewModel;
            com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> mViewModelGetCardNo = null;

            if (mViewModel != null) {
                mViewModelGetCardNo = mViewModel.getCardNo();
                if (mViewModelGetCardNo != null) {
                    // Setting the value fires the observer registered under id 5. That marks bit
                    // 0x20 and leads to a setText, which is skipped because the text already
                    // matches.
                    mViewModelGetCardNo.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // inverse binding: writes etCvv text back to mMViewModel.cvv
    private androidx.databinding.InverseBindingListener etCvvandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for the CVV field, writing to the cvv LiveData (local field 6).
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCvv);
            com.tallevo.kbz.ui.manual_entry.ManualEntryViewModel mViewModel = mMViewModel;
            com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> mViewModelCvv = null;

            if (mViewModel != null) {
                mViewModelCvv = mViewModel.cvv;
                if (mViewModelCvv != null) {
                    mViewModelCvv.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // inverse binding: writes expMonthRefund text back to mMViewModel.getExpDate()
    private androidx.databinding.InverseBindingListener expMonthRefundandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for the expiry field, writing through getExpDate() (local field 2).
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(expMonthRefund);
            com.tallevo.kbz.ui.manual_entry.ManualEntryViewModel mViewModel = mMViewModel;
            com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> mViewModelGetExpDate = null;

            if (mViewModel != null) {
                mViewModelGetExpDate = mViewModel.getExpDate();
                if (mViewModelGetExpDate != null) {
                    mViewModelGetExpDate.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
