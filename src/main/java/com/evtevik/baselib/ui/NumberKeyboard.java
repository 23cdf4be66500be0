package com.evtevik.baselib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevik.baselib.R;

/**
 * A 3x4 number pad for the input screens. Rows are 1-2-3, 4-5-6, 7-8-9 and [extra] 0 [clean].
 * The digits call onNumClick, the clean key (erase) calls onCleanClick, and the extra key, which
 * shows "." and works only while decimals are enabled, calls onDelClick.
 */
public class NumberKeyboard extends LinearLayout {

    public interface KeyClickCallback {
        void onNumClick(int number);

        void onDelClick();

        void onCleanClick();
    }

    private KeyClickCallback mKeyClickCallback;

    private TextView mExtraKey;

    private boolean decimalEnable = false;

    public NumberKeyboard(Context context) {
        super(context);
        init();
    }

    public NumberKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberKeyboard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * A null callback is allowed; every key checks it before calling.
     */
    public void setKeyClickCallback(KeyClickCallback keyClickCallback) {
        this.mKeyClickCallback = keyClickCallback;
    }

    /**
     * Shows or hides the decimal point on the extra key; while hidden the key does nothing.
     */
    public void setDecimalEnable(boolean decimalEnable) {
        // mExtraKey is created by init in every constructor, so this can be called right after
        // construction.
        this.decimalEnable = decimalEnable;
        mExtraKey.setText(decimalEnable ? "." : "");
    }

    private void init() {
        setOrientation(VERTICAL);

        // Row height follows the screen as on the other keypads: a 1184 px tall screen gives
        // 130 px rows.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Integer division truncates: a 2000 px screen gives 260000 / 1184 = 219 px rows. This is
        // only a minimum, and the weight of 1 still shares the height equally.
        int lineHeight = dm.heightPixels * 130 / 1184;

        LinearLayout row = null;
        // Keys 1 to 12 fill four rows of three, and a new row starts at i = 1, 4, 7 and 10.
        for (int i = 1; i <= 12; i++) {
            if ((i - 1) % 3 == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setMinimumHeight(lineHeight);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
            }
            View key;
            // The click reads decimalEnable at click time, so toggling decimals later needs no new
            // listener.
            if (i == 10) {
                mExtraKey = (TextView) inflate(getContext(), R.layout.num_key, null);
                mExtraKey.setText("");
                key = mExtraKey;
                key.setOnClickListener(v -> {
                    if (decimalEnable && mKeyClickCallback != null) {
                        mKeyClickCallback.onDelClick();
                    }
                });
            } else if (i == 12) {
                key = inflate(getContext(), R.layout.num_key_clean, null);
                key.setOnClickListener(v -> {
                    if (mKeyClickCallback != null) {
                        mKeyClickCallback.onCleanClick();
                    }
                });
            } else {
                // Slot 11 is the 0 key. number is final per pass, so each listener keeps its own
                // digit.
                final int number = i == 11 ? 0 : i;
                TextView textView = (TextView) inflate(getContext(), R.layout.num_key, null);
                textView.setText(String.valueOf(number));
                key = textView;
                key.setOnClickListener(v -> {
                    if (mKeyClickCallback != null) {
                        mKeyClickCallback.onNumClick(number);
                    }
                });
            }
            // Equal weights give each key a third of the row width.
            row.addView(key, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }
}
