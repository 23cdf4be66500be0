/*
 * Declares the typed binding for the select-host layout. It holds the layout's named views as
 * final fields, plus two bindable variables, a SharedViewModel and a
 * SelectHostFragment.ClickEvent, whose setters the implementing class supplies. The static inflate
 * and bind methods create or attach an instance for R.layout.fragment_select_host_screen, using
 * the default binding component when none is given.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.management.SelectHostFragment;

public abstract class FragmentSelectHostScreenBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout cancelButtonContainer;

    @NonNull
    public final LinearLayout headerSection;

    @NonNull
    public final ScrollView hostOptionsContainer;

    @NonNull
    public final CardView mpuCard;

    @NonNull
    public final CardView qrPaymentCard;

    @NonNull
    public final CardView visaMasterCard;
    /**
     * The bindable fields are written only through the abstract setters. The getters below return
     * them unchanged, so they are null until set.
     */
    @Bindable
    protected SharedViewModel mSharedViewModel;

    @Bindable
    protected SelectHostFragment.ClickEvent mClick;

    /**
     * _localFieldCount sizes the base class's table of observed fields. The view arguments are
     * stored as passed, in this parameter order, so two LinearLayouts or three CardViews passed in
     * swapped order would still compile.
     */
    protected FragmentSelectHostScreenBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, LinearLayout cancelButtonContainer,
                                              LinearLayout headerSection, ScrollView hostOptionsContainer,
                                              CardView mpuCard, CardView qrPaymentCard, CardView visaMasterCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButtonContainer = cancelButtonContainer;
        this.headerSection = headerSection;
        this.hostOptionsContainer = hostOptionsContainer;
        this.mpuCard = mpuCard;
        this.qrPaymentCard = qrPaymentCard;
        this.visaMasterCard = visaMasterCard;
    }

    public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

    public abstract void setClick(@Nullable SelectHostFragment.ClickEvent click);

    @Nullable
    public SharedViewModel getSharedViewModel() {
        return mSharedViewModel;
    }

    @Nullable
    public SelectHostFragment.ClickEvent getClick() {
        return mClick;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static FragmentSelectHostScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSelectHostScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_select_host_screen and returns the binding created for
        // it, typed as this class.
        return ViewDataBinding.<FragmentSelectHostScreenBinding>inflateInternal(inflater, R.layout.fragment_select_host_screen, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
     * container.
     */
    @NonNull
    public static FragmentSelectHostScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSelectHostScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        return ViewDataBinding.<FragmentSelectHostScreenBinding>inflateInternal(inflater, R.layout.fragment_select_host_screen, null, false, component);
    }

    /**
     * Attaches a binding to a view already inflated from fragment_select_host_screen instead of
     * inflating a new one.
     */
    public static FragmentSelectHostScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectHostScreenBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSelectHostScreenBinding)bind(component, view, R.layout.fragment_select_host_screen);
    }
}
