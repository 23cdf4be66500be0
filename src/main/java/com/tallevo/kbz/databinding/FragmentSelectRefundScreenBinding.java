/*
 * Declares the typed binding for the select-refund layout. It holds the header, the options
 * container, the card and QR refund cards and the cancel container as final view fields, plus a
 * SharedViewModel and a SelectRefundFragment.ClickEvent as bindable variables. The static inflate
 * and bind methods create or attach an instance for R.layout.fragment_select_refund_screen, using
 * the default binding component when none is given.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.management.SelectRefundFragment;

public abstract class FragmentSelectRefundScreenBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout cancelButtonContainer;

    @NonNull
    public final CardView cardRefundCard;

    @NonNull
    public final LinearLayout headerSection;

    @NonNull
    public final CardView qrRefundCard;

    @NonNull
    public final LinearLayout refundOptionsContainer;
    /**
     * The bindable fields are written only through the abstract setters. The getters below return
     * them unchanged, so they are null until set.
     */
    @Bindable
    protected SharedViewModel mSharedViewModel;

    @Bindable
    protected SelectRefundFragment.ClickEvent mClick;

    /**
     * The views are stored in the order received: cancelButtonContainer, cardRefundCard,
     * headerSection, qrRefundCard, refundOptionsContainer. The two CardViews and the three
     * LinearLayouts share types, so a swapped argument would still compile.
     */
    protected FragmentSelectRefundScreenBinding(Object _bindingComponent, View _root,
                                                int _localFieldCount, LinearLayout cancelButtonContainer,
                                                CardView cardRefundCard, LinearLayout headerSection,
                                                CardView qrRefundCard, LinearLayout refundOptionsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButtonContainer = cancelButtonContainer;
        this.cardRefundCard = cardRefundCard;
        this.headerSection = headerSection;
        this.qrRefundCard = qrRefundCard;
        this.refundOptionsContainer = refundOptionsContainer;
    }

    /**
     * Abstract because this class only holds the field; storing the value and scheduling any
     * rebind belong to the implementing class.
     */
    public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

    public abstract void setClick(@Nullable SelectRefundFragment.ClickEvent click);

    @Nullable
    public SharedViewModel getSharedViewModel() {
        return mSharedViewModel;
    }

    @Nullable
    public SelectRefundFragment.ClickEvent getClick() {
        return mClick;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentSelectRefundScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSelectRefundScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_select_refund_screen and returns the binding created
        // for it, typed as this class.
        return ViewDataBinding.<FragmentSelectRefundScreenBinding>inflateInternal(inflater, R.layout.fragment_select_refund_screen, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
     * container.
     */
    @NonNull
    public static FragmentSelectRefundScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSelectRefundScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        return ViewDataBinding.<FragmentSelectRefundScreenBinding>inflateInternal(inflater, R.layout.fragment_select_refund_screen, null, false, component);
    }

    /**
     * Attaches a binding to a view already inflated from fragment_select_refund_screen instead of
     * inflating a new one.
     */
    public static FragmentSelectRefundScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectRefundScreenBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSelectRefundScreenBinding)bind(component, view, R.layout.fragment_select_refund_screen);
    }
}
