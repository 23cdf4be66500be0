/*
 * Binds a card item's three variables (an image id, an integer status and a name) onto a CardView
 * that holds a RelativeLayout, an ImageView and a TextView. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object lock, then updates only the views whose inputs changed. Status drives the
 * layout's border drawable, the text colour and the value passed to the image's enable adapter,
 * while image and name each feed one view.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;

public class LayoutItemCaptureCardBindingImpl extends LayoutItemCaptureCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public LayoutItemCaptureCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a four-slot array by binding index, so
        // slots 0 to 3 become the card, the layout, the image and the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutItemCaptureCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are tracked, which is why onFieldChange here returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The tag used to find this view during mapping is cleared once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first executeBindings pass writes all views, even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the "all" flag; every mask in executeBindings includes it (0xa, 0x9,
                // 0xc), so setting it alone refreshes all three inputs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due, including the initial all-ones value before
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.image == variableId) {
            setImage((java.lang.Integer) variable);
        }
        else if (com.tallevo.kbz.BR.status == variableId) {
            setStatus((java.lang.Integer) variable);
        }
        else if (com.tallevo.kbz.BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable java.lang.Integer Image) {
        this.mImage = Image;
        synchronized(this) {
            // Bit 0x1 is only tested through the 0x9 mask, so changing the image touches just the
            // icon, not the border or text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.image);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable java.lang.Integer Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.status);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.name);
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
            // Snapshotting and zeroing the flags under the lock means a setter that runs during
            // this pass sets a fresh bit for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer image = mImage;
        java.lang.Integer status = mStatus;
        java.lang.String name = mName;

        int javaLangIntegerUnboxStatus = 0;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableBgGrayBorderMboundView1AndroidDrawableBgBlackBorder = null;
        boolean statusEq1 = false;
        int mboundView3AndroidColorColorMedGrayMboundView3AndroidColorBlack = 0;

        // 0xa is status (0x2) plus the all flag (0x8). For example, status 1 gives bg_black_border
        // and black text, while status 0, 2 or null gives bg_gray_border and colorMedGray.
        if ((dirtyFlags & 0xaL) != 0) {


                // A null status stays at the default 0, so it takes the same branch as any value
                // other than 1.
                if (status != null) {
                    // read status
                    javaLangIntegerUnboxStatus = status;
                }
            // read status == 1
            statusEq1 = (javaLangIntegerUnboxStatus) == (1);
            if((dirtyFlags & 0xaL) != 0) {
                if(statusEq1) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }


                // status == 1 ? bg_black_border : bg_gray_border
                mboundView1AndroidDrawableBgGrayBorderMboundView1AndroidDrawableBgBlackBorder = AppCompatResources.getDrawable(mboundView1.getContext(), statusEq1 ? R.drawable.bg_black_border : R.drawable.bg_gray_border);
                // status == 1 ? black : colorMedGray
                mboundView3AndroidColorColorMedGrayMboundView3AndroidColorBlack = statusEq1 ? getColorFromResource(mboundView3, R.color.black) : getColorFromResource(mboundView3, R.color.colorMedGray);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1AndroidDrawableBgGrayBorderMboundView1AndroidDrawableBgBlackBorder);
            // Receives the unboxed status, so the adapter sees 0 rather than null when no status
            // was set.
            com.tallevo.kbz.ui.adapters.MyBindingAdapter.isEnabled(this.mboundView2, javaLangIntegerUnboxStatus);
            this.mboundView3.setTextColor(mboundView3AndroidColorColorMedGrayMboundView3AndroidColorBlack);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs when the image bit or the all flag is set; the Integer is passed boxed and may
            // be null.
            com.tallevo.kbz.ui.adapters.MyBindingAdapter.renderIcon(this.mboundView2, image);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // 0xc is name (0x4) plus the all flag. For example, setName alone leaves 0x4, which
            // fails the 0xa and 0x9 tests and updates only the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): status
        flag 2 (0x4L): name
        flag 3 (0x8L): null
    flag mapping end*/
}
