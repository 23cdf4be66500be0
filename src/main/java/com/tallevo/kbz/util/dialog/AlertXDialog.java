/*
 * Lazily created shared instance that builds and shows a two-button AlertDialog. Cancel only
 * dismisses it, while Continue runs the callback's onClickOk and then dismisses. Each showDialog
 * call builds a fresh dialog, so the instance keeps no dialog state.
 */
package com.tallevo.kbz.util.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class AlertXDialog {
    private static AlertXDialog instance;

    public static AlertXDialog getInstance(){
        if (instance == null){
            instance = new AlertXDialog();
        }
        return instance;
    }

    public void showDialog(Context context, String title, String message, final AlertCallback alertCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());

        builder.setPositiveButton("Continue", (dialog, which) -> {
            // The callback runs before dismissal, so it executes while the dialog is still on
            // screen.
            alertCallback.onClickOk();
            dialog.dismiss();
        });
        builder.show();
    }

}
