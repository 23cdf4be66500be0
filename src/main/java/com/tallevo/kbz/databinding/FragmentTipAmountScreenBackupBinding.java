/*
 * Declares the view references and bindable variables for the fragment_tip_amount_screen_backup
 * layout, and leaves the variable setters to a concrete subclass that also wires the views to the
 * variables. The fourteen view fields are final, so the constructor fills them once. The two
 * @Bindable fields hold an InputAmountViewModel and an InputAmountFragment.ClickEvent and are read
 * back through plain getters. Instances come from the static inflate and bind methods. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones, which pass the layout resource on to ViewDataBinding.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_ui.InputAmountFragment;
import com.tallevo.kbz.ui.core_viewmodel.InputAmountViewModel;
import com.evtevik.baselib.ui.NumberKeyboard;

public abstract class FragmentTipAmountScreenBackupBinding extends ViewDataBinding {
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
    public final LinearLayout lnTipAmountField;
    @NonNull
    public final LinearLayout lnTotalAmountField;
    @NonNull
    public final NumberKeyboard numberKeyboard;
    @NonNull
    public final ScrollView scrollLayout;
    @NonNull
    public final TextView subtitleTipAmount;
    @NonNull
    public final TextView subtitleTotalAmount;
    @NonNull
    public final TextView tipAmountTxt;
    @NonNull
    public final TextView titleIdAmount;
    @NonNull
    public final TextView totalAmountTxt;
    /**
     * Protected so the subclass can read it while binding; it stays null until setInputAmountVM is
     * called, and the getter returns it as is.
     */
    @Bindable
    protected InputAmountViewModel mInputAmountVM;
    /**
     * Source of the cancel and confirm handlers; null is allowed and simply leaves the buttons
     * without an action.
     */
    @Bindable
    protected InputAmountFragment.ClickEvent mClick;
    /**
     * _localFieldCount tells the base class how many observed fields, such as LiveData, the
     * subclass tracks; the view arguments arrive already cast from the subclass's view array.
     */
    protected FragmentTipAmountScreenBackupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView amountTxt, Button btnAmountCancel, Button btnAmountConfirm, LinearLayout linearLayout3,
        LinearLayout lnAmountField, LinearLayout lnTipAmountField, LinearLayout lnTotalAmountField,
        NumberKeyboard numberKeyboard, ScrollView scrollLayout, TextView subtitleTipAmount,
        TextView subtitleTotalAmount, TextView tipAmountTxt, TextView titleIdAmount, TextView totalAmountTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountTxt = amountTxt;
        this.btnAmountCancel = btnAmountCancel;
        this.btnAmountConfirm = btnAmountConfirm;
        this.linearLayout3 = linearLayout3;
        this.lnAmountField = lnAmountField;
        this.lnTipAmountField = lnTipAmountField;
        this.lnTotalAmountField = lnTotalAmountField;
        this.numberKeyboard = numberKeyboard;
        this.scrollLayout = scrollLayout;
        this.subtitleTipAmount = subtitleTipAmount;
        this.subtitleTotalAmount = subtitleTotalAmount;
        this.tipAmountTxt = tipAmountTxt;
        this.titleIdAmount = titleIdAmount;
        this.totalAmountTxt = totalAmountTxt;
    }

    /**
     * Overridden by the concrete binding, which stores the value and marks it dirty so the next
     * pass refreshes the views that read it.
     */
    public abstract void setInputAmountVM(@Nullable InputAmountViewModel inputAmountVM);

    @Nullable
    public InputAmountViewModel getInputAmountVM() {
        return mInputAmountVM;
    }

    public abstract void setClick(@Nullable InputAmountFragment.ClickEvent click);

    @Nullable
    public InputAmountFragment.ClickEvent getClick() {
        return mClick;
    }

    /**
     * Inflates the layout for a parent; with attachToRoot false, root only supplies layout
     * parameters and the caller adds the view itself.
     */
    @NonNull
    public static FragmentTipAmountScreenBackupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTipAmountScreenBackupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout resource and builds the binding for it, with
        // component supplying any custom binding adapters.
        return ViewDataBinding.<FragmentTipAmountScreenBackupBinding>inflateInternal(inflater, R.layout.fragment_tip_amount_screen_backup, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTipAmountScreenBackupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTipAmountScreenBackupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the inflated root gets no parent layout
        // parameters and is not attached anywhere.
        return ViewDataBinding.<FragmentTipAmountScreenBackupBinding>inflateInternal(inflater, R.layout.fragment_tip_amount_screen_backup, null, false, component);
    }
    /**
     * Binds a view that is already inflated instead of inflating a new one.
     */
    @NonNull
    public static FragmentTipAmountScreenBackupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTipAmountScreenBackupBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_tip_amount_screen_backup; that
        // layout id tells the base bind which binding to build.
        return (FragmentTipAmountScreenBackupBinding)bind(component, view, R.layout.fragment_tip_amount_screen_backup);
    }
}
