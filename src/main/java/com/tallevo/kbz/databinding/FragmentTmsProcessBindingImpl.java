/*
 * Implements the TMS process binding, where the view model's status and message SingleLiveEvents
 * drive the Lottie animation and the message text. Each event is observed in its own local field
 * slot, 0 for status and 1 for message. A change sets a dirty bit that executeBindings uses to
 * refresh only the matching view. The bits are 0x1 for a status change, 0x2 for a message change,
 * 0x4 for a new view model and 0x10 for a full refresh.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallevo.kbz.ui.adapters.MyBindingAdapter;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.tallevo.kbz.ui.core_viewmodel.TMSProcessViewModel;
import com.tallevo.kbz.util.enums.TMSDownloadStatus;
import com.evtevik.paylibs.system.SingleLiveEvent;

public class FragmentTmsProcessBindingImpl extends FragmentTmsProcessBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // There are no id-only views: every view in the 3-slot array is reached through layout tags,
    // with the root at 0, the animation at 1 and the message text at 2.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView2;

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x10.
   */
  private long mDirtyFlags = -1L;

  public FragmentTmsProcessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentTmsProcessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Two local field slots are used, one for the status event and one for the message event.
    super(bindingComponent, root, 2
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        );
    this.ltDownloadLoading.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 is part of every mask in executeBindings, so a full refresh re-registers and
        // re-reads both events.
        mDirtyFlags = 0x10L;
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
    if (com.tallevo.kbz.BR.tmsProcessViewModel == variableId) {
      setTmsProcessViewModel((TMSProcessViewModel) variable);
    }
    else if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
      setSharedViewModel((SharedViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTmsProcessViewModel(@Nullable TMSProcessViewModel tmsProcessViewModel) {
    this.mTmsProcessViewModel = tmsProcessViewModel;
    synchronized(this) {
      // Bit 0x4 lies in both the 0x15 and 0x16 masks, so a new view model re-registers and
      // re-reads both events.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.tallevo.kbz.BR.tmsProcessViewModel);
    super.requestRebind();
  }

  @Override
  public void setSharedViewModel(@Nullable SharedViewModel sharedViewModel) {
    this.mSharedViewModel = sharedViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // These slot numbers match the updateLiveDataRegistration calls in executeBindings.
        return onChangeTmsProcessViewModelTmsDownloadStatus((SingleLiveEvent<TMSDownloadStatus>) object, fieldId);
      case 1 :
        return onChangeTmsProcessViewModelTmsDownloadMsg((SingleLiveEvent<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTmsProcessViewModelTmsDownloadStatus(SingleLiveEvent<TMSDownloadStatus> TmsProcessViewModelTmsDownloadStatus, int fieldId) {
    // Field id 0 marks a whole-value change, and returning true asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTmsProcessViewModelTmsDownloadMsg(SingleLiveEvent<String> TmsProcessViewModelTmsDownloadMsg, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and cleared under the lock, so changes made during binding are flagged
    // again rather than lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TMSProcessViewModel tmsProcessViewModel = mTmsProcessViewModel;
    SingleLiveEvent<TMSDownloadStatus> tmsProcessViewModelTmsDownloadStatus = null;
    TMSDownloadStatus tmsProcessViewModelTmsDownloadStatusValue = null;
    SingleLiveEvent<String> tmsProcessViewModelTmsDownloadMsg = null;
    java.lang.String tmsProcessViewModelTmsDownloadMsgValue = null;

    // 0x17 is the union of the two sub-masks below. For example, a new message alone gives flags
    // 0x2. Since 0x2 & 0x15 is 0, the status is not read, and since 0x2 & 0x16 is 2, only the text
    // is refreshed.
    if ((dirtyFlags & 0x17L) != 0) {

        if ((dirtyFlags & 0x15L) != 0) {

                if (tmsProcessViewModel != null) {
                    // read tmsProcessViewModel.getTmsDownloadStatus()
                    tmsProcessViewModelTmsDownloadStatus = tmsProcessViewModel.getTmsDownloadStatus();
                }
                // Re-points slot 0 at the current status event, or stops observing when there is
                // no view model, in which case the animation adapter receives null.
                updateLiveDataRegistration(0, tmsProcessViewModelTmsDownloadStatus);

                if (tmsProcessViewModelTmsDownloadStatus != null) {
                    // read tmsProcessViewModel.getTmsDownloadStatus().getValue()
                    tmsProcessViewModelTmsDownloadStatusValue = tmsProcessViewModelTmsDownloadStatus.getValue();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

                if (tmsProcessViewModel != null) {
                    // read tmsProcessViewModel.getTmsDownloadMsg()
                    tmsProcessViewModelTmsDownloadMsg = tmsProcessViewModel.getTmsDownloadMsg();
                }
                // Slot 1 follows the message event in the same way, so the text is set to null
                // when there is no view model or event.
                updateLiveDataRegistration(1, tmsProcessViewModelTmsDownloadMsg);

                if (tmsProcessViewModelTmsDownloadMsg != null) {
                    // read tmsProcessViewModel.getTmsDownloadMsg().getValue()
                    tmsProcessViewModelTmsDownloadMsgValue = tmsProcessViewModelTmsDownloadMsg.getValue();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x15L) != 0) {
      // The status value, which may be null, is passed as is to MyBindingAdapter.setLottieView.
      MyBindingAdapter.setLottieView(this.ltDownloadLoading, tmsProcessViewModelTmsDownloadStatusValue);
    }
    if ((dirtyFlags & 0x16L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, tmsProcessViewModelTmsDownloadMsgValue);
    }
  }
}
