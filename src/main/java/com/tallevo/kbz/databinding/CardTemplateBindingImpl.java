/*
 * Keeps the PAN and expiry text views in step with the card data held by the bound
 * CardReadViewModel. setVm and changes to the observed vm.cardData each set a bit in mDirtyFlags
 * and schedule a pass. executeBindings then takes and clears the bits under a lock, re-registers
 * cardData as local field 0, reads its current value and writes POSUtil-formatted strings into
 * both views. Flag 0x1 is the card data, 0x2 the view model and 0x4 a full invalidate.
 */
package com.tallevo.kbz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.evtevik.paylibs.utils.POSUtil;

public class CardTemplateBindingImpl extends CardTemplateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are listed by id here; the root is slot 0, txtPan slot 1 and the expiry
        // text slot 2.
        sViewsWithIds.put(R.id.guideline_horizontal, 3);
        sViewsWithIds.put(R.id.textView8, 4);
        sViewsWithIds.put(R.id.imageView2, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public CardTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the observed vm.cardData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtPan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet the 0x7 mask in executeBindings still recomputes both
                // texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.tallevo.kbz.ui.core_viewmodel.CardReadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.tallevo.kbz.ui.core_viewmodel.CardReadViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORs in 0x2 so a pending card-data bit survives; the rebind request then schedules
            // the pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCardData((com.evtevik.paylibs.system.SingleLiveEvent<com.evtevik.checkxread.model.CardDataX>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCardData(com.evtevik.paylibs.system.SingleLiveEvent<com.evtevik.checkxread.model.CardDataX> VmCardData, int fieldId) {
        // Only a whole-object change counts; returning true tells the base class a rebind is
        // needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy then clear under the lock, so bits set while this pass runs stay in the mask for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCardDataExpDate = null;
        com.evtevik.paylibs.system.SingleLiveEvent<com.evtevik.checkxread.model.CardDataX> vmCardData = null;
        com.evtevik.checkxread.model.CardDataX vmCardDataValue = null;
        java.lang.String formattedExpDate = null;
        java.lang.String vmCardDataPan = null;
        com.tallevo.kbz.ui.core_viewmodel.CardReadViewModel vm = mVm;
        java.lang.String cardLayoutFormat = null;

        // Any of the three bits triggers recomputation; for example, setVm alone leaves 0x2, and
        // 0x2 & 0x7 = 2, which is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.cardData
                    vmCardData = vm.cardData;
                }
                // Runs even when vm is null: a null value drops any earlier registration in slot
                // 0, and a new vm's cardData replaces the old one.
                updateLiveDataRegistration(0, vmCardData);


                if (vmCardData != null) {
                    // read vm.cardData.getValue()
                    vmCardDataValue = vmCardData.getValue();
                }


                // With no card data value, exp and pan stay null and POSUtil receives null for
                // both.
                if (vmCardDataValue != null) {
                    // read vm.cardData.exp
                    vmCardDataExpDate = vmCardDataValue.getExp();
                    // read vm.cardData.pan
                    vmCardDataPan = vmCardDataValue.getPan();
                }


                // read POSUtil.getInstance().getFormatExpDate(vm.cardData.exp)
                formattedExpDate = POSUtil.getInstance().getFormatExpDate(vmCardDataExpDate);
                // read POSUtil.getInstance().getCardLayoutFormat(vm.cardData.pan)
                cardLayoutFormat = POSUtil.getInstance().getCardLayoutFormat(vmCardDataPan);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both views are written together, so a change to either source refreshes both texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, formattedExpDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPan, cardLayoutFormat);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.cardData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
