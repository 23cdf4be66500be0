/*
 * Declares the binding for the fragment_delete_key layout. It holds eight view references from
 * that layout, among them a NumberKeyboard and the amount text, and three bindable variables: a
 * SharedViewModel, an InputKeyViewModel and a DeleteKeyFragment.ClickEvent. The setters are
 * abstract, and the getters return the last value stored in the matching protected field. The
 * static inflate and bind methods resolve R.layout.fragment_delete_key, and the overloads without
 * a component pass DataBindingUtil.getDefaultComponent().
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.settings.DeleteKeyFragment;
import com.tallevo.kbz.ui.settings.InputKeyViewModel;

public abstract class FragmentDeleteKeyBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once by the constructor from the views the subclass hands
     * in.
     */
    @NonNull
    public final TextView amountTxt;
    @NonNull
    public final Button btnAmountCancel;
    @NonNull
    public final Button btnAmountConfirm;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final CardView lnAmountField;
    @NonNull
    public final com.evtevik.baselib.ui.NumberKeyboard passwordKeyboard;
    @NonNull
    public final LinearLayout relativeLayout;
    @NonNull
    public final TextView titleIdAmount;

    /**
     * The bindable fields are written by the subclass's setters and read back by the getters. They
     * are null until set.
     */
    @Bindable
    protected SharedViewModel mSharedViewModel;
    @Bindable
    protected InputKeyViewModel mInputKeyViewModel;
    @Bindable
    protected DeleteKeyFragment.ClickEvent mClick;

    /**
     * Views are matched to fields by parameter position, so a caller passing them in another order
     * would store the wrong view under a name.
     */
    protected FragmentDeleteKeyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView amountTxt, Button btnAmountCancel, Button btnAmountConfirm,
        LinearLayout linearLayout3, CardView lnAmountField, com.evtevik.baselib.ui.NumberKeyboard passwordKeyboard,
        LinearLayout relativeLayout, TextView titleIdAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountTxt = amountTxt;
        this.btnAmountCancel = btnAmountCancel;
        this.btnAmountConfirm = btnAmountConfirm;
        this.linearLayout3 = linearLayout3;
        this.lnAmountField = lnAmountField;
        this.passwordKeyboard = passwordKeyboard;
        this.relativeLayout = relativeLayout;
        this.titleIdAmount = titleIdAmount;
    }
    /**
     * Abstract, so the subclass decides whether a new value triggers a rebind.
     */
    public abstract void setSharedViewModel(@Nullable SharedViewModel viewModel);
    @Nullable
    public SharedViewModel getSharedViewModel() {
        return mSharedViewModel;
    }
    @Nullable
    public InputKeyViewModel getInputKeyViewModel() {
        return mInputKeyViewModel;
    }
    public abstract void setInputKeyViewModel(@Nullable InputKeyViewModel viewModel);
    /**
     * The parameter is named vm but carries the click handler.
     */
    public abstract void setClick(@Nullable DeleteKeyFragment.ClickEvent vm);
    @Nullable
    public DeleteKeyFragment.ClickEvent getClick() {
        return mClick;
    }
    @NonNull
    public static FragmentDeleteKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeleteKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Explicit-component variant; the non-deprecated overloads call it with the default
        // component.
        return ViewDataBinding.<FragmentDeleteKeyBinding>inflateInternal(inflater, R.layout.fragment_delete_key, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDeleteKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDeleteKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDeleteKeyBinding>inflateInternal(inflater, R.layout.fragment_delete_key, null, false, component);
    }
    /**
     * Wraps a view that has already been inflated from fragment_delete_key instead of inflating a
     * new one.
     */
    public static FragmentDeleteKeyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDeleteKeyBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDeleteKeyBinding)bind(component, view, R.layout.fragment_delete_key);
    }
}
