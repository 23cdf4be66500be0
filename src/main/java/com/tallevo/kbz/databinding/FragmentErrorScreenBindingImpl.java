/*
 * Binds the error screen: it finds the root layout, a text view and the image view in the inflated
 * tree, then keeps the text view's text in step with the shared view model's error message. Dirty
 * bits record what changed. Setters and observer callbacks set bits and request a rebind.
 * executeBindings then clears the bits under the lock, reads the model, moves the observer onto
 * the current message holder and writes the holder's value into the text.
 */
package com.tallevo.kbz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;

public class FragmentErrorScreenBindingImpl extends FragmentErrorScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the image view's id to slot 2 of the bindings array; slots 0 and 1 are not listed here
    // and are located by other means.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appCompatImageView, 2);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  // Constructor
  public FragmentErrorScreenBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root layout at 0, the text view at 1 and the image view at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentErrorScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reserves one local field, matching the single observed holder that onFieldChange handles as
    // id 0.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the text reflects whatever model is set before that pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 2 (value 4). executeBindings refreshes when any of the three low bits is
        // set, so this forces a full pass.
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
    if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
      setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
    this.mSharedViewModel = SharedViewModel;
    synchronized(this) {
      // Bit 1 marks the model itself as replaced, so the next pass fetches a new message holder
      // and moves the observer to it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.tallevo.kbz.BR.sharedViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the holder registered in executeBindings; there are no other slots, so any
        // other id reports no change.
        return onChangeSharedViewModelErrorFragmentMsg((com.evtevik.paylibs.system.SingleLiveEvent) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSharedViewModelErrorFragmentMsg(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> object, int fieldId) {
    // Field id 0 means the holder's value changed; returning true makes the base class schedule a
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and resets under the lock, so a change that arrives during this pass sets fresh
      // bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sharedViewModel = mSharedViewModel;
    java.lang.String androidXDatabindingViewDataBindingSafeUnboxSharedViewModelErrorFragmentMsgJavaLangStringNull = null;
    com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> sharedViewModelErrorFragmentMsg = null;

    // Mask 0x7 covers all three bits, so a change to the model, to its message or a full
    // invalidation reruns both the read and the text update.
    if ((dirtyFlags & 0x7L) != 0) {

        if (sharedViewModel != null) {
          // read SharedViewModel.errorFragmentMsg
          sharedViewModelErrorFragmentMsg = sharedViewModel.getErrorFragmentMsg();
        }
        // Passing null, when there is no model or no holder, drops any earlier observer so that an
        // old holder no longer triggers rebinds.
        updateLiveDataRegistration(0, sharedViewModelErrorFragmentMsg);


        if (sharedViewModelErrorFragmentMsg != null) {
          // read SharedViewModel.errorFragmentMsg.getValue()
          androidXDatabindingViewDataBindingSafeUnboxSharedViewModelErrorFragmentMsgJavaLangStringNull = sharedViewModelErrorFragmentMsg.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // With no model, no holder or no value, the text is set to null and the TextView shows
      // nothing.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidXDatabindingViewDataBindingSafeUnboxSharedViewModelErrorFragmentMsgJavaLangStringNull);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): sharedViewModel.errorFragmentMsg
      flag 1 (0x2L): sharedViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
