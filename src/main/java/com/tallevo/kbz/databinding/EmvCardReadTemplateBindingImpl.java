/*
 * Binds an EMV card-read view model to one image view and two text views. The card type drives the
 * card logo, the expiry value drives one text view and the card number drives txtPan. Setters and
 * observer callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views they select. Each observed field uses
 * registration slot 0, 1 or 2, and onFieldChange uses that same slot number to pick its bit.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

public class EmvCardReadTemplateBindingImpl extends EmvCardReadTemplateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps two view ids to slots of the bindings array, the guideline to 4 and textView8 to 5;
        // the constructor reads slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_horizontal, 4);
        sViewsWithIds.put(R.id.textView8, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view in slot 2 that shows the expiry value; unlike imageView2 and txtPan it has no
     * public field in the superclass.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public EmvCardReadTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EmvCardReadTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed field slots, matching registration ids 0, 1 and 2 in
        // executeBindings; slots 4, 3, 5 and 1 go to the superclass in that order.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.imageView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtPan.setTag(null);
        setRootTag(root);
        // Sets only bit 0x10, and every mask in executeBindings includes 0x10, so the first pass
        // reads all three fields and updates all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: pending field bits are dropped because 0x10 alone
                // already selects every update.
                mDirtyFlags = 0x10L;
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
        // Only BR.emv is accepted; any other id returns false and changes nothing. A non-null
        // object of the wrong type fails the cast with ClassCastException.
        if (com.tallevo.kbz.BR.emv == variableId) {
            setEmv((com.tallevo.kbz.ui.core_viewmodel.EmvReadCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmv(@Nullable com.tallevo.kbz.ui.core_viewmodel.EmvReadCardViewModel Emv) {
        // Bit 0x8 is in all three masks, so a new model, or null, makes the next pass re-read and
        // re-register all three of its fields.
        this.mEmv = Emv;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.emv);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that was given to updateLiveDataRegistration; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEmvExpDate((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEmvEmvCardType((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEmvCardNum((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmvExpDate(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> Emv_expDate, int fieldId) {
        // Only fieldId 0 marks a change; any other id sets no bit. The card-type and card-number
        // handlers below follow the same rule with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmvEmvCardType(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> Emv_emvCardType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmvCardNum(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> Emv_cardNum, int fieldId) {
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
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets a fresh bit for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxEmvExpDate = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxEmvExpDateGetValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> expDate = null;
        com.tallevo.kbz.ui.core_viewmodel.EmvReadCardViewModel emv = mEmv;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxEmvEmvCardType = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> emvCardTypeAndroidx = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxEmvEmvCardTypeButtonText = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxEmvCardNum = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> cardNum = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxEmvCardNumGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1: a full refresh, a new model or an expiry change. For
            // example, a card-type change alone gives 0x2 & 0x19 = 0, so this block and the expiry
            // text update are skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read Emv.expDate
                    expDate = null;
                if (emv != null) {
                    // read Emv.expDate
                    expDate = emv.expDate;
                }
                // Registering the current field in slot 0 replaces whatever slot 0 observed
                // before; with a null model or field, null is registered.
                updateLiveDataRegistration(0, expDate);


                // When expDate or its value is null, the value stays null and getFormatExpDate is
                // still called with null.
                if (expDate != null) {
                    // read Emv.expDate.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxEmvExpDateGetValue = expDate.getValue();
                }

                    // read POSUtil.getInstance().getFormatExpDate(Emv.expDate.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxEmvExpDate = com.evtevik.paylibs.utils.POSUtil.getInstance().getFormatExpDate(androidxDatabindingViewDataBindingSafeUnboxEmvExpDateGetValue);
            }
            // 0x1a is 0x10 | 0x8 | 0x2; the card-type value is passed unchanged to the logo
            // setter.
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read Emv.emvCardType
                    emvCardTypeAndroidx = null;
                if (emv != null) {
                    // read Emv.emvCardType
                    emvCardTypeAndroidx = emv.emvCardType;
                }
                updateLiveDataRegistration(1, emvCardTypeAndroidx);


                if (emvCardTypeAndroidx != null) {
                    // read Emv.emvCardType.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxEmvEmvCardType = emvCardTypeAndroidx.getValue();
                }
                androidxDatabindingViewDataBindingSafeUnboxEmvEmvCardTypeButtonText = androidxDatabindingViewDataBindingSafeUnboxEmvEmvCardType;
            }
            // 0x1c is 0x10 | 0x8 | 0x4; as with expiry, interceptCardNo is called even when the
            // card number or its value is null.
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read Emv.cardNum
                    cardNum = null;
                if (emv != null) {
                    // read Emv.cardNum
                    cardNum = emv.cardNum;
                }
                updateLiveDataRegistration(2, cardNum);


                if (cardNum != null) {
                    // read Emv.cardNum.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxEmvCardNumGetValue = cardNum.getValue();
                }

                    // read POSUtil.getInstance().interceptCardNo(Emv.cardNum.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxEmvCardNum = com.evtevik.paylibs.utils.POSUtil.getInstance().interceptCardNo(androidxDatabindingViewDataBindingSafeUnboxEmvCardNumGetValue);
            }
        }
        // The view writes reuse the read masks, so a view is set only on a pass that has just
        // computed its value.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.tallevo.kbz.ui.adapters.MyBindingAdapter.setCardLogo(this.imageView2, androidxDatabindingViewDataBindingSafeUnboxEmvEmvCardTypeButtonText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxEmvExpDate);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPan, androidxDatabindingViewDataBindingSafeUnboxEmvCardNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Emv.expDate
        flag 1 (0x2L): Emv.emvCardType
        flag 2 (0x4L): Emv.cardNum
        flag 3 (0x8L): emv
        flag 4 (0x10L): null
    flag mapping end*/
}
