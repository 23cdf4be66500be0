/*
 * Binds a QR payment screen to a shared view model. Five LiveData fields feed a QR image, a
 * countdown text, an amount text and the visibility of a progress bar and an inner
 * ConstraintLayout, while a merchant name is read from a singleton. A long dirty mask records what
 * changed: setSharedViewModel sets 0x40, LiveData callbacks arriving through onFieldChange set 0x1
 * to 0x10, and invalidateAll sets 0x80. Each change requests a rebind, and executeBindings later
 * snapshots the mask, re-reads only the affected values, re-registers their observers and pushes
 * them into the views. The mask is guarded by this object's lock so a change landing during a
 * binding pass is not lost.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

public class FragmentQrTransactionBindingImpl extends FragmentQrTransactionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 7 to 12 in the bindings
        // array; slots 0 to 6 hold the views found through binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline5, 7);
        sViewsWithIds.put(R.id.guideline6, 8);
        sViewsWithIds.put(R.id.guideline11, 9);
        sViewsWithIds.put(R.id.relativeLayout8, 10);
        sViewsWithIds.put(R.id.imageView3, 11);
        sViewsWithIds.put(R.id.textView18, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentQrTransactionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 13-slot array, one more than the
        // highest index used (12); the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentQrTransactionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching local field ids 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange; the casts must follow the parameter order
        // of the parent constructor.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        // Tags used only for mapping are cleared on each bound view; setRootTag then marks the
        // root so the binding can be looked up from that view later.
        this.imgMmpayQr.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        this.textView11.setTag(null);
        this.textView16.setTag(null);
        this.textView17.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views are filled even if no view model is ever set; in
        // that case every LiveData value stays null and both visibilities fall back to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone passes every group test in executeBindings,
                // because each group mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0) includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the all-ones starting value of the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.kPayViewModel == variableId) {
            setKPayViewModel((com.tallevo.kbz.ui.kpay.KPayViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else {
            // Unknown variable ids leave both view model fields untouched and return false, so the
            // caller can tell that the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKPayViewModel(@Nullable com.tallevo.kbz.ui.kpay.KPayViewModel KPayViewModel) {
        this.mKPayViewModel = KPayViewModel;
    }
    @Override
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            // Bit 0x40 is in all five group masks, so a new view model makes executeBindings
            // re-read and re-register every LiveData field, moving the observers from the old
            // model to the new one.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.sharedViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so each
        // case must stay in step with the index used there; an unknown slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelQrData((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSharedViewModelCountDownTxt((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSharedViewModelAmount((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSharedViewModelMmqrLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeSharedViewModelIsMMPay((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModelQrData(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModelQrData, int fieldId) {
        // A LiveData change is reported with BR._all; returning true tells the base class to
        // schedule a rebind. Only bit 0x1 is set, so only the QR image is refreshed.
        if (fieldId == com.tallevo.kbz.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelCountDownTxt(androidx.lifecycle.MutableLiveData<java.lang.String> SharedViewModelCountDownTxt, int fieldId) {
        if (fieldId == com.tallevo.kbz.BR._all) {
            synchronized(this) {
                    // Bit 0x2 limits the next pass to the countdown text in textView11.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelAmount(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModelAmount, int fieldId) {
        if (fieldId == com.tallevo.kbz.BR._all) {
            synchronized(this) {
                    // Bit 0x4 limits the next pass to the amount text in textView17.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelMmqrLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> SharedViewModelMmqrLoading, int fieldId) {
        if (fieldId == com.tallevo.kbz.BR._all) {
            synchronized(this) {
                    // Bit 0x8 limits the next pass to the progress bar visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelIsMMPay(androidx.lifecycle.MutableLiveData<java.lang.Integer> SharedViewModelIsMMPay, int fieldId) {
        if (fieldId == com.tallevo.kbz.BR._all) {
            synchronized(this) {
                    // Bit 0x10 limits the next pass to the visibility of the inner
                    // ConstraintLayout.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits and requests another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> sharedViewModelCountDownTxt = null;
        java.lang.String sharedViewModelAmountValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> sharedViewModelAmount = null;
        java.lang.String sharedViewModelCountDownTxtValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> sharedViewModelQrData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> sharedViewModelIsMMPay = null;
        com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sharedViewModel = mSharedViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> sharedViewModelMmqrLoading = null;
        java.lang.String sharedViewModelQrDataValue = null;
        int sharedViewModelIsMMPayValue = 0;
        int sharedViewModelMmqrLoadingValue = 0;

        // 0xdf covers every bit except 0x20, so all reads below are skipped when 0x20 is the only
        // bit set.
        if ((dirtyFlags & 0xdfL) != 0) {
            // Example: after setSharedViewModel the mask is 0x40, and 0x40 & 0xc1 is nonzero, so
            // qrData is re-read. After a countdown change the mask is 0x2, so this group is
            // skipped.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (sharedViewModel != null) {
                    // read sharedViewModel.qrData
                    sharedViewModelQrData = sharedViewModel.qrData;
                }

                // Registering in slot 0 routes later qrData changes to case 0 of onFieldChange;
                // passing null when the view model is absent drops the observer held in that slot.
                updateLiveDataRegistration(0, sharedViewModelQrData);

                if (sharedViewModelQrData != null) {
                    // read sharedViewModel.qrData.getValue()
                    sharedViewModelQrDataValue = sharedViewModelQrData.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (sharedViewModel != null) {
                    // read sharedViewModel.countDownTxt
                    sharedViewModelCountDownTxt = sharedViewModel.countDownTxt;
                }

                updateLiveDataRegistration(1, sharedViewModelCountDownTxt);

                if (sharedViewModelCountDownTxt != null) {
                    // read sharedViewModel.countDownTxt.getValue()
                    sharedViewModelCountDownTxtValue = sharedViewModelCountDownTxt.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (sharedViewModel != null) {
                    // read sharedViewModel.getAmount()
                    sharedViewModelAmount = sharedViewModel.getAmount();
                }

                updateLiveDataRegistration(2, sharedViewModelAmount);

                if (sharedViewModelAmount != null) {
                    // read sharedViewModel.getAmount().getValue()
                    sharedViewModelAmountValue = sharedViewModelAmount.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (sharedViewModel != null) {
                    // read sharedViewModel.mmqrLoading
                    sharedViewModelMmqrLoading = sharedViewModel.mmqrLoading;
                }

                updateLiveDataRegistration(3, sharedViewModelMmqrLoading);
                // read ViewDataBinding.safeUnbox(sharedViewModel.mmqrLoading.getValue())
                sharedViewModelMmqrLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox((sharedViewModelMmqrLoading != null) ? sharedViewModelMmqrLoading.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (sharedViewModel != null) {
                    // read sharedViewModel.isMMPay
                    sharedViewModelIsMMPay = sharedViewModel.isMMPay;
                }

                updateLiveDataRegistration(4, sharedViewModelIsMMPay);
                // read ViewDataBinding.safeUnbox(sharedViewModel.isMMPay.getValue())
                sharedViewModelIsMMPayValue = androidx.databinding.ViewDataBinding.safeUnbox((sharedViewModelIsMMPay != null) ? sharedViewModelIsMMPay.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The QR image is set through a custom binding adapter that receives the raw string,
            // and only when qrData, the view model or a full invalidate is flagged.
            com.tallevo.kbz.ui.adapters.MyBindingAdapter.setMMPayQRCode(this.imgMmpayQr, sharedViewModelQrDataValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The integer from the view model is passed as-is to setVisibility, so its meaning
            // follows View.VISIBLE, INVISIBLE and GONE.
            this.mboundView1.setVisibility(sharedViewModelIsMMPayValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.progressBar.setVisibility(sharedViewModelMmqrLoadingValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, sharedViewModelCountDownTxtValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The merchant name is not observed. It is read only when 0x80 is set, which only
            // invalidateAll does, so a later change appears only after another invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView16, com.evtevik.paylibs.utils.POSUtil.getInstance().getMerchantName());
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView17, sharedViewModelAmountValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedViewModel.qrData
        flag 1 (0x2L): sharedViewModel.countDownTxt
        flag 2 (0x4L): sharedViewModel.amount
        flag 3 (0x8L): sharedViewModel.mmqrLoading
        flag 4 (0x10L): sharedViewModel.isMMPay
        flag 5 (0x20L): kPayViewModel
        flag 6 (0x40L): sharedViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
