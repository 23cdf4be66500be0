/*
 * Wires four tappable settings cards to the click handler. The constructor maps eleven view slots,
 * clears tags on the tagged views, creates four callbacks with source ids 1 to 4 and sets the
 * full-rebind bit 0x2. The first executeBindings pass attaches those callbacks to the version,
 * host-config, inject-key and update-config cards. The TMS address card and the summary text views
 * get no listener or value here. Each tap goes through _internalCallbackOnClick, which reads the
 * current handler at that moment, so setClick only needs to swap the stored field.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;
import com.tallevo.kbz.generated.callback.OnClickListener;

public class FragmentSettingsModernBindingImpl extends FragmentSettingsModernBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Id-mapped views fill slots 5 to 10. Slot 0 is the root, and slots 1 to 4 are the four cards
     * that receive listeners.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerContainer, 5);
        sViewsWithIds.put(R.id.versionSummary, 6);
        sViewsWithIds.put(R.id.hostConfigSummary, 7);
        sViewsWithIds.put(R.id.injectKeyText, 8);
        sViewsWithIds.put(R.id.tmsAddressCard, 9);
        sViewsWithIds.put(R.id.tmsAddressSummary, 10);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private final android.view.View.OnClickListener mCallback89;

    private final android.view.View.OnClickListener mCallback92;

    private final android.view.View.OnClickListener mCallback90;

    private final android.view.View.OnClickListener mCallback91;

    // 0x1L: click changed, 0x2L: full rebind
    private long mDirtyFlags = -1L;

    public FragmentSettingsModernBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: five tagged views plus six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentSettingsModernBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed here: 5 header, 2 host-config card, 7 host summary, 3 inject-key card,
        // 8 inject-key text, 9 TMS card, 10 TMS summary, 4 update-config card, 1 version card, 6
        // version summary.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (androidx.cardview.widget.CardView) bindings[2], (android.widget.TextView) bindings[7], (androidx.cardview.widget.CardView) bindings[3], (android.widget.TextView) bindings[8], (androidx.cardview.widget.CardView) bindings[9], (android.widget.TextView) bindings[10], (androidx.cardview.widget.CardView) bindings[4], (androidx.cardview.widget.CardView) bindings[1], (android.widget.TextView) bindings[6]);

        // Clears the binding tags on the tagged cards and the root so their tags are free for
        // other code.
        this.hostConfigCard.setTag(null);

        this.injectKeyCard.setTag(null);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

        this.mboundView0.setTag(null);

        this.updateConfigCard.setTag(null);

        this.versionCard.setTag(null);

        setRootTag(root);
        // listeners

        this.mCallback89 = new OnClickListener(this, 1);

        // Source ids are 1 for the version card (created just above), 2 for host config, 3 for
        // inject key and 4 for update config. Each must match a case in _internalCallbackOnClick.
        this.mCallback92 = new OnClickListener(this, 4);

        this.mCallback90 = new OnClickListener(this, 2);

        this.mCallback91 = new OnClickListener(this, 3);

        invalidateAll();

    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is this layout's full-rebind bit, and it is exactly the bit executeBindings
            // tests.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    /**
     * True while any dirty bit is set, including right after construction.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;

            }

        }

        return false;

    }

    /**
     * The click variable is the only one this layout handles; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.SettingsFragment.ClickEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 alone does not pass the 0x2 test in executeBindings, so the views are left
     * unchanged. The callbacks see the new handler on the next tap.
     */
    public void setClick(@Nullable com.tallevo.kbz.ui.SettingsFragment.ClickEvent Click) {

        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;

        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count of 0 means no observable is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Taking and clearing the flags under the lock lets bits set during the pass survive
            // to the next one.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        com.tallevo.kbz.ui.SettingsFragment.ClickEvent Click = mClick;

        // Example: after construction the flags are 0x2 and all four listeners are attached. After
        // a later setClick the flags are 0x1, 0x1 & 0x2 is 0, and nothing runs.
        if ((dirtyFlags & 0x2L) != 0) {

            this.hostConfigCard.setOnClickListener(mCallback90);

            this.injectKeyCard.setOnClickListener(mCallback91);

            this.updateConfigCard.setOnClickListener(mCallback92);

            this.versionCard.setOnClickListener(mCallback89);

        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Each case reads mClick into a local once, so the null check and the call see the same
        // handler. With no handler the tap is ignored.
        switch(sourceId) {

            case 4: {

                // localize variables for thread safety

                com.tallevo.kbz.ui.SettingsFragment.ClickEvent Click = mClick;


                boolean Click_Boolean0 = false;


                Click_Boolean0 = (Click) != (null);

                if (Click_Boolean0) {




                    Click.onUpdateConfigClick();

                }

                break;

            }

            case 1: {

                // localize variables for thread safety

                com.tallevo.kbz.ui.SettingsFragment.ClickEvent Click = mClick;


                boolean Click_Boolean0 = false;


                Click_Boolean0 = (Click) != (null);

                if (Click_Boolean0) {




                    Click.onVersionClick();

                }

                break;

            }

            case 2: {

                // localize variables for thread safety

                com.tallevo.kbz.ui.SettingsFragment.ClickEvent Click = mClick;


                boolean Click_Boolean0 = false;


                Click_Boolean0 = (Click) != (null);

                if (Click_Boolean0) {




                    Click.onHostConfigClick();

                }

                break;

            }

            case 3: {

                // localize variables for thread safety

                com.tallevo.kbz.ui.SettingsFragment.ClickEvent Click = mClick;


                boolean Click_Boolean0 = false;


                Click_Boolean0 = (Click) != (null);

                if (Click_Boolean0) {




                    Click.onInjectKeyClick();

                }

                break;

            }

        }

    }

}
