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
 * Centred dialog that reports a declined or failed operation with a message; its button (or a touch outside) closes it.
 */
public class DeclineDialog extends Dialog {

    private TextView mTvMessage;

    /**
     * Every instance uses the shared dialog style, because the themed constructor is private.
     */
    public DeclineDialog(@NonNull Context context, String message) {
        this(context, R.style.DefaultDialogStyle, message);
    }

    private DeclineDialog(@NonNull Context context, int themeResId, String message) {
        super(context, themeResId);
        init(message);
    }

    private void init(String message) {
        setContentView(R.layout.dialog_decline);
        // getWindow can return null; the dialog then keeps the theme's own placement.
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // The message view is looked up before setMessage runs, because setMessage writes to it.
        mTvMessage = findViewById(R.id.tv_message);
        // Dismissing from the button ends the dialog the same way a touch outside does.
        findViewById(R.id.btnClick).setOnClickListener(v -> dismiss());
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
