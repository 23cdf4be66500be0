/*
 * Declares the settings layout's view references and its bindable click handler. Static factories
 * either inflate the layout or bind an existing view through ViewDataBinding. The concrete
 * subclass fills these fields from the mapped views and supplies setClick. The factories without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads that
 * take one.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSettingsModernBinding extends ViewDataBinding {

    @NonNull

    public final androidx.constraintlayout.widget.ConstraintLayout headerContainer;

    @NonNull

    public final androidx.cardview.widget.CardView hostConfigCard;

    @NonNull

    public final TextView hostConfigSummary;

    @NonNull

    public final androidx.cardview.widget.CardView injectKeyCard;

    @NonNull

    public final TextView injectKeyText;

    @NonNull

    public final androidx.cardview.widget.CardView tmsAddressCard;

    @NonNull

    public final TextView tmsAddressSummary;

    @NonNull

    public final androidx.cardview.widget.CardView updateConfigCard;

    @NonNull

    public final androidx.cardview.widget.CardView versionCard;

    @NonNull

    public final TextView versionSummary;

    /**
     * Written by the subclass's setClick, which also marks the binding dirty. getClick returns it
     * as is.
     */
    @Bindable

    protected com.tallevo.kbz.ui.SettingsFragment.ClickEvent mClick;

    /**
     * Each view reference is stored once; the fields are final, so they cannot be swapped later.
     */
    protected FragmentSettingsModernBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout headerContainer, androidx.cardview.widget.CardView hostConfigCard, TextView hostConfigSummary, androidx.cardview.widget.CardView injectKeyCard, TextView injectKeyText, androidx.cardview.widget.CardView tmsAddressCard, TextView tmsAddressSummary, androidx.cardview.widget.CardView updateConfigCard, androidx.cardview.widget.CardView versionCard, TextView versionSummary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.hostConfigCard = hostConfigCard;
        this.hostConfigSummary = hostConfigSummary;
        this.injectKeyCard = injectKeyCard;
        this.injectKeyText = injectKeyText;
        this.tmsAddressCard = tmsAddressCard;
        this.tmsAddressSummary = tmsAddressSummary;
        this.updateConfigCard = updateConfigCard;
        this.versionCard = versionCard;
        this.versionSummary = versionSummary;
    }

    /**
     * The implementation records the handler and requests a rebind. The click callbacks read the
     * handler when a view is tapped.
     */
    public abstract void setClick(@Nullable com.tallevo.kbz.ui.SettingsFragment.ClickEvent Click);

    @Nullable

    public com.tallevo.kbz.ui.SettingsFragment.ClickEvent getClick() {
        return mClick;
    }

    /**
     * When attachToRoot is true and root is given, the inflated layout is added to root.
     */
    @NonNull

    public static FragmentSettingsModernBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Loads fragment_settings_modern through the component-aware path, where the parent-aware
     * overload above ends.
     */
    @NonNull

    @Deprecated

    public static FragmentSettingsModernBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentSettingsModernBinding>inflateInternal(inflater, com.tallevo.kbz.R.layout.fragment_settings_modern, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, leaving the caller to attach the returned root view.
     */
    @NonNull

    public static FragmentSettingsModernBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false, so the inflated root is never attached here.
     */
    @NonNull

    @Deprecated

    public static FragmentSettingsModernBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentSettingsModernBinding>inflateInternal(inflater, com.tallevo.kbz.R.layout.fragment_settings_modern, null, false, component);
    }

    /**
     * The view must be the root of an inflated fragment_settings_modern layout; the result is cast
     * to this type.
     */
    @NonNull

    public static FragmentSettingsModernBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated

    public static FragmentSettingsModernBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSettingsModernBinding)bind(component, view, com.tallevo.kbz.R.layout.fragment_settings_modern);
    }

}
