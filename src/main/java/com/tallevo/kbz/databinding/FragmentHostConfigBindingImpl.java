/*
 * Shows a read-only summary of merchant and host settings: merchant name, phone and two address
 * lines, then name, TID, MID, IPs and ports for a main and a secondary host, and a currency code.
 * It also sends two button clicks to a click handler. Each value is a string LiveData on the view
 * model. A change, or a call to setViewModel or invalidateAll, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings then copies and clears those bits, re-reads only the changed
 * fields, and writes the matching views. The only state shared between callers is mDirtyFlags,
 * which is always touched under the instance lock.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallevo.kbz.R;

/**
 * Uses the Android data binding base class for view lookup, LiveData observing and rebind
 * scheduling. It also implements the click-callback listener, so both buttons report back to
 * _internalCallbackOnClick with a small source id.
 */
public class FragmentHostConfigBindingImpl extends FragmentHostConfigBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other bound layouts, so mapBindings has no nested
     * bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no expression to fixed slots in the bindings array, so mapBindings
     * can find them by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The card and the action button row get slots 24 and 25, after the 24 tagged views in
        // slots 0 to 23. The private constructor passes them to the superclass, and no expression
        // ever writes them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hostCard, 24);
        sViewsWithIds.put(R.id.actionButtons, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * This container wraps the secondary-host rows. Its visibility is the only non-text value
     * bound here, and it depends on whether secHostName is empty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * This button and the next one get click listeners only when the full-invalidate bit is set.
     * Clicks go through mCallback102 and mCallback103, not through a bound expression.
     */
    @NonNull
    private final android.widget.Button mboundView22;
    @NonNull
    private final android.widget.Button mboundView23;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variable
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    /**
     * Each callback wraps this binding with a fixed source id, 1 or 2. The switch in
     * _internalCallbackOnClick relies on those ids to pick onCancel or onPrint, so the ids and the
     * cases must change together.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback103;

    /**
     * mapBindings walks the inflated tree once and fills an array of 26 slots. Tagged views land
     * at their tag index and the two id-only views at 24 and 25. The private constructor then
     * pulls every view from that array.
     */
    public FragmentHostConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * The 19 passed to the superclass is the number of observable local fields. It matches the ids
     * 0 to 18 used by updateLiveDataRegistration and by the onFieldChange switch, and must grow if
     * another LiveData is bound.
     */
    private FragmentHostConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[24]
            );
        // Each view is cast to the type the layout declares, then its tag is cleared once
        // mapBindings has used it to place the view in the array.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.Button) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.Button) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding, so the root can later be mapped back to its binding
        // object.
        setRootTag(root);
        // listeners
        mCallback102 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
        mCallback103 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind. No view shows any value until that pass runs, even if a
        // view model is set right after construction.
        invalidateAll();
    }

    /**
     * Sets only bit 21, 0x200000. Every block test in executeBindings ORs 0x300000 into its mask,
     * so this bit alone forces all blocks to run. For example, 0x200000 & 0x300001 = 0x200000,
     * which is non-zero. It also replaces the all-ones start value of mDirtyFlags rather than
     * adding to it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set. It reads under the same lock the setters and change
     * handlers use, so it never sees a half-written value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by the BR id. An unknown id returns false and changes nothing. The casts throw
     * ClassCastException if a variable of the wrong type is passed for a known id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.tallevo.kbz.BR.click == variableId) {
            setClick((com.tallevo.kbz.ui.settings.HostConfigFragment.ClickHandler) variable);
        }
        else if (com.tallevo.kbz.BR.viewModel == variableId) {
            setViewModel((com.tallevo.kbz.ui.settings.HostConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 19, 0x80000, but no block in executeBindings tests that bit. A new handler takes
     * effect because each callback reads mClick at click time, not because any view is rewritten.
     */
    public void setClick(@Nullable com.tallevo.kbz.ui.settings.HostConfigFragment.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.click);
        super.requestRebind();
    }
    /**
     * Bit 20, 0x100000, is part of every field mask. Setting a new view model therefore re-reads
     * all 19 LiveData fields and moves each observer registration onto the new model's objects. A
     * null view model is accepted, and the fields then read as null.
     */
    public void setViewModel(@Nullable com.tallevo.kbz.ui.settings.HostConfigViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(com.tallevo.kbz.BR.viewModel);
        super.requestRebind();
    }

    /**
     * The localFieldId is the index given to updateLiveDataRegistration for that LiveData.
     * Returning true tells the base class that a dirty bit was set and a rebind is needed. Ids
     * outside 0 to 18 return false and are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecHostName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMerchantAddress1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMerchantPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSecHostTid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSecondaryPort((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSecHostPrimaryPort((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPrimaryPort((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSecHostPrimaryIp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPrimaryIp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelMerchantName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelSecHostSecondaryIp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelSecHostMid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelMerchantAddress2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelTid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelHostName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelSecHostSecondaryPort((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelSecondaryIp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelCurrencyCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelMid((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each helper sets bit 1 << localFieldId, here id 0 giving 0x1, and accepts only fieldId 0.
     * Any other fieldId returns false, so the base class schedules no rebind.
     */
    private boolean onChangeViewModelSecHostName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecHostName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMerchantAddress1(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMerchantAddress1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMerchantPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMerchantPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 maps to 1 << 3 = 0x8. This is the bit that the secondary TID block and the write
     * to mboundView15 both test.
     */
    private boolean onChangeViewModelSecHostTid(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecHostTid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryPort(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondaryPort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecHostPrimaryPort(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecHostPrimaryPort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrimaryPort(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPrimaryPort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecHostPrimaryIp(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecHostPrimaryIp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 gives 0x100, which drives both the main-host primary IP read and the write to
     * mboundView8.
     */
    private boolean onChangeViewModelPrimaryIp(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPrimaryIp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMerchantName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMerchantName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecHostSecondaryIp(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecHostSecondaryIp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecHostMid(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecHostMid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMerchantAddress2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMerchantAddress2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 13 gives 0x2000, which is tested by the TID block and by the write to mboundView6.
     */
    private boolean onChangeViewModelTid(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHostName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHostName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecHostSecondaryPort(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecHostSecondaryPort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryIp(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecondaryIp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrencyCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrencyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 18 gives 0x40000, the highest per-field bit. It sits just below the click bit 0x80000, so
     * a new LiveData would need renumbering of the click, viewModel and invalidate bits.
     */
    private boolean onChangeViewModelMid(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying mDirtyFlags and zeroing it inside one lock means that a change arriving during this
     * pass sets a fresh bit. That triggers a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default of null or 0 when its block is skipped. The matching view
        // write is skipped too, since it tests the same mask, so a default is never pushed into a
        // view by mistake.
        java.lang.String viewModelSecHostNameLiveDataGetValue = null;
        java.lang.String viewModelSecHostNameLiveDataGetValueJavaLangStringNameViewModelSecHostNameLiveDataGetValue = null;
        int viewModelSecHostNameLiveDataGetValueIsEmptyViewGONEViewVISIBLE = 0;
        // The click handler and view model are copied once into locals. Every read in this pass
        // then uses the same objects, even if a setter runs on another thread meanwhile.
        com.tallevo.kbz.ui.settings.HostConfigFragment.ClickHandler click = mClick;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecHostName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMerchantAddress1 = null;
        java.lang.String viewModelMerchantAddress1LiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMerchantPhone = null;
        java.lang.String viewModelMerchantPhoneLiveDataGetValue = null;
        com.tallevo.kbz.ui.settings.HostConfigViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecHostTid = null;
        java.lang.String viewModelSecHostTidLiveDataGetValueJavaLangStringTIDViewModelSecHostTidLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondaryPort = null;
        java.lang.String viewModelSecondaryPortLiveDataGetValue = null;
        java.lang.String viewModelSecondaryPortLiveDataGetValueJavaLangStringSecondaryPortViewModelSecondaryPortLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecHostPrimaryPort = null;
        java.lang.String viewModelSecHostPrimaryPortLiveDataGetValue = null;
        java.lang.String viewModelPrimaryPortLiveDataGetValueJavaLangStringPrimaryPortViewModelSecHostPrimaryPortLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPrimaryPort = null;
        java.lang.String viewModelPrimaryPortLiveDataGetValue = null;
        java.lang.String viewModelPrimaryPortLiveDataGetValueJavaLangStringPrimaryPortViewModelPrimaryPortLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecHostPrimaryIp = null;
        java.lang.String viewModelSecHostPrimaryIpLiveDataGetValue = null;
        java.lang.String viewModelSecHostPrimaryIpLiveDataGetValueJavaLangStringPrimaryIpViewModelSecHostPrimaryIpLiveDataGetValue = null;
        java.lang.String viewModelPrimaryIpLiveDataGetValue = null;
        java.lang.String viewModelPrimaryIpLiveDataGetValueJavaLangStringPrimaryIpViewModelPrimaryIpLiveDataGetValue = null;
        java.lang.String viewModelSecHostSecondaryIpLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPrimaryIp = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMerchantName = null;
        java.lang.String viewModelMerchantNameLiveDataGetValue = null;
        java.lang.String viewModelSecHostSecondaryIpLiveDataGetValueJavaLangStringSecondaryIpViewModelSecHostSecondaryIpLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecHostSecondaryIp = null;
        java.lang.String viewModelSecHostMidLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecHostMid = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMerchantAddress2 = null;
        java.lang.String viewModelMerchantAddress2LiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTid = null;
        java.lang.String viewModelTidLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHostName = null;
        java.lang.String viewModelHostNameLiveDataGetValueJavaLangStringViewModelHostNameLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondaryIp = null;
        java.lang.String viewModelSecondaryIpLiveDataGetValueJavaLangStringSecondaryIpViewModelSecondaryIpLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrencyCode = null;
        java.lang.String viewModelCurrencyCodeLiveDataGetValue = null;
        java.lang.String viewModelSecondaryIpLiveDataGetValue = null;
        java.lang.String viewModelHostNameLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMid = null;
        java.lang.String viewModelMidLiveDataGetValueJavaLangStringMidViewModelMidLiveDataGetValue = null;
        java.lang.String viewModelCurrencyCodeLiveDataGetValueJavaLangStringCurrencyCodeViewModelCurrencyCodeLiveDataGetValue = null;
        java.lang.String viewModelMidLiveDataGetValue = null;
        java.lang.String viewModelSecHostSecondaryPortLiveDataGetValueJavaLangStringSecondaryPortViewModelSecHostSecondaryPortLiveDataGetValue = null;
        java.lang.String viewModelSecHostTidLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecHostSecondaryPort = null;
        java.lang.String viewModelSecHostSecondaryPortLiveDataGetValue = null;

        // The mask 0x300001 combines bit 0 for secHostName with bit 20 for the view model and bit
        // 21 for invalidate. A change to any other field skips this block.
        if ((dirtyFlags & 0x300001L) != 0) {



                // With no view model, the LiveData reference stays null. Registering null drops
                // any observer on a previous object, and the value reads as null.
                if (viewModel != null) {
                    // read viewModel.secHostName
                    viewModelSecHostName = viewModel.secHostName;
                }
                // Registration must happen before the value is read. It binds local id 0 to this
                // LiveData, so later updates reach onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelSecHostName);


                if (viewModelSecHostName != null) {
                    // read viewModel.secHostName.getValue()
                    viewModelSecHostNameLiveDataGetValue = viewModelSecHostName.getValue();
                }
            // read viewModel.secHostName.getValue().isEmpty()
            boolean viewModelSecHostNameLiveDataGetValueIsEmpty = false;


                // A null value leaves isEmpty false, so the secondary-host container stays
                // VISIBLE. Its name line then reads "Name           : null", because Java string
                // concatenation turns null into "null". Only a non-null empty string hides the
                // section.
                if (viewModelSecHostNameLiveDataGetValue != null) {
                    // read viewModel.secHostName.getValue().isEmpty()
                    viewModelSecHostNameLiveDataGetValueIsEmpty = viewModelSecHostNameLiveDataGetValue.isEmpty();
                }
                if((dirtyFlags & 0x300001L) != 0) {
                    if(viewModelSecHostNameLiveDataGetValueIsEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.secHostName.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelSecHostNameLiveDataGetValueIsEmptyViewGONEViewVISIBLE = ((viewModelSecHostNameLiveDataGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read "Name           : " + viewModel.secHostName.getValue()
                viewModelSecHostNameLiveDataGetValueJavaLangStringNameViewModelSecHostNameLiveDataGetValue = "Name           : " + viewModelSecHostNameLiveDataGetValue;
        }
        if ((dirtyFlags & 0x300002L) != 0) {


                if (viewModel != null) {
                    // read viewModel.merchantAddress1
                    viewModelMerchantAddress1 = viewModel.merchantAddress1;
                }
                updateLiveDataRegistration(1, viewModelMerchantAddress1);


                if (viewModelMerchantAddress1 != null) {
                    // read viewModel.merchantAddress1.getValue()
                    viewModelMerchantAddress1LiveDataGetValue = viewModelMerchantAddress1.getValue();
                }
        }
        if ((dirtyFlags & 0x300004L) != 0) {


                if (viewModel != null) {
                    // read viewModel.merchantPhone
                    viewModelMerchantPhone = viewModel.merchantPhone;
                }
                updateLiveDataRegistration(2, viewModelMerchantPhone);


                if (viewModelMerchantPhone != null) {
                    // read viewModel.merchantPhone.getValue()
                    viewModelMerchantPhoneLiveDataGetValue = viewModelMerchantPhone.getValue();
                }
        }
        // The label strings are padded so the colons line up in the text views. For example, a
        // secHostTid of "12345678" becomes "TID            : 12345678".
        if ((dirtyFlags & 0x300008L) != 0) {


                if (viewModel != null) {
                    // read viewModel.secHostTid
                    viewModelSecHostTid = viewModel.secHostTid;
                }
                updateLiveDataRegistration(3, viewModelSecHostTid);


                if (viewModelSecHostTid != null) {
                    // read viewModel.secHostTid.getValue()
                    viewModelSecHostTidLiveDataGetValue = viewModelSecHostTid.getValue();
                }


                // read "TID            : " + viewModel.secHostTid.getValue()
                viewModelSecHostTidLiveDataGetValueJavaLangStringTIDViewModelSecHostTidLiveDataGetValue = "TID            : " + viewModelSecHostTidLiveDataGetValue;
        }
        if ((dirtyFlags & 0x300010L) != 0) {


                if (viewModel != null) {
                    // read viewModel.secondaryPort
                    viewModelSecondaryPort = viewModel.secondaryPort;
                }
                updateLiveDataRegistration(4, viewModelSecondaryPort);


                if (viewModelSecondaryPort != null) {
                    // read viewModel.secondaryPort.getValue()
                    viewModelSecondaryPortLiveDataGetValue = viewModelSecondaryPort.getValue();
                }


                // read "Secondary Port : " + viewModel.secondaryPort.getValue()
                viewModelSecondaryPortLiveDataGetValueJavaLangStringSecondaryPortViewModelSecondaryPortLiveDataGetValue = "Secondary Port : " + viewModelSecondaryPortLiveDataGetValue;
        }
        // The secondary host's primary port uses the same "Primary Port" label as the main host's
        // port. The two differ only by target view, mboundView18 here and mboundView9 for the main
        // host.
        if ((dirtyFlags & 0x300020L) != 0) {


                if (viewModel != null) {
                    // read viewModel.secHostPrimaryPort
                    viewModelSecHostPrimaryPort = viewModel.secHostPrimaryPort;
                }
                updateLiveDataRegistration(5, viewModelSecHostPrimaryPort);


                if (viewModelSecHostPrimaryPort != null) {
                    // read viewModel.secHostPrimaryPort.getValue()
                    viewModelSecHostPrimaryPortLiveDataGetValue = viewModelSecHostPrimaryPort.getValue();
                }


                // read "Primary Port   : " + viewModel.secHostPrimaryPort.getValue()
                viewModelPrimaryPortLiveDataGetValueJavaLangStringPrimaryPortViewModelSecHostPrimaryPortLiveDataGetValue = "Primary Port   : " + viewModelSecHostPrimaryPortLiveDataGetValue;
        }
        if ((dirtyFlags & 0x300040L) != 0) {


                if (viewModel != null) {
                    // read viewModel.primaryPort
                    viewModelPrimaryPort = viewModel.primaryPort;
                }
                updateLiveDataRegistration(6, viewModelPrimaryPort);


                if (viewModelPrimaryPort != null) {
                    // read viewModel.primaryPort.getValue()
                    viewModelPrimaryPortLiveDataGetValue = viewModelPrimaryPort.getValue();
                }


                // read "Primary Port   : " + viewModel.primaryPort.getValue()
                viewModelPrimaryPortLiveDataGetValueJavaLangStringPrimaryPortViewModelPrimaryPortLiveDataGetValue = "Primary Port   : " + viewModelPrimaryPortLiveDataGetValue;
        }
        // The secondary host's primary IP gets the same label as the main host's IP and is written
        // to mboundView17.
        if ((dirtyFlags & 0x300080L) != 0) {


                if (viewModel != null) {
                    // read viewModel.secHostPrimaryIp
                    viewModelSecHostPrimaryIp = viewModel.secHostPrimaryIp;
                }
                updateLiveDataRegistration(7, viewModelSecHostPrimaryIp);


                if (viewModelSecHostPrimaryIp != null) {
                    // read viewModel.secHostPrimaryIp.getValue()
                    viewModelSecHostPrimaryIpLiveDataGetValue = viewModelSecHostPrimaryIp.getValue();
                }


                // read "Primary Ip     : " + viewModel.secHostPrimaryIp.getValue()
                viewModelSecHostPrimaryIpLiveDataGetValueJavaLangStringPrimaryIpViewModelSecHostPrimaryIpLiveDataGetValue = "Primary Ip     : " + viewModelSecHostPrimaryIpLiveDataGetValue;
        }
        if ((dirtyFlags & 0x300100L) != 0) {


                if (viewModel != null) {
                    // read viewModel.primaryIp
                    viewModelPrimaryIp = viewModel.primaryIp;
                }
                updateLiveDataRegistration(8, viewModelPrimaryIp);


                if (viewModelPrimaryIp != null) {
                    // read viewModel.primaryIp.getValue()
                    viewModelPrimaryIpLiveDataGetValue = viewModelPrimaryIp.getValue();
                }


                // read "Primary Ip     : " + viewModel.primaryIp.getValue()
                viewModelPrimaryIpLiveDataGetValueJavaLangStringPrimaryIpViewModelPrimaryIpLiveDataGetValue = "Primary Ip     : " + viewModelPrimaryIpLiveDataGetValue;
        }
        if ((dirtyFlags & 0x300200L) != 0) {


                if (viewModel != null) {
                    // read viewModel.merchantName
                    viewModelMerchantName = viewModel.merchantName;
                }
                updateLiveDataRegistration(9, viewModelMerchantName);


                if (viewModelMerchantName != null) {
                    // read viewModel.merchantName.getValue()
                    viewModelMerchantNameLiveDataGetValue = viewModelMerchantName.getValue();
                }
        }
        if ((dirtyFlags & 0x300400L) != 0) {


                if (viewModel != null) {
                    // read viewModel.secHostSecondaryIp
                    viewModelSecHostSecondaryIp = viewModel.secHostSecondaryIp;
                }
                updateLiveDataRegistration(10, viewModelSecHostSecondaryIp);


                if (viewModelSecHostSecondaryIp != null) {
                    // read viewModel.secHostSecondaryIp.getValue()
                    viewModelSecHostSecondaryIpLiveDataGetValue = viewModelSecHostSecondaryIp.getValue();
                }


                // read "Secondary Ip   : " + viewModel.secHostSecondaryIp.getValue()
                viewModelSecHostSecondaryIpLiveDataGetValueJavaLangStringSecondaryIpViewModelSecHostSecondaryIpLiveDataGetValue = "Secondary Ip   : " + viewModelSecHostSecondaryIpLiveDataGetValue;
        }
        // The labeled string overwrites the local that held the raw value. mboundView16 therefore
        // receives "MID            : " plus the value, not the bare MID.
        if ((dirtyFlags & 0x300800L) != 0) {


                if (viewModel != null) {
                    // read viewModel.secHostMid
                    viewModelSecHostMid = viewModel.secHostMid;
                }
                updateLiveDataRegistration(11, viewModelSecHostMid);


                if (viewModelSecHostMid != null) {
                    // read viewModel.secHostMid.getValue()
                    viewModelSecHostMidLiveDataGetValue = viewModelSecHostMid.getValue();
                }


                // read "MID            : " + viewModel.secHostMid.getValue()
                viewModelSecHostMidLiveDataGetValue = "MID            : " + viewModelSecHostMidLiveDataGetValue;
        }
        if ((dirtyFlags & 0x301000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.merchantAddress2
                    viewModelMerchantAddress2 = viewModel.merchantAddress2;
                }
                updateLiveDataRegistration(12, viewModelMerchantAddress2);


                if (viewModelMerchantAddress2 != null) {
                    // read viewModel.merchantAddress2.getValue()
                    viewModelMerchantAddress2LiveDataGetValue = viewModelMerchantAddress2.getValue();
                }
        }
        // As with secHostMid, the raw TID local is reused to hold the labeled text that goes into
        // mboundView6.
        if ((dirtyFlags & 0x302000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.tid
                    viewModelTid = viewModel.tid;
                }
                updateLiveDataRegistration(13, viewModelTid);


                if (viewModelTid != null) {
                    // read viewModel.tid.getValue()
                    viewModelTidLiveDataGetValue = viewModelTid.getValue();
                }


                // read "TID            : " + viewModel.tid.getValue()
                viewModelTidLiveDataGetValue = "TID            : " + viewModelTidLiveDataGetValue;
        }
        // The main host name is written with the same padded "Name" label as the secondary host.
        // This view has no visibility rule, so it always shows, with "null" after the label when
        // the value is null.
        if ((dirtyFlags & 0x304000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hostName
                    viewModelHostName = viewModel.hostName;
                }
                updateLiveDataRegistration(14, viewModelHostName);


                if (viewModelHostName != null) {
                    // read viewModel.hostName.getValue()
                    viewModelHostNameLiveDataGetValue = viewModelHostName.getValue();
                }


                // read "Name           : " + viewModel.hostName.getValue()
                viewModelHostNameLiveDataGetValueJavaLangStringViewModelHostNameLiveDataGetValue = "Name           : " + viewModelHostNameLiveDataGetValue;
        }
        // Id 15, bit 0x8000, covers the secondary host's secondary port, which is written to
        // mboundView20.
        if ((dirtyFlags & 0x308000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.secHostSecondaryPort
                    viewModelSecHostSecondaryPort = viewModel.secHostSecondaryPort;
                }
                updateLiveDataRegistration(15, viewModelSecHostSecondaryPort);


                if (viewModelSecHostSecondaryPort != null) {
                    // read viewModel.secHostSecondaryPort.getValue()
                    viewModelSecHostSecondaryPortLiveDataGetValue = viewModelSecHostSecondaryPort.getValue();
                }


                // read "Secondary Port : " + viewModel.secHostSecondaryPort.getValue()
                viewModelSecHostSecondaryPortLiveDataGetValueJavaLangStringSecondaryPortViewModelSecHostSecondaryPortLiveDataGetValue = "Secondary Port : " + viewModelSecHostSecondaryPortLiveDataGetValue;
        }
        if ((dirtyFlags & 0x310000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.secondaryIp
                    viewModelSecondaryIp = viewModel.secondaryIp;
                }
                updateLiveDataRegistration(16, viewModelSecondaryIp);


                if (viewModelSecondaryIp != null) {
                    // read viewModel.secondaryIp.getValue()
                    viewModelSecondaryIpLiveDataGetValue = viewModelSecondaryIp.getValue();
                }


                // read "Secondary Ip   : " + viewModel.secondaryIp.getValue()
                viewModelSecondaryIpLiveDataGetValueJavaLangStringSecondaryIpViewModelSecondaryIpLiveDataGetValue = "Secondary Ip   : " + viewModelSecondaryIpLiveDataGetValue;
        }
        // The currency code is formatted once and written to two views, mboundView12 and
        // mboundView21.
        if ((dirtyFlags & 0x320000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.currencyCode
                    viewModelCurrencyCode = viewModel.currencyCode;
                }
                updateLiveDataRegistration(17, viewModelCurrencyCode);


                if (viewModelCurrencyCode != null) {
                    // read viewModel.currencyCode.getValue()
                    viewModelCurrencyCodeLiveDataGetValue = viewModelCurrencyCode.getValue();
                }


                // read "Currency Code  : " + viewModel.currencyCode.getValue()
                viewModelCurrencyCodeLiveDataGetValueJavaLangStringCurrencyCodeViewModelCurrencyCodeLiveDataGetValue = "Currency Code  : " + viewModelCurrencyCodeLiveDataGetValue;
        }
        // Id 18 is the main MID. Unlike the two MID cases above, it keeps a separate local for the
        // labeled text, which feeds mboundView7.
        if ((dirtyFlags & 0x340000L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mid
                    viewModelMid = viewModel.mid;
                }
                updateLiveDataRegistration(18, viewModelMid);


                if (viewModelMid != null) {
                    // read viewModel.mid.getValue()
                    viewModelMidLiveDataGetValue = viewModelMid.getValue();
                }


                // read "MID            : " + viewModel.mid.getValue()
                viewModelMidLiveDataGetValueJavaLangStringMidViewModelMidLiveDataGetValue = "MID            : " + viewModelMidLiveDataGetValue;
        }
        // batch finished
        if ((dirtyFlags & 0x300200L) != 0) {
            // Each write uses exactly the mask of the block that computed its value.
            // TextViewBindingAdapter.setText skips the call when the new text matches the current
            // text, so unchanged labels cause no relayout.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelMerchantNameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x310000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelSecondaryIpLiveDataGetValueJavaLangStringSecondaryIpViewModelSecondaryIpLiveDataGetValue);
        }
        if ((dirtyFlags & 0x300010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelSecondaryPortLiveDataGetValueJavaLangStringSecondaryPortViewModelSecondaryPortLiveDataGetValue);
        }
        if ((dirtyFlags & 0x320000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, viewModelCurrencyCodeLiveDataGetValueJavaLangStringCurrencyCodeViewModelCurrencyCodeLiveDataGetValue);
            // The same currency string goes to a second view, so both always change together under
            // bit 17.
            TextViewBindingAdapter.setText(this.mboundView21, viewModelCurrencyCodeLiveDataGetValueJavaLangStringCurrencyCodeViewModelCurrencyCodeLiveDataGetValue);
        }
        if ((dirtyFlags & 0x300001L) != 0) {
            // Visibility and the secondary name text are updated together under the secHostName
            // mask. The container and its first line therefore never disagree after a pass.
            this.mboundView13.setVisibility(viewModelSecHostNameLiveDataGetValueIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView14, viewModelSecHostNameLiveDataGetValueJavaLangStringNameViewModelSecHostNameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x300008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, viewModelSecHostTidLiveDataGetValueJavaLangStringTIDViewModelSecHostTidLiveDataGetValue);
        }
        if ((dirtyFlags & 0x300800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, viewModelSecHostMidLiveDataGetValue);
        }
        if ((dirtyFlags & 0x300080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, viewModelSecHostPrimaryIpLiveDataGetValueJavaLangStringPrimaryIpViewModelSecHostPrimaryIpLiveDataGetValue);
        }
        if ((dirtyFlags & 0x300020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, viewModelPrimaryPortLiveDataGetValueJavaLangStringPrimaryPortViewModelSecHostPrimaryPortLiveDataGetValue);
        }
        if ((dirtyFlags & 0x300400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, viewModelSecHostSecondaryIpLiveDataGetValueJavaLangStringSecondaryIpViewModelSecHostSecondaryIpLiveDataGetValue);
        }
        if ((dirtyFlags & 0x300004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelMerchantPhoneLiveDataGetValue);
        }
        if ((dirtyFlags & 0x308000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView20, viewModelSecHostSecondaryPortLiveDataGetValueJavaLangStringSecondaryPortViewModelSecHostSecondaryPortLiveDataGetValue);
        }
        // Listeners are attached only on a full invalidate, bit 21, and not on a view-model
        // change. That is enough, because the two callback objects are final and read the current
        // handler when clicked.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.mboundView22.setOnClickListener(mCallback102);
            this.mboundView23.setOnClickListener(mCallback103);
        }
        if ((dirtyFlags & 0x300002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelMerchantAddress1LiveDataGetValue);
        }
        if ((dirtyFlags & 0x301000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelMerchantAddress2LiveDataGetValue);
        }
        if ((dirtyFlags & 0x304000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelHostNameLiveDataGetValueJavaLangStringViewModelHostNameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, viewModelTidLiveDataGetValue);
        }
        if ((dirtyFlags & 0x340000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, viewModelMidLiveDataGetValueJavaLangStringMidViewModelMidLiveDataGetValue);
        }
        if ((dirtyFlags & 0x300100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelPrimaryIpLiveDataGetValueJavaLangStringPrimaryIpViewModelPrimaryIpLiveDataGetValue);
        }
        if ((dirtyFlags & 0x300040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelPrimaryPortLiveDataGetValueJavaLangStringPrimaryPortViewModelPrimaryPortLiveDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback102 on the first button and calls onCancel. sourceId 2
        // comes from mCallback103 and calls onPrint. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.tallevo.kbz.ui.settings.HostConfigFragment.ClickHandler click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // mClick is read once into a local, so the null check and the call use the same
                // handler even if setClick runs at the same time. With no handler set, the click
                // is silently dropped.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onCancel();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.tallevo.kbz.ui.settings.HostConfigFragment.ClickHandler click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                // Same single read as in case 1. Clicking print before setClick is called does
                // nothing and throws no exception.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onPrint();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.secHostName
        flag 1 (0x2L): viewModel.merchantAddress1
        flag 2 (0x4L): viewModel.merchantPhone
        flag 3 (0x8L): viewModel.secHostTid
        flag 4 (0x10L): viewModel.secondaryPort
        flag 5 (0x20L): viewModel.secHostPrimaryPort
        flag 6 (0x40L): viewModel.primaryPort
        flag 7 (0x80L): viewModel.secHostPrimaryIp
        flag 8 (0x100L): viewModel.primaryIp
        flag 9 (0x200L): viewModel.merchantName
        flag 10 (0x400L): viewModel.secHostSecondaryIp
        flag 11 (0x800L): viewModel.secHostMid
        flag 12 (0x1000L): viewModel.merchantAddress2
        flag 13 (0x2000L): viewModel.tid
        flag 14 (0x4000L): viewModel.hostName
        flag 15 (0x8000L): viewModel.secHostSecondaryPort
        flag 16 (0x10000L): viewModel.secondaryIp
        flag 17 (0x20000L): viewModel.currencyCode
        flag 18 (0x40000L): viewModel.mid
        flag 19 (0x80000L): click
        flag 20 (0x100000L): viewModel
        flag 21 (0x200000L): null
        flag 22 (0x400000L): viewModel.secHostName.getValue().isEmpty() ? View.GONE : View.VISIBLE
        flag 23 (0x800000L): viewModel.secHostName.getValue().isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
