/*
 * Fills three text views of the PIN pad screen from a shared view model and a PIN pad view model.
 * The amount line combines currency text and amount, a second line shows the alert message, and
 * the PIN field shows the PIN text. Four SingleLiveEvent fields are observed in local slots 0 to
 * 3, and each change ORs one bit into mDirtyFlags, as the view model setters do. executeBindings
 * takes the bits, reads only the values its masks call for, and sets each view whose mask matched.
 * The read view model is stored, but no binding here uses it.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tallevo.kbz.R;

public class FragmentPinPadBaseBindingImpl extends FragmentPinPadBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are named by id and carry no expressions, in slots 4 to 8; slots 1 to 3 are
        // the bound text views and the PIN field, and slot 0 is the root.
        sViewsWithIds.put(R.id.headerCard, 4);
        sViewsWithIds.put(R.id.pinInputCard, 5);
        sViewsWithIds.put(R.id.pinIndicator, 6);
        sViewsWithIds.put(R.id.keyboardCard, 7);
        sViewsWithIds.put(R.id.fixPasswordKeyboard, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // flag mapping
    //         flag 0 (0x1L): sv.currencyText
    //         flag 1 (0x2L): vm.pinText
    //         flag 2 (0x4L): sv.amount
    //         flag 3 (0x8L): vm.alertMsg
    //         flag 4 (0x10L): pinPadViewModel
    //         flag 5 (0x20L): sharedViewModel
    //         flag 7 (0x80L): null (invalidate all)
    //         flag 8 (0x100L): sv.amount.getValue() != null
    //         flag 9 (0x200L): sv.amount.getValue() == null

  public FragmentPinPadBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentPinPadBaseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four observed slots: 0 is currency text, 1 PIN text, 2 amount, 3 alert message.
    super(bindingComponent, root, 4
        , (com.evtevik.baselib.ui.CustomPinPadKeyboard) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (com.evtevik.baselib.ui.PinEditText) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.passwordEditText.setTag(null);
    setRootTag(root);
    // Schedules the first pass over all three views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x80 is part of every mask in executeBindings, so this single bit makes the next pass
          // set every view.
          mDirtyFlags = 0x80L;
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
    if (com.tallevo.kbz.BR.pinPadViewModel == variableId) {
      setPinPadViewModel((com.tallevo.kbz.ui.pinpad.PinPadViewModel) variable);
    }
    else if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
      setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
    }
    else if (com.tallevo.kbz.BR.readViewModel == variableId) {
      setReadViewModel((com.tallevo.kbz.ui.core_viewmodel.CardReadViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPinPadViewModel(@Nullable com.tallevo.kbz.ui.pinpad.PinPadViewModel PinPadViewModel) {
    this.mPinPadViewModel = PinPadViewModel;
    synchronized(this) {
      // Example: a new PIN pad view model sets 0x10, which matches 0x92 and 0x98, so the PIN text
      // and alert message are reread and their observers moved. The amount line (0xa5) is left
      // alone.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.tallevo.kbz.BR.pinPadViewModel);
    super.requestRebind();
  }
  @Override
  public void setSharedViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.SharedViewModel SharedViewModel) {
    this.mSharedViewModel = SharedViewModel;
    synchronized(this) {
      // 0x20 matches only the 0xa5 mask, so only the amount line is rebuilt.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(com.tallevo.kbz.BR.sharedViewModel);
    super.requestRebind();
  }
  @Override
  public void setReadViewModel(@Nullable com.tallevo.kbz.ui.core_viewmodel.CardReadViewModel ReadViewModel) {
    // Only stores the reference: no flag is set, no rebind is requested, and no binding reads it.
    this.mReadViewModel = ReadViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps each observed slot to its handler; unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeSharedViewModelCurrencyText((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
      case 1 :
        return onChangePinPadViewModelPinText((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeSharedViewModelAmount((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
      case 3 :
        return onChangePinPadViewModelAlertMsg((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSharedViewModelCurrencyText(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModelCurrencyText, int fieldId) {
    switch (fieldId) {
      // LiveData changes arrive with field id 0. The bit then picks the view to refresh, here the
      // amount line, since 0x1 is in 0xa5.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangePinPadViewModelPinText(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> PinPadViewModelPinText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeSharedViewModelAmount(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModelAmount, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangePinPadViewModelAlertMsg(com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> PinPadViewModelAlertMsg, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags under the lock, so changes made during the pass schedule
      // another one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.tallevo.kbz.ui.pinpad.PinPadViewModel vm = mPinPadViewModel;
    java.lang.String svCurrencyTextValue = null;
    com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> vmPinText = null;
    com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> svAmount = null;
    com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> svCurrencyText = null;
    com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> vmAlertMsg = null;
    java.lang.String svCurrencyTextValueJavaLangStringSpaceSvAmountValue = null;
    java.lang.String vmPinTextGetValue = null;
    java.lang.String vmAlertMsgGetValue = null;
    java.lang.String svAmountGetValue = null;
    java.lang.String svCurrencyTextGetValue = null;
    boolean svAmountValueJavaLangObjectNull = false;
    com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sv = mSharedViewModel;

    // 0x9a covers both view model reads: the PIN text (0x92) and the alert message (0x98).
    if ((dirtyFlags & 0x9aL) != 0) {



        if ((dirtyFlags & 0x92L) != 0) {

                if (vm != null) {
                    // read vm.pinText
                    vmPinText = vm.pinText;
                }
                // Moves the slot 1 observer to the current pinText; null leaves the slot
                // unobserved, and the PIN field gets null text.
                updateLiveDataRegistration(1, vmPinText);


                if (vmPinText != null) {
                    // read vm.pinText.getValue()
                    vmPinTextGetValue = vmPinText.getValue();
                }
        }
        if ((dirtyFlags & 0x98L) != 0) {

                if (vm != null) {
                    // read vm.alertMsg
                    vmAlertMsg = vm.alertMsg;
                }
                updateLiveDataRegistration(3, vmAlertMsg);


                if (vmAlertMsg != null) {
                    // read vm.alertMsg.getValue()
                    vmAlertMsgGetValue = vmAlertMsg.getValue();
                }
        }
    }
    // 0xa5 is a full invalidate, a new shared view model, an amount change or a currency change.
    // The amount is read first because it decides whether currency text is needed.
    if ((dirtyFlags & 0xa5L) != 0) {

            if (sv != null) {
                // read sv.amount
                svAmount = sv.getAmount();
            }
            updateLiveDataRegistration(2, svAmount);


            if (svAmount != null) {
                // read sv.amount.getValue()
                svAmountGetValue = svAmount.getValue();
            }

            // read sv.amount.getValue() == null
            svAmountValueJavaLangObjectNull = (svAmountGetValue) == (null);
            if ((dirtyFlags & 0xa5L) != 0) {
                if (svAmountValueJavaLangObjectNull) {
                        // 0x200 and 0x100 are set only in the local copy and pick the branch below
                        // for this pass; they never reach mDirtyFlags.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        // Currency text is read and observed only when an amount is present. Example: currency
        // "USD" and amount "12.50" give "USD 12.50".
        if ((dirtyFlags & 0x100L) != 0) {

                if (sv != null) {
                    // read sv.currencyText
                    svCurrencyText = sv.get_currencyText();
                }
                updateLiveDataRegistration(0, svCurrencyText);


                if (svCurrencyText != null) {
                    // read sv.currencyText.getValue()
                    svCurrencyTextGetValue = svCurrencyText.getValue();
                }

                // read (sv.currencyText.getValue()) + (" ")
                svCurrencyTextValueJavaLangStringSpaceSvAmountValue = (svCurrencyTextGetValue) + (" ");
                // read ((sv.currencyText.getValue()) + (" ")) + (sv.amount.getValue())
                svCurrencyTextValue = (svCurrencyTextValueJavaLangStringSpaceSvAmountValue) + (svAmountGetValue);
        }


            // no amount yet: show a blank placeholder
            if (svAmountValueJavaLangObjectNull) {
                    svCurrencyTextValue = " ";
            }
    }
    // Uses the same 0xa5 mask as the computation, so the amount line is written only in passes
    // that rebuilt it.
    if ((dirtyFlags & 0xa5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, svCurrencyTextValue);
    }
    if ((dirtyFlags & 0x98L) != 0) {

        // The alert text is null when there is no view model or no value.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmAlertMsgGetValue);
    }
    if ((dirtyFlags & 0x92L) != 0) {

        // The PIN field is written only on a PIN text change, a new PIN pad view model or a full
        // pass.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, vmPinTextGetValue);
    }
  }
}
