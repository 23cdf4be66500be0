/*
 * Binds the key injection screen. It maps eight views with ids plus the root into a nine-slot
 * array, passes them to the base type and attaches one click listener to the key card. The
 * listener is set only in a pass where bit 1 is set, and this type sets that bit only in
 * invalidateAll. Each tap reads the click handler current at that moment and calls
 * onInjectKeyClick if one is set. Replacing the handler therefore does not require reattaching the
 * listener.
 */
package com.tallevo.kbz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallevo.kbz.R;

public class FragmentInjectKeyBindingImpl extends FragmentInjectKeyBinding implements com.tallevo.kbz.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These are the id-based slots 2 to 8. Slot 0 (the root) and slot 1 (the key card) have no
    // entry here.
    sViewsWithIds.put(R.id.headerContainer, 2);
    sViewsWithIds.put(R.id.keyIndexCard, 3);
    sViewsWithIds.put(R.id.etKeyIndex, 4);
    sViewsWithIds.put(R.id.configInfoCard, 5);
    sViewsWithIds.put(R.id.terminalIdValue, 6);
    sViewsWithIds.put(R.id.merchantIdValue, 7);
    sViewsWithIds.put(R.id.serialNumberValue, 8);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private final android.view.View.OnClickListener mCallback13;

  // Constructor

  public FragmentInjectKeyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots in total, indices 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));

  }

  private FragmentInjectKeyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, because nothing observable is watched; the key card comes from slot 1.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        );
    // The key card is cast from slot 1 in the super call and then read back through the base field
    // here.
    this.injectKeyCard.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback13 = new com.tallevo.kbz.generated.callback.OnClickListener(this, 1);
    // Sets bit 1 and schedules a pass, and that pass attaches the key card listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 1, the bit that executeBindings checks before attaching the listener.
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
    if (com.tallevo.kbz.BR.click == variableId) {
      setClick((com.tallevo.kbz.ui.settings.InjectKeyFragment.ClickEvent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable com.tallevo.kbz.ui.settings.InjectKeyFragment.ClickEvent Click) {
    this.mClick = Click;
    synchronized(this) {
      // Bit 0 marks the handler as changed, but executeBindings acts only on bit 1. A new handler
      // therefore does not reattach the listener; the listener reads the handler at tap time
      // instead.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.tallevo.kbz.BR.click);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch is empty because no fields are observed, so every change reports false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.tallevo.kbz.ui.settings.InjectKeyFragment.ClickEvent click = mClick;
    // The listener is attached only when bit 1 is set, which happens through invalidateAll and not
    // through setClick.
    if ((dirtyFlags & 0x2L) != 0) {

      this.injectKeyCard.setOnClickListener(mCallback13);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.tallevo.kbz.ui.settings.InjectKeyFragment.ClickEvent click = mClick;
    // click != null
    boolean clickJavaLangObjectNull = false;



    // Checks the local copy instead of the field, so the null check and the call use the same
    // handler even if setClick runs between them.
    clickJavaLangObjectNull = (click) != (null);
    if (clickJavaLangObjectNull) {


      // This is reached only when a handler is set; with none, the tap is ignored.
      click.onInjectKeyClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): click
      flag 1 (0x2L): null
    flag mapping end*/
}
