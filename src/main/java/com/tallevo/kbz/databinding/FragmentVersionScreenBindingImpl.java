/*
 * Shows seven text values from the version view model on a screen made of a root layout and seven
 * text views, all taken from the inflated layout. Changes are tracked in one bit set, mDirtyFlags.
 * Setting the view model, a change in one of its live string values, or invalidateAll each set
 * bits under the object lock and request a rebind. executeBindings later copies and clears those
 * bits. It then re-reads and re-observes only the live values whose masks match, and writes only
 * the matching text views. The shared view model is stored but never read here.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.BR;

public class FragmentVersionScreenBindingImpl extends FragmentVersionScreenBinding  {

    /**
     * Null tables tell mapBindings there are no included layouts and no extra id-only views, so
     * only the eight views tagged with binding indexes are collected.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * In executeBindings, mboundView1 to mboundView7 receive, in order, device model, serial
     * number, hardware version, firmware version, final software version, payment hardware version
     * and ROM version.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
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

    /**
     * mapBindings walks the root for 8 views and returns them in an array indexed 0 to 7, which
     * the private constructor unpacks by position.
     */
    public FragmentVersionScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentVersionScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable field slots: one for each live value registered with ids 0
        // to 6 in executeBindings, and the same ids reach onFieldChange.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared once the view has been taken from the array; every view below gets
        // the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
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
        // The binding is stored on the root so a later bind call on the same root finds it.
        // invalidateAll must come after all view fields are assigned, because it schedules the
        // first executeBindings that writes to them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs. Flag 9 (0x200) alone is enough, because every mask in
        // executeBindings includes 0x200, so all seven values are re-read and all seven texts
        // rewritten. It also replaces the all-ones starting value during construction.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True between a change and the executeBindings pass that clears the bits.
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
        if (BR.versionViewModel == variableId) {
            setVersionViewModel((com.tallevo.kbz.ui.navigation.VersionViewModel) variable);
        }
        else if (BR.sharedViewModel == variableId) {
            setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVersionViewModel(@Nullable com.tallevo.kbz.ui.navigation.VersionViewModel VersionViewModel) {
        // Flag 7 (0x80) is part of every per-field mask (0x281 through 0x2c0). A new view model
        // therefore makes the next pass drop the old live values' observers, register the new ones
        // and rewrite all seven texts. Passing null sets every text to null.
        this.mVersionViewModel = VersionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.versionViewModel);
        super.requestRebind();
    }
    public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
        // The value is only stored: no flag is set, no rebind is requested, and executeBindings
        // never reads it, so changing it leaves the views as they are.
        this.mSharedViewModel = SharedViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVersionViewModelHardwareVersion((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVersionViewModelPayHardwareVersion((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVersionViewModelFirmwareVersion((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVersionViewModelRomVersion((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVersionViewModelSerialNumber((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVersionViewModelDeviceModel((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVersionViewModelSwFinalVersion((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVersionViewModelHardwareVersion(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> VersionViewModelHardwareVersion, int fieldId) {
        // Only a whole-object change (BR._all) marks the value dirty; any other field id is
        // ignored. The six handlers below follow the same pattern with bits 0x2 through 0x40.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVersionViewModelPayHardwareVersion(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> VersionViewModelPayHardwareVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVersionViewModelFirmwareVersion(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> VersionViewModelFirmwareVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVersionViewModelRomVersion(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> VersionViewModelRomVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVersionViewModelSerialNumber(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> VersionViewModelSerialNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVersionViewModelDeviceModel(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> VersionViewModelDeviceModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVersionViewModelSwFinalVersion(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> VersionViewModelSwFinalVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock. A change that arrives while the views
        // are being written then sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String versionViewModelSwFinalVersionGetValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> versionViewModelSwFinalVersion = null;
        java.lang.String versionViewModelDeviceModelGetValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> versionViewModelHardwareVersion = null;
        java.lang.String versionViewModelFirmwareVersionGetValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> versionViewModelSerialNumber = null;
        java.lang.String versionViewModelRomVersionGetValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> versionViewModelDeviceModel = null;
        java.lang.String versionViewModelHardwareVersionGetValue = null;
        java.lang.String versionViewModelPayHardwareVersionGetValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> versionViewModelRomVersion = null;
        java.lang.String versionViewModelSerialNumberGetValue = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> versionViewModelPayHardwareVersion = null;
        com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> versionViewModelFirmwareVersion = null;
        com.tallevo.kbz.ui.navigation.VersionViewModel versionViewModel = mVersionViewModel;

        // 0x2ff covers bits 0 to 7 plus bit 9. Bit 8, the shared view model, is left out, so it
        // never triggers a read.
        if ((dirtyFlags & 0x2ffL) != 0) {

            // Each mask is the field's own bit plus 0x80 and 0x200. Example: when the firmware
            // version changes, dirtyFlags is 0x4. Of the seven masks only 0x284 matches, so only
            // the firmware live value is re-read and only mboundView4 is rewritten.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (versionViewModel != null) {
                        // read versionViewModel.hardwareVersion
                        versionViewModelHardwareVersion = versionViewModel.hardwareVersion;
                    }
                    // Registration runs even when the holder is null, so slot 0 always tracks the
                    // current view model's field: its observer moves to the new holder or is
                    // cleared.
                    updateLiveDataRegistration(0, versionViewModelHardwareVersion);

                    // With no view model or no holder, the text value stays null and the view is
                    // set to null text.
                    if (versionViewModelHardwareVersion != null) {
                        // read versionViewModel.hardwareVersion.getValue()
                        versionViewModelHardwareVersionGetValue = versionViewModelHardwareVersion.getValue();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (versionViewModel != null) {
                        // read versionViewModel.payHardwareVersion
                        versionViewModelPayHardwareVersion = versionViewModel.payHardwareVersion;
                    }
                    updateLiveDataRegistration(1, versionViewModelPayHardwareVersion);

                    if (versionViewModelPayHardwareVersion != null) {
                        // read versionViewModel.payHardwareVersion.getValue()
                        versionViewModelPayHardwareVersionGetValue = versionViewModelPayHardwareVersion.getValue();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    if (versionViewModel != null) {
                        // read versionViewModel.firmwareVersion
                        versionViewModelFirmwareVersion = versionViewModel.firmwareVersion;
                    }
                    updateLiveDataRegistration(2, versionViewModelFirmwareVersion);

                    if (versionViewModelFirmwareVersion != null) {
                        // read versionViewModel.firmwareVersion.getValue()
                        versionViewModelFirmwareVersionGetValue = versionViewModelFirmwareVersion.getValue();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (versionViewModel != null) {
                        // read versionViewModel.romVersion
                        versionViewModelRomVersion = versionViewModel.romVersion;
                    }
                    updateLiveDataRegistration(3, versionViewModelRomVersion);

                    if (versionViewModelRomVersion != null) {
                        // read versionViewModel.romVersion.getValue()
                        versionViewModelRomVersionGetValue = versionViewModelRomVersion.getValue();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (versionViewModel != null) {
                        // read versionViewModel.serialNumber
                        versionViewModelSerialNumber = versionViewModel.serialNumber;
                    }
                    updateLiveDataRegistration(4, versionViewModelSerialNumber);

                    if (versionViewModelSerialNumber != null) {
                        // read versionViewModel.serialNumber.getValue()
                        versionViewModelSerialNumberGetValue = versionViewModelSerialNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (versionViewModel != null) {
                        // read versionViewModel.deviceModel
                        versionViewModelDeviceModel = versionViewModel.deviceModel;
                    }
                    updateLiveDataRegistration(5, versionViewModelDeviceModel);

                    if (versionViewModelDeviceModel != null) {
                        // read versionViewModel.deviceModel.getValue()
                        versionViewModelDeviceModelGetValue = versionViewModelDeviceModel.getValue();
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (versionViewModel != null) {
                        // read versionViewModel.swFinalVersion
                        versionViewModelSwFinalVersion = versionViewModel.swFinalVersion;
                    }
                    updateLiveDataRegistration(6, versionViewModelSwFinalVersion);

                    if (versionViewModelSwFinalVersion != null) {
                        // read versionViewModel.swFinalVersion.getValue()
                        versionViewModelSwFinalVersionGetValue = versionViewModelSwFinalVersion.getValue();
                    }
            }
        }
        // The write blocks use the same masks as the reads, so a view is written only in a pass
        // that just read its value. Otherwise its local would still be null and would blank the
        // text.
        if ((dirtyFlags & 0x2a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, versionViewModelDeviceModelGetValue);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, versionViewModelSerialNumberGetValue);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, versionViewModelHardwareVersionGetValue);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, versionViewModelFirmwareVersionGetValue);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, versionViewModelSwFinalVersionGetValue);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, versionViewModelPayHardwareVersionGetValue);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, versionViewModelRomVersionGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): versionViewModel.hardwareVersion
        flag 1 (0x2L): versionViewModel.payHardwareVersion
        flag 2 (0x4L): versionViewModel.firmwareVersion
        flag 3 (0x8L): versionViewModel.romVersion
        flag 4 (0x10L): versionViewModel.serialNumber
        flag 5 (0x20L): versionViewModel.deviceModel
        flag 6 (0x40L): versionViewModel.swFinalVersion
        flag 7 (0x80L): versionViewModel
        flag 8 (0x100L): sharedViewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
