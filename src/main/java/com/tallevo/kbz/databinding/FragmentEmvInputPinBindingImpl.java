/*
 * Implements the PIN-entry binding. It shows the card type, the card number passed through
 * POSUtil.interceptCardNo, the expiry date, PIN mode, remaining count, PIN text and amount with
 * currency, and it sets pin-pad visibility. All of these come from LiveData on an EMV transaction
 * view model and a shared view model. Each of the nine observed LiveData values has its own dirty
 * bit (0x1 to 0x100); the two variables have 0x200 and 0x400, and invalidateAll uses 0x800.
 * Setters and observers only raise bits and request a rebind, while executeBindings takes the bits
 * under the lock, reads only the LiveData whose bits are set and writes only the matching views.
 */
package com.tallevo.kbz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.tallevo.kbz.R;
import com.tallevo.kbz.ui.core_viewmodel.EmvTransactionProcessViewModel;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.paylibs.system.SingleLiveEvent;

public class FragmentEmvInputPinBindingImpl extends FragmentEmvInputPinBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * relativeLayout2 and the two guidelines carry no expressions but are mapped by id into slots 9
   * to 11 so the base constructor receives them.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.relativeLayout2, 9);
    sViewsWithIds.put(R.id.guideline, 10);
    sViewsWithIds.put(R.id.guideline9, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Twelve slots: the root plus the eleven views passed to the base constructor.
   */
  public FragmentEmvInputPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentEmvInputPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 6 are the text views, 7 the PIN field, 8 the pin pad and 9 to 11 the id-mapped
    // views; the 9 is the number of observed LiveData fields.
    super(bindingComponent, root, 9
        , (com.evtevik.baselib.ui.CustomPinPadKeyboard) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (com.evtevik.baselib.ui.PinEditText) bindings[7]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.customPinPad.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.passwordEditText.setTag(null);
    this.textView10.setTag(null);
    this.textView2.setTag(null);
    this.textView20.setTag(null);
    this.textView3.setTag(null);
    this.txtEmvPinMode.setTag(null);
    this.txtEmvRemainingCount.setTag(null);
    setRootTag(root);
    // Makes the first pass a full refresh of every view.
    invalidateAll();
  }

  /**
   * Bit 0x800 is in every mask used by executeBindings (0xb04, 0xcfb and each 0xc01 to 0xc80
   * mask), so all views are recomputed.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x800L;
    }
    requestRebind();
  }

  /**
   * There are no included layouts, so only the local bits count.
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
   * Returns false for any id other than sharedViewModel or emv.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (com.tallevo.kbz.BR.sharedViewModel == variableId) {
      setSharedViewModel((com.tallevo.kbz.ui.core_viewmodel.SharedViewModel) variable);
    }
    else if (com.tallevo.kbz.BR.emv == variableId) {
      setEmv((com.tallevo.kbz.ui.core_viewmodel.EmvTransactionProcessViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x200 refreshes only the amount text (mask 0xb04), re-registering the currency and amount
   * LiveData of the new model.
   */
  @Override
  public void setSharedViewModel(@Nullable SharedViewModel SharedViewModel) {
    this.mSharedViewModel = SharedViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(com.tallevo.kbz.BR.sharedViewModel);
    super.requestRebind();
  }

  /**
   * Bit 0x400 is in each EMV mask (0xc01 to 0xc80), so a new EMV model re-reads all seven of its
   * LiveData fields.
   */
  @Override
  public void setEmv(@Nullable EmvTransactionProcessViewModel Emv) {
    this.mEmv = Emv;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(com.tallevo.kbz.BR.emv);
    super.requestRebind();
  }

  /**
   * Local ids follow the updateLiveDataRegistration calls: 0 card type, 1 pin-pad visibility, 2
   * currency, 3 card number, 4 remaining count, 5 PIN mode, 6 PIN text, 7 expiry date, 8 amount.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEmvEmvCardType((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeEmvPinPadVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeSharedViewModelCurrencyText((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeEmvCardNum((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeEmvPinRemainingCount((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeEmvEmvPinMode((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeEmvPinText((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeEmvExpDate((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
      case 8 :
        return onChangeSharedViewModelAmount((com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler below treats only fieldId 0 as a change, sets its field's bit (here 0x1) and
   * returns true to request a rebind.
   */
  private boolean onChangeEmvEmvCardType(SingleLiveEvent<String> EmvEmvCardType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2 reaches only the visibility of the pin pad and the PIN field.
   */
  private boolean onChangeEmvPinPadVisibility(MutableLiveData<Integer> EmvPinPadVisibility,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 shares the amount-text block with the amount's bit 0x100.
   */
  private boolean onChangeSharedViewModelCurrencyText(SingleLiveEvent<String> SharedViewModelCurrencyText,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmvCardNum(SingleLiveEvent<String> EmvCardNum, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmvPinRemainingCount(SingleLiveEvent<String> EmvPinRemainingCount,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmvEmvPinMode(SingleLiveEvent<String> EmvEmvPinMode, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmvPinText(SingleLiveEvent<String> EmvPinText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmvExpDate(SingleLiveEvent<String> EmvExpDate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x100 is the last per-field bit; together with 0x4, 0x200 and 0x800 it forms mask 0xb04.
   */
  private boolean onChangeSharedViewModelAmount(SingleLiveEvent<String> SharedViewModelAmount,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  /**
   * Locals start as null or 0, and each view write below runs only under the same mask as the
   * block that computed its value, so a skipped block never feeds a view.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits together keeps changes that arrive during this pass for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int androidxDatabindingViewDataBindingSafeUnboxEmvPinPadVisibilityGetValue = 0;
    com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> emvPinText = null;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> EmvPinPadVisibility = null;
    com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> EmvExpDate = null;
    com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> EmvCardNum = null;
    java.lang.Integer EmvPinPadVisibilityGetValue = null;
    boolean emvExpDateJavaLangObjectNull = false;
    com.tallevo.kbz.ui.core_viewmodel.SharedViewModel sharedViewModel = mSharedViewModel;
    java.lang.String emvPinRemainingCountGetValue = null;
    java.lang.String emvPinTextGetValue = null;
    com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModelAmount = null;
    java.lang.String poSUtilGetInstanceGetFormatExpDateDREmvExpDateGetValue = null;
    java.lang.String poSUtilGetInstanceInterceptCardNoEmvCardNumGetValue = null;
    com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> SharedViewModelCurrencyText = null;
    java.lang.String emvExpDateGetValue = null;
    java.lang.String emvCardNumGetValue = null;
    com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> EmvEmvPinMode = null;
    com.tallevo.kbz.ui.core_viewmodel.EmvTransactionProcessViewModel emv = mEmv;
    java.lang.String emvPinModeGetValue = null;
    com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> EmvCardType = null;
    com.evtevik.paylibs.system.SingleLiveEvent<java.lang.String> EmvPinRemainingCount = null;
    java.lang.String sharedViewModelAmountSharedViewModelCurrencyTextSpace = null;
    java.lang.String SharedViewModelCurrencyTextGetValue = null;
    java.lang.String SharedViewModelAmountGetValue = null;
    java.lang.String emvCardTypeGetValue = null;
    java.lang.String emvExpDateJavaLangObjectNullStringPoSUtilGetInstanceGetFormatExpDateDREmvExpDateGetValue = null;

    // Amount-text block, entered for currency (0x4), amount (0x100), a new shared model (0x200) or
    // a full invalidation (0x800).
    if ((dirtyFlags & 0xb04L) != 0) {


      if (sharedViewModel != null) {
        // read sharedViewModel._currencyText
        SharedViewModelCurrencyText = sharedViewModel.get_currencyText();
        // read sharedViewModel.amount
        SharedViewModelAmount = sharedViewModel.getAmount();
      }
      // Registering null when there is no shared model drops any earlier observation in slots 2
      // and 8.
      updateLiveDataRegistration(2, SharedViewModelCurrencyText);
      updateLiveDataRegistration(8, SharedViewModelAmount);


      if (SharedViewModelCurrencyText != null) {
        // read sharedViewModel._currencyText.getValue()
        SharedViewModelCurrencyTextGetValue = SharedViewModelCurrencyText.getValue();
      }
      // Missing values take part in the concatenation as the text null: amount "12.50" with a null
      // currency gives "12.50 null", and no shared model gives "null null".
      if (SharedViewModelAmount != null) {
        // read sharedViewModel.amount.getValue()
        SharedViewModelAmountGetValue = SharedViewModelAmount.getValue();
      }


        // read sharedViewModel.amount.getValue() + " " + sharedViewModel._currencyText.getValue()
        sharedViewModelAmountSharedViewModelCurrencyTextSpace = ((SharedViewModelAmountGetValue) + (" ")) + (SharedViewModelCurrencyTextGetValue);
    }
    // Entered for any EMV-related bit; each inner block then checks its own bit together with
    // 0xc00 (a new EMV model or a full invalidation).
    if ((dirtyFlags & 0xcfbL) != 0) {


      if((dirtyFlags & 0xc01L) != 0) {

              if (emv != null) {
                // read emv.emvCardType
                EmvCardType = emv.emvCardType;
              }
              updateLiveDataRegistration(0, EmvCardType);


              if (EmvCardType != null) {
                // read emv.emvCardType.getValue()
                emvCardTypeGetValue = EmvCardType.getValue();
              }
      }
      if((dirtyFlags & 0xc02L) != 0) {

              if (emv != null) {
                // read emv.pinPadVisibility
                EmvPinPadVisibility = emv.pinPadVisibility;
              }
              updateLiveDataRegistration(1, EmvPinPadVisibility);


              // Pin-pad visibility is an Integer, and safeUnbox turns a null into 0, which equals
              // View.VISIBLE, so the pad and PIN field stay shown until a value arrives.
              if (EmvPinPadVisibility != null) {
                // read emv.pinPadVisibility.getValue()
                EmvPinPadVisibilityGetValue = EmvPinPadVisibility.getValue();
              }


                // read safeUnbox(emv.pinPadVisibility.getValue())
                androidxDatabindingViewDataBindingSafeUnboxEmvPinPadVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(EmvPinPadVisibilityGetValue);
      }
      // The card number is shown only after POSUtil.interceptCardNo, which also receives null when
      // no value is set.
      if((dirtyFlags & 0xc08L) != 0) {

              if (emv != null) {
                // read emv.cardNum
                EmvCardNum = emv.cardNum;
              }
              updateLiveDataRegistration(3, EmvCardNum);


              if (EmvCardNum != null) {
                // read emv.cardNum.getValue()
                emvCardNumGetValue = EmvCardNum.getValue();
              }


                // read POSUtil.getInstance().interceptCardNo(emv.cardNum.getValue())
                poSUtilGetInstanceInterceptCardNoEmvCardNumGetValue = com.evtevik.paylibs.utils.POSUtil.getInstance().interceptCardNo(emvCardNumGetValue);
      }
      if((dirtyFlags & 0xc10L) != 0) {

              if (emv != null) {
                // read emv.pinRemainingCount
                EmvPinRemainingCount = emv.pinRemainingCount;
              }
              updateLiveDataRegistration(4, EmvPinRemainingCount);


              if (EmvPinRemainingCount != null) {
                // read emv.pinRemainingCount.getValue()
                emvPinRemainingCountGetValue = EmvPinRemainingCount.getValue();
              }
      }
      if((dirtyFlags & 0xc20L) != 0) {

              if (emv != null) {
                // read emv.emvPinMode
                EmvEmvPinMode = emv.emvPinMode;
              }
              updateLiveDataRegistration(5, EmvEmvPinMode);


              if (EmvEmvPinMode != null) {
                // read emv.emvPinMode.getValue()
                emvPinModeGetValue = EmvEmvPinMode.getValue();
              }
      }
      if((dirtyFlags & 0xc40L) != 0) {

              if (emv != null) {
                // read emv.pinText
                emvPinText = emv.pinText;
              }
              updateLiveDataRegistration(6, emvPinText);


              if (emvPinText != null) {
                // read emv.pinText.getValue()
                emvPinTextGetValue = emvPinText.getValue();
              }
      }
      // For the expiry date, a null value becomes an empty string without calling the formatter;
      // the branch is recorded in the local bits 0x2000 (null) and 0x1000 (present).
      if((dirtyFlags & 0xc80L) != 0) {

              if (emv != null) {
                // read emv.expDate
                EmvExpDate = emv.expDate;
              }
              updateLiveDataRegistration(7, EmvExpDate);


              if (EmvExpDate != null) {
                // read emv.expDate.getValue()
                emvExpDateGetValue = EmvExpDate.getValue();
              }


                // read (emv.expDate.getValue()) == (null)
                emvExpDateJavaLangObjectNull = (emvExpDateGetValue) == (null);
            if((dirtyFlags & 0xc80L) != 0) {
                if(emvExpDateJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
      }
    }
    // Bit 0x1000 is set only by the expiry block above, so the formatter runs only for a non-null
    // date.
    if ((dirtyFlags & 0x1000L) != 0) {

        // read POSUtil.getInstance().getFormatExpDateDR(emv.expDate.getValue())
        poSUtilGetInstanceGetFormatExpDateDREmvExpDateGetValue = com.evtevik.paylibs.utils.POSUtil.getInstance().getFormatExpDateDR(emvExpDateGetValue);
    }
    // A null date yields "", and any other value yields getFormatExpDateDR of that value.
    if ((dirtyFlags & 0xc80L) != 0) {

        // read (emv.expDate.getValue()) == (null) ? "" : POSUtil.getInstance().getFormatExpDateDR(emv.expDate.getValue())
        emvExpDateJavaLangObjectNullStringPoSUtilGetInstanceGetFormatExpDateDREmvExpDateGetValue = ((emvExpDateJavaLangObjectNull) ? ("") : (poSUtilGetInstanceGetFormatExpDateDREmvExpDateGetValue));
    }

    // Each view write uses the same mask as its value, so views whose inputs did not change keep
    // their current text.
    if ((dirtyFlags & 0xb04L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, sharedViewModelAmountSharedViewModelCurrencyTextSpace);
    }
    if ((dirtyFlags & 0xc40L) != 0) {

        // The PIN field receives the PIN text value unchanged.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, emvPinTextGetValue);
    }
    if ((dirtyFlags & 0xc08L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, poSUtilGetInstanceInterceptCardNoEmvCardNumGetValue);
    }
    if ((dirtyFlags & 0xc80L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView20, emvExpDateJavaLangObjectNullStringPoSUtilGetInstanceGetFormatExpDateDREmvExpDateGetValue);
    }
    if ((dirtyFlags & 0xc01L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, emvCardTypeGetValue);
    }
    // One visibility value applies to both the pin pad and the PIN field.
    if ((dirtyFlags & 0xc02L) != 0) {

        this.customPinPad.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEmvPinPadVisibilityGetValue);
        this.passwordEditText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEmvPinPadVisibilityGetValue);
    }
    if ((dirtyFlags & 0xc20L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEmvPinMode, emvPinModeGetValue);
    }
    if ((dirtyFlags & 0xc10L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEmvRemainingCount, emvPinRemainingCountGetValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
