/*
 * Fills a row of four texts from one nullable PayDetail and keeps it current through a two-bit
 * dirty mask. setPayDetail or invalidateAll raises a bit and asks for a rebind. executeBindings
 * later takes the mask and clears it under the lock, builds the type, amount, date-time and
 * reference texts, and pushes them into the views. No observable field is watched, so a change
 * inside a PayDetail shows only after the object is set again or the whole binding is invalidated.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One transaction row from the bound PayDetail: binding_1 transaction type (tinted by isColorChanged), binding_2 currency and amount, binding_3 date and time,
 * binding_4 reference number (RRN).
 */
public class ItemQrRefundBindingImpl extends ItemQrRefundBinding {

    /**
     * Both tables are null because there are no included layouts and no views kept only by id, so
     * mapBindings works from the tagged views alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Asks mapBindings for five slots, one per bound view: the root at index 0 and the four texts
     * at 1 to 4. The count must cover every index the private constructor reads.
     */
    public ItemQrRefundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemQrRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already found each view by its tag, so the tag is cleared once the
        // reference is kept.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        // invalidateAll then schedules the first bind, which clears the texts until a PayDetail
        // arrives.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so the all-ones start value is replaced by flag 1
                // alone. By this point super() has returned and the field initializer has already
                // run.
                mDirtyFlags = 0x2L;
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
        if (com.tallevo.kbz.BR.payDetail == variableId) {
            setPayDetail((com.evtevik.paylibs.model.PayDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayDetail(@Nullable com.evtevik.paylibs.model.PayDetail PayDetail) {
        // The field is written before the flag is raised under the lock, so a bind that reads the
        // flag under that lock also sees this value. Null is accepted and empties the row on the
        // next bind.
        this.mPayDetail = PayDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.payDetail);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step. A setPayDetail that arrives during
            // this bind raises a fresh bit and is bound on the next pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evtevik.paylibs.model.PayDetail payDetail = mPayDetail;
        java.lang.String transTypeText = null;
        java.lang.String amountText = null;
        java.lang.String transDateTimeText = null;
        java.lang.String referNo = null;
        boolean payDetailJavaLangObjectNull = false;

        // 0x3 covers both flags. After construction and one setPayDetail the mask is 0x2 | 0x1 =
        // 0x3, and either bit alone also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            // read payDetail != null
            payDetailJavaLangObjectNull = (payDetail) != (null);
            if (payDetailJavaLangObjectNull) {
                com.evtevik.paylibs.utils.POSUtil posUtil = com.evtevik.paylibs.utils.POSUtil.getInstance();
                java.lang.String transType = payDetail.getTransType();
                // For example "SALE_VOID" shows as "SALE VOID".
                if (transType != null) {
                    transTypeText = transType.replace('_', ' ');
                }
                // A null currency code gives an empty prefix, so the text starts with the lone
                // space before the formatted amount.
                java.lang.String currencyCode = payDetail.getCurrencyCode();
                // "MMK 1000.00": currency text, a space, then the amount in major units.
                amountText = ((currencyCode != null ? posUtil.currencyCodeToText(currencyCode) : "") + " ") + posUtil.getDecimalAmountFormat(payDetail.getAmount());
                // Plain string concatenation, so a null date or time shows as the word null on its
                // side of the space.
                transDateTimeText = (payDetail.getTransDate() + " ") + payDetail.getTransTime();
                referNo = payDetail.getReferNo();
            }
        }
        // With a null PayDetail all four texts receive null and are cleared, and the type view
        // gets no adapter call.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, transTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, amountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, transDateTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, referNo);
            // isColorChanged reads the PayDetail itself, so it runs only when there is one.
            if (payDetailJavaLangObjectNull) {
                com.tallevo.kbz.ui.adapters.MyBindingAdapter.isColorChanged(this.mboundView1, payDetail);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): payDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
