/*
 * Declares the typed view fields and two bindable variables for the fragment_disable_terminal
 * layout, plus static inflate and bind factories. Each factory passes that layout id to
 * ViewDataBinding, which inflates or wraps the views and returns the concrete binding cast to this
 * type. Subclasses implement the two abstract setters.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.tallevo.kbz.R;

public abstract class FragmentDisableTerminalBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView appCompatImageView2;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline7;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline8;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineMiddle;
    @NonNull
    public final android.widget.TextView textView22;
    @NonNull
    public final android.widget.TextView textView37;
    @NonNull
    public final android.widget.TextView textView38;
    /**
     * Protected so the subclass setters can assign them; the getters return null until a setter
     * has run.
     */
    @Bindable
    protected com.tallevo.kbz.MainViewModel mMainViewModel;
    @Bindable
    protected com.tallevo.kbz.ui.disabled.DisabledTerminalFragment.ClickEvent mClick;

    /**
     * The views arrive already located and cast by the subclass, and _localFieldCount goes to the
     * base class as its number of observable slots.
     */
    protected FragmentDisableTerminalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView appCompatImageView2
        , android.widget.Button btnCancel
        , android.widget.Button btnConfirm
        , androidx.constraintlayout.widget.Guideline guideline7
        , androidx.constraintlayout.widget.Guideline guideline8
        , androidx.constraintlayout.widget.Guideline guidelineMiddle
        , android.widget.TextView textView22
        , android.widget.TextView textView37
        , android.widget.TextView textView38
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatImageView2 = appCompatImageView2;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.guidelineMiddle = guidelineMiddle;
        this.textView22 = textView22;
        this.textView37 = textView37;
        this.textView38 = textView38;
    }
    public abstract void setMainViewModel(@Nullable com.tallevo.kbz.MainViewModel mainViewModel);
    @Nullable
    public com.tallevo.kbz.MainViewModel getMainViewModel() {
        return mMainViewModel;
    }
    public abstract void setClick(@Nullable com.tallevo.kbz.ui.disabled.DisabledTerminalFragment.ClickEvent click);
    @Nullable
    public com.tallevo.kbz.ui.disabled.DisabledTerminalFragment.ClickEvent getClick() {
        return mClick;
    }

    /**
     * Delegates to the deprecated overload with DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentDisableTerminalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
    * This method receives DataBindingComponent instance as type Object instead of 
    * type DataBindingComponent.
    */
    @Deprecated
    @NonNull
    public static FragmentDisableTerminalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root; the cast matches the
        // binding registered for this layout id.
        return (FragmentDisableTerminalBinding)androidx.databinding.ViewDataBinding.<FragmentDisableTerminalBinding>inflateInternal(inflater, R.layout.fragment_disable_terminal, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so a null root and false attachToRoot are passed, and no parent
     * layout params are applied to the root view.
     */
    @NonNull
    public static FragmentDisableTerminalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
    * This method receives DataBindingComponent instance as type Object instead of 
    * type DataBindingComponent.
    */
    @Deprecated
    @NonNull
    public static FragmentDisableTerminalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDisableTerminalBinding)androidx.databinding.ViewDataBinding.<FragmentDisableTerminalBinding>inflateInternal(inflater, R.layout.fragment_disable_terminal, null, false, component);
    }
    /**
     * Wraps a view already inflated from fragment_disable_terminal instead of inflating a new one.
     */
    @NonNull
    public static FragmentDisableTerminalBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
    * This method receives DataBindingComponent instance as type Object instead of 
    * type DataBindingComponent.
    */
    @Deprecated
    @NonNull
    public static FragmentDisableTerminalBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id lets the base class choose the binding class that matches this
        // layout.
        return (FragmentDisableTerminalBinding)bind(component, view, R.layout.fragment_disable_terminal);
    }
}
