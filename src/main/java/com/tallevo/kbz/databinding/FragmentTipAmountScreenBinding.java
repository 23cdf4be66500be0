/*
 * Declares the view references and bindable variables for the fragment_tip_amount_screen layout:
 * eight final views, an InputAmountViewModel and an InputTipAmountFragment.ClickEvent. The
 * variable setters are abstract and left to a concrete subclass; the getters only return the
 * protected fields, which are null until set. Instances come from the static inflate and bind
 * methods. The overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which name the layout resource.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_ui.InputTipAmountFragment;
import com.tallevo.kbz.ui.core_viewmodel.InputAmountViewModel;
import com.evtevik.baselib.ui.NumberKeyboard;

public abstract class FragmentTipAmountScreenBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountTxt;
    @NonNull
    public final Button btnAmountCancel;
    @NonNull
    public final Button btnAmountConfirm;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final LinearLayout lnAmountField;
    @NonNull
    public final NumberKeyboard numberKeyboard;
    @NonNull
    public final LinearLayout relativeLayout;
    @NonNull
    public final TextView titleIdAmount;
    @Bindable
    protected InputAmountViewModel mInputAmountVM;
    /**
     * Typed as InputTipAmountFragment.ClickEvent, unlike the backup layout's
     * InputAmountFragment.ClickEvent, so a handler from one fragment cannot be set on the other
     * binding.
     */
    @Bindable
    protected InputTipAmountFragment.ClickEvent mClick;
    /**
     * View arguments must come in the declared order; the fields are final, so they are set once
     * here and never replaced.
     */
    protected FragmentTipAmountScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView amountTxt, Button btnAmountCancel, Button btnAmountConfirm, LinearLayout linearLayout3,
        LinearLayout lnAmountField, NumberKeyboard numberKeyboard, LinearLayout relativeLayout,
        TextView titleIdAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountTxt = amountTxt;
        this.btnAmountCancel = btnAmountCancel;
        this.btnAmountConfirm = btnAmountConfirm;
        this.linearLayout3 = linearLayout3;
        this.lnAmountField = lnAmountField;
        this.numberKeyboard = numberKeyboard;
        this.relativeLayout = relativeLayout;
        this.titleIdAmount = titleIdAmount;
    }

    public abstract void setInputAmountVM(@Nullable InputAmountViewModel inputAmountVM);

    @Nullable
    public InputAmountViewModel getInputAmountVM() {
        return mInputAmountVM;
    }

    public abstract void setClick(@Nullable InputTipAmountFragment.ClickEvent click);

    @Nullable
    public InputTipAmountFragment.ClickEvent getClick() {
        return mClick;
    }

    /**
     * Returns the binding rather than the view; getRoot() on it gives the view to hand to the
     * fragment.
     */
    @NonNull
    public static FragmentTipAmountScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTipAmountScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root at once; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentTipAmountScreenBinding>inflateInternal(inflater, R.layout.fragment_tip_amount_screen, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTipAmountScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTipAmountScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the root view is inflated without parent layout parameters and is
        // not attached.
        return ViewDataBinding.<FragmentTipAmountScreenBinding>inflateInternal(inflater, R.layout.fragment_tip_amount_screen, null, false, component);
    }
    /**
     * For a view that already exists, inflated elsewhere from fragment_tip_amount_screen.
     */
    @NonNull
    public static FragmentTipAmountScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTipAmountScreenBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_tip_amount_screen; the layout id
        // passed along tells the base bind which binding to build.
        return (FragmentTipAmountScreenBinding)bind(component, view, R.layout.fragment_tip_amount_screen);
    }
}
