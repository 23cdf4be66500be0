/*
 * Binds the old dashboard layout's five menu cards to a MainViewModel and a
 * MainFragment.ClickEvent handler. Setters and LiveData observers record what changed as bits in
 * mDirtyFlags and call requestRebind. executeBindings then takes and clears those bits and updates
 * only the views they cover. The view model's kPayStatus and settlementStatus LiveData are watched
 * in observer slots 0 and 1 and decide the disabled state of the QR-pay and settlement cards. Card
 * clicks go through five OnClickListener objects that call _internalCallbackOnClick with an id
 * from 1 to 5, and that method reads mClick only when the click happens.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;

/**
 * Implements OnClickListener.Listener so that each shared click object can route its card's click
 * back to this binding by a numeric source id.
 */
public class FragmentDashboardScreenOldBindingImpl extends FragmentDashboardScreenOldBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, so that mapBindings places bannerCard in
        // slot 6 and image_slider in slot 7 by finding them through their ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bannerCard, 6);
        sViewsWithIds.put(R.id.image_slider, 7);
    }
    /**
     * Root ConstraintLayout of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback carries one fixed source id, set in the constructor. The field suffixes do not
     * match the ids: mCallback8 has id 1 and mCallback12 has id 5.
     */
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * Bit map: 0x1 means the kPayStatus value changed, 0x2 the settlementStatus value changed, 0x8
     * mainViewModel was replaced, 0x40 click was replaced and 0x80 asks for a full rebind. It
     * starts at -1 (all bits set) until the constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentDashboardScreenOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots: 0 is the root, 1 to 5 are the menu cards and 6
        // and 7 are the banner card and the image slider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardScreenOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, the two LiveData slots used by
        // updateLiveDataRegistration and onFieldChange. The casts pick views by slot number, so
        // they must stay in the order of the superclass constructor's parameters.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.denzcoskun.imageslider.ImageSlider) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        // Clears the tags on the mapped views once their references are held.
        this.cardMenuCard.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otherFeaturesCard.setTag(null);
        this.qrPayMenuCard.setTag(null);
        this.settlementMenuCard.setTag(null);
        this.signOnMenuCard.setTag(null);
        setRootTag(root);
        // Source ids run 1 cardMenuCard, 2 signOnMenuCard, 3 settlementMenuCard, 4 qrPayMenuCard,
        // 5 otherFeaturesCard, matching the listeners set in executeBindings.
        mCallback11 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        // Called last, so the first binding pass sees every view reference and callback already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this lock, so a bit set while executeBindings
        // runs is not lost.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a LiveData change that has not been applied
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller can tell that this layout has no such
        // variable.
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

    @Override
    public void setMyAdapter(@Nullable com.tallevo.kbz.ui.adapters.MainAdapter MyAdapter) {
        // This setter, like setCarouselAdapter and setShareViewModel, only stores the value: it
        // sets no dirty bit and requests no rebind, and executeBindings reads none of these three
        // fields.
        this.mMyAdapter = MyAdapter;
    }

    @Override
    public void setMainViewModel(@Nullable com.tallevo.kbz.MainViewModel MainViewModel) {
        // Bit 0x8 falls in both the 0x89 and 0x8a masks, so the next pass re-reads both status
        // LiveData fields from the new view model and re-registers their observers.
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.mainViewModel);
        super.requestRebind();
    }

    @Override
    public void setCarouselAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter CarouselAdapter) {
        this.mCarouselAdapter = CarouselAdapter;
    }

    @Override
    public void setShareViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel ShareViewModel) {
        this.mShareViewModel = ShareViewModel;
    }

    @Override
    public void setClick(@Nullable com.tallevo.kbz.MainFragment.ClickEvent Click) {
        // Sets bit 0x40, but none of the masks tested in executeBindings contain it. The card
        // listeners read mClick when a card is tapped, so a new handler takes effect without any
        // view update.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is kPayStatus and 1 is
        // settlementStatus. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelKPayStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMainViewModelSettlementStatus((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelKPayStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelKPayStatus, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Returning true makes the base class
        // schedule a rebind, and returning false ignores the event.
        if (fieldId == com.tallevo.kbz.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelSettlementStatus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelSettlementStatus, int fieldId) {
        // Same rule as for kPayStatus, but it sets bit 0x2 so that only the settlement card is
        // re-evaluated.
        if (fieldId == com.tallevo.kbz.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so changes arriving during this pass are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelKPayStatus = null;
        boolean MainViewModelKPayStatusGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> MainViewModelSettlementStatus = null;
        boolean MainViewModelSettlementStatusGetValue = false;
        com.tallevo.kbz.MainViewModel mainViewModel = mMainViewModel;
        com.tallevo.kbz.MainFragment.ClickEvent click = mClick;

        // 0x8b combines full rebind (0x80), view model replaced (0x8) and both LiveData changes
        // (0x2, 0x1). Only these bits require reading the view model.
        if ((dirtyFlags & 0x8bL) != 0) {


                // Example: kPayStatus emits, setting flags to 0x1. 0x1 & 0x89 is nonzero but 0x1 &
                // 0x8a is zero, so only the QR card's state is recomputed.
                if ((dirtyFlags & 0x89L) != 0) {

                        if (mainViewModel != null) {
                            // read mainViewModel.kPayStatus
                            MainViewModelKPayStatus = mainViewModel.kPayStatus;
                        }
                        // Points observer slot 0 at the current LiveData. With a null view model
                        // it passes null, which drops the previous observer.
                        updateLiveDataRegistration(0, MainViewModelKPayStatus);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(mainViewModel.kPayStatus.getValue())
                    MainViewModelKPayStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(MainViewModelKPayStatus != null ? MainViewModelKPayStatus.getValue() : null);
                }
                if ((dirtyFlags & 0x8aL) != 0) {

                        if (mainViewModel != null) {
                            // read mainViewModel.settlementStatus
                            MainViewModelSettlementStatus = mainViewModel.settlementStatus;
                        }
                        // Same as slot 0, for settlementStatus in slot 1.
                        updateLiveDataRegistration(1, MainViewModelSettlementStatus);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(mainViewModel.settlementStatus.getValue())
                    MainViewModelSettlementStatusGetValue = androidx.databinding.ViewDataBinding.safeUnbox(MainViewModelSettlementStatus != null ? MainViewModelSettlementStatus.getValue() : null);
                }
        }
        // Bit 0x80 comes only from invalidateAll, so the listeners are attached on a full rebind
        // and left alone on partial ones.
        if ((dirtyFlags & 0x80L) != 0) {

            this.cardMenuCard.setOnClickListener(mCallback8);
            this.otherFeaturesCard.setOnClickListener(mCallback12);
            this.qrPayMenuCard.setOnClickListener(mCallback11);
            this.settlementMenuCard.setOnClickListener(mCallback10);
            this.signOnMenuCard.setOnClickListener(mCallback9);
        }
        // safeUnbox turns a null value into false, so a missing view model or an unset LiveData
        // passes false to setDisableCardView.
        if ((dirtyFlags & 0x89L) != 0) {

            com.tallevo.kbz.ui.adapters.MyBindingAdapter.setDisableCardView(this.qrPayMenuCard, MainViewModelKPayStatusGetValue);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            com.tallevo.kbz.ui.adapters.MyBindingAdapter.setDisableCardView(this.settlementMenuCard, MainViewModelSettlementStatusGetValue);
        }
    }
    /**
     * mClick is read once into a local variable. If it is null, the tap is dropped without error.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean click_mClickAndroidxDatabindingViewDataBindingSafeUnboxMClickJavaLangObjectNull = false;
        // click
        com.tallevo.kbz.MainFragment.ClickEvent click = mClick;



        // sourceId is the id given to the OnClickListener in the constructor. Each case calls the
        // handler method for its card, and an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                click_mClickAndroidxDatabindingViewDataBindingSafeUnboxMClickJavaLangObjectNull = (click) != (null);
                // click != null
                if (click_mClickAndroidxDatabindingViewDataBindingSafeUnboxMClickJavaLangObjectNull) {

                    click.onClickCard();
                }
                break;
            }
            case 2: {
                // click != null
                click_mClickAndroidxDatabindingViewDataBindingSafeUnboxMClickJavaLangObjectNull = (click) != (null);
                // click != null
                if (click_mClickAndroidxDatabindingViewDataBindingSafeUnboxMClickJavaLangObjectNull) {

                    click.onClickSignOn();
                }
                break;
            }
            case 3: {
                // click != null
                click_mClickAndroidxDatabindingViewDataBindingSafeUnboxMClickJavaLangObjectNull = (click) != (null);
                // click != null
                if (click_mClickAndroidxDatabindingViewDataBindingSafeUnboxMClickJavaLangObjectNull) {

                    click.onClickSettlement();
                }
                break;
            }
            case 4: {
                // click != null
                click_mClickAndroidxDatabindingViewDataBindingSafeUnboxMClickJavaLangObjectNull = (click) != (null);
                // click != null
                if (click_mClickAndroidxDatabindingViewDataBindingSafeUnboxMClickJavaLangObjectNull) {

                    click.onClickQR();
                }
                break;
            }
            case 5: {
                // click != null
                click_mClickAndroidxDatabindingViewDataBindingSafeUnboxMClickJavaLangObjectNull = (click) != (null);
                // click != null
                if (click_mClickAndroidxDatabindingViewDataBindingSafeUnboxMClickJavaLangObjectNull) {

                    click.onClickTrans();
                }
                break;
            }
        }
    }
}
