/*
 * Connects the select-refund layout to a click handler. The constructor resolves the layout's
 * views, clears their binding tags, creates three click callbacks and marks the whole binding
 * dirty. On the first executeBindings pass the callbacks are attached to the card-refund card, the
 * QR-refund card and the cancel button. Each callback carries a source id, and
 * _internalCallbackOnClick maps that id to one handler method, reading the current handler at
 * click time. So replacing the handler later needs no new listener wiring. The shared view model
 * is only stored: executeBindings never reads it.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.R;
import com.tallevo.kbz.generated.callback.OnClickListener;

public class FragmentSelectRefundScreenBindingImpl extends FragmentSelectRefundScreenBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps layout ids to slots 4 to 6 of the bindings array. Slots 0 to 3 hold the root, the two
     * cards and the button, which are found by tag and get listeners or tag resets.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerSection, 4);
        sViewsWithIds.put(R.id.refundOptionsContainer, 5);
        sViewsWithIds.put(R.id.cancelButtonContainer, 6);
    }

    private final android.widget.Button mboundView3;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private final android.view.View.OnClickListener mCallback52;

    private final android.view.View.OnClickListener mCallback50;

    private final android.view.View.OnClickListener mCallback51;

    // 0x1L: click changed, 0x4L: full rebind
    private long mDirtyFlags = -1L;

    public FragmentSelectRefundScreenBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: four tagged views plus the three containers found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentSelectRefundScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the id-mapped containers and the two cards to the superclass. A field count of 0
        // means no observable fields are tracked, so onFieldChange never has work to do.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[6], (androidx.cardview.widget.CardView) bindings[1], (android.widget.LinearLayout) bindings[4], (androidx.cardview.widget.CardView) bindings[2], (android.widget.LinearLayout) bindings[5]);

        // Clearing the tag used to locate the view frees the view's tag for other code.
        this.cardRefundCard.setTag(null);

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

        this.mboundView0.setTag(null);

        this.mboundView3 = (android.widget.Button) bindings[3];

        this.mboundView3.setTag(null);

        this.qrRefundCard.setTag(null);

        // Stores this binding on the root view so it can be recovered from that view later.
        setRootTag(root);
        // listeners

        this.mCallback52 = new OnClickListener(this, 3);

        // Source ids are 1 for the card-refund card, 2 for the QR-refund card and 3 for the cancel
        // button (created just above). They must match the cases in _internalCallbackOnClick.
        this.mCallback50 = new OnClickListener(this, 1);

        this.mCallback51 = new OnClickListener(this, 2);

        // Sets the full-rebind bit so the first executeBindings pass attaches the listeners.
        invalidateAll();

    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 0x4 already covers everything the narrower
            // click bit would.
            mDirtyFlags = 4L;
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
     * Returns false for variable ids this layout does not declare, so callers can tell the
     * variable was ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.management.SelectRefundFragment.ClickEvent) variable);
        } else if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 and requests a rebind, but executeBindings only acts on bit 0x4, so no view
     * changes. The callbacks pick up the new handler on the next click.
     */
    public void setClick(@Nullable com.tallevo.kbz.ui.management.SelectRefundFragment.ClickEvent Click) {

        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;

        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();

    }

    /**
     * Stores the view model without setting a dirty bit or requesting a rebind.
     */
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {

        this.mSharedViewModel = SharedViewModel;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Reading and clearing the flags under the lock means a change made during the pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        com.tallevo.kbz.ui.management.SelectRefundFragment.ClickEvent Click = mClick;

        // Example: right after construction the flags are 0x4, so the listeners are attached.
        // After only setClick the flags are 0x1, 0x1 & 0x4 is 0, and nothing is touched.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardRefundCard.setOnClickListener(mCallback50);

            this.mboundView3.setOnClickListener(mCallback52);

            this.qrRefundCard.setOnClickListener(mCallback51);

        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Each case copies mClick to a local, so a concurrent setClick cannot change the handler
        // between the null check and the call. A null handler makes the click a no-op.
        switch(sourceId) {

            case 3: {

                // localize variables for thread safety

                com.tallevo.kbz.ui.management.SelectRefundFragment.ClickEvent Click = mClick;


                boolean Click_Boolean0 = false;


                Click_Boolean0 = (Click) != (null);

                if (Click_Boolean0) {




                    Click.onCancel();

                }

                break;

            }

            case 1: {

                // localize variables for thread safety

                com.tallevo.kbz.ui.management.SelectRefundFragment.ClickEvent Click = mClick;


                boolean Click_Boolean0 = false;


                Click_Boolean0 = (Click) != (null);

                if (Click_Boolean0) {




                    Click.onCardRefund();

                }

                break;

            }

            case 2: {

                // localize variables for thread safety

                com.tallevo.kbz.ui.management.SelectRefundFragment.ClickEvent Click = mClick;


                boolean Click_Boolean0 = false;


                Click_Boolean0 = (Click) != (null);

                if (Click_Boolean0) {




                    Click.onQRRefund();

                }

                break;

            }

        }

    }

}
