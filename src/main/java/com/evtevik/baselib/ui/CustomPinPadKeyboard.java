/*
 * Inflates the view_fix_password_keyboard layout into this LinearLayout and keeps its ten digit
 * keys and its cancel, clear and OK buttons. Every constructor chains to the three-argument one,
 * so inflation and view lookup run once however the view is built. The setKeyBoard overloads
 * relabel the digit keys in whatever order the caller supplies, and the getters hand out the live
 * views so callers can read labels or attach handlers.
 */
package com.evtevik.baselib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtevik.baselib.R;

public class CustomPinPadKeyboard extends LinearLayout {
    private TextView key_0;
    private TextView key_1;
    private TextView key_2;
    private TextView key_3;
    private TextView key_4;
    private TextView key_5;
    private TextView key_6;
    private TextView key_7;
    private TextView key_8;
    private TextView key_9;
    private RelativeLayout cancel_btn;
    private RelativeLayout clear_btn;
    private RelativeLayout ok_btn;

    public CustomPinPadKeyboard(Context context) {
        this(context,null);
    }

    public CustomPinPadKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomPinPadKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs in the constructor so the key fields are set before any setKeyBoard or getter call.
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_fix_password_keyboard,this);
        // Depends on the inflate above having added the children; an ID missing from the layout
        // leaves its field null.
        findViews();
    }

    private void findViews() {
        key_0=this.findViewById(R.id.text_0);
        key_1=this.findViewById(R.id.text_1);
        key_2=this.findViewById(R.id.text_2);
        key_3=this.findViewById(R.id.text_3);
        key_4=this.findViewById(R.id.text_4);
        key_5=this.findViewById(R.id.text_5);
        key_6=this.findViewById(R.id.text_6);
        key_7=this.findViewById(R.id.text_7);
        key_8=this.findViewById(R.id.text_8);
        key_9=this.findViewById(R.id.text_9);
        cancel_btn = this.findViewById(R.id.cancel_btn);
        clear_btn = this.findViewById(R.id.clear_btn);
        ok_btn = this.findViewById(R.id.ok_btn);
    }

    /**
     * Shows each byte as a decimal string on the key with the same index, so {3,8,...} puts 3 on
     * key 0 and 8 on key 1. The array needs at least ten entries, and a null array leaves the
     * labels as they are.
     */
    public void setKeyBoard(byte[] num) {
        if (num != null){
            key_1.setText(String.valueOf(num[1]));
            key_2.setText(String.valueOf(num[2]));
            key_3.setText(String.valueOf(num[3]));
            key_4.setText(String.valueOf(num[4]));
            key_5.setText(String.valueOf(num[5]));
            key_6.setText(String.valueOf(num[6]));
            key_7.setText(String.valueOf(num[7]));
            key_8.setText(String.valueOf(num[8]));
            key_9.setText(String.valueOf(num[9]));
            key_0.setText(String.valueOf(num[0]));
        }

    }

    public void setKeyBoard(String num) {
        // Null or any length other than ten is ignored silently; otherwise character i labels key
        // i, so 3816092475 shows 3 on key 0 and 5 on key 9.
        if (num != null&& num.length() == 10){
            String strKey0=num.substring(0,1);
            key_0.setText(strKey0);
            String strKey1=num.substring(1,2);
            key_1.setText(strKey1);
            String strKey2=num.substring(2,3);
            key_2.setText(strKey2);
            String strKey3=num.substring(3,4);
            key_3.setText(strKey3);
            String strKey4 = num.substring(4,5);
            key_4.setText(strKey4);
            String strKey5= num.substring(5,6);
            key_5.setText(strKey5);
            String strKey6=num.substring(6,7);
            key_6.setText(strKey6);
            String strKey7 = num.substring(7,8);
            key_7.setText(strKey7);
            String strKey8 = num.substring(8,9);
            key_8.setText(strKey8);
            String strKey9 = num.substring(9,10);
            key_9.setText(strKey9);
        }

    }

    /**
     * Returns the views themselves, so changes made through them show on screen.
     */
    public TextView getKey_0() {
        return key_0;
    }

    public TextView getKey_1() {
        return key_1;
    }

    public TextView getKey_2() {
        return key_2;
    }

    public TextView getKey_3() {
        return key_3;
    }

    public TextView getKey_4() {
        return key_4;
    }

    public TextView getKey_5() {
        return key_5;
    }

    public TextView getKey_6() {
        return key_6;
    }

    public TextView getKey_7() {
        return key_7;
    }

    public TextView getKey_8() {
        return key_8;
    }

    public TextView getKey_9() {
        return key_9;
    }

    public RelativeLayout getKey_cancel() {
        return cancel_btn;
    }

    public RelativeLayout getKey_clear() {
        return clear_btn;
    }

    public RelativeLayout getKey_ok() {
        return ok_btn;
    }
}
