/*
 * Shows an error screen bound to the shared view model, then sends the user back to the main graph
 * after a fixed delay. On resume it sets a title without a back icon and schedules navigateToMain.
 * On pause it clears the shared transaction menu, so a later flow starts without the old
 * selection. The base class navigates using hostId, currentId and routeId.
 */
package com.tallevo.kbz.ui.core_ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallevo.kbz.BR;
import com.tallevo.kbz.R;
import com.tallevo.kbz.config.Constants;
import com.tallevo.kbz.ui.core_viewmodel.SharedViewModel;
import com.evtevik.baselib.fragment.DataBindingFragment;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.paylibs.utils.LogUtil;

public class ErrorFragment extends DataBindingFragment {

   private SharedViewModel sharedViewModel;


   @Override
   protected void initViewModel() {
       sharedViewModel = getFragmentScopeViewModel(SharedViewModel.class);
   }

   @Override
   protected DataBindingConfig getDataBindingConfig() {
      return new DataBindingConfig(R.layout.fragment_error_screen, BR.sharedViewModel, sharedViewModel);
   }

   @Override
   protected int currentId() {
      return R.id.errorFragment;
   }

   @Override
   protected int hostId() {
      return Constants.NAV_HOST_ID;
   }

   @Override
   protected int routeId() {
      return R.id.action_errorFragment_to_nav_main;
   }

   @Override
   public void onResume() {
      setToolBarTitleWithoutBackIcon(getResourceString(R.string.txt_title_error));
      // This is scheduled on every resume, so returning to this screen arms the trip back to main
      // again.
      delayFunctionCall(this::navigateToMain, 2000L);
      super.onResume();
   }

   @Override
   public void onPause() {
      super.onPause();
      this.sharedViewModel.setTransMenu(null);
   }

   private void navigateToMain() {
     LogUtil.d("ERROR Fragment", "navigating to Main....");
     safeNavigateToRouteId();
   }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
