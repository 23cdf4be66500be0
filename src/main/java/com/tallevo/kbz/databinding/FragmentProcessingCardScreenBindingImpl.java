/*
 * Concrete binding for the processing-card layout, which has no binding expressions. It wires the
 * root and the Lottie view, stores the two view models and observes no fields. executeBindings
 * only clears the dirty bits, so setting either view model changes no view.
 */
package com.tallevo.kbz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.CardReadViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;

public class FragmentProcessingCardScreenBindingImpl extends FragmentProcessingCardScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The Lottie view lands in slot 1 of the 2-element array built by mapBindings. Slot 0 is the
    // root ConstraintLayout.
    sViewsWithIds.put(R.id.lav_thumbUp, 1);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentProcessingCardScreenBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentProcessingCardScreenBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no LiveData or observables are registered, so onFieldChange
    // has nothing to report.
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
        // Marks one pending pass. That pass does nothing but clear the bit.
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
      // Variables this layout does not declare return false.
      if (com.tallevo.kbz.BR.cardReadViewModel == variableId) {
          setCardReadViewModel((com.tallevo.kbz.ui.core_viewmodel.CardReadViewModel) variable);
      }
      else if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
          setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setSharedViewModel(@Nullable SharedViewModel SharedViewModel) {
    // Only stores the reference, without a dirty bit or rebind.
    this.mSharedViewModel = SharedViewModel;
  }

  @Override
  public void setCardReadViewModel(@Nullable CardReadViewModel CardReadViewModel) {
    this.mCardReadViewModel = CardReadViewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing under the lock makes hasPendingBindings report false after the pass.
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
