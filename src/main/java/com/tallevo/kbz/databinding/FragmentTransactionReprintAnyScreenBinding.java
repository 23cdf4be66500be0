/*
 * Declares the view references and bindable variables for the reprint-any-transaction screen, and
 * the static entry points that inflate or attach that layout. A subclass constructor fills the
 * view fields once. The subclass setters write the four variables, and the getters here read them
 * back. Every inflate and bind overload resolves through the layout id
 * fragment_transaction_reprint_any_screen, so the object returned is the concrete binding the
 * library maps to that layout.
 */
package com.tallevo.kbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.management.CardViewAdapter;
import com.tallevo.kbz.ui.management.ManagementViewModel;
import com.tallevo.kbz.ui.management.ReprintAnyTransactionFragment;

public abstract class FragmentTransactionReprintAnyScreenBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyStateSection;
    @NonNull
    public final EditText etRrnTrace;
    @NonNull
    public final LinearLayout headerSection;
    @NonNull
    public final LottieAnimationView lavNoTrans;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout searchSection;
    /**
     * Protected so the subclass setters can assign them before flagging a rebind. Each getter
     * returns whatever was last set, or null until then.
     */
    @Bindable
    protected ReprintAnyTransactionFragment.ClickEvent mClick;
    @Bindable
    protected SharedViewModel mSharedViewModel;
    @Bindable
    protected ManagementViewModel mManageViewModel;
    @Bindable
    protected CardViewAdapter mMyAdapter;

    /**
     * _localFieldCount is the number of observables the subclass watches. The views are taken from
     * the subclass's mapped bindings array and never reassigned.
     */
    protected FragmentTransactionReprintAnyScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout emptyStateSection, EditText etRrnTrace, LinearLayout headerSection,
        LottieAnimationView lavNoTrans, RecyclerView recyclerView, LinearLayout searchSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyStateSection = emptyStateSection;
        this.etRrnTrace = etRrnTrace;
        this.headerSection = headerSection;
        this.lavNoTrans = lavNoTrans;
        this.recyclerView = recyclerView;
        this.searchSection = searchSection;
    }

    /**
     * Abstract setters: the subclass decides which dirty bit each sets and whether it rebinds at
     * all.
     */
    public abstract void setClick(@Nullable ReprintAnyTransactionFragment.ClickEvent click);

    @Nullable
    public ReprintAnyTransactionFragment.ClickEvent getClick() {
        return mClick;
    }

    public abstract void setSharedViewModel(@Nullable SharedViewModel sharedViewModel);

    @Nullable
    public SharedViewModel getSharedViewModel() {
        return mSharedViewModel;
    }

    public abstract void setManageViewModel(@Nullable ManagementViewModel manageViewModel);

    @Nullable
    public ManagementViewModel getManageViewModel() {
        return mManageViewModel;
    }

    public abstract void setMyAdapter(@Nullable CardViewAdapter myAdapter);

    @Nullable
    public CardViewAdapter getMyAdapter() {
        return mMyAdapter;
    }

    /**
     * Uses the default binding component set on DataBindingUtil, which is null when none was
     * configured.
     */
    @NonNull
    public static FragmentTransactionReprintAnyScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTransactionReprintAnyScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return ViewDataBinding.<FragmentTransactionReprintAnyScreenBinding>inflateInternal(inflater, R.layout.fragment_transaction_reprint_any_screen, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTransactionReprintAnyScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTransactionReprintAnyScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is passed, so the inflated root gets no layout parameters from a container.
        return ViewDataBinding.<FragmentTransactionReprintAnyScreenBinding>inflateInternal(inflater, R.layout.fragment_transaction_reprint_any_screen, null, false, component);
    }

    /**
     * Attaches to a view already inflated from this layout, without inflating it again.
     */
    public static FragmentTransactionReprintAnyScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTransactionReprintAnyScreenBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the library which concrete binding to build; the result is cast to
        // this base type.
        return (FragmentTransactionReprintAnyScreenBinding)bind(component, view, R.layout.fragment_transaction_reprint_any_screen);
    }
}
