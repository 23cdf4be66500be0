/*
 * Keeps a settlement batch screen in step with two view models: counts and amounts from the
 * settlement view model fill text views, the shared view model's transaction menu sets the confirm
 * button's label, and ca_count and btmLayout decide what is visible. Each LiveData is observed
 * under a local field id from 0 to 9. A change arrives in onFieldChange, sets one bit of
 * mDirtyFlags and asks for a rebind; executeBindings then takes and clears the flags and refreshes
 * only the views whose masks match. Four count views also write edited text back into their
 * LiveData through inverse listeners, and the two buttons pass taps to the ClickEvent's onCancel
 * or onConfirm. After construction, each read and write of mDirtyFlags happens under
 * synchronized(this).
 */
package com.tallevo.kbz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.tallevo.kbz.generated.callback.OnClickListener;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.settlement.SettlementTransactionFragment;
import com.tallevo.kbz.ui.settlement.SettlementViewModel;
import com.evtevik.paylibs.system.SingleLiveEvent;
import com.evtevik.paylibs.utils.POSUtil;
import com.evtevik.paylibs.utils.enums.TransMenu;

/**
 * Implements OnClickListener.Listener so that taps on both buttons come back into
 * _internalCallbackOnClick, tagged with the source id given to each OnClickListener.
 */
