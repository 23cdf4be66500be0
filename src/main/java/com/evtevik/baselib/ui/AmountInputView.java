/*
 * Declares an empty public class with no fields or methods.
 */
package com.evtevik.baselib.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.evtevik.baselib.R;
import com.evtevik.baselib.util.Config;

public class AmountInputView extends AppCompatTextView {

    //是否设置新的输入模式
    private boolean isNewInputType = Config.getInstance().IS_SETTING_NEW_INPUT_TYPE();
    //默认值
    private String def = "0.00";
    //是否点击点
    private boolean isClickDot = false;
    //点击点后右边还剩的位数
    private int rightIndex = 0;
    private StringBuilder inputSB = new StringBuilder();

    public AmountInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inputSB.append(def);
        this.setText(def+getResources().getString(R.string.mmk));
    }

    /**
     * 字符输入
     */
    public synchronized void addText(String text){
        if(isNewInputType){
            newAddText(text);
        }else{
            // The limit counts the point, so 123456.78 (nine characters) still takes one more
            // digit and becomes 1234567.89.
            if (inputSB.length() >= 10) {
                return;
            }
            inputSB.append(text);
        }
        // filter normalises after every edit, e.g. 0.005 becomes 0.05.
        String temp = filter(inputSB.toString());
        inputSB.setLength(0);
        inputSB.append(temp);
        setText(inputSB.toString()+getResources().getString(R.string.mmk));
        invalidate();
    }

    private void newAddText(String text){
        int length = inputSB.length();

        //点击了点后
        if(isClickDot){
            // This check runs before the increment below, so one key fills only the first decimal:
            // 12.00 plus 5 gives 12.50 with rightIndex 1, then 7 gives 12.57 with rightIndex 2,
            // after which keys change nothing. A 0 as the second decimal leaves the text unchanged
            // and rightIndex at 1.
            if(rightIndex == 0){
                inputSB.replace(length-2,length-1,text);
            }
            //若点击点后右边值从0～9
            if(rightIndex == 1){
                if(!text.equals("0")){
                    inputSB.replace(length-1,length,text);
                    rightIndex++;
                }
            }
            //点击点后再输入，右边只需向右移位
            if(rightIndex == 0){
                rightIndex++;
            }
        }
        //没有点击点
        else{
            if (inputSB.length() >= 10) {
                return;
            }
            //登陆初始化为0.00
            if(inputSB.toString().equals(def)){
                inputSB = inputSB.replace(0,1,text);
            }
            //在小数点左边间插入新输入的值
            else{
                // Inserting at length-3 keeps ".xx" intact: 5.00 plus 3 gives 53.00.
                inputSB.insert(length - 3, text);
            }
        }
    }

    /**
     * Removes the decimal point, strips leading zeros and reformats with two decimals.
     */
    private String filter(String amout) {
        for (int i = amout.length() - 1; i >= 0; i--) {
            if ('.' == amout.charAt(i)) {
                String s1 = amout.substring(0, i);
                String s2 = amout.substring(i + 1);
                amout = s1 + s2;
                break;
            }

        }
        int length = amout.length();
        int index = -1;
        int j = 0;
        // Skips leading zeros but never past the third-last digit, so 0005 becomes 005, and 000
        // stays 000.
        for (j = 0; j < length - 2; j++) {
            if (amout.charAt(j) == '0') {
                if (j == length - 3) {
                    index = j;
                    break;
                }
                //若有0，则跳过
                continue;
            } else {
                index = j;
                break;
            }
        }
        if (index != -1) {
            amout = amout.substring(j);
        }
        // Input shorter than three digits, such as 05 from deleting on 0.53, gets a leading zero,
        // so the result has an integer part.
        if (amout.length() < 3) {
            amout = "0" + amout;
        }
        return amout.substring(0, amout.length() - 2) + "." + amout.substring(amout.length() - 2);
    }

    /**
     * 删除最后输入的值
     */
    public void delLast(){
        int length = inputSB.length();

        if(isNewInputType){
            newDelLast(length);
        }else{
            if(inputSB.toString().equals(def)){
                return;
            }
            inputSB.deleteCharAt(length-1);
        }
        String temp = filter(inputSB.toString());
        inputSB.setLength(0);
        inputSB.append(temp);
        setText(inputSB.toString()+getResources().getString(R.string.mmk));
    }

    private void newDelLast(int length){
        //点击了点
        if(isClickDot){
            //点击了点，右边刚好为两位，删除后变为1位
            if(rightIndex == 2){
                inputSB.replace(length-1,length,"0");
            }
            //点击了点，右边刚好为1位，删除后补零
            if(rightIndex == 1){
                inputSB.replace(length-2,length-1,"0");
            }
            //点击了点，右边刚好为0位，删除后取消点
            if(rightIndex == 0){
                inputSB.deleteCharAt(length-4);
            }
            // These run after the replacements above; going from one decimal drops to zero and
            // leaves dot mode, so 12.50 becomes 12.00.
            if(rightIndex == 1){
                rightIndex--;
                isClickDot =false;
            }
            if(rightIndex == 2){
                rightIndex--;
            }
        }
        //没点点，删除小数点左一位
        else{
            // Applied to 1.00, this leaves .00, which filter turns into 0.00.
            inputSB.deleteCharAt(length-4);
        }
    }

    public void clean(){
        inputSB.setLength(0);
        inputSB.append(def);
        setText(inputSB+getResources().getString(R.string.mmk));
        isClickDot = false;
    }

    public CharSequence getAmountText() {
        return inputSB.toString();
    }

    public void setClickDot(boolean clickDot){
        this.isClickDot = clickDot;
    }

    public boolean isClickDot(){
        return isClickDot;
    }

    public void setRightIndex(int index){
        this.rightIndex = index;
    }
}
