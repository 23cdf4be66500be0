/*
 * Shows one Features value in a card by passing its icon, active state and title to adapters.
 * setItem or invalidateAll raises a dirty bit and requests a rebind. executeBindings then takes
 * and clears the mask and reads the item once. It still calls every adapter when the item is null,
 * using default values.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows a Features tile: its icon (tinted white when active, grey when not) and its title.
 */
public class ItemViewDashboardBindingImpl extends ItemViewDashboardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemViewDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the card root at 0, the icon at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemViewDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon and title go to the base constructor, which keeps them as public fields, so
        // their tags can only be cleared after super returns.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.itemIcon.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the start value with flag 1 alone, and that flag passes the 0x3 test on
                // the first bind.
                mDirtyFlags = 0x2L;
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
        // Only BR.item is accepted. Any other id returns false, and a value that is not a Features
        // makes the cast throw.
        if (com.tallevo.kbz.BR.item == variableId) {
            setItem((com.tallevo.kbz.config.data.model.Features) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.tallevo.kbz.config.data.model.Features Item) {
        // The new item is stored before its flag is raised, and a null item is allowed.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask together means a setItem that arrives during the bind
            // is handled on the next pass.
            mDirtyFlags = 0;
        }
        com.tallevo.kbz.config.data.model.Features item = mItem;
        int itemIconValue = 0;
        boolean itemActive = false;
        java.lang.String itemTitleValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the defaults: icon 0, active false and a null title.
            if (item != null) {
                // read item.icon, item.active and item.title
                itemIconValue = item.getIcon();
                itemActive = item.isActive();
                itemTitleValue = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Unlike the PayDetail rows, the adapters run even for a null item, so renderIcon
            // receives 0 and isActive receives false.
            com.tallevo.kbz.ui.adapters.MyBindingAdapter.renderIcon(this.itemIcon, itemIconValue);
            com.tallevo.kbz.ui.adapters.MyBindingAdapter.isActive(this.itemIcon, itemActive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, itemTitleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
