package com.evtevik.baselib.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtevik.baselib.R;

/**
 * Centred progress dialog with a message. It cannot be cancelled by the user; the screen dismisses it when the work ends.
 */
public class LoadingDialog extends Dialog {

    private TextView mTvMessage;

    /**
     * Every loading dialog gets the shared dialog style; the themed constructor stays private.
     */
    public LoadingDialog(@NonNull Context context, String message) {
        this(context, R.style.DefaultDialogStyle, message);
    }

    private LoadingDialog(@NonNull Context context, int themeResId, String message) {
        super(context, themeResId);
        init(message);
    }

    private void init(String message) {
        setContentView(R.layout.dialog_loading);
        // getWindow can return null; the theme's placement is kept then.
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
        }
        // Both flags are off, so neither back nor a touch outside closes it, and only the screen's
        // dismiss() ends it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Looked up before setMessage, which writes to it.
        mTvMessage = findViewById(R.id.tv_message);
        setMessage(message);
    }

    /**
     * A null or blank message shows the loading text instead.
     */
    public void setMessage(String message) {
        if (null == message || message.trim().length() == 0) {
            mTvMessage.setText(R.string.loading);
        } else {
            mTvMessage.setText(message);
        }
    }
}
