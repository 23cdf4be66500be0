package com.evtevik.baselib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Read-only field for the PIN screens. It shows the masked text the view model binds to it (one
 * "*" per digit); digits are typed on the on-screen pinpad, so the field takes no focus and never
 * opens the soft keyboard.
 */
public class PinEditText extends EditText {

    public PinEditText(Context context) {
        super(context);
        init();
    }

    public PinEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With both focus flags off, a tap never focuses the field.
        setFocusable(false);
        setFocusableInTouchMode(false);
        setCursorVisible(false);
        // No long press, so no selection or paste menu appears.
        setLongClickable(false);
        // Keeps the soft keyboard away even if focus arrives another way.
        setShowSoftInputOnFocus(false);
    }
}