public class FragmentViewBatchScreenBindingImpl extends FragmentViewBatchScreenBinding implements OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views looked up by id alone,
     * so mapBindings fills the bindings array only from tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    /**
     * Views by role: 1 and 2 show the sale count and amount, 3 and 4 the pre count and amount, 5
     * and 6 the refund count and amount, and 8 and 9 the ca count and amount. Containers 7 and 10
     * are shown or hidden by ca_count.
     */
    private final TextView mboundView1;
    private final FrameLayout mboundView10;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final LinearLayout mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    // variables
    private final View.OnClickListener mCallback30;
    /**
     * mCallback29 carries source id 1 and goes on btnAmountCancel; mCallback30 carries id 2 and
     * goes on btnAmountConfirm. Both are created once in the constructor and attached on a full
     * rebind.
     */
    private final View.OnClickListener mCallback29;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs whenever the text of mboundView1 changes, including when executeBindings sets it,
        // and copies the parsed number into sale_count.
        @Override
        public void onChange() {
            // text of the view is written back to settleViewModel.sale_count
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            SettlementViewModel settleViewModel = mSettleViewModel;
            // settleViewModel.sale_count
            SingleLiveEvent<Integer> settleViewModelSaleCount = null;
            // settleViewModel != null
            boolean settleViewModelJavaLangObjectNull = false;
            // settleViewModel.sale_count != null
            boolean settleViewModelSaleCountJavaLangObjectNull = false;

            // If the view model or its LiveData is absent, the edit is dropped and nothing is
            // written.
            settleViewModelJavaLangObjectNull = (settleViewModel) != (null);
            if (settleViewModelJavaLangObjectNull) {
                settleViewModelSaleCount = settleViewModel.sale_count;

                settleViewModelSaleCountJavaLangObjectNull = (settleViewModelSaleCount) != (null);
                if (settleViewModelSaleCountJavaLangObjectNull) {
                    // The current value is passed to parse as the fallback, so it must be a
                    // non-null Integer here because intValue() is called on it. With text "12",
                    // parse gets ("12", current) and the result is stored through setValue.
                    settleViewModelSaleCount.setValue(FragmentViewBatchScreenBindingImpl.parse(callbackArg_0, settleViewModelSaleCount.getValue().intValue()));
                }
            }
        }
    };
    /**
     * Same write-back as the sale count listener, but from mboundView3 into pre_count.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // text of the view is written back to settleViewModel.pre_count
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            SettlementViewModel settleViewModel = mSettleViewModel;
            // settleViewModel != null
            boolean settleViewModelJavaLangObjectNull = false;
            // settleViewModel.pre_count
            SingleLiveEvent<Integer> settleViewModelPreCount = null;
            // settleViewModel.pre_count != null
            boolean settleViewModelPreCountJavaLangObjectNull = false;

            settleViewModelJavaLangObjectNull = (settleViewModel) != (null);
            if (settleViewModelJavaLangObjectNull) {
                settleViewModelPreCount = settleViewModel.pre_count;

                settleViewModelPreCountJavaLangObjectNull = (settleViewModelPreCount) != (null);
                if (settleViewModelPreCountJavaLangObjectNull) {
                    settleViewModelPreCount.setValue(FragmentViewBatchScreenBindingImpl.parse(callbackArg_0, settleViewModelPreCount.getValue().intValue()));
                }
            }
        }
    };
    /**
     * Same write-back, from mboundView5 into refund_count.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // text of the view is written back to settleViewModel.refund_count
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            SettlementViewModel settleViewModel = mSettleViewModel;
            // settleViewModel != null
            boolean settleViewModelJavaLangObjectNull = false;
            // settleViewModel.refund_count != null
            boolean settleViewModelRefundCountJavaLangObjectNull = false;
            // settleViewModel.refund_count
            SingleLiveEvent<Integer> settleViewModelRefundCount = null;

            settleViewModelJavaLangObjectNull = (settleViewModel) != (null);
            if (settleViewModelJavaLangObjectNull) {
                settleViewModelRefundCount = settleViewModel.refund_count;

                settleViewModelRefundCountJavaLangObjectNull = (settleViewModelRefundCount) != (null);
                if (settleViewModelRefundCountJavaLangObjectNull) {
                    settleViewModelRefundCount.setValue(FragmentViewBatchScreenBindingImpl.parse(callbackArg_0, settleViewModelRefundCount.getValue().intValue()));
                }
            }
        }
    };
    /**
     * Same write-back, from mboundView8 into ca_count. Because ca_count also drives visibility, an
     * edit can show or hide containers 7 and 10 on the next bind.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // text of the view is written back to settleViewModel.ca_count
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            SettlementViewModel settleViewModel = mSettleViewModel;
            // settleViewModel != null
            boolean settleViewModelJavaLangObjectNull = false;
            // settleViewModel.ca_count
            SingleLiveEvent<Integer> settleViewModelCaCount = null;
            // settleViewModel.ca_count != null
            boolean settleViewModelCaCountJavaLangObjectNull = false;

            settleViewModelJavaLangObjectNull = (settleViewModel) != (null);
            if (settleViewModelJavaLangObjectNull) {
                settleViewModelCaCount = settleViewModel.ca_count;

                settleViewModelCaCountJavaLangObjectNull = (settleViewModelCaCount) != (null);
                if (settleViewModelCaCountJavaLangObjectNull) {
                    settleViewModelCaCount.setValue(FragmentViewBatchScreenBindingImpl.parse(callbackArg_0, settleViewModelCaCount.getValue().intValue()));
                }
            }
        }
    };
    /**
     * Bit map: 0x1 sale_count, 0x2 refund_count, 0x4 ca_count, 0x8 refund_amount, 0x10 btmLayout,
     * 0x20 pre_amount, 0x40 transMenu, 0x80 pre_count, 0x100 sale_amount, 0x200 ca_amount, 0x400
     * sharedViewModel, 0x800 settleViewModel, 0x1000 click, 0x2000 full rebind. It starts at -1,
     * with every bit set, until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;

    /**
     * bindings holds the 14 mapped views. Indices 12, 13 and 11 go to the superclass as
     * btnAmountCancel, btnAmountConfirm and linearLayout3. The 10 passed up is the number of local
     * field ids, matching cases 0 to 9 in onFieldChange.
     */
    private FragmentViewBatchScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10, (Button) bindings[12], (Button) bindings[13], (LinearLayout) bindings[11]);
        // Tags were needed only to find the views during mapping, so each one is cleared once its
        // view is stored.
        this.btnAmountCancel.setTag(null);
        this.btnAmountConfirm.setTag(null);
        this.linearLayout3.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Ties this binding to the root view so that a later bind or lookup on that view finds
        // this instance.
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 2);
        mCallback29 = new OnClickListener(this, 1);
        // Schedules the first full bind, which sets texts, visibility, click listeners and text
        // watchers.
        invalidateAll();
    }

    public FragmentViewBatchScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the size of the bindings array that mapBindings fills, indices 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only 0x2000 instead of OR-ing, which is enough because every mask tested
                // in executeBindings includes 0x2000, so one full pass refreshes every view.
                mDirtyFlags = 8192;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for a variable id this layout does not declare, so the caller can tell it
        // was not applied; a known id is cast to its type and passed to the matching setter.
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((SharedViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.settleViewModel == variableId) {
            setSettleViewModel((SettlementViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.click == variableId) {
            setClick((SettlementTransactionFragment.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedViewModel(SharedViewModel SharedViewModel) {
        // Sets bit 0x400, which only mask 0x2440 tests. The next bind therefore reads
        // getTransMenu() again from the new view model and moves the observer for id 6 onto it.
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.sharedViewModel);
        super.requestRebind();
    }
    @Override
    public void setSettleViewModel(SettlementViewModel SettleViewModel) {
        // Sets bit 0x800, which appears in every settlement mask (0x2bbf and its sub-masks). All
        // eight settlement values are therefore read again and re-registered against the new view
        // model.
        this.mSettleViewModel = SettleViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.settleViewModel);
        super.requestRebind();
    }
    @Override
    public void setClick(SettlementTransactionFragment.ClickEvent Click) {
        // Bit 0x1000 is tested by no mask in executeBindings. mClick is read only when a button is
        // tapped, so a new ClickEvent takes effect on the next tap.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration for that LiveData. A true
        // result tells the base class the change matters, so a rebind is scheduled. An unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSettleViewModelSaleCount((SingleLiveEvent<Integer>) object, fieldId);
            case 1 :
                return onChangeSettleViewModelRefundCount((SingleLiveEvent<Integer>) object, fieldId);
            case 2 :
                return onChangeSettleViewModelCaCount((SingleLiveEvent<Integer>) object, fieldId);
            case 3 :
                return onChangeSettleViewModelRefundAmount((SingleLiveEvent<Long>) object, fieldId);
            case 4 :
                return onChangeSettleViewModelBtmLayout((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeSettleViewModelPreAmount((SingleLiveEvent<Long>) object, fieldId);
            case 6 :
                return onChangeSharedViewModelGetTransMenu((SingleLiveEvent<TransMenu>) object, fieldId);
            case 7 :
                return onChangeSettleViewModelPreCount((SingleLiveEvent<Integer>) object, fieldId);
            case 8 :
                return onChangeSettleViewModelSaleAmount((SingleLiveEvent<Long>) object, fieldId);
            case 9 :
                return onChangeSettleViewModelCaAmount((SingleLiveEvent<Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettleViewModelSaleCount(SingleLiveEvent<Integer> SettleViewModelSaleCount, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the view dirty. The other
        // handlers below follow the same pattern with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettleViewModelRefundCount(SingleLiveEvent<Integer> SettleViewModelRefundCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettleViewModelCaCount(SingleLiveEvent<Integer> SettleViewModelCaCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettleViewModelRefundAmount(SingleLiveEvent<Long> SettleViewModelRefundAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettleViewModelBtmLayout(MutableLiveData<Integer> SettleViewModelBtmLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettleViewModelPreAmount(SingleLiveEvent<Long> SettleViewModelPreAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelGetTransMenu(SingleLiveEvent<TransMenu> SharedViewModelGetTransMenu, int fieldId) {
        // The one observed value that comes from the shared view model. Its bit 0x40 feeds only
        // the confirm button text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettleViewModelPreCount(SingleLiveEvent<Integer> SettleViewModelPreCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettleViewModelSaleAmount(SingleLiveEvent<Long> SettleViewModelSaleAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettleViewModelCaAmount(SingleLiveEvent<Long> SettleViewModelCaAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, and the views are updated outside it. A
        // change that arrives during this pass sets fresh bits and triggers another pass instead
        // of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String typeTransaction = null;
        String stringValueOfSettleViewModelSaleCountGetValue = null;
        String stringValueOfSettleViewModelRefundCountGetValue = null;
        String stringValueOfSettleViewModelCaCountGetValue = null;
        String stringValueOfSettleViewModelPreCountGetValue = null;
        String stringValueOfSettleViewModelRefundAmountGet = null;
        String stringValueOfSettleViewModelPreAmountGetValue = null;
        String stringValueOfSettleViewModelSaleAmountGetValue = null;
        String stringValueOfSettleViewModelCaAmountGetValue = null;
        int settleViewModelCaCountGetValueInt0ViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSettleViewModelBtmLayoutGetValue = 0;

        // field mSharedViewModel
        SharedViewModel sharedViewModel = mSharedViewModel;
        // field mSettleViewModel
        SettlementViewModel settleViewModel = mSettleViewModel;

        // 0x2440 is full rebind, a sharedViewModel replacement or a transMenu change. For example,
        // after setSharedViewModel alone the flags are 0x400, and 0x400 & 0x2440 is non-zero.
        if ((dirtyFlags & 0x2440L) != 0) {
            SingleLiveEvent<TransMenu> sharedViewModelGetTransMenu = null;
            if (sharedViewModel != null) {
                // sharedViewModel.getTransMenu()
                sharedViewModelGetTransMenu = sharedViewModel.getTransMenu();
            }
            // With a null LiveData the observer for id 6 is removed. With a different LiveData the
            // observer moves to it, so only the current view model's menu is watched.
            updateLiveDataRegistration(6, sharedViewModelGetTransMenu);

            TransMenu sharedViewModelGetTransMenuGetValue = null;
            if (sharedViewModelGetTransMenu != null) {
                sharedViewModelGetTransMenuGetValue = sharedViewModelGetTransMenu.getValue();
            }
            // label of the confirm button for the current transaction menu
            typeTransaction = POSUtil.getInstance().checkStringViewBatch(sharedViewModelGetTransMenuGetValue);
        }
        // 0x2bbf is the union of every settlement bit plus 0x800 and 0x2000, so all settlement
        // work is skipped when only transMenu, sharedViewModel or click changed.
        if ((dirtyFlags & 0x2bbfL) != 0) {
            // Each inner mask is 0x2800 plus one value bit. For example, 0x2801 means full rebind,
            // settleViewModel replaced, or sale_count changed.
            if ((dirtyFlags & 0x2801L) != 0) {
                SingleLiveEvent<Integer> settleViewModelSaleCount = null;
                if (settleViewModel != null) {
                    // settleViewModel.sale_count
                    settleViewModelSaleCount = settleViewModel.sale_count;
                }
                updateLiveDataRegistration(0, settleViewModelSaleCount);

                Integer settleViewModelSaleCountGetValue = null;
                if (settleViewModelSaleCount != null) {
                    settleViewModelSaleCountGetValue = settleViewModelSaleCount.getValue();
                }
                // String concatenation turns a null Integer into the text "null", and 7 into "7".
                stringValueOfSettleViewModelSaleCountGetValue = ("" + settleViewModelSaleCountGetValue);
            }
            if ((dirtyFlags & 0x2802L) != 0) {
                SingleLiveEvent<Integer> settleViewModelRefundCount = null;
                if (settleViewModel != null) {
                    // settleViewModel.refund_count
                    settleViewModelRefundCount = settleViewModel.refund_count;
                }
                updateLiveDataRegistration(1, settleViewModelRefundCount);

                Integer settleViewModelRefundCountGetValue = null;
                if (settleViewModelRefundCount != null) {
                    settleViewModelRefundCountGetValue = settleViewModelRefundCount.getValue();
                }
                stringValueOfSettleViewModelRefundCountGetValue = ("" + settleViewModelRefundCountGetValue);
            }
            if ((dirtyFlags & 0x2804L) != 0) {
                SingleLiveEvent<Integer> settleViewModelCaCount = null;
                if (settleViewModel != null) {
                    // settleViewModel.ca_count
                    settleViewModelCaCount = settleViewModel.ca_count;
                }
                updateLiveDataRegistration(2, settleViewModelCaCount);

                Integer settleViewModelCaCountGetValue = null;
                if (settleViewModelCaCount != null) {
                    settleViewModelCaCountGetValue = settleViewModelCaCount.getValue();
                }
                // safeUnbox yields 0 for null, so a missing ca_count counts as zero for the
                // visibility test below.
                int androidxDatabindingViewDataBindingSafeUnboxSettleViewModelCaCountGetValue = ViewDataBinding.safeUnbox(settleViewModelCaCountGetValue);
                stringValueOfSettleViewModelCaCountGetValue = ("" + settleViewModelCaCountGetValue);

                // ViewDataBinding.safeUnbox(settleViewModel.ca_count.getValue()) > 0
                boolean androidxDatabindingViewDataBindingSafeUnboxSettleViewModelCaCountGetValueInt0 = androidxDatabindingViewDataBindingSafeUnboxSettleViewModelCaCountGetValue > 0;
                if ((dirtyFlags & 0x2804L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxSettleViewModelCaCountGetValueInt0) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // cash advance rows are shown only when there is at least one
                settleViewModelCaCountGetValueInt0ViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxSettleViewModelCaCountGetValueInt0 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x2808L) != 0) {
                SingleLiveEvent<Long> settleViewModelRefundAmount = null;
                if (settleViewModel != null) {
                    // settleViewModel.refund_amount
                    settleViewModelRefundAmount = settleViewModel.refund_amount;
                }
                updateLiveDataRegistration(3, settleViewModelRefundAmount);

                // A null amount becomes 0L through safeUnbox, so the formatter always receives a
                // number.
                long androidxDatabindingViewDataBindingSafeUnboxSettleViewModelRefundAmountGetValue = ViewDataBinding.safeUnbox(settleViewModelRefundAmount != null ? settleViewModelRefundAmount.getValue() : null);
                stringValueOfSettleViewModelRefundAmountGet = POSUtil.getInstance().getDecimalAmountSeparatorFormat(androidxDatabindingViewDataBindingSafeUnboxSettleViewModelRefundAmountGetValue);
            }
            if ((dirtyFlags & 0x2810L) != 0) {
                MutableLiveData<Integer> settleViewModelBtmLayout = null;
                if (settleViewModel != null) {
                    // settleViewModel.btmLayout
                    settleViewModelBtmLayout = settleViewModel.btmLayout;
                }
                updateLiveDataRegistration(4, settleViewModelBtmLayout);

                // The Integer is used directly as a visibility constant for linearLayout3. A null
                // value unboxes to 0, which is View.VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxSettleViewModelBtmLayoutGetValue = ViewDataBinding.safeUnbox(settleViewModelBtmLayout != null ? settleViewModelBtmLayout.getValue() : null);
            }
            if ((dirtyFlags & 0x2820L) != 0) {
                SingleLiveEvent<Long> settleViewModelPreAmount = null;
                if (settleViewModel != null) {
                    // settleViewModel.pre_amount
                    settleViewModelPreAmount = settleViewModel.pre_amount;
                }
                updateLiveDataRegistration(5, settleViewModelPreAmount);

                long androidxDatabindingViewDataBindingSafeUnboxSettleViewModelPreAmountGetValue = ViewDataBinding.safeUnbox(settleViewModelPreAmount != null ? settleViewModelPreAmount.getValue() : null);
                stringValueOfSettleViewModelPreAmountGetValue = POSUtil.getInstance().getDecimalAmountSeparatorFormat(androidxDatabindingViewDataBindingSafeUnboxSettleViewModelPreAmountGetValue);
            }
            if ((dirtyFlags & 0x2880L) != 0) {
                SingleLiveEvent<Integer> settleViewModelPreCount = null;
                if (settleViewModel != null) {
                    // settleViewModel.pre_count
                    settleViewModelPreCount = settleViewModel.pre_count;
                }
                updateLiveDataRegistration(7, settleViewModelPreCount);

                Integer settleViewModelPreCountGetValue = null;
                if (settleViewModelPreCount != null) {
                    settleViewModelPreCountGetValue = settleViewModelPreCount.getValue();
                }
                stringValueOfSettleViewModelPreCountGetValue = ("" + settleViewModelPreCountGetValue);
            }
            if ((dirtyFlags & 0x2900L) != 0) {
                SingleLiveEvent<Long> settleViewModelSaleAmount = null;
                if (settleViewModel != null) {
                    // settleViewModel.sale_amount
                    settleViewModelSaleAmount = settleViewModel.sale_amount;
                }
                updateLiveDataRegistration(8, settleViewModelSaleAmount);

                long androidxDatabindingViewDataBindingSafeUnboxSettleViewModelSaleAmountGetValue = ViewDataBinding.safeUnbox(settleViewModelSaleAmount != null ? settleViewModelSaleAmount.getValue() : null);
                stringValueOfSettleViewModelSaleAmountGetValue = POSUtil.getInstance().getDecimalAmountSeparatorFormat(androidxDatabindingViewDataBindingSafeUnboxSettleViewModelSaleAmountGetValue);
            }
            if ((dirtyFlags & 0x2a00L) != 0) {
                SingleLiveEvent<Long> settleViewModelCaAmount = null;
                if (settleViewModel != null) {
                    // settleViewModel.ca_amount
                    settleViewModelCaAmount = settleViewModel.ca_amount;
                }
                updateLiveDataRegistration(9, settleViewModelCaAmount);

                long androidxDatabindingViewDataBindingSafeUnboxSettleViewModelCaAmountGetValue = ViewDataBinding.safeUnbox(settleViewModelCaAmount != null ? settleViewModelCaAmount.getValue() : null);
                stringValueOfSettleViewModelCaAmountGetValue = POSUtil.getInstance().getDecimalAmountSeparatorFormat(androidxDatabindingViewDataBindingSafeUnboxSettleViewModelCaAmountGetValue);
            }
        }
        // Only a full rebind attaches listeners and watchers; replacing a view model leaves them
        // in place. They read mClick and mSettleViewModel when they fire, so they stay current.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.btnAmountCancel.setOnClickListener(mCallback29);
            this.btnAmountConfirm.setOnClickListener(mCallback30);
            // Only the after-change slot is filled, with the inverse listener, so every text
            // change on mboundView1 runs the sale count write-back above.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2440L) != 0) {
            // The label comes from POSUtil.checkStringViewBatch and depends on the menu value; a
            // null menu value is passed through as is.
            TextViewBindingAdapter.setText(this.btnAmountConfirm, typeTransaction);
        }
        if ((dirtyFlags & 0x2810L) != 0) {
            this.linearLayout3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSettleViewModelBtmLayoutGetValue);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged,
            // which keeps the watcher's write-back from bouncing into another update.
            TextViewBindingAdapter.setText(this.mboundView1, stringValueOfSettleViewModelSaleCountGetValue);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            // One computed value drives both containers. With ca_count 3 they are VISIBLE, and
            // with 0 or null they are GONE, while mboundView8 still gets its text.
            this.mboundView10.setVisibility(settleViewModelCaCountGetValueInt0ViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(settleViewModelCaCountGetValueInt0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView8, stringValueOfSettleViewModelCaCountGetValue);
        }
        if ((dirtyFlags & 0x2900L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, stringValueOfSettleViewModelSaleAmountGetValue);
        }
        if ((dirtyFlags & 0x2880L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, stringValueOfSettleViewModelPreCountGetValue);
        }
        if ((dirtyFlags & 0x2820L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, stringValueOfSettleViewModelPreAmountGetValue);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, stringValueOfSettleViewModelRefundCountGetValue);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, stringValueOfSettleViewModelRefundAmountGet);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, stringValueOfSettleViewModelCaAmountGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids match those given to the OnClickListener instances in the constructor: 1 is
        // cancel and 2 is confirm. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                SettlementTransactionFragment.ClickEvent click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                // With no ClickEvent set, a tap on cancel is ignored.
                if (clickJavaLangObjectNull) {
                    click.onCancel();
                }
                }
                break;
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                SettlementTransactionFragment.ClickEvent click = mClick;

                clickJavaLangObjectNull = (click) != (null);
                // Likewise, a tap on confirm is ignored until setClick has supplied a handler.
                if (clickJavaLangObjectNull) {
                    click.onConfirm();
                }
                }
                break;
        }
    }
}
