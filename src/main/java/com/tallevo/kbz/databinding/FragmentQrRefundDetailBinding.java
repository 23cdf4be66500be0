/*
 * Declares the views and bindable variables of the refund-detail layout and the static ways to
 * obtain a binding for it. The inflate overloads inflate fragment_qr_refund_detail through
 * inflateInternal, and the bind overloads attach to a view that already exists; every path ends in
 * a cast to this type. The constructor only stores the view references it receives. The variable
 * setters are abstract, so FragmentQrRefundDetailBindingImpl supplies the view updates, while the
 * getters return the stored fields.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.kpay.KPayViewModel;
import com.tallevo.kbz.ui.qr_pay.QRRefundDetailFragment;

/**
 * Every view field is final and set once in the constructor from the bindings array the subclass
 * builds, so a field is null only if the layout lacks that view.
 */
public abstract class FragmentQrRefundDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final TextView errorMessage;
    @NonNull
    public final EditText etOriginalAmount;
    @NonNull
    public final EditText etReferenceNo;
    @NonNull
    public final EditText etRefundAmount;
    @NonNull
    public final EditText etRefundReason;
    @NonNull
    public final LinearLayout originalAmountLayout;
    @NonNull
    public final RadioGroup radioGroupRefundType;
    @NonNull
    public final RadioButton radioOriginal;
    @NonNull
    public final RadioButton radioPartial;
    @NonNull
    public final LinearLayout referenceLayout;
    @NonNull
    public final LinearLayout refundAmountLayout;
    @NonNull
    public final LinearLayout refundReasonLayout;
    @NonNull
    public final LinearLayout refundTypeLayout;
    /**
     * These fields are written by the subclass setters and read back unchanged by the getters
     * below; the subclass reads mClick only when a button is pressed.
     */
    @Bindable
    protected SharedViewModel mSharedViewModel;
    @Bindable
    protected KPayViewModel mKPayViewModel;
    @Bindable
    protected QRRefundDetailFragment.ClickEvent mClick;

    /**
     * _localFieldCount is the number of observer slots the base class allocates;
     * FragmentQrRefundDetailBindingImpl passes 2, one for partialRefundEnabled and one for
     * invalidAmountMsg.
     */
    protected FragmentQrRefundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnCancel, Button btnConfirm, LinearLayout buttonLayout, TextView errorMessage,
        EditText etOriginalAmount, EditText etReferenceNo, EditText etRefundAmount,
        EditText etRefundReason, LinearLayout originalAmountLayout, RadioGroup radioGroupRefundType,
        RadioButton radioOriginal, RadioButton radioPartial, LinearLayout referenceLayout,
        LinearLayout refundAmountLayout, LinearLayout refundReasonLayout,
        LinearLayout refundTypeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.buttonLayout = buttonLayout;
        this.errorMessage = errorMessage;
        this.etOriginalAmount = etOriginalAmount;
        this.etReferenceNo = etReferenceNo;
        this.etRefundAmount = etRefundAmount;
        this.etRefundReason = etRefundReason;
        this.originalAmountLayout = originalAmountLayout;
        this.radioGroupRefundType = radioGroupRefundType;
        this.radioOriginal = radioOriginal;
        this.radioPartial = radioPartial;
        this.referenceLayout = referenceLayout;
        this.refundAmountLayout = refundAmountLayout;
        this.refundReasonLayout = refundReasonLayout;
        this.refundTypeLayout = refundTypeLayout;
    }

    /**
     * In FragmentQrRefundDetailBindingImpl this setter only stores the value and triggers no view
     * update.
     */
    public abstract void setSharedViewModel(@Nullable SharedViewModel SharedViewModel);

    @Nullable
    public SharedViewModel getSharedViewModel() {
        return mSharedViewModel;
    }

    public abstract void setKPayViewModel(@Nullable KPayViewModel KPayViewModel);

    @Nullable
    public KPayViewModel getKPayViewModel() {
        return mKPayViewModel;
    }

    /**
     * The implementation stores the handler and requests a rebind; the buttons call it only if it
     * is non-null when clicked.
     */
    public abstract void setClick(@Nullable QRRefundDetailFragment.ClickEvent Click);

    @Nullable
    public QRRefundDetailFragment.ClickEvent getClick() {
        return mClick;
    }

    /**
     * Uses the app-wide default binding component, so callers without a custom component can
     * inflate directly.
     */
    @NonNull
    public static FragmentQrRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentQrRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself, as with LayoutInflater.inflate.
        return (FragmentQrRefundDetailBinding)ViewDataBinding.<FragmentQrRefundDetailBinding>inflateInternal(inflater, R.layout.fragment_qr_refund_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentQrRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached anywhere and gets no layout
        // parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentQrRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null as parent and false for attaching, which the three-argument overload would
        // otherwise take from the caller.
        return (FragmentQrRefundDetailBinding)ViewDataBinding.<FragmentQrRefundDetailBinding>inflateInternal(inflater, R.layout.fragment_qr_refund_detail, null, false, component);
    }

    @NonNull
    public static FragmentQrRefundDetailBinding bind(@NonNull View view) {
        // Binds a view that was inflated earlier, again with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentQrRefundDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create for the view; the result
        // is cast to this type.
        return (FragmentQrRefundDetailBinding)bind(component, view, R.layout.fragment_qr_refund_detail);
    }
}
