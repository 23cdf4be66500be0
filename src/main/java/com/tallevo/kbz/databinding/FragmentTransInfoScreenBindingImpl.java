/*
 * Binds a transaction-detail screen to a SharedViewModel and a ClickEvent handler. Five LiveData
 * fields of the view model are observed in local slots 0 to 4: three Integer visibilities, a
 * PayDetail and a String message. onFieldChange turns a change in slot N into dirty bit N, the two
 * active setters set bits 5 and 8, and invalidateAll sets bit 9. executeBindings takes and clears
 * those bits, reads only the sources whose mask overlaps them, and writes text and visibility to
 * the views. Five button listeners all route into _internalCallbackOnClick, which chooses a
 * ClickEvent method by source id and reads mClick only at tap time.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.adapters.MyBindingAdapter;
import com.evtevik.paylibs.model.PayDetail;
import com.evtevik.paylibs.system.SingleLiveEvent;
import com.evtevik.paylibs.utils.POSUtil;

/**
 * Implements the listener interface so each of the five OnClickListener callbacks can call back
 * into _internalCallbackOnClick with its own source id.
 */
public class FragmentTransInfoScreenBindingImpl extends FragmentTransInfoScreenBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the four views that have an id but no bound expression to slots 20 to 23 of the
        // bindings array; the constructor hands those slots to the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerSection, 20);
        sViewsWithIds.put(R.id.transactionCard, 21);
        sViewsWithIds.put(R.id.scroll_hint, 22);
        sViewsWithIds.put(R.id.actionButtonsContainer, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mboundViewN holds the view at index N of the bindings array. 13, 14, 16, 17 and 19 are
     * the clickable buttons, and 11, 15 and 18 are the layouts whose visibility is bound.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.Button mboundView13;
    @NonNull
    private final android.widget.Button mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.Button mboundView16;
    @NonNull
    private final android.widget.Button mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.Button mboundView19;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    /**
     * The five listeners are created once in the constructor and attached to the buttons only when
     * the full-invalidate bit is set.
     */
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;

    /**
     * Scans the root view into a 24-slot array (indices 0 to 23) using the id map, then delegates
     * to the private constructor.
     */
    public FragmentTransInfoScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentTransInfoScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, one observer slot for each LiveData read in
        // executeBindings, along with the four id-only views from slots 23, 20, 22 and 21.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this bound view; the same is done for every
        // bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.Button) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.Button) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.Button) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback47 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 4);
        // Field number and source id differ: mCallback44 to mCallback48 carry ids 1 to 5, and
        // those ids are the case labels in _internalCallbackOnClick.
        mCallback48 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 5);
        mCallback44 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        mCallback45 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 3);
        // Schedules the first full binding. Until then mDirtyFlags keeps its all-ones initial
        // value, and invalidateAll replaces it with 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 9 alone is enough because every mask tested in
                // executeBindings includes 0x200, so all sections run.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x100 from setClick, which executeBindings
            // never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false. A known id given a value of the wrong type fails at
        // the cast.
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.transProcessViewModel == variableId) {
            setTransProcessViewModel((com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.voidViewModel == variableId) {
            setVoidViewModel((com.tallevo.kbz.ui.sale_void.VoidViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.core_ui.ConfirmTransactionFragment.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        // Bit 5 (0x20) is part of all five LiveData masks, so swapping the view model rereads and
        // re-registers every observed field, including a swap to null.
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.sharedViewModel);
        super.requestRebind();
    }
    public void setTransProcessViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.TransProcessViewModel TransProcessViewModel) {
        // Only stores the reference. No dirty bit is set, no rebind is requested, and
        // executeBindings does not read this field.
        this.mTransProcessViewModel = TransProcessViewModel;
    }
    public void setVoidViewModel(@Nullable com.tallevo.kbz.ui.sale_void.VoidViewModel VoidViewModel) {
        // As with setTransProcessViewModel, the value is stored and nothing is rebound.
        this.mVoidViewModel = VoidViewModel;
    }
    public void setClick(@Nullable com.tallevo.kbz.ui.core_ui.ConfirmTransactionFragment.ClickEvent Click) {
        // Bit 8 is not tested in executeBindings. A new handler still takes effect because the
        // click callbacks read mClick when tapped.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 twoBtnLayout, 1
        // oneBtnLayout, 2 payDetail, 3 reprintTransTypeMsg, 4 reprintBtnLayout. Any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelTwoBtnLayout((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSharedViewModelOneBtnLayout((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSharedViewModelPayDetail((com.evtevik.paylibs.system.SingleLiveEvent<com.evtevik.paylibs.model.PayDetail>) object, fieldId);
            case 3 :
                return onChangeSharedViewModelReprintTransTypeMsg((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSharedViewModelReprintBtnLayout((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModelTwoBtnLayout(androidx.lifecycle.MutableLiveData<java.lang.Integer> SharedViewModelTwoBtnLayout, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData observer reports, marks bit 0x1.
        // Returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelOneBtnLayout(androidx.lifecycle.MutableLiveData<java.lang.Integer> SharedViewModelOneBtnLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelPayDetail(com.evtevik.paylibs.system.SingleLiveEvent<com.evtevik.paylibs.model.PayDetail> SharedViewModelPayDetail, int fieldId) {
        // Slot 2: a new PayDetail marks bit 0x4, which reruns all nine text writes and the card
        // logo write.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelReprintTransTypeMsg(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModelReprintTransTypeMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelReprintBtnLayout(androidx.lifecycle.MutableLiveData<java.lang.Integer> SharedViewModelReprintBtnLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // Takes and clears the bits under the lock. A change that arrives while views are
            // being written sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sharedViewModel = mSharedViewModel;
        // When the view model or a LiveData is null, these defaults stay 0 and null. They are
        // still written to the views whenever their section's bit is set.
        int twoBtnLayoutVisibility = 0;
        int oneBtnLayoutVisibility = 0;
        int reprintBtnLayoutVisibility = 0;
        java.lang.String transTypeText = null;
        java.lang.String transDateTimeText = null;
        java.lang.String cardNoText = null;
        java.lang.String amountText = null;
        java.lang.String accountType = null;
        java.lang.String approvalCode = null;
        java.lang.String invoiceNo = null;
        java.lang.String batchNo = null;
        java.lang.String voucherNo = null;
        java.lang.String referNo = null;
        java.lang.String reprintTransTypeMsgValue = null;

        // 0x23f covers bits 0 to 5 and bit 9. With only bit 8 set by a new click handler, no
        // view-model data is read.
        if ((dirtyFlags & 0x23fL) != 0) {
            // Example: twoBtnLayout posts a value, so slot 0 sets 0x1. Since 0x1 & 0x221 is
            // nonzero, this block and the visibility write for mboundView15 run, while the
            // payDetail block (0x224) is skipped.
            if ((dirtyFlags & 0x221L) != 0) {
                // read sharedViewModel.twoBtnLayout
                MutableLiveData<Integer> sharedViewModelTwoBtnLayout = (sharedViewModel != null) ? sharedViewModel.twoBtnLayout : null;
                // Points slot 0's observer at whatever LiveData the view model holds now. A null
                // source leaves the slot unobserved.
                updateLiveDataRegistration(0, sharedViewModelTwoBtnLayout);
                // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so a missing
                // value leaves the layout shown.
                twoBtnLayoutVisibility = ViewDataBinding.safeUnbox(sharedViewModelTwoBtnLayout != null ? sharedViewModelTwoBtnLayout.getValue() : null);
            }
            if ((dirtyFlags & 0x222L) != 0) {
                // read sharedViewModel.oneBtnLayout
                MutableLiveData<Integer> sharedViewModelOneBtnLayout = (sharedViewModel != null) ? sharedViewModel.oneBtnLayout : null;
                updateLiveDataRegistration(1, sharedViewModelOneBtnLayout);
                oneBtnLayoutVisibility = ViewDataBinding.safeUnbox(sharedViewModelOneBtnLayout != null ? sharedViewModelOneBtnLayout.getValue() : null);
            }
            if ((dirtyFlags & 0x224L) != 0) {
                // read sharedViewModel.payDetail
                SingleLiveEvent<PayDetail> sharedViewModelPayDetail = (sharedViewModel != null) ? sharedViewModel.payDetail : null;
                updateLiveDataRegistration(2, sharedViewModelPayDetail);
                PayDetail payDetailValue = (sharedViewModelPayDetail != null) ? sharedViewModelPayDetail.getValue() : null;

                java.lang.String currencyCode = null;
                java.lang.String cardNo = null;
                java.lang.String transDate = null;
                java.lang.String transTime = null;
                java.lang.String transType = null;
                // With no PayDetail, every field stays null and amount stays 0. The POSUtil calls
                // below still run with those values.
                long amount = 0;
                if (payDetailValue != null) {
                    batchNo = payDetailValue.getBatchNo();
                    currencyCode = payDetailValue.getCurrencyCode();
                    cardNo = payDetailValue.getCardNo();
                    transDate = payDetailValue.getTransDate();
                    amount = payDetailValue.getAmount();
                    invoiceNo = payDetailValue.getInvoiceNo();
                    referNo = payDetailValue.getReferNo();
                    accountType = payDetailValue.getAccountType();
                    approvalCode = payDetailValue.getApprovalCode();
                    transTime = payDetailValue.getTransTime();
                    voucherNo = payDetailValue.getVoucherNo();
                    transType = payDetailValue.getTransType();
                }

                java.lang.String currencyText = POSUtil.getInstance().currencyCodeToText(currencyCode);
                cardNoText = POSUtil.getInstance().interceptCardNo(cardNo);
                // String concatenation writes a null date or time as the text null, so with no
                // PayDetail the date line reads "null null".
                java.lang.String transDatePrefix = transDate + " ";
                java.lang.String decimalAmount = POSUtil.getInstance().getDecimalAmountFormat(amount);
                if (transType != null) {
                    // Underscores become spaces, for example PRE_AUTH shows as PRE AUTH. A null
                    // type leaves the text null.
                    transTypeText = transType.replace('_',' ');
                }
                transDateTimeText = transDatePrefix + transTime;
                // Joins the currency text and the formatted amount with one space. For example, X
                // and 1.00 give "X 1.00".
                amountText = (currencyText + " ") + decimalAmount;
            }
            if ((dirtyFlags & 0x228L) != 0) {
                // read sharedViewModel.reprintTransTypeMsg
                SingleLiveEvent<java.lang.String> sharedViewModelReprintTransTypeMsg = (sharedViewModel != null) ? sharedViewModel.reprintTransTypeMsg : null;
                updateLiveDataRegistration(3, sharedViewModelReprintTransTypeMsg);
                // The message view receives null when either the view model or the event holder is
                // null.
                reprintTransTypeMsgValue = (sharedViewModelReprintTransTypeMsg != null) ? sharedViewModelReprintTransTypeMsg.getValue() : null;
            }
            if ((dirtyFlags & 0x230L) != 0) {
                // read sharedViewModel.reprintBtnLayout
                MutableLiveData<Integer> sharedViewModelReprintBtnLayout = (sharedViewModel != null) ? sharedViewModel.reprintBtnLayout : null;
                updateLiveDataRegistration(4, sharedViewModelReprintBtnLayout);
                reprintBtnLayoutVisibility = ViewDataBinding.safeUnbox(sharedViewModelReprintBtnLayout != null ? sharedViewModelReprintBtnLayout.getValue() : null);
            }
        }
        // Uses the same mask as the read block, so the values written here are the ones just
        // computed and not the null defaults.
        if ((dirtyFlags & 0x224L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView1, transTypeText);
                TextViewBindingAdapter.setText(this.mboundView10, transDateTimeText);
                MyBindingAdapter.setCardLogo(this.mboundView2, accountType);
                TextViewBindingAdapter.setText(this.mboundView3, cardNoText);
                TextViewBindingAdapter.setText(this.mboundView4, approvalCode);
                TextViewBindingAdapter.setText(this.mboundView5, invoiceNo);
                TextViewBindingAdapter.setText(this.mboundView6, batchNo);
                TextViewBindingAdapter.setText(this.mboundView7, voucherNo);
                TextViewBindingAdapter.setText(this.mboundView8, referNo);
                TextViewBindingAdapter.setText(this.mboundView9, amountText);
        }
        // Each visibility write uses the same mask as its read. mboundView11, 15 and 18 change
        // only when their own LiveData changes, the view model is swapped, or everything is
        // invalidated.
        if ((dirtyFlags & 0x230L) != 0) {
                this.mboundView11.setVisibility(reprintBtnLayoutVisibility);
        }
        if ((dirtyFlags & 0x228L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView12, reprintTransTypeMsgValue);
        }
        // Listeners are attached only on a full invalidate (bit 9), which the constructor
        // triggers; setClick alone never reattaches them.
        if ((dirtyFlags & 0x200L) != 0) {
                this.mboundView13.setOnClickListener(mCallback44);
                this.mboundView14.setOnClickListener(mCallback45);
                this.mboundView16.setOnClickListener(mCallback46);
                this.mboundView17.setOnClickListener(mCallback47);
                this.mboundView19.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x221L) != 0) {
                this.mboundView15.setVisibility(twoBtnLayoutVisibility);
        }
        if ((dirtyFlags & 0x222L) != 0) {
                this.mboundView18.setVisibility(oneBtnLayoutVisibility);
        }
    }

    /**
     * Source ids map to buttons as follows: 1 (mboundView13) and 3 (mboundView16) call onCancel, 2
     * (mboundView14) calls onPrint, 4 (mboundView17) calls onConfirm, and 5 (mboundView19) calls
     * onClose. With no handler set, a tap does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.core_ui.ConfirmTransactionFragment.ClickEvent click = mClick;
                if (click != null) {
                    click.onCancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.core_ui.ConfirmTransactionFragment.ClickEvent click = mClick;
                if (click != null) {
                    click.onPrint();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.core_ui.ConfirmTransactionFragment.ClickEvent click = mClick;
                if (click != null) {
                    click.onCancel();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.core_ui.ConfirmTransactionFragment.ClickEvent click = mClick;
                if (click != null) {
                    click.onConfirm();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.tallevo.kbz.ui.core_ui.ConfirmTransactionFragment.ClickEvent click = mClick;
                if (click != null) {
                    click.onClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedViewModel.twoBtnLayout
        flag 1 (0x2L): sharedViewModel.oneBtnLayout
        flag 2 (0x4L): sharedViewModel.payDetail
        flag 3 (0x8L): sharedViewModel.reprintTransTypeMsg
        flag 4 (0x10L): sharedViewModel.reprintBtnLayout
        flag 5 (0x20L): sharedViewModel
        flag 8 (0x100L): click
        flag 9 (0x200L): null
    flag mapping end*/
}
