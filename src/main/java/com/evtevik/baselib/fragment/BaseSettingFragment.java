/*
 * Base for preference screens that adds toolbar setup, resource lookup and lazily created, reused
 * dialogs (loading, decline, info, single info, success) shown on the UI thread. The dialog
 * helpers call requireActivity(), which throws IllegalStateException when the fragment is not
 * attached. getResourceString and showSuccessDialogAutoHide check attachment first, then return an
 * empty string or do nothing. Dismissing the loading or decline dialog also clears dlgHandler's
 * queue.
 */
package com.evtevik.baselib.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.evtevik.baselib.R;
import com.evtevik.baselib.ui.DeclineDialog;
import com.evtevik.baselib.ui.InfoDialog;
import com.evtevik.baselib.ui.LoadingDialog;
import com.evtevik.baselib.ui.SingleInfoDialog;
import com.evtevik.baselib.ui.SuccessDialog;
import com.evtevik.baselib.util.DelayCaller;

public class BaseSettingFragment extends PreferenceFragmentCompat {

    private DeclineDialog declineDialog;
    private SuccessDialog successDialog;
    private InfoDialog infoDialog;
    private SingleInfoDialog singleInfoDialog;
    private LoadingDialog loadDialog;
    private Handler dlgHandler = new Handler();

    /**
     * The empty body satisfies PreferenceFragmentCompat's abstract method; subclasses override it
     * to load their preferences.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }

    /**
     * Requires the host to be an AppCompatActivity, since the cast throws ClassCastException
     * otherwise; sets the title and shows ic_left as the up indicator.
     */
    protected void setToolBarTitleWithBackIcon(String title) {
        AppCompatActivity appCompatActivity = (AppCompatActivity) requireActivity();
        appCompatActivity.getSupportActionBar().setTitle(title);
        appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appCompatActivity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left);
    }

    protected void dismissLoadingDialog() {
        requireActivity().runOnUiThread(() -> {
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            dlgHandler.removeCallbacksAndMessages(null);
        });
    }

    /**
     * Returns an empty string instead of throwing when the fragment is detached or has no
     * activity.
     */
    protected String getResourceString(int id) {
        Activity activity = getActivity();
        if (activity != null && isAdded()) {
            return activity.getString(id);
        }
        return "";
    }

    protected void showLoadingDialog(String message) {
        requireActivity().runOnUiThread(() -> {
            if (loadDialog == null) {
                loadDialog = new LoadingDialog(getContext(), message);
            } else {
                loadDialog.setMessage(message);
            }
            if (!loadDialog.isShowing()) {
                loadDialog.show();
            }
        });
    }
    protected void showDeclineDialog(String message) {
        requireActivity().runOnUiThread(() -> {
            if (declineDialog == null) {
                declineDialog = new DeclineDialog(getContext(), message);
            } else {
                declineDialog.setMessage(message);
            }
            if (!declineDialog.isShowing()) {
                declineDialog.show();
            }
        });
    }

    protected void showInfoDialog(String title, String message) {
        requireActivity().runOnUiThread(() -> {
            if (infoDialog == null) {
                infoDialog = new InfoDialog(getContext(), title, message);
            } else {
                // Replaces both title and message when the dialog already exists.
                infoDialog.setMessage(title, message);
            }
            if (!infoDialog.isShowing()) {
                infoDialog.show();
            }
        });
    }

    protected void showSingleInfoDialog(String message) {
        requireActivity().runOnUiThread(() -> {
            if (singleInfoDialog == null) {
                singleInfoDialog = new SingleInfoDialog(getContext(), message);
            } else {
                singleInfoDialog.setMessage(message);
            }
            if (!singleInfoDialog.isShowing()) {
                singleInfoDialog.show();
            }
        });
    }

    protected void dismissDeclineDialog() {
        requireActivity().runOnUiThread(() -> {
            if (declineDialog != null && declineDialog.isShowing()) {
                declineDialog.dismiss();
            }
            // Clears dlgHandler even when the decline dialog was not showing.
            dlgHandler.removeCallbacksAndMessages(null);
        });
    }

    protected void showSuccessDialog(String message) {
        requireActivity().runOnUiThread(() -> {
            if (successDialog == null) {
                successDialog  = new SuccessDialog(getContext(), message);
            } else {
                successDialog.setMessage(message);
            }
            if (!successDialog.isShowing()) {
                successDialog.show();
            }
        });
    }

    /**
     * Posts handlerMethod to the main thread after delayTime milliseconds on a new Handler. No
     * reference is kept, so the call cannot be cancelled, and clearing dlgHandler does not affect
     * it.
     */
    protected void delayFunctionCall(DelayCaller handlerMethod, long delayTime) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> handlerMethod.onCall(), delayTime);
    }

    /**
     * Like showSuccessDialog, but silently skipped when detached, and it hides the dialog 3000 ms
     * after each call; repeated calls each schedule their own hide.
     */
    protected void showSuccessDialogAutoHide(String message) {
        FragmentActivity activity = getActivity();
        if (isAdded() && activity != null) {
            requireActivity().runOnUiThread(() -> {
                if (successDialog == null) {
                    successDialog  = new SuccessDialog(getContext(), message);
                } else {
                    successDialog.setMessage(message);
                }
                if (!successDialog.isShowing()) {
                    successDialog.show();
                }
                // Uses hide() rather than dismiss(), so the same dialog instance is kept for the
                // next call.
                delayFunctionCall(() -> successDialog.hide(), 3000);
            });
        }
    }
}
