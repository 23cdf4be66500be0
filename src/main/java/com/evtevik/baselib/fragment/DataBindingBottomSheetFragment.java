/*
 * Base bottom-sheet fragment whose dialog is built non-draggable and non-cancelable, and whose
 * content is a data-binding layout described by the subclass. onCreate calls initViewModel,
 * onCreateView reads getDataBindingConfig and binds the variables, and onDestroyView unbinds.
 * Dialogs, toasts, navigation and window changes all go through the host activity via
 * requireActivity, so they throw if the fragment is not attached. View models from
 * getFragmentScopeViewModel live in the activity's store, so they are shared with the host and its
 * other screens.
 */
package com.evtevik.baselib.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evtevik.baselib.ui.DeclineDialog;
import com.evtevik.baselib.ui.InfoDialog;
import com.evtevik.baselib.ui.LoadingDialog;
import com.evtevik.baselib.ui.SingleInfoDialog;
import com.evtevik.baselib.ui.SuccessDialog;
import com.evtevik.baselib.util.BackPressCallback;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.baselib.util.DelayCaller;
import com.evtevik.baselib.util.TerminalUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

public abstract class DataBindingBottomSheetFragment extends BottomSheetDialogFragment {
    public ViewDataBinding binding;
    private ViewModelProvider fragmentViewModel;
    private SuccessDialog successDialog;
    private InfoDialog infoDialog;
    private DeclineDialog declineDialog;
    private SingleInfoDialog singleInfoDialog;
    private LoadingDialog loadDialog;
    private NavController navController;
    /**
     * Bound to the looper of the thread that creates the fragment; the dismiss helpers clear
     * everything pending on it.
     */
    private Handler dlgHandler = new Handler();
    protected ViewDataBinding mBinding;
    /**
     * Uses the BackPressCallback from the util package, set through setBackPressCallback.
     */
    BackPressCallback backPressCallback;

    protected abstract DataBindingConfig getDataBindingConfig();

    protected abstract void initViewModel();

