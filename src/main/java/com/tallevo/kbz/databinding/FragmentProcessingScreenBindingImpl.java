/*
 * Holds the processing screen's views and keeps two of its texts in step with the shared view
 * model. Setting the shared view model, or a change in one of its two observed LiveData, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under
 * the object's lock and refreshes only the texts whose mask those bits hit. The card and the
 * animation view found by id are handed to the parent binding and get no expression here.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the processing screen: the transaction type name (binding_1) follows
 * sharedViewModel.transactionsType and loadingMessage follows sharedViewModel.loadingMsg while the
 * lifecycle owner is started. The three transaction view models are only stored.
 */
public class FragmentProcessingScreenBindingImpl extends FragmentProcessingScreenBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression, each paired with its slot in the
        // bindings array; here slots 3 and 4, which the constructor passes to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallevo.kbz.R.id.lav_thumbUp, 3);
        sViewsWithIds.put(com.tallevo.kbz.R.id.transaction_type_card, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentProcessingScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five slots: 0 the root, 1 and 2 the bound texts, and 3 and
        // 4 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentProcessingScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of LiveData fields this binding observes, used below as local field
        // ids 0 (loadingMsg) and 1 (transactionsType).
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        this.loadingMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first bind so both texts are set even before any view model arrives; with no
        // shared view model they receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the one bit contained in both expression masks (0x45 and 0x46), so a
                // full invalidation reruns both texts while leaving the per-field bits clear.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-ones starting value, means executeBindings still has work
        // to do.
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
        // Dispatches on the BR id of the layout variable; an id this layout does not declare
        // returns false, so the caller can tell the variable was not taken.
        if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.readViewModel == variableId) {
            setReadViewModel((com.tallevo.kbz.ui.core_viewmodel.CardReadViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.emvTransViewModel == variableId) {
            setEmvTransViewModel((com.tallevo.kbz.ui.core_viewmodel.EmvTransactionProcessViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.transViewModel == variableId) {
            setTransViewModel((com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new shared view model rereads loadingMsg and
            // transactionsType and moves both LiveData observers to its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.sharedViewModel);
        super.requestRebind();
    }
    @Override
    public void setReadViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.CardReadViewModel ReadViewModel) {
        // Only stored: no bit is set and no rebind is requested, because no expression in this
        // layout reads this view model.
        this.mReadViewModel = ReadViewModel;
    }
    @Override
    public void setEmvTransViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.EmvTransactionProcessViewModel EmvTransViewModel) {
        // Stored the same way, with no rebind.
        this.mEmvTransViewModel = EmvTransViewModel;
    }
    @Override
    public void setTransViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel TransViewModel) {
        // Stored the same way, with no rebind.
        this.mTransViewModel = TransViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelLoadingMsg((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSharedViewModelTransactionsType((com.evtevik.paylibs.system.SingleLiveEvent<com.evtevik.paylibs.utils.iso_utils.TransactionsType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModelLoadingMsg(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModelLoadingMsg, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; returning true lets the base class
        // schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelTransactionsType(com.evtevik.paylibs.system.SingleLiveEvent<com.evtevik.paylibs.utils.iso_utils.TransactionsType> SharedViewModelTransactionsType, int fieldId) {
        // Same check for transactionsType, setting 0x2.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a change arriving during the
            // bind sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sharedViewModel = mSharedViewModel;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> sharedViewModelLoadingMsg = null;
        java.lang.String sharedViewModelLoadingMsgGetValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<com.evtevik.paylibs.utils.iso_utils.TransactionsType> sharedViewModelTransactionsType = null;
        com.evtevik.paylibs.utils.iso_utils.TransactionsType sharedViewModelTransactionsTypeGetValue = null;
        java.lang.String sharedViewModelTransactionsTypeText = null;

        // 0x45 = 0x1 (loadingMsg changed) | 0x4 (new shared view model) | 0x40 (full
        // invalidation). For example, a transactionsType change alone sets 0x2, and 0x2 & 0x45 is
        // 0, so the loading text is left alone.
        if ((dirtyFlags & 0x45L) != 0) {
            if (sharedViewModel != null) {
                // read sharedViewModel.loadingMsg
                sharedViewModelLoadingMsg = sharedViewModel.loadingMsg;
            }
            // Registering the current LiveData (or null) drops the observer on any earlier one, so
            // only the bound view model's field can dirty this binding.
            updateLiveDataRegistration(0, sharedViewModelLoadingMsg);

            if (sharedViewModelLoadingMsg != null) {
                // read sharedViewModel.loadingMsg.getValue()
                sharedViewModelLoadingMsgGetValue = sharedViewModelLoadingMsg.getValue();
            }
        }
        // 0x46 = 0x2 | 0x4 | 0x40; a new transactionsType value sets 0x2, which passes, so only
        // the type text is refreshed.
        if ((dirtyFlags & 0x46L) != 0) {
            if (sharedViewModel != null) {
                // read sharedViewModel.transactionsType
                sharedViewModelTransactionsType = sharedViewModel.getTransactionsType();
            }
            updateLiveDataRegistration(1, sharedViewModelTransactionsType);

            if (sharedViewModelTransactionsType != null) {
                // read sharedViewModel.transactionsType.getValue()
                sharedViewModelTransactionsTypeGetValue = sharedViewModelTransactionsType.getValue();
            }
            // read sharedViewModel.transactionsType.getValue().toString()
            sharedViewModelTransactionsTypeText = (sharedViewModelTransactionsTypeGetValue != null) ? sharedViewModelTransactionsTypeGetValue.toString() : null;
        }
        if ((dirtyFlags & 0x46L) != 0) {
            // Shows whatever TransactionsType.toString returns for the current value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sharedViewModelTransactionsTypeText);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadingMessage, sharedViewModelLoadingMsgGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedViewModel.loadingMsg
        flag 1 (0x2L): sharedViewModel.transactionsType
        flag 2 (0x4L): sharedViewModel
        flag 3 (0x8L): readViewModel
        flag 4 (0x10L): emvTransViewModel
        flag 5 (0x20L): transViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
