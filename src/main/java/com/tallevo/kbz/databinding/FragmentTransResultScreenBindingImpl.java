/*
 * Binds the transaction result screen to a SharedViewModel. Four SingleLiveEvent values on that
 * model are observed: pay detail, currency text, amount and transaction type. Each change sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the
 * object lock, recomputes only the groups whose mask they touch, and writes the status icon,
 * status and message labels, amount label and type label. Setting the shared model or calling
 * invalidateAll marks every group, and the constructor calls invalidateAll, so the first pass
 * fills all views.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

/**
 * Keeps six views as private fields: the root, the icon and four labels. The three cards found by
 * id go up to the base binding, and the dirty-bit bookkeeping that decides what each pass
 * recomputes lives here.
 */
public class FragmentTransResultScreenBindingImpl extends FragmentTransResultScreenBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array filled by mapBindings; only views looked up by id
     * appear here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three cards are found by id and take slots 6 to 8, after the root and the five bound
        // views in slots 0 to 5.
        sViewsWithIds.put(R.id.statusHeaderCard, 6);
        sViewsWithIds.put(R.id.transactionDetailsCard, 7);
        sViewsWithIds.put(R.id.bottomStatusCard, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These views have no entry in sViewsWithIds; mapBindings finds them through their binding
     * tags and puts them in slots 1 to 5, with the root in slot 0.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView statusIcon;
    @NonNull
    private final android.widget.TextView statusLabel;
    @NonNull
    private final android.widget.TextView amountLabel;
    @NonNull
    private final android.widget.TextView typeLabel;
    @NonNull
    private final android.widget.TextView statusMessageLabel;

    /**
     * mapBindings walks the view tree under root and returns an array of 9 slots, one per view
     * above, which the private constructor unpacks.
     */
    public FragmentTransResultScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTransResultScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots, matching registration ids 0 to 3 in
        // executeBindings; the cards are handed to the base class from slots 8, 6 and 7 in that
        // parameter order.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag once the view is captured removes the marker mapBindings used to find
        // it.
        this.rootLayout.setTag(null);
        this.statusIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.statusIcon.setTag(null);
        this.statusLabel = (android.widget.TextView) bindings[2];
        this.statusLabel.setTag(null);
        this.amountLabel = (android.widget.TextView) bindings[3];
        this.amountLabel.setTag(null);
        this.typeLabel = (android.widget.TextView) bindings[4];
        this.typeLabel.setTag(null);
        this.statusMessageLabel = (android.widget.TextView) bindings[5];
        this.statusMessageLabel.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // Marks every group dirty so the first executeBindings pass fills all views, even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs bit 0x40, which every group mask contains (0x61, 0x66, 0x68);
        // for example 0x40 & 0x68 = 0x40, non-zero, so the next pass recomputes all three groups.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is still set, that is between a change being recorded
        // and executeBindings clearing the flags; the read takes the same lock as the writes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR variable id: a known id goes to its typed setter and returns true, and
        // any other id returns false so the caller knows the variable is not part of this layout.
        // A value of the wrong type for a known id fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.transViewModel == variableId) {
            setTransViewModel((com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel) variable);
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
    public void setTransViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel TransViewModel) {
        // Only stores the model: no dirty bit is set, no rebind is requested and executeBindings
        // never reads mTransViewModel, so no view changes from this call.
        this.mTransViewModel = TransViewModel;
    }

    @Override
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        // Replacing the model sets bit 0x20, which all three group masks contain, so every
        // LiveData is read again from the new model and its observer slot re-registered;
        // notifyPropertyChanged tells listeners of this binding that the bindable property
        // changed.
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.sharedViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings:
        // 0 pay detail, 1 currency text, 2 amount, 3 transaction type. Any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelPayDetail((com.evtevik.paylibs.system.SingleLiveEvent<com.evtevik.paylibs.model.PayDetail>) object, fieldId);
            case 1 :
                return onChangeSharedViewModelCurrencyText((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSharedViewModelAmount((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSharedViewModelTransactionsType((com.evtevik.paylibs.system.SingleLiveEvent<com.evtevik.paylibs.utils.iso_utils.TransactionsType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModelPayDetail(com.evtevik.paylibs.system.SingleLiveEvent<com.evtevik.paylibs.model.PayDetail> SharedViewModelPayDetail, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports; it sets flag 0x1, and returning
        // true lets the base binding schedule a rebind. Any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelCurrencyText(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModelCurrencyText, int fieldId) {
        // Same pattern for currency text, with flag 0x2, which reaches the amount label through
        // mask 0x66.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelAmount(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModelAmount, int fieldId) {
        // Amount changes set 0x4, also inside mask 0x66, so the amount label is always rebuilt
        // from currency and amount together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelTransactionsType(com.evtevik.paylibs.system.SingleLiveEvent<com.evtevik.paylibs.utils.iso_utils.TransactionsType> SharedViewModelTransactionsType, int fieldId) {
        // Transaction type changes set 0x8, which only mask 0x68 contains, so only the type label
        // is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Locals start as null or false, so a group that is skipped in this pass leaves its value
        // unused.
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so every group in this pass works on the same
        // instance, even if the setter runs meanwhile.
        com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sharedViewModel = mSharedViewModel;
        // read POSUtil.getInstance().checkBooleanResult(sharedViewModelPayDetailGetValue)
        boolean sharedViewModelPayDetailValueBoolean = false;
        // read POSUtil.getInstance().checkResult(sharedViewModelPayDetailGetValue)
        java.lang.String pOSUtilGetInstanceCheckResultSharedViewModelPayDetailGetValue = null;
        // read (sharedViewModel.get_currencyText().getValue() +" ") + (sharedViewModel.amount.getValue())
        java.lang.String sharedViewModelGetCurrencyTextGetValueStringCharacterSequence0x20SharedViewModelAmountGetValue = null;
        // read sharedViewModel.getTransactionsType().getValue().toString()
        java.lang.String sharedViewModelGetTransactionsTypeGetValueToString = null;
        // 0x6f is the union of the three group masks (0x61 | 0x66 | 0x68); if none of those bits
        // is set there is nothing to compute.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Pay detail group: it runs on its own change (0x1), a new model (0x20) or a full
            // invalidation (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    // read sharedViewModel.payDetail
                    com.evtevik.paylibs.system.SingleLiveEvent<com.evtevik.paylibs.model.PayDetail> sharedViewModelPayDetail = null;
                    // read sharedViewModel.payDetail != null
                    boolean sharedViewModelPayDetailJavaLangObjectNull = false;
                    // read sharedViewModel.payDetail.getValue()
                    com.evtevik.paylibs.model.PayDetail sharedViewModelPayDetailGetValue = null;
                    // read POSUtil.getInstance().checkBooleanResult(sharedViewModelPayDetailGetValue)
                    boolean pOSUtilGetInstanceCheckBooleanResultSharedViewModelPayDetailGetValue = false;


                    // With no model the LiveData stays null, and the registration below drops any
                    // observer held in slot 0.
                    if (sharedViewModel != null) {
                        // read sharedViewModel.payDetail
                        sharedViewModelPayDetail = sharedViewModel.payDetail;
                    }

                    // Registering on every pass keeps slot 0 pointed at the current model's
                    // payDetail, so a swapped-out model's LiveData no longer feeds this binding.
                    updateLiveDataRegistration(0, sharedViewModelPayDetail);


                    // read sharedViewModel.payDetail != null
                    sharedViewModelPayDetailJavaLangObjectNull = (sharedViewModelPayDetail) != (null);
                    // getValue is read only when the LiveData exists; otherwise null is passed on
                    // to both POSUtil checks.
                    if (sharedViewModelPayDetailJavaLangObjectNull) {


                        // read sharedViewModel.payDetail.getValue()
                        sharedViewModelPayDetailGetValue = sharedViewModelPayDetail.getValue();
                    }
                    // read POSUtil.getInstance().checkBooleanResult(sharedViewModelPayDetailGetValue)
                    pOSUtilGetInstanceCheckBooleanResultSharedViewModelPayDetailGetValue = com.evtevik.paylibs.utils.POSUtil.getInstance().checkBooleanResult(sharedViewModelPayDetailGetValue);
                    // read POSUtil.getInstance().checkResult(sharedViewModelPayDetailGetValue)
                    pOSUtilGetInstanceCheckResultSharedViewModelPayDetailGetValue = com.evtevik.paylibs.utils.POSUtil.getInstance().checkResult(sharedViewModelPayDetailGetValue);
                // mark the flags of the chosen icon and status text branches
                if((dirtyFlags & 0x61L) != 0) {
                    // The bits set here lie above the seven flags in the mapping, so no mask
                    // checked later in this method reacts to them. Success sets 0x100 and 0x400,
                    // failure sets 0x80 and 0x200.
                    if(pOSUtilGetInstanceCheckBooleanResultSharedViewModelPayDetailGetValue) {
                            dirtyFlags |= 0x500L;
                    }
                    else {
                            dirtyFlags |= 0x280L;
                    }
                }


                    // The boolean result is carried out of the group so the apply step can choose
                    // icon and status text.
                    sharedViewModelPayDetailValueBoolean = pOSUtilGetInstanceCheckBooleanResultSharedViewModelPayDetailGetValue;
            }


            // Amount group: mask 0x66 covers currency text (0x2), amount (0x4), a new model and
            // full invalidation.
            if ((dirtyFlags & 0x66L) != 0) {

                    // read sharedViewModel.get_currencyText()
                    com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> sharedViewModelGetCurrencyText = null;
                    // read sharedViewModel.amount
                    com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> sharedViewModelAmount = null;
                    // read sharedViewModel.get_currencyText().getValue()
                    java.lang.String sharedViewModelGetCurrencyTextGetValue = null;
                    // read sharedViewModel.get_currencyText().getValue() +" "
                    java.lang.String sharedViewModelGetCurrencyTextGetValueStringCharacterSequence0x20 = null;
                    // read sharedViewModel.amount.getValue()
                    java.lang.String sharedViewModelAmountGetValue = null;


                    // Currency comes through get_currencyText() and amount through getAmount();
                    // they are registered to slots 1 and 2, or unregistered when the model is
                    // null.
                    if (sharedViewModel != null) {
                        // read sharedViewModel.get_currencyText()
                        sharedViewModelGetCurrencyText = sharedViewModel.get_currencyText();
                        // read sharedViewModel.amount
                        sharedViewModelAmount = sharedViewModel.getAmount();
                    }

                    updateLiveDataRegistration(1, sharedViewModelGetCurrencyText);
                    updateLiveDataRegistration(2, sharedViewModelAmount);


                    if (sharedViewModelGetCurrencyText != null) {
                        // read sharedViewModel.get_currencyText().getValue()
                        sharedViewModelGetCurrencyTextGetValue = sharedViewModelGetCurrencyText.getValue();
                    }
                    // Java string concatenation turns a null part into the text null. With
                    // currency USD and amount 12.50 the label reads USD 12.50, but a missing
                    // currency value gives null 12.50.
                    if (sharedViewModelAmount != null) {
                        // read sharedViewModel.amount.getValue()
                        sharedViewModelAmountGetValue = sharedViewModelAmount.getValue();
                    }
                    // read sharedViewModel.get_currencyText().getValue() +" "
                    sharedViewModelGetCurrencyTextGetValueStringCharacterSequence0x20 = sharedViewModelGetCurrencyTextGetValue+" ";

                    // read (sharedViewModel.get_currencyText().getValue() +" ") + (sharedViewModel.amount.getValue())
                    sharedViewModelGetCurrencyTextGetValueStringCharacterSequence0x20SharedViewModelAmountGetValue = sharedViewModelGetCurrencyTextGetValueStringCharacterSequence0x20 + sharedViewModelAmountGetValue;
            }


            // Type group: mask 0x68 covers transaction type (0x8), a new model and full
            // invalidation.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read sharedViewModel.getTransactionsType()
                    com.evtevik.paylibs.system.SingleLiveEvent<com.evtevik.paylibs.utils.iso_utils.TransactionsType> sharedViewModelGetTransactionsType = null;
                    // read sharedViewModel.getTransactionsType().getValue()
                    com.evtevik.paylibs.utils.iso_utils.TransactionsType sharedViewModelGetTransactionsTypeGetValue = null;
                    // read sharedViewModel.getTransactionsType().getValue() != null
                    boolean sharedViewModelGetTransactionsTypeGetValueJavaLangObjectNull = false;


                    if (sharedViewModel != null) {
                        // read sharedViewModel.getTransactionsType()
                        sharedViewModelGetTransactionsType = sharedViewModel.getTransactionsType();
                    }

                    // Slot 3 tracks the current model's transaction type LiveData so its changes
                    // reach onFieldChange.
                    updateLiveDataRegistration(3, sharedViewModelGetTransactionsType);


                    if (sharedViewModelGetTransactionsType != null) {
                        // read sharedViewModel.getTransactionsType().getValue()
                        sharedViewModelGetTransactionsTypeGetValue = sharedViewModelGetTransactionsType.getValue();
                    }

                    // read sharedViewModel.getTransactionsType().getValue() != null
                    sharedViewModelGetTransactionsTypeGetValueJavaLangObjectNull = (sharedViewModelGetTransactionsTypeGetValue) != (null);
                    // toString is called only on a non-null value; a null type leaves the string
                    // null.
                    if (sharedViewModelGetTransactionsTypeGetValueJavaLangObjectNull) {


                        // read sharedViewModel.getTransactionsType().getValue().toString()
                        sharedViewModelGetTransactionsTypeGetValueToString = sharedViewModelGetTransactionsTypeGetValue.toString();
                    }
            }
        }
        // Apply step: views are written only when their group mask matched, so a change in one
        // group leaves the other labels untouched.
        if ((dirtyFlags & 0x61L) != 0) {

            // The icon is ic_success when checkBooleanResult returned true and ic_cross otherwise,
            // loaded through AppCompatResources with the icon's own context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, sharedViewModelPayDetailValueBoolean ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.statusIcon.getContext(), R.drawable.ic_success)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.statusIcon.getContext(), R.drawable.ic_cross)));
            // The status text follows the same boolean, showing SUCCESS or FAILED.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusLabel, sharedViewModelPayDetailValueBoolean ? "SUCCESS" : "FAILED");
            // The message label shows the string checkResult produced for the same pay detail.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusMessageLabel, pOSUtilGetInstanceCheckResultSharedViewModelPayDetailGetValue);
        }
        if ((dirtyFlags & 0x66L) != 0) {

            // The amount label gets the combined currency and amount text built above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountLabel, sharedViewModelGetCurrencyTextGetValueStringCharacterSequence0x20SharedViewModelAmountGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The type label gets the transaction type's toString, or null when no type is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeLabel, sharedViewModelGetTransactionsTypeGetValueToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedViewModel.payDetail
        flag 1 (0x2L): sharedViewModel.currencyText
        flag 2 (0x4L): sharedViewModel.amount
        flag 3 (0x8L): sharedViewModel.transactionsType
        flag 4 (0x10L): transViewModel
        flag 5 (0x20L): sharedViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
