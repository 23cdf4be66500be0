/*
 * A base fragment for subclasses. It inflates a data-binding layout described by the subclass's
 * DataBindingConfig and navigates using three ids the subclass supplies. It also offers helpers
 * for dialogs, toasts, the toolbar, sounds, countdowns, input checks and card polling through
 * DorvoVanSDK. Subclasses must implement initViewModel (called in onCreate, before any view
 * exists), getDataBindingConfig (called on each onCreateView), and hostId, currentId and routeId
 * for the navigation helpers that take no arguments. Each dialog type has one lazily created
 * instance that later calls reuse with a new message; show and dismiss calls are skipped while
 * detached and otherwise run on the UI thread. onPause resets the toolbar's up button and cancels
 * the countdown from setupTimeout.
 */
package com.evtevik.baselib.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.evtevik.baselib.BaseApplication;
import com.evtevik.baselib.R;
import com.evtevik.baselib.ui.AnimationDialog;
import com.evtevik.baselib.ui.DeclineDialog;
import com.evtevik.baselib.ui.InfoDialog;
import com.evtevik.baselib.ui.LoadingDialog;
import com.evtevik.baselib.ui.PrinterAlertDialog;
import com.evtevik.baselib.ui.SingleInfoDialog;
import com.evtevik.baselib.ui.SuccessDialog;
import com.evtevik.baselib.util.CardDetectCallback;
import com.evtevik.baselib.util.DataBindingConfig;
import com.evtevik.baselib.util.DelayCaller;
import com.evtevik.baselib.util.DialogCallback;
import com.evtevik.baselib.util.TerminalUtil;
import com.evtevik.baselib.util.TimeoutCallback;
import com.evtevik.checkxread.sdk.DorvoVanSDK;
import com.evtevik.paylibs.utils.LogUtil;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class DataBindingFragment extends Fragment {

    private static final String TAG = "DataBindingFragment";

    //DialogFragment
    private LoadingDialog loadDialog;
    /**
     * Each dialog field is created on its first show call and kept afterwards, so later calls only
     * swap its message and show it again.
     */
    private AnimationDialog animationDialog;
    private SuccessDialog successDialog;
    private InfoDialog infoDialog;
    private SingleInfoDialog singleInfoDialog;
    private DeclineDialog declineDialog;
    private PrinterAlertDialog printerAlertDialog;

    //HandlerCallBack
    private Handler dlgHandler = new Handler();

    /**
     * Created on the first getFragmentScopeViewModel call and cached after that. It is built on
     * the host activity, so the models it returns are shared with other fragments of that
     * activity.
     */
    private ViewModelProvider fragmentViewModel;
    /**
     * Set only by initNavController; the navigation helpers below look the controller up again on
     * every call instead of reading this field.
     */
    private NavController navController;

    /**
     * Receives the hardware back key once setupBackButtonPressDetection has installed its key
     * listener on the root view.
     */
    public interface BackPressCallback {
        void onBackPress();
    }

    /**
     * Stored by setBackPressCallback. setupBackButtonPressDetection uses its own argument instead
     * of this field.
     */
    BackPressCallback backPressCallback;
    /**
     * Holds only the most recent timer from setupTimeout, so cancelTimeout and onPause can stop
     * that one; replacing it does not cancel the earlier timer.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        // setFlags changes only the bits named in its second (mask) argument, so the window flags
        // outside FLAG_LAYOUT_IN_SCREEN are left unchanged.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
    }

    protected abstract void initViewModel();

    public ViewDataBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DataBindingConfig dataBindingConfig = getDataBindingConfig();
        // The layout id comes from the subclass config. attachToParent is false because the
        // fragment manager adds the returned root to the container itself.
        binding = DataBindingUtil.inflate(inflater, dataBindingConfig.getLayout(), container, false);
        // The view lifecycle is used instead of the fragment's, so LiveData bindings stop updating
        // when the view is destroyed, even if the fragment instance survives on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVariable(dataBindingConfig.getVmVariableId(), dataBindingConfig.getStateViewModel());

        // Extra binding variables, keyed by variable id. Each one is set on the binding after the
        // view-model variable.
        SparseArray bindingParams = dataBindingConfig.getBindingParams();
        for (int i = 0, length = bindingParams.size(); i < length; i++) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i));
        }

        // binding and mBinding point to the same object; onDestroyView unbinds through mBinding
        // and clears only that reference.
        mBinding = binding;
        return binding.getRoot();
    }

    protected void setBackPressCallback(BackPressCallback backPressCallback) {
        this.backPressCallback = backPressCallback;
    }

    /**
     * Must be called after onCreateView has returned a view, because getView() is dereferenced
     * directly. The view needs focus in touch mode, or the key listener never receives the back
     * key.
     */
    protected void setupBackButtonPressDetection(BackPressCallback backPressCallback) {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_UP is handled, so one press fires the callback once rather than on both
            // down and up. The event is consumed even when the callback is null, which blocks the
            // default back behaviour.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (backPressCallback != null) {
                    backPressCallback.onBackPress();
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Polls the SDK on an io thread. While checkCardExist returns -10107 it asks again; then it
     * emits true for every read that returns 2, and completes on the first other value. Exceptions
     * go to onError, which does nothing, so the callback is not run on failure.
     */
    protected void isCardInserted(CardDetectCallback backPressCallback) {
        Observable.create((ObservableEmitter<Boolean> emitter) -> {
                   try {
                       int result = DorvoVanSDK.getInstance().checkCardExist();
                       LogUtil.d(TAG, "check card exists result:" + result);

                       while (result == -10107) {
                           result = DorvoVanSDK.getInstance().checkCardExist();
                       }

                       while (DorvoVanSDK.getInstance().checkCardExist() == 2) {
                           emitter.onNext(true);
                       }
                       
                       emitter.onComplete();
                   } catch (Exception e) {
                       emitter.onError(e);
                   }
               })
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .throttleLast(2, TimeUnit.SECONDS)
               .subscribe(new Observer<Boolean>() {
                   @Override
                   public void onSubscribe(@NonNull Disposable d) {

                   }

                   @Override
                   public void onNext(@NonNull Boolean aBoolean) {
                       if (aBoolean) {
                           dismissAnimationDialog();
                           // Dismissing first and then showing makes the prompt appear fresh each
                           // time. Both helpers post to the UI thread themselves, so the thread
                           // that delivers this value does not matter.
                           showAnimationDialog("Please remove card!");
                       }
                   }

                   @Override
                   public void onError(@NonNull Throwable e) {

                   }

                   @Override
                   public void onComplete() {
                       // Completion means the last poll returned something other than 2. The
                       // prompt is closed before the caller continues.
                       dismissAnimationDialog();
                       backPressCallback.onComplete();
                   }
               });
    }

    @SuppressLint("CheckResult")
    protected void isCardTaped(String message, CardDetectCallback backPressCallback) {
        Observable.create((ObservableEmitter<Boolean> emitter) -> {
                   try {
                       int result = DorvoVanSDK.getInstance().checkCardTap();
                       while (result == -10107) {
                           result = DorvoVanSDK.getInstance().checkCardTap();
                       }

                       while (DorvoVanSDK.getInstance().checkCardTap() == 2) {
                           emitter.onNext(true);
                       }
                       LogUtil.d(TAG, "Card exist status : " + DorvoVanSDK.getInstance().checkCardTap());
                       emitter.onComplete();
                   } catch (Exception e) {
                       emitter.onError(e);
                   }
               })
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .throttleLast(1, TimeUnit.SECONDS)
               .subscribe(new Observer<Boolean>() {
                   @Override
                   public void onSubscribe(@NonNull Disposable d) {

                   }

                   @Override
                   public void onNext(@NonNull Boolean aBoolean) {
                       if (aBoolean) {
                           dismissAnimationDialog();
                           showAnimationDialog(message);
                       }
                   }

                   @Override
                   public void onError(@NonNull Throwable e) {

                   }

                   @Override
                   public void onComplete() {
                       dismissAnimationDialog();
                       backPressCallback.onComplete();
                   }
               });
    }

    protected void disableNavigationBar() {
        try {
            // Sends mode 1 to the platform binder held by BaseApplication; enableNavigationBar
            // sends -1. A RemoteException is only printed.
            BaseApplication.getInstance().basicOptBinder.setScreenMode(1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    protected void enableNavigationBar() {
        try {
            BaseApplication.getInstance().basicOptBinder.setScreenMode(-1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected abstract DataBindingConfig getDataBindingConfig();

    protected ViewDataBinding mBinding;

    protected boolean checkTid() {
        // Returns true when the stored terminal id is not exactly 8 characters long; for example,
        // "1234567" gives true and "12345678" gives false.
        return SystemParamsOperation.getInstance().getTerminalId().length() != 8;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Depends on onCreateView having set mBinding; after unbinding, the reference is dropped
        // so the destroyed view is not kept.
        mBinding.unbind();
        mBinding = null;
    }

    /**
     * set status bar color with transparent background
     */
    protected void setStatusBarColor() {
        Window window = requireActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                                  WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * The provider is built once on the first call and reused for later calls, each of which
     * returns the activity-scoped instance of modelClass.
     */
    protected <T extends ViewModel> T getFragmentScopeViewModel(Class<T> modelClass) {
        if (fragmentViewModel == null) {
            fragmentViewModel = new ViewModelProvider(requireActivity());
        }
        return fragmentViewModel.get(modelClass);
    }

    protected void initNavController(int hostId) {
        navController = Navigation.findNavController(requireActivity(), hostId);
    }

    protected NavController getNavController(int hostId) {
        return Navigation.findNavController(requireActivity(), hostId);
    }

    protected void callBuzzer() {
        try {
            TerminalUtil.getInstance().makeBuzzer(3);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    protected String getResourceString(@StringRes int id) {
        Activity activity = getActivity();
        // Returns "" while the fragment is detached, so callers never reach requireActivity-style
        // exceptions here.
        if (activity == null || !isAdded()) return "";
        return activity.getString(id);
    }

    protected void popBackStack() {
        getNavController(hostId()).popBackStack();
    }


    /**
     * Navigates to routeId() only while the controller still sits on currentId(). A repeated call
     * after the move has happened, such as a double tap, does nothing. If the controller reports
     * no destination, currentId() is navigated to first so the check has something to compare.
     */
    protected void safeNavigateToRouteId() {
        if (getActivity() == null || !isAdded()) return;

        NavDestination currentDestination = getNavController(hostId()).getCurrentDestination();
        if (currentDestination == null) { // restore the current destination when none is set
            getNavController(hostId()).navigate(currentId());
            currentDestination = getNavController(hostId()).getCurrentDestination();
        }

        if (currentDestination != null && currentDestination.getId() == currentId()) {
            getNavController(hostId()).navigate(routeId());
        }
    }

    /**
     * Same guard as safeNavigateToRouteId, but pops the back stack, so a second pop cannot remove
     * a screen beyond this one.
     */
    protected void safePopBackStack() {
        if (getActivity() == null || !isAdded()) return;

        NavDestination currentDestination = getNavController(hostId()).getCurrentDestination();
        if (currentDestination == null) { // restore the current destination when none is set
            getNavController(hostId()).navigate(currentId());
            currentDestination = getNavController(hostId()).getCurrentDestination();
        }

        if (currentDestination != null && currentDestination.getId() == currentId()) {
            getNavController(hostId()).popBackStack();
        }
    }

    /**
     * Explicit-id form of safePopBackStack for a given host, for callers whose ids differ from the
     * abstract ones.
     */
    protected void safePopBack(int currentId, int host) {
        if (getActivity() == null || !isAdded()) return;

        NavDestination currentDestination = getNavController(host).getCurrentDestination();
        if (currentDestination == null) { // restore the current destination when none is set
            getNavController(host).navigate(currentId);
            currentDestination = getNavController(host).getCurrentDestination();
        }

        if (currentDestination != null && currentDestination.getId() == currentId) {
            getNavController(host).popBackStack();
        }
    }

    /**
     * Explicit-id form of safeNavigateToRouteId: it moves from currentId to routeId within hostId
     * only when currentId is the current destination.
     */
    protected void safeRouteTo(int currentId, int routeId, int hostId) {
        if (getActivity() == null || !isAdded()) return;

        NavDestination currentDestination = getNavController(hostId).getCurrentDestination();
        if (currentDestination == null) { // restore the current destination when none is set
            getNavController(hostId).navigate(currentId);
            currentDestination = getNavController(hostId).getCurrentDestination();
        }

        if (currentDestination != null && currentDestination.getId() == currentId) {
            getNavController(hostId).navigate(routeId);
        }
    }

    protected void safeRouteToRemoveStack(int currentId, int routeId, int hostId) {
        if (getActivity() == null || !isAdded()) return;

        NavDestination currentDestination = getNavController(hostId).getCurrentDestination();
        if (currentDestination == null) { // restore the current destination when none is set
            getNavController(hostId).navigate(currentId);
            currentDestination = getNavController(hostId).getCurrentDestination();
        }

        if (currentDestination != null && currentDestination.getId() == currentId) {
            // setPopUpTo with inclusive true removes currentId itself from the back stack before
            // routeId is pushed, so pressing back from routeId skips this screen.
            NavOptions navOptions = new NavOptions.Builder().setPopUpTo(currentId, true).build();
            getNavController(hostId).navigate(routeId, null, navOptions);
        }
    }

    /**
     * Traced cases: "" gives true and "0" gives false; "5" and "00" give true because only the
     * exact text "0" is rejected without a dot. "0.00" and ".0" give false since every digit
     * around the dot is '0'. "0.50" and "10.0" give true through the fraction and integer loops.
     */
    protected boolean isInputValid(String inputValue) {
        if (inputValue.isEmpty() || !inputValue.contains(".")) {
            return inputValue.isEmpty() || !inputValue.equals("0");
        }

        int dotIndex = inputValue.indexOf(".");
        int length = inputValue.length();
        // Scans the fraction digits first; any character other than '0' makes the value non-zero.
        for (int i = dotIndex + 1; i < length; i++) {
            if (inputValue.charAt(i) != '0') {
                return true;
            }
        }
        
        // The fraction was all zeros, so the integer part decides the result.
        for (int i = 0; i < dotIndex; i++) {
            if (inputValue.charAt(i) != '0') {
                return true;
            }
        }
        
        return false;
    }

    protected void delayFunctionCall(DelayCaller delayCaller){
        // A fixed 100 ms delay on the main looper, so the caller runs on the UI thread whatever
        // thread scheduled it. The posted call is not tied to the fragment's lifecycle.
        new Handler(Looper.getMainLooper()).postDelayed(() -> delayCaller.onCall(),100);
    }

    protected void delayFunctionCall(DelayCaller delayCaller, long delay){
        new Handler(Looper.getMainLooper()).postDelayed(() -> delayCaller.onCall(),delay);
    }

    protected abstract int hostId();

    protected abstract int currentId();

    protected abstract int routeId();

    protected void dismissLoadingDialog() {
        FragmentActivity activity = getActivity();
        if (!isAdded() || activity == null) return;

        // The attach check runs on the calling thread; the dialog is touched only inside
        // runOnUiThread. Clearing dlgHandler removes all of its pending posts, not only those of
        // the loading dialog.
        requireActivity().runOnUiThread(() -> {
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            dlgHandler.removeCallbacksAndMessages(null);
        });
    }

    protected void showDeclineDialogAutoHide(String msg) {
        FragmentActivity activity = getActivity();
        if (!isAdded() || activity == null) return;

        requireActivity().runOnUiThread(() -> {
            // The first call creates the dialog with its message; later calls update the message
            // on the same instance.
            if (declineDialog == null) {
                declineDialog = new DeclineDialog(getContext(), msg);
            } else {
                declineDialog.setMessage(msg);
            }
            if (!declineDialog.isShowing()) {
                declineDialog.show();
            }

            // Each call schedules its own hide after 3000 ms on a fresh handler, not on
            // dlgHandler. A dismiss does not cancel it, and an earlier timer can hide a dialog
            // shown again afterwards.
            delayFunctionCall(() -> declineDialog.hide(), 3000);
        });
    }

    /**
     * Shows a loading dialog that stays up until dismissLoadingDialog.
     */
    protected void showLoadingDialog(String msg) {
        FragmentActivity activity = getActivity();
        if (!isAdded() || activity == null) return;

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
     * Used by both card-polling methods to show their prompt.
     */
    protected void showAnimationDialog(String msg) {
        FragmentActivity activity = getActivity();
        if (!isAdded() || activity == null) return;

        requireActivity().runOnUiThread(() -> {
            if (animationDialog == null) {
                animationDialog = new AnimationDialog(getContext(), msg);
            } else {
                animationDialog.setMessage(msg);
            }
            if (!animationDialog.isShowing()) {
                animationDialog.show();
            }
        });
    }

    protected void dismissAnimationDialog() {
        FragmentActivity activity = getActivity();
        if (!isAdded() || activity == null) return;

        requireActivity().runOnUiThread(() -> {
            if (animationDialog != null && animationDialog.isShowing()) {
                animationDialog.dismiss();
            }
            dlgHandler.removeCallbacksAndMessages(null);
        });
    }

    /**
     * Plays a sound file from assets by name. A missing asset returns silently. Offset and length
     * are needed because asset descriptors point into the packaged file, not into a standalone
     * file.
     */
    protected void startSound(String s) {
        AssetFileDescriptor afd = null;
        try {
            afd = getResources().getAssets().openFd(s);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (afd == null) {
            return;
        }
        MediaPlayer mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                afd.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The player releases itself when playback ends; no reference is kept, so the sound cannot
        // be stopped early from here.
        mMediaPlayer.setOnCompletionListener(mp -> mp.release());
        mMediaPlayer.start();
    }

    //set toolbar title
    protected void setToolBarTitle(String title) {
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(title);
    }

    //set toolbar title in center
    protected void setToolBarTitleCenter(String title) {
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(title);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowTitleEnabled(
                true);
    }

    /**
     * Shows the title with an up button that uses the ic_navigation drawable;
     * setToolBarTitleWithBackIcon uses ic_left. Both assume an AppCompatActivity with a support
     * action bar.
     */
    protected void setNavBarIconWithTitle(String title) {
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(title);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(
                true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setHomeAsUpIndicator(
                R.drawable.ic_navigation);
    }

    protected void setToolBarTitleWithBackIcon(String title) {
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(title);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(
                true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setHomeAsUpIndicator(
                R.drawable.ic_left);
    }

    protected boolean isValidDomain(String domain) {
        String regex = "^(https?://)?([a-zA-Z0-9]([a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?\\.)+[a-zA-Z]{2,}(/)?$";

        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(domain);

        return matcher.matches();
    }

    //set toolbar title without back button
    protected void setToolBarTitleWithoutBackIcon(String title) {
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(title);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(
                false);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setHomeButtonEnabled(false);
    }

    /**
     * Called from onPause, so each fragment leaves the up button enabled for the next screen.
     */
    protected void setDefaultToolbar() {
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(
                true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setHomeButtonEnabled(true);
    }

    protected void setupTimeout(int timeout, TimeoutCallback timeoutCallback) {
        // timeout is in seconds and is multiplied as an int before it becomes a long; 30 gives
        // 30000 ms with a tick every 1000 ms. Values above 2147483 overflow.
        countDownTimer = new CountDownTimer(timeout * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The callback receives the remaining milliseconds on each tick.
                timeoutCallback.onTrick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                timeoutCallback.onFinish();
            }
        }.start();
    }

    protected void cancelTimeout() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    protected boolean checkValidTime(String timeString) {
        // Accepts 24-hour HH:mm with two-digit fields: "23:59" and "00:00" match, while "24:00"
        // and "9:30" do not.
        String timeRegex = "^(0[0-9]|1[0-9]|2[0-3]):[0-5][0-9]$";
        Pattern pattern = Pattern.compile(timeRegex);

        Matcher matcher = pattern.matcher(timeString);

        return matcher.matches();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so toolbar changes and pending timeouts do not carry over to the
        // screen that takes over.
        setDefaultToolbar();
        cancelTimeout();
    }

    protected void showShortToast(String msg) {
        FragmentActivity activity = getActivity();
        if (!isAdded() || activity == null) return;

        requireActivity().runOnUiThread(() -> {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        });
    }

    protected void showDeclineDialog(String msg) {
        FragmentActivity activity = getActivity();
        if (!isAdded() || activity == null) return;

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

    protected void showInfoDialog(String ttl, String msg) {
        FragmentActivity activity = getActivity();
        if (!isAdded() || activity == null) return;

        requireActivity().runOnUiThread(() -> {
            if (infoDialog == null) {
                infoDialog = new InfoDialog(getContext(), ttl, msg);
            } else {
                // A reused dialog gets both its title and its message replaced.
                infoDialog.setMessage(ttl, msg);
            }
            if (!infoDialog.isShowing()) {
                infoDialog.show();
            }
        });
    }

    protected void showSingleInfoDialog(String msg) {
        FragmentActivity activity = getActivity();
        if (!isAdded() || activity == null) return;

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

    protected void dismissDeclineDialog() {
        FragmentActivity activity = getActivity();
        if (!isAdded() || activity == null) return;

        requireActivity().runOnUiThread(() -> {
            if (declineDialog != null && declineDialog.isShowing()) {
                declineDialog.dismiss();
            }
            // Like the other dismiss helpers, this clears every pending post on the shared
            // dlgHandler.
            dlgHandler.removeCallbacksAndMessages(null);
        });
    }

    protected void dismissSingleInfoDialog() {
        FragmentActivity activity = getActivity();
        if (!isAdded() || activity == null) return;

        requireActivity().runOnUiThread(() -> {
            if (singleInfoDialog != null && singleInfoDialog.isShowing()) {
                singleInfoDialog.dismiss();
            }
            dlgHandler.removeCallbacksAndMessages(null);
        });
    }

    protected void showSuccessDialog(String msg) {
        FragmentActivity activity = getActivity();
        if (!isAdded() || activity == null) return;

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

    protected void showSuccessDialogAutoHide(String msg) {
        Activity activity = getActivity();
        // Unlike the other dialog helpers, this also returns when the activity is finishing.
        if (!isAdded() || activity == null || activity.isFinishing()) return;

        requireActivity().runOnUiThread(() -> {
            if (successDialog == null) {
                successDialog = new SuccessDialog(getContext(), msg);
            } else {
                successDialog.setMessage(msg);
            }
            if (!successDialog.isShowing()) {
                successDialog.show();
            }
            // Same 3000 ms hide as showDeclineDialogAutoHide; each call adds its own timer.
            delayFunctionCall(() -> successDialog.hide(), 3000);
        });
    }

    protected void showSingleInfoDialogAutoHide(String msg) {
        FragmentActivity activity = getActivity();
        if (!isAdded() || activity == null) return;

        requireActivity().runOnUiThread(() -> {
            if (singleInfoDialog == null) {
                singleInfoDialog = new SingleInfoDialog(getContext(), msg);
            } else {
                singleInfoDialog.setMessage(msg);
            }
            if (!singleInfoDialog.isShowing()) {
                singleInfoDialog.show();
            }
            // The single-info dialog auto-hides sooner, after 1500 ms.
            delayFunctionCall(() -> singleInfoDialog.hide(), 1500);
        });
    }

    /**
     * The callback is passed on both creation and reuse, so the newest caller's callback replaces
     * the previous one.
     */
    protected void showPrinterAlertDialog(String msg,DialogCallback dialogCallback) {
        FragmentActivity activity = getActivity();
        if (!isAdded() || activity == null) return;

        requireActivity().runOnUiThread(() -> {
            if (printerAlertDialog == null) {
                printerAlertDialog = new PrinterAlertDialog(getContext(), msg,dialogCallback);
            } else {
                printerAlertDialog.setMessage(msg,dialogCallback);
            }
            if (!printerAlertDialog.isShowing()) {
                printerAlertDialog.show();
            }
        });
    }

    protected void dismissPrinterAlertDialog() {
        FragmentActivity activity = getActivity();
        if (!isAdded() || activity == null) return;

        requireActivity().runOnUiThread(() -> {
            if (printerAlertDialog != null && printerAlertDialog.isShowing()) {
                printerAlertDialog.dismiss();
            }
            // Clears pending dlgHandler posts along with closing the printer alert.
            dlgHandler.removeCallbacksAndMessages(null);
        });
    }
}
