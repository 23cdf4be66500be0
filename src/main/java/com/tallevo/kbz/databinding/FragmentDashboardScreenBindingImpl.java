/*
 * Keeps the dashboard views in step with two view models and routes taps on seven buttons to one
 * click handler. Setters and LiveData change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock, reads the LiveData
 * values and updates only the views whose inputs changed. kPayStatus and settlementStatus enable
 * or dim btn2 and bt6, serialNumber fills the serial text, and every tap passes through one
 * dispatch method keyed by a small source id.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

public class FragmentDashboardScreenBindingImpl extends FragmentDashboardScreenBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts. sViewsWithIds maps the three views located by id, rather than
     * by tag, to binding slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 9 to 11 follow the root in slot 0 and the eight tagged views in slots 1 to 8, which
     * gives the 12 entries asked of mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bannerCard, 9);
        sViewsWithIds.put(R.id.image_slider, 10);
        sViewsWithIds.put(R.id.menuGrid, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback118;
    /**
     * Each listener wraps this binding with a source id from 1 to 7. The id, not the field name,
     * decides which ClickEvent method a tap reaches.
     */
    private final android.view.View.OnClickListener mCallback116;
    private final android.view.View.OnClickListener mCallback114;
    private final android.view.View.OnClickListener mCallback120;
    private final android.view.View.OnClickListener mCallback117;
    private final android.view.View.OnClickListener mCallback115;
    private final android.view.View.OnClickListener mCallback119;

    /**
     * mapBindings walks the inflated tree and returns an array of 12 views, placed by layout tag
     * or by the sViewsWithIds table.
     */
    public FragmentDashboardScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Fixed slot mapping: 0 root, 1 serialNumber, 2 to 4 btn1 to btn3, 5 to 8 bt4 to bt7, 9
     * bannerCard, 10 imageSlider, 11 menuGrid. The count 3 reserves observer slots 0 to 2 for the
     * LiveData fields registered in executeBindings.
     */
    private FragmentDashboardScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.denzcoskun.imageslider.ImageSlider) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags the mapping used to find these views. bannerCard, imageSlider and
        // menuGrid are found by id instead, so no tag is cleared for them.
        this.bt4.setTag(null);
        this.bt5.setTag(null);
        this.bt6.setTag(null);
        this.bt7.setTag(null);
        this.btn1.setTag(null);
        this.btn2.setTag(null);
        this.btn3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.serialNumber.setTag(null);
        // Stores this binding on the root view, so a later bind() on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback118 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 5);
        mCallback116 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 3);
        // The ids line up with the buttons: 1 btn1, 2 btn2, 3 btn3, 4 bt4, 5 bt5, 6 bt6, 7 bt7.
        mCallback114 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        mCallback120 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 7);
        mCallback117 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 4);
        mCallback115 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        mCallback119 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 6);
        // Leaves only bit 0x100 set. Every mask in executeBindings includes that bit, so the first
        // pass computes and applies every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone is enough. Each view group's mask
                // contains it: 0x112, 0x114, 0x141 and the listener-only 0x100.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings for later instead of running it here, so several changes in a
        // row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a LiveData callback, means the views still lag their
            // data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.myAdapter == variableId) {
            setMyAdapter((com.tallevo.kbz.ui.adapters.MainAdapter) variable);
        }
        else if (com.tallevo.kbz.BR.mainViewModel == variableId) {
            setMainViewModel((com.tallevo.kbz.MainViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.carouselAdapter == variableId) {
            setCarouselAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (com.tallevo.kbz.BR.shareViewModel == variableId) {
            setShareViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.MainFragment.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested.
     */
    public void setMyAdapter(@Nullable com.tallevo.kbz.ui.adapters.MainAdapter MyAdapter) {
        this.mMyAdapter = MyAdapter;
    }
    /**
     * Bit 0x10 is in both the 0x112 and 0x114 masks, so a new MainViewModel makes the next pass
     * re-read and re-register both kPayStatus and settlementStatus.
     */
    public void setMainViewModel(@Nullable com.tallevo.kbz.MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.mainViewModel);
        super.requestRebind();
    }
    /**
     * Like setMyAdapter, this stores the reference without marking anything dirty.
     */
    public void setCarouselAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter CarouselAdapter) {
        this.mCarouselAdapter = CarouselAdapter;
    }
    public void setShareViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel ShareViewModel) {
        // Bit 0x40 appears only in the 0x141 mask, so a new SharedViewModel recomputes just the
        // serial text and its observer.
        this.mShareViewModel = ShareViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.shareViewModel);
        super.requestRebind();
    }
    public void setClick(@Nullable com.tallevo.kbz.MainFragment.ClickEvent Click) {
        // Bit 0x80 is in no mask that executeBindings checks. The listeners read mClick at tap
        // time, so changing it needs no view update.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShareViewModelSerialNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMainViewModelKPayStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMainViewModelSettlementStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareViewModelSerialNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ShareViewModelSerialNumber, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, sets 0x1. Any other id
        // returns false and triggers nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainViewModelKPayStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelKPayStatus, int fieldId) {
        // Same rule for slot 1: a kPayStatus change sets 0x2, which the 0x112 mask picks up.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMainViewModelSettlementStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelSettlementStatus, int fieldId) {
        // Same rule for slot 2: a settlementStatus change sets 0x4, which the 0x114 mask picks up.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass, rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> shareViewModelSerialNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mainViewModelSettlementStatus = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainViewModelSettlementStatus = false;
        com.tallevo.kbz.MainViewModel mainViewModel = mMainViewModel;
        com.tallevo.kbz.ui.core_viewmodel.SharedViewModel shareViewModel = mShareViewModel;
        java.lang.String shareViewModelSerialNumberGetValue = null;
        float androidxDatabindingViewDataBindingSafeUnboxMainViewModelSettlementStatusViewFloat11 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainViewModelKPayStatus = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mainViewModelKPayStatus = null;
        float androidxDatabindingViewDataBindingSafeUnboxMainViewModelKPayStatusViewFloat05 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxMainViewModelKPayStatusViewBooleanTrue = false;
        java.lang.Boolean mainViewModelSettlementStatusAndroidxDatabindingViewDataBindingSafeUnboxMainViewModelSettlementStatus = null;
        java.lang.String javaLangStringSNShareViewModelSerialNumberGetValue = null;
        java.lang.Boolean mainViewModelKPayStatusAndroidxDatabindingViewDataBindingSafeUnboxMainViewModelKPayStatus = null;

        // 0x116 combines invalidateAll (0x100), a new MainViewModel (0x10) and either status
        // LiveData changing (0x2, 0x4).
        if ((dirtyFlags & 0x116L) != 0) {
            if ((dirtyFlags & 0x112L) != 0) {

                    // A null view model leaves the LiveData null, and registering null in slot 1
                    // drops any observer on the previous kPayStatus object.
                    if (mainViewModel != null) {
                        // read MainViewModel.kPayStatus
                        mainViewModelKPayStatus = mainViewModel.kPayStatus;
                    }
                    updateLiveDataRegistration(1, mainViewModelKPayStatus);


                    // safeUnbox below turns a null LiveData value into false. With no view model
                    // or no value yet, btn2 therefore gets alpha 0.5f and stays unclickable.
                    if (mainViewModelKPayStatus != null) {
                        // read MainViewModel.kPayStatus.getValue()
                        mainViewModelKPayStatusAndroidxDatabindingViewDataBindingSafeUnboxMainViewModelKPayStatus = mainViewModelKPayStatus.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(MainViewModel.kPayStatus.getValue())
                androidxDatabindingViewDataBindingSafeUnboxMainViewModelKPayStatus = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelKPayStatusAndroidxDatabindingViewDataBindingSafeUnboxMainViewModelKPayStatus);
                if((dirtyFlags & 0x112L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMainViewModelKPayStatus) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(MainViewModel.kPayStatus.getValue()) ? 1.0f : 0.5f
                androidxDatabindingViewDataBindingSafeUnboxMainViewModelKPayStatusViewFloat05 = ((androidxDatabindingViewDataBindingSafeUnboxMainViewModelKPayStatus) ? (1.0f) : (0.5f));
                // read androidx.databinding.ViewDataBinding.safeUnbox(MainViewModel.kPayStatus.getValue()) ? true : false
                androidxDatabindingViewDataBindingSafeUnboxMainViewModelKPayStatusViewBooleanTrue = ((androidxDatabindingViewDataBindingSafeUnboxMainViewModelKPayStatus) ? (true) : (false));
            }
            // Same steps for settlementStatus in observer slot 2. For example, true gives bt6
            // alpha 1.0f, while false or null gives 0.5f.
            if ((dirtyFlags & 0x114L) != 0) {

                    if (mainViewModel != null) {
                        // read MainViewModel.settlementStatus
                        mainViewModelSettlementStatus = mainViewModel.settlementStatus;
                    }
                    updateLiveDataRegistration(2, mainViewModelSettlementStatus);


                    if (mainViewModelSettlementStatus != null) {
                        // read MainViewModel.settlementStatus.getValue()
                        mainViewModelSettlementStatusAndroidxDatabindingViewDataBindingSafeUnboxMainViewModelSettlementStatus = mainViewModelSettlementStatus.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(MainViewModel.settlementStatus.getValue())
                androidxDatabindingViewDataBindingSafeUnboxMainViewModelSettlementStatus = androidx.databinding.ViewDataBinding.safeUnbox(mainViewModelSettlementStatusAndroidxDatabindingViewDataBindingSafeUnboxMainViewModelSettlementStatus);
                if((dirtyFlags & 0x114L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxMainViewModelSettlementStatus) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(MainViewModel.settlementStatus.getValue()) ? 1.0f : 0.5f
                androidxDatabindingViewDataBindingSafeUnboxMainViewModelSettlementStatusViewFloat11 = ((androidxDatabindingViewDataBindingSafeUnboxMainViewModelSettlementStatus) ? (1.0f) : (0.5f));
            }
        }
        // 0x141 combines invalidateAll (0x100), a new SharedViewModel (0x40) and serialNumber
        // changing (0x1).
        if ((dirtyFlags & 0x141L) != 0) {





                if (shareViewModel != null) {
                    // read shareViewModel.serialNumber
                    shareViewModelSerialNumber = shareViewModel.serialNumber;
                }
                // Slot 0 now observes the current serialNumber object, so its next change reaches
                // onChangeShareViewModelSerialNumber.
                updateLiveDataRegistration(0, shareViewModelSerialNumber);


                // A null LiveData or null value still produces text, because Java string
                // concatenation yields "S/N : null".
                if (shareViewModelSerialNumber != null) {
                    // read shareViewModel.serialNumber.getValue()
                    shareViewModelSerialNumberGetValue = shareViewModelSerialNumber.getValue();
                }


                // read ("S/N : ") + (shareViewModel.serialNumber.getValue())
                javaLangStringSNShareViewModelSerialNumberGetValue = ("S/N : ") + (shareViewModelSerialNumberGetValue);
        }
        // Runs only on a full invalidation, since these five listeners never change. btn2 and bt6
        // get theirs below, together with their clickable state.
        if ((dirtyFlags & 0x100L) != 0) {

                    this.bt4.setOnClickListener(mCallback117);
                    this.bt5.setOnClickListener(mCallback118);
                    this.bt7.setOnClickListener(mCallback120);
                    this.btn1.setOnClickListener(mCallback114);
                    this.btn3.setOnClickListener(mCallback116);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            // Focusable and clickable both follow settlementStatus. A false status keeps the
            // listener attached, but bt6 takes no taps and no focus.
            this.bt6.setFocusable(androidxDatabindingViewDataBindingSafeUnboxMainViewModelSettlementStatus);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.bt6, mCallback119, androidxDatabindingViewDataBindingSafeUnboxMainViewModelSettlementStatus);
                // setAlpha exists only from API 11, so the check keeps older runtimes from calling
                // it.
                if (getBuildSdkInt() >= 11) {

                    this.bt6.setAlpha(androidxDatabindingViewDataBindingSafeUnboxMainViewModelSettlementStatusViewFloat11);
                }
        }
        if ((dirtyFlags & 0x112L) != 0) {

            // Same rule for btn2, driven by kPayStatus: true gives focusable, clickable and alpha
            // 1.0f, while false or null gives 0.5f and no taps.
            this.btn2.setFocusable(androidxDatabindingViewDataBindingSafeUnboxMainViewModelKPayStatusViewBooleanTrue);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btn2, mCallback115, androidxDatabindingViewDataBindingSafeUnboxMainViewModelKPayStatusViewBooleanTrue);
                if (getBuildSdkInt() >= 11) {

                    this.btn2.setAlpha(androidxDatabindingViewDataBindingSafeUnboxMainViewModelKPayStatusViewFloat05);
                }
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // Writes the computed text only when one of its inputs changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumber, javaLangStringSNShareViewModelSerialNumberGetValue);
        }
    }
    /**
     * Entry point for all seven listeners, where sourceId is the id each listener was built with.
     * A null mClick turns the tap into a no-op.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                com.tallevo.kbz.MainFragment.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // Reading mClick once into a local means a concurrent setClick(null) cannot clear
                // it between the null check and the call.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source id 5 comes from bt5.
                    click.onClickReport();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.tallevo.kbz.MainFragment.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source id 3 comes from btn3.
                    click.onClickVoid();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.tallevo.kbz.MainFragment.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source id 1 comes from btn1.
                    click.onClickCard();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.tallevo.kbz.MainFragment.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source id 7 comes from bt7.
                    click.onClickTrans();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.tallevo.kbz.MainFragment.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source id 4 comes from bt4.
                    click.onClickSignOn();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.tallevo.kbz.MainFragment.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source id 2 comes from btn2, so taps arrive only while kPayStatus has left
                    // it clickable.
                    click.onClickQR();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.tallevo.kbz.MainFragment.ClickEvent click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Source id 6 comes from bt6, so taps arrive only while settlementStatus has
                    // left it clickable.
                    click.onClickSettlement();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
