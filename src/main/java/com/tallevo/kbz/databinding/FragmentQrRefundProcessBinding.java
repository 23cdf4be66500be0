/*
 * Declares the binding for the refund-process layout: a single Lottie animation view plus two
 * bindable view models. The static inflate overloads inflate fragment_qr_refund_process through
 * inflateInternal, and the bind overloads attach to an existing view; the default-component
 * overloads delegate to the ones that take a component. The setters are abstract and the getters
 * just return the stored fields, so how a change reaches the screen depends on the implementing
 * subclass.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.kpay.KPayViewModel;

public abstract class FragmentQrRefundProcessBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView lavThumbUp;
    @Bindable
    protected SharedViewModel mSharedViewModel;
    @Bindable
    protected KPayViewModel mKPayViewModel;

    /**
     * Only stores the animation view; _localFieldCount tells the base class how many observer
     * slots to reserve.
     */
    protected FragmentQrRefundProcessBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LottieAnimationView lavThumbUp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lavThumbUp = lavThumbUp;
    }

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

    @NonNull
    public static FragmentQrRefundProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentQrRefundProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view.
        return (FragmentQrRefundProcessBinding)ViewDataBinding.<FragmentQrRefundProcessBinding>inflateInternal(inflater, R.layout.fragment_qr_refund_process, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentQrRefundProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the result is detached and has no parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static FragmentQrRefundProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentQrRefundProcessBinding)ViewDataBinding.<FragmentQrRefundProcessBinding>inflateInternal(inflater, R.layout.fragment_qr_refund_process, null, false, component);
    }

    @NonNull
    public static FragmentQrRefundProcessBinding bind(@NonNull View view) {
        // Binds a view that was inflated earlier, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentQrRefundProcessBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects which binding class the library creates for the view, and the
        // result is cast to this type.
        return (FragmentQrRefundProcessBinding)bind(component, view, R.layout.fragment_qr_refund_process);
    }
}
