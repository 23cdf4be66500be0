/*
 * Builds a centred dialog in DefaultDialogStyle that shows a code and a message and closes on Back
 * or an outside touch. setMessage replaces both texts later.
 */
package com.evtevik.baselib.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evtevik.baselib.R;

public class InfoDialog extends Dialog {

    private TextView mTvCode,mTvMessage;

    public InfoDialog(@NonNull Context context,String code,String message) {
        this(context, R.style.DefaultDialogStyle,code,message);
    }

    private InfoDialog(@NonNull Context context, int themeResId,String code,String message) {
        super(context, themeResId);
        init(code,message);
    }

    private void init(String code,String message){
        // Must come before the findViewById calls below, which search this layout.
        setContentView(R.layout.dialog_info);
        Window window = getWindow();
        if (null != window){
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        mTvMessage=findViewById(R.id.tv_message);
        mTvCode=findViewById(R.id.tv_code);
        // If either value is null or only whitespace, both views show the loading string instead
        // of a half-filled pair.
        if (null== message||message.trim().length()==0 ||null==code||code.trim().length()==0){
            mTvCode.setText(R.string.loading);
            mTvMessage.setText(R.string.loading);
        }else{
            mTvCode.setText(code);
            mTvMessage.setText(message);
        }

    }

    /**
     * Unlike the constructor, sets both texts as given, with no blank check.
     */
    public void setMessage(String code,String message){
        mTvCode.setText(code);
        mTvMessage.setText(message);
    }
}