    /**
     * The sheet container view exists only once the dialog is shown, so the drag lock is applied
     * in the show listener. R.id.design_bottom_sheet is the container id from the Material
     * library.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.setOnShowListener(di -> {
            FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setDraggable(false);
        });
        // Both flags are set on the dialog so that outside touches and cancel requests are not
        // meant to close the sheet; it has to be dismissed in code.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();

        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned root itself;
        // variables are bound in the same order as in the activity base.
        DataBindingConfig dataBindingConfig = getDataBindingConfig();
        binding = DataBindingUtil.inflate(inflater, dataBindingConfig.getLayout(), container,
                false);
        binding.setLifecycleOwner(this);
        binding.setVariable(dataBindingConfig.getVmVariableId(), dataBindingConfig.getStateViewModel());
        SparseArray bindingParams = dataBindingConfig.getBindingParams();
        int size = bindingParams.size();
        for (int i = 0; i < size; i++) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i));
        }
        mBinding = binding;
        return mBinding.getRoot();
    }

    public void setBackPressCallback(BackPressCallback backPressCallback) {
        this.backPressCallback = backPressCallback;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * mBinding stays null until the next onCreateView, so helpers must not use it between these
     * two calls.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding.unbind();
        mBinding = null;
    }

    /**
     * Acts on the host activity's window: it drops the translucent bars, lays content out behind
     * the status and navigation bars, and paints the status bar transparent. Nothing here restores
     * the previous settings when the sheet closes.
     */
    protected void setStatusBarColor() {
        Window window = requireActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Scoped to the activity rather than the fragment, so for a given class it returns the same
     * instance as the activity base's getFragmentScopeViewModel.
     */
    protected <T extends ViewModel> T getFragmentScopeViewModel(Class<T> modelClass) {
        if (fragmentViewModel == null) {
            fragmentViewModel = new ViewModelProvider(requireActivity());
        }
        return fragmentViewModel.get(modelClass);
    }

    /**
     * The nav host is looked up in the activity's views, so the id must belong to the host layout,
     * not this sheet.
     */
    protected void initNavController(int nav_host_id) {
        navController = Navigation.findNavController(requireActivity(), nav_host_id);
    }

    protected NavController getNavController(int nav_host_id) {
        return Navigation.findNavController(requireActivity(), nav_host_id);
    }

    protected void navigateToDestination(int destinationRoute) {
        navController.navigate(destinationRoute);
    }

    protected void popBackStackToDestination(int destinationId) {
        navController.popBackStack(destinationId, false);
    }

    /**
     * Same terminal id length check as in the activity base: true means the id is not 8
     * characters.
     */
    protected boolean checkTid() {
        return SystemParamsOperation.getInstance().getTerminalId().length() != 8;
    }

    /**
     * Same guard as the activity version: it moves on only when currentRouteId is current, so
     * repeated calls do not stack the destination.
     */
    protected void safeRouteTo(int currentRouteId, int destinationRouteId, int hostId) {
        NavDestination navDestination = getNavController(hostId).getCurrentDestination();
        // No current destination yet: navigate to the expected route first
        if (navDestination == null) {
            getNavController(hostId).navigate(currentRouteId);
            navDestination = getNavController(hostId).getCurrentDestination();
        }
        if (navDestination != null && navDestination.getId() == currentRouteId) {
            getNavController(hostId).navigate(destinationRouteId);
        }
    }

    protected void callBuzzer() {
        try {
            TerminalUtil.getInstance().makeBuzzer(3);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules the callback on the main looper after 100 ms.
     */
    protected void delayFunctionCall(DelayCaller handlerMethod) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(
                handlerMethod::onCall,
                100
        );
    }

    /**
     * Clears every pending callback on dlgHandler even when no loading dialog is showing.
     */
    protected void dismissLoadingDialog() {
        requireActivity().runOnUiThread(() -> {
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            dlgHandler.removeCallbacksAndMessages(null);
        });
    }

    /**
     * The dialog is built with the fragment's context on first use; later calls only replace its
     * message.
     */
    protected void showLoadingDialog(String msg) {
        requireActivity().runOnUiThread(() -> {
            if (loadDialog == null) {
                loadDialog = new LoadingDialog(getContext(), msg);
            } else {
                loadDialog.setMessage(msg);
            }
            if (!loadDialog.isShowing()) {
                loadDialog.show();
            }
        });
    }

    /**
     * The host must be an AppCompatActivity that has a support action bar, since
     * getSupportActionBar returns null otherwise and the call throws.
     */
    protected void setToolBarTitle(String titleName) {
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(titleName);
    }

    /**
     * Sets the title and turns title display on, for action bars configured with the title hidden.
     */
    protected void setToolBarTitleCenter(String titleName) {
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(titleName);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
    }

    /**
     * getContext is read inside the posted task, so it is null if the fragment detaches before the
     * task runs.
     */
    protected void showShortToast(String msg) {
        requireActivity().runOnUiThread(() -> Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show());
    }

    /**
     * Keeps one decline dialog per fragment and shows it only when it is hidden.
     */
    protected void showDeclineDialog(String msg) {
        requireActivity().runOnUiThread(() -> {
            if (declineDialog == null) {
                declineDialog = new DeclineDialog(getContext(), msg);
            } else {
                declineDialog.setMessage(msg);
            }
            if (!declineDialog.isShowing()) {
                declineDialog.show();
            }
        });
    }

    /**
     * Reuses one info dialog, replacing both its code and message.
     */
    protected void showInfoDialog(String code, String msg) {
        requireActivity().runOnUiThread(() -> {
            if (infoDialog == null) {
                infoDialog = new InfoDialog(getContext(), code, msg);
            } else {
                infoDialog.setMessage(code, msg);
            }
            if (!infoDialog.isShowing()) {
                infoDialog.show();
            }
        });
    }

    /**
     * Same reuse pattern for the single-message info dialog.
     */
    protected void showSingleInfoDialog(String msg) {
        requireActivity().runOnUiThread(() -> {
            if (singleInfoDialog == null) {
                singleInfoDialog = new SingleInfoDialog(getContext(), msg);
            } else {
                singleInfoDialog.setMessage(msg);
            }
            if (!singleInfoDialog.isShowing()) {
                singleInfoDialog.show();
            }
        });
    }

    /**
     * A no-op on the dialog when it was never created or is already hidden.
     */
    protected void dismissDeclineDialog() {
        requireActivity().runOnUiThread(() -> {
            if (declineDialog != null && declineDialog.isShowing()) {
                declineDialog.dismiss();
            }
            dlgHandler.removeCallbacksAndMessages(null);
        });
    }

    /**
     * Mirrors dismissDeclineDialog for the single-info dialog.
     */
    protected void dismissSingleInfoDialog() {
        requireActivity().runOnUiThread(() -> {
            if (singleInfoDialog != null && singleInfoDialog.isShowing()) {
                singleInfoDialog.dismiss();
            }
            dlgHandler.removeCallbacksAndMessages(null);
        });
    }

    /**
     * Uses the same create-once, update, show-if-hidden steps as the other show helpers.
     */
    protected void showSuccessDialog(String msg) {
        requireActivity().runOnUiThread(() -> {
            if (successDialog == null) {
                successDialog = new SuccessDialog(getContext(), msg);
            } else {
                successDialog.setMessage(msg);
            }
            if (!successDialog.isShowing()) {
                successDialog.show();
            }
        });
    }
}
