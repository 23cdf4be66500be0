/*
 * Holds only the txtTransId event field, with no keypad handling or other logic.
 */
package com.tallevo.kbz.ui.core_viewmodel;

import androidx.lifecycle.ViewModel;

import com.evtevik.paylibs.system.SingleLiveEvent;

public class InputTransIdViewModel extends ViewModel {

    public SingleLiveEvent<String> txtTransId = new SingleLiveEvent<>();

}
