/*
 * Base activity that inflates a data-binding layout described by the subclass and binds its state
 * view model and extra variables. It also gives subclasses navigation, countdown, card-removal
 * polling, buzzer, amount-check and dialog helpers. onCreate calls initViewModel before
 * getDataBindingConfig, so the config can refer to view models created there. Each dialog helper
 * posts to the UI thread and keeps one instance per dialog kind, re-using it with a new message.
 * navigateToDestination and popBackStackToDestination use the controller stored by
 * initNavController, so that method must run first; the safeRoute methods look the controller up
 * on every call.
 */
package com.evtevik.baselib.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.evtevik.baselib.BaseApplication;
import com.evtevik.baselib.ui.AnimationDialog;
import com.evtevik.baselib.ui.DeclineDialog;
import com.evtevik.baselib.ui.InfoDialog;
import com.evtevik.baselib.ui.LoadingDialog;
import com.evtevik.baselib.ui.SingleInfoDialog;
import com.evtevik.baselib.ui.SuccessDialog;
import com.evtevik.baselib.util.CardDetectCallback;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.baselib.util.DelayCaller;
import com.evtevik.baselib.util.TerminalUtil;
import com.evtevik.baselib.util.TimeoutCallback;
import com.evtevik.checkxread.sdk.SunmiSDK;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class DataBindingActivity extends AppCompatActivity {
    /**
     * Same object as mBinding once onCreate has run; it stays set after onDestroy clears mBinding.
     */
    public ViewDataBinding binding;
    /**
     * Most recent timer started by setupTimeout; onPause cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Created on first use and scoped to this activity, so each view-model class resolves to one
     * instance for the activity's lifetime.
     */
    private ViewModelProvider fragmentViewModel;
    private SuccessDialog successDialog;
    private InfoDialog infoDialog;
    private DeclineDialog declineDialog;
    private SingleInfoDialog singleInfoDialog;
    private LoadingDialog loadDialog;
    private AnimationDialog animationDialog;
    private NavController navController;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity; every
     * dismiss helper clears all of its pending callbacks and messages.
     */
    private Handler dlgHandler = new Handler();
    protected ViewDataBinding mBinding;
    /**
     * Typed with the callback interface declared in DataBindingFragment, not the nested one below;
     * it is set through setBackPressCallback.
     */
    DataBindingFragment.BackPressCallback backPressCallback;

    public interface BackPressCallback {
        void onBackPress();
    }

    /**
     * Supplies the layout id, the variable id for the state view model, and a SparseArray that
     * maps further binding variable ids to their values.
     */
    protected abstract DataBindingConfig getDataBindingConfig();

    /**
     * Runs before the binding exists, so it must not touch binding or mBinding.
     */
    protected abstract void initViewModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();

        // Set before setContentView so the layout is applied to a window that may extend past the
        // screen decorations.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        DataBindingConfig dataBindingConfig = getDataBindingConfig();
        binding = DataBindingUtil.setContentView(this, dataBindingConfig.getLayout());
        binding.setLifecycleOwner(this);
        binding.setVariable(dataBindingConfig.getVmVariableId(), dataBindingConfig.getStateViewModel());
        // SparseArray keeps its keys in ascending order, so extra variables are bound in order of
        // their ids, after the view model.
        SparseArray bindingParams = dataBindingConfig.getBindingParams();
        int size = bindingParams.size();
        for (int i = 0; i < size; i++) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i));
        }
        mBinding = binding;
    }

    protected void setBackPressCallback(DataBindingFragment.BackPressCallback backPressCallback) {
        this.backPressCallback = backPressCallback;
    }

    /**
     * timeOut is in seconds: 30 gives a 30000 ms timer, with onTrick called about once a second
     * with the remaining millis and onFinish after 30 s. The int product overflows above 2147483
     * seconds.
     */
    protected void setupTimeout(int timeOut, TimeoutCallback timeoutCallback) {
        countDownTimer = new CountDownTimer(timeOut * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeoutCallback.onTrick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                timeoutCallback.onFinish();
            }
        }.start();
    }

    /**
     * Polls the card reader on an io thread and emits true for each read that returns 2, then
     * completes on the first other value. If no card is present, it completes at once and the
     * callback fires without any dialog. throttleLast passes on at most the latest item per 2 s
     * window, on the computation scheduler, so onNext depends on the dialog helpers posting to the
     * UI thread. On error, onError does nothing and cardDetectCallback is not called.
     */
    protected void isCardInserted(CardDetectCallback cardDetectCallback) {
        Observable.create((ObservableEmitter<Boolean> emitter) -> {
            try {
                // Keep reporting while the card is still present
                while (SunmiSDK.getInstance().checkCardExist() == 2) {
                    emitter.onNext(true);
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .throttleLast(2, TimeUnit.SECONDS)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        if (aBoolean) {
                            // Dismissing first and then showing again re-posts the prompt on each
                            // throttled item while the card stays in.
                            dismissAnimationDialog();
                            try {
                                BaseApplication.basicOptV2.buzzerOnDevice(1, 2000, 1000, 1000);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            showAnimationDialog("Please remove card!");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Clears the removal prompt before handing control back through the
                        // callback.
                        dismissAnimationDialog();
                        cardDetectCallback.onComplete();
                    }
                });
    }

    /**
     * Returns true when the stored terminal id is not exactly 8 characters, for example "1234567"
     * gives true and "12345678" gives false.
     */
    protected boolean checkTid() {
        return SystemParamsOperation.getInstance().getTerminalId().length() != 8;
    }

    /**
     * After this, mBinding is null and any helper that reads it throws; binding still holds the
     * unbound object.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.unbind();
        mBinding = null;
    }

    /**
     * Returns the same instance for a given class on each call while this activity lives.
     */
    protected <T extends ViewModel> T getFragmentScopeViewModel(Class<T> modelClass) {
        if (fragmentViewModel == null) {
            fragmentViewModel = new ViewModelProvider(this);
        }
        return fragmentViewModel.get(modelClass);
    }

    /**
     * Must run after setContentView has placed the nav host with this id, and before
     * navigateToDestination or popBackStackToDestination, which otherwise dereference null.
     */
    protected void initNavController(int nav_host_id) {
        navController = Navigation.findNavController(this, nav_host_id);
    }

    protected NavController getNavController(int nav_host_id) {
        return Navigation.findNavController(this, nav_host_id);
    }

    protected void navigateToDestination(int destinationRoute) {
        navController.navigate(destinationRoute);
    }

    /**
     * The false argument keeps destinationId itself on the stack and pops only what is above it.
     */
    protected void popBackStackToDestination(int destinationId) {
        navController.popBackStack(destinationId, false);
    }

    protected void callBuzzer() {
        try {
            TerminalUtil.getInstance().makeBuzzer(3);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Navigates only when the current destination is currentRouteId, so a repeated call (for
     * example a double tap) finds the destination already current and does nothing. With an empty
     * graph state it first moves to currentRouteId and then checks again.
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

    /**
     * Same guard as safeRouteTo, but the pop-up-to option removes currentRouteId inclusive, so
     * going back from the destination skips it.
     */
    protected void safeRouteToRemoveStack(int currentRouteId, int destinationRouteId, int hostId) {
        NavDestination navDestination = getNavController(hostId).getCurrentDestination();
        // No current destination yet: navigate to the expected route first
        if (navDestination == null) {
            getNavController(hostId).navigate(currentRouteId);
            navDestination = getNavController(hostId).getCurrentDestination();
        }
        if (navDestination != null && navDestination.getId() == currentRouteId) {
            getNavController(hostId).navigate(destinationRouteId, null,
                    new NavOptions.Builder().setPopUpTo(currentRouteId, true).build());
        }
    }

    /**
     * Returns false only for "0", or for a string with a dot in which every other character is
     * '0'. Traces: "" → true, "0" → false, "00" → true, "0.00" → false, "." → false, "0.05" →
     * true, "10.0" → true. A null input throws.
     */
    protected boolean isInputValid(String input) {
        if (input.isEmpty() || !input.contains(".")) {
            return input.isEmpty() || !input.equals("0");
        } else {
            int pos = input.indexOf(".");
            int len = input.length();
            // Checks the fraction first; any non-'0' character after the first dot, including a
            // second dot, makes the value valid.
            for (int i = pos + 1; i < len; i++) {
                if (input.charAt(i) != '0') {
                    return true;
                }
            }
            for (int i = 0; i < pos; i++) {
                if (input.charAt(i) != '0') {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Runs the callback on the main looper about 100 ms later, whichever thread calls this.
     */
    protected void delayFunctionCall(DelayCaller handlerMethod) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(
                handlerMethod::onCall,
                100
        );
    }

    /**
     * Safe to call when the dialog was never created or is already hidden.
     */
    protected void dismissLoadingDialog() {
        runOnUiThread(() -> {
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            dlgHandler.removeCallbacksAndMessages(null);
        });
    }

    /**
     * The first call builds the dialog with msg; later calls keep the instance and swap the
     * message. The isShowing check keeps repeated calls from showing it twice.
     */
    protected void showLoadingDialog(String msg) {
        runOnUiThread(() -> {
            if (loadDialog == null) {
                loadDialog = new LoadingDialog(this, msg);
            } else {
                loadDialog.setMessage(msg);
            }
            if (!loadDialog.isShowing()) {
                loadDialog.show();
            }
        });
    }

    protected void showAnimationDialog(String msg) {
        runOnUiThread(() -> {
            if (animationDialog == null) {
                animationDialog = new AnimationDialog(this, msg);
            } else {
                animationDialog.setMessage(msg);
            }
            if (!animationDialog.isShowing()) {
                animationDialog.show();
            }
        });
    }

    protected void dismissAnimationDialog() {
        runOnUiThread(() -> {
            if (animationDialog != null && animationDialog.isShowing()) {
                animationDialog.dismiss();
            }
            dlgHandler.removeCallbacksAndMessages(null);
        });
    }

    /**
     * CountDownTimer.cancel does not call onFinish, and nothing restarts the timer on resume, so a
     * subclass must call setupTimeout again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Posted through runOnUiThread so background threads such as the card poller can call it.
     */
    protected void showShortToast(String msg) {
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    protected void showDeclineDialog(String msg) {
        runOnUiThread(() -> {
            if (declineDialog == null) {
                declineDialog = new DeclineDialog(this, msg);
            } else {
                declineDialog.setMessage(msg);
            }
            if (!declineDialog.isShowing()) {
                declineDialog.show();
            }
        });
    }

    /**
     * Unlike the other dialogs, this one carries a code as well as a message, and both are
     * replaced on reuse.
     */
    protected void showInfoDialog(String code, String msg) {
        runOnUiThread(() -> {
            if (infoDialog == null) {
                infoDialog = new InfoDialog(this, code, msg);
            } else {
                infoDialog.setMessage(code, msg);
            }
            if (!infoDialog.isShowing()) {
                infoDialog.show();
            }
        });
    }

    protected void showSingleInfoDialog(String msg) {
        runOnUiThread(() -> {
            if (singleInfoDialog == null) {
                singleInfoDialog = new SingleInfoDialog(this, msg);
            } else {
                singleInfoDialog.setMessage(msg);
            }
            if (!singleInfoDialog.isShowing()) {
                singleInfoDialog.show();
            }
        });
    }

    protected void dismissDeclineDialog() {
        runOnUiThread(() -> {
            if (declineDialog != null && declineDialog.isShowing()) {
                declineDialog.dismiss();
            }
            dlgHandler.removeCallbacksAndMessages(null);
        });
    }

    protected void dismissSingleInfoDialog() {
        runOnUiThread(() -> {
            if (singleInfoDialog != null && singleInfoDialog.isShowing()) {
                singleInfoDialog.dismiss();
            }
            dlgHandler.removeCallbacksAndMessages(null);
        });
    }

    /**
     * Follows the same create-once, update-message, show-if-hidden pattern as the other show
     * helpers.
     */
    protected void showSuccessDialog(String msg) {
        runOnUiThread(() -> {
            if (successDialog == null) {
                successDialog = new SuccessDialog(this, msg);
            } else {
                successDialog.setMessage(msg);
            }
            if (!successDialog.isShowing()) {
                successDialog.show();
            }
        });
    }
}
