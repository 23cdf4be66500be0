/*
 * Stand-in for androidx.databinding.adapters.ViewBindingAdapter from the data-binding adapters
 * library (not served by any reachable registry): the two View setters the generated bindings call.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    /** android:onClick with android:clickable: the listener is set, then the clickable state. */
    public static void setOnClick(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }

    public static void setBackground(View view, Drawable drawable) {
        // Needs API 16; the library calls setBackgroundDrawable below it.
        view.setBackground(drawable);
    }
}
