/*
 * Concrete binding for the config-settings layout; its constructor finds the header, cards and
 * summary views through mapBindings and hands them to the base class. It observes no LiveData and
 * pushes no values into views. The dirty flags therefore only track whether a pass is pending, and
 * executeBindings just clears them.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;

public class FragmentConfigSettingsModernBindingImpl extends FragmentConfigSettingsModernBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the array that mapBindings returns; slot 0 is left for the
        // root layout, which has no id entry here.
        sViewsWithIds.put(R.id.headerContainer, 1);
        sViewsWithIds.put(R.id.systemPinCard, 2);
        sViewsWithIds.put(R.id.systemPinSummary, 3);
        sViewsWithIds.put(R.id.settingPinCard, 4);
        sViewsWithIds.put(R.id.settingPinSummary, 5);
        sViewsWithIds.put(R.id.hostIpCard, 6);
        sViewsWithIds.put(R.id.hostIpSummary, 7);
        sViewsWithIds.put(R.id.secHostIpCard, 8);
        sViewsWithIds.put(R.id.secHostIpSummary, 9);
        sViewsWithIds.put(R.id.hostPortCard, 10);
        sViewsWithIds.put(R.id.hostPortSummary, 11);
        sViewsWithIds.put(R.id.tidCard, 12);
        sViewsWithIds.put(R.id.tidSummary, 13);
        sViewsWithIds.put(R.id.midCard, 14);
        sViewsWithIds.put(R.id.midSummary, 15);
        sViewsWithIds.put(R.id.saveConfigCard, 16);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits are set at first; invalidateAll in the constructor replaces this with 0x2, the only
     * bit this class uses.
     */
    private long mDirtyFlags = -1L;

    public FragmentConfigSettingsModernBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus the 16 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentConfigSettingsModernBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange returns false. Arguments follow the
        // base constructor's parameter order, not slot order; for example, hostIpCard is slot 6
        // and systemPinCard is slot 2, per the table above.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (androidx.cardview.widget.CardView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (androidx.cardview.widget.CardView) bindings[16]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[12]
                , (android.widget.TextView) bindings[13]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view after the root's tag has been cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.click is recognised; any other id returns false and the value is dropped.
        if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.settings.ConfigSettingsFragment.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the handler: no flag is set and no rebind is requested.
     */
    public void setClick(@Nullable com.tallevo.kbz.ui.settings.ConfigSettingsFragment.ClickEvent Click) {
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to push into views, so a pass only clears the flags, after which
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
