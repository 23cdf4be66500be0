/*
 * Lays out twelve key views in a three-column grid as a numeric keypad and turns touches on them
 * into callbacks. init sizes the keys from the screen metrics and adds them in the order 1 to 9,
 * delete, 0 and OK. onMeasure and onLayout then place them three per row. onTouchEvent hit-tests
 * each touch with pointToPosition and highlights the pressed key. On release it maps the key index
 * to onNumClick, onDelClick or onEnterClick on the registered KeyClickCallback. The child index is
 * the contract shared by init and onTouchEvent, so reordering keys in one needs the same change in
 * the other.
 */
package com.evtevik.baselib.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtevik.baselib.R;

public class PasswordKeyboard extends ViewGroup {
    /**
     * Key width and row height in pixels. mLineHeight starts from the screen metrics and is
     * replaced during measuring by the tallest child height plus vSpacing.
     */
    private int mKeyWidth;
    private int mLineHeight;


    /**
     * Receiver of key presses; when it is null, a release only clears the highlight.
     */
    public KeyClickCallback mKeyClickCallback;

    public void setKeyClickCallback(KeyClickCallback keyClickCallback) {
        this.mKeyClickCallback = keyClickCallback;
    }

    /**
     * onNumClick receives a digit from 0 to 9; onDelClick and onEnterClick come from the delete
     * and OK keys.
     */
    public interface KeyClickCallback {
        void onNumClick(int nums);

        void onDelClick();

        void onEnterClick();
    }

    //布局里面view之间的水平间距
    private int hSpacing = 1;
    //布局里面view之间的垂直间距
    private int vSpacing = 1;

    public PasswordKeyboard(Context context) {
        super(context);

        init();
    }

    public PasswordKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordKeyboard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

        // The context must be an Activity, since it is cast to one to read the display size in
        // pixels.
        DisplayMetrics dm = new DisplayMetrics();

        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Keys are scaled from a 720x1184 reference screen, where a key is 240 wide and a row is
        // 130 high; a 1080x1776 screen gives 360 and 195.
        mKeyWidth = screenWidth * 240 / 720;
        mLineHeight = screenHeight * 130 / 1184;

        hSpacing = 1;
        vSpacing = 1;

