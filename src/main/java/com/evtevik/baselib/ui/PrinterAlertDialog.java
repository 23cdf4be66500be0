/*
 * Shows a centred, cancellable dialog with a message and cancel and retry buttons whose clicks are
 * forwarded to a DialogCallback. The public constructor applies the library's default dialog
 * style, and init builds the content. setMessage can later change the text and replace both button
 * handlers.
 */
package com.evtevik.baselib.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.evtevik.baselib.R;
import com.evtevik.baselib.util.DialogCallback;

public class PrinterAlertDialog extends Dialog {

    private TextView mTvMessage;

    private Button cancel;
    private Button retry;

    public PrinterAlertDialog(Context context, String message, DialogCallback dialogCallback) {
        this(context, R.style.DefaultDialogStyle, message, dialogCallback);
    }

    private PrinterAlertDialog(Context context, int theme, String message, DialogCallback dialogCallback) {
        super(context, theme);
        init(message, dialogCallback);
    }

    /**
     * The content view must be set first so that findViewById can find the message view and the
     * buttons.
     */
    private void init(String message, DialogCallback dialogCallback) {
        setContentView(R.layout.dialog_printer_status);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
        }

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        mTvMessage = (TextView) findViewById(R.id.tv_message);

        cancel = (Button) findViewById(R.id.btn_cancel);
        retry = (Button) findViewById(R.id.btn_retry);

        // The buttons only forward to the callback; dismissing the dialog is left to it. The
        // callback must be non-null by the time a button is clicked.
        cancel.setOnClickListener(v -> dialogCallback.onClickCancel());
        retry.setOnClickListener(v -> dialogCallback.onClickRetry());

        // A null or blank message falls back to the loading string.
        if ((message != null) && (message.trim().length() != 0)) {
            mTvMessage.setText(message);
        } else {
            mTvMessage.setText(R.string.loading);
        }
    }

    /**
     * Unlike init, this shows the message as given, with no blank fallback, and rebinds both
     * buttons to the new callback.
     */
    public void setMessage(String message, DialogCallback dialogCallback) {
        mTvMessage.setText(message);
        cancel.setOnClickListener(v -> dialogCallback.onClickCancel());
        retry.setOnClickListener(v -> dialogCallback.onClickRetry());
    }
}
