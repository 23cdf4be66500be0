/*
 * Implements the refund binding with a dirty bitmask that links three LiveData fields of
 * ManagementViewModel to the views. Setters and LiveData callbacks, routed through onFieldChange,
 * set bits and request a rebind. executeBindings then takes and clears the mask, re-reads only the
 * values whose bits are set, re-registers observers for the current view model, and updates text,
 * visibility and the adapter. Typing into rnnTraceId flows back through an inverse listener into
 * txtRRNTrace, and a click on the search card reaches the click variable through
 * _internalCallbackOnClick.
 */
package com.tallevo.kbz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;

public class FragmentQrRefundBindingImpl extends FragmentQrRefundBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // lav_no_trans is located by its ID and placed at index 6 of the bindings array, which is
        // why the constructor clears binding tags on every mapped view except it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lav_no_trans, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The one click listener, attached to btnSearch; it forwards clicks with source id 1 to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener rnnTraceIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of managementViewModel.txtRRNTrace.getValue()
            //         is managementViewModel.txtRRNTrace.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(rnnTraceId);
            // localize variables for thread safety
            // managementViewModel
            com.tallevo.kbz.ui.management.ManagementViewModel managementViewModel = mManageViewModel;
            // managementViewModel != null
            boolean managementViewModelJavaLangObjectNull = false;
            // managementViewModel.txtRRNTrace
            com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> managementViewModelTxtRRNTrace = null;
            // managementViewModel.txtRRNTrace.setValue((java.lang.String) callbackArg_0)
            boolean managementViewModelTxtRRNTraceJavaLangObjectNull = false;



            managementViewModelJavaLangObjectNull = (managementViewModel) != (null);
            if (managementViewModelJavaLangObjectNull) {


                managementViewModelTxtRRNTrace = managementViewModel.txtRRNTrace;

                managementViewModelTxtRRNTraceJavaLangObjectNull = (managementViewModelTxtRRNTrace) != (null);
                if (managementViewModelTxtRRNTraceJavaLangObjectNull) {




                    managementViewModelTxtRRNTrace.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentQrRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: 0 root, 1 refundSearchSection, 2 rnnTraceId, 3 btnSearch, 4
        // qrRefundHistory, 5 emptyStateSectionRefund, 6 lavNoTrans.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentQrRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: ids 0, 1 and 2 are the LiveData registered through
        // updateLiveDataRegistration and dispatched by onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[3]
            , (LinearLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (LinearLayout) bindings[1]
            , (EditText) bindings[2]
            );
        this.btnSearch.setTag(null);
        this.emptyStateSectionRefund.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrRefundHistory.setTag(null);
        this.refundSearchSection.setTag(null);
        this.rnnTraceId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        // mCallback5 already exists at this point, so the first pass can attach it; the 0x80 bit
        // makes that pass run every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough, because every mask tested in executeBindings contains it.
                mDirtyFlags = 0x80L;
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
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
        if (com.tallevo.kbz.BR.manageViewModel == variableId) {
            setManageViewModel((com.tallevo.kbz.ui.management.ManagementViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.qr_pay.QRRefundFragment.ClickEvent) variable);
        }
        else if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setManageViewModel(@Nullable com.tallevo.kbz.ui.management.ManagementViewModel ManageViewModel) {
        this.mManageViewModel = ManageViewModel;
        synchronized(this) {
            // 0x8 appears in masks 0x89, 0x8a and 0x8c, so a new view model makes all three
            // LiveData be re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.manageViewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x10 matches only mask 0x90, so only the history list adapter is reset.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.tallevo.kbz.ui.qr_pay.QRRefundFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x20 is in no mask tested by executeBindings; the rebind changes no view, since the
            // handler is read when a click happens.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }
    @Override
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        // Only stores the reference; no bit is set and no rebind is requested.
        this.mSharedViewModel = SharedViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateLiveDataRegistration: 0 is the text, 1
        // the top visibility and 2 the bottom visibility. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeManageViewModelTxtRRNTrace((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeManageViewModelReprintLayoutTopVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeManageViewModelReprintLayoutBtmVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManageViewModelTxtRRNTrace(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> ManageViewModelTxtRRNTrace, int fieldId) {
        // Only fieldId 0, the id for a change to the whole value, marks 0x1; returning true tells
        // the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageViewModelReprintLayoutTopVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ManageViewModelReprintLayoutTopVisibility, int fieldId) {
        // Same rule as the text field, marking 0x2 for refundSearchSection visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageViewModelReprintLayoutBtmVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ManageViewModelReprintLayoutBtmVisibility, int fieldId) {
        // Same rule, marking 0x4 for emptyStateSectionRefund visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and reset under the lock; bits set by a change after this point
            // lead to another pass.
            mDirtyFlags = 0;
        }
        // Each local keeps its null or 0 default when its branch is skipped. The view updates
        // below test the same masks as the branches that fill them, so they never read an unset
        // local.
        java.lang.String managementViewModelTxtRRNTraceGetValue = null;
        com.tallevo.kbz.ui.management.ManagementViewModel managementViewModel = mManageViewModel;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        com.tallevo.kbz.ui.qr_pay.QRRefundFragment.ClickEvent click = mClick;
        java.lang.Integer managementViewModelReprintLayoutTopVisibilityGetValue = null;
        int managementViewModelReprintLayoutTopVisibilityViewVISIBLEViewGONE = 0;
        java.lang.Integer managementViewModelReprintLayoutBtmVisibilityGetValue = null;
        int managementViewModelReprintLayoutBtmVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> managementViewModelReprintLayoutTopVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> managementViewModelReprintLayoutBtmVisibility = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> managementViewModelTxtRRNTrace = null;

        // 0x8f joins invalidate-all, the view model and the three LiveData bits; if none of them
        // is set, no view model value is read.
        if ((dirtyFlags & 0x8fL) != 0) {


            // 0x89 is invalidate-all 0x80, view model 0x8 and text 0x1.
            if ((dirtyFlags & 0x89L) != 0) {

                    // read managementViewModel != null
                    boolean managementViewModelJavaLangObjectNull = (managementViewModel) != (null);
                if(managementViewModelJavaLangObjectNull) {


                    managementViewModelTxtRRNTrace = managementViewModel.txtRRNTrace;
                }
                // Registering the current LiveData moves the observer when the view model changes;
                // with a null view model, null is passed and no LiveData stays observed for id 0.
                updateLiveDataRegistration(0, managementViewModelTxtRRNTrace);

                    // read managementViewModel.txtRRNTrace != null
                    boolean managementViewModelTxtRRNTraceJavaLangObjectNull = (managementViewModelTxtRRNTrace) != (null);
                if(managementViewModelTxtRRNTraceJavaLangObjectNull) {
                    // read managementViewModel.txtRRNTrace.getValue()
                    managementViewModelTxtRRNTraceGetValue = managementViewModelTxtRRNTrace.getValue();
                }
            }
            // 0x8a is 0x80, 0x8 and top visibility 0x2.
            if ((dirtyFlags & 0x8aL) != 0) {

                    // read managementViewModel != null
                    boolean managementViewModelJavaLangObjectNull = (managementViewModel) != (null);
                if(managementViewModelJavaLangObjectNull) {


                    managementViewModelReprintLayoutTopVisibility = managementViewModel.reprintLayoutTopVisibility;
                }
                updateLiveDataRegistration(1, managementViewModelReprintLayoutTopVisibility);


                // The Integer is used directly as a View visibility. A null view model, LiveData
                // or value unboxes to 0, which is View.VISIBLE, so the section shows by default.
                if (managementViewModelReprintLayoutTopVisibility != null) {
                    // read managementViewModel.reprintLayoutTopVisibility.getValue()
                    managementViewModelReprintLayoutTopVisibilityGetValue = managementViewModelReprintLayoutTopVisibility.getValue();
                }


                // read ViewDataBinding.safeUnbox(managementViewModel.reprintLayoutTopVisibility.getValue())
                managementViewModelReprintLayoutTopVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(managementViewModelReprintLayoutTopVisibilityGetValue);
            }
            // 0x8c is 0x80, 0x8 and bottom visibility 0x4.
            if ((dirtyFlags & 0x8cL) != 0) {

                    // read managementViewModel != null
                    boolean managementViewModelJavaLangObjectNull = (managementViewModel) != (null);
                if(managementViewModelJavaLangObjectNull) {


                    managementViewModelReprintLayoutBtmVisibility = managementViewModel.reprintLayoutBtmVisibility;
                }
                // Same registration rule as id 0, for the bottom visibility LiveData under id 2.
                updateLiveDataRegistration(2, managementViewModelReprintLayoutBtmVisibility);


                if (managementViewModelReprintLayoutBtmVisibility != null) {
                    // read managementViewModel.reprintLayoutBtmVisibility.getValue()
                    managementViewModelReprintLayoutBtmVisibilityGetValue = managementViewModelReprintLayoutBtmVisibility.getValue();
                }


                // read ViewDataBinding.safeUnbox(managementViewModel.reprintLayoutBtmVisibility.getValue())
                managementViewModelReprintLayoutBtmVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(managementViewModelReprintLayoutBtmVisibilityGetValue);
            }
        }
        // Only a full invalidation installs the click listener and the text watcher, since neither
        // depends on a variable; the watcher forwards each edit to
        // rnnTraceIdandroidTextAttrChanged.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnSearch.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.rnnTraceId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, rnnTraceIdandroidTextAttrChanged);
        }
        // Example: the bottom LiveData changes to 8 (View.GONE); onFieldChange sets 0x4, 0x4 &
        // 0x8c is non-zero, and emptyStateSectionRefund is hidden.
        if ((dirtyFlags & 0x8cL) != 0) {

            this.emptyStateSectionRefund.setVisibility(managementViewModelReprintLayoutBtmVisibilityViewVISIBLEViewGONE);
        }
        // 0x90 is 0x80 and the adapter bit 0x10.
        if ((dirtyFlags & 0x90L) != 0) {

            this.qrRefundHistory.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            this.refundSearchSection.setVisibility(managementViewModelReprintLayoutTopVisibilityViewVISIBLEViewGONE);
        }
        // Pushes the LiveData text into the input; null is passed when the view model, the
        // LiveData or its value is null.
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rnnTraceId, managementViewModelTxtRRNTraceGetValue);
        }
    }
    /**
     * mCallback5, the only listener created here, passes source id 1, so the id is not checked. A
     * click before setClick does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.tallevo.kbz.ui.qr_pay.QRRefundFragment.ClickEvent click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            click.onSearch();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): manageViewModel.txtRRNTrace
        flag 1 (0x2L): manageViewModel.reprintLayoutTopVisibility
        flag 2 (0x4L): manageViewModel.reprintLayoutBtmVisibility
        flag 3 (0x8L): manageViewModel
        flag 4 (0x10L): adapter
        flag 5 (0x20L): click
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
