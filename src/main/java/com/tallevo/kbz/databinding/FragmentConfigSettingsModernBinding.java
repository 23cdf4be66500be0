/*
 * Declares the typed binding for the config-settings layout: public final references to its
 * header, the settings cards and their summary text views, plus one bindable ClickEvent variable.
 * A subclass builds it from the views it has located. Callers get an instance through the static
 * inflate or bind methods, which look the layout up by its resource id and use the default binding
 * component unless one is passed.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.settings.ConfigSettingsFragment;

public abstract class FragmentConfigSettingsModernBinding extends ViewDataBinding {
    /**
     * Every view field is final and is set once in the constructor from views the subclass has
     * already found in the inflated layout.
     */
    @NonNull
    public final ConstraintLayout headerContainer;
    @NonNull
    public final CardView hostIpCard;
    @NonNull
    public final TextView hostIpSummary;
    @NonNull
    public final CardView hostPortCard;
    @NonNull
    public final TextView hostPortSummary;
    @NonNull
    public final CardView midCard;
    @NonNull
    public final TextView midSummary;
    @NonNull
    public final CardView saveConfigCard;
    @NonNull
    public final CardView secHostIpCard;
    @NonNull
    public final TextView secHostIpSummary;
    @NonNull
    public final CardView settingPinCard;
    @NonNull
    public final TextView settingPinSummary;
    @NonNull
    public final CardView systemPinCard;
    @NonNull
    public final TextView systemPinSummary;
    @NonNull
    public final CardView tidCard;
    @NonNull
    public final TextView tidSummary;
    /**
     * Written by the subclass's setClick and null until then; being protected, only subclasses
     * assign it.
     */
    @Bindable
    protected ConfigSettingsFragment.ClickEvent mClick;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. View arguments are
     * assigned by position, so a subclass must pass them in exactly this parameter order.
     */
    protected FragmentConfigSettingsModernBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout headerContainer, CardView hostIpCard,
        TextView hostIpSummary, CardView hostPortCard, TextView hostPortSummary, CardView midCard,
        TextView midSummary, CardView saveConfigCard, CardView secHostIpCard,
        TextView secHostIpSummary, CardView settingPinCard, TextView settingPinSummary,
        CardView systemPinCard, TextView systemPinSummary, CardView tidCard,
        TextView tidSummary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.hostIpCard = hostIpCard;
        this.hostIpSummary = hostIpSummary;
        this.hostPortCard = hostPortCard;
        this.hostPortSummary = hostPortSummary;
        this.midCard = midCard;
        this.midSummary = midSummary;
        this.saveConfigCard = saveConfigCard;
        this.secHostIpCard = secHostIpCard;
        this.secHostIpSummary = secHostIpSummary;
        this.settingPinCard = settingPinCard;
        this.settingPinSummary = settingPinSummary;
        this.systemPinCard = systemPinCard;
        this.systemPinSummary = systemPinSummary;
        this.tidCard = tidCard;
        this.tidSummary = tidSummary;
    }

    /**
     * Abstract so the subclass decides whether storing the handler also schedules a rebind.
     */
    public abstract void setClick(@Nullable ConfigSettingsFragment.ClickEvent Click);

    @Nullable
    public ConfigSettingsFragment.ClickEvent getClick() {
        return mClick;
    }

    /**
     * Uses the default component from DataBindingUtil. With attachToRoot true the new view is
     * added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static FragmentConfigSettingsModernBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentConfigSettingsModernBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by resource id and returns the binding created for
        // it, typed as this class.
        return ViewDataBinding.<FragmentConfigSettingsModernBinding>inflateInternal(inflater, R.layout.fragment_config_settings_modern, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root view gets no layout parameters from a container and
     * is not attached.
     */
    @NonNull
    public static FragmentConfigSettingsModernBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentConfigSettingsModernBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentConfigSettingsModernBinding>inflateInternal(inflater, R.layout.fragment_config_settings_modern, null, false, component);
    }
    /**
     * Binds an already inflated view of this layout instead of inflating a new one.
     */
    @NonNull
    public static FragmentConfigSettingsModernBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentConfigSettingsModernBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects which binding class the base bind creates for the view.
        return (FragmentConfigSettingsModernBinding)bind(component, view, R.layout.fragment_config_settings_modern);
    }
}
