/*
 * Binds a detail-report layout to a management view model, a shared view model, a list adapter and
 * a click handler. Each setter, and each change in an observed LiveData, ORs a bit into
 * mDirtyFlags and schedules a rebind. executeBindings then snapshots and clears those bits. It
 * reads only the sources whose bits are set, moves its LiveData observers to whatever it read, and
 * pushes visibilities, texts, the adapter and button listeners to the views. LiveData changes come
 * back through onFieldChange, keyed by the same slot numbers passed to updateLiveDataRegistration.
 * Two buttons route their taps through _internalCallbackOnClick to the click handler's cancel and
 * print methods.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;
import com.tallevo.kbz.generated.callback.OnClickListener;
import com.evtevik.paylibs.utils.POSUtil;
import com.evtevik.paylibs.utils.enums.HostType;

/**
 * Implementing the callback Listener lets both buttons share one dispatch method,
 * _internalCallbackOnClick, which tells them apart by the source id each OnClickListener was built
 * with.
 */
public class FragmentDetailReportScreenBindingImpl extends FragmentDetailReportScreenBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get fixed slots in the bindings array:
        // headerSection at 16 and lav_no_trans at 17. These come after slots 0 to 15, which hold
        // the root and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerSection, 16);
        sViewsWithIds.put(R.id.lav_no_trans, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Card-type column value, written from cardTypeDR whenever bit 0x4, 0x200 or 0x2000 is
     * pending.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Cancel button: its listener mCallback33 carries source id 1, which _internalCallbackOnClick
     * turns into a call to onCancel.
     */
    @NonNull
    private final android.widget.Button mboundView14;
    /**
     * Print button: its listener mCallback34 carries source id 2, which _internalCallbackOnClick
     * turns into a call to onPrint.
     */
    @NonNull
    private final android.widget.Button mboundView15;
    /**
     * Four header labels (this view and mboundView5, mboundView6 and mboundView9) all switch text
     * together on the shared view model's host type.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Receives myAdapter whenever bit 0x400 (a new adapter) or 0x2000 (full refresh) is pending.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback33;
    /**
     * Both listeners are created once in the constructor and attached only on a full refresh. They
     * read mClick at tap time, so replacing the click handler needs no reattachment.
     */
    private final android.view.View.OnClickListener mCallback34;

    public FragmentDetailReportScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree into an 18-slot array, indices 0 to 17, which
        // the private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentDetailReportScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed LiveData slots, 0 to 8, matching the cases in
        // onFieldChange and dirty flags 0 to 8. The six views passed along are stored by the base
        // class.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            );
        // mapBindings located these views through their tags; once a view is held in a field, its
        // tag is set back to null.
        this.actionButtonsContainer.setTag(null);
        this.emptyStateSection.setTag(null);
        this.loadingSection.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.Button) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.reportCard.setTag(null);
        // Ties the root view to this binding, so a later lookup on the same root finds this
        // instance instead of building another.
        setRootTag(root);
        // listeners
        mCallback33 = new OnClickListener(this, 1);
        mCallback34 = new OnClickListener(this, 2);
        // Forces the first executeBindings to write every view before any variable is set. With
        // all variables still null, visibilities unbox to 0, the amount reads as a formatted zero
        // and the labels take their non-QR text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2000 is part of every mask tested in
                // executeBindings, so it alone makes every block run, and any other pending bit
                // would add nothing.
                mDirtyFlags = 0x2000L;
        }
        // Only schedules the pass; the views change when executeBindings runs, not on return from
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending, including the all-ones value mDirtyFlags holds
            // before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves variableSet false, so the caller learns this layout has no such
        // variable. A known id with a value of the wrong type fails at the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.manageViewModel == variableId) {
            setManageViewModel((com.tallevo.kbz.ui.management.ManagementViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.myAdapter == variableId) {
            setMyAdapter((com.tallevo.kbz.ui.management.DetailReportAdapter) variable);
        }
        else if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.management.DetailReportFragment.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * None of the setters compare against the old value, so setting the same object again still
     * sets its bit and rebinds. Bit 0x200 is in the mask of all eight management LiveData blocks,
     * so a new view model re-reads and re-registers every one of them.
     */
    public void setManageViewModel(@Nullable com.tallevo.kbz.ui.management.ManagementViewModel ManageViewModel) {
        this.mManageViewModel = ManageViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding, as an Observable, that the property changed; the views
        // wait for the scheduled pass.
        notifyPropertyChanged(com.tallevo.kbz.BR.manageViewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x400 appears only in mask 0x2400, so a new adapter touches nothing but the
     * RecyclerView.
     */
    public void setMyAdapter(@Nullable com.tallevo.kbz.ui.management.DetailReportAdapter MyAdapter) {
        this.mMyAdapter = MyAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.myAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x800 belongs to mask 0x2900, so a new shared view model re-reads hostType and rewrites
     * all four column labels.
     */
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.sharedViewModel);
        super.requestRebind();
    }
    /**
     * The listeners read mClick when a button is tapped, so the new handler, or null, applies from
     * the next tap.
     */
    public void setClick(@Nullable com.tallevo.kbz.ui.management.DetailReportFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // slot n sets dirty bit 1 << n. For example, slot 7 (totalAmountDR) sets 0x80. An unknown
        // slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                // The cast matches the type registered in slot 0, so a different type placed in
                // that slot would fail here.
                return onChangeManageViewModelDetailReportLayoutLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeManageViewModelTrnxCountDR((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeManageViewModelCardTypeDR((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeManageViewModelDetailReportBottomLayoutVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeManageViewModelHostTypeDR((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeManageViewModelDetailReportLayoutViewVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeManageViewModelDetailReportLayoutVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeManageViewModelTotalAmountDR((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.Long>) object, fieldId);
            case 8 :
                return onChangeSharedViewModelHostType((com.evtevik.paylibs.system.SingleLiveEvent<com.evtevik.paylibs.utils.enums.HostType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManageViewModelDetailReportLayoutLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ManageViewModelDetailReportLayoutLoadingVisibility, int fieldId) {
        // LiveData changes arrive with BR._all as the field id. Only then is the bit set and true
        // returned, which makes the base class schedule a rebind; any other field id is ignored.
        if (fieldId == com.tallevo.kbz.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1, bit 0x2; slots 2 to 7 below follow it with bits 0x4 through 0x80.
     */
    private boolean onChangeManageViewModelTrnxCountDR(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> ManageViewModelTrnxCountDR, int fieldId) {
        if (fieldId == com.tallevo.kbz.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageViewModelCardTypeDR(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> ManageViewModelCardTypeDR, int fieldId) {
        if (fieldId == com.tallevo.kbz.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageViewModelDetailReportBottomLayoutVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ManageViewModelDetailReportBottomLayoutVisibility, int fieldId) {
        if (fieldId == com.tallevo.kbz.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageViewModelHostTypeDR(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> ManageViewModelHostTypeDR, int fieldId) {
        if (fieldId == com.tallevo.kbz.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageViewModelDetailReportLayoutViewVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ManageViewModelDetailReportLayoutViewVisibility, int fieldId) {
        if (fieldId == com.tallevo.kbz.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageViewModelDetailReportLayoutVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ManageViewModelDetailReportLayoutVisibility, int fieldId) {
        if (fieldId == com.tallevo.kbz.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeManageViewModelTotalAmountDR(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.Long> ManageViewModelTotalAmountDR, int fieldId) {
        if (fieldId == com.tallevo.kbz.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100, is the only observed source that comes from the shared view model.
     * Together with 0x800 and 0x2000 it forms the host-type mask 0x2900.
     */
    private boolean onChangeSharedViewModelHostType(com.evtevik.paylibs.system.SingleLiveEvent<com.evtevik.paylibs.utils.enums.HostType> SharedViewModelHostType, int fieldId) {
        if (fieldId == com.tallevo.kbz.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A change that arrives while this
        // method runs sets a fresh bit and schedules another pass instead of being wiped out by
        // this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null or 0 and are filled only inside the block whose mask matches. Each
        // view update below tests the same mask, so it only uses locals computed in this pass.
        java.lang.Integer managementViewModelDetailReportLayoutLoadingVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> managementViewModelDetailReportLayoutLoadingVisibility = null;
        java.lang.String managementViewModelTrnxCountDRGetValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> managementViewModelTrnxCountDR = null;
        java.lang.String managementViewModelCardTypeDRGetValue = null;
        // The variables are copied into locals once, so a setter running during the bind cannot
        // swap a value halfway through.
        com.tallevo.kbz.ui.management.ManagementViewModel managementViewModel = mManageViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> managementViewModelDetailReportBottomLayoutVisibility = null;
        java.lang.Integer managementViewModelDetailReportBottomLayoutVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxManagementViewModelDetailReportBottomLayoutVisibilityGetValue = 0;
        java.lang.String managementViewModelHostTypeDRGetValue = null;
        java.lang.Integer managementViewModelDetailReportLayoutViewVisibilityGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> managementViewModelDetailReportLayoutVisibility = null;
        java.lang.Integer managementViewModelDetailReportLayoutVisibilityGetValue = null;
        com.tallevo.kbz.ui.management.DetailReportAdapter myAdapter = mMyAdapter;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.Long> managementViewModelTotalAmountDR = null;
        int androidxDatabindingViewDataBindingSafeUnboxManagementViewModelDetailReportLayoutLoadingVisibilityGetValue = 0;
        com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sharedViewModel = mSharedViewModel;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> managementViewModelCardTypeDR = null;
        java.lang.Long managementViewModelTotalAmountDRGetValue = null;
        long androidxDatabindingViewDataBindingSafeUnboxManagementViewModelTotalAmountDRGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> managementViewModelDetailReportLayoutViewVisibility = null;
        com.tallevo.kbz.ui.management.DetailReportFragment.ClickEvent click = mClick;
        int androidxDatabindingViewDataBindingSafeUnboxManagementViewModelDetailReportLayoutViewVisibilityGetValue = 0;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> managementViewModelHostTypeDR = null;
        int androidxDatabindingViewDataBindingSafeUnboxManagementViewModelDetailReportLayoutVisibilityGetValue = 0;
        boolean sharedViewModelHostTypeEqualsTokenBoolean = false;
        com.evtevik.paylibs.utils.enums.HostType sharedViewModelHostTypeGetValue = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxManagementViewModelTotalAmountDRGetValueCharSequenceMMKPOSUtilGetInstanceGetDecimalAmountFormatAndroidxDatabindingViewDataBindingSafeUnboxManagementViewModelTotalAmountDRGetValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<com.evtevik.paylibs.utils.enums.HostType> sharedViewModelHostType = null;
        java.lang.String sharedViewModelHostTypeEqualsHostTypeQRSpaceCardNumber = null;
        java.lang.String sharedViewModelHostTypeEqualsHostTypeQRTypeCardType = null;
        java.lang.String sharedViewModelHostTypeEqualsHostTypeQRPaymentNameCardName = null;
        java.lang.String sharedViewModelHostTypeEqualsHostTypeQRWaveTrxnIdRefNum = null;

        // 0x22ff covers bits 0 to 7 (the management LiveData), 0x200 (a new management view model)
        // and 0x2000 (full refresh). If none of these is set, all eight inner blocks are skipped.
        if ((dirtyFlags & 0x22ffL) != 0) {


                // Example: 0x2201 = loading LiveData (0x1) | manageViewModel (0x200) | full
                // refresh (0x2000), and any one of the three re-reads this LiveData.
                if ((dirtyFlags & 0x2201L) != 0) {
                        if (managementViewModel != null) {
                            // read manageViewModel.detailReportLayoutLoadingVisibility
                            managementViewModelDetailReportLayoutLoadingVisibility = managementViewModel.detailReportLayoutLoadingVisibility;
                        }
                        // Registering runs even when the value is null. Slot 0 drops its old
                        // LiveData and observes the new one, if any, so a replaced view model
                        // stops driving the view.
                        updateLiveDataRegistration(0, managementViewModelDetailReportLayoutLoadingVisibility);


                        // If the view model or its LiveData is null, or the LiveData holds no
                        // value, the Integer stays null. safeUnbox turns it into 0, which equals
                        // View.VISIBLE, so the loading section is shown.
                        if (managementViewModelDetailReportLayoutLoadingVisibility != null) {
                            // read manageViewModel.detailReportLayoutLoadingVisibility.getValue()
                            managementViewModelDetailReportLayoutLoadingVisibilityGetValue = managementViewModelDetailReportLayoutLoadingVisibility.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(manageViewModel.detailReportLayoutLoadingVisibility.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxManagementViewModelDetailReportLayoutLoadingVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(managementViewModelDetailReportLayoutLoadingVisibilityGetValue);
                }
                // String values skip unboxing; a null text reaches setText unchanged.
                if ((dirtyFlags & 0x2202L) != 0) {
                        if (managementViewModel != null) {
                            // read manageViewModel.trnxCountDR
                            managementViewModelTrnxCountDR = managementViewModel.trnxCountDR;
                        }
                        updateLiveDataRegistration(1, managementViewModelTrnxCountDR);


                        if (managementViewModelTrnxCountDR != null) {
                            // read manageViewModel.trnxCountDR.getValue()
                            managementViewModelTrnxCountDRGetValue = managementViewModelTrnxCountDR.getValue();
                        }
                }
                // Card type for mboundView10, with the same null path as the transaction count: no
                // view model or no value leaves the text null.
                if ((dirtyFlags & 0x2204L) != 0) {
                        if (managementViewModel != null) {
                            // read manageViewModel.cardTypeDR
                            managementViewModelCardTypeDR = managementViewModel.cardTypeDR;
                        }
                        updateLiveDataRegistration(2, managementViewModelCardTypeDR);


                        if (managementViewModelCardTypeDR != null) {
                            // read manageViewModel.cardTypeDR.getValue()
                            managementViewModelCardTypeDRGetValue = managementViewModelCardTypeDR.getValue();
                        }
                }
                // The bottom-layout visibility drives actionButtonsContainer and, like the loading
                // visibility, falls back to 0 when absent.
                if ((dirtyFlags & 0x2208L) != 0) {
                        if (managementViewModel != null) {
                            // read manageViewModel.detailReportBottomLayoutVisibility
                            managementViewModelDetailReportBottomLayoutVisibility = managementViewModel.detailReportBottomLayoutVisibility;
                        }
                        updateLiveDataRegistration(3, managementViewModelDetailReportBottomLayoutVisibility);


                        if (managementViewModelDetailReportBottomLayoutVisibility != null) {
                            // read manageViewModel.detailReportBottomLayoutVisibility.getValue()
                            managementViewModelDetailReportBottomLayoutVisibilityGetValue = managementViewModelDetailReportBottomLayoutVisibility.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(manageViewModel.detailReportBottomLayoutVisibility.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxManagementViewModelDetailReportBottomLayoutVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(managementViewModelDetailReportBottomLayoutVisibilityGetValue);
                }
                // hostTypeDR is a string from the management view model. It is separate from the
                // shared view model's HostType enum read further down.
                if ((dirtyFlags & 0x2210L) != 0) {
                        if (managementViewModel != null) {
                            // read manageViewModel.hostTypeDR
                            managementViewModelHostTypeDR = managementViewModel.hostTypeDR;
                        }
                        updateLiveDataRegistration(4, managementViewModelHostTypeDR);


                        if (managementViewModelHostTypeDR != null) {
                            // read manageViewModel.hostTypeDR.getValue()
                            managementViewModelHostTypeDRGetValue = managementViewModelHostTypeDR.getValue();
                        }
                }
                // The view visibility drives reportCard, and the layout visibility at 414 drives
                // emptyStateSection. Each unboxes to 0 when missing.
                if ((dirtyFlags & 0x2220L) != 0) {
                        if (managementViewModel != null) {
                            // read manageViewModel.detailReportLayoutViewVisibility
                            managementViewModelDetailReportLayoutViewVisibility = managementViewModel.detailReportLayoutViewVisibility;
                        }
                        updateLiveDataRegistration(5, managementViewModelDetailReportLayoutViewVisibility);


                        if (managementViewModelDetailReportLayoutViewVisibility != null) {
                            // read manageViewModel.detailReportLayoutViewVisibility.getValue()
                            managementViewModelDetailReportLayoutViewVisibilityGetValue = managementViewModelDetailReportLayoutViewVisibility.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(manageViewModel.detailReportLayoutViewVisibility.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxManagementViewModelDetailReportLayoutViewVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(managementViewModelDetailReportLayoutViewVisibilityGetValue);
                }
                if ((dirtyFlags & 0x2240L) != 0) {
                        if (managementViewModel != null) {
                            // read manageViewModel.detailReportLayoutVisibility
                            managementViewModelDetailReportLayoutVisibility = managementViewModel.detailReportLayoutVisibility;
                        }
                        updateLiveDataRegistration(6, managementViewModelDetailReportLayoutVisibility);


                        if (managementViewModelDetailReportLayoutVisibility != null) {
                            // read manageViewModel.detailReportLayoutVisibility.getValue()
                            managementViewModelDetailReportLayoutVisibilityGetValue = managementViewModelDetailReportLayoutVisibility.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(manageViewModel.detailReportLayoutVisibility.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxManagementViewModelDetailReportLayoutVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(managementViewModelDetailReportLayoutVisibilityGetValue);
                }
                // A null or missing total unboxes to 0L. The text is then "MMK " followed by
                // POSUtil's decimal format of that long, so an absent amount still shows the
                // prefix and a formatted zero.
                if ((dirtyFlags & 0x2280L) != 0) {
                        if (managementViewModel != null) {
                            // read manageViewModel.totalAmountDR
                            managementViewModelTotalAmountDR = managementViewModel.totalAmountDR;
                        }
                        updateLiveDataRegistration(7, managementViewModelTotalAmountDR);


                        if (managementViewModelTotalAmountDR != null) {
                            // read manageViewModel.totalAmountDR.getValue()
                            managementViewModelTotalAmountDRGetValue = managementViewModelTotalAmountDR.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(manageViewModel.totalAmountDR.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxManagementViewModelTotalAmountDRGetValue = androidx.databinding.ViewDataBinding.safeUnbox(managementViewModelTotalAmountDRGetValue);


                        // read "MMK " + POSUtil.getInstance().getDecimalAmountFormat(androidx.databinding.ViewDataBinding.safeUnbox(manageViewModel.totalAmountDR.getValue()))
                        androidxDatabindingViewDataBindingSafeUnboxManagementViewModelTotalAmountDRGetValueCharSequenceMMKPOSUtilGetInstanceGetDecimalAmountFormatAndroidxDatabindingViewDataBindingSafeUnboxManagementViewModelTotalAmountDRGetValue = "MMK " + POSUtil.getInstance().getDecimalAmountFormat(androidxDatabindingViewDataBindingSafeUnboxManagementViewModelTotalAmountDRGetValue);
                }
        }
        // 0x2900 = hostType LiveData (0x100) | new shared view model (0x800) | full refresh
        // (0x2000).
        if ((dirtyFlags & 0x2900L) != 0) {

                if (sharedViewModel != null) {
                    // read sharedViewModel.hostType
                    sharedViewModelHostType = sharedViewModel.hostType;
                }
                // Slot 8 moves its observer to the shared view model's hostType, or drops it when
                // that LiveData is null.
                updateLiveDataRegistration(8, sharedViewModelHostType);


                // A null shared view model, LiveData or value compares unequal to HostType.QR, so
                // the four labels fall back to their card wording.
                if (sharedViewModelHostType != null) {
                    // read sharedViewModel.hostType.getValue()
                    sharedViewModelHostTypeGetValue = sharedViewModelHostType.getValue();
                }


                // read sharedViewModel.hostType.getValue() == HostType.QR
                sharedViewModelHostTypeEqualsTokenBoolean = (sharedViewModelHostTypeGetValue) == (HostType.QR);
                if((dirtyFlags & 0x2900L) != 0) {
                        if(sharedViewModelHostTypeEqualsTokenBoolean) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                        }
                        else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                        }
                }


                // read (sharedViewModel.hostType.getValue() == HostType.QR) ? (" ") : ("CARD NUMBER")
                sharedViewModelHostTypeEqualsHostTypeQRSpaceCardNumber = ((sharedViewModelHostTypeEqualsTokenBoolean) ? (" ") : ("CARD NUMBER"));


                // read (sharedViewModel.hostType.getValue() == HostType.QR) ? ("TYPE") : ("CARD TYPE")
                sharedViewModelHostTypeEqualsHostTypeQRTypeCardType = ((sharedViewModelHostTypeEqualsTokenBoolean) ? ("TYPE") : ("CARD TYPE"));


                // read (sharedViewModel.hostType.getValue() == HostType.QR) ? ("PAYMENT NAME") : ("CARD NAME")
                sharedViewModelHostTypeEqualsHostTypeQRPaymentNameCardName = ((sharedViewModelHostTypeEqualsTokenBoolean) ? ("PAYMENT NAME") : ("CARD NAME"));


                // read (sharedViewModel.hostType.getValue() == HostType.QR) ? ("WAVE TRXN ID") : ("REF NUM")
                sharedViewModelHostTypeEqualsHostTypeQRWaveTrxnIdRefNum = ((sharedViewModelHostTypeEqualsTokenBoolean) ? ("WAVE TRXN ID") : ("REF NUM"));
        }
        // The Integer values go straight to setVisibility, so each LiveData supplies the View
        // visibility constant to use.
        if ((dirtyFlags & 0x2208L) != 0) {

            actionButtonsContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxManagementViewModelDetailReportBottomLayoutVisibilityGetValue);
        }
        if ((dirtyFlags & 0x2240L) != 0) {

            emptyStateSection.setVisibility(androidxDatabindingViewDataBindingSafeUnboxManagementViewModelDetailReportLayoutVisibilityGetValue);
        }
        // The loading, empty-state, bottom and card visibilities are independent. Each is written
        // only when its own bit, 0x200 or 0x2000 is pending.
        if ((dirtyFlags & 0x2201L) != 0) {

            loadingSection.setVisibility(androidxDatabindingViewDataBindingSafeUnboxManagementViewModelDetailReportLayoutLoadingVisibilityGetValue);
        }
        // mboundView10 gets the card type, mboundView11 the transaction count and mboundView12 the
        // formatted total.
        if ((dirtyFlags & 0x2204L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, managementViewModelCardTypeDRGetValue);
        }
        if ((dirtyFlags & 0x2202L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, managementViewModelTrnxCountDRGetValue);
        }
        if ((dirtyFlags & 0x2280L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, androidxDatabindingViewDataBindingSafeUnboxManagementViewModelTotalAmountDRGetValueCharSequenceMMKPOSUtilGetInstanceGetDecimalAmountFormatAndroidxDatabindingViewDataBindingSafeUnboxManagementViewModelTotalAmountDRGetValue);
        }
        // Only a full refresh sets the listeners. invalidateAll in the constructor raises that
        // bit, so both buttons are wired on the first bind.
        if ((dirtyFlags & 0x2000L) != 0) {
            // api target 1

            this.mboundView14.setOnClickListener(mCallback33);
            this.mboundView15.setOnClickListener(mCallback34);
        }
        // Example: when hostType is QR, mboundView4 reads "PAYMENT NAME", mboundView5 " ",
        // mboundView6 "WAVE TRXN ID" and mboundView9 "TYPE". Otherwise they read "CARD NAME",
        // "CARD NUMBER", "REF NUM" and "CARD TYPE".
        if ((dirtyFlags & 0x2900L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, sharedViewModelHostTypeEqualsHostTypeQRPaymentNameCardName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, sharedViewModelHostTypeEqualsHostTypeQRSpaceCardNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, sharedViewModelHostTypeEqualsHostTypeQRWaveTrxnIdRefNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, sharedViewModelHostTypeEqualsHostTypeQRTypeCardType);
        }
        // A null adapter is passed through as well, which leaves the RecyclerView without one.
        if ((dirtyFlags & 0x2400L) != 0) {
            // api target 1

            this.mboundView7.setAdapter(myAdapter);
        }
        // mboundView8 shows the management view model's host-type text.
        if ((dirtyFlags & 0x2210L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, managementViewModelHostTypeDRGetValue);
        }
        if ((dirtyFlags & 0x2220L) != 0) {

            this.reportCard.setVisibility(androidxDatabindingViewDataBindingSafeUnboxManagementViewModelDetailReportLayoutViewVisibilityGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id an OnClickListener was built with: 1 for mboundView14, 2 for
        // mboundView15. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.tallevo.kbz.ui.management.DetailReportFragment.ClickEvent click = mClick;



                // With no click handler set, the tap is dropped without error.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onCancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.tallevo.kbz.ui.management.DetailReportFragment.ClickEvent click = mClick;



                // The same null rule applies to the print button: without a handler, onPrint is
                // never reached.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onPrint();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): manageViewModel.detailReportLayoutLoadingVisibility
        flag 1 (0x2L): manageViewModel.trnxCountDR
        flag 2 (0x4L): manageViewModel.cardTypeDR
        flag 3 (0x8L): manageViewModel.detailReportBottomLayoutVisibility
        flag 4 (0x10L): manageViewModel.hostTypeDR
        flag 5 (0x20L): manageViewModel.detailReportLayoutViewVisibility
        flag 6 (0x40L): manageViewModel.detailReportLayoutVisibility
        flag 7 (0x80L): manageViewModel.totalAmountDR
        flag 8 (0x100L): sharedViewModel.hostType
        flag 9 (0x200L): manageViewModel
        flag 10 (0x400L): myAdapter
        flag 11 (0x800L): sharedViewModel
        flag 12 (0x1000L): click
        flag 13 (0x2000L): null
        flags 14-21 (0x4000L-0x200000L): branches of sharedViewModel.hostType.getValue() == HostType.QR
    flag mapping end*/
}
