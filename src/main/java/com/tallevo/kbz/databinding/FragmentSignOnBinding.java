/*
 * Declares the sign-on layout's two card references and its two bindable variables, the sign-on
 * view model and the click handler. Static factories inflate fragment_sign_on or bind an existing
 * root through ViewDataBinding. The concrete subclass implements both setters, which store the
 * value, mark it dirty and request a rebind. The getters return the stored fields.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSignOnBinding extends ViewDataBinding {

    @NonNull

    public final androidx.cardview.widget.CardView headerCard;

    @NonNull

    public final androidx.cardview.widget.CardView statusCard;

    /**
     * Supplies the button-state and result-text values that the subclass observes.
     */
    @Bindable

    protected com.tallevo.kbz.ui.sign_on.SignOnViewModel mSignOnVM;

    @Bindable

    protected com.tallevo.kbz.ui.sign_on.SignOnFragment.ClickEvent mClick;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
     * 2.
     */
    protected FragmentSignOnBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView headerCard, androidx.cardview.widget.CardView statusCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerCard = headerCard;
        this.statusCard = statusCard;
    }

    /**
     * The implementation stores the model, sets its dirty bit and requests a rebind, so both
     * observed values are read again.
     */
    public abstract void setSignOnVM(@Nullable com.tallevo.kbz.ui.sign_on.SignOnViewModel SignOnVM);

    @Nullable

    public com.tallevo.kbz.ui.sign_on.SignOnViewModel getSignOnVM() {
        return mSignOnVM;
    }

    public abstract void setClick(@Nullable com.tallevo.kbz.ui.sign_on.SignOnFragment.ClickEvent Click);

    @Nullable

    public com.tallevo.kbz.ui.sign_on.SignOnFragment.ClickEvent getClick() {
        return mClick;
    }

    /**
     * Parent-aware inflation using DataBindingUtil's default component.
     */
    @NonNull

    public static FragmentSignOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated

    public static FragmentSignOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentSignOnBinding>inflateInternal(inflater, com.tallevo.kbz.R.layout.fragment_sign_on, root, attachToRoot, component);
    }

    /**
     * Parentless inflation; the caller attaches the returned root itself.
     */
    @NonNull

    public static FragmentSignOnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated

    public static FragmentSignOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentSignOnBinding>inflateInternal(inflater, com.tallevo.kbz.R.layout.fragment_sign_on, null, false, component);
    }

    /**
     * Binds an already inflated fragment_sign_on root and casts the result.
     */
    @NonNull

    public static FragmentSignOnBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    @Deprecated

    public static FragmentSignOnBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentSignOnBinding)bind(component, view, com.tallevo.kbz.R.layout.fragment_sign_on);
    }

}
