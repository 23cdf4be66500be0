/*
 * Gives fragments helpers for a loading dialog, a decline dialog and toasts, each run on the UI
 * thread through the host activity so they can be called from background threads. Each dialog is
 * created on first use and reused afterwards with its message replaced. It is shown only if not
 * already visible.
 */
package com.evtevik.baselib.fragment;

import android.os.Handler;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evtevik.baselib.ui.DeclineDialog;
import com.evtevik.baselib.ui.LoadingDialog;

public class BaseFragment extends Fragment {

    private DeclineDialog declineDialog;
    private LoadingDialog loadDialog;
    /**
     * Pending callbacks on this handler are cleared whenever the loading dialog is dismissed.
     */
    private Handler dlgHandler = new Handler();

    protected void dismissLoadingDialog() {
        getActivity().runOnUiThread(() -> {
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            // Runs even if no dialog was showing, dropping every callback and message queued on
            // dlgHandler.
            dlgHandler.removeCallbacksAndMessages(null);
        });
    }

    protected void showLoadingDialog(String message) {
        getActivity().runOnUiThread(() -> {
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
        getActivity().runOnUiThread(() -> {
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

    protected void showToast(String message) {
        getActivity().runOnUiThread(() -> {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        });
    }
}
