/*
 * Binds the QR refund process layout. The root ConstraintLayout and one Lottie animation view are
 * pulled from the inflated hierarchy into a two-slot array. The two view model setters only store
 * their arguments. executeBindings clears the dirty flags without touching any view, so a rebind
 * has no visible effect on this layout.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;

public class FragmentQrRefundProcessBindingImpl extends FragmentQrRefundProcessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with this id lands in slot 1 of the bindings array, and the root takes slot 0,
        // so the array requested below has length 2.
        sViewsWithIds.put(R.id.lav_thumbUp, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentQrRefundProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentQrRefundProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, so nothing observed
        // can schedule a rebind.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x4 makes hasPendingBindings report true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33: sharedViewModel, 16: kPayViewModel
        if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else if (com.tallevo.kbz.BR.kPayViewModel == variableId) {
            setKPayViewModel((com.tallevo.kbz.ui.kpay.KPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        // Stores the reference only; it sets no dirty bit and requests no rebind.
        this.mSharedViewModel = SharedViewModel;
    }
    public void setKPayViewModel(@Nullable com.tallevo.kbz.ui.kpay.KPayViewModel KPayViewModel) {
        this.mKPayViewModel = KPayViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets every dirty bit under the same lock that invalidateAll uses, which is what
            // makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