        // i runs from 1 to 12 and the key added becomes child i - 1. Child 9 is delete, child 10
        // is "0" and child 11 is OK, which onTouchEvent assumes.
        for (int i = 1; i <= 12; i++) {
            TextView textView = (TextView) inflate(getContext(), R.layout.num_key, null);
            View view = textView;
            textView.setTextSize(24);
            if (i == 10) {
                // The delete key replaces the inflated TextView with its own layout, whose inner
                // view is sized separately.
                view = inflate(getContext(), R.layout.num_key_del, null);

                View mDel = view.findViewById(R.id.del);

                // The delete view is scaled from a 50x50 reference. With a key width of 240 and a
                // row height of 130 that gives 50 wide by 6500 / 140 = 46 high after integer
                // division.
                int delWidth = 50 * mKeyWidth / 240;
                int delHeight = 50 * mLineHeight / 140;

                RelativeLayout.LayoutParams todayLayoutParams = new RelativeLayout.LayoutParams(delWidth, delHeight);
                mDel.setLayoutParams(todayLayoutParams);
            } else if (i == 12) {
                textView.setText(getResources().getString(R.string.ok));
            } else if (i == 11) {
                textView.setText("0");
            } else {
                textView.setText(String.valueOf(i));
            }
            // Each key gets fixed layout params of one key cell, which onMeasure reads as exact
            // sizes.
            view.setLayoutParams(new ViewGroup.LayoutParams(mKeyWidth, mLineHeight));
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is three keys plus the two gaps between them, whatever the width spec or padding:
        // 3 * 240 + 2 = 722.
        final int equivalentWidth = mKeyWidth * 3 + hSpacing * 2;
        int width = equivalentWidth;
        // Starts as the available height plus vertical padding and serves only as the cap in
        // AT_MOST mode.
        int height = getPaddingTop() + MeasureSpec.getSize(heightMeasureSpec) + getPaddingBottom();
        final int count = getChildCount();
        int maxHeight = 0;

        //行
        int lines = 0;
        // lines accumulates the content height, starting from the top padding.
        lines += getPaddingTop();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            //把布局当INVISIBLE和VISIBLE的情况考虑进去了。
            if (child.getVisibility() != View.GONE) {
                LayoutParams layoutParams = child.getLayoutParams();

                child.measure(
                        MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY)
                );

                maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + vSpacing);
                // Every third visible child after the first starts a new row and adds one row
                // height. With 12 keys this happens at indices 3, 6 and 9; the last row is added
                // after the loop.
                if (i % 3 == 0 && i != 0) {
                    lines += mLineHeight;
                }
            }
        }

        // Row height becomes the tallest key plus vSpacing. The additions inside the loop used the
        // previous value, so on a 720x1184 screen the first pass gives 3 * 130 + 131 = 521 and
        // later passes give 4 * 131 = 524.
        mLineHeight = maxHeight;
        lines += mLineHeight;

        // UNSPECIFIED and EXACTLY both take the computed content height; AT_MOST keeps the smaller
        // of that height and the cap.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = lines;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            if (lines < height) {
                height = lines;
            }
        } else {
            height = lines;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        int x = getPaddingLeft();
        int y = getPaddingTop();

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int childw = child.getMeasuredWidth();
                int childh = child.getMeasuredHeight();
                int childl = x;
                int childt = y;

                // Same row rule as onMeasure: indices 3, 6 and 9 reset x to the left padding and
                // move down one row height, which already includes vSpacing.
                if (i % 3 == 0 && i != 0) {
                    x = getPaddingLeft();
                    y += mLineHeight;
                    childl = x;
                    childt = y;
                }
                child.layout(childl, childt, childl + childw, childt + childh);
                x += childw + hSpacing;
            }
        }
    }

    /**
     * Index of the key under the current gesture, or -1. It is kept between events so its
     * highlight can be cleared when the finger leaves it.
     */
    int position = -1;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();

        // When the finger has moved off the pressed key, that key's highlight is cleared before
        // the new event is handled.
        if (position != -1 && position != pointToPosition(x, y)) {
            getChildAt(position).setBackgroundColor(getResources().getColor(R.color.white));
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                position = pointToPosition(x, y);
                View view = getChildAt(position);
                // A touch outside every key gives -1, for which getChildAt returns null; the event
                // is still consumed.
                if (view == null) {
                    return true;
                }
                view.setBackgroundColor(getResources().getColor(R.color.CDDDDDD));
                break;
            }
            case MotionEvent.ACTION_UP: {

                position = pointToPosition(x, y);
                View view = getChildAt(position);
                if (view == null) {
                    return true;
                }
                view.setBackgroundColor(getResources().getColor(R.color.white));
                if (mKeyClickCallback != null) {
                    // Child index maps to a key: 9 is delete, 10 is zero, 11 is OK, and any other
                    // index sends index + 1, so index 0 sends 1 and index 8 sends 9.
                    if (position + 1 == 10) {
                        mKeyClickCallback.onDelClick();
                    } else if (position + 1 == 11) {
                        mKeyClickCallback.onNumClick(0);
                    } else if (position + 1 == 12) {
                        mKeyClickCallback.onEnterClick();
                    } else {
                        mKeyClickCallback.onNumClick(position + 1);
                    }
                }
                break;
            }
        }

        // Every event is consumed, so later events of the gesture, including ACTION_UP, reach this
        // view.
        return true;
    }

    /**
     * Returns the index of the child whose hit rectangle contains the point, or -1. It checks from
     * the last child down, so a later-added child wins where rectangles overlap.
     */
    public int pointToPosition(int x, int y) {
        Rect frame = new Rect();
        final int count = getChildCount();
        for (int i = count - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            child.getHitRect(frame);
            if (frame.contains(x, y)) {
                return i;
            }
        }
        return -1;
    }
}
