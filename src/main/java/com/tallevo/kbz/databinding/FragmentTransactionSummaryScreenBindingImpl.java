/*
 * Connects the transaction summary layout to a SummaryViewModel and a ClickEvent handler. Eight
 * LiveData string fields (start and end date, hour, minute and day-or-night) are shown in eight
 * TextViews, and ten views forward taps to ClickEvent methods. Setters and LiveData change
 * callbacks set bits in mDirtyFlags under the object lock and then request a rebind.
 * executeBindings takes and clears those bits and refreshes only the views whose bits are set.
 * Each LiveData is observed through a numbered slot from 0 to 7, and that same number comes back
 * as localFieldId in onFieldChange; null values are replaced by fixed fallback text.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

/**
 * Implements the Listener interface so that each OnClickListener built in the constructor can call
 * back into _internalCallbackOnClick with its own source id.
 */
public class FragmentTransactionSummaryScreenBindingImpl extends FragmentTransactionSummaryScreenBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for this.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an ID but no binding expression; the numbers are their slots in the
        // bindings array, and slots 19 to 21 are handed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerSection, 19);
        sViewsWithIds.put(R.id.dateTimeContainer, 20);
        sViewsWithIds.put(R.id.actionButtonsContainer, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each odd-numbered CardView from 1 to 15 is a tap target, and the TextView at the next index
     * (2 to 16) shows the value that card selects. For example, card 3 pairs with text 4 for the
     * start hour, and card 15 pairs with text 16 for the end day-or-night.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Buttons 17 and 18 reach ClickEvent.onCancel and onPrint through source ids 9 and 10.
     */
    @NonNull
    private final android.widget.Button mboundView17;
    @NonNull
    private final android.widget.Button mboundView18;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    /**
     * Each mCallback field forwards to _internalCallbackOnClick with a source id equal to its
     * number minus 120; for example, mCallback124 carries id 4 and ends in onClickStartDayOrNight.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    @Nullable
    private final android.view.View.OnClickListener mCallback129;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;
    @Nullable
    private final android.view.View.OnClickListener mCallback121;
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    @Nullable
    private final android.view.View.OnClickListener mCallback130;
    @Nullable
    private final android.view.View.OnClickListener mCallback127;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;

    /**
     * Used when the layout is inflated. mapBindings walks the view tree and fills a 22-element
     * array: indexes 0 to 18 hold the bound views, and 19 to 21 hold the ID-only views listed in
     * sViewsWithIds.
     */
    public FragmentTransactionSummaryScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionSummaryScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight is the number of LiveData observation slots, matching cases 0 to 7 of
        // onFieldChange; the three ID-only views are passed in the order 21, 20, 19, each cast to
        // its layout type.
        super(bindingComponent, root, 8
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ScrollView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared as soon as the view has been located, and the same is
        // done for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.cardview.widget.CardView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.cardview.widget.CardView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.cardview.widget.CardView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.Button) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.Button) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.cardview.widget.CardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.cardview.widget.CardView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view, which lets bind() later return this same instance
        // for that view.
        setRootTag(root);
        // listeners
        mCallback128 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 8);
        mCallback124 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 4);
        mCallback129 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 9);
        mCallback125 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 5);
        mCallback121 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        mCallback126 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 6);
        mCallback122 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        mCallback130 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 10);
        mCallback127 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 7);
        mCallback123 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 3);
        // Called last so that the listener fields are already assigned when the first pass
        // attaches them. It sets bit 0x800, which forces every view to bind.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of ORing them. 0x800 is part of every mask tested in
     * executeBindings (0xa01 through 0xa80, and 0xaff), so this one bit alone re-reads all eight
     * LiveData values, re-registers their observers and reattaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reads mDirtyFlags under the same lock the setters use. Any set bit counts as pending,
     * including the click bit 0x400, which executeBindings does not act on.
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
     * Dispatches by BR id to the typed setter and returns false for an id this layout does not
     * declare. A value of the wrong type fails its cast with ClassCastException, while null is
     * passed through to the setter.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.manageViewModel == variableId) {
            setManageViewModel((com.tallevo.kbz.ui.management.ManagementViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.summaryViewModel == variableId) {
            setSummaryViewModel((com.tallevo.kbz.ui.management.SummaryViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.management.TransactionSummaryFragment.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind, and executeBindings
     * never reads mManageViewModel.
     */
    public void setManageViewModel(@Nullable com.tallevo.kbz.ui.management.ManagementViewModel ManageViewModel) {
        this.mManageViewModel = ManageViewModel;
    }
    /**
     * Bit 0x200 is included in each per-field mask, so a new view model makes the next pass read
     * all eight of its LiveData fields and move each observer slot to the new objects. A null
     * model drops those observers and shows every fallback text.
     */
    public void setSummaryViewModel(@Nullable com.tallevo.kbz.ui.management.SummaryViewModel SummaryViewModel) {
        this.mSummaryViewModel = SummaryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Observers of this binding's summaryViewModel property are told of the change before the
        // rebind is requested.
        notifyPropertyChanged(com.tallevo.kbz.BR.summaryViewModel);
        super.requestRebind();
    }
    /**
     * Sets bit 0x400, which no mask in executeBindings tests, so no view changes. The new handler
     * still takes effect because each tap reads mClick at the moment it happens.
     */
    public void setClick(@Nullable com.tallevo.kbz.ui.management.TransactionSummaryFragment.ClickEvent Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits; localFieldId is the slot given to
     * updateLiveDataRegistration (0 startDayOrNight, 1 startMin, 2 endHr, 3 startHr, 4
     * endDayOrNight, 5 startDate, 6 endMin, 7 endDate). Returning true tells the base class a
     * rebind is needed, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryViewModelStartDayOrNight((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSummaryViewModelStartMin((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSummaryViewModelEndHr((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSummaryViewModelStartHr((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSummaryViewModelEndDayOrNight((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeSummaryViewModelStartDate((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeSummaryViewModelEndMin((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeSummaryViewModelEndDate((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * For slot n each handler sets bit 1 << n, here 0x1. fieldId 0 is the id used for a change of
     * the whole object, and any other id is ignored with false.
     */
    private boolean onChangeSummaryViewModelStartDayOrNight(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SummaryViewModelStartDayOrNight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryViewModelStartMin(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SummaryViewModelStartMin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryViewModelEndHr(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SummaryViewModelEndHr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryViewModelStartHr(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SummaryViewModelStartHr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryViewModelEndDayOrNight(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SummaryViewModelEndDayOrNight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryViewModelStartDate(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SummaryViewModelStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryViewModelEndMin(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SummaryViewModelEndMin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryViewModelEndDate(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SummaryViewModelEndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind pass after requestRebind. For each field whose own bit, the view-model
     * bit 0x200 or the full bit 0x800 is dirty, it re-registers the observer, reads the current
     * value and chooses fallback text for null. It then sets only the affected views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change that arrives while views
        // are being set adds fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String summaryViewModelStartDayOrNightGetValue = null;
        java.lang.String summaryViewModelStartMinGetValue = null;
        java.lang.String summaryViewModelEndHrGetValue = null;
        boolean summaryViewModelEndDayOrNightGetValueNull = false;
        java.lang.String summaryViewModelStartDateGetValue = null;
        java.lang.String summaryViewModelEndMinGetValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> summaryViewModelEndHr = null;
        java.lang.String summaryViewModelEndDateGetValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> summaryViewModelStartDate = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> summaryViewModelEndMin = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> summaryViewModelStartHr = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> summaryViewModelStartDayOrNight = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> summaryViewModelStartMin = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> summaryViewModelEndDayOrNight = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> summaryViewModelEndDate = null;
        java.lang.String summaryViewModelEndDayOrNightGetValue = null;
        java.lang.String summaryViewModelStartHrGetValue = null;
        boolean summaryViewModelStartDayOrNightGetValueNull = false;
        boolean summaryViewModelStartHrGetValueNull = false;
        boolean summaryViewModelStartMinGetValueNull = false;
        boolean summaryViewModelEndMinGetValueNull = false;
        boolean summaryViewModelStartDateGetValueNull = false;
        boolean summaryViewModelEndDateGetValueNull = false;
        com.tallevo.kbz.ui.management.SummaryViewModel summaryViewModel = mSummaryViewModel;
        java.lang.String summaryViewModelStartDateText = null;
        com.tallevo.kbz.ui.management.TransactionSummaryFragment.ClickEvent click = mClick;
        java.lang.String summaryViewModelStartHrText = null;
        boolean summaryViewModelEndHrGetValueNull = false;
        java.lang.String summaryViewModelEndHrText = null;
        java.lang.String summaryViewModelEndDateText = null;
        java.lang.String summaryViewModelEndMinText = null;
        java.lang.String summaryViewModelStartMinText = null;

        // 0xaff joins the eight field bits 0x1 to 0x80 with 0x200 and 0x800. When only the click
        // bit 0x400 is dirty, this whole read phase is skipped.
        if ((dirtyFlags & 0xaffL) != 0) {


            // Each field's mask is 0xa00 plus its own bit. For example, when startMin emits,
            // onFieldChange sets 0x2, and of the field blocks only the 0xa02 one runs, so just
            // mboundView6 is updated.
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (summaryViewModel != null) {
                        // read summaryViewModel.startDayOrNight
                        summaryViewModelStartDayOrNight = summaryViewModel.startDayOrNight;
                    }
                    // Re-registering on every read keeps slot 0 pointed at the current
                    // startDayOrNight object. When the model or the field is null, the slot's old
                    // observer is removed.
                    updateLiveDataRegistration(0, summaryViewModelStartDayOrNight);


                    // A null LiveData and a LiveData holding null both leave the value null, so
                    // both end up with the fallback text.
                    if (summaryViewModelStartDayOrNight != null) {
                        // read summaryViewModel.startDayOrNight.getValue()
                        summaryViewModelStartDayOrNightGetValue = summaryViewModelStartDayOrNight.getValue();
                    }


                    // read summaryViewModel.startDayOrNight.getValue() == null
                    summaryViewModelStartDayOrNightGetValueNull = (summaryViewModelStartDayOrNightGetValue) == (null);
                // The null result is also recorded in the local copy of the flags: 0x200000 for
                // null and 0x100000 otherwise. These bits exist only within this call.
                if((dirtyFlags & 0xa01L) != 0) {
                    if(summaryViewModelStartDayOrNightGetValueNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // The blocks for the other seven fields follow the same steps with their own slot
            // numbers, which must stay equal to the cases in onFieldChange.
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (summaryViewModel != null) {
                        // read summaryViewModel.startMin
                        summaryViewModelStartMin = summaryViewModel.startMin;
                    }
                    updateLiveDataRegistration(1, summaryViewModelStartMin);


                    if (summaryViewModelStartMin != null) {
                        // read summaryViewModel.startMin.getValue()
                        summaryViewModelStartMinGetValue = summaryViewModelStartMin.getValue();
                    }


                    // read summaryViewModel.startMin.getValue() == null
                    summaryViewModelStartMinGetValueNull = (summaryViewModelStartMinGetValue) == (null);
                if((dirtyFlags & 0xa02L) != 0) {
                    if(summaryViewModelStartMinGetValueNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0xa04L) != 0) {

                    if (summaryViewModel != null) {
                        // read summaryViewModel.endHr
                        summaryViewModelEndHr = summaryViewModel.endHr;
                    }
                    updateLiveDataRegistration(2, summaryViewModelEndHr);


                    if (summaryViewModelEndHr != null) {
                        // read summaryViewModel.endHr.getValue()
                        summaryViewModelEndHrGetValue = summaryViewModelEndHr.getValue();
                    }


                    // read summaryViewModel.endHr.getValue() == null
                    summaryViewModelEndHrGetValueNull = (summaryViewModelEndHrGetValue) == (null);
                if((dirtyFlags & 0xa04L) != 0) {
                    if(summaryViewModelEndHrGetValueNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            if ((dirtyFlags & 0xa08L) != 0) {

                    if (summaryViewModel != null) {
                        // read summaryViewModel.startHr
                        summaryViewModelStartHr = summaryViewModel.startHr;
                    }
                    updateLiveDataRegistration(3, summaryViewModelStartHr);


                    if (summaryViewModelStartHr != null) {
                        // read summaryViewModel.startHr.getValue()
                        summaryViewModelStartHrGetValue = summaryViewModelStartHr.getValue();
                    }


                    // read summaryViewModel.startHr.getValue() == null
                    summaryViewModelStartHrGetValueNull = (summaryViewModelStartHrGetValue) == (null);
                if((dirtyFlags & 0xa08L) != 0) {
                    if(summaryViewModelStartHrGetValueNull) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
            if ((dirtyFlags & 0xa10L) != 0) {

                    if (summaryViewModel != null) {
                        // read summaryViewModel.endDayOrNight
                        summaryViewModelEndDayOrNight = summaryViewModel.endDayOrNight;
                    }
                    updateLiveDataRegistration(4, summaryViewModelEndDayOrNight);


                    if (summaryViewModelEndDayOrNight != null) {
                        // read summaryViewModel.endDayOrNight.getValue()
                        summaryViewModelEndDayOrNightGetValue = summaryViewModelEndDayOrNight.getValue();
                    }


                    // read summaryViewModel.endDayOrNight.getValue() == null
                    summaryViewModelEndDayOrNightGetValueNull = (summaryViewModelEndDayOrNightGetValue) == (null);
                if((dirtyFlags & 0xa10L) != 0) {
                    if(summaryViewModelEndDayOrNightGetValueNull) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xa20L) != 0) {

                    if (summaryViewModel != null) {
                        // read summaryViewModel.startDate
                        summaryViewModelStartDate = summaryViewModel.startDate;
                    }
                    updateLiveDataRegistration(5, summaryViewModelStartDate);


                    if (summaryViewModelStartDate != null) {
                        // read summaryViewModel.startDate.getValue()
                        summaryViewModelStartDateGetValue = summaryViewModelStartDate.getValue();
                    }


                    // read summaryViewModel.startDate.getValue() == null
                    summaryViewModelStartDateGetValueNull = (summaryViewModelStartDateGetValue) == (null);
                if((dirtyFlags & 0xa20L) != 0) {
                    if(summaryViewModelStartDateGetValueNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            if ((dirtyFlags & 0xa40L) != 0) {

                    if (summaryViewModel != null) {
                        // read summaryViewModel.endMin
                        summaryViewModelEndMin = summaryViewModel.endMin;
                    }
                    updateLiveDataRegistration(6, summaryViewModelEndMin);


                    if (summaryViewModelEndMin != null) {
                        // read summaryViewModel.endMin.getValue()
                        summaryViewModelEndMinGetValue = summaryViewModelEndMin.getValue();
                    }


                    // read summaryViewModel.endMin.getValue() == null
                    summaryViewModelEndMinGetValueNull = (summaryViewModelEndMinGetValue) == (null);
                if((dirtyFlags & 0xa40L) != 0) {
                    if(summaryViewModelEndMinGetValueNull) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xa80L) != 0) {

                    if (summaryViewModel != null) {
                        // read summaryViewModel.endDate
                        summaryViewModelEndDate = summaryViewModel.endDate;
                    }
                    updateLiveDataRegistration(7, summaryViewModelEndDate);


                    if (summaryViewModelEndDate != null) {
                        // read summaryViewModel.endDate.getValue()
                        summaryViewModelEndDateGetValue = summaryViewModelEndDate.getValue();
                    }


                    // read summaryViewModel.endDate.getValue() == null
                    summaryViewModelEndDateGetValueNull = (summaryViewModelEndDateGetValue) == (null);
                if((dirtyFlags & 0xa80L) != 0) {
                    if(summaryViewModelEndDateGetValueNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }

        // A missing end date shows the string resource txt_select_date, looked up through
        // mboundView10's resources; the start date does the same through mboundView2.
        if ((dirtyFlags & 0xa80L) != 0) {
                // read summaryViewModel.endDate.getValue() == null ? @string/txt_select_date : summaryViewModel.endDate.getValue()


                summaryViewModelEndDateText = summaryViewModelEndDateGetValueNull ? mboundView10.getResources().getString(R.string.txt_select_date) : summaryViewModelEndDateGetValue;
        }


        // Hour and minute fields fall back to "--" when their value is null.
        if ((dirtyFlags & 0xa04L) != 0) {
                // read summaryViewModel.endHr.getValue() == null ? "--" : summaryViewModel.endHr.getValue()


                summaryViewModelEndHrText = summaryViewModelEndHrGetValueNull ? "--" : summaryViewModelEndHrGetValue;
        }

        if ((dirtyFlags & 0xa20L) != 0) {
                // read summaryViewModel.startDate.getValue() == null ? @string/txt_select_date : summaryViewModel.startDate.getValue()


                summaryViewModelStartDateText = summaryViewModelStartDateGetValueNull ? mboundView2.getResources().getString(R.string.txt_select_date) : summaryViewModelStartDateGetValue;
        }

        if ((dirtyFlags & 0xa02L) != 0) {
                // read summaryViewModel.startMin.getValue() == null ? "--" : summaryViewModel.startMin.getValue()


                summaryViewModelStartMinText = summaryViewModelStartMinGetValueNull ? "--" : summaryViewModelStartMinGetValue;
        }

        // The ternary guards the null test, because outside this field's mask the boolean is never
        // computed and stays false. A null start period becomes "AM", and a non-null value is
        // shown as it is.
        if (((dirtyFlags & 0xa01L) != 0) ? summaryViewModelStartDayOrNightGetValueNull : false) {
                // read summaryViewModel.startDayOrNight.getValue() == null ? "AM" : summaryViewModel.startDayOrNight.getValue()


                summaryViewModelStartDayOrNightGetValue = "AM";
        }

        if ((dirtyFlags & 0xa08L) != 0) {
                // read summaryViewModel.startHr.getValue() == null ? "--" : summaryViewModel.startHr.getValue()


                summaryViewModelStartHrText = summaryViewModelStartHrGetValueNull ? "--" : summaryViewModelStartHrGetValue;
        }

        // A null end period defaults to "PM", unlike the start period.
        if (((dirtyFlags & 0xa10L) != 0) ? summaryViewModelEndDayOrNightGetValueNull : false) {
                // read summaryViewModel.endDayOrNight.getValue() == null ? "PM" : summaryViewModel.endDayOrNight.getValue()


                summaryViewModelEndDayOrNightGetValue = "PM";
        }

        if ((dirtyFlags & 0xa40L) != 0) {
                // read summaryViewModel.endMin.getValue() == null ? "--" : summaryViewModel.endMin.getValue()


                summaryViewModelEndMinText = summaryViewModelEndMinGetValueNull ? "--" : summaryViewModelEndMinGetValue;
        }
        // Listeners are attached only on a full invalidation (bit 0x800) because the listener
        // objects never change; which ClickEvent method runs is decided at tap time.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mboundView1.setOnClickListener(mCallback121);
            this.mboundView11.setOnClickListener(mCallback126);
            this.mboundView13.setOnClickListener(mCallback127);
            this.mboundView15.setOnClickListener(mCallback128);
            this.mboundView17.setOnClickListener(mCallback129);
            this.mboundView18.setOnClickListener(mCallback130);
            this.mboundView3.setOnClickListener(mCallback122);
            this.mboundView5.setOnClickListener(mCallback123);
            this.mboundView7.setOnClickListener(mCallback124);
            this.mboundView9.setOnClickListener(mCallback125);
        }
        // Each text view is set only when its field mask is dirty, and
        // TextViewBindingAdapter.setText leaves the view alone if the text is unchanged.
        if ((dirtyFlags & 0xa80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, summaryViewModelEndDateText);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, summaryViewModelEndHrText);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, summaryViewModelEndMinText);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, summaryViewModelEndDayOrNightGetValue);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, summaryViewModelStartDateText);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, summaryViewModelStartHrText);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, summaryViewModelStartMinText);
        }
        // startDayOrNight is shown directly, having already been replaced with "AM" if it was
        // null.
        if ((dirtyFlags & 0xa01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, summaryViewModelStartDayOrNightGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor: 1 to 4 are the
        // start date, hour, minute and period cards, 5 to 8 the matching end cards, 9 cancel and
        // 10 print. An id outside 1 to 10 does nothing.
        switch(sourceId) {
            case 8: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.management.TransactionSummaryFragment.ClickEvent clickEvent = mClick;

                // mClick is read once into a local, so a concurrent setClick cannot turn it null
                // between the check and the call. With no handler set, the tap is ignored.
                if (clickEvent != null) {
                    clickEvent.onClickEndDayOrNight();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.management.TransactionSummaryFragment.ClickEvent clickEvent = mClick;

                if (clickEvent != null) {
                    // Source id 9 comes from mCallback129 on button mboundView17.
                    clickEvent.onCancel();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.management.TransactionSummaryFragment.ClickEvent clickEvent = mClick;

                if (clickEvent != null) {
                    clickEvent.onClickStartDayOrNight();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.management.TransactionSummaryFragment.ClickEvent clickEvent = mClick;

                if (clickEvent != null) {
                    clickEvent.onClickEndDate();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.management.TransactionSummaryFragment.ClickEvent clickEvent = mClick;

                if (clickEvent != null) {
                    clickEvent.onClickEndHr();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.management.TransactionSummaryFragment.ClickEvent clickEvent = mClick;

                if (clickEvent != null) {
                    clickEvent.onClickStartDate();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.management.TransactionSummaryFragment.ClickEvent clickEvent = mClick;

                if (clickEvent != null) {
                    // Source id 10 comes from mCallback130 on button mboundView18.
                    clickEvent.onPrint();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.management.TransactionSummaryFragment.ClickEvent clickEvent = mClick;

                if (clickEvent != null) {
                    clickEvent.onClickStartHr();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.management.TransactionSummaryFragment.ClickEvent clickEvent = mClick;

                if (clickEvent != null) {
                    clickEvent.onClickEndMin();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.management.TransactionSummaryFragment.ClickEvent clickEvent = mClick;

                if (clickEvent != null) {
                    clickEvent.onClickStartMin();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): summaryViewModel.startDayOrNight
        flag 1 (0x2L): summaryViewModel.startMin
        flag 2 (0x4L): summaryViewModel.endHr
        flag 3 (0x8L): summaryViewModel.startHr
        flag 4 (0x10L): summaryViewModel.endDayOrNight
        flag 5 (0x20L): summaryViewModel.startDate
        flag 6 (0x40L): summaryViewModel.endMin
        flag 7 (0x80L): summaryViewModel.endDate
        flag 9 (0x200L): summaryViewModel
        flag 10 (0x400L): click
        flag 11 (0x800L): click listeners
        flags 12-27: whether each value above is null
    flag mapping end*/
}
